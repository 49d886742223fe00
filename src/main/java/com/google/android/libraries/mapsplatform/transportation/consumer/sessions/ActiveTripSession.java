/*
 * Holds six MutableLiveData values for a shared trip: the vehicle, pickup, dropoff and
 * intermediate-destination markers, and the active and remaining route polylines. The constructor
 * seeds each one from a builder tagged with a zzgt or zzgq value. Every update copies and
 * replaces: it reads the current value, turns it back into a builder, changes one part and sets
 * the rebuilt value, and it does nothing when the current value is null. Two observers on the zzhb
 * tracker merge its output into the vehicle marker and the active route. onStart loads the model,
 * registers the callback and calls zzg on the tracker; onStop unregisters the callback and calls
 * zze.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.sessions;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.transportation_consumer.zzdm;
import com.google.android.gms.internal.transportation_consumer.zzgk;
import com.google.android.gms.internal.transportation_consumer.zzgl;
import com.google.android.gms.internal.transportation_consumer.zzgm;
import com.google.android.gms.internal.transportation_consumer.zzgo;
import com.google.android.gms.internal.transportation_consumer.zzgp;
import com.google.android.gms.internal.transportation_consumer.zzgq;
import com.google.android.gms.internal.transportation_consumer.zzgr;
import com.google.android.gms.internal.transportation_consumer.zzgs;
import com.google.android.gms.internal.transportation_consumer.zzgt;
import com.google.android.gms.internal.transportation_consumer.zzgu;
import com.google.android.gms.internal.transportation_consumer.zzhb;
import com.google.android.gms.internal.transportation_consumer.zzhv;
import com.google.android.gms.internal.transportation_consumer.zzyn;
import com.google.android.gms.internal.transportation_consumer.zzyo;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelCallback;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripName;

/** Keeps the marker and route presentation data of a shared trip. */
public final class ActiveTripSession extends JourneySharingSession {

  /**
   * Set only through setTripInfo and returned as the TripInfo from getTripInfo, so it is null
   * until setTripInfo has been called.
   */
  private zzdm tripInfo;

  private final MutableLiveData vehicleLiveData;
  private final MutableLiveData pickupLiveData;
  private final MutableLiveData dropoffLiveData;
  private final MutableLiveData intermediateLiveData;
  private final MutableLiveData activeRouteLiveData;
  private final MutableLiveData remainingRouteLiveData;
  /**
   * Built with a Handler bound to the main looper. Its zza and zzb LiveData feed the vehicle
   * marker and the active route, while zzc and zzd are exposed as overview-path and ETA data.
   */
  private final zzhb vehicleTracker;
  /**
   * One instance is registered in onStart and unregistered in onStop; unregistration only matches
   * because both calls use this same object.
   */
  private final TripModelCallback tripModelCallback;

  public ActiveTripSession(TripModel tripModel, zzhv config) {
    super(tripModel, config);
    Handler immediateHandler = new Handler(Looper.getMainLooper());
    vehicleTracker = new zzhb(immediateHandler);

    // Each LiveData gets a built value here because the update methods rebuild from getValue(). A
    // LiveData left without a value would turn those updates into no-ops.
    zzgs styledMarkerMetadataBuilder = zzgu.zzf();
    styledMarkerMetadataBuilder.zza(zzgt.TRIP_PICKUP_POINT);
    pickupLiveData = new MutableLiveData<>(styledMarkerMetadataBuilder.zze());

    styledMarkerMetadataBuilder = zzgu.zzf();
    styledMarkerMetadataBuilder.zza(zzgt.TRIP_DROPOFF_POINT);
    dropoffLiveData = new MutableLiveData<>(styledMarkerMetadataBuilder.zze());

    // Intermediate destinations use a separate builder, from zzgm.zzg(), which is finished with
    // zzf() rather than zze().
    zzgl intermediateDestinationsBuilder = zzgm.zzg();
    intermediateDestinationsBuilder.zza(zzgt.TRIP_INTERMEDIATE_DESTINATION);
    intermediateLiveData = new MutableLiveData<>(intermediateDestinationsBuilder.zzf());

    styledMarkerMetadataBuilder = zzgu.zzf();
    styledMarkerMetadataBuilder.zza(zzgt.TRIP_VEHICLE);
    vehicleLiveData = new MutableLiveData<>(styledMarkerMetadataBuilder.zze());

    // updatePolylineOptions and updateTrafficStyle treat ordinal 0 as the active route and ordinal
    // 1 as the remaining route.
    zzgp polylineMetadataBuilder = zzgr.zzg();
    polylineMetadataBuilder.zza(zzgq.ACTIVE_ROUTE);
    activeRouteLiveData = new MutableLiveData<>(polylineMetadataBuilder.zzg());

    polylineMetadataBuilder = zzgr.zzg();
    polylineMetadataBuilder.zza(zzgq.REMAINING_ROUTE);
    remainingRouteLiveData = new MutableLiveData<>(polylineMetadataBuilder.zzg());

    // Receives this session and is created once, so onStart and onStop work on the same callback.
    tripModelCallback = new TripModelCallbackImpl(this);

    // observeForever has no lifecycle owner, and this class never removes these observers, so they
    // stay attached after onStop. Each emission goes into a builder made from the current vehicle
    // value, and only the part zzb sets is replaced.
    vehicleTracker
        .zza()
        .observeForever(
            markerMetadata -> {
              zzgu value = (zzgu) vehicleLiveData.getValue();
              if (value != null) {
                zzgs builder = value.zzd();
                builder.zzb((zzgo) markerMetadata);
                vehicleLiveData.setValue(builder.zze());
              }
            });
    vehicleTracker
        .zzb()
        .observeForever(
            markerMetadata -> {
              // Only zzb() and zzc() of the emitted value are copied onto the stored active route;
              // the rest of the stored value comes from earlier updates. An emission that is not a
              // zzgr fails the cast with ClassCastException.
              zzgr value = (zzgr) activeRouteLiveData.getValue();
              if (value != null) {
                zzgp builder = value.zzf();
                builder.zzb(((zzgr) markerMetadata).zzb());
                builder.zzc(((zzgr) markerMetadata).zzc());
                activeRouteLiveData.setValue(builder.zzg());
              }
            });
  }

  @Override
  public String loadTripId() {
    // Parses the model's trip name with TripName.create and returns only its trip id.
    return TripName.create(tripModel.getTripName()).getTripId();
  }

  @Override
  public void onStart() {
    // Loads the model before registering the callback, then calls zzg on the tracker. onStop
    // reverses the registration and calls zze, but it does not unload the model.
    tripModel.load();
    tripModel.registerTripCallback(tripModelCallback);
    vehicleTracker.zzg();
  }

  @Override
  public void onStop() {
    tripModel.unregisterTripCallback(tripModelCallback);
    vehicleTracker.zze();
  }

  @Override
  public zzyo getTripLocations() {
    // Feeds each non-null vehicle, pickup and dropoff value into one zzyn and returns its zzf()
    // result. Intermediate destinations are left out here, and if all three values are null, zzf()
    // runs on an empty builder.
    zzgu vehicleMetadata = (zzgu) vehicleLiveData.getValue();
    zzgu pickupMetadata = (zzgu) pickupLiveData.getValue();
    zzgu dropoffMetadata = (zzgu) dropoffLiveData.getValue();

    zzyn latLngBoundsBuilder = new zzyn();
    if (vehicleMetadata != null) {
      latLngBoundsBuilder.zze(vehicleMetadata);
    }
    if (pickupMetadata != null) {
      latLngBoundsBuilder.zze(pickupMetadata);
    }
    if (dropoffMetadata != null) {
      latLngBoundsBuilder.zze(dropoffMetadata);
    }

    return latLngBoundsBuilder.zzf();
  }

  @Override
  public zzyo getRouteBounds() {
    // Follows the same pattern as getTripLocations, putting both route values into a single zzyn.
    zzgr activeRouteMetadata = (zzgr) activeRouteLiveData.getValue();
    zzgr remainingRouteMetadata = (zzgr) remainingRouteLiveData.getValue();

    zzyn latLngBoundsBuilder = new zzyn();
    if (activeRouteMetadata != null) {
      latLngBoundsBuilder.zze(activeRouteMetadata);
    }
    if (remainingRouteMetadata != null) {
      latLngBoundsBuilder.zze(remainingRouteMetadata);
    }

    return latLngBoundsBuilder.zzf();
  }

  @Override
  public zzyo getIntermediateLocations() {
    zzgm intermediateMetadata = (zzgm) intermediateLiveData.getValue();
    // Returns zzyo.zzh() when there is no intermediate value; otherwise it wraps the current value
    // with zzyo.zzi.
    if (intermediateMetadata == null) {
      return zzyo.zzh();
    }

    return zzyo.zzi(intermediateMetadata);
  }

  @Override
  public zzgk getCameraState() {
    // A snapshot of the value that getOverviewPathLiveData exposes live. getValue() may return
    // null.
    return (zzgk) vehicleTracker.zzc().getValue();
  }

  @Override
  public zzyo getMarkerLocations() {
    // Passes the LiveData objects themselves, not their current values, in the order vehicle,
    // pickup, dropoff.
    return zzyo.zzk(vehicleLiveData, pickupLiveData, dropoffLiveData);
  }

  @Override
  public zzyo getIntermediateDestinationLocations() {
    // zzyo.zzi gets the LiveData here, whereas getIntermediateLocations passes it the current
    // value.
    return zzyo.zzi(intermediateLiveData);
  }

  @Override
  public zzyo getRouteBoundsLive() {
    // Lists the remaining route first, the reverse of the order in getRouteBounds.
    return zzyo.zzj(remainingRouteLiveData, activeRouteLiveData);
  }

  @Override
  public void updateMarkerOptions(zzgt locationType, MarkerOptions markerOptions) {
    // Ordinal 0 is pickup, 1 dropoff, 2 intermediate destinations and 3 vehicle; any other ordinal
    // does nothing. Each branch sets the options on a rebuilt copy and publishes it, so observers
    // receive a new object.
    switch (locationType.ordinal()) {
      case 1:
        zzgu dropoffMetadata = (zzgu) dropoffLiveData.getValue();
        if (dropoffMetadata != null) {
          zzgs styledMarkerMetadataBuilder =
              dropoffMetadata.zzd();
          styledMarkerMetadataBuilder.zzc(markerOptions);
          dropoffLiveData.setValue(styledMarkerMetadataBuilder.zze());
        }
        break;
      case 0:
        zzgu pickupMetadata = (zzgu) pickupLiveData.getValue();
        if (pickupMetadata != null) {
          zzgs styledMarkerMetadataBuilder =
              pickupMetadata.zzd();
          styledMarkerMetadataBuilder.zzc(markerOptions);
          pickupLiveData.setValue(styledMarkerMetadataBuilder.zze());
        }
        break;
      case 2:
        zzgm intermediateMetadata = (zzgm) intermediateLiveData.getValue();
        if (intermediateMetadata != null) {
          zzgl builder =
              intermediateMetadata.zze();
          builder.zzd(markerOptions);
          intermediateLiveData.setValue(builder.zzf());
        }
        break;
      case 3:
        zzgu vehiclePositionMetadata = (zzgu) vehicleLiveData.getValue();
        if (vehiclePositionMetadata != null) {
          zzgs styledMarkerMetadataBuilder =
              vehiclePositionMetadata.zzd();
          styledMarkerMetadataBuilder.zzc(markerOptions);
          vehicleLiveData.setValue(styledMarkerMetadataBuilder.zze());
        }
    }
  }

  @Override
  public void updatePolylineOptions(zzgq routeType, PolylineOptions finalPolylineOptions) {
    // Ordinal 0 updates the active route and ordinal 1 the remaining route; other ordinals are
    // ignored. zze sets the given options on the rebuilt copy.
    switch (routeType.ordinal()) {
      case 0:
        zzgr polylineMetadata = (zzgr) activeRouteLiveData.getValue();
        if (polylineMetadata != null) {
          zzgp polylineMetadataBuilder = polylineMetadata.zzf();
          polylineMetadataBuilder.zze(finalPolylineOptions);
          activeRouteLiveData.setValue(polylineMetadataBuilder.zzg());
        }
        break;
      case 1:
        zzgr remainingRouteMetadata =
            (zzgr) remainingRouteLiveData.getValue();
        if (remainingRouteMetadata != null) {
          zzgp polylineMetadataBuilder = remainingRouteMetadata.zzf();
          polylineMetadataBuilder.zze(finalPolylineOptions);
          remainingRouteLiveData.setValue(polylineMetadataBuilder.zzg());
        }
        break;
    }
  }

  @Override
  public void updateTrafficStyle(zzgq routeType, TrafficStyle trafficStyle) {
    switch (routeType.ordinal()) {
      case 0:
        zzgr polylineMetadata = (zzgr) activeRouteLiveData.getValue();
        // A null trafficStyle leaves the route untouched rather than clearing its style.
        if (polylineMetadata != null && trafficStyle != null) {
          zzgp polylineMetadataBuilder = polylineMetadata.zzf();
          polylineMetadataBuilder.zzd(trafficStyle);
          activeRouteLiveData.setValue(polylineMetadataBuilder.zzg());
        }
        break;
      case 1:
        zzgr remainingRouteMetadata =
            (zzgr) remainingRouteLiveData.getValue();
        if (remainingRouteMetadata != null && trafficStyle != null) {
          zzgp polylineMetadataBuilder = remainingRouteMetadata.zzf();
          polylineMetadataBuilder.zzd(trafficStyle);
          remainingRouteLiveData.setValue(polylineMetadataBuilder.zzg());
        }
    }
  }

  @Override
  public void startSession() {
    // Delegates to the inherited start().
    start();
  }

  @Override
  public MutableLiveData getOverviewPathLiveData() {
    // Returns the tracker's own MutableLiveData, so callers can write to it directly.
    return vehicleTracker.zzc();
  }

  @Override
  public LiveData getRouteEtaLiveData() {
    return vehicleTracker.zzd();
  }

  /**
   * No null check is made; getTripInfo returns whatever was set last.
   */
  public void setTripInfo(zzdm tripInfo) {
    this.tripInfo = tripInfo;
  }

  @Override
  public TripInfo getTripInfo() {
    return tripInfo;
  }

  @Override
  public TripModel provideTripModel() {
    return tripModel;
  }

  @Override
  public String getSessionId() {
    return sessionId;
  }

  /**
   * The same tracker that onStart and onStop start and stop.
   */
  public zzhb getVehicleTracker() {
    return vehicleTracker;
  }

  /**
   * These getters return the mutable instances, so a value a caller sets becomes the base the
   * update methods rebuild from next.
   */
  public MutableLiveData getPickupLiveData() {
    return pickupLiveData;
  }

  public MutableLiveData getDropoffLiveData() {
    return dropoffLiveData;
  }

  public MutableLiveData getIntermediateLiveData() {
    return intermediateLiveData;
  }

  public MutableLiveData getRemainingRouteLiveData() {
    return remainingRouteLiveData;
  }
}
