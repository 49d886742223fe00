/*
 * Trip model that exposes updates from a RefreshableLiveData as mapped LiveData of trip info and
 * manages callbacks registered against it. Each TripModelCallback is wrapped in a
 * TripCallbackObserver and kept in a map built with weakKeys, so registering a callback again
 * replaces its old observer, and removing it detaches that observer. The map step converts each
 * TripProto and reuses the converted route, remaining route, waypoints and traffic data of the
 * previous result when the raw data is equal. Setting options forwards the refresh interval to the
 * refreshable live data.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.os.SystemClock;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelCallback;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions;

import java.util.Map;

@SuppressWarnings("all")
public final class TripModelImpl extends TripModel {

  /**
   * Checks both arguments, then registers; with shouldObserveForever true the observer stays
   * attached while the owner is stopped and is removed only when the owner is destroyed.
   */
  @Override
  public void zza(LifecycleOwner lifecycleOwner, boolean shouldObserveForever, TripModelCallback callback) {
    Checks.checkNotNull(lifecycleOwner, "LifecycleOwner must be non-null");
    Checks.checkNotNull(callback, "Callback must be non-null");
    registerTripCallback(
        lifecycleOwner,
        shouldObserveForever,
        callback);
  }

  /**
   * Registers with no lifecycle owner, so the observer stays attached until zzc removes it or the
   * same callback is registered again.
   */
  @Override
  public void zzb(TripModelCallback callback) {
    Checks.checkNotNull(callback, "Callback must be non-null");
    registerTripCallback(/* lifecycleOwner= */ null,
        /* observeForever= */ true,
        callback);
  }

  /**
   * Removes the map entry first and detaches only the observer stored for it; an unknown callback
   * is ignored.
   */
  @Override
  public void zzc(TripModelCallback tripModelCallback) {
    ResultObserver observer = (ResultObserver) tripCallbacks.remove(tripModelCallback);
    if (observer != null) {
      liveTrip.removeObserver(observer);
    }
  }

  @Override
  public boolean zzd(TripModelCallback callback) {
    return tripCallbacks.containsKey(callback);
  }

  /**
   * Forever observers always count as active, so any callback from zzb makes this true.
   */
  @Override
  public boolean zze() {
    return liveTrip.hasActiveObservers();
  }

  /**
   * Only the refresh interval reaches the refreshable live data; the rest of the options are just
   * stored for zzg.
   */
  @Override
  public void zzf(TripModelOptions options) {
    this.options = options;
    refreshScheduler.setRefreshInterval(options.getRefreshIntervalMillis());
  }

  /**
   * Returns trip info only when the latest result exists and is a success; with no value yet or a
   * failed result it returns null.
   */
  @Override
  public TripInfo zzi() {
    LiveData mutableLiveData;
    mutableLiveData = liveTrip;
    TripInfo value = null;
    if (mutableLiveData.getValue() != null) {
      Result2 result = ((Result2) mutableLiveData.getValue());
      if (result.isSuccess()) {
        if (mutableLiveData.getValue() != null) {
          value = (TripInfo) ((Result2) mutableLiveData.getValue()).getValue();
        }
        return value;
      }
    }
    return value;
  }

  /**
   * Asks the refreshable live data, built by TripModelFactory around a TripFetcher supplier, to
   * update its source.
   */
  @Override
  public void zzj() {
    refreshScheduler.updateSource();
  }

  @Override
  public TripModelOptions zzg() {
    return options;
  }

  @Override
  public String zzh() {
    return this.zzd;
  }

  public MappedLiveData getLiveTrip() {
    return liveTrip;
  }

  /**
   * Any earlier registration of the same callback is removed first, so one callback never has two
   * observers at once.
   */
  public void registerTripCallback(
      LifecycleOwner lifecycleOwner,
      boolean observeForever,
      TripModelCallback callback) {
    unregisterTripCallback(callback);
    ResultObserver observer = new TripCallbackObserver(zzd, callback, zzb);
    // A null owner forces observeForever, since LiveData.observe needs an owner; an owner given
    // with observeForever also gets a TripModelLifecycleObserver that detaches the observer on
    // destroy.
    if (lifecycleOwner == null || observeForever) {
      liveTrip.observeForever(observer);
      // The version is set from the elapsed-realtime clock just after the observer is attached, in
      // both branches.
      observer.setVersion(SystemClock.elapsedRealtime());
      if (lifecycleOwner != null) {
        lifecycleOwner.getLifecycle().addObserver(new TripModelLifecycleObserver(this,
            observer));
      }
    } else {
      liveTrip.observe(lifecycleOwner, observer);
      observer.setVersion(SystemClock.elapsedRealtime());
    }
    // Stored after attaching, keyed by the callback, so zzc and zzd can find it.
    tripCallbacks.put(callback, observer);
  }

  public final Map tripCallbacks;
  public TripModelOptions options;
  public final MappedLiveData liveTrip;
  public final RefreshableLiveData refreshScheduler;

  /**
   * Last converted trip info, read by the map step to reuse conversions; it starts as
   * defaultRequest, built from the default TripProto.
   */
  public TripInfo2 currentRequest;
  public static final TripInfo2 defaultRequest = TripInfoData.builderFrom(
      TripProto.getDefaultInstance()).build();

  public TripModelImpl(RefreshableLiveData liveData, String tripId, JourneySharingConfig config) {
    super(tripId, config);
    ConcurrentMapBuilder mapBuilder = new ConcurrentMapBuilder();
    mapBuilder.weakKeys();
    tripCallbacks = mapBuilder.makeMap();
    currentRequest = defaultRequest;
    options = TripModelOptions.builder().build();
    this.refreshScheduler = liveData;
    // Reuse the already converted values of the previous update where the source data is unchanged.
    this.liveTrip = liveData.map(given -> {
      TripProto request = (TripProto) given;
      TripInfoBuilder builder = TripInfoData.builderFrom(request);
      // A field is reused only when the new proto has it and it equals the previous raw value;
      // otherwise the builder keeps what builderFrom produced.
      if (request.hasRoute() && request.getRoute().equals(currentRequest.getRouteProto())) {
        builder.setConvertedRoute(currentRequest.getConvertedRoute());
      }
      if (request.hasRemainingRoute() && request.getRemainingRoute().equals(currentRequest.getRemainingRouteProto())) {
        builder.setConvertedRemainingRoute(currentRequest.getConvertedRemainingRoute());
      }
      if (request.hasWaypointData() && request.getWaypointData().equals(currentRequest.getWaypointData())) {
        builder.setRemainingWaypoints(currentRequest.getRemainingWaypoints());
      }
      if (request.hasTrafficData() && request.getTrafficData().equals(currentRequest.getTrafficDataProto())) {
        builder.setConvertedTrafficData(currentRequest.getConvertedTrafficData());
      }
      // The snapshot is both delivered to observers and saved as currentRequest for the next
      // comparison.
      return currentRequest = builder.build().snapshot();
    });
    // Applies the default options built above through the TripModel setter.
    setTripModelOptions(options);
  }
}
