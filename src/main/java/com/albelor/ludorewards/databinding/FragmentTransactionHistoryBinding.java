/*
 * Collects typed references to the views of fragment_transaction_history: a TextView, a
 * LinearLayout, a ProgressBar and a RecyclerView under a FrameLayout root. inflate creates the
 * tree without attaching it, adds it to the parent when requested, and hands the root to bind.
 * bind finds the four children by id in order. It constructs the binding only if all exist and
 * otherwise throws, naming the first missing id.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albelor.ludorewards.R;

/**
 * Binding for fragment_transaction_history.
 */
public final class FragmentTransactionHistoryBinding implements ViewBinding {
  /**
   * Comes from casting the root in bind, so the layout's top view must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null for the binding's lifetime, since bind constructs only after all four lookups
   * succeed.
   */
  @NonNull
  public final TextView emptyText;

  /**
   * Typed as a LinearLayout here, so bind expects a LinearLayout under empty_view in this layout;
   * another class fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind is the only way to obtain an instance.
   */
  private FragmentTransactionHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyText, @NonNull LinearLayout emptyView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned. Attaching manually needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionHistoryBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so an early break leaves the failing id in place.
    int id;
    // Breaking out of this block skips construction and reaches the exception below.
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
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

      return new FragmentTransactionHistoryBinding((FrameLayout) rootView, emptyText, emptyView,
          progressBar, recyclerView);
    }
    // Turns the failed id into a resource name for the message. Lookup stops at the first missing
    // view, so later ones go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
