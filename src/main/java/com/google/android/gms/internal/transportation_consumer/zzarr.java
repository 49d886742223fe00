/*
 * Declares a final subtype of zzarq that adds no members.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzarr extends zzarq {
}
