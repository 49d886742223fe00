/*
 * Connects a BookingInformationView to its layout: it fills the view's fields from source and
 * routes eight click targets, each debounced, to the view's handlers (submit, pickup time,
 * promotion code, clearing the code, pickup note, the top header, trip purpose and payment). Each
 * clickable view is also saved in a private field of this binding. unbind uses those saved views
 * to detach listeners after it clears the target fields. A second unbind throws because target is
 * already null. Every lookup is required, so the layout under source must contain all of these ids
 * when the constructor runs.
 */
package com.zalnelin.bluebird.customview.rich;

import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsTextView;
import com.zalnelin.bluebird.R;

public class BookingInformationView_ViewBinding implements Unbinder {
  private BookingInformationView target;

  /**
   * These fields hold the click-target views so unbind can clear their listeners. Two of them,
   * tripPurposeView and paymentView, are the only references to their views, because no target
   * field points at those.
   */
  private View clearPromotionCodeView;

  private View submitBookingView;

  private View promotionCodeView;

  private View pickupTimeView;

  private View pickupInstructionsView;

  private View tripPurposeView;

  private View paymentView;

  private View topBookingInformationView;

  public BookingInformationView_ViewBinding(final BookingInformationView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted description in the
    // message, if the id is missing or the view is of the wrong class. A layout change that breaks
    // a binding therefore surfaces at construction.
    target.bookingInformationLayout = Utils.findRequiredViewAsType(source, R.id.booking_information_layout, "field 'bookingInformationLayout'", RelativeLayout.class);
    // The submit button is looked up once and serves both as the btnSubmitBooking field and as the
    // host of the onSubmitBooking listener.
    view = Utils.findRequiredView(source, R.id.btn_submit_booking, "field 'btnSubmitBooking' and method 'onSubmitBooking'");
    target.btnSubmitBooking = Utils.castView(view, R.id.btn_submit_booking, "field 'btnSubmitBooking'", Button.class);
    submitBookingView = view;
    // The debouncing listener ignores a click that comes before its main-thread re-enable post has
    // run, so a rapid double tap on submit reaches onSubmitBooking once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitBooking();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_pickup_time, "field 'cvPickupTime' and method 'onClickPickupTime'");
    target.cvPickupTime = Utils.castView(view, R.id.cv_pickup_time, "field 'cvPickupTime'", CardView.class);
    pickupTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPickupTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_promotion_code, "field 'cvPromotionCode' and method 'onClickPromotionCode'");
    target.cvPromotionCode = Utils.castView(view, R.id.cv_promotion_code, "field 'cvPromotionCode'", CardView.class);
    promotionCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPromotionCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_tv_clear_promotion_code, "field 'icTvClearPromotionCode' and method 'onClearPromotionCode'");
    target.icTvClearPromotionCode = Utils.castView(view, R.id.ic_tv_clear_promotion_code, "field 'icTvClearPromotionCode'", IconicsTextView.class);
    clearPromotionCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearPromotionCode();
      }
    });
    target.ivItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_icon, "field 'ivItemIcon'", ImageView.class);
    target.ivNewFlag = Utils.findRequiredViewAsType(source, R.id.iv_new_flag, "field 'ivNewFlag'", ImageView.class);
    // The field and id names differ here. They also differ for paymentName, prlPickupInstructions,
    // slideUpLayout and tvBeforeEstimateFare (bound from tv_choose_destination). Renaming a layout
    // id means changing the R.id constant, while the field name stays the same.
    target.ivPaymentIcon = Utils.findRequiredViewAsType(source, R.id.iv_payment, "field 'ivPaymentIcon'", ImageView.class);
    target.ivWarningTripPurpose = Utils.findRequiredViewAsType(source, R.id.iv_warning_trip_purpose, "field 'ivWarningTripPurpose'", ImageView.class);
    target.paymentName = Utils.findRequiredViewAsType(source, R.id.tv_payment_name, "field 'paymentName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sl_pickup_instruction, "field 'prlPickupInstructions' and method 'onClickNote'");
    // Assigned as a plain View with no cast, so any view class under sl_pickup_instruction fits
    // this field.
    target.prlPickupInstructions = view;
    pickupInstructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNote();
      }
    });
    target.rlCostEstimate = Utils.findRequiredViewAsType(source, R.id.rl_cost_estimate, "field 'rlCostEstimate'", RelativeLayout.class);
    target.rlTripPurpose = Utils.findRequiredViewAsType(source, R.id.rl_trip_purpose, "field 'rlTripPurpose'", RelativeLayout.class);
    // slideUpLayout is likewise stored uncast, as a View.
    target.slideUpLayout = Utils.findRequiredView(source, R.id.ll_slide_up, "field 'slideUpLayout'");
    target.tvBeforeEstimateFare = Utils.findRequiredViewAsType(source, R.id.tv_choose_destination, "field 'tvBeforeEstimateFare'", TextView.class);
    target.tvEstimatedCost = Utils.findRequiredViewAsType(source, R.id.tv_estimated_cost, "field 'tvEstimatedCost'", TextView.class);
    target.tvEstimatedCostTitle = Utils.findRequiredViewAsType(source, R.id.tv_estimated_cost_title, "field 'tvEstimatedCostTitle'", TextView.class);
    target.tvPickupInstructions = Utils.findRequiredViewAsType(source, R.id.tv_pickup_instructions, "field 'tvPickupInstructions'", TextView.class);
    target.tvPickupTime = Utils.findRequiredViewAsType(source, R.id.tv_pickup_time, "field 'tvPickupTime'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", IconicsTextView.class);
    target.tvPromotionCode = Utils.findRequiredViewAsType(source, R.id.tv_promotion_code, "field 'tvPromotionCode'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvTripPurpose = Utils.findRequiredViewAsType(source, R.id.tv_trip_purpose, "field 'tvTripPurpose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_booking_information, "field 'viewTopBookingInformation' and method 'topBookingInformationClick'");
    // The header view is stored uncast and also gets the topBookingInformationClick listener.
    target.viewTopBookingInformation = view;
    topBookingInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.topBookingInformationClick();
      }
    });
    // cv_trip_purpose and cv_payment are bound only for their clicks and have no field on the
    // target.
    view = Utils.findRequiredView(source, R.id.cv_trip_purpose, "method 'onClickTripPurpose'");
    tripPurposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTripPurpose();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_payment, "method 'onClickPayment'");
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPayment();
      }
    });
  }

  @Override
  public void unbind() {
    BookingInformationView target = this.target;
    // A null target means unbind already ran, so repeating the call throws instead of clearing
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields releases the view hierarchy and leaves every one of these fields
    // null afterwards.
    target.bookingInformationLayout = null;
    target.btnSubmitBooking = null;
    target.cvPickupTime = null;
    target.cvPromotionCode = null;
    target.icTvClearPromotionCode = null;
    target.ivItemIcon = null;
    target.ivNewFlag = null;
    target.ivPaymentIcon = null;
    target.ivWarningTripPurpose = null;
    target.paymentName = null;
    target.prlPickupInstructions = null;
    target.rlCostEstimate = null;
    target.rlTripPurpose = null;
    target.slideUpLayout = null;
    target.tvBeforeEstimateFare = null;
    target.tvEstimatedCost = null;
    target.tvEstimatedCostTitle = null;
    target.tvPickupInstructions = null;
    target.tvPickupTime = null;
    target.tvPromotion = null;
    target.tvPromotionCode = null;
    target.tvServiceType = null;
    target.tvTripPurpose = null;
    target.viewTopBookingInformation = null;

    // Each anonymous listener captures target, so removing all eight through the saved views stops
    // the views from keeping the BookingInformationView reachable. The saved views are used
    // because the target fields are already null.
    submitBookingView.setOnClickListener(null);
    submitBookingView = null;
    pickupTimeView.setOnClickListener(null);
    pickupTimeView = null;
    promotionCodeView.setOnClickListener(null);
    promotionCodeView = null;
    clearPromotionCodeView.setOnClickListener(null);
    clearPromotionCodeView = null;
    pickupInstructionsView.setOnClickListener(null);
    pickupInstructionsView = null;
    topBookingInformationView.setOnClickListener(null);
    topBookingInformationView = null;
    tripPurposeView.setOnClickListener(null);
    tripPurposeView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
  }
}
