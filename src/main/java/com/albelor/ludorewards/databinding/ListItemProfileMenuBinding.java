/*
 * Binds one profile menu row: a FrameLayout root holding divider5, the dp image, a LinearLayout
 * named layout and a title. bind resolves the four views in that order through
 * ViewBindings.findChildViewById and throws at the first absent one, so a constructed binding
 * always has all four.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albelor.ludorewards.R;

/**
 * Binding for list_item_profile_menu.
 */
public final class ListItemProfileMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so only generic View operations such as setVisibility are available
   * without a cast.
   */
  @NonNull
  public final View divider5;

  @NonNull
  public final ImageView dp;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  private ListItemProfileMenuBinding(@NonNull FrameLayout rootView, @NonNull View divider5,
      @NonNull ImageView dp, @NonNull LinearLayout layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider5 = divider5;
    this.dp = dp;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does it, and needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.dp;
      ImageView dp = ViewBindings.findChildViewById(rootView, id);
      if (dp == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root other than FrameLayout makes this cast throw.
      return new ListItemProfileMenuBinding((FrameLayout) rootView, divider5, dp, layout, title);
    }
    // With dp missing, for example, the block is left right after divider5 succeeded. id then
    // equals R.id.dp, and layout and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
