/*
 * A mutable builder for ConsumerPolylineOptions. It records which required primitive properties
 * have been set in a bit mask, and it needs the two caps to be non-null. build checks both and
 * then creates an ImmutableConsumerPolylineOptions. The copy constructor marks everything as set,
 * so toBuilder().build() works without any setter calls. pattern and tag are optional.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzyj;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

final class ImmutableConsumerPolylineOptionsBuilder extends ConsumerPolylineOptions.Builder {
  private int color;
  private Cap endCap;
  private boolean isGeodesic;
  private int jointType;
  private zzyj pattern;
  private Cap startCap;
  private Object tag;
  private boolean visible;
  private float width;
  private float zIndex;
  // Bit mask of the primitive properties that have been set; 63 means all of them.
  private byte setFlags;

  public ImmutableConsumerPolylineOptionsBuilder() {}

  public ImmutableConsumerPolylineOptionsBuilder(ConsumerPolylineOptions source) {
    this.color = source.getColor();
    this.endCap = source.getEndCap();
    this.isGeodesic = source.getIsGeodesic();
    this.jointType = source.getJointType();
    this.pattern = source.getPattern();
    this.startCap = source.getStartCap();
    this.tag = source.getTag();
    this.visible = source.isVisible();
    this.width = source.getWidth();
    this.zIndex = source.getZIndex();
    // The source already holds every property, so all six bits are set at once.
    this.setFlags = 63;
  }

  @Override
  public ConsumerPolylineOptions build() {
    // 63 is 0x3F, the OR of all six flag bits. Together with the two non-null caps, this is the
    // only way to get an instance.
    if (setFlags == 63) {
      Cap endCap = this.endCap;
      if (endCap != null) {
        Cap startCap = this.startCap;
        if (startCap != null) {
          return new ImmutableConsumerPolylineOptions(
              color, endCap, isGeodesic, jointType, pattern, startCap, tag, visible, width, zIndex,
              null);
        }
      }
    }
    StringBuilder missing = new StringBuilder();
    // Checks follow property order, so the message is stable. For example, calling only setColor
    // and setWidth leaves flags 0x11, and the message lists "endCap isGeodesic jointType startCap
    // visible ZIndex".
    if ((setFlags & 1) == 0) {
      missing.append(" color");
    }
    if (this.endCap == null) {
      missing.append(" endCap");
    }
    if ((setFlags & 2) == 0) {
      missing.append(" isGeodesic");
    }
    if ((setFlags & 4) == 0) {
      missing.append(" jointType");
    }
    if (this.startCap == null) {
      missing.append(" startCap");
    }
    if ((setFlags & 8) == 0) {
      missing.append(" visible");
    }
    if ((setFlags & 0x10) == 0) {
      missing.append(" width");
    }
    if ((setFlags & 0x20) == 0) {
      missing.append(" ZIndex");
    }
    throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
  }

  @Override
  public ConsumerPolylineOptions.Builder setColor(int color) {
    this.color = color;
    setFlags |= 1;
    return this;
  }

  @Override
  public ConsumerPolylineOptions.Builder setEndCap(Cap endCap) {
    if (endCap == null) {
      throw new NullPointerException("Null endCap");
    }
    this.endCap = endCap;
    return this;
  }

  @Override
  public ConsumerPolylineOptions.Builder setIsGeodesic(boolean isGeodesic) {
    this.isGeodesic = isGeodesic;
    setFlags |= 2;
    return this;
  }

  @Override
  public ConsumerPolylineOptions.Builder setJointType(int jointType) {
    this.jointType = jointType;
    setFlags |= 4;
    return this;
  }

  @Override
  public ConsumerPolylineOptions.Builder setPattern(List<PatternItem> pattern) {
    // Copies the list through zzyj.zzp. Null stays null and is allowed, since pattern is optional.
    this.pattern = pattern == null ? null : zzyj.zzp(pattern);
    return this;
  }

  @Override
  public ConsumerPolylineOptions.Builder setStartCap(Cap startCap) {
    if (startCap == null) {
      throw new NullPointerException("Null startCap");
    }
    this.startCap = startCap;
    return this;
  }

  @Override
  public ConsumerPolylineOptions.Builder setTag(Object tag) {
    // Optional. Null is stored without a check and build accepts it.
    this.tag = tag;
    return this;
  }

  @Override
  public ConsumerPolylineOptions.Builder setVisible(boolean visible) {
    this.visible = visible;
    setFlags |= 8;
    return this;
  }

  @Override
  public ConsumerPolylineOptions.Builder setWidth(float width) {
    this.width = width;
    setFlags |= 0x10;
    return this;
  }

  @Override
  public ConsumerPolylineOptions.Builder setZIndex(float zIndex) {
    this.zIndex = zIndex;
    setFlags |= 0x20;
    return this;
  }
}
