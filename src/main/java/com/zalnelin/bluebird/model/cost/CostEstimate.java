package com.zalnelin.bluebird.model.cost;

/**
 * The estimated cost of a fixed-fare trip.
 */
public class CostEstimate {
    private final double cost;

    public CostEstimate(double cost) {
        this.cost = cost;
    }

    public double getCost() {
        return cost;
    }

}
