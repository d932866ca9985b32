/*
 * Holds typed references to the disclosure bottom sheet's LinearLayout root, its privacy-policy
 * TextView and its agree and cancel Buttons. Both inflate overloads inflate
 * R.layout.bottom_sheet_disclosure and pass the root to bind. bind finds each child by id before
 * calling the private constructor, so no binding ever holds a null view.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albelor.ludorewards.R;

public final class BottomSheetDisclosureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disclosurePrivacyPolicy;

  @NonNull
  public final Button disclosureAgreeBtn;

  @NonNull
  public final Button disclosureCancelBtn;

  private BottomSheetDisclosureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView disclosurePrivacyPolicy, @NonNull Button disclosureAgreeBtn,
      @NonNull Button disclosureCancelBtn) {
    this.rootView = rootView;
    this.disclosurePrivacyPolicy = disclosurePrivacyPolicy;
    this.disclosureAgreeBtn = disclosureAgreeBtn;
    this.disclosureCancelBtn = disclosureCancelBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters for the
    // root. Attaching is done by hand below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDisclosureBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break carries the missing view's id to the error below;
    // lookups stop at the first null.
    missingId: {
      id = R.id.disclosure_privacy_policy;
      TextView disclosurePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (disclosurePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.disclosure_agree_btn;
      Button disclosureAgreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (disclosureAgreeBtn == null) {
        break missingId;
      }

      id = R.id.disclosure_cancel_btn;
      Button disclosureCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (disclosureCancelBtn == null) {
        break missingId;
      }

      return new BottomSheetDisclosureBinding((LinearLayout) rootView, disclosurePrivacyPolicy,
          disclosureAgreeBtn, disclosureCancelBtn);
    }
    // Gives text such as "Missing required view with ID: <package>:id/disclosure_agree_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
