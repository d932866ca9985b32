package com.fyber.offerwall;

/**
 * A full screen (interstitial or rewarded) placement item.
 */
public final class FullScreenPlacementItem extends PlacementListItem {

    /**
     * PlacementListAdapter casts every non-banner item to this type.
     */
    public FullScreenPlacementItem(TestSuitePlacements.Spec spec, Runnable action) {
        super(spec, action);
    }
}
