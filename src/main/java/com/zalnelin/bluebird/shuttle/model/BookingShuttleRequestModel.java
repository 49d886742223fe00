/*
 * Holds the fields of a shuttle booking request that Gson turns into JSON. Each field is written
 * under the key in its SerializedName annotation rather than under its Java name. Callers fill the
 * object through setters only, since there are no getters. @Keep stops shrinking tools from
 * removing or renaming the class, which Gson's reflection needs.
 */
package com.zalnelin.bluebird.shuttle.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BookingShuttleRequestModel {
    @SerializedName("customer_name")
    private String customerName;

    /**
     * int ids and counts stay 0 when their setter is never called, and Gson writes that 0; unset
     * String fields stay null, which Gson's default settings leave out of the JSON.
     */
    @SerializedName("destination_id")
    private int destinationId;

    @SerializedName("email")
    private String email;

    @SerializedName("cc_identifier")
    private String identifier;

    @SerializedName("photo_url")
    private String imageUrl;

    @SerializedName("payment_method")
    private String paymentType;

    @SerializedName("phone_number")
    private String phoneNumber;

    /**
     * pickupId goes out as "location_id" and scheduleId as "operation_id", so renaming either key
     * changes the request the server receives.
     */
    @SerializedName("location_id")
    private int pickupId;

    @SerializedName("operation_id")
    private int scheduleId;

    @SerializedName("total_seats")
    private int totalSeat;

    @SerializedName("customer_id")
    private String userId;

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDestinationId(int destinationId) {
        this.destinationId = destinationId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPickupId(int pickupId) {
        this.pickupId = pickupId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setTotalSeat(int totalSeat) {
        this.totalSeat = totalSeat;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
