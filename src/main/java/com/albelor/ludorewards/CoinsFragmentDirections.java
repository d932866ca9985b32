/*
 * Builds the navigation action from the coins screen to account history. It carries one string
 * argument, redirectTab, which defaults to "Coins" and can be replaced through a chained setter
 * before navigating.
 */
package com.albelor.ludorewards;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

/**
 * Navigation actions leaving the coins destination, each with its argument bundle.
 */
public class CoinsFragmentDirections {
  private CoinsFragmentDirections() {
  }

  @NonNull
  public static ActionNavigationCoinsToAccountHistoryFragment actionNavigationCoinsToAccountHistoryFragment(
      ) {
    return new ActionNavigationCoinsToAccountHistoryFragment();
  }

  public static class ActionNavigationCoinsToAccountHistoryFragment implements NavDirections {
    /**
     * Sent as is when setRedirectTab is never called.
     */
    private String redirectTab = "Coins";

    private ActionNavigationCoinsToAccountHistoryFragment() {
    }

    @NonNull
    public ActionNavigationCoinsToAccountHistoryFragment setRedirectTab(@NonNull String redirectTab) {
      // The annotation does not stop Java callers from passing null, so the check rejects null
      // here instead of letting it into the bundle.
      if (redirectTab == null) {
        throw new IllegalArgumentException("Argument \"redirectTab\" is marked as non-null but was passed a null value.");
      }
      this.redirectTab = redirectTab;
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A fresh bundle is built on each call, so a setter call made after one getArguments call
      // shows up in the next.
      Bundle __result = new Bundle();
      __result.putString("redirectTab", redirectTab);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_coins_to_accountHistoryFragment;
    }
  }
}
