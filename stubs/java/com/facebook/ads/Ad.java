// Stands in for Meta Audience Network's ad type.
package com.facebook.ads;

public interface Ad {
}
