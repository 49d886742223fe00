package com.google.android.gms.internal.transportation_consumer;

public final class zzbaj implements zzaxo {
    public static final zzaxo zza = new zzbaj();

    private zzbaj() {
    }

    // A value is known if any of the three mappings has an entry for it.
    @Override
    public final boolean zza(int value) {
        int mapped;
        if (zzbak$_CC.zza(value) != 0) {
            mapped = zzbak$_CC.zza(value);
        } else if (zzbal$_CC.zzc(value) != 0) {
            mapped = zzbal$_CC.zzc(value);
        } else {
            if (zzbam$_CC.zzd(value) == 0) {
                return false;
            }
            mapped = zzbam$_CC.zzd(value);
        }
        return mapped != 0;
    }
}
