// Stand-in for the wall and survey screens of the offer-wall SDK stand-ins (BitLabs, TheoremReach, CPX Research, InBrain, Pollfish, ayeT, AdGate, Youmi).
package ai.bitlabs.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class OfferWallActivity extends Activity {
    public static final String EXTRA_SDK = "sdk";
    public static final String EXTRA_USER = "user";
    private static Runnable onClose;

    public static void open(Context context, String sdk, String userId, Runnable closed) {
        onClose = closed;
        Intent intent = new Intent(context, OfferWallActivity.class)
                .putExtra(EXTRA_SDK, sdk).putExtra(EXTRA_USER, userId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(EXTRA_SDK));
        setContentView(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Runnable closed = onClose;
        onClose = null;
        if (closed != null) closed.run();
    }
}
