/*
 * Holds typed references to the views of the fragment_leaderboard layout so callers need no
 * repeated lookups. inflate builds the view tree from the layout without attaching it, adds it to
 * the parent if asked, then hands the root to bind. bind looks up thirteen child views by id in a
 * fixed order. It either returns a binding holding all of them or throws an exception naming the
 * first id it could not find. All fields are final and set once in the private constructor, so a
 * binding always reflects the single tree it was bound to.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.albelor.ludorewards.R;

/**
 * Binding for fragment_leaderboard.
 */
public final class FragmentLeaderboardBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot. bind casts the passed root to LinearLayout, so a root
   * of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null for the binding's lifetime, because bind throws before
   * constructing if any lookup returns null.
   */
  @NonNull
  public final LinearLayout poolPrize;

  /**
   * The pos1, pos2 and pos3 groups each pair a coin TextView and a name TextView with an
   * ImageView, grouped by the numeric prefix of their ids.
   */
  @NonNull
  public final TextView pos1Coins;

  @NonNull
  public final ImageView pos1Icon;

  @NonNull
  public final TextView pos1Name;

  @NonNull
  public final TextView pos2Coins;

  @NonNull
  public final ImageView pos2Icon;

  @NonNull
  public final TextView pos2Name;

  @NonNull
  public final TextView pos3Coins;

  @NonNull
  public final ImageView pos3Icon;

  @NonNull
  public final TextView pos3Name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private FragmentLeaderboardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout poolPrize, @NonNull TextView pos1Coins, @NonNull ImageView pos1Icon,
      @NonNull TextView pos1Name, @NonNull TextView pos2Coins, @NonNull ImageView pos2Icon,
      @NonNull TextView pos2Name, @NonNull TextView pos3Coins, @NonNull ImageView pos3Icon,
      @NonNull TextView pos3Name, @NonNull RecyclerView recyclerView, @NonNull TextView textView28,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.poolPrize = poolPrize;
    this.pos1Coins = pos1Coins;
    this.pos1Icon = pos1Icon;
    this.pos1Name = pos1Name;
    this.pos2Coins = pos2Coins;
    this.pos2Icon = pos2Icon;
    this.pos2Name = pos2Name;
    this.pos3Coins = pos3Coins;
    this.pos3Icon = pos3Icon;
    this.pos3Name = pos3Name;
    this.recyclerView = recyclerView;
    this.textView28 = textView28;
    this.topAppBar = topAppBar;
  }

  /**
   * Returns the same view object that was passed to bind, not a copy or a child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the inflated layout root, which bind needs; with
    // true, inflate would return the parent instead. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so that on an early break it still holds the id of the view
    // that was not found.
    int id;
    // A labeled block: any failed lookup breaks out to the error path after it and skips
    // construction. Reaching the return inside means all thirteen views were found.
    missingId: {
      id = R.id.pool_prize;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when none has the id.
      LinearLayout poolPrize = ViewBindings.findChildViewById(rootView, id);
      if (poolPrize == null) {
        break missingId;
      }

      id = R.id.pos1_coins;
      TextView pos1Coins = ViewBindings.findChildViewById(rootView, id);
      if (pos1Coins == null) {
        break missingId;
      }

      id = R.id.pos1_icon;
      ImageView pos1Icon = ViewBindings.findChildViewById(rootView, id);
      if (pos1Icon == null) {
        break missingId;
      }

      id = R.id.pos1_name;
      TextView pos1Name = ViewBindings.findChildViewById(rootView, id);
      if (pos1Name == null) {
        break missingId;
      }

      id = R.id.pos2_coins;
      TextView pos2Coins = ViewBindings.findChildViewById(rootView, id);
      if (pos2Coins == null) {
        break missingId;
      }

      id = R.id.pos2_icon;
      ImageView pos2Icon = ViewBindings.findChildViewById(rootView, id);
      if (pos2Icon == null) {
        break missingId;
      }

      id = R.id.pos2_name;
      TextView pos2Name = ViewBindings.findChildViewById(rootView, id);
      if (pos2Name == null) {
        break missingId;
      }

      id = R.id.pos3_coins;
      TextView pos3Coins = ViewBindings.findChildViewById(rootView, id);
      if (pos3Coins == null) {
        break missingId;
      }

      id = R.id.pos3_icon;
      ImageView pos3Icon = ViewBindings.findChildViewById(rootView, id);
      if (pos3Icon == null) {
        break missingId;
      }

      id = R.id.pos3_name;
      TextView pos3Name = ViewBindings.findChildViewById(rootView, id);
      if (pos3Name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout, matching the rootView field
      // type.
      return new FragmentLeaderboardBinding((LinearLayout) rootView, poolPrize, pos1Coins,
          pos1Icon, pos1Name, pos2Coins, pos2Icon, pos2Name, pos3Coins, pos3Icon, pos3Name,
              recyclerView, textView28, topAppBar);
    }
    // Converts the numeric id into its full resource name for the exception message, for example
    // one ending in "id/pos2_icon" if that lookup failed. Only the first missing view in lookup
    // order is reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
