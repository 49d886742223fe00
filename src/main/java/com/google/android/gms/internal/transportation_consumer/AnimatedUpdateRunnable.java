/*
 * Drives a time-based animation step by step. Each run computes progress as the realtime elapsed
 * since the start divided by the duration, passes it to the listener, and reposts itself on the
 * tracker's handler after 16 ms until progress reaches 1. It then calls the tracker's
 * cancelPendingUpdates and refreshOverviewPath. Errors and runtime exceptions thrown during a run
 * go to CrashReporter instead of propagating.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.os.SystemClock;

import j$.util.Objects;

public final class AnimatedUpdateRunnable implements Runnable {
   public final long startTimeMillis;
   public final double durationMillis;
   public final ProgressListener listener;
   public final VehicleTracker vehicleTracker;

   public AnimatedUpdateRunnable(VehicleTracker vehicleTracker, long startTimeMillis, double durationMillis, ProgressListener listener) {
      this.startTimeMillis = startTimeMillis;
      this.durationMillis = durationMillis;
      this.listener = listener;
      Objects.requireNonNull(vehicleTracker);
      this.vehicleTracker = vehicleTracker;
   }

   @Override
   public final void run() {
      // Progress is not clamped. With start 1000, duration 500 and now 1800, the listener receives
      // 1.6 and the animation ends on that run.
      double progress = (SystemClock.elapsedRealtime() - this.startTimeMillis) / this.durationMillis;

      try {
         this.listener.onProgress(progress);
         if(progress < 1.0D) {
            this.vehicleTracker.getHandler().postDelayed(this, 16L);
         } else {
            VehicleTracker tracker = this.vehicleTracker;
            tracker.cancelPendingUpdates();
            tracker.refreshOverviewPath();
         }
      } catch (Error | RuntimeException e) {
         CrashReporter.reportCrash(e);
      }

   }
}
