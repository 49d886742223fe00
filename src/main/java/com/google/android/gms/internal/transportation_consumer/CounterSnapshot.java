/*
 * Turns one key index of a registry into a CounterSnapshotProto. toProto picks the counters that
 * have a bucket at that index and names each series by the MD5-derived id of the counter's name.
 * It lists the bucket's entries as key/value pairs sorted by value. The registry's last update
 * time becomes the timestamp, and non-empty extra bytes are attached. Equality compares freshly
 * built protos, so each equals call rebuilds both.
 */
package com.google.android.gms.internal.transportation_consumer;

import androidx.collection.LongSparseArray;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CounterSnapshot {
    public final byte[] extra;
    public final Integer index;
    public final CounterRegistry registry;

    public CounterSnapshot(CounterRegistry counterRegistry, byte[] extra, Integer index) {
        this.registry = (CounterRegistry) Objects.requireNonNull(counterRegistry);
        this.extra = extra;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CounterSnapshot)) {
            return false;
        }
        return toProto().equals(((CounterSnapshot) obj).toProto());
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with the proto-based equals.
        return 1;
    }

    public final CounterSnapshotProto toProto() {
        // Only counters that have a bucket for this snapshot's key index are included.
        List matching = new ArrayList(this.registry.getCounters().size());
        for (BaseCounter baseCounter : this.registry.getCounters().values()) {
            if (baseCounter.buckets.indexOfKey(this.index) >= 0) {
                matching.add(baseCounter);
            }
        }
        long lastUpdateMillis = this.registry.getLastUpdateMillis();
        SnapshotBuilder builder = CounterSnapshotProto.newBuilder();
        builder.setTimestamp(lastUpdateMillis);
        byte[] bytes = this.extra;
        // Empty extra bytes leave the field unset; a null array throws here.
        if (bytes.length != 0) {
            builder.setExtra(ByteStringValue.copyFrom(bytes, 0, bytes.length));
        }
        int size = matching.size();
        for (int i = 0; i < size; i++) {
            BaseCounter counter = (BaseCounter) matching.get(i);
            Object bucket = counter.buckets.get(this.index.intValue());
            // Throws NullPointerException if the bucket stored at this index is null.
            bucket.getClass();
            LongSparseArray values = (LongSparseArray) bucket;
            SeriesBuilder seriesBuilder = SeriesProto.newBuilder();
            seriesBuilder.setName(CounterRegistry.md5Long(counter.getName()));
            ArrayList counterValues = new ArrayList(values.size());
            for (int i2 = 0; i2 < values.size(); i2++) {
                CounterValueBuilder valueBuilder = CounterValueProto.newBuilder();
                valueBuilder.setKey(values.keyAt(i2));
                // Each entry holds a long array, and only its first element is reported.
                valueBuilder.setValue(((long[]) values.valueAt(i2))[0]);
                counterValues.add((CounterValueProto) valueBuilder.build());
            }
            // Collections.sort is stable, so entries with equal values keep the ascending key
            // order of the sparse array.
            Collections.sort(counterValues, CounterValueComparator.INSTANCE);
            seriesBuilder.addAllValues(counterValues);
            builder.addSeries((SeriesProto) seriesBuilder.build());
        }
        return (CounterSnapshotProto) builder.build();
    }
}
