/*
 * Binds the coins screen, whose root is a NestedScrollView, exposing twelve required child views
 * plus the root itself: six TextViews, three LinearLayouts and three RecyclerViews. inflate ends
 * in bind, which resolves the twelve children by ID and builds the binding only if all are
 * present. The nestedScrollView field is never looked up: it is the root view, so it and getRoot()
 * return the same object.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albelor.ludorewards.R;

/**
 * Binding for fragment_coins.
 */
public final class FragmentCoinsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout coinsLayout;

  @NonNull
  public final TextView coinsTV;

  @NonNull
  public final LinearLayout cpxContainer;

  @NonNull
  public final TextView earnMoreText;

  /**
   * Same object as the root returned by getRoot(); bind fills it from the root rather than by
   * searching.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noOffersLayout;

  @NonNull
  public final LinearLayout paisaLayout;

  @NonNull
  public final TextView paisaTV;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewBottom;

  @NonNull
  public final TextView topOffersBtn;

  @NonNull
  public final RecyclerView topOffersRecyclerView;

  @NonNull
  public final TextView topSurveysBtn;

  private FragmentCoinsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout coinsLayout, @NonNull TextView coinsTV,
      @NonNull LinearLayout cpxContainer, @NonNull TextView earnMoreText,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView noOffersLayout,
      @NonNull LinearLayout paisaLayout, @NonNull TextView paisaTV,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewBottom,
      @NonNull TextView topOffersBtn, @NonNull RecyclerView topOffersRecyclerView,
      @NonNull TextView topSurveysBtn) {
    this.rootView = rootView;
    this.coinsLayout = coinsLayout;
    this.coinsTV = coinsTV;
    this.cpxContainer = cpxContainer;
    this.earnMoreText = earnMoreText;
    this.nestedScrollView = nestedScrollView;
    this.noOffersLayout = noOffersLayout;
    this.paisaLayout = paisaLayout;
    this.paisaTV = paisaTV;
    this.recyclerView = recyclerView;
    this.recyclerViewBottom = recyclerViewBottom;
    this.topOffersBtn = topOffersBtn;
    this.topOffersRecyclerView = topOffersRecyclerView;
    this.topSurveysBtn = topSurveysBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false goes to the inflater regardless of attachToParent. The addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each records its ID in id first, so the exception names the
    // earliest absent view. For example, with coins_layout present and coinsTV absent,
    // cpx_container and everything after it are never checked.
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

      id = R.id.cpx_container;
      LinearLayout cpxContainer = ViewBindings.findChildViewById(rootView, id);
      if (cpxContainer == null) {
        break missingId;
      }

      id = R.id.earn_more_text;
      TextView earnMoreText = ViewBindings.findChildViewById(rootView, id);
      if (earnMoreText == null) {
        break missingId;
      }

      // The root itself fills this field instead of a lookup, and no ID is recorded for it. This
      // cast runs before the remaining eight lookups, so a root that is not a NestedScrollView
      // throws ClassCastException even when a later child is also missing.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.noOffersLayout;
      // Assigned to TextView, so the view under this ID must be a TextView, or the assignment
      // throws ClassCastException.
      TextView noOffersLayout = ViewBindings.findChildViewById(rootView, id);
      if (noOffersLayout == null) {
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

      id = R.id.recycler_view_bottom;
      RecyclerView recyclerViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBottom == null) {
        break missingId;
      }

      id = R.id.topOffersBtn;
      TextView topOffersBtn = ViewBindings.findChildViewById(rootView, id);
      if (topOffersBtn == null) {
        break missingId;
      }

      id = R.id.topOffersRecyclerView;
      RecyclerView topOffersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topOffersRecyclerView == null) {
        break missingId;
      }

      id = R.id.topSurveysBtn;
      TextView topSurveysBtn = ViewBindings.findChildViewById(rootView, id);
      if (topSurveysBtn == null) {
        break missingId;
      }

      // rootView is cast again for the root field. It is the same object already held in
      // nestedScrollView, so this second cast cannot fail at this point.
      return new FragmentCoinsBinding((NestedScrollView) rootView, coinsLayout, coinsTV,
          cpxContainer, earnMoreText, nestedScrollView, noOffersLayout, paisaLayout, paisaTV,
              recyclerView, recyclerViewBottom, topOffersBtn, topOffersRecyclerView, topSurveysBtn);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
