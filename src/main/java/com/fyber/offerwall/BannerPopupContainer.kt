/*
 * Shows a banner view in a PopupWindow anchored to the activity's decor root view. The popup is
 * placed at the top or bottom of the screen using negative vertical offsets computed from the root
 * height, the insets and the notch height. attach records the activity and banner and reads the
 * notch height, then either re-shows an existing popup or sets pendingShow. show builds the
 * PopupWindow, picks a window layout type and calls showPopup. Afterwards two listeners drive
 * resizing: contentLayoutListener applies sizes requested through onSizeChange once the content
 * has a width, and the decor listener re-positions the popup when the orientation flips.
 */
package com.fyber.offerwall

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import com.fyber.fairbid.ads.banner.internal.BannerView
import com.fyber.fairbid.ads.banner.internal.InternalBannerOptions
import com.fyber.fairbid.common.banner.BannerWrapper
import com.fyber.fairbid.internal.InsetCompat
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.internal.PopupWindowCompatLayoutType
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

/**
 * Implements BannerContainer and three listener interfaces, so the same instance is registered on
 * the decor view, as the popup's dismiss listener and as the banner's size listener.
 */
class BannerPopupContainer(
    val bannerOptions: InternalBannerOptions,
    val screenUtils: ScreenUtils,
    val bannerController: BannerController
) : BannerContainer, View.OnLayoutChangeListener, PopupWindow.OnDismissListener,
    BannerWrapper.OnSizeChangeListener {

    /**
     * Orientation last seen. attach seeds it from the configuration, and onLayoutChange changes it
     * only through compareAndSet, so a width change without an orientation flip does not
     * re-position the popup.
     */
    val isLandscape = AtomicBoolean(false)

    /**
     * Null until show builds it; the methods use safe calls on it, so before then they do nothing
     * to the window.
     */
    var popupWindow: PopupWindow? = null
    var activity: Activity? = null
    var bannerView: BannerView? = null

    /**
     * Set when [attach] was called before the popup window existed,
     * so that the next [show] call displays it
     */
    var pendingShow: Boolean = false

    /**
     * Whether the banner requested the full screen height
     */
    var fullHeight: Boolean = false

    /**
     * Bottom inset used to position the Popup window
     */
    var bottomInset: Int = 0

    /**
     * Top inset used to position the Popup window
     */
    var topInset: Int = 0

    /**
     * Copied onto the popup content view in show and again in onSizeChange. It holds the window's
     * systemUiVisibility when notchHeight is non-negative, and the window flags otherwise.
     */
    var systemUiFlags = 0

    /**
     * Huawei notch height, or -1 on other devices.
     */
    var notchHeight: Int = 0

    /**
     * Size requested through [onSizeChange], applied by the [contentLayoutListener]
     * (-1 stands for the full screen size).
     */
    var widthOverride: Int = 0
    /**
     * A value of -1 also sets fullHeight in onSizeChange, which makes calculateYOffset use the
     * whole root height for bottom banners.
     */
    var heightOverride: Int = 0

    /**
     * Fires once per registration: on the first layout with a positive width it removes itself,
     * resolves the final size and resets both overrides to 0.
     */
    val contentLayoutListener: View.OnLayoutChangeListener =
        object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Layouts with zero width are ignored, and the listener stays registered until a
                // measured layout arrives.
                if (v.width > 0) {
                    v.removeOnLayoutChangeListener(this)
                    var width = v.width
                    when {
                        widthOverride > 0 -> width = widthOverride
                        // Example: widthOverride -1 on a screen 1080 pixels wide gives a width of
                        // 1080, while 0 keeps the view's own measured width.
                        widthOverride == -1 -> width = Resources.getSystem().displayMetrics.widthPixels
                    }
                    var height = v.height
                    when {
                        heightOverride > 0 -> height = heightOverride
                        heightOverride == -1 -> height = Resources.getSystem().displayMetrics.heightPixels
                    }

                    // Overrides are consumed here, so each request applies to one resize only.
                    widthOverride = 0
                    heightOverride = 0

                    // The decor and dismiss listeners are attached only here, after the first
                    // sized layout, and only when both the window and the popup exist.
                    activity?.window?.let { window ->
                        popupWindow?.let { popup ->
                            window.decorView.addOnLayoutChangeListener(this@BannerPopupContainer)
                            popup.setOnDismissListener(this@BannerPopupContainer)
                            updatePopupSize(width, height)
                        }
                    }
                }
            }
        }

    /**
     * Returns the offset passed to showAsDropDown and update, which place the popup relative to
     * the bottom of the decor root view. Example, bottom banner: a fallback height of 150 px plus
     * a bottomInset of 60 in portrait gives -210. Example, top banner: rootHeight 2000 and
     * topInset 80 in portrait give -1920.
     */
    fun calculateYOffset(bannerView: BannerView): Int {
        val rootHeight = rootHeight
        val activity = activity ?: error("PopupViewPopupContainer - activity was null")
        val window = activity.window

        val windowWidth = when {
            window != null && activity.window.decorView != null && activity.window.decorView.rootView != null -> {
                activity.window.decorView.rootView.width
            }
            else -> {
                val display = activity.windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                outMetrics.widthPixels
            }
        }

        // True when the root is taller than it is wide, and only then is the notch height applied.
        // max turns a notchHeight of -1 into 0.
        val landscapeOrientation = rootHeight > windowWidth
        val effectiveInset = if (landscapeOrientation) max(0, notchHeight) else 0

        return when (bannerOptions.position) {
            Gravity.BOTTOM -> {
                // When the banner reports no positive height, the height falls back to 90 dp on
                // tablets and 50 dp otherwise.
                val height = if (fullHeight) {
                    rootHeight
                } else {
                    (bannerView.adHeight.takeIf { it > 0 } ?: screenUtils.dpToPx(
                        if (screenUtils.isTablet()) 90 else 50
                    ))
                }
                -height - bottomInset + effectiveInset
            }
            else -> {
                -rootHeight + topInset - effectiveInset
            }
        }
    }

    /**
     * Removes the decor listener that contentLayoutListener added, so a dismissed popup stops
     * reacting to layout changes.
     */
    override fun onDismiss() {
        activity?.window?.decorView?.removeOnLayoutChangeListener(this)
    }

    /**
     * Decor view listener. It acts only while the popup is showing and the width has changed.
     */
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        popupWindow?.let { popUpWindow ->
            if (popUpWindow.isShowing) {
                val oldWidth = oldRight - oldLeft
                val newWidth = right - left
                val landscape = newWidth > bottom - top
                val hasChanged = oldWidth != newWidth
                // compareAndSet succeeds only if the stored flag is the opposite of the new
                // orientation, so repeated layouts in one orientation do nothing. Example: with
                // portrait stored (false), a width of 2000 against a height of 1000 sets the flag
                // to true and the popup is re-positioned.
                val wasUpdated = hasChanged && isLandscape.compareAndSet(landscape.not(), landscape)

                if (wasUpdated) {
                    activity?.let {
                        // Insets are re-read only for windows laid out into short-edge cutouts;
                        // other windows keep their current insets.
                        if (InsetCompat.isLayoutInDisplayCutoutShortEdges(it.window)) {
                            bottomInset = InsetCompat.getBottomInset(decorRootView)
                            topInset = InsetCompat.getTopInset(decorRootView)
                        }
                        // Keeps the current popup size and recomputes only the offsets for the new
                        // orientation.
                        updatePopupSize(popUpWindow.width, popUpWindow.height)
                    } ?: error("PopupViewPopupContainer - either activity or popUpWindow was null")
                }
            }
        }
    }

    /**
     * Clearing pendingShow stops a later show call from building the popup after a hide.
     */
    override fun hide(bannerView: BannerView) {
        pendingShow = false
        if (isPopupAvailable) {
            popupWindow?.dismiss()
        }
    }

    /**
     * Must be called before show, which depends on the activity and the pendingShow flag set here.
     */
    override fun attach(bannerView: BannerView, activity: Activity) {
        this.bannerView = bannerView
        this.activity = activity
        isLandscape.set(
            activity.resources.configuration.orientation ==
                    Configuration.ORIENTATION_LANDSCAPE
        )

        // notchHeight stays -1 when DeviceUtils.hasHuaweiNotch is false. Otherwise it is the
        // second value returned by the reflective call, or 0 if that call fails.
        notchHeight = if (DeviceUtils.hasHuaweiNotch(bannerView.context)) {
            // Reads the notch size through Huawei's utility class
            var notchSize = intArrayOf(0, 0)
            try {
                val loader = activity.classLoader
                val clazz = loader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
                val method = clazz.getMethod("getNotchSize")
                // getNotchSize is invoked with the class object as receiver. Any failure, such as
                // a missing class or an unexpected return type, leaves the default {0, 0}.
                notchSize = method.invoke(clazz) as IntArray
            } catch (exception: Throwable) {
                // Ignore
            }
            notchSize[1]
        } else {
            -1
        }

        // When a popup already exists it is shown again at once; otherwise the flag defers
        // building it to show.
        popupWindow?.let {
            val isStandardDeviceNotched =
                InsetCompat.isLayoutInDisplayCutoutShortEdges(activity.window) || DeviceUtils.hasHuaweiNotch(activity)
            showPopup(
                bannerView,
                isStandardDeviceNotched
            )
        } ?: run {
            pendingShow = true
        }
    }

    /**
     * Height of the decor root view, falling back to the default display height. It throws if
     * attach has not set an activity.
     */
    val rootHeight: Int
        get() {
            val activity = activity ?: error("PopupViewPopupContainer - activity was null")
            return activity.window?.decorView?.rootView?.height ?: run {
                val display = activity.windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                outMetrics.heightPixels
            }
        }

    /**
     * Stores the requested size. If the popup is showing, contentLayoutListener is registered
     * again on the content's parent so the next layout applies the size; otherwise the values wait
     * for showPopup.
     */
    override fun onSizeChange(width: Int, height: Int) {
        widthOverride = width
        heightOverride = height
        this.fullHeight = heightOverride == -1
        popupWindow?.let {
            if (it.isShowing) {
                it.contentView?.systemUiVisibility = systemUiFlags
                val parent: ViewGroup? = it.contentView?.parent as? ViewGroup ?: bannerView?.rootView as? ViewGroup

                parent?.apply {
                    id = android.R.id.content
                    addOnLayoutChangeListener(contentLayoutListener)
                }
            }
        }
    }

    /**
     * Anchor for showAsDropDown and update; throws if the activity or its decor view is missing.
     */
    val decorRootView: View
        get() {
            val activity = activity ?: error("PopupViewPopupContainer - activity was null")
            return activity.window?.decorView?.rootView
                ?: error("PopupViewPopupContainer - window was null")
        }

    /**
     * Builds the popup only when attach set pendingShow, the banner is not destroyed and no popup
     * is currently showing.
     */
    override fun show(bannerView: BannerView) {
        if (pendingShow && bannerView.destroyed.get().not() &&
            (popupWindow == null || popupWindow?.isShowing == false)) {

            // The popup starts at the ad width with a wrapping height, and an animation style of 0
            // turns off the window animation.
            popupWindow = PopupWindow(bannerView, bannerView.adWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                bannerView.setOnSizeChangeListener(this@BannerPopupContainer)
                animationStyle = 0
            }

            val activity = activity

            val window: Window? = activity?.window

            if (activity != null && window != null) {
                systemUiFlags =
                    if (notchHeight >= 0) window.attributes.systemUiVisibility else window.attributes.flags

                popupWindow?.contentView?.systemUiVisibility = systemUiFlags

                val isNotched =
                    InsetCompat.isLayoutInDisplayCutoutShortEdges(window) || DeviceUtils.hasHuaweiNotch(activity)
                // Notched windows keep the sub-panel type and read their insets for positioning.
                // Other windows use the attached-dialog type on API 28 and above, and the
                // sub-panel type below it.
                var popupType = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL
                if (isNotched) {
                    bottomInset = InsetCompat.getBottomInset(decorRootView)
                    topInset = InsetCompat.getTopInset(decorRootView)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    popupType = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
                }
                PopupWindowCompatLayoutType.setWindowLayoutType(popupWindow, popupType)

                showPopup(bannerView, isNotched)
                // Cleared only after showPopup returns, so an exception before this point leaves
                // the show pending.
                pendingShow = false
            } else {
                error("PopupViewPopupContainer - either activity or window was null")
            }
        }
    }

    /**
     * Centres the popup horizontally only when a width override is pending. Example: a 1080 px
     * window with a 720 px override gives an xOffset of 180.
     */
    fun showPopup(bannerView: BannerView, isNotched: Boolean) {
        val xOffset = if (widthOverride > 0) {
            val activity = activity ?: error("PopupViewPopupContainer - activity was null")
            val windowWidth = activity.window?.decorView?.rootView?.width ?: run {
                val display = activity.windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                outMetrics.widthPixels
            }
            (windowWidth - widthOverride) / 2
        } else 0
        val yOffset = calculateYOffset(bannerView)
        popupWindow?.isTouchable = true

        // Disabling clipping lets the popup extend past the screen bounds into the inset areas
        // used for the offsets.
        if (isNotched) {
            popupWindow?.isClippingEnabled = false
        }

        val activity = activity
        // A finishing activity cannot host the window, so the banner is destroyed through the
        // controller instead.
        if (activity != null && !activity.isFinishing) {
            popupWindow?.apply {
                showAsDropDown(decorRootView, xOffset, yOffset, Gravity.CENTER)
                // update immediately reapplies the offsets with the popup's current width and
                // height.
                updatePopupSize(width, height)
            }
        } else {
            Logger.debug("PopupViewPopupContainer - The banner can't be shown as the activity is either " +
                    "finished or being finished right now. We're destroying the banner so we can show it " +
                    "again later and keep the SDK on a 'good' state.")
            bannerController.destroyBanner(bannerView.placementId)
        }

        // Registers contentLayoutListener so that the first sized layout attaches the decor and
        // dismiss listeners and applies any override.
        val parent: ViewGroup? = popupWindow?.contentView?.parent as? ViewGroup ?: bannerView.rootView as? ViewGroup
        parent?.let { group ->
            group.id = android.R.id.content
            group.addOnLayoutChangeListener(contentLayoutListener)
        }
    }

    /**
     * Repositions and resizes the popup. A positive width is centred in the window: a 1920 px
     * window and a 728 px width give an xOffset of 596. A non-positive width, such as
     * WRAP_CONTENT's -2, gives an offset of 0.
     */
    fun updatePopupSize(width: Int, height: Int) {
        val bannerView =
            bannerView ?: error("PopupViewPopupContainer - Unable to update the PopUpLayout: bannerView was null")
        val yOffset = calculateYOffset(bannerView = bannerView)
        val xOffset = if (width > 0) {
            val activity = activity ?: error("PopupViewPopupContainer - activity was null")
            val windowWidth = activity.window?.decorView?.rootView?.width ?: run {
                val display = activity.windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                outMetrics.widthPixels
            }
            (windowWidth - width) / 2
        } else 0
        if (isPopupAvailable) {
            // notchHeight is non-negative only when the notch check in attach succeeded, and in
            // that case clipping is turned off before the update.
            if (notchHeight >= 0) {
                popupWindow?.isClippingEnabled = false
            }

            popupWindow?.update(decorRootView, xOffset, yOffset, width, height)
        }
    }

    /**
     * False before show creates the popup, when no activity is attached, or once the activity is
     * finishing.
     */
    val isPopupAvailable
        get() = activity?.isFinishing == false && popupWindow != null

}
