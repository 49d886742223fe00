/*
 * Holds one address suggestion as five immutable values fixed in the constructor, with no setters,
 * so updating a suggestion means creating a new instance. The position is a Maps LatLng stored as
 * given.
 */
package com.zalnelin.bluebird.model.location;

import com.google.android.gms.maps.model.LatLng;

/**
 * A place suggested for a typed address: name, description, address, place id and position.
 */
public class LocationSuggestion {
    private final String placeId;
    private final String name;
    private final String description;
    private final String address;
    private final LatLng latLng;

    /**
     * Stores the given references without checks, so any value the caller passes as null stays
     * null.
     */
    public LocationSuggestion(String placeId, String name, String description, String address, LatLng latLng) {
        this.placeId = placeId;
        this.name = name;
        this.description = description;
        this.address = address;
        this.latLng = latLng;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

}
