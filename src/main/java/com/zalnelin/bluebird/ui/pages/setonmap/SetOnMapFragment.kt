/*
 * Lets the user pick a location by panning a Google map under a fixed center pin, and hands the
 * chosen place back through the navigation parameter's onResult callback on confirm. initPage
 * seeds the view model from the arguments, wires the widgets and, once the map is ready, asks the
 * view model to determine the place, passing the GPS lookup as a callback. Every camera idle
 * either skips a programmatic subplace move, refetches a place when the center leaves the current
 * polygon, or snaps the selection to the nearest subplace. Each new address from the view model
 * then redraws the polygon, subplace markers, pin icon, bookmark and detail fields, while markers
 * and polygons are kept in the view model so each redraw can remove the previous ones.
 */
package com.zalnelin.bluebird.ui.pages.setonmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.place.common.domain.model.MPLSubplace
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.maps.android.ui.SquareTextView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.SetOnMapFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.editlocationdetail.EditLocationDetailFragment
import com.zalnelin.bluebird.ui.pages.editlocationdetail.EditLocationDetailParam
import com.zalnelin.bluebird.ui.pages.modaladdsavedlocation.ModalAddSavedLocationFragment
import com.zalnelin.bluebird.ui.pages.modaladdsavedlocation.ModalAddSavedLocationParam
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextFragment
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextParam
import com.zalnelin.bluebird.ui.pages.searchlocationgeneral.SearchLocationGeneralFragment
import com.zalnelin.bluebird.ui.pages.searchlocationgeneral.SearchLocationGeneralParam
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum
import com.zalnelin.bluebird.utils.extension.checkLocationPermission
import com.zalnelin.bluebird.utils.extension.configureGoogleMap
import com.zalnelin.bluebird.utils.extension.drawPolygon
import com.zalnelin.bluebird.utils.extension.drawSubPlaceMarkerGray
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.isLocationServiceEnable
import com.zalnelin.bluebird.utils.extension.isSafe
import com.zalnelin.bluebird.utils.extension.moveCamera
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.setGoogleWatermarkPosition
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showModalDeleteFavoriteLocation
import com.zalnelin.bluebird.utils.extension.showNotesToDriverModal
import com.zalnelin.bluebird.utils.extension.showPermissionRationaleModal
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.toCoordinate
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.observeNonNull as observeNonNullProLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class SetOnMapFragment : BasePage() {
    val viewModel: SetOnMapViewModel by viewModel()

    val args: SetOnMapFragmentArgs by navArgs()

    lateinit var binding: SetOnMapFragmentBinding

    /**
     * Null until getMapAsync delivers the map, so every map call goes through ?. and does nothing
     * before then.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Set to true once a location has been chosen from the general search dialog.
     */
    private var isFromSelectLocation = false

    private var isFirstInitMap = true

    companion object {
        /**
         * Arguments are built with the generated args class, so navArgs() reads the same param
         * whether the page is reached by navigation or created here.
         */
        fun newInstance(param: SetOnMapParam) = SetOnMapFragment().apply {
            arguments = SetOnMapFragmentArgs(param).toBundle()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.set_on_map_fragment, container, false)
        // Setting the lifecycle owner lets binding expressions observe the view model's LiveData.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onAdjustSystemBar(view: View, statusBar: Boolean, navigationBar: Boolean) {
        // The statusBar flag is always replaced with false; only the navigationBar flag passes
        // through unchanged.
        super.onAdjustSystemBar(view, false, navigationBar)
    }

    override fun initObserver() {
        super.initObserver()
        // The tracker is handed over before any observer can trigger a tracking call.
        viewModel.setTrackingEventHelper(trackingEventHelper)
        viewModel.apply {
            // Error and loading streams are tied to the fragment's lifecycle, while address and
            // camera below use viewLifecycleOwner so they stop with the view.
            genericErrorLiveData.observeNonNull(this@SetOnMapFragment, ::handleGenericError)
            networkErrorLiveData.observeNonNull(this@SetOnMapFragment, ::handleNetworkError)
            loadingWidgetLiveData.observeNonNull(this@SetOnMapFragment) { isLoading ->
                handleLoadingWidget(isLoading)
            }
            shimmerLoadingLiveData.observe(this@SetOnMapFragment, ::loadShimmer)

            // Uses the aliased utils observeNonNull because addressLiveData is a different live
            // data type (it also exposes set); each non-null address runs the full redraw in
            // handleAddress.
            addressLiveData.observeNonNullProLiveData(viewLifecycleOwner, ::handleAddress)

            // Camera requests from the view model pan the map at zoom 18, or do nothing while the
            // map is not ready.
            cameraLiveData.observeNonNull(viewLifecycleOwner) { coordinate ->
                moveCameraPosition(coordinate)
            }
        }
        // The view model is bound after the observers are registered.
        binding.setViewModelBinding(viewModel)
    }

    override fun onPagePermissionsGranted() {
        super.onPagePermissionsGranted()
        // Once location permission is granted, the map jumps to the current position.
        onCurrentLocationClicked()
    }

    override fun onPagePermissionsDenied() {
        super.onPagePermissionsDenied()
        // On denial, a rationale is shown for both coarse and fine location.
        showPermissionRationaleModal(
            listOf(
                PermissionEnum.ACCESS_COARSE_LOCATION,
                PermissionEnum.ACCESS_FINE_LOCATION
            )
        )
    }

    override fun initPage() {
        super.initPage()
        // The view model is initialised from args first, so initUI and the map callback read its
        // populated param and state.
        viewModel.initPage(args)
        initUI()
        initMaps {
            // determinePlace runs only after the map exists, receiving the GPS lookup as a
            // function reference.
            viewModel.determinePlace(::getCurrentLocationFromGPS)
        }
    }

    /**
     * Map setup is asynchronous; onMapReady fires from inside the getMapAsync callback, not when
     * this function returns.
     */
    fun initMaps(onMapReady: () -> Unit) = useContext { context ->
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.setGoogleWatermarkPosition(58f, 16f)
        // If the view was destroyed before the map arrived, the callback returns early, so
        // viewLifecycleOwner is never read without a view.
        mapFragment.getMapAsync { map ->
            view ?: return@getMapAsync
            // handleCameraIdle becomes the camera idle listener, the second callback is an empty
            // lambda, and the starting zoom is 18.
            this.googleMap = map.configureGoogleMap(
                context,
                ::handleCameraIdle, {},
                18f
            )
            // My-location updates are observed only once the map exists; handleAddress removes
            // these observers when the first address arrives.
            viewModel.myLocationLiveData.observeNonNull(viewLifecycleOwner, ::handleMyLocation)
            // Centers on the coordinate of the place passed in args, if there is one.
            moveTheMapToSelectedLocation()
            // Returning false keeps the Maps SDK's default marker click behavior instead of
            // consuming the click.
            googleMap?.setOnMarkerClickListener {
                false
            }
            onMapReady()
        }
    }

    fun handleCameraIdle() {
        googleMap?.apply {
            // The GPS button icon is refreshed on every idle, including the idles skipped below.
            updateCurrentLocationButton()
            val center = cameraPosition.target
            center.let { target ->
                val currentCoordinate = target.toCoordinate()

                // Handle the case where a sub-place is selected
                when {
                    // Tag 1 means the camera was moved by selecting a subplace marker / subplace label
                    viewModel.onMoveMapSubplaceTag == 1 -> {
                        // The tag is cleared before returning, so only the single idle that
                        // follows a programmatic subplace move is skipped; e.g. the user taps
                        // subplace B, the tag becomes 1, the next idle resets it to 0 and leaves B
                        // selected instead of snapping to the nearest one.
                        viewModel.onMoveMapSubplaceTag = 0
                        return
                    }

                    // 1. Out of bounds case - trigger fetchingAddress
                    !viewModel.isInsidePolygon(currentCoordinate) -> {
                        // Leaving the polygon means a different place, so it is refetched; the
                        // return also skips the button update at the end.
                        viewModel.fetchPlaceFromCoordinate(currentCoordinate)
                        return
                    }

                    // 2. Inside bounds, check for nearest subplace
                    else -> {
                        // A null result leaves the current selection and pin icon unchanged.
                        val newSubplace = viewModel.findNearestSubplace(currentCoordinate)
                        newSubplace?.let { nSubplace ->
                            // Simulate a click on the subplace marker
                            binding.subPlaceWidget.selectSubplace(nSubplace)
                            // The pin shows the label of the subplace just selected.
                            updatePinPointIcon(nSubplace.label)
                        }
                    }
                }
                // Only reached on the inside-polygon branch.
                viewModel.updateCurrentLocationButton(currentCoordinate)
            }
        }
    }

    /**
     * Runs the current-location jump through checkLocationPermission.
     */
    fun getCurrentLocationFromGPS() = checkLocationPermission {
        onCurrentLocationClicked()
    }

    fun initUI() {
        // True when the page was opened from the saved location list; this switches to the NEUTRAL
        // place type and the simpler place detail widget.
        val isActionFromSavedLocation = args.param.isFrom == R.id.savedLocationListFragment

        binding.gpsToolbarWidget.initialize(
            message = when (args.param.placeType) {
                // Drop-off places get their own toolbar message; every other type shares the
                // default one.
                MPLPlaceType.DROP_OFF -> requireContext().getString(R.string.set_on_map_toolbar_gps_drop_off)
                else -> requireContext().getString(R.string.set_on_map_toolbar_gps)
            }
        ).setOnTapLeftButton {
            onBackPressed()
        }.setOnTapRightButton {
            getCurrentLocationFromGPS()
        }

        binding.notesToDriverWidget.isVisible = shouldEnableNotesToDriver(args, isActionFromSavedLocation)

        binding.notesToDriverWidget.setOnClickListener {
            // The modal is prefilled with the current notes, name and address; its result is
            // stored with fromModal true so a confirmation snackbar can show.
            showNotesToDriverModal(
                viewModel.notesToDriver.value.orEmpty(),
                viewModel.placeName.value.orEmpty(),
                viewModel.placeAddress.value.orEmpty(),
                viewModel.param.placeType
            ) {
                setNotesToDriver(it, true)
            }
        }

        if (args.param.isNotesToDriverFocused)
            // Opens the notes modal right away when the caller asked for notes to be focused.
            binding.notesToDriverWidget.performClick()

        // A null or zero title resource falls back to the view model's title for the place type;
        // otherwise the given resource id is used.
        if (args.param.title.isNullOrZero()) {
            binding.tvTitle.text = getString(viewModel.getTitle(args.param.placeType))
        } else {
            binding.tvTitle.text = args.param.title?.let { getString(it) }
        }

        // Entry from saved locations forces NEUTRAL; otherwise the place type comes from args.
        if (isActionFromSavedLocation) viewModel.placeType.value = MPLPlaceType.NEUTRAL else viewModel.placeType.value = args.param.placeType

        binding.btnConfirmation.setOnClickListener {
            // Order on confirm: track, go back (which also runs param.onBackPressed), then deliver
            // viewModel.param to onResult.
            viewModel.trackConfirmLocationDetailEvent()
            onBackPressed()
            args.param.onResult.invoke(viewModel.param)
        }

        // Same fallback rule as the title, applied to the confirmation button label.
        if (args.param.titleButton.isNullOrZero()) {
            binding.btnConfirmation.text = getString(viewModel.getBtnConfirmationText(args.param.placeType))
        } else {
            binding.btnConfirmation.text = args.param.titleButton?.let { getString(it) }
        }


        binding.flightNumberWidget.setOnClickListener {
            val title = getString(R.string.set_on_map_flight_number_title_input)
            val hint = getString(R.string.set_on_map_flight_number_hint_input)
            // The flight number input is prefilled with the current value and its result goes to
            // setFlightNumber.
            showBottomSheetWidget(
                ModalInputTextFragment.newInstance(
                    ModalInputTextParam(title, viewModel.param.flightNumber, true, hint = hint).apply {
                        this.onResult = ::setFlightNumber
                    }
                ),
                false
            )
        }

        // Exactly one of the two detail widgets is visible, depending on where the page was opened
        // from.
        binding.placeDetailWidget.isVisible = isActionFromSavedLocation
        binding.placeDetailAddressWidget.isVisible = isActionFromSavedLocation.not()

        // The landmark tap opens the general search; the detail address tap opens the edit dialog.
        binding.placeDetailAddressWidget
            .setPlaceTypeEnum(args.param.placeType)
            .onClickLandmark(::handleClickLandmark)
            .onClickDetailAddress(::handleClickDetailAddress)

        binding.ivBookmark.setOnClickListener { onBookmarkClicked() }

        // Default
        binding.ivPinPoint.setImageResource(
            when (args.param.placeType) {
                // Default pin drawable by place type, shown until updatePinPointIcon replaces it
                // with a rendered bitmap.
                MPLPlaceType.DROP_OFF -> R.drawable.pinpoint_dropoff
                else -> R.drawable.pinpoint
            }
        )
    }

    /**
     * Markers are always cleared and redrawn before the subplace chips are rebound, so markers
     * from a previous place never remain.
     */
    fun renderSubplacesUIState(placeModel: MPLData) {
        // ALWAYS Clear prev markers from the map
        removeAllSubPlaceMarkers()
        // Redraw the subplace markers
        drawSubPlaceMarkers(placeModel.takeSubplaces(), moveCameraOnly = false)

        if (placeModel.hasSubplaces()) {
            // Handle subplace selection
            binding.subPlaceWidget.bind(placeModel.takeSubplaces()) { subplace ->
                viewModel.myLastLocation = placeModel.takeCoordinate().toLatLng() // Store actual parent coordinate

                // --- 1. Select Subplace ---
                viewModel.selectedSubPlaceTag = subplace

                // Marks the coming camera move as programmatic so handleCameraIdle does not
                // override the tapped subplace.
                viewModel.onMoveMapSubplaceTag = 1

                // The param's place is replaced by a copy carrying the selected subplace, which is
                // what confirm later returns.
                viewModel.param.updatePlace(viewModel.param.placeModel?.withSelectedSubplace(subplace))

                // --- 2. Update UI Icon ---
                updatePinPointIcon(subplace.label)

                // --- 3. Move Camera to the selected subplace ---
                moveMapCameraToSubplace(subplace.coordinate)

                // --- 4. Refresh Favorite UI ---
                refreshBookmarkUI(placeModel.copy(selectedSubplace = subplace))
            }
        } else {
            // --- No subplaces ---
            updatePinPointIcon("") // Reset pin icon

            // With no subplaces, the bookmark state comes from the place itself.
            refreshBookmarkUI(placeModel)
        }

        binding.subPlaceWidget.isVisible = placeModel.hasSubplaces()

        // The address is shown only when the subplace widget is hidden, so the two never appear
        // together.
        viewModel.isAddressVisible.value = binding.subPlaceWidget.isVisible.not()

        // Refresh selected subplace
        lifecycleScope.launch {
            // Reselection waits 200 ms on lifecycleScope, after bind above has returned, and then
            // selects the place's stored subplace.
            delay(200)
            val btnSelectedSubplace = placeModel.takeSelectedSubplace()
            binding.subPlaceWidget.selectSubplace(btnSelectedSubplace)
        }
    }

    /**
     * Loading shows and runs the shimmer with its container visible; otherwise the shimmer stops,
     * hides and its container goes away.
     */
    private fun loadShimmer(isLoading: Boolean) {
        if (isLoading) {
            binding.shimmer.showShimmer(true)
            binding.shimmer.showShimmer(true)
        } else {
            binding.shimmer.stopShimmer()
            binding.shimmer.hideShimmer()
        }
        binding.shimmerContainer.isVisible = isLoading
    }

    /**
     * A null bitmap leaves the previous pin image in place; an empty label renders the icon with
     * its label view gone.
     */
    fun updatePinPointIcon(label: String) {
        val bitmap =
            createIconBitmapFromLayout(requireContext(), label, args.param.placeType)
        if (bitmap != null) {
            binding.ivPinPoint.setImageBitmap(bitmap)
        }
    }

    /**
     * Renders a layout offscreen into a bitmap: green layout for drop-off, blue for all other
     * types; returns null when the label view is missing or the measured size is zero.
     */
    fun createIconBitmapFromLayout(context: Context, labelText: String, placeType: MPLPlaceType): Bitmap? {
        val layoutId = when (placeType) {
            MPLPlaceType.DROP_OFF -> R.layout.choose_location_sub_place_green_icon_layout
            else -> R.layout.choose_location_sub_place_blue_icon_layout
        }

        // 1. Inflate the layout into a View
        val inflater = LayoutInflater.from(context)

        // We use a dummy parent ViewGroup (null) for inflation
        val marker = inflater.inflate(layoutId, null, false)

        // 2. Apply custom styles/logic to the inflated view
        val labelTV = marker.findViewById<SquareTextView>(R.id.ivBluePinPoint) ?: return null
        labelTV.text = labelText
        labelTV.visibility = if (labelText.isNotBlank()) View.VISIBLE else View.GONE
        // The label background is the inactive blue drawable regardless of place type.
        labelTV.background =
            ContextCompat.getDrawable(context, R.drawable.bg_map_sub_place_icon_inactive_blue)

        // 3. Measure the view so Android knows its size (wrap_content)
        marker.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // UNSPECIFIED specs let the view report its natural wrap_content size.
        val width = marker.measuredWidth
        val height = marker.measuredHeight

        // Bitmap.createBitmap throws for zero width or height, so that case returns null instead.
        if (width <= 0 || height <= 0) return null

        // 4. Re-layout the view
        marker.layout(0, 0, width, height)

        // 5. Draw the view onto a Bitmap
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // ARGB_8888 keeps the transparent areas around the pin.
        marker.draw(Canvas(bitmap))

        return bitmap
    }

    /**
     * Notes are off for RENT or DELIVERY drop-offs, for saved-location entry and for recipient
     * place types; e.g. RIDE pickup from search with a non-recipient type gives true, DELIVERY
     * drop-off gives false.
     */
    fun shouldEnableNotesToDriver(
        args: SetOnMapFragmentArgs,
        isFromSavedLocation: Boolean
    ): Boolean {
        val isRentDropOff = args.param.let {
            it.category == CategoryEnum.RENT && it.placeType == MPLPlaceType.DROP_OFF
        }

        val isDeliveryDropOff = args.param.let {
            it.category == CategoryEnum.DELIVERY && it.placeType == MPLPlaceType.DROP_OFF
        }

        // Rent Dropoff doesnt require notes
        if (isRentDropOff) return false

        if (isDeliveryDropOff) return false

        if (isFromSavedLocation) return false

        // Reached only when none of the earlier exclusions apply.
        return !args.param.placeType.isRecipient

    }

    /**
     * Does nothing without a place model; otherwise adds a favorite when none exists for the
     * current selection and offers deletion when one does.
     */
    fun onBookmarkClicked() {
        viewModel.param.placeModel?.let { originalPlaceModel ->

            // Favorite of the selected subplace, or of the place itself when it has no subplaces
            val existingFavorite = if (originalPlaceModel.hasSubplaces().orFalse()) {
                originalPlaceModel.takeSelectedSubplace()?.takeFavorite()
            } else {
                originalPlaceModel.takeFavorite()
            }

            if (existingFavorite == null) {
                // ADD LOGIC
                val param = ModalAddSavedLocationParam(originalPlaceModel, "", true)
                // On add success: snackbar, bookmark refresh, refetch of the place so its favorite
                // data updates, and a refresh event carrying the new favorite.
                param.onSuccess = {
                    showSuccessSnackbar(getString(R.string.saved_list_success_added))

                    refreshBookmarkUI(viewModel.param.placeModel)

                    viewModel.param.placeModel?.let { freshPlace ->
                        viewModel.fetchPlaceFromParameter(freshPlace)
                    }
                    refreshSavedLocationFragment(it)
                }
                showBottomSheetWidget(ModalAddSavedLocationFragment.newInstance(param))
            } else {
                // DELETE LOGIC
                showModalDeleteFavoriteLocation(originalPlaceModel.takeName(), onPrimaryClicked = {
                    viewModel.deleteSavedLocation(
                        existingFavorite,
                        onSuccess = { onDeletedSavedLocation() },
                        onFinally = {
                            refreshBookmarkUI()
                            viewModel.param.placeModel?.let { place ->
                                viewModel.fetchPlaceFromParameter(place)
                            }
                            refreshSavedLocationFragment(it)
                        }
                    )
                })
            }
        }
    }

    private fun onDeletedSavedLocation() {
        showSuccessSnackbar(getString(R.string.saved_list_success_deleted))
    }

    /**
     * Without an argument, falls back to viewModel.currentPlace; with subplaces only the selected
     * subplace counts, so a place with subplaces and none selected shows the outline icon.
     */
    fun refreshBookmarkUI(placeModel: MPLData? = null) {
        val currentPlace = placeModel ?: viewModel.currentPlace
        val favorite = if (currentPlace?.hasSubplaces().orFalse()) {
            currentPlace?.takeSelectedSubplace()?.isFavorite ?: false
        } else {
            currentPlace?.isFavorite() ?: false
        }
        val drawableId = if (favorite) R.drawable.ic_bookmark_blue else R.drawable.ic_outline_bookmark_border_24
        // The icon is set as the view's background, not its image.
        useContext { context ->
            binding.ivBookmark.background = ContextCompat.getDrawable(context, drawableId)
        }
    }

    private fun refreshSavedLocationFragment(favorite: MPLFavorite) {
        // Posts to the default EventBus so subscribers can reload their saved location list.
        EventBus.getDefault().post(
            EventBusData(
                EventBusData.RefreshSavedLocation(
                    favorite
                )
            )
        )
    }

    fun handleClickDetailAddress() {
        // Tracking happens only for the RIDE category; the dialog opens for every category.
        if (args.param.category == CategoryEnum.RIDE) {
            viewModel.trackEditLocationDetailEvent()
        }
        actionToEditLocationDetail()
    }

    fun actionToEditLocationDetail() {
        // The edit dialog is seeded with the current address; its result is stored back in
        // addressLiveData and pushed to the name and address fields.
        showDialogWidget(
            EditLocationDetailFragment.newInstance(
                EditLocationDetailParam(viewModel.addressLiveData.value).apply {
                    this.onResult = {
                        viewModel.addressLiveData.set(it)
                        viewModel.param.placeModel?.copy(name = it.takeName(), address = it.takeAddress())
                        setDetailAddress(it.takeName(), it.takeAddress())

                    }
                }
            )
        )
    }

    fun handleClickLandmark() {
        actionToSearchLocationGeneral()
    }

    fun actionToSearchLocationGeneral() {
        // The search dialog gets the current type, address, notes and hint; its result rewrites
        // the args param, reinitialises the view model and, after 500 ms, recenters the map on the
        // new place.
        showDialogWidget(
            SearchLocationGeneralFragment.newInstance(
                SearchLocationGeneralParam(
                    args.param.placeType,
                    viewModel.addressLiveData.value,
                    viewModel.notesToDriver.value ?: "",
                    args.param.inputHint,
                    isFrom = R.id.setOnMapFragment
                ).apply {
                    this.onResult = {
                        args.param.placeType = it.placeType
                        args.param.placeModel = it.placeModel
                        args.param.noteToDriver = it.noteToDriver

                        viewModel.initPage(args)
                        isFromSelectLocation = true
                        lifecycleScope.launch {
                            delay(500)
                            moveTheMapToSelectedLocation()
                        }
                    }
                }
            )
        )
    }

    override fun refreshPage(isRefresh: Boolean) {
        super.refreshPage(isRefresh)
    }

    fun checkConfirmButtonEnable() {
        // Re-evaluated after each change to flight number, notes or address.
        binding.btnConfirmation.isEnabled = viewModel.isConfirmationButtonEnable
    }

    /**
     * Order matters: shimmer off, param updated, then non-map UI, subplaces and polygon are
     * redrawn from the same place, and finally GPS updates stop feeding the view model.
     */
    fun handleAddress(placeModel: MPLData) {
        loadShimmer(false)
        viewModel.param.updatePlace(placeModel)
        refreshNonMapUIState(placeModel)
        renderSubplacesUIState(placeModel)
        drawLandmarkPolygon(placeModel)
        viewModel.myLocationLiveData.removeObservers(viewLifecycleOwner)
    }

    fun refreshNonMapUIState(place: MPLData) {
        viewModel.setFlightNumberVisibility(place)
        checkConfirmButtonEnable()

        // The favorite comes from the selected subplace when there are subplaces, otherwise from
        // the place.
        val placeFavorite = getFavoritePlaces(place)
        val notesToDriverText = placeFavorite?.driverNotes.orEmpty()
        // Notes are applied only when the favorite has some, so existing notes are not wiped by a
        // favorite without notes; a blank value such as "  " is replaced by the general empty
        // string resource.
        if (notesToDriverText.isNotEmpty()) {
            val formattedNotesToDriver =
                notesToDriverText.ifBlank { getString(R.string.general_empty_string) }
            setNotesToDriver(formattedNotesToDriver)
        }

        // Landmarks show their original name rather than the regular name.
        viewModel.placeName.value = if (place.isLandmark()) place.takeOriginalName() else place.takeName()
        // A missing address is shown via orDash.
        viewModel.placeAddress.value = place.takeAddress().orDash()
        refreshBookmarkUI(place)
    }


    /**
     * Converts the fix to LatLng and lets the view model store it.
     */
    open fun handleMyLocation(location: Location) {
        val lastLocation = location.toLatLng()
        viewModel.updateMyLocation(lastLocation)
    }

    /**
     * With location services off, the service state is reported instead of moving; otherwise the
     * camera goes to LocationUtil.lastPosition.
     */
    open fun onCurrentLocationClicked() = useContext { context ->
        if (!isLocationServiceEnable(context)) {
            onLocationServiceChanged(isLocationServiceEnable(context))
        } else {
            moveCameraPosition(LocationUtil.lastPosition)
        }
    }

    fun moveCameraPosition(coordinate: MPLCoordinate) = useContext { context ->
        googleMap?.moveCamera(
            context, listOf(coordinate.toLatLng()),
            zoom = 18f
        )
    }

    /**
     * Notes are written to both args and view model; the snackbar shows only for non-empty notes
     * from the modal while isSafe holds.
     */
    fun setNotesToDriver(notesToDriver: String, fromModal: Boolean = false) {
        args.param.noteToDriver = notesToDriver
        viewModel.notesToDriver.value = notesToDriver

        if (notesToDriver.length > 0 && fromModal && isSafe()) {
            showSuccessSnackbar(getString(R.string.order_notes_to_driver_added))
        }

        checkConfirmButtonEnable()
    }

    fun setDetailAddress(name: String, detailAddress: String) {
        viewModel.trackSaveEditLocationDetailEvent()
        // If reading viewModel.param throws, the place model is left as is, but the displayed name
        // and address still update.
        val param = try {
            viewModel.param
        } catch (e: Exception) {
            null
        }
        if (param != null) {
            param.placeModel = viewModel.param.placeModel?.copy(name = name, address = detailAddress)
        }
        viewModel.placeName.value = name
        viewModel.placeAddress.value = detailAddress
    }

    /**
     * Flight number is stored in both args and the view model before the button is rechecked.
     */
    private fun setFlightNumber(flightNumber: String) {
        args.param.flightNumber = flightNumber
        viewModel.flightNumber.value = flightNumber
        checkConfirmButtonEnable()
    }

    /**
     * Without a place model or coordinate in args, the camera stays where it is.
     */
    fun moveTheMapToSelectedLocation() {
        args.param.placeModel?.takeCoordinate()
            ?.toLatLng()?.let {
                googleMap?.moveCamera(requireContext(), listOf(it),
                    zoom = 18f
                )
            }
    }

    /**
     * The icon depends on how the current center compares with the last known own location.
     */
    open fun updateCurrentLocationButton() {
        googleMap?.apply {
            val currentCenter = cameraPosition.target

            binding.gpsToolbarWidget.setRightButtonIcon(
                viewModel.getRightButtonIcon(currentCenter, viewModel.myLastLocation),
            )
            viewModel.updateCurrentLocationButton(currentCenter.toCoordinate())
        }
    }


    /**
     * Each subplace is drawn with a selection check that compares it to
     * viewModel.selectedSubPlaceTag by equality.
     */
    fun drawSubPlaceMarkers(
        subPlaces: List<MPLSubplace>,
        moveCameraOnly: Boolean
    ) {
        subPlaces.forEach { subplace ->
            val label = subplace.label
            drawSubPlaceMarker(subplace, label, { it == viewModel.selectedSubPlaceTag }, moveCameraOnly)
        }
    }

    /**
     * Removes through the iterator so the list can shrink while being walked; markers without an
     * MPLSubplace tag stay on the map.
     */
    fun removeAllSubPlaceMarkers() {
        val iterator = viewModel.markers.listIterator()
        while (iterator.hasNext()) {
            val marker = iterator.next()

            // Only subplace markers carry an MPLSubplace tag
            if (marker.tag is MPLSubplace) {
                marker.remove()
                iterator.remove()
            }
        }
    }

    /**
     * Previous polygons are removed and the map cleared first, so at most the current place's
     * outline remains; an empty polygon list draws nothing.
     */
    fun drawLandmarkPolygon(placeModel: MPLData) = useContext { context ->
        for (entry in viewModel.currentPolygons) {
            entry.value.remove()
        }
        viewModel.currentPolygons.clear()

        val coordinates = placeModel.polygon
        if (coordinates.isEmpty()) return@useContext

        try {
            googleMap?.drawPolygon(
                context,
                coordinates
            ) {
                // The drawn polygon is stored keyed by its place, so the next call can remove it.
                viewModel.currentPolygons[placeModel] = it
            }
        } catch (e: Exception) {
            // Log the exception to identify the crash cause
            println("Error drawing polygon: ${e.message}")
        }
    }


    /**
     * When moveCameraOnly is true the body does nothing; otherwise a marker with the same snippet
     * label is replaced, e.g. redrawing label "A" removes the old "A" marker before adding the new
     * one.
     */
    fun drawSubPlaceMarker(
        subplace: MPLSubplace,
        alphabetLabel: String,
        isSelected: (MPLSubplace) -> Boolean,
        moveCameraOnly: Boolean
    ) = useContext { context ->
        if (!moveCameraOnly) {
            viewModel.markers.firstOrNull {
                it.snippet == alphabetLabel
            }?.also {
                it.remove()
                viewModel.markers.remove(it)
            }
            googleMap?.drawSubPlaceMarkerGray(
                context,
                subplace,
                alphabetLabel,
                isSelected
            )?.also {
                viewModel.markers.add(it)
            }
        }
    }

    /**
     * Sets the skip tag before moving, so the resulting camera idle does not re-snap to the
     * nearest subplace.
     */
    fun moveMapCameraToSubplace(coordinate: MPLCoordinate) = useContext { context ->
        googleMap?.let {
            viewModel.onMoveMapSubplaceTag = 1
            it.moveCamera(
                context, listOf(coordinate.toLatLng()),
                zoom = 18f
            )
        }
    }

    /**
     * With subplaces, only the selected subplace's favorite is returned, so none selected yields
     * null.
     */
    fun getFavoritePlaces(place: MPLData): MPLFavorite? {
        if (place.hasSubplaces()) {
            return place.takeSelectedSubplace()?.takeFavorite()
        }
        return place.takeFavorite()
    }

    /**
     * Base back handling runs first, then the caller's onBackPressed callback; the confirm path
     * goes through here too.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        args.param.onBackPressed.invoke()
    }
}
