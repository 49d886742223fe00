/*
 * Holds the one shared zzjr instance that zzjr.zza() returns.
 */
package com.google.android.gms.internal.transportation_consumer;

public abstract class zzjq {
    public static final zzjr zza = new zzjr();
}
