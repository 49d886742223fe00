package com.zalnelin.bluebird.model;

import java.util.Collection;

/**
 * A value that may be missing, for streams that cannot carry null: empty when the value is null
 * or an empty collection.
 */
public class ValueHolder<T> {
    private final T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public boolean isEmpty() {
        return value == null || (value instanceof Collection && ((Collection<?>) value).isEmpty());
    }
}
