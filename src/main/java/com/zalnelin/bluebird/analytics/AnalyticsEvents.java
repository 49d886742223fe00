/*
 * Builds named analytics events as a name plus a map of values; the factories here and in sibling
 * classes chain with() calls onto event(), and AnalyticsTracker passes the name and map to
 * AppsFlyer.
 */
package com.zalnelin.bluebird.analytics;

import com.appsflyer.AFInAppEventParameterName;
import com.zalnelin.bluebird.model.callcenter.CallCenterItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Named in-app events with their values, as AnalyticsTracker sends them.
 */
public final class AnalyticsEvents {

    public static final class Event {
        private final String name;
        private final Map<String, Object> values = new HashMap<>();

        Event(String name) {
            this.name = name;
        }

        /**
         * Puts the value into the event's map and returns this event for chaining; a repeated key
         * keeps only the last value.
         */
        public Event with(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public String getName() {
            return name;
        }

        public Map<String, Object> getValues() {
            // Returns the event's own map, not a copy, so later with() calls still show in it.
            return values;
        }
    }

    private AnalyticsEvents() {
    }

    public static Event event(String name) {
        return new Event(name);
    }

    public static Event callCenterSelected(CallCenterItem item) {
        return event("af_call_center").with(AFInAppEventParameterName.CITY, item.getCity());
    }

    public static Event createPaymentEvent(String total, String paymentMethod) {
        return event("af_shuttle_payment")
                .with(AFInAppEventParameterName.PRICE, total)
                .with("payment_method", paymentMethod);
    }
}
