/*
 * Four colour choices a CoinsMenu tile carries in color.
 */
package com.albelor.ludorewards.enums;

public enum ColorsEnum {
    YELLOW, PURPLE, BLUE, RED
}
