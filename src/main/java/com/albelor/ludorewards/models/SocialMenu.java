package com.albelor.ludorewards.models;

/**
 * One share button of the invite screen; the id names the target app.
 */
public class SocialMenu {

    String id, title, link;
    int icon;

    /**
     * The arguments put icon before link, which differs from the field declarations.
     */
    public SocialMenu(String id, String title, int icon, String link) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.link = link;
    }

    public int getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
