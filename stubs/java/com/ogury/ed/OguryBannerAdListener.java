// Stands in for Ogury's banner ad listener.
package com.ogury.ed;

import com.ogury.core.OguryError;

public interface OguryBannerAdListener {
    void onAdError(OguryError error);

    void onAdLoaded();

    void onAdClicked();

    void onAdClosed();

    void onAdDisplayed();
}
