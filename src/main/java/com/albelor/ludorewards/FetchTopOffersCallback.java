/*
 * Receives the list of offers once a fetch succeeds.
 */
package com.albelor.ludorewards;

import com.albelor.ludorewards.models.TopOffers;

import java.util.List;

public interface FetchTopOffersCallback {
    void onSuccess(List<TopOffers> topOffers);
}
