package com.google.android.gms.internal.transportation_consumer;

public final class zzbar extends zzaxg implements zzayt {
    private static volatile zzaza zzk;
    private static final zzbar zzj = new zzbar();
    private int zzb;
    private long zze;
    private zzate zzh;
    private zzavu zzf = zzavu.zzb;
    private String zzg = "";
    private String zzi = "";

    static {
        zzaxg.zzal(zzbar.class, zzj);
    }

    private zzbar() {
    }

    public static zzbaq zzc() {
        return (zzbaq) zzj.zzag();
    }

    @Override
    public final Object zzd(int method, Object firstArg, Object secondArg) {
        int methodIndex = method - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex == 2) {
            return zzaxg.zzam(zzj, "", new Object[]{"", "", "", "", "", ""});
        }
        if (methodIndex == 3) {
            return new zzbar();
        }
        if (methodIndex == 4) {
            return new zzbaq(null);
        }
        if (methodIndex == 5) {
            return zzj;
        }
        if (methodIndex != 6) {
            throw null;
        }
        zzaza messageParser = zzk;
        if (messageParser == null) {
            synchronized (zzbar.class) {
                messageParser = zzk;
                if (messageParser == null) {
                    messageParser = new zzaxb(zzj);
                    zzk = messageParser;
                }
            }
        }
        return messageParser;
    }

    public final void zze(String value) {
        value.getClass();
        this.zzb |= 4;
        this.zzg = value;
    }

    public static zzbar zzf() {
        return zzj;
    }
}
