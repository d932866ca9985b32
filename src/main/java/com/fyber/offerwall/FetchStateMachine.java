package com.fyber.offerwall;

import com.fyber.fairbid.ads.RequestFailure;
import com.fyber.fairbid.common.lifecycle.FetchFailure;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.common.lifecycle.FetchResult;
import com.fyber.fairbid.internal.Logger;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Checks on fetch requests: whether a cache discard cancels a pending one, whether a ready one
 * lost its ad, and whether one outlived its no-response window.
 */
public final class FetchStateMachine {

    public final ConcurrentHashMap a = new ConcurrentHashMap();
    public final ConcurrentHashMap b = new ConcurrentHashMap();

    /**
     * Cancellation builds its failure with the request's own result factory, not with this one.
     */
    public final FetchResult.Factory fetchResultFactory;

    public FetchStateMachine(FetchResult.Factory fetchResultFactory) {
        this.fetchResultFactory = fetchResultFactory;
    }

    /**
     * Check if either the new or the pending fetch options discard the cache;
     * if so, a pending fetch that belongs to a PMN or to a Marketplace Ad Unit is canceled
     */
    public static boolean shouldDiscardCache(FetchRequest fetchRequest, FetchOptions options) {
        // Either side asking to discard the cache is enough; the return value reports this even
        // when nothing is canceled.
        boolean discardCache = options.shouldDiscardCache() ||
                fetchRequest.fetchOptions.shouldDiscardCache();

        // Only a pending fetch tied to a PMN ad or a Marketplace auction response is canceled
        // here; other fetches are left running.
        boolean canDiscardCache = discardCache && (fetchRequest.fetchOptions.getPmnAd() != null ||
                fetchRequest.fetchOptions.getMarketplaceAuctionResponse() != null);

        if (canDiscardCache) {
            FetchFailure fetchFailure = new FetchFailure(RequestFailure.CANCELED, "The request was canceled");
            // The failure result is set only if the request accepts the move to the failed state,
            // so a fetch that already left its pending state keeps its result.
            if (fetchRequest.moveTo(FetchState.failed)) {
                Logger.debug(fetchRequest.fetchOptions.getNetworkName() + " - " + fetchRequest.fetchOptions.getAdType() +
                        " - setting failure " + fetchFailure);
                // Uses the factory held by the request, not the one held by the state machine.
                fetchRequest.resultFuture.set(fetchRequest.fetchResultFactory.create(fetchFailure));
            }
        }
        return discardCache;
    }

    /**
     * Check if the fetch is ready but its ad object is no longer available
     */
    public static boolean isReadyButUnavailable(FetchRequest fetchRequest) {
        FetchState state;
        // The state is read under the request's own lock so a concurrent state change is not seen
        // half way; the availability check below runs outside it.
        synchronized (fetchRequest) {
            state = fetchRequest.state;
        }
        // The cached ad is read only once the state is ready, the state setCachedAd moves to.
        return state == FetchState.ready &&
                !fetchRequest.getCachedAd().isAvailable();
    }

    /**
     * Check if the current fetch is still "fetching" and ongoing for longer than its no-response window
     */
    public static boolean isTimedOut(FetchRequest fetchRequest, long currentTimeMs) {
        FetchState state;
        // Same locked read as in isReadyButUnavailable; the time comparison runs outside the lock.
        synchronized (fetchRequest) {
            state = fetchRequest.state;
        }
        // Times out only while still fetching; with a start at 1000 and a window of 5000, a call at
        // 6001 is outside the window and one at 6000 is not.
        boolean isTimedOut = state == FetchState.fetching &&
                currentTimeMs - fetchRequest.startTimeMs > fetchRequest.noResponseWindowMs;
        // A current time before startTimeMs gives a negative elapsed time, which never counts as
        // timed out.
        if (isTimedOut) {
            Logger.debug(String.format(Locale.ENGLISH, "FetchStateMachine - the current fetch is ongoing for %d ms and is outside of the `no response cache` window of %d ms",
                    currentTimeMs - fetchRequest.startTimeMs, fetchRequest.noResponseWindowMs));
        }
        return isTimedOut;
    }

}
