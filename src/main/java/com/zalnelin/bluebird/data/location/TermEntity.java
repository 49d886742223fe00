/*
 * Read-only string value paired with an integer offset, which stays zero unless set by
 * deserialization.
 */
package com.zalnelin.bluebird.data.location;

import androidx.annotation.Keep;

@Keep public class TermEntity {
  private int offset;
  private String value;

  public int getOffset() {
    return offset;
  }

  public String getValue() {
    return value;
  }
}
