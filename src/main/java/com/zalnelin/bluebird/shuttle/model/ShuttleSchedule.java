package com.zalnelin.bluebird.shuttle.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * One departure of a shuttle route as the server's schedule gives it: its operation id, bus,
 * date and times, price, seats left, the most seats one booking may take, and whether it can
 * still be booked.
 */
@Keep
public class ShuttleSchedule {
    @SerializedName("operation_id")
    private int id;

    @SerializedName("bus_code")
    private String busNo;

    @SerializedName("date")
    private String date;

    @SerializedName("departure_time")
    private String departureTime;

    @SerializedName("arrival_time")
    private String arrivalTime;

    @SerializedName("price")
    private int price;

    @SerializedName("available_seats")
    private int availableSeat;

    @SerializedName("max_seat")
    private int maxSeat;

    @SerializedName("is_available")
    private boolean bookable;

    public int getId() {
        return id;
    }

    public String getBusNo() {
        return busNo;
    }

    public String getDate() {
        return date;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public int getPrice() {
        return price;
    }

    public int getAvailableSeat() {
        return availableSeat;
    }

    public int getMaxSeat() {
        return maxSeat;
    }

    public boolean isBookable() {
        return bookable;
    }
}
