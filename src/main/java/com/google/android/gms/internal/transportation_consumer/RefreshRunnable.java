/*
 * Refreshes the tracker's overview path, then reposts itself on the tracker's handler. It repeats
 * every 5000 ms until removed from that handler.
 */
package com.google.android.gms.internal.transportation_consumer;

import j$.util.Objects;

public final class RefreshRunnable implements Runnable {
   public final VehicleTracker vehicleTracker;

   public RefreshRunnable(VehicleTracker vehicleTracker) {
      Objects.requireNonNull(vehicleTracker);
      this.vehicleTracker = vehicleTracker;
   }

   @Override
   public final void run() {
      VehicleTracker tracker = this.vehicleTracker;
      tracker.refreshOverviewPath();
      // Posting after the refresh counts each 5 s delay from the end of the refresh.
      tracker.getHandler().postDelayed(this, 5000L);
   }
}
