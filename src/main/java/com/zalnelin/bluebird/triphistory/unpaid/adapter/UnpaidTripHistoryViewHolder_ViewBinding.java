/*
 * Connects each view field of UnpaidTripHistoryViewHolder to its view in a row layout, and later
 * releases them. The constructor looks up every id under the given source view and assigns the
 * result to the matching field. Those fields can be used only after construction. unbind sets all
 * of them back to null. One binding object serves one target, and a second unbind throws.
 */
package com.zalnelin.bluebird.triphistory.unpaid.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

import me.grantland.widget.AutofitTextView;

public class UnpaidTripHistoryViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which marks this binding as cleared.
   */
  private UnpaidTripHistoryViewHolder target;

  public UnpaidTripHistoryViewHolder_ViewBinding(UnpaidTripHistoryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id under source with the given type; otherwise ButterKnife's Utils
    // throws IllegalStateException with the quoted field name, so a layout missing any of these
    // ids fails here rather than at first use.
    target.btnDeleteBooking = Utils.findRequiredViewAsType(source, R.id.btn_delete_booking, "field 'btnDeleteBooking'", AutofitTextView.class);
    target.btnRechargeBooking = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRechargeBooking'", Button.class);
    // footerLoading is declared as a plain View, so no type check or cast is needed.
    target.footerLoading = Utils.findRequiredView(source, R.id.footer_loading, "field 'footerLoading'");
    target.ivDriverAvatar = Utils.findRequiredViewAsType(source, R.id.iv_driver_avatar, "field 'ivDriverAvatar'", ImageView.class);
    target.ivRetryPaymentLogo = Utils.findRequiredViewAsType(source, R.id.iv_retry_payment_logo, "field 'ivRetryPaymentLogo'", ImageView.class);
    target.ivRouteImage = Utils.findRequiredViewAsType(source, R.id.iv_route, "field 'ivRouteImage'", ImageView.class);
    target.ivfeedbackBtn = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'ivfeedbackBtn'", ImageView.class);
    target.llNoRetryPaymentLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_retry_payment, "field 'llNoRetryPaymentLayout'", LinearLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.pbLoadingBalance = Utils.findRequiredViewAsType(source, R.id.pb_loading_balance, "field 'pbLoadingBalance'", ProgressBar.class);
    target.rlRetryPaymentLayout = Utils.findRequiredViewAsType(source, R.id.rl_retry_payment, "field 'rlRetryPaymentLayout'", RelativeLayout.class);
    target.rlRetryPaymentSelector = Utils.findRequiredViewAsType(source, R.id.rl_retry_payment_selector, "field 'rlRetryPaymentSelector'", RelativeLayout.class);
    target.tvChargeStatusBooking = Utils.findRequiredViewAsType(source, R.id.tv_charge_status_booking, "field 'tvChargeStatusBooking'", AutofitTextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.tvHistoryTime = Utils.findRequiredViewAsType(source, R.id.tv_history_time, "field 'tvHistoryTime'", TextView.class);
    target.tvRemainingBalance = Utils.findRequiredViewAsType(source, R.id.tv_remaining_balance, "field 'tvRemainingBalance'", TextView.class);
    target.tvRetryPaymentDisplay = Utils.findRequiredViewAsType(source, R.id.tv_retry_payment_display, "field 'tvRetryPaymentDisplay'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvtripPurpose = Utils.findRequiredViewAsType(source, R.id.tv_trip_purpose, "field 'tvtripPurpose'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the holder's fields are.
    UnpaidTripHistoryViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the holder's view fields are all null, so bind must not run on the holder
    // again.
    target.btnDeleteBooking = null;
    target.btnRechargeBooking = null;
    target.footerLoading = null;
    target.ivDriverAvatar = null;
    target.ivRetryPaymentLogo = null;
    target.ivRouteImage = null;
    target.ivfeedbackBtn = null;
    target.llNoRetryPaymentLayout = null;
    target.pbLoading = null;
    target.pbLoadingBalance = null;
    target.rlRetryPaymentLayout = null;
    target.rlRetryPaymentSelector = null;
    target.tvChargeStatusBooking = null;
    target.tvCost = null;
    target.tvDriverName = null;
    target.tvErrorMessage = null;
    target.tvHistoryTime = null;
    target.tvRemainingBalance = null;
    target.tvRetryPaymentDisplay = null;
    target.tvServiceType = null;
    target.tvStatus = null;
    target.tvtripPurpose = null;
  }
}
