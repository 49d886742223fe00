package com.zalnelin.bluebird.model.reason;

/**
 * A ready-made reason a rider can pick with a low rating.
 */
public class PredefinedReason {
    private final int id;
    private final String reason;

    public PredefinedReason(int id, String reason) {
        this.id = id;
        this.reason = reason;
    }

    public int getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

}
