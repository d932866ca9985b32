/*
 * Distinguishes a coins history listing from a paisa history listing.
 */
package com.albelor.ludorewards.enums;

public enum HistoryTypeEnum {
    COINS_HISTORY, PAISA_HISTORY
}
