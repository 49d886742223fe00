/*
 * Keeps an IllegalArgumentException's message so that each call to zza throws a zzarz carrying it.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzarw implements zzasa {
    public final String zza;

    public zzarw(IllegalArgumentException exception) {
        this.zza = exception.getMessage();
    }

    @Override
    public final zzasb zza() {
        throw new zzarz(this.zza);
    }
}
