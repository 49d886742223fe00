package com.google.android.gms.internal.transportation_consumer;

public abstract class zzarp {
    /**
     * For example, a zzb() of 0.001 gives a zzaho of 6371.01 meters.
     */
    public static zzaho zza(zzagb coordinate) {
        // Scaled by the mean Earth radius in meters.
        return new zzaho(coordinate.zzb() * 6371010.0);
    }
}
