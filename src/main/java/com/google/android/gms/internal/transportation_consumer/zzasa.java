/*
 * Single-method contract yielding a zzasb, which implementations here return or replace with a
 * throw.
 */
package com.google.android.gms.internal.transportation_consumer;

public interface zzasa {
    zzasb zza();
}
