/*
 * Gives typed access to the views of fragment_tournaments: two TextViews, a RecyclerView and a
 * MaterialToolbar under a LinearLayout root. inflate builds the tree unattached, adds it to the
 * parent if requested, and forwards the root to bind. bind resolves the four children by id in
 * order. It returns a complete binding or throws a NullPointerException naming the first id it
 * could not find.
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
 * Binding for fragment_tournaments.
 */
public final class FragmentTournamentsBinding implements ViewBinding {
  /**
   * Cast from the bound root, so the layout's top view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, assigned once and non-null, because bind checks each lookup before
   * constructing.
   */
  @NonNull
  public final TextView noTournaments;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Typed as TextView, so bind requires a TextView at tournament_history_layout; any other view
   * class fails with a ClassCastException.
   */
  @NonNull
  public final TextView tournamentHistoryLayout;

  /**
   * Private, so instances come only from bind.
   */
  private FragmentTournamentsBinding(@NonNull LinearLayout rootView, @NonNull TextView
      noTournaments, @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tournamentHistoryLayout) {
    this.rootView = rootView;
    this.noTournaments = noTournaments;
    this.recyclerView = recyclerView;
    this.topAppBar = topAppBar;
    this.tournamentHistoryLayout = tournamentHistoryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself for bind. The attach below throws if parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_tournaments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies which view was absent.
    int id;
    // A failed lookup jumps past the constructor call to the exception below.
    missingId: {
      id = R.id.no_tournaments;
      TextView noTournaments = ViewBindings.findChildViewById(rootView, id);
      if (noTournaments == null) {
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

      id = R.id.tournament_history_layout;
      TextView tournamentHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (tournamentHistoryLayout == null) {
        break missingId;
      }

      return new FragmentTournamentsBinding((LinearLayout) rootView, noTournaments, recyclerView,
          topAppBar, tournamentHistoryLayout);
    }
    // Converts the failed id into its resource name for the exception. Only the first missing view
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
