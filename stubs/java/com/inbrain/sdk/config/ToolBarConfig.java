// Stand-in for InBrain's toolbar settings.
package com.inbrain.sdk.config;

public class ToolBarConfig {
    /**
     * Setters here discard values InBrain keeps.
     */
    public ToolBarConfig setTitle(String title) { return this; }
    public ToolBarConfig setToolbarColorResId(int color) { return this; }
    public ToolBarConfig setBackButtonColorResId(int color) { return this; }
    public ToolBarConfig setTitleColorResId(int color) { return this; }
    public ToolBarConfig setElevationEnabled(boolean enabled) { return this; }
}
