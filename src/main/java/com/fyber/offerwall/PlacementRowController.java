package com.fyber.offerwall;

import android.view.View;

import com.fyber.fairbid.sdk.R;

/**
 * Controller of one placement row.
 */
public class PlacementRowController<T extends PlacementListItem> {

    public final T item;

    public PlacementRowController(T item) {
        this.item = item;
    }

    /**
     * Wires the row's action area to the item's action.
     */
    public void bindActions(View view) {
        // Setting the listener replaces any earlier one, so rebinding a recycled view does not
        // stack handlers.
        view.findViewById(R.id.placement_actions).setOnClickListener(v -> {
            if (item.action != null) item.action.run();
        });
    }
}
