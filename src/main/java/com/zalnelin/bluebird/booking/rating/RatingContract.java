package com.zalnelin.bluebird.booking.rating;

import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.reason.PredefinedReason;
import com.zalnelin.bluebird.model.user.User;

import java.util.List;

/**
 * The trip rating screen and what its presenter tells it: the booking (first loaded or
 * refreshed), the rider who rates, the reasons to pick from, and registerNetworkReceiver once the
 * rating is sent.
 */
public interface RatingContract {
    interface CallCenterView {
        void onBookingLoaded(Booking booking);

        void onBookingRefreshed(Booking booking);

        void setRatingSummary(User ratingSummary);

        void onReasonsLoaded(List<PredefinedReason> reasons);

        void registerNetworkReceiver();

        void onSubmitError(String message);

        void showError(String message);

        void showMessage(String message);
    }
}
