/*
 * Renders an order's fare receipt: the total, the trip, handling, extra, platform, sustainability
 * and overtime fees, a discount, the payment method, points earned, a list of the remaining
 * service fees and a collapsible detail section. onCreate inflates and attaches the layout
 * binding, and onBind then fills it from the Param's OrderDetail, so onBind must run after
 * onCreate. Taps on the fee info icons and on the promo terms link are passed to action, while the
 * detail toggle only flips the local showDetail state.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.belnolin.my.sdk.foundation.domain.fee.MFDFeeType
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.servicefee.ServicesFee
import com.zalnelin.bluebird.databinding.HandlingFeeWidgetBinding
import com.zalnelin.bluebird.databinding.ItemReceiptRentalAreaBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.utils.CurrencyUtils
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.StringFormatUtils
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.isFinished
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toNegativeRupiah
import com.zalnelin.bluebird.utils.extension.toRupiah

class HandlingFeeWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : BaseWidget<HandlingFeeWidget, WidgetData<HandlingFeeWidget.Param>, HandlingFeeWidget.Action>(context, attrs) {

    /**
     * Reading this before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HandlingFeeWidgetBinding
    /**
     * Starts collapsed; onBind never resets it, so a rebind keeps whatever expanded state the user
     * left.
     */
    var showDetail = false

    override fun onCreate(layoutInflater: LayoutInflater) {
        // Inflated with attachToRoot false and added explicitly on the next line, so the root is
        // attached exactly once.
        binding = HandlingFeeWidgetBinding.inflate(layoutInflater, this, false)
        this.addView(binding.root)
    }

    override fun onBind(widgetData: WidgetData<Param>): HandlingFeeWidget {
        val orderDetail = widgetData.data.orderDetail
        with(binding) {
            val isDiscountNullOrZero = orderDetail.discountValue.isNullOrZero()

            // All three controls call the same toggle, so a tap on any of them flips the section
            // once.
            tvDetailTransaction.setOnClickListener { showDetail() }
            ivChevronBottom.setOnClickListener { showDetail() }
            ivChevronBottomSurface.setOnClickListener { showDetail() }

            ivHandlingFee.setOnClickListener {
                action?.setOnTapHandlingFee()
            }

            ivExtraFee.setOnClickListener {
                action?.setOnTapExtra()
            }

            imvPlatformFeeInfo.setOnClickListener {
                action?.setOnTapPlatformFee()
            }

            // A finished order shows finalFare, any other state shows activeFare; a missing value
            // is shown as zero.
            textPrice.text =
                    if (orderDetail.orderState.isFinished()) {
                        context.getString(R.string.additional_cost_rp) +
                                CurrencyUtils.toCurrencyFormat(orderDetail.finalFare.orZero())
                    } else {
                        context.getString(R.string.additional_cost_rp) +
                                CurrencyUtils.toCurrencyFormat(orderDetail.activeFare.orZero())
                    }

            tvFareValue.text =
                    context.getString(R.string.additional_cost_rp) +
                            CurrencyUtils.toCurrencyFormat(orderDetail.tripFare.orZero())

            // takeHandlingFee may return null, in which case the row reads as zero.
            tvHandlingFeeValue.text =
                    context.getString(R.string.additional_cost_rp) +
                            CurrencyUtils.toCurrencyFormat(orderDetail.takeHandlingFee()?.fee.orZero().toDouble())

            tvExtraFeeValue.text =
                    context.getString(R.string.additional_cost_rp) +
                            CurrencyUtils.toCurrencyFormat(orderDetail.extraValue.orZero())

            // The discount row is hidden when the value is null or zero; otherwise it is shown
            // with a minus sign.
            llDiscount.isVisible = !isDiscountNullOrZero
            tvDiscountValue.text = orderDetail.discountValue.orZero().toNegativeRupiah()

            handleVisibilityItemFare(orderDetail)

            // Drop everything before the first '*' of a masked payment name
            tvPaymentMethodValue.text = orderDetail.paymentDisplayName.orEmpty().run {
                // Keeps the text from the first '*' onward, e.g. "Card ****1234" becomes
                // "****1234"; names without '*' are shown unchanged.
                if (this.contains("*")) {
                    removeRange(0, indexOfFirst { it == '*' }).toString()
                } else {
                    this
                }
            }

            ivPaymentMethod.loadImage(
                    PaymentMethodUtils.getPaymentIconResId(orderDetail.paymentMethod.orEmpty(), orderDetail.paymentDisplayName.orEmpty())
            )

            // The points row is only ever made visible here; with zero or missing points its
            // visibility is left as it was.
            if ((orderDetail.points?.points ?: 0L) > 0L) {
                llEzPoint.isVisible = true
                ezPointEarned.text = StringFormatUtils.setStringBoldWithData(
                        llEzPoint.context,
                        R.string.delivery_handling_fee_ez_point_earned,
                        orderDetail.points?.points.toString()
                )
            }

            // When the platform fee is free of charge, the main value shows 0 and the
            // strike-through row shows the original fee; if there is no platform fee, both texts
            // are left unchanged.
            orderDetail.getPlatformFee()?.let { platformFee ->
                tvPlatformFeeValue.text = context.getString(R.string.additional_cost_rp) + CurrencyUtils.toCurrencyFormat(
                        if (platformFee.isFreeOfCharge.orFalse()) 0.0 else platformFee.fee.orZero().toDouble()
                )

                tvPlatformFeeStrikeThroughValue.text = context.getString(R.string.additional_cost_rp) + CurrencyUtils.toCurrencyFormat(
                        platformFee.fee.orZero().toDouble()
                )


            }

            // A missing fund or fee reads as zero.
            tvSustainabilityValue.text = context.getString(R.string.additional_cost_rp) + CurrencyUtils.toCurrencyFormat(
                    orderDetail.sustainabilityFund?.fee?.toDouble().orZero()
            )

            tvOverTimeFeeValue.text =
                    context.getString(R.string.additional_cost_rp) +
                            CurrencyUtils.toCurrencyFormat(orderDetail.extraTimeFee.orZero())

            handleVisibilityItemFare(orderDetail)

            // Always builds the span text; whether the row is visible depends on
            // isPromoNotEligibleAlert.
            handleSpanTNCPromoNotEligible(binding, orderDetail.promotionCode.orEmpty(), orderDetail.tncPromoUrl.orEmpty())

            // Only delivery orders show handling fees in their own row, so only for them is
            // HANDLING_FEE excluded from the list below.
            val isDelivery = orderDetail.category_2 == CategoryEnum.DELIVERY

            // Fees shown in their own rows are left out of the area list
            val areaList = orderDetail.servicesFee.orEmpty().filter { fee ->
                fee.type != MFDFeeType.PLATFORM_FEE.type &&
                        !(isDelivery && fee.type == MFDFeeType.HANDLING_FEE.type) &&
                        fee.type != MFDFeeType.SUSTAINABILITY_FUND.type
            }
            // Example: fees [PLATFORM_FEE, HANDLING_FEE, X] on a delivery order leave only [X]; on
            // other orders they leave [HANDLING_FEE, X].
            addAreaListToContainer(areaList)
        }

        return this
    }

    /**
     * Clears the container first, so binding again replaces the rows instead of adding to them;
     * the container is hidden when the list is empty.
     */
    private fun addAreaListToContainer(areas: List<ServicesFee>) {
        binding.llRentAreaContainer.removeAllViews()

        binding.llRentAreaContainer.isVisible = areas.isNotEmpty()

        areas.forEach { area ->
            val itemBinding = ItemReceiptRentalAreaBinding.inflate(
                    LayoutInflater.from(context),
                    binding.llRentAreaContainer,
                    false
            )

            itemBinding.tvAreaLabel.text = area.feeName.orEmpty()
            // Rows use toRupiah, while the fixed rows above build their text from the string
            // resource plus CurrencyUtils.
            itemBinding.tvAreaPrice.text = area.fee.orZero().toRupiah()

            binding.llRentAreaContainer.addView(itemBinding.root)
        }
    }

    /**
     * Fills the promo code into the template, parses it as HTML, then searches the plain parsed
     * text for the terms label, so HTML tags cannot shift the span indices. Only the first match
     * becomes clickable; if the label is absent, the text is set with no link.
     */
    fun handleSpanTNCPromoNotEligible(binding: HandlingFeeWidgetBinding, promoCode: String, tncUrl: String) {
        val textTemplate = context.getString(R.string.desc_info_promo_not_eligible, promoCode)

        val textToBeSpan = context.getString(R.string.tnc_promo_not_eligible)

        val formattedText: Spanned = HtmlCompat.fromHtml(textTemplate, HtmlCompat.FROM_HTML_MODE_LEGACY)

        val spannable = SpannableString(formattedText)

        val start = spannable.toString().indexOf(textToBeSpan)

        if (start != -1) {
            // The end index is exclusive: a 6-character label found at 20 spans 20 to 26.
            val end = start + textToBeSpan.count()

            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    action?.onActionToTNCPromo(tncUrl)
                }

                // The link is drawn in the primary colour and fake bold, with the default
                // underline removed.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(context, R.color.primary)
                    ds.isUnderlineText = false
                    ds.isFakeBoldText = true
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The whole message is red; updateDrawState sets the link's colour, so the link keeps the
        // primary colour.
        binding.tvInfoPromoNotEligible.text = spannable
        binding.tvInfoPromoNotEligible.setTextColor(ContextCompat.getColor(context, R.color.redInfo))
        // ClickableSpan receives taps only with LinkMovementMethod; the transparent highlight
        // hides the default press background.
        binding.tvInfoPromoNotEligible.movementMethod = LinkMovementMethod.getInstance()
        binding.tvInfoPromoNotEligible.highlightColor = Color.TRANSPARENT
    }

    /**
     * Sets each fee row's visibility from its value, so rows whose amounts are null or zero stay
     * hidden.
     */
    fun handleVisibilityItemFare(orderDetail: OrderDetail) {
        with(binding) {
            // The fare row is shown when either the trip fare or the final fare is non-zero.
            llFare.isVisible = !(orderDetail.tripFare.isNullOrZero() && orderDetail.finalFare.isNullOrZero())
            // The handling fee row and its value need a non-zero fee and a delivery order,
            // matching the area list filter.
            llHandlingFee.isVisible = !orderDetail.takeHandlingFee()?.fee.isNullOrZero() && orderDetail.category_2 == CategoryEnum.DELIVERY
            tvHandlingFeeValue.isVisible = !orderDetail.takeHandlingFee()?.fee.isNullOrZero() && orderDetail.category_2 == CategoryEnum.DELIVERY
            llExtraFee.isVisible = !orderDetail.extraValue.isNullOrZero()
            // Needs both a non-null servicesFee list and a non-zero platform fee.
            clPlatformFee.isVisible = orderDetail.servicesFee != null && !orderDetail.getPlatformFee()?.fee.isNullOrZero()
            // The strike-through row shows only when the platform fee is marked free of charge.
            clPlatformStrikeThrough.isVisible = orderDetail.getPlatformFee()?.isFreeOfCharge.orFalse()
            llSustainability.isVisible = orderDetail.servicesFee != null
            tvSustainabilityValue.isVisible = orderDetail.servicesFee != null
            // The sustainability row ends up shown only when the fund's fee is non-zero.
            llSustainability.isVisible = !orderDetail.sustainabilityFund?.fee.isNullOrZero()
            tvSustainabilityValue.isVisible = !orderDetail.sustainabilityFund?.fee.isNullOrZero()
            llOverTimeFee.isVisible = !orderDetail.extraTimeFee.isNullOrZero()
            llShowPromoNotEligible.isVisible = orderDetail.isPromoNotEligibleAlert.orFalse()
        }
    }

    /**
     * Flips the state, then shows or hides the detail section and swaps the chevron between up and
     * down.
     */
    fun showDetail() {
        showDetail = !showDetail
        binding.clShowDetail.isVisible = showDetail
        binding.ivChevronBottom.setImageResource(if (showDetail) R.drawable.ic_chevron_top_grey else R.drawable.ic_11dp_chevron_down_grey)
    }

    /**
     * Holds the single OrderDetail that onBind reads.
     */
    data class Param(
            val orderDetail: OrderDetail,
    )

    /**
     * Callbacks for the fee info icons and the promo terms link; the link passes the order's terms
     * URL, which is empty when the order has none.
     */
    interface Action {
        fun setOnTapExtra()
        fun setOnTapHandlingFee()
        fun setOnTapPlatformFee()
        fun onActionToTNCPromo(tncUrl: String)
    }
}
