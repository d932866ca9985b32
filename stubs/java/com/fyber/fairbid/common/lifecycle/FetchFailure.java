// Stands in for the mediation SDK's fetch failure.
package com.fyber.fairbid.common.lifecycle;

import com.fyber.fairbid.ads.RequestFailure;

public final class FetchFailure {

    public static final FetchFailure UNKNOWN = new FetchFailure(RequestFailure.UNKNOWN, "Unknown error");

    public final RequestFailure errorType;
    public final String message;

    public FetchFailure(RequestFailure errorType, String message) {
        this.errorType = errorType;
        this.message = message;
    }

    @Override
    public String toString() {
        return "FetchFailure{errorType=" + errorType + ", message='" + message + "'}";
    }
}
