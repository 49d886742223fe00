package com.google.android.gms.internal.transportation_consumer;

public final class zzakq implements zzaxo {
    public static final zzaxo zza = new zzakq();

    private zzakq() {
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzaxo
    public final boolean zza(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
