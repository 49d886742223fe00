/*
 * On every global layout pass, reports the inner map view's current width and height in pixels to
 * zzc on the object returned by MainThreadExecutors.zzd(). Nothing is reported while no inner view
 * is set. Unlike the layout listener, it never unregisters itself.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.view.View;
import android.view.ViewTreeObserver;

import j$.util.Objects;

final class ConsumerMapViewSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ConsumerMapView mapView;

    public ConsumerMapViewSizeListener(ConsumerMapView consumerMapView) {
        Objects.requireNonNull(consumerMapView);
        this.mapView = consumerMapView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        if (this.mapView.getMapView() != null) {
            View mapView = this.mapView.getMapView();
            MainThreadExecutors.zzd().zzc(mapView.getWidth(), mapView.getHeight());
        }
    }
}
