package com.zalnelin.bluebird.validator;

/**
 * Card brand of a card number, read from its leading digits; spaces and masking stars are ignored.
 */
public final class CardValidator {
    public enum CardType { UNSUPPORTED, AMEX, MASTER_CARD, VISA, JCB }

    private CardValidator() {
    }

    public static CardType getCardType(String cardNumber) {
        String digits = cardNumber == null ? "" : cardNumber.replaceAll("\\s+|\\*", "");
        if (digits.matches("^3[47][0-9]{5,}$")) return CardType.AMEX;
        if (digits.matches("^5[1-5][0-9]{5,}$")) return CardType.MASTER_CARD;
        if (digits.matches("^4[0-9]{6,}$")) return CardType.VISA;
        if (digits.matches("^(?:2131|1800|35\\d{3})\\d*$")) return CardType.JCB;
        return CardType.UNSUPPORTED;
    }

    public static CardType detectCardType(String cardNumber) {
        return getCardType(cardNumber);
    }
}
