// Stands in for the Privonor offer-wall SDK's entry point (io.privonor.sdk.Privonor).
package io.privonor.sdk;

import android.content.Context;
import android.content.Intent;

public final class Privonor {
    private static String sdkHash;
    private static Options options;

    private Privonor() {
    }

    public static boolean isInitialized() {
        return sdkHash != null;
    }

    public static void init(Context context, String sdkHash, Options options) {
        Privonor.options = options;
        Privonor.sdkHash = sdkHash;
    }

    public static Intent getOfferwallIntent(Context context) throws PrivonorException {
        if (!isInitialized()) {
            throw new PrivonorNotInitializedException();
        }
        return new Intent(context, OfferwallActivity.class)
                .putExtra(OfferwallActivity.EXTRA_SDK_HASH, sdkHash)
                .putExtra(OfferwallActivity.EXTRA_USER_ID, options.userId);
    }

    public static class Options {
        String userId;

        public Options setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
