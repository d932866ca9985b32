/*
 * Reports an operation's progress and a bare success or failure with no data.
 */
package com.albelor.ludorewards.callbacks;

public interface OnServerCallback {
    void isProgressing(boolean progressing);
    void onSuccess();
    void onFailed();
}
