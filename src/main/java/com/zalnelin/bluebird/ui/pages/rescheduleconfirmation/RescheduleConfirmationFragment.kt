/*
 * Shows a reschedule confirmation bottom sheet built from a single navigation argument, the param
 * carried by RescheduleConfirmationFragmentArgs. onCreateView inflates the data-binding layout,
 * initObserver attaches the view model to it, and initPage fills the views from the param's order
 * detail, fares, promo and price-change fields. initObserver and initPage both read binding, so
 * they need onCreateView to have assigned it first. The two buttons run the param's callbacks and
 * then close the sheet.
 */
package com.zalnelin.bluebird.ui.pages.rescheduleconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.RescheduleConfirmationFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.ServiceItemViewUtils
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orTrue
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class RescheduleConfirmationFragment : BaseFragment() {

    val viewModel by viewModel<RescheduleConfirmationViewModel>()
    val args: RescheduleConfirmationFragmentArgs by navArgs()

    lateinit var binding: RescheduleConfirmationFragmentBinding

    companion object {
        /**
         * Packs param with the args class's toBundle, so navArgs can read it back under the
         * "param" key.
         */
        fun newInstance(param: RescheduleConfirmationParam): RescheduleConfirmationFragment {
            val fragment = RescheduleConfirmationFragment()
            fragment.arguments = RescheduleConfirmationFragmentArgs(param).toBundle()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.reschedule_confirmation_fragment,
            container,
            false
        )
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() = useContext { usableContext ->
        super.initPage()

        binding.run {
            // With no order detail, this returns from the whole useContext block, so every view
            // stays empty and neither button gets a click listener.
            val order = args.param.orderDetail ?: return@useContext
            val serviceType = order.toServiceTypeBundle()

            val category = order.category_2
            val place = order.takeServiceName(fragmentLanguage)
            val pickUp = order.takePickupAddress()
            val dropOff = order.takeDropOffAddress()
            val paymentMethod = order.paymentMethod
            val paymentDisplayName = order.paymentDisplayName

            productImage.loadImageNoCache(serviceType.takeIcon(), serviceType.getPlaceHolderIcon())

            serviceProductName.text = getString(
                R.string.bottom_sheet_reschedule_confirmation_service_name,
                getString(category.displayName.orZero()),
                place
            )

            // An empty or null drop-off hides the drop-off row, the arrow and, further down, the
            // price text.
            containerPointDropoff.isVisible = !dropOff.isNullOrEmpty()
            imageArrow.isVisible = !dropOff.isNullOrEmpty()
            locationNameDropoff.text = dropOff.orEmpty()
            locationNamePickup.text = pickUp.orEmpty()

            // Payment icon and text
            val iconRes = PaymentMethodUtils.getPaymentIconResId(
                paymentType = paymentMethod.orEmpty(),
                ePaymentToken = paymentDisplayName.orEmpty()
            )

            icPaymentType.setImageDrawable(ContextCompat.getDrawable(usableContext, iconRes))

            textPaymentType.text = PaymentMethodUtils.getPaymentName(
                type = paymentMethod.orEmpty(),
                ePaymentDisplayName = paymentDisplayName.orEmpty(),
                category = if (category == CategoryEnum.RIDE) {
                    CategoryEnum.RIDE
                } else {
                    // Every category other than RIDE is passed as UNKNOWN, so getPaymentName sees
                    // only these two values.
                    CategoryEnum.UNKNOWN // default jika bukan RIDE
                }
            )

            textPrice.text = ServiceItemViewUtils.getPriceStringFormatV2(
                usableContext,
                args.param.fixedFare.orZero(),
                args.param.estimatedHigh.orZero(),
                args.param.estimatedLow.orZero()
            )

            textPrice.isVisible = !dropOff.isNullOrEmpty()
            textPriceLabel.text = usableContext.getString(
                if (args.param.fixedFare.orZero() == 0.0) {
                    R.string.bottom_sheet_reschedule_confirmation_price_label_argo
                } else {
                    R.string.bottom_sheet_reschedule_confirmation_price_label_fix
                }
            )

            // A null isPriceChanged counts as false, which hides the indicator and uses the blue
            // background.
            e2cIndicator.isVisible = args.param.isPriceChanged.orFalse()
            containerDetailPayment.background = if (args.param.isPriceChanged.orFalse()) {
                ContextCompat.getDrawable(usableContext, R.drawable.bg_half_rounded_red)
            } else {
                ContextCompat.getDrawable(usableContext, R.drawable.bg_half_round_blue)
            }

            // The stored app language falls back to "in". Only an exact "en" picks the English
            // message and any other value picks id. A null localizeMessage leaves the text null.
            val language = LocaleHelper.retrieveAppLanguage(usableContext, "in") == "en"
            textPriceChange.text = if (language) {
                args.param.localizeMessage?.en
            } else {
                args.param.localizeMessage?.id
            }

            textPromoInfo.text = getString(
                R.string.reachedule_order_used_promo,
                args.param.promoCode.orEmpty()
            )

            // The promo line shows only when the code is non-blank and isPromoValid is not
            // explicitly false. For example, code "X" with isPromoValid null is shown.
            textPromoInfo.isVisible =
                !(args.param.isPromoValid == false ||
                        args.param.promoCode.isNullOrBlank())

            // The caller's callback runs before the sheet is dismissed.
            binding.btnReschedule.setOnClickListener {
                args.param.onButtonReschedule.invoke()
                dismissBottomSheetWidget()
            }

            binding.btnBack.setOnClickListener {
                args.param.onButtonBack.invoke()
                dismissBottomSheetWidget()
            }

            // A null pickUpTime leaves the text null; otherwise the view model formats it using
            // the order's time zone.
            orderTime.text = args.param.pickUpTime?.let {
                viewModel.convertDateFormat(
                    it,
                    args.param.orderDetail?.takeTimeZone()
                )
            }
        }
    }
}
