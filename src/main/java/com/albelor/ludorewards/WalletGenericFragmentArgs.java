/*
 * Carries the single required navigation argument rewardNo, a non-null String, into
 * WalletGenericFragment. The value sits in a raw HashMap keyed by the argument name. fromBundle
 * and fromSavedStateHandle read it and reject a missing or null value with
 * IllegalArgumentException, while toBundle and toSavedStateHandle write it back only when present.
 * The Builder fills its own map, and build copies that map into a new instance.
 */
package com.albelor.ludorewards;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WalletGenericFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. The only key it ever holds is rewardNo, which is read
   * back by casting to String.
   */
  private final HashMap arguments = new HashMap();

  private WalletGenericFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to the Builder's map do not reach an instance that was
   * already built.
   */
  private WalletGenericFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static WalletGenericFragmentArgs fromBundle(Bundle bundle) {
    WalletGenericFragmentArgs __result = new WalletGenericFragmentArgs();
    // Sets this class's loader on the bundle before reading, so values the bundle still has to
    // unparcel can be resolved.
    bundle.setClassLoader(WalletGenericFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("rewardNo")) {
      String rewardNo;
      rewardNo = bundle.getString("rewardNo");
      // A key that is present with a null value fails the same way as a missing key.
      if (rewardNo == null) {
        throw new IllegalArgumentException("Argument \"rewardNo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("rewardNo", rewardNo);
    } else {
      throw new IllegalArgumentException("Required argument \"rewardNo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static WalletGenericFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    WalletGenericFragmentArgs __result = new WalletGenericFragmentArgs();
    if (savedStateHandle.contains("rewardNo")) {
      String rewardNo;
      rewardNo = savedStateHandle.get("rewardNo");
      if (rewardNo == null) {
        throw new IllegalArgumentException("Argument \"rewardNo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("rewardNo", rewardNo);
    } else {
      throw new IllegalArgumentException("Required argument \"rewardNo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getRewardNo() {
    return (String) arguments.get("rewardNo");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance from the private no-argument constructor has no entry, and then the bundle stays
    // empty.
    if (arguments.containsKey("rewardNo")) {
      String rewardNo = (String) arguments.get("rewardNo");
      __result.putString("rewardNo", rewardNo);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("rewardNo")) {
      String rewardNo = (String) arguments.get("rewardNo");
      __result.set("rewardNo", rewardNo);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WalletGenericFragmentArgs that = (WalletGenericFragmentArgs) object;
    // Two instances are equal only when both have or both lack the key, and their values are equal
    // or both null.
    if (arguments.containsKey("rewardNo") != that.arguments.containsKey("rewardNo")) {
      return false;
    }
    if (getRewardNo() != null ? !getRewardNo().equals(that.getRewardNo()) : that.getRewardNo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Depends only on rewardNo, matching equals; an absent value contributes 0, giving 31.
    result = 31 * result + (getRewardNo() != null ? getRewardNo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WalletGenericFragmentArgs{"
        + "rewardNo=" + getRewardNo()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map, so setRewardNo can change the value
     * without touching the original.
     */
    public Builder(WalletGenericFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(String rewardNo) {
      if (rewardNo == null) {
        throw new IllegalArgumentException("Argument \"rewardNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rewardNo", rewardNo);
    }

    @NonNull
    public WalletGenericFragmentArgs build() {
      WalletGenericFragmentArgs result = new WalletGenericFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRewardNo(@NonNull String rewardNo) {
      if (rewardNo == null) {
        throw new IllegalArgumentException("Argument \"rewardNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rewardNo", rewardNo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRewardNo() {
      return (String) arguments.get("rewardNo");
    }
  }
}
