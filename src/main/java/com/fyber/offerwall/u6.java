package com.fyber.offerwall;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.common.lifecycle.FetchResult;

/**
 * One fetch request: its options, start time, no-response window, result future and state.
 */
public final class u6 {

    public final FetchOptions a;
    public final FetchResult.a_2 b;
    public final long c;
    public final long d;
    public final SettableFuture<FetchResult> e = SettableFuture.create();
    public t6 f = t6.fetching;
    private CachedAd g;

    public u6(FetchOptions a, FetchResult.a_2 b, long c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /**
     * Only a pending request moves on, so a fetch that ended keeps its state.
     */
    public synchronized boolean a(t6 state) {
        if (f != t6.fetching || state == t6.fetching) {
            return false;
        }
        f = state;
        return true;
    }

    /**
     * The fetched ad becomes the request's result, unless the request already ended.
     */
    public void a(CachedAd ad) {
        if (a(t6.ready)) {
            g = ad;
            e.set(new FetchResult(null));
        }
    }

    public CachedAd a() {
        return g;
    }
}
