/*
 * Base response carrying an error code, a plain message and a LocalizedMessage. Every field is
 * read-only and stays null unless deserialization fills it. Subclasses add their own payload
 * fields on top.
 */
package com.zalnelin.bluebird.data.network.response;

import androidx.annotation.Keep;

@Keep public class ErrorResponse {
  private String error_code;
  private LocalizedMessage localized_message;
  private String message;

  public String getError_code() {
    return error_code;
  }

  public LocalizedMessage getLocalized_message() {
    return localized_message;
  }

  public String getMessage() {
    return message;
  }
}
