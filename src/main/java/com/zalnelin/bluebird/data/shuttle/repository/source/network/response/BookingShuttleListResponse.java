/*
 * Response carrying a list of shuttle bookings under the booking_list key, on top of what the
 * ErrorResponse base type holds. The getter returns the list as held, which is null when the key
 * is absent.
 */
package com.zalnelin.bluebird.data.shuttle.repository.source.network.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.zalnelin.bluebird.data.network.response.ErrorResponse;
import com.zalnelin.bluebird.data.shuttle.BookingShuttleEntity;

import java.util.List;

@Keep
public class BookingShuttleListResponse extends ErrorResponse {
    @SerializedName("booking_list")
    private List<BookingShuttleEntity> bookingShuttleEntities;

    public List<BookingShuttleEntity> getBookingShuttleEntities() {
        return bookingShuttleEntities;
    }
}
