/*
 * Binds one referral card: a MaterialCardView root and five TextViews for coins, initials, paisa,
 * subtitle and title. inflate creates the tree and bind finds each view by ID in that order, so a
 * binding is only produced for a layout holding all five.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.albelor.ludorewards.R;

/**
 * Binding for list_item_referrals.
 */
public final class ListItemReferralsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView initials;

  @NonNull
  public final TextView paisa;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Every argument after the root is a TextView, so the compiler cannot catch swapped positions.
   * bind supplies them in field order.
   */
  private ListItemReferralsBinding(@NonNull MaterialCardView rootView, @NonNull TextView coins,
      @NonNull TextView initials, @NonNull TextView paisa, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.coins = coins;
    this.initials = initials;
    this.paisa = paisa;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false and the explicit addView handles attaching, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_referrals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReferralsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.initials;
      TextView initials = ViewBindings.findChildViewById(rootView, id);
      if (initials == null) {
        break missingId;
      }

      id = R.id.paisa;
      TextView paisa = ViewBindings.findChildViewById(rootView, id);
      if (paisa == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new ListItemReferralsBinding((MaterialCardView) rootView, coins, initials, paisa,
          subtitle, title);
    }
    // Only the first missing ID is reported. With coins and initials found but paisa missing, id
    // is R.id.paisa, and subtitle and title are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
