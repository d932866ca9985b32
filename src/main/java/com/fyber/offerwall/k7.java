package com.fyber.offerwall;

/**
 * Row controller of a full screen placement.
 */
public final class k7 extends gg<j7> {

    public k7(j7 a) {
        super(a);
    }
}
