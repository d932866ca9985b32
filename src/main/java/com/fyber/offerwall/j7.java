package com.fyber.offerwall;

/**
 * A full screen (interstitial or rewarded) placement item.
 */
public final class j7 extends uf {

    public j7(rd.a_2 a, Runnable b) {
        super(a, b);
    }
}
