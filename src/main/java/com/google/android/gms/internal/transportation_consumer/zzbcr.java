package com.google.android.gms.internal.transportation_consumer;

public final class zzbcr extends zzaxg implements zzayt {
    private int zzb;
    private String zze;

    public static zzbcq zzc() {
        return (zzbcq) zzf.zzag();
    }


    public final void zze(String clientId) {
        clientId.getClass();
        this.zze = clientId;
    }

    // The argument is not used; only the presence bit is set.
    public final void zzg(int version) {
        zzb = 1;
    }

    public static zzbcr zzf() {
        return zzf;
    }

    private static volatile zzaza zzg;
    private static final zzbcr zzf = new zzbcr();

    static {
        zzaxg.zzal(zzbcr.class, zzf);
    }

    private zzbcr() {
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
                        };
                String info = "";
                return zzaxg.zzam(zzf, info, objects);
            case 3:
                return new zzbcr();
            case 4:
                return new zzbcq(null);
            case 5:
                return zzf;
            case 6:
                zzaza current = zzg;
                if (current == null) {
                    synchronized (zzbcr.class) {
                        current = zzg;
                        if (current == null) {
                            current = new zzaxb(zzf);
                            zzg = current;
                        }
                    }
                }

                return current;
            default:
                throw null;
        }
    }
}
