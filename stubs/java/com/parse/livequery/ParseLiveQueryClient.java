// Stands in for the Parse LiveQuery Android client: parse-server's LiveQuery websocket protocol over OkHttp.
package com.parse.livequery;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.parse.LiveQueryBridge;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Connects on the first subscribe with the app's keys and the current session, sends the
 * subscriptions once connected and hands their answers to the handlers on the main thread.
 */
public class ParseLiveQueryClient {
    private static final String TAG = "ParseLiveQueryClient";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, SubscriptionHandling<?>> subscriptions = new HashMap<>();
    private WebSocket socket;
    private boolean connected;
    private int requestId;

    public static class Factory {
        public static ParseLiveQueryClient getClient() {
            return new ParseLiveQueryClient();
        }
    }

    /**
     * Only subscribe is offered here; the Parse LiveQuery client also has unsubscribe, reconnect
     * and disconnect.
     */
    public synchronized <T extends ParseObject> SubscriptionHandling<T> subscribe(ParseQuery<T> query) {
        SubscriptionHandling<T> handling = new SubscriptionHandling<>(query, ++requestId);
        subscriptions.put(handling.requestId, handling);
        if (socket == null) {
            socket = new OkHttpClient().newWebSocket(new Request.Builder().url(LiveQueryBridge.url()).build(), new Listener());
        } else if (connected) {
            send(handling);
        }
        return handling;
    }

    private void send(SubscriptionHandling<?> handling) {
        try {
            socket.send(new JSONObject().put("op", "subscribe").put("requestId", handling.requestId)
                    .put("query", LiveQueryBridge.query(handling.query)).toString());
        } catch (JSONException e) {
            Log.e(TAG, "subscribe", e);
        }
    }

    private synchronized void onMessage(JSONObject message) throws JSONException {
        String op = message.getString("op");
        if (op.equals("connected")) {
            connected = true;
            for (SubscriptionHandling<?> handling : subscriptions.values()) send(handling);
            return;
        }
        SubscriptionHandling<?> handling = subscriptions.get(message.optInt("requestId", -1));
        if (handling == null) {
            Log.w(TAG, "unhandled " + message);
            return;
        }
        if (op.equals("subscribed")) {
            main.post(handling::subscribed);
        } else if (op.equals("unsubscribed")) {
            subscriptions.remove(handling.requestId);
            main.post(handling::unsubscribed);
        } else if (op.equals("error")) {
            // A server error is only logged here, while the Parse LiveQuery client passes it to
            // the subscription's error handlers.
            Log.e(TAG, message.optString("error"));
        } else {
            SubscriptionHandling.Event event = SubscriptionHandling.Event.valueOf(op.toUpperCase(Locale.ROOT));
            JSONObject object = message.getJSONObject("object");
            main.post(() -> handling.event(event, object));
        }
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            try {
                webSocket.send(LiveQueryBridge.connect().toString());
            } catch (JSONException e) {
                Log.e(TAG, "connect", e);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            try {
                ParseLiveQueryClient.this.onMessage(new JSONObject(text));
            } catch (JSONException e) {
                Log.e(TAG, "message " + text, e);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // The failure is only logged and the socket stays set, so later subscribe calls
            // neither reconnect nor send; the Parse client reports socket errors to its registered
            // listeners.
            Log.e(TAG, "connection failed", t);
        }
    }
}
