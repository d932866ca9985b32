// Stands in for the mediation SDK's network adapter base class; the SDK sets its context and UI executor when it starts it.
package com.fyber.fairbid.mediation.abstr;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.internal.ContextReference;
import com.fyber.fairbid.mediation.Network;

import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.ExecutorService;

public abstract class NetworkAdapter {

    public ContextReference contextReference;
    public ExecutorService uiThreadExecutorService;

    public abstract Network getNetwork();

    public String getMarketingName() {
        return getNetwork().marketingName;
    }

    public abstract String getMarketingVersion();

    public abstract String getMinimumSupportedVersion();

    public abstract EnumSet<Constants.AdType> getAllAdTypeCapabilities();

    public abstract List<String> getActivities();

    public abstract List<String> getPermissions();

    public abstract List<String> getCredentialsInfo();

    public abstract boolean isOnBoard();

    public abstract boolean areCredentialsAvailable();

    public abstract boolean shouldStartOnInit();

    public abstract void onStart();

    protected abstract void onInit();

    public abstract void setGdprConsent(int consent);

    public abstract void muteAdsOnStart(boolean mute);

    public abstract int getIconResource();

    public abstract boolean isMRECSupported();

    public abstract SettableFuture<DisplayableFetchResult> performNetworkFetch(FetchOptions fetchOptions);
}
