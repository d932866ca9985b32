package com.albelor.ludorewards.models;

/**
 * One day (1 to 7) of the weekly streak row.
 */
public class DaysStreak {

    int day;
    boolean isAcquired;

    /**
     * isAcquired starts false and changes only through setAcquired.
     */
    public DaysStreak(int day) {
        this.day = day;
    }

    public int getDay() {
        return day;
    }

    public boolean isAcquired() {
        return isAcquired;
    }

    public void setAcquired(boolean acquired) {
        isAcquired = acquired;
    }
}
