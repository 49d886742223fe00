/*
 * Registers a parsed version code and a fixed package name through the registrar obtained from
 * PhenotypeApi. Failures reported to the callback go to PhenotypeRegistrationCallback, which logs
 * them under TAG, the tag it reads through getTag.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;
import android.util.Log;

/** Registers the SDK version with Phenotype. */
public final class PhenotypeRegistrar {

  public static final String TAG = "zzfy";

  /**
   * Registers the SDK version with Phenotype. Failures are only logged.
   */
  public static synchronized void registerWithPhenotype(
      Context context,
      String featureName) {
    int versionCode = VersionParser.parseVersion("4.0.0");
    final String phenotypePackageName;

    // A value of -1 means the version string could not be parsed, so registration is skipped and
    // the failure is only logged.
    if (versionCode == -1) {
      Log.e(TAG, "Failed to convert SDK version to integer, P/H registration will not occur.");
      return;
    }

    phenotypePackageName = "CABRIO_CONSUMER";
    context = context.getApplicationContext();
    PhenotypeApi phenotypeApi = PhenotypeApi.getInstance(context);

    // When PhenotypeApi.getInstance returns null, zzaor.zzb() is passed in place of a registration
    // result. In that case no registrar call is made, but the callback is still attached.
    zzaor.zzn(
        (phenotypeApi == null)
            ? zzaor.zzb()
            : phenotypeApi.getRegistrar()
                .register(
                    ApplicationContextHolder.get(context),
                    versionCode,
                    new String[] {phenotypePackageName},
                    null),
        new PhenotypeRegistrationCallback(), zzapk.zza());
  }

  private PhenotypeRegistrar() {}

  public static String getTag() {
    return TAG;
  }
}
