package com.google.android.gms.internal.transportation_consumer;

public final class zzajv extends zzaxg implements zzayt {
    private static volatile zzaza zzh;
    private static final zzajv zzg;
    private int zzb;
    private zzaxu zzf;
    private String zze = "";

    @Override
    public final Object zzd(int i, Object input, Object extra) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", zzajt.class};
                return zzam(zzg, "", objects);
            case 3:
                return new zzajv();
            case 4:
                return new zzaju(null);
            case 5:
                return zzg;
            case 6:
                // Lazily creates the shared instance with double-checked locking.
                zzaza parser = zzh;
                if (parser == null) {
                    synchronized (zzajv.class) {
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
        zzajv defaultInstance = new zzajv();
        zzg = defaultInstance;
        zzal(zzajv.class, defaultInstance);
    }

    public static zzajv zza() {
        return zzg;
    }

    private zzajv() {
        zzf = zzaq();
    }
}
