/*
 * Runnable whose run reads ConsumerApi.zza and discards the value, passes the stored context and
 * the version string "4.0.0" to zzfy.zza, and then calls zzbeu.zzb.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.content.Context;

import com.google.android.gms.internal.transportation_consumer.zzbeu;
import com.google.android.gms.internal.transportation_consumer.zzfy;

/** Task that handles initializing the SDK. */
final class InitializeSdkTask implements Runnable {

  private final Context context;

  public InitializeSdkTask(Context context) {
    this.context = context;
  }

  @Override
  public final void run() {
    int unused = ConsumerApi.zza;
    zzfy.zza(context, "4.0.0");
    zzbeu.zzb();
  }
}
