package com.fyber.offerwall;

import com.fyber.fairbid.ads.RequestFailure;
import com.fyber.fairbid.common.lifecycle.FetchFailure;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.common.lifecycle.FetchResult;
import com.fyber.fairbid.internal.Logger;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public final class v6 {

    public final ConcurrentHashMap a = new ConcurrentHashMap();
    public final ConcurrentHashMap b = new ConcurrentHashMap();

    public final FetchResult.a_2 c;

    public v6(FetchResult.a_2 c) {
        this.c = c;
    }

    /**
     * Check if either the new or the pending fetch options discard the cache;
     * if so, a pending fetch that belongs to a PMN or to a Marketplace Ad Unit is canceled
     */
    public static boolean a(u6 fetchRequest, FetchOptions options) {
        // Either side asking to discard the cache is enough; the return value reports this even
        // when nothing is canceled.
        boolean discardCache = options.shouldDiscardCache() ||
                fetchRequest.a.shouldDiscardCache();

        // Only a pending fetch tied to a PMN ad or a Marketplace auction response is canceled
        // here; other fetches are left running.
        boolean canDiscardCache = discardCache && (fetchRequest.a.getPmnAd() != null ||
                fetchRequest.a.getMarketplaceAuctionResponse() != null);

        if (canDiscardCache) {
            FetchFailure fetchFailure = new FetchFailure(RequestFailure.CANCELED, "The request was canceled");
            // The failure result is set only if the request accepts the move to the failed state,
            // so a fetch that already left its pending state keeps its result.
            if (fetchRequest.a(t6.failed)) {
                Logger.debug(fetchRequest.a.getNetworkName() + " - " + fetchRequest.a.getAdType() +
                        " - setting failure " + fetchFailure);
                fetchRequest.e.set(fetchRequest.b.a(fetchFailure));
            }
        }
        return discardCache;
    }

    /**
     * Check if the fetch is ready but its ad object is no longer available
     */
    public static boolean a(u6 fetchRequest) {
        t6 state;
        // The state is read under the request's own lock so a concurrent state change is not seen
        // half way; the availability check below runs outside it.
        synchronized (fetchRequest) {
            state = fetchRequest.f;
        }
        return state == t6.ready &&
                !fetchRequest.a().isAvailable();
    }

    /**
     * Check if the current fetch is still "fetching" and ongoing for longer than its no-response window
     */
    public static boolean a(u6 fetchRequest, long currentTimeMs) {
        t6 state;
        synchronized (fetchRequest) {
            state = fetchRequest.f;
        }
        // Times out only while still fetching; with c = 1000 and d = 5000, a call at 6001 is
        // outside the window and one at 6000 is not.
        boolean isTimedOut = state == t6.fetching &&
                currentTimeMs - fetchRequest.c > fetchRequest.d;
        if (isTimedOut) {
            Logger.debug(String.format(Locale.ENGLISH, "FetchStateMachine - the current fetch is ongoing for %d ms and is outside of the `no response cache` window of %d ms",
                    currentTimeMs - fetchRequest.c, fetchRequest.d));
        }
        return isTimedOut;
    }

}
