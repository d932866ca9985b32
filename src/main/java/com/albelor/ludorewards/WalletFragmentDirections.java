/*
 * Builds the navigation requests that leave the wallet screen: to the wallet sub-list with a title
 * and a float balance, to withdrawal history with no arguments, and to a generic wallet screen
 * with a reward number. Each request that carries arguments stores them in a map keyed by argument
 * name and rejects null strings both on construction and in setters. getArguments copies that map
 * into a Bundle under the same keys. Equality and hashing cover every argument and the action id.
 */
package com.albelor.ludorewards;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class WalletFragmentDirections {
  /**
   * Private; only the static factory methods are meant to be called.
   */
  private WalletFragmentDirections() {
  }

  @NonNull
  public static ActionNavigationWalletToWalletSubListFragment actionNavigationWalletToWalletSubListFragment(
      @NonNull String title, float userCoins) {
    return new ActionNavigationWalletToWalletSubListFragment(title, userCoins);
  }

  @NonNull
  public static NavDirections actionNavigationWalletToWithdrawalHistoryFragment() {
    // Carries no arguments; WalletFragment navigates by this same action id directly.
    return new ActionOnlyNavDirections(R.id.action_navigation_wallet_to_withdrawalHistoryFragment);
  }

  @NonNull
  public static ActionNavigationWalletToWalletGenericFragment actionNavigationWalletToWalletGenericFragment(
      @NonNull String rewardNo) {
    return new ActionNavigationWalletToWalletGenericFragment(rewardNo);
  }

  public static class ActionNavigationWalletToWalletSubListFragment implements NavDirections {
    /**
     * Values are stored boxed, with userCoins held as a Float that the float casts in getArguments
     * and getUserCoins unbox.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigationWalletToWalletSubListFragment(@NonNull String title, float userCoins) {
      // Checked here and in setTitle, so title is never null once the object exists.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      this.arguments.put("userCoins", userCoins);
    }

    @NonNull
    public ActionNavigationWalletToWalletSubListFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public ActionNavigationWalletToWalletSubListFragment setUserCoins(float userCoins) {
      // No range check: any float, including a negative value or NaN, is stored as given.
      this.arguments.put("userCoins", userCoins);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both keys are always present, since the constructor stores both and nothing removes them.
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("userCoins")) {
        float userCoins = (float) arguments.get("userCoins");
        // Stored with putFloat, so the receiving side must read it as a float, not a double.
        __result.putFloat("userCoins", userCoins);
      }
      return __result;
    }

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
      ActionNavigationWalletToWalletSubListFragment that = (ActionNavigationWalletToWalletSubListFragment) object;
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("userCoins") != that.arguments.containsKey("userCoins")) {
        return false;
      }
      // Float.compare rather than ==, so two NaN balances count as equal and 0.0 differs from
      // -0.0, which matches floatToIntBits in hashCode.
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
      int __result = 1;
      __result = 31 * __result + (getTitle() != null ? getTitle().hashCode() : 0);
      // Hashes the float's bit pattern; for example, 1.0f contributes 0x3F800000, which is
      // 1065353216.
      __result = 31 * __result + Float.floatToIntBits(getUserCoins());
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionNavigationWalletToWalletSubListFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", userCoins=" + getUserCoins()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_wallet_to_walletSubListFragment;
    }
  }

  public static class ActionNavigationWalletToWalletGenericFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * rewardNo is the only argument; a null value throws before anything is stored.
     */
    private ActionNavigationWalletToWalletGenericFragment(@NonNull String rewardNo) {
      if (rewardNo == null) {
        throw new IllegalArgumentException("Argument \"rewardNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rewardNo", rewardNo);
    }

    @NonNull
    public ActionNavigationWalletToWalletGenericFragment setRewardNo(@NonNull String rewardNo) {
      if (rewardNo == null) {
        throw new IllegalArgumentException("Argument \"rewardNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rewardNo", rewardNo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true after construction, so the Bundle always carries rewardNo.
      if (arguments.containsKey("rewardNo")) {
        String rewardNo = (String) arguments.get("rewardNo");
        __result.putString("rewardNo", rewardNo);
      }
      return __result;
    }

    @NonNull
    public String getRewardNo() {
      return (String) arguments.get("rewardNo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationWalletToWalletGenericFragment that = (ActionNavigationWalletToWalletGenericFragment) object;
      if (arguments.containsKey("rewardNo") != that.arguments.containsKey("rewardNo")) {
        return false;
      }
      if (getRewardNo() != null ? !getRewardNo().equals(that.getRewardNo()) : that.getRewardNo() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // For example, rewardNo "7" hashes to 55, so the result is (31 + 55) * 31 + actionId = 2666
      // + actionId.
      __result = 31 * __result + (getRewardNo() != null ? getRewardNo().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionNavigationWalletToWalletGenericFragment(actionId=" + getActionId() + "){"
          + "rewardNo=" + getRewardNo()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_wallet_to_walletGenericFragment;
    }
  }
}
