/*
 * Mutable record of one redeem request, built empty and then filled field by field through setters
 * before it is read back. Because it has no constructor, every string and the date stay null, and
 * isAccountRequired stays false, until they are set. Callers must handle those defaults. Status is
 * free text, and this class does not check it against any set of states.
 */
package com.albelor.ludorewards.models;

import java.util.Date;

/**
 * One redeem request and its state (Paid, Pending, Rejected, Refund); code and pin may be null.
 */
public class RedeemHistory {

    /**
     * All ten string fields share one declaration. None of them is validated: account and
     * inputValue hold whatever their setters were given.
     */
    String id, icon, game, name, redeemCode, redeemPin, status, info, account, inputValue;
    Date date;
    /**
     * This is a primitive, so an unset flag reads false and means no account is required unless
     * setAccountRequired(true) runs.
     */
    boolean isAccountRequired;

    public String getAccount() {
        return account;
    }

    public Date getDate() {
        return date;
    }

    public String getGame() {
        return game;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getInputValue() {
        return inputValue;
    }

    public String getName() {
        return name;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    public String getRedeemPin() {
        return redeemPin;
    }

    public String getStatus() {
        return status;
    }

    public boolean isAccountRequired() {
        return isAccountRequired;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountRequired(boolean accountRequired) {
        isAccountRequired = accountRequired;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInputValue(String inputValue) {
        this.inputValue = inputValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }

    public void setRedeemPin(String redeemPin) {
        this.redeemPin = redeemPin;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
