/*
 * Builds ConsumerPolylineTrafficStyle values in which only the traffic-visibility flag is
 * required. The four colors are optional Integers that may stay null. The copy constructor loads
 * every value from an existing style and counts the flag as set. build creates an
 * ImmutableConsumerPolylineTrafficStyle, or throws if the flag was never given.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

final class ImmutableConsumerPolylineTrafficStyleBuilder
    extends ConsumerPolylineTrafficStyle.Builder {
  private boolean isTrafficVisible;
  /**
   * Each color is boxed so that null can mean "not specified". No setter rejects null.
   */
  private Integer normalColor;
  private Integer slowColor;
  private Integer trafficJamColor;
  private Integer noDataColor;
  // 1 once isTrafficVisible has been set.
  private byte setFlags;

  public ImmutableConsumerPolylineTrafficStyleBuilder() {}

  public ImmutableConsumerPolylineTrafficStyleBuilder(ConsumerPolylineTrafficStyle source) {
    this.isTrafficVisible = source.getIsTrafficVisible();
    this.normalColor = source.getNormalColor();
    this.slowColor = source.getSlowColor();
    this.trafficJamColor = source.getTrafficJamColor();
    this.noDataColor = source.getNoDataColor();
    // The flag was read from the source, so it counts as set and build succeeds with no setter
    // calls.
    this.setFlags = 1;
  }

  @Override
  public ConsumerPolylineTrafficStyle.Builder setIsTrafficVisible(boolean isTrafficVisible) {
    this.isTrafficVisible = isTrafficVisible;
    // Assigns 1 rather than OR-ing a bit because the flag is the only required property.
    setFlags = 1;
    return this;
  }

  @Override
  public ConsumerPolylineTrafficStyle.Builder setNoDataColor(Integer noDataColor) {
    this.noDataColor = noDataColor;
    return this;
  }

  @Override
  public ConsumerPolylineTrafficStyle.Builder setNormalColor(Integer normalColor) {
    this.normalColor = normalColor;
    return this;
  }

  @Override
  public ConsumerPolylineTrafficStyle.Builder setSlowColor(Integer slowColor) {
    this.slowColor = slowColor;
    return this;
  }

  @Override
  public ConsumerPolylineTrafficStyle.Builder setTrafficJamColor(Integer trafficJamColor) {
    this.trafficJamColor = trafficJamColor;
    return this;
  }

  @Override
  public ConsumerPolylineTrafficStyle build() {
    // Only the flag is checked. The colors are passed on as they are, nulls included.
    if (setFlags != 1) {
      throw new IllegalStateException("Missing required properties: isTrafficVisible");
    }
    return new ImmutableConsumerPolylineTrafficStyle(
        isTrafficVisible, normalColor, slowColor, trafficJamColor, noDataColor, null);
  }
}
