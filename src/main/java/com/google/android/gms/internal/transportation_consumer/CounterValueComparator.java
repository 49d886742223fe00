/*
 * Singleton comparator that orders counter value protos by ascending value using Long.compare,
 * which avoids the overflow that subtracting two longs can cause; the private constructor keeps
 * INSTANCE the only instance.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.Comparator;

public final class CounterValueComparator implements Comparator<CounterValueProto> {
    public static final CounterValueComparator INSTANCE = new CounterValueComparator();

    private CounterValueComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(CounterValueProto counterValueProto, CounterValueProto otherCounterValueProto) {
        return Long.compare(counterValueProto.getValue(), otherCounterValueProto.getValue());
    }
}
