/*
 * Renders the home-screen payment widget from a list of payment methods. While the list is empty
 * it shows a loading shimmer. Otherwise it shows either one personal card or a split layout with a
 * personal card and a corporate card. `initialize` picks the layout; each render method picks one
 * method to show and styles it by whether it matches the currently selected `method`. It also
 * wires taps to report either the whole list (`onClick`) or the tapped method (`onClickEdit`). In
 * the split layout `renderCorporateUI` runs after `renderPersonalUI` and writes the same
 * `guideline` and header images, so its values are the ones left on screen.
 */
package com.zalnelin.bluebird.ui.holders

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.databinding.HomeCorporatePaymentViewBinding
import com.zalnelin.bluebird.ui.BaseViewHolder
import com.zalnelin.bluebird.utils.DensityUtils
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.infoBuilder
import com.zalnelin.bluebird.utils.extension.isCC
import com.zalnelin.bluebird.utils.extension.isCCCorporate
import com.zalnelin.bluebird.utils.extension.isCorporateErrorLoadBalance
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.isECV
import com.zalnelin.bluebird.utils.extension.isEWallet
import com.zalnelin.bluebird.utils.extension.isEWalletErrorLoadBalance
import com.zalnelin.bluebird.utils.extension.isNotSupportBalance
import com.zalnelin.bluebird.utils.extension.isPaymentMethodSame
import com.zalnelin.bluebird.utils.extension.isSupportBalance
import com.zalnelin.bluebird.utils.extension.isTripVoucher
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.setMargins
import com.zalnelin.bluebird.utils.extension.toRupiah
import com.zalnelin.bluebird.utils.extension.toShortRupiah
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.viewDefaultPaymentOutstanding

/**
 * View holder that writes every visual state straight into `binding`; it keeps no fields of its
 * own, so each call to `initialize` fully decides what the widget shows from its arguments.
 */
class HomeCorporatePaymentHolder(
        val binding: HomeCorporatePaymentViewBinding
) : BaseViewHolder(binding.root) {

    /**
     * Entry point: `paymentMethods` is the full list, `method` is the currently selected one (may
     * be null), and the two callbacks plus `trackingEventHelper` are passed down unchanged to
     * whichever render methods run.
     */
    fun initialize(
            context: Context,
            paymentMethods: List<PaymentMethod>,
            method: PaymentMethod?,
            onClick: ((isCorporate: Boolean, list: List<PaymentMethod>) -> Unit)?,
            onClickEdit: ((paymentMethod: PaymentMethod) -> Unit)?,
            trackingEventHelper: TrackingEventHelper?
    ) {

        // An empty list is treated as still loading: the shimmer card is shown and animated; any
        // non-empty list hides and stops it.
        if (paymentMethods.isEmpty()) {
            binding.clContainerCardShimmer.isVisible = true
            setShimmer(true)
        } else {
            binding.clContainerCardShimmer.isVisible = false
            setShimmer(false)
        }

        // Nothing else is touched when the list is empty, so the personal and corporate cards keep
        // whatever state an earlier call gave them.
        if (paymentMethods.isEmpty()) {
            return
        }

        // The two filters use the same predicate with opposite signs, so every method lands in
        // exactly one list; e.g. [e-wallet, corporate A, credit card] gives personal [e-wallet,
        // credit card] and corporate [A].
        val listPersonal = paymentMethods.filter { !it.isCorporatePayment() }
        val listCorporate = paymentMethods.filter { it.isCorporatePayment() }

        // A single corporate method is enough to switch to the split layout; the personal list may
        // then be empty, in which case `renderPersonalUI` renders nothing for its card.
        if (paymentMethods.any { it.isCorporatePayment() }) {
            binding.clContainerCardPersonalOnly.isVisible = false
            binding.clPaymentContainer.isVisible = true
            renderPersonalUI(context, listPersonal, method, onClick, onClickEdit, trackingEventHelper)
            renderCorporateUI(context, listCorporate, method, onClick, onClickEdit)
        } else {
            binding.clPaymentContainer.isVisible = false
            binding.clContainerCardPersonalOnly.isVisible = true
            renderPersonalOnlyUI(context, listPersonal, method, onClick, onClickEdit, trackingEventHelper)
        }

    }

    /**
     * Render UI for personal only (No user's business that have Corporate Payment Method)
     */
    fun renderPersonalOnlyUI(
            context: Context,
            list: List<PaymentMethod>,
            method: PaymentMethod?,
            onClick: ((isCorporate: Boolean, list: List<PaymentMethod>) -> Unit)?,
            onClickEdit: ((paymentMethod: PaymentMethod) -> Unit)?,
            trackingEventHelper: TrackingEventHelper?
    ) {

        // The outstanding-payment tracking event fires on each call only when the selected method
        // is outstanding and a helper was supplied; a null date from `getDate` is sent as an empty
        // string.
        if (method?.isOutStanding() == true && trackingEventHelper != null) {
            trackingEventHelper.viewDefaultPaymentOutstanding(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    screenName = "Home",
                    deviceTime = trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss") ?: "",
                )
            )
        }

        // Title text: a null `method` shows the "none" prompt; e-wallet and ECV show their
        // remaining budget in rupiah, with a null budget shown as zero. Credit cards check blocked
        // first, then expired (with or without outstanding), then outstanding, and only a card
        // passing all checks gets the `infoBuilder` text. Any other type shows its display name.
        binding.widgetTitlePersonalOnly.text = when {
            method != null -> {
                when {
                    method.isEWallet() -> method.remainingBudget.orZero().toRupiah()
                    method.isECV() -> method.remainingBudget.orZero().toRupiah()
                    method.isCC() -> {
                        when {
                            method.isCreditCardBlocked() -> {
                                context.getString(R.string.payment_list_card_cannot_be_used)
                            }
                            method.isCCExpiredAndOutstanding() -> {
                                context.getString(R.string.payment_list_info_card_expired)
                            }
                            method.isCreditCardExpired() -> {
                                context.getString(R.string.payment_list_info_card_expired)
                            }
                            method.isOutStanding() -> {
                                context.getString(R.string.payment_list_info_card_outstanding)
                            }
                            else -> {
                                infoBuilder(method, binding.root.context, false)
                            }
                        }
                    }
                    else -> method.getDisplayName()
                }
            }
            else -> context.getString(R.string.dashboard_payment_widget_none)
        }

        // Red marks blocked, expired or outstanding methods of any type; all other methods, and a
        // null `method`, get black.
        binding.widgetTitlePersonalOnly.setTextColor(
            if (method != null) {
                when {
                    method.isCreditCardBlocked() -> {
                        ContextCompat.getColor(binding.root.context, R.color.redCardNew)
                    }
                    method.isCCExpiredAndOutstanding() || method.isOutStanding() -> {
                        ContextCompat.getColor(binding.root.context, R.color.redCardNew)
                    }
                    method.isCreditCardExpired() -> {
                        ContextCompat.getColor(binding.root.context, R.color.redCardNew)
                    }
                    else -> ContextCompat.getColor(binding.root.context, R.color.black)
                }
            } else ContextCompat.getColor(binding.root.context, R.color.black)
        )

        // An e-wallet whose `info.type` is "error" swaps the card into a reload state: the info
        // summary replaces the tap prompt in red, the title is hidden and the action button
        // becomes a reload button. Any other case restores the default prompt, title and top-up
        // button.
        if (method?.isEWallet() == true && method.info?.type == "error") {
            binding.widgetDescriptionPersonalOnly.text = method.info?.summary.toString()
            binding.widgetDescriptionPersonalOnly.setTextColor(ContextCompat.getColor(binding.root.context, R.color.redCardNew))
            binding.widgetTitlePersonalOnly.isVisible = false
            binding.widgetActionButtonPersonalOnly.text = context.getString(R.string.choose_payment_reload_button)
            binding.widgetActionButtonIconPersonalOnly.setImageResource(R.drawable.ic_refresh_blue)
        } else {
            binding.widgetDescriptionPersonalOnly.text = context.getString(R.string.dashboard_payment_widget_tap)
            binding.widgetDescriptionPersonalOnly.setTextColor(ContextCompat.getColor(binding.root.context, R.color.primary))
            binding.widgetTitlePersonalOnly.isVisible = true
            binding.widgetActionButtonPersonalOnly.text = context.getString(R.string.dashboard_payment_widget_topup)
            binding.widgetActionButtonIconPersonalOnly.setImageResource(R.drawable.ic_circle_plus)
        }

        if (method?.isCreditCardExpired() == true || method?.isOutStanding() == true) {
            binding.widgetTitlePersonalOnly.setTextColor(ContextCompat.getColor(binding.root.context, R.color.redCardNew))
        }

        // The logo is loaded without cache from the medium URL; the placeholder is chosen from
        // type and display, which become empty strings when `method` is null.
        binding.widgetIconPersonalOnly.loadImageNoCache(
            url = method?.logoUrl?.medium.orEmpty(),
            placeHolder = PaymentMethodUtils.getPaymentIconResId(method?.type.orEmpty(), method?.display.orEmpty()),
            options = RequestOptions().centerInside()
        )

        // The action area is shown under the same e-wallet "error" condition as the reload state
        // above, so the reload button only appears together with its label.
        setActionButtonVisible(method?.isEWallet() == true && method.info?.type == "error")

        // Listeners
        binding.surfaceAreaPersonalOnly.setOnClickListener {
            // Any tap on the card body reports the personal list with `isCorporate` false.
            onClick?.invoke(false, list)
        }

        binding.widgetIconPersonalOnly.setOnClickListener {
            onClick?.invoke(false, list)
        }

        binding.widgetTitlePersonalOnly.setOnClickListener {
            onClick?.invoke(false, list)
        }

        binding.widgetDescriptionPersonalOnly.setOnClickListener {
            onClick?.invoke(false, list)
        }

        // The action area reports the selected method for editing and does nothing when `method`
        // is null.
        binding.surfaceActionAreaPersonalOnly.setOnClickListener {
            if (method != null) {
                onClickEdit?.invoke(method)
            }
        }

        // The button and its icon forward to the action surface, so its listener is the single
        // place that handles the action.
        binding.widgetActionButtonPersonalOnly.setOnClickListener {
            binding.surfaceActionAreaPersonalOnly.performClick()
        }

        binding.widgetActionButtonIconPersonalOnly.setOnClickListener {
            binding.surfaceActionAreaPersonalOnly.performClick()
        }

    }

    /**
     * Render UI for personal section (Business Owner that have Business / Corporate payment also)
     */
    fun renderPersonalUI(
            context: Context,
            list: List<PaymentMethod>,
            method: PaymentMethod?,
            onClick: ((isCorporate: Boolean, list: List<PaymentMethod>) -> Unit)?,
            onClickEdit: ((paymentMethod: PaymentMethod) -> Unit)?,
            trackingEventHelper: TrackingEventHelper?
    ) {

        (
                list.firstOrNull { !it.isCorporatePayment() && it.takeIsDefaultPersonal() }
                        ?: list.firstOrNull { it.isPaymentMethodSame(method) } ?: list.firstOrNull()
                )?.let {
            // The card shows the first non-corporate method flagged as default-personal, else the
            // one matching `method`, else the first item; an empty list skips the whole block. The
            // two branches differ only in the tracking event, which fires only when the shown
            // method is the selected one and is outstanding.
            if (it.isPaymentMethodSame(method)) {
                // Selected method
                if (it.isOutStanding() && trackingEventHelper != null) {
                    trackingEventHelper.viewDefaultPaymentOutstanding(
                        TrackerTypeEnum.GOOGLEANALYTICS,
                        TrackingParams(
                            userId = UserUtil.getUser()?.takeUserId(),
                            screenName = "Home",
                            deviceTime = trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss") ?: "",
                        )
                    )
                }

                binding.widgetTitlePersonal.text = getWidgetTitle(it)
                // Inside this branch the condition is always true, so the selected method's title
                // is always black; the grey case applies only in the other branch.
                binding.widgetTitlePersonal.setTextColor(ContextCompat.getColor(binding.root.context, if (it.isPaymentMethodSame(method)) R.color.black else R.color.greySolidDisabled))
            } else {
                // Notice method
                binding.widgetTitlePersonal.text = getWidgetTitle(it)
                binding.widgetTitlePersonal.setTextColor(ContextCompat.getColor(binding.root.context, if (it.isPaymentMethodSame(method)) R.color.black else R.color.greySolidDisabled))
            }

            // Balance-load errors count only when `info.type` is "error" or "preventive". A
            // selected method shows the error with a reload icon and no description. An unselected
            // one shows the error above a tap prompt and hides the reload icon.
            if (it.isEWalletErrorLoadBalance() && (it.info?.type == "error" || it.info?.type == "preventive")) {
                if (it.isPaymentMethodSame(method)) {
                    binding.widgetBalancePersonal.text = context.getString(R.string.dashboard_payment_widget_error)
                    binding.widgetBalancePersonal.setTextColor(ContextCompat.getColor(binding.root.context, R.color.redCardNew))
                    binding.widgetDescriptionPersonal.text = ""
                    binding.widgetIconReloadPersonal.isVisible = true
                    binding.widgetIconReloadPersonal.setImageResource(R.drawable.ic_refresh_blue)
                } else {
                    binding.widgetBalancePersonal.text = context.getString(R.string.dashboard_payment_widget_error)
                    binding.widgetBalancePersonal.setTextColor(ContextCompat.getColor(binding.root.context, R.color.redCardNew))
                    binding.widgetDescriptionPersonal.text = context.getString(R.string.dashboard_corporate_payment_widget_tap)
                    binding.widgetDescriptionPersonal.setTextColor(ContextCompat.getColor(binding.root.context, R.color.primary))
                    binding.widgetIconReloadPersonal.isVisible = false
                }
            } else {
                // Status messages take priority over the amount, in this order: blocked, expired
                // and outstanding, outstanding (shown as an incomplete payment), then expired.
                // E.g. an expired card with an outstanding payment matches the second check and
                // shows the expired message. Only a method passing all checks shows
                // `getWidgetBalance`.
                binding.widgetBalancePersonal.text = when {
                    it.isCreditCardBlocked() -> {
                        context.getString(R.string.payment_list_card_cannot_be_used)
                    }
                    it.isCCExpiredAndOutstanding() -> {
                        context.getString(R.string.payment_list_info_card_expired)
                    }
                    it.isOutStanding() -> {
                        context.getString(R.string.payment_list_incomplete_payment)
                    }
                    it.isCreditCardExpired() -> {
                        context.getString(R.string.payment_list_info_card_expired)
                    }
                    it.isOutStanding() -> {
                        context.getString(R.string.payment_list_info_card_outstanding)
                    }
                    else -> {
                        getWidgetBalance(it)
                    }
                }

                // Problem states are red whether or not the method is selected; a healthy method
                // is black when selected and grey otherwise.
                binding.widgetBalancePersonal.setTextColor(
                    when {
                        it.isCreditCardBlocked() -> {
                            ContextCompat.getColor(binding.root.context, R.color.redCardNew)
                        }

                        it.isCCExpiredAndOutstanding() || it.isOutStanding() -> {
                            ContextCompat.getColor(binding.root.context, R.color.redCardNew)
                        }

                        it.isCreditCardExpired() -> {
                            ContextCompat.getColor(binding.root.context, R.color.redCardNew)
                        }

                        else -> {
                            ContextCompat.getColor(binding.root.context, if (it.isPaymentMethodSame(method)) R.color.black else R.color.greySolidDisabled)
                        }
                    }
                )

                // A selected method invites the user to change it; an unselected one shows the
                // plain tap prompt that, through the click listener below, selects it.
                if (it.isPaymentMethodSame(method)) {
                    binding.widgetDescriptionPersonal.text = context.getString(R.string.dashboard_corporate_payment_widget_tap_change)
                } else {
                    binding.widgetDescriptionPersonal.text = context.getString(R.string.dashboard_corporate_payment_widget_tap)
                }

                binding.widgetDescriptionPersonal.setTextColor(ContextCompat.getColor(binding.root.context, R.color.primary))
                // Shows the title and hides the reload icon, undoing what the selected error
                // branch above sets.
                binding.widgetTitlePersonal.isVisible = true
                binding.widgetIconReloadPersonal.isVisible = false
            }

            binding.widgetIconPersonal.loadImageNoCache(
                url = it.logoUrl?.medium.orEmpty(),
                placeHolder = PaymentMethodUtils.getPaymentIconResId(it.type.orEmpty(), it.display.orEmpty()),
                options = RequestOptions().centerInside()
            )

            // Resource 0 clears the image, so only the selected card shows a checkmark.
            binding.widgetIconChecklistPersonal.setImageResource(if (it.isPaymentMethodSame(method)) R.drawable.ic_payment_circle_checkmark else 0)
            // Sets 0.6 when personal is selected and 0.4 otherwise; `renderCorporateUI` later sets
            // 0.4 when corporate is selected and 0.6 otherwise. The values agree when one side is
            // selected. When neither is, personal writes 0.4 and corporate then leaves 0.6.
            binding.guideline.setGuidelinePercent(if (it.isPaymentMethodSame(method)) .6f else .4f)
            // The selected card is inset by 2dp on every side; an unselected card has no margins.
            binding.clContainerCardPersonalContent.setMargins(
                if (it.isPaymentMethodSame(method)) context.dp2px(2f) else 0,
                if (it.isPaymentMethodSame(method)) context.dp2px(2f) else 0,
                if (it.isPaymentMethodSame(method)) context.dp2px(2f) else 0,
                if (it.isPaymentMethodSame(method)) context.dp2px(2f) else 0
            )

            // Only the selected card changes the header images. When neither card is selected,
            // both images keep their earlier visibility.
            if (it.isPaymentMethodSame(method)) {
                binding.imgHomeCorporatePaymentPersonal.isVisible = true
                binding.imgHomeCorporatePaymentCorporate.isVisible = false
            }

            // The view parameter is named `_` so `it` still means the shown method. Tapping the
            // selected card opens the personal list; tapping an unselected card passes that method
            // to `onClickEdit`.
            binding.surfaceAreaPersonal.setOnClickListener { _ ->
                if (it.isPaymentMethodSame(method)) {
                    onClick?.invoke(false, list)
                } else {
                    onClickEdit?.invoke(it)
                }
            }

            // The icon, title and description forward to the card surface, so they follow the same
            // selected/unselected rule.
            binding.widgetIconPersonal.setOnClickListener { binding.surfaceAreaPersonal.performClick() }
            binding.widgetTitlePersonal.setOnClickListener { binding.surfaceAreaPersonal.performClick() }
            binding.widgetDescriptionPersonal.setOnClickListener { binding.surfaceAreaPersonal.performClick() }
        }
    }

    /**
     * Render UI for corporate section (Corporate Payment Methods)
     */
    fun renderCorporateUI(
            context: Context,
            list: List<PaymentMethod>?,
            method: PaymentMethod?,
            onClick: ((isCorporate: Boolean, list: List<PaymentMethod>) -> Unit)?,
            onClickEdit: ((paymentMethod: PaymentMethod) -> Unit)?
    ) {
        // With no corporate methods the guideline is moved to 1f, replacing the value
        // `renderPersonalUI` set, and the corporate card is not updated.
        if (list.isNullOrEmpty()) {
            binding.guideline.setGuidelinePercent(1f)
            return
        }

        (list.firstOrNull { it.isCorporatePayment() && it.takeIsDefaultCorporate() }
                ?: list.firstOrNull { it.isPaymentMethodSame(method) } ?: list.firstOrNull())?.let {
            // Chooses the shown method the same way as the personal card, but uses the
            // default-corporate flag. `isUnlimited` is true only for a corporate method whose flag
            // is true; a null flag counts as false.
            val isUnlimited = it.isCorporatePayment() && it.isUnlimited.orFalse()

            if (it.isPaymentMethodSame(method)) {
                // Selected method
                binding.widgetTitleCorporate.text = getWidgetTitle(it)
                // As on the personal card, the selected branch always resolves to black.
                binding.widgetTitleCorporate.setTextColor(ContextCompat.getColor(binding.root.context, if (it.isPaymentMethodSame(method)) R.color.black else R.color.greySolidDisabled))
            } else {
                // Notice method
                binding.widgetTitleCorporate.text = getWidgetTitle(it)
                binding.widgetTitleCorporate.setTextColor(ContextCompat.getColor(binding.root.context, if (it.isPaymentMethodSame(method)) R.color.black else R.color.greySolidDisabled))
            }

            // The corporate card's inner guideline is fixed at 0.7 and the divider is given a 2dp
            // width and 0dp height before any state-specific visibility is applied.
            binding.guidelineCorporate.setGuidelinePercent(.7f)
            // Divider drawable resource
            binding.imgDivider.setImageResource(R.drawable.divider_pale_grey)
            binding.imgDivider.layoutParams.width = DensityUtils.convertDpToPixel(2f, context)
            binding.imgDivider.layoutParams.height = DensityUtils.convertDpToPixel(0f, context)

            // Unlike the personal card, only `info.type` "error" counts here, not "preventive";
            // the selected and unselected cases split the same way as on the personal card.
            if (it.isCorporateErrorLoadBalance() && it.info?.type == "error") {
                if (it.isPaymentMethodSame(method)) {
                    binding.widgetBalanceCorporate.text = context.getString(R.string.dashboard_payment_widget_error)
                    binding.widgetBalanceCorporate.setTextColor(ContextCompat.getColor(binding.root.context, R.color.redCardNew))
                    binding.widgetDescriptionCorporate.text = ""
                    binding.widgetIconReloadCorporate.isVisible = true
                    binding.widgetIconReloadCorporate.setImageResource(R.drawable.ic_refresh_blue)
                } else {
                    binding.widgetBalanceCorporate.text = context.getString(R.string.dashboard_payment_widget_error)
                    binding.widgetBalanceCorporate.setTextColor(ContextCompat.getColor(binding.root.context, R.color.redCardNew))
                    binding.widgetDescriptionCorporate.text = context.getString(R.string.dashboard_corporate_payment_widget_tap)
                    binding.widgetDescriptionCorporate.setTextColor(ContextCompat.getColor(binding.root.context, R.color.primary))
                    binding.widgetIconReloadCorporate.isVisible = false
                }
            } else {
                // The budget warning follows `isThresholdBudget`, which counts as false when null.
                // Unselected cards get the grey icon, and both variants are sized to 14dp.
                binding.widgetIconWarningBalanceCorporate.isVisible = it.isThresholdBudget.orFalse()
                binding.widgetIconWarningBalanceCorporate.setImageResource(if (it.isPaymentMethodSame(method)) R.drawable.ic_20dp_warning else R.drawable.ic_20dp_warning_grey)
                binding.widgetIconWarningBalanceCorporate.layoutParams.width = DensityUtils.convertDpToPixel(14f, context)
                binding.widgetIconWarningBalanceCorporate.layoutParams.height = DensityUtils.convertDpToPixel(14f, context)

                // Orange marks a selected method that has hit its budget threshold; other selected
                // methods are black and unselected ones grey.
                binding.widgetBalanceCorporate.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        if (it.isPaymentMethodSame(method)) {
                            if (it.isPaymentMethodSame(method) && it.isThresholdBudget.orFalse()) R.color.redColorOrange else R.color.black
                        } else R.color.greySolidDisabled
                    )
                )

                // Unlimited methods show the unlimited label before any amount check; the selected
                // method shows the full rupiah amount and an unselected one the short form, e.g. a
                // non-selected corporate budget goes through `getWidgetBalanceWithShortRupiah`.
                binding.widgetBalanceCorporate.text = when {
                    isUnlimited -> context.getString(R.string.payment_list_unlimited_label)
                    it.isPaymentMethodSame(method) -> getWidgetBalance(it)
                    else -> getWidgetBalanceWithShortRupiah(it)
                }

                binding.widgetBalanceCorporate.setMargins(8, 0, 0, 0)
                // Trip vouchers hide the balance, so the divider and trip container lose their
                // start margins; these are raw layout-param values in pixels.
                binding.imgDivider.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = if (it.isTripVoucher()) 0 else 16 }
                binding.clContainerTrip.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = if (it.isTripVoucher()) 0 else 8 }
                binding.clContainerTrip.isVisible = true

                // Trip vouchers hide the balance. The divider shows only for methods that are
                // neither unlimited nor trip vouchers, because only those have both a balance and
                // a trip count to separate.
                binding.widgetBalanceCorporate.isVisible = !it.isTripVoucher()
                binding.imgDivider.isVisible = (isUnlimited || it.isTripVoucher()).not()

                // The trip warning shows only when the trip threshold is reached and the budget
                // threshold is not, so at most one of the two warning icons is visible.
                binding.widgetIconWarningTripValue.isVisible = it.isThresholdTrip.orFalse() && !it.isThresholdBudget.orFalse()
                binding.widgetIconWarningTripValue.setImageResource(if (it.isPaymentMethodSame(method)) R.drawable.ic_20dp_warning else R.drawable.ic_20dp_warning_grey)
                binding.widgetIconWarningTripValue.layoutParams.width = DensityUtils.convertDpToPixel(14f, context)
                binding.widgetIconWarningTripValue.layoutParams.height = DensityUtils.convertDpToPixel(14f, context)

                binding.widgetIconWarningTripValue.isVisible = it.isThresholdTrip.orFalse() && !it.isThresholdBudget.orFalse()
                binding.widgetIconWarningTripValue.setImageResource(if (it.isPaymentMethodSame(method)) R.drawable.ic_20dp_warning else R.drawable.ic_20dp_warning_grey)

                // Unlimited methods show the general empty-string resource; others format
                // `takeRemainingTrip` into the remaining-trip template.
                binding.widgetRemainingTripValue.text = when {
                    isUnlimited -> context.getString(R.string.general_empty_string)
                    else -> context.getString(R.string.modal_payment_fragment_remaining_trip_value, it.takeRemainingTrip().toString())
                }

                // Same colour rule as the balance, but driven by `isThresholdTrip`: orange only
                // for a selected method over its trip threshold.
                binding.widgetRemainingTripValue.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        if (it.isPaymentMethodSame(method)) {
                            if (it.isPaymentMethodSame(method) && it.isThresholdTrip.orFalse()) R.color.redColorOrange else R.color.black
                        } else R.color.greySolidDisabled
                    )
                )

                binding.widgetRemainingTripValue.setMargins(8, 0, 0, 0)

                // A selected method offers "tap to change" only when there is more than one
                // corporate method; with a list of size 1 there is nothing to switch to, so it
                // offers the detail prompt.
                if (it.isPaymentMethodSame(method)) {
                    binding.widgetDescriptionCorporate.text = when {
                        list.size > 1 -> context.getString(R.string.dashboard_corporate_payment_widget_tap_change)
                        else -> context.getString(R.string.dashboard_corporate_payment_widget_tap_detail)
                    }
                } else {
                    binding.widgetDescriptionCorporate.text = context.getString(R.string.dashboard_corporate_payment_widget_tap)
                }

                binding.widgetDescriptionCorporate.setTextColor(ContextCompat.getColor(binding.root.context, R.color.primary))
                binding.widgetTitleCorporate.isVisible = true
                binding.widgetIconReloadCorporate.isVisible = false
                // A corporate credit card that is expired or blocked overrides the values set
                // above. Trips and the budget warning are hidden, and the balance container shows
                // the cannot-be-used text in grey. This has to stay at the end of the branch to
                // take effect.
                if (it.isCCCorporate() && (it.isPaymentExpired.orFalse() || it.isBlocked.orFalse())) {
                    binding.clContainerTrip.isVisible = false
                    binding.clContainerBalanceCorporate.isVisible = true
                    binding.clContainerBalance.isVisible = true
                    binding.widgetIconWarningBalanceCorporate.isVisible = false
                    binding.widgetBalanceCorporate.isVisible = true
                    binding.widgetBalanceCorporate.text = context.getString(R.string.dashboard_cannot_be_used)
                    binding.widgetBalanceCorporate.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.greySolidDisabled)
                    )
                }
            }

            // Same no-cache logo load and type-based placeholder as the personal card.
            binding.widgetIconCorporate.loadImageNoCache(
                url = it.logoUrl?.medium.orEmpty(),
                placeHolder = PaymentMethodUtils.getPaymentIconResId(it.type.orEmpty(), it.display.orEmpty()),
                options = RequestOptions().centerInside()
            )

            binding.widgetIconChecklistCorporate.setImageResource(if (it.isPaymentMethodSame(method)) R.drawable.ic_payment_circle_checkmark else 0)
            // Mirror of the personal card's split: 0.4 when corporate is selected and 0.6
            // otherwise. Because this runs second, it decides the final position.
            binding.guideline.setGuidelinePercent(if (it.isPaymentMethodSame(method)) .4f else .6f)
            binding.clContainerCardCorporateContent.setMargins(
                if (it.isPaymentMethodSame(method)) context.dp2px(2f) else 0,
                if (it.isPaymentMethodSame(method)) context.dp2px(2f) else 0,
                if (it.isPaymentMethodSame(method)) context.dp2px(2f) else 0,
                if (it.isPaymentMethodSame(method)) context.dp2px(2f) else 0
            )

            // Selecting the corporate card shows its header image and hides the personal one, the
            // reverse of `renderPersonalUI`.
            if (it.isPaymentMethodSame(method)) {
                binding.imgHomeCorporatePaymentCorporate.isVisible = true
                binding.imgHomeCorporatePaymentPersonal.isVisible = false
            }

            binding.surfaceAreaCorporate.setOnClickListener { _ ->
                if (it.isPaymentMethodSame(method)) {
                    // `list` is known to be non-null and non-empty here because of the early
                    // return, so it is passed with `isCorporate` true.
                    onClick?.invoke(true, list)
                } else {
                    onClickEdit?.invoke(it)
                }
            }
            // Child views forward to the corporate surface so every part of the card follows the
            // same tap rule.
            binding.widgetIconCorporate.setOnClickListener { binding.surfaceAreaCorporate.performClick() }
            binding.widgetTitleCorporate.setOnClickListener { binding.surfaceAreaCorporate.performClick() }
            binding.widgetDescriptionCorporate.setOnClickListener { binding.surfaceAreaCorporate.performClick() }
        }
    }

    /**
     * Methods that do not support a balance show a title only when expired or outstanding, so the
     * status line has a name beside it; otherwise their title is blank. Balance-supporting methods
     * always show their display name.
     */
    fun getWidgetTitle(it: PaymentMethod): String = when {
        it.isNotSupportBalance() -> when {
            it.isCreditCardExpired() || it.isOutStanding() -> it.getDisplayName()
            else -> ""
        }
        else -> it.getDisplayName()
    }

    /**
     * Balance-supporting methods show the remaining budget in full rupiah, treating null as zero;
     * other methods fall back to their display name.
     */
    fun getWidgetBalance(it: PaymentMethod): String = when {
        it.isSupportBalance() -> it.remainingBudget.orZero().toRupiah()
        else -> it.getDisplayName()
    }

    /**
     * Same as `getWidgetBalance` but with the short rupiah format; it is used only for an
     * unselected, limited corporate method.
     */
    fun getWidgetBalanceWithShortRupiah(it: PaymentMethod): String = when {
        it.isSupportBalance() -> it.remainingBudget.orZero().toShortRupiah()
        else -> it.getDisplayName()
    }

    /**
     * The divider and action surface are toggled together so the divider never appears without the
     * action beside it.
     */
    fun setActionButtonVisible(isVisible: Boolean) {
        binding.dividerPersonalOnly.isVisible = isVisible
        binding.surfaceActionAreaPersonalOnly.isVisible = isVisible
    }

    /**
     * Only the personal-only card's shimmer container is animated; `initialize` starts it for an
     * empty list and stops and hides it otherwise.
     */
    fun setShimmer(isShimmer: Boolean) {
        binding.shimmerContainerPersonalOnly.apply {
            if (isShimmer) {
                showShimmer(true)
            } else {
                stopShimmer()
                hideShimmer()
            }
        }
    }
}
