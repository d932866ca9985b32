// Stand-in for the Unity game engine's player activity: it takes the match's extras and finishes.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("UnityPlayerActivity", "match " + getIntent().getStringExtra("contestid")
                + " for " + getIntent().getStringExtra("userid"));
        // Finishes at once, unlike the real activity, which runs the Unity player.
        finish();
    }
}
