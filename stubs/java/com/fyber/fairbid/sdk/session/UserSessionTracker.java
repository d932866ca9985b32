// Stands in for the mediation SDK's user session tracker: impressions counted per ad type in the current session.
package com.fyber.fairbid.sdk.session;

import com.fyber.fairbid.internal.Constants;

import java.util.EnumMap;
import java.util.Map;

public final class UserSessionTracker {

    public final Session currentSession = new Session();

    public static final class Session {
        private final Map<Constants.AdType, Integer> impressions = new EnumMap<>(Constants.AdType.class);

        public synchronized void addImpression(Constants.AdType adType) {
            impressions.put(adType, impressionsFor(adType) + 1);
        }

        public synchronized int impressionsFor(Constants.AdType adType) {
            Integer count = impressions.get(adType);
            return count == null ? 0 : count;
        }
    }
}
