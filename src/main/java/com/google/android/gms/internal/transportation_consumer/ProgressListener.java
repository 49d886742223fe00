/*
 * Callback for a progress value. AnimatedUpdateRunnable passes elapsed time divided by duration.
 */
package com.google.android.gms.internal.transportation_consumer;

public interface ProgressListener {
   void onProgress(double progress);
}
