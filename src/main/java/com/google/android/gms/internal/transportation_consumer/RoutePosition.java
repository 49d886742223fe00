package com.google.android.gms.internal.transportation_consumer;

/**
 * Cached attributes of a position on a route.
 */
public abstract class RoutePosition {
    public abstract ConsumerLocation getPoint();

    public abstract LatLngPath getRoute();

    /**
     * From RouteProjector this is a fraction of route length, not a distance.
     */
    public abstract double getDistanceAlongRoute();

    public abstract int getSegmentIndex();
}
