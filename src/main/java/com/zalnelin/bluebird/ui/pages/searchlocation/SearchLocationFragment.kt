/*
 * Runs the search screen where the user picks the pickup and drop-off places of the shared
 * PreOrder. Typing in either field starts a debounced search through SearchLocationViewModel. A
 * child LastUseFragment, a saved-favorite widget and the search-result widget each feed a chosen
 * place into the view model and the two-field input. After a pick, control moves on according to
 * args.param.category and args.param.from: to the set-on-map screen, to ride confirmation, or back
 * through the host's onAction and onResult callbacks. While the bottom sheet is expanded, an
 * applied promo location locks fields and sends focus, switch and map actions through a promo
 * change sheet first; EventBus posts keep the last-use and saved lists in step.
 */
package com.zalnelin.bluebird.ui.pages.searchlocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType.DROP_OFF
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType.PICKUP
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.location.models.SearchSets
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.databinding.SearchLocationFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.ui.pages.favoritelocationlist.FavoriteLocationListFragment
import com.zalnelin.bluebird.ui.pages.favoritelocationlist.FavoriteLocationListParam
import com.zalnelin.bluebird.ui.pages.lastuse.LastUseFragment
import com.zalnelin.bluebird.ui.pages.lastuse.LastUseParam
import com.zalnelin.bluebird.ui.pages.modaladdsavedlocation.ModalAddSavedLocationFragment
import com.zalnelin.bluebird.ui.pages.modaladdsavedlocation.ModalAddSavedLocationParam
import com.zalnelin.bluebird.ui.pages.promolocation.PromoLocationParam
import com.zalnelin.bluebird.ui.pages.rideconfirmation.RideConfirmationParam
import com.zalnelin.bluebird.ui.pages.schedulepicker.SchedulePickerFragment
import com.zalnelin.bluebird.ui.pages.schedulepicker.SchedulePickerParam
import com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapFragment
import com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapParam
import com.zalnelin.bluebird.ui.widgets.favoritelistwidget.FavoriteListWidgetParam
import com.zalnelin.bluebird.ui.widgets.searchplace.SearchPlaceWidgetAction
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.EventBusData.RefreshLastUse
import com.zalnelin.bluebird.utils.EventBusData.RefreshSavedLocation
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum.DELIVERY
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum.RENT
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum.RIDE
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum.UNKNOWN
import com.zalnelin.bluebird.utils.constant.type.DialogModeEnum
import com.zalnelin.bluebird.utils.extension.back
import com.zalnelin.bluebird.utils.extension.getProductCategory
import com.zalnelin.bluebird.utils.extension.hideKeyboard
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showKeyboard
import com.zalnelin.bluebird.utils.extension.showModalDeleteFavoriteLocation
import com.zalnelin.bluebird.utils.extension.showNeutralSnackbar
import com.zalnelin.bluebird.utils.extension.showPromoLocationChangeBottomSheet
import com.zalnelin.bluebird.utils.extension.showPromoLocationDialog
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.toCoordinate
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.extension.useContext
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * fitToSystemBar is handed straight to BasePage. It defaults to true for navigation, while
 * newInstance builds the fragment with false.
 */
class SearchLocationFragment(override val fitToSystemBar: Boolean = true) :
    BasePage(fitToSystemBar = fitToSystemBar),
    SearchPlaceWidgetAction {

    /* =========================================================================================
     * RESOURCE
     * =======================================================================================*/

    val viewModel: SearchLocationViewModel by viewModel()
    /**
     * Assigned in onCreateView. initObserver, initPage and every handler below read it, so reading
     * it before the view is inflated throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchLocationFragmentBinding
    /**
     * navArgs reads the fragment's arguments bundle, so the same param arrives whether the
     * fragment was opened by navigation or built by newInstance.
     */
    val args by navArgs<SearchLocationFragmentArgs>()
    /**
     * Holds the param last handed to the LastUseFragment. applyLastUseWidget compares against it
     * to skip rebuilding the child when the place type and coordinate are unchanged. While it is
     * null, the first call always rebuilds.
     */
    private var currentLastUseParam: LastUseParam? = null
    /**
     * Written only by setBottomSheetExpanded and reset to false by onBackPressed. When it is true,
     * the focus, switch and clear handlers check for an applied promo location before acting.
     */
    private var isBottomSheetExpanded: Boolean = false
    /**
     * Set true when the user removes the promo from the change sheet and false when they pick a
     * promo location instead. actionToRideConfirmation reads it to delete the promo before
     * navigating.
     */
    private var isDeletingPromo: Boolean = false

    /**
     * These flags gate the text-change listeners. setBottomSheetExpanded clears them according to
     * the promo mandatory type, and they are set back to true when the sheet collapses or when the
     * promo is deleted for that field.
     */
    private var isPickUpEditable: Boolean = true
    private var isDestinationEditable: Boolean = true
    /**
     * When this is true, the next drop-off focus skips the promo check one time and resets the
     * flag. It is set from outside through setFromTap.
     */
    private var isFromTap: Boolean = false

    /* =========================================================================================
     * LIFE CYCLE
     * =======================================================================================*/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.search_location_fragment,
            container,
            false
        )
        // Binding expressions in the layout observe LiveData only once a lifecycle owner is set.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.setTrackingEventHelper(trackingEventHelper)

        // The error and loading observers use the fragment as owner and stay until the fragment is
        // destroyed. The saved-location and refresh observers use viewLifecycleOwner and are
        // removed with the view, so a recreated view does not stack duplicate callbacks for them.
        viewModel.genericErrorLiveData.observeNonNull(this, ::handleGenericError)
        viewModel.networkErrorLiveData.observeNonNull(this, ::handleNetworkError)
        viewModel.loadingWidgetLiveData.observeNonNull(this, ::handleLoadingWidget)
        // Each result of getSavedLocation() reaches updateSavedLocation. Each refresh event
        // reaches refreshSearchPlace, which reruns the search for the focused field.
        viewModel.getSavedLocationLiveData().observeNonNull(viewLifecycleOwner, ::updateSavedLocation)
        viewModel.getRefreshSearchPlaceLiveData().observeNonNull(
            viewLifecycleOwner,
            ::refreshSearchPlace
        )

        // The view model is exposed to the layout's binding expressions after the observers are
        // set up.
        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        super.initPage()
        binding.searchPlaceWidget.updateLanguage(fragmentLanguage)
        // A null category is treated as UNKNOWN, which falls to the else branch of
        // getToolbarActionIcon and gives ic_action_back.
        binding.toolbar.initialize(this)
            .setTitle(getString(R.string.general_empty_string))
            .setActionButtonEnable(true, getToolbarActionIcon(args.param.category ?: UNKNOWN))
            .setOptionButtonEnable(
                isEnable = true,
                title = getString(R.string.set_on_map_toolbar_button),
                icon = R.drawable.ic_toolbar_map
            )
            .setDivider(isVisible = false)
            .setNavigationOnClickListener {
                hideKeyboard()
                onBackPressed()
            }
            .setOptionButtonOnClickListener {
                // The map button acts on whichever field has focus. If a promo location is applied
                // to that field, the change sheet opens first, and the map opens only through
                // onExisting, which the sheet calls when the user deletes the promo.
                viewModel.trackChangeDetailEvent()
                val placeType = if (binding.pickUpDestinationEditText.pickUpFocus()) PICKUP
                else DROP_OFF
                if (viewModel.isAppliedPromoLocation(placeType)) {
                    callingPromoLocationChange(placeType) {
                        handlingActionButtonClick()
                    }
                } else {
                    handlingActionButtonClick()
                }
            }

        // With deep-link coordinates present, the set-on-map screen opens for the drop-off. The
        // place model carries only the deep-link coordinate. Passing "SET_MAP" matters: in
        // actionToSetOnMapFragment it skips the delivery onAction path and the easy-ride back path
        // and opens the map. The stored deep-link drop-off is then reset to null.
        if (DeepLinkUtils.hasLatLongParam()) {
            actionToSetOnMapFragment(
                placeType = DROP_OFF,
                placeModel = MPLData(
                    "",
                    "",
                    "",
                    DeepLinkUtils.getLatLongParam().toCoordinate(),
                    "",
                    "",
                    true,
                    "",
                    emptyList(),
                    null,
                    emptyList(),
                    null,
                    null
                ),
                from = "SET_MAP"
            )
            DeepLinkUtils.updateLatLngDropOff(null, null)
        }

        // The fields are filled from PreOrder. Single mode is used when the screen was opened from
        // easyRideFragment.
        binding.pickUpDestinationEditText
            .bind(
                pickUp = PreOrder.get().pickupPlaceModel,
                dropOff = PreOrder.get().dropOffPlaceModel,
                isSingleMode = isDestinationOnly()
            )
            .onSwitch { pickUp, dropOff ->
                if (isBottomSheetExpanded) {
                    // For a switch the promo sheet gets a null place type. A delete therefore
                    // unlocks the destination and a close clears focus from both fields. When
                    // collapsed, the switch is applied without any promo check.
                    if (viewModel.isAppliedPromoLocation(viewModel.gettingPlaceType())) {
                        callingPromoLocationChange(null) {
                            handlingSwitch(pickUp, dropOff)
                        }
                    } else {
                        handlingSwitch(pickUp, dropOff)
                    }
                } else {
                    handlingSwitch(pickUp, dropOff)
                }
            }
            .onPickupCleared {
                // While the sheet is expanded, a clear on a field with an applied promo location
                // is ignored and PreOrder keeps the place. When collapsed, the clear always goes
                // through.
                if (isBottomSheetExpanded) {
                    if (!viewModel.isAppliedPromoLocation(PICKUP)) {
                        handlingPickUpCleared()
                    }
                } else {
                    handlingPickUpCleared()
                }
            }.onDropOffCleared {
                if (isBottomSheetExpanded) {
                    if (!viewModel.isAppliedPromoLocation(DROP_OFF)) {
                        handlingDropOffCleared()
                    }
                } else {
                    handlingDropOffCleared()
                }
            }
            .destinationSetFocus()
        // The hint string comes from the view model according to the screen that opened this one.
        binding.pickUpDestinationEditText.binding.etDestination.setHint(getHintDestination())

        renderSchedulePicker()

        // Each keystroke runs a search only if the pickup field is both focused and editable; see
        // setOnPickupTextChanged.
        binding.pickUpDestinationEditText.binding.etPickup.setOnTextChanged(
            ::setOnPickupTextChanged
        )
        // While expanded, a pickup promo holds back the search until the promo is deleted, but the
        // keyboard is shown either way. When collapsed, the focus is handled with no promo check.
        binding.pickUpDestinationEditText.binding.etPickup.setOnFocused { keyword ->
            if (isBottomSheetExpanded) {
                if (viewModel.isAppliedPromoLocation(PICKUP)) {
                    callingPromoLocationChange(PICKUP) {
                        handlingFocused(true, keyword)
                    }
                } else {
                    handlingFocused(true, keyword)
                }
                showKeyboard(binding.pickUpDestinationEditText.binding.etPickup)
            } else {
                handlingFocused(true, keyword)
            }
        }

        binding.pickUpDestinationEditText.binding.etDestination.setOnTextChanged(
            ::setOnDestinationTextChanged
        )
        // While expanded, a programmatic tap marked by isFromTap bypasses the promo sheet one
        // time. When collapsed, unlike the pickup field, an applied drop-off promo suppresses the
        // focus handling entirely.
        binding.pickUpDestinationEditText.binding.etDestination.setOnFocused { keyword ->
            if (isBottomSheetExpanded) {
                if (isFromTap) {
                    setFromTap(false)
                    handlingFocused(false, keyword)
                } else {
                    if (viewModel.isAppliedPromoLocation(DROP_OFF)) {
                        callingPromoLocationChange(DROP_OFF) {
                            handlingFocused(false, keyword)
                        }
                    } else {
                        handlingFocused(false, keyword)
                    }
                }
                showKeyboard(binding.pickUpDestinationEditText.binding.etDestination)
            } else {
                if (!viewModel.isAppliedPromoLocation(DROP_OFF)) {
                    handlingFocused(false, keyword)
                }
            }
        }

        // The date button is visible only when renderSchedulePicker decides so.
        binding.dateButtonWidget.setOnClickListener { showSchedulePicker() }

        // The first call always builds the last-use child, because currentLastUseParam is still
        // null.
        applyLastUseWidget()

        // The result comes back through the saved-location observer registered in initObserver.
        viewModel.getSavedLocation()

        // When opened from easyRideFragment this only goes back. Otherwise quickOrder clears the
        // drop-off unless the category is RENT, and then proceeds.
        binding.btnOrderWithoutDestination.setOnClickListener {
            viewModel.trackConfirmLocationEvent()
            if (args.param.from == R.id.easyRideFragment) back()
            else quickOrder()
        }

        // Initial focus follows the param. Drop-off is the default and also raises the keyboard.
        if (args.param.isFocusedOnPickup) {
            setFocusedOnPickup()

        } else {
            setFocusedOnDropOff()
        }

        // The button, and its container with it, is hidden for DELIVERY.
        binding.btnOrderWithoutDestination.isVisible = getButtonOrderVisibility()
        binding.btnOrderWithoutDestinationContainer.isVisible =
            binding.btnOrderWithoutDestination.isVisible

        // Search-result clicks, bookmarks and bookmark deletes from the widget come back through
        // the SearchPlaceWidgetAction overrides below.
        binding.searchPlaceWidget.setAction(this)
    }

    override fun onKeyBoardChangeState(isVisible: Boolean) {
        // The button shows only while the keyboard is hidden and the category is not DELIVERY. For
        // example, a RIDE order with the keyboard open hides it.
        binding.btnOrderWithoutDestination.isVisible = isVisible.not() && getButtonOrderVisibility()
        binding.btnOrderWithoutDestinationContainer.isVisible =
            binding.btnOrderWithoutDestination.isVisible
    }

    /* =========================================================================================
     * FUNCTION
     * =======================================================================================*/

    fun updateSavedLocation(items: List<MACFavoritePlace>) {
        // An empty list hides the widget but still binds it. Tapping a favorite goes through
        // onPlaceSelected as "LAST_USE_LOCATION", and the show button opens the favorites list
        // read-only.
        binding.favoriteListWidget.isVisible = items.isNotEmpty()
        binding.favoriteListWidget.onBind(
            widgetData = WidgetData(
                data = FavoriteListWidgetParam(
                    favorite = items,
                    onItemClicked = { onPlaceSelected(it.takePlace(), "LAST_USE_LOCATION") },
                    onShowButtonClicked = { actionToFavoriteLocationList(true) }
                )
            )
        )
    }

    fun setSearchPlace(placeType: MPLPlaceType, keyword: String, coordinates: MPLCoordinate?) {
        // isBlank treats whitespace as empty, so a keyword of "  " shows the last-use list instead
        // of searching.
        val isInputEmpty = keyword.isBlank()
        if (isInputEmpty) {
           // Not forced, so the child rebuilds only if the focused type or pickup coordinate
           // changed.
           applyLastUseWidget()
        }

        // The result widget is hidden for blank input and shown otherwise, before the early
        // return.
        binding.searchPlaceWidget.isVisible = !isInputEmpty
        if (isInputEmpty) return

        // A null coordinate falls back to the view model's last location.
        viewModel.searchDebounced(SearchSets(placeType, keyword, coordinates ?: viewModel.getLastLocation().toCoordinate()))
    }

    fun onPlaceSelected(placeModel: MPLData, from: String) {
        // Which field has focus decides whether the place is stored as the pickup or the drop-off.
        if (binding.pickUpDestinationEditText.pickUpFocus()) {
            viewModel.updatePickUpOrDropOff(PICKUP, placeModel)
            binding.pickUpDestinationEditText.updatePickUpOrDropOff(PICKUP, placeModel)
            // After a pickup is picked, focus moves to the destination so the next pick fills the
            // drop-off.
            binding.pickUpDestinationEditText.binding.etDestination.setFocus()
            // The delivery flow also copies the place into the note to driver.
            if (args.param.from == R.id.deliveryHomeFragment) {
                viewModel.updateNoteToDriver(PICKUP, placeModel)
            }
            refreshScheduleService()

        } else {
            if (args.param.from == R.id.easyRideFragment) {
                // This runs before the drop-off is stored through the view model. With no previous
                // destination given, handleDropOffEZPayEvent compares against PreOrder's current
                // drop-off.
                handleDropOffEZPayEvent(placeModel)
            }

            viewModel.updatePickUpOrDropOff(DROP_OFF, placeModel)
            when (args.param.from) {
                R.id.deliveryHomeFragment -> {
                    binding.pickUpDestinationEditText.updatePickUpOrDropOff(DROP_OFF, placeModel)
                    // A zero child-view count on etPickup moves focus there. Any other count
                    // proceeds with onNext.
                    if (binding.pickUpDestinationEditText.binding.etPickup.childCount == 0) {
                        binding.pickUpDestinationEditText.binding.etPickup.setFocus()
                    } else {
                        onNext()
                    }
                }

                R.id.easyRideFragment -> {
                    // The caller's origin is passed on. Anything other than "SET_MAP" makes
                    // actionToSetOnMapFragment go back and call the host's onResult.
                    actionToSetOnMapFragment(DROP_OFF, placeModel, from)
                }

                else -> onNext(from)
            }
        }
    }

    fun setOnPickupTextChanged(keyword: String) {
        val isPickUpFocus = binding.pickUpDestinationEditText.pickUpFocus()
        // Text changes are ignored while the field is locked by a promo or is not focused.
        if (isPickUpEditable && isPickUpFocus) {
            setSearchPlace(
                placeType = PICKUP,
                keyword = keyword,
                coordinates = viewModel.getLastLocation()?.toCoordinate()
            )
        }
    }

    fun setOnDestinationTextChanged(keyword: String) {
        val isDestinationFocus = binding.pickUpDestinationEditText.destinationFocus()
        // Same rule as the pickup field, applied to the destination editability flag and focus.
        if (isDestinationEditable && isDestinationFocus) {
            setSearchPlace(
                DROP_OFF,
                keyword,
                viewModel.getLastLocation()?.toCoordinate()
            )
        }
    }

    fun setFocusedOnPickup() {
        binding.pickUpDestinationEditText.pickUpSetFocus()
    }

    fun setFocusedOnDropOff() {
        // The keyboard is requested for the destination editor before focus is moved there.
        showKeyboard(binding.pickUpDestinationEditText.binding.etDestination)
        binding.pickUpDestinationEditText.destinationSetFocus()
    }

    fun refreshLastUseFragment(placeType: MPLPlaceType) {
        // Posts to the default EventBus with the type whose last-use list should reload.
        EventBus.getDefault().post(EventBusData(RefreshLastUse(placeType)))
    }

    override fun onEventBusSubscribe(event: EventBusData?) {
        super.onEventBusSubscribe(event)
        // Only RefreshSavedLocation is handled here, after the base class has seen the event. It
        // reloads the saved list and refreshes search data for the given favorite. Other payloads
        // pass through untouched.
        event?.let { bus ->
            when (val payload = bus.data) {
                is RefreshSavedLocation -> {
                    viewModel.getSavedLocation()
                    viewModel.refreshSearchData(payload.favorite)
                }
            }
        }
    }

    fun refreshSavedLocationFragment(favorite: MPLFavorite) {
        // The same payload type is the one onEventBusSubscribe reacts to, so a delivered post
        // reloads this screen's saved list as well.
        EventBus.getDefault().post(
            EventBusData(
                data = RefreshSavedLocation(
                    favorite = favorite
                )
            )
        )
    }

    fun refreshTabUI(favorite: MPLFavorite) {
        // The last-use child is forced to rebuild even if its type and coordinate are unchanged.
        // Refresh posts for the focused type's last-use list and for the saved list follow.
        applyLastUseWidget(true)
        refreshLastUseFragment(
            if (binding.pickUpDestinationEditText.pickUpFocus()) PICKUP
            else DROP_OFF
        )
        refreshSavedLocationFragment(favorite)
    }

    fun isDestinationOnly(): Boolean {
        // Single mode, the easy-ride EZPay tracking and the back-after-pick paths all key off this
        // same origin check.
        return args.param.from == R.id.easyRideFragment
    }

    fun getButtonOrderVisibility(): Boolean {
        // Only DELIVERY hides the order-without-destination button.
        return args.param.category != DELIVERY
    }

    override fun onResume() {
        super.onResume()
        // Shared PreOrder state is read again on every resume, so places or schedule changed while
        // another screen was on top appear in the fields.
        refreshPickupDropOffUI()
    }

    fun refreshPickupDropOffUI() {
        binding.pickUpDestinationEditText.bind(
            pickUp = PreOrder.get().pickupPlaceModel,
            dropOff = PreOrder.get().dropOffPlaceModel,
            isSingleMode = isDestinationOnly()
        )
        renderSchedulePicker()
    }

    private fun quickOrder() {
        // RENT keeps its drop-off. Every other category clears it before moving on.
        if (args.param.category != CategoryEnum.RENT) {
            viewModel.clearDropOff()
        }
        // The pickup is marked in PreOrder as set on the map, then onNext runs with an empty
        // origin.
        PreOrder.setPickUpHasSetOnMap()
        onNext()
    }

    fun getHintDestination(): String {
        // The view model maps the origin fragment id to a string resource, which is resolved here.
        return getString(viewModel.getHintDestination(args.param.from))
    }

    fun applyLastUseWidget(isForceUpdate: Boolean = false) {
        // The param takes the pickup coordinate, the focused field's type and the PreOrder
        // category, and gets its callbacks attached before the comparison below.
        useContext { _ ->
            val lastUseParam = LastUseParam(
                coordinate = viewModel.getPickUpLocation().toCoordinate(),
                placeType = if (binding.pickUpDestinationEditText.pickUpFocus()) PICKUP else DROP_OFF,
                productCategory = PreOrder.get().category.getProductCategory()
            ).apply {
                onItemSelected = { item ->
                    viewModel.trackPreviousDestinationEvent()
                    onPlaceSelected(item, "LAST_USE_LOCATION")
                }
                onBookmarkClicked = { placeModel -> handleAddSaveLocationModal(placeModel) }
                // Deletion asks for confirmation first. Success reloads the list and shows the
                // deleted snackbar, and failure only reloads the list.
                onDeleteBookmarkClicked = { favoritePlace, name ->
                    showModalDeleteFavoriteLocation(
                        name = name,
                        onPrimaryClicked = {
                            viewModel.deleteSavedLocation(
                                favorite = favoritePlace,
                                onSuccess = { onDeletedSavedLocation() },
                                onFailed = { viewModel.getSavedLocation() },
                                onFinally = {}
                            )
                        }
                    )
                }
                // Back from the last-use child runs this fragment's onBackPressed, including
                // tracking and the bottom-sheet reset.
                onBackPressed = this@SearchLocationFragment::onBackPressed
            }
            // Only rebuild the last-use list when forced or when its type or coordinate changed
            if (isForceUpdate.not()) {
                if (lastUseParam.placeType != currentLastUseParam?.placeType ||
                    lastUseParam.coordinate != currentLastUseParam?.coordinate
                ) {
                    currentLastUseParam = lastUseParam
                    // commitAllowingStateLoss does not throw if the state is already saved, but
                    // the replacement can be lost if the state is restored.
                    childFragmentManager.beginTransaction().replace(
                        R.id.lastUseFragment,
                        LastUseFragment.newInstance(lastUseParam)
                    ).commitAllowingStateLoss()
                }
            } else {
                currentLastUseParam = lastUseParam
                childFragmentManager.beginTransaction().replace(
                    R.id.lastUseFragment,
                    LastUseFragment.newInstance(lastUseParam)
                ).commitAllowingStateLoss()
            }
        }
    }

    fun actionToSetOnMapFragment(placeType: MPLPlaceType, placeModel: MPLData?, from: String) {
        // Routing: DELIVERY only calls the host's onAction unless the origin is "SET_MAP". For
        // easyRideFragment, a non-"SET_MAP" origin goes back and calls onResult, while "SET_MAP"
        // navigates to the map. Inside a bottom sheet the map opens as a dialog. Otherwise it
        // opens by full-screen navigation.
        if (args.param.category == CategoryEnum.DELIVERY && from != "SET_MAP") {
            args.param.onAction()
        } else {
            if (args.param.from == R.id.easyRideFragment) {
                if (from != "SET_MAP") {
                    back()
                    args.param.onResult()
                } else {
                    // The drop-off is captured before navigating, so the EZPay comparison on
                    // return uses the destination from before the map screen.
                    val previousDestination =
                        PreOrder.get().dropOffPlaceModel
                    findNavController().navigateSlideHorizontal(
                        SearchLocationFragmentDirections.actionToSetOnMapFragment(
                            param = SetOnMapParam(
                                placeType = placeType,
                                placeModel = placeModel,
                                noteToDriver = viewModel.getNoteToDriver()
                            ).apply {
                                onResult = { resultPlaceModel ->
                                    resultPlaceModel.placeModel?.let {
                                        handleDropOffEZPayEvent(it, previousDestination)
                                    }
                                    viewModel.updateSetOnMapData(resultPlaceModel)
                                    back()
                                }
                                // Backing out of the map expands the host's bottom sheet instead
                                // of finishing here.
                                onBackPressed = { args.param.onExpandBottomSheet() }
                            }
                        )
                    )
                }
            } else if (args.param.isInsideBottomSheet) {
                // Titles and button texts are set only for the delivery origin, chosen between
                // sender and recipient by placeType.isRecipient. Every other origin passes null.
                val title = when {
                    args.param.from == R.id.deliveryHomeFragment -> {
                        if (placeType.isRecipient) R.string.delivery_set_location_recipient
                        else R.string.delivery_set_location_sender
                    }
                    else -> null
                }
                val btnText = when {
                    args.param.from == R.id.deliveryHomeFragment -> {
                        if (placeType.isRecipient) R.string.delivery_set_location_recipient_button
                        else R.string.delivery_set_location_sender_button
                    }
                    else -> null
                }
                showDialogWidget(
                    fragment = SetOnMapFragment.newInstance(
                        param = SetOnMapParam(
                            placeType = placeType,
                            placeModel = placeModel,
                            noteToDriver = viewModel.getNoteToDriver(),
                            title = title,
                            titleButton = btnText,
                            category = args.param.category
                        ).apply {
                            // After the map result is stored, a pickup with no drop-off moves
                            // focus to the drop-off. Any other state hands off to the host's
                            // onAction. Schedule service and fields are refreshed in both cases.
                            onResult = { resultPlaceModel ->
                                viewModel.updateSetOnMapData(resultPlaceModel)

                                val pickUpPlace = PreOrder.get().pickupPlaceModel
                                val dropOffPlace = PreOrder.get().dropOffPlaceModel
                                if (pickUpPlace != null && dropOffPlace == null) {
                                    setFocusedOnDropOff()
                                } else {
                                    args.param.onAction()
                                }
                                refreshScheduleService()
                                refreshPickupDropOffUI()
                            }
                        }
                    )
                )
            } else {
                findNavController().navigateSlideHorizontal(
                    SearchLocationFragmentDirections.actionToSetOnMapFragment(
                        param = SetOnMapParam(
                            placeType = placeType,
                            placeModel = placeModel,
                            noteToDriver = viewModel.getNoteToDriver(),
                            category = args.param.category
                        ).apply {
                            // Example: the user sets a drop-off on the map with no pickup and
                            // pickUpAlreadyChoose false. The map reopens for the pickup with
                            // "NEED_CHOOSE_PICKUP", and that result takes the first branch and
                            // calls onNext.
                            onResult = { resultPlaceModel ->
                                viewModel.updateSetOnMapData(resultPlaceModel)
                                when {
                                    from == "QUICK_ORDER" || from == "NEED_CHOOSE_PICKUP" -> {
                                        onNext()
                                    }

                                    placeType == DROP_OFF -> {
                                        if (viewModel.getPickUp() != null || viewModel.pickUpAlreadyChoose) {
                                            onNext()
                                        } else {
                                            // This recursive call evaluates all routing branches
                                            // again with the new origin.
                                            actionToSetOnMapFragment(PICKUP, viewModel.getPickUp(), "NEED_CHOOSE_PICKUP")
                                        }
                                        resultPlaceModel.placeModel?.let {
                                            viewModel.trackDropOffEvent(
                                                it.takeName(),
                                                it.takeCoordinate().toLatLng()
                                            )
                                        }
                                    }

                                    else -> {
                                        // Marks that a pickup was chosen, so a later drop-off
                                        // result proceeds even when getPickUp() returns null.
                                        // handlingPickUpCleared sets it back to false.
                                        viewModel.pickUpAlreadyChoose = true
                                        resultPlaceModel.placeModel?.let {
                                            viewModel.trackPickUpSelectEvent(
                                                it.takeName(),
                                                it.takeCoordinate().toLatLng()
                                            )
                                        }
                                        // A pickup result proceeds only when a drop-off already
                                        // exists. Otherwise the user stays on this screen.
                                        if (viewModel.getDropOff() != null) {
                                            onNext()
                                        }
                                    }
                                }

                            }
                        }
                    )
                )
            }
        }
    }

    private fun onNext(from: String = "") {
        // RIDE opened from ride distance, and RENT, return to the host via onResult and go back
        // 500 ms later. lifecycleScope cancels the delayed back if the fragment is destroyed
        // first. DELIVERY hands off through onAction, and everything else opens ride confirmation
        // with the origin.
        when (args.param.category) {
            RIDE -> {
                if (args.param.isFromRideDistance.orFalse()) {
                    args.param.onResult()
                    lifecycleScope.launch {
                        delay(500)
                        onBackPressed()
                    }
                } else {
                    actionToRideConfirmation(from)
                }
            }
            RENT -> {
                args.param.onResult()
                lifecycleScope.launch {
                    delay(500)
                    onBackPressed()
                }
            }
            DELIVERY -> {
                args.param.onAction()
            }
            else -> actionToRideConfirmation(from)
        }
    }

    /**
     * The host's onAction runs before navigating. The service is reset to its default.
     * The origin goes on as the confirmation's from, which treats "SAVE_LOCATION" apart.
     */
    fun actionToRideConfirmation(from: String) {
        args.param.onAction()
        viewModel.setDefaultService()
        // The promo is removed in the view model only when the user chose to delete it in the
        // change sheet.
        if (isDeletingPromo) {
            viewModel.deletePromo()
        }
        findNavController().navigateSlideHorizontal(
            SearchLocationFragmentDirections.actionToRideConfirmationFragment(
                param = RideConfirmationParam(
                    from = from
                )
            )
        )
    }

    @DrawableRes
    fun getToolbarActionIcon(category: CategoryEnum): Int {
        // DELIVERY, and RIDE not opened from ride distance, get ic_24dp_action_back_bottom. RIDE
        // from ride distance and every other category get ic_action_back.
        return when (category) {
            DELIVERY -> R.drawable.ic_24dp_action_back_bottom
            RIDE -> {
                if (args.param.isFromRideDistance.orFalse()) {
                    R.drawable.ic_action_back
                } else {
                    R.drawable.ic_24dp_action_back_bottom
                }
            }
            else -> R.drawable.ic_action_back
        }
    }

    fun renderSchedulePicker() {
        useContext { context ->
            binding.dateButtonWidget.isVisible =
                viewModel.isPreOrderScheduled() && args.param.category != CategoryEnum.RENT

            if (binding.dateButtonWidget.isVisible) {
                // A null scheduled time or date leaves the text null. The format pattern is passed
                // to DateUtils along with the context.
                binding.tvSchedulePicker.text =
                    PreOrder.get().scheduledTime?.date?.let { date ->
                        DateUtils.getFormatTodayTommorow(
                            context,
                            date,
                            "dd MMM \u2022 HH:mm"
                        )
                    }
                // A missing timezone shows an empty text.
                binding.tvTimezoneSchedule.text = PreOrder.get().timezone.orEmpty()
            }
        }
    }

    private fun showSchedulePicker() {
        // The picker opens at the scheduled date when the order is scheduled and at now otherwise.
        // initialDate is always now.
        val date = if (PreOrder.get().isScheduled) PreOrder.get().scheduledTime?.date else Date()
        val param =
            SchedulePickerParam(
                title = getString(R.string.schedule_picker_title),
                category = args.param.category,
                initialDate = Date(),
                setDateTo = date,
                isSchedule = PreOrder.get().isScheduled,
                serviceType = PreOrder.get().serviceTypeBundle?.serviceType?.id
            ).apply {
                // Both the apply and the delete callbacks update the view model and then re-render
                // the date row.
                onAction = { preBookingTime, timezone ->
                    viewModel.updateSchedule(preBookingTime, timezone)
                    renderSchedulePicker()
                }
                onDeleteAction = {
                    viewModel.deleteSchedule()
                    renderSchedulePicker()
                    this@SearchLocationFragment.run {
                        showNeutralSnackbar(
                            getString(R.string.schedule_picker_deleted_message)
                        )
                    }
                }
            }
        showBottomSheetWidget(SchedulePickerFragment.newInstance(param))
    }

    fun handleDropOffEZPayEvent(
        placeModel: MPLData,
        previousDestination: MPLData? = null
    ) {
        // With a previous destination, its address is compared. Otherwise PreOrder's drop-off
        // address is compared, where a null drop-off counts as empty.
        val isDestinationTheSame = if (previousDestination != null) {
            previousDestination.takeAddress() == placeModel.takeAddress()
        } else {
            PreOrder.get().dropOffPlaceModel
                ?.takeAddress()
                .orEmpty() == placeModel.takeAddress()
        }

        val isPlaceNameBlank = placeModel.takeAddress()
            .isBlank()

        // Example: the previous drop-off is null, giving an empty address, and the new address is
        // non-blank. The two differ, so the event is tracked. A blank new address is never
        // tracked.
        if (isDestinationTheSame.not() && isPlaceNameBlank.not()) {
            viewModel.trackEZPayDestinationEvent(placeModel.takeAddress())
        }
    }

    override fun onSearchPlaceSelected(placeType: MPLPlaceType, placeModel: MPLData) {
        // Unlike onPlaceSelected, the place type comes from the search widget, not from field
        // focus.
        if (args.param.from == R.id.easyRideFragment) {
            handleDropOffEZPayEvent(placeModel)
        }
        viewModel.updatePickUpOrDropOff(placeType, placeModel)
        binding.pickUpDestinationEditText.updatePickUpOrDropOff(placeType, placeModel)
        refreshScheduleService()

        // A pickup picked with no drop-off yet moves focus to the destination and goes no further.
        if (placeType == PICKUP && viewModel.isDropOffFilled().not()) {
            binding.pickUpDestinationEditText.binding.etDestination.setFocus()
        } else {
            if (args.param.from == R.id.easyRideFragment) {
                // From easyRideFragment, "SEARCH_PLACE" is not "SET_MAP", so this goes back and
                // calls the host's onResult.
                actionToSetOnMapFragment(PICKUP, viewModel.getPickUp(), "SEARCH_PLACE")
            } else {
                onNext()
            }
            // Runs only on the proceeding branch, using the selected place's name and coordinate.
            viewModel.trackDropOffEvent(placeModel.takeName(), placeModel.takeCoordinate().toLatLng())
        }
    }

    override fun onSearchPlaceBookmarked(placeModel: MPLData) {
        showBottomSheetWidget(
            ModalAddSavedLocationFragment.newInstance(
                param = ModalAddSavedLocationParam(
                    placeModel = placeModel
                ).apply {
                    // On success the list is reloaded and the search is rerun for the focused
                    // field's text, which also refreshes the last-use and saved tabs.
                    onSuccess = { addedPlace ->
                        showSuccessSnackbar(getString(R.string.saved_list_success_added))
                        viewModel.getSavedLocation()
                        refreshSearchUI(addedPlace)
                    }
                }
            )
        )
    }

    fun actionToFavoriteLocationList(isReadOnly: Boolean) {
        // A pick from the list goes through the same onPlaceSelected path as the favorite widget,
        // with the "LAST_USE_LOCATION" origin.
        showDialogWidget(
            FavoriteLocationListFragment.newInstance(
                FavoriteLocationListParam(
                    from = R.id.searchLocationFragment,
                    isReadOnly = isReadOnly
                ).apply {
                    onResult = { onPlaceSelected(it.takePlace(), "LAST_USE_LOCATION") }
                }
            )
        )
    }

    fun refreshSearchUI(favorite: MPLFavorite) {
        // The search reruns for the focused field with whatever text it holds. Blank text shows
        // the last-use list instead.
        setSearchPlace(
            placeType = if (binding.pickUpDestinationEditText.pickUpFocus()) PICKUP else DROP_OFF,
            keyword = if (binding.pickUpDestinationEditText.pickUpFocus()) {
                binding.pickUpDestinationEditText.binding.etPickup.getText()
            } else binding.pickUpDestinationEditText.binding.etDestination.getText(),
            coordinates = viewModel.getLastLocation()?.toCoordinate()
        )
        // Forces a last-use rebuild and posts both refresh events.
        refreshTabUI(favorite)
    }

    fun refreshSearchPlace(favorite: MPLFavorite) {
        setSearchPlace(
            placeType = if (binding.pickUpDestinationEditText.pickUpFocus()) PICKUP else DROP_OFF,
            keyword = if (binding.pickUpDestinationEditText.pickUpFocus()) {
                binding.pickUpDestinationEditText.binding.etPickup.getText()
            } else binding.pickUpDestinationEditText.binding.etDestination.getText(),
            coordinates = viewModel.getLastLocation()?.toCoordinate()
        )
        // Not forced, so the last-use child rebuilds only if the focused type or pickup coordinate
        // changed since the last build.
        applyLastUseWidget(false)
        refreshLastUseFragment(
            placeType = if (binding.pickUpDestinationEditText.pickUpFocus()) PICKUP else DROP_OFF
        )
    }

    override fun onSearchPlaceDeleteBookmark(favorite: MPLFavorite, name: String) {
        // Same confirm-then-delete flow as the last-use bookmark delete. Failure only reloads the
        // saved list.
        showModalDeleteFavoriteLocation(
            name = name,
            onPrimaryClicked = {
                viewModel.deleteSavedLocation(
                    favorite = favorite,
                    onSuccess = { onDeletedSavedLocation() },
                    onFailed = { viewModel.getSavedLocation() },
                    onFinally = {}
                )
            }
        )
    }

    fun handleAddSaveLocationModal(placeModel: MPLData) {
        showBottomSheetWidget(
            ModalAddSavedLocationFragment.newInstance(
                param = ModalAddSavedLocationParam(
                    placeModel = placeModel
                ).apply {
                    // Success reloads the list, shows the added snackbar, refreshes the tabs and
                    // then reruns the search. The modal is shown under a fixed tag.
                    onSuccess = { favorite ->
                        viewModel.getSavedLocation()
                        showSuccessSnackbar(getString(R.string.saved_list_success_added))
                        refreshTabUI(favorite)
                        refreshSearchUI(favorite)
                    }
                }
            ),
            tag = "ADD_SAVE_LOCATION_MODAL"
        )
    }

    fun onDeletedSavedLocation() {
        // The saved list is reloaded before the deleted snackbar is shown.
        viewModel.getSavedLocation()
        showSuccessSnackbar(getString(R.string.saved_list_success_deleted))
    }

    override fun onBackPressed() {
        viewModel.trackSearchBackEvent()
        // Inside a bottom sheet, the host handles back. Otherwise BasePage does.
        if (args.param.isInsideBottomSheet) {
            args.param.onBackPressed()
        } else {
            super.onBackPressed()
        }
        // This always runs, so leaving the screen unlocks both fields and re-derives the switch
        // state.
        setBottomSheetExpanded(isExpanded = false)
    }

    fun setBottomSheetExpanded(isExpanded: Boolean) {
        isBottomSheetExpanded = isExpanded
        // The switch is disabled while any promo location is applied to either field, whether the
        // sheet is expanded or not.
        val appliedPromoLocation = viewModel.isAppliedPromoLocation(PICKUP) ||
            viewModel.isAppliedPromoLocation(DROP_OFF)
        binding.pickUpDestinationEditText.setSwitchEnable(appliedPromoLocation.not())
        // Expanded with promo mandatory type 1 locks the pickup, 2 locks the destination and 3
        // locks both, clearing focus from the locked fields. With no promo location the flags keep
        // their previous values. Collapsing unlocks both.
        if (isBottomSheetExpanded) {
            if (PromoUtils.promoLocation != null && PromoUtils.promoLocationMandatoryType == 1) {
                isPickUpEditable = false
                setFocus(PICKUP)
            }
            if (PromoUtils.promoLocation != null && PromoUtils.promoLocationMandatoryType == 2) {
                isDestinationEditable = false
                setFocus(DROP_OFF)
            }

            if (PromoUtils.promoLocation != null && PromoUtils.promoLocationMandatoryType == 3) {
                isPickUpEditable = false
                isDestinationEditable = false
                setFocus(null)
            }
        } else {
            isPickUpEditable = true
            isDestinationEditable = true
        }
    }

    fun callingDialogPromoLocation(
        param: PromoLocationParam,
        mode: DialogModeEnum = DialogModeEnum.SINGLE
    ) {
        showPromoLocationDialog(
            param = param,
            onSelectedLocation = { pickUpLocation, destinationLocation ->
                when (PromoUtils.promoLocationMandatoryType) {
                    1 -> {
                        if (param.pickUpLocation.orEmpty().isNotEmpty() && pickUpLocation != null) {
                            handlingPickUpLocation(pickUpLocation)
                        }
                    }
                    2 -> {
                        if (param.destinationLocation
                                .orEmpty()
                                .isNotEmpty() && destinationLocation != null
                        ) {
                            handlingDropOffLocation(destinationLocation)
                        }
                    }
                }
            },
            onClose = { _, _ ->
                if (isBottomSheetExpanded) {
                    // Closing the dialog while expanded clears focus again from the fields that
                    // the mandatory type locks.
                    when {
                        PromoUtils.promoLocation != null && PromoUtils.promoLocationMandatoryType == 1 -> {
                            setFocus(PICKUP)
                        }
                        PromoUtils.promoLocation != null && PromoUtils.promoLocationMandatoryType == 2 -> {
                            setFocus(DROP_OFF)
                        }
                        PromoUtils.promoLocation != null && PromoUtils.promoLocationMandatoryType == 3 -> {
                            setFocus(null)
                        }
                    }
                }
            },
            isUseTop = true,
            mode = mode
        )
    }

    fun callingPromoLocationChange(
        placeType: MPLPlaceType?,
        onExisting: () -> Unit
    ) {
        // onExisting runs only when the user deletes the promo. Picking a promo location or
        // closing the sheet never calls it.
        showPromoLocationChangeBottomSheet(
            onPromoLocationSelect = {
                val promoLocationData = PromoUtils.promoLocation
                promoLocationData?.let { data ->
                    isDeletingPromo = false
                    // Example: mandatory type 2 gives location type 2 and the destination area
                    // dialog. Type 3 gives location type 1 and the pickup area dialog. A null
                    // promoLocation skips any dialog.
                    val locationType = when (PromoUtils.promoLocationMandatoryType) {
                        1, 2 -> 2
                        else -> 1
                    }
                    when (PromoUtils.promoLocationMandatoryType) {
                        1, 3 -> {
                            callingDialogPromoLocation(
                                param = PromoLocationParam(
                                    data.pickupAreaList,
                                    null,
                                    getString(R.string.promo_location_pickup),
                                    locationType,
                                    false
                                )
                            )
                        }
                        2 -> callingDialogPromoLocation(
                            param = PromoLocationParam(
                                null,
                                data.destinationAreaList,
                                getString(R.string.promo_location_destination),
                                locationType,
                                false
                            )
                        )
                    }
                }
            },
            onDeletePromo = {
                viewModel.deletePromo()
                binding.pickUpDestinationEditText.setSwitchEnable(true)

                if (placeType == PICKUP) {
                    // A PICKUP place type unlocks the pickup. DROP_OFF or null unlocks the
                    // destination. The deferred action then runs and the fields are rebound from
                    // PreOrder.
                    isDeletingPromo = true
                    isPickUpEditable = true
                    onExisting()
                } else {
                    isDeletingPromo = true
                    isDestinationEditable = true
                    onExisting()
                }
                refreshPickupDropOffUI()
            },
            onCloseDialog = {
                setFocus(placeType)
            }
        )
    }

    fun handlingPickUpLocation(placeModel: MPLData) {
        // The promo pickup is stored and shown, and focus moves to the destination, as in a normal
        // pickup pick.
        viewModel.updatePickUpOrDropOff(PICKUP, placeModel)
        binding.pickUpDestinationEditText.updatePickUpOrDropOff(PICKUP, placeModel)
        binding.pickUpDestinationEditText.binding.etDestination.setFocus()
    }

    fun handlingDropOffLocation(placeModel: MPLData) {
        viewModel.updatePickUpOrDropOff(DROP_OFF, placeModel)
        // From easyRideFragment this goes back with onResult. Otherwise it proceeds with onNext.
        if (args.param.from == R.id.easyRideFragment) {
            actionToSetOnMapFragment(DROP_OFF, placeModel, "SEARCH_PLACE")
        } else {
            onNext()
        }
    }

    fun handlingActionButtonClick() {
        // The map opens for the focused field, starting from that field's current place, which may
        // be null.
        actionToSetOnMapFragment(
            placeType = if (binding.pickUpDestinationEditText.pickUpFocus()) PICKUP else DROP_OFF,
            placeModel = if (binding.pickUpDestinationEditText.pickUpFocus()) {
                viewModel.getPickUp()
            } else viewModel.getDropOff(),
            from = "SET_MAP"
        )
    }

    fun handlingSwitch(pickUp: MPLData?, dropOff: MPLData?) {
        // PreOrder receives the switched places before the search reruns.
        PreOrder.updatePickUp(data = pickUp)
        PreOrder.updateDropOff(data = dropOff)

        // Each of the four blank and non-blank address combinations runs the same search for the
        // focused field with its current text.
        when {
            pickUp?.takeAddress().orEmpty()
                .isBlank() && dropOff?.takeAddress()
                .orEmpty()
                .isBlank() -> {
                if (binding.pickUpDestinationEditText.pickUpFocus()) {
                    setSearchPlace(
                        PICKUP,
                        binding.pickUpDestinationEditText.binding.etPickup.getText(),
                        viewModel.getLastLocation()?.toCoordinate()
                    )
                } else {
                    setSearchPlace(
                        DROP_OFF,
                        binding.pickUpDestinationEditText.binding.etDestination.getText(),
                        viewModel.getLastLocation()?.toCoordinate()
                    )
                }
            }
            pickUp?.takeAddress().orEmpty()
                .isNotBlank() && dropOff?.takeAddress()
                .orEmpty()
                .isBlank() -> {
                if (binding.pickUpDestinationEditText.pickUpFocus()) {
                    setSearchPlace(
                        PICKUP,
                        binding.pickUpDestinationEditText.binding.etPickup.getText(),
                        viewModel.getLastLocation()?.toCoordinate()
                    )
                } else {
                    setSearchPlace(
                        DROP_OFF,
                        binding.pickUpDestinationEditText.binding.etDestination.getText(),
                        viewModel.getLastLocation()?.toCoordinate()
                    )
                }
            }
            pickUp?.takeAddress().orEmpty()
                .isBlank() && dropOff?.takeAddress()
                .orEmpty()
                .isNotBlank() -> {
                if (binding.pickUpDestinationEditText.pickUpFocus()) {
                    setSearchPlace(
                        PICKUP,
                        binding.pickUpDestinationEditText.binding.etPickup.getText(),
                        viewModel.getLastLocation()?.toCoordinate()
                    )
                } else {
                    setSearchPlace(
                        DROP_OFF,
                        binding.pickUpDestinationEditText.binding.etDestination.getText(),
                        viewModel.getLastLocation()?.toCoordinate()
                    )
                }
            }
            pickUp?.takeAddress().orEmpty()
                .isNotBlank() && dropOff?.takeAddress()
                .orEmpty()
                .isNotBlank() -> {
                if (binding.pickUpDestinationEditText.pickUpFocus()) {
                    setSearchPlace(
                        PICKUP,
                        binding.pickUpDestinationEditText.binding.etPickup.getText(),
                        viewModel.getLastLocation()?.toCoordinate()
                    )
                } else {
                    setSearchPlace(
                        DROP_OFF,
                        binding.pickUpDestinationEditText.binding.etDestination.getText(),
                        viewModel.getLastLocation()?.toCoordinate()
                    )
                }
            }
        }

        // Driver notes are taken from the new pickup's favorite, or set empty when it has none.
        PreOrder.updateNotesToDriver(
            notesToDriver = pickUp?.takeFavorite()?.driverNotes.orEmpty()
        )
    }

    fun handlingPickUpCleared() {
        // Clearing the pickup empties PreOrder's pickup, sets the notes from the string resource
        // and resets pickUpAlreadyChoose, so a later map drop-off asks for a pickup again.
        PreOrder.updatePickUp(data = null)
        PreOrder.updateNotesToDriver(
            notesToDriver = getString(R.string.general_empty_string)
        )
        viewModel.pickUpAlreadyChoose = false
    }

    fun handlingDropOffCleared() {
        // Only PreOrder's drop-off is cleared. No flag is reset.
        PreOrder.updateDropOff(data = null)
    }

    private fun handlingFocused(isPickUp: Boolean, keyword: String) {
        if (isPickUp) {
            setSearchPlace(PICKUP, keyword, viewModel.getLastLocation()?.toCoordinate())
            // The switch button is turned off for the pickup field and on for the destination
            // field. Each branch also posts a last-use refresh for its field.
            binding.pickUpDestinationEditText.setSwitchButton(false)
            refreshLastUseFragment(PICKUP)
        } else {
            setSearchPlace(
                DROP_OFF,
                keyword,
                viewModel.getLastLocation()?.toCoordinate()
            )
            binding.pickUpDestinationEditText.setSwitchButton(true)
            refreshLastUseFragment(DROP_OFF)
        }
    }

    fun setFocus(placeType: MPLPlaceType?) {
        // On Android, setting isFocusableInTouchMode true also makes a view focusable, so each
        // field ends up focusable. clearFocus then removes its current focus. A null type applies
        // this to both fields.
        placeType?.let {
            if (it == PICKUP) {
                binding.pickUpDestinationEditText.binding.etPickup.binding.editText.isFocusable =
                    false
                binding.pickUpDestinationEditText.binding.etPickup.binding.editText.isFocusableInTouchMode =
                    true
                binding.pickUpDestinationEditText.binding.etPickup.clearFocus()
            } else if (it == DROP_OFF) {
                binding.pickUpDestinationEditText.binding.etDestination.binding.editTextvalue.isFocusable =
                    false
                binding.pickUpDestinationEditText.binding.etDestination.binding.editTextvalue.isFocusableInTouchMode =
                    true
                binding.pickUpDestinationEditText.binding.etDestination.clearFocus()
            }
            // The container is made focusable in both branches after the fields are cleared.
            binding.container.isFocusable = true
        } ?: run {
            binding.pickUpDestinationEditText.binding.etPickup.binding.editText.isFocusable =
                false
            binding.pickUpDestinationEditText.binding.etDestination.binding.editTextvalue.isFocusable =
                false
            binding.pickUpDestinationEditText.binding.etPickup.binding.editText.isFocusableInTouchMode =
                true
            binding.pickUpDestinationEditText.binding.etDestination.binding.editTextvalue.isFocusableInTouchMode =
                true
            binding.pickUpDestinationEditText.binding.etPickup.clearFocus()
            binding.pickUpDestinationEditText.binding.etDestination.clearFocus()

            binding.container.isFocusable = true
        }
    }

    fun setFromTap(isTapped: Boolean) {
        // The flag is consumed and reset by the destination focus listener on its next call.
        isFromTap = isTapped
    }

    fun refreshScheduleService() {
        // The picker is re-rendered after the view model's schedule-service check calls back.
        viewModel.checkScheduleService {
            renderSchedulePicker()
        }
    }

    /* =========================================================================================
     * STATIC
     * =======================================================================================*/

    companion object {
        fun newInstance(param: SearchLocationParam): SearchLocationFragment {
            // Built with fitToSystemBar false. The param is stored as the arguments bundle, which
            // navArgs reads back.
            return SearchLocationFragment(false).apply {
                arguments = SearchLocationFragmentArgs(param).toBundle()
            }
        }
    }

}
