/*
 * Runnable that asks Google Play services' ProviderInstaller to install or update the security
 * provider asynchronously. It hands over a SecurityProviderInstallListener built from the same
 * context, token factory and options. run returns at once, and the outcome arrives later on that
 * listener, which passes those three values to ConsumerApi.zzc on success.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.content.Context;

import com.google.android.gms.security.ProviderInstaller;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;

/** Task that handles installing the security provider. */
final class InstallProviderTask implements Runnable {

  private final Context context;
  private final AuthTokenFactory authTokenFactory;
  private final ConsumerApiOptions options;

  public InstallProviderTask(
      Context context, AuthTokenFactory authTokenFactory, ConsumerApiOptions options) {
    this.context = context;
    this.authTokenFactory = authTokenFactory;
    this.options = options;
  }

  @Override
  public final void run() {
    int unused = ConsumerApi.zza;
    ProviderInstaller.installIfNeededAsync(
        context,
        new SecurityProviderInstallListener(
            /* context= */ context,
            /* authTokenFactory= */ authTokenFactory,
            /* options= */ options));
  }
}
