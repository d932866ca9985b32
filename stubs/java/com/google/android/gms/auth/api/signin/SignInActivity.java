// Stands in for Google Sign-In's account picker: lists the device's Google accounts and answers with the one picked.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class SignInActivity extends Activity {
    static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    static final String EXTRA_ID_TOKEN = "idToken";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        String[] names = new String[accounts.length];
        for (int i = 0; i < accounts.length; i++) {
            names[i] = accounts[i].name;
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            String email = names[position];
            setResult(RESULT_OK, answer(getIntent(), email, email, email.split("@")[0], ""));
            finish();
        });
        setContentView(list);
    }

    /**
     * The result of signing in with an account: the id token (only when the options requested one)
     * is base64url, without padding, of the JSON {"sub","email","name","picture"}.
     */
    public static Intent answer(Intent signInIntent, String sub, String email, String name, String picture) {
        Intent result = new Intent();
        if (signInIntent.getStringExtra(EXTRA_SERVER_CLIENT_ID) == null) {
            return result.putExtra(EXTRA_ID_TOKEN, (String) null);
        }
        try {
            // A Google id token is a signed JWT of header, payload and signature, but here the
            // token is only the base64url payload, with no header or signature.
            String json = new JSONObject().put("sub", sub).put("email", email).put("name", name).put("picture", picture).toString();
            return result.putExtra(EXTRA_ID_TOKEN, Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
