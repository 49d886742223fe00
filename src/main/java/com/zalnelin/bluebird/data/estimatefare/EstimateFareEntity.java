/*
 * Extends RetrofitResponse as a raw type, so getData returns Object. Adds minimum and maximum fare
 * doubles, which are zero unless the response sets them.
 */
package com.zalnelin.bluebird.data.estimatefare;

import androidx.annotation.Keep;

import com.zalnelin.bluebird.data.network.response.RetrofitResponse;

@Keep public class EstimateFareEntity extends RetrofitResponse {
  private double max_fare;
  private double min_fare;

  public double getMin_fare() {
    return min_fare;
  }

  public double getMax_fare() {
    return max_fare;
  }
}
