/*
 * Logs out the current Parse user when a ParseException reports an invalid session token; other
 * error codes are ignored.
 */
package com.albelor.ludorewards;

import com.parse.ParseException;
import com.parse.ParseUser;

public class ParseErrorHandler {

    public static void handleParseError(ParseException exception) {
        if (exception.getCode() == ParseException.INVALID_SESSION_TOKEN) {
            handleInvalidSessionToken();
        }
    }

    private static void handleInvalidSessionToken() {
        ParseUser.logOut();
    }
}
