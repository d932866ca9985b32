/*
 * Binds a redeem value card with a coins label, a value label, an image and a
 * LinearProgressIndicator. bind checks coins, imageView55, progress_indicator and value in that
 * order and returns a binding only when all four are present. inflate inflates the layout,
 * optionally attaches it, and defers to bind.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.albelor.ludorewards.R;

/**
 * Binding for list_item_redeem_sub_list.
 */
public final class ListItemRedeemSubListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ImageView imageView55;

  /**
   * Typed as the Material LinearProgressIndicator, so its progress setters are reachable without a
   * cast.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView value;

  private ListItemRedeemSubListBinding(@NonNull MaterialCardView rootView, @NonNull TextView coins,
      @NonNull ImageView imageView55, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.coins = coins;
    this.imageView55 = imageView55;
    this.progressIndicator = progressIndicator;
    this.value = value;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRedeemSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView, not by the inflater, so parent can be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.list_item_redeem_sub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRedeemSubListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.imageView55;
      ImageView imageView55 = ViewBindings.findChildViewById(rootView, id);
      if (imageView55 == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Requires a MaterialCardView root for the cast.
      return new ListItemRedeemSubListBinding((MaterialCardView) rootView, coins, imageView55,
          progressIndicator, value);
    }
    // id names the view whose lookup just failed. A missing progress_indicator, for instance,
    // yields a message for that ID, and value is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
