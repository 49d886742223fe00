/*
 * Alias-carrying counter with only a copy constructor, so a copy keeps the source counter's alias.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class SubCounter extends AliasedCounter {
    public SubCounter(CounterRegistry counterRegistry, SubCounter subCounter, boolean isFullCopy, byte[] unused) {
        super(counterRegistry, subCounter, true);
    }
}
