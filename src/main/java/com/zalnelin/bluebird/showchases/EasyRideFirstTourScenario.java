/*
 * Queues a two-step tour over the taxi number view and then the submit button, and records an
 * analytics event through onShowcaseShown. The steps are added in the constructor right after the
 * fields are set, so the activity's layout must already hold both views when this object is
 * injected or built. The steps appear in the order they are queued.
 */
package com.zalnelin.bluebird.showchases;

import android.app.Activity;
import androidx.core.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.analytics.AnalyticsEvents;
import com.zalnelin.bluebird.analytics.AnalyticsTracker;
import com.zalnelin.bluebird.model.showcase.ShowcaseConfig;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

import javax.inject.Inject;

public class EasyRideFirstTourScenario extends ShowcaseScenario {

    private final AnalyticsTracker analyticsTracker;

    private final Activity activity;

    /**
     * addShowcases runs last so that activity is assigned before it binds views and reads colors.
     */
    @Inject
    public EasyRideFirstTourScenario(Activity activity, AnalyticsTracker analyticsTracker) {
        super(activity);
        this.analyticsTracker = analyticsTracker;
        this.activity = activity;
        addShowcases();
    }

    private void addShowcases() {
        ViewHolder viewHolder = new ViewHolder(activity);

        // Both steps pass an extra integer to ShowcaseConfig: 35 here and 16 for the button step.
        addShowcase(new ShowcaseConfig(viewHolder.firstTarget,
                        R.string.easy_ride_taxi_number_title_showcase,
                        R.string.easy_ride_taxi_number_field_showcase,
                        R.string.next,
                        "showcase-easy-ride-taxi-number-key",
                        35),
                ContextCompat.getColor(activity, R.color.textColorBlack),
                ContextCompat.getColor(activity, R.color.colorBlueLightState));

        // Only this step passes the trailing true flag to addShowcase. Its button still uses the
        // next label, not a done label.
        addShowcase(new ShowcaseConfig(viewHolder.secondTarget,
                        R.string.easy_ride_done_button_title_showcase,
                        R.string.easy_ride_done_button_showcase,
                        R.string.next,
                        "showcase-easy-ride-done-button-key",
                        16),
                ContextCompat.getColor(activity, R.color.textColorBlack),
                ContextCompat.getColor(activity, R.color.colorBlueLightState),
                true);
    }

    /**
     * The same event name is recorded for both steps.
     */
    @Override
    public void onShowcaseShown(MaterialShowcaseView showcaseView) {
        super.onShowcaseShown(showcaseView);
        analyticsTracker.track(AnalyticsEvents.event("af_easy_ride_taxi_number"));
    }

    /**
     * Both targets are plain Views because the tour reads nothing type-specific from them.
     */
    public static class ViewHolder {
        @BindView(R.id.taxi_number_view)
        View firstTarget;
        @BindView(R.id.btn_submit)
        View secondTarget;

        public ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
        }
    }
}
