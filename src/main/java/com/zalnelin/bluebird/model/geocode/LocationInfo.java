/*
 * Carries one reverse-geocoding result as four immutable values set in the constructor.
 * BookingLocation reads its name, address and location to build a bookable place from it.
 */
package com.zalnelin.bluebird.model.geocode;

import com.google.android.gms.maps.model.LatLng;

/**
 * What reverse geocoding gives for a position: the place id, name and address.
 */
public class LocationInfo {
    private final String placeId;
    private final String name;
    private final String address;
    /**
     * When this is null, BookingLocation's setLatLng leaves the place built from this result
     * without coordinates.
     */
    private final LatLng location;

    public LocationInfo(String placeId, String name, String address, LatLng location) {
        this.placeId = placeId;
        this.name = name;
        this.address = address;
        this.location = location;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

}
