package com.albelor.ludorewards.callbacks;

/**
 * A generic result with two message strings on both success and failure.
 */
public interface OnResponseCallback {
    void isProgressing(boolean progressing);
    void onSuccess(String masterSuccess, String responseSuccess);
    void onFailed(String masterError, String responseError);
}
