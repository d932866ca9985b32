// Stands in for the mediation SDK's fetch options.
package com.fyber.fairbid.common.lifecycle;

import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.sdk.ads.PMNAd;

import org.json.JSONObject;

import java.util.Map;

public final class FetchOptions {

    private final String networkName;
    private final Constants.AdType adType;
    private final PMNAd pmnAd;
    private final MarketplaceAuctionResponse marketplaceAuctionResponse;
    private final Placement placement;
    private final boolean discardCache;

    public FetchOptions(String networkName, Constants.AdType adType, PMNAd pmnAd,
                        MarketplaceAuctionResponse marketplaceAuctionResponse, Placement placement, boolean discardCache) {
        this.networkName = networkName;
        this.adType = adType;
        this.pmnAd = pmnAd;
        this.marketplaceAuctionResponse = marketplaceAuctionResponse;
        this.placement = placement;
        this.discardCache = discardCache;
    }

    public boolean shouldDiscardCache() {
        return discardCache;
    }

    public PMNAd getPmnAd() {
        return pmnAd;
    }

    public MarketplaceAuctionResponse getMarketplaceAuctionResponse() {
        return marketplaceAuctionResponse;
    }

    public String getNetworkName() {
        return networkName;
    }

    public Constants.AdType getAdType() {
        return adType;
    }

    public Placement getPlacement() {
        return placement;
    }

    public static final class MarketplaceAuctionResponse {
        public final JSONObject auctionResponseBody;
        public final Map<String, String> headers;

        public MarketplaceAuctionResponse(JSONObject auctionResponseBody, Map<String, String> headers) {
            this.auctionResponseBody = auctionResponseBody;
            this.headers = headers;
        }
    }

    public static final class Placement {
        public final int id;

        public Placement(int id) {
            this.id = id;
        }
    }
}
