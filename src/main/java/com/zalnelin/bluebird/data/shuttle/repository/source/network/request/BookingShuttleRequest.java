/*
 * Body of a shuttle booking request: customer details, payment method and card identifier, seat
 * count, schedule and the pickup and destination ids. The Java field names differ from the wire
 * names in SerializedName; for example, scheduleId goes out as operation_id and pickupId goes out
 * as location_id.
 */
package com.zalnelin.bluebird.data.shuttle.repository.source.network.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BookingShuttleRequest {

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("payment_method")
    private String paymentType;

    @SerializedName("cc_identifier")
    private String identifier;

    @SerializedName("photo_url")
    private String imageUrl;

    @SerializedName("email")
    private String email;

    @SerializedName("customer_id")
    private String userId;

    @SerializedName("total_seats")
    private int totalSeat;

    @SerializedName("operation_id")
    private int scheduleId;

    @SerializedName("location_id")
    private int pickupId;

    @SerializedName("destination_id")
    private int destinationId;
}
