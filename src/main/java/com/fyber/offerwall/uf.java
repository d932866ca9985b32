package com.fyber.offerwall;

/**
 * A placement row item: its spec and the action its row's action area runs.
 */
public class uf {

    public final rd.a_2 a;
    public final Runnable b;

    public uf(rd.a_2 a, Runnable b) {
        this.a = a;
        this.b = b;
    }
}
