/*
 * Receives the result of the asynchronous security-provider install. On success it passes the
 * stored context, token factory and options to ConsumerApi.zzc. On failure it sets an exception
 * naming the error code on whatever ConsumerApi.zzg().zzh() returns.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.security.ProviderInstaller;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;

/** Listener for security provider install events. */
final class SecurityProviderInstallListener implements ProviderInstaller.ProviderInstallListener {
  final Context context;
  final AuthTokenFactory authTokenFactory;
  final ConsumerApiOptions options;

  @Override
  public final void onProviderInstallFailed(int errorCode, Intent unused) {
    // zzh() is checked and then called again, both under the lock from ConsumerApi.zzf(), so code
    // that changes it under the same lock cannot null it between the two calls.
    synchronized (ConsumerApi.zzf()) {
      if (ConsumerApi.zzg().zzh() != null) {
        ConsumerApi.zzg()
            .zzh()
            .setException(new Exception("Security provider install failed with code " + errorCode));
      }
    }
  }

  @Override
  public final void onProviderInstalled() {
    ConsumerApi.zzc(context, authTokenFactory, options);
  }

  public SecurityProviderInstallListener(
      Context context, AuthTokenFactory authTokenFactory, ConsumerApiOptions options) {
    this.context = context;
    this.authTokenFactory = authTokenFactory;
    this.options = options;
  }
}
