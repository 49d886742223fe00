package com.google.android.gms.internal.transportation_consumer;

public abstract class zzbap {
    public static zzaxo zza() {
        return zzbao.zza;
    }
}
