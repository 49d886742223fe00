package com.zalnelin.bluebird.model.estimate;

import com.zalnelin.bluebird.model.eta.Estimate;

/**
 * A booking's live update: where the driver is and how long the driver still needs.
 */
public class EstimateResponse {
    private final Position driverPosition;
    private final Estimate estimate;

    public EstimateResponse(Position driverPosition, Estimate estimate) {
        this.driverPosition = driverPosition;
        this.estimate = estimate;
    }

    public Position getDriverPosition() {
        return driverPosition;
    }

    public Estimate getEstimate() {
        return estimate;
    }

    /** A point on the map. */
    public static class Position {
        private final double latitude;
        private final double longitude;

        public Position(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        /** (0, 0) stands for an unknown position. */
        public boolean isValid() {
            return latitude != 0 || longitude != 0;
        }

        /** "latitude,longitude" as the distance request takes it. */
        public String getCoordinates() {
            return latitude + "," + longitude;
        }
    }
}
