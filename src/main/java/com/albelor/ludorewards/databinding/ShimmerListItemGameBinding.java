/*
 * Binds the shimmer_list_item_game card layout: six child views under a MaterialCardView root,
 * each held only as a plain View. inflate creates the tree and forwards to bind. bind finds each
 * id in turn and returns a binding once all six exist, or throws naming the first id missing. The
 * binding holds the views and nothing else.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.albelor.ludorewards.R;

public final class ShimmerListItemGameBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as View, like the five fields after it, so any widget type at these ids passes. Using
   * one as a TextView or button needs an explicit cast.
   */
  @NonNull
  public final View match;

  @NonNull
  public final View positiveButton;

  @NonNull
  public final View textView3;

  @NonNull
  public final View title;

  @NonNull
  public final View winPrize;

  @NonNull
  public final View winPrizeIcon;

  /**
   * Private, so only bind builds instances, and every argument is a view that was found.
   */
  private ShimmerListItemGameBinding(@NonNull MaterialCardView rootView, @NonNull View match,
      @NonNull View positiveButton, @NonNull View textView3, @NonNull View title,
      @NonNull View winPrize, @NonNull View winPrizeIcon) {
    this.rootView = rootView;
    this.match = match;
    this.positiveButton = positiveButton;
    this.textView3 = textView3;
    this.title = title;
    this.winPrize = winPrize;
    this.winPrizeIcon = winPrizeIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerListItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerListItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToParent is not given to the inflater. That
    // keeps the single attach in the addView below, and it requires a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.shimmer_list_item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerListItemGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are checked in this order, so when several are missing, the first one reached here
    // is reported.
    missingId: {
      id = R.id.match;
      View match = ViewBindings.findChildViewById(rootView, id);
      if (match == null) {
        break missingId;
      }

      id = R.id.positive_button;
      View positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.textView3;
      View textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.winPrize;
      View winPrize = ViewBindings.findChildViewById(rootView, id);
      if (winPrize == null) {
        break missingId;
      }

      // The id is win_prize_icon while the field is winPrizeIcon, but the field winPrize maps to
      // winPrize. Each constant must match its layout id exactly.
      id = R.id.win_prize_icon;
      View winPrizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (winPrizeIcon == null) {
        break missingId;
      }

      // The root is the only view cast here. If it is not a MaterialCardView, ClassCastException
      // is thrown even though all six lookups passed.
      return new ShimmerListItemGameBinding((MaterialCardView) rootView, match, positiveButton,
          textView3, title, winPrize, winPrizeIcon);
    }
    // If match and title are both missing, id still holds match, because that check comes first.
    // The message ends in package:id/match.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
