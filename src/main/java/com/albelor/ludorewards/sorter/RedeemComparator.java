/*
 * Sorts Redeem items by ascending priority, lowest first; Integer.compare gives the sign without
 * subtraction overflow.
 */
package com.albelor.ludorewards.sorter;

import com.albelor.ludorewards.models.Redeem;

import java.util.Comparator;

public class RedeemComparator implements Comparator<Redeem> {

    @Override
    public int compare(Redeem o1, Redeem o2) {
        return Integer.compare(o1.getPriority(), o2.getPriority());
    }

}
