/*
 * Vehicle status model that adds an active flag and a speed in metres per second, derives km/h
 * from that speed, and offers a builder preset to inactive with zeroed speed, bearing and accuracy
 * values.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.VehicleLocation;

/**
 * Immutable model for the current status of the driver's vehicle.
 */
public abstract class VehicleLocationModel extends VehicleLocation {

  public abstract boolean isActive();


  public abstract double getSpeedMps();


  public ConsumerLocation getLocation() {
    throw new NullPointerException();
  }

  @Override
  public double getSpeedKmph() {
    // Metres per second times 3600 gives metres per hour, and dividing by 1000 gives km/h; for
    // example, 10 m/s becomes 36000 and then 36.
    double speedMetersPerHr = getSpeedMps() * 3600;
    double speedKmPerHr = speedMetersPerHr / 1000;
    return speedKmPerHr;
  }


  public static VehicleLocationBuilder builder() {
    AutoValueVehicleLocationBuilder builder = new AutoValueVehicleLocationBuilder();
    builder.setActive(false);
    builder.setFieldsMask(0);

    builder.setSpeedMps(0);
    builder.setBearing(0);
    builder.setAccuracy(0);
    builder.setSpeedAccuracy(0);

    return builder;
  }
}
