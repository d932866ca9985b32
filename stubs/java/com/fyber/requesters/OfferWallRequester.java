// Stands in for the vendor's legacy offer wall requester: answers with the Intent that opens the offer wall.
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fyber.Fyber;
import com.fyber.ads.AdFormat;
import com.fyber.ads.OfferWallActivity;

public final class OfferWallRequester {

    private final RequestCallback callback;
    private String placementId;
    private boolean closeOnRedirect;

    private OfferWallRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    public OfferWallRequester withPlacementId(String placementId) {
        this.placementId = placementId;
        return this;
    }

    public OfferWallRequester closeOnRedirect(boolean closeOnRedirect) {
        this.closeOnRedirect = closeOnRedirect;
        return this;
    }

    // Answers on the main thread, as the SDK does.
    public void request(Context context) {
        Fyber fyber = Fyber.getStarted();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fyber == null) {
                callback.onRequestError(RequestError.SDK_NOT_STARTED);
            } else if (placementId == null) {
                callback.onAdNotAvailable(AdFormat.OFFER_WALL);
            } else {
                callback.onAdAvailable(new Intent(context, OfferWallActivity.class)
                        .putExtra(OfferWallActivity.EXTRA_APP_ID, fyber.appId)
                        .putExtra(OfferWallActivity.EXTRA_USER_ID, fyber.userId)
                        .putExtra(OfferWallActivity.EXTRA_PLACEMENT_ID, placementId)
                        .putExtra(OfferWallActivity.EXTRA_CLOSE_ON_REDIRECT, closeOnRedirect));
            }
        });
    }
}
