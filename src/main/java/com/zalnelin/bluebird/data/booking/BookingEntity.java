/*
 * Carries one booking's data as plain fields: pickup, dropoff, car and engage coordinates, fares,
 * timestamps, payment, driver and passcode details. The class itself assigns no field except
 * state's initial -1 and exposes only getters. Its identity is order_id alone: equals and hashCode
 * both ignore every other field, including id.
 */
package com.zalnelin.bluebird.data.booking;

import androidx.annotation.Keep;

@Keep
public class BookingEntity {
    private String taxi_category;
    /**
     * Times such as begin_time, created_at and dropoff_at are longs that stay 0 when unset; this
     * class does not fix their unit.
     */
    private long begin_time;
    private String car_number;
    private String car_phone;
    private String car_type;
    private long created_at;
    private String comment;
    private String customer_name;
    /**
     * driver_enroute_at and engage_time are Strings, unlike the other time fields, so callers
     * cannot compare them with the long timestamps without parsing them first.
     */
    private String driver_enroute_at;
    private String driver_id;
    private String driver_name;
    private String driver_rating;
    private String dropoff_address;
    private long dropoff_at;
    private long end_time;
    private String epay_flag;
    private String engage_time;
    private String epayment_display_name;
    private String epayment_token;
    private String failure_charge_reason;
    private String feedback;
    private String charge_status;
    private String final_epay;
    private String pickup_address;
    private boolean is_rated;
    private boolean go_to_airport;
    private String note_to_driver;
    private long order_canceled_at;
    /**
     * order_id is the only key for equals and hashCode. A booking whose order_id was never set has
     * 0, and all such bookings compare equal.
     */
    private long order_id;
    private long picked_up_at;
    private String promotion_code;
    private String request_id;
    private String pass_code;
    /**
     * Starts at -1, so when the object is built through its implicit no-arg constructor and
     * nothing sets state, getState returns -1 rather than a 0 that could pass for a real state.
     */
    private int state = -1;
    private float distance;
    private long deleted_at;
    private long updated_at;
    private boolean is_on_street_ride;
    private boolean trip_ended;
    /**
     * Fares are doubles; nothing here rounds them or relates trip_fare, min_fare, locked_fare and
     * final_fare to each other.
     */
    private double trip_fare;
    private double min_fare;
    private double locked_fare;
    private String trip_history;
    private String trip_purpose;
    private boolean can_update_trip_purpose;
    private double car_latitude;
    private double car_longitude;

    private double dropoff_latitude;
    private double dropoff_longitude;
    private double engage_latitude;
    private double engage_longitude;
    private double pickup_latitude;
    private double pickup_longitude;
    /**
     * The service type appears three ways: service_type_id as an int, and service_type and
     * service_type_name as Strings. Each is read on its own.
     */
    private int service_type_id;

    /**
     * total_passengers and total_cars_needed are ints that stay 0 when unset, which matches what
     * BookingRequest sends for them when they are not assigned.
     */
    private int total_passengers;

    private int total_cars_needed;
    private String service_type;
    private String token_number;
    private String user_id;
    private String route_image_url;
    private String waited_car_time;

    private boolean is_fixed_fare;
    private double final_fare;
    private double tips;
    private double extra_value;
    private double promo_discount_amount;
    /**
     * promo_discount_type is a String here, while BookingRequest sends promotion_discount_type as
     * an int under a different key name.
     */
    private String promo_discount_type;
    private double outstanding;
    private String payment_method;
    private String customer_email;
    private String device_uuid;
    private String score;
    private String future_booking_time;
    private String detail_map_image_url;
    /**
     * id is separate from order_id and plays no part in equality.
     */
    private long id;
    private boolean is_nearby;
    private String pass_code_fail;
    private String photo_path;
    private String service_type_name;

    /**
     * Getters return fields as stored, with no defaults substituted: String getters give null for
     * anything never set, numeric getters give 0, and boolean getters give false.
     */
    public long getBegin_time() {
        return begin_time;
    }

    public boolean isCan_update_trip_purpose() {
        return can_update_trip_purpose;
    }

    public double getCar_latitude() {
        return car_latitude;
    }

    public double getCar_longitude() {
        return car_longitude;
    }

    public String getCar_number() {
        return car_number;
    }

    public String getCar_phone() {
        return car_phone;
    }

    public String getCar_type() {
        return car_type;
    }

    public String getCharge_status() {
        return charge_status;
    }

    public long getCreated_at() {
        return created_at;
    }


    public String getCustomer_email() {
        return customer_email;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getComment() {
        return comment;
    }

    public long getDeleted_at() {
        return deleted_at;
    }

    public String getDetail_map_image_url() {
        return detail_map_image_url;
    }

    public String getDevice_uuid() {
        return device_uuid;
    }

    public float getDistance() {
        return distance;
    }

    public String getDriver_enroute_at() {
        return driver_enroute_at;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriver_rating() {
        return driver_rating;
    }

    public String getDropoff_address() {
        return dropoff_address;
    }

    public long getDropoff_at() {
        return dropoff_at;
    }

    public double getDropoff_latitude() {
        return dropoff_latitude;
    }

    public double getDropoff_longitude() {
        return dropoff_longitude;
    }

    public long getEnd_time() {
        return end_time;
    }

    public double getEngage_latitude() {
        return engage_latitude;
    }

    public double getEngage_longitude() {
        return engage_longitude;
    }

    public String getEngage_time() {
        return engage_time;
    }

    public String getEpay_flag() {
        return epay_flag;
    }

    public String getEpayment_display_name() {
        return epayment_display_name;
    }

    public String getEpayment_token() {
        return epayment_token;
    }

    public double getExtra_value() {
        return extra_value;
    }

    public String getFailure_charge_reason() {
        return failure_charge_reason;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getFinal_epay() {
        return final_epay;
    }

    public double getFinal_fare() {
        return final_fare;
    }

    public String getFuture_booking_time() {
        return future_booking_time;
    }

    public boolean isGo_to_airport() {
        return go_to_airport;
    }

    public long getId() {
        return id;
    }


    /**
     * Boolean getters for the is_* fields use the field name as the method name rather than a
     * bean-style isIs_ prefix.
     */
    public boolean is_nearby() {
        return is_nearby;
    }

    public boolean is_on_street_ride() {
        return is_on_street_ride;
    }

    public boolean is_rated() {
        return is_rated;
    }

    public boolean is_fixed_fare() {
        return is_fixed_fare;
    }

    public double getLocked_fare() {
        return locked_fare;
    }

    public double getMin_fare() {
        return min_fare;
    }

    public String getNote_to_driver() {
        return note_to_driver;
    }

    public long getOrder_canceled_at() {
        return order_canceled_at;
    }

    public long getOrder_id() {
        return order_id;
    }

    public String getPass_code() {
        return pass_code;
    }

    public String getPass_code_fail() {
        return pass_code_fail;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getPhoto_path() {
        return photo_path;
    }

    public long getPicked_up_at() {
        return picked_up_at;
    }

    public String getPickup_address() {
        return pickup_address;
    }

    public double getPickup_latitude() {
        return pickup_latitude;
    }

    public double getPickup_longitude() {
        return pickup_longitude;
    }

    public double getPromo_discount_amount() {
        return promo_discount_amount;
    }

    public String getPromo_discount_type() {
        return promo_discount_type;
    }

    public String getPromotion_code() {
        return promotion_code;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getRoute_image_url() {
        return route_image_url;
    }

    public String getScore() {
        return score;
    }

    public String getService_type() {
        return service_type;
    }

    public int getService_type_id() {
        return service_type_id;
    }

    public int getState() {
        return state;
    }

    public String getTaxi_category() {
        return taxi_category;
    }

    public double getTips() {
        return tips;
    }

    public String getToken_number() {
        return token_number;
    }

    public int getTotal_cars_needed() {
        return total_cars_needed;
    }

    public int getTotal_passengers() {
        return total_passengers;
    }

    public boolean isTrip_ended() {
        return trip_ended;
    }

    public double getTrip_fare() {
        return trip_fare;
    }

    public String getTrip_history() {
        return trip_history;
    }

    public String getTrip_purpose() {
        return trip_purpose;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getWaited_car_time() {
        return waited_car_time;
    }

    public double getOutstanding() {
        return outstanding;
    }

    public String getService_type_name() {
        return service_type_name;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit order_id into 32 bits by XORing its high half into its low half, which
        // gives the same result as Long.hashCode. For order_id 0x100000002 the halves 1 and 2 give
        // 3.
        return (int) (order_id ^ (order_id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain BookingEntity, which keeps the relation symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        BookingEntity that = (BookingEntity) o;

        // Two entities with the same order_id are equal even if their state or fares differ, so a
        // set or map keyed on them keeps only one snapshot per order.
        return order_id == that.order_id;

    }
}
