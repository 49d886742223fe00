/*
 * Shows one order's payment row: icon, payment name, fare text, a toll-package label, a promo or
 * subscription label, a shimmer placeholder and an e-wallet top-up area. bind takes a
 * PaymentOrderWidgetData and an optional Payment. It prefers the Payment's own icon and title when
 * they are non-empty, and otherwise derives both from type and display through PaymentMethodUtils.
 * It then decides whether the toll label shows from the service bundle and category, and writes
 * the fare through ServiceItemViewUtils. The host calls the promo, fare-visibility and shimmer
 * setters separately, and because setPriceForRentalDiscount writes textPrice, a later bind
 * replaces that text.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDisplay
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.databinding.PaymentOrderWidgetBinding
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.ServiceItemViewUtils
import com.zalnelin.bluebird.utils.TypefaceSpan
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orTrue
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toRupiah
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.toPaymentMethodEnum

/**
 * Inflates its binding in init and adds it as the only child of a vertical LinearLayout.
 */
open class PaymentOrderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Assigned once in init and reused by every setter and bind call.
     */
    var binding: PaymentOrderWidgetBinding
    /**
     * The etcAction listener reads this field at click time, so a later onTapN2C call takes effect
     * without binding again; until then a click does nothing.
     */
    private var onETCClick: () -> Unit = {}

    init {
        orientation = VERTICAL
        // Passing this with attachToParent false gives the root layout params from this parent,
        // and the addView call that follows attaches it exactly once.
        binding = PaymentOrderWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * Returns this so calls can be chained with setTitle.
     */
    fun setIcon(@DrawableRes iconRes: Int): PaymentOrderWidget {
        binding.icPaymentType.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
        return this
    }

    fun setTitle(value: String): PaymentOrderWidget {
        binding.textPaymentType.text = value
        return this
    }

    fun bind(
        data : PaymentOrderWidgetData,
        payment: OrderDisplay.Payment? = null
    ) {
        if(payment == null) {
            setIcon(
                PaymentMethodUtils.getPaymentIconResId(
                    data.type.orEmpty(),
                    data.display.orEmpty()
                )
            )
            setTitle(
                PaymentMethodUtils.getPaymentName(
                    data.type.orEmpty(),
                    data.display.orEmpty(),
                    data.category,
                    !(data.serviceTypeBundle?.isGoldenBird().orTrue())
                )
            )
        }else{
            // A non-empty payment icon goes through loadImage; otherwise the drawable from type
            // and display is used, as in the null-payment branch.
            if(!payment.icon.isNullOrEmpty()) {
                binding.icPaymentType.loadImage(payment.icon)
            }else{
                setIcon(
                    PaymentMethodUtils.getPaymentIconResId(
                        data.type.orEmpty(),
                        data.display.orEmpty()
                    )
                )
            }

            // An empty or null payment title falls back to the same derived name as the
            // null-payment branch.
            if(!payment.title.isNullOrEmpty()) {
                setTitle(payment.title.orEmpty())
            }else{
                setTitle(
                    PaymentMethodUtils.getPaymentName(
                        data.type.orEmpty(),
                        data.display.orEmpty(),
                        data.category,
                        !(data.serviceTypeBundle?.isGoldenBird().orTrue())
                    )
                )
            }
        }

        // True when the drop-off address is null, empty or only whitespace; it is passed to price
        // formatting as showEmpty.
        val isETC = isWithoutDropOff(
            data = data
        )
        // Branch order matters: airport transfer is checked before on-demand and generic Golden
        // Bird, so a bundle matching several takes the first result. A null bundle gives false.
        val isTollShow = when {
            data.serviceTypeBundle?.isGoldenBirdAirportTransfer().orFalse() -> true
            data.serviceTypeBundle?.isGoldenBirdOnDemand().orFalse() -> false
            data.serviceTypeBundle?.isGoldenBird().orFalse() -> data.category == CategoryEnum.RENT
            else -> false
        }

        // Example: a Golden Bird bundle that is neither airport transfer nor on-demand, category
        // RENT, isEcv true, order not finished gives true. For RENT, isCC alone is not enough, but
        // for other categories it is when isTollShow holds.
        val isToll = when(data.category){
            CategoryEnum.RENT -> {
                 when {
                    isTollShow -> data.isEcv == true && !data.orderIsFinished
                    else -> false
                }
            }
            else -> {
                when {
                    isTollShow -> (data.isEcv == true || data.isCC == true) && !data.orderIsFinished
                    else -> false
                }
            }
        }

        with(binding) {
            textTollPackage.isVisible = isToll
            textPrice.apply {
                // On the toll path a missing fare or bundle leaves the text null. Otherwise a
                // missing fare is formatted as 0 and a missing bundle gives null text.
                text = if (isToll) {
                    val tripFare = data.tripFare
                    val serviceTypeBundle = data.serviceTypeBundle
                    if (tripFare != null && serviceTypeBundle != null) {
                        ServiceItemViewUtils.getPriceString(
                            context = context,
                            serviceTypeBundle,
                            showEmpty = isETC,
                            price = tripFare,
                        )
                    } else {
                        null
                    }
                } else {
                    data.serviceTypeBundle?.let {
                        ServiceItemViewUtils.getPriceString(
                            context = context,
                            it,
                            showEmpty = isETC,
                            price = data.tripFare.orZero(),
                        )
                    }
                }
                // Applied after the text, so isFareVisible false hides the price whatever was
                // computed; setFarePriceVisible can change it later.
                isVisible = data.isFareVisible
            }
            // The top-up area shows only when the balance is insufficient and type maps to an
            // e-wallet method.
            containerE2C.isVisible = data.isInsufficientBalance && data.type.toPaymentMethodEnum().isEwallet()
            etcAction.setOnClickListener { onETCClick() }
        }
    }

    fun isWithoutDropOff(
        data: PaymentOrderWidgetData
    ): Boolean {
        // A null address is treated as empty, so it counts as having no drop-off.
        return data.dropOffAddress.orEmpty()
            .isBlank()
    }

    fun onTapN2C(action: () -> Unit){
        onETCClick = action
    }

    fun isPromoOrSubsAppliedVisible(isVisible: Boolean){
        binding.containerPromoApplied.isVisible = isVisible
    }

    fun setFarePriceVisible(visible: Boolean){
        binding.textPrice.isVisible = visible
    }

    /**
     * The code is substituted into the subscription or promo string resource.
     */
    fun setPromoOrSubsApplied(isSubscription: Boolean, code: String){
        binding.tvPromoApplied.text =
            context.getString(
                when(isSubscription){
                    true -> R.string.order_detail_subscription_applied
                    else -> R.string.order_detail_promo_applied
                },
                code
            )
    }

    fun loadShimmer(isLoading: Boolean){
        when(isLoading){
            true -> {
                binding.shimmer.run {
                    this.showShimmer(true)
                    this.showShimmer(true)
                }
            }
            else -> {
                binding.shimmer.run {
                    this.stopShimmer()
                    this.hideShimmer()
                }
            }
        }
        // The container's visibility follows isLoading, after the shimmer has been started or
        // stopped.
        binding.shimmerContainer.isVisible = isLoading
    }
    
    /**
     * Builds "discounted/normal" as one string: the first part is larger, darker and bold, and the
     * second is smaller, grey, struck through and medium weight.
     */
    fun setPriceForRentalDiscount(discountPrice: Double, normalPrice: Double) {
        val discountPriceText = discountPrice.toRupiah()
        val fullText = "$discountPriceText/${normalPrice.toRupiah()}"
        val spannable = SpannableString(fullText)

        val regularTypeface = ResourcesCompat.getFont(context, R.font.ubuntu_medium)
        val boldTypeface = ResourcesCompat.getFont(context, R.font.ubuntu_bold)

        // Adding one puts the slash in the first range. For example, a discount text of length 8
        // gives slashIndex 9, so indices 0 to 8, slash included, get the discount styling.
        val slashIndex = discountPriceText.length + 1
        val endIndex = fullText.length

        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.blackCardNew
                )
            ),
            0, slashIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            RelativeSizeSpan(0.875f),
            0,
            slashIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The font lookup can return null, and then no typeface span is set and the view's own
        // typeface shows.
        boldTypeface?.let {
            spannable.setSpan(
                TypefaceSpan(it),
                0,
                slashIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        spannable.setSpan(
            StrikethroughSpan(),
            slashIndex, endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.greySolidDisabled
                )
            ),
            slashIndex, endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            RelativeSizeSpan(0.6875f),
            slashIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        regularTypeface?.let {
            spannable.setSpan(
                TypefaceSpan(it),
                slashIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Replaces any text bind set, but leaves textPrice visibility unchanged.
        binding.textPrice.text = spannable
    }

    /**
     * Input for bind. Its nullable fields get defaults inside bind: type and display become empty
     * strings, and tripFare becomes 0 on the non-toll path.
     */
    data class PaymentOrderWidgetData(
        val serviceTypeBundle: ServiceTypeBundle?,
        val type: String?,
        val display: String?,
        val paymentMethodName : String?,
        val dropOffAddress: String?,
        val tripFare: Double?,
        val isCC : Boolean?,
        val isEcv : Boolean?,
        val isFareVisible : Boolean = true,
        val orderIsFinished : Boolean = false,
        val isInsufficientBalance : Boolean,
        val category: CategoryEnum = CategoryEnum.UNKNOWN,
        val orderState: OrderStateEnum = OrderStateEnum.UNKNOWN,
    )
}
