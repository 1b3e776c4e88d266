package com.talnonor.kpopmusicquiz.kpop.song.guard.verify;

import com.talnonor.kpopmusicquiz.kpop.song.R;

/**
 * Accepts a key only when it is the package this code was built for (R's package), so a copy
 * released under another package is told apart. The five checks guard different places of
 * TebakLagu and apply the same rule.
 */
public class KeyVerifier {

    private static boolean isGenuine(char[] key) {
        return R.class.getPackage().getName().equals(new String(key));
    }

    public static boolean isBannerValid(char[] key) {
        return isGenuine(key);
    }

    public static boolean isInterstitialValid(char[] key) {
        return isGenuine(key);
    }

    public static boolean isSongListValid(char[] key) {
        return isGenuine(key);
    }

    public static boolean isAssetValid(char[] key) {
        return isGenuine(key);
    }

    public static boolean isDownloadValid(char[] key) {
        return isGenuine(key);
    }
}
