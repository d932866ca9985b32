/*
 * Gives typed access to the views of fragment_on_boarding: a WormDotsIndicator, an
 * ExtendedFloatingActionButton and a ViewPager2 under a FrameLayout root. inflate produces the
 * tree without attaching it, adds it to the given parent if requested, then calls bind. bind finds
 * each child by id in declaration order. It either builds the binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.albelor.ludorewards.R;

/**
 * Binding for fragment_on_boarding.
 */
public final class FragmentOnBoardingBinding implements ViewBinding {
  /**
   * Cast from the bound root, so the layout's top view must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set only by the private constructor and never null, since bind checks each lookup before
   * construction.
   */
  @NonNull
  public final WormDotsIndicator dotsIndicator;

  @NonNull
  public final ExtendedFloatingActionButton floatingActionButton;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Private, so every instance has passed bind's checks.
   */
  private FragmentOnBoardingBinding(@NonNull FrameLayout rootView,
      @NonNull WormDotsIndicator dotsIndicator, @NonNull ExtendedFloatingActionButton floatingActionButton,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.floatingActionButton = floatingActionButton;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself comes back for bind. Attaching with a null
    // parent would throw at addView.
    View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
    // Records the id before each lookup, so an early break still knows which view failed.
    int id;
    missingId: {
      id = R.id.dots_indicator;
      WormDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.floating_action_button;
      // findChildViewById is generic, so its result is assigned without an explicit cast. A view
      // of a different class under this id would fail here with a ClassCastException.
      ExtendedFloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      return new FragmentOnBoardingBinding((FrameLayout) rootView, dotsIndicator,
          floatingActionButton, viewpager2);
    }
    // Builds a readable resource name from the failed id for the exception message. Only the first
    // absent view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
