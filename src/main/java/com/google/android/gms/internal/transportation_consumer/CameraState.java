package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

/**
 * Camera state model class from which a {@link CameraUpdate} covering the included points can be
 * built.
 */
public abstract class CameraState {
  /** The LatLngs to include on the camera. */
  public abstract zzyj getLatLngs();

  /** The padding to add to the bounds computed by including {@link #getLatLngs()}. */
  public abstract int getBoundsPadding();

  /** The target of the camera. */
  public abstract LatLng getTarget();

  /** The zoom level of the camera. */
  public abstract Integer getZoom();

  /** The duration of the animation to position the camera. */
  public abstract int getAnimationDurationMs();

  /**
   * Defaults are padding 0 and a marked animation duration; the builder always stores 1000 ms for
   * the duration.
   */
  public static CameraStateBuilder builder() {
    return new AutoValueCameraStateBuilder()
        .setBoundsPadding(0)
        .setAnimationDurationMs(1_000);
  }


  /**
   * Returns a {@link CameraUpdate} that, if applied to the camera, will conform to the constraints
   * of {@code this}, or null if there are no points or the view has no size.
   */
  public final CameraUpdate toCameraUpdate(int pixelsPerDp, int widthPx, int heightPx) {
    List<LatLng> latLngs = getLatLngs();
    CameraUpdate newLatLngBoundsUpdate = null;
    // Returns null when the list is null or empty, or when either view dimension is zero or
    // negative. Null points are skipped.
    if (latLngs != null && !latLngs.isEmpty() && widthPx > 0 && heightPx > 0) {
      LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
      for (final LatLng latLng : latLngs) {
        if (latLng != null) {
          boundsBuilder.include(latLng);
        }
      }
      // Bounds padding is multiplied by pixelsPerDp to get pixels. For example, padding 40 at 3
      // px/dp gives 120 px; on a 300x300 view, 120 leaves 60 and fails, so it is halved to 60,
      // which leaves 180 and fits.
      int paddingDp = getBoundsPadding() * pixelsPerDp;
      // Shrink the padding to a half, then a quarter, then none until the bounds fit.
      if (!fitsWithPadding(widthPx, heightPx, paddingDp)) {
        paddingDp = paddingDp / 2;
        if (!fitsWithPadding(widthPx, heightPx, paddingDp)) {
          paddingDp = paddingDp / 2;
          if (!fitsWithPadding(widthPx, heightPx, paddingDp)) {
            paddingDp = 0;
          }
        }
      }

      newLatLngBoundsUpdate =
          CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), widthPx, heightPx, paddingDp);
    }
    return newLatLngBoundsUpdate;
  }

  /**
   * True only when more than 100 px remain in each dimension after removing the padding from both
   * sides.
   */
  public static boolean fitsWithPadding(int width, int height, int padding) {
    return width - padding - padding > 100 && height - padding - padding > 100;
  }
}
