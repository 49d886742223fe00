/*
 * Plain named counter: increment records a count of one under the given key through
 * BaseCounter.add, and the copy constructor rebuilds it inside another registry.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class Counter extends BaseCounter {
    public Counter(CounterRegistry counterRegistry, String name, byte[] unused) {
        super(counterRegistry, name);
    }

    public final void increment(CounterKey counterKey) {
        add(0L, 1L, counterKey);
    }

    public Counter(CounterRegistry counterRegistry, Counter counter, boolean isFullCopy, byte[] unused) {
        super(counterRegistry, counter, true);
    }
}
