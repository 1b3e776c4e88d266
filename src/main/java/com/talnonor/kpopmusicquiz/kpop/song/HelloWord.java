/*
 * Main menu screen that also refreshes the remote settings. onCreate sets up Firebase Remote
 * Config with bundled defaults and starts a fetch; a successful fetch is activated and its values
 * are copied into Preferences, where Duel and Leaderboard later read ad unit ids and the API base
 * URL. The menu buttons open the game, duel, leaderboard and settings screens, and back brings the
 * launcher's home screen forward.
 */
package com.talnonor.kpopmusicquiz.kpop.song;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class HelloWord extends AppCompatActivity {

    private FirebaseRemoteConfig remoteConfig;
    Preferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hello_word);
        preferences=new Preferences(this);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(true)
                .build();
        remoteConfig.setConfigSettings(configSettings);
        // The defaults from R.xml.config answer every key until a fetched value is activated.
        remoteConfig.setDefaults(R.xml.config);
        fetchConfig();
    }

    private void fetchConfig() {
        long cacheExpiration = 3600; // 1 hour in seconds
        // Developer mode is enabled just above, so this branch always sets 0 and each launch
        // fetches fresh values.
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Only a successful fetch is activated and copied; after a failure,
                        // Preferences keep the values stored earlier.
                        if (task.isSuccessful()) {
                            remoteConfig.activateFetched();
                            applyConfig();
                        }
                        // The task is logged on every completion, whether it succeeded or not.
                        Log.i("err", task.toString());
                    }
                });
    }

    /**
     * Each remote key goes to its own Preferences setter, so screens opened later read the updated
     * values; a key absent remotely yields its bundled default.
     */
    private void applyConfig() {
        preferences.setUpdate1(remoteConfig.getBoolean("update1"));
        preferences.setAdmobBannerId(remoteConfig.getString("admobbannerid"));
        preferences.setInterstialadmobid(remoteConfig.getString("interstialadmobid"));
        preferences.setLinkDownload1(remoteConfig.getString("title_download1"));
        preferences.setLinkDownload2(remoteConfig.getString("title_download2"));
        preferences.setPackageNameDownload1(remoteConfig.getString("packagename_download1"));
        preferences.setPackageNameDownload2(remoteConfig.getString("packagename_download2"));
        preferences.setPackageNameApp(remoteConfig.getString("packagename_app"));
        preferences.setAntiReskin(remoteConfig.getBoolean("anti_reskin"));
        preferences.setUrlApi(remoteConfig.getString("url_api"));
    }

    /**
     * The main menu's buttons, each named by android:onClick in hello_word.
     */
    public void goTebakLagu(View view) {
        startActivity(new Intent(this, TebakLagu.class));
    }

    public void goDuel(View view) {
        startActivity(new Intent(this, Duel.class));
    }

    public void goLeaderboard(View view) {
        startActivity(new Intent(this, Leaderboard.class));
    }

    public void goSettings(View view) {
        startActivity(new Intent(this, Settings.class));
    }

    private void goHome() {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        // The home category sends the user to the launcher; because onBackPressed never calls
        // super, this menu is not finished and stays in its task.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);

    }

    @Override
    public void onBackPressed() {
       goHome();

    }
}
