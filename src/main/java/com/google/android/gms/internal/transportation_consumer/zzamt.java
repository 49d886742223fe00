package com.google.android.gms.internal.transportation_consumer;

public final class zzamt {
    public String zza;

    private zzamt() {
        throw null;
    }

    public zzamt(byte[] b) {
    }

    public final String zza() {
        return zza;
    }

    public final void zzb(String value) {
        this.zza = value;
    }
}
