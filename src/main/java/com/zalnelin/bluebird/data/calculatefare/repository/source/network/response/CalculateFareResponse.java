/*
 * Read-only fare and multiplier that come alongside the error fields inherited from ErrorResponse.
 * With no setters, the fields can only be filled by reflection-based deserialization.
 */
package com.zalnelin.bluebird.data.calculatefare.repository.source.network.response;

import androidx.annotation.Keep;

import com.zalnelin.bluebird.data.network.response.ErrorResponse;

@Keep public class CalculateFareResponse extends ErrorResponse {
  private long fare;
  private double multiplier;

  public long getFare() {
    return fare;
  }

  public double getMultiplier() {
    return multiplier;
  }
}
