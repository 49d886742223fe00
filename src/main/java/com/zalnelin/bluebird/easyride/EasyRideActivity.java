package com.zalnelin.bluebird.easyride;

import io.reactivex.subjects.Subject;
import io.reactivex.subjects.BehaviorSubject;
import timber.log.Timber;
import com.ykhdzr.flow.Flow;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.mikepenz.iconics.view.IconicsTextView;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zalnelin.bluebird.analytics.AnalyticsEventFactory;
import com.zalnelin.bluebird.util.RequestCodeGenerator;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.base.authorized.BaseAuthorizedActivity;
import com.zalnelin.bluebird.booking.home.BookingHomeActivity;
import com.zalnelin.bluebird.booking.home.BookingRequestBuilder;
import com.zalnelin.bluebird.booking.home.PaymentAvailabilityController;
import com.zalnelin.bluebird.booking.home.RideRequestBuilder;
import com.zalnelin.bluebird.chooseonmap.ChooseOnMapActivity;
import com.zalnelin.bluebird.customview.FavoriteLocationBar;
import com.zalnelin.bluebird.customview.adapter.FavoriteLocationAdapter;
import com.zalnelin.bluebird.customview.rich.BookingInformationView;
import com.zalnelin.bluebird.customview.rich.RetrievingPasscodeView;
import com.zalnelin.bluebird.dialog.DialogBuilder;
import com.zalnelin.bluebird.dialog.info.InfoDialog2;
import com.zalnelin.bluebird.dialog.input.InputDialogBuilder;
import com.zalnelin.bluebird.dialog.payment.AddPaymentMethodDialog;
import com.zalnelin.bluebird.dialog.payment.PaymentMethodDialog;
import com.zalnelin.bluebird.analytics.AnalyticsTracker;
import com.zalnelin.bluebird.util.ActivityNavigator;
import com.zalnelin.bluebird.util.AppInfo;
import com.zalnelin.bluebird.util.AppSettings;
import com.zalnelin.bluebird.util.DataManager;
import com.zalnelin.bluebird.util.DateFormatter;
import com.zalnelin.bluebird.util.InfoLauncher;
import com.zalnelin.bluebird.util.KeyboardUtils;
import com.zalnelin.bluebird.util.MapController;
import com.zalnelin.bluebird.util.PaymentCardHandler;
import com.zalnelin.bluebird.util.RxEditText;
import com.zalnelin.bluebird.util.ToolbarHelper;
import com.zalnelin.bluebird.favorite.addfavorite.AddFavoriteActivity;
import com.zalnelin.bluebird.favorite.editfavorite.EditFavoriteActivity;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.booking.request.BookingRequestModel;
import com.zalnelin.bluebird.model.location.BookingLocation;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.payment.PaymentOption;
import com.zalnelin.bluebird.model.promo.PromoCode;
import com.zalnelin.bluebird.model.cartype.CarType;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.passcode.PasscodeActivity;
import com.zalnelin.bluebird.showchases.BookingInformationTourScenario;
import com.zalnelin.bluebird.showchases.EasyRideFirstTourScenario;
import com.zalnelin.bluebird.showchases.EasyRideSecondTourScenario;
import com.zalnelin.bluebird.showchases.TourListener;
import com.zalnelin.bluebird.showchases.TourScenario;
import com.zalnelin.bluebird.validator.TaxiNumberValidationRule;
import com.zalnelin.bluebird.validator.ValidationErrorFormatter;


import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.grantland.widget.AutofitTextView;

public class EasyRideActivity extends BaseAuthorizedActivity implements
    Validator.ValidationListener,
    FavoriteLocationAdapter.FavoriteLocationListener,
    EasyRideContract.EasyRideView {
  /**
   * Both request codes come from RequestCodeGenerator and are compared with == in onActivityResult
   * to route each result to its handler.
   */
  private static final int PASSCODE_REQUEST_CODE = RequestCodeGenerator.next();
  private static final int CHOOSE_ON_MAP_REQUEST_CODE = RequestCodeGenerator.next();

  @BindView(R.id.bookingInformationView) BookingInformationView bookingInformationView;
  @BindView(R.id.favoriteLocationBar) FavoriteLocationBar favoriteLocationBar;
  @BindView(R.id.taxiNumberView) View taxiNumberView;
  @BindView(R.id.taxiNumberBackground) View taxiNumberBackground;
  @BindView(R.id.toView) View toView;
  @BindView(R.id.toBackground) View toBackground;
  @BindView(R.id.easy_ride_container) View easyRideContainer;
  @BindView(R.id.et_taxi_number) EditText etTaxiNumber;
  @BindView(R.id.tv_to_destination) TextView tvDropOff;
  @BindView(R.id.tv_to_destination_title) TextView tvDropOffTitle;
  @BindView(R.id.clear_icon) IconicsTextView clearIcon;
  @BindView(R.id.easy_taxi_message) AutofitTextView easyTaxiMessage;
  @BindView(R.id.btn_easy_ride_submit) Button btnSubmit;
  @BindView(R.id.retrieving_passcode_view) RetrievingPasscodeView retrievingPasscodeView;

  @Inject BookingRequestBuilder bookingRequestBuilder;
  /**
   * Injected as DataManager under this name; the name is kept as it stands.
   */
  @Inject DataManager trackingHelper;
  @Inject EasyRidePresenter presenter;
  @Inject EasyRideFirstTourScenario firstTourScenario;
  @Inject EasyRideSecondTourScenario secondTourScenario;
  @Inject BookingInformationTourScenario bookingInformationTour;
  @Inject PaymentAvailabilityController paymentAvailability;
  /**
   * Read only in ensureFavoriteSlots, for the current coordinates given to placeholder favorites.
   */
  @Inject MapController sessionHelper;
  @Inject RideRequestBuilder rideRequestBuilder;
  @Inject ValidationErrorFormatter validationErrorFormatter;

  /**
   * Stays null until onEPaymentsLoaded; whether it is null is passed to PaymentMethodDialog as a
   * flag.
   */
  private List<PaymentOption> ePaymentMethods;
  private List<BookingLocation> favoriteLocations;
  /**
   * Optional; null means no drop-off, which the screen shows with the "optional" hint text.
   */
  private BookingLocation dropOffLocation;
  /**
   * Filled from the "current_location" intent extra and stays null when the intent has no extras;
   * onItemActionRequested does nothing in that case.
   */
  private BookingLocation currentLocation;
  private BookingRequestModel bookingRequest;
  /**
   * Holds the User delivered to onUserLoaded, later passed to bookingRequestBuilder.setUser.
   */
  private User selectedRideType;
  /**
   * Set by setBookingModel or by handleBookingResult; read for cancelling, for the passcode result
   * flow and in unregisterNetworkReceiver.
   */
  private Booking bookingModel;
  private Validator formValidator;
  /**
   * Written by onPaymentMethodSelected and onPaymentMethodChanged and read by the payment,
   * trip-purpose, showcase and request code.
   */
  private PaymentMethod selectedPaymentMethod;
  private List<PaymentMethod> paymentMethods;
  /**
   * Text inserted into the refund message; comes from the intent extras or from a successful
   * passcode result.
   */
  private String lastPaymentCancelBooking;
  private PaymentMethodDialog paymentMethodDialog;
  /**
   * appliedPromotion is the PromoCode the presenter accepted, while promotionCode is the raw text
   * last entered or submitted; clearPromotion resets only the first, so the two can differ.
   */
  private PromoCode appliedPromotion;
  private String promotionCode;
  /**
   * Starts empty, so getTaxiNumberPrefix returns null and the product code is blue_bird_taxi until
   * onValidationSucceeded copies in the trimmed text.
   */
  private String taxiNumber = "";
  private String passengerName;
  private String passengerPhone;
  /**
   * A BehaviorSubject hands its latest value to the subscriber in observeBookingVisibility; true
   * means the selected method needs a trip purpose and none is entered.
   */
  private Subject<Boolean> tripPurposeRequiredSubject = BehaviorSubject.create();

  @Override public void onUserLoaded(User ride) {
    // The user is stored, fresh settings go to the presenter, then payment methods are requested;
    // they arrive in onPaymentMethodsLoaded.
    selectedRideType = ride;
    presenter.setSettings(AppSettings.load(this));
    presenter.loadPaymentMethods();
  }

  // Step 1: PICK DROP OFF LOCATION

  @OnClick protected void navigateToChooseOnMap() {
    // The current drop-off, possibly null, is sent as the suggested place; the result arrives in
    // handleChooseOnMapResult.
    openChooseOnMap(dropOffLocation);
    toView.requestFocus();
  }

  private void openChooseOnMap(BookingLocation dropOffLocation) {
    Bundle extras = new Bundle();
    extras.putParcelable("suggest_place", dropOffLocation);
    // The request code goes both into the extras and into the launch itself, so onActivityResult
    // sees CHOOSE_ON_MAP_REQUEST_CODE.
    extras.putInt("request_code", CHOOSE_ON_MAP_REQUEST_CODE);

    Flow.with(this)
        .extras(extras)
        .requestCode(CHOOSE_ON_MAP_REQUEST_CODE)
        .start(ChooseOnMapActivity.class);
  }

  // Step 2: PICK TAXI NUMBER

  private void onTaxiNumberEditorAction(int actionId) {
    // Only the DONE action submits; other IME actions are ignored.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      doneInputTaxinumber();
    }
  }

  @OnClick protected void doneInputTaxinumber() {
    KeyboardUtils.hideKeyboard(this);
    // Validation runs only while the submit button is enabled, which setupTaxiNumberFocus ties to
    // non-empty text; the outcome arrives in onValidationSucceeded or onValidationFailed.
    if (btnSubmit.isEnabled()) {
      formValidator.validate();
    }
  }

  @OnFocusChange protected void onTaxiNumberFocusChanged(boolean hasFocus) {
    // Focusing the taxi number returns the screen to the taxi-number phase: submit button back,
    // drop-off row dimmed and the taxi row highlighted.
    if (hasFocus) {
      updateBookingPanel(false);
      updateTaxiNumberHighlight(false);
    }
  }

  // UPDATE UI

  private void updateBookingPanel(boolean visible) {
    // true enables the drop-off row at full opacity, hides the submit button, calls hideDetails
    // and may start the trip-purpose showcase; false calls showDetails, disables the drop-off row
    // at 0.5 alpha and shows the submit button.
    if (visible) {
      bookingInformationView.hideDetails();
      toView.setEnabled(true);
      toView.setAlpha(1f);
      btnSubmit.setVisibility(View.GONE);
      showTripPurposeShowcase();
    } else {
      bookingInformationView.showDetails();
      toView.setEnabled(false);
      toView.setAlpha(0.5f);
      btnSubmit.setVisibility(View.VISIBLE);
    }
  }

  private void updateTaxiNumberHighlight(boolean to) {
    // true highlights the drop-off row, hides the taxi message and shows the favorites list; false
    // highlights the taxi-number row and hides the list. onActivityResult calls it with true after
    // every result.
    if (to) {
      toBackground.setBackgroundResource(R.drawable.background_pick_location_selected);
      taxiNumberBackground.setBackgroundResource(R.drawable.background_pick_location);
      easyTaxiMessage.setVisibility(View.GONE);
      bookingInformationView.hideDetails();
      favoriteLocationBar.showList();
    } else {
      taxiNumberBackground.setBackgroundResource(R.drawable.background_pick_location_selected);
      toBackground.setBackgroundResource(R.drawable.background_pick_location);
      easyTaxiMessage.setVisibility(View.VISIBLE);
      favoriteLocationBar.hideList();
    }
  }

  private void showTripPurposeShowcase() {
    // Trip voucher is checked before ECV; a method that is neither starts no showcase, and each
    // case uses its own tour key.
    if (selectedPaymentMethod.isTripVoucher()) {
      showShowcase("showcase-booking-information-trip-purpose-key-trip-voucher-easy-ride");
    } else {
      if (selectedPaymentMethod.isEcv()) {
        showShowcase("showcase-booking-information-trip-purpose-key-ecv-easy-ride");
      }
    }
  }

  private void showShowcase(String tourKey) {
    // Skipped while the second tour is running, so the trip-purpose tour never starts on top of
    // it.
    if (!secondTourScenario.isRunning()) {
      bookingInformationTour.showTripPurposeTour(tourKey);
      bookingInformationTour.start();
    }
  }

  private void showTripPurposeDialog(String tripPurpose) {
    // The current purpose is prefilled, input is capped at 72 characters and capitalized, and the
    // entered text goes to onTripPurposeEntered.
    InputDialogBuilder.with(this)
        .setTitle(getString(R.string.trip_purpose))
        .setMaxLength(72)
        .setCapitalized(true)
        .setInput(
            getString(R.string.trip_purpose_hint), tripPurpose,
            purpose -> onTripPurposeEntered(purpose))
        .show();
  }

  private void onTripPurposeEntered(String tripPurpose) {
    bookingInformationView.setTripPurpose(tripPurpose);
    // Availability and the required marker both depend on whether a trip purpose is entered, so
    // both are recomputed after it changes.
    updatePaymentState();
    updateTripPurposeState();
  }

  private void updatePaymentState() {
    // The controller gets the method, whether the trip purpose is empty and the product code; its
    // verdict comes back through observeAvailability, handled in observePaymentAvailability.
    paymentAvailability.refresh(
        selectedPaymentMethod,
        TextUtils.isEmpty(bookingInformationView.getTripPurpose()),
        getPaymentProductCode());
  }

  private void updateTripPurposeState() {
    // Example: a method that requires a trip purpose with an empty purpose field emits true, and
    // showTripPurposeRequired runs; a null method emits false.
    tripPurposeRequiredSubject.onNext(selectedPaymentMethod != null
        && selectedPaymentMethod.isTripPurposeRequired()
        && TextUtils.isEmpty(bookingInformationView.getTripPurpose()));
  }

  private String getPaymentProductCode() {
    // Product code comes from the taxi number; see getTaxiNumberPrefix for how the prefix is
    // picked.
    return isSilverBirdSelected() ? "silver_bird_taxi" : "blue_bird_taxi";
  }

  private boolean isSilverBirdSelected() {
    Character prefix = getTaxiNumberPrefix();
    // Compared ignoring case, although the AllCaps filter already uppercases typed input.
    return prefix != null && prefix.toString().equalsIgnoreCase("s");
  }

  // Last letter of the leading run of letters in the taxi number
  private Character getTaxiNumberPrefix() {
    Character prefix = null;
    char[] taxiChars = taxiNumber.toCharArray();
    // Example: "BS12" sets prefix to 'B', then 'S', then stops at '1', returning 'S' (silver);
    // "SB12" returns 'B' (blue); "12" or "" returns null (blue).
    for (Character taxiChar : taxiChars) {
      if (Character.isLetter(taxiChar)) {
        prefix = taxiChar;
      } else {
        break;
      }
    }
    return prefix;
  }

  private void showPaymentMethodDialog() {
    // The dialog is kept in a field so refreshPaymentDialog and updatePaymentDialog can update it
    // while it is showing.
    presenter.setPaymentMethods(paymentMethods);
    paymentMethodDialog = PaymentMethodDialog.newInstance(
        paymentMethods,
        selectedPaymentMethod, DateFormatter.getDay(),
        getPaymentProductCode(),
        ePaymentMethods != null);
    paymentMethodDialog.setOnPaymentSelectedListener(
        paymentMethod -> onPaymentMethodSelected(paymentMethod)
    );
    // The cast fixes which functional interface the lambda implements.
    paymentMethodDialog.setOnAddPaymentListener(
        (PaymentMethodDialog.OnAddPaymentListener) () -> showAddPaymentMethodDialog());
    paymentMethodDialog.showDialog(getFragmentManager());
  }

  private void showAddPaymentMethodDialog() {
    final AddPaymentMethodDialog addPaymentMethodDialog =
        AddPaymentMethodDialog.newInstance(ePaymentMethods, paymentMethods);
    addPaymentMethodDialog.setSelectionListener(paymentOption -> onEPaymentSelected(paymentOption));
    addPaymentMethodDialog.showDialog(getFragmentManager());
  }

  private void onEPaymentSelected(PaymentOption paymentOption) {
    // An available option opens the add-payment flow tagged with the EASYRIDE source; an
    // unavailable one only shows a toast.
    if (paymentOption.isAvailable()) {
      PaymentCardHandler.openAddPayment(paymentOption, this, PaymentOption.PaymentSource.EASYRIDE.getValue());
    } else {
      showPaymentNotAvailable();
    }
  }

  private void showPaymentNotAvailable() {
    MessageToaster.show(this, getString(R.string.payment_method_not_available));
  }

  private void onPaymentMethodSelected(PaymentMethod selectedPaymentMethod) {
    // The field is set first because every update below reads it. Both the promotion text and
    // appliedPromotion are cleared.
    this.selectedPaymentMethod = selectedPaymentMethod;
    presenter.selectPaymentMethod(selectedPaymentMethod);
    updatePaymentViews();
    updatePaymentState();
    updateTripPurposeState();
    showTripPurposeShowcase();
    appliedPromotion = null;
    clearPromotionView();
  }

  private void updatePaymentViews() {
    // Reads selectedPaymentMethod without a null check, so callers must set it first.
    bookingInformationView.setPaymentMethod(selectedPaymentMethod.getDisplayName());

    Drawable paymentIcon = ContextCompat.getDrawable(this, selectedPaymentMethod.getIconRes(true));
    bookingInformationView.setPaymentIcon(paymentIcon);
    bookingInformationView.setPaymentSubtitle(selectedPaymentMethod.getDetail());
  }

  private void clearPromotionView() {
    // Passes null, whereas clearPromotion passes an empty string.
    bookingInformationView.setPromotionCode(null);
  }

  // Step 3: PICK PROMOTION CODE

  public void showPromotionCodeDialog(String presetPromo) {
    // Single-line input capped at 24 characters, prefilled with presetPromo.
    InputDialogBuilder.with(this)
        .setTitle(getString(R.string.promotion_code_title))
        .setMaxLength(24)
        .setSingleLine(true)
        .setInput(
            getString(R.string.title_promotion_code_activity), presetPromo,
            promoCode -> onPromotionCodeEntered(promoCode)
        )
        .show();
  }

  private void onPromotionCodeEntered(String promoCode) {
    // Empty input is ignored; otherwise the code is stored and sent for checking, and the loading
    // indicator stays until onPromotionChecked or onPromotionFailed hides it.
    if (!TextUtils.isEmpty(promoCode)) {
      promotionCode = promoCode;
      fillRideRequest(promoCode);
      presenter.updateRideRequest(rideRequestBuilder.build());
      showLoading();
    }
  }

  private void fillRideRequest(String promoCode) {
    // Pickup comes from currentLocation, drop-off only when one is set, and the car type from the
    // taxi prefix.
    rideRequestBuilder.setPickupAddress(currentLocation.getAddress());
    if (dropOffLocation != null) {
      rideRequestBuilder.setDropOffAddress(dropOffLocation.getAddress());
    }
    rideRequestBuilder.setPromoCode(promoCode);
    rideRequestBuilder.setPaymentMethod(selectedPaymentMethod);
    rideRequestBuilder.setCarType(createProductRequest());
  }

  private CarType createProductRequest() {
    CarType carType = new CarType();
    // Silver prefix maps to SILVER_BIRD_MPV, anything else to BLUE_BIRD, each with the matching
    // product code.
    if (isSilverBirdSelected()) {
      carType.setType(CarType.Type.SILVER_BIRD_MPV.getValue());
      carType.setProductCode("silver_bird_taxi");
    } else {
      carType.setType(CarType.Type.BLUE_BIRD.getValue());
      carType.setProductCode("blue_bird_taxi");
    }
    return carType;
  }

  void registerNetworkReceiver() {
    InfoLauncher.launch(this);
  }

  @Override public void initComponents() {
    // Order matters: injection must precede every use of injected fields, extras must be read
    // before showCancelRefundMessage checks lastPaymentCancelBooking, and presenter.start runs
    // last, after the views and subscriptions its callbacks touch are set up.
    AndroidInjection.inject(this);
    readIntentExtras();
    setupBookingInformation();
    updateTaxiNumberHighlight(false);
    updateBookingPanel(false);
    setupTaxiNumberInput();
    setupTaxiNumberFocus();
    setupTaxiNumberFilters();
    setupValidator();
    setupFavoriteLocations();
    showCancelRefundMessage();
    observePaymentAvailability();
    observeBookingVisibility();
    setupPasscodeCancel();
    presenter.start(AppSettings.load(this));
  }

  private void readIntentExtras() {
    Bundle extras = getIntent().getExtras();
    // Without extras both fields stay null and no refund message appears.
    if (extras != null) {
      currentLocation = extras.getParcelable("current_location");
      lastPaymentCancelBooking = extras.getString("last_payment_cancel_booking");
    }
  }

  private void setupBookingInformation() {
    bookingInformationView.setBtnSubmitBookingText(getString(R.string.book_now));
    bookingInformationView.setupPaymentViews();
    bookingInformationView.setupTripPurposeViews();
    bookingInformationView.setupPromotionViews();

    // Submitting the booking view hands name, phone and promo text to onBookingSubmit.
    bookingInformationView.setOnSubmitBookingListener((passengerName, passengerPhone, promoCode) -> {
      onBookingSubmit(passengerName, passengerPhone, promoCode);
    });
    bookingInformationView.setOnClickPromotionCodeInterface(promoCode -> {
      ActivityDelegate.handleClick(this, promoCode);
    });
    bookingInformationView.setOnClickPaymentDialogListener(() -> {
      showPaymentMethodDialog();
    });
    bookingInformationView.setOnClickTripPurposeListener(tripPurpose -> {
      showTripPurposeDialog(tripPurpose);
    });
    bookingInformationView.setOnClickClearPromotionCodeListener(() -> {
      clearPromotion();
    });

    // Called after all listeners are registered.
    bookingInformationView.attach(this);
  }

  private void setupTaxiNumberInput() {
    etTaxiNumber.setImeActionLabel(getString(R.string.done), EditorInfo.IME_ACTION_DONE);

    //noinspection unchecked
    RxTextView.editorActions(etTaxiNumber)
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(actionId -> onTaxiNumberEditorAction((int) actionId),
            Timber::i);
  }

  private void setupTaxiNumberFocus() {
    // The submit button follows whether the taxi number field is non-empty.
    RxEditText.nonEmptyChanges(etTaxiNumber)
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(valid -> {
              setSubmitEnabled((boolean) valid);
            },
            Timber::i);
  }

  private void setupTaxiNumberFilters() {
    // Input is uppercased and capped at 8 characters, e.g. typing "b12" yields "B12".
    etTaxiNumber.setFilters(new InputFilter[]{
        new InputFilter.AllCaps(),
        new InputFilter.LengthFilter(8),
    });
  }

  private void setupValidator() {
    formValidator = new Validator(this);
    formValidator.setValidationListener(this);
    // The TaxiNumberValidationRule on the field decides success, and this activity receives the
    // result.
    formValidator.put(etTaxiNumber, new TaxiNumberValidationRule());
  }

  /**
   * Favorite locations
   */

  private void setupFavoriteLocations() {
    // Placeholders fill empty slots before the bar first shows the list; onFavoritesLoaded later
    // replaces it.
    ensureFavoriteSlots();
    favoriteLocationBar.setFavoriteLocationAdapterListener(this);
    favoriteLocationBar.setLocations(favoriteLocations);
  }

  /**
   * Refund
   */

  private void showCancelRefundMessage() {
    // The message is shown only for a non-empty value, formatted into the refund string.
    if (!TextUtils.isEmpty(lastPaymentCancelBooking)) {
      InfoDialog2.newInstance(
          getString(R.string.information),
          String.format(getString(R.string.wallet_balance_refund_on_cancelled), lastPaymentCancelBooking))
          .showDialog(getFragmentManager());
    }
  }

  /**
   * Booking information components
   */

  private void observePaymentAvailability() {
    paymentAvailability.observeAvailability()
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(available -> {
              // Each emission toggles the availability display and also sets a separate state from
              // selectedPaymentMethod.isAvailable for today and the current product code.
              if (available) {
                bookingInformationView.showPaymentAvailable();
              } else {
                bookingInformationView.showPaymentUnavailable();
              }
              bookingInformationView.setPaymentAvailableState(
                  selectedPaymentMethod.isAvailable(
                      DateFormatter.getDay(),
                      getPaymentProductCode()
                  ));
            },
            Timber::i);
  }

  private void observeBookingVisibility() {
    // The required marker follows every value pushed by updateTripPurposeState.
    tripPurposeRequiredSubject
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(visible -> {
              if (visible) {
                bookingInformationView.showTripPurposeRequired();
              } else {
                bookingInformationView.hideTripPurposeRequired();
              }
            },
            Timber::i);
  }

  /**
   * Passcode
   */

  private void setupPasscodeCancel() {
    // Cancelling on the passcode view cancels the current booking through onPasscodeCancelled.
    retrievingPasscodeView.setOnCancelClickListener(() -> {
      onPasscodeCancelled();
    });
  }

  /**
   * UI
   */

  // Pads the favorites with "add location" placeholders up to four slots
  private void ensureFavoriteSlots() {
    if (favoriteLocations == null) {
      favoriteLocations = new ArrayList<>();
    }

    int totalFavorites = favoriteLocations.size();
    // Example: one saved favorite gets three "add location" placeholders; a list of four or more
    // is left as it is, not trimmed.
    while (totalFavorites < 4) {
      favoriteLocations.add(
          new BookingLocation(this, "",
              R.string.add_location, "",
              "", sessionHelper.getCurrentLatLng()));
      totalFavorites++;
    }
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_easy_ride;
  }

  @Override public void clearText(TextView titleView) {
    // Sets the toolbar title and back button.
    titleView.setText(R.string.easy_ride_activity_label);
    ToolbarHelper.with(getToolbar()).showBackButton().apply();
  }

  @Override public BasePresenter getPresenter() {
    return presenter;
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The two checks are independent; the drop-off highlight at the end runs after every result,
    // canceled or unrelated ones included.
    if (isChooseOnMapRequest(requestCode)) {
      handleChooseOnMapResult(resultCode, data);
    }

    if (isPasscodeRequest(requestCode)) {
      retrievingPasscodeView.hide();
      handlePasscodeResult(resultCode, data);
    }

    updateTaxiNumberHighlight(true);
  }

  @Override protected void onPause() {
    super.onPause();
    // Running tours are stopped on pause; the first tour's listener also acts only while the
    // activity is resumed.
    if (bookingInformationTour.isRunning()) {
      bookingInformationTour.stop();
    }
    if (firstTourScenario.isRunning()) {
      firstTourScenario.stop();
    }
    if (secondTourScenario.isRunning()) {
      secondTourScenario.stop();
    }
  }


  // Step 1: PICK DROP OFF LOCATION

  private boolean isChooseOnMapRequest(int requestCode) {
    return requestCode == CHOOSE_ON_MAP_REQUEST_CODE;
  }

  private void handleChooseOnMapResult(int resultCode, Intent data) {
    // A canceled result or missing data leaves the drop-off unchanged; an OK result without the
    // extra clears it.
    if (resultCode == RESULT_OK) {
      if (data != null) {
        dropOffLocation = data.getParcelableExtra("suggest_place");
        setDropOffLocation(dropOffLocation);
      }
    }
  }

  private boolean isPasscodeRequest(int requestCode) {
    return requestCode == PASSCODE_REQUEST_CODE;
  }

  private void handlePasscodeResult(int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      // On OK the data is read directly and the refund message appears only if the returned string
      // is non-empty.
      lastPaymentCancelBooking = data.getStringExtra("last_payment_cancel_booking");
      showCancelRefundMessage();
    }
  }

  private void setDropOffLocation(BookingLocation dropOffLocation) {
    this.dropOffLocation = dropOffLocation;
    // A location shows its name in the taxi number's text colors and the clear icon; null restores
    // hint colors and the "optional" text.
    if (dropOffLocation != null) {
      clearIcon.setVisibility(View.VISIBLE);
      tvDropOffTitle.setTextColor(ContextCompat.getColor(this, R.color.colorSecondary));
      tvDropOff.setText(dropOffLocation.getName());
      tvDropOff.setTextColor(etTaxiNumber.getTextColors());
    } else {
      clearIcon.setVisibility(View.GONE);
      tvDropOffTitle.setTextColor(ContextCompat.getColor(this, R.color.textColorHint));
      tvDropOff.setText(R.string.optional);
      tvDropOff.setTextColor(ContextCompat.getColor(this, R.color.textColorHint));
    }
    tvDropOff.setSelected(true);
  }

  // ShowCase

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The first tour starts once the window is attached.
    setupShowcase();
  }

  private void setupShowcase() {
    TourScenario tourScenario = firstTourScenario;
    tourScenario.setTourListener(new TourListener() {
      @Override public void onTourStarted() {
        // The taxi field is enabled and focused when the first tour starts, provided the activity
        // is still resumed.
        if (EasyRideActivity.this.isResumed()) {
          etTaxiNumber.setEnabled(true);
          focusTaxiNumber();
        }
      }

      @Override public void onTourEnded() {
        if (EasyRideActivity.this.isResumed()) {
          etTaxiNumber.setEnabled(true);
        }
      }
    });
    tourScenario.start();
  }

  private void focusTaxiNumber() {
    etTaxiNumber.requestFocus();
    // The keyboard is shown in a posted runnable so the focus request is handled first.
    etTaxiNumber.post(() -> KeyboardUtils.showKeyboard(this));
  }

  private void onPasscodeCancelled() {
    // Nothing happens when no booking has been stored yet.
    if (bookingModel != null) {
      presenter.cancelBooking(bookingModel.getId());
    }
  }

  // ACTIONS

  @OnClick public void clearToLocation() {
    // The cast picks the BookingLocation overload for the null argument.
    setDropOffLocation((BookingLocation) null);
  }

  private void onBookingSubmit(String passengerName, String passengerPhone, String promoCode) {
    // Values are stored in fields because createBookingRequest reads them from there.
    this.passengerName = passengerName;
    this.passengerPhone = passengerPhone;
    this.promotionCode = promoCode;

    submitBooking();
  }

  /**
   * Booking
   */

  private void submitBooking() {
    createBookingRequest();
  }

  private void createBookingRequest() {
    // The presenter receives the drop-off separately when one is set, then the passcode view is
    // shown and the request is submitted.
    fillBookingRequest(passengerName, passengerPhone, promotionCode);
    bookingRequest = bookingRequestBuilder.build();
    if (dropOffLocation != null) {
      presenter.setDropOffLocation(dropOffLocation);
    }
    showPasscodeRetrieving();
  }

  private void fillBookingRequest(String displayName, String phoneNumber, String promoCode) {
    bookingRequestBuilder.setDeviceInfo(AppInfo.create(false));
    bookingRequestBuilder.setDropOffLocation(dropOffLocation);
    bookingRequestBuilder.setPassengerName(displayName);
    bookingRequestBuilder.setPaymentMethod(selectedPaymentMethod);
    bookingRequestBuilder.setCurrentLocation(currentLocation);
    bookingRequestBuilder.setPromoCode(promoCode);
    bookingRequestBuilder.setPromotion(appliedPromotion);
    // Unlike the ride request, this car type carries only the product code, without a type.
    bookingRequestBuilder.setCarType(createPaymentRequest());
    bookingRequestBuilder.setPassengerPhone(phoneNumber);
    bookingRequestBuilder.setUser(selectedRideType);
    bookingRequestBuilder.setEasyRide(true);
    // taxiNumber is the trimmed value captured in onValidationSucceeded.
    bookingRequestBuilder.setTaxiNumber(taxiNumber);
  }

  /**
   * Payment
   */

  private void showPasscodeRetrieving() {
    // The passcode view is shown before the request goes out; the outcome arrives in
    // onBookingCreated or one of the error callbacks.
    retrievingPasscodeView.show();
    presenter.submitBooking(bookingRequest);
    trackBookingStart();
  }

  private CarType createPaymentRequest() {
    CarType carType = new CarType();
    carType.setProductCode(createProductRequest().getProductCode());
    return carType;
  }

  private void trackBookingStart() {
    // One event is built from the request itself and another is tracked for this screen.
    AnalyticsTracker.getInstance().track(AnalyticsEventFactory.create(bookingRequest));
    AnalyticsTracker.getInstance().track(this, 1);
  }

  @Override public void onValidationSucceeded() {
    AnalyticsTracker.getInstance().track(this, 0);
    // The panel switch runs 400 ms later on a Handler, and taxiNumber is captured inside it, so
    // the product code and payment state change only after the delay while the second showcase
    // starts at once.
    new Handler().postDelayed(
        () -> {
          etTaxiNumber.clearFocus();
          updateBookingPanel(true);
          updateTaxiNumberHighlight(true);
          taxiNumber = etTaxiNumber.getText().toString().trim();
          updatePaymentState();
        }, 400
    );
    showSecondShowcase();
  }

  @Override public void onValidationFailed(List<ValidationError> errors) {
    // A blank formatter result shows no toast.
    String message = validationErrorFormatter.format(errors, false);
    if (!TextUtils.isEmpty(message)) {
      MessageToaster.show(this, message);
    }
  }

  private void showSecondShowcase() {
    TourScenario tourScenario = secondTourScenario;
    tourScenario.setTourListener(new TourListener() {
      @Override public void onTourStarted() {
        // Starting the second tour also tries the trip-purpose showcase for the selected payment
        // method.
        showTripPurposeShowcase();
      }

      @Override public void onTourEnded() {

      }
    });
    tourScenario.start();
  }

  private void setSubmitEnabled(boolean enabled) {
    btnSubmit.setEnabled(enabled);
  }

  @Override public void onItemActionRequested(int position) {
    // Opens AddFavoriteActivity for the tapped slot with the current location; without a current
    // location it does nothing.
    if (currentLocation != null) {
      Bundle extras = new Bundle();
      extras.putParcelable("favorite_add_new", currentLocation);
      extras.putInt("favorite_places_position", position);
      Flow.with(this)
          .extras(extras)
          .start(AddFavoriteActivity.class);
    }
  }

  @Override public void onLocationSelected(BookingLocation item) {
    if (item != null) {
      setDropOffLocation(item);
    }
  }

  @Override public void onLocationLongPressed(BookingLocation savedLocation) {
    // A long press opens EditFavoriteActivity for that location.
    Bundle extras = new Bundle();
    extras.putParcelable("favorite_edit", savedLocation);
    Flow.with(this)
        .extras(extras)
        .start(EditFavoriteActivity.class);
  }

  @Override public void onCurrentLocationShown() {

  }

  @Override public void onFavoritesLoaded(List<BookingLocation> bookingLocations) {
    // A null list keeps the previous favorites, which are still re-set on the bar.
    if (bookingLocations != null) {
      favoriteLocations = favoriteLocationBar.fillSlots(bookingLocations);
    }
    favoriteLocationBar.setLocations(favoriteLocations);
  }

  @Override public void showError(String message) {
    MessageToaster.show(this, message);
  }

  @Override public void onPaymentMethodsLoaded(List<PaymentMethod> paymentMethodModels) {
    // Stores the list, requests e-payment options (answered in onEPaymentsLoaded), refreshes
    // availability and updates the payment dialog if it is open.
    this.paymentMethods = paymentMethodModels;
    presenter.loadEPaymentMethods();
    updatePaymentState();
    refreshPaymentDialog();
  }

  @Override public void onPaymentMethodUpdated(PaymentMethod paymentMethod) {
    updatePaymentDialog(paymentMethod);
  }

  private void updatePaymentDialog(PaymentMethod paymentMethod) {
    // The dialog is updated only while it is showing.
    if (paymentMethodDialog != null && paymentMethodDialog.getDialog() != null
        && paymentMethodDialog.getDialog().isShowing()) {
      paymentMethodDialog.setSelectedPaymentMethod(paymentMethod);
    }
  }

  @Override public void onBookingFailed(String errorMessage) {
    // The error is shown and the callback finishes the activity.
    sessionManager
        .withCallback(this::finish)
        .showError(this, errorMessage);
  }

  @Override public void initLoadingDialog() {
    // Routes to onBookingFailed with the no-e-payment message, so the screen finishes after the
    // error.
    onBookingFailed(getString(R.string.no_epayment_available));
  }

  @Override public void onPromotionChecked(PromoCode promoCode) {
    hideLoading();
    // A valid code is stored and shown; a null or invalid one clears any applied promotion.
    if (promoCode != null && promoCode.isValid()) {
      // valid promo
      MessageToaster.show(this,
          getResources().getString(R.string.valid_promo_code_message));
      applyPromotion(promoCode);
      bookingInformationView.setPromotionCode(promotionCode);
    } else {
      clearPromotion();
      MessageToaster.show(this, getResources().getString(R.string.invalid_promo_code_message));
    }
  }

  private void clearPromotion() {
    // Only appliedPromotion and the shown text are reset; promotionCode keeps its last value.
    appliedPromotion = null;
    bookingInformationView.setPromotionCode("");
  }

  private void applyPromotion(PromoCode promoCode) {
    appliedPromotion = promoCode;
    bookingInformationView.setPromotionCode(promotionCode);
  }

  @Override public void onPromotionFailed(String errorMessage) {
    clearPromotion();
    // Hides the loading started in onPromotionCodeEntered.
    hideLoading();
    MessageToaster.show(this, errorMessage);
  }

  @Override public void onPaymentMethodChanged(PaymentMethod paymentMethod) {
    // Unlike onPaymentMethodSelected, this keeps the applied promotion and starts no showcase.
    selectedPaymentMethod = paymentMethod;
    updatePaymentState();
    updateTripPurposeState();
    updatePaymentViews();
  }

  @Override public void hasPresenter() {
    // Reads bookingModel without a null check, so a booking must already be stored.
    retrievingPasscodeView.hide();
    ActivityNavigator.clear(this, bookingModel.getId());
    showCancelRefundMessage();
  }

  @Override public void onPasscodeError(String errorMessage) {
    MessageToaster.show(this, errorMessage);
  }

  @Override public void setBookingModel(Booking bookingModel) {
    this.bookingModel = bookingModel;
  }

  @Override public void onPasscodeRetrieveError(String errorMessage) {
    AnalyticsTracker.getInstance().track(this, 4);
    // The passcode view is hidden once the error has been shown.
    sessionManager
        .withCallback(() -> retrievingPasscodeView.hide())
        .showError(this, errorMessage);
  }

  @Override public void onInsufficientBalance(String message) {
    showInsufficientBalanceDialog();
  }

  @Override public void onPasscodeDialogError(String errorMessage) {
    InfoDialog2 infoDialog =
        InfoDialog2.newInstance(getString(R.string.information), errorMessage);
    infoDialog.showDialog(getFragmentManager());
    // Closing the dialog hides the passcode view.
    infoDialog.setDialogButtonListener(retrievingPasscodeView::hide);
  }

  @Override public void onBookingCreated(Booking bookingModel) {
    handleBookingResult(bookingModel);
  }

  private void handleBookingResult(Booking bookingModel) {
    // A booking without failed transaction and not cancelled opens PasscodeActivity for a result;
    // otherwise the failure dialog appears only while the passcode view is visible.
    if (!bookingModel.hasFailedTransaction() && !bookingModel.isCancelled()) {
      this.bookingModel = bookingModel;

      Bundle extras = new Bundle();
      extras.putParcelable("booking_model", bookingModel);
      extras.putParcelable("current_location", currentLocation);
      Flow.with(this)
          .extras(extras)
          .requestCode(PASSCODE_REQUEST_CODE)
          .start(PasscodeActivity.class);
    } else {
      if (retrievingPasscodeView.isVisible()) {
        showEasyRideFailed();
      }
    }
  }

  private void showEasyRideFailed() {
    DialogBuilder.with(this)
        .setTitle(getString(R.string.easy_ride_failed_title))
        .setMessage(getString(R.string.easy_ride_failed_booking))
        .setOnConfirmListener(retrievingPasscodeView::hide)
        .show();
  }

  @Override public void unregisterNetworkReceiver() {
    // Shows the failure dialog only when resumed, the passcode view is visible and a booking
    // exists that is not completed.
    if (isResumed() && retrievingPasscodeView.isVisible() && bookingModel != null
        && !bookingModel.isCompleted()) {
      showEasyRideFailed();
    }
  }

  @Override public void onEPaymentsLoaded(List<PaymentOption> ePaymentMethods) {
    this.ePaymentMethods = ePaymentMethods;
  }

  @Override public void onPaymentError(String errorMessage) {
    MessageToaster.show(this, errorMessage);
  }

  private void showInsufficientBalanceDialog() {
    InfoDialog2 balanceDialog = InfoDialog2.newInstance(
        getString(R.string.information),
        getString(R.string.error_balance_unsufficient_easyride, selectedPaymentMethod.getFormattedBalance()));
    balanceDialog.showDialog(getFragmentManager());
    balanceDialog.setDialogButtonListener(retrievingPasscodeView::hide);
  }

  private void refreshPaymentDialog() {
    if (paymentMethodDialog != null && paymentMethodDialog.getDialog() != null
        && paymentMethodDialog.getDialog().isShowing()) {
      paymentMethodDialog
          .setPaymentMethods(paymentMethods);
    }
  }

  @Override public void onBackPressed() {
    KeyboardUtils.hideKeyboard(this);
    // Back is ignored while the passcode view is visible.
    if (!retrievingPasscodeView.isVisible()) {
      goToBookingHome();
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode,
      String[] permissions,
      int[] grantResults) {
    ActivityDelegate.handlePermissionResult(this, requestCode, grantResults);
  }

  private void goToBookingHome() {
    // NEW_TASK with CLEAR_TOP reuses an existing booking home, and finish removes this screen.
    Flow.with(this).flags(
        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).start(BookingHomeActivity.class);
    finish();
  }

}
