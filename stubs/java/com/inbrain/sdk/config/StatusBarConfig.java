// Stand-in for InBrain's status bar settings.
package com.inbrain.sdk.config;

public class StatusBarConfig {
    public StatusBarConfig setStatusBarColorResId(int color) { return this; }
    public StatusBarConfig setStatusBarIconsLight(boolean light) { return this; }
}
