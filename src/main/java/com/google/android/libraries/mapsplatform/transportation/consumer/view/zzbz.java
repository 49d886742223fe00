/*
 * Wraps a GoogleMap that arrives through onMapReady and exposes it through the consumer map
 * interface, forwarding every drawing, camera and settings call straight to that map. Readiness
 * needs two signals in either order, the map itself and a call to zza(), and zzh announces it to
 * the controller and the ready callback once both are present. A zzj controller is built lazily
 * from either a Fragment or a FragmentActivity, together with a view model from
 * ViewModelProviders, and zze drops it. Listener setters never touch the map; each stores its
 * listener in one of twenty zzby holders created with this instance.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.internal.transportation_consumer.zzhe;
import com.google.android.gms.internal.transportation_consumer.zzho;
import com.google.android.gms.internal.transportation_consumer.zzhp;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.IndoorBuilding;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

/**
 * `zzbz` is an implementation detail that manages the internal reference to the
 * underlying `GoogleMap`. It defers to `GoogleMap` for operations on the map.
 */
final class zzbz implements OnMapReadyCallback, zzk {

  /**
   * Each holder receives a reference to this wrapper; per zzby, storing a non-null value in a
   * holder makes it pass its key to its zza hook, and that key is taken from the holder's zzb()
   * while the holder itself is being constructed.
   */
  private final zzby zze = new zzas(this);
  private final zzby zzf = new zzay(this);
  private final zzby zzg =
      new zzbb(this);
  private final zzby zzh = new zzbe(this);
  private final zzby zzi = new zzbh(this);
  private final zzby zzj = new zzbk(this);
  private final zzby zzk = new zzbn(this);
  private final zzby zzl = new zzbq(this);
  private final zzby zzm = new zzbv(this);
  private final zzby zzn = new zzq(this);
  private final zzby zzo =
      new zzt(this);
  private final zzby zzp = new zzw(this);
  private final zzby zzq =
      new zzz(this);
  private final zzby zzr = new zzac(this);
  private final zzby zzs = new zzaf(this);
  private final zzby zzt =
      new zzai(this);
  private final zzby zzu = new zzal(this);
  private final zzby zzv = new zzao(this);
  private final zzby zzw = new zzar(this);
  private final zzby zzx = new zzax(this);

  /**
   * Null until onMapReady delivers the map; every pass-through method below dereferences it, so
   * calling one earlier throws NullPointerException.
   */
  private GoogleMap zza;
  private ConsumerGoogleMap.ConsumerMapReadyCallback zzc;
  /**
   * Set by zza(); together with a non-null zza it is one of the two conditions zzh waits for.
   */
  private boolean zzd = false;
  /**
   * Controller created by zzb or zzc and cleared by zze; getConsumerController returns this field,
   * so it yields null before creation and after clearing.
   */
  private zzj zzb;

  public zzbz() {}

  public final GoogleMap zzg() {

    return zza;
  }

  // region Lifecycle & Initialization

  private void zzh() {

    // Called on both readiness signals so their order does not matter: if onMapReady comes first
    // this returns early and the later zza() call completes it, or the reverse. No
    // already-notified state is kept, so any further call while both hold, such as a second
    // onMapReady, notifies again.
    if (zzd && zza != null) {

      if (zzb != null) {

        // The controller is handed this wrapper before the client's ready callback runs.
        zzb.zzb(this);
      }

      if (zzc != null) {

        zzc.onConsumerMapReady(this);
      }
    }
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {

    // The map is stored before the readiness check because zzh tests zza for null.
    zza = googleMap;
    zzh();
  }

  public final void zza() {

    zzd = true;
    zzh();
  }

  /**
   * Only stored; if both readiness conditions already hold, this callback is not invoked until zzh
   * runs again.
   */
  public final void zzd(ConsumerGoogleMap.ConsumerMapReadyCallback readyCallback) {

    zzc = readyCallback;
  }

  public final void zzb(Fragment fragment, zzcg executors) {

    // The view model is looked up scoped to the fragment, using a factory built from zzho.zza(),
    // and this happens on every call.
    zzhe viewModel = ViewModelProviders
        .of(fragment, zzhp.zza(zzho.zza()))
        .get(zzhe.class);

    Context context = fragment.getContext();

    // A fragment with no context yet leaves zzb null, so a later call can still create the
    // controller; an existing controller is never replaced here.
    if (zzb == null && context != null) {

      zzb = new zzj(context, fragment, viewModel, executors);
      // zza() on the new controller runs right after construction, once per controller instance.
      zzb.zza();
    }
  }

  public final void zzc(FragmentActivity activity, zzcg executors) {

    zzhe viewModel = ViewModelProviders
        .of(activity, zzhp.zza(zzho.zza()))
        .get(zzhe.class);

    // The activity serves as both the context and the owner argument of zzj; as on the fragment
    // path, an existing controller is kept.
    if (zzb == null) {

      zzb = new zzj(activity, activity, viewModel, executors);
      zzb.zza();
    }
  }

  public final void zze() {

    // Clearing the controller lets the next zzb or zzc call build a new one, and zzh skips the
    // controller while it is null.
    zzb = null;
  }

  @Override
  public ConsumerController getConsumerController() {

    return zzb;
  }

  @Override
  public GoogleMap getGoogleMap() {

    return zza;
  }

  // endregion

  // region Marker Click Listener

  public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {

    // zzj here names the holder field, not the controller type, because a variable name takes
    // precedence over a type name; per zzby, zzc stores into the holder's second slot.
    zzj.zzc(listener);
  }

  public final void zzf(GoogleMap.OnMarkerClickListener listener) {

    // Stores into the first slot of the same holder, so the two setters fill separate slots and
    // neither overwrites the other; zzby's zzf tests the first slot before the second.
    zzj.zzd(listener);
  }

  //endregion

  // region Map Click Listeners

  @Override
  public void setOnMapClickListener(GoogleMap.OnMapClickListener listener) {

    // zzby ignores null values, so passing null here or in any other setter does not clear a
    // listener set earlier.
    zzk.zzc(listener);
  }

  @Override
  public void setOnMapLongClickListener(GoogleMap.OnMapLongClickListener listener) {

    // Unlike the other listener setters this uses zzd, the holder's first slot.
    zzl.zzd(listener);
  }

  //endregion

  //region Marker Drag Listener

  @Override
  public void setOnMarkerDragListener(GoogleMap.OnMarkerDragListener listener) {

    zzm.zzc(listener);
  }

  // region Indoor State Listener

  @Override
  public void setOnIndoorStateChangeListener(
      GoogleMap.OnIndoorStateChangeListener listener) {

    zze.zzc(listener);
  }

  // endregion

  // region Info window click listeners

  @Override
  public void setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener listener) {

    zzn.zzc(listener);
  }

  @Override
  public void setOnInfoWindowLongClickListener(
      GoogleMap.OnInfoWindowLongClickListener listener) {

    zzo.zzc(listener);
  }

  @Override
  public void setOnInfoWindowCloseListener(GoogleMap.OnInfoWindowCloseListener listener) {

    zzp.zzc(listener);
  }

  // endregion

  // region Camera change listeners

  @Override
  public void setOnCameraMoveStartedListener(GoogleMap.OnCameraMoveStartedListener listener) {

    zzf.zzc(listener);
  }

  @Override
  public void setOnCameraMoveListener(GoogleMap.OnCameraMoveListener listener) {

    zzh.zzc(listener);
  }

  @Override
  public void setOnCameraMoveCanceledListener(
      GoogleMap.OnCameraMoveCanceledListener listener) {

    zzg.zzc(listener);
  }

  @Override
  public void setOnCameraIdleListener(GoogleMap.OnCameraIdleListener listener) {

    zzi.zzc(listener);
  }

  //endregion

  // region Other map listeners

  @Override
  public void setOnMapLoadedCallback(GoogleMap.OnMapLoadedCallback listener) {

    zzr.zzc(listener);
  }

  @Override
  public void setOnMyLocationButtonClickListener(
      GoogleMap.OnMyLocationButtonClickListener listener) {

    zzq.zzc(listener);
  }

  @Override
  public void setOnMyLocationClickListener(GoogleMap.OnMyLocationClickListener listener) {

    zzs.zzc(listener);
  }

  @Override
  public void setOnGroundOverlayClickListener(
      GoogleMap.OnGroundOverlayClickListener listener) {

    zzt.zzc(listener);
  }

  @Override
  public void setOnCircleClickListener(GoogleMap.OnCircleClickListener listener) {

    zzu.zzc(listener);
  }

  @Override
  public void setOnPolygonClickListener(GoogleMap.OnPolygonClickListener listener) {

    zzv.zzc(listener);
  }

  @Override
  public void setOnPolylineClickListener(GoogleMap.OnPolylineClickListener listener) {

    zzw.zzc(listener);
  }

  @Override
  public void setOnPoiClickListener(GoogleMap.OnPoiClickListener listener) {

    zzx.zzc(listener);
  }

  // endregion

  // region Pass-through calls to delegate

  @Override
  public final Circle addCircle(CircleOptions options) {

    // Plain delegation with no null check and no listener bookkeeping, so results and exceptions
    // come directly from GoogleMap.
    return zza.addCircle(options);
  }

  @Override
  public final GroundOverlay addGroundOverlay(GroundOverlayOptions options) {

    return zza.addGroundOverlay(options);
  }

  @Override
  public final Marker addMarker(MarkerOptions options) {

    return zza.addMarker(options);
  }

  @Override
  public final Polygon addPolygon(PolygonOptions options) {

    return zza.addPolygon(options);
  }

  @Override
  public final Polyline addPolyline(PolylineOptions options) {

    return zza.addPolyline(options);
  }

  @Override
  public final TileOverlay addTileOverlay(TileOverlayOptions options) {

    return zza.addTileOverlay(options);
  }

  @Override
  public final void animateCamera(CameraUpdate update) {

    zza.animateCamera(update);
  }

  @Override
  public final void animateCamera(CameraUpdate update, GoogleMap.CancelableCallback callback) {

    zza.animateCamera(update, callback);
  }

  @Override
  public final void animateCamera(
      CameraUpdate update, int durationMs, GoogleMap.CancelableCallback callback) {

    zza.animateCamera(update, durationMs, callback);
  }

  @Override
  public final void clear() {

    zza.clear();
  }

  @Override
  public final CameraPosition getCameraPosition() {

    return zza.getCameraPosition();
  }

  @Override
  public final IndoorBuilding getFocusedBuilding() {

    return zza.getFocusedBuilding();
  }

  @Override
  public final int getMapType() {

    return zza.getMapType();
  }

  @Override
  public final float getMaxZoomLevel() {

    return zza.getMaxZoomLevel();
  }

  @Override
  public final float getMinZoomLevel() {

    return zza.getMinZoomLevel();
  }

  @Override
  public final Projection getProjection() {

    return zza.getProjection();
  }

  @Override
  public final UiSettings getUiSettings() {

    return zza.getUiSettings();
  }

  @Override
  public final boolean isBuildingsEnabled() {

    return zza.isBuildingsEnabled();
  }

  @Override
  public final boolean isIndoorEnabled() {

    return zza.isIndoorEnabled();
  }

  @Override
  public final boolean isMyLocationEnabled() {

    return zza.isMyLocationEnabled();
  }

  @Override
  public final boolean isTrafficEnabled() {

    return zza.isTrafficEnabled();
  }

  @Override
  public final void moveCamera(CameraUpdate update) {

    zza.moveCamera(update);
  }

  @Override
  public final void resetMinMaxZoomPreference() {

    zza.resetMinMaxZoomPreference();
  }

  @Override
  public final void setBuildingsEnabled(boolean enabled) {

    zza.setBuildingsEnabled(enabled);
  }

  @Override
  public final void setContentDescription(String description) {

    zza.setContentDescription(description);
  }

  @Override
  public final boolean setIndoorEnabled(boolean enabled) {

    return zza.setIndoorEnabled(enabled);
  }

  @Override
  public final void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter adapter) {

    zza.setInfoWindowAdapter(adapter);
  }

  @Override
  public final void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {

    zza.setLatLngBoundsForCameraTarget(bounds);
  }

  @Override
  public final void setLocationSource(LocationSource source) {

    zza.setLocationSource(source);
  }

  @Override
  public final boolean setMapStyle(MapStyleOptions style) {

    return zza.setMapStyle(style);
  }

  @Override
  public final void setMapType(int type) {

    zza.setMapType(type);
  }

  @Override
  public final void setMaxZoomPreference(float maxZoom) {

    zza.setMaxZoomPreference(maxZoom);
  }

  @Override
  public final void setMinZoomPreference(float minZoom) {

    zza.setMinZoomPreference(minZoom);
  }

  @Override
  public final void setMyLocationEnabled(boolean enabled) {

    zza.setMyLocationEnabled(enabled);
  }

  @Override
  public final void setPadding(int left, int top, int right, int bottom) {

    zza.setPadding(left, top, right, bottom);
  }

  @Override
  public final void setTrafficEnabled(boolean enabled) {

    zza.setTrafficEnabled(enabled);
  }

  @Override
  public final void snapshot(GoogleMap.SnapshotReadyCallback callback) {

    zza.snapshot(callback);
  }

  @Override
  public final void stopAnimation() {

    zza.stopAnimation();
  }

  // endregion

  @Override
  public final void snapshot(GoogleMap.SnapshotReadyCallback callback, Bitmap bitmap) {

    // Like the other delegated calls, this requires onMapReady to have run first.
    zza.snapshot(callback, bitmap);
  }
}
