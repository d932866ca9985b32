// Stands in for the mediation SDK's constants (ad types).
package com.fyber.fairbid.internal;

import com.fyber.fairbid.ads.PlacementType;

public final class Constants {

    public enum AdType {
        INTERSTITIAL(PlacementType.INTERSTITIAL),
        REWARDED(PlacementType.REWARDED),
        BANNER(PlacementType.BANNER),
        UNKNOWN(PlacementType.UNKNOWN);

        public final PlacementType placementType;

        AdType(PlacementType placementType) {
            this.placementType = placementType;
        }
    }
}
