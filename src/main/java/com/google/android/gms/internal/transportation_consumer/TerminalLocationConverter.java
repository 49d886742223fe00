/*
 * Builds a public TerminalLocation from an internal one. It copies the access point id and picks
 * the terminal point id according to the point's case value.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;

/** Converts a trip's terminal location into the public {@link TerminalLocation} model. */
public abstract class TerminalLocationConverter {

  public static TerminalLocation toTerminalLocation(zzaua terminalLocation) {
    String terminalPointId = null;
    zzauc point = terminalLocation.zzb();
    // Only case 3 reads zza. Every other case value, including any unset case, reads zzb.
    if (point.zzf() == 3) {
      terminalPointId = point.zza();
    } else {
      terminalPointId = point.zzb();
    }
    TerminalLocation.Builder builder =
        TerminalLocation.builder(zzhz.zza(terminalLocation.zza()));
    builder.setTerminalPointId(terminalPointId);
    builder.setAccessPointId(terminalLocation.zzc());
    return builder.build();
  }
}
