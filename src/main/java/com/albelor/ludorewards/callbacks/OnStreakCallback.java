/*
 * Reports a streak request's progress and a code and message on either success or failure.
 */
package com.albelor.ludorewards.callbacks;

public interface OnStreakCallback {
    void isProgressing(boolean progressing);
    void onSuccess(String code, String message);
    void onFailed(String code, String message);
}
