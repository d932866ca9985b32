/*
 * Builds the navigation requests that leave the tournaments screen: one to tournament history with
 * no arguments, and one to the leaderboard carrying a tournament id, round, pool prize and rank.
 * The leaderboard request keeps its values in a map keyed by argument name and checks both strings
 * for null on every write. It turns that map into a Bundle under the same keys when the navigation
 * controller asks for arguments. Equality and hashing cover every argument plus the action id, so
 * two requests with the same values and action count as the same.
 */
package com.albelor.ludorewards;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class TournamentsFragmentDirections {
  /**
   * Private, so the class serves only as a holder for its static factory methods.
   */
  private TournamentsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionTournamentsFragmentToTournamentHistoryFragment() {
    // Wraps just the action id, so the history destination receives an empty argument set.
    return new ActionOnlyNavDirections(R.id.action_tournamentsFragment_to_tournamentHistoryFragment);
  }

  @NonNull
  public static ActionTournamentsFragmentToLeaderboardFragment actionTournamentsFragmentToLeaderboardFragment(
      @NonNull String tournamentId, int round, int poolPrize,
      @NonNull String rank) {
    return new ActionTournamentsFragmentToLeaderboardFragment(tournamentId, round, poolPrize, rank);
  }

  public static class ActionTournamentsFragmentToLeaderboardFragment implements NavDirections {
    /**
     * Holds each argument under the same key later used in the Bundle; round and poolPrize are
     * stored boxed as Integer, which the int casts in the getters and getArguments unbox.
     */
    private final HashMap arguments = new HashMap();

    private ActionTournamentsFragmentToLeaderboardFragment(@NonNull String tournamentId, int round,
        int poolPrize, @NonNull String rank) {
      // Null strings are rejected before anything is stored, so getArguments never writes a null
      // string and the getters marked @NonNull hold.
      if (tournamentId == null) {
        throw new IllegalArgumentException("Argument \"tournamentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tournamentId", tournamentId);
      this.arguments.put("round", round);
      this.arguments.put("poolPrize", poolPrize);
      if (rank == null) {
        throw new IllegalArgumentException("Argument \"rank\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rank", rank);
    }

    /**
     * Setters return this so calls chain; for example, a request built with round 1 and then given
     * setRound(2) keeps its other three values and changes only the round.
     */
    @NonNull
    public ActionTournamentsFragmentToLeaderboardFragment setTournamentId(
        @NonNull String tournamentId) {
      if (tournamentId == null) {
        throw new IllegalArgumentException("Argument \"tournamentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tournamentId", tournamentId);
      return this;
    }

    @NonNull
    public ActionTournamentsFragmentToLeaderboardFragment setRound(int round) {
      this.arguments.put("round", round);
      return this;
    }

    @NonNull
    public ActionTournamentsFragmentToLeaderboardFragment setPoolPrize(int poolPrize) {
      this.arguments.put("poolPrize", poolPrize);
      return this;
    }

    @NonNull
    public ActionTournamentsFragmentToLeaderboardFragment setRank(@NonNull String rank) {
      if (rank == null) {
        throw new IllegalArgumentException("Argument \"rank\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rank", rank);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Copies only keys present in the map; the constructor fills all four and nothing removes
      // them, so the Bundle always holds tournamentId, round, poolPrize and rank.
      Bundle __result = new Bundle();
      if (arguments.containsKey("tournamentId")) {
        String tournamentId = (String) arguments.get("tournamentId");
        __result.putString("tournamentId", tournamentId);
      }
      if (arguments.containsKey("round")) {
        int round = (int) arguments.get("round");
        __result.putInt("round", round);
      }
      if (arguments.containsKey("poolPrize")) {
        int poolPrize = (int) arguments.get("poolPrize");
        __result.putInt("poolPrize", poolPrize);
      }
      if (arguments.containsKey("rank")) {
        String rank = (String) arguments.get("rank");
        __result.putString("rank", rank);
      }
      return __result;
    }

    @NonNull
    public String getTournamentId() {
      return (String) arguments.get("tournamentId");
    }

    @SuppressWarnings("unchecked")
    public int getRound() {
      // The constructor always stores round, so this lookup never returns null and the unboxing
      // cast cannot fail on a missing value.
      return (int) arguments.get("round");
    }

    @SuppressWarnings("unchecked")
    public int getPoolPrize() {
      return (int) arguments.get("poolPrize");
    }

    @NonNull
    public String getRank() {
      return (String) arguments.get("rank");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTournamentsFragmentToLeaderboardFragment that = (ActionTournamentsFragmentToLeaderboardFragment) object;
      // Presence of each key is compared before its value, so a request missing an argument never
      // equals one that has it, even if the values read back would match.
      if (arguments.containsKey("tournamentId") != that.arguments.containsKey("tournamentId")) {
        return false;
      }
      if (getTournamentId() != null ? !getTournamentId().equals(that.getTournamentId()) : that.getTournamentId() != null) {
        return false;
      }
      if (arguments.containsKey("round") != that.arguments.containsKey("round")) {
        return false;
      }
      if (getRound() != that.getRound()) {
        return false;
      }
      if (arguments.containsKey("poolPrize") != that.arguments.containsKey("poolPrize")) {
        return false;
      }
      if (getPoolPrize() != that.getPoolPrize()) {
        return false;
      }
      if (arguments.containsKey("rank") != that.arguments.containsKey("rank")) {
        return false;
      }
      if (getRank() != null ? !getRank().equals(that.getRank()) : that.getRank() != null) {
        return false;
      }
      // The action id is compared last, so matching arguments alone are not enough for equality.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // Folds the fields in a fixed order with multiplier 31, using the same fields equals
      // compares; for example, with every field contributing 0 the result is 31^5 = 28629151.
      __result = 31 * __result + (getTournamentId() != null ? getTournamentId().hashCode() : 0);
      __result = 31 * __result + getRound();
      __result = 31 * __result + getPoolPrize();
      __result = 31 * __result + (getRank() != null ? getRank().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionTournamentsFragmentToLeaderboardFragment(actionId=" + getActionId() + "){"
          + "tournamentId=" + getTournamentId()
          + ", round=" + getRound()
          + ", poolPrize=" + getPoolPrize()
          + ", rank=" + getRank()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_tournamentsFragment_to_leaderboardFragment;
    }
  }
}
