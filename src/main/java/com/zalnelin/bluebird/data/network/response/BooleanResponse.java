/*
 * Adds a success flag, false unless set, to the inherited error fields.
 */
package com.zalnelin.bluebird.data.network.response;

import androidx.annotation.Keep;

@Keep public class BooleanResponse extends ErrorResponse {
  private boolean success;

  public boolean isSuccess() {
    return success;
  }
}
