/*
 * Shows a modal that asks the view model for native display units, takes the first unit that has a
 * cross-sell description, and fills the header, button text, image and description list in the
 * app's language. initPage builds the list and the button listener, then starts the first request.
 * initObserver links the loading and description live data to the shimmer and to the content
 * handler. The fragment keeps the shown unit's direct page and campaign id for the button
 * callback, and repeats the request once by itself when no unit qualifies.
 */
package com.zalnelin.bluebird.ui.pages.modalcrosssell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.databinding.ModalCrossSellFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.toggleShimmer
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalCrossSellFragment : BaseFragment() {

    companion object {

        /**
         * The param goes into the arguments bundle through the Args class, which is where navArgs
         * reads it back from.
         */
        fun newInstance(param: ModalCrossSellParam): ModalCrossSellFragment =
            ModalCrossSellFragment().apply {
                arguments = ModalCrossSellFragmentArgs(param).toBundle()
            }
    }

    lateinit var binding: ModalCrossSellFragmentBinding
    val viewModel: ModalCrossSellViewModel by viewModel()
    private lateinit var modalCrossSellAdapter: ModalCrossSellAdapter
    /**
     * Holds the description lines last given to the adapter; it is cleared and refilled on each
     * result that has a unit.
     */
    private var listItem = mutableListOf<String>()
    val args: ModalCrossSellFragmentArgs by navArgs()
    /**
     * Filled from the shown unit's directTo and empty until a unit is shown; handed to
     * onButtonClicked together with campaignId.
     */
    private var directPage = ""
    /**
     * Allows a single automatic re-request: it is set before that request and reset only by the
     * retry button.
     */
    private var isRequestDataAgain = false
    private var campaignId = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.modal_cross_sell_fragment, container, false)
        // Lets data-bound expressions in the layout observe live data with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        with(viewModel) {
            // The helper is passed to the view model here, before initPage starts any request that
            // tracks events.
            setTrackingEventHelper(trackingEventHelper)
            loadingWidgetLiveData.observeNonNull(viewLifecycleOwner) { isLoading -> handleLoadingShimmer(isLoading) }
            descriptionLiveData.observeNonNull(viewLifecycleOwner) { items ->
                handleBannerCrossSellNativeDisplay(items)
            }
        }
        binding.setViewModel(viewModel)
    }

    override fun initPage() = useContext {
        super.initPage()
        modalCrossSellAdapter = ModalCrossSellAdapter()
        with(binding.listContent) {
            layoutManager = LinearLayoutManager(it)
            adapter = modalCrossSellAdapter
        }
        with(binding) {
            btnOke.setOnClickListener {
                // Passes whatever values are current, so both are empty strings if no unit has
                // been shown; nothing runs when param or its callback is null.
                args.param?.onButtonClicked?.invoke(directPage, campaignId)
            }
        }
        getDescriptionsNativeDisplay()
    }

    private fun handleBannerCrossSellNativeDisplay(items: List<NativeDisplayUnit>) = with(binding) {
        useContext {
            // Despite its name this is a list of every unit whose crossSellDescription is not
            // empty.
            val firstDataUnit = items.filter { banner ->
                banner.crossSellDescription.isNotEmpty()
            }
            // Request the data once more when no unit carries a cross-sell description
            if (firstDataUnit.isEmpty() && !isRequestDataAgain) {
                // The flag is set before the call, so a second empty result falls through to the
                // else branch and shows the error view.
                isRequestDataAgain = true
                getDescriptionsNativeDisplay()
            } else {
                this@ModalCrossSellFragment.viewModel.hideLoadingWidget()
                val data = firstDataUnit.firstOrNull()
                // Falls back to an empty id when no unit qualifies, so the button never sends a
                // campaign id left over from an earlier result.
                campaignId = data?.campaignId ?: ""
                if (campaignId.isNotBlank()) {
                    this@ModalCrossSellFragment.viewModel.trackNativeDisplayViewedEvent(campaignId)
                }
                if (data != null) {
                    // Only an app language of "en" selects the EN fields; any other value selects
                    // the ID fields.
                    val isEnglish = LocaleHelper.retrieveAppLanguage(it, "in") == "en"
                    containerError.visibility = View.GONE
                    container.visibility = View.VISIBLE
                    tvHeaderTitle.text = if (isEnglish) data.titleEN else data.titleID
                    btnOke.text =
                        if (isEnglish) data.buttonPositifTitleEN else data.buttonPositifTitleID
                    ivCrossSell.loadImage(if (isEnglish) data.imageUrlEN else data.imageUrlID)
                    directPage = data.directTo ?: ""
                    listItem.clear()
                    // A null description list becomes empty, so the adapter is cleared instead of
                    // keeping old lines.
                    val listData =
                        (if (isEnglish) data.crossSellDescriptionEN else data.crossSellDescriptionID)
                            ?: emptyList()
                    listItem.addAll(listData)
                    modalCrossSellAdapter.setData(listItem)
                } else {
                    containerError.visibility = View.VISIBLE
                    container.visibility = View.GONE
                    // Resetting the flag lets an empty result after a manual retry trigger one
                    // more automatic request.
                    btnRetry.setOnClickListener {
                        isRequestDataAgain = false
                        getDescriptionsNativeDisplay()
                    }
                }
            }
        }
    }

    /**
     * The landing page event is tracked on every request, including the automatic re-request and
     * each retry.
     */
    fun getDescriptionsNativeDisplay() {
        with(viewModel) {
            trackLandingPageEvent()
            getDescriptionNativeDisplay()
        }
    }

    private fun handleLoadingShimmer(isLoading: Boolean) {
        with(binding.shimmerContainer) {
            // Loading on shows the shimmer and hides both containers; loading off makes both
            // containers visible, and the content handler sets one of them to GONE when it runs.
            toggleShimmer(isLoading)
            if (isLoading) {
                visibility = View.VISIBLE
                binding.containerError.visibility = View.GONE
                binding.container.visibility = View.GONE
            } else {
                visibility = View.GONE
                binding.containerError.visibility = View.VISIBLE
                binding.container.visibility = View.VISIBLE
            }
        }
    }
}
