/*
 * A SupportMapFragment that hands out the map only through getConsumerGoogleMapAsync; the plain
 * getMapAsync always throws. attachMapReady calls super.getMapAsync with the ConsumerMapDelegate
 * only once both the ready callback and the delegate (made in onCreate) exist, so those two calls
 * may come in either order. onViewCreated adds two global layout listeners and keeps only the size
 * listener, so the destroy methods can remove it. Each override reports any Error or
 * RuntimeException through zzhq.zzb and rethrows it.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.internal.transportation_consumer.zzhq;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

public class ConsumerMapFragment extends SupportMapFragment {

  /**
   * Null before onCreate and after onDestroy; attachMapReady waits until it is set.
   */
  private ConsumerMapDelegate controller;
  private ConsumerGoogleMap.ConsumerMapReadyCallback readyCallback;
  /**
   * Package-visible field holding only the MapViewSizeListener; the MapFragmentLayoutListener
   * added next to it is not kept.
   */
  ViewTreeObserver.OnGlobalLayoutListener layoutListener;

  public static ConsumerMapFragment newInstance(GoogleMapOptions options) {
    ConsumerMapFragment supportMapFragment = new ConsumerMapFragment();

    Bundle args = new Bundle();
    // Fragment arguments, unlike fields, are restored when the system recreates the fragment.
    args.putParcelable("MapOptions", options);
    supportMapFragment.setArguments(args);

    return supportMapFragment;
  }

  private void attachMapReady() {
    // If the callback arrives before onCreate, it waits here until onCreate's own call completes
    // the request. Calling getConsumerGoogleMapAsync again after onCreate requests the map again.
    if (readyCallback == null || controller == null) {
      return;
    }

    controller.setReadyCallback(readyCallback);
    // Goes through super because this class's own getMapAsync throws.
    super.getMapAsync(controller);
  }

  /** Registers the callback that receives the map once it is ready. */
  public void getConsumerGoogleMapAsync(ConsumerGoogleMap.ConsumerMapReadyCallback readyCallback) {
    try {
      this.readyCallback = readyCallback;
      attachMapReady();
    } catch (Error | RuntimeException e) {
      // Report the failure before passing it on.
      zzhq.zzb(e);
      throw e;
    }
  }

  @Override
  public void getMapAsync(OnMapReadyCallback callback) {
    // Every caller of the plain entry point gets this exception; the map is delivered only through
    // getConsumerGoogleMapAsync.
    throw new UnsupportedGetMapAsyncException();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);
      controller = new ConsumerMapDelegate();
      controller.attachFragment(this, MainThreadExecutors.getMainThreadExecutor());
      attachMapReady();
    } catch (Error | RuntimeException e) {
      zzhq.zzb(e);
      throw e;
    }
  }

  /**
   * onDestroyView already removes the size listener; this removal only covers one still set while
   * the view exists.
   */
  @Override
  public void onDestroy() {
    try {
      super.onDestroy();
      if (controller != null) {
        // After the reference is dropped, attachMapReady's null check keeps it from reaching the
        // detached delegate.
        controller.detachController();
        controller = null;
      }
      if (layoutListener != null) {
        View mapView = getView();
        if (mapView != null) {
          mapView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
      }
    } catch (Error | RuntimeException e) {
      zzhq.zzb(e);
      throw e;
    }
  }

  @Override
  public void onDestroyView() {
    try {
      // The listener is removed before super.onDestroyView, while getView() still returns the
      // view. Nulling the field afterwards keeps onDestroy from removing it a second time.
      if (layoutListener != null) {
        View mapView = getView();
        if (mapView != null) {
          mapView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = null;
      }
      super.onDestroyView();
    } catch (Error | RuntimeException e) {
      zzhq.zzb(e);
      throw e;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    try {
      super.onViewCreated(view, savedInstanceState);
      // This listener is not stored, so neither destroy method removes it.
      view.getViewTreeObserver().addOnGlobalLayoutListener(new MapFragmentLayoutListener(this, view));
      layoutListener = new MapViewSizeListener(this, view);
      view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    } catch (Error | RuntimeException e) {
      zzhq.zzb(e);
      throw e;
    }
  }

  /** Returns the controller. */
  public final ConsumerMapDelegate getController() {
    return controller;
  }
}
