/*
 * Holds the leaderboard screen's four navigation arguments in one untyped HashMap, keyed by name:
 * tournamentId, round, poolPrize and rank. Typed getters cast each value when it is read.
 * Instances come from fromBundle or fromSavedStateHandle, which both demand all four keys and
 * reject a null string, or from the nested Builder through the private map-copying constructor.
 * toBundle and toSavedStateHandle write the map back under the same keys, so reading either output
 * back yields an equal object. equals, hashCode and toString all work from the four values.
 */
package com.albelor.ludorewards;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("ALL")
public class LeaderboardFragmentArgs implements NavArgs {
  /**
   * A raw map, which is why the methods suppress unchecked warnings; int arguments are stored
   * boxed as Integer.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty; fromBundle and fromSavedStateHandle fill the map key by key.
   */
  @SuppressWarnings("unchecked")
  private LeaderboardFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LeaderboardFragmentArgs(HashMap argumentsMap) {
    // The map is copied, so changing a Builder after build() does not alter an instance already
    // built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LeaderboardFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LeaderboardFragmentArgs __result = new LeaderboardFragmentArgs();
    // Gives the Bundle this class's loader before any value is read from it.
    bundle.setClassLoader(LeaderboardFragmentArgs.class.getClassLoader());
    // Keys are checked in a fixed order, and the first one missing or null throws, so later keys
    // are never examined.
    if (bundle.containsKey("tournamentId")) {
      String tournamentId;
      tournamentId = bundle.getString("tournamentId");
      if (tournamentId == null) {
        throw new IllegalArgumentException("Argument \"tournamentId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tournamentId", tournamentId);
    } else {
      throw new IllegalArgumentException("Required argument \"tournamentId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("round")) {
      int round;
      // Bundle.getInt returns 0 when the stored value is not an int, so a wrongly typed round
      // reads as 0 and does not throw.
      round = bundle.getInt("round");
      __result.arguments.put("round", round);
    } else {
      throw new IllegalArgumentException("Required argument \"round\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("poolPrize")) {
      int poolPrize;
      poolPrize = bundle.getInt("poolPrize");
      __result.arguments.put("poolPrize", poolPrize);
    } else {
      throw new IllegalArgumentException("Required argument \"poolPrize\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("rank")) {
      String rank;
      rank = bundle.getString("rank");
      if (rank == null) {
        throw new IllegalArgumentException("Argument \"rank\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("rank", rank);
    } else {
      throw new IllegalArgumentException("Required argument \"rank\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LeaderboardFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LeaderboardFragmentArgs __result = new LeaderboardFragmentArgs();
    if (savedStateHandle.contains("tournamentId")) {
      String tournamentId;
      // SavedStateHandle.get has no type check; the value is only cast by assignment, so a wrongly
      // typed value fails here with ClassCastException.
      tournamentId = savedStateHandle.get("tournamentId");
      if (tournamentId == null) {
        throw new IllegalArgumentException("Argument \"tournamentId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tournamentId", tournamentId);
    } else {
      throw new IllegalArgumentException("Required argument \"tournamentId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("round")) {
      int round;
      // Assigning to int unboxes the value, so a key that is present but holds null throws
      // NullPointerException.
      round = savedStateHandle.get("round");
      __result.arguments.put("round", round);
    } else {
      throw new IllegalArgumentException("Required argument \"round\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("poolPrize")) {
      int poolPrize;
      poolPrize = savedStateHandle.get("poolPrize");
      __result.arguments.put("poolPrize", poolPrize);
    } else {
      throw new IllegalArgumentException("Required argument \"poolPrize\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("rank")) {
      String rank;
      rank = savedStateHandle.get("rank");
      if (rank == null) {
        throw new IllegalArgumentException("Argument \"rank\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("rank", rank);
    } else {
      throw new IllegalArgumentException("Required argument \"rank\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTournamentId() {
    return (String) arguments.get("tournamentId");
  }

  @SuppressWarnings("unchecked")
  public int getRound() {
    // The cast unboxes the stored Integer; every construction path stores all four keys, so the
    // value is present.
    return (int) arguments.get("round");
  }

  @SuppressWarnings("unchecked")
  public int getPoolPrize() {
    return (int) arguments.get("poolPrize");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRank() {
    return (String) arguments.get("rank");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each containsKey check guards one key. Because every instance holds all four keys, every
    // branch runs and the Bundle gets all four values.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Fills a fresh handle key by key, mirroring toBundle, so fromSavedStateHandle can read it
    // back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("tournamentId")) {
      String tournamentId = (String) arguments.get("tournamentId");
      __result.set("tournamentId", tournamentId);
    }
    if (arguments.containsKey("round")) {
      int round = (int) arguments.get("round");
      __result.set("round", round);
    }
    if (arguments.containsKey("poolPrize")) {
      int poolPrize = (int) arguments.get("poolPrize");
      __result.set("poolPrize", poolPrize);
    }
    if (arguments.containsKey("rank")) {
      String rank = (String) arguments.get("rank");
      __result.set("rank", rank);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LeaderboardFragmentArgs that = (LeaderboardFragmentArgs) object;
    // Each key must be present on both sides or absent on both before its value is compared.
    if (arguments.containsKey("tournamentId") != that.arguments.containsKey("tournamentId")) {
      return false;
    }
    // Strings are compared with equals and null-safely; ints are compared with != just below.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the four values with multiplier 31, starting from 1. With string hashes h and r, round
    // 2 and poolPrize 500, the result is 31*(31*(31*(31+h)+2)+500)+r in wrapping int arithmetic.
    // Equal objects therefore get equal hashes.
    result = 31 * result + (getTournamentId() != null ? getTournamentId().hashCode() : 0);
    result = 31 * result + getRound();
    result = 31 * result + getPoolPrize();
    result = 31 * result + (getRank() != null ? getRank().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Built from the getters, so it prints the current values in key order.
    return "LeaderboardFragmentArgs{"
        + "tournamentId=" + getTournamentId()
        + ", round=" + getRound()
        + ", poolPrize=" + getPoolPrize()
        + ", rank=" + getRank()
        + "}";
  }

  /**
   * A mutable builder whose setters return this, so calls can be chained before build().
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(LeaderboardFragmentArgs original) {
      // Copies the existing instance's map, so edits through the builder leave that instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String tournamentId, int round, int poolPrize, @NonNull String rank) {
      // Nulls are checked in argument order. A null rank throws after the first three values are
      // stored, but the builder is never returned to the caller.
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

    @NonNull
    public LeaderboardFragmentArgs build() {
      // The constructor copies the map, so the builder can keep being changed or built again
      // without affecting this result.
      LeaderboardFragmentArgs result = new LeaderboardFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTournamentId(@NonNull String tournamentId) {
      // Rejecting null here keeps the non-null rule of fromBundle for built instances as well.
      if (tournamentId == null) {
        throw new IllegalArgumentException("Argument \"tournamentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tournamentId", tournamentId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRound(int round) {
      // Ints need no null check, and any value, including 0 or a negative, is stored as given.
      this.arguments.put("round", round);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPoolPrize(int poolPrize) {
      this.arguments.put("poolPrize", poolPrize);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRank(@NonNull String rank) {
      if (rank == null) {
        throw new IllegalArgumentException("Argument \"rank\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rank", rank);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTournamentId() {
      // Reads the builder's current map, so it reflects setters already called.
      return (String) arguments.get("tournamentId");
    }

    @SuppressWarnings("unchecked")
    public int getRound() {
      return (int) arguments.get("round");
    }

    @SuppressWarnings("unchecked")
    public int getPoolPrize() {
      return (int) arguments.get("poolPrize");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRank() {
      return (String) arguments.get("rank");
    }
  }
}
