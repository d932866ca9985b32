/*
 * Runs an end-to-end check against a Parse server. A freshly signed-in user subscribes through the
 * live query client to their own ScratchCard rows. A master-key request then changes one of those
 * rows on the server, and the test waits until the UPDATE handler receives the changed object.
 * initParse, signIn, await and masterRequest come from AppTestBase.
 */
package com.parse.livequery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.albelor.ludorewards.AppTestBase;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

@Config(application = Application.class)
public class ParseLiveQueryClientTest extends AppTestBase {

    @Test
    public void aServerChangeToASubscribedRowReachesHandleEvent() throws Exception {
        initParse();
        // A random name gives a new user on each run, so the query's first row belongs to this run
        // and not to one left by an earlier run.
        ParseUser user = signIn("lq-" + UUID.randomUUID());
        ParseQuery<ParseObject> query = new ParseQuery<>("ScratchCard");
        // Matches the rows whose user field equals this user's objectId.
        query.whereEqualTo("user", user.getObjectId());
        AtomicBoolean subscribed = new AtomicBoolean();
        AtomicReference<ParseObject> updated = new AtomicReference<>();
        SubscriptionHandling<ParseObject> handling = ParseLiveQueryClient.Factory.getClient().subscribe(query);
        // The UPDATE handler is registered only after the server confirms the subscription, and
        // the write below waits on that flag, so the change cannot land before the subscription
        // exists and be missed.
        handling.handleSubscribe(subscribedQuery -> {
            handling.handleEvent(SubscriptionHandling.Event.UPDATE, (eventQuery, object) -> updated.set(object));
            subscribed.set(true);
        });
        await(subscribed::get);

        // the first sign-in's welcome card, changed on the server as the cloud code would
        String cardId = query.getFirst().getObjectId();
        // The master-key PUT changes the row from outside this client, so only the live query can
        // bring the new value back.
        masterRequest("PUT", "classes/ScratchCard/" + cardId, new JSONObject().put("coins", 77));
        await(() -> updated.get() != null);

        ParseObject card = updated.get();
        assertEquals(cardId, card.getObjectId());
        assertEquals("ScratchCard", card.getClassName());
        assertEquals(77, card.getInt("coins"));
        // isCollected and createdAt are not in the PUT, so these checks show that the event
        // delivers the whole row and not only the changed key.
        assertFalse(card.getBoolean("isCollected"));
        assertNotNull(card.getCreatedAt());
    }
}
