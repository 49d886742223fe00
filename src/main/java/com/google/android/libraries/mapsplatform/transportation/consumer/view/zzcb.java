/*
 * Layout listener that stays registered and pushes width and height to zzcg.zzd().zzc; the
 * fragment is only null-checked and not kept, and a null view makes each callback do nothing.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.view.View;
import android.view.ViewTreeObserver;

import j$.util.Objects;

final class zzcb implements ViewTreeObserver.OnGlobalLayoutListener {

  final View zza;

  public zzcb(ConsumerMapFragment fragment, View view) {

    this.zza = view;
    Objects.requireNonNull(fragment);

  }

  // Reports the view's size after every layout pass.
  @Override
  public void onGlobalLayout() {

    if (zza != null) {

      zzcg.zzd().zzc(
          zza.getWidth(), zza.getHeight());
    }
  }
}
