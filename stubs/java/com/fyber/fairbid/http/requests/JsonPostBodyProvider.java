// Stands in for the mediation SDK's JSON POST body provider.
package com.fyber.fairbid.http.requests;

import org.json.JSONObject;

public final class JsonPostBodyProvider {

    public final JSONObject body;

    public JsonPostBodyProvider(JSONObject body) {
        this.body = body;
    }
}
