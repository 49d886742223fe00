package com.google.android.gms.internal.transportation_consumer;

public final class zzakj implements zzaxo {
    public static final zzaxo zza = new zzakj();

    private zzakj() {
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzaxo
    public final boolean zza(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
