package com.fyber.offerwall;

/**
 * Row controller of a full screen placement.
 */
public final class FullScreenRowController extends PlacementRowController<FullScreenPlacementItem> {

    /**
     * PlacementListAdapter builds one per non-banner spec and caches it by spec.
     */
    public FullScreenRowController(FullScreenPlacementItem item) {
        super(item);
    }
}
