/*
 * Robolectric tests for the Settings screen, opened through FromMenu's settings item. The first
 * test stores a logged-in session in Preferences before opening, so the screen starts in its
 * logged-in state. It then drives the store buttons against a package manager that resolves only
 * the links the test registers, logs out, and follows the register, login and back paths. The
 * second test checks what Config derives from the screen's context: the server URL, the font and
 * the app name.
 */
package com.talnonor.kpopmusicquiz.kpop.song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Package id whose store page both karaoke buttons are expected to open.
     */
    private static final String STORE = "com.talnonor.kpopkaraoke";

    /** Lets an app handle the given link, as a store app or a browser on a device would. */
    private static void handledBy(String uri) {
        // Registers a handler for an ACTION_VIEW intent on exactly this parsed URI, so resolving
        // that intent finds an activity; no assertion reads the handler's package or class name.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.handler";
        info.activityInfo.name = "Handler";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only the launch
     * caused by its own click; a click that started nothing makes it return null and the call
     * fails.
     */
    private static String opened(Settings settings, int button) {
        settings.findViewById(button).performClick();
        return shadowOf(settings).getNextStartedActivity().getDataString();
    }

    @Test
    public void showsAccountLogsOutAndOpensStorePages() {
        // Written before the screen opens, so Settings finds the session and the name "budi" when
        // it is created.
        Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());
        preferences.setSession(true);
        preferences.setUsername("budi");
        preferences.setPassword("rahasia");
        Settings settings = FromMenu.open(R.id.settings, Settings.class);
        assertEquals("budi", ((TextView) settings.findViewById(R.id.username)).getText().toString());
        assertEquals(View.VISIBLE, settings.loggedInLayout.getVisibility());
        assertEquals(View.INVISIBLE, settings.loggedOutLayout.getVisibility());
        assertEquals("Karaoke KPOP", settings.karaoke1Button.getText().toString());
        assertEquals("Karaoke KPOP", settings.karaoke2Button.getText().toString());

        // Without a store app the web pages open; with one, its market links.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, startActivity throws for an intent that nothing resolves.
        // Only these https handlers exist at first, so the buttons must fall back to the web
        // links.
        handledBy("https://play.google.com/store/apps/details?id=" + STORE);
        handledBy("https://play.google.com/store/apps/details?id=" + settings.getPackageName());
        handledBy("https://play.google.com/store/search?q=com.sampledeveloper");
        assertEquals("https://play.google.com/store/apps/details?id=" + STORE, opened(settings, R.id.karaoke1));
        assertEquals("https://play.google.com/store/apps/details?id=" + settings.getPackageName(), opened(settings, R.id.rate));
        assertEquals("https://play.google.com/store/search?q=com.sampledeveloper", opened(settings, R.id.more));
        // The https handlers stay registered, so the asserts below show the market links win when
        // both kinds resolve.
        handledBy("market://details?id=" + STORE);
        handledBy("market://details?id=" + settings.getPackageName());
        handledBy("market://search?q=com.sampledeveloper");
        assertEquals("market://details?id=" + STORE, opened(settings, R.id.karaoke1));
        assertEquals("market://details?id=" + STORE, opened(settings, R.id.karaoke2));
        assertEquals("market://details?id=" + settings.getPackageName(), opened(settings, R.id.rate));
        assertEquals("market://search?q=com.sampledeveloper", opened(settings, R.id.more));
        // Checking is switched off so the register, login and HelloWord launches below need no
        // registered handler.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // Logout is expected to reset the session to false and both credentials to empty strings,
        // swap the two layouts and toast the succeslogout text.
        settings.findViewById(R.id.logout).performClick();
        assertFalse(preferences.getSession());
        assertEquals("", preferences.getUsername());
        assertEquals("", preferences.getPassword());
        assertEquals(View.VISIBLE, settings.loggedOutLayout.getVisibility());
        assertEquals(View.INVISIBLE, settings.loggedInLayout.getVisibility());
        assertEquals(settings.getString(R.string.succeslogout), ShadowToast.getTextOfLatestToast());

        assertEquals(RegisterAccount.class.getName(), clickedScreen(settings, R.id.register));
        assertEquals(LoginAccount.class.getName(), clickedScreen(settings, R.id.login));
        // Back is expected to finish Settings and also start HelloWord explicitly.
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        assertEquals(HelloWord.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Same as opened, but returns the explicit component class instead of the data URI.
     */
    private static String clickedScreen(Settings settings, int button) {
        settings.findViewById(button).performClick();
        return shadowOf(settings).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void configJoinsTheServerUrlLoadsTheFontAndNamesTheApp() {
        Settings settings = FromMenu.open(R.id.settings, Settings.class);
        // getURL combines the context with the API value stored in Preferences, and the test
        // expects the localhost address on port 8642, ending in a slash.
        assertEquals("http://localhost:8642/tebaklagukpop/", Config.getURL(settings, new Preferences(settings).getUrlApi()));
        Typeface font = Config.getFont(settings);
        assertNotEquals(Typeface.DEFAULT, font);
        assertEquals("KPOP Music Quiz", Config.getAppName(settings));
    }
}
