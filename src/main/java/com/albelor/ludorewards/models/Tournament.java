/*
 * Mutable holder for one tournament: identifiers, title and type, two prize figures, round, start
 * and end dates, entry fee, joined count, capacity and a rank list kept as a raw JSON array. It
 * has only the default constructor, so every value comes from setters. Unset ints read 0, and
 * unset dates and rank read null.
 */
package com.albelor.ludorewards.models;

import java.util.Date;

import org.json.JSONArray;

public class Tournament {

    /**
     * id and tournamentId are separate fields with separate setters, so setting one leaves the
     * other unchanged.
     */
    String id;
    /**
     * Without a setter call, getTitle returns "Ludo Game" and getType returns an empty string
     * rather than null.
     */
    String title = "Ludo Game";
    String type = "";
    int poolPrize;
    int prize;
    int round;
    Date startsAt;
    Date endsAt;
    int entryFee;
    int joined;
    int capacity;
    /**
     * getRank returns the same JSONArray reference it was set with, so changes made through that
     * reference show up here.
     */
    JSONArray rank;
    String tournamentId;

    public String getId() {
        return id;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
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

    public int getPrize() {
        return prize;
    }

    public int getPoolPrize() {
        return poolPrize;
    }

    public void setPoolPrize(int poolPrize) {
        this.poolPrize = poolPrize;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public Date getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(Date startsAt) {
        this.startsAt = startsAt;
    }

    public Date getEndsAt() {
        return endsAt;
    }

    public void setEndsAt(Date endsAt) {
        this.endsAt = endsAt;
    }

    public int getEntryFee() {
        return entryFee;
    }

    public void setEntryFee(int entryFee) {
        this.entryFee = entryFee;
    }

    public int getJoined() {
        return joined;
    }

    public void setJoined(int joined) {
        this.joined = joined;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public JSONArray getRank() {
        return rank;
    }

    public void setRank(JSONArray rank) {
        this.rank = rank;
    }
}
