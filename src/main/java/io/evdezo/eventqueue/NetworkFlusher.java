/*
 * Decides which event groups start a flush and owns the notification handler thread that the rest
 * of the queue posts to. flushGroups marks a chosen group as flushing under its monitor, then
 * posts a FlushTask to that group's own handler, so a group already in flight is skipped. A forced
 * call starts every idle group. An unforced call also needs the flush interval to have passed and
 * at least one record to be pending.
 */
package io.evdezo.eventqueue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.HashMap;

public final class NetworkFlusher {
    public final ArrayList groups = new ArrayList();

    public NotificationHandler handler = null;
    public final HashMap cache = new HashMap();

    /**
     * Flushes only while a network is connected or connecting. Without ACCESS_NETWORK_STATE,
     * nothing is flushed.
     */
    public static void flushGroups(NetworkFlusher flusher, boolean force) {
        Context context = EventManager.instance.context;
        NetworkInfo activeNetworkInfo = null;
        if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED) {
            activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        }
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            for (int i = 0; i < flusher.groups.size(); i++) {
                EventGroup eventGroup = (EventGroup) flusher.groups.get(i);
                // Locking the group keeps the flushing check and set together against concurrent
                // flushGroups calls.
                synchronized (eventGroup) {
                    if (force) {
                        if (eventGroup.flushing != 0) {
                            continue;
                        }
                    } else {
                        FlushSchedule schedule = eventGroup.config.schedule;
                        schedule.getClass();
                        if (eventGroup.flushing != 0) {
                            continue;
                        }
                        long elapsed = System.currentTimeMillis() - eventGroup.lastFlushTime;
                        long interval;
                        if (schedule.delaySeconds == 0) {
                            interval = 10;
                        } else {
                            interval = schedule.delaySeconds;
                        }
                        // Same rule as EventSaveTask: a zero delay means 10 seconds, and an empty
                        // queue is skipped.
                        if (elapsed <= interval * 1000 || eventGroup.pending.size() <= 0) {
                            continue;
                        }
                    }
                    eventGroup.flushing = 1;
                    eventGroup.handler.post(new FlushTask(eventGroup, force));
                }
                // Skipped groups reach continue and miss this return, so an unforced call ends
                // right after the first group it starts; at most one group starts per such call.
                if (!force) {
                    return;
                }
            }
        }
    }

    public final Handler getHandler() {
        // Created on first use and reused afterwards, on its own looper thread.
        if (this.handler == null) {
            HandlerThread handlerThread = new HandlerThread("Notification handler");
            handlerThread.start();
            this.handler = new NotificationHandler(this, handlerThread.getLooper());
        }
        return this.handler;
    }
}
