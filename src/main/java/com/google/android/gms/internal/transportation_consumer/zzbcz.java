package com.google.android.gms.internal.transportation_consumer;

public final class zzbcz extends zzaxg implements zzayt {


    private int zzb;
    private String zze;

    public static zzbcy zzc() {
        return (zzbcy) zzm.zzag();
    }

    private zzaxu zzg;


    private zzbct zzi;

    private zzaxu zzh;

    private zzbct zzj;

    private int zzf;
    private int zzk;
    private String zzl;

    public final void zze(String id) {
        id.getClass();
        this.zze = id;
    }

    public final void zzf(int count) {
        this.zzf = count;
    }

    public final void zzg(String message) {
        this.zzl = message;
    }

    public static zzbcz zzh() {
        return zzm;
    }

    private static volatile zzaza zzn;
    private static final zzbcz zzm = new zzbcz();

    static {
        zzaxg.zzal(zzbcz.class, zzm);
    }

    private zzbcz() {
        zze = "";
        zzg = zzaxg.zzaq();
        zzh = zzaxg.zzaq();
        zzl = "";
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
                                zzbdl.class,
                                "",
                                zzbct.class,
                                "",
                                "",
                                "",
                                "",
                        };
                String info = "";
                return zzaxg.zzam(zzm, info, objects);
            case 3:
                return new zzbcz();
            case 4:
                return new zzbcy(null);
            case 5:
                return zzm;
            case 6:
                zzaza current = zzn;
                if (current == null) {
                    synchronized (zzbcz.class) {
                        current = zzn;
                        if (current == null) {
                            current = new zzaxb(zzm);
                            zzn = current;
                        }
                    }
                }

                return current;
            default:
                throw null;
        }
    }
}
