/*
 * Turns each of its four zzie callbacks into a fixed integer code and pushes it into the zzhv sink
 * given at construction; it keeps no other state.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

import com.google.android.gms.internal.transportation_consumer.zzhv;
import com.google.android.gms.internal.transportation_consumer.zzie;

/** Forwards each lifecycle callback to the state sink as a state code. */
final class ConsumerStatusListener implements zzie {

  private final zzhv stateSink;

  public ConsumerStatusListener(zzhv stateSink) {
    this.stateSink = stateSink;
  }

  /**
   * Every callback goes through here, so a change to how codes reach the sink only needs to be
   * made in this method.
   */
  private final void setState(final int state) {
    stateSink.zzP(state);
  }

  @Override
  public final void zza() {
    setState(4);
  }

  @Override
  public final void zzb() {
    setState(3);
  }

  @Override
  public final void zzc() {
    setState(6);
  }

  @Override
  public final void zzd() {
    setState(5);
  }
}
