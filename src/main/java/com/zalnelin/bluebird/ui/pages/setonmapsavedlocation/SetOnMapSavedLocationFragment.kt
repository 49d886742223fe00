/*
 * Runs the map screen for adding or editing a saved location: the user names it, picks a spot by
 * moving the map or searching, and saves. initPage wires the UI by args.param.type, and
 * initObserver seeds the view model from the arguments and subscribes to address, location,
 * message, navigation and saved-list LiveData. Each camera move calls updateCurrentLocationButton,
 * which may look up the address under the map center; the result returns through handleAddress,
 * which redraws sub-place markers. Markers, the selected sub-place tag and the
 * onMoveMapSubplaceTag skip flag live in the view model and are shared by these handlers, while
 * listNameSaved feeds the name check.
 */
package com.zalnelin.bluebird.ui.pages.setonmapsavedlocation

import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.place.common.domain.extension.toLocation
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.place.common.domain.model.MPLSubplace
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.SetOnMapSavedLocationFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.searchlocationgeneral.SearchLocationGeneralParam
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum
import com.zalnelin.bluebird.utils.constant.type.SavedListEnum
import com.zalnelin.bluebird.utils.extension.checkLocationPermission
import com.zalnelin.bluebird.utils.extension.drawCurrentLocationMarker
import com.zalnelin.bluebird.utils.extension.drawSubPlaceMarkerGray
import com.zalnelin.bluebird.utils.extension.getLastPosition
import com.zalnelin.bluebird.utils.extension.isLocationServiceEnable
import com.zalnelin.bluebird.utils.extension.moveCamera
import com.zalnelin.bluebird.utils.extension.navigateSlideVertical
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.configureGoogleMap
import com.zalnelin.bluebird.utils.extension.setGoogleWatermarkPosition
import com.zalnelin.bluebird.utils.extension.showPermissionRationaleModal
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

open class SetOnMapSavedLocationFragment : BasePage() {

    /**
     * Assigned in onCreateView, so every method that touches it must run after the view is
     * inflated.
     */
    lateinit var binding: SetOnMapSavedLocationFragmentBinding
    /**
     * Kept so onDestroyView can detach the insets listener from the same view it was attached to.
     */
    private lateinit var rootView: ViewGroup
    val viewModel: SetOnMapSavedLocationViewModel by viewModel()
    val args: SetOnMapSavedLocationFragmentArgs by navArgs()
    /**
     * Stays null until the getMapAsync callback in setupMap runs and is reset in onDestroyView, so
     * each map call uses ?. and is skipped while no map exists.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Names of existing saved locations that the name field is checked against. It fills only from
     * savedLocationLiveData.
     */
    private val listNameSaved = mutableListOf<String>()

    /**
     * Sets up titles, listeners and visibility. Each NEW/EDIT choice reads args.param.type, and
     * anything that is not NEW is handled like an edit.
     */
    override fun initPage() {
        super.initPage()
        binding.titleText.text = getString(
            if (args.param.type == SavedListEnum.NEW)
                R.string.saved_location_add_location_title else R.string.saved_location_edit_location_title
        )

        // A null map is the signal to build one. initPage always passes true as the permission
        // flag, so setupMap takes its granted branch.
        if (googleMap == null) {
            setupMap(true)
        }

        viewModel.getSavedLocation()


        binding.etInputName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onTagSaveChangeListener(s)
            }
        })

        binding.btnSimpan.text = getString(
            if (args.param.type == SavedListEnum.NEW)
                R.string.saved_list_simpan else R.string.saved_list_simpan_perubahan
        )

        binding.btnSimpan.setOnClickListener {
            // NEW creates a new entry. Otherwise the edit carries the stored id, bookmark, icon,
            // position and color, with null fields sent as "", false, 0 and "".
            if (args.param.type == SavedListEnum.NEW) {
                viewModel.addSavedLocation()
            } else {
                viewModel.editSavedLocation(
                    args.param.id ?: "",
                    args.param.bookmark ?: false,
                    args.param.icon ?: "",
                    args.param.position ?: 0,
                    args.param.color ?: ""
                )
            }
        }

        // Only the button is limited to EDIT. The place detail widget below opens the same search
        // on every type.
        binding.btnChangeLocation.isVisible = args.param.type == SavedListEnum.EDIT

        binding.placeDetailWidget.binding.placeAddress.maxLines = 1
        binding.btnChangeLocation.setOnClickListener {
            onChangeLocation()
        }
        binding.placeDetailWidget.setOnClickListener {
            onChangeLocation()
        }

        // The left button pops back to the saved location list and keeps it on the stack. The
        // right button re-centers only after checkLocationPermission passes, and a denial ends in
        // onPagePermissionsDenied.
        binding.toolbarWidget.setOnTapLeftButton {
            findNavController().popBackStack(R.id.savedLocationListFragment, false)
        }.setOnTapRightButton {
            checkLocationPermission {
                onCurrentLocationClicked()
            }
        }
    }

    //Adjusting View With Keyboard Position
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.set_on_map_saved_location_fragment,
            container,
            false
        )
        binding.lifecycleOwner = this

        rootView = binding.root as ViewGroup
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bottom padding is replaced, not summed. With the keyboard at 800 px and the
        // navigation bar at 48 px, the padding is 800. With the keyboard closed (0), it falls back
        // to 48.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val navBarHeight =
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val newPadding = if (imeHeight > 0) imeHeight else navBarHeight
            v.updatePadding(bottom = newPadding)
            insets
        }

        // Focus drives the keyboard through the window insets controller. Losing focus hides it,
        // and the insets listener above then restores the navigation-bar padding.
        binding.etInputName.setOnFocusChangeListener { _, hasFocus ->
            val windowInsetsController = ViewCompat.getWindowInsetsController(requireView())
            if (hasFocus) {
                windowInsetsController?.show(WindowInsetsCompat.Type.ime())
            } else {
                windowInsetsController?.hide(WindowInsetsCompat.Type.ime())
            }
        }

        // Same keyboard handling for the second text field.
        binding.textInputEditText.setOnFocusChangeListener { _, hasFocus ->
            val windowInsetsController = ViewCompat.getWindowInsetsController(requireView())
            if (hasFocus) {
                windowInsetsController?.show(WindowInsetsCompat.Type.ime())
            } else {
                windowInsetsController?.hide(WindowInsetsCompat.Type.ime())
            }
        }
    }

    override fun onDestroyView() {
        // Leaves the map reference null, the state initPage checks before calling setupMap, and
        // makes updateCurrentLocationButton return early.
        googleMap = null
        super.onDestroyView()
        ViewCompat.setOnApplyWindowInsetsListener(rootView, null)
    }


    override fun onAdjustSystemBar(
        view: View,
        isStatusBarDark: Boolean,
        isNavigationBarDark: Boolean
    ) {
        // Always passes false for the status bar, whatever the caller asked for. The navigation
        // bar value is passed through.
        super.onAdjustSystemBar(view, false, isNavigationBarDark)
    }

    /**
     * A permission grant counts as the user's request to center on their current location.
     */
    override fun onPagePermissionsGranted() {
        super.onPagePermissionsGranted()
        onCurrentLocationClicked()
    }

    override fun onPagePermissionsDenied() {
        super.onPagePermissionsDenied()
        // Shows the rationale for both coarse and fine location after a denial.
        showPermissionRationaleModal(
            listOf(
                PermissionEnum.ACCESS_COARSE_LOCATION,
                PermissionEnum.ACCESS_FINE_LOCATION,
            )
        )
    }

    //Observer
    override fun initObserver() = useContext { usableContext ->
        super.initObserver()

        viewModel.apply {
            // Seeded before tagSavedLocation is observed below, so the first handleButton call
            // already sees the name from the arguments. A null argument becomes an empty string.
            tagSavedLocation.value = args.param.tag ?: ""
            notesToDriver.value = args.param.noteToDriver ?: ""
            addressLiveData.observeNonNull(this@SetOnMapSavedLocationFragment) {
                handleAddress(
                    it
                )
            }
            // Registered with the fragment as owner, which is the owner handleAddress later
            // removes observers for.
            myLocationLiveData.observeNonNull(this@SetOnMapSavedLocationFragment) {
                handleMyLocation(it)
            }
            onSavedLocationInfoLiveData.observeNonNull(this@SetOnMapSavedLocationFragment) {
                handleMessageInfo(it)
            }

            onBackToSavedList.observeAction(viewLifecycleOwner) {
                //Back to the saved location list
                findNavController().popBackStack(R.id.savedLocationListFragment, false)
            }

            // A null flag counts as false. updateCurrentLocationButton reads the argument itself,
            // not this value.
            showPinPoint.value = args.param.showPinPointOnMap.orFalse()

            tagSavedLocation.observe(viewLifecycleOwner) {
                handleButton()
            }

            // Each emission appends names to listNameSaved, and the returned list is not used.
            savedLocationLiveData.observeNonNull(viewLifecycleOwner) {
                listSavedLocation(it)
            }

            // Without a place model, the address lookup starts from the argument coordinate or,
            // failing that, LocationUtil.lastLatLng. With one, the camera is moved to it, which
            // does nothing if the async map is not ready yet, and the shimmer is hidden with no
            // new lookup.
            if (viewModel.placeModelSavedLocation.value == null) {
                val latLng = args.param.latLng ?: LocationUtil.lastLatLng
                viewModel.getInitialAddress(
                    MPLCoordinate(
                        latitude = latLng.latitude,
                        longitude = latLng.longitude
                    )
                )
            } else {
                viewModel.placeModelSavedLocation.value?.let { placeModel ->
                    googleMap?.moveCamera(
                        usableContext,
                        listOf(placeModel.takeCoordinate().toLatLng()),
                        zoom = 18f
                    )
                }
                loadShimmer(false)
            }

            // Inside apply, this is the view model, so the layout binds to it.
            binding.setViewModelBinding(this)
        }
    }

    private fun handleMessageInfo(msg: String) = showSuccessSnackbar(msg)

    /**
     * Runs for each resolved address. It stops the loading shimmer, rechecks the save button and
     * redraws sub-places. The current-pin option is offered only when no sub-place is required.
     */
    private fun handleAddress(data: MPLData) = useContext { usableContext ->
        loadShimmer(false)
        handleButton()

        renderPlaceModel(data, data.isSubplaceRequired.not())
        viewModel.apply {
            currentPolygons.values.forEach { polygon ->
                polygon.remove()
            }

            // Polygons are removed from the map before the map is cleared, so none stay drawn
            // without a reference.
            currentPolygons.clear()
            // Stop reacting to my-location updates once an address has been resolved
            myLocationLiveData.removeObservers(this@SetOnMapSavedLocationFragment)
            // "in" is the fallback language passed to LocaleHelper.
            val activeLanguage = LocaleHelper.retrieveAppLanguage(usableContext, "in")
            updateLocation(data, activeLanguage)
        }
    }

    /**
     * The flag is true when the trimmed name equals an existing saved name, ignoring case. For
     * example, "Home " matches "home". The flag shows the warning through showErrorValidateName
     * and disables saving. An empty name also disables saving.
     */
    private fun onTagSaveChangeListener(editable: CharSequence?) {
        viewModel.tagSavedLocation.value = editable.toString()
        binding.tvErrorName.text =
            getString(R.string.modal_add_save_location_warning_text)
        val isSavedLocationNameValid =
            viewModel.tagSavedLocation.value?.let {
                it.containsAnyOfIgnoreCaseTag(listNameSaved)
            } ?: false
        viewModel.showErrorValidateName(
            state = isSavedLocationNameValid
        )
        binding.btnSimpan.isEnabled =
            !(viewModel.tagSavedLocation.value.isNullOrEmpty()) && !isSavedLocationNameValid
    }


    fun onChangeLocation() = useContext { usableContext ->
        val param = SearchLocationGeneralParam(
            placeType = MPLPlaceType.DROP_OFF,
            placeModel = viewModel.placeModelSavedLocation.value,
            noteToDriver = viewModel.notesToDriver.value ?: "",
            isFrom = R.id.setOnMapSavedLocationFragment
        )
        // The search result replaces the place. placeModel is force-unwrapped, so a result without
        // one throws NullPointerException.
        param.onResult = { data: SearchLocationGeneralParam ->
            val activeLanguage = LocaleHelper.retrieveAppLanguage(usableContext, "in")
            viewModel.updateLocation(data.placeModel!!, activeLanguage)
        }

        val direction =
            SetOnMapSavedLocationFragmentDirections.actionToSearchLocationGeneralFragment(param)
        findNavController().navigateSlideVertical(direction)
    }

    /**
     * Throws ClassCastException if R.id.map does not hold a SupportMapFragment. All map setup
     * waits for getMapAsync. Camera moves are routed to updateCurrentLocationButton.
     */
    open fun setupMap(isLocationPermissionGranted: Boolean) = useContext { usableContext ->
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.setGoogleWatermarkPosition(48f, 16f)
        mapFragment.getMapAsync { map ->
            googleMap = map.configureGoogleMap(
                context = usableContext,
                onCameraMove = ::updateCurrentLocationButton,
                zoom = 18f
            )
            // Tied to viewLifecycleOwner, unlike the observer in initObserver, so handleAddress's
            // removeObservers(fragment) does not remove it.
            viewModel.myLocationLiveData.observeNonNull(viewLifecycleOwner, ::handleMyLocation)
            //Move Initial Location
            val currentLatLng = args.param.latLng
            currentLatLng?.let { googleMap?.moveCamera(usableContext, listOf(it), zoom = 18f) }

            // Each coordinate falls back to getLastPosition on its own. With no argument latLng,
            // both come from the last position. The view model's myLocationLiveData is detached as
            // a source before the initial location is posted.
            if (isLocationPermissionGranted) {
                val lastPosition = getLastPosition()
                val location =
                    MPLCoordinate(
                        latitude = currentLatLng?.latitude ?: lastPosition.latitude,
                        longitude = currentLatLng?.longitude ?: lastPosition.longitude
                    ).toLocation()

                viewModel.myInitialLocationLiveData.removeSource(viewModel.myLocationLiveData)
                viewModel.myInitialLocationLiveData.postValue(location)
            } else {
                viewModel.myInitialLocationLiveData.postValue(getLastPosition().toLocation())
            }
        }
    }

    /**
     * The container's visibility follows isLoading, so a false call both stops the animation and
     * hides the placeholder.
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
     * Sub-place markers are cleared first, so markers from an earlier address never remain.
     * Sub-places are sorted by label, so markers and widget entries follow label order.
     */
    fun renderPlaceModel(
        placeModel: MPLData,
        showCurrentPinOption: Boolean,
    ) {

        removeAllSubPlaceMarkers()

        if (showCurrentPinOption) {
            // Marks the map pin as the current choice before any sub-place is picked.
            viewModel.selectedSubPlaceTag = "TAG_SET_BY_CURRENT_PIN"
        }

        val subPlaces = placeModel.takeSubplaces().sortedBy {
            it.label
        }

        binding.subPlaceWidget.apply {
            if (subPlaces.isNotEmpty()) {
                // Picking a sub-place sets onMoveMapSubplaceTag to 1. The camera move that
                // drawSubPlaceMarker then makes is skipped once by updateCurrentLocationButton.
                bind(
                    subPlaceModels = subPlaces,
                    onSelected = {
                        viewModel.selectedSubPlaceTag = it
                        viewModel.onMoveMapSubplaceTag = 1
                        drawSubPlaceMarkers(subPlaces)
                    }
                )
            }
        }

        drawSubPlaceMarkers(subPlaces)

        binding.subPlaceWidget.isVisible = subPlaces.isNotEmpty()
    }

    /**
     * Called on each camera move. The right toolbar icon is picked from the camera center and the
     * current-location marker position, which may be null.
     */
    open fun updateCurrentLocationButton() {
        val map = (googleMap ?: return)
        val currentLatLng = map.cameraPosition.target
        binding.toolbarWidget.setRightButtonIcon(
            viewModel.getRightButtonIcon(currentLatLng, viewModel.currentLocationMarker?.position)
        )

        if (args.param.showPinPointOnMap == true) {
            // For example, tapping sub-place B sets the flag to 1 and the camera moves to B. This
            // call then resets it to 0 without a lookup, and the next drag does look up the new
            // center.
            if (viewModel.onMoveMapSubplaceTag == 0) {
                loadShimmer(true)
                viewModel.getInitialAddress(
                    MPLCoordinate(
                        latitude = currentLatLng.latitude,
                        longitude = currentLatLng.longitude
                    )
                )
            } else {
                viewModel.onMoveMapSubplaceTag = 0
            }
        }
    }

    /**
     * Fed by myLocationLiveData observers, which may call it while the map is still null.
     */
    open fun handleMyLocation(location: Location) {
        val coordinate = location.toLatLng()
        viewModel.updateMyLocation(coordinate)

        // The marker goes to the reported location, which also updates the view model.
        moveCurrentLocationMarker(coordinate)
    }

    /**
     * A disabled location service is reported, but the method still goes on using the last known
     * LocationUtil.lastLatLng. The camera move here uses the default zoom, not 18.
     */
    open fun onCurrentLocationClicked() = useContext { context ->
        if (!isLocationServiceEnable(context)) {
            onLocationServiceChanged(isLocationServiceEnable(context))
        }

        viewModel.reverseMyLocation(
            MPLCoordinate(
                latitude = LocationUtil.lastLatLng.latitude,
                longitude = LocationUtil.lastLatLng.longitude
            )
        )
        moveCurrentLocationMarker(LocationUtil.lastLatLng)

        googleMap?.moveCamera(context, listOf(LocationUtil.lastLatLng))
    }

    /**
     * The old marker is removed before the new one is drawn. With no map, the stored marker
     * becomes null.
     */
    fun moveCurrentLocationMarker(latLng: LatLng) = useContext { usableContext ->
        viewModel.currentLocationMarker?.remove()
        viewModel.currentLocationMarker = googleMap?.drawCurrentLocationMarker(
            context = usableContext,
            latLng = latLng,
            tag = "TAG_CURRENT_LOCATION"
        )
        googleMap?.cameraPosition
    }

    /**
     * Same rule as in onTagSaveChangeListener, without updating the error state. It runs when the
     * name LiveData changes and after each address.
     */
    fun handleButton() {
        binding.btnSimpan.isEnabled =
            !(viewModel.tagSavedLocation.value.isNullOrEmpty()) &&
                viewModel.tagSavedLocation.value?.containsAnyOfIgnoreCaseTag(listNameSaved) != true
    }

    /**
     * The selection predicate is applied to each sub-place, both for marker style and for whether
     * the camera moves.
     */
    fun drawSubPlaceMarkers(subPlaces: List<MPLSubplace>) {
        subPlaces.forEach {
            drawSubPlaceMarker(
                subplace = it,
                alphabetLabel = it.label,
                isSelected = { subplace ->
                    subplace == viewModel.selectedSubPlaceTag
                }
            )
        }
    }

    /**
     * The iterator lets markers be removed during the loop without a
     * ConcurrentModificationException. Only markers tagged with MPLData are removed, and all
     * others stay in the list.
     */
    private fun removeAllSubPlaceMarkers() {
        val markerIterator = viewModel.markers.listIterator()
        while (markerIterator.hasNext()) {
            val marker = markerIterator.next()
            if (marker.tag is MPLData) {
                marker.remove()
                markerIterator.remove()
            }
        }
    }

    fun drawSubPlaceMarker(
        subplace: MPLSubplace,
        alphabetLabel: String,
        isSelected: (MPLSubplace) -> Boolean
    ) = useContext { usableContext ->
        val existingMarker = viewModel.markers.firstOrNull {
            it.snippet == alphabetLabel
        }
        if (existingMarker != null) {
            existingMarker.remove()
            viewModel.markers.remove(existingMarker)
        }

        googleMap?.drawSubPlaceMarkerGray(
            context = usableContext,
            subplace = subplace,
            alphabetLabel = alphabetLabel,
            isSelected = isSelected
        )?.let {
            viewModel.markers.add(it)
        }

        // Only the selected sub-place moves the camera, at zoom 18.
        if (isSelected(subplace)) {
            googleMap?.moveCamera(usableContext, listOf(subplace.coordinate.toLatLng()), zoom = 18f)
        }
    }

    /**
     * Checks for whole-string equality after trimming both sides, ignoring case, not substring
     * matching. " Office" matches "office " but "Off" does not match "office". An empty list gives
     * false.
     */
    fun String.containsAnyOfIgnoreCaseTag(items: List<String>): Boolean {
        return items.any { this.trim().equals(it.trim(), ignoreCase = true) }
    }

    /**
     * Appends without clearing, so each emission adds its names to those already held.
     */
    private fun listSavedLocation(savedLocation: List<MACFavoritePlace>): List<String> {
        savedLocation.forEach {
            listNameSaved.add(it.takeFavoriteName())
        }
        return listNameSaved
    }

    companion object
}
