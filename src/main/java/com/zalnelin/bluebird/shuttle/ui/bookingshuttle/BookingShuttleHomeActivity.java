/*
 * Drives the shuttle home screen from three presenter loads: pickup stops on open and on refresh,
 * destination stops for the chosen pickup, and routes once both stops are chosen. A choice from
 * the dialog updates the pickup or destination, reloads what depends on it and resets the selected
 * route. Only onRouteSelected sets that route to a value, and findRoute needs it before opening
 * the schedule with the route and both stops as JSON. showError takes failures from any of the
 * loads.
 */
package com.zalnelin.bluebird.shuttle.ui.bookingshuttle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ykhdzr.flow.Flow;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.base.drawer.BaseDrawerActivity;
import com.zalnelin.bluebird.customview.CustomRecyclerView;
import com.zalnelin.bluebird.showchases.BookingShuttleHomeTourScenario;
import com.zalnelin.bluebird.shuttle.model.BookingStopPoint;
import com.zalnelin.bluebird.shuttle.model.ShuttleRoute;
import com.zalnelin.bluebird.shuttle.ui.bookingshuttle.adapter.PointClickListener;
import com.zalnelin.bluebird.shuttle.ui.bookingshuttle.adapter.PointLocationAdapter;
import com.zalnelin.bluebird.shuttle.ui.bookingshuttle.adapter.PointLocationListener;
import com.zalnelin.bluebird.shuttle.ui.bookingshuttle.adapter.RouteShuttleAdapter;
import com.zalnelin.bluebird.shuttle.ui.scheduleshuttle.ScheduleShuttleActivity;
import com.zalnelin.bluebird.shuttle.widget.banner.LoopAutoScrollViewPager;
import com.zalnelin.bluebird.util.MessageToaster;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

/**
 * The shuttle's home, in the side drawer's shuttle mode: the rider picks a pickup stop and a
 * destination stop from the shuttle service's lists, sees the routes between them, and goes on to
 * the chosen route's schedule.
 */
public class BookingShuttleHomeActivity extends BaseDrawerActivity implements BookingShuttleHomeContract.View,
        PointLocationListener, PointClickListener {

    @Inject
    BookingShuttleHomePresenter presenter;

    /**
     * The layout's views, which the methods below show, hide and fill.
     */
    ConstraintLayout btnChooseDestination;
    ConstraintLayout btnChoosePickup;
    Button btnFindRoute;
    ImageView btnSwitchLocation;
    View content;
    ProgressBar destinationLoading;
    ImageView imgAirport;
    ImageView imgPickup;
    ImageView ivRefresh;
    ConstraintLayout layoutAlert;
    ConstraintLayout layoutBanner;
    LoopAutoScrollViewPager pagerBanner;
    CircleIndicator pagerIndicator;
    ProgressBar pickupLoading;
    ProgressBar refreshLoading;
    RelativeLayout routeLoadingLayout;
    CustomRecyclerView rvRouteShuttle;
    TextView tvAlert;
    TextView tvClearDestination;
    TextView tvClearPickup;
    TextView tvDestinationPoint;
    TextView tvDestinationPointTitle;
    TextView tvErrorRoute;
    TextView tvPickupPoint;
    TextView tvPickupPointTitle;
    TextView tvPlaceHolderFrom;
    TextView tvPlaceHolderTo;

    /**
     * Lists the choice dialogs show: pickupPoints is replaced on every refresh, and
     * destinationPoints holds the stops offered from the current pickup and is emptied whenever
     * the pickup changes or both choices are cleared.
     */
    private final List<BookingStopPoint> pickupPoints = new ArrayList<>();
    private final List<BookingStopPoint> destinationPoints = new ArrayList<>();
    /**
     * The chosen stops, null until chosen; loadRoutes asks for routes only when both are set.
     */
    private BookingStopPoint pickup;
    private BookingStopPoint destination;
    private ShuttleRoute selectedRoute;
    /**
     * Tells onPointSelected which choice the open dialog is for; set just before each dialog is
     * built.
     */
    private boolean choosingPickup;
    /**
     * Kept so the selection callback can close the dialog the choice came from.
     */
    private AlertDialog pointsDialog;

    @Override
    public void initComponents() {
        // the drawer's menu is the shuttle's (its switch row goes back to the taxi home)
        taxiMode = true;
        super.initComponents();
        layoutBanner.setVisibility(View.GONE);
        // Both choices are cleared before refreshHome starts the first pickup load.
        defaultTextLocation();
        refreshHome();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_booking_shuttle_home;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /** Loads the pickup stops again; the choices made stay. */
    public void refreshHome() {
        // Any earlier error is hidden while the new request runs; showError shows it again if this
        // one fails too.
        layoutAlert.setVisibility(View.GONE);
        pickupLoading.setVisibility(View.VISIBLE);
        refreshLoading.setVisibility(View.VISIBLE);
        presenter.loadPickupPoints();
    }

    @Override
    public void onPickupPointsLoaded(List<BookingStopPoint> points) {
        pickupLoading.setVisibility(View.GONE);
        refreshLoading.setVisibility(View.GONE);
        pickupPoints.clear();
        pickupPoints.addAll(points);
        // A new tour is built on every successful load; its steps are single use per key, so a
        // step already seen does not appear again.
        new BookingShuttleHomeTourScenario(this).start();
    }

    @Override
    public void onDestinationPointsLoaded(List<BookingStopPoint> points) {
        destinationLoading.setVisibility(View.GONE);
        destinationPoints.clear();
        destinationPoints.addAll(points);
    }

    @Override
    public void onRoutesLoaded(List<ShuttleRoute> routes) {
        routeLoadingLayout.setVisibility(View.GONE);
        // A new route list drops any earlier selection until the rider picks from it.
        selectedRoute = null;
        btnFindRoute.setEnabled(false);
        tvErrorRoute.setVisibility(routes.isEmpty() ? View.VISIBLE : View.GONE);
        rvRouteShuttle.setVisibility(routes.isEmpty() ? View.GONE : View.VISIBLE);
        RouteShuttleAdapter adapter = new RouteShuttleAdapter(this, routes);
        // The adapter gets the stop indexes, or 0 for a missing stop; for example pickup 4 and
        // destination 9 give setSelection(4, 9).
        adapter.setSelection(pickup != null ? pickup.getIndex() : 0, destination != null ? destination.getIndex() : 0);
        rvRouteShuttle.setLayoutManager(new LinearLayoutManager(this));
        rvRouteShuttle.setAdapter(adapter);
    }

    @Override
    public void showError(String message) {
        // One handler serves the pickup, destination and route requests, so every spinner is
        // hidden whichever of them failed.
        pickupLoading.setVisibility(View.GONE);
        destinationLoading.setVisibility(View.GONE);
        refreshLoading.setVisibility(View.GONE);
        routeLoadingLayout.setVisibility(View.GONE);
        tvAlert.setText(message);
        layoutAlert.setVisibility(View.VISIBLE);
    }

    public void openChoosePickupLocation() {
        choosingPickup = true;
        showPoints(pickupPoints, pickup);
    }

    /** The destinations are those the chosen pickup has; with no pickup yet there are none. */
    public void openChooseDestinationLocation() {
        choosingPickup = false;
        showPoints(destinationPoints, destination);
    }

    private void showPoints(List<BookingStopPoint> points, BookingStopPoint chosen) {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // 0 stands for no current choice, as in onRoutesLoaded.
        list.setAdapter(new PointLocationAdapter(this, points, chosen != null ? chosen.getIndex() : 0));
        pointsDialog = new AlertDialog.Builder(this)
                .setTitle(choosingPickup ? R.string.choose_pickup_location_title : R.string.choose_location)
                .setView(list)
                .show();
    }

    @Override
    public void onPointSelected(BookingStopPoint point) {
        if (pointsDialog != null) pointsDialog.dismiss();
        if (choosingPickup) {
            pickup = point;
            tvPickupPoint.setText(point.getName());
            tvClearPickup.setVisibility(View.VISIBLE);
            // The old destinations belong to the previous pickup, so they are emptied before the
            // new pickup's list is requested; the chosen destination itself stays.
            destinationPoints.clear();
            destinationLoading.setVisibility(View.VISIBLE);
            presenter.loadDestinationPoints(point.getIndex());
        } else {
            destination = point;
            tvDestinationPoint.setText(point.getName());
            tvClearDestination.setVisibility(View.VISIBLE);
        }
        // Runs after either choice; it only sends a request once both stops are set.
        loadRoutes();
    }

    @Override
    public void showMapLocation(double latitude, double longitude, String name) {
        // A geo URI with a query shows a labelled pin; for example -6.2, 106.8 and "Stop A" give
        // geo:-6.2,106.8?q=-6.2,106.8(Stop%20A).
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + Uri.encode(name) + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Started only when some app can handle the intent, since startActivity would otherwise
        // throw ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) startActivity(intent);
    }

    private void loadRoutes() {
        // The selection and button reset come before the null check, so changing a stop always
        // disables the find button even when no request follows.
        selectedRoute = null;
        btnFindRoute.setEnabled(false);
        tvErrorRoute.setVisibility(View.GONE);
        if (pickup == null || destination == null) return;
        routeLoadingLayout.setVisibility(View.VISIBLE);
        presenter.loadRoutes(pickup.getIndex(), destination.getIndex());
    }

    @Override
    public void onRouteSelected(ShuttleRoute route) {
        selectedRoute = route;
        btnFindRoute.setEnabled(true);
    }

    @Override
    public void onNoRouteSelected() {
        selectedRoute = null;
        btnFindRoute.setEnabled(false);
    }

    /** Pickup and destination change places; the routes are asked for the other way. */
    public void switchLocation() {
        // Nothing happens until both stops have been chosen.
        if (pickup == null || destination == null) return;
        BookingStopPoint formerPickup = pickup;
        pickup = destination;
        destination = formerPickup;
        tvPickupPoint.setText(pickup.getName());
        tvDestinationPoint.setText(destination.getName());
        destinationLoading.setVisibility(View.VISIBLE);
        // The destination list is reloaded for the new pickup, which was the destination before
        // the swap.
        presenter.loadDestinationPoints(pickup.getIndex());
        loadRoutes();
    }

    /** Both choices go back to their placeholders. */
    public void defaultTextLocation() {
        pickup = null;
        destination = null;
        destinationPoints.clear();
        tvPickupPoint.setText(R.string.choose_location);
        tvDestinationPoint.setText(R.string.choose_location);
        tvClearPickup.setVisibility(View.GONE);
        tvClearDestination.setVisibility(View.GONE);
        tvErrorRoute.setVisibility(View.GONE);
        rvRouteShuttle.setVisibility(View.GONE);
        routeLoadingLayout.setVisibility(View.GONE);
        destinationLoading.setVisibility(View.GONE);
        // Also clears selectedRoute and disables the find button.
        onNoRouteSelected();
    }

    /** The chosen route's schedule, for the chosen stops. */
    public void findRoute() {
        // The button is disabled while no route is selected, and this check covers a call made
        // anyway.
        if (selectedRoute == null) {
            MessageToaster.show(this, getString(R.string.choose_destination_first));
            return;
        }
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        // The route and both stops reach the schedule screen as JSON under these three keys.
        bundle.putString("route_shuttle", gson.toJson(selectedRoute));
        bundle.putString("pick_up_location", gson.toJson(pickup));
        bundle.putString("destination_location", gson.toJson(destination));
        Flow.with(this).extras(bundle).start(ScheduleShuttleActivity.class);
    }
}
