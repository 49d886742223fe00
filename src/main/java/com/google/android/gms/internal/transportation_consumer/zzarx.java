/*
 * Holds a zzasb and returns that same value from every call to zza.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzarx implements zzasa {
    public final zzasb zza;

    public zzarx(zzasb value) {
        this.zza = value;
    }

    @Override
    public final zzasb zza() {
        return this.zza;
    }
}
