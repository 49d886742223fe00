/*
 * Binds the detail screen's views and clicks. The constructor looks up each required view by id in
 * the source view, casts it, and stores it in the activity's fields. Four of these views also get
 * debounced click listeners that call back into the activity. The views with listeners are kept so
 * that unbind can detach them, and clearing target makes a second unbind fail. The base binding
 * runs first in the constructor and last in unbind.
 */
package com.zalnelin.bluebird.triphistory.detail;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class TripHistoryDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private TripHistoryDetailActivity target;

    /**
     * These clicked views are kept only so unbind can remove their listeners.
     */
    private View retryPaymentSelectorView;
    private View bookingInfoView;
    private View rechargeButtonView;
    private View overlayView;

    public TripHistoryDetailActivity_ViewBinding(final TripHistoryDetailActivity target, View source) {
        // Base-class bindings are set up before this class assigns its own fields.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The description text names
        // the field and method that needed the view.
        view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRechargeBooking' and method 'rechargeFailedTransaction'");
        target.btnRechargeBooking = Utils.castView(view, R.id.btn_recharge, "field 'btnRechargeBooking'", Button.class);
        rechargeButtonView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap starts only one retry
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.rechargeFailedTransaction();
            }
        });
        target.clHistoryDetail = Utils.findRequiredViewAsType(source, R.id.cl_history_detail, "field 'clHistoryDetail'", CoordinatorLayout.class);
        target.expandCollapseIndicator = Utils.findRequiredViewAsType(source, R.id.collapse_expand_icon, "field 'expandCollapseIndicator'", ImageView.class);
        target.ivDriverAvatar = Utils.findRequiredViewAsType(source, R.id.iv_driver_avatar, "field 'ivDriverAvatar'", ImageView.class);
        target.ivDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'ivDriverName'", TextView.class);
        target.ivRetryPaymentLogo = Utils.findRequiredViewAsType(source, R.id.iv_retry_payment_logo, "field 'ivRetryPaymentLogo'", ImageView.class);
        target.llBookingDetail = Utils.findRequiredViewAsType(source, R.id.ll_booking_detail, "field 'llBookingDetail'", LinearLayout.class);
        // Tapping the sheet itself calls expandedBookingInfo, which toggles it between collapsed
        // and expanded.
        view = Utils.findRequiredView(source, R.id.ll_booking_info, "field 'llBookingInfo' and method 'expandedBookingInfo'");
        target.llBookingInfo = Utils.castView(view, R.id.ll_booking_info, "field 'llBookingInfo'", LinearLayout.class);
        bookingInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.expandedBookingInfo();
            }
        });
        target.llNoRetryPaymentLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_retry_payment, "field 'llNoRetryPaymentLayout'", LinearLayout.class);
        target.mapImageView = Utils.findRequiredViewAsType(source, R.id.map_image, "field 'mapImageView'", ImageView.class);
        // The overlay field is a plain View, so no cast is needed; a tap on it collapses the
        // sheet.
        view = Utils.findRequiredView(source, R.id.overlay, "field 'overlay' and method 'collapsedBookingInfo'");
        target.overlay = view;
        overlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.collapsedBookingInfo();
            }
        });
        target.pbLoadingBalance = Utils.findRequiredViewAsType(source, R.id.pb_loading_balance, "field 'pbLoadingBalance'", ProgressBar.class);
        target.rlRetryPaymentLayout = Utils.findRequiredViewAsType(source, R.id.rl_retry_payment, "field 'rlRetryPaymentLayout'", RelativeLayout.class);
        target.llTimeHeader = Utils.findRequiredViewAsType(source, R.id.ll_time_header, "field 'llTimeHeader'", LinearLayout.class);
        target.rvDetailTrip = Utils.findRequiredViewAsType(source, R.id.rv_detail_trip, "field 'rvDetailTrip'", RecyclerView.class);
        // starIcon is also a plain View, found without a type check.
        target.starIcon = Utils.findRequiredView(source, R.id.star_icon, "field 'starIcon'");
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        target.tvDropoff = Utils.findRequiredViewAsType(source, R.id.tv_dropoff, "field 'tvDropoff'", TextView.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        target.tvFailedTransactionMessage = Utils.findRequiredViewAsType(source, R.id.tv_failed_transaction_message, "field 'tvFailedTransactionMessage'", TextView.class);
        target.tvHistoryTime = Utils.findRequiredViewAsType(source, R.id.tv_history_time, "field 'tvHistoryTime'", TextView.class);
        target.tvPickup = Utils.findRequiredViewAsType(source, R.id.tv_pickup, "field 'tvPickup'", TextView.class);
        target.tvRemainingBalance = Utils.findRequiredViewAsType(source, R.id.tv_remaining_balance, "field 'tvRemainingBalance'", TextView.class);
        target.tvRetryPaymentDisplay = Utils.findRequiredViewAsType(source, R.id.tv_retry_payment_display, "field 'tvRetryPaymentDisplay'", TextView.class);
        target.tvStarRate = Utils.findRequiredViewAsType(source, R.id.tv_star_rate, "field 'tvStarRate'", TextView.class);

        // The selector view has no field in the activity; it is looked up only to receive the
        // click listener.
        view = Utils.findRequiredView(source, R.id.rl_retry_payment_selector, "method 'showRetryPaymentSelector'");
        retryPaymentSelectorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showRetryPaymentSelector();
            }
        });
    }

    @Override
    public void unbind() {
        TripHistoryDetailActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is set to null so the activity no longer holds views after unbind.
        target.btnRechargeBooking = null;
        target.clHistoryDetail = null;
        target.expandCollapseIndicator = null;
        target.ivDriverAvatar = null;
        target.ivDriverName = null;
        target.ivRetryPaymentLogo = null;
        target.llBookingDetail = null;
        target.llBookingInfo = null;
        target.llNoRetryPaymentLayout = null;
        target.mapImageView = null;
        target.overlay = null;
        target.pbLoadingBalance = null;
        target.rlRetryPaymentLayout = null;
        target.llTimeHeader = null;
        target.rvDetailTrip = null;
        target.starIcon = null;
        target.tvCarName = null;
        target.tvCost = null;
        target.tvDropoff = null;
        target.tvErrorMessage = null;
        target.tvFailedTransactionMessage = null;
        target.tvHistoryTime = null;
        target.tvPickup = null;
        target.tvRemainingBalance = null;
        target.tvRetryPaymentDisplay = null;
        target.tvStarRate = null;

        // The listeners are detached because each one refers to the activity.
        rechargeButtonView.setOnClickListener(null);
        rechargeButtonView = null;
        bookingInfoView.setOnClickListener(null);
        bookingInfoView = null;
        overlayView.setOnClickListener(null);
        overlayView = null;
        retryPaymentSelectorView.setOnClickListener(null);
        retryPaymentSelectorView = null;

        // The base class clears its own bindings last, after this class has finished.
        super.unbind();
    }
}
