/*
 * Binds the fragment_tournament_history layout into typed fields: an empty-state TextView, a
 * RecyclerView and a MaterialToolbar under a LinearLayout root. inflate creates the tree without
 * attaching it, attaches it when asked, and passes the root to bind. bind resolves the three
 * children in order and throws on the first id not found.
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

import com.albelor.ludorewards.R;

/**
 * Binding for fragment_tournament_history.
 */
public final class FragmentTournamentHistoryBinding implements ViewBinding {
  /**
   * Obtained by casting the root in bind, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once constructed, because bind builds an instance only after every lookup succeeds.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Private; bind is the sole path to an instance.
   */
  private FragmentTournamentHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView
      emptyView, @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned. The manual attach needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_tournament_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentHistoryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after an early break it names the missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      return new FragmentTournamentHistoryBinding((LinearLayout) rootView, emptyView, recyclerView,
          topAppBar);
    }
    // Builds the missing view's resource name for the message. Lookup halts at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
