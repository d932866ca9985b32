/*
 * Checks that ParseErrorHandler keeps the user signed in after a connection failure but signs them
 * out once the server rejects the session. The test finds the session on the server by its token
 * and deletes it with the master key. The next cloud call then fails with the invalid-session
 * code, and that real exception goes to the handler.
 */
package com.albelor.ludorewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;

import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.UUID;

@Config(application = Application.class)
public class ParseErrorHandlerTest extends AppTestBase {

    @Test
    public void onlyASessionTheServerRejectsLogsTheUserOut() throws Exception {
        initParse();
        ParseUser user = signIn("session-" + UUID.randomUUID());
        ParseErrorHandler.handleParseError(new ParseException(ParseException.CONNECTION_FAILED, "offline"));
        assertNotNull(ParseUser.getCurrentUser());

        String where = new JSONObject().put("sessionToken", user.getSessionToken()).toString();
        // The where clause is JSON, so it must be URL-encoded to go in the query string; the first
        // result is the session holding this token.
        JSONObject session = masterRequest("GET", "sessions?where=" + Uri.encode(where), null).getJSONArray("results").getJSONObject(0);
        masterRequest("DELETE", "sessions/" + session.getString("objectId"), null);
        ParseException rejected = null;
        try {
            ParseCloud.callFunction("getDataNew", Collections.singletonMap("appVersion", 1));
        } catch (ParseException e) {
            rejected = e;
        }
        assertEquals(ParseException.INVALID_SESSION_TOKEN, rejected.getCode());
        ParseErrorHandler.handleParseError(rejected);
        assertNull(ParseUser.getCurrentUser());
    }
}
