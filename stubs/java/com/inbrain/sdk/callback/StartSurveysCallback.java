// Stand-in for InBrain's survey start callback.
package com.inbrain.sdk.callback;

public interface StartSurveysCallback {
    void onSuccess();

    void onFail(String errorMessage);
}
