/*
 * Mutable holder for one leaderboard entry. It has no constructor, so each string stays null and
 * value stays 0 until its setter runs, and the getters return whatever was last set.
 */
package com.albelor.ludorewards.models;

/**
 * One player's score in a tournament round; icon is an image URL.
 */
public class Leaderboard {

    String id, name, icon;
    int value;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
