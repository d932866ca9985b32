/*
 * Holds the value type that identifies a test-suite placement. Equality and hashing use id, name
 * and ad type only, so two specs that differ only in banner options are the same map key.
 */
package com.fyber.offerwall;

import com.fyber.fairbid.ads.banner.internal.InternalBannerOptions;
import com.fyber.fairbid.internal.Constants;

import java.util.Objects;

/**
 * Placements of the test suite.
 */
public final class TestSuitePlacements {

    /**
     * A placement's spec: id, name, ad type and, for banners, the banner options.
     */
    public static final class Spec {
        public final int id;
        public final String name;
        public final Constants.AdType adType;
        public final InternalBannerOptions bannerOptions;

        public Spec(int id, String name, Constants.AdType adType, InternalBannerOptions bannerOptions) {
            this.id = id;
            this.name = name;
            this.adType = adType;
            this.bannerOptions = bannerOptions;
        }

        @Override
        public boolean equals(Object o) {
            // instanceof also rejects null, and because Spec is final there are no subclasses to
            // compare against.
            if (!(o instanceof Spec)) return false;
            Spec other = (Spec) o;
            return id == other.id && adType == other.adType && Objects.equals(name, other.name);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, name, adType);
        }
    }
}
