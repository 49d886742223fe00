/*
 * Alias used as the registry's default. Equality is by class alone and the hash is the class's
 * hash, so all instances act as one key in maps and alias checks.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class DefaultAlias implements Alias {
    public final int identifier;

    public DefaultAlias(int aliasId) {
        this.identifier = 1;
    }

    // All instances are equal to one another.
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof DefaultAlias;
    }

    @Override
    public final int hashCode() {
        return DefaultAlias.class.hashCode();
    }
}
