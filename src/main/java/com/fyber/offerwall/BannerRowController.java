package com.fyber.offerwall;

/**
 * Row controller of a banner placement.
 */
public final class BannerRowController extends PlacementRowController<BannerPlacementItem> {

    /**
     * Typed to BannerPlacementItem, so only banner items get this controller.
     */
    public BannerRowController(BannerPlacementItem item) {
        super(item);
    }
}
