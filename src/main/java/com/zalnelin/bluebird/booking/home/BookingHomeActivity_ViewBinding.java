/*
 * Binds the booking home screen's views by id onto BookingHomeActivity fields and forwards clicks
 * on seven of them to the activity's handler methods. The parent drawer binding runs first in the
 * constructor, so the drawer's own views are bound before this screen's. Every clickable view is
 * also kept in a private field so unbind can detach its listener. unbind nulls the activity
 * fields, removes the seven listeners, then hands off to the parent's unbind, and a second call
 * throws.
 */
package com.zalnelin.bluebird.booking.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsTextView;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.drawer.BaseDrawerActivity_ViewBinding;
import com.zalnelin.bluebird.customview.FavoriteLocationBar;
import com.zalnelin.bluebird.customview.rich.BookingInformationView;
import com.zalnelin.bluebird.customview.rich.BookingLoadingView;

public class BookingHomeActivity_ViewBinding extends BaseDrawerActivity_ViewBinding {
    /**
     * Non-null between construction and unbind; unbind uses its null value to detect a repeated
     * call.
     */
    private BookingHomeActivity target;
    /**
     * Each of these seven fields holds one view that got a click listener, so unbind can remove
     * exactly the listeners added here.
     */
    private View nextBookingView;
    private View chooseCarView;
    private View clearIconView;
    private View dropOffClickView;
    private View pickupClickView;
    private View pickupHideClickView;
    private View easyRideView;

    public BookingHomeActivity_ViewBinding(final BookingHomeActivity target, View s) {
        // Calling super first lets the drawer binding take its views before this class binds the
        // screen's own.
        super(target, s);
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the found view is not of the given
        // class, so a layout mismatch fails when the screen is created rather than at first use.
        target.bookingInformationView = Utils.findRequiredViewAsType(s, R.id.view_booking_information, "field 'bookingInformationView'", BookingInformationView.class);
        target.bookingLoadingView = Utils.findRequiredViewAsType(s, R.id.view_booking_loading, "field 'bookingLoadingView'", BookingLoadingView.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names the field and the method together.
        view = Utils.findRequiredView(s, R.id.btn_next_booking, "field 'btnNextBooking' and method 'onClickNextBooking'");
        // castView checks the already found view against Button and reports mismatches under this
        // field's name.
        target.btnNextBooking = Utils.castView(view, R.id.btn_next_booking, "field 'btnNextBooking'", Button.class);
        nextBookingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View vp) {
            target.onClickNextBooking();
          }
        });
        // chooseCarBtn is stored as a plain View with no cast, so any view type in the layout
        // satisfies it.
        view = Utils.findRequiredView(s, R.id.choose_car_btn, "field 'chooseCarBtn' and method 'serviceTypeDialogClick'");
        target.chooseCarBtn = view;
        chooseCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View vp) {
            target.serviceTypeDialogClick();
          }
        });
        // Tapping the clear icon calls clearToLocation on the activity; the icon is also kept
        // typed as IconicsTextView for the activity's own use.
        view = Utils.findRequiredView(s, R.id.ic_tv_clear_icon, "field 'clearIcon' and method 'clearToLocation'");
        target.clearIcon = Utils.castView(view, R.id.ic_tv_clear_icon, "field 'clearIcon'", IconicsTextView.class);
        clearIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View vp) {
            target.clearToLocation();
          }
        });
        target.dropOffBackground = Utils.findRequiredView(s, R.id.drop_off_background, "field 'dropOffBackground'");
        target.dropOffLoadingLayout = Utils.findRequiredViewAsType(s, R.id.rl_dropoff_loading, "field 'dropOffLoadingLayout'", RelativeLayout.class);
        // The drop-off row is clickable through its container view; a tap calls navigateToSearch,
        // not a method on the address text.
        view = Utils.findRequiredView(s, R.id.drop_off_view, "field 'dropOffView' and method 'navigateToSearch'");
        target.dropOffView = view;
        dropOffClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View vp) {
            target.navigateToSearch();
          }
        });
        target.favoriteLocationBar = Utils.findRequiredViewAsType(s, R.id.favorite_location_bar, "field 'favoriteLocationBar'", FavoriteLocationBar.class);
        target.flDialog = Utils.findRequiredViewAsType(s, R.id.fl_dialog, "field 'flDialog'", FrameLayout.class);
        target.ivArrow = Utils.findRequiredViewAsType(s, R.id.arrow, "field 'ivArrow'", ImageView.class);
        target.ivCar = Utils.findRequiredViewAsType(s, R.id.iv_car, "field 'ivCar'", ImageView.class);
        target.ivCarArrow = Utils.findRequiredViewAsType(s, R.id.iv_car_arrow, "field 'ivCarArrow'", ImageView.class);
        target.ivNewFlag = Utils.findRequiredViewAsType(s, R.id.iv_new_flag, "field 'ivNewFlag'", ImageView.class);
        target.ivWarning = Utils.findRequiredView(s, R.id.iv_warning, "field 'ivWarning'");
        target.locationLayout = Utils.findRequiredView(s, R.id.location_layout, "field 'locationLayout'");
        target.pickupBackground = Utils.findRequiredView(s, R.id.pickup_background, "field 'pickupBackground'");
        target.pickupLoadingLayout = Utils.findRequiredViewAsType(s, R.id.rl_pickup_loading, "field 'pickupLoadingLayout'", RelativeLayout.class);
        // The pickup row follows the same pattern as drop-off, but a tap calls navigateFromSearch.
        view = Utils.findRequiredView(s, R.id.pickup_view, "field 'pickupView' and method 'navigateFromSearch'");
        target.pickupView = view;
        pickupClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View vp) {
            target.navigateFromSearch();
          }
        });
        // pickup_view_hide is bound as a RelativeLayout and has its own handler, separate from the
        // pickup view's.
        view = Utils.findRequiredView(s, R.id.pickup_view_hide, "field 'pickupViewHide' and method 'pickupViewHideClick'");
        target.pickupViewHide = Utils.castView(view, R.id.pickup_view_hide, "field 'pickupViewHide'", RelativeLayout.class);
        pickupHideClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View vp) {
            target.pickupViewHideClick();
          }
        });
        target.rlFloatTop = Utils.findRequiredViewAsType(s, R.id.rl_float_top, "field 'rlFloatTop'", RelativeLayout.class);
        target.rlMap = Utils.findRequiredViewAsType(s, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
        target.rlNoService = Utils.findRequiredViewAsType(s, R.id.rl_no_service, "field 'rlNoService'", RelativeLayout.class);
        target.rlServiceTypeLoading = Utils.findRequiredViewAsType(s, R.id.rl_service_type_loading, "field 'rlServiceTypeLoading'", RelativeLayout.class);
        target.slideUpLayout = Utils.findRequiredView(s, R.id.ll_slide_up, "field 'slideUpLayout'");
        target.tvDropOffAddress = Utils.findRequiredViewAsType(s, R.id.tv_drop_off_address, "field 'tvDropOffAddress'", TextView.class);
        target.tvDropOffTitle = Utils.findRequiredViewAsType(s, R.id.tv_drop_off_title, "field 'tvDropOffTitle'", TextView.class);
        target.tvPickupAddress = Utils.findRequiredViewAsType(s, R.id.tv_pickup_address, "field 'tvPickupAddress'", TextView.class);
        target.tvPickupTitle = Utils.findRequiredViewAsType(s, R.id.tv_pickup_title, "field 'tvPickupTitle'", TextView.class);
        // iv_easy_ride is found only to attach its listener; no activity field refers to it.
        view = Utils.findRequiredView(s, R.id.iv_easy_ride, "method 'easyRideClick'");
        easyRideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View vp) {
            target.easyRideClick();
          }
        });
    }

    @Override
    public void unbind() {
        BookingHomeActivity target = this.target;
        // A null target means unbind already ran, so the second call throws instead of nulling
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so the binding holds no reference to the
        // activity even if a later step throws.
        this.target = null;

        // Nulling every field lets the views be released while the activity object may still be
        // alive; code that reads these fields after unbind sees null.
        target.bookingInformationView = null;
        target.bookingLoadingView = null;
        target.btnNextBooking = null;
        target.chooseCarBtn = null;
        target.clearIcon = null;
        target.dropOffBackground = null;
        target.dropOffLoadingLayout = null;
        target.dropOffView = null;
        target.favoriteLocationBar = null;
        target.flDialog = null;
        target.ivArrow = null;
        target.ivCar = null;
        target.ivCarArrow = null;
        target.ivNewFlag = null;
        target.ivWarning = null;
        target.locationLayout = null;
        target.pickupBackground = null;
        target.pickupLoadingLayout = null;
        target.pickupView = null;
        target.pickupViewHide = null;
        target.rlFloatTop = null;
        target.rlMap = null;
        target.rlNoService = null;
        target.rlServiceTypeLoading = null;
        target.slideUpLayout = null;
        target.tvDropOffAddress = null;
        target.tvDropOffTitle = null;
        target.tvPickupAddress = null;
        target.tvPickupTitle = null;

        // Listeners are detached before the references are dropped, because each anonymous
        // listener captures the activity.
        nextBookingView.setOnClickListener(null);
        nextBookingView = null;
        chooseCarView.setOnClickListener(null);
        chooseCarView = null;
        clearIconView.setOnClickListener(null);
        clearIconView = null;
        dropOffClickView.setOnClickListener(null);
        dropOffClickView = null;
        pickupClickView.setOnClickListener(null);
        pickupClickView = null;
        pickupHideClickView.setOnClickListener(null);
        pickupHideClickView = null;
        easyRideView.setOnClickListener(null);
        easyRideView = null;

        // The parent's unbind runs last, so the drawer views are released only after this screen's
        // bindings are cleared.
        super.unbind();
    }
}
