package com.talnonor.kpopmusicquiz.kpop.song;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Test helper: starts the app at its main menu and opens a screen with one of its buttons, as a player would. */
final class FromMenu {

    private FromMenu() {
    }

    static <T extends Activity> T open(int menuButton, Class<T> screen) {
        // The host's part: a device decodes the clips, Robolectric needs their length given (20 s).
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        HelloWord menu = Robolectric.buildActivity(HelloWord.class).setup().get();
        menu.findViewById(menuButton).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }
}
