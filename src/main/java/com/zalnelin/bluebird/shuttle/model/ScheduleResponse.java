package com.zalnelin.bluebird.shuttle.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A route's departures on one date as the server's schedule gives them, with the most seats one
 * booking may take and the route's promotion (its id, discount and whether the discount is an
 * amount or a percentage).
 */
@Keep
public class ScheduleResponse {
    @SerializedName("max_booking")
    private int maxBooking;

    @SerializedName("promo_id")
    private int promoId;

    @SerializedName("discount_type")
    private String discountType;

    @SerializedName("discount")
    private int discount;

    @SerializedName("schedules")
    private List<ShuttleSchedule> schedules;

    public int getMaxBooking() {
        return maxBooking;
    }

    public int getPromoId() {
        return promoId;
    }

    public String getDiscountType() {
        return discountType;
    }

    public int getDiscount() {
        return discount;
    }

    public List<ShuttleSchedule> getSchedules() {
        return schedules;
    }
}
