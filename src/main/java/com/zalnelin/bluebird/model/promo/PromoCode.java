package com.zalnelin.bluebird.model.promo;

/**
 * A promotion code checked for a booking, and whether it may be used.
 */
public class PromoCode {
    private final String code;
    private final boolean valid;

    public PromoCode(String code, boolean valid) {
        this.code = code;
        this.valid = valid;
    }

    public String getCode() {
        return code;
    }

    public boolean isValid() {
        return valid;
    }

}
