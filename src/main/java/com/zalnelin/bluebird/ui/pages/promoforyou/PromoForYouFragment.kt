package com.zalnelin.bluebird.ui.pages.promoforyou

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import com.zalnelin.bluebird.data.promo.models.FilterData
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.data.promo.request.PromoExplorationDetailRequest
import com.zalnelin.bluebird.databinding.PromoForYouFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.deliveryhome.DeliveryHomeParam
import com.zalnelin.bluebird.ui.pages.modalpromofilter.ModalPromoFilterFragment
import com.zalnelin.bluebird.ui.pages.modalpromofilter.ModalPromoFilterParam
import com.zalnelin.bluebird.ui.pages.promodetailv2.PromoDetailV2Param
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowParam
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class PromoForYouFragment : BasePage() {

    companion object {}

    lateinit var binding: PromoForYouFragmentBinding
    val viewModel: PromoForYouViewModel by viewModel()

    private val selectedFilters = mutableListOf<FilterData>()

    val args: PromoForYouFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.promo_for_you_fragment, container, false)
        // A lifecycle owner is needed for LiveData used in the layout's bindings to update the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        // The helper is handed over here so that tracking calls made by the view model have one to
        // use.
        viewModel.trackingEventHelper = trackingEventHelper

        viewModel.promoItemsLiveData.observe(
                this,
                Observer {
                    handleFetchingData(it)
                }
        )
    }

    override fun initPage() {
        useContext { context ->
            super.initPage()

            viewModel.trackOpenPromoPage()

            binding.toolbar.initialize(this)
                    .setTitle(getString(R.string.promo_tab_promo_for_you))
                    .setActionButtonEnable(true)
                    .setDivider(false)
                    .setNavigationOnClickListener {
                        onBackPressed()
                    }

            // Only SERVICE-group filters appear as quick chips here, while the full modal gets
            // every filter group.
            binding.promoFilterWidget.bind(
                    context = context,
                    serviceList = args.param?.filters?.filter { it.group == FilterData.Group.SERVICE }?.toMutableList() ?: mutableListOf(),
                    selectedList = selectedFilters,
                    onActionFilterClicked = {
                        showDialogWidget(
                                ModalPromoFilterFragment.newInstance(
                                        ModalPromoFilterParam(
                                                args.param?.filters ?: emptyList(),
                                                selectedFilters
                                        ).apply {
                                            // The list is cleared and refilled rather than
                                            // replaced because the filter widget was bound to this
                                            // same list instance, so it keeps seeing the current
                                            // selection.
                                            onApply = { newSelectedFilters ->
                                                selectedFilters.clear()
                                                selectedFilters.addAll(newSelectedFilters)

                                                binding.promoFilterWidget.updateData(selectedFilters)
                                                fetchingData(true)
                                            }
                                        }
                                ),
                                styleRes = R.style.FullScreenDialogVerticalBackgroundSemiTransparentVertical
                        )
                    },
                    onActionItemClicked = { itemSelected ->
                        if (selectedFilters.contains(itemSelected)) {
                            // The toggle uses FilterData equality, so an equal item already in the
                            // list is removed instead of added twice.
                            selectedFilters.remove(itemSelected)
                        } else {
                            selectedFilters.add(itemSelected)
                        }

                        binding.promoFilterWidget.updateData(selectedFilters)
                        fetchingData(true)
                    }
            )

            binding.promoVoucherWidget.bind(
                    context = context,
                    onActionItemClicked = { handleActionItem(it) },
                    onActionItemUseClicked = { handleActionItemUse(it) },
                    onLoadMore = {},
                    false,
                    false
            )

            // The first load does not clear the list or show the filter loading state.
            fetchingData(false)
        }
    }

    /**
     * For a filter change, the loading state is shown, old items are cleared and the view model is
     * asked to drop the previous filter. The first load skips all three.
     */
    fun fetchingData(isFromFilter: Boolean) {
        useContext { usableContext ->
            if (isFromFilter) {
                viewModel.showLoadingWidget()
                binding.promoVoucherWidget.clearData()
            }

            // Each filter group maps to its own request field. E-wallet titles are lowercased, and
            // service filters feed both services (car types with nulls dropped) and labelIds
            // (their query values).
            viewModel.getPromoExplorations(
                    promoIds = args.param?.promoIds ?: "",
                    language = LocaleHelper.retrieveAppLanguage(usableContext, "en"),
                    wallets = selectedFilters.filter { it.group == FilterData.Group.EWALLET }.map { it.title }.mapTo(mutableListOf()) { field ->
                        when (field) {
                            "i-saku" -> {
                                "isaku"
                            }
                            else -> {
                                // "i-saku" is special-cased above because lowercasing alone keeps
                                // the hyphen. Any other title, for example "Abc", is just
                                // lowercased to "abc".
                                field.lowercase()
                            }
                        }
                    },
                    services = selectedFilters.filter { it.group == FilterData.Group.SERVICE }.map { it.carType }.mapNotNull { it }.toMutableList(),
                    cards = selectedFilters.filter { it.group == FilterData.Group.DEBIT }.map { it.title }.toMutableList(),
                    dayOfWeeks = viewModel.getSelectedFilterDayOfWeeks(selectedFilters, getString(R.string.promo_filter_datetime_weekend), getString(R.string.promo_filter_datetime_weekday)).toMutableList(),
                    timeRanges = viewModel.getSelectedFilterTimeRange(selectedFilters, getString(R.string.promo_filter_datetime_weekend), getString(R.string.promo_filter_datetime_weekday)).toMutableList(),
                    campaignId = args.param?.campaignId,
                    serviceTypes = selectedFilters.filter { it.group == FilterData.Group.SERVICE }.map { it.query }.toMutableList(),
                    isFromFilter = isFromFilter
            )
        }
    }

    fun handleFetchingData(listItems: List<PromoV2>?) {
        // A null list is treated as empty, so the empty-state view is shown instead of stale
        // items.
        binding.promoVoucherWidget.initiateData(
                data = listItems ?: emptyList(),
                onLoadMore = {
                }
        )
        renderUI()
    }

    private fun renderUI() {
        // Emptiness is read from the adapter after initiateData, not from the incoming list.
        val isDataEmpty = binding.promoVoucherWidget.adapter.items.isEmpty()
        if (isDataEmpty) {
            // An empty result with filters selected gets the variant whose button reopens the
            // filter picker. Without filters there is nothing to change, so no button is shown.
            if (selectedFilters.isEmpty()) {
                setEmptyUI()
            } else {
                setEmptyUIFilter()
            }
        }
        binding.pageEmptyView.visibility = if (isDataEmpty) View.VISIBLE else View.GONE
        // The filter row stays visible while any filter is selected, even with no results, so the
        // user can still change filters. It hides only when nothing is selected and nothing came
        // back.
        binding.promoFilterWidget.visibility = if (selectedFilters.isNotEmpty() || !isDataEmpty) View.VISIBLE else View.GONE
        binding.promoVoucherWidget.visibility = if (isDataEmpty || binding.promoVoucherWidget.adapter.items.isEmpty()) View.GONE else View.VISIBLE
    }

    fun handleActionItem(promo: PromoV2) {
        // The missing-code event is tracked before the early return, so taps on codeless promos
        // are still counted.
        if (promo.isPromoCodeNullOrEmpty()) {
            viewModel.trackPromoWithoutPromoCodeEvent()
        }
        // Promos without a code never open the detail page.
        if (promo.code.isNullOrEmpty()) return
        promo.campaignId?.let { viewModel.trackNativeDisplayClickedEvent(it) }
        navigateSlideHorizontal(
                navDirections = PromoForYouFragmentDirections.actionToPromoDetailV2Fragment(
                        PromoDetailV2Param(
                                promo.code,
                                false,
                                selectedFilters,
                                PromoExplorationDetailRequest(
                                        serviceLabels = promo.serviceLabels?.toMutableList() ?: mutableListOf()
                                )
                        )
                )
        )
    }

    fun handleActionItemUse(promo: PromoV2) {
        useContext { usableContext ->
            viewModel.copyLastTechPromo(promo.code ?: "")
            // PreOrder is cleared before the promo is stored, so the delete cannot wipe the promo
            // just set.
            PreOrder.delete()
            PreOrder.updatePromoCodeWithValidation(
                    PromotionCodeWithValidation(promo.code ?: "", promoNew = promo, success = true, validated = true, message = null)
            )

            // Each known page navigates and returns. Any other value, including null, falls
            // through to copying the code.
            when (promo.directPage) {
                "rent" -> {
                    navigateSlideHorizontal(navDirections = PromoForYouFragmentDirections.actionToRentHomeFragment())
                    return@useContext
                }
                "ride" -> {
                    navigateSlideHorizontal(navDirections = PromoForYouFragmentDirections.actionToRideFlowFragment(RideFlowParam()))
                    return@useContext
                }
                "ezpay" -> {
                    navigateSlideHorizontal(navDirections = PromoForYouFragmentDirections.actionToEasyRideFragment())
                    return@useContext
                }
                "delivery" -> {
                    navigateSlideHorizontal(navDirections = PromoForYouFragmentDirections.actionToDeliveryHomeFragment(DeliveryHomeParam()))
                    return@useContext
                }
            }

            // No known direct page: copy the code for the user instead
            val clipboard = usableContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // A null code still reaches the clipboard call; only the navigation paths above skip
            // it.
            val clip = ClipData.newPlainText("PROMO_CODE_CLIPBOARD_LABEL", promo.code)
            clipboard.setPrimaryClip(clip)
            showSuccessSnackbar(getString(R.string.promo_promo_code_used_title))
        }
    }

    fun setEmptyUIFilter() {
        binding.pageEmptyView.setView(
                iconRes = R.drawable.illustrations_pack_bb_customer,
                title = getString(R.string.promo_for_you_filter_empty_title),
                description = getString(R.string.promo_for_you_filter_empty_description),
                isButtonVisible = true,
                titleButton = getString(R.string.promo_for_you_filter_empty_change),
                actionButton = {
                    binding.promoFilterWidget.callActionFilter()
                }
        )
    }

    fun setEmptyUI() {
        binding.pageEmptyView.setView(
                iconRes = R.drawable.illustrations_pack_bb_customer,
                title = getString(R.string.promo_list_empty_title),
                description = getString(R.string.promo_list_empty_subtitle),
                isButtonVisible = false,
                titleButton = "",
                actionButton = {
                }
        )
    }
}
