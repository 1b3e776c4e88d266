/*
 * Exercises registering and logging in end to end against a local GameServer. Each test takes the
 * real path from the menu to Settings to the form, submits, waits on the main looper for the
 * answer and then checks the screen, the toast and Preferences. The server is started fresh before
 * every test and stopped after it, so accounts never carry over between tests.
 */
package com.talnonor.kpopmusicquiz.kpop.song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private GameServer server;

    @Before
    public void setUp() throws IOException {
        // Port 0 asks for any free port; url() reads the one actually bound.
        server = GameServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String url() {
        return "http://127.0.0.1:" + server.port() + "/";
    }

    /** Opens Settings from the menu, then the register or login form from there, fills it and sends it. */
    private RegisterAccount send(int button, Class<? extends RegisterAccount> form, String username, String password)
            throws InterruptedException {
        Settings settings = FromMenu.open(R.id.settings, Settings.class, url());
        settings.findViewById(button).performClick();
        RegisterAccount screen = FromMenu.start(settings, form);
        ((EditText) screen.findViewById(R.id.username)).setText(username);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        // Cleared before the click so a toast left from an earlier attempt can't end the wait
        // early.
        ShadowToast.reset();
        screen.findViewById(R.id.submit).performClick();
        // Success finishes the form and failure shows a toast, so either ends the wait; the answer
        // itself only arrives when the main looper runs.
        FromMenu.idleUntil(() -> screen.isFinishing() || ShadowToast.getLatestToast() != null);
        return screen;
    }

    private static void assertLoggedIn(RegisterAccount form, String username) {
        assertTrue(form.isFinishing());
        // The form started Settings before finishing, so Settings is the next started activity,
        // and it is built here.
        Settings settings = FromMenu.start(form, Settings.class);
        assertEquals(View.VISIBLE, settings.loggedInLayout.getVisibility());
        assertEquals(View.INVISIBLE, settings.loggedOutLayout.getVisibility());
        assertEquals(username, ((TextView) settings.findViewById(R.id.username)).getText().toString());
    }

    @Test
    public void registerAndLoginComeBackLoggedInAndLeaderboardUploadsUnderThatName() throws Exception {
        assertLoggedIn(send(R.id.register, RegisterAccount.class, "budi", "rahasia"), "budi");
        Preferences preferences = new Preferences(org.robolectric.RuntimeEnvironment.getApplication());
        // Cleared so the login step has to set it again for the later check to mean anything.
        preferences.setSession(false);
        assertLoggedIn(send(R.id.login, LoginAccount.class, "budi", "rahasia"), "budi");
        assertTrue(preferences.getSession());
        assertEquals("rahasia", preferences.getPassword());

        // With a live session and a best score of 40, opening the board uploads 40 as budi, so the
        // upload mark becomes 40 and budi heads the list.
        preferences.setBestScore(40);
        Leaderboard board = FromMenu.open(R.id.leaderboard, Leaderboard.class, url());
        FromMenu.idleUntil(() -> board.scoreList.getAdapter() != null);
        assertEquals(40, preferences.getUploadBestScore());
        assertEquals("budi", board.scoreList.getAdapter().getItem(0));
    }

    @Test
    public void refusedOrUnreachableFormShowsToastAndKeepsTheSession() throws Exception {
        // budi is registered first, so the test can expect the server to refuse a wrong password,
        // a second registration of budi and an empty password.
        send(R.id.register, RegisterAccount.class, "budi", "rahasia");
        Preferences preferences = new Preferences(org.robolectric.RuntimeEnvironment.getApplication());
        // Cleared after that successful register, so the loop can show that failed attempts write
        // nothing.
        preferences.setSession(false);
        preferences.setUsername("");

        String[][] refused = {{"login", "budi", "salah"}, {"register", "budi", "lain"}, {"register", "ani", ""}};
        for (String[] attempt : refused) {
            boolean login = attempt[0].equals("login");
            RegisterAccount form = send(login ? R.id.login : R.id.register,
                    login ? LoginAccount.class : RegisterAccount.class, attempt[1], attempt[2]);
            assertFalse(form.isFinishing());
            assertEquals(form.getString(R.string.account_failed), ShadowToast.getTextOfLatestToast());
            assertFalse(preferences.getSession());
            assertEquals("", preferences.getUsername());
        }

        // With the server gone, Volley's error listener runs and the message changes to
        // no_internet.
        server.stop();
        RegisterAccount form = send(R.id.login, LoginAccount.class, "budi", "rahasia");
        assertEquals(form.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertFalse(preferences.getSession());
    }
}
