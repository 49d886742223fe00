package com.google.android.gms.internal.transportation_consumer;

public final class zzbcn extends zzaxg implements zzayt {

    public static zzbcm zzc() {
        return (zzbcm) zzy.zzag();
    }

    public final void zze(String name) {
        name.getClass();
        this.zzg = name;
    }

    public final void zzf(String label) {
        this.zzi = label;
    }

    public final void zzg(String title) {
        this.zzj = title;
    }

    public final void zzh(zzbcb config) {
        config.getClass();
        this.zzl = config;
        zzb |= 0x2;
    }

    public final void zzi(zzbcv status) {
        status.getClass();
        this.zzm = status;
        zzb |= 0x4;
    }

    public final void zzk(zzbbd stop) {
        stop.getClass();
        if (!zzr.zza()) {
            zzr = zzaxg.zzar(zzr);
        }
        zzr.add(stop);
    }

    public final void zzl(zzbax trip) {
        trip.getClass();
        if (!zzt.zza()) {
            zzt = zzaxg.zzar(zzt);
        }
        zzt.add(trip);
    }

    public final void zzm(zzawj location) {
        location.getClass();
        this.zzv = location;
        zzb |= 0x10;
    }

    public final void zzo(zzbar extras) {
        extras.getClass();
        this.zzx = extras;
        zzb |= 0x20;
    }

    // The argument is not used; the field is always reset to empty.
    public final void zzj(String ignored) {
        zzq = "";
    }

    public final void zzp(zzbcf value) {
        value.getClass();
        this.zzf = value;
        zze = 26;
    }

    public final void zzn(String token) {
        this.zzw = token;
    }

    public static zzbcn zzq() {
        return zzy;
    }

    private static volatile zzaza zzz;
    private static final zzbcn zzy = new zzbcn();

    static {
        zzaxg.zzal(zzbcn.class, zzy);
    }

    private int zzb;
    private Object zzf;
    private int zze = 0;
    private String zzg;
    private String zzi;
    private String zzj;
    private String zzk;
    private zzbcb zzl;
    private zzbcv zzm;
    private zzaxq zzn;
    private String zzo;
    private String zzp;
    private String zzq;
    private zzazr zzh;
    private zzazr zzu;
    private zzaxu zzr;
    private zzaxu zzs;
    private zzaxu zzt;
    private zzawj zzv;
    private zzbar zzx;
    private String zzw;
    private zzbcn() {
        zzg = "";
        zzi = "";
        zzj = "";
        zzk = "";
        zzn = zzaxg.zzap();
        zzo = "";
        zzp = "";
        zzq = "";
        zzr = zzaxg.zzaq();
        zzs = zzaxg.zzaq();
        zzt = zzaxg.zzaq();
        zzw = "";
    }

    // Operation index: 0 = initialized flag, 2 = schema, 3 = new instance, 4 = builder,
    // 5 = default instance, 6 = lazily created parser.
    @Override
    public final Object zzd(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                byte b = 1;
                return Byte.valueOf(b);

            case 2:
                Object[] objects =
                        new Object[] {
                                "", "", "", "", "", "", "", "", "", "", "", "", "",
                                "", "", zzbbd.class, "", "", zzbax.class, "", "", "", "", zzbcf.class,
                        };
                String info = "";
                return zzaxg.zzam(zzy, info, objects);
            case 3:
                return new zzbcn();
            case 4:
                return new zzbcm(null);
            case 5:
                return zzy;
            case 6:
                zzaza current = zzz;
                if (current == null) {
                    synchronized (zzbcn.class) {
                        current = zzz;
                        if (current == null) {
                            current = new zzaxb(zzy);
                            zzz = current;
                        }
                    }
                }

                return current;
            default:
                throw null;
        }
    }
}
