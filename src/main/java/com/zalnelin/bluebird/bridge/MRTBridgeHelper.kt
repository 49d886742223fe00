package com.zalnelin.bluebird.bridge

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.belnolin.my.rent.MRTFragment
import com.belnolin.my.rent.MRTFragmentDirections
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitCardType
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemWidget
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentIdentifier
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.data.promo.request.PromoExplorationDetailRequest
import com.zalnelin.bluebird.navigation.MRTHomePageRequestHolder
import com.zalnelin.bluebird.ui.MainActivityViewModel
import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentFragment
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentFragment
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentParam
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailViewModel
import com.zalnelin.bluebird.ui.pages.promodetailv2use.PromoDetailV2UseFragment
import com.zalnelin.bluebird.ui.pages.promodetailv2use.PromoDetailV2UseParam
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailParam
import com.zalnelin.bluebird.ui.widgets.BottomSheetDialogWidget
import com.zalnelin.bluebird.ui.widgets.DialogWidget
import com.zalnelin.bluebird.ui.widgets.LoadingDialogWidget
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.SubscriptionUtils
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.isDriverAssigned
import com.zalnelin.bluebird.utils.extension.isFindingFleet
import com.zalnelin.bluebird.utils.extension.isFinished
import com.zalnelin.bluebird.utils.extension.isSafe
import com.zalnelin.bluebird.utils.extension.isTimeout
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showPromoDetailV2Use

/**
 * Bridge helper that wires the My Rent (MRT) SDK's lambda callbacks to the host app:
 * navigation, the Add Payment / Modal Payment / Promo bottom sheets, the subscription
 * detail screen, routing of a resolved pending order, and back navigation to home.
 */
object MRTBridgeHelper {

    /**
     * Observe the activity ViewModel's pending-order resolution and react to it:
     *  - `Loading` — show a loading modal.
     *  - `Success` — dismiss the modal, consume the resolution and route to the order.
     *  - `Error` — dismiss the modal, consume the resolution and show a generic error toast.
     */
    fun observePendingOrderResolution(mrtFragment: MRTFragment, activityViewModel: MainActivityViewModel) {
        // Bound to the view lifecycle, so nothing reacts while the MRT view is destroyed. Null
        // values are skipped, so a cleared resolution does not re-enter this block.
        activityViewModel.pendingOrderResolution.observeNonNull(mrtFragment.viewLifecycleOwner) { state ->
            when (state) {
                is MainActivityViewModel.PendingOrderResolution.Loading -> {
                    showPendingOrderLoading(mrtFragment)
                }
                is MainActivityViewModel.PendingOrderResolution.Success -> {
                    // The modal is dismissed before routing because routing navigates away from
                    // this fragment, and the modal lives in this fragment's child FragmentManager.
                    dismissPendingOrderLoading(mrtFragment)
                    // The state is cleared before routing so a Success is handled only once. If it
                    // stayed, an observer attached later, for example after the view is recreated,
                    // would receive it again and route a second time.
                    activityViewModel.clearPendingOrderResolution()
                    routeResolvedOrder(mrtFragment, state.order)
                }
                is MainActivityViewModel.PendingOrderResolution.Error -> {
                    // Stay on the current screen and only tell the user something went wrong.
                    dismissPendingOrderLoading(mrtFragment)
                    activityViewModel.clearPendingOrderResolution()
                    Toast.makeText(
                        mrtFragment.requireContext(),
                        R.string.general_error_message,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }

    /**
     * Show a loading modal on the fragment's child fragment manager. No-op if one is
     * already showing. Tagged so [dismissPendingOrderLoading] can find it without
     * holding a reference.
     */
    fun showPendingOrderLoading(mrtFragment: MRTFragment) {
        try {
            // This tag must equal the one in dismissPendingOrderLoading, or the modal can never be
            // found and dismissed.
            val tag = "MRT_PENDING_ORDER_LOADING"
            val existing = mrtFragment.childFragmentManager.findFragmentByTag(tag)
            // Loading may be emitted more than once before a result arrives. This check keeps a
            // second modal from stacking on the first.
            if (existing != null) return
            // The modal cannot be cancelled by the user. Only a Success or Error state removes it,
            // through dismissPendingOrderLoading.
            LoadingDialogWidget.newInstance(isCancellable = false)
                .show(mrtFragment.childFragmentManager, tag)
        } catch (e: Exception) {
            Log.e("MRTBridgeHelper", "Error showing pending-order loading", e)
        }
    }

    /** Pair to [showPendingOrderLoading]. Safe to call when no modal is showing. */
    fun dismissPendingOrderLoading(mrtFragment: MRTFragment) {
        try {
            val tag = "MRT_PENDING_ORDER_LOADING"
            val existing = mrtFragment.childFragmentManager.findFragmentByTag(tag)
            // The type check means that a different fragment registered under the same tag is left
            // alone.
            if (existing is LoadingDialogWidget && existing.isSafe()) {
                existing.dismiss()
            }
        } catch (e: Exception) {
            Log.e("MRTBridgeHelper", "Error dismissing pending-order loading", e)
        }
    }

    /**
     * Configure the MRT fragment with the host-side callbacks it uses:
     *  - `homePageRequest` — the pending home page request, consumed on read
     *  - `onOpenAddPayment` / `onOpenDetailPayment` — payment bottom sheets
     *  - `onOpenBenefitDetail` — promo or subscription detail, plus the promo sheet dismisser
     *  - `onOrderCreated` — starts resolving the created order on the activity ViewModel
     *  - `onBackToHomePage` — sends the user back to the host home tab
     *  - `onClearPromoCopied` — clears the copied promo and subscription
     */
    fun configureMRTFragment(mrtFragment: MRTFragment, activityViewModel: MainActivityViewModel, hostFragment: Fragment = mrtFragment) {
        // The request is cleared on read so a later entry does not reuse it.
        mrtFragment.homePageRequest = MRTHomePageRequestHolder.getAndClearRequest()

        mrtFragment.onOpenAddPayment = { onPaymentSelected ->
            openAddPaymentBottomSheet(mrtFragment, onPaymentSelected)
        }
        mrtFragment.onOpenDetailPayment = { paymentName, paymentIdentifier ->
            openModalPaymentBottomSheet(mrtFragment, paymentName, paymentIdentifier)
        }
        // Promotions open the promo detail sheet and keep a dismisser so the sheet can be
        // closed later; subscriptions navigate to the subscription detail screen.
        mrtFragment.onOpenBenefitDetail = { benefitItem, onDismiss, onPrerequisiteNotExist ->
            when (benefitItem.data.type) {
                MPRBenefitCardType.SUBSCRIPTION -> {
                    openSubscriptionDetailWithNavigation(mrtFragment, benefitItem, onDismiss)
                    // A subscription opens a screen rather than a sheet, so any dismisser left
                    // from an earlier promotion is dropped.
                    mrtFragment.benefitDetailDismisser = null
                }

                MPRBenefitCardType.PROMOTION -> {
                    openPromoDetailV2UseBottomSheet(mrtFragment, benefitItem, onDismiss)
                    // The dismisser finds the sheet by the class's simple name, so it only works
                    // if showPromoDetailV2Use registers the sheet under that tag. It clears
                    // itself, so a second call does nothing.
                    mrtFragment.benefitDetailDismisser = {
                        val tag = PromoDetailV2UseFragment::class.java.simpleName
                        val existing = (mrtFragment.childFragmentManager.findFragmentByTag(tag)
                            as? DialogWidget)
                        if (existing != null && existing.isSafe()) existing.dismiss()
                        mrtFragment.benefitDetailDismisser = null
                    }
                }
            }
        }

        // Forward the created order's id and product so the activity ViewModel can
        // resolve it into a host `Order`.
        mrtFragment.onOrderCreated = { activeOrder ->
            activityViewModel.resolvePendingOrder(
                orderId = activeOrder.orderId,
                productType = ProductEnum.fromValue(activeOrder.productType)
            )
        }

        // Home navigation pops the MRT screen off the back stack; see navigateBackToHome.
        mrtFragment.onBackToHomePage = {
            navigateBackToHome(mrtFragment)
        }

        // Clear the copied promo and subscription so they are not reused later.
        mrtFragment.onClearPromoCopied = {
            PromoUtils.clearPromo()
            SubscriptionUtils.clearSubscription()
        }
    }

    /**
     * Open the host's Add Payment list ([AddPaymentFragment]) inside a
     * `BottomSheetDialogWidget`. Tapping a payment method forwards to [goToAddPayment].
     */
    fun openAddPaymentBottomSheet(mrtFragment: MRTFragment, onPaymentSelected: Function1<*, *>) {
        // The arguments are positional. Only the selection callback is used here, and it routes
        // the chosen method to goToAddPayment.
        val addPaymentFragment = AddPaymentFragment.newInstance(
            null,
            null,
            0,
            null,
            null,
            { pm ->
                goToAddPayment(mrtFragment, pm)
            },
            false
        )

        val bottomSheet = BottomSheetDialogWidget.newInstance(
            addPaymentFragment,
            false,
            true,
            true,
            false,
            {},
            {},
            false,
            false,
            true
        )

        try {
            // The sheet is shown on the activity's FragmentManager when there is one, so it is not
            // a child of the MRT fragment. A failure to show is swallowed.
            val fragmentManager = mrtFragment.activity?.supportFragmentManager
                ?: mrtFragment.childFragmentManager
            bottomSheet.show(fragmentManager, "AddPaymentFragment")
        } catch (e: Exception) {
            // The sheet could not be shown; ignored.
        }
    }

    /**
     * Navigate to the host Add Payment sub-screen for the given payment method type.
     * Unknown types are ignored. OVO additionally receives its large logo URL.
     */
    fun goToAddPayment(mrtFragment: MRTFragment, pm: SupportedPaymentMethod) {
        // An unrecognised payment type gives null, and the function returns without navigating.
        val navID = when (pm.type) {
            PaymentMethodEnum.CC.type -> R.id.actionToAddCCPaymentFragment
            PaymentMethodEnum.ECV.type -> R.id.actionToAddEVoucherFragment
            PaymentMethodEnum.TRIP_VOUCHER.type -> R.id.actionToAddTripVoucherPaymentFragment
            PaymentMethodEnum.ISAKU.type -> R.id.actionToAddPaymentIsakuFragment
            PaymentMethodEnum.LINK_AJA.type -> R.id.actionToAddPaymentLinkajaFragment
            PaymentMethodEnum.DANA.type -> R.id.actionToAddPaymentDanaFragment
            PaymentMethodEnum.GOPAY.type -> R.id.actionToAddPaymentGopayFragment
            PaymentMethodEnum.SHOPEE_PAY.type -> R.id.actionToAddPaymentShopeepayFragment
            PaymentMethodEnum.OVO.type -> R.id.actionToAddPaymentOvoFragment
            else -> null
        } ?: return
        val bundle: Bundle? = if (pm.type == PaymentMethodEnum.OVO.type) {
            // If the OVO method has no large logo, the bundle still carries the key, with a null
            // value.
            bundleOf("logoUrl" to pm.logoUrl?.large)
        } else {
            null
        }
        try {
            mrtFragment.findNavController().navigate(navID, bundle)
        } catch (e: Exception) {
            // Navigation failed; ignored.
        }
    }

    /**
     * Open the host's Modal Payment sheet (`ModalPaymentFragment`) for the given SDK
     * payment identifier. "Contact CS" dismisses the sheet and opens Contact Center;
     * the callback matching [paymentName] is set to a no-op.
     */
    fun openModalPaymentBottomSheet(mrtFragment: MRTFragment, paymentName: String, paymentIdentifier: MRTPaymentIdentifier) {
        val paymentMethod = getPaymentMethodByIdentifier(paymentIdentifier) ?: return

        val modalPaymentParam = ModalPaymentParam(
            paymentMethod = paymentMethod,
            pickupTime = null,
            fromPage = "RENT_CONFIRMATION"
        ).apply {
            onContactCs = {
                // Dismiss the modal payment sheet before opening Contact Center.
                try {
                    // This tag must equal the one passed to show below. Only the activity's
                    // FragmentManager is searched, so a sheet shown through the child
                    // FragmentManager fallback is not dismissed here.
                    val tag = "ModalPaymentFragment"
                    val parent = mrtFragment.activity
                        ?.supportFragmentManager
                        ?.findFragmentByTag(tag)
                    // dismissAllowingStateLoss lets the dismissal go through even after the
                    // activity has saved its state.
                    if (parent is DialogFragment) parent.dismissAllowingStateLoss()
                } catch (e: Exception) {
                    Log.e("MRTBridgeHelper", "Error dismissing ModalPayment sheet", e)
                }
                navigateToContactCenter(mrtFragment)
            }
            // A paymentName not listed here leaves every one of these callbacks unset.
            when (paymentName) {
                "terms_condition" -> {
                    onTermsConditionClicked = { /* no-op */ }
                }
                "delete" -> {
                    onDeletePayment = { _ -> /* no-op */ }
                }
                "update_card" -> {
                    onUpdateClicked = { /* no-op */ }
                }
                "topup" -> {
                    onTopUpPayment = { _ -> /* no-op */ }
                }
                "complete_payment" -> {
                    onCompletePayment = { /* no-op */ }
                }
                "set_default" -> {
                    onSetDefaultPayment = { _ -> /* no-op */ }
                }
            }
        }

        val modalPaymentFragment = ModalPaymentFragment.newInstance(modalPaymentParam)

        val bottomSheet = BottomSheetDialogWidget.newInstance(
            modalPaymentFragment,
            false,
            true,
            true,
            false,
            {},
            {},
            false,
            false,
            true
        )

        // Prefer the activity's FragmentManager; fall back to the child FragmentManager
        // when the fragment has no activity.
        try {
            val fragmentManager = mrtFragment.activity?.supportFragmentManager
                ?: mrtFragment.childFragmentManager
            bottomSheet.show(fragmentManager, "ModalPaymentFragment")
        } catch (e: Exception) {
            Log.e("Error open detail", "openModalPaymentBottomSheet: $e")
        }
    }

    /** Navigate from the MRT fragment to Contact Center with a horizontal slide animation. */
    fun navigateToContactCenter(mrtFragment: MRTFragment) {
        try {
            // The pop animations mirror the enter and exit animations, so going back slides the
            // opposite way.
            val navOptions = NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_right)
                .setExitAnim(R.anim.slide_out_left)
                .setPopEnterAnim(R.anim.slide_in_left)
                .setPopExitAnim(R.anim.slide_out_right)
                .build()

            val directions = MRTFragmentDirections.actionToContactCenterFragment(
                ContactCenterParam()
            )
            mrtFragment.findNavController().navigate(directions, navOptions)
        } catch (e: Exception) {
            Log.e("MRTBridgeHelper", "Error navigating to ContactCenter: ${e.message}", e)
        }
    }

    /**
     * Build a host `PaymentMethod` from the SDK's `MRTPaymentIdentifier`, copying its
     * account id, type and voucher id.
     */
    fun getPaymentMethodByIdentifier(identifier: MRTPaymentIdentifier): PaymentMethod {
        // Only these three fields are taken from the identifier.
        val paymentMethod = PaymentMethod(
            accountId = identifier.accountId.toIntOrNull(),
            type = identifier.type,
            voucherId = identifier.voucherId
        )
        return paymentMethod
    }

    /**
     * Open the host's Promo Detail sheet (`PromoDetailV2UseFragment`) for a promotion
     * benefit. Using or cancelling the promo reports back through [onDismiss]: the item
     * when used, `null` when cancelled.
     */
    fun openPromoDetailV2UseBottomSheet(mrtFragment: MRTFragment, item: MPRBenefitListItemWidget, onDismiss: (MPRBenefitListItemWidget?) -> Unit) {
        try {
            val promo = PromoV2(
                code = item.data.detail.code,
                isDisable = !item.data.isEligibleToUse
            )
            // The request carries exactly one category, the benefit's own.
            val request = PromoExplorationDetailRequest(
                listOf(item.data.detail.category).toMutableList()
            )
            mrtFragment.showPromoDetailV2Use(
                PromoDetailV2UseParam(
                    0L,
                    promo,
                    item.data.isApplied,
                    item.ui.icon,
                    request
                ),
                { _, isCancel ->
                    onDismiss(if (isCancel) null else item)
                },
                {
                    // no-op
                },
                true
            )
        } catch (e: Exception) {
            Log.e("MRTBridgeHelper", "Error opening PromoDetailV2Use", e)
        }
    }

    /**
     * Navigate to the host's subscription detail screen for a subscription benefit.
     *
     * A one-time fragment result listener on the activity reports the outcome through
     * [onDismiss]: the item when the result carries a real subscription order id
     * (neither 0 nor -1), `null` otherwise. The listener is cleared after the first result.
     */
    fun openSubscriptionDetailWithNavigation(mrtFragment: MRTFragment, benefitItem: MPRBenefitListItemWidget, onDismiss: (MPRBenefitListItemWidget?) -> Unit) {
        // The listener must be registered before navigating, or a result set by the subscription
        // screen could arrive with nobody listening. It sits on the activity's FragmentManager, so
        // the result must be set there under the same key. It is tied to the MRT fragment, not its
        // view, which the subscription screen replaces until it comes back, and is dropped if the
        // fragment is destroyed first.
        mrtFragment.requireActivity().supportFragmentManager.setFragmentResultListener(
            "RESULT_IS_FROM_CONFIRMATION_PAGE",
            mrtFragment
        ) { _, result ->
            val orderId = result.getLong("ARG_SUBSCRIPTION_ORDER_ID")
            // Bundle.getLong returns 0 when the key is absent, so 0 means no order id was sent.
            // Both 0 and -1 are treated as "nothing was ordered".
            if (orderId != 0L && orderId != -1L) {
                onDismiss(benefitItem)
            } else {
                onDismiss(null)
            }
            // The listener is removed after the first result, so any later result under this key
            // is not reported to this benefit item.
            mrtFragment.requireActivity().supportFragmentManager
                .clearFragmentResultListener("RESULT_IS_FROM_CONFIRMATION_PAGE")
        }
        try {
            mrtFragment.findNavController().navigateSlideHorizontal(
                MRTFragmentDirections.actionToSubscriptionDetailFragment(
                    SubscriptionDetailParam(
                        null,
                        benefitItem.data.detail.code.toLongOrNull() ?: 0L,
                        null,
                        2,
                        if (benefitItem.data.isApplied) {
                            // The button label depends on whether the benefit is already applied.
                            mrtFragment.getString(R.string.subscription_detail_cancel_use)
                        } else {
                            mrtFragment.getString(R.string.promo_select_promo_title)
                        },
                        true,
                        !benefitItem.data.isEligibleToUse,
                        null
                    )
                )
            )
        } catch (e: Exception) {
            Log.e("MRTBridgeHelper", "Error navigating to SubscriptionDetail", e)
        }
    }

    /**
     * Route a resolved [Order]: first navigate to the home tab of `mainFragment`, then
     *  - finished (or finished but not rated) → `OrderDetailFragment`, with the rating and
     *    feedback cache cleared;
     *  - daily-rent legacy still running → `OrderDetailFragment`;
     *  - Golden Bird and advance special cases → as decided below;
     *  - anything else → `OrderCreatedFragment`.
     */
    fun routeResolvedOrder(mrtFragment: MRTFragment, order: Order) {
        try {
            val navController = mrtFragment.findNavController()
            // Popping up to mainFragment inclusively removes the existing mainFragment and
            // everything above it, including the MRT screen. The order screen then sits directly
            // on a fresh home tab, and Back returns to home, not to MRT.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.mainFragment, true)
                .build()
            navController.navigate(
                MainFragmentDirections.actionToMainFragment(
                    MainParam(navigation = NavigationEnum.HOME)
                ),
                navOptions
            )

            val status = order.orderState
            val type = order.orderType_2
            val product = order.takeProduct()
            val isNewGb = order.takeIsNewGb()

            // The rating and feedback cache is cleared first, so the detail screen does not show
            // values cached from another order.
            val openOrderDetail: () -> Unit = {
                val info = MainFragmentDirections.actionToOrderDetailFragment(
                    order.toOrderDetailParam(false)
                )
                OrderDetailViewModel.clearRatingAndFeedbackMemcached()
                navController.navigateSlideHorizontal(info)
            }
            val openOrderCreated: () -> Unit = {
                navController.navigateSlideHorizontal(
                    MainFragmentDirections.actionToOrderCreatedFragment(
                        order.toOrderDetailParam(false)
                    )
                )
            }

            when {
                // Branch order matters because the first match wins. A finished order always opens
                // detail, even a new Golden Bird advance order. Examples: a non-Golden Bird
                // ADVANCE order with its driver assigned falls through to OrderCreated. The same
                // order while finding a fleet opens detail.
                status.isFinished() || order.isFinishedButNotRated() -> openOrderDetail()
                order.isRentDailyLegacy && !status.isFinished() -> openOrderDetail()
                product == ProductEnum.GOLDENBIRD && isNewGb &&
                    type == OrderTypeEnum.ADVANCE && status.isDriverAssigned() ->
                    openOrderCreated()
                // A new Golden Bird advance order that timed out opens detail. The same order with
                // its driver assigned opens OrderCreated (branch above).
                product == ProductEnum.GOLDENBIRD && isNewGb &&
                    type == OrderTypeEnum.ADVANCE && status.isTimeout() ->
                    openOrderDetail()
                // A Golden Bird order that is not new opens detail regardless of status or order
                // type.
                product == ProductEnum.GOLDENBIRD && !isNewGb -> openOrderDetail()
                type == OrderTypeEnum.ADVANCE &&
                    (status.isFindingFleet() || status.isTimeout()) -> openOrderDetail()
                else -> openOrderCreated()
            }
        } catch (e: Exception) {
            // Fall back to the home tab.
            try {
                // Reached if any step above threw, including after home was already shown, so home
                // may be navigated to a second time.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.mainFragment, true)
                    .build()
                mrtFragment.findNavController().navigate(
                    MainFragmentDirections.actionToMainFragment(
                        MainParam(navigation = NavigationEnum.HOME)
                    ),
                    navOptions
                )
            } catch (_: Exception) { /* swallow */ }
        }
    }

    /**
     * Return to the host's home tab by popping up to `mainFragment` and navigating to it
     * again. If that fails, falls back to the activity's back-press dispatcher.
     */
    fun navigateBackToHome(mrtFragment: MRTFragment) {
        try {
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.mainFragment, true)
                .build()
            mrtFragment.findNavController().navigate(
                MainFragmentDirections.actionToMainFragment(
                    MainParam(navigation = NavigationEnum.HOME)
                ),
                navOptions
            )
        } catch (e: Exception) {
            // Used only when navigating to home throws. If there is no activity, nothing happens.
            try { mrtFragment.activity?.onBackPressedDispatcher?.onBackPressed() } catch (_: Exception) { /* swallow */ }
        }
    }
}
