/*
 * Sorts RewardList items by coin value in ascending order, so the smallest reward comes first.
 */
package com.albelor.ludorewards.sorter;

import com.albelor.ludorewards.models.RewardList;

import java.util.Comparator;

public class RewardComparator implements Comparator<RewardList> {

    @Override
    public int compare(RewardList o1, RewardList o2) {
        return Integer.compare(o1.getCoin(), o2.getCoin());
    }

}
