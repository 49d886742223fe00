/*
 * Builds the guided tour of the booking home screen. showTour binds the activity's views into a
 * ViewHolder and queues steps through the inherited addShowcase, in the order favorite location
 * bar, pickup marker, current-location button, service type button. The constructor only stores
 * the activity and tracker, so nothing is queued until showTour runs, and the activity's layout
 * must already be in place for binding to find the views. onShowcaseShown adds one analytics call
 * on top of the base behavior.
 */
package com.zalnelin.bluebird.showchases;

import android.app.Activity;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.analytics.AnalyticsEvents;
import com.zalnelin.bluebird.analytics.AnalyticsTracker;
import com.zalnelin.bluebird.customview.FavoriteLocationBar;
import com.zalnelin.bluebird.model.showcase.ShowcaseConfig;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

import javax.inject.Inject;

public class BookingHomeTourScenario extends ShowcaseScenario{

    private final Activity activity;

    private final AnalyticsTracker analyticsTracker;

    @Inject
    public BookingHomeTourScenario(Activity activity, AnalyticsTracker analyticsTracker) {
        super(activity);
        this.activity = activity;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * currentLocationVisible decides whether the current-location step is placed between the
     * pickup marker step and the service type step. Every step except the final service type one
     * uses the next label.
     */
    public void showTour(boolean currentLocationVisible) {
        // A new ViewHolder is bound on every call, so the targets are the views currently in the
        // activity's layout.
        ViewHolder viewHolder = new ViewHolder(this.activity);

        // This step highlights the item returned by getFirstItemForShowcase rather than the whole
        // bar.
        if (viewHolder.firstTarget != null && viewHolder.firstTarget.getChildCount() >= 0) {
            View view = viewHolder.firstTarget.getFirstItemForShowcase();
            addShowcase(new ShowcaseConfig(view,
                            R.string.showcase_add_location_title,
                            R.string.booking_home_favorite_location,
                            R.string.next,
                            "favorite-location"),
                    ContextCompat.getColor(activity, R.color.textColorBlack),
                    ContextCompat.getColor(activity, R.color.colorBlueLightState));
        }

        // The pickup marker step is the only one in this tour that passes the extra integer
        // argument to ShowcaseConfig. Each step also passes its own distinct string key.
        addShowcase(new ShowcaseConfig(viewHolder.secondTarget,
                        R.string.showcase_search_location_title,
                        R.string.booking_home_marker_from,
                        R.string.next,
                        "pickup-location",
                        35),
                ContextCompat.getColor(activity, R.color.textColorBlack),
                ContextCompat.getColor(activity, R.color.colorBlueLightState));

        if (currentLocationVisible) {
            addShowcase(new ShowcaseConfig(viewHolder.thirdTarget,
                            R.string.showcase_current_location_title,
                            R.string.booking_home_current_location,
                            R.string.next,
                            "current-location"),
                    ContextCompat.getColor(activity, R.color.textColorBlack),
                    ContextCompat.getColor(activity, R.color.colorBlueLightState));
        }

        // This step is always added last and is the only one with the done label, so it closes the
        // tour.
        addShowcase(new ShowcaseConfig(viewHolder.fourthTarget,
                        R.string.showcase_service_type_title,
                        R.string.booking_home_service_type,
                        R.string.showcase_done,
                        "service-type"),
                ContextCompat.getColor(activity, R.color.textColorBlack),
                ContextCompat.getColor(activity, R.color.colorBlueLightState));
    }

    /**
     * The base behavior runs first, and then the tutorial event is recorded. The event name is the
     * same for every step of this tour.
     */
    @Override
    public void onShowcaseShown(MaterialShowcaseView showcaseView) {
        super.onShowcaseShown(showcaseView);
        analyticsTracker.track(AnalyticsEvents.event("af_tutorial_home"));
    }

    /**
     * Holds the four views the tour points at. ButterKnife.bind fills them from the activity in
     * the constructor, using the matching binding class in this package.
     */
    public static class ViewHolder {
        @BindView(R.id.favorite_location_bar)
        FavoriteLocationBar firstTarget;
        @BindView(R.id.choose_car_btn)
        RelativeLayout fourthTarget;
        @BindView(R.id.iv_pickup_marker)
        View secondTarget;
        @BindView(R.id.fake_current_location_button)
        View thirdTarget;

        public ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
        }
    }
}
