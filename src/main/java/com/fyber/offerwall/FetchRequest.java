package com.fyber.offerwall;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.common.lifecycle.FetchResult;

/**
 * One fetch request: its options, start time, no-response window, result future and state.
 */
public final class FetchRequest {

    public final FetchOptions fetchOptions;
    public final FetchResult.Factory fetchResultFactory;
    public final long startTimeMs;
    public final long noResponseWindowMs;
    /**
     * Completed once, either with the ready result in setCachedAd or with a cancellation failure.
     */
    public final SettableFuture<FetchResult> resultFuture = SettableFuture.create();
    /**
     * Starts as fetching; moveTo lets it change only once, to ready or failed.
     */
    public FetchState state = FetchState.fetching;
    private CachedAd cachedAd;

    public FetchRequest(FetchOptions fetchOptions, FetchResult.Factory fetchResultFactory, long startTimeMs,
                        long noResponseWindowMs) {
        this.fetchOptions = fetchOptions;
        this.fetchResultFactory = fetchResultFactory;
        this.startTimeMs = startTimeMs;
        this.noResponseWindowMs = noResponseWindowMs;
    }

    /**
     * Only a pending request moves on, so a fetch that ended keeps its state.
     */
    public synchronized boolean moveTo(FetchState newState) {
        // Moving to fetching is refused too, so a request never re-enters its pending state.
        if (state != FetchState.fetching || newState == FetchState.fetching) {
            return false;
        }
        state = newState;
        return true;
    }

    /**
     * The fetched ad becomes the request's result, unless the request already ended.
     */
    public void setCachedAd(CachedAd ad) {
        if (moveTo(FetchState.ready)) {
            // Assigned before the future is completed, so the ad is in place when the result is
            // set.
            cachedAd = ad;
            resultFuture.set(new FetchResult(null));
        }
    }

    public CachedAd getCachedAd() {
        return cachedAd;
    }
}
