package com.google.android.gms.internal.transportation_consumer;

public final class zzald implements zzaxo {
    public static final zzaxo zza = new zzald();

    private zzald() {
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzaxo
    public final boolean zza(int i) {
        return i == 0 || i == 1;
    }
}
