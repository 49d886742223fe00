/*
 * Shows the user's saved favorite places, lets them pick one to hand back to whoever opened this
 * screen, and lets them add more through a location search. Its BasePage hook overrides wire up
 * the view model's LiveData, the list adapter, the toolbar and the buttons. Loading starts with
 * shimmer placeholders. When the view model emits a list, updateSavedLocation replaces the shimmer
 * with either the list or the empty view. After an add or a delete, the page reloads through
 * initialPage, and a maximum-count flag toggles the add button and a warning banner.
 */
package com.zalnelin.bluebird.ui.pages.favoritelocationlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.FavoriteLocationListFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.searchlocationgeneral.SearchLocationGeneralParam
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.StringFormatUtils
import com.zalnelin.bluebird.utils.extension.navigateSlideVertical
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteLocationListFragment : BasePage() {

    lateinit var binding: FavoriteLocationListFragmentBinding
    val viewModel: FavoriteLocationListViewModel by viewModel()

    /**
     * Filled only by updateSavedLocation, which appends each delivered list to it.
     */
    var listPlaceName: MutableList<MACFavoritePlace> = mutableListOf()

    val args: FavoriteLocationListFragmentArgs by navArgs()

    companion object {
        // Packs the param into the navigation-args bundle, so the navArgs delegate can read it
        // back as args.param.
        fun newInstance(param: FavoriteLocationListParam) =
            FavoriteLocationListFragment().apply {
                arguments = FavoriteLocationListFragmentArgs(param).toBundle()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.favorite_location_list_fragment,
                container,
                false
            )
        // Makes this fragment the binding's lifecycle owner, so layout expressions bound to
        // LiveData refresh while the fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        with(binding) {
            with(viewModel) {
                savedLocationLiveData
                    .observeNonNull(viewLifecycleOwner, ::updateSavedLocation)
                getMaximumSavedLocationLiveData
                    .observeNonNull(viewLifecycleOwner, ::handleMaximumList)
                // After a deletion, the list is loaded again from the start through initialPage,
                // and then a success message is shown.
                onDeletedSavedLocation
                    .observeAction(viewLifecycleOwner) {
                        viewModel.initialPage(emptyList<Any>())
                        showSuccessSnackbar(getString(R.string.saved_list_success_deleted))
                    }
                // Reloads the list and confirms the addition once a new place has been saved and
                // this list is current again.
                onBackToSavedList
                    .observeAction(viewLifecycleOwner) {
                        viewModel.initialPage(emptyList<Any>())
                        showSuccessSnackbar(getString(R.string.saved_list_success_added))
                    }
                setViewModelBinding(this)
            }
        }
    }

    override fun initPage() {
        super.initPage()
        with(binding) {
            bannerTopInfoWidget.bind(
                message = StringFormatUtils.setStringBold(
                    requireContext(),
                    R.string.save_location_banner_info_warning
                ),
                icons = R.drawable.ic_banner_warning_info
            )
            rvSaveLocation.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Selecting a row closes this page and then passes the chosen place to the caller's
            // onResult callback. The two bookmark listeners do nothing here.
            rvSaveLocation.adapter =
                FavoriteLocationListAdapter(
                    onItemSelectedListener = { data, _ ->
                        onBackPressed()
                        args.param.onResult(data)
                    },
                    onItemBookmarkListener = { _, _ -> },
                    onItemDeleteBookmarkListener = { _, _ -> }
                )
            // Starts the first load while shimmer runs in both the adapter and the container. Both
            // stop in updateSavedLocation when data arrives.
            viewModel.initialPage(emptyList<Any>())
            (rvSaveLocation.adapter as? FavoriteLocationListAdapter)?.startShimmer()
            loadShimmer(true)

            btnAddSavedLocation.setOnClickListener { actionToSearchLocation() }
            emptyView.buttonAddSavedLocation.setOnClickListener { actionToSearchLocation() }

            toolbar.initialize(this@FavoriteLocationListFragment)
                .setTitle(resources.getString(R.string.account_content_saved_location))
                .setActionButtonEnable(true)
                .setDivider(true)
                .setNavigationOnClickListener { onBackPressed() }

            swipeRefresh.setOnRefreshListener { viewModel.refreshPage() }
            // On entry from the search-location screen with editing allowed, confirms that a place
            // was just added.
            if (args.param.from == R.id.searchLocationFragment && !args.param.isReadOnly)
                showSuccessSnackbar(getString(R.string.saved_list_success_added))
        }
    }

    /**
     * When isMax is true, the add button is disabled and the warning banner is shown; when false,
     * the button is enabled and the banner is hidden.
     */
    fun handleMaximumList(isMax: Boolean) {
        binding.btnAddSavedLocation.isEnabled = !isMax
        binding.bannerTopInfoWidget.isVisible = isMax
    }

    fun actionToSearchLocation() {
        useContext { context ->
            val param = SearchLocationGeneralParam(
                MPLPlaceType.DROP_OFF,
                inputHint = R.string.saved_location_search_hint,
                isFrom = R.id.savedLocationListFragment
            )
            // The search screen invokes this with the picked place. The view model stores it
            // together with the app language from LocaleHelper. A result whose placeModel is null
            // throws a NullPointerException because of the !! operator.
            param.onResult = {
                val language = LocaleHelper.retrieveAppLanguage(context, "in")
                viewModel.updateLocation(
                    it.placeModel!!,
                    language
                )
            }
            findNavController().navigateSlideVertical(
                FavoriteLocationListFragmentDirections
                    .actionToSearchLocationGeneralFragment(param)
            )
        }
    }

    /**
     * For an empty list, the swipe container is hidden and the empty view with its own add button
     * is shown. For a non-empty list it is the reverse. The floating add button is hidden in both
     * cases, and the refresh spinner is stopped.
     */
    private fun updateSavedLocation(list: List<MACFavoritePlace>) {
        with(binding) {
            swipeRefresh.isRefreshing = false
            swipeRefresh.isVisible = list.isNullOrEmpty().not()
            emptyView.root.isVisible = list.isNullOrEmpty()
            btnAddSavedLocation.isVisible = false
            (rvSaveLocation.adapter as? FavoriteLocationListAdapter)
                ?.apply {
                    stopShimmer()
                    setData(list)
                }?.also {
                    listPlaceName.addAll(list)
                }
        }
        loadShimmer(false)
    }

    /**
     * When loading is true, the shimmer container is shown and animating. When it is false, the
     * shimmer is stopped and hidden, and its container is removed from view.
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

}
