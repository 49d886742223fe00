/*
 * Holds the built-in look for trip markers and route polylines and serves fallback requests from
 * DefaultConsumerMapStyle. createDefaults builds the marker table from drawable resources, and the
 * polyline table from a dimension resource and fixed colors. The constructor checks that both
 * tables cover every marker and polyline type. Lookups pass each stored entry through zzgu.zzg or
 * zzgr.zzi before returning it. getTrafficStyle merges a caller's TrafficStyle with
 * DEFAULT_TRAFFIC_STYLES, which has entries for the active and remaining route.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.transportation_consumer.zzfq;
import com.google.android.gms.internal.transportation_consumer.zzgq;
import com.google.android.gms.internal.transportation_consumer.zzgr;
import com.google.android.gms.internal.transportation_consumer.zzgt;
import com.google.android.gms.internal.transportation_consumer.zzgu;
import com.google.android.gms.internal.transportation_consumer.zzwv;
import com.google.android.gms.internal.transportation_consumer.zzyl;
import com.google.android.gms.internal.transportation_consumer.zzym;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.libraries.mapsplatform.transportation.consumer.R;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

import java.util.Arrays;
import java.util.Iterator;

final class DefaultMapStyles {
    /**
     * Keyed by marker type; the constructor checks that every type has an entry, so lookups below
     * expect one.
     */
    private final zzym markerOptions;
    private final zzym polylineOptions;
    private static final String TAG = "zzch";
    private static final Cap ROUND_CAP = new RoundCap();
    private static final int NORMAL_TRAFFIC_COLOR = Color.parseColor("#2C99FF");
    /**
     * Fast traffic reuses the normal traffic color, so only slow and jam segments get their own
     * colors.
     */
    private static final int FAST_TRAFFIC_COLOR = NORMAL_TRAFFIC_COLOR;
    private static final int SLOW_TRAFFIC_COLOR = Color.parseColor("#FFA719");
    private static final int JAM_TRAFFIC_COLOR = Color.parseColor("#ED0016");
    private static final int ROUTE_COLOR = Color.parseColor("#4597FF");
    private static final int REMAINING_ROUTE_COLOR = Color.parseColor("#AFCDFF");
    /**
     * Both route types start with traffic hidden, since false is the flag getTrafficStyle reads
     * through zza. In the color map, keys 0 and 1 get FAST_TRAFFIC_COLOR, 2 gets
     * SLOW_TRAFFIC_COLOR and 3 gets JAM_TRAFFIC_COLOR.
     */
    static final zzym DEFAULT_TRAFFIC_STYLES = new zzyl().zze(zzgq.ACTIVE_ROUTE, new zzfq(false, zzym.zzg(0, FAST_TRAFFIC_COLOR, 1, FAST_TRAFFIC_COLOR, 2, SLOW_TRAFFIC_COLOR, 3, JAM_TRAFFIC_COLOR))).zze(zzgq.REMAINING_ROUTE, new zzfq(false, zzym.zzg(0, FAST_TRAFFIC_COLOR, 1, FAST_TRAFFIC_COLOR, 2, SLOW_TRAFFIC_COLOR, 3, JAM_TRAFFIC_COLOR))).zzc();

    public DefaultMapStyles(zzym markerOptions, zzym polylineOptions) {
        // Every marker type and every polyline type needs a default style.
        zzwv.zza(markerOptions.keySet().containsAll(Arrays.asList((zzgt[]) zzgt.values().clone())));
        zzwv.zza(polylineOptions.keySet().containsAll(Arrays.asList((zzgq[]) zzgq.values().clone())));
        this.markerOptions = markerOptions;
        this.polylineOptions = polylineOptions;
    }

    public static DefaultMapStyles createDefaults(Context context) {
        // Every marker is anchored at its center (0.5, 0.5). The vehicle marker is flat and sits
        // at zIndex 1.0, above the 0.5 used by the trip points. A null icon from createMarkerIcon
        // is passed through as is.
        zzym markerStyles = new zzyl().zze(zzgt.TRIP_PICKUP_POINT, new MarkerOptions().icon(createMarkerIcon(context, "pickup", R.drawable.ic_pickuppointselected)).zIndex(0.5f).anchor(0.5f, 0.5f)).zze(zzgt.TRIP_DROPOFF_POINT, new MarkerOptions().icon(createMarkerIcon(context, "dropoff", R.drawable.ic_dropoff)).zIndex(0.5f).anchor(0.5f, 0.5f)).zze(zzgt.TRIP_INTERMEDIATE_DESTINATION, new MarkerOptions().icon(createMarkerIcon(context, "intermediate_destination", R.drawable.ic_intermediate_destination)).zIndex(0.5f).anchor(0.5f, 0.5f)).zze(zzgt.TRIP_VEHICLE, new MarkerOptions().flat(true).icon(createMarkerIcon(context, "vehicle", R.drawable.vehicle)).zIndex(1.0f).anchor(0.5f, 0.5f)).zzc();
        Resources resources = context.getResources();
        // The active route uses ROUTE_COLOR at zIndex 1.0, while the remaining route uses
        // REMAINING_ROUTE_COLOR and starts with visible false. Both take their width in pixels
        // from polyline_width and have round caps at each end.
        return new DefaultMapStyles(markerStyles, new zzyl().zze(zzgq.ACTIVE_ROUTE, new PolylineOptions().width(resources.getDimensionPixelSize(R.dimen.polyline_width)).color(ROUTE_COLOR).startCap(ROUND_CAP).endCap(ROUND_CAP).zIndex(1.0f)).zze(zzgq.REMAINING_ROUTE, new PolylineOptions().width(resources.getDimensionPixelSize(R.dimen.polyline_width)).startCap(ROUND_CAP).endCap(ROUND_CAP).color(REMAINING_ROUTE_COLOR).visible(false)).zzc());
    }

    public static BitmapDescriptor createMarkerIcon(Context context, String iconName, int drawableRes) {
        Drawable drawable;
        try {
            // A missing resource is logged and handled like a null drawable, so the method returns
            // null instead of throwing.
            drawable = ContextCompat.getDrawable(context, drawableRes);
        } catch (Resources.NotFoundException e) {
            Log.w(TAG, "Failed to load default icon for ".concat(iconName), e);
            drawable = null;
        }
        if (drawable == null) {
            return null;
        }
        // The drawable is rasterized at its intrinsic size into an ARGB_8888 bitmap, because
        // BitmapDescriptorFactory.fromBitmap takes a bitmap, not a drawable.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public final MarkerOptions getMarkerOptions(zzgt markerType) {
        MarkerOptions markerOptions = (MarkerOptions) this.markerOptions.get(markerType);
        // getClass() acts as a null check: a missing entry throws NullPointerException here
        // instead of returning null.
        markerOptions.getClass();
        return zzgu.zzg(markerOptions);
    }

    public final PolylineOptions getPolylineOptions(zzgq polylineType) {
        PolylineOptions polylineOptions = (PolylineOptions) this.polylineOptions.get(polylineType);
        polylineOptions.getClass();
        return zzgr.zzi(polylineOptions);
    }

    public final zzfq getTrafficStyle(zzgq polylineType, TrafficStyle trafficStyle) {
        zzfq defaultStyle = (zzfq) DEFAULT_TRAFFIC_STYLES.get(polylineType);
        defaultStyle.getClass();
        // With no custom style, the default zzfq itself is returned.
        if (trafficStyle == null) {
            return defaultStyle;
        }
        boolean visible = defaultStyle.zza();
        zzyl colors = new zzyl();
        // A null visibility keeps the default flag; a set value overrides it.
        Boolean trafficVisibility = trafficStyle.getTrafficVisibility();
        if (trafficVisibility != null) {
            visible = trafficVisibility.booleanValue();
        }
        // Custom colors override the defaults per speed category.
        Iterator it = TrafficData.SpeedReadingInterval.zza().zza_3();
        // A fresh color map is built over every speed key the iterator yields, so each key gets a
        // value even if the caller set only one. For example, with a caller color only for 2, key
        // 2 gets that color, keys 0 and 1 keep FAST_TRAFFIC_COLOR and key 3 keeps
        // JAM_TRAFFIC_COLOR from the defaults.
        while (it.hasNext()) {
            Integer speed = (Integer) it.next();
            int speedValue = speed.intValue();
            Integer trafficColor = trafficStyle.getTrafficColor(speedValue);
            if (trafficColor != null) {
                colors.zze(speed, trafficColor);
            } else {
                colors.zze(speed, defaultStyle.zzb(speedValue));
            }
        }
        return new zzfq(visible, colors.zzc());
    }
}
