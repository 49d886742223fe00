/*
 * Shows one live taxi booking on a map and moves the screen through its trip states, from looking
 * for a driver to finalizing. Setup reads the booking from the launch extras and requests the map.
 * It then waits until both the map and a booking are present before drawing markers, the route and
 * the details. The presenter answers load calls through the View callbacks here, which update the
 * shared booking, route points and estimate and re-render; a render asked for while the activity
 * is paused waits until onResume. Most one-shot dialogs go through the injected RetryGate, keyed
 * by order id and a type number, and terminal states start another activity and finish this one.
 */
package com.zalnelin.bluebird.booking.state;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import com.ykhdzr.flow.Flow;
import timber.log.Timber;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.base.drawer.BaseDrawerActivity;
import com.zalnelin.bluebird.booking.home.BookingHomeActivity;
import com.zalnelin.bluebird.booking.rating.RatingActivity;
import com.zalnelin.bluebird.chooseonmap.ChooseOnMapActivity;
import com.zalnelin.bluebird.customview.rich.BookingDetailsView;
import com.zalnelin.bluebird.dialog.booking.BookingConfirmDialog;
import com.zalnelin.bluebird.dialog.booking.BookingSuccessDialog;
import com.zalnelin.bluebird.dialog.booking.CancelBookingDialog;
import com.zalnelin.bluebird.dialog.booking.DropOffPromptDialog;
import com.zalnelin.bluebird.dialog.booking.EasyRideConfirmDialog;
import com.zalnelin.bluebird.dialog.booking.NoDriverDialog;
import com.zalnelin.bluebird.dialog.booking.RateDialog;
import com.zalnelin.bluebird.dialog.booking.WaitingDialog;
import com.zalnelin.bluebird.dialog.booking.retry.RetryGate;
import com.zalnelin.bluebird.dialog.booking.retry.RetryRequest;
import com.zalnelin.bluebird.analytics.AnalyticsTracker;
import com.zalnelin.bluebird.easyride.EasyRideActivity;
import com.zalnelin.bluebird.model.ValueHolder;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.booking.BookingCancelReason;
import com.zalnelin.bluebird.model.booking.mapper.BookingMapper;
import com.zalnelin.bluebird.model.estimate.EstimateResponse;
import com.zalnelin.bluebird.model.eta.Estimate;
import com.zalnelin.bluebird.model.location.BookingLocation;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.passcode.PasscodeActivity;
import com.zalnelin.bluebird.util.ActivityNavigator;
import com.zalnelin.bluebird.util.AppSettings;
import com.zalnelin.bluebird.util.MapController;
import com.zalnelin.bluebird.util.VersionUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;


import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BookingStatesActivity extends BaseDrawerActivity
    implements OnMapReadyCallback, BookingStatesContract.View {

    /**
     * Gate consulted with canShow and markShown around the gated dialogs, so a re-render does not
     * reopen one already shown for the same order and type; showArrived and showFinalizing clear
     * it for the order.
     */
    @Inject
    RetryGate dialogManager;

    /**
     * Used only by onBookingUpdated to merge an incoming booking into the held one.
     */
    @Inject
    BookingMapper bookingMapper;

    @Inject
    MapController mapController;

    @Inject
    BookingPresenter bookingPresenter;

    @BindView(R.id.view_booking_details)
    BookingDetailsView bookingDetailsView;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rl_time_fare)
    RelativeLayout rlTimeFare;
    @BindView(R.id.tv_cost)
    TextView tvCost;

    @BindView(R.id.to_view)
    RelativeLayout rlToView;
    @BindView(R.id.rl_note_to_driver)
    RelativeLayout rlNoteToDriver;
    @BindView(R.id.tv_note_to_driver)
    TextView tvNoteToDriver;
    @BindView(R.id.tv_pickup_address)
    TextView tvPickupAddress;
    @BindView(R.id.tv_drop_off_address)
    TextView tvDropOffAddress;
    @BindView(R.id.ll_edit_delete_drop_off)
    LinearLayout llEditOrDeleteDropOff;
    @BindView(R.id.iv_delete_drop_off)
    ImageView ivDeleteDropOff;
    @BindView(R.id.iv_pencil_drop_off)
    ImageView ivPencilDropOff;

    /**
     * Current booking, replaced by showBooking and merged by onBookingUpdated. Most render and
     * click paths dereference it without a null check, so they must only run after a booking has
     * been set.
     */
    private Booking booking;
    /**
     * Filled from the extras or from onBookingsLoaded; observeBookings turns it into the flag that
     * decides whether the presenter loads the list at startup.
     */
    private List<Booking> bookings;
    /**
     * Polyline points from the last directions or route update, empty until then. Render paths
     * frame the pickup marker instead while it is empty, and loadMenuItems empties it when the
     * booking is not en route.
     */
    private List<LatLng> routePoints = new ArrayList<>();
    /**
     * Last valid estimate taken from an estimate response; an invalid one keeps the previous
     * value, and null means none has arrived yet.
     */
    private Estimate estimate;
    /**
     * Order to load at startup: the order_id extra, overridden by a non-zero order id on the
     * booking, with 0 meaning none.
     */
    private long orderId;
    private List<PaymentMethod> options;

    private SupportMapFragment mapFragment;
    /**
     * Holds the driver marker added by drawRoute; its position is what the en-route and on-trip
     * camera moves frame.
     */
    private Marker routeLine;
    private Marker pickupMarker;
    private Marker dropOffMarker;
    /**
     * Both locations are built once from the booking in initAddressPlaces; the drop-off one is
     * replaced by a place chosen in the picker or set to null on delete.
     */
    private BookingLocation pickupLocation;
    private BookingLocation dropOffLocation;
    /**
     * Dialogs are created lazily on first use and then reused, so a listener set at creation stays
     * attached for later shows.
     */
    private NoDriverDialog noDriverDialog;
    private BookingConfirmDialog arrivalDialog;
    private RateDialog rateDialog;
    private EasyRideConfirmDialog pendingDialog;
    private BookingSuccessDialog bookingSuccessDialog;
    private WaitingDialog waitingDialog;
    private CancelBookingDialog cancelBookingDialog;
    private EasyRideConfirmDialog cancelReasonDialog;
    private DropOffPromptDialog dropOffPromptDialog;

    /**
     * Each subject replays its latest item to new subscribers, so subscriptions made late in
     * initComponents still receive a value pushed earlier.
     */
    private BehaviorSubject<ValueHolder<List<LatLng>>> routeSubject =
        BehaviorSubject.create();
    private BehaviorSubject<ValueHolder<String>> addressSubject =
        BehaviorSubject.create();
    private BehaviorSubject<ValueHolder<Booking>> bookingSubject =
        BehaviorSubject.create();

    private EstimateResponse estimateResponse;
    private String driverNote;
    /**
     * Set when drawRoute could not draw, because the activity was paused or the booking had no
     * driver position; onResume retries once and clears it.
     */
    private boolean routePending;
    /**
     * Set when showBooking arrives while paused; onResume then renders whatever booking is stored
     * at that moment.
     */
    private boolean bookingPending;
    /**
     * Cancel reasons from the presenter; the cancel dialog opens only once this is set.
     */
    private BookingCancelReason cancelReason;
    private BehaviorSubject<Boolean> mapReadySubject
        = BehaviorSubject.create();
    /**
     * User given by setUser; buildShareMessage reads its id.
     */
    private User userSession;

    @Override public int getLayoutResId() {
        return R.layout.activity_booking_states;
    }

    @Override public BasePresenter getPresenter() {
        return bookingPresenter;
    }

    /**
     * The title is set before the extras are read, so at that point the booking is still null and
     * the plain finding text is shown. The route and address subscriptions are made last but lose
     * nothing, because each BehaviorSubject replays its latest item.
     */
    @Override public void initComponents() {
        taxiMode = false;
        super.initComponents();
        onItemActionRequested(R.string.finding_your_taxi);

        openCallCenter();
        openInfo();
        handlePendingMessage();
        trackMenuOpened();

        bookingPresenter.setSettings(AppSettings.load(this));
        bookingPresenter.start();

        // Subscribes after openInfo requested the map; mapReadySubject keeps the true from
        // onMapReady, so an early callback is not missed.
        observeMapReady();

        openBookingList();
        openProfileDetail();
    }

    /**
     * Keeps the user for building the share link besides showing the profile.
     */
    @Override public void setUser(User user) {
        super.showProfile(user);
        userSession = user;
    }

    /**
     * When VersionUtils.needsRestart is true, the activity finishes and starts again from its own
     * intent instead of being recreated in place, so the launch extras are read again.
     */
    @Override protected void recreateActivity() {
        if (VersionUtils.needsRestart()) {
            finish();
            startActivity(getIntent());
        } else {
            super.recreateActivity();
        }
    }

    /**
     * Sets the toolbar title from a string resource. Only for the finding-your-taxi text with a
     * booking present is it replaced by the finding_your template filled with the booking's
     * service type.
     */
    private void onItemActionRequested(int msg) {
        String title = getString(msg);
        if (!TextUtils.isEmpty(title)) {
            tvToolbarTitle.setText(title);
            // Compares the resolved text, so the swap happens only for that exact title.
            if (title.equals(getString(R.string.finding_your_taxi))) {
                if (booking != null) {
                    String carType = booking.getServiceType();
                    String finding = String.format(getString(R.string.finding_your), carType);
                    tvToolbarTitle.setText(finding);
                }
            }
        }
    }

    /**
     * Recenters the camera with the middle padding on every route emission. Holders that report
     * empty are skipped, and AutoDispose ends the subscription with the activity lifecycle.
     */
    private void openBookingList() {
        routeSubject.as(
            AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                this)))
            .subscribe(routes -> {
                if (!routes.isEmpty()) {
                    mapController.animateToBounds(openSettings(), routes.getValue());
                }
            });
    }

    /**
     * Debounce drops each driver position followed by a newer one within 5 seconds. A burst of
     * updates therefore yields one distance request, for the last position, delivered on the main
     * thread.
     */
    private void openProfileDetail() {
        addressSubject.debounce(5, TimeUnit.SECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                this)))
            .subscribe(address -> {
                if (!address.isEmpty()) {
                    fetchCost(address.getValue());
                }
            });
    }

    /**
     * Pixel padding kept around the points when the camera is fitted to bounds.
     */
    private int openSettings() {
        return getResources().getDimensionPixelSize(R.dimen.padding_middle);
    }

    /**
     * Top padding follows the current height of the address panel, which reads 0 before layout.
     * The bottom padding comes from the details view's expanded or collapsed height.
     */
    private void setMapPadding(int paddingBottom) {
        int paddingTop = rlToView.getHeight();
        mapController.setPadding(paddingTop, paddingBottom);
    }

    /**
     * Reads the booking, order id and booking list from the launch extras and pushes the booking
     * into bookingSubject so the ready gate can open. Without extras, bookingSubject stays silent
     * until onBookingUpdated emits.
     */
    private void openCallCenter() {
        taxiMode = false;
        Bundle booking_details = getIntent().getExtras();
        if (booking_details != null) {
            booking = (Booking) booking_details.getParcelable("booking_model");
            orderId = booking_details.getLong("order_id");
            bookings = booking_details.getParcelableArrayList("booking_models");
            bookingSubject.onNext(new ValueHolder<>(booking));
        }

        // The single emission decides whether the booking list must be fetched; errors are only
        // logged.
        observeBookings()
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                this)))
            .subscribe(this::refreshOrder, Timber::i);
    }

    /**
     * Moves on to the map only when Play services return 0, the success code. A user-resolvable
     * error shows the system dialog and is logged, and any other error shows its text as a
     * message. In both error cases the map is not requested, so onMapSetup does not run.
     */
    private void openInfo() {
        GoogleApiAvailability validator_validator
            = GoogleApiAvailability.getInstance();
        int validation = validator_validator.isGooglePlayServicesAvailable(this);
        if (validation == 0) {
            openBookingHome();
            // Must follow openBookingHome because it reads mapFragment.
            handleBackPress();
        } else if (
            validator_validator.isUserResolvableError(validation)
                && validator_validator.showErrorDialogFragment(this, validation, 0)) {
            Timber.e("Google API error");
        } else {
            String msg =
                GoogleApiAvailability.getInstance().getErrorString(validation);
            sessionManager.showMessage(this, msg);
        }
    }

    private void openBookingHome() {
        mapFragment =
            (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Finds the map's my-location button by tag in the fragment view and changes its
     * RelativeLayout rules from top to bottom, with a 20 pixel bottom margin. It throws when the
     * fragment has no view yet, and leaves the layout alone when the tag is not found.
     */
    private void handleBackPress() {
        // getting access to map fragment view
        if (mapFragment.getView() == null) {
            throw new IllegalStateException("Map fragment view is null");
        }
        View container
            = mapFragment.getView().findViewWithTag(
            "GoogleMapMyLocationButton");
        if (container != null) {
            RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) container.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.bottomMargin = 20;
        }
    }

    /**
     * Connects the details view's actions to this activity: calling the driver, a new passcode,
     * sharing, cancelling, and map padding on expand or collapse.
     */
    private void handlePendingMessage() {
        bookingDetailsView.setOnDriverCallClickListener(
            phone -> PermissionHelper.callDriver(this, phone));
        bookingDetailsView.setOnGetNewPasscodeClickListener(() -> {
            openPasscode();
        });
        bookingDetailsView.setOnShareClickListener(() -> shareTrip());
        bookingDetailsView.setOnCancelBookingClickListener(
            () -> showCancelBookingDialog());
        bookingDetailsView.setOnExpandClickListener(() -> expandMap());
        bookingDetailsView.setOnCollapseClickListener(() -> collapseMap());
    }

    /**
     * A non-zero order id on the booking wins over the order_id extra; nothing is loaded when both
     * are 0.
     */
    private void trackMenuOpened() {
        if (booking != null
            && booking.getOrderId() != 0L) {
            orderId = booking.getOrderId();
        }
        if (orderId != 0L) {
            loadOrder(orderId);
        }
    }

    /**
     * Runs onMapSetup each time the combined readiness turns true; false values are filtered out.
     */
    private void observeMapReady() {
        observeReady()
            .filter((Predicate<Boolean>) ready -> ready)
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                this)))
            .subscribe(ready -> onMapSetup(), Timber::i);
    }

    /**
     * Emits once, at subscription time, whether the booking list holder reports empty.
     */
    private Observable<Boolean> observeBookings() {
        return Observable.just(new ValueHolder(bookings))
            .map((Function<ValueHolder, Boolean>) ValueHolder::isEmpty);
    }

    private void loadOrder(long orderId) {
        bookingPresenter.loadOrder(orderId);
    }

    /**
     * combineLatest emits only after both sources have emitted once, so setup waits for onMapReady
     * and a booking. distinctUntilChanged stops later booking updates from re-running setup: map
     * true plus booking gives true and setup runs; a later onBookingUpdated yields true again and
     * is dropped.
     */
    private Observable<Boolean> observeReady() {
        return Observable.combineLatest(mapReadySubject,
            bookingSubject.map(it -> !it.isEmpty()),
            (mapReady, bookingReady) -> mapReady && bookingReady)
            .distinctUntilChanged();
    }

    private void expandMap() {
        setMapPadding(bookingDetailsView.getExpandHeight());
    }

    private void collapseMap() {
        setMapPadding(bookingDetailsView.getCollapseHeight());
    }

    /**
     * A true value means the list was empty, so it is fetched.
     */
    private void refreshOrder(boolean should) {
        if (should) {
            bookingPresenter.loadBookings();
        }
    }

    /**
     * Replays work held back while paused: first the stored booking's render, then the driver
     * route.
     */
    @Override protected void onResume() {
        super.onResume();
        if (bookingPending) {
            bookingPending = false;
            showBooking(booking);
        }
        if (routePending) {
            routePending = false;
            drawRoute();
        }
    }

    /**
     * Rendering touches views and the map, so it runs only while resumed; otherwise the booking is
     * stored and the flag makes onResume render it.
     */
    @Override public void showBooking(Booking booking) {
        this.booking = booking;
        if (isResumed()) {
            renderBooking();
        } else {
            bookingPending = true;
        }
    }

    /**
     * After a cancel, the id goes to ActivityNavigator.clear, then details and ETA are reloaded
     * and, if resumed, the screen moves to the easy-ride or home screen.
     */
    @Override public void onBookingCancelled(long bookingId) {
        hideLoading();
        ActivityNavigator.clear(
            this,
            (int) bookingId);
        refreshAll();
    }

    private void refreshAll() {
        fetchBookingDetails();
        navigateByState();
        fetchEta();
    }

    private void fetchBookingDetails() {
        bookingPresenter.loadBookingDetails(booking.getOrderId());
    }

    /**
     * Leaves only while resumed; both targets finish this activity.
     */
    private void navigateByState() {
        if (isResumed()) {
            if (booking.isEasyRide()) {
                openEasyRide();
            } else {
                openBookingHome2();
            }
        }
    }

    private void fetchEta() {
        bookingPresenter.loadEta(booking.getOrderId());
    }

    /**
     * Passes the cancel payment message unconditionally, unlike openBookingHome2.
     */
    private void openEasyRide() {
        Bundle intent_d = new Bundle();
        intent_d.putParcelable("current_location", pickupLocation);
        intent_d.putString("last_payment_cancel_booking",
            booking.getCancelPaymentMessage(this));
        Flow.with(this)
            .extras(intent_d)
            .start(EasyRideActivity.class);
        finish();
    }

    /**
     * CLEAR_TASK with NEW_TASK makes the home screen the only activity of a fresh task. The cancel
     * payment message is added only when the booking has one.
     */
    private void openBookingHome2() {
        Bundle intent_d = new Bundle();
        if (booking.hasCancelPayment()) {
            intent_d.putString("last_payment_cancel_booking",
                booking.getCancelPaymentMessage(this));
        }
        Flow.with(this)
            .flags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK)
            .extras(intent_d)
            .start(BookingHomeActivity.class);
        finish();
    }

    /**
     * Undoes the loading state and drawer lock set when the cancel was sent.
     */
    @Override public void onCancelFailed(String message) {
        hideLoading();
        unlockDrawer();
        sessionManager.showMessage(this, message);
    }

    @Override public void setCancelReason(BookingCancelReason reasons) {
        cancelReason = reasons;
    }

    /**
     * Stores and draws the directions, then re-runs the state UI, which frames the new points and
     * may show dialogs or leave the screen.
     */
    @Override public void onDirectionsLoaded(List<LatLng> directions) {
        routePoints = directions;
        mapController.drawPolyline(routePoints);
        showStateUi();
    }

    /**
     * Puts the unit on a second line at 80% size. For "3.2" and "km", the text is "3.2", a line
     * separator, then "km"; the span starts at index 3, the end of the distance, so the separator
     * and the unit shrink.
     */
    @Override public void showDistance(String distance, String unit) {
        String templated = String.format("%s%n%s", distance, unit);
        SpannableString ss = new SpannableString(
            templated);
        ss.setSpan(new RelativeSizeSpan(0.8f),
            distance.length(),
            templated.length(), 0);
        bookingDetailsView.setDistance(ss);
    }

    @Override public void onDirectionsError(String message) {
        sessionManager.showMessage(this, directionErrorMessage());
    }

    /**
     * Needs both locations built by initAddressPlaces, whose addresses fill the error template.
     */
    private String directionErrorMessage() {
        return String.format(getString(R.string.get_direction_error),
            pickupLocation.getAddress(),
            dropOffLocation.getAddress());
    }

    /**
     * Same effect as onDirectionsLoaded, with the polyline drawn before the points are stored.
     */
    @Override public void onRouteUpdated(List<LatLng> updated) {
        mapController.drawPolyline(updated);
        routePoints = updated;
        showStateUi();
    }

    @Override public void onRequestFailed(String message) {
        sessionManager.showMessage(this, message);
    }

    /**
     * Merges rather than replaces, then emits so the ready gate sees a booking; it does not
     * re-render on its own.
     */
    @Override public void onBookingUpdated(Booking updated) {
        booking = bookingMapper.merge(booking, updated);
        bookingSubject.onNext(new ValueHolder<>(booking));
    }

    /**
     * Options are kept for later renders and applied now when a booking is present.
     */
    @Override public void setPaymentMethods(List<PaymentMethod> options) {
        this.options = options;
        if (booking != null) {
            showFareBreakdown(booking.getPaymentType());
        }
    }

    @Override public void onLoadFailed(String message) {
        sessionManager.showMessage(this, message);
    }

    /**
     * Copies the driver position and estimate into state, then redraws the driver marker, or marks
     * it pending when paused or without a driver position.
     */
    @Override public void onEstimateLoaded(EstimateResponse estimate) {
        estimateResponse = estimate;
        applyUpdateInfo();
        drawRoute();
    }

    /**
     * Replaces the stored list and hands it to the drawer adapter.
     */
    @Override public void onBookingsLoaded(List<Booking> bookings) {
        this.bookings = bookings;
        drawerAdapter.setBookings(bookings);
    }

    /**
     * Drops the route polyline unless the booking is en route.
     */
    public void loadMenuItems() {
        if (!booking.isEnRoute()) {
            routePoints.clear();
            mapController.clearPolyline();
        }
    }

    /**
     * Only a present, valid driver position updates the booking and feeds addressSubject, and only
     * a valid estimate replaces the stored one.
     */
    private void applyUpdateInfo() {
        if (estimateResponse != null) {
            if (estimateResponse.getDriverPosition() != null
                && estimateResponse.getDriverPosition().isValid()) {
                booking.setDriverLatitude(estimateResponse.getDriverPosition().getLatitude());
                booking.setDriverLongitude(estimateResponse.getDriverPosition().getLongitude());
                addressSubject.onNext(new ValueHolder<>(
                    estimateResponse.getDriverPosition().getCoordinates()));
            }
            if (estimateResponse.getEstimate() != null
                && estimateResponse.getEstimate().isValid()) {
                estimate = estimateResponse.getEstimate();
            }
        }
    }

    /**
     * Replaces the driver marker at the booking's driver position, labelled with the estimate
     * value or null, then frames it through routeSubject.
     */
    private void drawRoute() {
        if (isResumed() && booking.hasDriverLocation()) {
            clearRoute();
            routeLine = mapController.addDriverMarker(
                booking.getDriverLatLng(),
                estimate == null ? null : estimate.getValue(),
                booking.getCarType()
            );
            showRoute(toLatLngs(routeLine));
        } else {
            routePending = true;
        }
    }

    private void clearRoute() {
        if (routeLine != null) {
            routeLine.remove();
            routeLine = null;
        }
    }

    private void showRoute(List<LatLng> points) {
        routeSubject.onNext(new ValueHolder<>(points));
    }

    /**
     * Collects positions of the non-null markers only, so missing markers give a shorter or empty
     * list.
     */
    private List<LatLng> toLatLngs(Marker... the_markers) {
        List<LatLng> markers = new ArrayList<>();
        for (Marker marker : the_markers) {
            if (marker != null) {
                markers.add(marker.getPosition());
            }
        }
        return markers;
    }

    /**
     * The stored options may still be null if setPaymentMethods has not run yet.
     */
    private void showFareBreakdown(String paymentType) {
        bookingDetailsView.updatePaymentMethod(paymentType,
            options,
            booking);
    }

    /**
     * Only en-route bookings request a distance, from the given driver coordinates to the pickup.
     */
    private void fetchCost(String address) {
        if (booking.isEnRoute()) {
            bookingPresenter.loadDistance(address,
                booking.getPickupCoordinates());
        }
    }

    /**
     * The payment step may open dialogs before the text fields are filled. Addresses and markers
     * are built before directions are requested, and showStateUi runs near the end because it may
     * leave the screen.
     */
    private void renderBooking() {
        removeStaleMarker();
        showPaymentState();
        bookingDetailsView.setOrderStateText(booking.getServiceType());
        showFareText();
        toggleDropOffEditor();
        initAddressPlaces();
        bookingDetailsView.updatePromotionCode(booking);
        showDriverNote();
        updateDirections();
        showStateUi();
        bookingDetailsView.setFinalizing(booking.isFinalizing());
    }

    /**
     * Hides the pickup info window once the booking is no longer en route.
     */
    private void removeStaleMarker() {
        if (pickupMarker != null
            && pickupMarker.isInfoWindowShown() && !booking.isEnRoute()) {
            pickupMarker.hideInfoWindow();
        }
    }

    /**
     * A failed passcode outside finalizing ends an easy ride through the cancel reason dialog. For
     * other bookings it switches the fare to cash, with the gated dialog and an analytics event.
     * Without a failure, the booking's own payment type is shown.
     */
    private void showPaymentState() {
        if (booking.isPasscodeFailed()
            && !booking.isFinalizing()) {
            if (booking.isEasyRide()) {
                ActivityNavigator.clear(
                    this,
                    booking.getOrderId());
                showCancelReasonDialog();
            } else {
                showCashDialog();
                showFareBreakdown("cash");
                bookingDetailsView.showPasscodeFailed();
                showPasscodeFailure();
            }
        } else {
            showFareBreakdown(booking.getPaymentType());
        }
    }

    /**
     * Each location is built only while null, so a place chosen in the picker is not overwritten
     * on later renders. After a delete, it is rebuilt from the booking, whose drop-off address and
     * coordinates updateDropOffBooking has blanked.
     */
    private void initAddressPlaces() {
        if (pickupLocation == null) {
            pickupLocation = new BookingLocation(booking.getPickupName(),
                booking.getPickupLatitude(), booking.getPickupLongitude(),
                booking.getPickupAddress(this));
        }
        if (dropOffLocation == null) {
            dropOffLocation = new BookingLocation(booking.getDropOffName(),
                booking.getDropOffLatitude(), booking.getDropOffLongitude(),
                booking.getDropOffAddress(this));
        }
        refreshPickupMarker();
        updateMarkers();
    }

    /**
     * Editing is offered only when neither fare nor route is fixed, the same rule
     * navigateToChooseDropOff enforces.
     */
    private void toggleDropOffEditor() {
        if (!booking.hasFixedFare()
            && !booking.isFixedRoute()) {
            showEditDropOff();
        } else {
            hideEditDropOff();
        }
    }

    /**
     * The fare row is shown for fixed fares, then hidden again when the formatted fare equals the
     * n/a text, ignoring case. The pattern groups thousands without decimals, so 25000 becomes
     * 25,000.
     */
    private void showFareText() {
        if (booking.hasFixedFare()) {
            rlTimeFare.setVisibility(View.VISIBLE);
            // price view
            DecimalFormat formatter = new DecimalFormat("#,###,###");
            String fare = booking.getFareText(this, formatter);
            tvCost.setText(fare);
            rlTimeFare.setVisibility(!getString(R.string.na)
                .equalsIgnoreCase(fare) ? View.VISIBLE : View.GONE);
        } else {
            rlTimeFare.setVisibility(View.GONE);
        }
    }

    private void showEditDropOff() {
        llEditOrDeleteDropOff.setVisibility(View.VISIBLE);
    }

    private void showDriverNote() {
        String driver_note = booking.getNoteToDriver();
        if (!TextUtils.isEmpty(driver_note)) {
            tvNoteToDriver.setText(driver_note);
            rlNoteToDriver.setVisibility(View.VISIBLE);
        } else {
            rlNoteToDriver.setVisibility(View.GONE);
        }
    }

    /**
     * The first matching state wins, in this order; finished leaves for the home screen, and a
     * booking matching none leaves the UI unchanged.
     */
    private void showStateUi() {
        if (booking.isFinished()) {
            openBookingHome2();
        } else if (booking.isLookingForDriver()) {
            showLookingForDriver();
        } else if (booking.isEnRoute()) {
            showEnRoute();
        } else if (booking.isArrived()) {
            showArrived();
        } else if (booking.isCancelled()) {
            showCancelledState();
        } else if (booking.isOnTrip()) {
            showOnTrip();
        } else if (booking.isFinalizing()) {
            showFinalizing();
        } else if (booking.isUndefined()) {
            showUndefined();
        }
    }

    /**
     * Shown at most once per order under gate type 2.
     */
    private void showCashDialog() {
        RetryRequest q = createDialogRequest(2);
        if (canShowDialog(q)) {
            if (pendingDialog == null) {
                pendingDialog =
                    EasyRideConfirmDialog.newInstance();
            }
            pendingDialog.show(
                getFragmentManager());
            dialogManager.markShown(q);
        }
    }

    // each dialog is shown at most once per booking and type
    private RetryRequest createDialogRequest(int tripEnded) {
        // The type number is the second key next to the order id: call sites use 0 for success, 1
        // rate, 2 cash, 3 drop-off prompt and 4 passcode.
        return new RetryRequest(
            booking.getOrderId(), tripEnded);
    }

    private boolean canShowDialog(RetryRequest q) {
        return dialogManager.canShow(q);
    }

    private void showPasscodeFailure() {
        analytics.trackEvent(getString(R.string.create_booking_category),
            getString(R.string.failed_pass_code_action),
            getString(R.string.failed_pass_code_label));
    }

    /**
     * Redraws the pickup marker only once a map exists; before that, onMapSetup draws it.
     */
    private void refreshPickupMarker() {
        if (mapController.getMap() != null) {
            clearPickupMarker();
            drawPickupMarker();
        }
    }

    /**
     * Frames the existing route, or the pickup and drop-off markers while there is none.
     */
    private void showLookingForDriver() {
        onItemActionRequested(R.string.finding_your_taxi);
        bookingDetailsView.showLoading();
        showDefaultRoute();
        logLookingForDriver();
    }

    private void showDefaultRoute() {
        if (routePoints.isEmpty()) {
            showRoute(toLatLngs(pickupMarker,
                dropOffMarker));
        } else {
            showRoute(routePoints);
        }
    }

    /**
     * Shows the gated success dialog, asks for the driver details and redraws the driver marker.
     */
    private void showEnRoute() {
        onItemActionRequested(R.string.en_route);
        showSuccessDialog();
        bookingDetailsView.showDriverAssigned(
            booking);

        bookingPresenter.loadDriver(booking.getDriverId(),
            booking.getOrderId());
        drawRoute();
        logDriverEnRoute();
    }

    /**
     * The arrival dialog is not gated; clearing this order's gate entries lets the gated dialogs
     * show again for it.
     */
    private void showArrived() {
        showArrivalDialog();
        bookingDetailsView.hideDriver();
        dialogManager.clear(
            booking.getOrderId());
        bookingPresenter.loadBookingDetails(booking.getOrderId());
    }

    /**
     * The waiting dialog's action leaves for the home screen.
     */
    private void showCancelledState() {
        showWaitingDialog();
        bookingDetailsView.hideDriver();
    }

    /**
     * When a rating is required for a booking that is neither easy ride nor passcode-verified, the
     * rate dialog is shown. Otherwise the first driver message prompts and the passcode screen may
     * open.
     */
    private void showOnTrip() {
        onItemActionRequested(R.string.on_trip);
        bookingDetailsView.showTripInProgress(booking);
        if (booking.isRatingRequired()
            && !booking.isEasyRide() && !booking.isPasscodeVerified()) {
            showRateDialog();
        } else {
            maybeShowNote();
            maybeShowPasscode();
        }
        drawRoute();
        logOnTrip();
    }

    /**
     * A failed payment opens the cancel reason dialog. Otherwise the summary is shown and an
     * unrated booking moves to RatingActivity, finishing this one. ETA and details are reloaded
     * and the gate is cleared for the order either way.
     */
    private void showFinalizing() {
        onItemActionRequested(R.string.finalizing_trip);
        if (booking.isPaymentFailed()) {
            showCancelReasonDialog();
        } else {
            bookingDetailsView.showTripSummary(booking);
            refreshRouteAndNotes();
            openRating();
            showTripEnded();
        }
        fetchEta();
        fetchBookingDetails();
        dialogManager.clear(booking.getOrderId());
    }

    private void showUndefined() {
        showNoDriverDialog();
    }

    private void clearPickupMarker() {
        if (pickupMarker != null) {
            pickupMarker.remove();
            pickupMarker = null;
        }
    }

    /**
     * Also writes the pickup address into the address panel.
     */
    private void drawPickupMarker() {
        if (pickupLocation != null) {
            tvPickupAddress.setText(pickupLocation.getAddress());
            pickupMarker = mapController.addMarker(
                pickupLocation.getLatLng(),
                R.drawable.marker_user);
        }
    }

    private void logLookingForDriver() {
        analytics.trackEvent(
            getString(R.string.create_booking_category),
            getString(R.string.looking_for_driver_label),
            getString(R.string.trip_status_action),
            1);
    }

    /**
     * The fare text is formatted once, when the dialog is first created, and reused for later
     * shows.
     */
    private void showSuccessDialog() {
        RetryRequest display = createDialogRequest(0);
        if (canShowDialog(display)) {
            if (bookingSuccessDialog == null) {
                DecimalFormat formatter = new DecimalFormat("#,###,###");
                bookingSuccessDialog = BookingSuccessDialog.newInstance(
                    booking.getEstimatedFareText(this, formatter),
                    booking.isFixedRoute());
            }
            bookingSuccessDialog.showDialog(getFragmentManager());
            dialogManager.markShown(display);
        }
    }

    private void logDriverEnRoute() {
        analytics.trackEvent(
            getString(R.string.create_booking_category),
            getString(R.string.driver_en_route_label),
            getString(R.string.trip_status_action),
            1);
        AnalyticsTracker.getInstance().track(this, 3);
    }

    /**
     * Shown on every call without the gate; its action leaves for the home screen.
     */
    private void showArrivalDialog() {
        if (arrivalDialog == null) {
            arrivalDialog = BookingConfirmDialog.newInstance();
            arrivalDialog
                .setOnActionListener(() -> openBookingHome2());
        }
        arrivalDialog.show(getFragmentManager());
    }

    private void showWaitingDialog() {
        if (waitingDialog == null) {
            waitingDialog = WaitingDialog.newInstance();
            waitingDialog.setOnActionListener(() -> openBookingHome2());
        }
        waitingDialog.show(getFragmentManager());
    }

    /**
     * Gate type 1.
     */
    private void showRateDialog() {
        RetryRequest rate = createDialogRequest(1);
        if (canShowDialog(rate)) {
            if (rateDialog == null) {
                rateDialog = RateDialog.newInstance();
            }
            rateDialog.show(getFragmentManager());
            dialogManager.markShown(rate);
        }
    }

    /**
     * driverNote stays set after the first message, so only the first driver message reaches the
     * prompt, which the gate further limits per order.
     */
    private void maybeShowNote() {
        if (booking.hasDriverMessage()
            && TextUtils.isEmpty(driverNote)) {
            driverNote = booking.getDriverMessage();
            showDropOffPrompt();
        }
    }

    /**
     * Opens the passcode screen at most once per order under type 4. It does not open for easy
     * rides, when a driver message exists, or after verification.
     */
    private void maybeShowPasscode() {
        RetryRequest dialog = createDialogRequest(4);
        if (!booking.isEasyRide()
            && !booking.hasDriverMessage()
            && !booking.isPasscodeVerified()
            && canShowDialog(dialog)) {
            openPasscodeActivity();
            dialogManager.markShown(dialog);
        }
    }

    private void logOnTrip() {
        analytics.trackEvent(
            getString(R.string.create_booking_category),
            getString(R.string.on_trip_label),
            getString(R.string.trip_status_action),
            1);
    }

    /**
     * Its action sends the fixed cancelling reason, with loading shown and the drawer locked.
     */
    private void showCancelReasonDialog() {
        if (cancelReasonDialog == null) {
            cancelReasonDialog
                = EasyRideConfirmDialog.newInstance();
            cancelReasonDialog.setOnActionListener(
                () -> cancelReasonSelected());
        }
        cancelReasonDialog.show(getFragmentManager());
    }

    /**
     * Redraws the stored polyline and frames it.
     */
    private void refreshRouteAndNotes() {
        mapController.drawPolyline(routePoints);
        showRoute(routePoints);
    }

    /**
     * Unrated bookings move to the rating screen and this activity finishes; rated ones stay here.
     */
    private void openRating() {
        if (!booking.isRated()) {
            Bundle details_booking = new Bundle();
            details_booking.putParcelable("booking_model", booking);
            Flow.with(this)
                .extras(details_booking)
                .start(RatingActivity.class);
            finish();
        }
    }

    private void showTripEnded() {
        if (booking.isEasyRide()) {
            AnalyticsTracker.getInstance().track(this, 2);
        } else {
            AnalyticsTracker.getInstance().track(this, 2);
        }
        // The label depends on whether the trip has ended or is still finalizing.
        analytics.trackEvent(
            getString(R.string.create_booking_category),
            getString(booking.isTripEnded()
                ? R.string.trip_ended_label
                : R.string.finalizing_trip_label),
            getString(R.string.trip_status_action),
            1);
    }

    /**
     * The no-driver dialog's action leaves for the home screen.
     */
    private void showNoDriverDialog() {
        if (noDriverDialog == null) {
            noDriverDialog = NoDriverDialog.newInstance();
            noDriverDialog.setOnActionListener(() -> openBookingHome2());
        }
        noDriverDialog.show(getFragmentManager());
    }

    private void showDropOffPrompt() {
        RetryRequest drop = createDialogRequest(3);
        if (canShowDialog(drop)) {
            if (dropOffPromptDialog == null) {
                dropOffPromptDialog =
                    DropOffPromptDialog.newInstance();
            }
            dropOffPromptDialog.show(getFragmentManager());
            dialogManager.markShown(drop);
        }
    }

    /**
     * All drop-off work needs the map. It replaces the marker, syncs the booking's drop-off fields
     * from dropOffLocation, updates the panel, hides editing on trip or finalizing, and logs the
     * update.
     */
    private void updateMarkers() {
        if (mapController.getMap() != null) {
            clearDropOffMarker();
            updateDropOffBooking();
            showDropOffAddress();
            hideEditIfNeeded();
            logDropOffUpdate();
        }
    }

    /**
     * Empty strings mean no route. En route with driver and pickup positions routes driver to
     * pickup; otherwise pickup to drop-off when both exist; otherwise the polyline is cleared.
     * Arrived, finished and finalizing bookings request nothing.
     */
    private void updateDirections() {
        if (booking.isArrived()
            || booking.isFinished()
            || booking.isFinalizing()) {
            return;
        }
        String origin = "";
        String destination = "";
        if (booking.isEnRoute()
            && booking.hasDriverLocation()
            && booking.hasPickupLocation()) {
            origin = booking.getDriverCoordinates();
            destination = booking.getPickupCoordinates();
        } else if (booking.hasPickupLocation() && booking.hasDropOffLocation()) {
            origin = booking.getPickupCoordinates();
            destination = booking.getDropOffCoordinates();
        }
        if (!origin.isEmpty() && !destination.isEmpty()) {
            bookingPresenter.loadDirections(booking.getOrderId(),
                origin,
                destination);
        } else {
            mapController.clearPolyline();
        }
    }

    private void clearDropOffMarker() {
        if (dropOffMarker != null) {
            dropOffMarker.remove();
            dropOffMarker = null;
        }
    }

    /**
     * A null location writes an empty address and 0.0 coordinates into the booking, so the booking
     * reflects the deletion.
     */
    private void updateDropOffBooking() {
        if (dropOffLocation == null) {
            booking.setDropOffAddress("");
            booking.setDropOffLatitude(0.0D);
            booking.setDropOffLongitude(0.0D);
        } else {
            booking.setDropOffAddress(dropOffLocation.getAddress());
            booking.setDropOffLatitude(dropOffLocation.getLatitude());
            booking.setDropOffLongitude(dropOffLocation.getLongitude());
        }
    }

    /**
     * A missing or invalid drop-off shows the optional hint with only the pencil. A valid one
     * shows the address in black with the delete icon and adds a marker; setSelected is what
     * TextView needs for marquee scrolling when the layout enables it.
     */
    private void showDropOffAddress() {
        if (dropOffLocation == null
            || !dropOffLocation.isValid()) {
            tvDropOffAddress.setText(R.string.optional);
            hideDeleteDropOff();
            ivPencilDropOff.setVisibility(View.VISIBLE);
        } else {
            ivPencilDropOff.setVisibility(View.GONE);
            showDeleteDropOff();
            tvDropOffAddress.setText(dropOffLocation.getAddress());
            tvDropOffAddress.setSelected(true);
            tvDropOffAddress.setTextColor(
                ContextCompat
                    .getColor(this,
                        R.color.textColorBlack));
            dropOffMarker = mapController.addMarker(
                dropOffLocation.getLatLng(),
                R.drawable.marker_dropoff);
        }
    }

    private void hideEditIfNeeded() {
        if (booking.isOnTrip()
            || booking.isFinalizing()) {
            hideEditDropOff();
        }
    }

    private void logDropOffUpdate() {
        analytics.trackEvent(
            getString(R.string.create_booking_category),
            getString(R.string.update_drop_off_address_label),
            getString(R.string.customer_action),
            1);
    }

    private void showDeleteDropOff() {
        ivDeleteDropOff.setVisibility(View.VISIBLE);
    }

    private void hideDeleteDropOff() {
        ivDeleteDropOff.setVisibility(View.GONE);
    }

    private void hideEditDropOff() {
        llEditOrDeleteDropOff.setVisibility(View.GONE);
    }

    /**
     * The map is handed to the controller before readiness is signalled, because onMapSetup reads
     * mapController.getMap.
     */
    @Override public void onMapReady(GoogleMap googlemap) {
        mapController.setMap(googlemap, false);

        // notify map & bookingData are ready
        mapReadySubject.onNext(true);

        mapController.setOnMyLocationButtonClickListener(this::updateMapRoute);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Frames the driver marker when en route or on trip, else the route or the pickup marker, and
     * always returns true.
     */
    private boolean updateMapRoute() {
        if (!booking.isEnRoute() && !booking.isOnTrip()) {
            if (routePoints.isEmpty()) {
                showRoute(toLatLngs(pickupMarker));
            } else {
                showRoute(routePoints);
            }
        } else {
            showRoute(toLatLngs(routeLine));
        }
        return true;
    }

    /**
     * Runs when map and booking are both ready. It re-renders now that markers can be drawn and
     * replaces the pickup marker at the booking's pickup. It then frames the initial route and
     * loads the cancel reasons, which enable the cancel dialog, and the driver details.
     */
    private void onMapSetup() {
        setMapPadding(bookingDetailsView.getExpandHeight());
        renderBooking();
        animateCamera();
        PermissionHelper.requestLocation(this);
        clearPickupMarker();
        pickupMarker =
            mapController.addMarker(booking.getPickupLatLng(), R.drawable.marker_user);
        drawInitialRoute();
        bookingPresenter.loadCancelReasons(booking.getOrderId(),
            booking.getState());
        bookingPresenter.loadDriver(booking.getDriverId(),
            booking.getOrderId());
    }

    /**
     * moveToBounds places the camera here, while later routeSubject emissions animate. En route or
     * on trip, the driver coordinates are also seeded into addressSubject, so a distance request
     * follows after the debounce.
     */
    private void drawInitialRoute() {
        if (booking.isEnRoute() || booking.isOnTrip()) {
            mapController.moveToBounds(openSettings(),
                toLatLngs(routeLine));
            showRoute(toLatLngs(routeLine));
            addressSubject.onNext(
                new ValueHolder<>(booking.getDriverCoordinates()));
        } else {
            if (routePoints.isEmpty()) {
                mapController.moveToBounds(openSettings(),
                    toLatLngs(pickupMarker));
                showRoute(toLatLngs(pickupMarker));
            } else {
                mapController.moveToBounds(openSettings(), routePoints);
                showRoute(routePoints);
            }
        }
    }

    /**
     * Every camera change posts a 5 ms delayed check on the current thread's looper that opens the
     * pickup info window while the booking is en route.
     */
    private void animateCamera() {
        mapController.getMap()
            .setOnCameraChangeListener((GoogleMap.OnCameraChangeListener) camera -> new Handler().postDelayed(() -> {
                if (pickupMarker != null && !pickupMarker.isInfoWindowShown()
                    && booking.isEnRoute()) {
                    pickupMarker.showInfoWindow();
                }
            }, 5));
    }

    /**
     * Does nothing until both a booking and cancel reasons are present; the arguments are rebuilt
     * with the current state on each open.
     */
    private void showCancelBookingDialog() {
        if (cancelBookingDialog == null) {
            cancelBookingDialog = CancelBookingDialog.newInstance();
        }
        if (booking != null && cancelReason != null) {
            Bundle args = new Bundle();
            args.putInt("booking_state", booking.getState());
            args.putParcelable("booking_cancel_reason", cancelReason);
            cancelBookingDialog.setArguments(args);
            cancelBookingDialog
                .setListener(reason -> onCancelReasonChosen(reason));
            cancelBookingDialog.showDialog(getFragmentManager());
        }
    }

    /**
     * Loading and the drawer lock set here are undone by onCancelFailed, or the loading is hidden
     * by onBookingCancelled.
     */
    private void cancelReasonSelected() {
        showLoading();
        lockDrawer();
        sendCancelReason(getString(R.string.cancelling_reason));
    }

    private void sendCancelReason(String reason) {
        bookingPresenter.cancelBooking(booking.getOrderId(), reason);
    }

    private void shareTrip() {
        String link = buildShareMessage();
        launchShareChooser(link);
        logShare();
    }

    private void launchShareChooser(String link) {
        Intent intent
            = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, link);
        startActivity(
            Intent.createChooser(intent,
                getString(R.string.share_dialog_title)));
    }

    /**
     * The link path is the UTF-8 Base64, without line wrapping, of the user id and order id joined
     * by a dash, e.g. user 12 and order 345 encode "12-345". setUser must have run first, since
     * userSession is read here.
     */
    private String buildShareMessage() {
        String userData = userSession.getId()
            + "-" + booking.getOrderId();
        String encodedType
            = Base64.encodeToString(userData.getBytes(StandardCharsets.UTF_8),
            Base64.NO_WRAP);
        return getString(R.string.share_message,
            "https://trips.example/trip_sharing/"
                + encodedType);
    }

    private void logShare() {
        analytics.trackEvent(
            getString(R.string.create_booking_category),
            getString(R.string.share_trip_label),
            getString(R.string.customer_action),
            1);
    }

    private void openPasscode() {
        openPasscodeActivity();
    }

    private void openPasscodeActivity() {
        Bundle passcodeArgs = new Bundle();
        passcodeArgs.putParcelable("booking_model", booking);
        passcodeArgs.putParcelable("current_location", pickupLocation);
        Flow.with(this)
            .extras(passcodeArgs)
            .start(PasscodeActivity.class);
    }

    /**
     * Places the call directly with ACTION_CALL, which needs the runtime call permission; the lint
     * check for that is suppressed on this method.
     */
    @SuppressLint("MissingPermission")
    protected void callDriver(String phone) {
        Intent intent = new Intent("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
        logCallDriver();
    }

    private void logCallDriver() {
        analytics.trackEvent(
            getString(R.string.create_booking_category),
            getString(R.string.call_to_driver_label),
            getString(R.string.customer_action),
            1);
    }

    protected void initSideMenuLayout() {
        mapController.enableMyLocation();
    }

    /**
     * The reason picked in the cancel dialog is sent as is and logged with a state-dependent
     * label.
     */
    private void onCancelReasonChosen(String status) {
        showLoading();
        lockDrawer();
        sendCancelReason(status);
        logCancelBooking();
    }

    private void logCancelBooking() {
        analytics.trackEvent(
            getString(R.string.create_booking_category),
            getString(R.string.cancel_booking_action),
            getString(cancelLabelRes()));
        if (booking != null && !booking.isEasyRide()) {
            AnalyticsTracker.getInstance().track(this, 4);
        }
    }

    /**
     * Looking for driver and en route have their own labels; every other state uses the
     * undefined-state label.
     */
    private int cancelLabelRes() {
        return booking.isLookingForDriver()
            ? R.string.cancel_looking_for_driver_label
            : booking.isEnRoute()
            ? R.string.cancel_driver_en_routing_label
            : R.string.cancel_undefine_state_label;
    }

    @OnClick protected void onPencilDropOffClick() {
        navigateToChooseDropOff();
    }

    /**
     * Fixed fare or fixed route bookings ignore the tap. Outside looking for driver and en route a
     * message explains that editing is not possible. Otherwise the picker opens with the current
     * drop-off and the home screen's request code, whose result onActivityResult handles.
     */
    @OnClick protected void navigateToChooseDropOff() {
        if (booking.hasFixedFare() || booking.isFixedRoute()) {
            return;
        }
        if (!booking.isEnRoute() && !booking.isLookingForDriver()) {
            sessionManager.showMessage(this, getString(R.string.not_able_edit_drop_off));
        } else {
            Bundle chooseSuggest = new Bundle();
            chooseSuggest.putParcelable("suggest_place", dropOffLocation);
            chooseSuggest.putInt("request_code", BookingHomeActivity.dropOffSearchRequest);
            Flow.with(this)
                .extras(chooseSuggest)
                .requestCode(BookingHomeActivity.dropOffSearchRequest)
                .start(ChooseOnMapActivity.class);
        }
    }

    /**
     * Clears the drop-off locally and syncs the blanked fields into the booking before reloading
     * details and asking the presenter to delete it.
     */
    @OnClick protected void onDeleteDropOffClick() {
        dropOffLocation = null;
        updateMarkers();
        fetchBookingDetails();
        bookingPresenter.deleteDropOff(booking.getOrderId());
    }

    /**
     * Also forwarded to PermissionHelper, which handles the location request made in onMapSetup.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Only successful results for the drop-off search are handled.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (isBookingHomeRequest(requestCode)) {
            handleSuggestResult(data);
        }
    }

    private boolean isBookingHomeRequest(int requestCode) {
        return requestCode == BookingHomeActivity.dropOffSearchRequest;
    }

    /**
     * Only a non-null chosen place redraws markers and the route and is sent to the presenter with
     * its coordinates and address.
     */
    private void handleSuggestResult(Intent data) {
        if (data != null) {
            dropOffLocation = data.getParcelableExtra(
                "suggest_place");

            if (dropOffLocation != null) {
                updateMarkers();
                updateDirections();
                bookingPresenter.updateDropOff(booking
                    .getOrderId(), dropOffLocation.getLatitude(),
                    dropOffLocation.getLongitude(), dropOffLocation.getAddress());
            }
        }
    }
}
