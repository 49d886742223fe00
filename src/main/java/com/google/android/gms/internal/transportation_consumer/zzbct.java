package com.google.android.gms.internal.transportation_consumer;

public final class zzbct extends zzaxg implements zzayt {

    private static volatile zzaza zzh;
    private static final zzbct zzg = new zzbct();

    static {
        zzaxg.zzal(zzbct.class, zzg);
    }

    private zzbdr zzf;
    private int zzb;
    private String zze;
    private zzbct() {
        zze = "";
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
                        };
                String info = "";
                return zzaxg.zzam(zzg, info, objects);
            case 3:
                return new zzbct();
            case 4:
                return new zzbcs(null);
            case 5:
                return zzg;
            case 6:
                zzaza current = zzh;
                if (current == null) {
                    synchronized (zzbct.class) {
                        current = zzh;
                        if (current == null) {
                            current = new zzaxb(zzg);
                            zzh = current;
                        }
                    }
                }

                return current;
            default:
                throw null;
        }
    }

    public static zzbct zzc() {
        return zzg;
    }
}
