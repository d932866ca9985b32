/*
 * Binds one redeem history card, a MaterialCardView with thirteen child views covering app
 * details, pin and redeem code rows, status, date, info, title and transaction ID. Callers inflate
 * the layout or pass an inflated root to bind. bind resolves the thirteen IDs one by one. Only
 * when all are found does it call the private constructor, so every public field is non-null once
 * a binding exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.albelor.ludorewards.R;

/**
 * Binding for list_item_redeem_history.
 */
public final class ListItemRedeemHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView appAmount;

  /**
   * appDetails, pinLayout and redeemLayout are LinearLayout containers rather than text, so their
   * visibility or children can be handled as whole groups.
   */
  @NonNull
  public final LinearLayout appDetails;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appPin;

  @NonNull
  public final TextView appRedeemCode;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final LinearLayout redeemLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView transactionId;

  /**
   * Many arguments share the TextView type, so a swap of two would still compile. bind passes them
   * in the same order as the fields.
   */
  private ListItemRedeemHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView appAmount, @NonNull LinearLayout appDetails, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull TextView appPin, @NonNull TextView appRedeemCode,
      @NonNull TextView date, @NonNull TextView info, @NonNull LinearLayout pinLayout,
      @NonNull LinearLayout redeemLayout, @NonNull TextView status, @NonNull TextView title,
      @NonNull TextView transactionId) {
    this.rootView = rootView;
    this.appAmount = appAmount;
    this.appDetails = appDetails;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appPin = appPin;
    this.appRedeemCode = appRedeemCode;
    this.date = date;
    this.info = info;
    this.pinLayout = pinLayout;
    this.redeemLayout = redeemLayout;
    this.status = status;
    this.title = title;
    this.transactionId = transactionId;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRedeemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards only when asked, which makes a
    // non-null parent necessary in that case.
    View root = inflater.inflate(R.layout.list_item_redeem_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRedeemHistoryBinding bind(@NonNull View rootView) {
    // Lookup order is app_amount, app_details, app_icon, app_name, app_pin, app_redeem_code, date,
    // info, pin_layout, redeem_layout, status, title, transaction_id. Each step overwrites id
    // before searching, so a break always leaves id pointing at the view just missed.
    int id;
    missingId: {
      id = R.id.app_amount;
      TextView appAmount = ViewBindings.findChildViewById(rootView, id);
      if (appAmount == null) {
        break missingId;
      }

      id = R.id.app_details;
      LinearLayout appDetails = ViewBindings.findChildViewById(rootView, id);
      if (appDetails == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_pin;
      TextView appPin = ViewBindings.findChildViewById(rootView, id);
      if (appPin == null) {
        break missingId;
      }

      id = R.id.app_redeem_code;
      TextView appRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (appRedeemCode == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.pin_layout;
      LinearLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.redeem_layout;
      LinearLayout redeemLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemLayout == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transaction_id;
      TextView transactionId = ViewBindings.findChildViewById(rootView, id);
      if (transactionId == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root must be a MaterialCardView or
      // the cast throws.
      return new ListItemRedeemHistoryBinding((MaterialCardView) rootView, appAmount, appDetails,
          appIcon, appName, appPin, appRedeemCode, date, info, pinLayout, redeemLayout, status,
              title, transactionId);
    }
    // If, say, the first ten views exist but status does not, id is R.id.status here, and title
    // and transaction_id were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
