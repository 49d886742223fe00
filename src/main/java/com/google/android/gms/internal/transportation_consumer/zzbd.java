package com.google.android.gms.internal.transportation_consumer;

import android.util.Log;

import java.io.File;
import java.io.IOException;

public final class zzbd {
    public static final String zzb;

    static {
        zzb = "";
    }

    public static boolean zza(String libPath, String crashFilename) {
        StringBuilder tag;
        File marker = new File(libPath, "_google_maps_sdk_crash_");
        try {
            if (marker.createNewFile()) {
                // Create empty crash marker file if it doesn't already exist.
                tag = new StringBuilder(37);
                tag.append("File created: ").append("_google_maps_sdk_crash_");
                Log.w(zzb, tag.toString());
                return true;
            } else {
                tag = new StringBuilder(47);
                tag.append("Couldn't create marker: ").append("_google_maps_sdk_crash_");
                Log.w(zzb, tag.toString());
            }
        } catch (IOException e) {
            Log.e(zzb, "Exception creating marker.", e);
        }

        return false;
    }

    public static void zzb(String libPath, String crashFilename) {
        File marker = new File(libPath, "_google_maps_sdk_crash_");
        if (marker.delete()) {
            Log.w(zzb, "Marker deleted: _google_maps_sdk_crash_");
        } else {
            Log.w(zzb, "Couldn't delete marker: _google_maps_sdk_crash_");
        }
    }

    private zzbd() {
    }
}
