// Stands in for the mediation SDK's banner view.
package com.fyber.fairbid.ads.banner.internal;

import android.content.Context;
import android.widget.FrameLayout;

import com.fyber.fairbid.common.banner.BannerWrapper;

import java.util.concurrent.atomic.AtomicBoolean;

public class BannerView extends FrameLayout {

    public final int placementId;
    public final int adWidth;
    public final int adHeight;
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public BannerWrapper.OnSizeChangeListener onSizeChangeListener;

    public BannerView(Context context, int placementId, int adWidth, int adHeight) {
        super(context);
        this.placementId = placementId;
        this.adWidth = adWidth;
        this.adHeight = adHeight;
    }

    public void setOnSizeChangeListener(BannerWrapper.OnSizeChangeListener listener) {
        onSizeChangeListener = listener;
    }
}
