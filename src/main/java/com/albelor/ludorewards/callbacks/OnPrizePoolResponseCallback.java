/*
 * Reports a prize pool request through a progress flag, the resulting list, or a failure code and
 * message.
 */
package com.albelor.ludorewards.callbacks;

import com.albelor.ludorewards.models.PrizePool;

import java.util.List;

public interface OnPrizePoolResponseCallback {
    void isProgressing(boolean progressing);
    void onSuccess(List<PrizePool> prizePoolList);
    void onFailed(String code, String message);
}
