/*
 * Holds a single points string, kept exactly as received with no decoding here.
 */
package com.zalnelin.bluebird.data.location;

import androidx.annotation.Keep;

@Keep public class PolyLineEntity {
  private String points;

  public String getPoints() {
    return points;
  }
}
