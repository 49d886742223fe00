/*
 * Connects SummaryBookingActivity's view fields to the views in the inflated layout and wires
 * three click targets to the activity's handlers. The constructor first runs the base binding,
 * then looks up each required view, casts it to the field's type and stores it on the activity.
 * The booking-list button, cancel text and help layout also get debounced listeners that call
 * openBookingList, cancelBooking and openWhatsApp. unbind reverses all of this and may run only
 * once.
 */
package com.zalnelin.bluebird.shuttle.ui.summarybooking;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;
import com.zalnelin.bluebird.customview.CustomRecyclerView;

public class SummaryBookingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind; a second unbind detects this and throws.
     */
    private SummaryBookingActivity target;
    /**
     * Kept so that unbind can detach the click listeners from these three views.
     */
    private View btnBookingListView, btnCancelView, llNeedHelpView;

    public SummaryBookingActivity_ViewBinding(SummaryBookingActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView throws if the id is missing from the layout, and puts the description
        // string into the message to name the field and method involved.
        View view = Utils.findRequiredView(source, R.id.btn_booking_list, "field 'btnBookingList' and method 'openBookingList'");
        target.btnBookingList = Utils.castView(view, R.id.btn_booking_list, "field 'btnBookingList'", Button.class);
        btnBookingListView = view;
        // ButterKnife's DebouncingOnClickListener drops extra clicks that arrive before the
        // current one has been handled, so a quick double tap runs openBookingList only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openBookingList();
            }
        });
        View btnCancelview =  Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'cancelBooking'");
        // The cancel control is bound as a TextView, matching the field's declared type even
        // though its id says button.
        target.btnCancel = Utils.castView(btnCancelview, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        btnCancelView = btnCancelview;
        btnCancelview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancelBooking();
            }
        });
        // findRequiredViewAsType does the lookup and the type cast in one call, for fields that
        // have no click handler.
        target.ivAvatarSummary = Utils.findRequiredViewAsType(source, R.id.iv_avatar_summary, "field 'ivAvatarSummary'", ImageView.class);
        target.ivPaymentMethod =  Utils.findRequiredViewAsType(source, R.id.iv_payment_method, "field 'ivPaymentMethod'", ImageView.class);
        target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
        // This local variable shadows the field of the same name, so the assignment below needs
        // "this." to reach the field.
        View llNeedHelpView =  Utils.findRequiredView(source, R.id.ll_need_help, "field 'llNeedHelp' and method 'openWhatsApp'");
        target.llNeedHelp = Utils.castView(llNeedHelpView, R.id.ll_need_help, "field 'llNeedHelp'", LinearLayout.class);
        this.llNeedHelpView = llNeedHelpView;
        llNeedHelpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openWhatsApp();
            }
        });
        target.rvStepperSummary =  Utils.findRequiredViewAsType(source, R.id.rv_stepper_summary, "field 'rvStepperSummary'", CustomRecyclerView.class);
        target.tvArrivalTime = Utils.findRequiredViewAsType(source, R.id.tv_arrival_time, "field 'tvArrivalTime'", TextView.class);
        target.tvBookingCode = Utils.findRequiredViewAsType(source, R.id.tv_booking_code, "field 'tvBookingCode'", TextView.class);
        target.tvBookingTime = Utils.findRequiredViewAsType(source, R.id.tv_booking_time, "field 'tvBookingTime'", TextView.class);
        target.tvDepartureDate =  Utils.findRequiredViewAsType(source, R.id.tv_departure_date, "field 'tvDepartureDate'", TextView.class);
        target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'tvDepartureTime'", TextView.class);
        target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination_sumary, "field 'tvDestination'", TextView.class);
        target.tvInfoDetailBooking =  Utils.findRequiredViewAsType(source, R.id.tv_info_detail_order, "field 'tvInfoDetailBooking'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_order, "field 'tvOrderStatus'", TextView.class);
        target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
        target.tvPickupPoint =  Utils.findRequiredViewAsType(source, R.id.tv_pickup_point, "field 'tvPickupPoint'", TextView.class);
        target.tvSuccessBooking = Utils.findRequiredViewAsType(source, R.id.tv_success_booking, "field 'tvSuccessBooking'", TextView.class);
        target.tvTotalCost =  Utils.findRequiredViewAsType(source, R.id.tv_total_cost_booking, "field 'tvTotalCost'", TextView.class);
        target.tvTotalSeat =  Utils.findRequiredViewAsType(source, R.id.tv_total_seat, "field 'tvTotalSeat'", TextView.class);
    }


    /**
     * Clears every view field bound in the constructor and detaches the three listeners, then lets
     * the base class unbind.
     */
    @Override
    public void unbind() {
        SummaryBookingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the target before anything else so that any later call fails the null check
        // above.
        this.target = null;

        target.btnBookingList = null;
        target.btnCancel = null;
        target.ivAvatarSummary = null;
        target.ivPaymentMethod = null;
        target.ivSuccess = null;
        target.llNeedHelp = null;
        target.rvStepperSummary = null;
        target.tvArrivalTime = null;
        target.tvBookingCode = null;
        target.tvBookingTime = null;
        target.tvDepartureDate = null;
        target.tvDepartureTime = null;
        target.tvDestination = null;
        target.tvInfoDetailBooking = null;
        target.tvOrderStatus = null;
        target.tvPaymentMethod = null;
        target.tvPickupPoint = null;
        target.tvSuccessBooking = null;
        target.tvTotalCost = null;
        target.tvTotalSeat = null;

        // Removing the listeners stops the views from keeping references to the activity through
        // their callbacks.
        btnBookingListView.setOnClickListener(null);
        btnBookingListView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        llNeedHelpView.setOnClickListener(null);
        llNeedHelpView = null;

        // The base class unbinds last, after this class has released its own bindings.
        super.unbind();
    }
}
