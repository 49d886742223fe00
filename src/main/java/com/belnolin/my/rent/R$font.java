package com.belnolin.my.rent;

/**
 * Font ids use type byte 0x09; 2131296259 is 0x7F090003.
 */
public final class R$font {
    public static final int ubuntu_bold = 2131296259;
    public static final int ubuntu_medium = 2131296264;
    public static final int ubuntu_regular = 2131296266;

    private R$font() {
    }
}
