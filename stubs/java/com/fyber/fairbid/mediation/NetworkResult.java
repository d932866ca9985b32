// Stands in for the mediation SDK's network result: the network model and adapter that filled an ad.
package com.fyber.fairbid.mediation;

import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;

public final class NetworkResult {

    public final NetworkModel networkModel;
    public final NetworkAdapter networkAdapter;
    public final String demandSource;
    public final String impressionId;
    public final String advertiserDomain;
    public final String creativeId;
    public final String campaignId;

    public NetworkResult(NetworkModel networkModel, NetworkAdapter networkAdapter, String demandSource,
                         String impressionId, String advertiserDomain, String creativeId, String campaignId) {
        this.networkModel = networkModel;
        this.networkAdapter = networkAdapter;
        this.demandSource = demandSource;
        this.impressionId = impressionId;
        this.advertiserDomain = advertiserDomain;
        this.creativeId = creativeId;
        this.campaignId = campaignId;
    }

    public static final class NetworkModel {
        public final int type;
        public final Constants.AdType adType;
        public final String instanceId;
        public final int variantId;

        public NetworkModel(int type, Constants.AdType adType, String instanceId, int variantId) {
            this.type = type;
            this.adType = adType;
            this.instanceId = instanceId;
            this.variantId = variantId;
        }
    }
}
