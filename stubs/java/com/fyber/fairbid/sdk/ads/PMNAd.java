// Stands in for the mediation SDK's programmatic (PMN) ad: the markup a network renders.
package com.fyber.fairbid.sdk.ads;

public final class PMNAd {

    private final String markup;

    public PMNAd(String markup) {
        this.markup = markup;
    }

    public String getMarkup() {
        return markup;
    }

    @Override
    public String toString() {
        return "PMNAd{markup length=" + (markup == null ? 0 : markup.length()) + "}";
    }
}
