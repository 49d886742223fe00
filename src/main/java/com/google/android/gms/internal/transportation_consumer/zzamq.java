package com.google.android.gms.internal.transportation_consumer;

import java.math.RoundingMode;

public abstract class zzamq {
    public static int zza(int value, RoundingMode roundingMode) {
        if (value <= 0) {
            throw new IllegalArgumentException("x (0) must be > 0");
        } else {
            switch (roundingMode) {
                case UNNECESSARY: zzamr.zza((value - 1 & value) == 0);
                    // falls through
                case DOWN:
                case FLOOR:
                    return 31 - Integer.numberOfLeadingZeros(value);
                case UP:
                case CEILING: return 32 - Integer.numberOfLeadingZeros(value - 1);
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    // -1257966797 is 0xB504F333, the square root of 2 scaled by 2^31
                    int integer = Integer.numberOfLeadingZeros(value);
                    return (31 - integer) + (((-1257966797 >>> integer) - value) >>> 31);
                default:
                    throw new AssertionError();
            }
        }
    }

    public static int zzb(int dividend, int divisor, RoundingMode roundingMode) {
        roundingMode.getClass();
        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        } else {
            int div = dividend / divisor;
            int modulus = dividend - divisor * div;
            if (modulus == 0) {
                return div;
            } else {
                int signum = 1 | (dividend ^ divisor) >> 31;

                boolean increment;
                switch (roundingMode) {
                    case UNNECESSARY: zzamr.zza(false);
                        // falls through
                    case DOWN: increment = false; break;
                    case FLOOR: increment = signum < 0; break;
                    case UP: increment = true; break;
                    case CEILING: increment = signum > 0; break;
                    case HALF_DOWN:
                    case HALF_UP:
                    case HALF_EVEN:
                        int cmpRemainder = Math.abs(modulus);
                        int halfOrMore = cmpRemainder - (Math.abs(divisor) - cmpRemainder);

                        if (halfOrMore == 0) {
                            increment = roundingMode == RoundingMode.HALF_UP || (roundingMode == RoundingMode.HALF_EVEN & (div & 1) != 0);
                        } else {
                            increment = halfOrMore > 0;
                        } break;
                    default: throw new AssertionError();
                }

                return increment ? div + signum : div;
            }
        }
    }
}
