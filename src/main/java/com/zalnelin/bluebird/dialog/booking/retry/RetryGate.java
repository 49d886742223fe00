package com.zalnelin.bluebird.dialog.booking.retry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Lets each dialog of a booking show once: a kind of dialog shown for an order is not shown for
 * it again until the order's records are cleared.
 */
@Singleton
public class RetryGate {
    private final Map<Long, Set<Integer>> shown = new HashMap<>();

    @Inject
    public RetryGate() {
    }

    public synchronized boolean canShow(RetryRequest request) {
        Set<Integer> types = shown.get(request.getOrderId());
        return types == null || !types.contains(request.getType());
    }

    public synchronized void markShown(RetryRequest request) {
        Set<Integer> types = shown.get(request.getOrderId());
        if (types == null) {
            types = new HashSet<>();
            shown.put(request.getOrderId(), types);
        }
        types.add(request.getType());
    }

    public synchronized void clear(long orderId) {
        shown.remove(orderId);
    }
}
