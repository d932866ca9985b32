/*
 * Receives the result of an asynchronous advertising-id lookup. On success it reads the id, the
 * provider package name and the limit-ad-tracking flag into locals; on failure it logs the
 * throwable's message with a fixed tag.
 */
package com.albelor.ludorewards;

import android.util.Log;

import androidx.ads.identifier.AdvertisingIdInfo;
import androidx.annotation.NonNull;

import com.google.common.util.concurrent.FutureCallback;

class AdvertisingIdCallback implements FutureCallback<AdvertisingIdInfo> {
	final AppRepository repository;
	
	AdvertisingIdCallback(final AppRepository repository) {
		
		this.repository = repository;
	}
	
	@Override
	public void onSuccess(final AdvertisingIdInfo adInfo) {
		
		final String adId = adInfo.getId(); final String providerPackageName = adInfo.getProviderPackageName();
		final boolean isLatEnabled = adInfo.isLimitAdTrackingEnabled();
	}
	@Override
	public void onFailure(@NonNull Throwable t) {
		Log.e("MY_APP_TAG", "Failed to connect to Advertising ID provider." + t.getMessage());
	}
}
