/*
 * Shows the user's saved favorite places and passes each user action to the callbacks carried in
 * the navigation argument param. onCreateView inflates the data-binding layout into the lateinit
 * binding, which initObserver and initPage then use. initObserver links the view model's list and
 * loading LiveData to view updates. initPage sets up the list adapter with param's callbacks,
 * requests the first page and starts the adapter shimmer, which stops once the first list arrives
 * in updateSavedLocation.
 */
package com.zalnelin.bluebird.ui.pages.savedlocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.SavedLocationFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.toggleShimmer
import org.koin.androidx.viewmodel.ext.android.viewModel

class SavedLocationFragment : BaseFragment() {

    lateinit var binding: SavedLocationFragmentBinding

    val viewModel: SavedLocationViewModel by viewModel()
    val args: SavedLocationFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.saved_location_fragment,
            container,
            false
        )
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onEventBusSubscribe(event: EventBusData?) {
        super.onEventBusSubscribe(event)
        // Events go to the base class first, then to the view model, which may update the LiveData
        // observed below.
        viewModel.onEventBusSubscribe(event)
    }

    override fun initObserver() {
        super.initObserver()
        binding.apply {
            viewModel.apply {
                savedLocationLiveData.observeNonNull(
                    this@SavedLocationFragment,
                    ::updateSavedLocation
                )
                loadingWidgetLiveData.observeNonNull(
                    this@SavedLocationFragment,
                    ::handleShimmerLoading
                )
                // Hands the view model to the layout's binding variable so layout expressions can
                // read its state.
                viewModelBinding = viewModel
            }
        }
    }

    override fun initPage() {
        super.initPage()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding.apply {
            rvSaveLocation.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            rvSaveLocation.adapter = SavedLocationAdapter(
                onItemSelectedListener = { bookmark, position ->
                    args.param.onItemSelected(bookmark)
                },
                onItemBookmarkListener = { _, _ -> },
                onItemDeleteBookmarkListener = { bookmark: MACFavoritePlace, i: Int ->
                    args.param.onDeleteBookmarkClicked(bookmark)
                },
            )
            // Starts loading from an empty list; results come back through savedLocationLiveData.
            viewModel.initialPage(listOf())
            (rvSaveLocation.adapter as? SavedLocationAdapter)?.startShimmer()

            btnSetSaveLocation.setOnClickListener {
                args.param.onActionClicked()
            }
        }
    }

    private fun updateSavedLocation(list: List<MACFavoritePlace>?) {
        (binding.rvSaveLocation.adapter as? SavedLocationAdapter).let { adapter ->
            adapter?.stopShimmer()
            adapter?.setData(list)
        }
        // A null list counts as empty, so the list is hidden, the empty view is shown and the
        // button shows the new-location text.
        val isListEmpty = list?.isEmpty() ?: true
        binding.rvSaveLocation.isVisible = !isListEmpty
        binding.emptyView.isVisible = isListEmpty
        binding.btnSetSaveLocation.text = if (isListEmpty) getString(R.string.saved_location_new_button)
            else getString(R.string.saved_location_button_set_location)
    }

    private fun handleShimmerLoading(isLoading: Boolean) {
        binding.apply {
            loadingContainer.isVisible = isLoading
            shimmerContainer.toggleShimmer(isLoading)
            // The action button is hidden while loading, so it cannot be tapped before the list
            // state is known.
            btnSetSaveLocation.isVisible = !isLoading
        }
    }

    override fun onBackPressed() {
        args.param.onBackPressed()
    }

    companion object
}
