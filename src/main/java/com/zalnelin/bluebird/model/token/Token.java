package com.zalnelin.bluebird.model.token;

/**
 * A wallet activation token: its id and the transaction it belongs to.
 */
public class Token {
    private final String tokenId;
    private final String transactionId;

    public Token(String tokenId, String transactionId) {
        this.tokenId = tokenId;
        this.transactionId = transactionId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getTransactionId() {
        return transactionId;
    }

}
