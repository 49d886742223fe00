/*
 * Builds a zzjz from a context and five zzxg suppliers. Set the context with zza(Context) before
 * calling zzb, because zzb fails at once if it is null. zzb fills each supplier still null with a
 * default, then passes them all to zzjz.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;

public final class zzjy {
    public Context zza;
    public zzxg zzb;
    public zzxg zzc;
    public zzxg zzd;
    public zzxg zze;
    public zzxg zzf;

    public final zzjz zzb() {
        this.zza.getClass();
        if (this.zzb == null) {
            // zzb is filled first because the default zzd lambda reads this field when it is
            // invoked, not when it is created.
            this.zzb = zzjz.zzn();
        }
        if (this.zzc == null) {
            Context context = this.zza;
            Object unusedField = zzjz.zzb;
            this.zzc = zzxl.zza(new zzkc(context));
        }
        if (this.zzd == null) {
            this.zzd = () -> zzwt.zzg(new zzog(this.zzb, 10));
        }
        if (this.zze == null) {
            Context context = this.zza;
            Object unusedField = zzjz.zzb;
            final zzqx storageInterceptor = zzpt.zza(context).zza();
            final zzpz defaultInterceptor = new zzpz();

            // The storage interceptor from zzpt comes first in the list and the default zzpz
            // second, and zzkb receives them in that order.
            final ArrayList<zzqx> interceptorList = new ArrayList<>();
            Collections.addAll(interceptorList, storageInterceptor, defaultInterceptor);

            this.zze = zzxl.zza(new zzkb(interceptorList));
        }

        if (this.zzf == null) {
            // Looks up the application info of the package "com.google.android.gms". It returns
            // zzwt.zzf() instead of throwing when that package is not installed.
            this.zzf = () -> {
                Context context = this.zza;
                Object unusedField = zzjz.zzb;
                try {
                    return zzwt.zzg(context.getPackageManager().getApplicationInfo("com.google.android.gms", 0));
                } catch (PackageManager.NameNotFoundException e) {
                    return zzwt.zzf();
                }
            };
        }

        return new zzjz(this.zza, this.zzb, this.zzc, this.zzd, this.zze, this.zzf, null);
    }

    private zzjy() {
        throw null;
    }

    /**
     * The byte array argument is ignored; this is the constructor that creates a usable builder.
     */
    public zzjy(byte[] bs) {}

    public final zzjy zza(Context context) {
        this.zza = context;
        return this;
    }
}
