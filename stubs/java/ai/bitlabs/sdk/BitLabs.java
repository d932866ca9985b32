// Stand-in for the BitLabs survey SDK (a Kotlin object).
package ai.bitlabs.sdk;

import android.content.Context;

public class BitLabs {
    public static final BitLabs INSTANCE = new BitLabs();
    private String userId;

    public interface Listener<T> {
        void onResponse(T response);
    }

    public void init(Context context, String token, String uid) {
        userId = uid;
    }

    public void checkSurveys(Listener<Boolean> onResponse, Listener<Exception> onFailure) {
        onResponse.onResponse(userId != null);
    }

    public void launchOfferWall(Context context) {
        OfferWallActivity.open(context, "BitLabs", userId, null);
    }
}
