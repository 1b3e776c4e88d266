/*
 * Keeps the app's remote settings, account session and scores as key/value pairs in one private
 * SharedPreferences file, with one typed getter or setter per key. Every setter goes through a
 * small put helper that commits its single key with apply(). Every getter falls back to an empty
 * string, 0 or false when the key was never written, so readers see those defaults until
 * HelloWord, a login or a game stores real values.
 */
package com.talnonor.kpopmusicquiz.kpop.song;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored state in one SharedPreferences file: the remote settings that HelloWord copies
 * in, the account session and the scores.
 */
public class Preferences {
    private final SharedPreferences prefs;

    public Preferences(Context context) {
        // Android hands back one shared object per file name within a process, so every
        // Preferences instance, in any activity or test, reads and writes the same values.
        prefs = context.getSharedPreferences("tebaklagukpop", Context.MODE_PRIVATE);
    }

    /**
     * Each call opens its own editor and applies one key. The new value is visible to getters at
     * once while the disk write happens later, and a caller that sets several keys, as
     * RegisterAccount does after a login, makes several separate commits.
     */
    private void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void setUpdate1(boolean update1) {
        putBoolean("update1", update1);
    }

    public String getAdmobBannerId() {
        return prefs.getString("admobbannerid", "");
    }

    public void setAdmobBannerId(String id) {
        putString("admobbannerid", id);
    }

    public String getInterstialadmobid() {
        return prefs.getString("interstialadmobid", "");
    }

    public void setInterstialadmobid(String id) {
        putString("interstialadmobid", id);
    }

    /**
     * The key is title_download1, so this holds a title rather than a link; renaming the method is
     * harmless, but changing the key string leaves values stored earlier unread.
     */
    public String getLinkDownload1() {
        return prefs.getString("title_download1", "");
    }

    public void setLinkDownload1(String title) {
        putString("title_download1", title);
    }

    public void setLinkDownload2(String title) {
        putString("title_download2", title);
    }

    public String getPackageNameDownload1() {
        return prefs.getString("packagename_download1", "");
    }

    public void setPackageNameDownload1(String packageName) {
        putString("packagename_download1", packageName);
    }

    public void setPackageNameDownload2(String packageName) {
        putString("packagename_download2", packageName);
    }

    public void setPackageNameApp(String packageName) {
        putString("packagename_app", packageName);
    }

    public void setAntiReskin(boolean antiReskin) {
        putBoolean("anti_reskin", antiReskin);
    }

    public String getUrlApi() {
        return prefs.getString("url_api", "");
    }

    public void setUrlApi(String url) {
        putString("url_api", url);
    }

    /**
     * False by default, so no account counts as logged in until RegisterAccount stores true.
     */
    public boolean getSession() {
        return prefs.getBoolean("session", false);
    }

    public void setSession(boolean session) {
        putBoolean("session", session);
    }

    public String getUsername() {
        return prefs.getString("username", "");
    }

    public void setUsername(String username) {
        putString("username", username);
    }

    public String getPassword() {
        return prefs.getString("password", "");
    }

    public void setPassword(String password) {
        putString("password", password);
    }

    public int getBestScore() {
        return prefs.getInt("best_score", 0);
    }

    public void setBestScore(int score) {
        putInt("best_score", score);
    }

    public int getUploadBestScore() {
        return prefs.getInt("upload_best_score", 0);
    }

    public void setUploadBestScore(int score) {
        putInt("upload_best_score", score);
    }

    public int getTimelay() {
        return prefs.getInt("timelay", 0);
    }

    public void setTimelay(int timelay) {
        putInt("timelay", timelay);
    }
}
