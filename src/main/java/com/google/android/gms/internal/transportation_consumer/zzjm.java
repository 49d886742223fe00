/*
 * Runs one start/stop lifecycle for a client type and sends lifecycle events through the zzjp
 * reporter. zza starts it once, guarded by zzm. It reports a start message built by zze, registers
 * zzl on the zzbf tracker, posts the tracker's zza(context) to the main thread, and reports an
 * earlier crash if a marker file is found in the breadcrumb directory. zzb undoes the registration
 * and posts zzc. The static zzb flag gates all reporting and the crash check for every instance.
 * The synchronized start and stop keep the zzm checks and updates atomic.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;

public final class zzjm {
    /**
     * True between a successful zza and the next successful zzb, so repeated start or stop calls
     * return false and do nothing.
     */
    public boolean zzm;
    /**
     * Work posted here runs on the main thread, whatever thread calls zza or zzb.
     */
    public final Handler zzi = new Handler(Looper.getMainLooper());
    public final zzbe zzl = new zzjj(this);
    public final Context zzc;
    public final zzjn zzf;
    public final String zzg;
    public final zzbh zzj;
    public final boolean zzk;
    public final zzjp zzd;
    public final zzbf zze;
    public final File zzh;
    public static final String zza = "zzjm";

    /**
     * Static, so it is shared by every instance; while false, zza skips the start report and the
     * crash-marker check.
     */
    public static boolean zzb = true;

    public static void zzc(boolean enabled) {
        zzb = enabled;
    }

    public zzjm(Context context, zzjn clientType, String sdkVersion, zzbh clientInfoProvider, boolean attachExtras, zzjp reporter) {
        this.zzc = context;
        this.zzf = clientType;
        // The reported SDK version is fixed; the passed-in value is not used.
        this.zzg = "4.0.0";
        this.zzj = clientInfoProvider;
        this.zzk = attachExtras;
        this.zzd = reporter;
        this.zze = new zzbf(clientType.zza());

        // The directory name is the client type's zza() string plus a suffix, for example
        // "abc_crash_breadcrumb" for "abc". The mkdir result is ignored, so an existing directory
        // is fine.
        this.zzh = new File(context.getFilesDir(), clientType.zza() + "_crash_breadcrumb");
        this.zzh.mkdir();
    }

    public final synchronized boolean zza() {
        if (this.zzm) {
            return false;
        }

        this.zzm = true;

        if (zzb) {
            this.zzd.zza(this.zze());
        }

        // The listener is registered at once, while the tracker's zza(context) runs later on the
        // main thread, so the listener is in place before that call.
        this.zze.zzd(this.zzl);

        this.zzi.post(() -> {
            this.zze.zza(this.zzc);
        });

        if (zzb) {
            File crashBreadcrumbDir = this.zzh;
            String absolutePath = crashBreadcrumbDir.getAbsolutePath();
            String unusedField = zzbd.zzb;
            // A marker file left in the breadcrumb directory means an earlier SDK crash.
            if (new File(absolutePath, "_google_maps_sdk_crash_").exists()) {
                Log.i(zza, "An SDK crash was detected!");
                this.zzd.zzc(this.zze());
                // Runs only after the crash has been reported, passing zzbd.zzb the same directory
                // and marker name that were checked.
                zzbd.zzb(crashBreadcrumbDir.getAbsolutePath(), "_google_maps_sdk_crash_");
            }
        }

        return true;
    }

    public final synchronized boolean zzb() {
        if (!this.zzm) {
            return false;
        }

        this.zzm = false;


        // The tracker's zzc is posted to the main thread and runs after the listener below is
        // unregistered synchronously.
        this.zzi.post(() -> {
            this.zze.zzc();
        });

        this.zze.zze(this.zzl);

        return true;
    }

    /**
     * Passes the breadcrumb directory and marker name to zzbd.zza, unaffected by zzm or the static
     * zzb flag.
     */
    public final void zzd() {
        zzbd.zza(this.zzh.getAbsolutePath(), "_google_maps_sdk_crash_");
    }

    /**
     * Builds a fresh message on each call. zzd depends on whether the app is debuggable. zze is
     * chosen by the client type's ordinal: 0 gives 9, 1 gives 10, and any other gives 1. The
     * version is always "4.0.0".
     */
    public final zzamo zze() {
        Context context = this.zzc;
        final zzakc requestBuilder = zzamo.zza();

        boolean debugApk = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        if (debugApk) {
            requestBuilder.zzd(7);
        } else {
            requestBuilder.zzd(2);
        }

        zzjn consumerType = zzjn.CONSUMER;

        switch (this.zzf.ordinal()) {
            case 0:
                requestBuilder.zze(9);
                break;
            case 1:
                requestBuilder.zze(10);
                break;
            default:
                requestBuilder.zze(1);
        }

        requestBuilder.zzb(zzg);

        requestBuilder.zza(true);

        if (zzk) {
            zzbh clientInfoProvider = this.zzj;
            // Client info is attached only when zzk is set and the provider returns a non-null
            // value whose zza() is not empty; otherwise the message leaves it out.
            if (clientInfoProvider.zzb() != null && !clientInfoProvider.zzb().zza().isEmpty()) {
                requestBuilder.zzc(clientInfoProvider.zzb());
            }
        }

        return (zzamo) requestBuilder.zzz();
    }

    public static String zzg() {
        return zza;
    }

    public static boolean zzh() {
        return zzb;
    }

    public final zzjp zzi() {
        return this.zzd;
    }
}
