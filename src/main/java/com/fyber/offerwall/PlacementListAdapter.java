package com.fyber.offerwall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.sdk.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Lists test-suite placements as full screen or banner rows, each bound through a row controller
 * cached by spec.
 */
public final class PlacementListAdapter extends BindingListAdapter {

    public PlacementListAdapter(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    public List<PlacementListItem> items = Collections.emptyList();
    public Map<TestSuitePlacements.Spec, PlacementRowController<? extends PlacementListItem>> rowControllers =
            Collections.emptyMap();
    /**
     * Off by default, so rows hide their action area until it is set.
     */
    public boolean showActions = false;

    // View type 1 is a full screen placement row, 2 is a banner placement row
    @Override
    public final View createView(LayoutInflater layoutInflater, int viewType, ViewGroup parent) {
        View view;
        switch (viewType) {
            case 1: {
                view = layoutInflater.inflate(R.layout.fb_row_full_screen_placement, parent, false);
                break;
            }
            case 2: {
                view = layoutInflater.inflate(R.layout.fb_row_banner_placement, parent, false);
                break;
            }
            // Any view type other than 1 or 2 yields a null view.
            default:
                view = null;
        }
        return view;
    }

    @Override
    public final void bindView(View view, Object data) {
        // The data is always the row object built by getData(int) for the same position.
        PlacementRowController<? extends PlacementListItem> row =
                (PlacementRowController<? extends PlacementListItem>) data;
        TestSuitePlacements.Spec spec = row.item.spec;
        // Every row layout must contain placement_icon, placement_type, placement_name and
        // placement_actions, or these lookups return null.
        ImageView icon = view.findViewById(R.id.placement_icon);
        TextView type = view.findViewById(R.id.placement_type);
        // Other ad types leave the icon and type label as the recycled view had them.
        switch (spec.adType) {
            case BANNER:
                icon.setImageResource(R.drawable.fb_ic_banner);
                // Banner labels say MREC or SMART, so a banner spec needs non-null bannerOptions.
                type.setText(
                    view.getResources()
                            .getString(
                                    R.string.fb_ts_network_placement_type_banner,
                                    spec.bannerOptions.isMrec() ? "MREC" : "SMART"
                            )
                );
                break;
            case INTERSTITIAL:
                icon.setImageResource(R.drawable.fb_ic_interstitial);
                type.setText(R.string.fb_ts_network_placement_type_interstitial);
                break;
            case REWARDED:
                icon.setImageResource(R.drawable.fb_ic_rewarded);
                type.setText(R.string.fb_ts_network_placement_type_rewarded);
                break;
        }
        TextView name = view.findViewById(R.id.placement_name);
        name.setText(spec.name);
        // The action area is shown and wired only while showActions is set; otherwise it is hidden
        // and the row does not bind it.
        if (showActions) {
            view.findViewById(R.id.placement_actions).setVisibility(View.VISIBLE);
            row.bindActions(view);
        } else {
            view.findViewById(R.id.placement_actions).setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Positions index items directly, so they must stay below getCount().
        PlacementListItem placementItem = items.get(position);
        // Must agree with createView(LayoutInflater, int, ViewGroup): banners use type 2, every
        // other ad type uses type 1.
        return placementItem.spec.adType == Constants.AdType.BANNER ? 2 : 1;
    }

    @Override
    public final Object getData(int position) {
        PlacementListItem item = items.get(position);
        TestSuitePlacements.Spec spec = item.spec;
        // Rows are cached by spec so the same row object is reused across rebinding; replacing
        // items does not clear this map.
        PlacementRowController<? extends PlacementListItem> existing = rowControllers.get(spec);
        // Spec equality ignores bannerOptions, so banner specs differing only in their options
        // share one cached row.
        if (existing == null) {
            PlacementRowController<? extends PlacementListItem> created;
            if (spec.adType == Constants.AdType.BANNER) {
                // The cast assumes every banner item is a BannerPlacementItem and every other item
                // a FullScreenPlacementItem; a different subtype throws ClassCastException.
                created = new BannerRowController((BannerPlacementItem) item);
            } else {
                created = new FullScreenRowController((FullScreenPlacementItem) item);
            }
            // rowControllers starts as an immutable empty map, so this put throws unless it was
            // replaced by a mutable map first.
            rowControllers.put(spec, created);
            existing = created;
        }
        return existing;
    }

    @Override
    public final long getItemId(int position) {
        // The id is only the position, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public final int getCount() {
        // Counts listed items, not cached row controllers, which may still hold specs no longer
        // listed.
        return items.size();
    }

    @Override
    public final int getViewTypeCount() {
        // Must stay in step with the two view types returned by getItemViewType.
        return 2;
    }

}
