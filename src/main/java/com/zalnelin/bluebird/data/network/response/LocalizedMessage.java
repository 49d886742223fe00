/*
 * Holds two read-only strings named en and id, each null unless filled by deserialization.
 */
package com.zalnelin.bluebird.data.network.response;

import androidx.annotation.Keep;

@Keep public class LocalizedMessage {
  private String en;
  private String id;

  public String getEn() {
    return en;
  }

  public String getId() {
    return id;
  }
}
