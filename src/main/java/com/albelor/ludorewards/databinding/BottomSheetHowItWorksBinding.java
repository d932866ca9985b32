/*
 * Binds the how-it-works bottom sheet, whose only referenced view is its LinearLayout root.
 * inflate inflates R.layout.bottom_sheet_how_it_works and passes the root to bind, which wraps it
 * without any child lookups.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.albelor.ludorewards.R;

public final class BottomSheetHowItWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BottomSheetHowItWorksBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHowItWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_how_it_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHowItWorksBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check left is on rootView itself. It is reported by
    // the name "rootView" instead of by resource id, and a non-null root that is not a
    // LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BottomSheetHowItWorksBinding((LinearLayout) rootView);
  }
}
