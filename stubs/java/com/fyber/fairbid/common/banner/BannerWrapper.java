// Stands in for the mediation SDK's banner wrapper (its size change listener).
package com.fyber.fairbid.common.banner;

public final class BannerWrapper {

    public interface OnSizeChangeListener {
        // -1 stands for the full screen size.
        void onSizeChange(int width, int height);
    }
}
