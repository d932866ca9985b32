// Stands in for the mediation SDK's cached ad type: a fetched ad that can be shown.
package com.fyber.fairbid.mediation.abstr;

import com.fyber.fairbid.common.lifecycle.AdDisplay;

public interface CachedAdInterface {
    AdDisplay show();
}
