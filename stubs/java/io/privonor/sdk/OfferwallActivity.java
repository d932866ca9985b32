// Stands in for the Privonor offer wall's screen: shows which wall opened and for which user.
package io.privonor.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OfferwallActivity extends Activity {
    static final String EXTRA_SDK_HASH = "sdkHash";
    static final String EXTRA_USER_ID = "userId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Privonor offer wall\nuser " + getIntent().getStringExtra(EXTRA_USER_ID));
        setContentView(text);
    }
}
