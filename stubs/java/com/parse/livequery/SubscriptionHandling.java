// Stands in for the Parse LiveQuery Android client's SubscriptionHandling.
package com.parse.livequery;

import com.parse.LiveQueryBridge;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The handlers of one subscription. They are called on the main thread.
 */
public class SubscriptionHandling<T extends ParseObject> {
    final ParseQuery<T> query;
    final int requestId;
    private final List<HandleSubscribeCallback<T>> subscribeCallbacks = new ArrayList<>();
    private final List<HandleEventsCallback<T>> eventsCallbacks = new ArrayList<>();
    private final List<HandleUnsubscribeCallback<T>> unsubscribeCallbacks = new ArrayList<>();

    SubscriptionHandling(ParseQuery<T> query, int requestId) {
        this.query = query;
        this.requestId = requestId;
    }

    public enum Event {
        CREATE, ENTER, UPDATE, LEAVE, DELETE
    }

    public interface HandleSubscribeCallback<T extends ParseObject> {
        void onSubscribe(ParseQuery<T> query);
    }

    public interface HandleEventsCallback<T extends ParseObject> {
        void onEvents(ParseQuery<T> query, Event event, T object);
    }

    public interface HandleEventCallback<T extends ParseObject> {
        void onEvent(ParseQuery<T> query, T object);
    }

    public interface HandleUnsubscribeCallback<T extends ParseObject> {
        void onUnsubscribe(ParseQuery<T> query);
    }

    public SubscriptionHandling<T> handleSubscribe(HandleSubscribeCallback<T> callback) {
        subscribeCallbacks.add(callback);
        return this;
    }

    public SubscriptionHandling<T> handleEvents(HandleEventsCallback<T> callback) {
        eventsCallbacks.add(callback);
        return this;
    }

    public SubscriptionHandling<T> handleEvent(Event event, HandleEventCallback<T> callback) {
        return handleEvents((query, e, object) -> {
            if (e == event) callback.onEvent(query, object);
        });
    }

    /**
     * There is no handleError here, unlike the Parse LiveQuery client's SubscriptionHandling, so
     * server errors reach no callback.
     */
    public SubscriptionHandling<T> handleUnsubscribe(HandleUnsubscribeCallback<T> callback) {
        unsubscribeCallbacks.add(callback);
        return this;
    }

    void subscribed() {
        for (HandleSubscribeCallback<T> callback : new ArrayList<>(subscribeCallbacks)) callback.onSubscribe(query);
    }

    void event(Event event, JSONObject json) {
        T object = LiveQueryBridge.decode(json, query.getClassName());
        for (HandleEventsCallback<T> callback : new ArrayList<>(eventsCallbacks)) callback.onEvents(query, event, object);
    }

    void unsubscribed() {
        for (HandleUnsubscribeCallback<T> callback : new ArrayList<>(unsubscribeCallbacks)) callback.onUnsubscribe(query);
    }
}
