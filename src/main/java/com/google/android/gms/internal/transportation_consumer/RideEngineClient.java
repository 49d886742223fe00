/*
 * Builds and owns the gRPC channel used to reach the server. The constructor configures a builder
 * with the executor, an auth interceptor, a metadata interceptor carrying the provider id,
 * optional extra interceptors and a flag-gated seconds setting, then builds the first channel. The
 * builder is kept so zzd can build replacement channels. The auth token factory is stored
 * separately and read lazily through an adapter.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;
import android.util.Log;

import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** A Ride Engine client that holds the gRPC channel used to reach the server. */
public final class RideEngineClient implements zzbz {
  /**
   * Counts channel rebuilds in zzd. It is capped at 10 and never reset.
   */
  public int retryCount = 0;
  public zzbiu channel;
  /**
   * Set through zzb and null until then. While it is null, the adapter throws on every token
   * request.
   */
  public AuthTokenFactory authTokenFactory;
  public final zzbiw channelBuilder;
  public final AuthTokenFactory tokenFactoryAdapter;

  public RideEngineClient(
      String address,
      String providerId,
      ExecutorService executor,
      zzhv tracker,
      zzbfv channelInterceptor,
      zziq channelInterceptorAlpha,
      Context context) {
    this.retryCount = 0;
    // The adapter reads authTokenFactory at each token request, so a factory set after
    // construction is still used.
    this.tokenFactoryAdapter = new AuthTokenFactoryAdapter(this);
    // Level 4 is Log.INFO, which matches the Log.i call below.
    if (Log.isLoggable("RideEngineGrpcClient", 4)) {
      String serviceEndpoint = String.valueOf(address);
      String message =
          serviceEndpoint.length() != 0
              ? "Using server address: ".concat(serviceEndpoint)
              : new String("Using server address: ");
      Log.i("RideEngineGrpcClient", message);
    }

    zzbji metadata = new zzbji();
    // Every call carries a google-cloud-resource-prefix header. For providerId "p1" its value is
    // "providers/p1".
    metadata.zzd(
        zzbje.zzd("google-cloud-resource-prefix", zzbji.zzb),
        String.format("providers/%s", providerId));
    zzblh builder;
    if (zzbex.zzb()) {
      builder = zzblh.zzh(address);
      builder.zzi(context.getApplicationContext());
    } else {
      builder = zzblh.zzh(address);
    }
    this.channelBuilder = builder;
    zzbfv[] interceptors;
    zzcb authInterceptor =
        new zzcb(this.tokenFactoryAdapter, tracker);
    zzbfv metadataInterceptor = zzcbp.zza(metadata);
    ((zzbgz) this.channelBuilder).zze(executor);
    this.channelBuilder.zzc(authInterceptor);
    this.channelBuilder.zzc(metadataInterceptor);
    // If both extra interceptors apply, zzf is called twice, once with each single-element array.
    if (channelInterceptor != null) {
      interceptors = new zzbfv[]{channelInterceptor};
      ((zzbgz) this.channelBuilder).zzf(interceptors);
    }

    if (zzbfg.zzb() && channelInterceptorAlpha != null) {
      interceptors = new zzbfv[]{channelInterceptorAlpha};
      ((zzbgz) this.channelBuilder).zzf(interceptors);
    }

    if (zzbex.zzd()) {
      long durationSeconds = zzbex.zze();
      TimeUnit timeUnit = TimeUnit.SECONDS;
      ((zzbgz) this.channelBuilder).zzg(durationSeconds, timeUnit);
    }

    this.channel = this.channelBuilder.zzd();
  }

  @Override
  public final zzbfq zza() {
    return this.channel;
  }

  /** Replaces the channel with a new one, at most 10 times, when the flag allows it. */
  @Override
  public final void zzd() {
    if (zzbex.zzc()) {
      // Under the flag, only the first ten calls rebuild the channel. Later calls do nothing.
      if (this.retryCount < 10) {
        ++this.retryCount;
        this.channel.zzd();
        this.channel = this.channelBuilder.zzd();
      }
    }
  }

  @Override
  public final void zzc() {
    this.channel.zzd();

    try {
      // Waits up to five seconds. An interruption is only logged, so the caller is not told.
      this.channel.zze(5L, TimeUnit.SECONDS);
    } catch (InterruptedException exception) {
      String errorText = String.valueOf(exception.toString());
      Log.e("RideEngineGrpcClient", errorText.length() != 0 ? "Error terminating gRpc channel: ".concat(errorText) : new String("Error terminating gRpc channel: "));
    }
  }

  @Override
  public final void zzb(AuthTokenFactory authTokenFactory) {
    this.authTokenFactory = authTokenFactory;
  }

  public final AuthTokenFactory getAuthTokenFactory() {
    return this.authTokenFactory;
  }
}
