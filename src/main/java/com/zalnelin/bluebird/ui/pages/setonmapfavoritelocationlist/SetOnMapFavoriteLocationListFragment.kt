/*
 * Shows a map screen for adding or editing a saved (favorite) location. The user can pan the map,
 * pick a subplace, attach driver notes and enter a name before saving. Arguments from navigation
 * start the view model. The view model then sends address, camera, location and message updates
 * through LiveData, and the fragment renders them into the map, the subplace list and the bottom
 * sheet. Both the fragment and the view model change the chosen place and its notes:
 * `args.param.favoritePlace` and `viewModel.param` are updated as subplaces or search results are
 * chosen. The map is loaded asynchronously, and only once it is ready does the fragment observe
 * device location and ask the view model to determine the place.
 */
package com.zalnelin.bluebird.ui.pages.setonmapfavoritelocationlist

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.place.common.domain.model.MPLSubplace
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.maps.android.ui.SquareTextView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.SetOnMapFavoriteLocationListFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.searchlocationgeneral.SearchLocationGeneralFragment
import com.zalnelin.bluebird.ui.pages.searchlocationgeneral.SearchLocationGeneralParam
import com.zalnelin.bluebird.ui.widgets.InputTextViewWidget
import com.zalnelin.bluebird.ui.widgets.subplace.CenterLayoutManager
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.LogUtils
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum
import com.zalnelin.bluebird.utils.constant.type.SavedListEnum
import com.zalnelin.bluebird.utils.extension.checkLocationPermission
import com.zalnelin.bluebird.utils.extension.configureGoogleMap
import com.zalnelin.bluebird.utils.extension.drawPolygon
import com.zalnelin.bluebird.utils.extension.drawSubPlaceMarkerGray
import com.zalnelin.bluebird.utils.extension.isLocationServiceEnable
import com.zalnelin.bluebird.utils.extension.isSafe
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showNotesToDriverModal
import com.zalnelin.bluebird.utils.extension.showPermissionRationaleModal
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.moveCamera
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.setGoogleWatermarkPosition
import com.zalnelin.bluebird.utils.extension.toCoordinate
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.observeNonNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen for creating or editing a saved location on a map, driven by `args.param` (its type,
 * place type, origin and favorite place) and by the view model's LiveData.
 */
class SetOnMapFavoriteLocationListFragment : BasePage() {

    private val viewModel: SetOnMapFavoriteLocationListViewModel by viewModel()
    private val args: SetOnMapFavoriteLocationListFragmentArgs by navArgs()

    lateinit var binding: SetOnMapFavoriteLocationListFragmentBinding
    private var googleMap: GoogleMap? = null
    /**
     * Starts from the navigation argument and is set to true after a place is picked from the
     * search dialog.
     */
    private var isFromSelectLocation = false
    /**
     * Label of the subplace now treated as selected; the scroll listener compares against it so it
     * does not reselect the same subplace.
     */
    private var currentSelectedLabel: String? = null

    /**
     * Subplaces of the current place sorted by label; the subplace list's scroll listener indexes
     * into this list by the centered position.
     */
    private var listOfSubPlace: MutableList<MPLSubplace> = mutableListOf()

    private lateinit var tagSavedLocation: InputTextViewWidget
    /**
     * Names of existing saved locations, used to reject a duplicate name typed into the name
     * field.
     */
    private val listNameSaved: MutableList<String> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.set_on_map_favorite_location_list_fragment,
            container,
            false
        )
        // Lets data-binding expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Moves the bottom sheet up above the soft keyboard by watching global layout changes on the
     * activity's decor view. Example: with a screen height of 2000, a visible frame bottom of 1200
     * and a navigation bar of 100, the keyboard height is 800. That is above the 15% threshold of
     * 300, so the sheet is shifted by -700.
     */
    private fun observeKeyboardAdjust() {
        val activityWindow = requireActivity().window
        val rootLayout = activityWindow.decorView
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Layout callbacks can still arrive after the fragment is detached, so the listener
            // returns early when there is no context.
            if (!isAdded || context == null) return@OnGlobalLayoutListener

            val windowFrame = Rect()
            rootLayout.getWindowVisibleDisplayFrame(windowFrame)
            val screenHeight = rootLayout.height
            val keyboardHeight = screenHeight - windowFrame.bottom
            // A height difference under 15% of the screen is treated as system decoration rather
            // than a keyboard.
            val keyboardOpen = keyboardHeight > screenHeight * 0.15
            val navBarHeight = getNavigationBarHeight()
            // The navigation bar height is subtracted because the decor view's height already
            // takes that area in, so the sheet rises only by the part the keyboard adds.
            val translationY = if (keyboardOpen) {
                -(keyboardHeight - navBarHeight).toFloat()
            } else 0f

            this.binding.bottomSheetContainer.translationY = translationY
        }
        rootLayout.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // The listener is registered on the activity's window, which outlives this view, so it is
        // removed when the view lifecycle is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        })
    }

    /**
     * Reads the platform's `navigation_bar_height` dimension; returns 0 when the fragment has no
     * context or the resource does not exist.
     */
    private fun getNavigationBarHeight(): Int {
        val context = context ?: return 0
        val resources = context.resources
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeKeyboardAdjust()
    }

    override fun onAdjustSystemBar(view: View, statusBar: Boolean, navigationBar: Boolean) {
        // Always passes `statusBar = false` to the base implementation, keeping only the caller's
        // navigation bar choice.
        super.onAdjustSystemBar(view, statusBar = false, navigationBar = navigationBar)
    }

    override fun initObserver() {
        super.initObserver()
        binding.run {
            // Error, loading, shimmer and info-message observers are bound to the fragment's
            // lifecycle, while address, camera, saved-list and navigation observers use the view
            // lifecycle.
            viewModel.genericErrorLiveData.observeNonNull(this@SetOnMapFavoriteLocationListFragment) {
                handleGenericError(it)
            }
            viewModel.networkErrorLiveData.observeNonNull(this@SetOnMapFavoriteLocationListFragment) {
                handleNetworkError(it)
            }
            viewModel.loadingWidgetLiveData.observeNonNull(this@SetOnMapFavoriteLocationListFragment) {
                handleLoadingWidget(it)
            }
            viewModel.shimmerLoadingLiveData.observe(this@SetOnMapFavoriteLocationListFragment) {
                // The shimmer flag is read with `!!`, so a null value posted here would throw.
                loadShimmer(it!!)
            }
            viewModel.addressLiveData.observeNonNull(viewLifecycleOwner) { handleAddress(it) }
            viewModel.cameraLiveData.observeNonNull(viewLifecycleOwner) { moveCameraPosition(it) }
            viewModel.onSavedLocationInfoLiveData.observeNonNull(this@SetOnMapFavoriteLocationListFragment) {
                handleMessageInfo(it)
            }

            // Returns to the saved location list, keeping that destination on the back stack
            // (`inclusive = false`).
            viewModel.onBackToSavedList.observeAction(viewLifecycleOwner) {
                findNavController().popBackStack(R.id.savedLocationListFragment, false)
            }

            // Fills `listNameSaved` for the duplicate-name check.
            viewModel.savedLocationLiveData.observeNonNull(viewLifecycleOwner) {
                listSavedLocation(it)
            }

            binding.setViewModelBinding(viewModel)
        }
    }

    /**
     * After location permission is granted, the camera goes straight to the current location.
     */
    override fun onPagePermissionsGranted() {
        super.onPagePermissionsGranted()
        onCurrentLocationClicked()
    }

    override fun onPagePermissionsDenied() {
        super.onPagePermissionsDenied()
        showPermissionRationaleModal(
            listOf(
                PermissionEnum.ACCESS_COARSE_LOCATION,
                PermissionEnum.ACCESS_FINE_LOCATION
            )
        )
    }

    /**
     * Order matters here. The view model is started from the navigation arguments first, then the
     * views are set up and the subplace scroll listener is attached. The map is loaded last, and
     * only its ready callback lets the view model determine the place; the GPS lookup is its
     * fallback callback.
     */
    override fun initPage() {
        super.initPage()

        viewModel.initPage(args)
        initUI()
        setupSubplaceScrollListener()
        initMaps {
            viewModel.determinePlace { getCurrentLocationFromGPS() }
        }
    }

    /**
     * Sets up the toolbar, title, notes, name field and save button from `args.param`; `type`
     * picks between the add and edit texts, and `placeType` picks the drop-off or general
     * variants.
     */
    private fun initUI() {
        binding.run {
            val isFromSavedLocationList = args.param.isFrom == R.id.savedLocationListFragment
            isFromSelectLocation = args.param.isFromSelectLocation

            toolbarWidget
                .initialize(
                    message = requireContext().getString(
                        if (args.param.placeType == MPLPlaceType.DROP_OFF) R.string.set_on_map_toolbar_gps_drop_off else R.string.set_on_map_toolbar_gps
                    )
                )
                .setOnTapLeftButton { onBackPressed() }
                .setOnTapRightButton {
                    // The toolbar's right button asks for location permission, then centers on the
                    // current location.
                    checkLocationPermission { getCurrentLocationFromGPS() }
                }

            titleText.text = getString(
                if (args.param.type == SavedListEnum.NEW) R.string.saved_location_add_location_title else R.string.saved_location_edit_location_title
            )
            // The change-location button appears only when an existing location is being edited.
            btnChangeLocation.isVisible = args.param.type == SavedListEnum.EDIT

            btnChangeLocation.setOnClickListener {
                handleClickLandmark()
            }

            notesToDriverWidget.setOnClickListener {
                showNotesToDriverModal(
                    value = viewModel.notesToDriver.value.orEmpty(),
                    placeName = viewModel.placeName.value.orEmpty(),
                    placeAddress = viewModel.placeAddress.value.orEmpty(),
                    type = viewModel.placeType.value
                ) {
                    // A note entered in the modal is written back into the favorite place and
                    // shows a success snackbar when it is not empty.
                    setNotesToDriver(it, fromModal = true)
                }
            }

            if (args.param.isNotesToDriverFocused) {
                // Opens the notes modal at once when the caller asked for the notes field to be
                // focused.
                notesToDriverWidget.performClick()
            }

            // Wraps the included name input layout so its title, value and error state can be
            // controlled.
            tagSavedLocation = InputTextViewWidget(
                requireContext(),
                itvTagSavedLocation
            )

            tagSavedLocation.run {
                title().text = getString(R.string.saved_list_nama_lokasi)
                value().run {
                    // The name field starts with the existing favorite's name.
                    setText(args.param.favoritePlace.takeFavoriteName())
                    hint = getString(R.string.saved_list_driver_notes_hint)

                    setOnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) tagSavedLocation.showFocusedStatePrimaryLine()
                    }

                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            // Each keystroke re-runs the duplicate-name check and may enable or
                            // disable the save button.
                            onTagSaveChangeListener(s)
                        }

                        override fun afterTextChanged(s: Editable?) {
                        }
                    })
                }
            }

            // Places opened from the saved location list are shown as neutral; otherwise the
            // caller's place type is used.
            viewModel.placeType.value =
                if (isFromSavedLocationList) MPLPlaceType.NEUTRAL else args.param.placeType

            btnSimpan.setText(
                getString(
                    if (args.param.type == SavedListEnum.NEW) R.string.saved_list_simpan
                    else R.string.saved_list_simpan_perubahan
                )
            )

            btnSimpan.setOnClickListener {
                // Saves a copy of the favorite place whose `tag` is the text typed into the name
                // field; the view model decides what happens next.
                viewModel.editSavedLocation(args.param.favoritePlace.copy(tag = tagSavedLocation.value().text.toString()))
            }

            placeDetailWidget.setOnClickListener {
                handleClickLandmark()
            }

            // Seeds the view model's name with the starting name, so it holds a value before the
            // user types anything.
            viewModel.tagSavedLocation.value = args.param.favoritePlace.takeFavoriteName()

            // Drop-off places use the drop-off pin; every other type uses the default pin. This
            // may later be replaced by a subplace label bitmap.
            ivPinPoint.setImageResource(
                when (args.param.placeType) {
                    MPLPlaceType.DROP_OFF -> R.drawable.pinpoint_dropoff
                    else -> R.drawable.pinpoint
                }
            )
        }
    }

    /**
     * Gets the map asynchronously from the child `SupportMapFragment` and calls `onMapReady` only
     * after the map has been set up.
     */
    fun initMaps(onMapReady: () -> Unit) {
        useContext { context ->
            val mapFragment =
                childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            mapFragment.setGoogleWatermarkPosition(
                bottomMargin = 58f,
                leftMargin = 16f
            )
            mapFragment.getMapAsync {
                // Sets up the map at zoom 18 and refreshes the current-location button each time
                // the camera stops moving.
                googleMap = it.configureGoogleMap(
                    context = context,
                    onCameraIdle = {
                        updateCurrentLocationButton()
                    },
                    zoom = 18f
                )

                // Device location is observed only once the map exists; `handleAddress` removes
                // this observer after the first address arrives.
                viewModel.myLocationLiveData.observeNonNull(viewLifecycleOwner) {
                    handleMyLocation(it)
                }

                //move the map on the selected location
                moveTheMapToSelectedLocation()
                // Returning false keeps the Maps SDK's default marker-click behavior.
                googleMap?.setOnMarkerClickListener { false }

                onMapReady()
            }
        }
    }

    /**
     * Redraws the place boundary. Old polygons are always removed from the map and from the view
     * model's map, then the place's polygon is drawn only if it is not empty. The polygon is
     * stored under the place as its key.
     */
    private fun drawLandmarkPolygon(placeModel: MPLData) {
        useContext {
            viewModel.currentPolygons.forEach { it.value.remove() }
            viewModel.currentPolygons.clear()

            val polygons = placeModel.polygon.takeIf { it.isNotEmpty() } ?: return@useContext

            googleMap?.drawPolygon(
                context = it,
                polygon = polygons
            ) { polygon -> viewModel.currentPolygons[placeModel] = polygon }

        }
    }

    /**
     * Location permission is checked first; the camera moves only once permission is held.
     */
    private fun getCurrentLocationFromGPS() {
        checkLocationPermission { onCurrentLocationClicked() }
    }

    /**
     * Returns the first fully visible adapter position when the list uses `CenterLayoutManager`,
     * or -1 otherwise; the caller's range check rejects -1.
     */
    private fun findCenterPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager
        return if (layoutManager is CenterLayoutManager) {
            layoutManager.findFirstCompletelyVisibleItemPosition()
        } else {
            -1
        }
    }

    /**
     * Shows the shimmer placeholder while loading and hides it and its container otherwise.
     */
    private fun loadShimmer(isLoading: Boolean) {
        binding.apply {
            if (isLoading) {
                shimmer.showShimmer(true)
                shimmer.showShimmer(true)
            } else {
                shimmer.stopShimmer()
                shimmer.hideShimmer()
            }
            shimmerContainer.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Sub Place methods
     */

    private fun renderSubplacesUIState(placeModel: MPLData) {
        // Old subplace markers are cleared before new ones are drawn, so markers from an earlier
        // place do not stay on the map.
        removeAllSubPlaceMarkers()
        drawSubPlaceMarkers(placeModel.takeSubplaces(), false)
        if (placeModel.hasSubplaces()) {
            //sort by label
            listOfSubPlace.clear()
            // The sorted copy is what the scroll listener reads by position.
            listOfSubPlace.addAll(
                placeModel.takeSubplaces().sortedBy { it.label }
            )
            binding.subPlaceWidget.bind(placeModel.takeSubplaces()) { }
        } else {
            // With no subplaces, the pin falls back to a bitmap with no label.
            updatePinPointIcon("")
        }

        binding.subPlaceWidget.isVisible = placeModel.hasSubplaces()

        // Select the current subplace in the list after a short delay
        lifecycleScope.launch {
            // Selection waits 200 ms, after the list has been bound, before the selected subplace
            // is marked.
            delay(200)
            val subplace = placeModel.takeSelectedSubplace()
            binding.subPlaceWidget.selectSubplace(subplace)
        }
    }

    /**
     * Stores driver notes in the favorite attached to the place, or to its selected subplace when
     * it has subplaces. The method returns without changing anything when no such favorite exists.
     * It then updates `args.param.favoritePlace` and the view model, shows a snackbar only for a
     * non-empty note from the modal, and rechecks the save button.
     */
    private fun setNotesToDriver(notesToDriver: String, fromModal: Boolean = false) {
        val place = args.param.favoritePlace.takePlace()
        val favoritePlace = getFavoritePlaces(place)
        val updatedFavorite = favoritePlace?.withDriverNotes(notesToDriver) ?: return
        args.param.favoritePlace = args.param.favoritePlace.copy(
            place = place.withFavorite(favorite = updatedFavorite)
        )
        viewModel.notesToDriver.value = notesToDriver
        if (notesToDriver.isNotEmpty() && fromModal && isSafe()) {
            val msg = getString(R.string.order_notes_to_driver_added)
            showSuccessSnackbar(msg)
        }
        checkConfirmButtonEnable()
    }

    /**
     * Centers the map at zoom 18 on the coordinate of the place stored in the navigation
     * arguments.
     */
    private fun moveTheMapToSelectedLocation() {
        val lng = args.param.favoritePlace.takePlace().takeCoordinate().toLatLng()
        googleMap?.moveCamera(
            context = requireContext(),
            boundLatLngs = listOf(lng),
            zoom = 18f
        )
    }

    /**
     * Runs when the camera stops moving. It picks the toolbar's right icon by comparing the camera
     * target with the last known device location, then reports the target to the view model.
     */
    fun updateCurrentLocationButton() {
        googleMap?.cameraPosition?.target?.let { thisPosition ->
            binding.toolbarWidget.setRightButtonIcon(
                viewModel.getRightButtonIcon(
                    cameraPosition = thisPosition,
                    currentLocation = viewModel.myLastLocation
                )
            )
            viewModel.updateCurrentLocationButton(cameraPosition = thisPosition.toCoordinate())
        }
    }

    /**
     * Draws one marker per subplace, each labelled with its own label. A marker counts as selected
     * when it matches the view model's `selectedSubPlaceTag` at draw time.
     */
    fun drawSubPlaceMarkers(
        subPlaces: List<MPLSubplace>,
        moveCameraOnly: Boolean
    ) {
        subPlaces.forEach { subplace ->
            drawSubPlaceMarker(
                subplace = subplace,
                alphabetLabel = subplace.label,
                isSelected = { it == viewModel.selectedSubPlaceTag },
                moveCameraOnly = moveCameraOnly
            )
        }
    }

    /**
     * Removes only markers whose tag is a subplace, both from the map and from the view model's
     * list. The iterator's own `remove` allows the list to change safely while it is walked.
     */
    private fun removeAllSubPlaceMarkers() {
        viewModel.markers.listIterator().apply {
            while (hasNext()) {
                val item = next()
                if (item.tag is MPLSubplace) {
                    item.remove()
                    remove()
                }
            }
        }
    }

    /**
     * Replaces any marker whose snippet equals the label with a freshly drawn gray subplace
     * marker. When `moveCameraOnly` is true, nothing is drawn or removed.
     */
    fun drawSubPlaceMarker(
        subplace: MPLSubplace,
        alphabetLabel: String,
        isSelected: (MPLSubplace) -> Boolean,
        moveCameraOnly: Boolean
    ) {
        useContext {
            if (!moveCameraOnly) {
                // Remove older marker if exists
                viewModel.markers.find { it.snippet == alphabetLabel }?.also { oldMarker ->
                    oldMarker.remove()
                    viewModel.markers.remove(oldMarker)
                }
                // Draw a new marker
                googleMap?.drawSubPlaceMarkerGray(
                    context = it,
                    subplace = subplace,
                    alphabetLabel = alphabetLabel,
                    isSelected = isSelected
                )?.also { newMarker -> viewModel.markers.add(newMarker) }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs the callback the caller supplied after the base class handles the back press.
        args.param.onBackPressed.invoke()
    }

    /**
     * Makes a subplace the current one. It records the label so the same subplace is not selected
     * again, and sets the view model's selected subplace and move flag. It then writes the place
     * with that selected subplace back into the view model's param, moves the camera there and
     * relabels the pin.
     */
    private fun onSubplaceSelectedFromList(selectedSubplace: MPLSubplace) {
        //update current selected and update camera zoom
        val selectedLabel = selectedSubplace.label.orEmpty()
        currentSelectedLabel = selectedLabel

        //Update current selected subplace
        viewModel.selectedSubPlaceTag = selectedSubplace
        //Mark that the map is moved from a subplace
        viewModel.onMoveMapSubplaceTag = 1

        //Update the selected place on the view model param
        viewModel.param.updatePlace(
            viewModel.param.favoritePlace.takePlace()
                .withSelectedSubplace(selectedSubplace = selectedSubplace)
        )

        moveMapCameraToSubplace(selectedSubplace.coordinate)
        updatePinPointIcon(selectedLabel)

    }

    /**
     * Camera listeners are turned off during this animated move, so `updateCurrentLocationButton`
     * does not run midway; `setupCameraListeners` turns them back on when the animation ends.
     */
    private fun moveMapCameraToSubplace(coordinate: MPLCoordinate) {
        useContext {
            googleMap?.apply {
                setOnCameraIdleListener(null)
                setOnCameraMoveListener(null)
                moveCamera(
                    context = it,
                    boundLatLngs = listOf(coordinate.toLatLng()),
                    zoom = 18f,
                    onAnimateFinished = {
                        this@SetOnMapFavoriteLocationListFragment.setupCameraListeners()
                    }
                )
            }
        }
    }

    /**
     * Restores an empty move listener and the idle listener that refreshes the current-location
     * button.
     */
    private fun setupCameraListeners() {
        googleMap?.apply {
            setOnCameraMoveListener { }
            setOnCameraIdleListener { updateCurrentLocationButton() }
        }
    }


    /**
     * When the subplace list stops scrolling (state 0 is idle, 1 dragging, 2 settling), the
     * subplace at the first fully visible position is selected if its label differs from the
     * current one.
     */
    private fun setupSubplaceScrollListener() {
        binding.subPlaceWidget.binding.rvSubPlace.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)

                when (newState) {
                    //Idle
                    0 -> {
                        val centerPosition = findCenterPosition(recyclerView)
                        // This guard skips -1 from `findCenterPosition` and positions beyond the
                        // sorted subplace list.
                        if (centerPosition >= 0 && centerPosition < listOfSubPlace.size) {
                            val subplace = listOfSubPlace[centerPosition]
                            val selectedLabel = subplace.label
                            if (selectedLabel != currentSelectedLabel) {
                                LogUtils.print(
                                    "SubplaceScroll",
                                    "Center position: $centerPosition, Label: $selectedLabel"
                                )
                                onSubplaceSelectedFromList(subplace)
                            }
                        }
                    }
                    //Dragging or settling
                    1, 2 -> {
                        LogUtils.print("SubplaceScroll", "Scrolling or settling")
                    }
                }
            }
        })
    }

    /**
     * For a place with subplaces, returns the favorite of the selected subplace, or null when none
     * is selected; otherwise returns the place's own favorite.
     */
    fun getFavoritePlaces(place: MPLData): MPLFavorite? {
        return if (place.hasSubplaces()) {
            val subplace = place.takeSelectedSubplace()
            subplace?.takeFavorite()
        } else {
            place.takeFavorite()
        }
    }

    private fun checkConfirmButtonEnable() {
        binding.btnSimpan.isEnabled = viewModel.isConfirmationButtonEnable()
    }

    /**
     * True when this text matches, after trimming and ignoring case, any item other than
     * `excludeTag`. Example: with items ["Home", "Office"] and exclude tag "home", " office "
     * returns true, while "HOME" returns false, so the location's current name is still accepted.
     */
    private fun String.containsAnyOfIgnoreCaseTag(items: List<String>, excludeTag: String): Boolean {
        return items.any {
            !it.trim().equals(excludeTag.trim(), ignoreCase = true) &&
                    this.trim().equals(it.trim(), ignoreCase = true)
        }
    }

    /**
     * Updates the view model's name, then shows an error and disables save when the name repeats
     * another saved location. Otherwise it clears the error and enables save, whatever
     * `isConfirmationButtonEnable` would say.
     */
    private fun onTagSaveChangeListener(text: CharSequence?) {
        viewModel.tagSavedLocation.value = text.toString()

        val tag = args.param.favoritePlace.takeFavoriteName()
        if (viewModel.tagSavedLocation.value?.containsAnyOfIgnoreCaseTag(listNameSaved, tag) == true) {
            tagSavedLocation.apply {
                showErrorState(getString(R.string.modal_add_save_location_warning_text))
                title().setTextColor(ContextCompat.getColor(requireContext(), R.color.tomato))
            }
            binding.btnSimpan.isEnabled = false
        } else {
            tagSavedLocation.apply {
                showErrorState(null)
                title().setTextColor(ContextCompat.getColor(requireContext(), R.color.primary))
            }
            binding.btnSimpan.isEnabled = true
        }
    }

    /**
     * Adds each saved place's name to `listNameSaved` and returns that same list.
     */
    private fun listSavedLocation(item: List<MACFavoritePlace>): List<String> {
        for (favorite in item) {
            listNameSaved.add(favorite.takeFavoriteName())
        }
        return listNameSaved
    }

    private fun handleMessageInfo(msg: String) {
        showSuccessSnackbar(msg)
    }

    /**
     * Renders the label into a pin bitmap colored by place type and records it as the current
     * label; the pin is kept unchanged if no bitmap could be built.
     */
    private fun updatePinPointIcon(label: String) {
             val placeType = args.param.placeType
             currentSelectedLabel = label

             val context = requireContext()
             val iconBitmap = createIconBitmapFromLayout(context, label, placeType)

             if (iconBitmap != null) {
                 binding.ivPinPoint.setImageBitmap(iconBitmap)
             }
         }

    /**
     * Renders a marker layout to a bitmap. The view is inflated without a parent, measured at its
     * natural size with UNSPECIFIED specs, laid out and drawn on an ARGB_8888 canvas. It returns
     * null when the label view is missing or the measured size is zero.
     */
    private fun createIconBitmapFromLayout(
        context: Context,
        labelText: String,
        placeType: MPLPlaceType
    ): Bitmap? {
        val layoutRes = when (placeType) {
            MPLPlaceType.DROP_OFF -> R.layout.choose_location_sub_place_green_icon_layout
            else -> R.layout.choose_location_sub_place_blue_icon_layout
        }

        val markerView = LayoutInflater.from(context).inflate(layoutRes, null)

        val markerText = markerView.findViewById<SquareTextView>(R.id.ivBluePinPoint) ?: return null

        markerText.text = labelText
        // A blank label hides the text view, so only the pin shape is drawn.
        markerText.isVisible = labelText.isNotBlank()
        markerText.background = ContextCompat.getDrawable(context, R.drawable.bg_map_sub_place_icon_inactive_blue)

        val specWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val specHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        markerView.measure(specWidth, specHeight)

        val width = markerView.measuredWidth
        val height = markerView.measuredHeight
        if (width <= 0 || height <= 0) return null

        markerView.layout(0, 0, width, height)

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        markerView.draw(canvas)

        return bitmap
    }

    private fun handleClickLandmark() {
        actionToSearchLocationGeneral()
    }

    /**
     * Opens the search dialog with the current place, notes, hint and origin.
     */
    private fun actionToSearchLocationGeneral() {
        val param =
            SearchLocationGeneralParam(
                placeType = args.param.placeType,
                placeModel = viewModel.param.favoritePlace.takePlace(),
                noteToDriver = viewModel.notesToDriver.value.orEmpty(),
                inputHint = args.param.inputHint,
                isFrom = args.param.isFrom
            )
        // When a place comes back, the place type and place are updated and the view model is
        // started again from the changed arguments. The map is then re-centered after 500 ms.
        param.onResult = {
            args.param.placeType = it.placeType
            it.placeModel?.also { place -> viewModel.param.updatePlace(place) }
            viewModel.initPage(args)
            isFromSelectLocation = true
            lifecycleScope.launch {
                delay(500)
                moveTheMapToSelectedLocation()
            }
        }

        showDialogWidget(SearchLocationGeneralFragment.newInstance(param))
    }

    override fun refreshPage(result: Boolean) {
        super.refreshPage(result)
    }

    /**
     * Each resolved address stops the shimmer, stores the place in the view model and refreshes
     * the details, subplaces and polygon.
     */
    private fun handleAddress(placeModel: MPLData) {
        loadShimmer(false)
        viewModel.param.updatePlace(placeModel)
        refreshNonMapUIState(placeModel)
        renderSubplacesUIState(placeModel)
        drawLandmarkPolygon(placeModel)
        // Device location is needed only until the first address arrives, so its observer is
        // removed here.
        viewModel.myLocationLiveData.removeObservers(viewLifecycleOwner)
    }

    /**
     * Refreshes the save button, driver notes, name and address from the place. Landmarks show
     * their original name, and a missing address is shown as a dash.
     */
    fun refreshNonMapUIState(place: MPLData) {
        checkConfirmButtonEnable()

        val notesToDriver = getFavoritePlaces(place)?.driverNotes.orEmpty()
        // Existing notes are written back only when they are not empty; an empty value leaves the
        // current notes as they are.
        if (notesToDriver.isNotEmpty()) setNotesToDriver(notesToDriver.ifBlank { getString(R.string.general_empty_string) })

        viewModel.placeName.value = if (place.isLandmark()) place.takeOriginalName() else place.takeName()
        viewModel.placeAddress.value = place.takeAddress().orDash()
    }

    fun handleMyLocation(location: Location) {
        viewModel.updateMyLocation(location.toLatLng())
    }

    /**
     * When location services are off, this reports that state to `onLocationServiceChanged`;
     * otherwise it moves the camera to `LocationUtil.lastPosition`.
     */
    fun onCurrentLocationClicked() {
        useContext {
            if (!isLocationServiceEnable(it)) onLocationServiceChanged(isLocationServiceEnable(it))
            else moveCameraPosition(LocationUtil.lastPosition)
        }
    }

    /**
     * Centers the map on the coordinate at zoom 18; nothing happens if the map is not ready yet.
     */
    private fun moveCameraPosition(coordinate: MPLCoordinate) {
        useContext {
            googleMap?.moveCamera(
                context = it,
                boundLatLngs = listOf(coordinate.toLatLng()),
                zoom = 18f
            )
        }
    }

    companion object
}
