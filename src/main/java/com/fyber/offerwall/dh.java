package com.fyber.offerwall;

/**
 * A network instance: its name and its configuration, null when it is not configured.
 */
public final class dh {

    public final String a;
    public final y4 b;

    public dh(String a, y4 b) {
        this.a = a;
        this.b = b;
    }
}
