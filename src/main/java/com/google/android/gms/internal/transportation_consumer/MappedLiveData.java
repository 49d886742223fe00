package com.google.android.gms.internal.transportation_consumer;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MediatorLiveData;

/** A {@link MediatorLiveData} with the ability to be mapped into a new LiveData. */
public class MappedLiveData extends MediatorLiveData {
  public final MappedLiveData map(Function mapper) {
    MappedLiveData mapped = new MappedLiveData();
    // Following MediatorLiveData rules, the source is observed only while the mapped LiveData has
    // active observers.
    mapped.addSource(this, new MappingObserver(mapped, mapper));
    return mapped;
  }
}
