/*
 * Represents JSON null: it prints as "null" and equals itself or a null reference.
 */
package io.evdezo.json2;

public final class NullObject {
    @Override
    public final String toString() {
        return "null";
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || other == null;
    }
}
