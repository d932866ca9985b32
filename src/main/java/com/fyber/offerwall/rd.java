package com.fyber.offerwall;

import com.fyber.fairbid.ads.banner.internal.InternalBannerOptions;
import com.fyber.fairbid.internal.Constants;

import java.util.Objects;

/**
 * Placements of the test suite.
 */
public final class rd {

    /**
     * A placement's spec: id, name, ad type and, for banners, the banner options.
     */
    public static final class a_2 {
        public final int a;
        public final String b;
        public final Constants.AdType c;
        public final InternalBannerOptions d;

        public a_2(int a, String b, Constants.AdType c, InternalBannerOptions d) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof a_2)) return false;
            a_2 other = (a_2) o;
            return a == other.a && c == other.c && Objects.equals(b, other.b);
        }

        @Override
        public int hashCode() {
            return Objects.hash(a, b, c);
        }
    }
}
