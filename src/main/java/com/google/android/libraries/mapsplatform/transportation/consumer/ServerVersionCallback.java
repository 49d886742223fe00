/*
 * Callback for a server-version request. On success it casts the result to zzajr and stores it
 * through zzbh.zza().zzd. On failure it logs "Failed to get ServerVersionMetadata" with the
 * throwable attached. Both paths call ConsumerApi.zzr().zza(), so that call is made however the
 * request ends.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

import com.google.android.gms.internal.transportation_consumer.zzabp;
import com.google.android.gms.internal.transportation_consumer.zzajr;
import com.google.android.gms.internal.transportation_consumer.zzaom;
import com.google.android.gms.internal.transportation_consumer.zzbh;

final class ServerVersionCallback implements zzaom {

  @Override
  public final void zza(final Throwable t) {
    ConsumerApi.zzr().zza();
    ((zzabp)
            ((zzabp) ((zzabp) ConsumerApi.zzd().zzb())
                    .zzo(t))
                .zzn(
                    "com/google/android/libraries/mapsplatform/transportation/consumer/ConsumerApi$3",
                    "onFailure",
                    345,
                    "ConsumerApi.java"))
        .zzp("Failed to get ServerVersionMetadata");
  }

  @Override
  public final void zzb(Object t) {
    zzajr serverVersionMetadata = (zzajr) t;
    // Stored before ConsumerApi.zzr().zza() is called, so the metadata is already in place when
    // that call runs.
    zzbh.zza().zzd(serverVersionMetadata);
    ConsumerApi.zzr().zza();
  }

  public ServerVersionCallback() {}
}
