/*
 * Supplies thread pools for data-store work. zza returns the shared instance held by zzjq.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class zzjr implements zzbeh {
    @Override
    public final Object zzb() {
        // Each call creates a new pool of two threads, named from the "ProtoDataStore-%d" pattern,
        // and passes it to zzbej.zza before returning it.
        zzapr factoryBuilder = new zzapr();
        factoryBuilder.zza("ProtoDataStore-%d");
        ExecutorService service = Executors.newFixedThreadPool(2, factoryBuilder.zzd());
        zzbej.zza(service);
        return service;
    }

    public static zzjr zza() {
        return zzjq.zza;
    }
}
