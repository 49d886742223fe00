/*
 * Provides a data-store handle for version metadata. It resolves a context, a store and a version
 * string from three zzbek providers. It then builds a file URI under the version's path ending in
 * "serverVersionMetadata.pb" and asks the store for a handle built from that URI.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;
import android.net.Uri;

public final class zzjs implements zzbeh {
    public final zzbek zza;
    public final zzbek zzb;
    public final zzbek zzc;

    @Override
    public final Object zzb() {
        Context context = (Context) this.zza.zzb();
        zzru store = (zzru) this.zzb.zzb();
        String version = (String) this.zzc.zzb();

        // A null version yields null before any path or store request is built, so callers must
        // handle a null result.
        if (version == null) {
            return null;
        }

        zzpv pathBuilder = zzpw.zza(context);
        pathBuilder.zzb(version);
        pathBuilder.zzc("serverVersionMetadata.pb");

        Uri uri = pathBuilder.zzd();
        zzrq builder = zzrr.zzh();

        builder.zza(uri);
        builder.zzb(zzajr.zze());
        builder.zze(false);

        return store.zza(builder.zzg());
    }

    /**
     * The argument order matters: zzb reads the context, the store and the version from these
     * three providers in this order.
     */
    public zzjs(zzbek contextProvider, zzbek storeProvider, zzbek versionProvider) {
        this.zza = contextProvider;
        this.zzb = storeProvider;
        this.zzc = versionProvider;
    }
    
    public static zzjs zza(zzbek contextProvider, zzbek storeProvider, zzbek versionProvider) {
        return new zzjs(contextProvider, storeProvider, versionProvider);
    }
}
