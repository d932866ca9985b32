package com.fyber.offerwall;

/**
 * Row controller of a banner placement.
 */
public final class x3 extends gg<u3> {

    public x3(u3 a) {
        super(a);
    }
}
