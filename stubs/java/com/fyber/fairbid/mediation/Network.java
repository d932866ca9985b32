// Stands in for the mediation SDK's list of mediated networks.
package com.fyber.fairbid.mediation;

public enum Network {
    FYBERMARKETPLACE("Marketplace");

    public final String marketingName;

    Network(String marketingName) {
        this.marketingName = marketingName;
    }
}
