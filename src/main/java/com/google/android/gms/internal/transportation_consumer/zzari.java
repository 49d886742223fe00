/*
 * Describes a zzarg action, plus a next zzapb that the zzb factory sets for CONTINUE_AFTER. The
 * signal, mark and deferred constructor arguments are ignored. zza() returns one shared PROCEED
 * instance.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzari {
    public static final zzari zza = new zzari(zzarg.PROCEED, null, null, null, null);
    public final zzarg zzb;
    public final zzapb zzc;

    static {
        new zzari(zzarg.DELAY_START, null, null, null, null);
    }

    public zzari(zzarg action, zzarh signal, zzard mark, zzapb next, zzbfp deferred) {
        if (action == null) {
            throw new NullPointerException();
        }
        this.zzb = action;
        this.zzc = next;
    }

    public static zzari zzb(zzapb next) {
        // getClass() throws NullPointerException on a null next before any instance is built.
        next.getClass();
        return new zzari(zzarg.CONTINUE_AFTER, null, null, next, null);
    }

    public final zzapb zzd() {
        // Passes whether the action is CONTINUE_AFTER to zzwv.zzi before returning next, which
        // stays null for other actions.
        zzwv.zzi(this.zzb == zzarg.CONTINUE_AFTER);
        return this.zzc;
    }

    public static zzari zza() {
        return zza;
    }

    public final zzarg zzc() {
        return this.zzb;
    }
}
