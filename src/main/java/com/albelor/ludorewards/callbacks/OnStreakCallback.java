package com.albelor.ludorewards.callbacks;

/**
 * Same shape as OnResponseCallback, but kept separate for streak requests.
 */
public interface OnStreakCallback {
    void isProgressing(boolean progressing);
    void onSuccess(String masterSuccess, String responseSuccess);
    void onFailed(String masterError, String responseError);
}
