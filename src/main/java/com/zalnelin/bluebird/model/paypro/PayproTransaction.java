package com.zalnelin.bluebird.model.paypro;

/**
 * A PayPro wallet transaction: id, amount and date.
 */
public class PayproTransaction {
    private final String id;
    private final String amount;
    private final String date;

    public PayproTransaction(String id, String amount, String date) {
        this.id = id;
        this.amount = amount;
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

}
