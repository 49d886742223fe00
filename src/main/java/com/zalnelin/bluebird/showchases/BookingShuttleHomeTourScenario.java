/*
 * Sets up a two-step tour for the shuttle home screen: first the pickup point title, then the
 * switch location button. Unlike the booking tours, the steps are queued in the constructor, so
 * the activity's views must already exist when the object is created. This class does not override
 * onShowcaseShown and sends no analytics event.
 */
package com.zalnelin.bluebird.showchases;

import android.app.Activity;
import androidx.core.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.model.showcase.ShowcaseConfig;

public class BookingShuttleHomeTourScenario extends ShowcaseScenario {

    private final Activity activity;

    public BookingShuttleHomeTourScenario(Activity activity) {
        super(activity);
        this.activity = activity;
        addShowcases();
    }

    /**
     * Binds a fresh ViewHolder and queues the steps in display order through the inherited
     * addShowcase.
     */
    private void addShowcases() {
        ViewHolder viewHolder = new ViewHolder(activity);

        addShowcase(new ShowcaseConfig(viewHolder.tvPointLocationTitle,
                R.string.choose_pickup_location_title,
                R.string.choose_pickup_location_showcase,
                R.string.next,
                "shuttle-pickup-location"),
                ContextCompat.getColor(activity, R.color.textColorBlack),
                ContextCompat.getColor(activity, R.color.colorBlueLightState));

        // The second and last step uses the shuttle done label and passes the extra integer
        // argument that the first step omits.
        addShowcase(new ShowcaseConfig(viewHolder.btnSwitchLocation,
                R.string.switch_location_title,
                R.string.switch_location_showcase,
                R.string.showcase_shuttle_done,
                "shuttle-switch-location",
                30),
                ContextCompat.getColor(activity, R.color.textColorBlack),
                ContextCompat.getColor(activity, R.color.colorBlueLightState));
    }

    public static class ViewHolder {

        @BindView(R.id.btn_switch_location)
        ImageView btnSwitchLocation;

        @BindView(R.id.tv_pickup_point_title)
        TextView tvPointLocationTitle;

        public ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
        }
    }
}
