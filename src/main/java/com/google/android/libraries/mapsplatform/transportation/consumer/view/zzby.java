package com.google.android.libraries.mapsplatform.transportation.consumer.view;

/**
 * Holds up to two values of one kind and passes its key to {@link #zza(Object)} whenever either
 * of them is set.
 */
abstract class zzby {

  /**
   * Computed once while the base constructor runs, before any subclass field initializer, so zzb()
   * must not rely on subclass fields.
   */
  private final Object zzc = zzb();

  private Object zza;
  private Object zzb;

  public zzby() {}

  public abstract Object zzb();

  public abstract void zza(Object key);

  /**
   * A null argument is ignored, so a stored value can be replaced but never cleared.
   */
  public final void zzc(Object target) {

    if (target != null) {
      zzb = target;
      zzg();
    }
  }

  public final void zzd(Object target) {

    if (target != null) {
      zza = target;
      zzg();
    }
  }

  /**
   * Visits the first value, then the second, and skips either if unset.
   */
  public final void zze(zzbw event) {

    if (zzh()) {

      event.zza(zza);
    }

    if (zzi()) {

      event.zza(zzb);
    }
  }

  public final boolean zzf(zzbx predicate) {

    boolean primaryMatch = zzh() && predicate.zza(zza);
    // The second value is only tested when the first one did not match.
    boolean fallbackMatch = !primaryMatch && zzi() && predicate.zza(zzb);

    return primaryMatch || fallbackMatch;
  }

  public final void zzg() {

    if (zza != null || zzb != null) {

      zza(zzc);
    }
  }

  private boolean zzh() {

    return zza != null;
  }

  private boolean zzi() {

    return zzb != null;
  }
}
