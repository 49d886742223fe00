package com.google.android.gms.internal.transportation_consumer;

public final class zzalh implements zzaxo {
    public static final zzaxo zza = new zzalh();

    private zzalh() {
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzaxo
    public final boolean zza(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
