/*
 * Lists the promos and subscriptions for an order, lets the user apply, swap or drop one, and
 * hands the choice back to the page that opened it. initPage binds the views and asks the view
 * model for data, and initObserver routes each LiveData to a handler. A use tap or a typed code
 * goes to one of three view model validations. Each result handler picks a switch path: promo to
 * promo, subscription to promo, promo to subscription, or subscription to subscription. That path
 * may show a comparison sheet or a confirmation modal first, then ends in handleApplyingPromo,
 * which updates the view model, posts a fragment result and pops the back stack.
 */
package com.zalnelin.bluebird.ui.pages.promolistv2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.data.promo.request.PromoExplorationDetailRequest
import com.zalnelin.bluebird.data.promo.request.PromoPaymentMethod
import com.zalnelin.bluebird.data.promo.response.PromotionDiscountDetail
import com.zalnelin.bluebird.data.promo.response.PromotionDiscountResponse
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.data.subscription.response.SubscriptionDiscountResponse
import com.zalnelin.bluebird.databinding.ItemVoucherPromoUseBinding
import com.zalnelin.bluebird.databinding.ItemVoucherSubscriptionBinding
import com.zalnelin.bluebird.databinding.PromoListV2FragmentBinding
import com.zalnelin.bluebird.domain.promo.mapper.toPromotionCodesStringArray
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.addpromo.AddPromoFragment
import com.zalnelin.bluebird.ui.pages.addpromo.AddPromoParam
import com.zalnelin.bluebird.ui.pages.modal.ModalParam
import com.zalnelin.bluebird.ui.pages.modalpromocompare.ModalPromoCompareFragment
import com.zalnelin.bluebird.ui.pages.modalpromocompare.ModalPromoCompareParam
import com.zalnelin.bluebird.ui.pages.promodetailv2use.PromoDetailV2UseParam
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailParam
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.PromoConstant
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.DialogModeEnum
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.InputCodeEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.TagEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toRupiah
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showConnectionNotAvailableModal
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showModal
import com.zalnelin.bluebird.utils.extension.showPromoDetailV2Use
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.observeNonNull
import java.util.Objects
import org.koin.androidx.viewmodel.ext.android.viewModel

class PromoListV2Fragment : BasePage() {

    /**
     * Result keys and defaults. RESULT_IS_FROM_CONFIRMATION_PAGE is the request key of the
     * fragment result, the ARG_* keys fill its bundle in buildResultBundle, and DEFAULT_LANG is
     * the fallback LocaleHelper uses when no app language is stored.
     */
    companion object {
        private const val DEFAULT_LANG = "en"
        private const val RESULT_IS_FROM_CONFIRMATION_PAGE = "RESULT_IS_FROM_CONFIRMATION_PAGE"
        private const val ARG_FROM_CONFIRMATION_PAGE = "ARG_FROM_CONFIRMATION_PAGE"
        private const val ARG_PROMO_CODE = "ARG_PROMO_CODE"
        private const val ARG_SUBSCRIPTION_ORDER_ID = "ARG_SUBSCRIPTION_ORDER_ID"
        private const val ARG_FROM_CONFIRMATION_DESTINATION = "ARG_FROM_CONFIRMATION_DESTINATION"
        private const val ARG_DISCARD_PROMO = "ARG_DISCARD_PROMO"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_FROM_CONFIRMATION_PICKUP = "ARG_FROM_CONFIRMATION_PICKUP"
        private const val ARG_FROM_CONFIRMATION_DROP_OFF = "ARG_FROM_CONFIRMATION_DROP_OFF"
    }

    private val viewModel: PromoListV2ViewModel by viewModel()
    private val args: PromoListV2FragmentArgs by navArgs()
    /**
     * Promo codes taken from the native display units. handlePromoNativeDisplay clears and refills
     * it, then sends it to getPromoForYou when it is not empty.
     */
    private var promoIdsForYou: MutableList<String> = mutableListOf()
    /**
     * Allows one extra getPromoExplorationIds request when no trackable native display unit
     * arrives. It is set to true once and nothing here resets it, so a second empty answer moves
     * on to the collecting branch.
     */
    private var isRequestDataAgain = false

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PromoListV2FragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.promo_list_v2_fragment, container, false)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Every observer here feeds one handler below, so this is where view model output enters the
     * fragment's switch logic.
     */
    override fun initObserver() {
        super.initObserver()
        with(viewModel) {
            setTrackingEventHelper(this@PromoListV2Fragment.trackingEventHelper)
            // campaignId starts out null on each setup. handlePromoNativeDisplay later sets it
            // from the first native display unit before the viewed event is tracked.
            campaignId = null
            trackOpenPromoOrderPage()
            trackOpenPromoPage()
            // Each new list redraws the header, the empty state and the list, leaving out the
            // applied item.
            promoItemsLiveData.observeNonNull(this@PromoListV2Fragment, ::updateData)
            // The applied promo or subscription is drawn as a separate card above the list.
            promoItemUsedLiveData.observeNonNull(this@PromoListV2Fragment, ::setupPromoUsed)
            // Validation results arrive in three streams: strikethrough for non-EZPay promo use,
            // plain promo for EZPay, and subscription.
            validatePromoStrikethroughLiveData.observeNonNull(this@PromoListV2Fragment, ::handleValidatePromoStrikethrough)
            validatePromoLiveData.observeNonNull(this@PromoListV2Fragment, ::handleValidatePromo)
            validateSubscriptionLiveData.observeNonNull(this@PromoListV2Fragment, ::handleValidateSubscription)
            loadingWidgetLiveData.observeNonNull(this@PromoListV2Fragment) { state -> handleLoadingWidget(state) }
            genericErrorLiveData.observeNonNull(this@PromoListV2Fragment) { error -> handleGenericError(error) }
            // The retry button repeats getData with empty first two arguments and
            // fragmentLanguage; the second button leaves the page through onBackPressed.
            networkErrorLiveData.observeNonNull(this@PromoListV2Fragment) {
                showConnectionNotAvailableModal(
                    { viewModel.getData("", "", fragmentLanguage) },
                    { onBackPressed() }
                )
            }
            // A rejected manual code reopens the add-promo sheet with the last typed code, marked
            // invalid.
            errorInsertManuallyLiveData.observeAction(this@PromoListV2Fragment, ::handleInsertPromoManuallyInvalid)
            promoIdsNativeDisplayLiveData.observeNonNull(this@PromoListV2Fragment, ::handlePromoNativeDisplay)
            // Unlike the other observers, this one is tied to viewLifecycleOwner, and it only
            // shows a snackbar.
            errorValidatePromoByPayment.observeNonNull(viewLifecycleOwner) { showErrorSnackbar(R.string.promo_not_valid) }
        }
    }

    /**
     * Steps run in this order: toolbar, empty view, list callbacks, view model param, data
     * request, exploration-ids request, then the header in its unapplied state. updateData later
     * replaces the header once the data arrives.
     */
    override fun initPage() {
        useContext { context ->
            super.initPage()
            binding.toolbar.initialize(this)
                .setTitle(getString(R.string.promo_tab_promotion))
                .setActionButtonEnable(true)
                .setDivider(false)
                .setNavigationOnClickListener { onBackPressed() }
                .setBackground(
                    R.drawable.bg_toolbar_primary,
                    R.drawable.ic_action_back_white,
                    R.color.white
                )

            // The empty view gets no button text and an empty click block, so it offers no action.
            with(binding.pageEmptyView) {
                setView(
                    R.drawable.illustrations_pack_bb_customer,
                    getString(R.string.promo_list_v2_empty_title),
                    getString(R.string.promo_list_v2_empty_description),
                    false,
                    ""
                ) {}
            }

            // Tapping an item opens its detail, and its use button starts validation. Load-more is
            // a no-op, so the list is only refilled through updateData.
            with(binding.voucherListSection) {
                bind(
                    context = context,
                    onActionItemClicked = { item -> handleActionItemClick(item) },
                    onActionItemUseClicked = { item -> handleActionItemUseClick(item) },
                    onLoadMore = {},
                    false,
                    true
                )
            }
            // The navigation param reaches the view model before any request is made; without a
            // param the view model keeps whatever it already holds.
            args.param?.let { viewModel.initParam(it) }
            viewModel.getData(
                "",
                "",
                LocaleHelper.retrieveAppLanguage(context, DEFAULT_LANG)
            )
            // The answer comes back through promoIdsNativeDisplayLiveData into
            // handlePromoNativeDisplay.
            viewModel.getPromoExplorationIds()

            setHeaderViewUnapplyPromo()
        }
    }

    /**
     * After the base back handling, the view model is told to show notifications again. The
     * network-error modal's second button also reaches this path.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.updateIsShowingNotif(true)
    }

    /**
     * Redraws the page for a new list. The item that is currently applied is left out of the list
     * because setupPromoUsed shows it in its own card.
     */
    fun updateData(
        items: List<PromoV2>
    ) {
        useContext { context ->
            setPromoOrSubsApplied()
            binding.pageEmptyView.isVisible = items.isEmpty()

            binding.voucherListSection.isVisible = !binding.pageEmptyView.isVisible
            // The EZ ride empty view shows only when checkEZPaySubsEnable returns false.
            binding.emptyTaxiNumberEasyRideView.isVisible =
                !viewModel.checkEZPaySubsEnable()

            // getPromoOrSubsAppliedAvailable runs once per item and items are compared with
            // equals. Example: items A, B, C with B applied give the list A, C.
            val promoListExcludeAppliedOne: MutableList<PromoV2> = mutableListOf()
            for (item in items) {
                if (item != viewModel.getPromoOrSubsAppliedAvailable(items)) {
                    promoListExcludeAppliedOne.add(item)
                }
            }

            if (items.isNotEmpty()) {
                // && binds tighter than ||, so the test is (promoForYouTriggered and both start
                // positions non-zero) or nothing left after exclusion. Positions reset to -1 also
                // pass the non-zero test, so a triggered update after a reset takes the ranged
                // path with -1 values.
                if (viewModel.promoForYouTriggered &&
                    viewModel.startPromoEnableUpdatePosition != 0 &&
                    viewModel.startPromoDisableUpdatePosition != 0 ||
                    promoListExcludeAppliedOne.isEmpty()
                ) {
                    // Ranged update: only the enabled and disabled ranges given by the view model
                    // positions are refreshed.
                    binding.voucherListSection.updateData(
                        data = promoListExcludeAppliedOne,
                        startPromoEnablePosition = viewModel.startPromoEnableUpdatePosition,
                        endPromoEnablePosition = viewModel.endPromoEnableUpdatePosition,
                        startPromoDisablePosition = viewModel.startPromoDisableUpdatePosition,
                        endPromoDisablePosition = viewModel.endPromoDisableUpdatePosition
                    )
                } else {
                    // Full rebuild: the old entries are cleared before the new list is loaded.
                    binding.voucherListSection.clearData()
                    binding.voucherListSection.initiateData(
                        data = promoListExcludeAppliedOne,
                        onLoadMore = {}
                    )
                }
                // After every non-empty render all four positions go back to -1, so the next
                // ranged update needs fresh positions from the view model.
                resetPromoForYouPosition()
            } else {
                showEmptyState()
            }

            // The flag is used once: it is cleared after a single render.
            if (viewModel.promoForYouTriggered) {
                viewModel.promoForYouTriggered = false
            }
        }
    }

    /**
     * Trackable units are those with a promo code and no subscription id. If none arrive and no
     * retry has happened, ids are asked for once more. Otherwise codes are collected from all
     * units, not only the trackable ones, using the order's category value or an empty string.
     * When any codes result, the first unit's campaign is stored and tracked, and personalised
     * promos are requested for the selected service type.
     */
    fun handlePromoNativeDisplay(items: List<NativeDisplayUnit>) = useContext {
        val itemsTracked =
            items.filter { !it.promoCode.isNullOrBlank() && it.subscriptionId.isNullOrBlank() }
        if (itemsTracked.isEmpty() && !isRequestDataAgain) {
            viewModel.getPromoExplorationIds()
            isRequestDataAgain = true
        } else {
            promoIdsForYou.clear()
            promoIdsForYou.addAll(
                items.toPromotionCodesStringArray(
                    viewModel.preOrder.category?.value ?: ""
                )
            )
            if (promoIdsForYou.isNotEmpty()) {
                viewModel.campaignId = items.firstOrNull()?.campaignId
                items.firstOrNull()?.campaignId?.let {
                    viewModel.trackNativeDisplayViewedEvent(
                        it
                    )
                }
                viewModel.getPromoForYou(
                    args.param?.serviceTypeIdSelected,
                    promoIdsForYou
                )
            }
        }
    }

    /**
     * Hides every section except the empty illustration, including the applied card and the EZ
     * ride view that updateData set just before.
     */
    private fun showEmptyState() = with(binding) {
        emptyTaxiNumberEasyRideView.isVisible = false
        pageEmptyView.isVisible = true
        voucherListSection.isVisible = false
        promoUsedView.isVisible = false
    }

    /**
     * A null subscriptionOrderId marks a plain promo, which gets a campaign click event (when it
     * has a campaign) and the detail sheet. Anything else is a subscription and goes to its detail
     * page through navigation.
     */
    private fun handleActionItemClick(item: PromoV2) {
        if (item.subscriptionOrderId == null) {
            item.campaignId?.let { viewModel.trackNativeDisplayClickedEvent(it) }
            viewModel.trackOpenPromoDetailPage(item.code.orEmpty())
            callPromoDetail(item)
        } else {
            viewModel.trackOpenSubscriptionDetailOrderPage(item.code.orEmpty())
            callSubscriptionDetail(item)
        }
    }

    /**
     * promoUsedView shows when the current promoItems still hold an applied entry. The header then
     * shows the applied code, or the "insert here" state when checkingIsPromoApplied is false.
     */
    private fun setPromoOrSubsApplied() = useContext { ctx ->
        with(binding) {
            promoUsedView.isVisible =
                viewModel.getPromoOrSubsAppliedAvailable(viewModel.promoItems.toMutableList()) != null
            viewModel.checkAppliedBefore()
            viewFieldPromo.setCardBackgroundColor(ContextCompat.getColor(ctx, R.color.iceBlueThree))
            if (viewModel.checkingIsPromoApplied()) {
                showAppliedPromo(ctx)
            } else {
                setHeaderViewUnapplyPromo()
            }
        }
    }

    /**
     * Unapplied header: the whole promo field opens manual entry, and the change button is hidden.
     */
    private fun setHeaderViewUnapplyPromo() = with(binding) {
        igEnd.isVisible = true
        textButtonChange.isVisible = false
        igStart.setImageResource(R.drawable.ic_promo_colored_black)
        tvPromoCode.text = getString(R.string.promo_insert_here)
        viewFieldPromo.setOnClickListener {
            handleActionClickInsertManually()
        }
    }

    /**
     * Applied header: the change button opens manual entry. The field's own listener from
     * setHeaderViewUnapplyPromo is not cleared here, so tapping the field still works.
     */
    private fun showAppliedPromo(ctx: Context) = with(binding) {
        igEnd.isVisible = false
        textButtonChange.isVisible = true
        tvPromoCode.text = viewModel.promoCodeApplied
        // Success icon when the applied code passed validation, warning icon otherwise.
        igStart.setImageResource(
            if (viewModel.isPromoAppliedValidate) {
                R.drawable.ic_20dp_circle_success
            } else {
                R.drawable.ic_20dp_warning
            }
        )
        // Replaces the raw code set a few lines above with the formatted applied message.
        tvPromoCode.text = buildPromoAppliedText(ctx)
        textButtonChange.setOnClickListener {
            handleActionClickInsertManually()
        }
    }

    /**
     * Sends a use tap to the right validation. Plain promos use validatePromo on EZPay and
     * validatePromoStrikethrough elsewhere. Subscriptions use validateSubscription with the
     * navigation param. Results come back through the observers set up in initObserver.
     */
    fun handleActionItemUseClick(item: PromoV2) {
        if (item.subscriptionOrderId == null) {
            if (viewModel.isEZPayService) {
                viewModel.validatePromo(
                    code = item.code.orEmpty(),
                    errorNotValid = getString(R.string.promo_not_valid),
                    serviceTypeId = args.param?.serviceTypeIdSelected
                )
            } else {
                viewModel.validatePromoStrikethrough(
                    code = item.code.orEmpty(),
                    language = fragmentLanguage,
                    errorNotValid = getString(R.string.promo_not_valid)
                )
            }
        } else {
            viewModel.validateSubscription(
                data = args.param,
                disabledOrderId = item.subscriptionOrderId
            )
        }
    }

    /**
     * Logs the promo field click and, for known categories, the add-promo screen, then opens the
     * manual entry sheet.
     */
    private fun handleActionClickInsertManually() {
        trackingEventHelper.fieldPromoClicked(
            TrackerTypeEnum.GOOGLEANALYTICS.value,
            TrackingEventHelper.Params(
                carTypeName = if (viewModel.preOrder.carNumber.isNullOrEmpty()) viewModel.preOrder.category?.name.orEmpty()
                    .let {
                        // The category name is only compared, never sent. With no car number,
                        // EZPAY gives an empty name and any other category gives the product name
                        // for the selected service id (0 when absent). With a car number, the
                        // product name is always used.
                        if (it == "EZPAY") "" else CarTypeEnum.getProductByServiceId(
                            args.param?.serviceTypeIdSelected.orZero()
                        ).displayName
                    } else CarTypeEnum.getProductByServiceId(
                    args.param?.serviceTypeIdSelected.orZero()
                ).displayName,
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    TrackerEventType.GA_INPUT_PROMO_CODE.value,
                    TrackerEventType.GA_INPUT_PROMO_CODE.value,
                    TrackerEventType.GA_INPUT_PROMO_CODE.value
                )
            )
        )

        // Maps the order category to an add-promo screen name. Unknown categories give a blank
        // string, which takeIf drops, so no screen event is sent.
        when (args.param?.categoryEnum?.value) {
            CategoryEnum.RIDE.value -> TrackerEventType.GA_ADD_PROMO_RIDE.value
            CategoryEnum.RENT.value -> TrackerEventType.GA_ADD_PROMO_RENT.value
            CategoryEnum.DELIVERY.value -> TrackerEventType.GA_ADD_PROMO_DELIVERY.value
            CategoryEnum.EZPAY.value -> TrackerEventType.GA_ADD_PROMO_EZPAY.value
            else -> ""
        }.takeIf { it.isNotBlank() }?.let {
            trackingEventHelper.launchAddPromoPageScreen(
                TrackerTypeEnum.GOOGLEANALYTICS.value,
                TrackingEventHelper.Params(
                    screenName = it,
                    googleAnalyticsEvent = GoogleAnalyticsEvent(it, it, it),
                    customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam()
                )
            )
        }
        // With a subscription applied the sheet opens empty; otherwise it is prefilled with the
        // applied code and its validity.
        callingInsertManually(
            if (viewModel.checkingIsSubscriptionApplied()) "" else viewModel.promoCodeApplied,
            viewModel.isPromoAppliedValidate
        )
    }

    /**
     * Turns a strikethrough validation into a switch decision. The current fleet and discount are
     * rebuilt from the view model's selection, and the response entry that fits the navigation
     * param is chosen, else its first entry. The matching fleet gets that entry's discount
     * figures, and the promo to apply is resolved from the list or from a manual code. The result
     * goes to the subscription-to-promo or promo-to-promo path.
     */
    fun handleValidatePromoStrikethrough(
        item: PromotionDiscountResponse
    ) = useContext { ctx ->
        val fleetOld = if (viewModel.isRentService) {
            // Rent fleets must also match the package hour; other services match on service type
            // and car type only.
            viewModel.promoListV2FleetHolder.allFleetList?.firstOrNull {
                it.serviceType?.id == viewModel.takeServiceTypeIdSelected() &&
                    it.carType == viewModel.takeCarType() &&
                    it.packageOption?.hour == viewModel.takeRentHour()
            }
        } else {
            viewModel.promoListV2FleetHolder.allFleetList?.firstOrNull {
                it.serviceType?.id == viewModel.takeServiceTypeIdSelected() &&
                    it.carType == viewModel.takeCarType()
            }
        }
        val currentPromo = viewModel.getCurrentPromoDiscount(
            currentFare = fleetOld,
            localize = LocaleHelper.retrieveAppLanguage(ctx, DEFAULT_LANG),
            data = args.param
        )

        // Needs a non-null selected service type; a null param or missing service type makes every
        // entry fail, so the first-entry fallbacks below are used.
        val promoCodeDiscountDetail = if (viewModel.isRentService) {
            item.data.orEmpty().firstOrNull {
                args.param?.serviceTypeIdSelected != null &&
                    it.serviceTypeId == args.param?.serviceTypeIdSelected.orZero().toLong() &&
                    it.carType == args.param?.carType.orEmpty() &&
                    it.rentHour == args.param?.rentHour
            }
        } else {
            item.data.orEmpty().firstOrNull {
                args.param?.serviceTypeIdSelected != null &&
                    it.serviceTypeId == args.param?.serviceTypeIdSelected.orZero().toLong() &&
                    it.carType == args.param?.carType.orEmpty()
            }
        }

        // Example: the param asks for service type 3, but the data only has entries for 5 and 7.
        // No entry matches, so serviceTypeId becomes 5, and car type and rent hour also come from
        // that first entry.
        val serviceTypeId = promoCodeDiscountDetail?.serviceTypeId?.toInt()
            ?: item.data.orEmpty().firstOrNull()?.serviceTypeId?.toInt()
        // When a matching entry exists but its carType is null, takeIf passes null through and the
        // first entry's car type is used instead.
        val carType = promoCodeDiscountDetail?.carType.takeIf { promoCodeDiscountDetail != null }
            ?: item.data.orEmpty().firstOrNull()?.carType.orEmpty()

        val rentHour =
            promoCodeDiscountDetail?.rentHour.takeIf { promoCodeDiscountDetail != null }
                ?: item.data.orEmpty().firstOrNull()?.rentHour.orZero()

        val selectedFleet = if (viewModel.isRentService) {
            viewModel.promoListV2FleetHolder.allFleetList?.firstOrNull {
                it.serviceType?.id == serviceTypeId &&
                    it.carType == carType &&
                    it.packageOption?.hour == rentHour
            }
        } else {
            viewModel.promoListV2FleetHolder.allFleetList?.firstOrNull {
                it.serviceType?.id == serviceTypeId &&
                    it.carType == carType
            }
        }
        // The discount figures below are written to this clone, not to the fleet-list entry
        // itself.
        var destinationFleet = selectedFleet?.clone()

        // The entry whose figures are shown falls back to the first response entry when none fits
        // the resolved service type, car type and hour.
        val detailDestination = if (viewModel.isRentService) {
            item.data.orEmpty().find {
                it.serviceTypeId.toInt() == serviceTypeId && it.carType == carType && it.rentHour == rentHour
            } ?: item.data.orEmpty().firstOrNull()
        } else {
            item.data.orEmpty().find {
                it.serviceTypeId.toInt() == serviceTypeId && it.carType == carType
            } ?: item.data.orEmpty().firstOrNull()
        }

        var destinationPromo: PromoV2? = null
        // Fills the clone's fare with the response's description and min, max and fixed discounts,
        // and looks up the listed promo by code or subscription order id.
        detailDestination?.let { detail ->
            destinationFleet?.fare?.descriptionDiscount = detail.description
            destinationFleet?.fare?.estimationMaxDiscount = detail.estimationMax
            destinationFleet?.fare?.estimationMinDiscount = detail.estimationMin
            destinationFleet?.fare?.fixedDiscount = detail.fixed
            destinationPromo = viewModel.promoItems.find {
                it.code == detail.code || it.subscriptionOrderId == detail.subscriptionOrderId
            }
        }

        if (viewModel.isInsertManually) {
            // A manually typed code that is not in the list gets a minimal promo of its own
            destinationPromo = destinationPromo
                ?: item.codeUsed.takeIf { !it.isNullOrEmpty() }?.let {
                    PromoV2(
                        paymentType = PromoPaymentMethod(
                            item.validPaymentMethod?.paymentMethodType,
                            item.validPaymentMethod?.ePaymentToken
                        ),
                        epaymentToken = item.validPaymentMethod?.ePaymentToken,
                        code = it
                    )
                }
            // The manual flag is cleared here, whatever the outcome, so the next list tap is not
            // treated as typed input.
            viewModel.isInsertManually = false
            // Typing the code that is already in use just closes the page, with no result posted.
            if (currentPromo.code.orEmpty() == item.codeUsed.orEmpty()) {
                findNavController().popBackStack()
                return@useContext
            }
        } else if (!viewModel.checkingIsDropOffAvailable() && item.valid) {
            destinationPromo = viewModel.promoItems.find { it.code == item.codeUsed.orEmpty() }
        }

        // The response's valid payment method overrides the promo's own. When the promo came from
        // viewModel.promoItems, that shared instance is changed.
        destinationPromo?.paymentType =
            PromoPaymentMethod(item.validPaymentMethod?.paymentMethodType, item.validPaymentMethod?.ePaymentToken)
        val destinationDiscount = destinationPromo?.toPromotionDiscountDetail(
            localize = LocaleHelper.retrieveAppLanguage(ctx, DEFAULT_LANG),
            serviceTypeBundle = destinationFleet,
            epaymentToken = destinationPromo?.epaymentToken,
            paymentTypeCurrent = destinationPromo?.paymentType
        )
        // The current discount kind decides the wording and flow: subscription to promo, or promo
        // to promo.
        when (viewModel.checkingIsSubscriptionApplied()) {
            true -> {
                handlingSubs2Promo(currentPromo, destinationPromo, destinationDiscount)
            }
            else -> {
                handlingPromo2Promo(currentPromo, destinationPromo, destinationDiscount)
            }
        }
    }

    /**
     * Rebuilds the applied card from scratch. A subscription gets the subscription layout and a
     * promo gets the promo-use layout.
     */
    fun setupPromoUsed(
        item: PromoV2
    ) = useContext { ctx ->
        binding.promoUsedView.removeAllViews()
        val inflater = LayoutInflater.from(ctx)
        when (item.subscriptionOrderId != null) {
            true -> {
                ItemVoucherSubscriptionBinding.inflate(inflater).also { view ->
                    setSubscription(ctx, view, item)
                    binding.promoUsedView.addView(view.root)
                }
            }
            else -> {
                ItemVoucherPromoUseBinding.inflate(inflater).also { view ->
                    setPromoUse(ctx, view, item)
                    binding.promoUsedView.addView(view.root)
                }
            }
        }
    }

    /**
     * Fills the applied-subscription card: the service names of every code are merged without
     * duplicates, and the text is in English only when the stored language is "en" (fallback
     * "in").
     */
    private fun setSubscription(
        context: Context,
        itemView: ItemVoucherSubscriptionBinding,
        item: PromoV2
    ) {
        item.thumbnail?.let { itemView.imageItem.loadImageNoCache(it) }
        val serviceTypeName: MutableList<String> = mutableListOf()

        // Example: two codes that both list the same service type add its name once.
        item.subscriptionOrderCodes?.forEach { data ->
            data.serviceTypes?.forEach {
                PromoConstant.findServiceTypeByMarketingMapping(it, context).also { name ->
                    if (!serviceTypeName.contains(name)) serviceTypeName.add(name)
                }
            }
        }

        with(itemView) {
            tvServiceType.text = viewModel.showServiceType(serviceTypeName)
            tvTitle.text = when (
                LocaleHelper.retrieveAppLanguage(context, "in") == "en"
            ) {
                true -> item.titleEn
                else -> item.titleId
            }
            tvDescription.text = when (
                LocaleHelper.retrieveAppLanguage(context, "in") == "en"
            ) {
                true -> item.descriptionEn
                else -> item.descriptionId
            }
            tvExpired.text = context.getString(
                R.string.subscription_active_item_expiration,
                item.remainingExpiration
            )
            tvTotalVoucher.text = context.getString(
                R.string.subscription_active_item_voucher,
                item.remainingUse
            )

            // Tapping the card opens the subscription detail, like a list item.
            root.setOnClickListener { handleActionItemClick(item) }

            btnAction.text = getString(R.string.promo_list_cancel_use)
            btnAction.setTextAppearance(R.style.Button_Vanilla_StrokeRed)
            btnAction.setBackgroundResource(R.drawable.bg_button_red_stroke)
            btnAction.setOnClickListener {
                // The button discards whatever the compare flow reports, since the callback
                // ignores its three arguments.
                discardPromoOrSubs { _, _, _ -> handleApplyingPromo(true, null, null, null) }
            }
        }
    }

    /**
     * Fills the applied-promo card. The category string is read as service ids joined by ", ", and
     * a failed parse adds the raw string as one more name.
     */
    private fun setPromoUse(
        context: Context,
        itemView: ItemVoucherPromoUseBinding,
        item: PromoV2
    ) {
        val serviceTypeName: MutableList<String> = mutableListOf()
        item.category?.let { category ->
            try {
                // Example: "1, 2" gives two names. "1, abc" adds the name for 1, then the whole
                // string "1, abc" when the second part fails to parse.
                category.split(", ").forEach {
                    serviceTypeName.add(
                        viewModel.getServiceTypeName(
                            it.toInt(),
                            context.getString(R.string.promo_list_all_service)
                        )
                    )
                }
            } catch (e: Exception) {
                serviceTypeName.add(category)
            }
        }
        with(itemView) {
            tvServiceType.text = viewModel.showServiceType(serviceTypeName)
            tvTitle.text = when (
                LocaleHelper.retrieveAppLanguage(context, "in") == "en"
            ) {
                true -> item.titleEn
                else -> item.titleId
            }
            // A zero or missing minimum picks the no-minimum string; the rupiah value is passed as
            // a format argument either way.
            tvMinTrx.text = context.getString(
                if (item.minTrx.orZero().isNullOrZero()) {
                    R.string.promo_detail_v2_no_min_trx
                } else {
                    R.string.promo_list_min_trx
                },
                item.minTrx.orZero().toRupiah()
            )
            tvExpired.text = context.getString(
                R.string.subscription_active_item_expiration,
                item.remainingExpiration
            )
            tvCodePromo.text = item.code.orEmpty()
            // The square thumbnail is preferred, then the rectangular one; with neither, nothing
            // is loaded into the image.
            if (item.thumbnail != null) {
                imageItem.loadImageNoCache(item.thumbnail, R.drawable.img_promo_default_square)
            } else {
                item.thumbnailRect?.let {
                    imageItem.loadImageNoCache(it, R.drawable.img_promo_default_rect)
                }
            }
            root.setOnClickListener { handleActionItemClick(item) }
            btnAction.text = getString(R.string.promo_list_cancel_use)
            btnAction.setTextAppearance(R.style.Button_Vanilla_StrokeRed)
            btnAction.setBackgroundResource(R.drawable.bg_button_red_stroke)
            btnAction.setOnClickListener {
                discardPromoOrSubs { _, _, _ -> handleApplyingPromo(true, null, null, null) }
            }
        }
    }

    /**
     * Shows the comparison sheet as non-cancelable and wires its apply button to the callback. The
     * payment passed on is the new promo's, or the current discount's when the new promo has none.
     */
    private fun callingModalPromoCompare(
        param: ModalPromoCompareParam,
        onAppliedCallback: (PromoV2?, ServiceTypeBundle?, PromoPaymentMethod?) -> Unit
    ) {
        param.onApplyNewPromo = {
            onAppliedCallback(
                param.newPromo,
                param.newDiscount?.serviceTypeBundle,
                if (param.newPromo?.paymentType == null) {
                    param.currentDiscount?.paymentType
                } else {
                    param.newPromo?.paymentType
                }
            )
        }
        showBottomSheetWidget(
            fragment = ModalPromoCompareFragment.newInstance(param),
            isCancelable = false
        )
    }

    /**
     * Non-dismissible modal where only the primary button runs the action. The same tag is used
     * for every switch confirmation, including promo to subscription.
     */
    private fun confirmationSwitch(
        title: String,
        description: String,
        primaryButton: String,
        secondaryButton: String,
        onActionChanged: () -> Unit
    ) = showModal(
        param = ModalParam(
            title = title,
            description = description,
            primaryButtonText = primaryButton,
            secondaryButtonText = secondaryButton,
            imageRes = R.drawable.ig_promo_delete,
        ).also {
            it.onPrimaryClicked = { onActionChanged() }
        },
        isDismissible = false,
        tag = TagEnum.MODAL_CHANGING_SUBS_TO_PROMO.key,
    )

    /**
     * Opens the add-promo sheet prefilled with a code and its validity. Its apply button forwards
     * the typed code and decoded location data to callingInsertManuallyApply.
     */
    fun callingInsertManually(promoCode: String, isValid: Boolean) {
        val param = AddPromoParam(
            promotionCode = promoCode,
            isValid = isValid,
            sourceCategory = args.param?.categoryEnum ?: CategoryEnum.UNKNOWN
        )
        param.onApplyClicked = { promo, isWarning, isPopupAppearWhenPromoSame, decodedPickupData, decodedDropOffData ->
            callingInsertManuallyApply(
                promoCode = promo,
                isFake = isWarning,
                isPopupAppearWhenPromoSame = isPopupAppearWhenPromoSame,
                decodedPickupData = decodedPickupData,
                decodedDropOffData = decodedDropOffData
            )
        }

        showBottomSheetWidget(
            fragment = AddPromoFragment.newInstance(param),
            isCancelable = false,
            mode = DialogModeEnum.SINGLE,
            tag = TagEnum.MODAL_ADD_PROMO.key
        )
    }

    /**
     * Marks the next validation as manual input and remembers the code so
     * handleInsertPromoManuallyInvalid can reopen the sheet with it.
     */
    private fun callingInsertManuallyApply(
        promoCode: String,
        isFake: Boolean,
        isPopupAppearWhenPromoSame: Int,
        decodedPickupData: MPLData?,
        decodedDropOffData: MPLData?
    ) {
        viewModel.isInsertManually = true
        viewModel.lastPromoCodeInputted = promoCode
        // An empty code means "remove": it discards only when a promo or subscription is applied,
        // and otherwise does nothing. In that case isInsertManually stays true, since only
        // handleValidatePromoStrikethrough clears it.
        if (promoCode.isEmpty()) {
            if (viewModel.checkingIsPromoApplied() || viewModel.checkingIsSubscriptionApplied()) {
                discardPromoOrSubs { _, _, _ -> handleApplyingPromo(true, null, null, null) }
            }
        } else {
            // Same EZPay split as for list taps, so typed codes reach the same result handlers.
            if (viewModel.isEZPayService) {
                viewModel.validatePromo(
                    code = promoCode,
                    errorNotValid = getString(R.string.promo_not_valid),
                    serviceTypeId = args.param?.serviceTypeIdSelected
                )
            } else {
                viewModel.validatePromoStrikethrough(
                    code = promoCode,
                    language = fragmentLanguage,
                    errorNotValid = getString(R.string.promo_not_valid)
                )
            }
        }
    }

    /**
     * Opens the promo detail sheet, marked as the selected one when a promo is applied with this
     * code. Its action either discards or runs the normal use flow for this item, after a
     * use-click event.
     */
    private fun callPromoDetail(item: PromoV2) = with(viewModel) {
        val isPromoApplied = checkingIsPromoApplied() &&
            item.code == promoCodeApplied

        showPromoDetailV2Use(
            PromoDetailV2UseParam(
                id = 0L,
                promoV2 = item,
                isPromoSelectedSameWithApplied = isPromoApplied,
                thumbnail = item.thumbnail.orEmpty(),
                promoExplorationDetailRequest = PromoExplorationDetailRequest(
                    listOf(
                        args.param?.categoryEnum?.value.orEmpty()
                    ).toMutableList()
                )
            ),
            { _, isDiscard ->
                trackUsePromoClicked()
                if (isDiscard) {
                    discardPromoOrSubs { _, _, _ -> handleApplyingPromo(true, null, null, null) }
                } else handleActionItemUseClick(
                    item
                )
            },
            {},
            true)
    }

    /**
     * Navigates to the subscription detail. The button text is the cancel text when this order is
     * the applied subscription, and the select text otherwise.
     */
    private fun callSubscriptionDetail(item: PromoV2) {
        val param = SubscriptionDetailParam(
            null,
            item.subscriptionOrderId,
            null,
            2,
            if (
                with(viewModel) {
                    subscriptionApplied == item.subscriptionOrderId
                }
            ) getString(R.string.subscription_detail_cancel_use) else getString(R.string.promo_select_promo_title),
            true,
            item.isDisable.orFalse(),
            null
        )
        findNavController().navigateSlideHorizontal(
            PromoListV2FragmentDirections.actionToSubscriptionDetailFragment(param)
        )
    }

    /**
     * Turns the view model's pair of optional string resources into a title and description; a
     * null id becomes an empty string. The view model's list must have at least two entries, or
     * the indexing throws.
     */
    private fun gettingTextComparison(
        isDiscardPromo: Boolean,
        isPromoChange: Boolean,
        isPaymentChange: Boolean,
        isServiceTypeChange: Boolean,
        promoOrSubsText: String,
    ): List<String> {
        val list = viewModel.gettingTextComparison(
            isDiscardPromo,
            isPromoChange,
            isPaymentChange,
            isServiceTypeChange
        )

        val title = list[0]?.let {
            getString(it)
        }.orEmpty()

        val description = list[1]?.let {
            // Some descriptions take the promo or subscription word as a format argument; the view
            // model decides which ones.
            if (viewModel.isNeedAnotherText(it)) {
                getString(it, promoOrSubsText)
            } else {
                getString(it)
            }
        }.orEmpty()

        return listOf(title, description)
    }

    /**
     * Compares payment methods. No destination payment means no change. A credit card with a token
     * changes only when the tokens differ, and a credit card without a token never counts as a
     * change. Other methods change when their names differ. Example: current card token t1,
     * destination card token t2, gives true.
     */
    private fun isPaymentChange(
        current: PromotionDiscountDetail?,
        destination: PromotionDiscountDetail?
    ): Boolean {
        if (destination?.paymentType != null) {
            if (destination.paymentType?.name == PaymentMethodEnum.CC.type) {
                if ((destination.paymentType?.ePaymentToken.orEmpty()).isNotEmpty()) {
                    if (current?.paymentType?.ePaymentToken == destination.paymentType?.ePaymentToken) {
                        return false
                    }
                } else {
                    return false
                }
            } else {
                if (current?.paymentType?.name == destination.paymentType?.name) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * The promo check comes before the subscription check, and not discarding gives null. It has
     * to run before the discard clears the applied state.
     */
    private fun buildDiscardMessage(isDiscard: Boolean): String? = when {
        isDiscard && viewModel.checkingIsPromoApplied() ->
            getString(R.string.promo_code_promotion_cancelled)

        isDiscard && viewModel.checkingIsSubscriptionApplied() ->
            getString(R.string.promo_code_subscription_cancelled)

        else -> null
    }

    /**
     * With a subscription applied, the title depends on whether the destination has a non-zero
     * subscriptionOrderId, while the description always comes from the comparison text.
     */
    private fun resolveTitleAndDescription(
        destination: PromoV2?,
        isPromoChange: Boolean,
        isPaymentChange: Boolean,
        isServiceTypeChange: Boolean
    ): Pair<String, String> {
        val promoOrSubsText = getString(viewModel.gettingPromoOrSubsText(destination))
        val title: String
        val description: String

        val list =
            gettingTextComparison(
                isDiscardPromo = false,
                isPromoChange = isPromoChange,
                isPaymentChange = isPaymentChange,
                isServiceTypeChange = isServiceTypeChange,
                promoOrSubsText = promoOrSubsText
            )

        // Without a subscription applied, both texts come from the comparison.
        if (viewModel.checkingIsSubscriptionApplied()) {
            title = if (destination?.subscriptionOrderId.orZero() != 0L) {
                getString(R.string.promo_change_subs_to_subs_title)
            } else {
                getString(R.string.promo_change_subs_to_promo_title)
            }
            description = list[1]
        } else {
            title = list[0]
            description = list[1]
        }

        return Pair(title, description)
    }

    /**
     * Builds the result bundle. The destination id is always -1 and pickup and drop-off are always
     * null. A missing code becomes empty, and a missing subscription order id becomes -1.
     */
    private fun buildResultBundle(
        isDiscard: Boolean,
        destination: PromoV2?,
        messageDiscard: String?
    ): Bundle = bundleOf(
        Pair(ARG_FROM_CONFIRMATION_PAGE, true),
        Pair(ARG_PROMO_CODE, destination?.code.orEmpty()),
        Pair(ARG_FROM_CONFIRMATION_DESTINATION, -1),
        Pair(ARG_FROM_CONFIRMATION_PICKUP, null),
        Pair(ARG_FROM_CONFIRMATION_DROP_OFF, null),
        Pair(ARG_DISCARD_PROMO, isDiscard),
        Pair(ARG_SUBSCRIPTION_ORDER_ID, destination?.subscriptionOrderId ?: -1L),
        Pair(ARG_MESSAGE, messageDiscard)
    )

    /**
     * Builds the applied-code text, upper-cased. Validated EZPay codes use
     * promo_code_applied_successfully, validated non-EZPay codes use the _ezpay variant, and
     * unvalidated codes use the unsuccessful string.
     */
    private fun buildPromoAppliedText(ctx: Context): String = with(viewModel) {
        val promoCode = promoCodeApplied.uppercase()
        return if (isPromoAppliedValidate) {
            if (isEZPayService) {
                ctx.getString(R.string.promo_code_applied_successfully, promoCode)
            } else {
                ctx.getString(R.string.promo_code_applied_successfully_ezpay, promoCode)
            }
        } else {
            return ctx.getString(R.string.promo_code_applied_unsuccessfully, promoCode)
        }
    }

    /**
     * Leaves the page. Only for a RIDE order opened from the confirmation page, with a known
     * previous destination, can it pop further. Then a discard, a golden bird service, or an
     * unchanged service type pops once; any other service type pops up to and including
     * destinationId. Every other case pops once.
     */
    private fun handleDirectionAfterApplied(
        isDiscard: Boolean,
        destinationId: Int?,
        destinationServiceType: ServiceTypeBundle?
    ) {
        if (isFromGBConfirmationPage() && destinationId != null) {
            if (args.param?.categoryEnum == CategoryEnum.RIDE) {
                if (isDiscard || (destinationServiceType?.isGoldenBird() == true)) {
                    findNavController().popBackStack()
                } else {
                    if (destinationServiceType?.serviceType?.id == args.param?.serviceTypeIdSelected.orZero()) {
                        findNavController().popBackStack()
                    } else {
                        findNavController().popBackStack(destinationId, true)
                    }
                }
                return
            }
        }
        findNavController().popBackStack()
    }

    /**
     * Every applied item is marked as manual. Subscriptions are copied with a description in the
     * app language. Promos update payment method and service type before the promo code is copied.
     */
    private fun applyNewPromo(
        ctx: Context,
        promo: PromoV2,
        destinationServiceType: ServiceTypeBundle?,
        destinationPaymentType: PromoPaymentMethod?
    ) {
        promo.promoSource = InputCodeEnum.MANUAL.toString()
        if (promo.subscriptionOrderId != null) {
            viewModel.copyLastTechSubscription(
                orderId = promo.subscriptionOrderId.orZero(),
                subsDescription = when (
                    LocaleHelper.retrieveAppLanguage(ctx, "in") == "en"
                ) {
                    true -> promo.descriptionEn.orEmpty()
                    else -> promo.descriptionId.orEmpty()
                },
                subsTitleId = promo.titleId.orEmpty(),
                subsTitleEn = promo.titleEn.orEmpty()
            )
        } else {
            viewModel.updatePaymentMethod(destinationPaymentType)
            viewModel.updateServiceType(destinationServiceType)
            viewModel.copyLastTechPromo(
                promoCode = promo.code.orEmpty()
            )
        }
    }

    /**
     * Starts a discard. Without drop-off, or on EZPay, the callback runs at once with nulls.
     * Otherwise the current discount is compared with the discount after removal, and the
     * comparison sheet opens with isDiscard set and no new promo. The current fleet is looked up
     * first, even when an early return leaves it unused.
     */
    private fun discardPromoOrSubs(
        onAppliedCallback: (PromoV2?, ServiceTypeBundle?, PromoPaymentMethod?) -> Unit
    ) = useContext { ctx ->
        val fleetOld = if (viewModel.isRentService) {
            viewModel.promoListV2FleetHolder.allFleetList?.firstOrNull {
                it.serviceType?.id == viewModel.takeServiceTypeIdSelected() &&
                    it.carType == viewModel.takeCarType() &&
                    it.packageOption?.hour == viewModel.takeRentHour()
            }
        } else {
            viewModel.promoListV2FleetHolder.allFleetList?.firstOrNull {
                it.serviceType?.id == viewModel.takeServiceTypeIdSelected() &&
                    it.carType == viewModel.takeCarType()
            }
        }

        // discard
        if (!viewModel.checkingIsDropOffAvailable()) {
            onAppliedCallback(null, null, null)
            return@useContext
        }
        if (viewModel.isEZPayService) {
            onAppliedCallback(null, null, null)
        } else {
            val destinationSelectedServiceType =
                viewModel.getCurrentPromoDiscount(
                    currentFare = fleetOld,
                    localize = LocaleHelper.retrieveAppLanguage(ctx, DEFAULT_LANG),
                    data = args.param
                )

            val dropOffPreviousPromo = viewModel.createDestinationPromoDiscardDiscount(args.param)

            val isPromoChange =
                destinationSelectedServiceType.code != dropOffPreviousPromo.code
            // A payment change only counts when the discount after removal has a payment type; the
            // two are then compared with equals.
            val isPaymentChange = if (dropOffPreviousPromo.paymentType != null) {
                destinationSelectedServiceType.paymentType != dropOffPreviousPromo.paymentType
            } else {
                false
            }
            val isServiceTypeChange =
                destinationSelectedServiceType.serviceTypeId != dropOffPreviousPromo.serviceTypeId

            val promoOrSubsText =
                getString(viewModel.gettingPromoOrSubsText(null))

            val list =
                gettingTextComparison(
                    isDiscardPromo = true,
                    isPromoChange = isPromoChange,
                    isPaymentChange = isPaymentChange,
                    isServiceTypeChange = isServiceTypeChange,
                    promoOrSubsText = promoOrSubsText
                )

            // On apply, the sheet returns its fallback payment, since newPromo is null; the
            // discard callbacks used here ignore what they receive.
            callingModalPromoCompare(
                ModalPromoCompareParam(
                    title = list[0],
                    description = list[1],
                    currentDiscount = destinationSelectedServiceType,
                    newDiscount = dropOffPreviousPromo,
                    newPromo = null,
                    isPromoChange = isPromoChange,
                    isPaymentChange = isPaymentChange,
                    isServiceTypeChange = isServiceTypeChange,
                    isDiscard = true,
                    paymentTypeList = args.param?.paymentTypeList.orEmpty()
                ),
                onAppliedCallback
            )
        }
    }

    /**
     * -1 marks the positions as spent; updateData calls this after every non-empty render.
     */
    private fun resetPromoForYouPosition() = with(viewModel) {
        startPromoEnableUpdatePosition = -1
        endPromoEnableUpdatePosition = -1
        startPromoDisableUpdatePosition = -1
        endPromoDisableUpdatePosition = -1
    }

    /**
     * Reopens the sheet with the remembered code, or an empty one, flagged invalid.
     */
    fun handleInsertPromoManuallyInvalid() {
        callingInsertManually(viewModel.lastPromoCodeInputted.orEmpty(), false)
    }

    /**
     * Handles an EZPay promo validation. A null destination discards. A plain promo over a
     * subscription goes through the subscription-to-promo path with a current discount built from
     * nothing and no destination discount. A subscription over a promo asks for confirmation.
     * Every other case is applied at once.
     */
    fun handleValidatePromo(destination: PromoV2?) = useContext {
        if (destination != null) {
            if (viewModel.checkingIsSubscriptionApplied()) {
                if (destination.subscriptionOrderId == null) {
                    handlingSubs2Promo(viewModel.createCurrentPromo(null, null, PromoPaymentMethod(null, null)), destination, null)
                    return@useContext
                }
            } else if (viewModel.checkingIsPromoApplied() && destination.subscriptionOrderId != null) {
                handlingPromo2Subs(destination)
                return@useContext
            }
            handleApplyingPromo(false, destination, null, null)
        } else {
            handleApplyingPromo(true, null, null, null)
        }
    }

    /**
     * Handles a subscription validation. The current fleet comes from the navigation param, not
     * from the view model selection, and the destination fleet is matched on service type only.
     * Discount figures come from the first response item, even when another item matched the
     * selected service type. With a promo applied, a confirmation follows; otherwise the
     * subscription is applied at once.
     */
    fun handleValidateSubscription(items: List<SubscriptionDiscountResponse>) = useContext { ctx ->
        val fleetOld =
            viewModel.promoListV2FleetHolder.allFleetList?.firstOrNull {
                it.serviceType?.id == args.param?.serviceTypeIdSelected &&
                    it.carType == args.param?.carType
            }

        val currentPromo = viewModel.getCurrentPromoDiscount(
            currentFare = fleetOld,
            localize = LocaleHelper.retrieveAppLanguage(ctx, DEFAULT_LANG),
            data = args.param
        )

        val subscriptionDiscountResponse = items.firstOrNull {
            args.param?.serviceTypeIdSelected != null &&
                it.serviceTypeId == args.param?.serviceTypeIdSelected.orZero().toLong()
        }
        val serviceTypeId = subscriptionDiscountResponse?.serviceTypeId?.toInt()
            ?: items.firstOrNull()?.serviceTypeId?.toInt()
        var destinationServiceType =
            viewModel.promoListV2FleetHolder.allFleetList?.firstOrNull {
                it.serviceType?.id == serviceTypeId
            }
        val destinationSelectedServiceType =
            destinationServiceType?.clone()

        val destinationPromo =
            items.firstOrNull()?.let { response ->
                destinationSelectedServiceType?.fare?.descriptionDiscount = response.description
                destinationSelectedServiceType?.fare?.estimationMaxDiscount = response.estimationMaxDiscount
                destinationSelectedServiceType?.fare?.estimationMinDiscount = response.estimationMinDiscount
                destinationSelectedServiceType?.fare?.fixedDiscount = response.fixedFareDiscount
                (viewModel.promoItems.find {
                    it.code == response.code || it.subscriptionOrderId == response.subsOrderId
                } ?: return@let null)
            }
        val destinationDiscount = destinationPromo?.toPromotionDiscountDetail(
            localize = LocaleHelper.retrieveAppLanguage(ctx, DEFAULT_LANG),
            serviceTypeBundle = destinationSelectedServiceType,
            epaymentToken = null,
            paymentTypeCurrent = null
        )

        // With a promo applied and no matching destination, nothing happens.
        when (viewModel.checkingIsPromoApplied()) {
            true -> {
                destinationPromo?.let { handlingPromo2Subs(it) }
            }
            else -> {
                handlingSubs2Subs(
                    current = currentPromo,
                    destination = destinationPromo,
                    destinationDiscount
                )
            }
        }
    }

    /**
     * Confirms a promo-to-subscription switch. On EZPay no service type or payment is passed on.
     * Elsewhere the pre-order's service type and the class-level PreOrder payment method are kept,
     * the latter with its type and identifier, both null when no method is set.
     */
    private fun handlingPromo2Subs(
        destination: PromoV2
    ) {
        confirmationSwitch(
            title = getString(R.string.promo_list_change_promo_2_subs_title),
            description = getString(R.string.promo_list_change_promo_2_subs_description),
            primaryButton = getString(R.string.promo_list_change_promo_2_subs_confirmation),
            secondaryButton = getString(R.string.promo_list_change_promo_2_subs_cancel)
        ) {
            if (viewModel.isEZPayService) {
                handleApplyingPromo(false, destination, null, null)
            } else {
                handleApplyingPromo(
                    false,
                    destination,
                    viewModel.preOrder.serviceTypeBundle,
                    PromoPaymentMethod(
                        PreOrder.paymentMethod?.type,
                        PreOrder.paymentMethod?.takeIdentifier()
                    )
                )
            }
        }
    }

    /**
     * Confirms a subscription-to-promo switch when drop-off is not available. On EZPay a null
     * destination becomes a discard; elsewhere it is applied as a non-discard with the pre-order
     * service type and payment, or a null payment when none is set.
     */
    private fun handleWithoutDestination(
        destination: PromoV2?
    ) {
        confirmationSwitch(
            title = getString(R.string.promo_list_change_subs_2_promo_title),
            description = getString(R.string.promo_list_change_subs_2_promo_description),
            primaryButton = getString(R.string.promo_list_change_subs_2_promo_confirmation),
            secondaryButton = getString(R.string.promo_list_change_subs_2_promo_cancel)
        ) {
            if (viewModel.isEZPayService) {
                handleApplyingPromo(destination == null, destination, null, null)
            } else {
                handleApplyingPromo(
                    false,
                    destination,
                    viewModel.preOrder.serviceTypeBundle,
                    PreOrder.paymentMethod?.let { payment ->
                        PromoPaymentMethod(payment.type, payment.takeIdentifier())
                    }
                )
            }
        }
    }

    /**
     * Same confirmation texts as the no-drop-off case; a null destination is treated as a discard.
     */
    private fun handleEZPay(
        destination: PromoV2?
    ) {
        confirmationSwitch(
            title = getString(R.string.promo_list_change_subs_2_promo_title),
            description = getString(R.string.promo_list_change_subs_2_promo_description),
            primaryButton = getString(R.string.promo_list_change_subs_2_promo_confirmation),
            secondaryButton = getString(R.string.promo_list_change_subs_2_promo_cancel)
        ) {
            handleApplyingPromo(destination == null, destination, null, null)
        }
    }

    /**
     * Subscription-to-promo with drop-off: works out which of promo, payment and service type
     * change, picks the texts, and shows the comparison sheet.
     */
    private fun handleWithDestination(
        current: PromotionDiscountDetail?,
        destination: PromoV2?,
        destinationDiscount: PromotionDiscountDetail?
    ) {
        val isPromoChange =
            current?.code != destinationDiscount?.code

        val isPaymentChange = isPaymentChange(current, destinationDiscount)

        val isServiceTypeChange =
            destinationDiscount?.serviceTypeId != current?.serviceTypeId

        val (title, description) = resolveTitleAndDescription(
            destination = destination,
            isPromoChange = isPromoChange,
            isPaymentChange = isPaymentChange,
            isServiceTypeChange = isServiceTypeChange
        )

        callingModalPromoCompare(
            ModalPromoCompareParam(
                title = title,
                description = description,
                currentDiscount = current,
                newDiscount = destinationDiscount,
                newPromo = destination,
                isPromoChange = isPromoChange,
                isPaymentChange = isPaymentChange,
                isServiceTypeChange = isServiceTypeChange,
                isDiscard = false,
                paymentTypeList = args.param?.paymentTypeList.orEmpty()
            )
        ) { p1, p2, p3 ->
            listOf(p1, p2, p3).takeIf { Objects.nonNull(it) }?.all { it != null }?.let { allValid ->
                if (allValid) {
                    handleApplyingPromo(false, p1, p2, p3)
                }
            }
        }
    }

    /**
     * Final step of every path. It builds the message first, while the applied state still exists,
     * then discards or applies. It always passes the destination to updatePromo (null on discard),
     * posts the result on the activity's fragment manager, and navigates back.
     */
    private fun handleApplyingPromo(
        isDiscard: Boolean,
        destination: PromoV2?,
        destinationServiceType: ServiceTypeBundle?,
        destinationPaymentType: PromoPaymentMethod?
    ) = useContext { ctx ->
        val messageDiscard = buildDiscardMessage(isDiscard)
        if (isDiscard) {
            viewModel.dicardPromoOrSubs()
        } else {
            if (destination != null) {
                applyNewPromo(ctx, destination, destinationServiceType, destinationPaymentType)
            }
        }
        viewModel.updatePromo(destination)

        requireActivity().supportFragmentManager.setFragmentResult(
            RESULT_IS_FROM_CONFIRMATION_PAGE,
            buildResultBundle(isDiscard, destination, messageDiscard)
        )

        // The previous back-stack entry's destination id, or null when there is none, which makes
        // handleDirectionAfterApplied pop once.
        val nextDestinationId = with(findNavController()) {
            previousBackStackEntry?.destination?.id?.let { previousId ->
                getBackStackEntry(previousId).destination.id
            }
        }

        handleDirectionAfterApplied(
            isDiscard = isDiscard,
            destinationId = nextDestinationId,
            destinationServiceType = destinationServiceType
        )
    }

    /**
     * Subscription-to-promo dispatch: no drop-off confirms with preset texts, EZPay confirms with
     * the same texts, and otherwise the comparison sheet is shown.
     */
    private fun handlingSubs2Promo(
        current: PromotionDiscountDetail?,
        destination: PromoV2?,
        destinationDiscount: PromotionDiscountDetail?
    ) = when {
        !viewModel.checkingIsDropOffAvailable() -> handleWithoutDestination(destination)
        viewModel.isEZPayService -> handleEZPay(destination)
        else -> handleWithDestination(current, destination, destinationDiscount)
    }

    /**
     * Promo-to-promo switch. Without drop-off it is applied at once, using the destination's
     * payment or else the current one. Otherwise it works out the change flags and texts. It skips
     * the sheet when only the promo changes from none and the current service is not a discounted
     * golden bird, and shows the comparison sheet in every other case.
     */
    private fun handlingPromo2Promo(
        current: PromotionDiscountDetail,
        destination: PromoV2?,
        selectedServiceType: PromotionDiscountDetail?
    ) {
        when {
            !viewModel.checkingIsDropOffAvailable() -> {
                handleApplyingPromo(
                    false,
                    destination,
                    selectedServiceType?.serviceTypeBundle,
                    if (destination?.paymentType == null) {
                        current.paymentType
                    } else {
                        destination.paymentType
                    }
                )
            }
            else -> {
                val isPromoChange =
                    current.code != selectedServiceType?.code

                val isPaymentChange =
                    isPaymentChange(current, selectedServiceType)

                // True unless the new discount exists and matches service type and car type, plus
                // rent hour for rent. A null new discount therefore counts as a service type
                // change.
                val isServiceTypeChange = if (viewModel.isRentService) {
                    (selectedServiceType != null &&
                        current.serviceTypeId == selectedServiceType.serviceTypeId &&
                        current.carType == selectedServiceType.carType &&
                        current.rentHour == selectedServiceType.rentHour)
                } else {
                    (selectedServiceType != null &&
                        current.serviceTypeId == selectedServiceType.serviceTypeId &&
                        current.carType == selectedServiceType.carType)
                }.not()

                val isDiscountFromSubs =
                    viewModel.checkingIsSubscriptionApplied()

                var title = ""
                var description = ""

                if (isDiscountFromSubs) {
                    title = getString(
                        if ((destination?.subscriptionOrderId.orZero()) != 0L) {
                            R.string.promo_change_subs_to_subs_title
                        } else {
                            R.string.promo_change_subs_to_promo_title
                        }
                    )

                    val promoOrSubsText =
                        getString(viewModel.gettingPromoOrSubsText(destination))

                    description = gettingTextComparison(
                        isDiscardPromo = false,
                        isPromoChange = isPromoChange,
                        isPaymentChange = isPaymentChange,
                        isServiceTypeChange = isServiceTypeChange,
                        promoOrSubsText = promoOrSubsText
                    )[1]
                }

                // Falls back to the plain comparison texts when the subscription branch did not
                // run or produced two empty strings.
                if (title.isEmpty() && description.isEmpty()) {
                    val promoOrSubsText =
                        getString(viewModel.gettingPromoOrSubsText(destination))

                    val list =
                        gettingTextComparison(
                            isDiscardPromo = false,
                            isPromoChange = isPromoChange,
                            isPaymentChange = isPaymentChange,
                            isServiceTypeChange = isServiceTypeChange,
                            promoOrSubsText = promoOrSubsText
                        )

                    title = list[0]
                    description = list[1]
                }

                // Only the promo changes and no promo was applied before
                if (
                    current.code != selectedServiceType?.code &&
                    isPaymentChange.not() &&
                    isServiceTypeChange.not() &&
                    current.code.orEmpty().isEmpty()
                ) {
                    // Example: a golden bird service with normalPrice 50000 and fixed 40000 counts
                    // as discounted, so the comparison sheet is still shown; equal prices let the
                    // direct apply go ahead.
                    val isCurrentServiceTypeGB =
                        current.serviceTypeBundle?.isGoldenBird().orFalse() &&
                            current.serviceTypeBundle?.fare?.normalPrice.orZero() !=
                            current.serviceTypeBundle?.fare?.fixed.orZero()

                    if (!isCurrentServiceTypeGB) {
                        handleApplyingPromo(
                            isDiscard = destination == null,
                            destination = destination,
                            destinationServiceType = if (isFromGBConfirmationPage()) {
                                selectedServiceType?.serviceTypeBundle
                            } else {
                                null
                            },
                            destinationPaymentType = null
                        )
                        return
                    }
                }

                callingModalPromoCompare(
                    param = ModalPromoCompareParam(
                        title = title,
                        description = description,
                        currentDiscount = current,
                        newDiscount = selectedServiceType,
                        newPromo = destination,
                        isPromoChange = current.code != selectedServiceType?.code,
                        isPaymentChange = isPaymentChange,
                        isServiceTypeChange = isServiceTypeChange,
                        isDiscard = false,
                        paymentTypeList = args.param?.paymentTypeList.orEmpty()
                    ),
                    onAppliedCallback = { p1, p2, p3 ->
                        listOf(p1, p2, p3).takeIf { Objects.nonNull(it) }?.all { it != null }?.let { allValid ->
                            if (allValid) {
                                handleApplyingPromo(false, p1, p2, p3)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Subscription-to-subscription switches are applied without any sheet, using the destination's
     * payment or else the current one.
     */
    private fun handlingSubs2Subs(
        current: PromotionDiscountDetail,
        destination: PromoV2?,
        destinationDiscount: PromotionDiscountDetail?
    ) = handleApplyingPromo(
        false,
        destination,
        destinationDiscount?.serviceTypeBundle,
        if (destination?.paymentType == null) {
            current.paymentType
        } else {
            destination.paymentType
        }
    )

    /**
     * Exact match on the source page name; a missing param or source page gives an empty string
     * and so false.
     */
    private fun isFromGBConfirmationPage() =
        args.param?.sourcePage.orEmpty() == "OrderConfirmationFragment"
}
