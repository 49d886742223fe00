package com.google.android.gms.internal.transportation_consumer;

import android.util.Log;

/** A callback that logs a failed registration with Phenotype. */
public final class PhenotypeRegistrationCallback implements zzaom {
  /**
   * Success results are ignored; only failures are logged, under the registrar's tag.
   */
  @Override
  public final void zzb(Object result) {}

  @Override
  public final void zza(Throwable t) {
    Log.e(PhenotypeRegistrar.getTag(), "Failed to register with Phenotype", t);
  }
}
