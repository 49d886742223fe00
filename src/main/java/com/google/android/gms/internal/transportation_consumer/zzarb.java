/*
 * Holds a fixed value alongside an insertion-ordered map and a mutable count. The constructor only
 * null-checks its first argument and keeps no reference to it.
 */
package com.google.android.gms.internal.transportation_consumer;

import j$.util.Objects;

import java.util.LinkedHashMap;

public final class zzarb {
    public final Object zza;
    public int zzc;
    public final LinkedHashMap zzb;

    public zzarb(zzarc observer, Object value, int initialCount) {
        Objects.requireNonNull(observer);
        this.zzb = new LinkedHashMap<>();
        this.zza = value;
        this.zzc = initialCount;
    }

    public final boolean zza() {
        return this.zzb.isEmpty();
    }

    public final boolean zzb() {
        // True only when the map holds no entries and the count is exactly zero.
        return this.zza() && this.zzc == 0;
    }

    public final Object zzc() {
        return this.zza;
    }

    public final int zzd() {
        return this.zzc;
    }

    public final void zze(int count) {
        this.zzc = count;
    }
}
