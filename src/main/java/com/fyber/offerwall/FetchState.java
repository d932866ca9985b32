package com.fyber.offerwall;

/**
 * States of a fetch request: it starts fetching and ends ready or failed.
 */
public enum FetchState {
    /**
     * Only fetching is pending; ready and failed are final.
     */
    fetching, ready, failed
}
