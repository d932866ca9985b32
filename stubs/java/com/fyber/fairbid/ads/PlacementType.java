// Stands in for the mediation SDK's placement type.
package com.fyber.fairbid.ads;

public enum PlacementType {
    INTERSTITIAL, REWARDED, BANNER, UNKNOWN
}
