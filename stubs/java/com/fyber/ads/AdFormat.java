// Stands in for the vendor's legacy ad formats.
package com.fyber.ads;

public enum AdFormat {
    OFFER_WALL
}
