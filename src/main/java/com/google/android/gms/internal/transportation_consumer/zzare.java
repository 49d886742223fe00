/*
 * Pairs an integer type code with an optional zzbkr payload. zzb builds one with no payload, while
 * zzc requires a payload.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.Objects;

public final class zzare {
    public final int zzb;
    public final zzbkr zza;

    public static zzare zzc(int type, zzbkr payload) {
        // Any code other than 4 becomes 5, so zzc(3, p) yields type 5 and zzc(4, p) keeps 4.
        if (type != 4) {
            type = 5;
        }
        return new zzare(type, Objects.requireNonNull(payload));
    }

    public zzare(int type, zzbkr payload) {
        this.zzb = type;
        this.zza = payload;
    }

    public static zzare zzb(int type) {
        return new zzare(type, null);
    }

    public final zzbkr zza() {
        return this.zza;
    }

    public final int zzd() {
        return this.zzb;
    }
}
