package com.google.android.gms.internal.transportation_consumer;

public abstract class zzamr {
    public static void zza(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
