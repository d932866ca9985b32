// Stands in for the mediation SDK's display result.
package com.fyber.fairbid.common.lifecycle;

public final class DisplayResult {

    public static final DisplayResult SUCCESS = new DisplayResult(null);
    public static final DisplayResult NOT_READY = new DisplayResult(new Error("The ad is not ready to be shown"));

    public final Error error;

    public DisplayResult(Error error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public static final class Error {
        public final String description;

        public Error(String description) {
            this.description = description;
        }
    }
}
