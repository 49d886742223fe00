package com.google.android.gms.internal.transportation_consumer;

public final class zzbcv extends zzaxg implements zzayt {

    public static zzbcu zzc() {
        return (zzbcu) zzj.zzag();
    }

    public final void zze(String origin) {
        origin.getClass();
        this.zzg = origin;
    }

    // The argument is not used; the oneof is always set to true.
    public final void zzf(boolean arriveBy) {
        zze = 8;
        zzf = true;
    }

    public final void zzg(boolean departAt) {
        zze = 13;
        zzf = true;
    }

    public final void zzh(boolean walkOnly) {
        zze = 14;
        zzf = true;
    }

    public static zzbcv zzi() {
        return zzj;
    }

    private static volatile zzaza zzk;
    private static final zzbcv zzj = new zzbcv();

    static {
        zzaxg.zzal(zzbcv.class, zzj);
    }

    private int zzb;
    private zzbdj zzh;
    private zzbdd zzi;
    private Object zzf;
    private int zze = 0;
    private String zzg;
    private zzbcv() {
        zzg = "";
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
                                "",
                                "",
                                "",
                                "",
                                "",
                                zzbdh.class,
                                "",
                        };
                String info = "";
                return zzaxg.zzam(zzj, info, objects);
            case 3:
                return new zzbcv();
            case 4:
                return new zzbcu(null);
            case 5:
                return zzj;
            case 6:
                zzaza current = zzk;
                if (current == null) {
                    synchronized (zzbcv.class) {
                        current = zzk;
                        if (current == null) {
                            current = new zzaxb(zzj);
                            zzk = current;
                        }
                    }
                }

                return current;
            default:
                throw null;
        }
    }
}
