package com.google.android.gms.internal.transportation_consumer;

import androidx.arch.core.util.Function;
import androidx.lifecycle.Observer;

/** An {@link Observer} which maps its input into a separate LiveData. */
public final class MappingObserver implements Observer {
  public final MappedLiveData target;
  public final Function mapper;

  public MappingObserver(MappedLiveData target, Function mapper) {
    this.target = target;
    this.mapper = mapper;
  }

  @Override
  public final void onChanged(Object data) {
    // The source must emit only Result2 values, or this cast throws. map keeps the status and
    // error.
    target.setValue(((Result2) data).map(mapper));
  }
}
