package com.zalnelin.bluebird.model.payment;

/**
 * What the card library needs to verify a card it has registered: the merchant's key and secret,
 * the rider the card is for and the library's session of the registration.
 */
public class CardInfo {
    private final String key;
    private final String secret;
    private final String userId;
    private final String session;

    public CardInfo(String key, String secret, String userId, String session) {
        this.key = key;
        this.secret = secret;
        this.userId = userId;
        this.session = session;
    }

    public String getKey() {
        return key;
    }

    public String getSecret() {
        return secret;
    }

    public String getUserId() {
        return userId;
    }

    public String getSession() {
        return session;
    }
}
