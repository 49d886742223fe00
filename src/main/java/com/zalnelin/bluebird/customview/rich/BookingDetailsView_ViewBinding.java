/*
 * Binds the views of a BookingDetailsView layout to the view's package-visible fields and routes
 * five click targets to its handler methods. The constructor looks up each id under source, casts
 * it where a type is needed, and writes it into target. For every clickable view it also keeps the
 * View in a private field, so that unbind can detach the listener later. unbind reverses all of
 * this exactly once: it nulls every target field, then removes every listener, and a second call
 * throws. The constructor needs source to already contain every id, because each lookup is
 * required.
 */
package com.zalnelin.bluebird.customview.rich;

import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mikepenz.iconics.view.IconicsTextView;
import com.zalnelin.bluebird.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.grantland.widget.AutofitTextView;

public class BookingDetailsView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how unbind recognises an
   * already-cleared binding.
   */
  private BookingDetailsView target;

  /**
   * The click-target views are kept only so unbind can remove their listeners. Each anonymous
   * listener captures target, so a listener left attached would keep the BookingDetailsView
   * reachable from the view.
   */
  private View driverNameView;

  private View cancelView;

  private View shareView;

  private View getNewPasscodeView;

  private View callDriverView;

  public BookingDetailsView_ViewBinding(final BookingDetailsView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent from source or if the
    // view is not of the given class. The quoted description goes into the error message, so a
    // layout edit that drops or retypes a view fails here at construction instead of later.
    target.callDriverIcon = Utils.findRequiredViewAsType(source, R.id.call_driver_icon, "field 'callDriverIcon'", IconicsTextView.class);
    target.cvBooking = Utils.findRequiredViewAsType(source, R.id.cv_booking, "field 'cvBooking'", CardView.class);
    target.ivCollapseExpand = Utils.findRequiredViewAsType(source, R.id.iv_collapse_expand, "field 'ivCollapseExpand'", ImageView.class);
    target.ivDriverAvatar = Utils.findRequiredViewAsType(source, R.id.iv_driver_avatar, "field 'ivDriverAvatar'", CircleImageView.class);
    target.ivPaymentIcon = Utils.findRequiredViewAsType(source, R.id.iv_payment_icon, "field 'ivPaymentIcon'", ImageView.class);
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.llPaymentGroup = Utils.findRequiredViewAsType(source, R.id.ll_payment_group, "field 'llPaymentGroup'", LinearLayout.class);
    // A view that is both a field and a click target is found once untyped, then cast for the
    // field and reused as the listener host. The description names both uses, so a missing view
    // reports everything that depended on it.
    view = Utils.findRequiredView(source, R.id.rl_call_driver, "field 'rlCallDriver' and method 'callDriver'");
    target.rlCallDriver = Utils.castView(view, R.id.rl_call_driver, "field 'rlCallDriver'", RelativeLayout.class);
    callDriverView = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable post runs on the
    // main thread, so a quick double tap calls callDriver once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callDriver();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'cancelBooking'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelBooking();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_get_new_passcode, "field 'rlGetNewPasscode' and method 'getNewPasscodeClick'");
    target.rlGetNewPasscode = Utils.castView(view, R.id.rl_get_new_passcode, "field 'rlGetNewPasscode'", RelativeLayout.class);
    getNewPasscodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getNewPasscodeClick();
      }
    });
    target.rlMainTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_main_top_layout, "field 'rlMainTopLayout'", RelativeLayout.class);
    target.rlPromotionCode = Utils.findRequiredViewAsType(source, R.id.rl_promotion_code, "field 'rlPromotionCode'", RelativeLayout.class);
    target.rlReaedyState = Utils.findRequiredViewAsType(source, R.id.rl_ready_state, "field 'rlReaedyState'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'share'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    target.rlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'rlTopLayout'", RelativeLayout.class);
    target.shimmerContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_container, "field 'shimmerContainer'", ShimmerFrameLayout.class);
    // starIcon is stored without a cast, so any view class placed under star_icon satisfies this
    // binding.
    target.starIcon = Utils.findRequiredView(source, R.id.star_icon, "field 'starIcon'");
    target.tvCallDriver = Utils.findRequiredViewAsType(source, R.id.tv_call_driver, "field 'tvCallDriver'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvPasscodeNumber = Utils.findRequiredViewAsType(source, R.id.tv_passcode_number, "field 'tvPasscodeNumber'", TextView.class);
    target.tvPaymentName = Utils.findRequiredViewAsType(source, R.id.tv_payment_name, "field 'tvPaymentName'", AutofitTextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvPromotionCode = Utils.findRequiredViewAsType(source, R.id.tv_promotion_code, "field 'tvPromotionCode'", TextView.class);
    target.tvStarRate = Utils.findRequiredViewAsType(source, R.id.tv_star_rate, "field 'tvStarRate'", TextView.class);
    // rl_driver_name has no field on the target and is looked up only to attach toggle.
    // driverNameView is therefore the only reference the binding keeps to it.
    view = Utils.findRequiredView(source, R.id.rl_driver_name, "method 'toggle'");
    driverNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggle();
      }
    });
  }

  @Override
  public void unbind() {
    BookingDetailsView target = this.target;
    // The first unbind nulled this.target, so a repeated call throws here instead of clearing
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the view hierarchy be collected even if the BookingDetailsView
    // outlives it. After unbind, reading any of these fields on the target yields null.
    target.callDriverIcon = null;
    target.cvBooking = null;
    target.ivCollapseExpand = null;
    target.ivDriverAvatar = null;
    target.ivPaymentIcon = null;
    target.llBottomLayout = null;
    target.llPaymentGroup = null;
    target.rlCallDriver = null;
    target.rlCancel = null;
    target.rlGetNewPasscode = null;
    target.rlMainTopLayout = null;
    target.rlPromotionCode = null;
    target.rlReaedyState = null;
    target.rlShare = null;
    target.rlTopLayout = null;
    target.shimmerContainer = null;
    target.starIcon = null;
    target.tvCallDriver = null;
    target.tvCarName = null;
    target.tvDistance = null;
    target.tvDriverName = null;
    target.tvOrderState = null;
    target.tvPasscodeNumber = null;
    target.tvPaymentName = null;
    target.tvPlateNumber = null;
    target.tvPromotionCode = null;
    target.tvStarRate = null;

    // Listeners are removed through the saved View fields because the target fields were just
    // nulled. rlCallDriver and the other target fields can no longer be used at this point.
    callDriverView.setOnClickListener(null);
    callDriverView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    getNewPasscodeView.setOnClickListener(null);
    getNewPasscodeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    driverNameView.setOnClickListener(null);
    driverNameView = null;
  }
}
