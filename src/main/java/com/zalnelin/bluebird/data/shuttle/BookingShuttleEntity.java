/*
 * Carries one shuttle booking as read-only data: booking and bus codes, date and time, pricing,
 * seats, payment method, status, contact numbers and the list of location points on the trip.
 * Field names match their wire keys and are exposed only through getters, so every value comes
 * from whatever fills the object reflectively.
 */
package com.zalnelin.bluebird.data.shuttle;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class BookingShuttleEntity {

    private String message;
    private String cs_number;
    private String booking_code;
    private String booking_date;
    private String booking_time;
    private String bus_code;
    /**
     * Starts as "-" and keeps that value unless something fills the field, because the class has
     * only the implicit constructor and no setter.
     */
    private String departure_date = "-";
    private int grand_total;
    private List<PointLocationEntity> location_points;
    private String payment_method;
    private String status;
    private int total_price;
    private int total_seats;
    private String phone_number;

    public String getBooking_code() {
        return booking_code;
    }

    public String getBooking_date() {
        return booking_date;
    }

    public String getBooking_time() {
        return booking_time;
    }

    public String getBus_code() {
        return bus_code;
    }

    public String getDeparture_date() {
        return departure_date;
    }

    public int getGrand_total() {
        return grand_total;
    }

    public List<PointLocationEntity> getLocation_points() {
        return location_points;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getStatus() {
        return status;
    }

    public int getTotal_price() {
        return total_price;
    }

    public int getTotal_seats() {
        return total_seats;
    }

    public String getCs_number() {
        return cs_number;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getMessage() {
        return message;
    }
}
