package com.zalnelin.bluebird.dialog.booking.retry;

/**
 * One dialog of one booking: the booking's order and the kind of dialog.
 */
public final class RetryRequest {
    private final long orderId;
    private final int type;

    public RetryRequest(long orderId, int type) {
        this.orderId = orderId;
        this.type = type;
    }

    long getOrderId() {
        return orderId;
    }

    int getType() {
        return type;
    }
}
