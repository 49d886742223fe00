package com.google.android.gms.internal.transportation_consumer;

public final class zzbat extends zzaxg implements zzayt {
    private static volatile zzaza zzh;
    private static final zzbat zzg = new zzbat();
    private Object zze;
    private int zzf;
    private int zzb = 0;

    static {
        zzaxg.zzal(zzbat.class, zzg);
    }

    private zzbat() {
    }

    public static zzbas zzc() {
        return (zzbas) zzg.zzag();
    }

    @Override
    public final Object zzd(int method, Object firstArg, Object secondArg) {
        int methodIndex = method - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex == 2) {
            return zzaxg.zzam(zzg, "", new Object[]{"", "", ""});
        }
        if (methodIndex == 3) {
            return new zzbat();
        }
        if (methodIndex == 4) {
            return new zzbas(null);
        }
        if (methodIndex == 5) {
            return zzg;
        }
        if (methodIndex != 6) {
            throw null;
        }
        zzaza messageParser = zzh;
        if (messageParser == null) {
            synchronized (zzbat.class) {
                messageParser = zzh;
                if (messageParser == null) {
                    messageParser = new zzaxb(zzg);
                    zzh = messageParser;
                }
            }
        }
        return messageParser;
    }

    // Selects oneof case 2 and stores true in it.
    public final void zze(boolean value) {
        this.zzb = 2;
        this.zze = Boolean.TRUE;
    }

    // Selects oneof case 3 and stores true in it.
    public final void zzf(boolean value) {
        this.zzb = 3;
        this.zze = Boolean.TRUE;
    }

    public static zzbat zzg() {
        return zzg;
    }

    public final void zzh(int value) {
        this.zzf = value - 2;
    }
}
