package com.fyber.offerwall;

import com.fyber.fairbid.internal.Logger;

import org.json.JSONObject;

public final class vd extends y4 {
    /**
     * Starts from an empty JSON configuration, so only the given network instance is added to it.
     */
    public final nd c = nd.a_2.a(new JSONObject());

    public vd(dh networkInstance) {
        try {
            // A network instance without configuration is tolerated: construction still succeeds,
            // just without a default fallback value.
            c.a(networkInstance);
        } catch (y4.a_2 notConfiguredException) {
            Logger.debug("There's not gonna be a default fallback value for the non configured Network Instance");
        }
    }
}
