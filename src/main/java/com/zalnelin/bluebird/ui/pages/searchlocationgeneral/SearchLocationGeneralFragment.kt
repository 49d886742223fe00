/*
 * A location search screen: the user types a keyword, sees search results, recently used places
 * and, in one mode, saved favourites, and the chosen place is either handed back through the
 * onResult callback in the navigation args or offered in a sheet to be saved. initObserver starts
 * the view model with the args and observes new place models and saved locations, while initPage
 * wires the toolbar, the input field and the last-use child fragment. Most branches key off
 * args.param.isFrom, which decides whether saved sections show, whether the map option appears,
 * and what a selection does. Two flags shared across the listeners keep a prefilled name from
 * counting as typing.
 */
package com.zalnelin.bluebird.ui.pages.searchlocationgeneral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.business.enums.MBBProductCategory
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.SearchLocationGeneralFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.ui.pages.lastuse.LastUseFragment
import com.zalnelin.bluebird.ui.pages.lastuse.LastUseParam
import com.zalnelin.bluebird.ui.pages.modaladdsavedlocation.ModalAddSavedLocationFragment
import com.zalnelin.bluebird.ui.pages.modaladdsavedlocation.ModalAddSavedLocationParam
import com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapParam
import com.zalnelin.bluebird.ui.widgets.favoritelistwidget.FavoriteListWidgetParam
import com.zalnelin.bluebird.ui.widgets.searchplace.SearchPlaceWidgetAction
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showKeyboard
import com.zalnelin.bluebird.utils.extension.showModalDeleteFavoriteLocation
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.toCoordinate
import com.zalnelin.bluebird.utils.extension.navigateSlideVertical
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.useContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implementing SearchPlaceWidgetAction lets the search widget report selections, bookmarks and
 * bookmark deletions here once initPage registers this fragment with setAction.
 */
class SearchLocationGeneralFragment : BasePage(), SearchPlaceWidgetAction {
    lateinit var binding: SearchLocationGeneralFragmentBinding

    val viewModel: SearchLocationGeneralViewModel by viewModel()
    val args: SearchLocationGeneralFragmentArgs by navArgs()
    /**
     * Only ever set to true, on the first text change after setup; once true, any non-empty field
     * hides the saved-location sections.
     */
    private var hasUserTyped = false
    /**
     * Stays true while initPage fills the field, so the programmatic setText of a prefilled name
     * neither starts a search nor marks the user as typing.
     */
    private var isInitialTextSetup = true

    companion object {
        fun newInstance(param: SearchLocationGeneralParam): SearchLocationGeneralFragment =
            SearchLocationGeneralFragment().apply {
                // Packs the param into the same bundle navArgs reads, so instances built here and
                // ones reached through navigation see identical args.
                arguments = SearchLocationGeneralFragmentArgs(param).toBundle()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.search_location_general_fragment,
            container,
            false
        )
        // Needed so LiveData bound in the layout pushes updates to the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onAdjustSystemBar(view: View, statusBar: Boolean, navigationBar: Boolean) {
        // The status bar flag is forced to true whatever the caller passed; only the navigation
        // bar flag is forwarded.
        super.onAdjustSystemBar(view, true, navigationBar)
    }

    override fun initObserver() = with(binding) {
        super.initObserver()
        // Runs before the observers are attached so the view model already holds the args when its
        // LiveData first emits.
        viewModel.initPage(args)
        // Each non-null place model emitted by the view model opens the add-saved-location sheet
        // for it.
        viewModel.newPlaceModel.observeNonNull(this@SearchLocationGeneralFragment) {
            openBottomSheetWidget(placeModel = it)
        }

        viewModel.savedLocationLiveData.observeNonNull(viewLifecycleOwner, ::updateSavedLocation)

        // Exposes the view model to data-binding expressions in the layout.
        viewModelBinding = viewModel
    }

    override fun initPage(): Unit = with(binding) {
        super.initPage()
        searchPlaceWidget.updateLanguage(fragmentLanguage)
        // The map option button is enabled only when the screen was not opened from
        // setOnMapFragment, since that origin already came from the map.
        toolbar.initialize(this@SearchLocationGeneralFragment)
            .setTitle(getString(R.string.general_empty_string))
            .setActionButtonEnable(true)
            .setOptionButtonEnable(
                isEnable = setOptionButtonVisible(),
                title = getString(R.string.search_location_set_on_map_button),
                icon = R.drawable.ic_toolbar_map
            )
            .setDivider(false)
            .setNavigationOnClickListener { onBackPressed() }
            .setOptionButtonOnClickListener { initPageOptionButtonClick() }
        // With a null param none of the field listeners, hint or icon are set up, and
        // isInitialTextSetup stays true.
        args.param?.let { param ->
            // Edit Field
            etDestination.setFocus()
            // Focusing re-runs the search for the current text, biased by the param's place
            // coordinate; with no place model the coordinate falls back to (0.0, 0.0).
            etDestination.setOnFocused { keyword ->
                setSearchPlace(
                    type = param.placeType,
                    keyword = keyword,
                    coordinate = MPLCoordinate(
                        param.placeModel?.takeCoordinate()?.latitude ?: 0.0,
                        param.placeModel?.takeCoordinate()?.longitude ?: 0.0
                    )
                )
                updateSavedLocationSectionsVisibility(keyword)
                searchPlaceWidget.isVisible = keyword.isNotBlank()
            }
            etDestination.setOnTextChanged { keyword ->
                if (isInitialTextSetup) return@setOnTextChanged
                hasUserTyped = true
                setSearchPlace(
                    type = param.placeType,
                    keyword = keyword,
                    coordinate = MPLCoordinate(
                        param.placeModel?.takeCoordinate()?.latitude ?: 0.0,
                        param.placeModel?.takeCoordinate()?.longitude ?: 0.0
                    )
                )
                updateSavedLocationSectionsVisibility(keyword)
                searchPlaceWidget.isVisible = keyword.isNotBlank()
            }
            // Falls back to the ride hint string when the caller supplied no inputHint.
            etDestination.setHint(
                getString(
                    args.param?.inputHint ?: R.string.destination_edit_text_widget_hint_ride
                )
            )
            etDestination.setIcon(
                iconRes = if (param.placeType == MPLPlaceType.PICKUP) R.drawable.ic_input_pickup else R.drawable.ic_location_grey
            )
            // The existing place name is prefilled only when saved sections are hidden; from
            // setOnMapFragment the field starts empty so favourites and last-use entries stay
            // visible.
            if (!showSavedLocationSections()) {
                param.placeModel?.takeName()?.let {
                    etDestination.setText(it)
                }
            }
            isInitialTextSetup = false
        }

        applyLastUseWidget()

        // Saved-location sections appear and are loaded only for the setOnMapFragment origin;
        // other origins never request saved locations.
        svLastUseLocation.isVisible = showSavedLocationSections()
        if (showSavedLocationSections()) {
            viewModel.getSavedLocation()
        }

        showKeyboard(etDestination)
        searchPlaceWidget.setAction(this@SearchLocationGeneralFragment)
    }

    /**
     * Title and button text for the map screen depend on the origin: from the delivery form a
     * recipient place type gets the recipient strings and any other type the sender strings; from
     * the saved-location list the add-location title and confirm button; otherwise the caller's
     * titleSetOnMap with no button text.
     */
    private fun initPageOptionButtonClick() {
        args.param?.let { param ->
            actionToSetOnMapFragment(
                SetOnMapParam(
                    placeType = param.placeType,
                    placeModel = param.placeModel,
                    noteToDriver = param.noteToDriver,
                    title = if (param.isFrom == R.id.deliveryFormFragment) {
                        if (param.placeType.isRecipient) {
                            R.string.delivery_set_location_recipient
                        } else {
                            R.string.delivery_set_location_sender
                        }
                    } else if (param.isFrom == R.id.savedLocationListFragment) {
                        R.string.saved_location_add_location_title
                    } else {
                        param.titleSetOnMap
                    },
                    titleButton = if (param.isFrom == R.id.deliveryFormFragment) {
                        if (param.placeType.isRecipient) {
                            R.string.delivery_set_location_recipient_button
                        } else {
                            R.string.delivery_set_location_sender_button
                        }
                    } else if (param.isFrom == R.id.savedLocationListFragment) {
                        R.string.saved_location_confirm_button
                    } else {
                        null
                    },
                    isFrom = args.param?.isFrom
                )
            )
        }
    }

    fun showSavedLocationSections(): Boolean {
        return args.param?.isFrom == R.id.setOnMapFragment
    }

    fun updateSavedLocationSectionsVisibility(keyword: String) {
        binding.run {
            // Example: focusing with a prefilled name leaves hasUserTyped false, so sections show;
            // typing "abc" hides them; clearing the field shows them again.
            val isTyping = hasUserTyped && keyword.isNotEmpty()
            svLastUseLocation.isVisible = !isTyping && showSavedLocationSections()
            // The favourite list also requires the "has_favorite" tag, which updateSavedLocation
            // sets only when at least one favourite was loaded.
            favoriteListWidget.isVisible =
                !isTyping && showSavedLocationSections() && favoriteListWidget.tag == "has_favorite"
        }
    }

    private fun updateSavedLocation(items: List<MACFavoritePlace>) {
        binding.run {
            if (showSavedLocationSections()) {
                val isEmpty = items.isEmpty()
                // The tag records whether favourites exist, so later visibility updates made while
                // typing can restore the list without the data at hand.
                favoriteListWidget.tag = if (!isEmpty) "has_favorite" else null
                // Uses the current field text, because this runs when saved locations arrive, not
                // on a keystroke.
                val isTyping = hasUserTyped && etDestination.getText().isNotEmpty()
                favoriteListWidget.isVisible = !isEmpty && !isTyping
                if (!isEmpty) {
                    // Tapping a favourite goes through the same selection path as a search result,
                    // with NEUTRAL as the place type when no param exists.
                    favoriteListWidget.onBind(
                        WidgetData(
                            false,
                            FavoriteListWidgetParam(
                                favorite = items,
                                onItemClicked = {
                                    onSearchPlaceSelected(
                                        args.param?.placeType ?: MPLPlaceType.NEUTRAL,
                                        it.takePlace()
                                    )
                                }
                            )
                        )
                    )
                }
            }
        }
    }

    fun setOptionButtonVisible(): Boolean {
        return args.param?.isFrom != R.id.setOnMapFragment
    }

    private fun setSearchPlace(type: MPLPlaceType, keyword: String, coordinate: MPLCoordinate) {
        // A blank keyword such as "  " hides the results widget and sends no request.
        val isEmpty = keyword.isBlank()
        binding.searchPlaceWidget.isVisible = !isEmpty
        if (isEmpty) {
            return
        }
        viewModel.searchPlace(type, keyword, coordinate)
    }


    fun actionToSetOnMapFragment(setOnMapParam: SetOnMapParam) {
        // The result callback must be set before navigating so the map screen can report back:
        // from the saved-location list it opens the save sheet, otherwise it pops back; either way
        // the result is forwarded to this screen's caller and mirrored into the view model,
        // including the note to the driver.
        setOnMapParam.onResult = {
            if (args.param?.isFrom == R.id.savedLocationListFragment) {
                it.placeModel?.let { it1 -> openBottomSheetWidget(it1) }
            } else {
                findNavController().popBackStack()
            }
            args.param?.onResult?.invoke(
                SearchLocationGeneralParam(
                    placeType = it.placeType,
                    placeModel = it.placeModel,
                    noteToDriver = it.noteToDriver
                )
            )
            viewModel.refreshSetOnMapData(it)
            viewModel.noteToDriver.value = it.noteToDriver
        }
        val destination =
            SearchLocationGeneralFragmentDirections.actionToSetOnMapFragment(setOnMapParam)
        findNavController().navigateSlideVertical(destination)
    }

    override fun onSearchPlaceSelected(placeType: MPLPlaceType, placeModel: MPLData) {
        // The view model is updated with the selection before any origin-specific handling.
        viewModel.updatePickUpOrDropOff(placeType, placeModel)
        when (args.param?.isFrom) {
            R.id.deliveryFormFragment -> {
                // The delivery form and both set-on-map origins receive the place through
                // onResult, with an empty note when the args hold none, and then this screen is
                // left.
                args.param?.onResult?.invoke(
                    SearchLocationGeneralParam(
                        placeType = placeType,
                        placeModel = placeModel,
                        noteToDriver = args.param?.noteToDriver ?: ""
                    )
                )
                super.onBackPressed()
            }

            R.id.setOnMapFragment, R.id.setOnMapSavedLocationFragment -> {
                args.param?.onResult?.invoke(
                    SearchLocationGeneralParam(
                        placeType = placeType,
                        placeModel = placeModel,
                        noteToDriver = args.param?.noteToDriver ?: ""
                    )
                )
                super.onBackPressed()
            }

            else -> {
                // Any other origin, including a missing param, offers to save the selected place
                // instead of returning it.
                openBottomSheetWidget(placeModel)
            }
        }
    }

    /**
     * Carries the view model's current note to the driver into the save sheet, and the sheet
     * cannot be dragged closed.
     */
    fun openBottomSheetWidget(placeModel: MPLData) {
        val fragment =
            ModalAddSavedLocationFragment.newInstance(
                ModalAddSavedLocationParam(
                    placeModel = placeModel,
                    noteToDriver = viewModel.noteToDriver.value
                ).apply {
                    // After a successful save the sheet is dismissed and a snackbar shown, then
                    // after 2000 ms the screen pops back and re-runs the search.
                    onSuccess = {
                        dismissBottomSheetWidget()
                        val successMessage = getString(R.string.saved_location_success)
                        showSuccessSnackbar(successMessage)
                        lifecycleScope.launch {
                            delay(2000)
                            findNavController().popBackStack()
                            refreshSearchUI()
                        }
                    }
                }
            )
        showBottomSheetWidget(fragment, isDraggable = false)
    }

    /**
     * Bookmarking from a search result passes no note, and on success it only shows the snackbar
     * and refreshes results; it neither dismisses the sheet nor navigates.
     */
    override fun onSearchPlaceBookmarked(placeModel: MPLData) {
        val fragment =
            ModalAddSavedLocationFragment.newInstance(
                ModalAddSavedLocationParam(
                    placeModel = placeModel,
                ).apply {
                    onSuccess = {
                        val successMessage = getString(R.string.saved_location_success)
                        showSuccessSnackbar(successMessage)
                        refreshSearchUI()
                    }
                }
            )
        showBottomSheetWidget(fragment)
    }

    /**
     * Re-runs the search with whatever text is in the field so results are fetched again after a
     * saved-location change; a blank field just hides the results widget.
     */
    fun refreshSearchUI() {
        args.param?.let { param ->
            setSearchPlace(
                type = param.placeType,
                keyword = binding.etDestination.getText(),
                coordinate = MPLCoordinate(
                    param.placeModel?.takeCoordinate()?.latitude ?: 0.0,
                    param.placeModel?.takeCoordinate()?.longitude ?: 0.0
                )
            )
        }
    }

    override fun onSearchPlaceDeleteBookmark(favorite: MPLFavorite, name: String) {
        // The delete runs only after the user confirms in the modal; the view model gets the
        // success handler plus a trailing lambda that also refreshes the search.
        showModalDeleteFavoriteLocation(name, {
            viewModel.deleteSavedLocation(favorite, ::onDeletedSavedLocation) {
                refreshSearchUI()
            }
        })
    }

    /**
     * Reached when the view model reports a successful delete; it confirms with a snackbar and
     * fetches results again.
     */
    private fun onDeletedSavedLocation() {
        val successMessage = getString(R.string.saved_location_deleted)
        showSuccessSnackbar(successMessage)
        refreshSearchUI()
    }

    fun applyLastUseWidget() {
        // The last-use child fragment is centred on the view model's pickup location, lists with
        // DROP_OFF when no place type is given (while its selection uses NEUTRAL), and is fixed to
        // the RIDE category; its callbacks route back into this fragment's selection, save and
        // delete handlers.
        useContext { context ->
            val lastUseFragment = LastUseFragment.newInstance(
                param = LastUseParam(
                    coordinate = viewModel.getPickUpLocation().toCoordinate(),
                    placeType = args.param?.placeType ?: MPLPlaceType.DROP_OFF,
                    productCategory = MBBProductCategory.RIDE
                ).apply {
                    onItemSelected = { placeModel ->
                        onSearchPlaceSelected(args.param?.placeType ?: MPLPlaceType.NEUTRAL, placeModel)
                    }
                    onBookmarkClicked = { placeModel ->
                        openBottomSheetWidget(placeModel = placeModel)
                    }
                    onDeleteBookmarkClicked = { favorite, name ->
                        onSearchPlaceDeleteBookmark(favorite, name)
                    }
                    onBackPressed = this@SearchLocationGeneralFragment::onBackPressed
                }
            )

            // commitAllowingStateLoss lets the replace go through even if the fragment's state was
            // already saved, at the cost of the transaction not being restored.
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.lastUseFragment,
                    lastUseFragment
                ).commitAllowingStateLoss()
        }
    }
}
