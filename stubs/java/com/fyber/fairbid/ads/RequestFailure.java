// Stands in for the mediation SDK's request failure kinds.
package com.fyber.fairbid.ads;

public enum RequestFailure {
    CONFIGURATION_ERROR, INTERNAL, NO_FILL, NETWORK_ERROR, UNAVAILABLE, ADAPTER_NOT_STARTED, UNKNOWN, CANCELED
}
