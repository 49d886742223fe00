package com.google.android.gms.internal.transportation_consumer;

public final class zzakk implements zzaxo {
    public static final zzaxo zza = new zzakk();

    private zzakk() {
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzaxo
    public final boolean zza(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
