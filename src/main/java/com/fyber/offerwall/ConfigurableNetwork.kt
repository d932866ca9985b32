package com.fyber.offerwall

import org.json.JSONObject

/**
 * Key/value configuration; a key it lacks is read from its default value provider.
 */
open class ConfigurableNetwork {
    private val values = HashMap<String, Any?>()
    var defaultValueProvider: ConfigurableNetwork? = null

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    fun putAll(json: JSONObject?) {
        // A null json adds nothing, and keys already present are overwritten.
        json?.keys()?.forEach { put(it, json.get(it)) }
    }

    /**
     * Lookup order is own value, then the provider chain, then default. A key stored as null falls
     * through too. The cast is unchecked, so a wrong T fails only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = values[key] as T? ?: defaultValueProvider?.get(key, default) ?: default
}

class AdConfig : ConfigurableNetwork() {
    object Factory {
        @JvmStatic
        fun fromJson(json: JSONObject?): AdConfig = AdConfig().apply { putAll(json) }
    }
}

/**
 * A network instance's settings from the SDK configuration, with one ad config per ad type.
 */
class NetworkInstance(private val json: JSONObject) : ConfigurableNetwork() {
    init {
        putAll(json)
    }

    fun interstitialConfig() = AdConfig.Factory.fromJson(json.optJSONObject("interstitial"))
    fun rewardedConfig() = AdConfig.Factory.fromJson(json.optJSONObject("rewarded"))
    fun bannerConfig() = AdConfig.Factory.fromJson(json.optJSONObject("banner"))
}
