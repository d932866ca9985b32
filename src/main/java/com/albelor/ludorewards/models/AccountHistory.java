package com.albelor.ludorewards.models;

import java.util.Date;

/**
 * One coins or paisa history line; coins is a Number so paisa rows keep their fractions.
 */
public class AccountHistory {

    String id, title, valueType;
    /**
     * This may hold an Integer or a Double. Read it with intValue or doubleValue, not by casting
     * to one type.
     */
    Number coins;
    Date date;

    /**
     * No argument is checked, so any field may be null.
     */
    public AccountHistory(String id, String title, Number coins, Date date, String valueType) {
        this.id = id;
        this.title = title;
        this.coins = coins;
        this.date = date;
        this.valueType = valueType;
    }

    public Number getCoins() {
        return coins;
    }

    public Date getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getValueType() {
        return valueType;
    }
}
