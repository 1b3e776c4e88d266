/*
 * Shows the stored best score and the top five online scores, first uploading the local best when
 * it is higher than the last uploaded one. onCreate chooses the path from Preferences: without a
 * session it only fetches, with a session it uploads first when needed, and a successful upload
 * then fetches. dataState records whether an upload is still owed, so the reload button, shown
 * after a failure, repeats the step that failed. Both requests go through the screen's Volley
 * queue and close the shared progress dialog in their callbacks.
 */
package com.talnonor.kpopmusicquiz.kpop.song;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Leaderboard extends AppCompatActivity {
    // state
    private int dataState = 0;
    /**
     * dataState starts equal to pendingState (0) and becomes initialState (1) once no upload is
     * owed, either because none was needed or because one succeeded.
     */
    private int pendingState = 0;
    private int initialState = 1;

    // deklarasi
    ProgressDialog progressDialog;
    Button reloadButton;
    Preferences preferences;

    TextView bestScoreView;

    ListView scoreList;

    // Admob
    private AdView adView;

    // One queue serves every fetch and upload of this screen; it stops with the screen.
    private RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.leaderboard);

        progressDialog = new ProgressDialog(this);
        preferences = new Preferences(this);
        requestQueue = Volley.newRequestQueue(this);
        reloadButton = (Button) findViewById(R.id.reload);

        bestScoreView = (TextView) findViewById(R.id.bestscore);
        bestScoreView.setText(" " + String.valueOf(preferences.getBestScore()));
        bestScoreView.setTypeface(Config.getFont(this));
        ((TextView) findViewById(R.id.text)).setTypeface(Config.getFont(this));
        ((TextView) findViewById(R.id.text2)).setTypeface(Config.getFont(this));
        admobBannerAds();

        scoreList = (ListView) findViewById(R.id.list);

        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);

        // Without a session no upload is tried; a stored best of 120 then stays local and only the
        // list is fetched.
        if (preferences.getSession() == false) {
            dataState = initialState;
            getData();
        } else {
            // Uploads only when the stored best exceeds the last value sent, for example a best of
            // 150 after 120 was uploaded.
            if (preferences.getUploadBestScore() < preferences.getBestScore()) {
                uploadScore();
            } else {
                getData();
                dataState = initialState;
            }
        }
    }

    // Admob Banner Ads
    public void admobBannerAds() {
        LinearLayout layoutadView = (LinearLayout) findViewById(R.id.layoutadView);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        adView = new AdView(this);
        adView.setLayoutParams(params);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(preferences.getAdmobBannerId());
        layoutadView.addView(adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    // Get data
    public void getData() {
        //progress dialog
        progressDialog.show();
        final String[] usernames = new String[5];
        final String[] scores = new String[5];

        // The URL is the remote url_api value, then the tebaklagukpop/ segment added by Config,
        // then the script name.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Config.getURL(this, preferences.getUrlApi()) + "get_scores.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                // cancel dialog
                progressDialog.cancel();

                Log.i("dataa", response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // At most five rows are filled: a reply of eight entries fills five, and a
                    // reply of two fills two.
                    int count = Math.min(jsonArray.length(), usernames.length);
                    for (int i = 0; i < count; i++) {
                        usernames[i] = jsonArray.getJSONObject(i).getString("username");
                        scores[i] = jsonArray.getJSONObject(i).getString("score");
                    }

                    // The adapter gets one row per server entry, so no empty ranks are listed.
                    CustomAdapter customAdapter = new CustomAdapter(getApplicationContext(), Arrays.copyOf(usernames, count), scores);
                    scoreList.setAdapter(customAdapter);

                } catch (JSONException e) {
                    // A reply that is not a JSON array of objects with username and score offers
                    // reload; dataState is initialState on every path that reaches getData, so
                    // reload refetches.
                    reloadButton.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure or timeout closes the dialog, shows the no_internet toast and
                // offers reload.
                progressDialog.cancel();
                Toast.makeText(getApplicationContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                reloadButton.setVisibility(View.VISIBLE);
                Log.e("error", String.valueOf(error.getStackTrace()));
                error.printStackTrace();

            }
        }) {

        };

        int socketTimeout = 45000; // 45 seconds
        // One attempt of up to 45 s with maxRetries 0, so a failure reaches the error listener
        // without any retry.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        //queue the request
        requestQueue.add(stringRequest);

    }

    // Update Score
    private void uploadScore() {
        // show dialog
        progressDialog.show();

        // POSTs the username, password and best score as form fields from getParams. On success
        // the dialog stays up, because getData shows it again and closes it when its own reply
        // arrives.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Config.getURL(this, preferences.getUrlApi()) + "post_score.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only the status "berhasil" records the upload; any other status, or an
                    // answer that is not this JSON, closes the dialog and offers the reload button.
                    if (jsonObject.getString("status").equals("berhasil")) {
                        // Recording the sent score before fetching stops the next visit from
                        // uploading the same best again.
                        preferences.setUploadBestScore(preferences.getBestScore());
                        dataState = initialState;
                        getData();
                    } else {
                        progressDialog.dismiss();
                        reloadButton.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    reloadButton.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Leaderboard.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                reloadButton.setVisibility(View.VISIBLE);
                Log.e("error", String.valueOf(error.getStackTrace()));
                error.printStackTrace();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("username", preferences.getUsername());
                params.put("password", preferences.getPassword());
                params.put("score", String.valueOf(preferences.getBestScore()));
                return params;
            }
        };

        int socketTimeout = 60000; // 60 seconds
        // The upload allows up to 60 s and makes no retries.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        //queue the request
        requestQueue.add(stringRequest);

    }

    public void reload(View view) {
        reloadButton.setVisibility(View.INVISIBLE);
        // Reload repeats the upload while one is still owed; otherwise it only fetches the list
        // again.
        if (dataState == pendingState) {
            uploadScore();
        } else {
            getData();
        }
    }

    // On pause
    @Override
    public void onPause() {
        // The banner follows the screen's lifecycle: it is paused here, resumed in onResume and
        // destroyed in onDestroy.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    // Resume
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    // Destroy
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        requestQueue.stop();
        super.onDestroy();
    }


}
