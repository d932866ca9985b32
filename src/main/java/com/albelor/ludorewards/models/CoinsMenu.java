/*
 * Holds the display data of one coins-tab tile. The data is set once through the constructor and
 * read through getters, and there are no setters.
 */
package com.albelor.ludorewards.models;

import com.albelor.ludorewards.enums.CoinsMenuEnum;
import com.albelor.ludorewards.enums.ColorsEnum;

/**
 * One tile of the coins tab; type 1 is the main list and type 2 the bottom grid.
 */
public class CoinsMenu {

    CoinsMenuEnum id;
    int type, icon;
    String title, subtitle, buttonText, tag;
    /**
     * showButton is its own flag, so buttonText is stored even when the button is hidden.
     */
    boolean isHighlighted, showButton;
    ColorsEnum color;

    /**
     * Argument order differs from field order: title comes before icon, and tag follows
     * isHighlighted. Positional calls must therefore follow this signature, not the field list.
     */
    public CoinsMenu(CoinsMenuEnum id, int type, String title, int icon, String subtitle, String buttonText, boolean isHighlighted, String tag, ColorsEnum color, boolean showButton) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.isHighlighted = isHighlighted;
        this.tag = tag;
        this.color = color;
        this.showButton = showButton;
    }

    public String getButtonText() {
        return buttonText;
    }

    public ColorsEnum getColor() {
        return color;
    }

    public int getIcon() {
        return icon;
    }

    public CoinsMenuEnum getId() {
        return id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isHighlighted() {
        return isHighlighted;
    }

    public boolean isShowButton() {
        return showButton;
    }
}
