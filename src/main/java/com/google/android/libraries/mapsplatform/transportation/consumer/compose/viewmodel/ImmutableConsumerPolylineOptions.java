/*
 * An immutable value for how a polyline is drawn: color, start and end caps, geodesic flag, joint
 * type, dash pattern, tag, visibility, width and z-index. ImmutableConsumerPolylineOptionsBuilder
 * fills it, and toBuilder goes back to a builder for changed copies. equals and hashCode cover
 * every field. Only pattern and tag may be null, and both methods handle null for them.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzyj;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.PatternItem;

final class ImmutableConsumerPolylineOptions extends ConsumerPolylineOptions {
  private final int color;
  private final Cap endCap;
  private final boolean isGeodesic;
  private final int jointType;
  /**
   * Nullable. A null pattern is kept as null, not turned into an empty list.
   */
  private final zzyj pattern;
  private final Cap startCap;
  private final Object tag;
  private final boolean visible;
  private final float width;
  private final float zIndex;

  public ImmutableConsumerPolylineOptions(
      int color,
      Cap endCap,
      boolean isGeodesic,
      int jointType,
      zzyj pattern,
      Cap startCap,
      Object tag,
      boolean visible,
      float width,
      float zIndex,
      byte[] unused) {
    this.color = color;
    this.endCap = endCap;
    this.isGeodesic = isGeodesic;
    this.jointType = jointType;
    this.pattern = pattern;
    this.startCap = startCap;
    this.tag = tag;
    this.visible = visible;
    this.width = width;
    this.zIndex = zIndex;
  }

  @Override
  public int getColor() {
    return color;
  }

  @Override
  public Cap getEndCap() {
    return endCap;
  }

  @Override
  public boolean getIsGeodesic() {
    return isGeodesic;
  }

  @Override
  public int getJointType() {
    return jointType;
  }

  @Override
  public zzyj<PatternItem> getPattern() {
    return pattern;
  }

  @Override
  public Cap getStartCap() {
    return startCap;
  }

  @Override
  public Object getTag() {
    return tag;
  }

  @Override
  public float getWidth() {
    return width;
  }

  @Override
  public float getZIndex() {
    return zIndex;
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConsumerPolylineOptions) {
      ConsumerPolylineOptions that = (ConsumerPolylineOptions) o;
      // Compares against any ConsumerPolylineOptions through its getters. The caps are
      // dereferenced directly because the builder rejects null caps. width and zIndex are compared
      // by float bits, so NaN equals NaN and 0.0f is not -0.0f.
      return (this.color == that.getColor()
          && this.endCap.equals(that.getEndCap())
          && this.isGeodesic == that.getIsGeodesic()
          && this.jointType == that.getJointType()
          && ((this.pattern == null) ? (that.getPattern() == null) : this.pattern.equals(that.getPattern()))
          && this.startCap.equals(that.getStartCap())
          && ((this.tag == null) ? (that.getTag() == null) : this.tag.equals(that.getTag()))
          && this.visible == that.isVisible()
          && Float.floatToIntBits(this.width) == Float.floatToIntBits(that.getWidth())
          && Float.floatToIntBits(this.zIndex) == Float.floatToIntBits(that.getZIndex()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply by 1000003, then XOR in each field, in declaration order. Null pattern or tag
    // contributes 0. Booleans contribute 1231 or 1237, like Boolean.hashCode.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.color;
    h$ *= 1000003;
    h$ ^= this.endCap.hashCode();
    h$ *= 1000003;
    h$ ^= this.isGeodesic ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.jointType;
    h$ *= 1000003;
    h$ ^= (pattern == null) ? 0 : this.pattern.hashCode();
    h$ *= 1000003;
    h$ ^= this.startCap.hashCode();
    h$ *= 1000003;
    h$ ^= (tag == null) ? 0 : this.tag.hashCode();
    h$ *= 1000003;
    h$ ^= this.visible ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(this.width);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(this.zIndex);
    return h$;
  }

  @Override
  public String toString() {
    // The caps are printed with toString directly. pattern and tag go through string
    // concatenation, so null prints as "null".
    return "ConsumerPolylineOptions{"
        + "color="
        + color
        + ", "
        + "endCap="
        + endCap.toString()
        + ", "
        + "isGeodesic="
        + isGeodesic
        + ", "
        + "jointType="
        + jointType
        + ", "
        + "pattern="
        + pattern
        + ", "
        + "startCap="
        + startCap.toString()
        + ", "
        + "tag="
        + tag
        + ", "
        + "visible="
        + visible
        + ", "
        + "width="
        + width
        + ", "
        + "ZIndex="
        + zIndex
        + "}";
  }

  @Override
  public ConsumerPolylineOptions.Builder toBuilder() {
    // Returns a builder seeded with all of this instance's values and with every required flag
    // already set.
    return new ImmutableConsumerPolylineOptionsBuilder(this);
  }
}
