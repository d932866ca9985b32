package com.fyber.offerwall

import android.content.Context

/**
 * Holds the application context the SDK was started with.
 */
object FairBidSdk {

    class ContextHolder {
        /**
         * Reading context before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context
    }

    private val contextHolder = ContextHolder()

    @JvmStatic
    fun getContextHolder() = contextHolder
}
