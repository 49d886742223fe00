/*
 * Holds one wallet transaction, set once in the constructor: a numeric id, a whole-number amount
 * in a long, and the date kept as an unparsed string.
 */
package com.zalnelin.bluebird.model.paypro;

/**
 * A PayPro wallet transaction: its id, amount and server date.
 */
public class PayproTransaction {
    private final long id;
    private final long amount;
    private final String date;

    public PayproTransaction(long id, long amount, String date) {
        this.id = id;
        this.amount = amount;
        this.date = date;
    }

    public long getId() {
        return id;
    }

    public long getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

}
