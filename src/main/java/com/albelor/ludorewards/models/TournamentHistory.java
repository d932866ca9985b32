/*
 * Mutable record of one past tournament entry: id, title, type, fees, prize, rank, round, score
 * and date. It has only the default constructor, so fields are filled through setters, and unset
 * ones read null or 0.
 */
package com.albelor.ludorewards.models;

import java.util.Date;

public class TournamentHistory {

    String id;
    String title;
    String type;
    /**
     * fees, prize and score are long, while rank and round are int. Tournament's fee and prizes
     * are int, so they widen without loss when copied in here.
     */
    long fees;
    long prize;
    int rank;
    int round;
    long score;
    Date date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getFees() {
        return fees;
    }

    public void setFees(long fees) {
        this.fees = fees;
    }

    public long getPrize() {
        return prize;
    }

    public void setPrize(long prize) {
        this.prize = prize;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
