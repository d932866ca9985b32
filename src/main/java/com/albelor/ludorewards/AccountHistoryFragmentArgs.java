/*
 * Holds the single navigation argument redirectTab for the account-history screen in a map, and
 * converts it to and from a Bundle or a SavedStateHandle. Both readers store "Coins" when the key
 * is absent, and throw IllegalArgumentException when the key is present with a null value. Builder
 * fills its own map, and build copies that map into a new instance, so later builder calls do not
 * change objects already built.
 */
package com.albelor.ludorewards;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AccountHistoryFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name and declared with raw types, so every read casts the value to String.
   */
  private final HashMap arguments = new HashMap();

  private AccountHistoryFragmentArgs() {
  }

  private AccountHistoryFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AccountHistoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AccountHistoryFragmentArgs __result = new AccountHistoryFragmentArgs();
    // Sets the class loader before any value is read from the bundle.
    bundle.setClassLoader(AccountHistoryFragmentArgs.class.getClassLoader());
    // A present key with a null value is rejected; an absent key is not an error and gets the
    // default below.
    if (bundle.containsKey("redirectTab")) {
      String redirectTab;
      redirectTab = bundle.getString("redirectTab");
      if (redirectTab == null) {
        throw new IllegalArgumentException("Argument \"redirectTab\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("redirectTab", redirectTab);
    } else {
      __result.arguments.put("redirectTab", "Coins");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(api = Build.VERSION_CODES.M)
  public static AccountHistoryFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AccountHistoryFragmentArgs __result = new AccountHistoryFragmentArgs();
    if (savedStateHandle.contains("redirectTab")) {
      String redirectTab;
      // The generic get is unchecked, so a stored value that is not a String fails here with
      // ClassCastException.
      redirectTab = savedStateHandle.get("redirectTab");
      if (redirectTab == null) {
        throw new IllegalArgumentException("Argument \"redirectTab\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("redirectTab", redirectTab);
    } else {
      __result.arguments.put("redirectTab", "Coins");
    }
    return __result;
  }

  @NonNull
  public String getRedirectTab() {
    return (String) arguments.get("redirectTab");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance built from a Builder on which setRedirectTab was never called has no entry, and
    // is written out as "Coins".
    if (arguments.containsKey("redirectTab")) {
      String redirectTab = (String) arguments.get("redirectTab");
      __result.putString("redirectTab", redirectTab);
    } else {
      __result.putString("redirectTab", "Coins");
    }
    return __result;
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("redirectTab")) {
      String redirectTab = (String) arguments.get("redirectTab");
      __result.set("redirectTab", redirectTab);
    } else {
      __result.set("redirectTab", "Coins");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AccountHistoryFragmentArgs that = (AccountHistoryFragmentArgs) object;
    // Presence of the key is compared first, so an object with no entry differs from one holding
    // "Coins", even though both write "Coins" to a bundle.
    if (arguments.containsKey("redirectTab") != that.arguments.containsKey("redirectTab")) {
      return false;
    }
    if (getRedirectTab() != null ? !getRedirectTab().equals(that.getRedirectTab()) : that.getRedirectTab() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the value only; objects that equals accepts always hold the same value, so their hashes
    // match.
    result = 31 * result + (getRedirectTab() != null ? getRedirectTab().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AccountHistoryFragmentArgs{"
        + "redirectTab=" + getRedirectTab()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull AccountHistoryFragmentArgs original) {
      // Copies the original's entries, so setRedirectTab on this builder leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public AccountHistoryFragmentArgs build() {
      // The constructor copies the map, so the builder can be reused after build.
      AccountHistoryFragmentArgs result = new AccountHistoryFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRedirectTab(@NonNull String redirectTab) {
      // Checked at run time as well, since @NonNull is only an annotation.
      if (redirectTab == null) {
        throw new IllegalArgumentException("Argument \"redirectTab\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("redirectTab", redirectTab);
      return this;
    }

    @NonNull
    public String getRedirectTab() {
      return (String) arguments.get("redirectTab");
    }
  }
}
