/*
 * Binds the fragment_my_referrals layout into one object with typed fields: a FrameLayout root
 * holding an empty-state TextView, a ProgressBar and a RecyclerView. inflate creates the tree
 * unattached, adds it to the parent if requested, and passes the root to bind. bind resolves the
 * three children in order and throws if any is absent.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albelor.ludorewards.R;

/**
 * Binding for fragment_my_referrals.
 */
public final class FragmentMyReferralsBinding implements ViewBinding {
  /**
   * Comes from a cast of the root in bind, so the layout's top view must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like the other view fields, never null, because bind constructs an instance only after all
   * three lookups succeed.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind is the only way to create an instance.
   */
  private FragmentMyReferralsBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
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
  public static FragmentMyReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned. The optional attach below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_referrals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyReferralsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after an early break it identifies the
    // missing view.
    int id;
    // Breaking out of this block skips construction and lands on the exception below.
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

      return new FragmentMyReferralsBinding((FrameLayout) rootView, emptyView, progressBar,
          recyclerView);
    }
    // Turns the failed id into its resource name for the message. Lookup stops at the first
    // missing view, so later gaps go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
