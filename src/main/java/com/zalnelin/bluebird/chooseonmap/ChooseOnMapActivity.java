package com.zalnelin.bluebird.chooseonmap;

import io.reactivex.BackpressureStrategy;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import timber.log.Timber;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Location;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.mikepenz.iconics.view.IconicsTextView;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.booking.home.BookingHomeActivity;
import com.zalnelin.bluebird.chooseonmap.adapter.AutoCompleteAdapter;
import com.zalnelin.bluebird.customview.rich.LocationEditView;
import com.zalnelin.bluebird.customview.rich.LocationInfoView;
import com.zalnelin.bluebird.data.ErrorConsumer;
import com.zalnelin.bluebird.model.location.BookingLocation;
import com.zalnelin.bluebird.model.geocode.LocationInfo;
import com.zalnelin.bluebird.model.location.LocationSuggestion;
import com.zalnelin.bluebird.util.FavoriteFieldValidator;
import com.zalnelin.bluebird.util.KeyboardUtils;
import com.zalnelin.bluebird.util.LocationStatus;
import com.zalnelin.bluebird.util.MapController;
import com.zalnelin.bluebird.util.RxEditText;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import dagger.android.AndroidInjection;


import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Screen for picking a pickup or drop-off location, by dragging the map under a fixed center
 * marker or by searching. The chosen place goes back to the caller under "suggest_place" with
 * RESULT_OK. The boolean flags below decide which camera-idle events start an address lookup.
 */
public class ChooseOnMapActivity extends BaseActivity
    implements
    OnMapReadyCallback,
    ChooseOnMapContract.ChooseOnMapView {

  @Inject
  ChooseOnMapPresenter presenter;
  @Inject
  MapController mapController;
  @Inject
  FavoriteFieldValidator placeHelper;
  @Inject
  LocationStatus locationStatus;

  @BindView(R.id.btn_clear_search)
  Button btnClear;
  @BindView(R.id.btn_search)
  Button btnSearch;
  @BindView(R.id.et_address_search)
  EditText etAddressSearch;
  @BindView(R.id.iv_center_marker)
  ImageView ivCenterMaker;
  @BindView(R.id.view_location_edit)
  LocationEditView locationEditView;
  @BindView(R.id.location_info_view)
  LocationInfoView locationInfoView;

  @BindView(R.id.marker_info_layout)
  RelativeLayout markerInfoLayout;
  @BindView(R.id.rv_search_location)
  RecyclerView rvSearchLocation;
  @BindView(R.id.ic_tv_back_search)
  IconicsTextView icTvBack;
  @BindView(R.id.pb_auto_complete)
  View pbAutoComplete;
  @BindView(R.id.suggestion_list_layout)
  View suggestionListLayout;

  private SupportMapFragment mapFragment;
  private AutoCompleteAdapter autoCompleteAdapter;

  private BehaviorSubject<LatLng> locationSubject = BehaviorSubject.create();
  private BehaviorSubject<String> searchTextSubject = BehaviorSubject.create();
  private BehaviorSubject<BookingLocation> placeSubject = BehaviorSubject.create();
  private BehaviorSubject<String> addressSubject = BehaviorSubject.create();
  private BookingLocation selectedPlace;
  private Disposable lastLocationDisposable;
  private Disposable locationUpdateDisposable;
  private Disposable searchDisposable;
  private boolean isMarkerMode;
  /** Skip the next address emit */
  private boolean skipPlaceEmit;
  /** Ignore location update when user choosing place from available location suggestions */
  private boolean suggestionSelected;
  /**
   * If user arrive in pickup section by using current location then ignore location update until
   * user drag map, this avoid disrupting user centered location pin
   * */
  private boolean locationFromGps;
  /**
   * Ignore location update if user arrive from pickup section and there is has a place info (place
   * from searching suggestion) in previous page
   * */
  private boolean hasPlaceFromIntent;
  @Override
  public int getLayoutResId() {
    return R.layout.activity_choose_on_map;
  }

  @Override
  public void initComponents() {
    //Enable field injection in screen view class
    AndroidInjection.inject(this);
    // The streams are subscribed here, before initPlaceFromIntent emits the intent's place and
    // address into them.
    bindRxStreams();
    initPlaceFromIntent();
    setupMap();
    setupCenterMarker();
    setupListeners();
    setupSearchObservers();
    setupRecyclerView();
    setupAdapter();
    setupSearchField();
  }

  @Override
  protected void onDestroy() {
    disposeLocationSubscription();
    disposeSearchSubscription();
    if (lastLocationDisposable != null) {
      lastLocationDisposable.dispose();
    }
    super.onDestroy();
  }

  /** Initiate all rx bus */
  private void bindRxStreams() {
    bindPlaceSubject();
    bindAddressSubject();
    bindLocationSubject();
    bindSearchSubject();
  }

  /** Initiate place info and display location after page loaded */
  private void initPlaceFromIntent() {
    // The extra may be absent, so selectedPlace can be null. hasValidCoordinates checks for null
    // before the place is used for emits or camera moves.
    selectedPlace = getIntent().getParcelableExtra("suggest_place");
    applyPlaceName();
    applyPlaceAddress();
    // Only a pickup request with usable coordinates takes the place as given. A drop-off request,
    // or one with no coordinates, suppresses the first address emit and asks the user to search.
    if (hasValidCoordinates() && isUserLocationRequest()) {
      hasPlaceFromIntent = true;
      emitPlaceIfValid();
      emitAddressIfValid();
    } else {
      // Skip the next address emit if there's no valid latlng
      skipPlaceEmit = true;
      // The choose button stays busy until a lookup result or a new search resets it.
      locationInfoView.setChooseButtonBusy(R.string.please_find_your_location);
      focusSearchField();
    }
  }

  /** Display google map into view */
  private void setupMap() {
    GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
    int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
    // The map callbacks, and so onMapReady, are only registered when Play services report SUCCESS.
    // In the other branches the map stays empty.
    if (resultCode == ConnectionResult.SUCCESS) {
      mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
      mapFragment.getMapAsync(this);
      // The button is found by its view tag. If no view has that tag yet, the layout is left
      // unchanged.
      moveMyLocationButton();
    } else if (apiAvailability.isUserResolvableError(resultCode)
        && apiAvailability.showErrorDialogFragment(this, resultCode, 0)) {
      Timber.e("Google API error");
    } else {
      String errorMessage =
          GoogleApiAvailability.getInstance().getErrorString(resultCode);
      sessionManager.showError(this, errorMessage);
    }
  }

  /** Display center marker in map */
  private void setupCenterMarker() {
    ivCenterMaker.setImageDrawable(
        ContextCompat.getDrawable(this, isUserLocationRequest()
            ? R.drawable.marker_user
            : R.drawable.marker_dropoff));
  }

  /** Start any listeners after view display */
  private void setupListeners() {
    // Choosing returns the place to the caller, edit opens the editor, and save writes the edited
    // text into selectedPlace.
    locationInfoView.setOnChooseLocationClickListener(this::hasPresenter);
    locationInfoView.setOnClickEditListener(this::registerNetworkReceiver);
    locationInfoView.bindAddressVisibility(this);
    locationEditView.setOnSaveLocationAddressListener(this::initLoadingDialog);
    locationEditView.setOnHideEditLocationInfoListener(() -> cancelEdit());
    locationEditView.setLocationAddressActionDone();
    locationEditView.bindSaveEnabled(this);
    etAddressSearch.setImeActionLabel(getString(R.string.search),
        EditorInfo.IME_ACTION_DONE);
    etAddressSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
    // The keyboard's Done action runs the same address search as the search button.
    etAddressSearch.setOnEditorActionListener((view, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        presenter.searchAddress(etAddressSearch.getText().toString().trim(), selectedPlace);
        return true;
      }
      return false;
    });
  }

  /** Observe changes to search field */
  private void setupSearchObservers() {
    observeSearchFocus();
    observeSearchText();
  }

  /** Display decorated auto complete list */
  private void setupRecyclerView() {
    LinearLayoutManager llm = new LinearLayoutManager(this);
    rvSearchLocation.setLayoutManager(llm);
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(this, llm.getOrientation());
    rvSearchLocation.addItemDecoration(dividerItemDecoration);
  }

  /** Prepare the adapter for auto complete */
  private void setupAdapter() {
    autoCompleteAdapter = new AutoCompleteAdapter();
    autoCompleteAdapter.setOnItemClickListener(position -> onSuggestionClicked(position));
    rvSearchLocation.setAdapter(autoCompleteAdapter);
  }

  /** Change search field behaviour */
  private void setupSearchField() {
    // Auto select all text in search field when focused
    etAddressSearch.setSelectAllOnFocus(true);
  }

  /** This set of subject receive place update from many emitters on this class and publish the latest selected place */
  private void bindPlaceSubject() {
    // Both place and address subscriptions end with the activity lifecycle through AutoDispose.
    // Any number of methods below emit into them.
    placeSubject
        .observeOn(AndroidSchedulers.mainThread())
        .as(
            AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
                .from(this)))
        .subscribe(this::showPlaceInfo, Timber::i);
  }

  /** This set of subject receive address update from many emitters on this class and publish the latest selected address */
  private void bindAddressSubject() {
    addressSubject
        .observeOn(AndroidSchedulers.mainThread())
        .as(
            AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
                .from(this)))
        .subscribe(this::setSearchText, Timber::i);
  }

  /** This set of subject receive latlng changes from user dragging the location in map */
  private void bindLocationSubject() {
    // This subscription is not lifecycle-scoped. It is kept in a field so that onDestroy and a
    // starting search can end it. The 3-second argument applies to camera targets before a lookup.
    locationUpdateDisposable = locationSubject.toFlowable(BackpressureStrategy.LATEST)
        .debounce(3L, TimeUnit.SECONDS, Schedulers.io())
        .subscribe(latLng -> {
          // A map lookup and a text search exclude each other. Each one ends the other's
          // subscription before it starts.
          disposeSearchSubscription();
          presenter.findLocationInfo(latLng);
        }, Timber::i);
  }

  /** This set of subject receive event from user inputting location text in the search field */
  private void bindSearchSubject() {
    searchDisposable = searchTextSubject
        .toFlowable(BackpressureStrategy.LATEST)
        .map(String::trim)
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
            .from(this)))
        .subscribe(text -> {
          // Typing cancels any pending reverse lookup and frees the choose button, so a late
          // lookup result can't overwrite what the user is searching for.
          disposeLocationSubscription();
          presenter.cancelLocationInfoRequest();
          locationInfoView.resetChooseButton();

          // Invoke empty search on empty state to display all other locations
          if (TextUtils.isEmpty(text)) {
            presenter.loadDefaultSuggestions();
          } else {
            startSearch(text);
          }
        });
  }

  /** Copy the name of the place from previous page if present */
  private void applyPlaceName() {
    if (selectedPlace != null
        && !TextUtils.isEmpty(selectedPlace.getCustomName())) {
      selectedPlace.setName(selectedPlace.getCustomName());
    }
  }

  /** Copy the address of the place from previous page if present */
  private void applyPlaceAddress() {
    if (selectedPlace != null
        && !TextUtils.isEmpty(selectedPlace.getCustomAddress())) {
      selectedPlace.setAddress(selectedPlace.getCustomAddress());
    }
  }

  /** Validate coordinates of place latlng from previous page */
  private boolean hasValidCoordinates() {
    // A coordinate of exactly 0.0 counts as missing. For example, a place at latitude 0.0 and
    // longitude 106.8 is rejected because of its latitude.
    return selectedPlace != null && selectedPlace.getLatitude() != 0.0
        && selectedPlace.getLongitude() != 0.0;
  }

  /** Determine if this activity invoked to choose user location */
  private boolean isUserLocationRequest() {
    // When no request code is passed, the request is treated as pickup.
    int requestCode = getIntent().getIntExtra("request_code",
        BookingHomeActivity.pickupSearchRequest);
    return requestCode == BookingHomeActivity.pickupSearchRequest;
  }

  /** Emit the selected place into listeners */
  private void emitPlaceIfValid() {
    if (hasValidCoordinates()) {
      placeSubject.onNext(selectedPlace);
    }
  }

  /** Emit the selected address into listeners */
  private void emitAddressIfValid() {
    // skipPlaceEmit suppresses exactly one address emit. It is cleared on every call, even when
    // the coordinates are invalid. For example, opened without coordinates, the first lookup shows
    // the place but leaves the search text alone; later lookups update both.
    if (hasValidCoordinates() && !skipPlaceEmit) {
      addressSubject.onNext(selectedPlace.getDisplayAddress());
    }
    skipPlaceEmit = false;
  }

  /** Put focus on it search field so user can start searching without tapping on the search field */
  private void focusSearchField() {
    etAddressSearch.requestFocus();
  }

  /** Move my location button to the bottom of the map */
  private void moveMyLocationButton() {
    View locationButton = mapFragment.getView().findViewWithTag("GoogleMapMyLocationButton");
    if (locationButton != null) {
      RelativeLayout.LayoutParams rlp =
          (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
      // Passing 0 removes the top alignment so the bottom rule can take effect. The margin of 20
      // is in pixels.
      rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
      rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
      rlp.bottomMargin = 20;
    }
  }

  /** Observe when user focusing on search field */
  private void observeSearchFocus() {
    searchFocusChanges()
        .as(AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(this)))
        .subscribe(this::setSearchButtonVisible, Timber::i);

    // Toggle clear button based on search field focus
    RxEditText.focusChanges(etAddressSearch)
        .as(AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(this)))
        .subscribe(this::setClearButtonVisible, Timber::i);
  }

  /** Observe after user finished inputting text in search field */
  private void observeSearchText() {
    RxEditText.textChanges(etAddressSearch, 1000L)
        .observeOn(AndroidSchedulers.mainThread())
        .as(
            AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
                .from(this)))
        .subscribe(this::onSearchTextDebounced, Timber::i);
  }

  /** Dispose search subscription */
  private void disposeSearchSubscription() {
    if (searchDisposable != null) {
      searchDisposable.dispose();
    }
  }

  /** Dispose location update subscription */
  private void disposeLocationSubscription() {
    if (locationUpdateDisposable != null) {
      locationUpdateDisposable.dispose();
    }
  }

  /** Initiate search and display the available suggestions to user*/
  private void startSearch(String text) {
    showSearchProgress();
    presenter.getAutoComplete(text);
    // The search button label repeats the current query, formatted with R.string.search_for.
    String searchText = String.format(getString(R.string.search_for), text);
    btnSearch.setText(searchText);
  }

  /** Create observable for focus events from search field */
  private Observable<Boolean> searchFocusChanges() {
    return RxEditText.focusChanges(etAddressSearch);
  }

  /** Show progress while searching*/
  private void showSearchProgress() {
    pbAutoComplete.setVisibility(View.VISIBLE);
    btnClear.setVisibility(View.GONE);
  }

  @Override
  protected void onPause() {
    // The keyboard is hidden when the screen pauses.
    KeyboardUtils.hideKeyboard(this);
    super.onPause();
  }

  @Override
  public BasePresenter getPresenter() {
    return presenter;
  }

  /** Set text into search field */
  private void setSearchText(String text) {
    etAddressSearch.setText(text);
  }

  /**
   * Display name and address of the selected location from searchView
   *
   * @param bookingLocation location for display
   */
  private void showPlaceInfo(BookingLocation bookingLocation) {
    locationInfoView.setLocationAddress(bookingLocation.getAddress());
    locationInfoView.setLocationName(bookingLocation.getName());
  }

  /** Toggle clear button */
  private void setClearButtonVisible(boolean clearButtonVisible) {
    btnClear.setVisibility(clearButtonVisible ? View.VISIBLE : View.GONE);
  }

  /** Toggle search button */
  private void setSearchButtonVisible(boolean searchButtonVisible) {
    btnSearch.setVisibility(searchButtonVisible ? View.VISIBLE : View.GONE);
  }

  // ******************************************************* Map ************************************************************//

  @Override
  public void onMapReady(GoogleMap googleMap) {
    // The listeners are attached only after the map exists. The camera is positioned here only
    // when location status is disabled.
    mapController.setMap(googleMap, true);
    ChooseOnMapPermissionHelper.checkMapPermission(this);
    ChooseOnMapPermissionHelper.checkLocationPermission(this);
    setupMapCallbacks();
    initMapLocation();
  }

  /** Execute any logic triggered from user interaction to the map */
  private void setupMapCallbacks() {
    mapController.setOnCameraIdleListener(() -> handleCameraIdle());
    mapController.setOnCameraMoveStartedListener(this::setMarkerMode);
  }

  /** Move camera to the selected place when location status is not enabled */
  private void initMapLocation() {
    if (!locationStatus.isLocationEnabled()) {
      moveCameraToPlace();
    }
  }

  /** Move camera to recently selected place */
  private void moveCameraToPlace() {
    if (hasValidCoordinates()) {
      mapController.moveCamera(selectedPlace.getLatLng());
    } else {
      mapController.moveCameraToDefault();
    }
  }

  /** Execute any logic triggered from user interaction after map drag */
  private void handleCameraIdle() {
    // Pickup requests look up an address unless a suggestion, the intent place or a GPS fix has
    // just placed the camera. Drop-off requests look up unless a suggestion was chosen.
    if (shouldFetchLocation() || isDropoffIdle()) {
      fetchCurrentLocation();
    }
    // The flags are cleared on every idle event. Each one therefore skips only the next idle, the
    // one that follows the camera move the code itself made.
    suggestionSelected = false;
    hasPlaceFromIntent = false;
    locationFromGps = false;
  }

  /** Determine if location update allowed */
  private boolean shouldFetchLocation() {
    return isUserLocationRequest() && !suggestionSelected && !hasPlaceFromIntent && !locationFromGps;
  }

  /** Determine if dropoff location update allowed*/
  private boolean isDropoffIdle() {
    return !isUserLocationRequest() && !suggestionSelected;
  }

  /** Fetch current location and update ui*/
  private void fetchCurrentLocation() {
    resetLocationSubject();
    locationInfoView.setChooseButtonBusy(R.string.getting_location);
    locationSubject.onNext(mapController.getCameraTarget());
  }

  /** Recreate location update subscription */
  private void resetLocationSubject() {
    // The subject and its subscription are replaced together, because a new subject with no
    // subscriber would drop the emit that follows. They are replaced only when the old subscription
    // is disposed.
    if (locationUpdateDisposable != null && locationUpdateDisposable.isDisposed()) {
      locationSubject = BehaviorSubject.create();
      bindLocationSubject();
    }
  }

  protected void clearMapState() {
    mapController.clearMap();
  }


  // ******************************************************** GPS ***********************************************************//

  @SuppressLint("MissingPermission")
  public void setupToolbar() {
    ErrorConsumer errorConsumer = new ErrorConsumer();
    ReactiveLocationProvider reactiveLocationProvider =
        new ReactiveLocationProvider(this);
    // One last-known location is read. Errors go to ErrorConsumer.
    lastLocationDisposable = reactiveLocationProvider.getLastKnownLocation()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(location -> onLocationReceived(location), errorConsumer,
            () -> lastLocationDisposable.dispose());
  }

  /**
   * Update selected place from the gps location
   *
   * @param location location from gps
   */
  private void onLocationReceived(Location location) {
    // Set before the camera moves, so the idle event that follows does not replace the GPS place
    // with a lookup.
    locationFromGps = true;
    // A valid place from the intent wins over the GPS position. In that case the camera is only
    // moved to it.
    if (!hasValidCoordinates()) {
      selectedPlace = new BookingLocation(this,
          new LatLng(location.getLatitude(), location.getLongitude()));
    }
    refreshMapPlace();
  }

  /** Move map to the selected place*/
  private void refreshMapPlace() {
    mapController.moveCamera(selectedPlace.getLatLng());
  }


  // ******************************************************** Search ********************************************************//

  private void setMarkerMode(int status) {
    // Only status 1 switches to marker mode, and nothing here clears it again. From then on
    // setSuggestionVisible no longer toggles markerInfoLayout.
    if (status == 1) {
      isMarkerMode = true;
      markerInfoLayout.setVisibility(View.GONE);
      locationEditView.setVisibility(View.GONE);
      locationInfoView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onLocationInfoLoaded(LocationInfo locationInfo, LatLng latLng) {
    locationInfoView.resetChooseButton();
    if (locationInfo != null) {
      // Without location info the place is built from the raw coordinates alone.
      selectedPlace = new BookingLocation(this, R.string.search_location, locationInfo);
    } else {
      selectedPlace = new BookingLocation(this, R.string.search_location, null,
          latLng);
    }
    emitPlaceIfValid();
    emitAddressIfValid();
  }

  @Override
  public void onLocationInfoFailed(String failedMessage) {
    locationInfoView.resetChooseButton();
  }

  @Override
  public void onAutoCompleteLoaded(List<LocationSuggestion> suggestions) {
    trackAutoCompleteSucceed();
    autoCompleteAdapter.addSuggestions(suggestions);
    hideSearchProgress();
  }

  @Override
  public void onAutoCompleteFailed(String failedMessage) {
    trackAutoCompleteFailed();
    hideSearchProgress();
  }

  /**
   * Show place prediction result
   * @param predictions predicted places
   */
  @Override
  public void onPlacePredictionsLoaded(List<LocationSuggestion> predictions) {
    autoCompleteAdapter.setItems(predictions);
    hideLoading();
    hideSearchProgress();
  }

  @Override
  public void onSuggestionsLoaded(List<LocationSuggestion> predictions) {
    autoCompleteAdapter.setItems(predictions);
    if (etAddressSearch != null) {
      String pickupQuery = etAddressSearch.getText().toString().trim();
      // Predictions are requested only for trimmed queries longer than 3 characters. For example,
      // "mall" (4) triggers a request and "bar" (3) does not.
      if (pickupQuery.length() > 3) {
        presenter.getPlacePredictions(pickupQuery, selectedPlace);
      }
    }
    hideSearchProgress();
  }

  @Override
  public void onSuggestionsFailed(String failedMessage) {
    hideSearchProgress();
  }

  /** Select the result directly when the search returns exactly one place */
  @Override
  public void onSearchAddressLoaded(List<LocationSuggestion> predictions) {
    hideLoading();
    // Exactly one result is selected directly. Null, empty or multiple results are shown in the
    // list instead.
    if (predictions == null || predictions.isEmpty() || predictions.size() != 1) {
      autoCompleteAdapter.setItems(predictions);
      return;
    }

    suggestionSelected = true;
    selectSuggestion(predictions.get(0));
  }

  /** Fetch place detail if the suggestion has a place id, else use the suggestion data directly */
  private void selectSuggestion(LocationSuggestion suggestion) {
    // A suggestion with a non-empty place id needs a detail request. Otherwise its own name,
    // address and coordinates are used.
    if (suggestion.getPlaceId() != null && !TextUtils.isEmpty(suggestion.getPlaceId())) {
      presenter.getPlaceDetail(suggestion);
    } else {
      setCurrentPlace(suggestion.getPlaceId(), suggestion.getName(), suggestion.getAddress(),
          suggestion.getLatLng());
    }
    KeyboardUtils.hideKeyboard(this);
  }

  /** Replace selected place and move camera to it */
  private void setCurrentPlace(String placeId, String name, String address, LatLng latLng) {
    // Order matters here: the place is replaced first, so that both emits and the camera move use
    // the new coordinates.
    selectedPlace = new BookingLocation(this, placeId, R.string.current_location, name, address,
        latLng);
    setSuggestionVisible(false);
    emitPlaceIfValid();
    emitAddressIfValid();
    moveCameraToPlace();
  }

  /** Toggle suggestion list */
  private void setSuggestionVisible(boolean visible) {
    if (visible) {
      suggestionListLayout.setVisibility(View.VISIBLE);
      icTvBack.setText(R.string.close_ic);
      if (!isMarkerMode) {
        markerInfoLayout.setVisibility(View.GONE);
      }
    } else {
      suggestionListLayout.setVisibility(View.GONE);
      icTvBack.setText(R.string.back_arrow);
      // Clearing focus fires onFocusSearchChanged(false), which runs this hide branch once more.
      etAddressSearch.clearFocus();
      if (!isMarkerMode) {
        markerInfoLayout.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void onSearchAddressFailed(String failedMessage) {
    hideLoading();
  }

  /**
   * Callback with detail info of the selected place
   * @param locationInfo  Detail info of the location selected by user
   */
  @Override
  public void onPlaceDetailLoaded(LocationInfo locationInfo) {
    setCurrentPlace(locationInfo.getPlaceId(), locationInfo.getName(),
        locationInfo.getAddress(),
        locationInfo.getLocation());
  }

  private void trackAutoCompleteFailed() {
    analytics.trackEvent(getString(R.string.search_address_category),
        getString(R.string.auto_complete_failed_label), getString(R.string.auto_complete_action));
  }

  private void trackAutoCompleteSucceed() {
    analytics.trackEvent(getString(R.string.search_address_category),
        getString(R.string.auto_complete_succeed_label), getString(R.string.auto_complete_action));
  }

  /** Hide progress while searching*/
  private void hideSearchProgress() {
    if (pbAutoComplete != null) pbAutoComplete.setVisibility(View.GONE);
    // The clear button comes back only when the field holds text.
    if (btnClear != null && !TextUtils.isEmpty(etAddressSearch.getText().toString()))
      btnClear.setVisibility(View.VISIBLE);
  }
  // ******************************************************** Suggestion selection ********************************************************//

  /**
   * Handle when user select one of auto complete results
   *
   * @param position selected item index
   */
  private void onSuggestionClicked(int position) {
    locationInfoView.resetChooseButton();
    suggestionSelected = true;
    // This local shadows the field. The field is replaced later, in setCurrentPlace.
    LocationSuggestion selectedPlace =
        (LocationSuggestion) autoCompleteAdapter.getItem(position);
    selectSuggestion(selectedPlace);
  }

  @OnFocusChange(R.id.et_address_search)
  protected void onFocusSearchChanged(boolean hasFocus) {
    setSuggestionVisible(hasFocus);
    if (hasFocus) {
      String text = etAddressSearch.getText().toString();
      // When the field gains focus, the current text is re-sent so the list refreshes. Empty text
      // loads the default suggestions.
      resetSearchSubject();
      searchTextSubject.onNext(text);
      KeyboardUtils.showKeyboard(this);
    }
  }

  /** Re-instantiate search text subject to support multiple search */
  private void resetSearchSubject() {
    if (searchDisposable != null && searchDisposable.isDisposed()) {
      searchTextSubject = BehaviorSubject.create();
      bindSearchSubject();
    }
  }

  /**
   * Update suggestion view with the search text
   *
   * @param searchText query string inputted by user into search field
   */
  private void onSearchTextDebounced(String searchText) {
    // Text changes reach the search stream only while the suggestion list is shown. Text set by
    // the address stream while the list is hidden does not start a search.
    if (suggestionListLayout.getVisibility() == View.VISIBLE) {
      resetSearchSubject();
      searchTextSubject.onNext(searchText);
    }
  }

  @OnClick(R.id.btn_search)
  protected void onClickSearch() {
    showLoading();
    presenter.searchAddress(etAddressSearch.getText().toString().trim(),
        selectedPlace);
  }


  // ******************************************************** Search view click ********************************************************//

  @OnClick(R.id.btn_clear_search)
  protected void onClearClick() {
    etAddressSearch.setText("");
    focusSearchField();
    KeyboardUtils.hideKeyboard(this);
  }

  @OnClick(R.id.ic_tv_back_search)
  protected void onBackClick() {
    if (suggestionListLayout.getVisibility() == View.VISIBLE) {
      // While the list is open, back only closes it by dropping focus. Otherwise it leaves the
      // screen.
      etAddressSearch.clearFocus();
    } else {
      onBackPressed();
    }
    KeyboardUtils.hideKeyboard(this);
  }

  // ******************************************************** LocationInfoView interaction ********************************************************//

  /**
   * Display edit section view
   */
  protected void registerNetworkReceiver() {
    trackStartEdit();
    locationInfoView.setVisibility(View.GONE);
    locationEditView.setVisibility(View.VISIBLE);
    locationEditView.setLocationName(selectedPlace.getName());
    locationEditView.setLocationAddress(selectedPlace.getAddress());
    locationEditView.focusAddress();
    locationEditView.setSelectionLocationAddress();
    locationEditView.observeAddressText();
    KeyboardUtils.hideKeyboard(this);
  }

  private void trackStartEdit() {
    analytics.trackEvent(
        getString(R.string.search_address_category), getString(R.string.start_edit_address_label),
        getString(R.string.edit_address_action));
  }

  @OnClick(R.id.suggestion_view)
  protected void dismissSuggestionLayout() {
    setSuggestionVisible(false);
    KeyboardUtils.hideKeyboard(this);
  }

  /**
   * Save edited name and address into selected place
   */
  public void initLoadingDialog() {
    trackSaveChange();
    cancelEdit();
    // The current name and address are saved as originals before the edited values overwrite them.
    selectedPlace.setOriginalName(selectedPlace.getName());
    selectedPlace.setOriginalAddress(selectedPlace.getAddress());
    selectedPlace.setName(locationEditView.getLocationName());
    selectedPlace.setAddress(locationEditView.getLocationAddress());
    // Edits are emitted only when the place has valid coordinates.
    emitPlaceIfValid();
    emitAddressIfValid();
    KeyboardUtils.hideKeyboard(this);
  }

  private void trackSaveChange() {
    analytics.trackEvent(getString(R.string.search_address_category),
        getString(R.string.save_change_label), getString(R.string.auto_complete_action));
  }

  /** Display original address view
   */
  private void cancelEdit() {
    trackCancelEdit();
    locationEditView.setVisibility(View.GONE);
    locationInfoView.setVisibility(View.VISIBLE);
    KeyboardUtils.hideKeyboard(this);
  }

  private void trackCancelEdit() {
    analytics.trackEvent(getString(R.string.search_address_category),
        getString(R.string.cancel_edit_address_label),
        getString(R.string.edit_address_action));
  }

  /**
   * Set place information and close the view
   */
  protected void hasPresenter() {
    trackChooseAddress();
    Intent intent = new Intent();
    intent.putExtra("suggest_place", selectedPlace);
    setResult(RESULT_OK, intent);
    finish();
  }

  private void trackChooseAddress() {
    analytics.trackEvent(getString(R.string.search_address_category),
        getString(R.string.choose_address_label),
        getString(R.string.choose_address_aciton));
  }

}
