package com.albelor.ludorewards.models;

import java.util.Date;

/**
 * One scratch card; a card stays uncollected until it is scratched and claimed.
 */
public class Scratch {

    String id;
    int coins;
    Date date;
    /**
     * isCollected is fixed at construction and has no setter, so marking a card claimed needs a
     * new Scratch.
     */
    boolean isCollected;

    public Scratch(String id, int coins, Date date, boolean isCollected) {
        this.id = id;
        this.coins = coins;
        this.date = date;
        this.isCollected = isCollected;
    }

    public int getCoins() {
        return coins;
    }

    public Date getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public boolean isCollected() {
        return isCollected;
    }
}
