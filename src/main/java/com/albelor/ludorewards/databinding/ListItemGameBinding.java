/*
 * Holds typed references to the list_item_game layout's MaterialButton and three text views, with
 * a MaterialCardView as root. inflate creates the tree and calls bind, which resolves each view by
 * ID and returns an instance, or throws if one is absent. Callers reach the card through getRoot
 * and the children through the public fields.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.albelor.ludorewards.R;

/**
 * Binding for list_item_game.
 */
public final class ListItemGameBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView winPrize;

  /**
   * Private; bind passes only non-null views, so every field is set once and is never null.
   */
  private ListItemGameBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton positiveButton, @NonNull TextView textView3, @NonNull TextView title,
      @NonNull TextView winPrize) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.textView3 = textView3;
    this.title = title;
    this.winPrize = winPrize;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the row layout params without attaching it. Attachment happens only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGameBinding bind(@NonNull View rootView) {
    int id;
    // Checks run positive_button, textView3, title, winPrize. With winPrize missing, the first
    // three succeed and the message carries winPrize's resource name.
    missingId: {
      id = R.id.positive_button;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.winPrize;
      TextView winPrize = ViewBindings.findChildViewById(rootView, id);
      if (winPrize == null) {
        break missingId;
      }

      // A non-card root fails this cast with a ClassCastException.
      return new ListItemGameBinding((MaterialCardView) rootView, positiveButton, textView3, title,
          winPrize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
