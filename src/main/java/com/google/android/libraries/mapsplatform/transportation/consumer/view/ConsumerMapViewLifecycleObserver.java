/*
 * Forwards LifecycleOwner events to the inner map view held by a ConsumerMapView. Start, resume,
 * pause and stop are passed straight through whenever that view exists, and create does nothing.
 * Destroy tears down in a fixed order: it unhooks the layout listener, destroys the inner view,
 * and only then clears the context, map view and controller references.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import j$.util.Objects;

final class ConsumerMapViewLifecycleObserver implements DefaultLifecycleObserver {
    final ConsumerMapView mapView;

    public ConsumerMapViewLifecycleObserver(ConsumerMapView consumerMapView, byte[] unused) {
        Objects.requireNonNull(consumerMapView);
        this.mapView = consumerMapView;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // Both teardown steps on the inner view come before the clear calls at the end, which are
        // given null, so they still reach the view the listener was added to.
        if (this.mapView.getMapView() != null && this.mapView.layoutListener != null) {
            this.mapView.getMapView().getViewTreeObserver().removeOnGlobalLayoutListener(this.mapView.layoutListener);
        }
        if (this.mapView.getMapView() != null) {
            this.mapView.getMapView().onDestroy();
        }
        // The references are cleared only after every call on the inner view is done.
        this.mapView.clearContext(null);
        this.mapView.clearMapView(null);
        this.mapView.clearController(null);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner lifecycleOwner) {
        // Each forwarding method checks for a null inner view, so events that arrive while no view
        // is set are dropped.
        if (this.mapView.getMapView() != null) {
            this.mapView.getMapView().onPause();
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner lifecycleOwner) {
        if (this.mapView.getMapView() != null) {
            this.mapView.getMapView().onResume();
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
        if (this.mapView.getMapView() != null) {
            this.mapView.getMapView().onStart();
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner lifecycleOwner) {
        if (this.mapView.getMapView() != null) {
            this.mapView.getMapView().onStop();
        }
    }
}
