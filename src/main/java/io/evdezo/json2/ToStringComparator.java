/*
 * Orders objects by comparing their toString() text; a null argument throws NullPointerException.
 */
package io.evdezo.json2;

import java.util.Comparator;

public final class ToStringComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return first.toString().compareTo(second.toString());
    }
}
