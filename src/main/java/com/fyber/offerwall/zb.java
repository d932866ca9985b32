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

public final class zb extends i4 {

    public zb(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    public List<uf> b = Collections.emptyList();
    public Map<rd.a_2, gg<? extends uf>> c = Collections.emptyMap();
    public boolean d = false;

    // View type 1 is a full screen placement row, 2 is a banner placement row
    @Override
    public final View a(LayoutInflater layoutInflater, int viewType, ViewGroup parent) {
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
            default:
                view = null;
        }
        return view;
    }

    @Override
    public final void a(View view, Object data) {
        // The data is always the row object built by a(int) for the same position.
        gg<? extends uf> row = (gg<? extends uf>) data;
        rd.a_2 spec = row.a.a;
        ImageView icon = view.findViewById(R.id.placement_icon);
        TextView type = view.findViewById(R.id.placement_type);
        // Other ad types leave the icon and type label as the recycled view had them.
        switch (spec.c) {
            case BANNER:
                icon.setImageResource(R.drawable.fb_ic_banner);
                type.setText(
                    view.getResources()
                            .getString(
                                    R.string.fb_ts_network_placement_type_banner,
                                    spec.d.isMrec() ? "MREC" : "SMART"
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
        name.setText(spec.b);
        // The action area is shown and wired only while d is set; otherwise it is hidden and the
        // row does not bind it.
        if (d) {
            view.findViewById(R.id.placement_actions).setVisibility(View.VISIBLE);
            row.a(view);
        } else {
            view.findViewById(R.id.placement_actions).setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        uf placementItem = b.get(position);
        // Must agree with a(LayoutInflater, int, ViewGroup): banners use type 2, every other ad
        // type uses type 1.
        return placementItem.a.c == Constants.AdType.BANNER ? 2 : 1;
    }

    @Override
    public final Object a(int position) {
        uf item = b.get(position);
        rd.a_2 spec = item.a;
        // Rows are cached by spec so the same row object is reused across rebinding; replacing b
        // does not clear this map.
        gg<? extends uf> existing = c.get(spec);
        if (existing == null) {
            gg<? extends uf> created;
            if (spec.c == Constants.AdType.BANNER) {
                // The cast assumes every banner item is a u3 and every other item a j7; a
                // different subtype throws ClassCastException.
                created = new x3((u3) item);
            } else {
                created = new k7((j7) item);
            }
            // c starts as an immutable empty map, so this put throws unless c was replaced by a
            // mutable map first.
            c.put(spec, created);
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
        return b.size();
    }

    @Override
    public final int getViewTypeCount() {
        // Must stay in step with the two view types returned by getItemViewType.
        return 2;
    }

}
