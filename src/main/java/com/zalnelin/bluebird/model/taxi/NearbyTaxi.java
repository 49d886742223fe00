package com.zalnelin.bluebird.model.taxi;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

/**
 * A free taxi near the rider as the map shows it: where it is and which way it heads.
 */
public class NearbyTaxi {
    private final double latitude;
    private final double longitude;
    private final float bearing;

    public NearbyTaxi(double latitude, double longitude, float bearing) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.bearing = bearing;
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public Location getLocation() {
        Location location = new Location("nearby_taxi");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setBearing(bearing);
        return location;
    }

    public float getBearing() {
        return bearing;
    }
}
