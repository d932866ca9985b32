/*
 * Mutable holder for one tournament prize row. With no constructor, id and rank start null and
 * prize starts at 0 until each is set.
 */
package com.albelor.ludorewards.models;

/**
 * One rank label of a tournament and its prize.
 */
public class PrizePool {

    String id, rank;
    int prize;

    public String getId() {
        return id;
    }

    public int getPrize() {
        return prize;
    }

    public String getRank() {
        return rank;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
