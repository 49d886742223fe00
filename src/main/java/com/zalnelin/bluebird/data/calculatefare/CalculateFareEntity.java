/*
 * Mutable holder for a whole-number fare and a double multiplier. Both start at zero until set,
 * and nothing here combines them.
 */
package com.zalnelin.bluebird.data.calculatefare;

import androidx.annotation.Keep;

@Keep public class CalculateFareEntity {
  private long fare;
  private double multiplier;

  public long getFare() {
    return fare;
  }

  public void setFare(long fare) {
    this.fare = fare;
  }

  public double getMultiplier() {
    return multiplier;
  }

  public void setMultiplier(double multiplier) {
    this.multiplier = multiplier;
  }
}
