package com.google.android.gms.internal.transportation_consumer;

import androidx.arch.core.util.Function;

import j$.util.Objects;

/**
 * Represents an attempt to load a value, including error information.
 *
 * <p>Results can be in one of four states:
 *
 * <ul>
 *   <li>{@link #idle()}, when no request has been submitted
 *   <li>{@link #loading()} when a request is in progress
 *   <li>{@link #success} when a response has been received
 *   <li>{@link #failure} when an error occurred during the request
 * </ul>
 */
public final class Result2 {
  /**
   * Status values are 0 success, 1 loading, 2 failure and 3 idle. Only a failure carries an error.
   */
  public final int status;
  public final Object value;
  public final Exception error;

  public static Result2 success(Object data) {
    return new Result2(0, data, null);
  }

  public static Result2 failure(Exception error) {
    return new Result2(2, null, error);
  }

  public static Result2 loading() {
    return new Result2(1, null, null);
  }

  public static Result2 idle() {
    return new Result2(3, null, null);
  }

  public final int getStatus() {
    return status;
  }

  public final Object getValue() {
    return value;
  }

  public final Exception getError() {
    return error;
  }

  public final boolean isSuccess() {
    return status == 0;
  }

  public Result2(int status, Object value, Exception error) {
    this.status = status;
    this.value = value;
    this.error = error;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Result2)) {
      return false;
    }
    Result2 other =
        (Result2) obj;
    // Exception does not override equals, so two failures are equal only if they share the same
    // exception instance.
    return other.status == status
        && Objects.equals(other.value, value)
        && Objects.equals(other.error, error);
  }

  @Override
  public final int hashCode() {
    // This uses the same three fields as equals. For example, idle() hashes to ((17*31+3)*31)*31 =
    // 509330.
    int result = 17;
    result = 31 * result + status;
    result = 31 * result + Objects.hashCode(value);
    result = 31 * result + Objects.hashCode(error);
    return result;
  }

  public final Result2 map(Function mapper) {
    // The mapper is never called with null. Loading, idle, failure and null successes pass through
    // with their status and error unchanged.
    Object value = this.value == null ? null : mapper.apply(this.value);
    return new Result2(status, value, error);
  }
}
