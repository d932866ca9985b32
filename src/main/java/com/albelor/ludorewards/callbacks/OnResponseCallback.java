package com.albelor.ludorewards.callbacks;

/**
 * A generic result with a code and a message on both success and failure.
 */
public interface OnResponseCallback {
    void isProgressing(boolean progressing);
    void onSuccess(String code, String message);
    void onFailed(String code, String message);
}
