/*
 * Stand-in for the Maps transportation consumer SDK's public API (not served; the trip data comes
 * from Fleet Engine, a server that commands vehicles, so it is not rebuilt). Only what the app calls.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import java.util.HashMap;
import java.util.Map;

/** Traffic colours of a route polyline, by traffic type. */
public final class TrafficStyle {
  private final boolean visible;
  private final Map<Integer, Integer> colors;

  private TrafficStyle(boolean visible, Map<Integer, Integer> colors) {
    this.visible = visible;
    this.colors = colors;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private boolean visible;
    private final Map<Integer, Integer> colors = new HashMap<>();

    public Builder setTrafficVisibility(Boolean visible) {
      this.visible = Boolean.TRUE.equals(visible);
      return this;
    }

    public Builder setTrafficColor(int trafficType, Integer color) {
      colors.put(trafficType, color);
      return this;
    }

    public TrafficStyle build() {
      return new TrafficStyle(visible, new HashMap<>(colors));
    }
  }
}
