package com.google.android.gms.internal.transportation_consumer;

public final class zzbdb extends zzaxg implements zzayt {

    public static zzbda zzc() {
        return (zzbda) zzh.zzag();
    }


    public final void zze(boolean avoidTolls) {
        this.zzb = avoidTolls;
    }

    public final void zzf(boolean avoidHighways) {
        this.zze = avoidHighways;
    }

    public final void zzg(boolean avoidFerries) {
        this.zzf = avoidFerries;
    }

    public final void zzh(int maxWalkMeters) {
        this.zzg = maxWalkMeters;
    }

    public static zzbdb zzi() {
        return zzh;
    }

    private static volatile zzaza zzi;
    private static final zzbdb zzh = new zzbdb();

    static {
        zzaxg.zzal(zzbdb.class, zzh);
    }

    private int zzg;
    private boolean zzb;
    private boolean zze;
    private boolean zzf;
    private zzbdb() {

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
                return new zzbdb();
            case 4:
                return new zzbda(null);
            case 5:
                return zzh;
            case 6:
                zzaza current = zzi;
                if (current == null) {
                    synchronized (zzbdb.class) {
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
}
