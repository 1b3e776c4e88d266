/*
 * Tests the score board against a local GameServer restarted for each test, with other players
 * seeded by posting forms straight to the server. The helpers wait until the board has either
 * filled its list or shown its reload button, and they flatten the list into "rank name score;"
 * text. The tests cover listing without a session, uploading a higher best score with one, a
 * server that is down and later back, and an upload that is refused or answered with an HTML page.
 */
package com.talnonor.kpopmusicquiz.kpop.song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

    private GameServer server;
    private Preferences preferences;

    @Before
    public void setUp() throws IOException {
        server = GameServer.start(0);
        preferences = new Preferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String url() {
        return "http://127.0.0.1:" + server.port() + "/";
    }

    /** Posts a form straight to the game server, as another player's app would. */
    private String post(String script, String form) throws IOException {
        // setDoOutput(true) makes HttpURLConnection send a POST, with the form string as its body.
        HttpURLConnection c = (HttpURLConnection) new URL(url() + "tebaklagukpop/" + script).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes the whole body one token; an empty body would throw.
            return s.useDelimiter("\\A").next();
        }
    }

    private void player(String name, int score) throws IOException {
        post("register.php", "username=" + name + "&password=pw");
        post("post_score.php", "username=" + name + "&password=pw&score=" + score);
    }

    private static Leaderboard loaded(Leaderboard board) throws InterruptedException {
        // Success sets the adapter and failure shows reload, so either one ends the wait.
        FromMenu.idleUntil(() -> board.scoreList.getAdapter() != null || board.reloadButton.getVisibility() == View.VISIBLE);
        return board;
    }

    /** The rows as "rank name score". */
    private static String rows(Leaderboard board) {
        ListAdapter adapter = board.scoreList.getAdapter();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built through the adapter, as the list would draw it.
            View row = adapter.getView(i, null, board.scoreList);
            rows.append(((TextView) row.findViewById(R.id.number)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.name)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.score)).getText()).append(';');
        }
        return rows.toString();
    }

    @Test
    public void withoutSessionShowsBestScoreAndTheTopFive() throws Exception {
        // Six players: the top five by score are p1 90, p4 70, p3 50, p0 30 and p5 20, so p2 with
        // 10 is left out.
        int[] scores = {30, 90, 10, 50, 70, 20};
        for (int i = 0; i < scores.length; i++) {
            player("p" + i, scores[i]);
        }
        preferences.setBestScore(40);
        Leaderboard board = loaded(FromMenu.open(R.id.leaderboard, Leaderboard.class, url()));
        // The board shows the local best score with a leading space.
        assertEquals(" 40", board.bestScoreView.getText().toString());
        assertEquals("1 p1 90;2 p4 70;3 p3 50;4 p0 30;5 p5 20;", rows(board));
    }

    @Test
    public void withSessionUploadsAHigherBestScoreThenLists() throws Exception {
        // budi is registered with no score, so after the upload the list shows budi at 60 above
        // ani at 50.
        post("register.php", "username=budi&password=rahasia");
        player("ani", 50);
        preferences.setSession(true);
        preferences.setUsername("budi");
        preferences.setPassword("rahasia");
        preferences.setBestScore(60);
        Leaderboard board = loaded(FromMenu.open(R.id.leaderboard, Leaderboard.class, url()));
        assertEquals(60, preferences.getUploadBestScore());
        assertEquals("1 budi 60;2 ani 50;", rows(board));

        // Already uploaded: a higher score on the server is not posted again, only fetched.
        post("post_score.php", "username=budi&password=rahasia&score=80");
        // Marking 60 as uploaded makes the reopened board only fetch, so it shows the server's 80.
        preferences.setUploadBestScore(60);
        board = loaded(FromMenu.open(R.id.leaderboard, Leaderboard.class, url()));
        assertEquals("1 budi 80;2 ani 50;", rows(board));
    }

    @Test
    public void serverDownShowsToastAndReloadRetriesUploadOrFetch() throws Exception {
        // Kept so the server can restart on the URL that both boards already hold.
        int port = server.port();
        server.stop();
        preferences.setSession(true);
        preferences.setUsername("budi");
        preferences.setPassword("rahasia");
        preferences.setBestScore(30);
        // One board has a session and tries to upload, the other has none and only fetches; both
        // fail the same way.
        Leaderboard upload = loaded(FromMenu.open(R.id.leaderboard, Leaderboard.class, url()));
        preferences.setSession(false);
        Leaderboard fetch = loaded(FromMenu.open(R.id.leaderboard, Leaderboard.class, url()));
        for (Leaderboard board : new Leaderboard[] {upload, fetch}) {
            assertEquals(View.VISIBLE, board.reloadButton.getVisibility());
            assertNull(board.scoreList.getAdapter());
        }
        assertEquals(upload.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());

        server = GameServer.start(port);
        // budi is registered on the restarted server so that the upload of 30 is accepted.
        post("register.php", "username=budi&password=rahasia");
        fetch.findViewById(R.id.reload).performClick();
        // Reloaded before the upload, the fetch finds no scores and lists nothing.
        assertEquals("", rows(loaded(fetch)));
        upload.findViewById(R.id.reload).performClick();
        assertEquals("1 budi 30;", rows(loaded(upload)));
        assertEquals(30, preferences.getUploadBestScore());
    }

    @Test
    public void uploadRefusedOrAnsweredWithAPageClosesTheDialogAndOffersReload() throws Exception {
        preferences.setSession(true);
        preferences.setUsername("budi");
        preferences.setPassword("rahasia");   // not registered: the server refuses the score
        preferences.setBestScore(30);
        Leaderboard refused = loaded(FromMenu.open(R.id.leaderboard, Leaderboard.class, url()));

        // A JDK HttpServer answers every path with an HTML page and status 200, so the board gets
        // a successful answer that is not JSON.
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/", exchange -> {
            byte[] body = "<html>error</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        page.start();
        Leaderboard garbled = loaded(FromMenu.open(R.id.leaderboard, Leaderboard.class,
                "http://127.0.0.1:" + page.getAddress().getPort() + "/"));
        page.stop(0);
        for (Leaderboard board : new Leaderboard[] {refused, garbled}) {
            assertFalse(board.progressDialog.isShowing());
            assertEquals(View.VISIBLE, board.reloadButton.getVisibility());
        }
        // Neither upload was accepted, so the upload mark stays at its default of 0.
        assertEquals(0, preferences.getUploadBestScore());
    }
}
