package com.minolin.tapsdk.storage

import com.minolin.tapsdk.models.TRPlacement

/**
 * The placements the page sent with its init message, by tag.
 */
object PlacementStorage {
    /**
     * The map is replaced whole and never changed in place, and volatile makes each new map
     * visible to readers on other threads.
     */
    @Volatile
    private var placements: Map<String, TRPlacement> = emptyMap()

    internal fun store(list: List<TRPlacement>) {
        // A repeated tag keeps the last placement in the list.
        placements = list.associateBy { it.tag }
    }

    /**
     * A tag the page has not sent gives a placement with neither an offer nor an error; the page
     * then answers showContentForPlacement itself.
     */
    fun getPlacementByTag(tag: String): TRPlacement = placements[tag] ?: TRPlacement(tag)
}
