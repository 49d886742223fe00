/*
 * Reacts to a global layout pass of the wrapped ConsumerMapView's inner view. It first unregisters
 * itself from that view's tree observer, so later layout passes do not call it again, then calls
 * zza on the controller when one is set.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.view.ViewTreeObserver;

import j$.util.Objects;

final class ConsumerMapViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ConsumerMapView mapView;

    public ConsumerMapViewLayoutListener(ConsumerMapView consumerMapView) {
        Objects.requireNonNull(consumerMapView);
        this.mapView = consumerMapView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        if (this.mapView.getMapView() != null) {
            this.mapView.getMapView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        if (this.mapView.getController() != null) {
            this.mapView.getController().zza();
        }
    }
}
