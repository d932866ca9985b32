/*
 * Immutable record of one referral, filled once by the constructor. The earnings are two separate
 * whole counts, coins and paisa, not one combined amount, and status is unchecked text.
 */
package com.albelor.ludorewards.models;

import java.util.Date;

/**
 * One invited user (title is their name) and what the referrer earned from them.
 */
public class Referrals {

    String id, title, status;
    int coins, paisa;
    Date date;

    /**
     * The argument order differs from the field order: coins and paisa come before status.
     */
    public Referrals(String id, String title, int coins, int paisa, String status, Date date) {
        this.id = id;
        this.title = title;
        this.coins = coins;
        this.paisa = paisa;
        this.status = status;
        this.date = date;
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

    public int getPaisa() {
        return paisa;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}
