package com.google.android.gms.internal.transportation_consumer;

public final class zzbcp extends zzaxg implements zzayt {

    private zzbdr zzg;

    private zzbdr zzh;

    private int zze;

    private int zzf;

    private boolean zzi;

    private static volatile zzaza zzk;
    private static final zzbcp zzj = new zzbcp();

    static {
        zzaxg.zzal(zzbcp.class, zzj);
    }

    private int zzb;
    private zzbcp() {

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
                                "", "", "", "", "", "",
                        };
                String info = "";
                return zzaxg.zzam(zzj, info, objects);
            case 3:
                return new zzbcp();
            case 4:
                return new zzbco(null);
            case 5:
                return zzj;
            case 6:
                zzaza current = zzk;
                if (current == null) {
                    synchronized (zzbcp.class) {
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

    public static zzbcp zzc() {
        return zzj;
    }
}
