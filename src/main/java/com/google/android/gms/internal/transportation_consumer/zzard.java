/*
 * Declares an empty abstract base type with no members of its own.
 */
package com.google.android.gms.internal.transportation_consumer;

public abstract class zzard {
}
