/*
 * Holds typed references to the views of the fragment_wallet layout. inflate builds the view tree
 * and passes it to bind, which finds the three child views by ID and wraps them together with the
 * LinearLayout root. Callers then use getRoot and the public fields. Instances come only from
 * bind, so no field is ever null.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.albelor.ludorewards.R;

/**
 * Binding for fragment_wallet.
 */
public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinsTextview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton redeemHistory;

  /**
   * Private, so bind is the only way in, and bind passes only views it has checked.
   */
  private FragmentWalletBinding(@NonNull LinearLayout rootView, @NonNull TextView coinsTextview,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton redeemHistory) {
    this.rootView = rootView;
    this.coinsTextview = coinsTextview;
    this.recyclerView = recyclerView;
    this.redeemHistory = redeemHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false, so layout params come from it without attaching
    // the view; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing ID in this
    // order.
    missingId: {
      id = R.id.coins_textview;
      TextView coinsTextview = ViewBindings.findChildViewById(rootView, id);
      if (coinsTextview == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.redeem_history;
      MaterialButton redeemHistory = ViewBindings.findChildViewById(rootView, id);
      if (redeemHistory == null) {
        break missingId;
      }

      return new FragmentWalletBinding((LinearLayout) rootView, coinsTextview, recyclerView,
          redeemHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
