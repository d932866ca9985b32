/*
 * Reports a video-watch request: progress, a coins string and an id on success, or a failure code
 * and message.
 */
package com.albelor.ludorewards.callbacks;

public interface OnWatchVideoCallback {
    void isProgressing(boolean progressing);
    void onSuccess(String coins, String vid);
    void onFailed(String code, String message);
}
