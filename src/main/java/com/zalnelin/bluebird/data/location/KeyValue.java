/*
 * Read-only text and integer pair. The value is zero and the text null unless filled by
 * deserialization.
 */
package com.zalnelin.bluebird.data.location;

import androidx.annotation.Keep;

@Keep public class KeyValue {
  private String text;
  private int value;

  public String getText() {
    return text;
  }

  public int getValue() {
    return value;
  }
}
