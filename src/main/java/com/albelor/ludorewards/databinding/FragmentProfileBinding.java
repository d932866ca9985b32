/*
 * Collects typed references to the views of fragment_profile: a LinearLayout root with two
 * name-related TextViews, an ImageView, a RecyclerView and a user-id TextView. inflate creates the
 * tree without attaching it, adds it to the parent when asked, and forwards the root to bind. bind
 * resolves the five children in a fixed order. It returns a fully populated binding or throws on
 * the first missing id.
 */
package com.albelor.ludorewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albelor.ludorewards.R;

/**
 * Binding for fragment_profile.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Obtained by casting the bound root, so a layout whose top view is not a LinearLayout fails in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is assigned once and is non-null, because construction happens only after
   * every lookup succeeded.
   */
  @NonNull
  public final TextView fullNameTV;

  @NonNull
  public final TextView initials;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView userIdTV;

  /**
   * Private, so bind is the only source of instances.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView fullNameTV,
      @NonNull TextView initials, @NonNull ImageView pic, @NonNull RecyclerView recyclerView,
      @NonNull TextView userIdTV) {
    this.rootView = rootView;
    this.fullNameTV = fullNameTV;
    this.initials = initials;
    this.pic = pic;
    this.recyclerView = recyclerView;
    this.userIdTV = userIdTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind requires. The manual
    // attach that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was missing.
    int id;
    // A failed lookup breaks to the code after this block; the constructor call is reached only
    // when all five views exist.
    missingId: {
      id = R.id.fullNameTV;
      TextView fullNameTV = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTV == null) {
        break missingId;
      }

      id = R.id.initials;
      TextView initials = ViewBindings.findChildViewById(rootView, id);
      if (initials == null) {
        break missingId;
      }

      id = R.id.pic;
      // The result is assigned straight to ImageView, so a view of another type with this id fails
      // with a ClassCastException.
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.userIdTV;
      TextView userIdTV = ViewBindings.findChildViewById(rootView, id);
      if (userIdTV == null) {
        break missingId;
      }

      return new FragmentProfileBinding((LinearLayout) rootView, fullNameTV, initials, pic,
          recyclerView, userIdTV);
    }
    // Converts the id into its resource name for the message. Only the first absent view in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
