package com.google.android.gms.internal.transportation_consumer;

public final class zzalp extends zzaxg implements zzayt {
    private static volatile zzaza zzn;
    private static final zzalp zzm;
    private int zzb;
    private int zze;
    private int zzf;
    private boolean zzg;
    private boolean zzh;
    private long zzj;
    private int zzk;
    private int zzl;
    private zzaxu zzi;

    static {
        zzalp defaultInstance = new zzalp();
        zzm = defaultInstance;
        zzaxg.zzal(zzalp.class, defaultInstance);
    }

    private zzalp() {
        zzi = zzaq();
    }

    public static zzalp zza() {
        return zzm;
    }

    @Override
    public final Object zzd(int i, Object input, Object extra) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                zzaxo verifier = zzauy.zza();
                Object[] objects = new Object[11];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                objects[5] = "";
                objects[6] = zzalo.class;
                objects[7] = "";
                objects[8] = "";
                objects[9] = verifier;
                objects[10] = "";
                return zzam(zzm, "", objects);
            case 3:
                return new zzalp();
            case 4:
                return new zzalm(null);
            case 5:
                return zzm;
            case 6:
                // Lazily creates the shared instance with double-checked locking.
                zzaza parser = zzn;
                if (parser == null) {
                    synchronized (zzalp.class) {
                        parser = zzn;
                        if (parser == null) {
                            parser = new zzaxb(zzm);
                            zzn = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
