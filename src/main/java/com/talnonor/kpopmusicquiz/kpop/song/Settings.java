/*
 * Builds a settings screen that shows either a logged-in or a logged-out panel from the stored
 * session flag, with store-link buttons and a banner ad. Preferences, created first in onCreate,
 * supplies the username, button labels, ad unit id and target package, and goLogout writes back to
 * it. Store links try a market: URI first and fall back to the web store if that fails. The banner
 * ad's pause, resume and destroy calls follow the activity lifecycle.
 */
package com.talnonor.kpopmusicquiz.kpop.song;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Settings screen showing account state, store links and a banner ad. Pressing back always leaves
 * it for the main menu, HelloWord.
 */
public class Settings extends AppCompatActivity {

    TextView usernameText;
    Preferences preferences;
    LinearLayout loggedOutLayout,loggedInLayout;
    Button karaoke1Button,karaoke2Button;
    private AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        preferences=new Preferences(this);

        // Must run after preferences is assigned, because the ad unit id is read from it.
        admobBannerAds();

        usernameText=(TextView) findViewById(R.id.username);
        usernameText.setText(preferences.getUsername());

        loggedOutLayout = (LinearLayout) findViewById(R.id.layout1);
        loggedInLayout = (LinearLayout) findViewById(R.id.layout2);

        karaoke1Button = (Button) findViewById(R.id.karaoke1);
        karaoke2Button = (Button) findViewById(R.id.karaoke2);
        karaoke1Button.setText(preferences.getLinkDownload1());
        karaoke2Button.setText(preferences.getLinkDownload1());

        // Only one panel is visible at a time. INVISIBLE rather than GONE keeps the hidden panel's
        // space in the layout.
        if(preferences.getSession()) {
            loggedInLayout.setVisibility(View.VISIBLE);
            loggedOutLayout.setVisibility(View.INVISIBLE);
        }
        else {
            loggedOutLayout.setVisibility(View.VISIBLE);
            loggedInLayout.setVisibility(View.INVISIBLE);
        }

        // Both buttons open the same store page, for the package name held as download 1 in
        // preferences.
        karaoke1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDownloadStore();
            }
        });
        karaoke2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDownloadStore();
            }
        });
    }

    /**
     * Builds the banner in code so its ad unit id can come from preferences, adds it to the
     * layoutadView container, then starts loading. The field keeps the AdView for the lifecycle
     * calls below.
     */
    public void admobBannerAds(){

        LinearLayout adContainer = (LinearLayout)findViewById(R.id.layoutadView);
        LinearLayout.LayoutParams params =new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        adView = new AdView(this);
        adView.setLayoutParams(params);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(preferences.getAdmobBannerId());
        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public void goRegister(View view) {
        startActivity(new Intent(this, RegisterAccount.class));
    }

    public void goLogin(View view) {
        startActivity(new Intent(this, LoginAccount.class));
    }

    public void rating(View view) {
        rateApp();
    }

    public void download(View view) {
        openDeveloperSearch();
    }

    /**
     * Clears the stored session and credentials, then switches the panels at once so the screen
     * shows the logout without being recreated.
     */
    public void goLogout(View view) {
        preferences.setSession(false);
        preferences.setUsername("");
        preferences.setPassword("");
        loggedOutLayout.setVisibility(View.VISIBLE);
        loggedInLayout.setVisibility(View.INVISIBLE);
        Toast.makeText(this,getString(R.string.succeslogout),Toast.LENGTH_LONG).show();
    }

    private void rateApp(){
        String appname = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appname)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appname)));
        }
    }

    private void openDownloadStore(){
        String appname = preferences.getPackageNameDownload1();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appname)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appname)));
        }
    }

    /**
     * Uses the same fallback as rateApp, but against a store search for the developer query rather
     * than one app's page.
     */
    private void openDeveloperSearch(){
        String developer = "com.sampledeveloper";
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q="+developer)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q="+developer)));
        }
    }

    /**
     * Finishes this activity first so it is not left on the back stack under the new HelloWord.
     */
    private void returnToMain(){
        finish();
        startActivity(new Intent(this, HelloWord.class));
    }

    @Override
    public void onBackPressed() {
        // Overrides the default so back never returns to whatever screen opened Settings.
        returnToMain();
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, so it runs only
        // while the activity is in the foreground. The null checks cover the case where onCreate
        // did not reach admobBannerAds.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Destroying the AdView releases the ad before the activity itself is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }

}
