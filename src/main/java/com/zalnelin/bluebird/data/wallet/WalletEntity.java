/*
 * Holds wallet account data: owner name, date of birth, balance and registered phone number.
 * Because the balance is a double, amounts carry floating-point rounding.
 */
package com.zalnelin.bluebird.data.wallet;

import androidx.annotation.Keep;

@Keep
public class WalletEntity {

    private String name;
    private String date_of_birth;
    private double balance;
    private String registered_phone_number;

    public WalletEntity() {
    }

    public double getBalance() {
        return balance;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public String getName() {
        return name;
    }

    public String getRegistered_phone_number() {
        return registered_phone_number;
    }
}
