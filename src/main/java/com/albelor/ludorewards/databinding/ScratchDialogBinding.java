/*
 * Binds the scratch_dialog layout, whose root is a ConstraintLayout. It holds a card, a coins
 * TextView, an image, a KonfettiView, a ScratchView and two more TextViews. inflate creates the
 * tree and calls bind. bind looks up the children one by one, aborting with the first missing id.
 * The root view is stored twice: once privately for getRoot and once as the public root field. The
 * binding keeps no other state.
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

import com.anupkumarpanwar.scratchview.ScratchView;
import com.google.android.material.card.MaterialCardView;
import com.albelor.ludorewards.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class ScratchDialogBinding implements ViewBinding {
  /**
   * The same object as the public root field, because bind passes rootView for both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ImageView imageView37;

  /**
   * A KonfettiView from the konfetti library. The lookup requires the view at konfettiView to be
   * of that type, or the assignment's cast throws.
   */
  @NonNull
  public final KonfettiView konfettiView;

  /**
   * Not searched for among the children. It is rootView itself cast to ConstraintLayout, so root
   * and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A ScratchView found by the id scratch_view. Callers use this field to reach it.
   */
  @NonNull
  public final ScratchView scratchView;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView59;

  private ScratchDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull TextView coins, @NonNull ImageView imageView37,
      @NonNull KonfettiView konfettiView, @NonNull ConstraintLayout root,
      @NonNull ScratchView scratchView, @NonNull TextView textView57,
      @NonNull TextView textView59) {
    this.rootView = rootView;
    this.card = card;
    this.coins = coins;
    this.imageView37 = imageView37;
    this.konfettiView = konfettiView;
    this.root = root;
    this.scratchView = scratchView;
    this.textView57 = textView57;
    this.textView59 = textView59;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent, and attaching only happens below. An
    // attachToParent of true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.scratch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      id = R.id.imageView37;
      ImageView imageView37 = ViewBindings.findChildViewById(rootView, id);
      if (imageView37 == null) {
        break missingId;
      }

      id = R.id.konfettiView;
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      // The root is taken as is rather than looked up, and the cast runs here, before scratch_view
      // is checked. A root that is not a ConstraintLayout throws ClassCastException at this point.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The lookup resumes after the cast. A missing ScratchView still reports scratch_view as the
      // absent id.
      id = R.id.scratch_view;
      ScratchView scratchView = ViewBindings.findChildViewById(rootView, id);
      if (scratchView == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      // This repeats the cast done for root, so both constructor arguments are the same object.
      return new ScratchDialogBinding((ConstraintLayout) rootView, card, coins, imageView37,
          konfettiView, root, scratchView, textView57, textView59);
    }
    // If only textView59 is missing, id holds that constant. The message ends in a name of the
    // form package:id/textView59.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
