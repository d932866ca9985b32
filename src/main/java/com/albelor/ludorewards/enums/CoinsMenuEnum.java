/*
 * Identifies each earning option; CoinsMenu stores one as its id.
 */
package com.albelor.ludorewards.enums;

public enum CoinsMenuEnum {
    PLAYTIME_GAMERS, SCRATCH_CARDS, INVITE_FRIENDS, WATCH_VIDEOS, DAILY_STREAKS, TASK_OFFERS, SURVEY_OFFERS
}
