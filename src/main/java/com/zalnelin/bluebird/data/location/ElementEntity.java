/*
 * Pairs a distance and a duration, each a KeyValue of text and an integer value. Both stay null
 * unless deserialized.
 */
package com.zalnelin.bluebird.data.location;

import androidx.annotation.Keep;

@Keep public class ElementEntity {
  private KeyValue distance;
  private KeyValue duration;

  public KeyValue getDistance() {
    return distance;
  }

  public KeyValue getDuration() {
    return duration;
  }
}
