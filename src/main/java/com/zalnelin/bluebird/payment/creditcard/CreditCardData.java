package com.zalnelin.bluebird.payment.creditcard;

import android.app.Activity;

import com.ixvilin.library.IxviLinLib;
import com.zalnelin.bluebird.model.payment.CardInfo;
import com.zalnelin.bluebird.model.payment.PaymentResponse;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.util.AppSettings;
import com.zalnelin.bluebird.validator.CardValidator;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * The card being added, as the card entry gathers it: the rider, what was typed, what the card
 * library answered on registration and the bank's answer to the verifying payment. It starts the
 * library's registration and verifying payment; their outcomes reach the screen through the
 * library's listener (registercb, paymentcb), a request the library refuses at once as well.
 */
public class CreditCardData {
    /** The merchant's key and secret at the card library are not in the tree; requests go unsigned. */
    private static final String IXVILIN_KEY = "";
    private static final String IXVILIN_SECRET = "";
    /** The verifying payment's amount. */
    private static final String VERIFY_AMOUNT = "1";

    private User user;
    private CardInfo cardInfo;
    private PaymentResponse paymentResponse;
    private String cardNumber;
    private String expiresText;
    private String cvv;
    private String cardHolder;
    private String token;
    private String bankCode;
    private String cardId;

    @Inject
    public CreditCardData() {
    }

    public void registerCard(Activity activity) {
        String name = user != null && user.getName() != null ? user.getName().trim() : "";
        int space = name.indexOf(' ');
        String firstName = space > 0 ? name.substring(0, space) : name;
        String lastName = space > 0 ? name.substring(space + 1) : "";
        // The library takes its arguments by position, whatever its parameters are named: device
        // id, first and last name, e-mail and phone; card number, expiry month and year, the
        // billing address, city and postal code (which this screen does not ask for) and the CVV.
        String result = IxviLinLib.regcard(activity, AppSettings.getDeviceId(activity), firstName, lastName,
                user != null ? user.getEmail() : null, user != null ? user.getPhone() : null,
                getCardNumber(), getExpiresMonth(), getExpiresYear(), "", "", "", cvv);
        if (result != null && IxviLinLib._listener != null) {
            IxviLinLib._listener.registercb(1, result, null, null, null, null);
        }
    }

    public void requestCardDetails(Activity activity) {
        Calendar now = Calendar.getInstance();
        String result = IxviLinLib.paycard(activity, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE),
                getCardNumber(), cardInfo.getSession(), cardInfo.getUserId(), getCardType(),
                cardId, "", bankCode, VERIFY_AMOUNT, token, cardInfo.getKey(), true);
        if (result != null && IxviLinLib._listener != null) {
            IxviLinLib._listener.paymentcb(1, result, "", "");
        }
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public void setPaymentResponse(PaymentResponse paymentResponse) {
        this.paymentResponse = paymentResponse;
    }

    /** The typed number without its grouping spaces. */
    public String getCardNumber() {
        return cardNumber == null ? "" : cardNumber.replaceAll("\\s", "");
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getExpiresText() {
        return expiresText;
    }

    public void setExpiresText(String expiresText) {
        this.expiresText = expiresText;
    }

    /** The month of an expiry typed as MM/YY. */
    public String getExpiresMonth() {
        return expiryPart(0);
    }

    public String getExpiresYear() {
        return expiryPart(1);
    }

    private String expiryPart(int index) {
        String[] parts = expiresText == null ? new String[0] : expiresText.split("/");
        return parts.length > index ? parts[index].trim() : "";
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardType() {
        return CardValidator.detectCardType(getCardNumber()).name();
    }

    public String getBankId() {
        return paymentResponse != null && paymentResponse.getBankId() != null ? paymentResponse.getBankId() : bankCode;
    }

    public String getBankName() {
        return paymentResponse != null ? paymentResponse.getBankName() : null;
    }

    public String getMerchantCode() {
        return paymentResponse != null ? paymentResponse.getMerchantCode() : null;
    }

    public String getIxvilinKey() {
        return IXVILIN_KEY;
    }

    public String getIxvilinSecret() {
        return IXVILIN_SECRET;
    }

    public String getIxvilinUserId() {
        return user != null ? user.getId() : null;
    }

    /** The library's session of the card's registration. */
    public String getIxvilinSession() {
        return cardId;
    }
}
