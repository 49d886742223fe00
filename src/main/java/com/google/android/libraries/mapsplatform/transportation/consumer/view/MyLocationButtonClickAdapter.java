/*
 * Forwards the map's my-location button click to the holder's dispatchForResult. It passes a
 * function that casts each listener it receives and calls onMyLocationButtonClick, and it returns
 * whatever boolean dispatchForResult produces.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class MyLocationButtonClickAdapter implements GoogleMap.OnMyLocationButtonClickListener {

  private final MyLocationButtonClickListenerHolder holder;

  public MyLocationButtonClickAdapter(MyLocationButtonClickListenerHolder holder) {
    this.holder = holder;
  }

  @Override
  public final boolean onMyLocationButtonClick() {
    return holder.dispatchForResult(
        listener -> ((GoogleMap.OnMyLocationButtonClickListener) listener).onMyLocationButtonClick());
  }
}
