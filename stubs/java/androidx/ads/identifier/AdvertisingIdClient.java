// Stand-in for androidx.ads:ads-identifier's client (a device part: the advertising id provider service).
package androidx.ads.identifier;

import android.content.Context;
import android.content.Intent;

public class AdvertisingIdClient {
    public static boolean isAdvertisingIdProviderAvailable(Context context) {
        return !context.getPackageManager()
                .queryIntentServices(new Intent("androidx.ads.identifier.provider.GET_AD_ID"), 0).isEmpty();
    }
}
