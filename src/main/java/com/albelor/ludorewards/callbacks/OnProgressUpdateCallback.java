/*
 * Carries only a progress flag, with no success or failure result.
 */
package com.albelor.ludorewards.callbacks;

public interface OnProgressUpdateCallback {
    void isProgressing(boolean progressing);
}
