/*
 * Connects ConfirmationBookingActivity's view fields to views in the layout by id and routes taps
 * on four views to activity methods. The constructor binds the base class first, then looks up
 * each view; findRequiredView and findRequiredViewAsType fail when an id is absent or the type
 * differs, and the description string names the field or method in that error. Clickable views use
 * DebouncingOnClickListener, which filters rapid repeat taps. unbind undoes the work: it clears
 * the fields, detaches the four listeners and then unbinds the base class.
 */
package com.zalnelin.bluebird.shuttle.ui.confirmationbooking;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsTextView;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;
import com.zalnelin.bluebird.customview.CustomRecyclerView;

public class ConfirmationBookingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ConfirmationBookingActivity target;

  /**
   * The four click views are kept only so unbind can remove their listeners.
   */
  private View viewAddSeat;

  private View viewRemoveSeat;

  private View viewPromotionCodeGroup;

  private View viewSubmitOrder;

  public ConfirmationBookingActivity_ViewBinding(final ConfirmationBookingActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The add-seat button is both a field and a click target, so it is found once, cast to Button
    // and then given its listener; the remove-seat button and promotion card follow the same
    // pattern.
    view = Utils.findRequiredView(source, R.id.btn_add_seat, "field 'btnAddSeat' and method 'addSeat'");
    target.btnAddSeat = Utils.castView(view, R.id.btn_add_seat, "field 'btnAddSeat'", Button.class);
    viewAddSeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addSeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove_seat, "field 'btnRemoveSeat' and method 'removeSeat'");
    target.btnRemoveSeat = Utils.castView(view, R.id.btn_remove_seat, "field 'btnRemoveSeat'", Button.class);
    viewRemoveSeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeSeat();
      }
    });
    target.ivAvatarConfirmation = Utils.findRequiredViewAsType(source, R.id.iv_avatar_confirmation, "field 'ivAvatarConfirmation'", ImageView.class);
    target.ivPayment = Utils.findRequiredViewAsType(source, R.id.iv_payment, "field 'ivPayment'", ImageView.class);
    target.layoutAdditionalSummaryBooking = Utils.findRequiredViewAsType(source, R.id.layout_additional_summary_booking, "field 'layoutAdditionalSummaryBooking'", ConstraintLayout.class);
    target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layout_discount, "field 'layoutDiscount'", ConstraintLayout.class);
    target.promotionIcon = Utils.findRequiredViewAsType(source, R.id.promotion_icon, "field 'promotionIcon'", IconicsTextView.class);
    view = Utils.findRequiredView(source, R.id.promotion_code_group, "field 'promotionLayout' and method 'showPromotionDialog'");
    target.promotionLayout = Utils.castView(view, R.id.promotion_code_group, "field 'promotionLayout'", CardView.class);
    viewPromotionCodeGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPromotionDialog();
      }
    });
    target.rvStepperRoute = Utils.findRequiredViewAsType(source, R.id.rv_stepper_route_confirmation, "field 'rvStepperRoute'", CustomRecyclerView.class);
    target.tvArrivalTime = Utils.findRequiredViewAsType(source, R.id.tv_arrival_time, "field 'tvArrivalTime'", TextView.class);
    target.tvBusNo = Utils.findRequiredViewAsType(source, R.id.tv_bus_no, "field 'tvBusNo'", TextView.class);
    target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'tvDepartureTime'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination_sumary, "field 'tvDestination'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvGrandTotal = Utils.findRequiredViewAsType(source, R.id.tv_grand_total, "field 'tvGrandTotal'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvPickupPoint = Utils.findRequiredViewAsType(source, R.id.tv_pickup_point, "field 'tvPickupPoint'", TextView.class);
    target.tvPromotionCode = Utils.findRequiredViewAsType(source, R.id.tv_promotion_code, "field 'tvPromotionCode'", TextView.class);
    target.tvScheduleDate = Utils.findRequiredViewAsType(source, R.id.tv_schedule_date, "field 'tvScheduleDate'", TextView.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost_booking, "field 'tvTotalCost'", TextView.class);
    target.tvTotalSeat = Utils.findRequiredViewAsType(source, R.id.tv_seats, "field 'tvTotalSeat'", TextView.class);
    // The submit button has no field; it is looked up only to receive the click that calls
    // submitOrderShuttle.
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "method 'submitOrderShuttle'");
    viewSubmitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitOrderShuttle();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmationBookingActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the view hierarchy.
    target.btnAddSeat = null;
    target.btnRemoveSeat = null;
    target.ivAvatarConfirmation = null;
    target.ivPayment = null;
    target.layoutAdditionalSummaryBooking = null;
    target.layoutDiscount = null;
    target.promotionIcon = null;
    target.promotionLayout = null;
    target.rvStepperRoute = null;
    target.tvArrivalTime = null;
    target.tvBusNo = null;
    target.tvDepartureTime = null;
    target.tvDestination = null;
    target.tvDiscount = null;
    target.tvGrandTotal = null;
    target.tvPayment = null;
    target.tvPickupPoint = null;
    target.tvPromotionCode = null;
    target.tvScheduleDate = null;
    target.tvTotalCost = null;
    target.tvTotalSeat = null;

    // Removing the listeners stops the anonymous listeners, which capture target, from calling
    // into the activity after unbind.
    viewAddSeat.setOnClickListener(null);
    viewAddSeat = null;
    viewRemoveSeat.setOnClickListener(null);
    viewRemoveSeat = null;
    viewPromotionCodeGroup.setOnClickListener(null);
    viewPromotionCodeGroup = null;
    viewSubmitOrder.setOnClickListener(null);
    viewSubmitOrder = null;

    // The base class is unbound last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
