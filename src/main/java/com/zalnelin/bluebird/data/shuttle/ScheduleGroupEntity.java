/*
 * Wraps a list of schedules together with values stored beside them for the whole group: discount
 * amount and type, maximum bookings and promo id.
 */
package com.zalnelin.bluebird.data.shuttle;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ScheduleGroupEntity {
    private int discount;
    private String discount_type;
    private int max_booking;
    private int promo_id;
    private List<ScheduleEntity> schedules;

    public int getDiscount() {
        return discount;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public int getMax_booking() {
        return max_booking;
    }

    public int getPromo_id() {
        return promo_id;
    }

    public List<ScheduleEntity> getSchedules() {
        return schedules;
    }
}
