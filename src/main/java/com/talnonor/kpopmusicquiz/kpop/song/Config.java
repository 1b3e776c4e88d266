/*
 * Helpers shared by the screens: loads the bundled Amaranth font from assets, appends the
 * tebaklagukpop/ segment to a base URL, and reads the app name string resource.
 */
package com.talnonor.kpopmusicquiz.kpop.song;

import android.content.Context;
import android.graphics.Typeface;

public class Config {

    public static final Typeface getFont(Context context){
       return Typeface.createFromAsset(context.getAssets(), "fonts/Amaranth.otf");
    }


    public static final String getURL(Context context, String url) {
        return url + "tebaklagukpop/";
    }

    public static final String getAppName(Context context) {
        return context.getResources().getString(R.string.app_name);
    }

}
