package com.zalnelin.bluebird.model.eta;

/**
 * How long the driver still needs to reach the pickup, as the map's driver marker shows it
 * ("5 mins"); seconds is the same time as a number.
 */
public class Estimate {
    private final String value;
    private final double seconds;

    public Estimate(String value, double seconds) {
        this.value = value;
        this.seconds = seconds;
    }

    public String getValue() {
        return value;
    }

    /** A time was given. */
    public boolean isValid() {
        return value != null && !value.isEmpty() && seconds >= 0;
    }
}
