/*
 * The fragment is required non-null at construction while the view may be null; a null view is
 * never unregistered, and a null result from the fragment's zza() simply skips the call.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.view.View;
import android.view.ViewTreeObserver;

import j$.util.Objects;

final class zzca implements ViewTreeObserver.OnGlobalLayoutListener {

  final View zza;
  final ConsumerMapFragment zzb;

  public zzca(ConsumerMapFragment fragment, View view) {
    this.zza = view;
    this.zzb = Objects.requireNonNull(fragment);
  }

  // Unregisters itself after the first layout pass, then notifies the fragment.
  @Override
  public void onGlobalLayout() {

    if (zza != null) {

      zza
        .getViewTreeObserver()
        .removeOnGlobalLayoutListener(this);
    }

    if (zzb.zza() != null) {

      zzb.zza().zza();
    }
  }
}
