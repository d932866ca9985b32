// Stand-in for the top-offers ad network's feed, an outside ad service the app's code does not name.
package topoffers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves the offers advertisers placed with the network (placeOffer), as maps with the keys
 * getObjectId, title, coins, image, instruction and url.
 */
public class TopOffersNetwork {

    static final List<HashMap<String, Object>> inventory = new ArrayList<>();

    public static synchronized void placeOffer(HashMap<String, Object> offer) {
        inventory.add(offer);
    }

    public static synchronized List<HashMap<String, Object>> getOffers(String userId, String brand, String model, String advertisingId, String userIp) {
        return new ArrayList<>(inventory);
    }
}
