/*
 * Counter type with only a copy constructor, which a registry copy uses to rebuild it against the
 * new registry.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class ShortCounter extends BaseCounter {
    public ShortCounter(CounterRegistry counterRegistry, ShortCounter shortCounter, boolean isFullCopy, byte[] unused) {
        super(counterRegistry, shortCounter, true);
    }
}
