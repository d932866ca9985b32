/*
 * Screen helpers: converts dp to rounded pixels, and detects a tablet from a 600 dp smallest
 * width.
 */
package com.fyber.offerwall

import android.content.Context

class ScreenUtils(private val context: Context) {

    fun dpToPx(dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun isTablet(): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
