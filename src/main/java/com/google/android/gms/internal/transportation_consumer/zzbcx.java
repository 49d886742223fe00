package com.google.android.gms.internal.transportation_consumer;

public final class zzbcx extends zzaxg implements zzayt {

    private static volatile zzaza zzi;
    private static final zzbcx zzh = new zzbcx();

    static {
        zzaxg.zzal(zzbcx.class, zzh);
    }

    private zzawj zzf;
    private int zzb;
    private int zze;
    private int zzg;
    private zzbcx() {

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
                        };
                String info = "";
                return zzaxg.zzam(zzh, info, objects);
            case 3:
                return new zzbcx();
            case 4:
                return new zzbcw(null);
            case 5:
                return zzh;
            case 6:
                zzaza current = zzi;
                if (current == null) {
                    synchronized (zzbcx.class) {
                        current = zzi;
                        if (current == null) {
                            current = new zzaxb(zzh);
                            zzi = current;
                        }
                    }
                }

                return current;
            default:
                throw null;
        }
    }

    public static zzbcx zzc() {
        return zzh;
    }
}
