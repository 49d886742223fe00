package com.zalnelin.bluebird.model.referral;

/**
 * The rider's referral code, its reward amount and how many uses remain.
 */
public class Referral {
    private final String code;
    private final String amount;
    private final int remainingUsage;

    public Referral(String code, String amount, int remainingUsage) {
        this.code = code;
        this.amount = amount;
        this.remainingUsage = remainingUsage;
    }

    public String getCode() {
        return code;
    }

    public String getAmount() {
        return amount;
    }

    public int getRemainingUsage() {
        return remainingUsage;
    }

}
