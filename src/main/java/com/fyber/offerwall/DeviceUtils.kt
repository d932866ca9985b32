package com.fyber.offerwall

import android.content.Context

object DeviceUtils {

    /**
     * True where Huawei's notch utility is present and reports a notch height.
     */
    @JvmStatic
    fun hasHuaweiNotch(context: Context): Boolean = try {
        // Index 1 is read as the notch height. Any error, such as a missing class, gives false.
        val clazz = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
        (clazz.getMethod("getNotchSize").invoke(clazz) as IntArray)[1] > 0
    } catch (e: Throwable) {
        false
    }
}
