package com.google.android.gms.internal.transportation_consumer;

public final class zzals implements zzaxo {
    public static final zzaxo zza = new zzals();

    private zzals() {
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzaxo
    public final boolean zza(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
