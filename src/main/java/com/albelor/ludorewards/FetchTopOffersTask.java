/*
 * Runs the offer network request on a background thread and turns each returned map into a
 * TopOffers. It then passes the list to the callback from onPostExecute on the main thread. The
 * constructor stores the user and device values the request needs, and the task is then executed
 * once, as any AsyncTask must be.
 */
package com.albelor.ludorewards;

import android.os.AsyncTask;

import com.albelor.ludorewards.models.TopOffers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import topoffers.TopOffersNetwork;

/**
 * Asks the offer network for this user's and device's offers off the main thread and hands them to
 * the callback on the main thread; offers carry the keys AppRepository.setTopOffers reads.
 */
public class FetchTopOffersTask extends AsyncTask<Void, Void, List<TopOffers>> {

    String userObjectId, brand, model, advertisingId, userIp;
    FetchTopOffersCallback callback;

    public FetchTopOffersTask(String userObjectId, String brand, String model, String advertisingId, String userIp, FetchTopOffersCallback callback) {
        this.userObjectId = userObjectId;
        this.brand = brand;
        this.model = model;
        this.advertisingId = advertisingId;
        this.userIp = userIp;
        this.callback = callback;
    }

    @Override
    protected List<TopOffers> doInBackground(Void... voids) {
        List<TopOffers> list = new ArrayList<>();
        for (HashMap<String, Object> offer : TopOffersNetwork.getOffers(userObjectId, brand, model, advertisingId, userIp)) {
            // Each map must hold a "coins" value whose string form is a whole number, such as 150
            // or "150". A value such as "1.5" throws NumberFormatException, and a missing one
            // throws NullPointerException, ending the background step.
            list.add(new TopOffers(
                    (String) offer.get("getObjectId"),
                    (String) offer.get("title"),
                    Long.parseLong(offer.get("coins").toString()),
                    (String) offer.get("image"),
                    (String) offer.get("instruction"),
                    (String) offer.get("url")
            ));
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<TopOffers> topOffers) {
        // Runs on the main thread, so the callback can update views directly.
        callback.onSuccess(topOffers);
    }
}
