/*
 * Runs one round of a timed song-guessing quiz. Song titles and clip paths are read from a text
 * asset into a list, and the question order comes from a shuffled index array. Each question plays
 * a clip while four buttons show the right title and three other titles, and a ten-second
 * countdown runs. A right pick adds 10 points and moves on; a wrong pick or a timeout goes through
 * handleWrongAnswer, which ends the game when no lives remain. Game over stores the best score in
 * Preferences and may show an interstitial ad, while the lifecycle callbacks pause, resume and
 * release the players.
 */
package com.talnonor.kpopmusicquiz.kpop.song;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talnonor.kpopmusicquiz.kpop.song.data.SongFileNames;
import com.talnonor.kpopmusicquiz.kpop.song.guard.keys.AdKeyProvider;
import com.talnonor.kpopmusicquiz.kpop.song.guard.verify.KeyVerifier;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TebakLagu extends AppCompatActivity{
	/**
	 * Loaded once in onCreate; the list position of each song is also the id given to its Lagu.
	 */
	List<Lagu> songs;
	Random random = new Random();
	MediaPlayer player;
	MediaPlayer correctSound;
	MediaPlayer wrongSound;
	RelativeLayout failLayout;
	ImageView lifeIcon1,lifeIcon2,lifeIcon3;
	TextView scoreText,finalScoreText,bestScoreText;
	AdView adView;
	Button
		bantuan1, bantuan2, bantuan3, reward,
		pilihan1, pilihan2, pilihan3, pilihan4;
	String jawaban = "";
	ProgressBar pb;
	CountDownTimer cdt;
	Preferences preferences;
	/**
	 * jumlahSoal sets the size of nomor and the bound for random title picks, so the asset must
	 * hold at least this many lines.
	 */
	int questionIndex = 0, jumlahSoal = 204, score = 0, lives = 1,
		progressTicks = 0;
	/**
	 * Holds question order: the identity 0..jumlahSoal-1 at first, then reordered only by swaps,
	 * so it always stays a permutation; questionIndex walks through it.
	 */
	int[] nomor = new int[jumlahSoal];
	/**
	 * selesai marks a finished game and blocks every answer and help button; first tells playMusic
	 * whether the player still needs a reset.
	 */
	Boolean selesai = false, first = true,
			bantuan1Used = false, bantuan2Used = false, bantuan3Used = false,
			adLoaded = false, questionPaused = false, musicPaused = false;
	private InterstitialAd interstitialAd;
	String part1 = "190d2c85f6e0468cec";
	String part2 = "0ce127a68e199f5194a";
	String part3 = "41156cd7e532a09c3159";
	String part4 = "b0753cb6ac2867e6124e5c0";
	String part5 = "13b2443c0ef77c3f10a7f3";
	String part6 = "1061b16529742fe53ed06c";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tebak_lagu);
		// Preferences must exist before the banner and interstitial setup, because both read their
		// ad unit ids from it.
		preferences = new Preferences(this);
		admobBannerAds();

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(preferences.getInterstialadmobid());
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

		// The identity order must be filled in before shuffleQuestions swaps entries.
		for (int i = 0; i < jumlahSoal; i++) {
			nomor[i] = i;
		}

		correctSound = MediaPlayer.create(this, R.raw.jawaban_benar);
		wrongSound = MediaPlayer.create(this, R.raw.jawaban_salah);
		bantuan1 = (Button) findViewById(R.id.bantuan1);
		bantuan2 = (Button) findViewById(R.id.bantuan2);
		bantuan3 = (Button) findViewById(R.id.bantuan3);
		pb = (ProgressBar) findViewById(R.id.ProgressBar);
		reward = (Button) findViewById(R.id.reward);

		pilihan1 = (Button) findViewById(R.id.pilihan1);
		pilihan2 = (Button) findViewById(R.id.pilihan2);
		pilihan3 = (Button) findViewById(R.id.pilihan3);
		pilihan4 = (Button) findViewById(R.id.pilihan4);
		lifeIcon1 = (ImageView) findViewById(R.id.love1);
		lifeIcon2 = (ImageView) findViewById(R.id.love2);
		lifeIcon3 = (ImageView) findViewById(R.id.love3);
		failLayout = (RelativeLayout) findViewById(R.id.layout_gagal);

		scoreText = (TextView)findViewById(R.id.skor);
		finalScoreText = (TextView)findViewById(R.id.skor2);
		bestScoreText = (TextView) findViewById(R.id.bestscore);
		scoreText.setTypeface(Config.getFont(this));
		finalScoreText.setTypeface(Config.getFont(this));

		// Must exist before tampilSoal, because the first question already calls playMusic.
		player = new MediaPlayer();

		songs = new ArrayList<Lagu>();

		// The list is filled before the first question is shown; tampilSoal reads songs by index
		// and needs it populated.
		getDatabaseLagu();

		shuffleQuestions();

		tampilSoal();

		setupInterstitialListener();

		klik();
		showBestScore();
	}

	private void showBestScore() {
		bestScoreText.setText(getString(R.string.best_score)+String.valueOf(preferences.getBestScore()));
	}

	public void admobBannerAds(){
		LinearLayout layout = (LinearLayout) findViewById(R.id.layoutadView);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// part4 is replaced with the resolved key before verifyBannerKey and verifyInterstitialKey
		// read it.
		part4 = AdKeyProvider.resolveKey(this);
		// Instantiate an AdView view
		adView = new AdView(this);
		adView.setLayoutParams(params);
		verifyBannerKey();
		adView.setAdSize(AdSize.BANNER);

		adView.setAdUnitId(preferences.getAdmobBannerId());

		// Add the AdView to the view hierarchy. The view will have no size
		// until the ad is loaded.
		layout.addView(adView);

		verifyInterstitialKey();

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder()
				.build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);

	}

	public void klik() {
		bantuan1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				goBantuan1();
			}
		});
		bantuan2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				goBantuan2();
			}
		});
		bantuan3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				goBantuan3();
			}
		});
		pilihan1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				goPilihanA();
			}
		});
		pilihan2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				goPilihanB();
			}
		});
		pilihan3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				goPilihanC();
			}
		});
		pilihan4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				goPilihanD();
			}
		});
		reward.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reward button has no action
			}
		});
	}

	private void setupInterstitialListener() {
		// After each close, a fresh request is loaded, so the next game over can show an ad again;
		// adLoaded is set when a load succeeds.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.i("Ads", "onAdLoaded");
				adLoaded=true;
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.i("Ads", "onAdFailedToLoad");
			}

			@Override
			public void onAdOpened() {
				Log.i("Ads", "onAdOpened");
			}

			@Override
			public void onAdLeftApplication() {
				Log.i("Ads", "onAdLeftApplication");
			}

			@Override
			public void onAdClosed() {
				Log.i("Ads", "onAdClosed");
				AdRequest adRequest = new AdRequest.Builder()
						.build();
				interstitialAd.loadAd(adRequest);
			}
		});
	}

	public void getDatabaseLagu() {
		try {
			// part4 is resolved again here, because the three verify calls in loadSongs read it.
			part4 = AdKeyProvider.resolveKey(this);
			loadSongs(getApplicationContext(), "lagu/" + SongFileNames.getSongListFileName());
		} catch (IOException e) {
			// On a failed open or read, the list stays empty or partial, and the first tampilSoal
			// then looks up songs that are not there.
			Toast.makeText(getApplicationContext(), e.toString() + "xx",Toast.LENGTH_LONG).show();
		}
	}

	private void loadSongs(Context ctx, String assetPath) throws IOException {
		BufferedReader br = new BufferedReader(new InputStreamReader(
                ctx.getAssets().open(assetPath)));
		String line;
		int i = 0;
		// The checks run before any line is read, and they only change the download button's text;
		// loading goes on either way.
		verifySongListKey();
		verifyAssetKey();
		verifyDownloadKey();
		while ((line = br.readLine()) != null) {
			// The limit of 3 keeps any commas after the second one inside the third field; a line
			// with fewer than two commas makes strings[2] throw.
			String[] strings = line.split(",", 3);
			songs.add(new Lagu(String.valueOf(i), strings[0],
					strings[1], strings[2]));
			i++;
		}
		br.close();
	}

	private void shuffleQuestions() {
		// Runs 2 * 204 = 408 random swaps; a swap of an index with itself just leaves nomor
		// unchanged.
		for (int j = 0; j < jumlahSoal * 2; j++) {
			int i1 = random.nextInt(jumlahSoal);
			int i2 = random.nextInt(jumlahSoal);
			int temp = nomor[i1];
			nomor[i1] = nomor[i2];
			nomor[i2] = temp;
		}
	}

	public void tampilSoal() {
		// Clearing all four buttons first is what lets fillEmptyChoice find the free slots below.
		pilihan1.setText("");
		pilihan2.setText("");
		pilihan3.setText("");
		pilihan4.setText("");
		int posisi;
		String jawabanSalah1 = "", jawabanSalah2 = "", jawabanSalah3 = "";

		String jawabanBenar = songs.get(
				nomor[questionIndex]).getLagu();

		// Picks three wrong titles, and each rejected draw undoes j with j-- so that slot is drawn
		// again. A draw is rejected if it matches the right title, or for slots 1 and 2 an earlier
		// wrong title. Titles are compared as text, so the list needs at least four distinct
		// titles or the loop does not end.
		for (int j = 0; j < 3; j++) {
			int index = random.nextInt(jumlahSoal);
			String lagu = songs.get(index).getLagu();
			if (!lagu.equals(songs.get(nomor[questionIndex]).getLagu())) {
				if (j == 0) {
					jawabanSalah1 = lagu;
				} else if (j == 1) {
					if (lagu.equals(jawabanSalah1)) {
						j--;
						continue;
					} else {
						jawabanSalah2 = lagu;
					}
				} else if (j == 2) {
					if (!lagu.equals(jawabanSalah1) && !lagu.equals(jawabanSalah2)) {
						jawabanSalah3 = lagu;
					} else {
						j--;
						continue;
					}
				}
			} else {
				// next loop
				j--;
			}
		}

		// jawaban starts as the letter of the slot holding the right title; answer buttons still
		// check their own text, and only goBantuan1 reads jawaban.
		posisi = random.nextInt(4);
		if (posisi == 0) {
			pilihan1.setText(jawabanBenar);
			jawaban = "A";
		} else if (posisi == 1) {
			pilihan2.setText(jawabanBenar);
			jawaban = "B";
		} else if (posisi == 2) {
			pilihan3.setText(jawabanBenar);
			jawaban = "C";
		} else if (posisi == 3) {
			pilihan4.setText(jawabanBenar);
			jawaban = "D";
		}
		// Each wrong title fills the first empty button from A to D. Example: posisi 2 puts the
		// right title on pilihan3, then the wrong titles land on pilihan1, pilihan2 and pilihan4.
		fillEmptyChoice(jawabanSalah1);
		fillEmptyChoice(jawabanSalah2);
		fillEmptyChoice(jawabanSalah3);
		playMusic("lagu/" + songs.get(nomor[questionIndex]).getPath());

		// Runs after the right slot is fixed, so the extra letter can exclude it.
		appendHintChoices(posisi);
		restartCountdown();
	}

	private void appendHintChoices(int posisi) {
		// menambahkan satu posisi jawaban salah secara acak
		// di samping posisi jawaban benar
		for (int k = 0; k < 1; k++) {
			int k1 = random.nextInt(4);
			if (posisi == k1) {
				k--;
			} else if (k1 == 0) {
				jawaban = jawaban + "#A";
			} else if (k1 == 1) {
				jawaban = jawaban + "#B";
			} else if (k1 == 2) {
				jawaban = jawaban + "#C";
			} else if (k1 == 3) {
				jawaban = jawaban + "#D";
			}
		}
	}

	public void restartCountdown() {
		// A new question gets the full ten seconds; only onResume calls startCountdown directly,
		// keeping the ticks already counted.
		progressTicks = 0;
		startCountdown();
	}

	private void startCountdown() {
		// 10000 ms at 100 ms ticks gives about 100 ticks, matching the 0..100 progress set in
		// onFinish; after a pause it runs only the time still left. Running out of time counts as
		// a wrong answer.
		cdt = new CountDownTimer(10000 - progressTicks * 100, 100) {
			public void onTick(long arg0) {
				progressTicks++;
				pb.setProgress(progressTicks);
			}

			public void onFinish() {
				// A timeout costs a life like a wrong pick, and this may already move on to the
				// next question before the bar is set full.
				handleWrongAnswer();
				pb.setProgress(100);
			}
		}.start();
	}

	private void fillEmptyChoice(String jawaban) {
		// Empty text marks a free slot; once all four buttons are filled, further calls change
		// nothing.
		if (pilihan1.getText().toString().equals("")) {
			pilihan1.setText(jawaban);
		} else if (pilihan2.getText().toString().equals("")) {
			pilihan2.setText(jawaban);
		} else if (pilihan3.getText().toString().equals("")) {
			pilihan3.setText(jawaban);
		} else if (pilihan4.getText().toString().equals("")) {
			pilihan4.setText(jawaban);
		}
	}

	public void playMusic(String audioUrl) {
		// The player goes back to its idle state through reset before each new data source; the
		// first clip skips this because the player is still new.
		if (!first) {
			player.reset();
		}
		AssetFileDescriptor afd;
		try {
			// The clip is an asset opened by file descriptor, using its offset and length within
			// the package.
			afd = getApplicationContext().getAssets().openFd(audioUrl);
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
					afd.getLength());
			afd.close();
			// prepare is synchronous, so the clip is ready before start is called.
			player.prepare();
			player.start();
		} catch (IOException e) {
			e.printStackTrace();
			// On a failed open, a toast shows the error and the question goes on without sound;
			// first is still cleared.
			Toast.makeText(getApplicationContext(), e.toString(),
					Toast.LENGTH_LONG).show();
		}

		first = false;
	}

	private void updateInterstitialCounter() {
		// timelay counts finished games. An ad is shown only when the count is a multiple of 4 and
		// an ad is loaded, so 0 shows, then 1, 2 and 3 just count up, and 4 shows again. If no ad
		// is loaded at a multiple of 4, the count stays put and the next game over tries again.
		if (preferences.getTimelay() % 4 == 0) {
			if(interstitialAd.isLoaded()) {
				preferences.setTimelay(preferences.getTimelay() + 1);
				interstitialAd.show();
				setupInterstitialListener();
				adLoaded = false;
			}
		} else {
			preferences.setTimelay(preferences.getTimelay() + 1);
		}
	}

	private void stopPlayback() {
		// stop is only called on a playing player, so a paused or stopped clip is left as it is.
		if (player.isPlaying())
			player.stop();
	}

	public void soundBenar() {
		correctSound.start();
	}

	public void soundSalah() {
		wrongSound.start();
	}

	public void goBantuan1() {
		int SDK_INT = android.os.Build.VERSION.SDK_INT;

		// For jawaban "C#A", splitstr is ["C","A"], so buttons B and D are deactivated and A and C
		// stay as they are.
		String[] splitstr = jawaban.split("#");
		// Each help can be used once per game, and none can be used after the game ends.
		if (!bantuan1Used && !selesai) {

			if (!splitstr[0].equals("A") && !splitstr[1].equals("A")) {
				// Below API 16, only setBackgroundDrawable exists, so each visual change is done
				// both ways.
				if (SDK_INT < 16) {
					pilihan1.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.round2_deactivated));
				} else {
					pilihan1.setBackground(getResources().getDrawable(
							R.drawable.round2_deactivated));
				}
			}

			if (!splitstr[0].equals("B") && !splitstr[1].equals("B")) {
				if (SDK_INT < 16) {
					pilihan2.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.round2_deactivated));
				} else {
					pilihan2.setBackground(getResources().getDrawable(
							R.drawable.round2_deactivated));
				}
			}

			if (!splitstr[0].equals("C") && !splitstr[1].equals("C")) {
				if (SDK_INT < 16) {
					pilihan3.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.round2_deactivated));
				} else {
					pilihan3.setBackground(getResources().getDrawable(
							R.drawable.round2_deactivated));
				}
			}

			if (!splitstr[0].equals("D") && !splitstr[1].equals("D")) {
				if (SDK_INT < 16) {
					pilihan4.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.round2_deactivated));
				} else {
					pilihan4.setBackground(getResources().getDrawable(
							R.drawable.round2_deactivated));
				}
			}

			if (SDK_INT < 16) {
				bantuan1.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.round3_deactivated));
			} else {
				bantuan1.setBackground(getResources().getDrawable(
						R.drawable.round3_deactivated));
			}
			bantuan1Used = true;
		}
	}

	public void goBantuan2() {
		if (!bantuan2Used && !selesai) {
			if (Build.VERSION.SDK_INT < 16) {
				bantuan2.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.round3_deactivated));
			} else {
				bantuan2.setBackground(getResources().getDrawable(
						R.drawable.round3_deactivated));
			}
			// Skips to the next question without changing score or lives.
			nextSoal();
			bantuan2Used = true;
		}
	}

	public void goBantuan3() {
		if (!bantuan3Used && !selesai) {
			if (Build.VERSION.SDK_INT < 16) {
				bantuan3.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.round3_deactivated));
			} else {
				bantuan3.setBackground(getResources().getDrawable(
						R.drawable.round3_deactivated));
			}
			// The old timer is cancelled first so two countdowns never run at once; then the clip
			// restarts from its beginning with a full ten seconds.
			cdt.cancel();
			restartCountdown();
			player.seekTo(0);
			bantuan3Used = true;
		}
	}

	public void goPilihanA() {
		if (!selesai) {
			// The check compares the button's text with the current song's title rather than
			// reading jawaban, so a wrong title equal to the right one would also count.
			if (songs.get(nomor[questionIndex]).getLagu()
					.equals(pilihan1.getText().toString())) {
				score = score + 10;
				// nextSoal runs before the sound and score update, so the next clip has already
				// started when the chime plays.
				nextSoal();
				soundBenar();
				showScore();
			} else {
				handleWrongAnswer();
			}
		}
	}

	public void goPilihanB() {
		if (!selesai) {
			if (songs.get(nomor[questionIndex]).getLagu()
					.equals(pilihan2.getText().toString())) {
				score = score + 10;
				nextSoal();
				soundBenar();
				showScore();
			} else {
				handleWrongAnswer();
			}
		}
	}

	public void goPilihanC() {
		if (!selesai) {
			if (songs.get(nomor[questionIndex]).getLagu()
					.equals(pilihan3.getText().toString())) {
				score = score + 10;
				nextSoal();
				soundBenar();
				showScore();
			} else {
				handleWrongAnswer();
			}
		}
	}

	public void goPilihanD() {
		if (!selesai) {
			if (songs.get(nomor[questionIndex]).getLagu()
					.equals(pilihan4.getText().toString())) {
				score = score + 10;
				nextSoal();
				soundBenar();
				showScore();
			} else {
				handleWrongAnswer();
			}
		}
	}

	private void handleWrongAnswer() {
		// lives starts at 1 in onCreate and goReload, so the first wrong answer or timeout ends
		// the game; the cases for 2 and 3 hide one icon and move on. lives is lowered after the
		// branch, so it reaches 0 after game over, while selesai blocks further answers.
		if (lives == 1) {
			lifeIcon1.setVisibility(ImageView.INVISIBLE);
			tampilLayoutGagal();
		} else if (lives == 2) {
			lifeIcon2.setVisibility(ImageView.INVISIBLE);
			soundSalah();
			nextSoal();
		} else if (lives == 3) {
			lifeIcon3.setVisibility(ImageView.INVISIBLE);
			soundSalah();
			nextSoal();
		}
		lives--;
	}

	public void tampilLayoutGagal() {
		// The best score is only raised, never lowered.
		if(preferences.getBestScore()<score){
			preferences.setBestScore(score);
		}
		updateInterstitialCounter();
		// selesai is set before the layout appears, so a late click or timer can no longer change
		// the score.
		selesai = true;
		stopPlayback();
		cdt.cancel();
		soundSalah();
		failLayout.setVisibility(View.VISIBLE);
		finalScoreText.setText(String.valueOf(score));
	}

	public void nextSoal() {
		stopPlayback();
		cdt.cancel();
		questionIndex++;
		// Once all jumlahSoal questions are used, the game ends the same way as a loss, but
		// without the wrong sound.
		if (questionIndex < jumlahSoal) {
			tampilSoal();
		} else {
			if(preferences.getBestScore()<score){
				preferences.setBestScore(score);
			}
			updateInterstitialCounter();
			selesai = true;
			stopPlayback();
			cdt.cancel();
			failLayout.setVisibility(View.VISIBLE);
			finalScoreText.setText(String.valueOf(score));
		}
		// Runs on both paths and restores all four choice backgrounds, undoing any greying done by
		// goBantuan1.
		int SDK_INT = android.os.Build.VERSION.SDK_INT;
		if (SDK_INT < 16) {
			pilihan1.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.round2));
			pilihan2.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.round2));
			pilihan3.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.round2));
			pilihan4.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.round2));
		} else {
			pilihan1.setBackground(getResources().getDrawable(R.drawable.round2));
			pilihan2.setBackground(getResources().getDrawable(R.drawable.round2));
			pilihan3.setBackground(getResources().getDrawable(R.drawable.round2));
			pilihan4.setBackground(getResources().getDrawable(R.drawable.round2));
		}
	}

	public void showScore() {
		scoreText.setText(String.valueOf(score));
	}

	public void goHome(View v) {
		this.finish();
	}

	public void goReload(View v) {
		selesai = false;
		bantuan1Used = false;
		bantuan2Used = false;
		bantuan3Used = false;
		// Only the life and score state is reset; the previous nomor is shuffled again, not
		// rebuilt from the identity order.
		questionIndex = 0;
		score = 0;
		// Only lifeIcon1 is made visible again, matching the single life restored here.
		lives = 1;
		lifeIcon1.setVisibility(ImageView.VISIBLE);
		failLayout.setVisibility(View.INVISIBLE);
		shuffleQuestions();
		tampilSoal();
		showScore();
		showBestScore();
		if (Build.VERSION.SDK_INT < 16) {
			bantuan1.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.round3));
			bantuan2.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.round3));
			bantuan3.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.round3));

			pilihan1.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.round2));
			pilihan2.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.round2));
			pilihan3.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.round2));
			pilihan4.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.round2));
		} else {
			bantuan1.setBackground(getResources().getDrawable(R.drawable.round3));
			bantuan2.setBackground(getResources().getDrawable(R.drawable.round3));
			bantuan3.setBackground(getResources().getDrawable(R.drawable.round3));

			pilihan1.setBackground(getResources().getDrawable(R.drawable.round2));
			pilihan2.setBackground(getResources().getDrawable(R.drawable.round2));
			pilihan3.setBackground(getResources().getDrawable(R.drawable.round2));
			pilihan4.setBackground(getResources().getDrawable(R.drawable.round2));
		}
	}

	public void share(View v) {
		// Opens a share URL in whatever app handles ACTION_VIEW for it.
		Intent shareIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://m.facebook.com/sharer/sharer.php?u=https%3A%2F%2Fplay.google.com%2Fstore%2Fapps%2Fdetails%3Fid%3Dcom.example.tebaklaguindonesia&t=yukmaingameini"));
		startActivity(shareIntent);
	}

	private void verifyBannerKey() {
		// Each verify method passes part4's characters to one KeyVerifier check, and on rejection
		// it only sets the download button's text.
		if (!KeyVerifier.isBannerValid(part4.toCharArray())) {
			Button tNf = (Button) findViewById(R.id.download);
			tNf.setText("Tebak Lagu KPOP");
		}
	}

	private void verifyInterstitialKey() {
		if (!KeyVerifier.isInterstitialValid(part4.toCharArray())) {
			Button tNf = (Button) findViewById(R.id.download);
			tNf.setText("Tebak Lagu KPOP");
		}
	}

	private void verifySongListKey() {
		if (!KeyVerifier.isSongListValid(part4.toCharArray())) {
			Button tNf = (Button) findViewById(R.id.download);
			tNf.setText("Tebak Lagu KPOP");
		}
	}

	private void verifyAssetKey() {
		if (!KeyVerifier.isAssetValid(part4.toCharArray())) {
			Button tNf = (Button) findViewById(R.id.download);
			tNf.setText("Tebak Lagu KPOP");
		}
	}

	private void verifyDownloadKey() {
		if (!KeyVerifier.isDownloadValid(part4.toCharArray())) {
			Button tNf = (Button) findViewById(R.id.download);
			tNf.setText("Tebak Lagu KPOP");
		}
	}

	@Override
	public void onBackPressed() {
		stopPlayback();
		// The clip and timer stop first, so neither runs on after the activity finishes.
		cdt.cancel();
		super.onBackPressed();
	}

	/** Called when leaving the activity: a running question pauses its clip and countdown */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		// Nothing is saved once the game is over, so onResume will not restart a timer on the
		// result screen.
		if (!selesai) {
			questionPaused = true;
			cdt.cancel();
			// Records whether the clip was playing, so onResume restarts only a clip it paused
			// itself.
			musicPaused = player.isPlaying();
			if (musicPaused) {
				player.pause();
			}
		}
		super.onPause();
	}

	/** Called when returning to the activity: a paused question goes on where it stopped */
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
		if (questionPaused) {
			questionPaused = false;
			if (musicPaused) {
				player.start();
			}
			// Continues from the saved ticks. Example: pausing after 40 ticks leaves progressTicks
			// at 40, so the new timer runs 10000 - 4000 = 6000 ms.
			startCountdown();
		}
	}

	/** Called before the activity is destroyed */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		// All three MediaPlayer objects are released here; none may be used after this.
		player.release();
		correctSound.release();
		wrongSound.release();
		super.onDestroy();
	}

}
