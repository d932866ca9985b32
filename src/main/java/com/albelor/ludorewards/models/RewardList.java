/*
 * Immutable description of one redeemable reward, filled by a 24-argument constructor and read
 * through getters. Many neighbouring arguments share a type, so callers must pass them in exactly
 * the declared order. Wallet categories come from grouping these rewards by game.
 */
package com.albelor.ludorewards.models;

/**
 * One redeemable reward; rewards of one game form a wallet category. input_length_max -1 or 0
 * means no upper limit.
 */
public class RewardList {

    boolean isActive, isAccRequired, isOnce, isDebug;
    /**
     * From the class rule, a max of 12 caps the input length at 12, while a max of 0 or -1 caps
     * nothing. Test for max > 0 before applying it; min is applied as given.
     */
    int order_value, priority, inr, coin, version, input_length_min, input_length_max;
    String name, instruction, game, reward_no, country, title, icon, tag, image, input_value, account_text, input_type;
    /**
     * Like the prize in LudoMatch, this is a Number, so it keeps the caller's numeric type. Read
     * it through intValue() or doubleValue() to suit the use.
     */
    Number fees;

    /**
     * The types interleave from the start: booleans, ints and strings alternate. Swapping two
     * neighbours of the same type, such as input_length_min and input_length_max, still compiles,
     * so keep the order exactly.
     */
    public RewardList(boolean isActive, int order_value, boolean isAccRequired, boolean isOnce, int priority, String name, boolean isDebug, int inr, String instruction, int coin, String game, String reward_no, String country, int version, String title, String icon, String tag, String image, String input_value, String account_text, String input_type, int input_length_min, int input_length_max, Number fees) {
        this.isActive = isActive;
        this.order_value = order_value;
        this.isAccRequired = isAccRequired;
        this.isOnce = isOnce;
        this.priority = priority;
        this.name = name;
        this.isDebug = isDebug;
        this.inr = inr;
        this.instruction = instruction;
        this.coin = coin;
        this.game = game;
        this.reward_no = reward_no;
        this.country = country;
        this.version = version;
        this.title = title;
        this.icon = icon;
        this.tag = tag;
        this.image = image;
        this.input_value = input_value;
        this.account_text = account_text;
        this.input_type = input_type;
        this.input_length_min = input_length_min;
        this.input_length_max = input_length_max;
        this.fees = fees;
    }

    public String getAccount_text() {
        return account_text;
    }

    public int getCoin() {
        return coin;
    }

    public Number getFees() {
        return fees;
    }

    public String getGame() {
        return game;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the raw value, so a result of -1 or 0 is the no-limit marker and not a real maximum.
     */
    public int getInput_length_max() {
        return input_length_max;
    }

    public int getInput_length_min() {
        return input_length_min;
    }

    public String getInput_type() {
        return input_type;
    }

    public String getInput_value() {
        return input_value;
    }

    public String getInstruction() {
        return instruction;
    }

    public int getPriority() {
        return priority;
    }

    public String getReward_no() {
        return reward_no;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAccRequired() {
        return isAccRequired;
    }
}
