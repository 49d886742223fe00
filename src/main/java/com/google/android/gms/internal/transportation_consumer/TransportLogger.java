/*
 * Sink that sends each counter snapshot as a data event on the transport stored under the fixed
 * name GMM_REALTIME_COUNTERS in its transport map. If the map holds no such transport, the
 * snapshot is dropped after a debug log line.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.util.Log;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;

public final class TransportLogger implements TransportSink {
    public static final String TAG = "zzji";
    public final TransportMap transports;

    public TransportLogger(TransportMap transportMap) {
        this.transports = transportMap;
    }

    @Override // com.google.android.gms.internal.transportation_consumer.TransportSink
    public final void send(String logSource, CounterSnapshotProto counterSnapshotProto) {
        Transport transport = (Transport) this.transports.get("GMM_REALTIME_COUNTERS");
        if (transport == null) {
            Log.d(TAG, "Unsupported event for log source: GMM_REALTIME_COUNTERS");
        } else {
            transport.send(Event.ofData(counterSnapshotProto));
        }
    }
}
