/*
 * Holds typed references to the six child views of the list_item_coins_menu layout, including a
 * MaterialButton and an ImageView, under a MaterialCardView root. inflate builds the view tree and
 * passes it to bind, which resolves every view by ID. The result is either a complete instance or
 * a NullPointerException naming the first missing ID. Compared with list_item_coins_menu2, this
 * layout also requires badgeText and button.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.albelor.ludorewards.R;

/**
 * Binding for list_item_coins_menu.
 */
public final class ListItemCoinsMenuBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView recommend;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private; bind passes the six views in the order it found them.
   */
  private ListItemCoinsMenuBinding(@NonNull MaterialCardView rootView, @NonNull TextView badgeText,
      @NonNull MaterialButton button, @NonNull ImageView icon, @NonNull TextView recommend,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.button = button;
    this.icon = icon;
    this.recommend = recommend;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCoinsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The view joins parent through addView, and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_coins_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCoinsMenuBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error. With button and icon both missing, the break happens at
    // button, so the message names button and icon is never searched.
    missingId: {
      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recommend;
      TextView recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListItemCoinsMenuBinding((MaterialCardView) rootView, badgeText, button, icon,
          recommend, subtitle, title);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
