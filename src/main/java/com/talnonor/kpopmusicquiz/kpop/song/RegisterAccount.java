/*
 * Lets a player create an account or log in: submit reads the two fields and posts them with
 * Volley to the configured server URL plus endpoint(), which LoginAccount overrides. A JSON answer
 * whose status is "berhasil" stores the session and credentials, returns to Settings and closes
 * the form. Any other answer shows account_failed, and a network or HTTP error shows no_internet.
 * onCreate must run before submit, since it builds the preferences, the views and the request
 * queue that onDestroy stops.
 */
package com.talnonor.kpopmusicquiz.kpop.song;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Account form: posts username and password to the game server's register.php. On "berhasil" the
 * session and credentials are stored, so Leaderboard can upload, and Settings comes back showing
 * the logged-in layout.
 */
public class RegisterAccount extends AppCompatActivity {

    Preferences preferences;
    EditText usernameInput, passwordInput;
    // One queue serves every submit of this form; it stops with the screen.
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_form);
        preferences = new Preferences(this);
        requestQueue = Volley.newRequestQueue(this);
        usernameInput = (EditText) findViewById(R.id.username);
        passwordInput = (EditText) findViewById(R.id.password);
    }

    /** The server script this form posts to. */
    protected String endpoint() {
        return "register.php";
    }

    public void submit(View view) {
        // Read once per click and captured as finals, so the values posted and the ones stored on
        // success are the same even if the fields change while the request is pending.
        final String username = usernameInput.getText().toString();
        final String password = passwordInput.getText().toString();
        StringRequest request = new StringRequest(Request.Method.POST,
                Config.getURL(this, preferences.getUrlApi()) + endpoint(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A body that is not JSON or lacks "status" throws JSONException and
                            // ends at the failure toast, as an HTML error page would.
                            if (new JSONObject(response).getString("status").equals("berhasil")) {
                                // Stored before Settings starts, so the new Settings screen finds
                                // a live session when it builds its layout.
                                preferences.setSession(true);
                                preferences.setUsername(username);
                                preferences.setPassword(password);
                                startActivity(new Intent(RegisterAccount.this, Settings.class)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                finish();
                                // Skips the failure toast below.
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(RegisterAccount.this, getString(R.string.account_failed), Toast.LENGTH_LONG).show();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley calls this both when the server can't be reached and when it
                        // answers with an error status, and both cases show the same message.
                        Toast.makeText(RegisterAccount.this, getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("username", username);
                params.put("password", password);
                return params;
            }
        };
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        // Stopped before the screen goes, so the queue's threads don't outlive it.
        requestQueue.stop();
        super.onDestroy();
    }
}
