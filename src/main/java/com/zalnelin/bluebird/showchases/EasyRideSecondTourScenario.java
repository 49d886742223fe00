/*
 * Queues a four-step tour over the drop-off view, the payment name, the trip purpose and the
 * booking submit button, in that order, and records an analytics event through onShowcaseShown. As
 * in the first easy ride tour, the steps are added from the constructor after both fields are set,
 * so the activity's layout must contain all four views when this object is created. Only the final
 * step uses the finish label and the trailing true flag.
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

public class EasyRideSecondTourScenario extends ShowcaseScenario {

    private final Activity activity;

    private final AnalyticsTracker analyticsTracker;

    /**
     * Injectable with the activity and the tracker; the tour is fully queued as soon as
     * construction finishes.
     */
    @Inject
    public EasyRideSecondTourScenario(Activity activity, AnalyticsTracker analyticsTracker) {
        super(activity);
        this.activity = activity;
        this.analyticsTracker = analyticsTracker;
        addShowcases();
    }

    /**
     * A fresh ViewHolder binds the current views. The fields are named by tour position, so
     * firstTarget through fourthTarget match the order of the calls below.
     */
    private void addShowcases() {
        ViewHolder viewHolder = new ViewHolder(activity);

        // The first three steps share one pattern: the next label, a distinct key string and the
        // extra integer 35.
        addShowcase(new ShowcaseConfig(viewHolder.firstTarget,
                        R.string.easy_ride_drop_off_title_showcase,
                        R.string.easy_ride_drop_off_showcase,
                        R.string.next,
                        "showcase-easy-ride-drop-off-key",
                        35),
                ContextCompat.getColor(activity, R.color.textColorBlack),
                ContextCompat.getColor(activity, R.color.colorBlueLightState));

        // The payment step targets the view bound from tv_payment_name.
        addShowcase(new ShowcaseConfig(viewHolder.secondTarget,
                        R.string.easy_ride_payment_title_showcase,
                        R.string.easy_ride_payment_showcase,
                        R.string.next,
                        "showcase-easy-ride-payment-key",
                        35),
                ContextCompat.getColor(activity, R.color.textColorBlack),
                ContextCompat.getColor(activity, R.color.colorBlueLightState));

        // The trip purpose step is third, just before the submit step.
        addShowcase(new ShowcaseConfig(viewHolder.thirdTarget,
                        R.string.easy_ride_trip_purpose_title_showcase,
                        R.string.easy_ride_trip_purpose_showcase,
                        R.string.next,
                        "showcase-easy-ride-trip-purpose-key",
                        35),
                ContextCompat.getColor(activity, R.color.textColorBlack),
                ContextCompat.getColor(activity, R.color.colorBlueLightState));

        // The last step passes no extra integer, uses the finish label and adds the true flag that
        // the other steps omit. Reordering the steps means moving these differences with it.
        addShowcase(new ShowcaseConfig(viewHolder.fourthTarget,
                        R.string.easy_ride_submit_title_showcase,
                        R.string.easy_ride_submit_showcase,
                        R.string.finish_txt,
                        "showcase-easy-ride-submit-button-key"),
                ContextCompat.getColor(activity, R.color.textColorBlack),
                ContextCompat.getColor(activity, R.color.colorBlueLightState),
                true);
    }

    /**
     * The recorded event name is the same for every step of this tour.
     */
    @Override
    public void onShowcaseShown(MaterialShowcaseView showcaseView) {
        super.onShowcaseShown(showcaseView);
        analyticsTracker.track(AnalyticsEvents.event("af_easy_ride_destination"));
    }

    /**
     * Field names follow the tour order, not the layout ids.
     */
    public static class ViewHolder {
        @BindView(R.id.to_view)
        View firstTarget;
        @BindView(R.id.btn_submit_booking)
        View fourthTarget;
        @BindView(R.id.tv_payment_name)
        View secondTarget;
        @BindView(R.id.tv_trip_purpose)
        View thirdTarget;

        public ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
        }
    }
}
