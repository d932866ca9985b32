package com.fyber.offerwall;

/**
 * A placement row item: its spec and the action its row's action area runs.
 */
public class PlacementListItem {

    public final TestSuitePlacements.Spec spec;
    /**
     * May be null; the row then ignores taps on its action area.
     */
    public final Runnable action;

    public PlacementListItem(TestSuitePlacements.Spec spec, Runnable action) {
        this.spec = spec;
        this.action = action;
    }
}
