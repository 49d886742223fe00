/*
 * Holds a metered trip's lowest and highest estimated fare as two immutable doubles, both set once
 * in the constructor.
 */
package com.zalnelin.bluebird.model.fare;

/**
 * The estimated fare range of a metered trip.
 */
public class FareEstimate {
    private final double minFare;
    private final double maxFare;

    public FareEstimate(double minFare, double maxFare) {
        this.minFare = minFare;
        this.maxFare = maxFare;
    }

    public double getMinFare() {
        return minFare;
    }

    public double getMaxFare() {
        return maxFare;
    }

}
