/*
 * Carries one invite-screen entry, set once in the constructor and only read back through getters.
 */
package com.albelor.ludorewards.models;

/**
 * A question and its answer on the invite screen.
 */
public class InviteInfo {

    int id, icon;
    String question, answer;

    /**
     * The icon comes last here, after the answer, unlike the field order.
     */
    public InviteInfo(int id, String question, String answer, int icon) {
        this.id = id;
        this.question = question;
        this.answer = answer;
        this.icon = icon;
    }

    public String getAnswer() {
        return answer;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }
}
