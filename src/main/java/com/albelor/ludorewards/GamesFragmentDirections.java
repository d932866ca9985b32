/*
 * Builds the navigation actions that leave the games screen. Each action carries its destination
 * action id, and its arguments are turned into a Bundle. Static factories create the actions. The
 * two classes that take arguments keep the values in a private map and fill in defaults when
 * getArguments builds the Bundle. equals and hashCode compare the stored arguments and the action
 * id, so two actions with the same values count as equal.
 */
package com.albelor.ludorewards;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class GamesFragmentDirections {
  /**
   * Private, so actions are only created through the static factories.
   */
  private GamesFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationGamesToTournamentsFragment() {
    // This action carries no arguments, so its Bundle is empty.
    return new ActionOnlyNavDirections(R.id.action_navigation_games_to_tournamentsFragment);
  }

  @NonNull
  public static ActionNavigationGamesToAccountHistoryFragment actionNavigationGamesToAccountHistoryFragment(
      ) {
    return new ActionNavigationGamesToAccountHistoryFragment();
  }

  @NonNull
  public static ActionNavigationGamesToWalletSubListFragment actionNavigationGamesToWalletSubListFragment(
      float userCoins) {
    return new ActionNavigationGamesToWalletSubListFragment(userCoins);
  }

  public static class ActionNavigationGamesToAccountHistoryFragment implements NavDirections {
    /**
     * Holds only the arguments set so far; whether a key is present matters to both getArguments
     * and equals.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigationGamesToAccountHistoryFragment() {
    }

    @NonNull
    public ActionNavigationGamesToAccountHistoryFragment setRedirectTab(@NonNull String redirectTab) {
      // The null check runs at runtime because the annotation alone does not stop a Java caller
      // from passing null.
      if (redirectTab == null) {
        throw new IllegalArgumentException("Argument \"redirectTab\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("redirectTab", redirectTab);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When the tab was never set, the Bundle still carries "Coins".
      if (arguments.containsKey("redirectTab")) {
        String redirectTab = (String) arguments.get("redirectTab");
        __result.putString("redirectTab", redirectTab);
      } else {
        __result.putString("redirectTab", "Coins");
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRedirectTab() {
      // Returns null when the tab was never set, even though getArguments would send "Coins".
      return (String) arguments.get("redirectTab");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationGamesToAccountHistoryFragment that = (ActionNavigationGamesToAccountHistoryFragment) object;
      // A tab that was never set is not equal to one set explicitly, even when that explicit value
      // is "Coins".
      if (arguments.containsKey("redirectTab") != that.arguments.containsKey("redirectTab")) {
        return false;
      }
      if (getRedirectTab() != null ? !getRedirectTab().equals(that.getRedirectTab()) : that.getRedirectTab() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null tab adds 0; the action id is mixed in last.
      result = 31 * result + (getRedirectTab() != null ? getRedirectTab().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationGamesToAccountHistoryFragment(actionId=" + getActionId() + "){"
          + "redirectTab=" + getRedirectTab()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_games_to_accountHistoryFragment;
    }
  }

  public static class ActionNavigationGamesToWalletSubListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * userCoins is always stored here, so it is present in every instance and getUserCoins can
     * unbox it safely.
     */
    private ActionNavigationGamesToWalletSubListFragment(float userCoins) {
      arguments.put("userCoins", userCoins);
    }

    @NonNull
    public ActionNavigationGamesToWalletSubListFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public ActionNavigationGamesToWalletSubListFragment setUserCoins(float userCoins) {
      this.arguments.put("userCoins", userCoins);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      } else {
        // When the title was never set, the Bundle carries "Buy Coins".
        __result.putString("title", "Buy Coins");
      }
      if (arguments.containsKey("userCoins")) {
        // The cast unboxes the Float stored in the map.
        float userCoins = (float) arguments.get("userCoins");
        __result.putFloat("userCoins", userCoins);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public float getUserCoins() {
      return (float) arguments.get("userCoins");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationGamesToWalletSubListFragment that = (ActionNavigationGamesToWalletSubListFragment) object;
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("userCoins") != that.arguments.containsKey("userCoins")) {
        return false;
      }
      // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
      // operator.
      if (Float.compare(that.getUserCoins(), getUserCoins()) != 0) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      // floatToIntBits agrees with Float.compare, so equal actions always produce equal hashes.
      result = 31 * result + Float.floatToIntBits(getUserCoins());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationGamesToWalletSubListFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", userCoins=" + getUserCoins()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_games_to_walletSubListFragment;
    }
  }
}
