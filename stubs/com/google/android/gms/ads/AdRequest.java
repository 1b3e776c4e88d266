/*
 * Stand-in for the ad SDK's AdRequest (com.google.android.gms.ads): a request with no targeting.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
