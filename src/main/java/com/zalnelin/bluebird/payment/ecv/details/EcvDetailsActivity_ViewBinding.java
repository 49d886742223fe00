/*
 * Connects the activity's view fields to the inflated layout and clears them again on unbind, on
 * top of what the base binding handles. The constructor looks up each view by id, and unbind nulls
 * the same fields before delegating to the base class.
 */
package com.zalnelin.bluebird.payment.ecv.details;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class EcvDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EcvDetailsActivity target;

    public EcvDetailsActivity_ViewBinding(EcvDetailsActivity target, View source) {
        // The base binding runs first so the base-class views are in place before this class's
        // fields are filled.
        super(target, source);
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or, for the typed ones,
        // if the view has another class, so a layout change fails here at once.
        target.ecvCardLayout = Utils.findRequiredView(source, R.id.ecv_card_layout, "field 'ecvCardLayout'");
        target.rvCarType = Utils.findRequiredViewAsType(source, R.id.rv_car_type, "field 'rvCarType'", RecyclerView.class);
        target.rvDays = Utils.findRequiredViewAsType(source, R.id.rv_days, "field 'rvDays'", RecyclerView.class);
        target.svEcvRules = Utils.findRequiredView(source, R.id.rl_ecv_rules, "field 'svEcvRules'");
        target.tvEcvName = Utils.findRequiredViewAsType(source, R.id.tv_ecv_name, "field 'tvEcvName'", TextView.class);
        target.tvEcvRemainingBudget = Utils.findRequiredViewAsType(source, R.id.tv_ecv_remaining_budget, "field 'tvEcvRemainingBudget'", TextView.class);
        target.tvEcvRemainingTrip = Utils.findRequiredViewAsType(source, R.id.tv_ecv_remaining_trip, "field 'tvEcvRemainingTrip'", TextView.class);
        target.tvTitleCarType = Utils.findRequiredViewAsType(source, R.id.tv_title_car_type, "field 'tvTitleCarType'", TextView.class);
    }

    @Override
    public void unbind() {
        EcvDetailsActivity target = this.target;
        if (target == null) {
            // Because target is cleared before the fields are nulled, a second unbind call ends in
            // this exception.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ecvCardLayout = null;
        target.rvCarType = null;
        target.rvDays = null;
        target.svEcvRules = null;
        target.tvEcvName = null;
        target.tvEcvRemainingBudget = null;
        target.tvEcvRemainingTrip = null;
        target.tvTitleCarType = null;

        // Base-class fields are cleared last, the reverse of the order used in the constructor.
        super.unbind();
    }
}
