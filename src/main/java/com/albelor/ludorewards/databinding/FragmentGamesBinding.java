/*
 * Binds the games screen, a LinearLayout root holding nine required views: two LinearLayouts, five
 * TextViews, a RecyclerView and a ShimmerFrameLayout. The three-argument inflate ends in bind,
 * which looks the views up by ID in field order and builds the binding only after all nine are
 * found. A missing one stops the search and raises an exception naming it.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.albelor.ludorewards.R;

/**
 * Binding for fragment_games.
 */
public final class FragmentGamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coinsLayout;

  @NonNull
  public final TextView coinsTV;

  /**
   * Held as a TextView; bind's assignment casts to that type, so the layout must place a TextView
   * under this ID.
   */
  @NonNull
  public final TextView constraintLayout8;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout paisaLayout;

  @NonNull
  public final TextView paisaTV;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Also held as a TextView, with the same requirement on the view under its ID.
   */
  @NonNull
  public final TextView tournamentsLayout;

  private FragmentGamesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout coinsLayout,
      @NonNull TextView coinsTV, @NonNull TextView constraintLayout8, @NonNull TextView emptyView,
      @NonNull LinearLayout paisaLayout, @NonNull TextView paisaTV,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView tournamentsLayout) {
    this.rootView = rootView;
    this.coinsLayout = coinsLayout;
    this.coinsTV = coinsTV;
    this.constraintLayout8 = constraintLayout8;
    this.emptyView = emptyView;
    this.paisaLayout = paisaLayout;
    this.paisaTV = paisaTV;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.tournamentsLayout = tournamentsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the nine lookups, so after a break it names the first missing
    // view. For example, if empty_view is absent, the lookups for paisa_layout and the four after
    // it never run.
    missingId: {
      id = R.id.coins_layout;
      LinearLayout coinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinsLayout == null) {
        break missingId;
      }

      id = R.id.coinsTV;
      TextView coinsTV = ViewBindings.findChildViewById(rootView, id);
      if (coinsTV == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      TextView constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.paisa_layout;
      LinearLayout paisaLayout = ViewBindings.findChildViewById(rootView, id);
      if (paisaLayout == null) {
        break missingId;
      }

      id = R.id.paisaTV;
      TextView paisaTV = ViewBindings.findChildViewById(rootView, id);
      if (paisaTV == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // The result is assigned to ShimmerFrameLayout, so a view of another type under this ID
      // throws ClassCastException.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tournaments_layout;
      TextView tournamentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tournamentsLayout == null) {
        break missingId;
      }

      // The root cast comes only after all lookups; a root other than a LinearLayout throws
      // ClassCastException here.
      return new FragmentGamesBinding((LinearLayout) rootView, coinsLayout, coinsTV,
          constraintLayout8, emptyView, paisaLayout, paisaTV, recyclerView, shimmerLayout,
              tournamentsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
