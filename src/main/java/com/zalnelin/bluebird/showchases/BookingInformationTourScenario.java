/*
 * Builds a single-step tour that highlights the trip purpose card on the booking information
 * screen. showTripPurposeTour binds the activity's views and queues the step through the inherited
 * addShowcase. onShowcaseShown adds an analytics event on top of the base behavior. The
 * constructor queues nothing.
 */
package com.zalnelin.bluebird.showchases;

import android.app.Activity;
import androidx.core.content.ContextCompat;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.analytics.AnalyticsEvents;
import com.zalnelin.bluebird.analytics.AnalyticsTracker;
import com.zalnelin.bluebird.model.showcase.ShowcaseConfig;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

import javax.inject.Inject;

public class BookingInformationTourScenario extends ShowcaseScenario {

    private final Activity activity;

    private final AnalyticsTracker analyticsTracker;

    @Inject
    public BookingInformationTourScenario(Activity activity, AnalyticsTracker analyticsTracker) {
        super(activity);
        this.activity = activity;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * tripPurposeText goes to ShowcaseConfig in the fourth position, where the other tours pass a
     * string resource id, so the caller supplies that text at runtime. No separate string key is
     * passed here.
     */
    public void showTripPurposeTour(String tripPurposeText) {
        ViewHolder viewHolder = new ViewHolder(this.activity);

        if (viewHolder.cvTripPurpose != null) {
            // Unlike the other tours, this call passes one color and two boolean flags instead of
            // two colors, so it reaches a different addShowcase overload.
            addShowcase(new ShowcaseConfig(viewHolder.cvTripPurpose,
                            R.string.booking_information_trip_purpose_title_showcase,
                            R.string.booking_information_trip_purpose_field_showcase,
                            tripPurposeText,
                            30),
                    ContextCompat.getColor(activity, R.color.textColorBlack),
                    true, true);
        }
    }

    /**
     * The event name is fixed, so every time this step is shown the same event is recorded.
     */
    @Override
    public void onShowcaseShown(MaterialShowcaseView showcaseView) {
        super.onShowcaseShown(showcaseView);
        analyticsTracker.track(AnalyticsEvents.event("af_booking_information_trip_purpose"));
    }

    /**
     * Holds only the card to highlight; binding happens in the constructor.
     */
    public static class ViewHolder {
        @BindView(R.id.cv_trip_purpose)
        CardView cvTripPurpose;

        public ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
        }
    }
}
