package com.ixvilin.library;

/**
 * What the card library reports back to the screen that started it (IxviLinLib.initlib): the
 * result of a card registration and of a payment. A code of 0 is success.
 */
public interface IxviLinListener {
    void registercb(int code, String error, String session, String cardHash, String cardRsa, String binNumber);

    void paymentcb(int code, String error, String order, String bankResult);
}
