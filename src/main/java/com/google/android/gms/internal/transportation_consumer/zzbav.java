package com.google.android.gms.internal.transportation_consumer;

public final class zzbav extends zzaxg implements zzayt {
    private static volatile zzaza zzv;
    private static final zzbav zzu = new zzbav();
    private int zzb;
    private boolean zze;
    private boolean zzf;
    private boolean zzg;
    private boolean zzh;
    private boolean zzi;
    private boolean zzj;
    private boolean zzk;
    private boolean zzl;
    private boolean zzm;
    private boolean zzn;
    private boolean zzo;
    private boolean zzp;
    private zzbbb zzq;
    private zzbcz zzr;
    private boolean zzs;
    private boolean zzt;

    static {
        zzaxg.zzal(zzbav.class, zzu);
    }

    private zzbav() {
    }

    public static zzbau zzc() {
        return (zzbau) zzu.zzag();
    }

    @Override
    public final Object zzd(int method, Object firstArg, Object secondArg) {
        int methodIndex = method - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex == 2) {
            return zzaxg.zzam(zzu, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
        }
        if (methodIndex == 3) {
            return new zzbav();
        }
        if (methodIndex == 4) {
            return new zzbau(null);
        }
        if (methodIndex == 5) {
            return zzu;
        }
        if (methodIndex != 6) {
            throw null;
        }
        zzaza messageParser = zzv;
        if (messageParser == null) {
            synchronized (zzbav.class) {
                messageParser = zzv;
                if (messageParser == null) {
                    messageParser = new zzaxb(zzu);
                    zzv = messageParser;
                }
            }
        }
        return messageParser;
    }

    public static zzbav zzq() {
        return zzu;
    }

    public final void zze(boolean value) {
        this.zze = true;
    }

    public final void zzf(boolean value) {
        this.zzf = true;
    }

    public final void zzg(boolean value) {
        this.zzg = true;
    }

    public final void zzh(boolean value) {
        this.zzh = true;
    }

    public final void zzi(boolean value) {
        this.zzi = true;
    }

    public final void zzj(boolean value) {
        this.zzj = true;
    }

    public final void zzk(boolean value) {
        this.zzk = true;
    }

    public final void zzl(boolean value) {
        this.zzl = true;
    }

    public final void zzm(boolean value) {
        this.zzm = true;
    }

    public final void zzn(boolean value) {
        this.zzn = true;
    }

    public final void zzo(boolean value) {
        this.zzo = true;
    }

    public final void zzp(boolean value) {
        this.zzp = true;
    }
}
