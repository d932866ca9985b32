/*
 * Holds typed references to the four child views of the list_item_top_offers card. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by id and builds the
 * binding only if all four are found; otherwise it throws, naming the missing id. Callers then
 * read the public fields directly.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.albelor.ludorewards.R;

public final class ListItemTopOffersBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView textView26;

  /**
   * Private, so every instance comes from bind, and by then each field holds a view that was
   * found.
   */
  private ListItemTopOffersBinding(@NonNull MaterialCardView rootView, @NonNull TextView coins,
      @NonNull ShapeableImageView image, @NonNull ImageView imageView13,
      @NonNull TextView textView26) {
    this.rootView = rootView;
    this.coins = coins;
    this.image = image;
    this.imageView13 = imageView13;
    this.textView26 = textView26;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTopOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTopOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false defers
    // attaching. If attachToParent is true, parent must not be null, or the addView call below
    // throws.
    View root = inflater.inflate(R.layout.list_item_top_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTopOffersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      // If the inflated root is not a MaterialCardView, this cast throws ClassCastException, and
      // only after all four lookups have passed.
      return new ListItemTopOffersBinding((MaterialCardView) rootView, coins, image, imageView13,
          textView26);
    }
    // getResourceName gives the form package:id/name, so a missing image view produces a message
    // ending in that full name for image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
