/*
 * Binds the confirm-reward sheet layout to typed fields: its title, amount and account text views
 * and its two buttons. inflate loads R.layout.bottom_sheet_confirm_reward and passes the root to
 * bind. bind resolves each child by id and builds the binding only when all five are found.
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

/**
 * Every field is final and set once in the private constructor, so instances come only from bind.
 */
public final class BottomSheetConfirmRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView value;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  private BottomSheetConfirmRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView coins, @NonNull TextView value, @NonNull Button positiveButton,
      @NonNull Button negativeButton) {
    this.rootView = rootView;
    this.title = title;
    this.coins = coins;
    this.value = value;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConfirmRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConfirmRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView gives the root the parent's layout parameters
    // while attaching only on request. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_confirm_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConfirmRewardBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup breaks out of the labelled block it still
    // holds the id of the view that was missing.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      return new BottomSheetConfirmRewardBinding((LinearLayout) rootView, title, coins, value,
          positiveButton, negativeButton);
    }
    // For example, a layout lacking the coins view stops at the second lookup, and the message
    // names that id in the package:id/coins form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
