/*
 * Connects the booking home screen's layout to its activity. The constructor looks up each view by
 * id in the given root and stores it in a field of the target. Seven of those views also get a
 * click listener that calls a method on the target. unbind reverses this by nulling the target's
 * fields and detaching the listeners, and it may run only once per binding.
 */
package com.zalnelin.bluebird.shuttle.ui.bookingshuttle;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.drawer.BaseDrawerActivity_ViewBinding;
import com.zalnelin.bluebird.customview.CustomRecyclerView;
import com.zalnelin.bluebird.shuttle.widget.banner.LoopAutoScrollViewPager;

import me.relex.circleindicator.CircleIndicator;

public class BookingShuttleHomeActivity_ViewBinding extends BaseDrawerActivity_ViewBinding {
  /**
   * Held only until unbind runs, and a null value marks the binding as already cleared.
   */
  private BookingShuttleHomeActivity target;

  /**
   * This field and the six like it keep each view that got a click listener, so unbind can remove
   * the listener without looking the view up again.
   */
  private View viewChooseDestination;

  private View viewChoosePickup;

  private View viewFindRoute;

  private View viewSwitchLocation;

  private View viewRefresh;

  private View viewClearDestination;

  private View viewClearPickup;

  public BookingShuttleHomeActivity_ViewBinding(final BookingShuttleHomeActivity target,
      View source) {
    // Java requires the super call first, so the drawer base class binds its own views before this
    // class binds any of these.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // and method, so the error says what needed the view.
    view = Utils.findRequiredView(source, R.id.btn_choose_destination, "field 'btnChooseDestination' and method 'openChooseDestinationLocation'");
    // castView checks the found view against ConstraintLayout and fails with a similar message if
    // the layout uses another type there.
    target.btnChooseDestination = Utils.castView(view, R.id.btn_choose_destination, "field 'btnChooseDestination'", ConstraintLayout.class);
    viewChooseDestination = view;
    // DebouncingOnClickListener accepts one click and then turns clicks off for every such
    // listener until the main thread runs its posted re-enable, so a quick double tap calls the
    // method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openChooseDestinationLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_pickup, "field 'btnChoosePickup' and method 'openChoosePickupLocation'");
    target.btnChoosePickup = Utils.castView(view, R.id.btn_choose_pickup, "field 'btnChoosePickup'", ConstraintLayout.class);
    viewChoosePickup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openChoosePickupLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_find_route, "field 'btnFindRoute' and method 'findRoute'");
    target.btnFindRoute = Utils.castView(view, R.id.btn_find_route, "field 'btnFindRoute'", Button.class);
    viewFindRoute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.findRoute();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_location, "field 'btnSwitchLocation' and method 'switchLocation'");
    target.btnSwitchLocation = Utils.castView(view, R.id.btn_switch_location, "field 'btnSwitchLocation'", ImageView.class);
    viewSwitchLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchLocation();
      }
    });
    // android.R.id.content is the platform's content frame, so this field holds the container of
    // the whole inflated layout rather than a view declared in this screen's XML.
    target.content = Utils.findRequiredView(source, android.R.id.content, "field 'content'");
    // findRequiredViewAsType does the lookup and the type check in one call, and is used for views
    // that need a field but no click handling.
    target.destinationLoading = Utils.findRequiredViewAsType(source, R.id.destination_loading_layout, "field 'destinationLoading'", ProgressBar.class);
    target.imgAirport = Utils.findRequiredViewAsType(source, R.id.img_destination_point, "field 'imgAirport'", ImageView.class);
    target.imgPickup = Utils.findRequiredViewAsType(source, R.id.img_pickup_point, "field 'imgPickup'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'refreshHome'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refreshHome();
      }
    });
    target.layoutAlert = Utils.findRequiredViewAsType(source, R.id.layout_alert, "field 'layoutAlert'", ConstraintLayout.class);
    target.layoutBanner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'layoutBanner'", ConstraintLayout.class);
    target.pagerBanner = Utils.findRequiredViewAsType(source, R.id.pager_home_banner, "field 'pagerBanner'", LoopAutoScrollViewPager.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_banner, "field 'pagerIndicator'", CircleIndicator.class);
    target.pickupLoading = Utils.findRequiredViewAsType(source, R.id.pickup_loading_layout, "field 'pickupLoading'", ProgressBar.class);
    target.refreshLoading = Utils.findRequiredViewAsType(source, R.id.refresh_loading, "field 'refreshLoading'", ProgressBar.class);
    target.routeLoadingLayout = Utils.findRequiredViewAsType(source, R.id.route_loading_layout, "field 'routeLoadingLayout'", RelativeLayout.class);
    target.rvRouteShuttle = Utils.findRequiredViewAsType(source, R.id.rv_route_shuttle, "field 'rvRouteShuttle'", CustomRecyclerView.class);
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    // Both clear buttons call the same defaultTextLocation, and the View given to doClick is not
    // passed on, so the method cannot tell which side was tapped.
    view = Utils.findRequiredView(source, R.id.tv_clear_destination, "field 'tvClearDestination' and method 'defaultTextLocation'");
    target.tvClearDestination = Utils.castView(view, R.id.tv_clear_destination, "field 'tvClearDestination'", TextView.class);
    viewClearDestination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.defaultTextLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_pickup, "field 'tvClearPickup' and method 'defaultTextLocation'");
    target.tvClearPickup = Utils.castView(view, R.id.tv_clear_pickup, "field 'tvClearPickup'", TextView.class);
    viewClearPickup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.defaultTextLocation();
      }
    });
    target.tvDestinationPoint = Utils.findRequiredViewAsType(source, R.id.tv_destination_point, "field 'tvDestinationPoint'", TextView.class);
    target.tvDestinationPointTitle = Utils.findRequiredViewAsType(source, R.id.tv_destination_point_title, "field 'tvDestinationPointTitle'", TextView.class);
    target.tvErrorRoute = Utils.findRequiredViewAsType(source, R.id.tv_error_route, "field 'tvErrorRoute'", TextView.class);
    target.tvPickupPoint = Utils.findRequiredViewAsType(source, R.id.tv_pickup_point, "field 'tvPickupPoint'", TextView.class);
    target.tvPickupPointTitle = Utils.findRequiredViewAsType(source, R.id.tv_pickup_point_title, "field 'tvPickupPointTitle'", TextView.class);
    target.tvPlaceHolderFrom = Utils.findRequiredViewAsType(source, R.id.tv_place_holder_from, "field 'tvPlaceHolderFrom'", TextView.class);
    target.tvPlaceHolderTo = Utils.findRequiredViewAsType(source, R.id.tv_place_holder_to, "field 'tvPlaceHolderTo'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any clearing, so a second call reaches the
    // null check and throws instead of clearing again.
    BookingShuttleHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the layout being torn down.
    target.btnChooseDestination = null;
    target.btnChoosePickup = null;
    target.btnFindRoute = null;
    target.btnSwitchLocation = null;
    target.content = null;
    target.destinationLoading = null;
    target.imgAirport = null;
    target.imgPickup = null;
    target.ivRefresh = null;
    target.layoutAlert = null;
    target.layoutBanner = null;
    target.pagerBanner = null;
    target.pagerIndicator = null;
    target.pickupLoading = null;
    target.refreshLoading = null;
    target.routeLoadingLayout = null;
    target.rvRouteShuttle = null;
    target.tvAlert = null;
    target.tvClearDestination = null;
    target.tvClearPickup = null;
    target.tvDestinationPoint = null;
    target.tvDestinationPointTitle = null;
    target.tvErrorRoute = null;
    target.tvPickupPoint = null;
    target.tvPickupPointTitle = null;
    target.tvPlaceHolderFrom = null;
    target.tvPlaceHolderTo = null;

    // The kept views still hold the anonymous listeners, which capture the final target, so each
    // listener is removed explicitly.
    viewChooseDestination.setOnClickListener(null);
    viewChooseDestination = null;
    viewChoosePickup.setOnClickListener(null);
    viewChoosePickup = null;
    viewFindRoute.setOnClickListener(null);
    viewFindRoute = null;
    viewSwitchLocation.setOnClickListener(null);
    viewSwitchLocation = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewClearDestination.setOnClickListener(null);
    viewClearDestination = null;
    viewClearPickup.setOnClickListener(null);
    viewClearPickup = null;

    // The parent clears its bindings last, which is the reverse of the constructor's order.
    super.unbind();
  }
}
