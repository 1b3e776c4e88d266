package com.talnonor.kpopmusicquiz.kpop.song;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

/** Test helper: starts the app at its main menu and opens a screen with one of its buttons, as a player would. */
final class FromMenu {

    private FromMenu() {
    }

    static <T extends Activity> T open(int menuButton, Class<T> screen) {
        return open(menuButton, screen, null);
    }

    /** As above, with the url_api preference pointed at a game server once the menu has applied the remote settings. */
    static <T extends Activity> T open(int menuButton, Class<T> screen, String urlApi) {
        return launch(menuButton, screen, urlApi).get();
    }

    /** As above, handing back the screen's controller, so that a test can pause, resume or destroy it. */
    static <T extends Activity> ActivityController<T> launch(int menuButton, Class<T> screen, String urlApi) {
        // The host's part: a device decodes the clips, Robolectric needs their length given (20 s).
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        HelloWord menu = Robolectric.buildActivity(HelloWord.class).setup().get();
        if (urlApi != null) {
            new Preferences(menu).setUrlApi(urlApi);
        }
        menu.findViewById(menuButton).performClick();
        return controller(menu, screen);
    }

    /** Builds the screen that the given activity started last. */
    static <T extends Activity> T start(Activity from, Class<T> screen) {
        return controller(from, screen).get();
    }

    private static <T extends Activity> ActivityController<T> controller(Activity from, Class<T> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup();
    }

    /** Runs the main looper, where network answers arrive, until the condition holds; at most 10 s. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
