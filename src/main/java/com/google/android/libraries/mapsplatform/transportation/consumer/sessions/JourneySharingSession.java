/*
 * Base class for journey-sharing sessions. Each public method wraps an abstract hook that a
 * subclass supplies, passes any Error or RuntimeException to zzhq.zzb and then rethrows it. Each
 * instance gets a random UUID session id when it is constructed. When a telemetry object is
 * present, it is told about the session on creation, start and stop, each time with the session id
 * and the trip id. createInstance is the factory that looks up telemetry and builds a zzd.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.sessions;

import com.google.android.gms.internal.transportation_consumer.zzdp;
import com.google.android.gms.internal.transportation_consumer.zzhq;
import com.google.android.gms.internal.transportation_consumer.zzhv;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripName;

import java.util.UUID;

/** A Journey Sharing {@link Session} representation. */
public abstract class JourneySharingSession implements Session {
  protected final TripModel tripModel;
  protected final String sessionId;
  private final zzhv telemetry;

  /**
   * telemetry may be null, in which case every telemetry call is skipped. Only when telemetry is
   * present is tripModel.getTripName() parsed with TripName.create to report the trip id.
   */
  public JourneySharingSession(TripModel tripModel, zzhv telemetry) {
    this.telemetry = telemetry;
    sessionId = UUID.randomUUID().toString();
    this.tripModel = tripModel;
    if (telemetry != null) {
      this.telemetry.zzr(sessionId, TripName.create(tripModel.getTripName()).getTripId());
    }
  }

  /** Creates a new instance of a {@link JourneySharingSession}. */
  public static JourneySharingSession createInstance(TripModel tripModel) {
    // A null model yields a null session rather than an exception.
    if (tripModel == null) {
      return null;
    }

    try {
      zzhv telemetryService = null;
      zzdp sessionApi = zzdp.zzc();
      // When zzdp.zzc() returns null, the session is built without telemetry.
      if (sessionApi != null) {
        telemetryService = sessionApi.zzd().zzd();
      }
      return new zzd(tripModel, telemetryService);
    } catch (Error | RuntimeException e) {
      zzhq.zzb(e);
      throw e;
    }
  }

  /** Returns the current data for the {@link JourneySharingSession}. */
  public TripInfo getData() {
    try {
      return loadData();
    } catch (Error | RuntimeException e) {
      zzhq.zzb(e);
      throw e;
    }
  }

  public abstract TripInfo loadData();

  /** Returns the current Trip ID for the {@link JourneySharingSession}. */
  public String getTripId() {
    try {
      return loadTripId();
    } catch (Error | RuntimeException e) {
      zzhq.zzb(e);
      throw e;
    }
  }

  public abstract String loadTripId();

  /** Returns the {@link TripModel} of the {@link JourneySharingSession}. */
  public TripModel getTripModel() {
    try {
      return provideTripModel();
    } catch (Error | RuntimeException e) {
      zzhq.zzb(e);
      throw e;
    }
  }

  public abstract TripModel provideTripModel();

  /** Starts the session. */
  public void start() {
    try {
      if (telemetry != null) {
        // The telemetry call comes before onStart. It goes through getTripId, so an exception from
        // loadTripId aborts the start before the hook runs.
        telemetry.zzs(sessionId, getTripId());
      }
      onStart();
    } catch (Error | RuntimeException e) {
      zzhq.zzb(e);
      throw e;
    }
  }

  public abstract void onStart();

  /** Stops the session. */
  public void stop() {
    try {
      if (telemetry != null) {
        // As in start, telemetry is told of the stop before onStop runs.
        telemetry.zzt(sessionId, getTripId());
      }
      onStop();
    } catch (Error | RuntimeException e) {
      zzhq.zzb(e);
      throw e;
    }
  }

  public abstract void onStop();
}
