package com.zalnelin.bluebird.model.feedback;

/**
 * A feedback option a rider can choose: its id, name and the reason sent.
 */
public class FeedbackOption {
    private final int id;
    private final String name;
    private final String reason;

    public FeedbackOption(int id, String name, String reason) {
        this.id = id;
        this.name = name;
        this.reason = reason;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getReason() {
        return reason;
    }

}
