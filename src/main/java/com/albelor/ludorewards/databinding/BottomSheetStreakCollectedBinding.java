/*
 * Binds the streak-collected bottom sheet's view tree, holding its LinearLayout root, an icon and
 * a close ImageView, coins and subtitle TextViews and a positive Button. Both inflate overloads
 * inflate R.layout.bottom_sheet_streak_collected and delegate to bind. bind looks up the five
 * children by id in the order icon, coins, subtitle, close_icon, positive_button. Construction
 * happens only after every lookup succeeds; the first null lookup skips the rest and throws a
 * NullPointerException carrying that id's resource name.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albelor.ludorewards.R;

public final class BottomSheetStreakCollectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final Button positiveButton;

  private BottomSheetStreakCollectedBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView coins, @NonNull TextView subtitle, @NonNull ImageView closeIcon,
      @NonNull Button positiveButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.coins = coins;
    this.subtitle = subtitle;
    this.closeIcon = closeIcon;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStreakCollectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and attachToParent false, leaving the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetStreakCollectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_streak_collected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetStreakCollectedBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so the code after the block can report which
    // view was missing. For example, a missing close_icon leaves id at R.id.close_icon after icon,
    // coins and subtitle were found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout's root element is some
      // other view type.
      return new BottomSheetStreakCollectedBinding((LinearLayout) rootView, icon, coins, subtitle,
          closeIcon, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
