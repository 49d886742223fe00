/*
 * Implements the public map style API over integer type codes. Each overridden method first maps
 * the code to a marker or polyline type through the zza tables of zzgu or zzgr; an unknown code is
 * logged and yields null or no change. Reads return the custom options from styleStore when
 * present and otherwise fall back to the defaults. Writes validate the options, tell the optional
 * listener the new and the currently stored value, then store the new one. Each overridden method
 * reports any Error or RuntimeException to zzhq.zzb before rethrowing it.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.util.Log;

import com.google.android.gms.internal.transportation_consumer.zzgq;
import com.google.android.gms.internal.transportation_consumer.zzgr;
import com.google.android.gms.internal.transportation_consumer.zzgt;
import com.google.android.gms.internal.transportation_consumer.zzgu;
import com.google.android.gms.internal.transportation_consumer.zzhe;
import com.google.android.gms.internal.transportation_consumer.zzhq;
import com.google.android.gms.internal.transportation_consumer.zzhv;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

final class DefaultConsumerMapStyle implements ConsumerMapStyle {
    /**
     * Optional; when it is null, reads and writes go ahead without any notification.
     */
    private zzhv styleListener;
    /**
     * Holds the customized options per type; reads query it first and set calls write to it.
     */
    private final zzhe styleStore;
    /**
     * Fallback used when styleStore has nothing for a type, and also as the value stored when a
     * caller resets a type by passing null.
     */
    private final DefaultMapStyles defaults;

    public DefaultConsumerMapStyle(zzhe styleStore, DefaultMapStyles defaults) {
        this.styleStore = styleStore;
        this.defaults = defaults;
    }

    public final void setStyleListener(zzhv listener) {
        this.styleListener = listener;
    }

    @Override // com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapStyle
    public final MarkerOptions getMarkerStyleOptions(int i) {
        try {
            // A code with no entry comes back null here and is only logged, not thrown.
            zzgt markerType = (zzgt) zzgu.zza.get(i);
            if (markerType == null) {
                Log.e("ConsumerMapStyle", "Invalid MarkerType: " + i);
                return null;
            }
            zzhv listener = this.styleListener;
            if (listener != null) {
                // zzL runs on each valid read, before the lookup, whether or not custom options
                // exist.
                listener.zzL();
            }
            MarkerOptions storedOptions = this.styleStore.zzg(markerType);
            if (storedOptions != null) {
                // Stored options pass through zzgu.zzg, the same step
                // DefaultMapStyles.getMarkerOptions applies to its defaults, so both branches
                // return values of the same form.
                return zzgu.zzg(storedOptions);
            }
            MarkerOptions markerOptions = this.defaults.getMarkerOptions(markerType);
            return markerOptions;
        } catch (Error | RuntimeException e) {
            // Unexpected failures are reported before being rethrown.
            zzhq.zzb(e);
            // Rethrown unchanged after the report, so the caller still sees the original
            // exception.
            throw e;
        }
    }

    @Override // com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapStyle
    public final PolylineOptions getPolylineStyleOptions(int i) {
        try {
            // Polyline codes are resolved through zzgr's table, mirroring the marker path above.
            zzgq polylineType = (zzgq) zzgr.zza.get(i);
            if (polylineType == null) {
                Log.e("ConsumerMapStyle", "Invalid PolylineType: " + i);
                return null;
            }
            zzhv listener = this.styleListener;
            if (listener != null) {
                listener.zzN();
            }
            PolylineOptions storedOptions = this.styleStore.zzh(polylineType);
            if (storedOptions != null) {
                return zzgr.zzi(storedOptions);
            }
            PolylineOptions polylineOptions = this.defaults.getPolylineOptions(polylineType);
            return polylineOptions;
        } catch (Error | RuntimeException e) {
            zzhq.zzb(e);
            throw e;
        }
    }

    @Override // com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapStyle
    public final void setMarkerStyleOptions(int i, MarkerOptions markerOptions) {
        try {
            zzgt markerType = (zzgt) zzgu.zza.get(i);
            if (markerType == null) {
                Log.e("ConsumerMapStyle", "Invalid MarkerType: " + i);
                return;
            }
            // A null argument means reset: the default options for the type are stored in its
            // place.
            if (markerOptions != null) {
                // Only appearance may be set: a non-null position, a rotation other than 0.0f, or
                // a draggable vehicle marker throws IllegalArgumentException, which the catch
                // below reports and rethrows.
                if (markerOptions.getPosition() != null) {
                    String strValueOf = String.valueOf(markerOptions.getPosition());
                    // The capacity is the 38-character message prefix plus the length of the
                    // position text.
                    StringBuilder sb = new StringBuilder(strValueOf.length() + 38);
                    sb.append("Marker position cannot be customized: ");
                    sb.append(strValueOf);
                    throw new IllegalArgumentException(sb.toString());
                }
                if (markerOptions.getRotation() != 0.0f) {
                    float rotation = markerOptions.getRotation();
                    StringBuilder sb2 = new StringBuilder(String.valueOf(rotation).length() + 38);
                    sb2.append("Marker rotation cannot be customized: ");
                    sb2.append(rotation);
                    throw new IllegalArgumentException(sb2.toString());
                }
                // Only TRIP_VEHICLE rejects draggable options; the other marker types accept them.
                if (markerType.equals(zzgt.TRIP_VEHICLE) && markerOptions.isDraggable()) {
                    throw new IllegalArgumentException("Vehicle marker cannot be draggable.");
                }
                markerOptions = zzgu.zzg(markerOptions);
            } else {
                markerOptions = this.defaults.getMarkerOptions(markerType);
            }
            zzhv listener = this.styleListener;
            if (listener != null) {
                // The listener receives the new options and whatever is currently stored for the
                // type, which is null if it was never customized.
                listener.zzM(markerOptions, this.styleStore.zzg(markerType));
            }
            // After a reset, the defaults themselves are stored as the custom entry.
            this.styleStore.zzl(markerType, markerOptions);
        } catch (Error | RuntimeException e) {
            zzhq.zzb(e);
            throw e;
        }
    }

    @Override // com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapStyle
    public final void setPolylineStyleOptions(int i, PolylineOptions polylineOptions) {
        try {
            zzgq polylineType = (zzgq) zzgr.zza.get(i);
            if (polylineType == null) {
                Log.e("ConsumerMapStyle", "Invalid PolylineType: " + i);
                return;
            }
            if (polylineOptions == null) {
                polylineOptions = this.defaults.getPolylineOptions(polylineType);
            } else {
                // Options that carry any points throw IllegalArgumentException; passing null
                // instead resets to the defaults.
                if (!polylineOptions.getPoints().isEmpty()) {
                    throw new IllegalArgumentException("Polyline points cannot be customized.");
                }
                polylineOptions = zzgr.zzi(polylineOptions);
            }
            zzhv listener = this.styleListener;
            if (listener != null) {
                listener.zzO(polylineOptions, this.styleStore.zzh(polylineType));
            }
            this.styleStore.zzm(polylineType, polylineOptions);
        } catch (Error | RuntimeException e) {
            zzhq.zzb(e);
            throw e;
        }
    }

    @Override // com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapStyle
    public final void setPolylineTrafficStyle(int i, TrafficStyle trafficStyle) {
        try {
            zzgq polylineType = (zzgq) zzgr.zza.get(i);
            // Unlike the other setters, this one does no validation and sends no listener
            // notification: trafficStyle, null included, goes straight to the store.
            if (polylineType == null) {
                Log.e("ConsumerMapStyle", "Invalid PolylineType: " + i);
            } else {
                this.styleStore.zzn(polylineType, trafficStyle);
            }
        } catch (Error | RuntimeException e) {
            zzhq.zzb(e);
            throw e;
        }
    }

    @Override // com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapStyle
    public final TrafficStyle getPolylineTrafficStyle(int i) {
        try {
            zzgq polylineType = (zzgq) zzgr.zza.get(i);
            if (polylineType == null) {
                Log.e("ConsumerMapStyle", "Invalid PolylineType: " + i);
                return null;
            }
            // The stored style, possibly null, is merged with the built-in per-type traffic
            // defaults, and the caller receives zzc of the merged result.
            return this.defaults.getTrafficStyle(polylineType, this.styleStore.zzi(polylineType)).zzc();
        } catch (Error | RuntimeException e) {
            zzhq.zzb(e);
            throw e;
        }
    }
}
