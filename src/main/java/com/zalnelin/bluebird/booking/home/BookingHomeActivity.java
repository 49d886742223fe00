/*
 * Runs the taxi booking home screen: a map with a pickup point taken from the device location or
 * chosen by the user, an optional drop-off, and a panel for service type, payment, pickup time,
 * promo code, note and trip purpose that submits a booking through the injected presenter.
 * Presenter results come back through the BookingView callbacks, which update fields and feed a
 * set of subjects. One combined stream of those subjects enables the next-booking button and then
 * processes pending deep-link flags. Location flows from the map-ready callback through
 * reloadSubject into a debounced locationSubject, then into geocoding, setPickupLocation, service
 * types, nearby taxis, route and fare estimates. A created booking either moves to the
 * booking-states screen or, for advance bookings, resets the form and opens the advance-booking
 * screen.
 */
package com.zalnelin.bluebird.booking.home;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import com.ykhdzr.flow.Flow;
import timber.log.Timber;
import android.annotation.SuppressLint;
import android.app.Fragment;
import androidx.lifecycle.Lifecycle;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.mikepenz.iconics.view.IconicsTextView;
import com.zalnelin.bluebird.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.base.drawer.BaseDrawerActivity;
import com.zalnelin.bluebird.booking.advance.AdvanceBookingActivity;
import com.zalnelin.bluebird.booking.state.BookingStatesActivity;
import com.zalnelin.bluebird.chooseonmap.ChooseOnMapActivity;
import com.zalnelin.bluebird.util.AppPreferences;
import com.zalnelin.bluebird.util.RequestCodeGenerator;
import com.zalnelin.bluebird.customview.FavoriteLocationBar;
import com.zalnelin.bluebird.customview.adapter.FavoriteLocationAdapter;
import com.zalnelin.bluebird.customview.animation.ViewAnimator;
import com.zalnelin.bluebird.customview.rich.BookingInformationView;
import com.zalnelin.bluebird.customview.rich.BookingLoadingView;
import com.zalnelin.bluebird.data.ErrorConsumer;
import com.zalnelin.bluebird.dialog.announcement.AnnouncementDialog;
import com.zalnelin.bluebird.dialog.info.InfoDialog2;
import com.zalnelin.bluebird.dialog.booking.CancelBookingDialog;
import com.zalnelin.bluebird.dialog.failedtransaction.TransparentDialog;
import com.zalnelin.bluebird.dialog.input.InputDialogBuilder;
import com.zalnelin.bluebird.dialog.payment.AddPaymentMethodDialog;
import com.zalnelin.bluebird.dialog.payment.PaymentMethodDialog;
import com.zalnelin.bluebird.dialog.pickuptime.PickupTimeDialog;
import com.zalnelin.bluebird.dialog.servicetype.ServiceTypeDialog;
import com.zalnelin.bluebird.analytics.AnalyticsTracker;
import com.zalnelin.bluebird.easyride.EasyRideActivity;
import com.zalnelin.bluebird.event.BookingLabelFormatter;
import com.zalnelin.bluebird.event.DrawerItemType;
import com.zalnelin.bluebird.favorite.addfavorite.AddFavoriteActivity;
import com.zalnelin.bluebird.favorite.editfavorite.EditFavoriteActivity;
import com.zalnelin.bluebird.util.ActivityNavigator;
import com.zalnelin.bluebird.util.AppInfo;
import com.zalnelin.bluebird.util.AppSettings;
import com.zalnelin.bluebird.util.CurrencyFormatter;
import com.zalnelin.bluebird.util.DataManager;
import com.zalnelin.bluebird.util.DateFormatter;
import com.zalnelin.bluebird.util.InfoLauncher;
import com.zalnelin.bluebird.util.LocationStatus;
import com.zalnelin.bluebird.util.MapController;
import com.zalnelin.bluebird.util.PaymentCardHandler;
import com.zalnelin.bluebird.util.VersionUtils;
import com.zalnelin.bluebird.model.ValueHolder;
import com.zalnelin.bluebird.model.announcement.Announcement;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.booking.BookingCancelReason;
import com.zalnelin.bluebird.model.booking.request.BookingRequestModel;
import com.zalnelin.bluebird.model.cost.CostEstimate;
import com.zalnelin.bluebird.model.fare.FareEstimate;
import com.zalnelin.bluebird.model.geocode.LocationInfo;
import com.zalnelin.bluebird.model.location.BookingLocation;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.payment.PaymentOption;
import com.zalnelin.bluebird.model.promo.PromoCode;
import com.zalnelin.bluebird.model.cartype.CarType;
import com.zalnelin.bluebird.model.taxi.NearbyTaxi;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.showchases.BookingHomeTourScenario;
import com.zalnelin.bluebird.showchases.BookingInformationTourScenario;
import com.zalnelin.bluebird.showchases.TourListener;
import com.zalnelin.bluebird.showchases.TourScenario;
import com.zalnelin.bluebird.triphistory.TripHistoryActivity;
import com.zalnelin.bluebird.validator.CardValidator;
import com.pelteno.insider.Insider;


import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BookingHomeActivity extends BaseDrawerActivity implements OnMapReadyCallback, BookingHomeContract.BookingView, FavoriteLocationAdapter.FavoriteLocationListener {

    /**
     * The five request codes come from RequestCodeGenerator.next() during class initialisation, so
     * their values depend on that generator and on the order of these declarations.
     * onActivityResult compares incoming codes against them to choose a handler.
     */
    public static final int pickupSearchRequest = RequestCodeGenerator.next();
    public static final int dropOffSearchRequest = RequestCodeGenerator.next();
    private static final int addFavoriteRequest = RequestCodeGenerator.next();
    private static final int resolutionRequest = RequestCodeGenerator.next();
    private static final int editFavoriteRequest = RequestCodeGenerator.next();

    @BindView(R.id.booking_information)
    BookingInformationView bookingInformationView;

    /**
     * Holds the cancel reasons delivered by onCancelReasonLoaded; showCancelBookingDialog passes
     * them to the dialog as an argument.
     */
    private BookingCancelReason cancelBookingModel;

    /**
     * Created in showCancelDialog each time cancel reasons arrive, then configured and shown by
     * showCancelBookingDialog when the loading view's cancel button is pressed.
     */
    private CancelBookingDialog cancelBookingDialog;

    /**
     * Injected and reused for every submit; fillBookingBuilder overwrites its inputs before each
     * canBook/build call.
     */
    @Inject
    BookingRequestBuilder bookingBuilder;

    @Inject
    PaymentAvailabilityController paymentAvailabilityController;

    @Inject
    DataManager unusedPreferences;

    /**
     * Used only for its location-permission check, which decides between device location and the
     * default pickup.
     */
    @Inject
    LocationStatus loginChecker;

    @Inject
    MapController mapHelper;

    @Inject
    PromoCodeRequestBuilder promoRequestBuilder;

    @BindView(R.id.booking_loading_view)
    BookingLoadingView bookingLoadingView;

    /**
     * The raw text last entered in the promo dialog; the validated result is kept separately in
     * promotion, and only promotion goes into the booking request.
     */
    private String promoCode;
    private String cancelReason;
    private PaymentMethodDialog paymentMethodDialog;
    /**
     * Set when a booking is created or an active booking update arrives; it is read by the cancel,
     * refund and refresh paths and set to null after unusedLongHandler shows the refund.
     */
    private Booking currentBooking;
    //intent extras
    private boolean failedTransactionExists;
    /**
     * Comes from the launching intent or from onBookingsLoaded; advance bookings are appended in
     * handleBookingCreated, and sendBookingIds reads it to pick the bookings to watch.
     */
    private List<Booking> bookingModels;
    /**
     * Refund text shown by showRefundMessage on resume; it is reset to an empty string after each
     * call, so the message appears at most once per value.
     */
    private String lastPaymentCanceled;
    /**
     * True while the pickup or drop-off was chosen by the user, so device-location results in
     * onCurrentLocationFound do not replace the pickup. The my-location button and
     * restoreSelectedPlaces set it back to false, and it is saved across instance-state restores.
     */
    private boolean useChooseLocation;
    /**
     * Set when a booking update arrives while the screen is not resumed; onResume replays
     * onActiveBookingUpdated so navigation happens once the screen is visible.
     */
    private boolean pendingStateChange;
    //map
    private SupportMapFragment mapFragment;
    /**
     * The device position as a BookingLocation. onLocationChanged treats it as having no real fix
     * while it is null or still at the map helper's default LatLng.
     */
    private BookingLocation currentLocation;
    private ReactiveLocationProvider locationProvider;
    private List<PaymentOption> paymentCards;
    private List<NearbyTaxi> nearbyTaxis;
    /**
     * Starts as an empty list so resetTaxiMarkers can remove old markers without a null check.
     */
    private List<Marker> taxiMarkers = new ArrayList<>();
    private List<CarType> serviceTypes;
    /**
     * Index into serviceTypes; it may hold -1 after a failed deep-link lookup, and
     * getSelectedServiceType resets any out-of-range value to 0 before using it.
     */
    private int selectedServiceTypeIndex;
    private List<BookingLocation> favoritePlaces;
    /**
     * Zero means ride now; otherwise it holds the Calendar millisecond value set in
     * applyPickupTime, and any value above zero sends processBookingResult down the
     * advance-booking path.
     */
    private long pickupTime;
    private PromoCode promotion;
    /**
     * The request built on the last successful submit, kept for the analytics calls made after
     * creation.
     */
    private BookingRequestModel bookingRequest;
    @BindView(R.id.btn_next_booking)
    Button btnNextBooking;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.iv_new_flag)
    ImageView ivNewFlag;
    @BindView(R.id.iv_car_arrow)
    ImageView ivCarArrow;

    private Marker pickupMarker;
    private Marker dropOffMarker;
    private PaymentMethod paymentMethod;
    private BookingLocation pickupLocation;
    private BookingLocation dropOffLocation;
    @BindView(R.id.favorite_location_bar)
    FavoriteLocationBar favoriteLocationBar;
    @BindView(R.id.btn_choose_car_type)
    View chooseCarBtn;
    @BindView(R.id.view_location)
    View locationLayout;
    @BindView(R.id.rl_service_type_loading)
    RelativeLayout rlServiceTypeLoading;
    @BindView(R.id.rl_pickup_loading)
    RelativeLayout pickupLoadingLayout;
    @BindView(R.id.tv_pickup_location)
    TextView tvPickupAddress;
    @BindView(R.id.iv_pickup_location)
    View pickupBackground;
    @BindView(R.id.rl_pickup_location)
    View pickupView;
    @BindView(R.id.rl_drop_off_location)
    View dropOffView;
    @BindView(R.id.iv_drop_off_location)
    View dropOffBackground;
    @BindView(R.id.tv_drop_location)
    TextView tvDropOffAddress;
    @BindView(R.id.rl_destination_loading)
    RelativeLayout dropOffLoadingLayout;
    //animation views
    @BindView(R.id.ll_slide_up)
    View slideUpLayout;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_float_top)
    RelativeLayout rlFloatTop;
    @BindView(R.id.pl_view_hide)
    RelativeLayout pickupViewHide;
    @BindView(R.id.iv_warning)
    View ivWarning;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.rl_no_service)
    RelativeLayout rlNoService;
    @BindView(R.id.clear_destination_location)
    IconicsTextView clearIcon;
    @BindView(R.id.tv_pickup_title)
    TextView tvPickupTitle;
    @BindView(R.id.tv_drop_off_title)
    TextView tvDropOffTitle;
    @Inject
    ViewAnimator viewAnimator;
    @BindView(R.id.fl_dialog)
    FrameLayout flDialog;
    /**
     * Latest value from onTimestampUpdated, passed to both fare estimates and, as a float, to the
     * booking builder.
     */
    private long lastTimestamp;
    private List<PaymentMethod> paymentMethods;

    private User userProfile;
    @Inject
    BookingPresenter bookingPresenter;
    @Inject
    BookingHomeTourScenario homeTourScenario;
    @Inject
    BookingInformationTourScenario informationTourScenario;
    //observables
    private Subject<Boolean> tourShownSubject = BehaviorSubject.create();
    /**
     * A BehaviorSubject, so the latest location is replayed to a late subscriber; it is fed by
     * both the last known location and the stream of updated locations.
     */
    private Subject<Location> locationSubject = BehaviorSubject.create();
    /**
     * Each emission runs refreshFareState with the emitted value; every caller in this class emits
     * true, which marks the estimate as loading before a new estimate is requested.
     */
    private Subject<Boolean> pickupChangedSubject = BehaviorSubject.create();
    /**
     * Wraps the pickup in a ValueHolder so a null pickup can be sent; the enable stream treats an
     * empty holder as pickup not ready.
     */
    private Subject<ValueHolder<BookingLocation>> selectedLocationSubject = BehaviorSubject.create();
    /**
     * A PublishSubject delivers only values emitted after subscription; its subscriber is created
     * in onUserLoaded through subscribeBookingState.
     */
    private PublishSubject<Boolean> mapReadySubject = PublishSubject.create();
    /**
     * Each true value re-runs the map and location setup in subscribeLoginState; it is emitted
     * from onMapReady, onResume and the my-location button.
     */
    private PublishSubject<Boolean> reloadSubject = PublishSubject.create();
    /**
     * Set to true when nearby taxis load while the screen is resumed, even if the list is empty;
     * it is one of the five inputs to the enable stream.
     */
    private Subject<Boolean> estimateLoadedSubject = BehaviorSubject.create();
    /**
     * Payment methods and service types are wrapped in ValueHolder so the enable stream can test
     * for emptiness instead of only checking that a value arrived.
     */
    private Subject<ValueHolder<List<PaymentMethod>>> paymentMethodsSubject = BehaviorSubject.create();
    /**
     * Receives true from onCurrentLocationShown and is combined with mapReadySubject to decide
     * when the home tour starts.
     */
    private PublishSubject<Boolean> clickedSubject = PublishSubject.create();
    private Subject<ValueHolder<List<CarType>>> serviceTypesSubject = BehaviorSubject.create();

    /**
     * Carries whether the trip-purpose field must be filled; the view shows or hides the required
     * marker to match.
     */
    private Subject<Boolean> tripPurposeRequiredSubject = BehaviorSubject.create();

    @Override
    public void initComponents() {
        taxiMode = false;
        super.initComponents();

        handleDeepLink();
        setLogoResource(R.drawable.logotype_mybluebird);

        bookingPresenter.loadInitialData();
        readIntentExtras();
        setupFavoriteLocations();
        bookingPresenter.loadCancelReasons();
        bookingPresenter.loadConfig(AppSettings.getLanguage(this));
        checkPlayServices();

        setupLoadingCancel();
        setupBookingInformationListeners();
        handleFailedTransaction();
        requestAnnouncement();

        subscribeLoginState();
        subscribeEnabledState();
        subscribePaymentState();
        subscribeTripPurposeState();
        subscribePickupChanges();

        subscribeLocationUpdates();
    }

    /**
     * Back is ignored while a booking is loading or the information tour is running. With the
     * panel expanded it first collapses to the map view, and only from the map view does it reach
     * the default behaviour.
     */
    @Override
    public void onBackPressed() {
        if (!bookingLoadingView.isLoading() && !informationTourScenario.isRunning()) {
            if (bookingInformationView.isExpanded()) {
                showMapView();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * The profile arrives before favourites and user config are requested, because both loads
     * depend on a signed-in user. The tour subscription is created only here, so it sees
     * mapReadySubject and clickedSubject values emitted after this point.
     */
    @Override
    public void onUserLoaded(User user) {
        super.showProfile(user);
        userProfile = user;
        favoriteLocationBar.showLoading();
        bookingPresenter.loadFavorites();
        bookingPresenter.loadUserConfig(AppSettings.getLanguage(this));
        subscribeBookingState();
        appComponent.track(DrawerItemType.from(user.getUserType()));
    }

    private void subscribeBookingState() {
        // The emitted value is not read; both source subjects receive only true in this class, so
        // the first combined value is true and distinctUntilChanged drops repeats.
        getCombinedReadyState()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(isReady -> startHomeTour(), Timber::i);
    }

    /**
     * combineLatest emits only after both subjects have emitted at least once. Example: the map
     * becomes ready (true) and later the current location is shown (true), so true is emitted
     * once; a second map-ready true gives true again, which is dropped.
     */
    private Observable<Boolean> getCombinedReadyState() {
        return Observable.combineLatest(mapReadySubject, clickedSubject, (mapReady, clicked) -> mapReady && clicked).distinctUntilChanged();
    }

    /**
     * The listener is attached before start() so the start callback is not missed. A started tour
     * shows the fl_dialog overlay and emits tourShownSubject, the last of the five inputs that
     * enable the booking button; each callback checks isActivityResumed before touching views.
     */
    private void startHomeTour() {
        homeTourScenario.showTour(mapHelper.isMyLocationEnabled());
        TourScenario homeTourScenario = this.homeTourScenario;
        homeTourScenario.setTourListener(new TourListener() {
            @Override
            public void onTourStarted() {
                if (isActivityResumed()) {
                    flDialog.setVisibility(View.VISIBLE);
                    tourShownSubject.onNext(true);
                }
            }

            @Override
            public void onTourEnded() {
                if (isActivityResumed()) {
                    flDialog.setVisibility(View.GONE);
                }
            }
        });
        homeTourScenario.start();
    }

    /**
     * Reverses showBookingPanel using the same offsets in the opposite direction. Example: with a
     * favourites bar 800 px wide, the arrow moves left by 200 px and the warning icon moves right
     * by 400 px, then pickup is styled as the selected field.
     */
    private void showMapView() {
        showToolbar();

        viewAnimator.reset(rlMap);
        viewAnimator.reset(rlFloatTop);
        viewAnimator.moveLeft(ivArrow, getArrowOffset());

        hideBookingInformation();
        viewAnimator.collapse(dropOffView, pickupView);
        viewAnimator.moveRight(ivWarning, favoriteLocationBar.getWidth() / 2);

        setPickupSelectedStyle();

        tvPickupAddress.setSelected(true);
        tvDropOffAddress.setSelected(false);
    }

    /**
     * A quarter of the favourites bar width, using integer division; before layout the width is 0,
     * so the arrow does not move.
     */
    private int getArrowOffset() {
        return favoriteLocationBar.getWidth() / 4;
    }

    private void hideBookingInformation() {
        bookingInformationView.collapse();
    }

    /**
     * The pickup field is highlighted and the overlay colour set by highlightDropOffSelection is
     * removed from the pickup row.
     */
    private void setPickupSelectedStyle() {
        pickupBackground.setBackgroundResource(R.drawable.background_pick_location_selected);
        dropOffBackground.setBackgroundResource(R.drawable.background_pick_location);
        pickupView.setBackground(null);
    }

    /**
     * A missing deep-link value becomes an empty string, and then nothing happens. A present value
     * is parsed into a Uri and written into the launching Intent as ACTION_VIEW data before
     * AppPreferences.handleDeepLink runs, so later reads of getIntent(), including the restart in
     * recreateActivity, see the link.
     */
    private void handleDeepLink() {
        Object deepLink = Insider.Instance.getDeepLinkData("mybbdeeplink");
        String stringExtra = (deepLink != null) ? deepLink.toString() : "";

        if (!stringExtra.isEmpty()) {
            Uri data = Uri.parse(stringExtra);
            Intent intent = getIntent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(data);
            AppPreferences.handleDeepLink(this);
        }
    }

    /**
     * Without extras the fields keep their defaults, which are false, null and an empty refund
     * string. The one-shot observable then decides whether to load bookings from the presenter or
     * to watch the ones passed in.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            failedTransactionExists = extras.getBoolean("failed_transaction_exist");
            bookingModels = extras.getParcelableArrayList("booking_models");
            globalAnnouncementShown = extras.getBoolean("is_global_announcement_showed");
            lastPaymentCanceled = extras.getString("last_payment_cancel_booking", "");
        }

        getBookingModelsObservable()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(this::handleSessionState, Timber::i);
    }

    /**
     * Four placeholder slots are bound first so the bar has content; onFavoritesLoaded replaces
     * them when the real favourites arrive.
     */
    private void setupFavoriteLocations() {
        fillFavoriteLocations();
        favoriteLocationBar.setFavoriteLocationAdapterListener(this);
        favoriteLocationBar.setLocations(favoritePlaces);
    }

    /**
     * Only on SUCCESS is the map fragment attached and the my-location button moved; in the other
     * two branches mapFragment stays null and onMapReady is never requested. A user-resolvable
     * error whose dialog was shown is only logged, while anything else shows the platform error
     * string.
     */
    private void checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode == ConnectionResult.SUCCESS) {
            initMapFragment();
            adjustMyLocationButton();
        } else if (googleApiAvailability.isUserResolvableError(resultCode)
                && googleApiAvailability.showErrorDialogFragment(this, resultCode, 0)) {
            Timber.e("Google API error");
        } else {
            String errorMessage = GoogleApiAvailability.getInstance().getErrorString(resultCode);
            sessionManager.showError(this, errorMessage);
        }
    }

    private void setupLoadingCancel() {
        bookingLoadingView.setOnCancelClickListener(this::showCancelBookingDialog);
    }

    /**
     * Links each action in the booking information view to a handler here. The promotion-code
     * action goes through PermissionHelper's permission-check wrapper, whose name matches the
     * public onPromotionCodeClick below, instead of calling that method directly.
     */
    private void setupBookingInformationListeners() {
        bookingInformationView.setOnAnimateInSlideUpListener(this::onSlideUpAnimatedIn);
        bookingInformationView.setOnAnimateOutSlideUpListener(this::hideBookingPanel);
        bookingInformationView.setOnSubmitBookingListener(this::submitBooking);
        bookingInformationView.setOnBookingInformationClickListener(this::showMapView);
        bookingInformationView.setOnTrackPickupInstuctionsListener(this::showPickupInstructionsHint);
        bookingInformationView.setOnClickPromotionCodeInterface(code -> PermissionHelper.onPromotionCodeClickWithPermissionCheck(this, code));
        bookingInformationView.setOnClickPickupTimeListener(this::showPickupTimeDialog);
        bookingInformationView.setOnClickPaymentDialogListener(this::showPaymentMethodDialog);
        bookingInformationView.setOnClickTripPurposeListener(this::showTripPurposeDialog);
        bookingInformationView.setOnClickNoteListener(this::showNoteDialog);
        bookingInformationView.setOnClickClearPromotionCodeListener(this::clearPromoCode);
        bookingInformationView.attach(this);
    }

    /**
     * The extra is set back to false in the launching intent so a restart that reuses getIntent(),
     * as recreateActivity does, does not show the failed-transaction dialog again.
     */
    private void handleFailedTransaction() {
        if (failedTransactionExists) {
            getIntent().putExtra("failed_transaction_exist", false);
            showFailedTransactionDialog();
        }
    }

    /**
     * Skipped when the launching intent reported that the global announcement was already shown.
     */
    private void requestAnnouncement() {
        if (!globalAnnouncementShown) {
            bookingPresenter.loadAnnouncement();
        }
    }

    /**
     * On each true value my-location is enabled again when possible. A user-chosen place is
     * reapplied; otherwise the location setup in initSideMenuMap runs through PermissionHelper's
     * permission check.
     */
    private void subscribeLoginState() {
        reloadSubject
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(visible -> {
                    if (visible) {
                        refreshMapState();
                        if (useChooseLocation)
                            restoreSelectedPlaces();
                        else
                            PermissionHelper.initSideMenuMapWithPermissionCheck(this);
                    }
                }, Timber::i);
    }

    /**
     * Reapplies places chosen in search or restored from saved state. Taxis are cleared before the
     * pickup is set so old markers do not stay for the new area, and the flag is reset so the next
     * reload uses the device location again.
     */
    private void restoreSelectedPlaces() {
        if (pickupLocation != null) {
            clearNearbyTaxis();
            setPickupLocation(pickupLocation);
        }

        if (dropOffLocation != null) {
            setDropOffLocation(dropOffLocation);
        }

        useChooseLocation = false;
    }

    private void subscribeEnabledState() {
        getCombinedEnabledStream()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(this::onPickupVisible, Timber::i);
    }

    /**
     * Each availability value switches the view between available and unavailable, then recomputes
     * whether the selected method is valid for the pickup date and the selected car type id.
     */
    private void subscribePaymentState() {
        paymentAvailabilityController.observeAvailability()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(visible -> {
                    if (visible) {
                        bookingInformationView.showPaymentAvailable();
                    } else {
                        bookingInformationView.showPaymentUnavailable();
                    }
                    bookingInformationView.setPaymentAvailableState(paymentMethod.isAvailable(DateFormatter.toDate(Long.valueOf(pickupTime)), getSelectedServiceType().getCarTypeId()));
                }, Timber::i);
    }

    private void subscribeTripPurposeState() {
        tripPurposeRequiredSubject.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(visible -> {
                    if (visible) {
                        bookingInformationView.showTripPurposeRequired();
                    } else {
                        bookingInformationView.hideTripPurposeRequired();
                    }
                }, Timber::i);
    }

    /**
     * Emits a single boolean, the result of ValueHolder.isEmpty on the booking list;
     * handleSessionState treats true as having no bookings and loads them.
     */
    private Observable<Boolean> getBookingModelsObservable() {
        return Observable.just(new ValueHolder(bookingModels))
                .map((Function<ValueHolder, Boolean>) ValueHolder::isEmpty);
    }

    /**
     * Pads the list to four entries with "add location" placeholders at the default LatLng.
     * Example: null gives four placeholders, a list of two gains two, and a list of four or more
     * is left unchanged.
     */
    private void fillFavoriteLocations() {
        if (favoritePlaces == null) {
            favoritePlaces = new ArrayList<>();
        }

        while (favoritePlaces.size() < 4) {
            favoritePlaces.add(new BookingLocation(this, "", R.string.add_location, "", "", mapHelper.getDefaultLatLng()));
        }
    }

    /**
     * The layout must contain the map fragment, otherwise this throws; getMapAsync later calls
     * onMapReady on this activity.
     */
    private void initMapFragment() {
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment == null)
            throw new IllegalStateException("Map fragment is null");
        mapFragment.getMapAsync(this);
    }

    /**
     * Finds the map's my-location button by its view tag and moves it to the bottom: rule value 0
     * removes ALIGN_PARENT_TOP, -1 (RelativeLayout.TRUE) sets ALIGN_PARENT_BOTTOM, and a 20 px
     * bottom margin is added. If the button is not found, the layout is left as it is.
     */
    private void adjustMyLocationButton() {
        if (mapFragment.getView() == null)
            throw new IllegalStateException("Map fragment view is null");

        View locationButton = mapFragment.getView().findViewWithTag("GoogleMapMyLocationButton");
        if (locationButton != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
            // move to the bottom
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            params.bottomMargin = 20;
        }
    }

    /**
     * The dialog button opens trip history on the unpaid tab through openTripHistory.
     */
    private void showFailedTransactionDialog() {
        TransparentDialog failedTransactionDialog = TransparentDialog.newInstance(R.drawable.graphic_failed_transaction, R.string.failed_transaction_message);
        failedTransactionDialog.setDialogButtonListener(this::openTripHistory);
        showFragmentDialog(failedTransactionDialog, failedTransactionDialog.getTag());
    }

    /**
     * My-location is turned on only when the map exists and permission is granted, since both are
     * needed to show the device position.
     */
    private void refreshMapState() {
        if (mapHelper.isMapReady() && loginChecker.isLocationPermissionGranted()) {
            mapHelper.enableMyLocation();
        }
    }

    /**
     * combineLatest waits until all five inputs have emitted once, then emits their AND. Example:
     * pickup, payment, service types and estimate are all ready but no tour has started, so
     * nothing is emitted; when tourShownSubject emits true the result is true, and a later empty
     * payment list gives false and disables the button.
     */
    private Observable<Boolean> getCombinedEnabledStream() {
        return Observable.combineLatest(selectedLocationSubject.map(value -> !value.isEmpty())
                , paymentMethodsSubject.map(value -> !value.isEmpty())
                , serviceTypesSubject.map(value -> !value.isEmpty())
                , estimateLoadedSubject
                , tourShownSubject
                , (locationReady, paymentReady, typesReady, estimateReady, tourShown) -> locationReady && paymentReady && typesReady && estimateReady && tourShown)
                .distinctUntilChanged();
    }

    /**
     * Runs only while the booking panel is expanded and a payment method is chosen; trip vouchers
     * and ECV methods each start the trip-purpose tour with a different showcase key.
     */
    private void showTripVoucherHint() {
        if (bookingInformationView.isExpanded() && paymentMethod != null) {
            if (paymentMethod.isTripVoucher()) {
                showTourInformation("showcase-booking-information-trip-purpose-key-trip-voucher-booking-home");
            } else if (paymentMethod.isEcv()) {
                showTourInformation("showcase-booking-information-trip-purpose-key-ecv-booking-home");
            }
        }
    }

    /**
     * A booking update that arrived while paused is replayed first, because it leaves this screen.
     * With the map ready, a user-chosen place is reapplied; otherwise a reload runs when location
     * permission is granted. A pending refund message is shown last.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (pendingStateChange) {
            onActiveBookingUpdated(currentBooking);
        }

        if (isAmActive()) {
            InfoLauncher.setPending(false);
        }

        if (mapHelper.isMapReady()) {
            if (useChooseLocation)
                restoreSelectedPlaces();
            else if (loginChecker.isLocationPermissionGranted())
                reloadSubject.onNext(true);
        }

        showRefundIfPending();
    }

    @Override
    public void onActiveBookingUpdated(Booking booking) {
        currentBooking = booking;
        navigateWhenVisible();
    }

    @Override
    public void onCurrentLocationFound(LocationInfo info, LatLng ltn) {
        hidePickupLoading();

        if (info != null) {
            currentLocation = new BookingLocation(this
                    , R.string.current_location
                    , info);
        } else {
            currentLocation = new BookingLocation(this
                    , R.string.current_location
                    , null
                    , ltn);
        }

        if (!useChooseLocation) {
            clearNearbyTaxis();
            setPickupLocation(currentLocation);
            selectedLocationSubject.onNext(new ValueHolder<>(pickupLocation));
        }
    }

    @Override
    public void onCancelReasonLoaded(BookingCancelReason cancelBookingResponse) {
        this.cancelBookingModel = cancelBookingResponse;
        showCancelDialog();
    }

    /**
     * Dismissing the dialog without a reason restores the creating state; choosing a reason starts
     * the cancellation.
     */
    private void showCancelDialog() {
        cancelBookingDialog = CancelBookingDialog.newInstance();
        cancelBookingDialog.setDialogButtonListener(this::resetCancelState);
        cancelBookingDialog.setListener(this::onCancelReasonSelected);
    }

    @Override
    public void unusedLongHandler(long amount) {
        hideLoadingState();
        showMapView();
        ActivityNavigator.clear(this, amount);
        showRefundMessage(currentBooking.getRefundAmount(this));
        currentBooking = null;
    }

    /**
     * Does nothing when the screen is not resumed; otherwise it hides the loading view and unlocks
     * the drawer that showBookingProgress locked.
     */
    private void hideLoadingState() {
        if (isActivityResumed()) {
            bookingLoadingView.hideLoading();
            unlockDrawer();
        }
    }

    /**
     * The dialog appears only for non-empty refund text and when the language has not changed; the
     * stored text is cleared either way so onResume does not repeat it.
     */
    private void showRefundMessage(String refund) {
        if (!TextUtils.isEmpty(refund) && !languageChanged) {
            InfoDialog2.newInstance(getString(R.string.information)
                    , String.format(getString(R.string.wallet_balance_refund_on_cancelled), refund))
                    .showDialog(getFragmentManager());
        }

        lastPaymentCanceled = "";
    }

    @Override
    public void showError(String message) {
        sessionManager.showError(this, message);
        hideLoadingState();
    }

    @Override
    public void onServiceTypesLoaded(List<CarType> serviceTypes) {
        rlServiceTypeLoading.setVisibility(View.GONE);

        this.serviceTypes = serviceTypes;

        if (AppPreferences.hasServiceTypeDeepLink()) {
            CarType.Selection savedType = AppPreferences.getServiceTypeDeepLink();

            if (savedType != null) {
                selectedServiceTypeIndex = serviceTypes.indexOf(new CarType(savedType.getId()));
            }

            AppPreferences.clearServiceTypeDeepLink();

            if (selectedServiceTypeIndex < 0 || savedType == null) {
                new Handler().postDelayed(() -> {
                    sessionManager.showInfo(this, getString(R.string.service_type_not_available));
                }, 3000L);
            }
        }

        if (!serviceTypes.isEmpty()) {
            enableBookingButton();
            setServiceIcon(getSelectedServiceType().getIconRes());
        } else {
            disableBookingButton();
        }

        // Nearby taxis are loaded for the type now selected, or for a default CarType when the
        // list is empty; the subject is sent last so the enable stream sees the final list.
        int serviceTypeId = getSelectedServiceType().getServiceTypeId();
        updateTaxiAvailability(serviceTypeId);

        serviceTypesSubject.onNext(new ValueHolder<>(serviceTypes));
    }

    @Override
    public void onServiceTypesFailed(String string) {
        rlServiceTypeLoading.setVisibility(View.GONE);
        int serviceTypeId = getSelectedServiceType().getServiceTypeId();
        updateTaxiAvailability(serviceTypeId);
        sessionManager.showError(this, string);
    }

    @Override
    public void onNearbyTaxisLoaded(List<NearbyTaxi> nearbyTaxis) {
        this.nearbyTaxis = nearbyTaxis;

        if (this.isActivityResumed()) {
            if (isTaxiListEmpty(nearbyTaxis)) {
                sessionManager.showInfo(this, getString(R.string.no_taxi_message));
            }

            resetTaxiMarkers();
            estimateLoadedSubject.onNext(true);
        }
    }

    @Override
    public void onPaymentMethodsLoaded(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;

        if (!AppPreferences.hasPaymentDeepLink()) {
            bookingPresenter.selectDefaultPaymentMethod();
        } else {
            PaymentMethod methodFound = AppPreferences.findPaymentMethod(paymentMethods);

            if (methodFound != null) {
                applyPaymentMethod(methodFound);
                bookingPresenter.savePaymentMethod(methodFound);
            } else {
                bookingPresenter.selectDefaultPaymentMethod();
                AppPreferences.clearPaymentDeepLink();
                new Handler().postDelayed(() -> {
                    sessionManager.showInfo(this, getString(R.string.payment_method_not_available));
                }, 3000L);
            }
        }

        refreshPaymentDialog();
        updateBookingParams();
        paymentMethodsSubject.onNext(new ValueHolder<>(paymentMethods));
    }

    @Override
    public void onPaymentSelectionChanged(PaymentMethod paymentMethod) {
        updatePaymentSelection(paymentMethod);
    }

    /**
     * The selection is pushed only into a dialog that exists and is showing; otherwise there is
     * nothing to update.
     */
    private void updatePaymentSelection(PaymentMethod paymentMethod) {
        if (paymentMethodDialog != null && paymentMethodDialog.getDialog() != null
                && paymentMethodDialog.getDialog().isShowing()) {
            paymentMethodDialog.setSelectedPaymentMethod(paymentMethod);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        sessionManager.showError(this, message);
    }

    @Override
    public void onPromoCodeValidated(PromoCode promo) {
        hideLoading();
        if (promo != null && promo.isValid()) {
            sessionManager.showSuccess(this, getResources().getString(R.string.valid_promo_code_message));
            applyPromoCode(promo);
            showValidPromoHint();
        } else {
            clearPromoCode();
            sessionManager.showError(this, getResources().getString(R.string.invalid_promo_code_message));
            showInvalidPromoHint();
        }
    }

    /**
     * Clearing promotion removes the promo from the next booking request, because
     * fillBookingBuilder reads this field.
     */
    private void clearPromoCode() {
        promotion = null;
        bookingInformationView.setPromotionCode("");
    }

    private void showInvalidPromoHint() {
        analytics.trackEvent(getString(R.string.create_booking_category)
                , getString(R.string.failed_validate_promo_code_label)
                , getString(R.string.validate_promotion_code_action));
    }

    /**
     * The stored result is what the booking uses; the text shown is the code the user typed, saved
     * earlier by applyPromoCodeInput.
     */
    private void applyPromoCode(PromoCode promo) {
        promotion = promo;
        bookingInformationView.setPromotionCode(promoCode);
    }

    private void showValidPromoHint() {
        analytics.trackEvent(getString(R.string.create_booking_category)
                , getString(R.string.succeed_validate_promo_code_label)
                , getString(R.string.validate_promotion_code_action));
    }

    @Override
    public void onPromoCodeFailed(String error) {
        hideLoading();
        clearPromoCode();
        sessionManager.showError(this, error);
        showInvalidPromoHint();
    }

    @Override
    public void onInsufficientBalance(String message) {
        showInsufficientBalance();
    }

    @Override
    public void onPaymentInfoError(String message) {
        // The dialog's button hides the booking loading state so the user can change the payment
        // method.
        InfoDialog2 infoDialog = InfoDialog2.newInstance(getString(R.string.information), message);
        infoDialog.showDialog(getFragmentManager());
        infoDialog.setDialogButtonListener(this::hideLoadingState);
    }

    @Override
    public void onBookingCreated(Booking booking) {
        currentBooking = booking;
        bookingCountProvider.save(booking);
        handleBookingCreated();
    }

    @Override
    public void onBookingFailed(String errorMessage) {
        sessionManager.showError(this, errorMessage);
        hideLoadingAfterDelay();
    }

    /**
     * The loading view stays up for 3 s so the error is seen first; the delayed hide still checks
     * that the screen is resumed.
     */
    private void hideLoadingAfterDelay() {
        new Handler().postDelayed(this::hideLoadingState, 3000L);
    }

    @Override
    public void onBookingsLoaded(List<Booking> bookings) {
        this.bookingModels = bookings;
        bookingCountProvider.saveBookings(bookings);
        sendBookingIds();
    }

    @Override
    public void showMessage(String message) {
        sessionManager.showError(this, message);
    }

    @Override
    public void onPaymentMethodSelected(PaymentMethod method) {
        applyPaymentMethod(method);
    }

    @Override
    public void onDirectionError(String errorMessage) {
        mapHelper.clearPolyline();
        if (pickupLocation != null && dropOffLocation != null)
            sessionManager.showError(this, getString(R.string.get_direction_error, pickupLocation.getName(),
                    dropOffLocation.getName()));
    }

    @Override
    public void onRouteLoaded(List<LatLng> points) {
        mapHelper.drawPolyline(points);
        updateMapCamera();
    }

    @Override
    public void onCostEstimated(CostEstimate estimate) {
        setEstimateVisible(false);
        bookingInformationView
                .setEstimatedCost(String.format("%s %s",
                        CurrencyFormatter.format(estimate.getCost()), getString(R.string.idr_label)));
    }

    @Override
    public void onCostEstimateFailed(String errorMessage) {
        setEstimateVisible(false);
        sessionManager.showError(this, errorMessage);
    }

    @Override
    public void onFareEstimated(FareEstimate estimate) {
        setEstimateVisible(false);
        if (estimate.getMinFare() < estimate.getMaxFare()) {
            bookingInformationView.setEstimatedCost(
                    String.format("%s - %s %s",
                            CurrencyFormatter.format(estimate.getMinFare())
                            , CurrencyFormatter.format(estimate.getMaxFare())
                            , getString(R.string.idr_label)));
        } else {
            bookingInformationView.setEstimatedCost(String.format("%s %s",
                    CurrencyFormatter.format(estimate.getMaxFare()), getString(R.string.idr_label)));
        }
    }

    @Override
    public void onFareEstimateFailed(String errorMessage) {
        Timber.e(errorMessage);
        setEstimateVisible(false);
        sessionManager.showError(this, errorMessage);
    }

    @Override
    public void onTimestampUpdated(long timestamp) {
        lastTimestamp = timestamp;
        pickupChangedSubject.onNext(true);
    }

    @Override
    public void onFavoritesLoaded(List<BookingLocation> places) {
        favoriteLocationBar.hideLoading();
        this.favoritePlaces = favoriteLocationBar.fillSlots(places);
        favoriteLocationBar.setLocations(favoritePlaces);
    }

    @Override
    public void onFavoritesFailed(String errorMessage) {
        sessionManager.showError(this, errorMessage);
        favoriteLocationBar.hideLoading();
    }

    @Override
    public void onCityChanged(String cityName) {
        if ("Jakarta".equalsIgnoreCase(cityName)) {
            if (AppPreferences.hasShuttleDeepLink()) {
                openBookingShuttle();
                AppPreferences.setShuttleDeepLink(false);
            }
            addSwitchMenuItem();
        } else {
            if (AppPreferences.hasShuttleDeepLink()) {
                sessionManager.showError(this, getString(R.string.shuttle_not_available_message));
                AppPreferences.setShuttleDeepLink(false);
            }
            removeSwitchMenuItem();
        }
    }

    @Override
    public void onCityFailed(String errorMessage) {
        sessionManager.showError(this, errorMessage);
    }

    @Override
    public void onAnnouncementLoaded(Announcement announcement) {
        if (!announcement.isDismissed()) {
            if (announcement.isEnabled() && !announcement.isRead() && announcement.isValid()) {
                bookingPresenter.markAnnouncementShown();

                AnnouncementDialog dialog = AnnouncementDialog.newInstance(announcement);
                showFragmentDialog(dialog, dialog.getTag());
            } else {
                globalAnnouncementShown = true;
            }
        }
    }

    /**
     * Dialogs are added as fragments into the fl_dialog container; commitAllowingStateLoss lets
     * the commit run even after state was saved, at the cost that the transaction may be lost on
     * restore.
     */
    private void showFragmentDialog(Fragment dialog, String tag) {
        getFragmentManager().beginTransaction()
                .add(R.id.fl_dialog, dialog, tag)
                .commitAllowingStateLoss();
    }

    @Override
    public void onGlobalAnnouncementLoaded(Announcement announcement) {
        if (!announcement.isDismissed() && announcement.isEnabled() && !announcement.isRead() && announcement.isValid()) {
            bookingPresenter.markGlobalAnnouncementShown();

            AnnouncementDialog dialog = AnnouncementDialog.newInstance(announcement);
            showFragmentDialog(dialog, dialog.getTag());
        }
    }

    @Override
    public void onPaymentCardsLoaded(List<PaymentOption> paymentCards) {
        this.paymentCards = paymentCards;
    }

    @Override
    public void onPaymentCardsFailed(String error) {
        sessionManager.showError(this, error);
    }

    @Override
    public void onBookingRefreshRequested() {
        bookingPresenter.refreshBooking(currentBooking);
    }

    /**
     * The flag means still estimating, so the cost field is hidden while loading. Example:
     * refreshFareState(true) hides the cost and shows the spinner; onCostEstimated calls this with
     * false, which shows the cost and stops the spinner.
     */
    private void setEstimateVisible(boolean visible) {
        bookingInformationView.setEstimatedCostVisible(!visible);
        bookingInformationView.setEstimateLoading(visible);
    }

    /**
     * An empty list returns early. Otherwise the ids of active bookings are copied in list order
     * and watched. Example: three bookings where ids 11 and 15 are active gives watchBookings with
     * [11, 15], and no active bookings gives no call.
     */
    private void sendBookingIds() {
        if (bookingModels.isEmpty()) {
            return;
        }

        List<Booking> activeBookings = new ArrayList<>();
        for (Booking booking : bookingModels) {
            if (booking.isActive()) {
                activeBookings.add(booking);
            }
        }

        if (!activeBookings.isEmpty()) {
            long[] bookingIds = new long[activeBookings.size()];
            for (int i = 0; i < bookingIds.length; i++) {
                bookingIds[i] = activeBookings.get(i).getId();
            }
            bookingPresenter.watchBookings(bookingIds);
        }
    }

    /**
     * Uses the selected method's display name in the message; the button hides the loading state.
     */
    private void showInsufficientBalance() {
        InfoDialog2 dialog = InfoDialog2.newInstance(getString(R.string.information), getString(R.string.error_balance_unsufficient, paymentMethod.getDisplayName()));
        dialog.showDialog(getFragmentManager());
        dialog.setDialogButtonListener(this::hideLoadingState);
    }

    /**
     * Treats null and empty the same, since clearNearbyTaxis sets the list to null.
     */
    private boolean isTaxiListEmpty(List<NearbyTaxi> nearbyTaxis) {
        return nearbyTaxis == null || nearbyTaxis.isEmpty();
    }

    /**
     * Old markers are removed from the map before the list is cleared so none stay visible. Each
     * new marker receives the taxi's own position, the position of a taxi picked at random from
     * the same list (it may be itself) and the taxi's bearing; the camera is then refitted.
     */
    private void resetTaxiMarkers() {
        // remove the previous taxi markers
        if (!taxiMarkers.isEmpty()) {
            for (Marker taxiMarker : taxiMarkers) {
                taxiMarker.remove();
            }

            taxiMarkers.clear();
        }

        if (!isTaxiListEmpty(nearbyTaxis)) {
            SecureRandom random = new SecureRandom();

            for (NearbyTaxi taxi : nearbyTaxis) {
                int randomPosition = random.nextInt(nearbyTaxis.size());
                taxiMarkers.add(mapHelper.addTaxiMarker(taxi.getLatLng(), nearbyTaxis.get(randomPosition).getLatLng(), taxi.getBearing()));
            }
        }

        updateMapCamera();
    }

    /**
     * Padding is set before the camera update so the points are fitted inside the visible area.
     * The first argument is true only when there are no taxis and no drop-off, leaving the pickup
     * as the only point considered.
     */
    private void updateMapCamera() {
        mapHelper.setPadding(getMapTopPadding(), getMapBottomPadding());

        List<LatLng> mapLatLngList = new ArrayList<>();

        if (!isTaxiListEmpty(nearbyTaxis)) {
            for (NearbyTaxi taxi : nearbyTaxis) {
                mapLatLngList.add(new LatLng(taxi.getLocation().getLatitude(), taxi.getLocation().getLongitude()));
            }
        }

        if (pickupMarker != null) {
            mapLatLngList.add(pickupMarker.getPosition());
        }

        if (dropOffMarker != null) {
            mapLatLngList.add(dropOffMarker.getPosition());
        }

        mapHelper.updateCamera(isTaxiListEmpty(nearbyTaxis) && dropOffMarker == null, chooseCarBtn.getHeight(), mapLatLngList);
    }

    /**
     * The map's top padding equals the toolbar height plus the favourites bar height, the height
     * of the views drawn over the map.
     */
    private int getMapTopPadding() {
        int toolbarHeight = getToolbarHeight();
        int marginTop = favoriteLocationBar.getHeight();
        return toolbarHeight + marginTop;
    }

    /**
     * Expanded: slide-up height minus two toolbar heights plus padding_middle. Example: 900 px, a
     * 56 px toolbar and 16 px padding give 900 - 112 + 16 = 804 px. Collapsed: the height of the
     * choose-car button.
     */
    private int getMapBottomPadding() {
        int marginBottom;

        if (bookingInformationView.isExpanded()) {
            marginBottom = slideUpLayout.getHeight() - (getToolbarHeight() + getToolbarHeight())
                    + getResources().getDimensionPixelSize(R.dimen.padding_middle);
        } else {
            marginBottom = chooseCarBtn.getHeight();
        }

        return marginBottom;
    }

    /**
     * No request is made without a pickup that has coordinates, so estimateLoadedSubject is not
     * set from this path in that case.
     */
    private void updateTaxiAvailability(int serviceTypeId) {
        if (pickupLocation != null && pickupLocation.hasCoordinates()) {
            bookingPresenter.loadNearbyTaxis(pickupLocation.getLatitude(), pickupLocation.getLongitude(), serviceTypeId);
        }
    }

    /**
     * Never returns null: with no types it returns a fresh CarType, and an out-of-range index is
     * written back as 0 first. Example: index -1 with two types becomes 0 and returns the first
     * type.
     */
    private CarType getSelectedServiceType() {
        CarType serviceType;

        if (serviceTypes == null || serviceTypes.isEmpty()) {
            serviceType = new CarType();
        } else {
            if (!isServiceTypeIndexValid()) {
                selectedServiceTypeIndex = 0;
            }
            serviceType = serviceTypes.get(selectedServiceTypeIndex);
        }

        return serviceType;
    }

    private boolean isServiceTypeIndexValid() {
        return selectedServiceTypeIndex >= 0 &&
                selectedServiceTypeIndex < serviceTypes.size();
    }

    private void subscribePickupChanges() {
        pickupChangedSubject
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(this::refreshFareState);
    }

    private boolean isAmActive() {
        return InfoLauncher.isPending();
    }

    private void showRefundIfPending() {
        showRefundMessage(lastPaymentCanceled);
    }

    private void navigateWhenVisible() {
        // Navigating while paused is deferred through pendingStateChange so the screen change
        // happens when resumed.
        if (isActivityResumed()) {
            openBookingStates();
        } else {
            pendingStateChange = true;
        }
    }

    private void openBookingStates() {
        // NEW_TASK with CLEAR_TASK removes the existing task so back does not return to this
        // screen, and finish() ends this instance directly.
        hideLoadingState();

        Bundle bundle = new Bundle();
        bundle.putParcelable("booking_model", currentBooking);
        bundle.putBoolean("booking_state_changed", true);

        Flow.with(this)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .extras(bundle)
                .start(BookingStatesActivity.class);
        finish();
    }

    private void refreshPaymentSummary() {
        // Does nothing until a payment method is chosen.
        if (paymentMethod != null) {
            bookingInformationView.setPaymentMethod(paymentMethod.getName());
            bookingInformationView.setPaymentIcon(ContextCompat.getDrawable(this, paymentMethod.getIconRes(true)));
            bookingInformationView.setPaymentDetail(paymentMethod.getBalance());
        }
    }

    private void handleBookingCreated() {
        // Only a booking in the created state is handled. An advance booking joins the watched
        // list and the form resets for another booking; an immediate booking is tracked with a
        // label from the last request and the screen moves to the booking states.
        if (currentBooking.isCreated()) {
            if (currentBooking.isAdvanceBooking()) {
                bookingModels.add(currentBooking);
                sendBookingIds();
                resetAfterAdvanceBooking();
            } else {
                appComponent.track(BookingLabelFormatter.create(bookingRequest));
                openBookingStates();
            }
        }
    }

    /**
     * Uses the same overlay handling as startHomeTour but does not emit tourShownSubject, so it
     * has no effect on the booking button.
     */
    private void showTourInformation(String showcaseKey) {
        informationTourScenario.showTripPurposeTour(showcaseKey);
        TourScenario tourScenario = informationTourScenario;
        tourScenario.setTourListener(new TourListener() {
            @Override
            public void onTourStarted() {
                if (isActivityResumed()) {
                    flDialog.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTourEnded() {
                if (isActivityResumed()) {
                    flDialog.setVisibility(View.GONE);
                }
            }
        });
        tourScenario.start();
    }

    /**
     * Only a dialog that exists and is showing receives the reloaded list.
     */
    private void refreshPaymentDialog() {
        if (paymentMethodDialog != null && paymentMethodDialog.getDialog() != null
                && paymentMethodDialog.getDialog().isShowing()) {
            paymentMethodDialog.setPaymentMethods(paymentMethods);
        }
    }

    private void trackScreenView() {
        AnalyticsTracker.getInstance().track(this, 0);
    }

    /**
     * The new flag is read from the selected service type, so selectedServiceTypeIndex must be
     * updated before this call.
     */
    private void setServiceIcon(int resId) {
        ivCar.setImageResource(resId);
        ivNewFlag.setVisibility(getSelectedServiceType().isNew() ? View.VISIBLE : View.GONE);
    }

    private void enableBookingButton() {
        btnNextBooking.setEnabled(true);
        rlNoService.setVisibility(View.GONE);
        btnNextBooking.setText(getString(R.string.next));
    }

    private void disableBookingButton() {
        btnNextBooking.setEnabled(false);
        btnNextBooking.setText(getString(R.string.no_service));
        rlNoService.setVisibility(View.VISIBLE);
    }

    private void openTripHistory() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("select_unpaid_tab", true);

        Flow.with(this)
                .extras(bundle)
                .start(TripHistoryActivity.class);
    }

    /**
     * Public, and reached through PermissionHelper's permission check. Each call creates a new
     * location provider and starts both the last-known and the continuous requests, then marks the
     * map ready for the tour.
     */
    public void initSideMenuMap() {
        locationProvider = new ReactiveLocationProvider(this);
        mapHelper.enableMyLocation();
        requestLastLocation();
        requestLocationUpdates();
        mapReadySubject.onNext(true);
    }

    @SuppressLint("MissingPermission")
    private void requestLastLocation() {
        locationProvider.getLastKnownLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this
                        , Lifecycle.Event.ON_STOP)))
                .subscribe(location -> locationSubject.onNext(location), new ErrorConsumer());
    }

    @SuppressLint("MissingPermission")
    private void requestLocationUpdates() {
        final long REQUEST_INTERVAL = 10 * 1000;
        final long FASTEST_INTERVAL = 60 * 1000;

        LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(REQUEST_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);

        locationProvider.checkLocationSettings(new LocationSettingsRequest.Builder()
                .addLocationRequest(request)
                .setAlwaysShow(true)
                .build())
                .doOnNext((Consumer<LocationSettingsResult>) settingsResult -> {
                    Status status = settingsResult.getStatus();
                    final int RESOLUTION_REQUIRED = 6;

                    if (status.getStatusCode() == RESOLUTION_REQUIRED) {
                        try {
                            status.startResolutionForResult(BookingHomeActivity.this, resolutionRequest);
                        } catch (IntentSender.SendIntentException e) {
                            Timber.e(e.getMessage());
                        }
                        useDefaultPickupLocation();
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(settingsResult -> locationProvider.getUpdatedLocation(request))
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this
                        , Lifecycle.Event.ON_STOP)))
                .subscribe(location -> locationSubject.onNext(location), new ErrorConsumer());
    }

    /**
     * The fixed pickup sits at the map helper's default LatLng, which onLocationChanged reads as
     * having no real fix. Unlike setPickupLocation it loads no city or route and does not send the
     * pickup to selectedLocationSubject.
     */
    private void useDefaultPickupLocation() {
        currentLocation = new BookingLocation(this
                , "", R.string.current_location, "Central Jakarta"
                , "Central Jakarta, Central Jakarta City, Jakarta, Indonesia"
                , mapHelper.getDefaultLatLng());
        pickupLocation = currentLocation;
        setPickupAddress(pickupLocation.getAddress());
        fetchServiceTypes(pickupLocation.getLatLng());
        updatePickupMarker(pickupLocation.getLatLng());
        mapHelper.moveCameraToDefault();
    }

    private void setPickupAddress(String pickupAddress) {
        tvPickupAddress.setText(pickupAddress);
        tvPickupAddress.setSelected(true);
    }

    /**
     * The service-type spinner is hidden again by onServiceTypesLoaded or onServiceTypesFailed.
     */
    private void fetchServiceTypes(LatLng latLng) {
        rlServiceTypeLoading.setVisibility(View.VISIBLE);
        bookingPresenter.loadServiceTypes(latLng);
    }

    /**
     * The old marker is removed first so only one pickup marker exists.
     */
    private void updatePickupMarker(LatLng latLng) {
        if (pickupMarker != null)
            pickupMarker.remove();

        pickupMarker = mapHelper.addMarker(latLng, R.drawable.marker_user);
    }

    private void subscribeLocationUpdates() {
        // Locations that arrive within 200 ms of each other collapse into the last one. Example: a
        // last-known fix at 0 ms and an update at 150 ms give one call with the update at about
        // 350 ms, handled on the main thread.
        locationSubject
                .debounce(200L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(BookingHomeActivity.this::onLocationChanged);
    }

    private void onLocationChanged(Location location) {
        // With no real fix yet, meaning a null current location or one at the default LatLng, the
        // camera moves to the new point and a lookup follows. With a real fix, an unchanged
        // position or a pickup equal to the current location only refits the camera. Otherwise the
        // new coordinates are copied into currentLocation, which is set as the pickup, and then
        // looked up.
        boolean pickupChanged = true;
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        if (currentLocation != null && !mapHelper.getDefaultLatLng().equals(currentLocation.getLatLng())) {
            if (currentLocation.equals(pickupLocation) || latLng.equals(currentLocation.getLatLng())) {
                pickupChanged = false;
            } else {
                currentLocation.setLatitude(location.getLatitude());
                currentLocation.setLongitude(location.getLongitude());
                setPickupLocation(currentLocation);
            }
        } else {
            mapHelper.moveCamera(latLng);
        }

        if (pickupChanged) {
            // Starts the city, reverse-geocode and location-data requests; onCurrentLocationFound
            // hides the pickup spinner again.
            showPickupLoading();
            bookingPresenter.loadCity(latLng);
            bookingPresenter.findCurrentLocation(latLng);
            bookingPresenter.loadLocationData(latLng);
        } else {
            updateMapCamera();
        }
    }

    /**
     * Each step reads the new pickupLocation, so it is assigned first. Service types are fetched
     * here and the nearby taxis load from their callback, while the route is requested only when a
     * drop-off marker exists.
     */
    private void setPickupLocation(BookingLocation booking) {
        hidePickupLoading();

        pickupLocation = booking;
        bookingPresenter.loadCity(pickupLocation.getLatLng());
        fetchServiceTypes(pickupLocation.getLatLng());
        setPickupAddress(pickupLocation.getAddress());
        updatePickupMarker(pickupLocation.getLatLng());

        updateMapCamera();

        updateRouteEstimate();
    }

    private void showPickupLoading() {
        pickupLoadingLayout.setVisibility(View.VISIBLE);
    }

    private void hidePickupLoading() {
        pickupLoadingLayout.setVisibility(View.GONE);
    }

    private void updateRouteEstimate() {
        // A route needs both markers; their positions are sent as "latitude,longitude" strings.
        if (pickupMarker != null && dropOffMarker != null) {
            bookingPresenter.loadRoute(formatLatLng(pickupMarker.getPosition())
                    , formatLatLng(dropOffMarker.getPosition())
                    , TimeUnit.MILLISECONDS.convert(pickupTime, TimeUnit.MICROSECONDS));
        }
    }

    /**
     * Uses Java's default double text. Example: -6.2 and 106.8 give "-6.2,106.8".
     */
    private String formatLatLng(LatLng latLng) {
        return latLng.latitude + "," + latLng.longitude;
    }

    @OnClick(R.id.pl_view_hide)
    public void pickupViewHideClick() {
        showMapView();
    }

    /**
     * Runs after the panel's slide-out animation, so the camera is refitted with the collapsed
     * bottom padding.
     */
    private void hideBookingPanel() {
        pickupViewHide.setVisibility(View.GONE);
        ivWarning.setVisibility(View.GONE);

        bookingInformationView.hide();
        updateMapCamera();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mapHelper.setMap(googleMap, true);
        mapHelper.setPadding(getMapTopPadding(), getMapBottomPadding());
        mapHelper.setOnMyLocationButtonClickListener(() -> {
            useChooseLocation = false;

            reloadSubject.onNext(true);

            return true;
        });

        if (!useChooseLocation && !loginChecker.isLocationPermissionGranted()) {
            useDefaultPickupLocation();
        }

        reloadSubject.onNext(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void initSideMenuAdapter() {
        InfoLauncher.launch(this);
    }

    private void onPickupVisible(boolean isPickupLocationFound) {
        // The button follows the combined readiness. Once ready, pending deep-link flags are
        // handled in this order: next booking, easy ride, menu, page.
        btnNextBooking.setEnabled(isPickupLocationFound);
        if (isPickupLocationFound) {
            handleEcvRestriction();
            handleEasyRideRequest();
            handleShuttleRequest();
            handleNextBookingRequest();
        }
    }

    private void handleEcvRestriction() {
        // A pending next-booking link opens the booking panel and clears its flag; for a trip
        // voucher it then warns when the voucher is unavailable on the pickup date or for the
        // selected car type.
        if (AppPreferences.hasNextBookingDeepLink()) {
            onClickNextBooking();
            AppPreferences.setNextBookingDeepLink(false);

            if (paymentMethod.isTripVoucher()) {
                if (paymentMethod.isUnavailableOnDate(DateFormatter.toDate(Long.valueOf(pickupTime)))) {
                    sessionManager.showInfo(this, getString(R.string.error_ecv_for_selected_day));
                }

                if (paymentMethod.isUnavailableForCarType(getSelectedServiceType().getCarTypeId())) {
                    sessionManager.showInfo(this, getString(R.string.error_ecv_for_car_type));
                }
            }
        }
    }

    private void handleEasyRideRequest() {
        // The easy-ride action and the clearing of its flag run together after 500 ms.
        if (AppPreferences.hasEasyRideDeepLink()) {
            new Handler().postDelayed(() -> {
                easyRideClick();
                AppPreferences.setEasyRideDeepLink(false);
            }, 500L);
        }
    }

    private void handleShuttleRequest() {
        if (AppPreferences.hasMenuDeepLink()) {
            openMenuDeepLink();
            AppPreferences.setMenuDeepLink(false);
        }
    }

    private void handleNextBookingRequest() {
        // Opens the page link without clearing its flag here.
        if (AppPreferences.hasPageDeepLink()) {
            openPageDeepLink();
        }
    }

    @OnClick(R.id.iv_easy_ride)
    public void easyRideClick() {
        if (currentLocation != null) {
            List<PaymentMethod> epayments = new ArrayList<>();

            for (PaymentMethod method : paymentMethods) {
                if (method.isEPayment() && method.isActive()) {
                    epayments.add(method);
                }
            }

            if (epayments.isEmpty()) {
                sessionManager.showError(this, getString(R.string.no_epayment_available));
            } else {
                openEasyRide();
            }
        }
    }

    private void openEasyRide() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("current_location", currentLocation);

        Flow.with(this)
                .extras(bundle)
                .start(EasyRideActivity.class);
    }

    /**
     * The dialog gets the booking state, or -2 when no booking exists yet, together with the
     * loaded reasons. Any earlier reason is cleared before a new one is chosen.
     */
    private void showCancelBookingDialog() {
        Bundle bundle = new Bundle();
        bundle.putInt("booking_state", getCancelBookingState());
        bundle.putParcelable("booking_cancel_reason", cancelBookingModel);
        cancelBookingDialog.setArguments(bundle);
        cancelBookingDialog.showDialog(getFragmentManager());
        cancelReason = null;
    }

    private int getCancelBookingState() {
        return currentBooking == null ? -2 : currentBooking.getState();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_booking_home;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("pickup_booking_model", pickupLocation);
        outState.putParcelable("dropoff_booking_model", dropOffLocation);
        outState.putBoolean("use_choose_location", useChooseLocation);
        super.onSaveInstanceState(outState);
    }

    @Override
    public BasePresenter getPresenter() {
        return bookingPresenter;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        pickupLocation = savedInstanceState.getParcelable("pickup_booking_model");
        dropOffLocation = savedInstanceState.getParcelable("dropoff_booking_model");
        useChooseLocation = savedInstanceState.getBoolean("use_choose_location");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (isFavoriteRequest(requestCode)) {
            handleFavoritePlaceResult(resultCode, data);
        } else if (isDropOffSearchRequest(requestCode)) {
            handleDropOffResult(resultCode, data);
        } else if (isPickupSearchRequest(requestCode)) {
            handlePickupResult(resultCode, data);
        } else if (isResolutionRequest(requestCode)) {
            handleResolutionResult(resultCode);
        }
    }

    @Override
    protected void recreateActivity() {
        if (VersionUtils.needsRestart()) {
            finish();
            startActivity(getIntent());
        } else {
            super.recreateActivity();
        }
    }

    private boolean isFavoriteRequest(int requestCode) {
        return requestCode == addFavoriteRequest
                || requestCode == editFavoriteRequest;
    }

    /**
     * Only a successful result with a returned location is handled, and only by tracking an event;
     * the favourites list is refreshed elsewhere.
     */
    private void handleFavoritePlaceResult(int resultCode, Intent data) {
        BookingLocation location = null;
        if (resultCode == RESULT_OK && data != null) {
            location = data.getParcelableExtra("favorite_places_result");
        }
        if (location != null) {
            handleFavoriteSelection(location);
        }
    }

    private boolean isDropOffSearchRequest(int requestCode) {
        return requestCode == dropOffSearchRequest;
    }

    /**
     * Only stores the place and sets the flag; onActivityResult runs before onResume, where
     * restoreSelectedPlaces applies the drop-off to the map.
     */
    private void handleDropOffResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            dropOffLocation
                    = data.getParcelableExtra("suggest_place");
            useChooseLocation = true;
        }
    }

    private boolean isPickupSearchRequest(int requestCode) {
        return requestCode == pickupSearchRequest;
    }

    private void handlePickupResult(int resultCode, Intent data) {
        // The selected-location subject is emitted even for a cancelled search, using the existing
        // pickup, which may be null and then marks the pickup as not ready.
        if (resultCode == RESULT_OK && data != null) {
            pickupLocation
                    = data.getParcelableExtra("suggest_place");
            useChooseLocation = true;
        }
        selectedLocationSubject.onNext(new ValueHolder<>(pickupLocation));
    }

    private boolean isResolutionRequest(int requestCode) {
        return resolutionRequest == requestCode;
    }

    private void handleResolutionResult(int resultCode) {
        // A successful resolution sets InfoLauncher pending; onResume reads that through
        // isAmActive and sets it back to false.
        if (resultCode == RESULT_OK) {
            InfoLauncher.setPending(true);
        }
    }

    private void handleFavoriteSelection(BookingLocation bookingLocation) {
        // Type 0 tracks the add-favourite event and type 1 the edit event; other types track
        // nothing.
        if (bookingLocation.getType() == 0) {
            showAddFavoriteHint();
        } else if (bookingLocation.getType() == 1) {
            showEditFavoriteHint();
        }
    }

    private void showAddFavoriteHint() {
        analytics.trackEvent(getString(R.string.create_booking_category)
                , getString(R.string.add_favorite_label)
                , getString(R.string.edit_favorite_action));
    }

    private void showEditFavoriteHint() {
        analytics.trackEvent(getString(R.string.create_booking_category)
                , getString(R.string.edit_favorite_label)
                , getString(R.string.edit_favorite_action));
    }

    @Override
    public void onItemActionRequested(int position) {
        BookingLocation bookingLocation = pickupLocation == null ? currentLocation : pickupLocation;

        if (bookingLocation != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("favorite_add_new", bookingLocation);
            bundle.putInt("favorite_places_position", position);

            Flow.with(this)
                    .extras(bundle)
                    .requestCode(addFavoriteRequest)
                    .start(AddFavoriteActivity.class);
        }
    }

    @Override
    public void onLocationSelected(BookingLocation bookingModel) {
        useChooseLocation = true;
        applyFavoriteLocation(bookingModel);
    }

    @Override
    public void onLocationLongPressed(BookingLocation bookingModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("favorite_edit", bookingModel);

        Flow.with(this)
                .extras(bundle)
                .requestCode(editFavoriteRequest)
                .start(EditFavoriteActivity.class);
    }

    @Override
    public void onCurrentLocationShown() {
        clickedSubject.onNext(true);
    }

    /**
     * While the panel is expanded the favourite fills the drop-off; otherwise it becomes the
     * pickup and its driver note becomes the pickup instructions.
     */
    private void applyFavoriteLocation(BookingLocation favoriteLocation) {
        if (bookingInformationView.isExpanded()) {
            setDropOffLocation(favoriteLocation);
            showDropOffFavoriteHint();
        } else {
            clearNearbyTaxis();
            setPickupLocation(favoriteLocation);
            applyPickupInstructions(favoriteLocation.getNoteToDriver());
            showPickupFavoriteHint();
        }
    }

    private void showDropOffFavoriteHint() {
        analytics.trackEvent(getString(R.string.create_booking_category)
                , getString(R.string.select_drop_off_from_favorite_label)
                , getString(R.string.edit_pickup_action));
    }

    /**
     * The list is emptied before it is set to null, then the markers are removed and the camera
     * refitted through resetTaxiMarkers.
     */
    private void clearNearbyTaxis() {
        if (nearbyTaxis != null) {
            nearbyTaxis.clear();
            nearbyTaxis = null;
        }
        resetTaxiMarkers();
    }

    private void showPickupFavoriteHint() {
        analytics.trackEvent(getString(R.string.create_booking_category)
                , getString(R.string.select_pickup_from_favorite_label)
                , getString(R.string.edit_pickup_action));
    }

    private void onSlideUpAnimatedIn() {
        updateMapCamera();
    }

    private void showPickupInstructionsHint() {
        analytics.trackEvent(getString(R.string.create_booking_category)
                , getString(R.string.add_note_to_driver_label)
                , getString(R.string.add_note_action));
    }

    private void showPickupTimeDialog() {
        PickupTimeDialog dialog = PickupTimeDialog.newInstance();
        dialog.setListener(this::applyPickupTime);
        dialog.showDialog(getFragmentManager());
    }

    /**
     * The dialog starts with the current purpose, allows up to 72 characters over several lines,
     * and sends the result to applyTripPurpose.
     */
    private void showTripPurposeDialog(String tripPurpose) {
        InputDialogBuilder.with(this)
                .setTitle(getString(R.string.trip_purpose))
                .setMaxLength(72)
                .setMultiLine(true)
                .setInput(getString(R.string.trip_purpose_hint)
                        , tripPurpose
                        , this::applyTripPurpose)
                .show();
    }

    private void applyTripPurpose(String info) {
        // The new purpose goes to the view first because updateBookingParams and
        // updateTripPurposeRequired both read it from there.
        bookingInformationView.setTripPurpose(info);
        updateBookingParams();
        updateTripPurposeRequired();
        showTripPurposeHint();
    }

    /**
     * Sends the current selections to the availability controller; the absence of a drop-off and
     * an empty trip purpose are passed as flags, and its availability stream is what
     * subscribePaymentState consumes.
     */
    private void updateBookingParams() {
        paymentAvailabilityController
                .update(paymentMethod
                        , getSelectedServiceType()
                        , pickupTime
                        , dropOffLocation == null
                        , TextUtils.isEmpty(bookingInformationView.getTripPurpose())
                        , getSelectedServiceType().getCarTypeId());
    }

    /**
     * True only when a method is selected, it requires a trip purpose and the field is empty.
     * Example: a method that requires one and a blank field gives true, and typing any purpose
     * gives false.
     */
    private void updateTripPurposeRequired() {
        tripPurposeRequiredSubject.onNext(paymentMethod != null
                && paymentMethod.isTripPurposeRequired()
                && TextUtils.isEmpty(bookingInformationView.getTripPurpose()));
    }

    private void showTripPurposeHint() {
        analytics.trackEvent(getString(R.string.create_booking_category)
                , getString(R.string.add_trip_purpose_label)
                , getString(R.string.add_note_action));
    }

    /**
     * Public, and reached through PermissionHelper; input is limited to 24 characters and
     * upper-cased.
     */
    public void onPromotionCodeClick(String promoCode) {
        InputDialogBuilder.with(this)
                .setTitle(getString(R.string.promotion_code_title))
                .setMaxLength(24)
                .setUpperCase(true)
                .setInput(getString(R.string.title_promotion_code_activity)
                        , promoCode
                        , this::applyPromoCodeInput)
                .show();
    }

    /**
     * Limited to 72 characters over several lines; the text becomes the pickup instructions.
     */
    private void showNoteDialog(String notes) {
        InputDialogBuilder.with(this)
                .setTitle(getString(R.string.note_to_driver_title))
                .setMaxLength(72)
                .setMultiLine(true)
                .setInput(getString(R.string.note_to_driver_hint)
                        , notes
                        , this::applyPickupInstructions)
                .show();
    }

    private void applyPickupInstructions(String instructions) {
        bookingInformationView.setPickupInstructions(instructions);
    }

    /**
     * Empty input is ignored, which leaves any current promotion in place. Otherwise the request
     * builder is filled and validation starts, and the loading state shown here is hidden by
     * onPromoCodeValidated or onPromoCodeFailed.
     */
    private void applyPromoCodeInput(String code) {
        if (!TextUtils.isEmpty(code)) {
            promoCode = code;

            updateBookingParamsWithPromo(code);
            bookingPresenter.validatePromoCode(promoRequestBuilder.build());

            showLoading();
        }
    }

    /**
     * Reads pickupLocation without a null check, so a pickup must exist here; the drop-off is
     * added only when one is chosen.
     */
    private void updateBookingParamsWithPromo(String code) {
        promoRequestBuilder.setPickup(pickupLocation.getLatLng());

        if (dropOffLocation != null)
            promoRequestBuilder.setDropOff(dropOffLocation.getLatLng());

        promoRequestBuilder.setPromoCode(code);
        promoRequestBuilder.setPaymentMethod(paymentMethod);
        promoRequestBuilder.setPickupTime(TimeUnit.MILLISECONDS.convert(pickupTime, TimeUnit.MICROSECONDS));
        promoRequestBuilder.setCarType(getSelectedServiceType());
    }

    private void showPaymentMethodDialog() {
        // The list is refreshed before the dialog opens; a list that arrives while it is showing
        // reaches it through refreshPaymentDialog. Choosing a method applies it on screen and
        // saves it through the presenter.
        bookingPresenter.refreshPaymentMethods(paymentMethods);
        paymentMethodDialog = PaymentMethodDialog.newInstance(paymentMethods
                , paymentMethod
                , DateFormatter.toDate(Long.valueOf(pickupTime))
                , String.valueOf(getSelectedServiceType().getCarTypeId())
                , paymentCards != null);

        paymentMethodDialog.setOnPaymentSelectedListener(method -> {
            applyPaymentMethod(method);
            bookingPresenter.savePaymentMethod(method);
        });

        paymentMethodDialog.setOnAddPaymentListener(this::showAddPaymentMethodDialog);
        paymentMethodDialog.showDialog(getFragmentManager());
    }

    private void showAddPaymentMethodDialog() {
        AddPaymentMethodDialog dialog = AddPaymentMethodDialog.newInstance(paymentCards, paymentMethods);
        dialog.setSelectionListener(this::handleAddedPaymentCard);
        dialog.showDialog(getFragmentManager());
    }

    /**
     * An available card type opens the add-payment flow tagged with the booking-home source;
     * anything else shows the unavailable message.
     */
    private void handleAddedPaymentCard(PaymentOption card) {
        if (card.isAvailable()) {
            PaymentCardHandler.openAddPayment(card, this, PaymentOption.PaymentSource.BOOKING_HOME.getValue());
        } else {
            showPaymentUnavailable();
        }
    }

    private void showPaymentUnavailable() {
        sessionManager.showInfo(this, getString(R.string.payment_method_not_available));
    }

    /**
     * The field is set first because each of the following helpers reads paymentMethod.
     */
    private void applyPaymentMethod(PaymentMethod method) {
        paymentMethod = method;
        refreshPaymentSummary();
        updateDropOffWarning();
        updateBookingParams();
        updateTripPurposeRequired();
        showTripVoucherHint();
    }

    public void onClickUnused() {
        mapReadySubject.onNext(true);
    }

    /**
     * Closing the cancel dialog without a reason returns the loading view to its creating state.
     */
    private void resetCancelState() {
        cancelReason = null;
        bookingLoadingView.showCreatingState();
    }

    private void onCancelReasonSelected(String cancelReason) {
        this.cancelReason = cancelReason;
        bookingLoadingView.showCancellingState();
        submitCancelBookingCore();
    }

    private void submitCancelBookingCore() {
        // Pending presenter requests are cancelled first. With a booking the server cancel is
        // sent; without one, when cancel is pressed before creation completes, the screen simply
        // returns to the map. The cancel event is tracked in both cases.
        bookingPresenter.cancelPendingRequests();

        if (currentBooking != null) {
            bookingPresenter.cancelBooking(currentBooking.getId(), cancelReason);
        } else {
            hideLoadingState();
            showMapView();
        }

        trackCancelBooking();
    }

    private void trackCancelBooking() {
        analytics.trackEvent(getString(R.string.create_booking_category)
                , getString(R.string.cancel_booking_label)
                , getString(R.string.cancel_booking_action));

        AnalyticsTracker.getInstance().track(this, 4);
    }

    private void submitBooking(String note, String tripPurpose, String passenger) {
        fillBookingBuilder(note, tripPurpose, passenger);
        processBookingResult();
    }

    /**
     * All fifteen setters run on every submit, so values from an earlier attempt are replaced; the
     * timestamp is narrowed to a float for the builder.
     */
    private void fillBookingBuilder(String note, String tripPurpose, String passenger) {
        bookingBuilder.setDeviceInfo(AppInfo.create(false));
        bookingBuilder.setBookings(bookingModels);
        bookingBuilder.setDropOffLocation(dropOffLocation);
        bookingBuilder.setDropOffMarker(dropOffMarker);
        bookingBuilder.setNote(note);
        bookingBuilder.setPaymentMethod(paymentMethod);
        bookingBuilder.setCurrentLocation(pickupLocation);
        bookingBuilder.setPickupMarker(pickupMarker);
        bookingBuilder.setPickupTime(pickupTime);
        bookingBuilder.setPassengerName(passenger);
        bookingBuilder.setPromotion(promotion);
        bookingBuilder.setCarType(getSelectedServiceType());
        bookingBuilder.setTripPurpose(tripPurpose);
        bookingBuilder.setUser(userProfile);
        bookingBuilder.setTimestamp((float) lastTimestamp);
    }

    private void processBookingResult() {
        // canBook decides first. On success, recent locations are saved (a null drop-off is
        // skipped), progress is shown and the request is built; a pickup time above zero makes an
        // advance booking with the formatted time. Otherwise the concurrent limit is checked
        // before the advance limit, and when neither applies nothing is shown.
        if (bookingBuilder.canBook()) {
            saveRecentLocation(pickupLocation);
            saveRecentLocation(dropOffLocation);
            showBookingProgress();
            bookingRequest = bookingBuilder.build();

            if (pickupTime > 0L) {
                bookingPresenter.createAdvanceBooking(bookingRequest, DateFormatter.format(pickupTime, DateFormatter.DEFAULT_FORMAT));
            } else {
                bookingPresenter.createBooking(bookingRequest);
            }

            trackBookingSubmitted();
        } else if (bookingBuilder.exceedsConcurrentLimit()) {
            sessionManager.showError(this, getString(R.string.limit_concurrence_bookings_error));
        } else if (bookingBuilder.exceedsAdvanceLimit()) {
            sessionManager.showError(this, getString(R.string.limit_advance_bookings_error));
        }
    }

    private void saveRecentLocation(BookingLocation bookingLocation) {
        if (bookingLocation != null)
            bookingPresenter.saveRecentLocation(bookingLocation);
    }

    private void showBookingProgress() {
        bookingLoadingView.showLoading();
        lockDrawer();
    }

    private void trackBookingSubmitted() {
        // The card type is derived from the selected method's card number, and the time label is
        // "Advance" for any pickup time above zero and "Now" otherwise.
        AnalyticsTracker.getInstance()
                .track(bookingRequest.getDropoffAddress(),
                        getSelectedServiceType().getAnalyticsName(),
                        bookingRequest.getPaymentMethod(),
                        String.valueOf(CardValidator.getCardType(paymentMethod.getCardNumber())),
                        pickupTime > 0L ? "Advance" : "Now");
    }

    @OnClick(R.id.ll_choose_car_type)
    protected void serviceTypeDialogClick() {
        ServiceTypeDialog dialog = ServiceTypeDialog.newInstance(serviceTypes, selectedServiceTypeIndex);
        dialog.setListener(new ServiceTypeDialog.OnServiceTypeListener() {
            @Override
            public void onServiceTypeSelected(int index) {
                selectedServiceTypeIndex = index;
                ivCarArrow.setImageResource(R.drawable.field_dropdown);
                setServiceIcon(getSelectedServiceType().getIconRes());
                trackServiceTypeSelected(getSelectedServiceType().getName());
                int serviceTypeId = getSelectedServiceType().getServiceTypeId();
                updateTaxiAvailability(serviceTypeId);
                pickupChangedSubject.onNext(true);
                updateBookingParams();
            }

            @Override
            public void onDismissed() {
                if (isActivityResumed()) {
                    ivCarArrow.setImageResource(R.drawable.field_dropdown);
                }
            }
        });
        dialog.showDialog(getFragmentManager());
        ivCarArrow.setImageResource(R.drawable.field_up);
    }

    private void trackServiceTypeSelected(String name) {
        analytics.trackEvent(getString(R.string.create_booking_category)
                , name
                , getString(R.string.select_service_action)
                , 1L);
    }

    @OnClick(R.id.btn_next_booking)
    public void onClickNextBooking() {
        trackScreenView();

        updateEstimatedCostTitle();
        updateDropOffWarning();
        refreshPaymentSummary();
        bookingInformationView.setBtnSubmitBookingText(getSelectedServiceType().getSubmitButtonText(this));
        bookingInformationView.setServiceType(getSelectedServiceType().getName());

        showBookingPanel();

        updateBookingParams();
        updateTripPurposeRequired();
        showTripVoucherHint();
    }

    private void updateDropOffWarning() {
        // A drop-off is treated as required when a payment method is chosen and either the service
        // type is fixed-fare or the method requires a drop-off. Example: fixed fare with no
        // drop-off gives the dashed border, the warning icon and "required"; a non-fixed type with
        // a normal method shows "optional"; a chosen drop-off keeps its address.
        boolean isThirdParty = paymentMethod != null &&
                (getSelectedServiceType().isFixedFare() || paymentMethod.isDropOffRequired());

        if (isThirdParty && dropOffLocation == null) {
            dropOffView.setBackground(ContextCompat.getDrawable(this
                    , R.drawable.background_border_dash));
            ivWarning.setVisibility(View.VISIBLE);
        } else {
            dropOffView.setBackground(null);
            ivWarning.setVisibility(View.GONE);
        }

        if (dropOffLocation == null) {
            if (isThirdParty) {
                tvDropOffAddress.setText(getString(R.string.required));
            } else {
                tvDropOffAddress.setText(getString(R.string.optional));
            }
        }
    }

    private void updateEstimatedCostTitle() {
        // Fixed-fare types show a plain cost title and others an estimated-cost title.
        bookingInformationView.setEstimatedCostTitle(getSelectedServiceType().isFixedFare()
                ? getString(R.string.cost)
                : getString(R.string.estimated_cost));
    }

    /**
     * The mirror of showMapView: the map and top panel slide up by the toolbar height, the arrow
     * and warning move by the same offsets in the opposite direction, and the drop-off becomes the
     * selected field.
     */
    private void showBookingPanel() {
        viewAnimator.slideUp(rlMap, getToolbarHeight());
        pickupViewHide.setVisibility(View.VISIBLE);
        bookingInformationView.show();
        bookingInformationView.setCarType(getSelectedServiceType());

        viewAnimator.expand(dropOffView, pickupView);
        hideToolbar();
        viewAnimator.slideUp(rlFloatTop, getToolbarHeight());
        viewAnimator.moveRight(ivArrow, getArrowOffset());
        viewAnimator.moveLeft(ivWarning, favoriteLocationBar.getWidth() / 2);
        updateInfoLayout();
        highlightDropOffSelection();
        tvPickupAddress.setSelected(false);
        tvDropOffAddress.setSelected(true);
    }

    private void updateInfoLayout() {
        bookingInformationView.expand();
    }

    /**
     * The overlay colour on the pickup row dims it while the drop-off is the active field.
     */
    private void highlightDropOffSelection() {
        dropOffBackground.setBackgroundResource(R.drawable.background_pick_location_selected);
        pickupBackground.setBackgroundResource(R.drawable.background_pick_location);
        pickupView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorOverlay));
    }

    @OnClick(R.id.rl_drop_off_location)
    public void navigateToSearch() {
        openChooseOnMap(dropOffSearchRequest, dropOffLocation);
    }

    /**
     * The current place and the request code are sent both as extras and as the activity request
     * code; the result returns to onActivityResult.
     */
    private void openChooseOnMap(int requestCode, BookingLocation searchModel) {
        Bundle bundle = new Bundle();

        bundle.putParcelable("suggest_place", searchModel);
        bundle.putInt("request_code", requestCode);

        Flow.with(this)
                .extras(bundle)
                .requestCode(requestCode)
                .start(ChooseOnMapActivity.class);
    }

    @OnClick(R.id.rl_pickup_location)
    public void navigateFromSearch() {
        openChooseOnMap(pickupSearchRequest, pickupLocation);
    }

    /**
     * True only for a fixed-fare type with a drop-off chosen; refreshFareState then asks for a
     * scheduled fixed fare instead of an ordinary estimate.
     */
    private boolean isDropOffRequired() {
        return getSelectedServiceType().isFixedFare() && dropOffLocation != null;
    }

    private void resetAfterAdvanceBooking() {
        resetBookingForm();
        openAdvanceBooking();
    }

    /**
     * Clears the drop-off and the panel and sets the pickup time back to now so the next booking
     * starts fresh.
     */
    private void resetBookingForm() {
        hideLoadingState();
        showMapView();
        clearToLocation();
        bookingInformationView.reset();
        applyPickupTime(PickupTimeDialog.PickupOption.NOW, Calendar.getInstance());
    }

    private void openAdvanceBooking() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("booking_model", currentBooking);

        Flow.with(this)
                .extras(bundle)
                .start(AdvanceBookingActivity.class);
    }

    @OnClick(R.id.clear_destination_location)
    public void clearToLocation() {
        mapHelper.clearPolyline();
        setDropOffLocation((BookingLocation) null);
        pickupChangedSubject.onNext(true);
    }

    private void applyPickupTime(PickupTimeDialog.PickupOption pickupOption, Calendar date) {
        // TODAY and TOMORROW store the chosen Calendar time in milliseconds and show it as HH:mm;
        // NOW, and any other option through default, stores 0. The route and availability
        // parameters are then refreshed with the new time.
        String time = DateFormatter.getFormatter("HH:mm").format(date.getTime());

        switch (pickupOption) {
            case TODAY:
                bookingInformationView.setPickupTime(String.format(getString(R.string.today_capitalize), time));
                pickupTime = date.getTimeInMillis();
                break;
            case TOMORROW:
                bookingInformationView.setPickupTime(String.format(getString(R.string.tomorrow_capitalize), time));
                pickupTime = date.getTimeInMillis();
                break;
            case NOW:
            default:
                bookingInformationView.setPickupTime(getString(R.string.now));
                pickupTime = 0L;
                break;
        }

        showAdvanceBookingHint(pickupOption);
        updateRouteEstimate();
        updateBookingParams();
    }

    private void setDropOffLocation(BookingLocation booking) {
        // The old marker is always removed first. A null location hides the clear icon and greys
        // the labels, and updateDropOffWarning then writes "required" or "optional" into the
        // address field; a non-null one shows its address and a new marker.
        dropOffLoadingLayout.setVisibility(View.GONE);
        dropOffLocation = booking;
        if (dropOffMarker != null) {
            dropOffMarker.remove();
            dropOffMarker = null;
        }

        if (dropOffLocation != null) {
            clearIcon.setVisibility(View.VISIBLE);
            tvDropOffTitle.setTextColor(ContextCompat.getColor(this, R.color.colorSecondary));
            tvDropOffAddress.setText(dropOffLocation.getAddress());
            tvDropOffAddress.setTextColor(tvPickupAddress.getTextColors());

            dropOffMarker = mapHelper.addMarker(dropOffLocation.getLatLng(), R.drawable.marker_dropoff);
        } else {
            clearIcon.setVisibility(View.GONE);
            tvDropOffTitle.setTextColor(ContextCompat.getColor(this, R.color.textColorHint));
            tvDropOffAddress.setTextColor(ContextCompat.getColor(this, R.color.textColorHint));
        }

        updateDropOffWarning();
        updateBookingParams();
        updateMapCamera();
        updateRouteEstimate();
    }

    private void showAdvanceBookingHint(PickupTimeDialog.PickupOption pickupOption) {
        // Only non-immediate pickup times are tracked as advance bookings.
        if (pickupOption != PickupTimeDialog.PickupOption.NOW) {
            analytics.trackEvent(getString(R.string.create_booking_category)
                    , getString(R.string.advance_booking_label)
                    , getString(R.string.advance_booking_action));
        }
    }

    private void refreshFareState(boolean visible) {
        // Both places need coordinates; otherwise the panel asks for a destination. With both set,
        // a fixed fare with a chosen drop-off is estimated with the schedule and any other type
        // from the pickup alone.
        setEstimateVisible(visible);
        if (dropOffLocation == null
                || !dropOffLocation.hasCoordinates()
                || pickupLocation == null
                || !pickupLocation.hasCoordinates()) {
            bookingInformationView.setBeforeEstimateFare(getString(R.string.choose_destination_first));
        } else {
            if (isDropOffRequired()) {
                estimateWithSchedule();
            } else {
                estimateWithoutSchedule();
            }
            bookingInformationView.setBeforeEstimateFare(getString(R.string.estimating_fare));
        }
    }

    private void estimateWithSchedule() {
        // The schedule is a 14-digit yyyyMMddHHmmss string, built from the pickup time when one is
        // set or from the current time otherwise.
        String schedule = pickupTime > 0L ?
                DateFormatter.format(pickupTime, "yyyyMMddHHmmss")
                : DateFormatter.formatNow("yyyyMMddHHmmss");
        bookingPresenter.estimateFixedFare(lastTimestamp, dropOffLocation.getLatitude()
                , dropOffLocation.getLongitude()
                , pickupLocation.getLatitude()
                , pickupLocation.getLongitude(), schedule
                , getSelectedServiceType().getServiceTypeId());
    }

    private void estimateWithoutSchedule() {
        bookingPresenter.estimateFare(lastTimestamp, pickupLocation.getLatitude()
                , pickupLocation.getLongitude()
                , getSelectedServiceType().getServiceTypeId());
    }

    /**
     * True means the launching intent had no bookings, so they are loaded from the presenter;
     * otherwise the ones passed in are watched directly.
     */
    private void handleSessionState(boolean noBookings) {
        if (noBookings) {
            bookingPresenter.loadBookings();
        } else {
            sendBookingIds();
        }
    }
}
