/*
 * Puts uncollected scratch cards before collected ones, since false sorts below true. Within each
 * group the newest date comes first, because o2 is compared to o1.
 */
package com.albelor.ludorewards.sorter;

import com.albelor.ludorewards.models.Scratch;

import java.util.Comparator;

public class ScratchComparator implements Comparator<Scratch>{

    @Override
    public int compare(Scratch o1, Scratch o2) {
        int result = Boolean.compare(o1.isCollected(), o2.isCollected());
        if (result == 0)
            result = Long.compare(o2.getDate().getTime(), o1.getDate().getTime());

        return result;
    }

}
