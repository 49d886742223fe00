/*
 * Counter type with only a copy constructor, used when a registry copy rebuilds its counters.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class LongCounter extends BaseCounter {
    public LongCounter(CounterRegistry counterRegistry, LongCounter longCounter, boolean isFullCopy, byte[] unused) {
        super(counterRegistry, longCounter, true);
    }
}
