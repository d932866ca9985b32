package com.albelor.ludorewards;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

/**
 * Navigation actions leaving the refer and earn destination, each with its argument bundle.
 */
public class ReferEarnFragmentDirections {
  private ReferEarnFragmentDirections() {
  }

  @NonNull
  public static ActionReferEarnFragmentToFAQFragment actionReferEarnFragmentToFAQFragment() {
    return new ActionReferEarnFragmentToFAQFragment();
  }

  public static class ActionReferEarnFragmentToFAQFragment implements NavDirections {
    /**
     * The FAQ type to list; "all" (the graph's default) lists every FAQ.
     */
    private String type = "all";

    private ActionReferEarnFragmentToFAQFragment() {
    }

    @NonNull
    public ActionReferEarnFragmentToFAQFragment setType(@NonNull String type) {
      // @NonNull is not checked at run time, so a null from Java fails here, at the call.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.type = type;
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putString("type", type);
      return __result;
    }

    @Override
    public int getActionId() {
      // Must match the action id declared in the navigation resources.
      return R.id.action_referEarnFragment_to_FAQFragment;
    }
  }
}
