/*
 * Reads WalletSubListFragment's arguments from a bundle. userCoins must be present, and title
 * keeps its default unless the bundle has that key, in which case it must be non-null.
 */
package com.albelor.ludorewards;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments for WalletSubListFragment: the required float "userCoins" and the category "title",
 * which defaults to "Buy Coins".
 */
public class WalletSubListFragmentArgs implements NavArgs {
  private float userCoins;
  private String title = "Buy Coins";

  private WalletSubListFragmentArgs() {
  }

  public static WalletSubListFragmentArgs fromBundle(Bundle bundle) {
    WalletSubListFragmentArgs __result = new WalletSubListFragmentArgs();
    // Set before reading values, so any classes stored in the bundle can be loaded.
    bundle.setClassLoader(WalletSubListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("title")) {
      __result.title = bundle.getString("title");
      // A "title" key that is present but holds null throws instead of falling back to the
      // default.
      if (__result.title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
    }
    if (bundle.containsKey("userCoins")) {
      __result.userCoins = bundle.getFloat("userCoins");
    } else {
      // For example, a bundle with only userCoins 250 yields title "Buy Coins", while one without
      // userCoins throws here.
      throw new IllegalArgumentException("Required argument \"userCoins\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public float getUserCoins() {
    return userCoins;
  }

  public String getTitle() {
    return title;
  }
}
