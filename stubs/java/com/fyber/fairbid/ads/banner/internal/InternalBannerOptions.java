// Stands in for the mediation SDK's internal banner options.
package com.fyber.fairbid.ads.banner.internal;

public final class InternalBannerOptions {

    // A Gravity value: BOTTOM or TOP.
    public final int position;
    private final boolean mrec;

    public InternalBannerOptions(int position, boolean mrec) {
        this.position = position;
        this.mrec = mrec;
    }

    public boolean isMrec() {
        return mrec;
    }
}
