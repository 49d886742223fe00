package com.zalnelin.bluebird.feedback;

import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.feedback.FeedbackOption;

import java.util.List;

/**
 * The feedback screen and what its presenter tells it: the finished booking, the feedback topics
 * to choose from, and how sending the feedback went.
 */
public interface FeedbackContract {
    interface View {
        void onBookingLoaded(Booking booking);

        void onBookingLoadFailed(String message);

        void onFeedbackOptionsLoaded(List<FeedbackOption> options);

        void onFeedbackOptionsLoadFailed(String message);

        void onFeedbackSubmitted();

        void onFeedbackSubmitFailed(String message);

        void showLoading();

        void hideLoading();
    }
}
