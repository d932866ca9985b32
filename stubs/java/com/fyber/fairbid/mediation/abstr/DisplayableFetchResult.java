// Stands in for the mediation SDK's displayable fetch result: the fetched ad, or the failure.
package com.fyber.fairbid.mediation.abstr;

import com.fyber.fairbid.common.lifecycle.FetchFailure;

public final class DisplayableFetchResult {

    public final CachedAdInterface cachedAd;
    public final FetchFailure fetchFailure;

    public DisplayableFetchResult(CachedAdInterface cachedAd) {
        this.cachedAd = cachedAd;
        this.fetchFailure = null;
    }

    public DisplayableFetchResult(FetchFailure fetchFailure) {
        this.cachedAd = null;
        this.fetchFailure = fetchFailure;
    }

    public boolean isSuccess() {
        return cachedAd != null;
    }
}
