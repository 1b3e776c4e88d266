/*
 * Robolectric tests of the TebakLagu quiz screen, opened from the play item through FromMenu. The
 * helpers read the quiz's own fields. current maps questionIndex through the question order in
 * nomor into songs, and choice picks a button by comparing its label with that song's title, so a
 * test can answer right or wrong without knowing the shuffle. Time moves only when the main looper
 * is idled, which runs the countdown and any posted work. The tests check the score views, the
 * MediaPlayer shadow states, Preferences and the interstitial's loaded flag.
 */
package com.talnonor.kpopmusicquiz.kpop.song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talnonor.kpopmusicquiz.kpop.song.guard.keys.AdKeyProvider;
import com.talnonor.kpopmusicquiz.kpop.song.guard.verify.KeyVerifier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TebakLaguTest {

    @After
    public void tearDown() {
        // Clears the static file-descriptor transform set by a test, so it cannot affect later
        // tests in the same JVM.
        DataSource.reset();
    }

    private static TebakLagu openQuiz() {
        return FromMenu.open(R.id.play, TebakLagu.class);
    }

    private static Button[] choices(TebakLagu quiz) {
        return new Button[] {quiz.pilihan1, quiz.pilihan2, quiz.pilihan3, quiz.pilihan4};
    }

    private static Lagu current(TebakLagu quiz) {
        // nomor holds song indices in question order and questionIndex is the position in it, so
        // this is the song of the question on screen.
        return quiz.songs.get(quiz.nomor[quiz.questionIndex]);
    }

    /**
     * With right true, returns the button labelled with the current title; with false, the first
     * of the other buttons. Throws if no label qualifies.
     */
    private static Button choice(TebakLagu quiz, boolean right) {
        for (Button b : choices(quiz)) {
            if (b.getText().toString().equals(current(quiz).getLagu()) == right) {
                return b;
            }
        }
        throw new AssertionError("no such choice");
    }

    private static String text(TebakLagu quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /**
     * Advances the main looper's clock by the given time and runs every task due by then,
     * including delayed timers.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Asserts the four choices: the right title once, three other distinct titles. */
    private static void assertChoices(TebakLagu quiz) {
        // A repeated label shrinks the set below 4, and the empty-string check catches a button
        // left without a title.
        Set<String> titles = new HashSet<>();
        for (Button b : choices(quiz)) {
            titles.add(b.getText().toString());
        }
        assertEquals(4, titles.size());
        assertTrue(titles.contains(current(quiz).getLagu()));
        assertFalse(titles.contains(""));
    }

    @Test
    public void rightAnswerScoresAndMovesOnWrongAnswerEndsTheGame() throws Exception {
        // Assets are stored uncompressed at distinct offsets: the offset tells which clip plays.
        DataSource.setFileDescriptorTransform((fd, offset) -> "apk@" + offset);
        TebakLagu quiz = openQuiz();
        assertChoices(quiz);
        // The same asset goes through the same transform into "apk@" plus its offset, so equality
        // holds only when the player was given the current song's clip.
        try (AssetFileDescriptor clip = quiz.getAssets().openFd("lagu/" + current(quiz).getPath())) {
            assertEquals(DataSource.toDataSource(clip.getFileDescriptor(), clip.getStartOffset(), clip.getLength()),
                    shadowOf(quiz.player).getDataSource());
        }
        assertTrue(quiz.player.isPlaying());

        String first = current(quiz).getLagu();
        // A right answer is expected to add 10, move to a different song and start its clip.
        choice(quiz, true).performClick();
        assertEquals("10", text(quiz, R.id.skor));
        assertNotEquals(first, current(quiz).getLagu());
        assertTrue(quiz.player.isPlaying());

        // A wrong answer ends the game: the final score is copied to skor2, playback stops, and 10
        // is stored as the best score.
        choice(quiz, false).performClick();
        assertEquals(View.VISIBLE, quiz.failLayout.getVisibility());
        assertEquals("10", text(quiz, R.id.skor2));
        assertFalse(quiz.player.isPlaying());
        assertEquals(10, new Preferences(quiz).getBestScore());

        // A new quiz shows the stored best score after the best_score text.
        TebakLagu next = openQuiz();
        assertEquals(next.getString(R.string.best_score) + "10", text(next, R.id.bestscore));
    }

    @Test
    public void countdownRunningOutEndsTheGame() {
        TebakLagu quiz = openQuiz();
        // The game is still running at 9 s and over at 11 s, so the countdown runs out between
        // those two points.
        idle(9);
        assertEquals(View.INVISIBLE, quiz.failLayout.getVisibility());
        idle(2);
        assertEquals(View.VISIBLE, quiz.failLayout.getVisibility());
        assertEquals("0", text(quiz, R.id.skor2));
    }

    @Test
    public void leavingPausesTheQuestionAndClosingReleasesThePlayers() {
        // launch returns the controller, so the test can drive pause, resume and destroy itself.
        ActivityController<TebakLagu> screen = FromMenu.launch(R.id.play, TebakLagu.class, null);
        TebakLagu quiz = screen.get();
        idle(4);
        // 4 s have run. While paused, 20 s pass with no game over, so the countdown stops. After
        // resume the game is alive at 5 s and over at 7 s, 9 and 11 s of running in all. This fits
        // the remaining time being kept rather than reset.
        screen.pause();
        assertFalse(quiz.player.isPlaying());
        idle(20);
        assertEquals(View.INVISIBLE, quiz.failLayout.getVisibility());
        screen.resume();
        assertTrue(quiz.player.isPlaying());
        idle(5);
        assertEquals(View.INVISIBLE, quiz.failLayout.getVisibility());
        idle(2);
        assertEquals(View.VISIBLE, quiz.failLayout.getVisibility());

        quiz.goReload(null);
        // After a reload and a full teardown, all three players must reach END, the state reached
        // when release is called.
        screen.pause().stop().destroy();
        for (MediaPlayer player : new MediaPlayer[] {quiz.player, quiz.correctSound, quiz.wrongSound}) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void aClipThatFailsToOpenLeavesTheQuestionSilent() {
        TebakLagu quiz = openQuiz();
        // Replaces the song of the second question with one whose clip has no asset, before the
        // first question is answered.
        quiz.songs.set(quiz.nomor[1], new Lagu("1", "Lagu Hilang", "hilang.wav", "Penyanyi"));
        choice(quiz, true).performClick();
        // Loading fails with a toast naming the file and no playback, but the question still takes
        // answers: a right answer makes the score 20 and the next clip plays.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("hilang.wav"));
        assertFalse(quiz.player.isPlaying());
        choice(quiz, true).performClick();
        assertEquals("20", text(quiz, R.id.skor));
        assertTrue(quiz.player.isPlaying());
    }

    @Test
    public void hintsWorkOnceAGameAndNotAfterGameOver() {
        TebakLagu quiz = openQuiz();

        // The first hint is expected to grey exactly two buttons with the deactivated background,
        // never the right answer.
        quiz.bantuan1.performClick();
        int greyed = 0;
        for (Button b : choices(quiz)) {
            if (shadowOf(b.getBackground()).getCreatedFromResId() == R.drawable.round2_deactivated) {
                greyed++;
                assertNotEquals(current(quiz).getLagu(), b.getText().toString());
            }
        }
        assertEquals(2, greyed);

        int index = quiz.questionIndex;
        // The second hint skips to the next question without scoring. Used again, neither hint
        // acts: the index stays the same and all backgrounds stay round2.
        quiz.bantuan2.performClick();
        assertEquals(index + 1, quiz.questionIndex);
        assertEquals("0", text(quiz, R.id.skor));
        quiz.bantuan1.performClick();
        quiz.bantuan2.performClick();
        assertEquals(index + 1, quiz.questionIndex);
        for (Button b : choices(quiz)) {
            assertEquals(R.drawable.round2, shadowOf(b.getBackground()).getCreatedFromResId());
        }

        idle(6);
        assertTrue(quiz.player.getCurrentPosition() >= 5000);
        // After 6 s the clip is past 5000 ms. The third hint rewinds it below 1000 ms once posted
        // work runs.
        quiz.bantuan3.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quiz.player.getCurrentPosition() < 1000);
        // The game is alive 12 s into this question, so the hint also restarted the countdown. A
        // second use does not: the game is over 11 s after the first reset.
        idle(6);
        assertEquals(View.INVISIBLE, quiz.failLayout.getVisibility());
        quiz.bantuan3.performClick();
        idle(5);
        assertEquals(View.VISIBLE, quiz.failLayout.getVisibility());

        quiz.goReload(null);
        // Once the game has ended, the hints do nothing: the question does not change and no
        // button is greyed.
        choice(quiz, false).performClick();
        index = quiz.questionIndex;
        quiz.bantuan2.performClick();
        quiz.bantuan1.performClick();
        assertEquals(index, quiz.questionIndex);
        for (Button b : choices(quiz)) {
            assertEquals(R.drawable.round2, shadowOf(b.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void gameEndRetriesGoesHomeSharesAndShowsAnInterstitialEveryFourthEnd() throws Exception {
        TebakLagu quiz = openQuiz();
        Preferences preferences = new Preferences(quiz);
        choice(quiz, true).performClick();
        choice(quiz, false).performClick();
        // First end: the loaded ad shows and the counter moves on.
        assertEquals(1, preferences.getTimelay());
        assertFalse(interstitialLoaded(quiz));

        // The order is copied before retry, and retry must produce a different one, so retry is
        // expected to reshuffle.
        int[] before = quiz.nomor.clone();
        // Retry is expected to hide the fail layout, restore the life icon, reset the score and
        // index, and keep the best score of 10.
        quiz.findViewById(R.id.retry).performClick();
        assertEquals(View.INVISIBLE, quiz.failLayout.getVisibility());
        assertEquals(View.VISIBLE, quiz.lifeIcon1.getVisibility());
        assertEquals("0", text(quiz, R.id.skor));
        assertEquals(0, quiz.questionIndex);
        assertFalse(Arrays.equals(before, quiz.nomor));
        assertEquals(quiz.getString(R.string.best_score) + "10", text(quiz, R.id.bestscore));

        for (int end = 2; end <= 5; end++) {
            choice(quiz, false).performClick();
            quiz.goReload(null);
        }
        // The fifth end found no loaded ad: the counter waits at 4 for the next end.
        assertEquals(4, preferences.getTimelay());
        // Nothing in the loop idled the looper, so the ad load posted by InterstitialAd had not
        // run yet. Idling runs it, and the next end shows the ad and moves the counter to 5.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(interstitialLoaded(quiz));
        choice(quiz, false).performClick();
        assertEquals(5, preferences.getTimelay());
        assertFalse(interstitialLoaded(quiz));

        // Share is expected to open a plain ACTION_VIEW link to the Facebook sharer, and home to
        // finish the quiz.
        quiz.findViewById(R.id.share).performClick();
        Intent share = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertTrue(share.getDataString().startsWith("http://m.facebook.com/sharer/sharer.php?u="));
        quiz.findViewById(R.id.home).performClick();
        assertTrue(quiz.isFinishing());
    }

    private static boolean interstitialLoaded(TebakLagu quiz) throws Exception {
        // interstitialAd is private, so reflection opens it to read isLoaded.
        java.lang.reflect.Field field = TebakLagu.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return ((com.google.android.gms.ads.InterstitialAd) field.get(quiz)).isLoaded();
    }

    @Test
    public void keyCheckAcceptsOnlyThisAppsPackage() {
        TebakLagu quiz = openQuiz();
        assertEquals("Download", ((Button) quiz.findViewById(R.id.download)).getText().toString());
        // The key resolved from the real quiz must pass all five checks, and another package name
        // must fail each of them.
        char[] key = AdKeyProvider.resolveKey(quiz).toCharArray();
        char[] copy = "com.example.copy".toCharArray();
        assertTrue(KeyVerifier.isBannerValid(key) && KeyVerifier.isInterstitialValid(key)
                && KeyVerifier.isSongListValid(key) && KeyVerifier.isAssetValid(key) && KeyVerifier.isDownloadValid(key));
        assertFalse(KeyVerifier.isBannerValid(copy) || KeyVerifier.isInterstitialValid(copy)
                || KeyVerifier.isSongListValid(copy) || KeyVerifier.isAssetValid(copy) || KeyVerifier.isDownloadValid(copy));

        // CopiedQuiz changes only getPackageName, yet the download button then shows "Tebak Lagu
        // KPOP" instead of "Download".
        TebakLagu copied = Robolectric.buildActivity(CopiedQuiz.class).setup().get();
        assertEquals("Tebak Lagu KPOP", ((Button) copied.findViewById(R.id.download)).getText().toString());
    }

    /** The quiz as a copy released under another package would run it. */
    public static class CopiedQuiz extends TebakLagu {
        @Override
        public String getPackageName() {
            return "com.example.copy";
        }
    }

    @Test
    public void everySongComesOnceAGameWithDistinctWrongTitles() {
        TebakLagu quiz = openQuiz();
        Set<String> asked = new HashSet<>();
        for (int q = 0; q < quiz.jumlahSoal; q++) {
            assertChoices(quiz);
            assertTrue(asked.add(current(quiz).getLagu()));
            quiz.nextSoal();
        }
        assertEquals(quiz.songs.size(), asked.size());
        assertEquals(View.VISIBLE, quiz.failLayout.getVisibility());
    }

    @Test
    public void bestScoreOnlyRises() {
        TebakLagu quiz = openQuiz();
        choice(quiz, true).performClick();
        choice(quiz, true).performClick();
        choice(quiz, false).performClick();
        quiz.goReload(null);
        choice(quiz, true).performClick();
        choice(quiz, false).performClick();
        assertEquals("10", text(quiz, R.id.skor2));
        assertEquals(20, new Preferences(quiz).getBestScore());
    }
}
