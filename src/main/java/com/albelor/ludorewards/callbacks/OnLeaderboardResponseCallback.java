/*
 * Reports a leaderboard request: a progress flag, the list on success, or a code and message on
 * failure.
 */
package com.albelor.ludorewards.callbacks;

import com.albelor.ludorewards.models.Leaderboard;

import java.util.List;

public interface OnLeaderboardResponseCallback {
    void isProgressing(boolean progressing);
    void onSuccess(List<Leaderboard> leaderboardList);
    void onFailed(String code, String message);
}
