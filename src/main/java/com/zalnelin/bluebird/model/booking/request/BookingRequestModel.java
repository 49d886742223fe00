/*
 * Holds the values of a booking request so Gson can map them to JSON through their SerializedName
 * keys and Android can pass them between components as a Parcelable. Callers assemble an instance
 * through the nested Builder, obtained from with(). The builder constructor then copies the
 * builder's values into the model. Parcel round trips go through writeToParcel and the Parcel
 * constructor, which must handle the values in exactly the same order. Apart from plain getters,
 * isWallet derives a wallet flag from the payment method.
 */
package com.zalnelin.bluebird.model.booking.request;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.zalnelin.bluebird.util.PaymentUtils;

/**
 * Keep stops code shrinking from removing or renaming this class and its members, which Gson
 * reaches by reflection.
 */
@Keep
public class BookingRequestModel implements Parcelable {

    /**
     * Each SerializedName value is the JSON key, so a field can be renamed without changing the
     * JSON, but changing a key changes what is sent and read.
     */
    @SerializedName("app_version") private String appVersion;
    @SerializedName("car_number") private String carNumber;
    @SerializedName("car_type") private String carType;
    @SerializedName("customer_email") private String customerEmail;
    @SerializedName("customer_name") private String customerName;
    @SerializedName("device_type") private String deviceType;
    @SerializedName("distance") private float distance;
    @SerializedName("dropoff_address") private String dropoffAddress;
    @SerializedName("dropoff_latitude") private double dropoffLatitude;
    @SerializedName("dropoff_longitude") private double dropoffLongitude;
    @SerializedName("epayment_display_name") private String epaymentDisplayName;
    @SerializedName("epayment_token") private String epaymentToken;
    @SerializedName("is_fixed_fare") private boolean isFixedFare;
    @SerializedName("is_on_street_ride") private boolean isOnStreetRide;
    @SerializedName("note_to_driver") private String notetoDriver;
    @SerializedName("payment_method") private String paymentMethod;
    @SerializedName("phone_number") private String phoneNumber;
    @SerializedName("pickup_address") private String pickupAddress;
    @SerializedName("pickup_latitude") private double pickupLatitude;
    @SerializedName("pickup_longitude") private double pickupLongitude;
    @SerializedName("promotion_code") private String promotionCode;
    @SerializedName("promotion_discount_amount") private double promotionDiscountAmount;
    @SerializedName("promotion_discount_type") private int promotionDiscountType;
    @SerializedName("service_type_id") private int servceTypeId;
    @SerializedName("street_id") private int streetId;
    @SerializedName("suburb_id") private int suburbId;
    @SerializedName("total_cars_needed") private int totalCarsNeeded;
    @SerializedName("total_passengers") private int totalPassengers;
    @SerializedName("trip_purpose") private String tripPurpose;
    @SerializedName("user_id") private String userId;
    @SerializedName("waited_car_time") private String waitedCarTime;

    /**
     * Copies the builder's values into the model. Any value the caller never set stays at its Java
     * default: null for strings, 0 for numbers and false for flags. Those defaults are serialized
     * like any other value.
     */
    public BookingRequestModel(Builder builder){
        appVersion = builder.appVersion;
        carNumber = builder.carNumber;
        carType = builder.carType;
        customerEmail = builder.customerEmail;
        customerName = builder.customerName;
        deviceType = builder.deviceType;
        distance = builder.distance;
        dropoffAddress = builder.dropoffAddress;
        dropoffLatitude = builder.dropoffLatitude;
        dropoffLongitude = builder.dropoffLongitude;
        epaymentDisplayName = builder.epaymentDisplayName;
        epaymentToken = builder.epaymentToken;
        isOnStreetRide = builder.onStreetRide;
        notetoDriver = builder.notetoDriver;
        paymentMethod = builder.paymentMethod;
        phoneNumber = builder.phoneNumber;
        pickupAddress = builder.pickupAddress;
        pickupLatitude = builder.pickupLatitude;
        pickupLongitude = builder.pickupLongitude;
        promotionCode = builder.promotionCode;
        promotionDiscountAmount = builder.promotionDiscountAmount;
        promotionDiscountType = builder.promotionDiscountType;
        servceTypeId = builder.servceTypeId;
        streetId = builder.streetId;
        suburbId = builder.suburbId;
        totalCarsNeeded = builder.totalCarsNeeded;
        totalPassengers = builder.totalPassengers;
        tripPurpose = builder.tripPurpose;
        userId = builder.userId;
        waitedCarTime = builder.waitedCarTime;
        isFixedFare = builder.fixedFare;
    }

    /**
     * Reads the values in the exact order writeToParcel writes them. A Parcel carries no field
     * names, so adding, removing or reordering a value on only one side shifts every later value.
     * For example, reading streetId before servceTypeId would swap those two ints.
     */
    protected BookingRequestModel(Parcel in) {
        appVersion = in.readString();
        carNumber = in.readString();
        carType = in.readString();
        customerEmail = in.readString();
        customerName = in.readString();
        deviceType = in.readString();
        distance = in.readFloat();
        dropoffAddress = in.readString();
        dropoffLatitude = in.readDouble();
        dropoffLongitude = in.readDouble();
        epaymentDisplayName = in.readString();
        epaymentToken = in.readString();
        // Booleans travel as one byte each: writeToParcel writes 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        isFixedFare = in.readByte() != 0;
        isOnStreetRide = in.readByte() != 0;
        notetoDriver = in.readString();
        paymentMethod = in.readString();
        phoneNumber = in.readString();
        pickupAddress = in.readString();
        pickupLatitude = in.readDouble();
        pickupLongitude = in.readDouble();
        promotionCode = in.readString();
        promotionDiscountAmount = in.readDouble();
        promotionDiscountType = in.readInt();
        servceTypeId = in.readInt();
        streetId = in.readInt();
        suburbId = in.readInt();
        totalCarsNeeded = in.readInt();
        totalPassengers = in.readInt();
        tripPurpose = in.readString();
        userId = in.readString();
        waitedCarTime = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel, for example
     * when the model is passed in an Intent extra or a Bundle.
     */
    public static final Creator<BookingRequestModel> CREATOR = new Creator<BookingRequestModel>() {
        @Override
        public BookingRequestModel createFromParcel(Parcel in) {
            return new BookingRequestModel(in);
        }

        @Override
        public BookingRequestModel[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new BookingRequestModel[size];
        }
    };

    /**
     * Starting point for the fluent chain, as in
     * BookingRequestModel.with().setPickupLatitude(lat).setPaymentMethod(method).build().
     */
    public static Builder with(){
        return new Builder();
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarType() {
        return carType;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDropoffAddress() {
        return dropoffAddress;
    }

    public double getDropoffLatitude() {
        return dropoffLatitude;
    }

    public double getDropoffLongitude() {
        return dropoffLongitude;
    }

    public String getEpaymentDisplayName() {
        return epaymentDisplayName;
    }

    public String getEpaymentToken() {
        return epaymentToken;
    }

    public boolean isOnStreetRide() {
        return isOnStreetRide;
    }

    public String getNotetoDriver() {
        return notetoDriver;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public double getPickupLatitude() {
        return pickupLatitude;
    }

    public double getPickupLongitude() {
        return pickupLongitude;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public double getPromotionDiscountAmount() {
        return promotionDiscountAmount;
    }

    public int getPromotionDiscountType() {
        return promotionDiscountType;
    }

    public int getServceTypeId() {
        return servceTypeId;
    }

    public int getStreetId() {
        return streetId;
    }

    public int getSuburbId() {
        return suburbId;
    }

    public int getTotalCarsNeeded() {
        return totalCarsNeeded;
    }

    public int getTotalPassengers() {
        return totalPassengers;
    }

    public String getTripPurpose() {
        return tripPurpose;
    }

    public String getUserId() {
        return userId;
    }

    public String getWaitedCarTime() {
        return waitedCarTime;
    }

    public boolean isFixedFare() {
        return isFixedFare;
    }

    /**
     * Derived rather than stored: it applies PaymentUtils to paymentMethod, so it follows whatever
     * method the model was built with. Because Gson serializes fields and not methods, it adds no
     * JSON key.
     */
    public boolean isWallet() {
        return PaymentUtils.isWalletPayment(paymentMethod);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here defines the layout the Parcel constructor reads back. Null strings
        // are allowed, because writeString accepts null and readString returns it.
        parcel.writeString(appVersion);
        parcel.writeString(carNumber);
        parcel.writeString(carType);
        parcel.writeString(customerEmail);
        parcel.writeString(customerName);
        parcel.writeString(deviceType);
        parcel.writeFloat(distance);
        parcel.writeString(dropoffAddress);
        parcel.writeDouble(dropoffLatitude);
        parcel.writeDouble(dropoffLongitude);
        parcel.writeString(epaymentDisplayName);
        parcel.writeString(epaymentToken);
        // isFixedFare goes first and isOnStreetRide second, matching the read order. Swapping
        // these two lines on one side only would silently exchange the flags.
        parcel.writeByte((byte) (isFixedFare ? 1 : 0));
        parcel.writeByte((byte) (isOnStreetRide ? 1 : 0));
        parcel.writeString(notetoDriver);
        parcel.writeString(paymentMethod);
        parcel.writeString(phoneNumber);
        parcel.writeString(pickupAddress);
        parcel.writeDouble(pickupLatitude);
        parcel.writeDouble(pickupLongitude);
        parcel.writeString(promotionCode);
        // Discount amount and type are written as a double followed by an int. The reader must use
        // readDouble and readInt in this order, or both values and everything after them come back
        // wrong.
        parcel.writeDouble(promotionDiscountAmount);
        parcel.writeInt(promotionDiscountType);
        parcel.writeInt(servceTypeId);
        parcel.writeInt(streetId);
        parcel.writeInt(suburbId);
        parcel.writeInt(totalCarsNeeded);
        parcel.writeInt(totalPassengers);
        parcel.writeString(tripPurpose);
        parcel.writeString(userId);
        parcel.writeString(waitedCarTime);
    }

    /**
     * A mutable collector: each setter stores one value and returns the same builder for chaining.
     * build can be called several times, and each call creates a new model from the values held at
     * that moment.
     */
    public static class Builder {
        /**
         * Fields are grouped by type only. Their order here has no effect on JSON or Parcel
         * layout, which depend on the model class alone.
         */
        private String appVersion, carNumber, carType, customerEmail, customerName, deviceType, dropoffAddress,
                epaymentDisplayName, epaymentToken, notetoDriver, paymentMethod, phoneNumber,
                pickupAddress, promotionCode, tripPurpose, userId, waitedCarTime;

        private int promotionDiscountType, servceTypeId, streetId, suburbId, totalCarsNeeded, totalPassengers;

        private double dropoffLatitude, dropoffLongitude, pickupLatitude, pickupLongitude, promotionDiscountAmount;

        private float distance;

        /**
         * Each flag defaults to false, so a request built without calling its setter carries false
         * for that flag.
         */
        private boolean onStreetRide, fixedFare;

        public Builder setCarNumber(String carNumber) {
            this.carNumber = carNumber;
            return this;
        }

        public Builder setCarType(String carType) {
            this.carType = carType;
            return this;
        }

        public Builder setCustomerEmail(String customerEmail) {
            this.customerEmail = customerEmail;
            return this;
        }

        public Builder setCustomerName(String customerName) {
            this.customerName = customerName;
            return this;
        }

        public Builder setDeviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        /**
         * Stored as a float and parceled with writeFloat, so it keeps float precision rather than
         * double.
         */
        public Builder setDistance(float distance) {
            this.distance = distance;
            return this;
        }

        public Builder setDropoffAddress(String dropoffAddress) {
            this.dropoffAddress = dropoffAddress;
            return this;
        }

        public Builder setDropoffLatitude(double dropoffLatitude) {
            this.dropoffLatitude = dropoffLatitude;
            return this;
        }

        public Builder setDropoffLongitude(double dropoffLongitude) {
            this.dropoffLongitude = dropoffLongitude;
            return this;
        }

        public Builder setEpaymentDisplayName(String epaymentDisplayName) {
            this.epaymentDisplayName = epaymentDisplayName;
            return this;
        }

        public Builder setEpaymentToken(String epaymentToken) {
            this.epaymentToken = epaymentToken;
            return this;
        }

        /**
         * Feeds the model's isOnStreetRide field, which is sent under the is_on_street_ride key.
         */
        public Builder setOnStreetRide(boolean onStreetRide) {
            this.onStreetRide = onStreetRide;
            return this;
        }

        public Builder setNotetoDriver(String notetoDriver) {
            this.notetoDriver = notetoDriver;
            return this;
        }

        public Builder setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setPickupAddress(String pickupAddress) {
            this.pickupAddress = pickupAddress;
            return this;
        }

        public Builder setPickupLatitude(double pickupLatitude) {
            this.pickupLatitude = pickupLatitude;
            return this;
        }

        public Builder setPickupLongitude(double pickupLongitude) {
            this.pickupLongitude = pickupLongitude;
            return this;
        }

        public Builder setPromotionCode(String promotionCode) {
            this.promotionCode = promotionCode;
            return this;
        }

        public Builder setPromotionDiscountAmount(double promotionDiscountAmount) {
            this.promotionDiscountAmount = promotionDiscountAmount;
            return this;
        }

        public Builder setPromotionDiscountType(int promotionDiscountType) {
            this.promotionDiscountType = promotionDiscountType;
            return this;
        }

        public Builder setServceTypeId(int servceTypeId) {
            this.servceTypeId = servceTypeId;
            return this;
        }

        public Builder setTotalPassengers(int totalPassengers) {
            this.totalPassengers = totalPassengers;
            return this;
        }

        public Builder setTripPurpose(String tripPurpose) {
            this.tripPurpose = tripPurpose;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setWaitedCarTime(String waitedCarTime) {
            this.waitedCarTime = waitedCarTime;
            return this;
        }

        /**
         * Feeds isFixedFare, which the builder constructor assigns last. Assignment order there
         * has no effect because each line copies an independent value.
         */
        public Builder setFixedFare(boolean fixedFare) {
            this.fixedFare = fixedFare;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * Performs no validation. Missing addresses, coordinates or payment values simply produce
         * a model holding nulls and zeros.
         */
        public BookingRequestModel build(){
            return new BookingRequestModel(this);
        }
    }

}
