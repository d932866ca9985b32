/*
 * Holds typed references to the views of the fragment_withdrawal_history layout: a text view, a
 * ProgressBar, a RecyclerView and a MaterialToolbar inside a LinearLayout root. inflate produces
 * the view tree and hands it to bind. bind resolves all four views by ID and builds an instance,
 * or throws if any is absent. The instance keeps no other state, and each call to inflate or bind
 * returns a new instance.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

import com.albelor.ludorewards.R;

/**
 * Binding for fragment_withdrawal_history.
 */
public final class FragmentWithdrawalHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Private; bind has already checked every argument against null.
   */
  private FragmentWithdrawalHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView
      emptyView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull
      MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only borrows parent for layout params; the
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_withdrawal_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The four checks run in the order empty_view, progress_bar, recyclerView, topAppBar. For
    // example, with progress_bar absent, the break leaves id at R.id.progress_bar and recyclerView
    // is never searched.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new FragmentWithdrawalHistoryBinding((LinearLayout) rootView, emptyView, progressBar,
          recyclerView, topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
