package com.google.android.gms.internal.transportation_consumer;

import androidx.lifecycle.Observer;

/** {@link Observer} specialized for LiveData which return {@link Result2} objects. */
public class ResultObserver implements Observer {
  public long version;

  /**
   * Called when an active request succeeds.
   *
   * @param result the result of the request
   */
  public void onSuccess(Object result) {
    throw null;
  }

  /**
   * Called when an active request fails.
   *
   * @param error the error of the request
   */
  public void onFailure(Exception error) {
    throw null;
  }

  /** Stores the given version. */
  public final void setVersion(long version) {
    this.version = version;
  }

  @Override
  public final void onChanged(Object data) {
    // A value that is not a Result2 fails this cast.
    Result2 result = (Result2) data;
    // Null, loading (1) and idle (3) are ignored. Only success (0) and failure (2) reach the
    // callbacks.
    if (result == null) {
      // Do nothing.
    } else if (result.getStatus() == 0) {
      onSuccess(result.getValue());
    } else if (result.getStatus() == 2) {
      onFailure(result.getError());
    } else {
      // Do nothing.
    }
  }
}
