package com.albelor.ludorewards.models;

/**
 * One row of the profile menu; icon is a drawable resource.
 */
public class ProfileMenu {

    int id, icon;
    String title;

    /**
     * icon is a drawable resource id, unlike the String icons of Redeem.
     */
    public ProfileMenu(int id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
