package com.zalnelin.bluebird.model.filter;

/**
 * Which call centers come first: those of the city the rider is in.
 */
public class CallCenterFilter {
    private final String city;

    public CallCenterFilter(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
