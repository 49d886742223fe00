package com.google.android.gms.internal.transportation_consumer;

public final class zzakc extends zzaxa implements zzayt {
    public zzakc(byte[] unused) {
        super(zzamo.zzf());
    }

    private zzakc() {
        super(null);
        throw null;
    }

    public final zzakc zza(boolean enabled) {
        zzr();
        ((zzamo) this.zza).zzb(enabled);
        return this;
    }

    public final zzakc zzb(String value) {
        zzr();
        ((zzamo) this.zza).zzc(value);
        return this;
    }

    public final zzakc zzc(zzajr route) {
        zzr();
        ((zzamo) this.zza).zze(route);
        return this;
    }

    public final zzakc zzd(int i) {
        zzr();
        ((zzamo) this.zza).zzg(i);
        return this;
    }

    public final zzakc zze(int i) {
        zzr();
        ((zzamo) this.zza).zzh(i);
        return this;
    }
}
