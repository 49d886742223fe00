/*
 * Represents one departure slot: arrival and departure times, date, bus code and type, seats left,
 * an availability flag, the price and an operation id. It is read-only, and every value comes from
 * the payload.
 */
package com.zalnelin.bluebird.data.shuttle;

import androidx.annotation.Keep;

@Keep
public class ScheduleEntity {
    private String arrival_time;
    private int available_seats;
    private String bus_code;
    private String bus_type;
    private String date;
    private String date_time;
    private String departure_time;
    /**
     * Exposed through is_available(). As a primitive it reads false when the key is absent.
     */
    private boolean is_available;
    /**
     * Identifies the slot; BookingShuttleRequest sends a value under the same operation_id key.
     */
    private int operation_id;
    private int price;

    public String getArrival_time() {
        return arrival_time;
    }

    public int getAvailable_seats() {
        return available_seats;
    }

    public String getBus_code() {
        return bus_code;
    }

    public String getBus_type() {
        return bus_type;
    }

    public String getDate() {
        return date;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getDeparture_time() {
        return departure_time;
    }

    public boolean is_available() {
        return is_available;
    }

    public int getOperation_id() {
        return operation_id;
    }

    public int getPrice() {
        return price;
    }
}
