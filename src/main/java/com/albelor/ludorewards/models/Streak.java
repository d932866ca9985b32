/*
 * Room entity for one streak reward. It holds an id, a title, int icon, value and coins, and two
 * flags: whether the streak is acquired and whether its dialog has been shown. Room builds rows
 * through the five-argument constructor, and the six-argument one also takes the acquired state.
 */
package com.albelor.ludorewards.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class Streak {

    /**
     * Primary key of the table, so it must not be null when a row is inserted.
     */
    @PrimaryKey
    @NonNull
    String id;
    String title;
    int value, icon, coins;
    /**
     * Neither constructor sets isDialogShown, so a new streak reads false until setDialogShown is
     * called.
     */
    boolean isAcquired, isDialogShown = false;

    /**
     * Arguments run icon then value, while the fields are declared value then icon; both are int,
     * so swapping them still compiles.
     */
    public Streak(String id, String title, int icon, int value, int coins){
        this.id = id;
        this.title = title;
        this.value = value;
        this.icon = icon;
        this.coins = coins;
        this.isAcquired = false;
    }

    @Ignore
    public Streak(String id, String title, int icon, int value, int coins, boolean isAcquired) {
        this.id = id;
        this.title = title;
        this.value = value;
        this.icon = icon;
        this.coins = coins;
        this.isAcquired = isAcquired;
    }

    public int getCoins() {
        return coins;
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

    public int getValue() {
        return value;
    }

    public boolean isAcquired() {
        return isAcquired;
    }

    public boolean isDialogShown() {
        return isDialogShown;
    }

    public void setAcquired(boolean acquired) {
        isAcquired = acquired;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setDialogShown(boolean dialogShown) {
        isDialogShown = dialogShown;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
