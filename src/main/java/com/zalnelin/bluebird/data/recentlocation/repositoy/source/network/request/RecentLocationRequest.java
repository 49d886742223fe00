/*
 * Request body that records a recent location by display address, coordinates and name. All values
 * come in through the constructor and are read through getters only. Gson @SerializedName fixes
 * the JSON keys.
 */
package com.zalnelin.bluebird.data.recentlocation.repositoy.source.network.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * class model request for recent location
 */
@Keep
public class RecentLocationRequest {

    /**
     * On reading, Gson accepts either "display_address" or "displayAddress" for this field; on
     * writing it always uses "display_address".
     */
    @SerializedName(value = "display_address", alternate = "displayAddress")
    private String displayAddress;
    @SerializedName(value = "latitude")
    private double latitude;
    @SerializedName(value = "longitude")
    private double longitude;
    @SerializedName(value = "name")
    private String name;

    /**
     * The only constructor, so every instance must be given all four values at creation.
     */
    public RecentLocationRequest(String displayAddress, double latitude, double longitude, String name) {
        this.displayAddress = displayAddress;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
    }

    public String getDisplayAddress() {
        return displayAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }
}
