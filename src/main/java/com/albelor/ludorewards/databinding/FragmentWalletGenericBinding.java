/*
 * Holds typed references to the eleven child views of the fragment_wallet_generic layout, among
 * them a toolbar, a text input layout, a button, an image and several text views. inflate creates
 * the tree from the layout resource and hands it to bind. bind resolves every view by ID and
 * builds the instance with the LinearLayout root, and it throws if any one is absent. Callers
 * attach getRoot and work through the public fields.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.albelor.ludorewards.R;

/**
 * Binding for fragment_wallet_generic.
 */
public final class FragmentWalletGenericBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView coinsTextview;

  @NonNull
  public final TextView howTo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextInputLayout userInput;

  @NonNull
  public final TextView value;

  /**
   * Takes the root plus all eleven views in the order bind finds them; being private, it is
   * reached only after each view has passed its null check.
   */
  private FragmentWalletGenericBinding(@NonNull LinearLayout rootView, @NonNull TextView coins,
      @NonNull TextView coinsTextview, @NonNull TextView howTo, @NonNull ImageView icon,
      @NonNull TextView infoText, @NonNull TextView name, @NonNull MaterialButton positiveButton,
      @NonNull TextView textView4, @NonNull MaterialToolbar topAppBar,
      @NonNull TextInputLayout userInput, @NonNull TextView value) {
    this.rootView = rootView;
    this.coins = coins;
    this.coinsTextview = coinsTextview;
    this.howTo = howTo;
    this.icon = icon;
    this.infoText = infoText;
    this.name = name;
    this.positiveButton = positiveButton;
    this.textView4 = textView4;
    this.topAppBar = topAppBar;
    this.userInput = userInput;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the new root receive layout params suited to
    // that parent. Adding it afterwards is left to the attachToParent flag, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_wallet_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletGenericBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in a fixed order. The first view not found breaks out
    // with id still set to its ID, so later views are not searched and the error names only that
    // one. For example, if how_to is missing, coins and coins_textview are found, the break
    // happens at the third check, and the message carries how_to's resource name.
    missingId: {
      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.coins_textview;
      TextView coinsTextview = ViewBindings.findChildViewById(rootView, id);
      if (coinsTextview == null) {
        break missingId;
      }

      id = R.id.how_to;
      TextView howTo = ViewBindings.findChildViewById(rootView, id);
      if (howTo == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.positive_button;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.userInput;
      TextInputLayout userInput = ViewBindings.findChildViewById(rootView, id);
      if (userInput == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout's root to be
      // a LinearLayout.
      return new FragmentWalletGenericBinding((LinearLayout) rootView, coins, coinsTextview, howTo,
          icon, infoText, name, positiveButton, textView4, topAppBar, userInput, value);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
