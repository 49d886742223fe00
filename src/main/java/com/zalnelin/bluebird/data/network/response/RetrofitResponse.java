/*
 * Adds a payload of type T to the inherited error fields. A subclass that extends it raw sees the
 * payload as Object.
 */
package com.zalnelin.bluebird.data.network.response;

import androidx.annotation.Keep;

@Keep public class RetrofitResponse<T> extends ErrorResponse {
  /**
   * Package-private and settable, so the payload can be replaced after deserialization.
   */
  T data;

  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
  }
}
