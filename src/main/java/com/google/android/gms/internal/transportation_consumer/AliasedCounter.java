/*
 * Base for counters that carry an Alias: the fresh constructor stores the given alias, and the
 * copy constructor reuses the source counter's alias object in the new registry.
 */
package com.google.android.gms.internal.transportation_consumer;

public abstract class AliasedCounter extends BaseCounter {
    /**
     * getOrCreateAliasCounter compares this with equals to decide whether an existing counter
     * matches a request.
     */
    public final Alias alias;

    public AliasedCounter(CounterRegistry counterRegistry, String name, Alias alias) {
        super(counterRegistry, name);
        this.alias = alias;
    }

    public AliasedCounter(CounterRegistry counterRegistry, AliasedCounter aliasedCounter, boolean isFullCopy) {
        super(counterRegistry, aliasedCounter, true);
        this.alias = aliasedCounter.alias;
    }
}
