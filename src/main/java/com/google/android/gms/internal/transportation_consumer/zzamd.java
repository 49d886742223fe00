package com.google.android.gms.internal.transportation_consumer;

public final class zzamd implements zzaxo {
    public static final zzaxo zza = new zzamd();

    private zzamd() {
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzaxo
    public final boolean zza(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
