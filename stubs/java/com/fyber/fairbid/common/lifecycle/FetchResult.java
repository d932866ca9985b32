// Stands in for the mediation SDK's fetch result: a success, or the failure it carries.
package com.fyber.fairbid.common.lifecycle;

public final class FetchResult {

    public final FetchFailure fetchFailure;

    public FetchResult(FetchFailure fetchFailure) {
        this.fetchFailure = fetchFailure;
    }

    public boolean isSuccess() {
        return fetchFailure == null;
    }

    public static class Factory {
        public FetchResult create(FetchFailure fetchFailure) {
            return new FetchResult(fetchFailure);
        }
    }
}
