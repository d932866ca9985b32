/*
 * Loads the network's per-ad-type settings from JSON and later links them to SDK defaults. The
 * fromJson factory stores interstitial, rewarded and banner configs under their AdType names, plus
 * start_timeout when present. applyConfigurations then sets defaultValueProvider on the settings
 * object and on each ad-type config. Any ad type with nothing stored resolves to the shared
 * adConfigs fallback instead.
 */
package com.fyber.offerwall

import com.fyber.fairbid.internal.Constants

import org.json.JSONObject

class NetworkSettings : ConfigurableNetwork() {

    // Fallback config used when no config is stored for an ad type
    val adConfigs: AdConfig = AdConfig.Factory.fromJson(JSONObject())

    fun applyConfigurations(sdkConfigurations: NetworkInstance) {
        defaultValueProvider = sdkConfigurations

        get(Constants.AdType.INTERSTITIAL.name, adConfigs).defaultValueProvider = sdkConfigurations.interstitialConfig()
        get(Constants.AdType.REWARDED.name, adConfigs).defaultValueProvider = sdkConfigurations.rewardedConfig()
        get(Constants.AdType.BANNER.name, adConfigs).defaultValueProvider = sdkConfigurations.bannerConfig()
    }

    object NetworkSettingsFactory {
        @JvmStatic
        fun fromJson(json: JSONObject): NetworkSettings {
            val networkSettings = NetworkSettings()

            // optJSONObject yields null when the key is absent or not an object, so
            // AdConfig.Factory.fromJson may receive null here.
            networkSettings.put(Constants.AdType.INTERSTITIAL.name, AdConfig.Factory.fromJson(json.optJSONObject("interstitial")))

            networkSettings.put(Constants.AdType.REWARDED.name, AdConfig.Factory.fromJson(json.optJSONObject("rewarded")))

            networkSettings.put(Constants.AdType.BANNER.name, AdConfig.Factory.fromJson(json.optJSONObject("banner")))

            // Checked with has() because optLong returns 0 for a missing key, which would
            // otherwise be stored as a real timeout.
            if (json.has("start_timeout")) {
                networkSettings.put("start_timeout", json.optLong("start_timeout"))
            }

            return networkSettings
        }
    }
}
