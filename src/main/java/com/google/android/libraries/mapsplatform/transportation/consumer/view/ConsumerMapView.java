/*
 * A FrameLayout that creates a MapView lazily and connects it to a fresh ConsumerMapDelegate. Both
 * getConsumerGoogleMapAsync overloads store the options and attach the delegate to a Fragment or
 * FragmentActivity on the main-thread executor. They then set the ready callback, create the
 * MapView, add a ConsumerMapViewLifecycleObserver to the owner's lifecycle and request the map
 * with the delegate as callback. The ambient, low-memory and save-state methods forward to the
 * MapView only once it exists, and the clear methods null their fields.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

/** A view for displaying the map in consumer apps. */
public class ConsumerMapView extends FrameLayout {
  /**
   * Nulled by clearContext; without it, createMapView builds no MapView.
   */
  private Context context;
  private MapView mapView;
  private ConsumerMapDelegate controller;
  /**
   * Replaced on each getConsumerGoogleMapAsync call; null becomes default GoogleMapOptions in
   * createMapView.
   */
  private GoogleMapOptions mapOptions;

  /**
   * Holds only the size listener; the ConsumerMapViewLayoutListener added beside it is not kept.
   */
  ViewTreeObserver.OnGlobalLayoutListener layoutListener;

  public ConsumerMapView(Context context) {
    super(context);
    this.context = context;
  }

  public ConsumerMapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public ConsumerMapView(
      Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
  }

  public ConsumerMapView(
      Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    this.context = context;
  }

  private void createMapView() {
    if (mapOptions == null) {
      mapOptions = new GoogleMapOptions();
    }
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    // Runs only once, because a later getConsumerGoogleMapAsync reuses the existing MapView, and
    // options passed then have no effect on it.
    if (mapView == null && context != null) {
      mapView = new MapView(context, mapOptions);
      mapView.setLayoutParams(layoutParams);
      mapView.setVisibility(VISIBLE);
      // Passing null gives no saved state, so nothing written by onSaveInstanceState is restored
      // here.
      mapView.onCreate(null);
      addView(mapView);
      mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ConsumerMapViewLayoutListener(this));
      layoutListener = new ConsumerMapViewSizeListener(this);
      if (mapView != null) {
        mapView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
      }
    }
  }

  /** Registers the callback that receives the map once it is ready. */
  public void getConsumerGoogleMapAsync(
      ConsumerGoogleMap.ConsumerMapReadyCallback readyCallback, Fragment fragment, GoogleMapOptions googleMapOptions) {
    this.mapOptions = googleMapOptions;
    // Each call creates a new delegate, and the field then refers only to the latest one.
    controller = new ConsumerMapDelegate();
    controller.attachFragment(fragment, MainThreadExecutors.getMainThreadExecutor());
    controller.setReadyCallback(readyCallback);
    createMapView();
    // Each call adds one more observer to the fragment's lifecycle.
    fragment.getLifecycle().addObserver(new ConsumerMapViewLifecycleObserver(this, null));
    // mapView stays null if the context was cleared; in that case the map is never requested and
    // this method does not trigger the ready callback.
    if (mapView != null && controller != null) {
      mapView.getMapAsync(controller);
    }
  }

  public void getConsumerGoogleMapAsync(
      ConsumerGoogleMap.ConsumerMapReadyCallback readyCallback, FragmentActivity activity, GoogleMapOptions googleMapOptions) {
    this.mapOptions = googleMapOptions;
    controller = new ConsumerMapDelegate();
    controller.attachActivity(activity, MainThreadExecutors.getMainThreadExecutor());
    controller.setReadyCallback(readyCallback);
    createMapView();
    activity.getLifecycle().addObserver(new ConsumerMapViewLifecycleObserver(this, null));
    if (mapView != null && controller != null) {
      mapView.getMapAsync(controller);
    }
  }

  public void onEnterAmbient(Bundle ambientDetails) {
    if (mapView != null) {
      mapView.onEnterAmbient(ambientDetails);
    }
  }

  public void onExitAmbient() {
    if (mapView != null) {
      mapView.onExitAmbient();
    }
  }

  public void onLowMemory() {
    if (mapView != null) {
      mapView.onLowMemory();
    }
  }

  public void onSaveInstanceState(Bundle outState) {
    if (mapView != null) {
      mapView.onSaveInstanceState(outState);
    }
  }

  /** Returns the controller. */
  public final ConsumerMapDelegate getController() {
    return controller;
  }

  /**
   * The argument is ignored and the field is always cleared, as in clearMapView and clearContext.
   */
  public final void clearController(ConsumerMapDelegate controller) {
    this.controller = null;
  }

  /** Return the map view. */
  public final MapView getMapView() {
    return mapView;
  }

  public final void clearMapView(MapView mapView) {
    this.mapView = null;
  }

  public final void clearContext(Context context) {
    this.context = null;
  }
}
