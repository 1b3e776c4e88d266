/*
 * Stand-in for the ad SDK's AdListener (com.google.android.gms.ads): callbacks with empty defaults,
 * called on the main thread as the SDK calls them.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
