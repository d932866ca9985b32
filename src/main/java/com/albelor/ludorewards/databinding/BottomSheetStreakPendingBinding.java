/*
 * Wraps the inflated streak-pending bottom sheet, a LinearLayout root holding seven required child
 * views, and exposes each as a public final field. Both inflate overloads end in bind, which is
 * also the entry point for a view inflated elsewhere. bind looks up every child by resource ID in
 * a fixed order and calls the private constructor only when all seven are found, so no instance
 * ever holds a missing view; a failed lookup ends in an exception instead.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albelor.ludorewards.R;

public final class BottomSheetStreakPendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final Button positiveButton;

  private BottomSheetStreakPendingBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView counter, @NonNull ProgressBar progressBar,
      @NonNull ImageView icon, @NonNull ImageView closeIcon, @NonNull Button positiveButton) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.counter = counter;
    this.progressBar = progressBar;
    this.icon = icon;
    this.closeIcon = closeIcon;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStreakPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and gets no layout parameters
    // from a container; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetStreakPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attachToParent is true. The parent, if given, only
    // supplies layout parameters, and the addView call below does the attaching. That call throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.bottom_sheet_streak_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetStreakPendingBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so a break out of this block leaves it holding the ID
    // that failed. For example, with title and subtitle present but counter absent, the message
    // names counter.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The root cast is reached only after all lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new BottomSheetStreakPendingBinding((LinearLayout) rootView, title, subtitle, counter,
          progressBar, icon, closeIcon, positiveButton);
    }
    // getResourceName gives the package:type/name form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
