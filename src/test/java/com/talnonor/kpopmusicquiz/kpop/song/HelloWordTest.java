/*
 * Starts the app as a device would, from the activity the manifest marks as launcher. It then
 * checks that the remote defaults reached Preferences, that each menu button opens its screen and
 * that back leaves for the home screen.
 */
package com.talnonor.kpopmusicquiz.kpop.song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The app's start: the manifest's launcher applies the remote defaults and opens every screen. */
@RunWith(RobolectricTestRunner.class)
public class HelloWordTest {

    @Test
    public void launcherAppliesRemoteDefaultsAndOpensEachScreen() throws Exception {
        // The host's part: a device decodes the clips, Robolectric needs their length given.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launcher through the package manager tests the manifest entry instead of
        // naming the menu class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the tasks still queued on the main looper, so the defaults are stored before they
        // are read below.
        shadowOf(Looper.getMainLooper()).idle();

        Preferences preferences = new Preferences(context);
        assertEquals("http://localhost:8642/", preferences.getUrlApi());
        assertEquals("Karaoke KPOP", preferences.getLinkDownload1());
        assertEquals("com.talnonor.kpopkaraoke", preferences.getPackageNameDownload1());
        assertEquals("ca-app-pub-0000000000000000/0000000001", preferences.getAdmobBannerId());
        assertEquals("ca-app-pub-0000000000000000/0000000002", preferences.getInterstialadmobid());

        // Buttons and screens pair by index; start also asserts that the started activity is that
        // class.
        int[] buttons = {R.id.play, R.id.duel, R.id.leaderboard, R.id.settings};
        Class<?>[] screens = {TebakLagu.class, Duel.class, Leaderboard.class, Settings.class};
        for (int i = 0; i < buttons.length; i++) {
            assertTrue(menu.findViewById(buttons[i]).performClick());
            Activity screen = FromMenu.start(menu, screens[i].asSubclass(Activity.class));
            assertTrue(screen.getWindow().getDecorView().isShown());
        }

        // The test expects back on the menu to start a home-category intent instead of only
        // finishing.
        menu.onBackPressed();
        assertTrue(shadowOf(menu).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
