/*
 * Forwards four callbacks to a wrapped zzbft. Each call runs at once when zzug.zze() is true.
 * Otherwise it runs through the runnable that zzvk.zzb builds from the zzvk captured at
 * construction.
 */
package com.google.android.gms.internal.transportation_consumer;

import j$.util.Objects;

public final class zzarn extends zzbft {
    public final zzbft zza;
    public final zzvk zzb;

    public zzarn(zzbft delegate) {
        this.zza = delegate;
        // Captured once at construction, so every later forwarded call that is not run directly
        // passes this same value to zzvk.zzb.
        this.zzb = zzvk.zza();
    }

    public final void zzh(Runnable runnable) {
        if (zzug.zze()) {
            runnable.run();
        } else {
            zzvk.zzb(this.zzb, runnable).run();
        }
    }

    @Override
    public final void zza(zzbji status) {
        this.zzh(() -> this.zza.zza(status));
    }

    @Override
    public final void zzb(Object reply) {
        this.zzh(() -> this.zza.zzb(reply));
    }

    @Override
    public final void zzc(zzbkr request, zzbji callback) {
        this.zzh(() -> this.zza.zzc(request, callback));
    }

    @Override
    public final void zzd() {
        zzbft inner = this.zza;
        // The delegate is null-checked before dispatch, so a null delegate fails here rather than
        // inside the deferred runnable.
        Objects.requireNonNull(inner);
        this.zzh(() -> inner.zzd());
    }
}
