/*
 * Binds the list_item_tournament card: twelve child views under a MaterialCardView root, including
 * two ConstraintLayouts, a MaterialButton for joining, a Button for the leaderboard and several
 * TextViews. inflate creates the tree from the layout resource and forwards to bind. bind checks
 * every id in a fixed order. It either returns a binding whose public final fields point at those
 * views, or throws an exception naming the first id it could not find. The binding keeps no other
 * state, so text and listeners are set through the fields.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.albelor.ludorewards.R;

public final class ListItemTournamentBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, so callers reach the card only through that method.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout41;

  @NonNull
  public final ImageView imageView69;

  /**
   * Typed as MaterialButton, so the view at join_button must be that class or a subclass. The
   * generic result of findChildViewById is cast when assigned, and a mismatch throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton joinButton;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Declared as a plain Button, so any Button subclass at leaderboard_button satisfies the lookup.
   */
  @NonNull
  public final Button leaderboardButton;

  @NonNull
  public final TextView players;

  @NonNull
  public final TextView prize;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView timing;

  @NonNull
  public final TextView timingLabel;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way in is bind, which passes a view for every parameter only after each
   * lookup succeeded.
   */
  private ListItemTournamentBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraintLayout41, @NonNull ImageView imageView69,
      @NonNull MaterialButton joinButton, @NonNull ConstraintLayout layout,
      @NonNull Button leaderboardButton, @NonNull TextView players, @NonNull TextView prize,
      @NonNull TextView textView107, @NonNull TextView textView109, @NonNull TextView timing,
      @NonNull TextView timingLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.constraintLayout41 = constraintLayout41;
    this.imageView69 = imageView69;
    this.joinButton = joinButton;
    this.layout = layout;
    this.leaderboardButton = leaderboardButton;
    this.players = players;
    this.prize = prize;
    this.textView107 = textView107;
    this.textView109 = textView109;
    this.timing = timing;
    this.timingLabel = timingLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes have no container to resolve against until
    // the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching stays manual. An attachToParent of true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.list_item_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTournamentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run top to bottom. When several ids are missing, only the first in this order is
    // reported, for example constraintLayout41 even if title is also absent.
    missingId: {
      id = R.id.constraintLayout41;
      ConstraintLayout constraintLayout41 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout41 == null) {
        break missingId;
      }

      id = R.id.imageView69;
      ImageView imageView69 = ViewBindings.findChildViewById(rootView, id);
      if (imageView69 == null) {
        break missingId;
      }

      // The id is join_button while the field is joinButton; changing the id in the layout means
      // changing this constant too.
      id = R.id.join_button;
      MaterialButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.leaderboard_button;
      Button leaderboardButton = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardButton == null) {
        break missingId;
      }

      id = R.id.players;
      TextView players = ViewBindings.findChildViewById(rootView, id);
      if (players == null) {
        break missingId;
      }

      id = R.id.prize;
      TextView prize = ViewBindings.findChildViewById(rootView, id);
      if (prize == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = ViewBindings.findChildViewById(rootView, id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.textView109;
      TextView textView109 = ViewBindings.findChildViewById(rootView, id);
      if (textView109 == null) {
        break missingId;
      }

      id = R.id.timing;
      TextView timing = ViewBindings.findChildViewById(rootView, id);
      if (timing == null) {
        break missingId;
      }

      id = R.id.timing_label;
      TextView timingLabel = ViewBindings.findChildViewById(rootView, id);
      if (timingLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup succeeded here. The root must still be a MaterialCardView, or this cast
      // throws.
      return new ListItemTournamentBinding((MaterialCardView) rootView, constraintLayout41,
          imageView69, joinButton, layout, leaderboardButton, players, prize, textView107,
          textView109, timing, timingLabel, title);
    }
    // id still holds the last constant assigned before the break. If only prize is missing, this
    // resolves to a name of the form package:id/prize and becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
