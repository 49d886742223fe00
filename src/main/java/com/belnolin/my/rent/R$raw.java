package com.belnolin.my.rent;

/**
 * Raw ids use type byte 0x13; 2131951632 is 0x7F130010.
 */
public final class R$raw {
    public static final int progress = 2131951632;
    public static final int trip_purpose = 2131951636;

    private R$raw() {
    }
}
