/*
 * Collects typed references to the views of fragment_streaks: a MaterialButton, two TextViews, two
 * RecyclerViews and a MaterialToolbar under a LinearLayout root. inflate creates the tree without
 * attaching it, adds it to the parent when asked, and hands the root to bind. bind looks up the
 * six children in a fixed order. It builds the binding only when all are present and otherwise
 * throws, naming the first missing id.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import com.albelor.ludorewards.R;

/**
 * Binding for fragment_streaks.
 */
public final class FragmentStreaksBinding implements ViewBinding {
  /**
   * Cast from the bound root, so the layout's top view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is set once by the constructor and is non-null, since bind checks every lookup
   * first.
   */
  @NonNull
  public final MaterialButton completeButton;

  @NonNull
  public final TextView day7StreakCoinsText;

  /**
   * One of two RecyclerViews in this binding. They are told apart only by id,
   * day_streaks_recyclerView here versus recyclerView below.
   */
  @NonNull
  public final RecyclerView dayStreaksRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView streakTitle;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Private, so instances exist only after bind has found all six views.
   */
  private FragmentStreaksBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton
      completeButton, @NonNull TextView day7StreakCoinsText, @NonNull RecyclerView
      dayStreaksRecyclerView, @NonNull RecyclerView recyclerView, @NonNull TextView streakTitle,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.day7StreakCoinsText = day7StreakCoinsText;
    this.dayStreaksRecyclerView = dayStreaksRecyclerView;
    this.recyclerView = recyclerView;
    this.streakTitle = streakTitle;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreaksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent, which bind needs. The attach
    // that follows requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_streaks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreaksBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so an early break leaves the failing id here.
    int id;
    // Any null lookup breaks to the error path after this block and skips the constructor.
    missingId: {
      id = R.id.complete_button;
      // Assigned directly to MaterialButton, so a view of another class under this id fails with a
      // ClassCastException.
      MaterialButton completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.day7StreakCoinsText;
      TextView day7StreakCoinsText = ViewBindings.findChildViewById(rootView, id);
      if (day7StreakCoinsText == null) {
        break missingId;
      }

      id = R.id.day_streaks_recyclerView;
      RecyclerView dayStreaksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dayStreaksRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.streak_title;
      TextView streakTitle = ViewBindings.findChildViewById(rootView, id);
      if (streakTitle == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new FragmentStreaksBinding((LinearLayout) rootView, completeButton,
          day7StreakCoinsText, dayStreaksRecyclerView, recyclerView, streakTitle, topAppBar);
    }
    // Converts the failed id into its resource name for the exception message. Only the first
    // missing view in order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
