/*
 * Keeps a zzary's message so that each call to zza throws a new zzary carrying it.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzarv implements zzasa {
    public final String zza;

    public zzarv(zzary exception) {
        this.zza = exception.getMessage();
    }

    @Override
    public final zzasb zza() {
        throw new zzary(this.zza);
    }
}
