/*
 * Binds the invite screen, a LinearLayout root holding six required views: two RecyclerViews, an
 * ImageView, two TextViews and a nested LinearLayout. The three-argument inflate ends in bind,
 * which resolves them by ID in field order. It calls the private constructor only when all six are
 * found, so every field of a returned binding is non-null.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albelor.ludorewards.R;

/**
 * Binding for fragment_invite.
 */
public final class FragmentInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewInfo;

  @NonNull
  public final ImageView referCopyIcon;

  @NonNull
  public final TextView referUrlText;

  @NonNull
  public final TextView referralFaq;

  @NonNull
  public final LinearLayout referralUrlLayout;

  private FragmentInviteBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewInfo, @NonNull ImageView referCopyIcon,
      @NonNull TextView referUrlText, @NonNull TextView referralFaq,
      @NonNull LinearLayout referralUrlLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerViewInfo = recyclerViewInfo;
    this.referCopyIcon = referCopyIcon;
    this.referUrlText = referUrlText;
    this.referralFaq = referralFaq;
    this.referralUrlLayout = referralUrlLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attaching are separate: the inflater gets false, and addView attaches only
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress. If refer_copy_icon is missing, the block exits
    // with that ID, and refer_url_text, referral_faq and referral_url_layout are never looked up.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewInfo;
      RecyclerView recyclerViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInfo == null) {
        break missingId;
      }

      id = R.id.refer_copy_icon;
      // Assigned to ImageView, so another view type under this ID throws ClassCastException before
      // the null check.
      ImageView referCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (referCopyIcon == null) {
        break missingId;
      }

      id = R.id.refer_url_text;
      TextView referUrlText = ViewBindings.findChildViewById(rootView, id);
      if (referUrlText == null) {
        break missingId;
      }

      id = R.id.referral_faq;
      TextView referralFaq = ViewBindings.findChildViewById(rootView, id);
      if (referralFaq == null) {
        break missingId;
      }

      id = R.id.referral_url_layout;
      LinearLayout referralUrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralUrlLayout == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only after all six lookups pass.
      return new FragmentInviteBinding((LinearLayout) rootView, recyclerView, recyclerViewInfo,
          referCopyIcon, referUrlText, referralFaq, referralUrlLayout);
    }
    // Names the failed ID in package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
