package com.google.android.gms.internal.transportation_consumer;

public final class zzbdd extends zzaxg implements zzayt {
    private static volatile zzaza zzn;
    private static final zzbdd zzm = new zzbdd();

    static {
        zzaxg.zzal(zzbdd.class, zzm);
    }

    private int zzb;
    private zzbdb zzl;

    private zzawr zzj;
    private zzawj zzg;
    private zzaxq zzk;
    private zzbbb zzh;

    private zzazr zzi;
    private zzbdf zze;
    private zzbcz zzf;

    private zzbdd() {
        zzk = zzaxg.zzap();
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
                                "",
                                "",
                                "",
                                "",
                                "",
                        };
                String info = "";
                return zzaxg.zzam(zzm, info, objects);
            case 3:
                return new zzbdd();
            case 4:
                return new zzbdc(null);
            case 5:
                return zzm;
            case 6:
                zzaza current = zzn;
                if (current == null) {
                    synchronized (zzbdd.class) {
                        current = zzn;
                        if (current == null) {
                            current = new zzaxb(zzm);
                            zzn = current;
                        }
                    }
                }

                return current;
            default:
                throw null;
        }
    }

    public static zzbdc zzc() {
        return (zzbdc) zzm.zzag();
    }

    public final void zze(zzbdf routeOptions) {
        routeOptions.getClass();
        this.zze = routeOptions;
        this.zzb |= 1;
    }

    public final void zzf(zzbcz clientInfo) {
        clientInfo.getClass();
        this.zzf = clientInfo;
        this.zzb |= 2;
    }

    public final void zzg(zzawj location) {
        location.getClass();
        this.zzg = location;
        this.zzb |= 4;
    }

    public final void zzh(zzbbb preferences) {
        preferences.getClass();
        this.zzh = preferences;
        this.zzb |= 8;
    }

    public final void zzi(Iterable values) {
        zzaxq waypointsList;
        if (!this.zzk.zza()) {
            waypointsList = this.zzk;
            int size = waypointsList.size();
            this.zzk =
                    waypointsList.zzg(size + size);
        }

        zzavc.zzZ(values, this.zzk);
    }

    public final void zzj(zzbdb preferences) {
        preferences.getClass();
        this.zzl = preferences;
        this.zzb |= 64;
    }

    public static zzbdd zzk() {
        return zzm;
    }
}
