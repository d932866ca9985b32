package com.fyber.offerwall;

/**
 * A banner placement item.
 */
public final class u3 extends uf {

    public u3(rd.a_2 a, Runnable b) {
        super(a, b);
    }
}
