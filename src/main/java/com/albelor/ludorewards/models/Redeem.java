/*
 * Immutable wallet category, set wholly by its constructor and read back through getters. Unlike
 * the resource-based menu models, its icon is held as a string.
 */
package com.albelor.ludorewards.models;

/**
 * One reward category of the wallet tab, ordered by priority.
 */
public class Redeem {

    String title, subtitle, icon;
    int priority;

    public Redeem(String title, String subtitle, String icon, int priority) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.priority = priority;
    }

    public String getIcon() {
        return icon;
    }

    public int getPriority() {
        return priority;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
