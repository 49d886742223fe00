package com.google.android.gms.internal.transportation_consumer;

public final class zzajx extends zzaxg implements zzayt {
    private static volatile zzaza zzh;
    private static final zzajx zzg;
    private int zzb;
    private zzaxu zzf;
    private zzajv zze;

    @Override
    public final Object zzd(int i, Object input, Object extra) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", zzajv.class};
                return zzam(zzg, "", objects);
            case 3:
                return new zzajx();
            case 4:
                return new zzajw(null);
            case 5:
                return zzg;
            case 6:
                // Lazily creates the shared instance with double-checked locking.
                zzaza parser = zzh;
                if (parser == null) {
                    synchronized (zzajx.class) {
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
        zzajx defaultInstance = new zzajx();
        zzg = defaultInstance;
        zzal(zzajx.class, defaultInstance);
    }

    public static zzajx zza() {
        return zzg;
    }

    private zzajx() {
        zzf = zzaq();
    }
}
