// Stands in for the vendor's offer wall screen: shows which user's offer wall of which placement was opened.
package com.fyber.ads;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OfferWallActivity extends Activity {

    public static final String EXTRA_APP_ID = "app_id";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_PLACEMENT_ID = "placement_id";
    public static final String EXTRA_CLOSE_ON_REDIRECT = "close_on_redirect";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Offer wall " + getIntent().getStringExtra(EXTRA_PLACEMENT_ID) + " for " + getIntent().getStringExtra(EXTRA_USER_ID));
        setContentView(text);
    }
}
