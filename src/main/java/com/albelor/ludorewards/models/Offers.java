package com.albelor.ludorewards.models;

import com.albelor.ludorewards.enums.SurveyTaskEnum;

/**
 * One entry of the survey or task picker; the id selects the offer wall.
 */
public class Offers {

    /**
     * The enum id decides which offer wall opens; title and subtitle are display text only.
     */
    SurveyTaskEnum id;
    String title, subtitle;
    int icon;

    public Offers(SurveyTaskEnum id, String title, String subtitle, int icon) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public SurveyTaskEnum getId() {
        return id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
