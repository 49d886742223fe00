/*
 * Concrete alias-bound counter: one constructor creates a fresh named counter with an alias, and
 * the other copies an existing one into another registry through AliasedCounter.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class AliasCounter extends AliasedCounter {
    public AliasCounter(CounterRegistry counterRegistry, String name, Alias alias, byte[] unused) {
        super(counterRegistry, name, alias);
    }

    public AliasCounter(CounterRegistry counterRegistry, AliasCounter aliasCounter, boolean isFullCopy, byte[] unused) {
        super(counterRegistry, aliasCounter, true);
    }
}
