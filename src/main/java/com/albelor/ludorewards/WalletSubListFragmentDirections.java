/*
 * Builds the navigation action from the reward list to the single reward screen, carrying the
 * required rewardNo string as its only argument.
 */
package com.albelor.ludorewards;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

/**
 * Navigation actions leaving the reward list destination, each with its argument bundle.
 */
public class WalletSubListFragmentDirections {
  private WalletSubListFragmentDirections() {
  }

  @NonNull
  public static ActionWalletSubListFragmentToWalletGenericFragment actionWalletSubListFragmentToWalletGenericFragment(
      @NonNull String rewardNo) {
    return new ActionWalletSubListFragmentToWalletGenericFragment(rewardNo);
  }

  public static class ActionWalletSubListFragmentToWalletGenericFragment implements NavDirections {
    private final String rewardNo;

    /**
     * rewardNo has no default, so it is taken and checked at construction and cannot change
     * afterwards; null throws IllegalArgumentException.
     */
    private ActionWalletSubListFragmentToWalletGenericFragment(@NonNull String rewardNo) {
      if (rewardNo == null) {
        throw new IllegalArgumentException("Argument \"rewardNo\" is marked as non-null but was passed a null value.");
      }
      this.rewardNo = rewardNo;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Stored under the key "rewardNo", matching the argument's name.
      __result.putString("rewardNo", rewardNo);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_walletSubListFragment_to_walletGenericFragment;
    }
  }
}
