/*
 * Immutable record of one contest, filled wholly through the constructor and read through getters.
 */
package com.albelor.ludorewards.models;

/**
 * A Ludo contest; fees 0 means free to play.
 */
public class LudoMatch {

    String id, contestId, type;
    /**
     * Held as a Number rather than an int, so the prize keeps whatever numeric type the caller
     * passes, whole or fractional.
     */
    Number prize;
    int fees, duration;

    /**
     * The three strings come first, then prize, then the two ints.
     */
    public LudoMatch(String id, String contestId, String type, Number prize, int fees, int duration) {
        this.id = id;
        this.contestId = contestId;
        this.type = type;
        this.prize = prize;
        this.fees = fees;
        this.duration = duration;
    }

    public String getContestId() {
        return contestId;
    }

    public int getDuration() {
        return duration;
    }

    public int getFees() {
        return fees;
    }

    public String getId() {
        return id;
    }

    public Number getPrize() {
        return prize;
    }

    public String getType() {
        return type;
    }
}
