package com.google.android.gms.internal.transportation_consumer;

public final class zzajz extends zzaxg implements zzayt {
    private static volatile zzaza zzh;
    private static final zzajz zzg;
    private zzaxu zzf;
    private zzaxq zzb;
    private zzaxq zze;

    @Override
    public final Object zzd(int i, Object input, Object extra) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return zzam(zzg, "", objects);
            case 3:
                return new zzajz();
            case 4:
                return new zzajy(null);
            case 5:
                return zzg;
            case 6:
                // Lazily creates the shared instance with double-checked locking.
                zzaza parser = zzh;
                if (parser == null) {
                    synchronized (zzajz.class) {
                        parser = zzh;
                        if (parser == null) {
                            parser = new zzaxb(zzg);
                            zzh = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        zzajz defaultInstance = new zzajz();
        zzg = defaultInstance;
        zzal(zzajz.class, defaultInstance);
    }

    public static zzajz zza() {
        return zzg;
    }

    private zzajz() {
        zzb = zzap();
        zze = zzap();
        zzf = zzaq();
    }
}
