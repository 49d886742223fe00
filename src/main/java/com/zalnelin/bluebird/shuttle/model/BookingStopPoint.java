package com.zalnelin.bluebird.shuttle.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A stop of a shuttle route, as the server's location points give it: its id (the index that
 * pickup and destination choices name), name, address, optional tag, position and times.
 */
@Keep
public class BookingStopPoint {
    @SerializedName(value = "location_point_id", alternate = "location_id")
    private int index;

    @SerializedName(value = "location_point_name", alternate = {"name_point", "point_name"})
    private String name;

    @SerializedName("address")
    private String address;

    @SerializedName("tag")
    private String tag;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("arrival_time")
    private String arrivalTime;

    @SerializedName("departure_time")
    private String departureTime;

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getTag() {
        return tag;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }
}
