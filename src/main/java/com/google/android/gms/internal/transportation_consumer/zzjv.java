/*
 * Builds configuration identifiers. zza returns one cached content URI built from a fixed package
 * name, and zzb joins a base package with the app's package name.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;
import android.net.Uri;

import androidx.collection.ArrayMap;

public abstract class zzjv {
    public static final ArrayMap zzb = new ArrayMap();

    /**
     * The flagName argument does not affect the result. The URI is built from the fixed name on
     * the first call and then reused from zzb, and synchronization keeps concurrent first calls
     * from racing on the map.
     */
    public static synchronized Uri zza(String flagName) {
        Uri uri = (Uri) zzb.get("transportation_consumer_sdk_android");

        if (uri == null) {
            String uriAsString = "content://com.google.android.gms.phenotype/".concat(String.valueOf(Uri.encode("transportation_consumer_sdk_android")));
            Uri phenotypeUri = Uri.parse(uriAsString);

            zzb.put("transportation_consumer_sdk_android", phenotypeUri);

            return phenotypeUri;
        }

        return uri;
    }

    public static String zzb(Context context, String basePackage, boolean use_lowercase_isolated_storage_base) {
        String qualifier;

        // A base that already holds "#" is rejected, since "#" separates the two parts of the
        // result.
        if (basePackage.contains("#")) {
            throw new IllegalArgumentException("The passed in package cannot already have a subpackage: ".concat(basePackage));
        }

        String androidPackage = context.getPackageName();
        // The capacity covers both parts and the separator. For base "abc" and app
        // "com.example.app" the result is "abc#com.example.app"; the boolean argument does not
        // change it.
        StringBuilder builder = new StringBuilder(String.valueOf(basePackage).length() + 1 + String.valueOf(androidPackage).length());
        builder.append(basePackage);
        builder.append("#");
        builder.append(androidPackage);
        qualifier = builder.toString();

        return qualifier;
    }
}
