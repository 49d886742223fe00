package com.zalnelin.bluebird.shuttle.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A shuttle route as the server gives it: its ids, city, its stops and the chosen pickup and
 * destination stops.
 */
@Keep
public class ShuttleRoute {
    @SerializedName("route_id")
    private int routeId;

    @SerializedName("route_code")
    private String routeCode;

    @SerializedName("city_id")
    private int cityId;

    @SerializedName("pickup_id")
    private int pickupId;

    @SerializedName("destination_id")
    private int destinationId;

    @SerializedName("point_locations")
    private List<BookingStopPoint> points;

    public int getRouteId() {
        return routeId;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public int getCityId() {
        return cityId;
    }

    public int getPickupId() {
        return pickupId;
    }

    public int getDestinationId() {
        return destinationId;
    }

    public List<BookingStopPoint> getPoints() {
        return points;
    }
}
