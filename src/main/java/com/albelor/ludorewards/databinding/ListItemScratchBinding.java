/*
 * Binds a scratch card row whose FrameLayout root holds a MaterialCardView named card, a coins
 * label, a plain View named coverup and a date label. bind looks up card, coins, coverup and date
 * in that order and builds the binding only when all four exist. inflate ends in bind.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.albelor.ludorewards.R;

/**
 * Binding for list_item_scratch.
 */
public final class ListItemScratchBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, unlike the card-rooted bindings, so the MaterialCardView is reached
   * through card instead of getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView coins;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View coverup;

  @NonNull
  public final TextView date;

  private ListItemScratchBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card,
      @NonNull TextView coins, @NonNull View coverup, @NonNull TextView date) {
    this.rootView = rootView;
    this.card = card;
    this.coins = coins;
    this.coverup = coverup;
    this.date = date;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScratchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_item_scratch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScratchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.coverup;
      View coverup = ViewBindings.findChildViewById(rootView, id);
      if (coverup == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ListItemScratchBinding((FrameLayout) rootView, card, coins, coverup, date);
    }
    // Arriving here means a break fired, and id names that view. A missing coverup, for example,
    // stops the search before date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
