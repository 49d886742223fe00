package com.google.android.gms.internal.transportation_consumer;

public final class zzala extends zzaxg implements zzayt {
    private static volatile zzaza zzn;
    private static final zzala zzm;
    private int zzb;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzi;
    private boolean zzj;
    private String zzh = "";
    private String zzk = "";
    private String zzl = "";

    static {
        zzala defaultInstance = new zzala();
        zzm = defaultInstance;
        zzaxg.zzal(zzala.class, defaultInstance);
    }

    private zzala() {
    }

    public static zzala zza() {
        return zzm;
    }

    @Override
    public final Object zzd(int i, Object input, Object extra) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[11];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                zzaxo verifier = zzakz.zza;
                objects[3] = verifier;
                objects[4] = "";
                objects[5] = verifier;
                objects[6] = "";
                objects[7] = "";
                objects[8] = "";
                objects[9] = "";
                objects[10] = "";
                return zzam(zzm, "", objects);
            case 3:
                return new zzala();
            case 4:
                return new zzaky(null);
            case 5:
                return zzm;
            case 6:
                // Lazily creates the shared instance with double-checked locking.
                zzaza parser = zzn;
                if (parser == null) {
                    synchronized (zzala.class) {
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
