/*
 * Fetches one trip per call over the client's channel, and RefreshTask calls it repeatedly. Each
 * call sends the stored request through a stub set up with a ten-second zze setting and the retry
 * policy's value, then logs the request and the reply. It reports the request, the reply or the
 * error to the tracker. After a non-null reply the request is rebuilt with field masks taken from
 * that trip. An error is rethrown, and under one flag a specific INTERNAL failure first triggers a
 * channel rebuild.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripName;

import java.util.concurrent.TimeUnit;

/** Fetches a trip through the FleetEngine GetTrip rpc. */
public final class TripFetcher implements zzcc {
  public static final String TAG = "zzct";
  /**
   * Built once with the single value 1. It fills all four mask slots at first, and it fills any
   * slot whose trip mask has a zzc count of zero or less.
   */
  public static final zzazr DEFAULT_FIELD_MASK;

  static {
    zzazq builder = zzazr.zzf();
    builder.zza(1L);
    DEFAULT_FIELD_MASK = (zzazr) builder.zzz();
  }

  public final zzbz client;
  public final String tripId;
  public final zzhv tracker;
  public final zzccf retryPolicy;

  public zzatm request;
  public zzauk tripStub;
  /**
   * The previous non-null trip, handed to the tracker along with each new one. It is null until
   * the first success.
   */
  public zzaue lastTrip;

  public TripFetcher(
      zzbz client, String tripName,
      zzhv tracker, zzccf retryPolicy) {
    // Only the trip id is kept from the parsed name. The request below carries the full name.
    this.tripId = TripName.create(tripName).getTripId();
    this.client = client;
    this.tripStub =
        (zzauk)
            zzaul.zzb(client.zza())
                .zzf(com.google.android.gms.internal.transportation_consumer.zzcb.zza, tripId);
    this.tracker = tracker;
    this.retryPolicy = retryPolicy;
    zzatl requestBuilder = zzatm.zze();
    requestBuilder.zza(zzij.zzb());
    requestBuilder.zzb(tripName);
    requestBuilder.zzc(DEFAULT_FIELD_MASK);
    requestBuilder.zzd(DEFAULT_FIELD_MASK);
    requestBuilder.zzf(DEFAULT_FIELD_MASK);
    requestBuilder.zze(DEFAULT_FIELD_MASK);
    requestBuilder.zzg(4);
    this.request = (zzatm) requestBuilder.zzz();
  }

  public final zzaue fetchTrip() {
    tracker.zzo(this.tripId, this.request);
    // elapsedRealtime is monotonic, so the time passed to the tracker is unaffected by wall-clock
    // changes.
    long requestTime = SystemClock.elapsedRealtime();

    zzaue trip;
    try {
      String requestText = String.valueOf(this.request);
      Log.i(
          TAG, (new StringBuilder(37 + requestText.length())).append("FleetEngine.TripService.GetTrip with:").append(requestText).toString());
      zzauk stub =
          (zzauk)
              ((zzauk) this.tripStub.zze(10L, TimeUnit.SECONDS))
                  .zzg(((zzbw) this.retryPolicy).zza());
      zzatm request = this.request;
      trip =
          (zzaue)
              zzcbm.zza(stub.zzc(), zzaul.zza(), stub.zzd(), request);
      String tripText = String.valueOf(trip);
      Log.i(
          TAG, (new StringBuilder(41 + tripText.length())).append("FleetEngine.TripService.GetTrip returned:").append(tripText).toString());
    } catch (Exception error) {
      if (error instanceof zzbku) {
        zzbku statusException = (zzbku) error;
        // The rebuild happens only with this flag on, an INTERNAL status, and a description
        // containing the given text. Any other error is only reported and rethrown.
        if (zzbex.zzc()) {
          zzbkr status = statusException.zza();
          if (status.zzg() == zzbko.INTERNAL) {
            String description = status.zzh();
            // Rebuild the stub on a fresh channel after this internal failure.
            if (description != null && description.contains("Panic! This is a bug!")) {
              // The stub is rebuilt from client.zza() because the old stub still refers to the
              // previous channel. Once a RideEngineClient has used its ten rebuilds, zzd does
              // nothing and the new stub sits on the same channel.
              this.client.zzd();
              zzbfq channel = this.client.zza();
              this.tripStub =
                  (zzauk)
                      zzaul.zzb(channel)
                          .zzf(
                              com.google.android.gms.internal.transportation_consumer.zzcb
                                  .zza,
                              this.tripId);
            }
          }
        }
      }

      this.tracker.zzq(this.tripId, error, requestTime);
      // Rethrowing lets RefreshTask log the error and post the failure to the callback.
      throw error;
    }

    // A null trip changes nothing: tracker, lastTrip and request all stay as they were.
    if (trip == null) {
      return trip;
    } else {
      this.tracker.zzp(trip, this.lastTrip, requestTime);
      this.lastTrip = trip;
      zzatl requestBuilder = zzatm.zzf(this.request);
      // Example: if trip.zzz() has a zzc count of 0, the next request uses DEFAULT_FIELD_MASK in
      // that slot.
      requestBuilder.zzc(trip.zzz().zzc() > 0L ? trip.zzz() : DEFAULT_FIELD_MASK);
      requestBuilder.zzd(trip.zzM().zzc() > 0L ? trip.zzM() : DEFAULT_FIELD_MASK);
      requestBuilder.zze(trip.zzC().zzc() > 0L ? trip.zzC() : DEFAULT_FIELD_MASK);
      requestBuilder.zzf(trip.zzO().zzc() > 0L ? trip.zzO() : DEFAULT_FIELD_MASK);
      requestBuilder.zzg(4);
      this.request = (zzatm) requestBuilder.zzz();
      return trip;
    }
  }
}
