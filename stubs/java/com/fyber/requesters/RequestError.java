// Stands in for the vendor's legacy request errors.
package com.fyber.requesters;

public enum RequestError {
    SDK_NOT_STARTED
}
