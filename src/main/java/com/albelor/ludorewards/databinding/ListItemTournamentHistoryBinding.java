/*
 * Binds the list_item_tournament_history card, which has sixteen child views under a
 * MaterialCardView root. They are four ConstraintLayouts, two ImageViews and ten TextViews, among
 * them date, entry fees, rank, score, title and won coins. inflate builds the tree and hands it to
 * bind. bind looks up each id in sequence and records the current id before each search, so a
 * failure can report which view was absent. On success the private constructor stores every found
 * view in a public final field. The binding holds no other state and never changes the views.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.albelor.ludorewards.R;

public final class ListItemTournamentHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot and never replaced, since it is final and set once in the constructor.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout45;

  @NonNull
  public final ConstraintLayout constraintLayout46;

  @NonNull
  public final ConstraintLayout constraintLayout47;

  @NonNull
  public final ConstraintLayout constraintLayout48;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView entryFees;

  @NonNull
  public final ImageView imageView76;

  @NonNull
  public final ImageView imageView77;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView textView125;

  @NonNull
  public final TextView textView127;

  @NonNull
  public final TextView textView129;

  @NonNull
  public final TextView textView131;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wonCoins;

  /**
   * Takes the views in the same order bind finds them, so adding a view means extending bind, this
   * parameter list and the call at the end of bind together.
   */
  private ListItemTournamentHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraintLayout45, @NonNull ConstraintLayout constraintLayout46,
      @NonNull ConstraintLayout constraintLayout47, @NonNull ConstraintLayout constraintLayout48,
      @NonNull TextView date, @NonNull TextView entryFees, @NonNull ImageView imageView76,
      @NonNull ImageView imageView77, @NonNull TextView rank, @NonNull TextView score,
      @NonNull TextView textView125, @NonNull TextView textView127, @NonNull TextView textView129,
      @NonNull TextView textView131, @NonNull TextView title, @NonNull TextView wonCoins) {
    // Only assignments happen here. No view is configured, so each keeps the content from the
    // layout until a caller sets it through these fields.
    this.rootView = rootView;
    this.constraintLayout45 = constraintLayout45;
    this.constraintLayout46 = constraintLayout46;
    this.constraintLayout47 = constraintLayout47;
    this.constraintLayout48 = constraintLayout48;
    this.date = date;
    this.entryFees = entryFees;
    this.imageView76 = imageView76;
    this.imageView77 = imageView77;
    this.rank = rank;
    this.score = score;
    this.textView125 = textView125;
    this.textView127 = textView127;
    this.textView129 = textView129;
    this.textView131 = textView131;
    this.title = title;
    this.wonCoins = wonCoins;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTournamentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTournamentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the root is attached at most once, by the
    // explicit addView below. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.list_item_tournament_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTournamentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup skip the constructor call and fall through to the
    // error code after the block.
    missingId: {
      // Three more ConstraintLayout lookups follow this one. Each must find a ConstraintLayout, or
      // the assignment's cast throws ClassCastException instead of reaching the missing-id path.
      id = R.id.constraintLayout45;
      ConstraintLayout constraintLayout45 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout45 == null) {
        break missingId;
      }

      id = R.id.constraintLayout46;
      ConstraintLayout constraintLayout46 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout46 == null) {
        break missingId;
      }

      id = R.id.constraintLayout47;
      ConstraintLayout constraintLayout47 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout47 == null) {
        break missingId;
      }

      id = R.id.constraintLayout48;
      ConstraintLayout constraintLayout48 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout48 == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The resource id uses underscores, as in entry_fees, while the field is camel case. The
      // constant must match the layout's id exactly.
      id = R.id.entry_fees;
      TextView entryFees = ViewBindings.findChildViewById(rootView, id);
      if (entryFees == null) {
        break missingId;
      }

      id = R.id.imageView76;
      ImageView imageView76 = ViewBindings.findChildViewById(rootView, id);
      if (imageView76 == null) {
        break missingId;
      }

      id = R.id.imageView77;
      ImageView imageView77 = ViewBindings.findChildViewById(rootView, id);
      if (imageView77 == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.textView125;
      TextView textView125 = ViewBindings.findChildViewById(rootView, id);
      if (textView125 == null) {
        break missingId;
      }

      id = R.id.textView127;
      TextView textView127 = ViewBindings.findChildViewById(rootView, id);
      if (textView127 == null) {
        break missingId;
      }

      id = R.id.textView129;
      TextView textView129 = ViewBindings.findChildViewById(rootView, id);
      if (textView129 == null) {
        break missingId;
      }

      id = R.id.textView131;
      TextView textView131 = ViewBindings.findChildViewById(rootView, id);
      if (textView131 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means all sixteen views were found.
      id = R.id.won_coins;
      TextView wonCoins = ViewBindings.findChildViewById(rootView, id);
      if (wonCoins == null) {
        break missingId;
      }

      // The cast to MaterialCardView is done only here. A different root type fails after all
      // sixteen lookups have passed.
      return new ListItemTournamentHistoryBinding((MaterialCardView) rootView, constraintLayout45,
          constraintLayout46, constraintLayout47, constraintLayout48, date, entryFees, imageView76,
          imageView77, rank, score, textView125, textView127, textView129, textView131, title,
          wonCoins);
    }
    // If date and rank are both missing, id holds the constant for date, since that check comes
    // first. The message then ends in a name of the form package:id/date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
