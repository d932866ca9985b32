/*
 * Holds typed references to the three text views of the list_item_account_history layout, keyed by
 * the IDs coins, date and title, with a LinearLayout root. inflate creates the row's view tree and
 * passes it to bind. bind finds the three views and returns them wrapped, or throws naming the
 * first one missing.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albelor.ludorewards.R;

/**
 * Binding for list_item_account_history.
 */
public final class ListItemAccountHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  private ListItemAccountHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView coins,
      @NonNull TextView date, @NonNull TextView title) {
    this.rootView = rootView;
    this.coins = coins;
    this.date = date;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAccountHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent fails at addView; with it false, parent may be null
    // and only affects the layout params.
    View root = inflater.inflate(R.layout.list_item_account_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAccountHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to LinearLayout makes the layout's root type part of the contract; any other root
      // type fails with a ClassCastException.
      return new ListItemAccountHistoryBinding((LinearLayout) rootView, coins, date, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
