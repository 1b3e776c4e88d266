/*
 * Runs a two-player song quiz on one screen: both players hear the same clip and see the same four
 * titles, and the first tap on either side ends the question with plus or minus 10 points for that
 * player. onCreate loads the song list from assets, shuffles an index order and shows the first
 * question. Every answer or timeout goes through nextSoal, which stops the clip, cancels the timer
 * and shows either the next question or, after questionLimit questions, the result panel.
 * songOrder, questionIndex and both scores are shared by all these steps, and the rival buttons
 * always carry the same texts as the player buttons.
 */
package com.talnonor.kpopmusicquiz.kpop.song;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.talnonor.kpopmusicquiz.kpop.song.data.SongFileNames;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Duel extends AppCompatActivity  {

    //deklarasi
    List<Lagu>songs;
    MediaPlayer songPlayer;
    MediaPlayer correctSound;
    MediaPlayer wrongSound;


    Button answerButton1;
    Button answerButton2;

    Button answerButton3;
    Button answerButton4;
    Button rivalAnswerButton1;
    Button rivalAnswerButton2;
    Button rivalAnswerButton3;
    Button rivalAnswerButton4;

    ProgressBar progressBar;

    ProgressBar rivalProgressBar;

    LinearLayout resultLayout;

    TextView playerScoreView;
    TextView rivalScoreView;

    TextView playerStatusView;
    TextView rivalStatusView;

    TextView playerScoreLabel;
    TextView rivalScoreLabel;
    TextView playerScoreAltLabel;
    TextView rivalScoreAltLabel;

    private CountDownTimer countdownTimer;
    /**
     * Ticks of the current countdown, 100 ms each; it is kept across a pause so the resumed timer
     * runs only the time left, and restartCountdown sets it back to 0.
     */
    private int tickCount = 0;

    Random random = new Random();
    Preferences preferences;

    int questionIndex = 0;
    /**
     * Both the shuffle and the random wrong-title picks index songs with this count, so songs must
     * hold at least this many entries.
     */
    int songCount = 204;
    int playerScore = 0;
    int rivalScore = 0;
    /**
     * Questions per round; nextSoal ends the round once questionIndex reaches this value.
     */
    int questionLimit = 10;
    /**
     * A permutation of song indexes; question n plays and checks songs.get(songOrder[n]).
     */
    int songOrder[] = new int[songCount];

    // boolean
    Boolean finished = false;
    /**
     * True until the first playMusic call, so reset is skipped on a player that has never held a
     * source.
     */
    Boolean firstTrack = true;
    /**
     * Set by onPause only while a round is running, so onResume restarts the timer only in that
     * case.
     */
    Boolean questionPaused = false;
    /**
     * Whether the clip was playing at pause time; onResume restarts the clip only when this is
     * true.
     */
    Boolean musicPaused = false;

    // Reklame
    private InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.duel);

        preferences = new Preferences(this);

        interstitialAd = new InterstitialAd(Duel.this);
        interstitialAd.setAdUnitId(preferences.getInterstialadmobid());
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Starts from the identity order 0 to songCount-1; shuffleSongs then swaps entries in
        // place.
        for (int i = 0; i < songCount; i++) {
            songOrder[i] = i;
        }

        correctSound = MediaPlayer.create(this, R.raw.jawaban_benar);
        wrongSound = MediaPlayer.create(this, R.raw.jawaban_salah);
        progressBar = (ProgressBar) findViewById(R.id.ProgressBar);
        rivalProgressBar = (ProgressBar) findViewById(R.id.ProgressBar1a);
        answerButton1 = (Button) findViewById(R.id.pilihan1);
        answerButton2 = (Button) findViewById(R.id.pilihan2);
        answerButton3 = (Button) findViewById(R.id.pilihan3);
        answerButton4 = (Button) findViewById(R.id.pilihan4);

        rivalAnswerButton1 = (Button) findViewById(R.id.pilihan1a);
        rivalAnswerButton2 = (Button) findViewById(R.id.pilihan2a);
        rivalAnswerButton3 = (Button) findViewById(R.id.pilihan3a);
        rivalAnswerButton4 = (Button) findViewById(R.id.pilihan4a);

        resultLayout = (LinearLayout) findViewById(R.id.layout_selesai);

        playerScoreView = (TextView) findViewById(R.id.score1);
        rivalScoreView = (TextView) findViewById(R.id.score2);

        playerStatusView = (TextView) findViewById(R.id.status1);
        rivalStatusView = (TextView) findViewById(R.id.status2);

        playerScoreLabel = (TextView) findViewById(R.id.skor1);
        rivalScoreLabel = (TextView) findViewById(R.id.skor2);
        playerScoreAltLabel = (TextView) findViewById(R.id.skor1a);
        rivalScoreAltLabel = (TextView) findViewById(R.id.skor2a);

        playerScoreLabel.setTypeface(Config.getFont(this));
        rivalScoreLabel.setTypeface(Config.getFont(this));
        playerScoreAltLabel.setTypeface(Config.getFont(this));
        rivalScoreAltLabel.setTypeface(Config.getFont(this));

        songPlayer = new MediaPlayer();
        songs = new ArrayList<>();

        // Order matters: songs must be loaded and songOrder shuffled before tampilSoal reads
        // songs.get(songOrder[0]), and showScore then fills the labels with the starting zeros.
        getDatabaseLagu();
        shuffleSongs();
        tampilSoal();
        showScore();
    }

    public void getDatabaseLagu() {
        // deklarasi dan inisialisasi database internal
        try {
            // A failed asset read only shows a toast, so songs keeps whatever lines were read
            // before the failure.
            loadSongs(getApplicationContext(),"lagu/"+SongFileNames.getSongListFileName());
        } catch (IOException ex) {

            Toast.makeText(getApplicationContext(), ex.toString()+"xx", Toast.LENGTH_LONG).show();

        }

    }

    //baca file sumber lagu
    private void loadSongs(Context context,String fileSumber) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(fileSumber)));
        String line;
        for (int i = 0; (line = in.readLine()) != null; i++)
            {
            // A limit of 3 keeps any further commas inside the third field; each line needs at
            // least two commas, and its zero-based line number becomes the first constructor
            // argument.
            String[] songData = line.split(",", 3);
            songs.add(new Lagu(String.valueOf(i), songData[0], songData[1],songData[2]));
        }

        in.close();
    }

    //mengacak soal
    private void shuffleSongs() {
        int a;
        int b;
        int temp;
        // Twice songCount random swaps, 408 for 204 songs; when a and b coincide, that step leaves
        // the order unchanged.
        int stir = songCount * 2;

        for (int i = 0; i < stir; i++) {
            a = random.nextInt(songCount);
            b = random.nextInt(songCount);
            temp = songOrder[a];
            songOrder[a] = songOrder[b];
            songOrder[b] = temp;
        }
    }

    //menampilkan soal
    public void tampilSoal() {
        // Clearing the player buttons lets fillAnswer find the empty slots; the rival buttons are
        // overwritten in the same steps, so they need no clearing.
        answerButton1.setText("");
        answerButton2.setText("");
        answerButton3.setText("");
        answerButton4.setText("");
        int pilihan;

        String benar = songs.get(songOrder[questionIndex]).getLagu();

        String salah1 = "";
        String salah2 = "";
        String salah3 = "";

        // Picks three distinct wrong titles. salah2 serves both as the second wrong title and as
        // the value carried to the end of each pass: every branch except an accepted second pick
        // sets soalSementara back to salah2, so the closing assignment changes nothing. A pick
        // equal to the correct title or to an earlier wrong title decrements i to retry that slot.
        // Example: X (salah1 = X), then X again (i = 1 retried), then Y (salah2 = Y), then Z
        // (salah3 = Z).
        for(int i = 0; i < 3; i++) {

            pilihan = random.nextInt(songCount);
            String soalSementara= songs.get(pilihan).getLagu();
            if (soalSementara.equals(songs.get(songOrder[questionIndex]).getLagu())) {
                i--;
                soalSementara = salah2;

            }else if(i==0){
                salah1=soalSementara;
                soalSementara = salah2;
            } else if(i==1){
                if (soalSementara.equals(salah1)) {
                    i--;
                    soalSementara = salah2;
                }

            }else if(i==2){
                if (!soalSementara.equals(salah1) && !soalSementara.equals(salah2)) {
                    salah3=soalSementara;
                    soalSementara = salah2;

                }else{
                    i--;
                    soalSementara = salah2;
                }
            }
            salah2 = soalSementara;

        }
        int pilihanBenar;

        // The correct title goes into a random slot from 0 to 3 first; fillAnswer then fills the
        // three slots still empty, in button order.
        pilihanBenar = random.nextInt(4);

        if (pilihanBenar == 0) {
            answerButton1.setText(benar);
            rivalAnswerButton1.setText(benar);
        } else if (pilihanBenar == 1) {
            answerButton2.setText(benar);
            rivalAnswerButton2.setText(benar);
        } else if (pilihanBenar == 2) {
            answerButton3.setText(benar);
            rivalAnswerButton3.setText(benar);
        } else if (pilihanBenar == 3) {
            answerButton4.setText(benar);
            rivalAnswerButton4.setText(benar);
        }
        fillAnswer(salah1);
        fillAnswer(salah2);
        fillAnswer(salah3);
        // The clip is read from the lagu asset folder at the path getPath returns for the current
        // song.
        playMusic("lagu/"+songs.get(songOrder[questionIndex]).getPath());
        // Each new question starts a full 10 s countdown with tickCount back at 0.
        restartCountdown();
    }

    /**
     * Writes the text into the first empty player button and into the matching rival button, which
     * keeps both sets identical; when no button is empty, nothing is written.
     */
    private void fillAnswer(String teks) {
        if (answerButton1.getText().toString().equals("")) {
            answerButton1.setText(teks);
            rivalAnswerButton1.setText(teks);

        } else if (answerButton2.getText().toString().equals("")) {
            answerButton2.setText(teks);
            rivalAnswerButton2.setText(teks);
        } else if (answerButton3.getText().toString().equals("")) {
            answerButton3.setText(teks);
            rivalAnswerButton3.setText(teks);
        } else if (answerButton4.getText().toString().equals("")) {
            answerButton4.setText(teks);
            rivalAnswerButton4.setText(teks);
        }
    }

    //progress bar awal
    public void restartCountdown() {
        tickCount = 0;
        startCountdown();
    }

    //pemutar musik
    public void playMusic(String audioUrl) {
        // A new MediaPlayer is idle and accepts a source directly; after that, reset returns the
        // used player to idle so setDataSource is accepted again.
        if(!firstTrack){
            songPlayer.reset();
       }
        try
        {

            // openFd supplies the clip's offset and length within the asset storage, which is why
            // setDataSource is given all three values.
            AssetFileDescriptor descriptor = getApplicationContext().getAssets().openFd(audioUrl);
            songPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            songPlayer.prepare();
            // Only a prepared player is started; a clip that fails to open stays silent.
            songPlayer.start();

        }catch (IOException e){
            e.printStackTrace();
            Toast.makeText( getApplicationContext(), e.toString() , Toast.LENGTH_LONG).show();
        }
        firstTrack = false;
    }
    //tampilkan iklan interstitial
    private void showInterstitial() {
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }

    //hentikan musik
    private void stopMusic() {
        // Only a playing player is stopped; nextSoal, goHome and onBackPressed all stop the clip
        // through here.
        if(songPlayer.isPlaying()){
            songPlayer.stop();
        }
    }

    //Musik menjawab benar
    public void soundBenar() {
        correctSound.start();
    }

    //Musik menjawa salah
    public void soundSalah() {
        wrongSound.start();
    }

    //Menghitung mundur dan mengatur progres bar
    private void startCountdown() {
        // A 10 s countdown ticking every 100 ms gives about 100 ticks, so the progress bars need a
        // max of about 100 to fill completely; after a pause only the time left is run.
        countdownTimer = new CountDownTimer(10000 - tickCount * 100, 100) {

            // Both bars get the same tick count, so the two players always see the same remaining
            // time.
            public void onTick(long millisUntilFinished) {
                tickCount++;
                progressBar.setProgress(tickCount);
                rivalProgressBar.setProgress(tickCount);
            }

            public void onFinish() {

                // Running out of time counts as no answer: nextSoal advances with both scores
                // unchanged.
                nextSoal();

            }
        }.start();

    }

    //pilihan jawaban
    public void goPilihanA(View view) {
        // Player's first button: a match with the current song's title adds 10 and anything else
        // subtracts 10, so scores can drop below zero (three wrong taps give -30). Either way the
        // question ends for both players. The wrong branch's labels are refreshed by nextSoal, and
        // the finished check ignores taps on the result screen.
        if (!finished) {

            if (songs.get(songOrder[questionIndex]).getLagu().equals(answerButton1.getText().toString()))
           {
                playerScore += 10;
                soundBenar();
                showScore();
                nextSoal();
            }else {
                playerScore -= 10;
                soundSalah();

                nextSoal();
            }
        }
    }

    public void goPilihanB(View view) {
        if (!finished) {
            if (songs.get(songOrder[questionIndex]).getLagu().equals(answerButton2.getText().toString())) {
                playerScore += 10;
                soundBenar();
                showScore();
                nextSoal();
            }else {
                playerScore -= 10;
                soundSalah();

                nextSoal();

            }
        }
    }

    public void goPilihanC(View view) {
        if(!finished) {
            if (songs.get(songOrder[questionIndex]).getLagu().equals(answerButton3.getText().toString())) {
                playerScore += 10;
                soundBenar();
                showScore();
                nextSoal();
            }else {
                playerScore -= 10;
                soundSalah();

                nextSoal();

            }
        }
    }

    public void goPilihanD(View view) {
        if(!finished) {
            if (songs.get(songOrder[questionIndex]).getLagu().equals(answerButton4.getText().toString())) {
                playerScore += 10;
                soundBenar();
                showScore();
                nextSoal();
            }else {
                playerScore -= 10;
                soundSalah();

                nextSoal();

            }

        }
    }

    public void goPilihanAa(View view) {
        // The rival handlers check the player buttons' texts, which fillAnswer keeps equal to the
        // rival buttons, and change rivalScore by 10 in the same way.
        if (!finished) {

            if (songs.get(songOrder[questionIndex]).getLagu().equals(answerButton1.getText().toString()))
            {
                rivalScore += 10;
                soundBenar();
                showScore();
                nextSoal();
            }else {
                rivalScore -= 10;
                soundSalah();

                nextSoal();
            }
        }
    }


    public void goPilihanBa(View view) {
        if (!finished) {
            if (songs.get(songOrder[questionIndex]).getLagu().equals(answerButton2.getText().toString())) {
                rivalScore += 10;
                soundBenar();
                showScore();
                nextSoal();
            }else {
                rivalScore -= 10;
                soundSalah();

                nextSoal();

            }
        }
    }

    public void goPilihanCa(View view) {
        if(!finished) {
            if (songs.get(songOrder[questionIndex]).getLagu().equals(answerButton3.getText().toString())) {
                rivalScore += 10;
                soundBenar();
                showScore();
                nextSoal();
            }else {
                rivalScore -= 10;
                soundSalah();

                nextSoal();

            }
        }
    }

    public void goPilihanDa(View view) {
        if(!finished) {
            if (songs.get(songOrder[questionIndex]).getLagu().equals(answerButton4.getText().toString())) {
                rivalScore += 10;
                soundBenar();
                showScore();
                nextSoal();
            }else {
                rivalScore -= 10;
                soundSalah();

                nextSoal();

            }

        }
    }


    //menjawab selanjutnya
    public void nextSoal() {
        // The timer is cancelled before questionIndex moves, so a pending onFinish cannot advance
        // the same question a second time.
        showScore();
        stopMusic();
        countdownTimer.cancel();
        questionIndex++;

        // With questionLimit 10, questions use songOrder[0] to songOrder[9], and the tenth advance
        // ends the round.
        if (questionIndex < questionLimit) {
            tampilSoal();
        }else{
            // The interstitial appears only if it has finished loading since onCreate requested
            // it.
            showInterstitial();
            finished = true;
            progressBar.setVisibility(View.INVISIBLE);
            rivalProgressBar.setVisibility(View.INVISIBLE);
            showResult();
        }
    }

    private void showResult() {
        resultLayout.setVisibility(View.VISIBLE);
        playerScoreView.setText(String.valueOf(playerScore));
        rivalScoreView.setText(String.valueOf(rivalScore));
        // Equal scores, including 0 to 0, give both players a draw.
        if(playerScore<rivalScore){
            playerStatusView.setText(getString(R.string.youlose));
            rivalStatusView.setText(getString(R.string.youwin));
        }else if(playerScore==rivalScore){
            playerStatusView.setText(getString(R.string.draw));
            rivalStatusView.setText(getString(R.string.draw));
        }else{
            playerStatusView.setText(getString(R.string.youwin));
            rivalStatusView.setText(getString(R.string.youlose));

        }
    }

    public void showScore() {

        // The four labels form two pairs: one pair shows the player's score as your_score and the
        // rival's as lawan_score, the other shows the rival's as your_score and the player's as
        // lawan_score, so each side reads its own score as its own.
        playerScoreLabel.setText(getString(R.string.your_score) + " " + String.valueOf(playerScore));
        playerScoreAltLabel.setText(getString(R.string.lawan_score) + " " + String.valueOf(playerScore));
        rivalScoreLabel.setText(getString(R.string.lawan_score)+" " + String.valueOf(rivalScore));
        rivalScoreAltLabel.setText(getString(R.string.your_score)+" " + String.valueOf(rivalScore));

    }
    public void goHome(View view) {

        // The timer is cancelled along with the clip so no onFinish fires into the closing screen.
        stopMusic();
        countdownTimer.cancel();
        finish();
    }

    public void goReload(View view) {
        // A new round reuses the loaded songs, reshuffles the order and starts again at question 0
        // with both scores at zero; nextSoal has already cancelled the previous timer.
        finished = false;
        questionIndex = 0;
        playerScore = 0;
        rivalScore = 0;
        resultLayout.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        rivalProgressBar.setVisibility(View.VISIBLE);
        shuffleSongs();
        tampilSoal();
        showScore();
    }

    @Override
    public void onBackPressed() {

        stopMusic();
        countdownTimer.cancel();
        super.onBackPressed();
    }

    // A running question pauses its clip and countdown with the screen and goes on on return.
    @Override
    public void onPause() {
        if (!finished) {
            questionPaused = true;
            countdownTimer.cancel();
            // Recording whether the clip was playing keeps onResume from restarting a clip that
            // had already stopped.
            musicPaused = songPlayer.isPlaying();
            if (musicPaused) {
                songPlayer.pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (questionPaused) {
            questionPaused = false;
            if (musicPaused) {
                songPlayer.start();
            }
            // startCountdown is called rather than restartCountdown so tickCount is kept; a pause
            // after 40 ticks resumes with 10000 - 4000 = 6000 ms.
            startCountdown();
        }
    }

    @Override
    public void onDestroy() {
        // All three players are released here because each one holds native media resources.
        songPlayer.release();
        correctSound.release();
        wrongSound.release();
        super.onDestroy();
    }
}
