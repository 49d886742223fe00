/*
 * Relays trip model updates to a zzd session by rewriting the LiveData values that session
 * exposes: zzw for pickup, zzx for dropoff, zzy for intermediate destinations and zzz for the
 * route polyline. Each handler reads the current value and returns if nothing has been set yet.
 * Otherwise it edits a builder taken from that value and publishes the rebuilt result with
 * setValue, which LiveData requires on the main thread. The remaining-route traffic handler and
 * the remaining-waypoints handler both write the polyline's path, and the waypoint handler gives
 * way when the current traffic style has visibility set to true. zza splits a full trip snapshot
 * into parts for session.zzv() and then hands the whole snapshot to session.zzA.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.sessions;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.transportation_consumer.zzazr;
import com.google.android.gms.internal.transportation_consumer.zzcx;
import com.google.android.gms.internal.transportation_consumer.zzdm;
import com.google.android.gms.internal.transportation_consumer.zzfw;
import com.google.android.gms.internal.transportation_consumer.zzgl;
import com.google.android.gms.internal.transportation_consumer.zzgm;
import com.google.android.gms.internal.transportation_consumer.zzgn;
import com.google.android.gms.internal.transportation_consumer.zzgo;
import com.google.android.gms.internal.transportation_consumer.zzgp;
import com.google.android.gms.internal.transportation_consumer.zzgr;
import com.google.android.gms.internal.transportation_consumer.zzgs;
import com.google.android.gms.internal.transportation_consumer.zzgu;
import com.google.android.gms.internal.transportation_consumer.zzyj;
import com.google.android.gms.internal.transportation_consumer.zzyo;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelCallback;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.Route;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.zzt;

import j$.util.Objects;

import java.util.List;

/** Callback to handle incremental data updates from the model. */
final class TripModelCallbackImpl extends TripModelCallback {
    /**
     * Every handler reads and writes this session's LiveData. requireNonNull makes a missing
     * session fail at construction rather than on the first update.
     */
    final zzd session;

    public TripModelCallbackImpl(zzd session) {
        this.session = Objects.requireNonNull(session);
    }

    @Override
    public final void onTripPickupLocationUpdated(TripInfo tripInfo, TerminalLocation pickup) {
        // A null value means the pickup metadata has not been set yet, so the update is dropped
        // instead of being built from nothing.
        zzgu oldMetadata = (zzgu) session.zzw().getValue();
        if (oldMetadata == null) {
            return;
        }
        zzgs metadataBuilder = oldMetadata.zzd();
        zzgn markerBuilder = zzgo.zzc();
        // A null pickup is still published, as a marker whose location is null.
        LatLng location = pickup == null ? null : pickup.getLatLng();
        markerBuilder.zza(location);

        MutableLiveData<zzgu> pickupLiveData = session.zzw();
        // The rebuilt marker is set on the builder taken from the old metadata, and zze() then
        // produces the value to publish.
        metadataBuilder.zzb(markerBuilder.zzd());
        pickupLiveData.setValue(metadataBuilder.zze());
    }

    @Override
    public final void onTripDropoffLocationUpdated(TripInfo tripInfo, TerminalLocation dropoff) {
        zzgu oldMetadata = (zzgu) session.zzx().getValue();
        if (oldMetadata == null) {
            return;
        }
        zzgs metadataBuilder = oldMetadata.zzd();
        zzgn markerBuilder = zzgo.zzc();
        // As with pickup, a null dropoff publishes a marker with a null location.
        LatLng location = dropoff == null ? null : dropoff.getLatLng();
        markerBuilder.zza(location);
        MutableLiveData<zzgu> dropoffLiveData = session.zzx();
        metadataBuilder.zzb(markerBuilder.zzd());
        dropoffLiveData.setValue(metadataBuilder.zze());
    }

    @Override
    public final void onTripIntermediateDestinationsUpdated(
            TripInfo tripInfo, List<TerminalLocation> intermediateDestinations) {
        zzgm oldMetadata = (zzgm) session.zzy().getValue();
        if (oldMetadata == null) {
            return;
        }
        zzgl metadataBuilder = oldMetadata.zze();

        // A null list is replaced by zzyo.zzh(), so the builder is never handed null.
        zzyo locations =
                intermediateDestinations == null
                        ? zzyo.zzh()
                        : zzyo.zzp(intermediateDestinations);

        MutableLiveData<zzgm> intermediateDestinationsLiveData =
                session.zzy();
        metadataBuilder.zzc(locations);
        intermediateDestinationsLiveData.setValue(metadataBuilder.zzf());
    }

    @Override
    public final void onTripRemainingRouteTrafficUpdated(TripInfo tripInfo, TrafficData traffic) {
        zzgr origPolyline = (zzgr) session.zzz().getValue();
        // Without traffic data there is nothing to apply, and without a polyline there is no
        // builder to start from, so both cases return.
        if (traffic == null || origPolyline == null) {
            return;
        }
        zzgp metadataBuilder = origPolyline.zzf();

        // The path and the speed-reading intervals are set together from the same TrafficData, so
        // they describe the same route.
        metadataBuilder.zzb(traffic.getPath());
        metadataBuilder.zzc(traffic.getSpeedReadingIntervals());

        zzgr updatedMetadata = metadataBuilder.zzg();
        session.zzz().setValue(updatedMetadata);
    }

    @Override
    public final void onTripRemainingWaypointsUpdated(
            TripInfo tripInfo, List<TripWaypoint> remainingWaypoints) {
        zzgr origPolyline = (zzgr) session.zzz().getValue();
        if (origPolyline == null) {
            return;
        }
        TrafficStyle trafficStyle = origPolyline.zzd();
        if (trafficStyle != null) {
            Boolean shouldShowTraffic = trafficStyle.getTrafficVisibility();
            // When traffic is shown, the traffic handler owns the path, and returning here keeps
            // its path and intervals from being overwritten. A null style, or visibility that is
            // null or false, falls through.
            if (shouldShowTraffic != null && shouldShowTraffic) {
                return;
            }
        }

        // Starts from zzyj.zzj() and uses the remaining route's waypoints only when both tripInfo
        // and its route exist.
        zzyj path = zzyj.zzj();
        if (tripInfo != null) {
            Route route = tripInfo.getTripRemainingRoute();
            if (route != null) {
                path = zzyj.zzp(route.getWaypoints());
            }
        }
        zzgp metadataBuilder = origPolyline.zzf();
        metadataBuilder.zzb(path);
        // The intervals are reset with zzyj.zzj() rather than kept, because this path no longer
        // comes from TrafficData.
        metadataBuilder.zzc(zzyj.zzj());
        zzgr updatedMetadata = metadataBuilder.zzg();
        MutableLiveData<zzgr> trafficLiveData = session.zzz();
        trafficLiveData.setValue(updatedMetadata);
    }

    @Override
    public final void zza(zzdm tripInfo) {
        zzazr t = tripInfo.zze();
        zzfw vehicleLocationModel = tripInfo.zzl();
        TripWaypoint remainingDestinationWaypoint = null;
        zzyj tripWaypoints = tripInfo.zzo();
        // Picks the first waypoint whose trip id equals tripInfo.zzr(). If the list is null or
        // empty, or nothing matches, null is passed on.
        if (tripWaypoints != null && !tripWaypoints.isEmpty()) {
            int size = tripWaypoints.size();
            for (int i = 0; i < size; i++) {
                TripWaypoint tripWaypoint = (TripWaypoint) tripWaypoints.get(i);
                if (tripWaypoint.getTripId().equals(tripInfo.zzr())) {
                    remainingDestinationWaypoint = tripWaypoint;
                    break;
                }
            }
        }
        zzt tripProgress = tripInfo.zzu();
        zzcx duration = tripInfo.zzm();
        // The derived parts go to zzv().zzf before the whole snapshot goes to zzA.
        session.zzv().zzf(t, vehicleLocationModel, remainingDestinationWaypoint, tripProgress, duration);
        session.zzA(tripInfo);
    }
}
