/*
 * Holds a two-level map of string values, keyed first by a URI's string form and then by a key.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.net.Uri;

import androidx.collection.SimpleArrayMap;

public final class zzjt {
    public final SimpleArrayMap zza;

    /**
     * Returns null when the URI is null, when its string has no entry, or when that entry has no
     * value for the key; packageName and subpackage do not affect the result.
     */
    public final String zza(Uri uri, String packageName, String subpackage, String key) {
        SimpleArrayMap valueMap;
        if (uri != null) {
            valueMap = (SimpleArrayMap) this.zza.get(uri.toString());
        } else {
            valueMap = null;
        }

        if (valueMap == null) {
            return null;
        }

        String value = (String) valueMap.get(key);

        return value;
    }

    public zzjt(SimpleArrayMap valuesByUri) {
        this.zza = valuesByUri;
    }
}
