package com.google.android.gms.internal.transportation_consumer;

public final class zzakd implements zzaxo {
    public static final zzaxo zza = new zzakd();

    private zzakd() {
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzaxo
    public final boolean zza(int i) {
        return i == 0 || i == 1;
    }
}
