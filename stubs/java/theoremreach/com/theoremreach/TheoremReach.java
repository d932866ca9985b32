// Stand-in for the TheoremReach survey SDK.
package theoremreach.com.theoremreach;

import android.app.Activity;

import ai.bitlabs.sdk.OfferWallActivity;

public class TheoremReach {
    private static final TheoremReach instance = new TheoremReach();
    private Activity activity;
    private String userId;

    public static void initWithApiKeyAndUserIdAndActivityContext(String apiKey, String userId, Activity activity) {
        instance.userId = userId;
        instance.activity = activity;
    }

    public static TheoremReach getInstance() {
        return instance;
    }

    public void showRewardCenter() {
        // Hands off to OfferWallActivity.open rather than showing TheoremReach's reward center.
        if (activity != null) OfferWallActivity.open(activity, "TheoremReach", userId, null);
    }
}
