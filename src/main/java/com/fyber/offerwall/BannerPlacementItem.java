/*
 * Adds nothing to PlacementListItem; it only marks the item as a banner.
 */
package com.fyber.offerwall;

/**
 * A banner placement item.
 */
public final class BannerPlacementItem extends PlacementListItem {

    public BannerPlacementItem(TestSuitePlacements.Spec spec, Runnable action) {
        super(spec, action);
    }
}
