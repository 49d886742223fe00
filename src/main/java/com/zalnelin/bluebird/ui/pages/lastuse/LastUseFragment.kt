/*
 * Shows two lists built from the navigation argument: a nearby-places section and a recent-orders
 * list, each backed by its own LastUseAdapter whose click callbacks are forwarded to the handlers
 * carried in args.param. initPage wires both adapters, starts the recent list's shimmer,
 * configures the view model from the argument, then requests nearby places and last orders.
 * initObserver routes the view model's LiveData into updateList, handleShimmerLoading and
 * handleNearbyWidget, which set section visibility and feed data to the adapters. Back presses go
 * to args.param, and event bus events go to the view model after the base class.
 */
package com.zalnelin.bluebird.ui.pages.lastuse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.nearby.feature.result.MPLGetNearbyPlaceResult
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.LastUseFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.toggleShimmer
import com.zalnelin.bluebird.utils.extension.useView
import org.koin.androidx.viewmodel.ext.android.viewModel

class LastUseFragment : BaseFragment() {

    lateinit var binding: LastUseFragmentBinding
    val viewModel: LastUseViewModel by viewModel()
    val args: LastUseFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.last_use_fragment, container, false)
        // Without a lifecycle owner, LiveData expressions bound in the layout would not update the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onEventBusSubscribe(event: EventBusData?) {
        super.onEventBusSubscribe(event)
        viewModel.onEventBusSubscribe(event)
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.listLiveData.observeNonNull(this, ::updateList)
        viewModel.loadingWidgetLiveData.observeNonNull(this, ::handleShimmerLoading)
        viewModel.onDisplayWidget.observeNonNull(this) { handleNearbyWidget(it) }
        // Hiding clears both the nearby title box and its list; in this class only
        // handleNearbyWidget makes them visible again.
        viewModel.onHideWidget.observeAction(this) {
            binding.historyTitleNearByBox.visibility = View.GONE
            binding.recyclerViewNearBy.visibility = View.GONE
        }
        // Hands the view model to the layout's binding variable once the observers above are
        // registered.
        binding.setViewModelBinding(viewModel)
    }

    /**
     * The title box follows the list: with zero places both are GONE, with three places both are
     * VISIBLE. The title text is set even when hidden, and the adapter gets the places with the
     * flag false, unlike the true used by updateList.
     */
    fun handleNearbyWidget(result: MPLGetNearbyPlaceResult) {
        binding.historyTitleNearBy.text = result.title
        binding.recyclerViewNearBy.visibility = if (result.places.isNotEmpty()) View.VISIBLE else View.GONE
        binding.historyTitleNearByBox.visibility =
            if (binding.recyclerViewNearBy.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        (binding.recyclerViewNearBy.adapter as? LastUseAdapter)?.setData(result.places, false)
    }

    override fun initPage() {
        super.initPage()
        useView {
            binding.recyclerViewNearBy.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Nearby adapter; each listener drops its last argument and forwards the rest to the
            // matching args.param callback.
            binding.recyclerViewNearBy.adapter = LastUseAdapter(
                isExpanded = args.param.isExpanded, onItemBookmarkListener = { frequently, _ ->
                    args.param.onBookmarkClicked(frequently)
                },
                onItemDeleteBookmarkListener = { favData, name, _ -> args.param.onDeleteBookmarkClicked(favData, name) },
                onItemSelectedListener = { item, _ ->
                    args.param.onItemSelected(item)
                }
            )
            binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The recent-orders adapter is built the same way but starts with its shimmer running
            // until updateList stops it.
            binding.recyclerView.adapter = LastUseAdapter(
                isExpanded = args.param.isExpanded, onItemBookmarkListener = { frequently, _ ->
                    args.param.onBookmarkClicked(frequently)
                },
                onItemDeleteBookmarkListener = { favData, name, _ -> args.param.onDeleteBookmarkClicked(favData, name) },
                onItemSelectedListener = { item, _ ->
                    args.param.onItemSelected(item)
                }
            )
            (binding.recyclerView.adapter as? LastUseAdapter)?.startShimmer()

            // Configures the view model from the argument before the two fetches below are
            // requested.
            viewModel.initialPage(
                coordinate = args.param.coordinate,
                placeType = args.param.placeType,
                productCategory = args.param.productCategory,
                isExpanded = args.param.isExpanded
            )
            viewModel.getNearBy()
            viewModel.getLastOrders()
        }
    }

    /**
     * The caller is told about emptiness first, then the shimmer stops and the data is loaded. An
     * empty list hides the recycler and history title and shows the empty widget; a non-empty list
     * shows the title only when isExpanded is true.
     */
    private fun updateList(list: List<MPLData>) {
        args.param.onEmptyLastUsed(list.isEmpty())
        (binding.recyclerView.adapter as? LastUseAdapter)?.apply {
            stopShimmer()
            setData(list, true)
        }
        binding.recyclerView.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        binding.historyTitleBox.visibility =
            if (list.isEmpty() || !args.param.isExpanded) View.GONE else View.VISIBLE
        binding.emptyListWidget.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * true shows the loading container and turns the shimmer on through toggleShimmer; false hides
     * and turns it off.
     */
    private fun handleShimmerLoading(loading: Boolean) {
        binding.loadingContainer.visibility = if (loading) View.VISIBLE else View.GONE
        binding.shimmerContainer.toggleShimmer(loading)
    }

    companion object {
        /**
         * Lets the fragment be created outside a navigation graph; the bundle is the same one
         * navArgs reads back through LastUseFragmentArgs.fromBundle.
         */
        fun newInstance(param: LastUseParam) = LastUseFragment().apply {
            arguments = LastUseFragmentArgs(param).toBundle()
        }
    }

    /**
     * Back handling goes entirely to the caller's param; the base implementation is not called.
     */
    override fun onBackPressed() {
        args.param.onBackPressed()
    }
}
