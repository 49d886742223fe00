package com.google.android.gms.internal.transportation_consumer;

public abstract class zzban {
    public static zzaxo zzb() {
        return zzbaj.zza;
    }
}
