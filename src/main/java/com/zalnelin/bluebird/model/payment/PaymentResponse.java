package com.zalnelin.bluebird.model.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The bank's answer to a card's verifying payment (the card library's bank result): the bank
 * that issued the card and the merchant the card is kept for.
 */
public class PaymentResponse {
    @SerializedName("bank_id")
    private String bankId;
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("merchant_code")
    private String merchantCode;

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getMerchantCode() {
        return merchantCode;
    }
}
