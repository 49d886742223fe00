/*
 * Holds a name string together with a zzyo and a zzym, each stored exactly as given.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzaru {
    public final String zza;
    public final zzyo zzb;
    public final zzym zzc;

    public zzaru(String name, zzyo config, zzym settings) {
        this.zza = name;
        this.zzb = config;
        this.zzc = settings;
    }
}
