/*
 * Describes one payment kind the rider can add and carries it between Android components as a
 * Parcelable. from copies a supported method's type, name, logo, active flag and availability
 * constraints into a new option, and leaves added and unique false for callers to set. The Parcel
 * constructor must read the seven fields in exactly the order writeToParcel writes them: four
 * strings, then three flag bytes. The is-methods classify an option only by comparing its code
 * with constants from PaymentUtils.
 */
package com.zalnelin.bluebird.model.payment;

import android.os.Parcel;
import android.os.Parcelable;
import com.zalnelin.bluebird.util.PaymentUtils;

/**
 * A kind of payment the rider can add (card, e-voucher, trip voucher, wallet): its code, name, image, whether it can be added now and whether the rider has it already.
 */
public class PaymentOption implements Parcelable {
    private String code;
    private String name;
    private String imageUrl;
    private String errorMessage;
    private boolean available;
    private boolean added;
    private boolean unique;

    /** The option for a kind of payment that the gateway supports. */
    public static PaymentOption from(com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod supported) {
        PaymentOption option = new PaymentOption();
        option.setCode(supported.getType());
        option.setName(supported.getName());
        option.setImageUrl(supported.getLogo());
        // Boolean.TRUE.equals treats a null active flag as false, so an option the gateway leaves
        // unmarked is unavailable.
        option.setAvailable(Boolean.TRUE.equals(supported.isActive()));
        // The availability constraints text becomes the error message whatever the active flag
        // says, so an active option can still carry one.
        option.setErrorMessage(supported.getAvailabilityConstraints());
        return option;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public boolean isUnique() {
        return unique;
    }

    public void setUnique(boolean unique) {
        this.unique = unique;
    }

    public PaymentOption() {
    }

    protected PaymentOption(Parcel in) {
        code = in.readString();
        name = in.readString();
        imageUrl = in.readString();
        errorMessage = in.readString();
        // Each flag was written as one byte, 1 or 0, and any non-zero byte reads back as true:
        // available written as 1 returns true here.
        available = in.readByte() != 0;
        added = in.readByte() != 0;
        unique = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(errorMessage);
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeByte((byte) (added ? 1 : 0));
        dest.writeByte((byte) (unique ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<PaymentOption> CREATOR = new Creator<PaymentOption>() {
        @Override
        public PaymentOption createFromParcel(Parcel in) {
            return new PaymentOption(in);
        }

        @Override
        public PaymentOption[] newArray(int size) {
            return new PaymentOption[size];
        }
    };

    public static final int REQUEST_CODE_ACTIVATION = 4001;

    /** The screen from which a payment is being added. */
    public enum PaymentSource {
        /**
         * Each source's value is its constant name in lowercase, for example BOOKING_HOME gives
         * "booking_home".
         */
        ADD_PAYMENT_MENU("add_payment_menu"), ADD_PAYMENT_REGISTER("add_payment_register"),
        BOOKING_HOME("booking_home"), EASYRIDE("easyride");

        private final String value;

        PaymentSource(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public boolean isCreditCard() {
        // The code must equal the constant exactly, case included, for this to be true.
        return PaymentUtils.CREDIT_CARD.equals(code);
    }

    public boolean isEvoucher() {
        return PaymentUtils.ECV.equals(code);
    }

    public boolean isTripVoucher() {
        return PaymentUtils.TRIP_VOUCHER.equals(code);
    }

    public boolean isTcash() {
        // Two codes count as this wallet: both TCASH and LINK_AJA return true.
        return PaymentUtils.TCASH.equals(code) || PaymentUtils.LINK_AJA.equals(code);
    }

    public boolean isPaypro() {
        return PaymentUtils.PAYPRO.equals(code);
    }

    public boolean isDana() {
        return PaymentUtils.DANA.equals(code);
    }

    /** Options that the card handler knows how to add. */
    public boolean isPaymentCardOption() {
        // True when the code matches any of the seven constants checked by the methods above; a
        // code matching none of them gives false.
        return isCreditCard() || isEvoucher() || isTripVoucher() || isTcash() || isPaypro() || isDana();
    }
}
