/*
 * Read-only referral code details: the code, a discount type and value, maximum and remaining
 * uses, a usage count and an expiry time. All fields have getters only, so they are filled
 * reflectively. Unset numbers read as 0 and the code as null.
 */
package com.zalnelin.bluebird.data.referral;

import androidx.annotation.Keep;

/**
 * class entity referral
 */
@Keep
public class ReferralEntity {

    private long discount_type;
    /**
     * The value is a double, while the discount type beside it is a whole number.
     */
    private double discount_value;
    private long max_use_times;
    private String referal_code;
    private long referral_code_expired_time;
    private long remaining_usage;
    private long usage_count;

    public long getDiscount_type() {
        return discount_type;
    }

    public double getDiscount_value() {
        return discount_value;
    }

    public long getMax_use_times() {
        return max_use_times;
    }

    public String getReferal_code() {
        return referal_code;
    }

    public long getReferral_code_expired_time() {
        return referral_code_expired_time;
    }

    public long getRemaining_usage() {
        return remaining_usage;
    }

    public long getUsage_count() {
        return usage_count;
    }

}
