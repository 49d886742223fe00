/*
 * Holds one shuttle booking read by Gson from the shuttle service's JSON, as returned by booking,
 * cancelling and the bookings list; fields are set only by deserialization and read through the
 * getters. @Keep stops code shrinking from removing or renaming the class, which Gson's reflection
 * needs.
 */
package com.zalnelin.bluebird.shuttle.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A shuttle booking as the server gives it: its code, booking and departure dates, stops, seats,
 * total, payment method and status, and the call center's title, phone and WhatsApp link.
 */
@Keep
public class BookingShuttleDetail {
    @SerializedName("booking_code")
    private String bookingCode;

    /**
     * Filled from booking_date; the time of booking arrives separately in bookingTime.
     */
    @SerializedName("booking_date")
    private String date;

    @SerializedName("booking_time")
    private String bookingTime;

    @SerializedName("departure_date")
    private String departureDate;

    @SerializedName("location_points")
    private List<BookingStopPoint> stopPoints;

    @SerializedName("total_seats")
    private int totalSeats;

    /**
     * Whole amount from grand_total; Gson leaves 0 when the field is absent, as for totalSeats.
     */
    @SerializedName("grand_total")
    private int totalCost;

    @SerializedName("payment_method")
    private String paymentMethod;

    @SerializedName("status")
    private String orderStatus;

    /**
     * The server's message field, held under the name title.
     */
    @SerializedName("message")
    private String title;

    @SerializedName("cs_number")
    private String callCenterPhone;

    @SerializedName("whatsapp_url")
    private String whatsAppUrl;

    public String getBookingCode() {
        return bookingCode;
    }

    public String getDate() {
        return date;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public List<BookingStopPoint> getStopPoints() {
        return stopPoints;
    }

    public int getTotalSeats() {
        return totalSeats;
    }

    public int getTotalCost() {
        return totalCost;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getCallCenterPhone() {
        return callCenterPhone;
    }

    public String getWhatsAppUrl() {
        return whatsAppUrl;
    }
}
