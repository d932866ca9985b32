/*
 * Reports a tournament request through a progress flag, the tournament list on success, or a
 * failure code and message.
 */
package com.albelor.ludorewards.callbacks;

import com.albelor.ludorewards.models.Tournament;

import java.util.List;

public interface OnTournamentResponseCallback {
    void isProgressing(boolean progressing);
    void onSuccess(List<Tournament> tournamentList);
    void onFailed(String code, String message);
}
