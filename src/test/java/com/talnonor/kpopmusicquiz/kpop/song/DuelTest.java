/*
 * Plays the two-sided quiz through Duel's own fields. Each answer from either side moves to the
 * next question, a question left alone times out, and after ten questions the result panel
 * compares both scores. A helper finds the button holding the right or a wrong title on a chosen
 * side. The second test swaps in a song whose clip is missing, and the third checks the titles
 * shown over twenty rounds.
 */
package com.talnonor.kpopmusicquiz.kpop.song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DuelTest {

    /**
     * The right title is the song that songOrder maps the current question to.
     */
    private static String right(Duel duel) {
        return duel.songs.get(duel.songOrder[duel.questionIndex]).getLagu();
    }

    /** The button of the given side holding the right title, or a wrong one. */
    private static Button choice(Duel duel, boolean rival, boolean right) {
        Button[] player = {duel.answerButton1, duel.answerButton2, duel.answerButton3, duel.answerButton4};
        Button[] other = {duel.rivalAnswerButton1, duel.rivalAnswerButton2, duel.rivalAnswerButton3, duel.rivalAnswerButton4};
        Button[] side = rival ? other : player;
        // Returns the first matching button; with four distinct titles, exactly one holds the
        // right one.
        for (Button b : side) {
            if (b.getText().toString().equals(right(duel)) == right) {
                return b;
            }
        }
        throw new AssertionError("no such choice");
    }

    @Test
    public void bothSidesScoreTenQuestionsAndSeeTheResult() {
        Duel duel = FromMenu.open(R.id.duel, Duel.class);
        choice(duel, false, true).performClick();   // player +10
        choice(duel, true, true).performClick();    // rival +10
        choice(duel, true, false).performClick();   // rival -10
        // Traced: question 0 gives the player 10, question 1 gives the rival 10, and question 2
        // takes the rival back to 0.
        assertEquals(duel.getString(R.string.your_score) + " 10", duel.playerScoreLabel.getText().toString());
        assertEquals(duel.getString(R.string.lawan_score) + " 0", duel.rivalScoreLabel.getText().toString());
        // This label shows the rival's own score under the your_score text, as the rival side
        // reads it.
        assertEquals(duel.getString(R.string.your_score) + " 0", duel.rivalScoreAltLabel.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));  // time-out: no score
        assertEquals(4, duel.questionIndex);
        // Questions 4 to 8 are five wrong player answers, 10 - 50 = -40; the rival's right answer
        // on question 9 makes 0 + 10 = 10 and ends the round.
        for (int q = 4; q < 9; q++) {
            choice(duel, false, false).performClick();   // player -10 five times
        }
        assertEquals(View.INVISIBLE, duel.resultLayout.getVisibility());
        choice(duel, true, true).performClick();
        assertEquals(View.VISIBLE, duel.resultLayout.getVisibility());
        assertEquals("-40", duel.playerScoreView.getText().toString());
        assertEquals("10", duel.rivalScoreView.getText().toString());
        assertEquals(duel.getString(R.string.youlose), duel.playerStatusView.getText().toString());
        assertEquals(duel.getString(R.string.youwin), duel.rivalStatusView.getText().toString());

        duel.findViewById(R.id.retry).performClick();
        assertEquals(View.INVISIBLE, duel.resultLayout.getVisibility());
        assertEquals(0, duel.questionIndex);
        // Even questions go to the player and odd ones to the rival, five right answers each, so
        // 50 to 50 is a draw.
        for (int q = 0; q < 10; q++) {
            choice(duel, q % 2 == 1, true).performClick();
        }
        assertEquals(duel.getString(R.string.draw), duel.playerStatusView.getText().toString());
        assertEquals(duel.getString(R.string.draw), duel.rivalStatusView.getText().toString());
        duel.answerButton1.performClick();   // after the result: no effect
        assertEquals("50", duel.playerScoreView.getText().toString());

        duel.findViewById(R.id.home).performClick();
        assertTrue(duel.isFinishing());
    }

    @Test
    public void aMissingClipLeavesTheQuestionSilentAndLeavingOrHomeHoldsTheQuestion() {
        ActivityController<Duel> screen = FromMenu.launch(R.id.duel, Duel.class, null);
        Duel duel = screen.get();
        // Question 1's song gets a clip that isn't there. Answering question 0 moves onto it, so a
        // toast names the file and nothing plays, while question 2's real clip plays again.
        duel.songs.set(duel.songOrder[1], new Lagu("1", "Lagu Hilang", "hilang.wav", "Penyanyi"));
        choice(duel, false, true).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("hilang.wav"));
        assertFalse(duel.songPlayer.isPlaying());
        choice(duel, true, true).performClick();
        assertTrue(duel.songPlayer.isPlaying());

        // Paused, the clip stops and the timer is held: 11 s later the question is still 2, and
        // resuming plays the clip again.
        screen.pause();
        assertFalse(duel.songPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(2, duel.questionIndex);
        screen.resume();
        assertTrue(duel.songPlayer.isPlaying());

        // goHome stops the clip and the timer the same way.
        duel.goHome(null);
        assertFalse(duel.songPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(2, duel.questionIndex);
    }

    @Test
    public void bothSidesShowTheSameDistinctTitlesAndNoSongRepeatsInARound() {
        Duel duel = FromMenu.open(R.id.duel, Duel.class);
        for (int round = 0; round < 20; round++) {
            Set<String> asked = new HashSet<>();
            // nextSoal moves on without scoring, so a whole round can be walked until finished;
            // goReload then starts a new one.
            while (!duel.finished) {
                Button[] player = {duel.answerButton1, duel.answerButton2, duel.answerButton3, duel.answerButton4};
                Button[] rival = {duel.rivalAnswerButton1, duel.rivalAnswerButton2, duel.rivalAnswerButton3, duel.rivalAnswerButton4};
                Set<String> titles = new HashSet<>();
                for (int i = 0; i < 4; i++) {
                    assertEquals(player[i].getText().toString(), rival[i].getText().toString());
                    titles.add(player[i].getText().toString());
                }
                assertEquals(4, titles.size());
                assertTrue(titles.contains(right(duel)));
                assertFalse(titles.contains(""));
                assertTrue(asked.add(right(duel)));
                duel.nextSoal();
            }
            assertEquals(10, asked.size());
            duel.goReload(null);
        }
    }
}
