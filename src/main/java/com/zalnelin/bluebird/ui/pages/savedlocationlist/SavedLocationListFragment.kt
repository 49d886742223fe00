/*
 * Shows the user's saved locations as a list, with a loading shimmer, an empty state and links to
 * search, edit-on-map and sort screens. initPage sets up the adapter, buttons, toolbar and
 * swipe-refresh, then asks the view model for the first page. initObserver subscribes to
 * view-model LiveData, so results arrive through updateSavedLocation and handleMaximumList. After
 * a delete or an add, the action observers reload the page and show a success snackbar. Both
 * methods use binding, which onCreateView assigns, so it must run before them.
 */
package com.zalnelin.bluebird.ui.pages.savedlocationlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.SavedLocationListFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.searchlocationgeneral.SearchLocationGeneralParam
import com.zalnelin.bluebird.ui.pages.setonmapfavoritelocationlist.SetOnMapFavoriteLocationListParam
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.StringFormatUtils
import com.zalnelin.bluebird.utils.constant.type.SavedListEnum
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.navigateSlideVertical
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showDeleteSaveLocationModal
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class SavedLocationListFragment : BasePage() {

    companion object {
        fun newInstance(): SavedLocationListFragment =
            SavedLocationListFragment()
    }


    val viewModel: SavedLocationListViewModel by viewModel()

    lateinit var binding: SavedLocationListFragmentBinding

    private var listPlaceName = mutableListOf<MACFavoritePlace>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.saved_location_list_fragment, container, false
        )
        // Lets the layout's data-binding expressions observe LiveData and refresh on their own.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        with(viewModel) {
            // Each list update and each maximum-reached flag is sent to the handlers below, tied
            // to the view's lifecycle.
            savedLocationLiveData.observeNonNull(viewLifecycleOwner, ::updateSavedLocation)
            getMaximumSavedLocationLiveData.observeNonNull(viewLifecycleOwner, ::handleMaximumList)
            // After a delete, the first page is requested again so the list reflects the removal,
            // and then the user gets a confirmation.
            onDeletedSavedLocation.observeAction(viewLifecycleOwner) {
                viewModel.initialPage(listOf())
                showSuccessSnackbar(getString(R.string.saved_list_success_deleted))
            }
            // Fires when the flow returns after adding a location; the list is reloaded the same
            // way as after a delete.
            onBackToSavedList.observeAction(viewLifecycleOwner) {
                viewModel.initialPage(listOf())
                showSuccessSnackbar(getString(R.string.saved_list_success_added))
            }

            // Exposes the view model to the layout's binding expressions.
            binding.viewModelBinding = this
        }
    }

    override fun initPage() {
        super.initPage()
        binding.bannerTopInfoWidget.bind(
            StringFormatUtils.setStringBold(requireContext(), R.string.save_location_banner_info_warning),
            isWarningInfo = true,
            icons = R.drawable.ic_banner_warning_info
        )
        binding.rvSaveLocation.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // clickViewId 1 opens the map editor for the tapped place in EDIT mode. 2 asks for
        // confirmation before deleting. Any other id does nothing.
        binding.rvSaveLocation.adapter = SavedLocationListAdapter(onItemSelectedListener = { index, data, clickViewId ->
            if (clickViewId == 1) {
                actionToSetOnMapFavoriteLocationListFragment(
                    SetOnMapFavoriteLocationListParam(
                        type = SavedListEnum.EDIT,
                        placeType = MPLPlaceType.PICKUP,
                        favoritePlace = index,
                        isFromSelectLocation = false,
                        isFrom = R.id.savedLocationListFragment
                    )
                )
            }
            if (clickViewId == 2) {
                // Deletion runs only from the modal's confirm callback. Its outcome comes back
                // through onDeletedSavedLocation.
                showDeleteSaveLocationModal {
                    SavedLocationListFragment.newInstance()
                    viewModel.deleteSavedLocation(index.takeFavoriteId())
                }
            }
        })
        // Starts the first load. The shimmers started here stay on until updateSavedLocation
        // receives a list.
        viewModel.initialPage(listOf())
        (binding.rvSaveLocation.adapter as? SavedLocationListAdapter)?.startShimmer()
        loadShimmer(true)
        binding.btnAddSavedLocation.setOnClickListener {
            actionToSearchLocation()
        }
        binding.emptyView.buttonAddSavedLocation.setOnClickListener {
            actionToSearchLocation()
        }

        binding.toolbar
            .initialize(this)
            .setTitle(resources.getString(R.string.account_content_saved_location))
            .setActionButtonEnable(true)
            .setDivider(true)
            .setNavigationOnClickListener {
                onBackPressed()
            }

        // The refresh spinner is cleared in updateSavedLocation once new data arrives.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refreshPage()
        }
    }

    /**
     * At the limit, adding is disabled and the warning banner explains why. Below it, the button
     * is enabled and the banner hidden.
     */
    private fun handleMaximumList(isMax: Boolean) {
        binding.btnAddSavedLocation.isEnabled = !isMax
        binding.bannerTopInfoWidget.visibility = if (isMax) View.VISIBLE else View.GONE
    }


    private fun actionToSearchLocation() = useContext { usableContext ->
        val searchLocation = SearchLocationGeneralParam(
            placeType = MPLPlaceType.DROP_OFF,
            inputHint = R.string.saved_location_search_hint,
            isFrom = R.id.savedLocationListFragment
        )
        // Runs when the search screen returns a pick. placeModel is asserted non-null, so a result
        // without one throws here instead of saving.
        searchLocation.onResult = {
            val language = LocaleHelper.retrieveAppLanguage(usableContext, "in")
            viewModel.updateLocation(
                it.placeModel!!,
                language
            )
        }

        val directions =
            SavedLocationListFragmentDirections.actionToSearchLocationGeneralFragment(searchLocation)
        // Search slides in vertically, while the edit and sort screens use a horizontal slide.
        findNavController().navigateSlideVertical(directions)
    }

    fun actionToSetOnMapFavoriteLocationListFragment(setOnMapSavedLocationParam: SetOnMapFavoriteLocationListParam) {
        val directions =
            SavedLocationListFragmentDirections.actionToSetOnMapFavoriteLocationListFragment(
                setOnMapSavedLocationParam
            )
        findNavController().navigateSlideHorizontal(directions)
    }


    /**
     * For an empty list, only the empty view shows and the list and add button are hidden. Any
     * non-empty list reverses that. The rearrange button turns on only for more than two places: 3
     * enables it, 2 does not.
     */
    private fun updateSavedLocation(savedLocations: List<MACFavoritePlace>) {
        binding.swipeRefresh.isRefreshing = false
        binding.swipeRefresh.visibility = if (savedLocations.isNotEmpty()) View.VISIBLE else View.GONE
        binding.emptyView.root.visibility = if (savedLocations.isEmpty()) View.VISIBLE else View.GONE
        binding.btnAddSavedLocation.visibility = if (savedLocations.isNotEmpty()) View.VISIBLE else View.GONE

        binding.toolbar
            .setOptionButtonEnable(
                savedLocations.size > 2,
                getString(R.string.sort_favorite_location_rearrange_button).uppercase(),
                R.drawable.ic_switch_sort
            )
            .setOptionButtonOnClickListener {
                actionToSortPageFragment()
            }
        (binding.rvSaveLocation.adapter as? SavedLocationListAdapter)?.also {
            // Stops the adapter's own placeholder before real rows are set. loadShimmer below
            // handles the separate container shimmer.
            it.stopShimmer()
            it.setData(savedLocations)
            listPlaceName.addAll(savedLocations)
        }
        loadShimmer(false)
    }

    /**
     * true shows and runs the container shimmer. false stops it, hides it and removes the
     * container from layout.
     */
    private fun loadShimmer(isLoading: Boolean) {
        if (isLoading) {
            binding.shimmer.showShimmer(true)
            binding.shimmer.showShimmer(true)
        } else {
            binding.shimmer.stopShimmer()
            binding.shimmer.hideShimmer()
        }
        binding.shimmerContainer.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun actionToSortPageFragment() {
        // The sort page is opened with a null param.
        val directAction =
            SavedLocationListFragmentDirections.actionToFavoriteLocationSortPage(param = null)
        findNavController().navigateSlideHorizontal(directAction)
    }
}
