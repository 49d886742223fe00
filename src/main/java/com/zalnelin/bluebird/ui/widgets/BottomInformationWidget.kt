/*
 * Renders a bottom bar with trip purpose, payment method, promo and donate controls inside a
 * ConstraintLayout, all reached through the inflated binding. Callers configure it by chaining
 * setters, most of which return the widget. A data-binding adapter at the end can instead apply
 * trip purpose, then payment, then donate state in one pass. The chosen payment method is kept in
 * a field so the payment click listener can hand it back to the caller. Loading states swap
 * content for shimmer views, and error styling is applied after a short delay on the main
 * dispatcher.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.databinding.BottomInformationWidgetBinding
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.setMargins
import com.zalnelin.bluebird.utils.extension.toRupiah
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BottomInformationWidget : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Inflated without attaching, so the init block below adds its root explicitly. Because this
     * property is declared above init, it is already set when addView runs.
     */
    var binding: BottomInformationWidgetBinding =
        BottomInformationWidgetBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Set only by setPaymentMethod and read each time the payment button is tapped, so a listener
     * registered earlier still receives the latest method. It stays null if only
     * setPaymentMethodNone has been used.
     */
    var selectedPaymentMethod: PaymentMethod? = null

    init {
        addView(binding.root)
    }

    /**
     * The donate button's visibility follows isShow, while isActive only picks between the blue
     * and plain icon; both are applied on every call.
     */
    fun renderSustainabilityFund(
        isShow: Boolean,
        isActive: Boolean
    ) {
        binding.buttonDonate.isVisible = isShow
        binding.imageDonate.setImageResource(
            if (isActive) R.drawable.ic_donate_blue
            else R.drawable.ic_donate
        )
    }

    fun setPaymentMethod(
        paymentMethod: PaymentMethod,
        withWarning: Boolean,
        isLoading: Boolean,
        is4DigitsPaymentNameDisplay: Boolean
    ): BottomInformationWidget {
        selectedPaymentMethod = paymentMethod
        // The image comes from the medium logo URL, or an empty string when the method has no
        // logo, together with an icon resource id picked by PaymentMethodUtils from the method's
        // type and display values.
        binding.imagePaymentInfo.loadImageNoCache(
            paymentMethod.logoUrl?.medium.orEmpty(),
            PaymentMethodUtils.getPaymentIconResId(
                paymentMethod.type.orEmpty(),
                paymentMethod.display.orEmpty()
            ),
            RequestOptions().centerInside()
        )
        binding.textPaymentName.text = PaymentMethodUtils.getPaymentDisplayInformationWidget(
            paymentMethod,
            context,
            is4DigitsPaymentNameDisplay
        )
        // The warning flag drives both the warning icon and, through
        // getButtonPaymentInfoBackground, the button background, so the two stay in step.
        binding.imagePaymentWarning.isVisible = withWarning

        binding.buttonPaymentInfo.background =
            ContextCompat.getDrawable(context, getButtonPaymentInfoBackground(withWarning))
        loadShimmer(isLoading)
        return this
    }

    /**
     * Used when no payment method is given; selectedPaymentMethod is not touched, so a method set
     * earlier is still passed to the payment click listener.
     */
    fun setPaymentMethodNone(
        withWarning: Boolean,
        isLoading: Boolean,
        icon: Int,
        text: String?
    ): BottomInformationWidget {
        binding.imagePaymentInfo.loadImageNoCache(
            icon,
            RequestOptions().centerInside()
        )

        // A null or empty text falls back to the add-payment title string.
        binding.textPaymentName.text = if (text.isNullOrEmpty())
            context.getString(R.string.add_payment_title)
        else text

        binding.imagePaymentWarning.isVisible = withWarning

        binding.buttonPaymentInfo.background =
            ContextCompat.getDrawable(context, getButtonPaymentInfoBackground(withWarning))
        loadShimmer(isLoading)
        return this
    }

    fun loadShimmer(isLoading: Boolean) {
        if (isLoading) {
            binding.shimmer.showShimmer(true)
            binding.shimmer.showShimmer(true)
        } else {
            binding.shimmer.stopShimmer()
            binding.shimmer.hideShimmer()
        }
        // The container is visible only while loading, so once the shimmer stops the container
        // disappears as well.
        binding.shimmerContainer.isVisible = isLoading
    }

    /**
     * With a nonzero price the promo area becomes a read-only price label: the icon is hidden, the
     * background and button click listener are removed, and the limit of 0 makes
     * setMaxLimitPromoChar leave the text alone. With the default price of 0.0 the code itself is
     * shown and shortened when longer than ten characters.
     */
    fun setPromo(promoCode: String, price: Double = 0.0): BottomInformationWidget {
        if (!price.isNullOrZero()) {
            binding.imagePromo.isVisible = false
            binding.buttonPromo.background = null
            binding.buttonPromo.setOnClickListener(null)
            binding.tvPromoName.text = price.toRupiah()
            setMaxLimitPromoChar(binding.tvPromoName, 0, promoCode)
        } else {
            binding.tvPromoName.text = promoCode
            setMaxLimitPromoChar(binding.tvPromoName, 10, promoCode)
        }
        return this
    }

    /**
     * Runs in a new main-dispatcher scope after 100 ms, so this returns before the warning
     * appears. The background becomes a plain color, replacing any drawable set by
     * setPaymentMethod.
     */
    fun setErrorPayment(): BottomInformationWidget {
        CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            binding.imagePaymentWarning.isVisible = true
            binding.buttonPaymentInfo.setBackgroundColor(
                resources.getColor(R.color.whiteOrange, null)
            )
        }
        return this
    }

    /**
     * Waits 1000 ms before clearing, so if it is called right after setErrorPayment, the cleared
     * state is applied last because its delay is longer.
     */
    fun removeErrorPayment() {
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            binding.imagePaymentWarning.isVisible = false
            binding.buttonPaymentInfo.setBackgroundColor(
                resources.getColor(
                    R.color.iceBlueThree,
                    null
                )
            )
        }
    }

    fun setIconPromoValidation(drawableId: Int): BottomInformationWidget {
        binding.imagePromo.setImageResource(drawableId)
        return this
    }

    /**
     * While loading, the promo shimmer takes the place of the icon, text and next arrow. Those are
     * made invisible rather than gone, so they keep their space in the layout.
     */
    fun setPromoLoading(isLoading: Boolean): BottomInformationWidget {
        if (isLoading) {
            binding.shimmerPromo.showShimmer(true)
        } else {
            binding.shimmerPromo.stopShimmer()
            binding.shimmerPromo.hideShimmer()
        }
        binding.shimmerPromo.isVisible = isLoading
        binding.imagePromo.isInvisible = isLoading
        binding.tvPromoName.isInvisible = isLoading
        binding.imagePromoNext.isInvisible = isLoading
        return this
    }

    fun onClickTripPurposeListener(onClickListener: () -> Unit): BottomInformationWidget {
        binding.buttonTripPurpose.setOnClickListener { onClickListener.invoke() }
        return this
    }

    /**
     * The lambda receives selectedPaymentMethod at tap time, which may be null.
     */
    fun onClickPaymentListener(onClickListener: (PaymentMethod?) -> Unit): BottomInformationWidget {
        binding.buttonPaymentInfo.setOnClickListener { onClickListener.invoke(selectedPaymentMethod) }
        return this
    }

    /**
     * The same callback goes on the button, text and icon, so a tap on any of them triggers it. A
     * later setPromo with a price removes only the button's listener.
     */
    fun onClickPromoListener(onClickListener: () -> Unit): BottomInformationWidget {
        binding.buttonPromo.setOnClickListener { onClickListener.invoke() }
        binding.tvPromoName.setOnClickListener { onClickListener.invoke() }
        binding.imagePromo.setOnClickListener { onClickListener.invoke() }
        return this
    }

    fun onClickDonateListener(onClickListener: () -> Unit): BottomInformationWidget {
        binding.buttonDonate.setOnClickListener { onClickListener.invoke() }
        binding.imageDonate.setOnClickListener { onClickListener.invoke() }
        return this
    }

    /**
     * Three outcomes are possible. A non-blank purpose shows the filled icon on ice blue. A null
     * or blank purpose that is required hides the static icon, uses the warning background and
     * loops the Lottie animation. Any other case shows the empty icon on ice blue.
     */
    fun setTripPurpose(
        tripPurpose: String?,
        tripPurposeRequired: Boolean
    ): BottomInformationWidget {
        binding.apply {
            if ((tripPurpose ?: "").isNotBlank()) {
                setVisibleImageTripPurpose(true)
                imageTripPurpose.setImageResource(R.drawable.ic_trip_purpose_filled)
                buttonTripPurpose.background = ContextCompat.getDrawable(
                    context, R.drawable.bg_rounded_all_corners_ice_blue
                )
            } else {
                if (tripPurposeRequired) {
                    setVisibleImageTripPurpose(false)
                    imageTripPurpose.setImageResource(R.drawable.ic_24dp_trip_purpose_warning)
                    buttonTripPurpose.background = ContextCompat.getDrawable(
                        context, R.drawable.bg_rounded_all_corners_warning
                    )
                    playAnimation()
                } else {
                    setVisibleImageTripPurpose(true)
                    imageTripPurpose.setImageResource(R.drawable.ic_trip_purpose_empty)
                    buttonTripPurpose.background = ContextCompat.getDrawable(
                        context, R.drawable.bg_rounded_all_corners_ice_blue
                    )
                }
            }
        }
        return this
    }

    /**
     * Loads the trip purpose raw animation and loops it without end. It is not stopped here; the
     * view is only hidden when setVisibleImageTripPurpose(true) makes the Lottie view gone.
     */
    private fun playAnimation() {
        binding.apply {
            lottie.setAnimation(R.raw.trip_purpose)
            lottie.repeatCount = LottieDrawable.INFINITE
            lottie.playAnimation()
        }
    }

    fun hideNextIcon() {
        binding.imagePromoNext.isVisible = false
    }

    fun hideTripPurpose() {
        binding.buttonTripPurpose.isVisible = false
        setVisibleImageTripPurpose(false)
        // With trip purpose gone, the margins of the promo and payment buttons are reset, with
        // dp2px converting the dp values.
        binding.buttonPromo.setMargins(dp2px(16), 0, dp2px(10), 0)
        binding.buttonPaymentInfo.setMargins(dp2px(8), 0, 0, 0)
    }

    /**
     * The static image and the Lottie view are mutually exclusive: exactly one of them is visible
     * after each call.
     */
    fun setVisibleImageTripPurpose(isVisible: Boolean) {
        if (isVisible) {
            binding.imageTripPurpose.visibility = View.VISIBLE
            binding.lottie.visibility = View.GONE
        } else {
            binding.imageTripPurpose.visibility = View.GONE
            binding.lottie.visibility = View.VISIBLE
        }
    }

    fun setViewButtonPromo(isVisible: Boolean) {
        // Uses invisible rather than gone, so the hidden promo button still occupies its space in
        // the layout.
        binding.buttonPromo.isInvisible = !isVisible
    }

    /**
     * Only the disabled case is handled: the button and text are greyed and the click callbacks
     * are swapped for no-ops. Passing true changes nothing, so earlier styling and listeners stay
     * as they were.
     */
    fun isEnableButtonPromo(isEnable: Boolean) {
        if (isEnable.not()) {
            binding.buttonPromo.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.whiteTwo)
            binding.tvPromoName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.greySolidDisabled
                )
            )
            onClickPromoListener {}
        }
    }

    /**
     * Follows the promo variant: disabling greys the payment button and text and replaces the
     * listener with one that ignores the method. Passing true leaves everything untouched.
     */
    fun isEnableButtonPayment(isEnable: Boolean) {
        if (isEnable.not()) {
            binding.buttonPaymentInfo.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.whiteTwo)
            binding.textPaymentName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.greySolidDisabled
                )
            )
            onClickPaymentListener {  }
        }
    }

    /**
     * A maxChar of 0 turns shortening off. Otherwise a code longer than the limit keeps its first
     * five and last two characters; for example "ABCDEFGHIJKL" (12 characters, limit 10) becomes
     * "ABCDE...KL". Codes within the limit keep whatever text was already set.
     */
    fun setMaxLimitPromoChar(textView : TextView, maxChar : Int, promoCode : String) {

        // check if the length of the input is more than the maximum number of characters allowed
        if (maxChar != 0 && promoCode.length > maxChar) {
            // take the first 5 character for voucher code
            val firstVoucherCode = promoCode.substring(0, 5)
            //take the last 2 character for voucher code
            val lastVoucherCode = promoCode.substring(promoCode.length-2, promoCode.length)

            // append both voucher and display in tvPromoName
            textView.text = "$firstVoucherCode...$lastVoucherCode"
        }

    }

    /**
     * Maps the warning flag to the warning background, and otherwise to the ice-blue rounded
     * background shared with the trip purpose button.
     */
    fun getButtonPaymentInfoBackground(isWarning: Boolean) : Int {
        return if (isWarning) {
            R.drawable.bg_rounded_all_corners_warning
        } else R.drawable.bg_rounded_all_corners_ice_blue
    }

    /**
     * Because requireAll is true, data binding calls this only when a layout sets all ten
     * attributes on the widget.
     */
    object WidgetBindingAdapter {
        @BindingAdapter(
            value = [
                "tripPurpose",
                "tripPurposeRequired",
                "paymentMethod",
                "withWarning",
                "isLoading",
                "is4DigitsPaymentNameDisplay",
                "icon",
                "title",
                "isShow",
                "isActive"
            ],
            requireAll = true
        )
        @JvmStatic
        fun setTripPurpose(
            view: BottomInformationWidget,
            tripPurpose: String?,
            tripPurposeRequired: Boolean,
            paymentMethod: PaymentMethod?,
            withWarning: Boolean,
            isLoading: Boolean?,
            is4DigitsPaymentNameDisplay: Boolean,
            icon: Int,
            title: String?,
            isShow: Boolean,
            isActive: Boolean
        ) {
            view.let {
                it.setTripPurpose(tripPurpose, tripPurposeRequired)
                // A non-null method goes to setPaymentMethod; otherwise setPaymentMethodNone shows
                // the given icon and title. isLoading is passed through orFalse in both branches.
                paymentMethod?.let { method ->
                    it.setPaymentMethod(
                        method,
                        withWarning,
                        isLoading.orFalse(),
                        is4DigitsPaymentNameDisplay
                    )
                }
                    ?: it.setPaymentMethodNone(withWarning, isLoading.orFalse(), icon, title)
                it.renderSustainabilityFund(isShow, isActive)
            }
        }
    }

}
