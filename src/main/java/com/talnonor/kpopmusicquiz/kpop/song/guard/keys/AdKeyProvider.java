package com.talnonor.kpopmusicquiz.kpop.song.guard.keys;

import android.content.Context;

/** The key that KeyVerifier checks: the package name the app is installed under. */
public class AdKeyProvider {

    public static String resolveKey(Context context) {
        return context.getPackageName();
    }
}
