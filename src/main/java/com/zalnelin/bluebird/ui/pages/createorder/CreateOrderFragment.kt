/*
 * Shows a waiting screen while an order is being created. It plays a looping progress animation,
 * shows a banner taken from the navigation argument image or chosen by service type, and starts
 * the view model with the AppsFlyer ID, request ID and upsell flag. It then reacts to view-model
 * signals. Errors are handed back to the previous screen as fragment results before going back. A
 * pre-auth check swaps the banner and texts. A completed payment check either sends EZPAY orders
 * to the passcode flow or, after a two-second pause, tracks the order and navigates by its state.
 * Back presses and the cancel button are gated by view-model flags.
 */
package com.zalnelin.bluebird.ui.pages.createorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieDrawable
import com.appsflyer.AppsFlyerLib
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.databinding.CreateOrderFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.ordercreated.OrderCreatedFragmentDirections
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailViewModel
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.PreOrderUtil
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.ConverterPreOrder
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.safeNavigate
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateOrderFragment : BasePage() {
    /**
     * Assigned in onCreateView, so reading it before the view is created throws.
     */
    lateinit var binding: CreateOrderFragmentBinding
    val viewModel: CreateOrderViewModel by viewModel()
    /**
     * Its param supplies the request ID, category, banner image, upsell flag and estimates used
     * throughout.
     */
    val args by navArgs<CreateOrderFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.create_order_fragment, container, false)
        // Ties LiveData bound in the layout to the view lifecycle, so the layout stops updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainView(binding, viewModel)
    }



    /**
     * All observers are registered before initPage is called at the end of this block, so page
     * start-up runs with every handler already in place.
     */
    fun mainView(binding: CreateOrderFragmentBinding, viewModel: CreateOrderViewModel) = useContext{ context ->
        binding.apply {
            // Set first so that every later track call on the view model has a helper.
            viewModel.setTrackingEventHelper(trackingEventHelper)
            viewModel.isCancelEnableLiveData.observe(viewLifecycleOwner) {
                handleCancelButton(it)
            }

            // The error goes back under the "GENERIC_ERROR" bundle key for both result channels;
            // only the request key tells them apart. The onBackPressed call goes through the
            // override below, so it does nothing while isEnableBackPressed is false.
            viewModel.errorLiveData.observeNonNull(viewLifecycleOwner) {
                setFragmentResult(
                    "GENERIC_ERROR_RESPONSE",
                    bundleOf("GENERIC_ERROR" to it)
                )
                onBackPressed()
            }

            viewModel.networkErrorLiveData.observeNonNull(viewLifecycleOwner) {
                setFragmentResult(
                    "NETWORK_ERROR_RESPONSE",
                    bundleOf("GENERIC_ERROR" to it)
                )
                onBackPressed()
            }

            viewModel.completeCheckingPaymentAction.observeAction(viewLifecycleOwner) {
                handleCompleteCheckingPayment()
            }

            viewModel.uiCheckPaymentPreAuthAction.observeAction(viewLifecycleOwner) {
                handleCheckPaymentPreAuth()
            }

            // Binds the view model into the layout; from onViewCreated this is the same binding as
            // the parameter.
            this@CreateOrderFragment.binding.setViewModel(viewModel)

            // A non-empty image argument wins over the drawable picked from the pending
            // pre-order's service type.
            if (!args.param.createOrderImage.isNullOrEmpty()) {
                banner.loadImage(args.param.createOrderImage)
            } else {
                banner.setImageResource(getBannerImage(PreOrder))
            }

            // Builds the tracking map from the pending pre-order, with "in" as the language
            // fallback. Each entry read below must be present and of the cast type, or the cast
            // throws.
            btnCancel.setOnClickListener {
                val data = PreOrderUtil.get().toClevertapRequest(LocaleHelper.retrieveAppLanguage(context, "in"))
                val serviceType = data[ConverterPreOrder.SERVICE_TYPE.value] as String
                val payment = data[ConverterPreOrder.PAYMENT_METHOD.value] as String
                val fareType = data[ConverterPreOrder.FARE_TYPE.value] as String
                val price = data[ConverterPreOrder.ESTIMATED_FARE.value] as Double
                val bookingType = data[ConverterPreOrder.BOOKING_TYPE.value] as String

                // The same cancel data goes to CleverTap and Google Analytics, with 0L passed as a
                // fixed argument.
                viewModel.trackCancelOrderEvent(TrackerTypeEnum.CLEVERTAP, serviceType, bookingType, fareType, payment, price.orZero(), 0L, args.param.category.value)
                viewModel.trackCancelOrderEvent(TrackerTypeEnum.GOOGLEANALYTICS, serviceType, bookingType, fareType, payment, price.orZero(), 0L, args.param.category.value)
                onBackPressed()
            }

            playAnimation()
            viewModel.initPage(AppsFlyerLib.getInstance().getAppsFlyerUID(context), args.param.requestId, args.param.isUpsell)
        }

    }

    /**
     * Checks Silver Bird first, then Golden Bird or its on-demand variant, else the default. A
     * null serviceTypeBundle makes both checks false through orFalse and yields
     * create_order_banner.
     */
    fun getBannerImage(preOrder: PreOrder.Companion): Int {
        return if (preOrder.get().serviceTypeBundle?.isSilverBird().orFalse()) {
            R.drawable.create_order_silverbird_banner
        } else if (preOrder.get().serviceTypeBundle?.isGoldenBird().orFalse() || preOrder.get().serviceTypeBundle?.isGoldenBirdOnDemand().orFalse()) {
            R.drawable.create_order_goldenbird_banner
        } else {
            R.drawable.create_order_banner
        }
    }

    /**
     * Same precedence as the pre-order overload, applied to the created order after the payment
     * check.
     */
    fun getBannerImage(preOrder: OrderDetail): Int {
        return if (preOrder.isSilverBird().orFalse()) {
            R.drawable.create_order_silverbird_banner
        } else if (preOrder.isGoldenBird().orFalse() || preOrder.isGoldenBirdOnDemand().orFalse()) {
            R.drawable.create_order_goldenbird_banner
        } else {
            R.drawable.create_order_banner
        }
    }

    fun handleCancelButton(isEnable: Boolean) {
        binding.btnCancel.isEnabled = isEnable
    }

    /**
     * The animation loops without end; nothing in this fragment stops it.
     */
    private fun playAnimation() {
        binding.lottie.apply {
            setAnimation(R.raw.progress)
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    /**
     * Ride orders get extra ride and estimate tracking, and every order then sends the created
     * event to three trackers. Navigation first returns to main, popping up to and including
     * mainFragment. routeWhen then pushes a follow-up screen on top of that fresh main.
     */
    fun actionToOrderCreated(orderDetail: OrderDetail) = useContext { context ->
        if (orderDetail.isRide()) {
            viewModel.trackOrderRideEvent(orderDetail)
            viewModel.trackEstimatedOrderEvent(orderDetail, args.param.estMin, args.param.estMax, args.param.paymentMethod?.name.orEmpty())
        }
        viewModel.trackOrderCreatedEvent(TrackerTypeEnum.APPSFLYER, orderDetail, LocaleHelper.retrieveAppLanguage(context, "in"))
        viewModel.trackOrderCreatedEvent(TrackerTypeEnum.CLEVERTAP, orderDetail, LocaleHelper.retrieveAppLanguage(context, "in"))
        viewModel.trackOrderCreatedEvent(TrackerTypeEnum.GOOGLEANALYTICS, orderDetail, LocaleHelper.retrieveAppLanguage(context, "in"))

        findNavController().safeNavigate(
            OrderCreatedFragmentDirections.actionToMainFragment(
                MainParam(navigation = NavigationEnum.HOME)
            ),
            NavOptions.Builder().setPopUpTo(R.id.mainFragment, true).build()
        )

        // Active orders open the order-created page. Scheduled and Golden Bird orders show a
        // success snackbar and open order detail. Finished-but-unrated orders open order detail
        // without a snackbar. The last three clear the cached rating and feedback before
        // navigating.
        orderDetail.routeWhen(active = { order ->
            viewModel.trackDirectAnotherPageEvent(orderDetail.category_2.value, orderDetail.takeOrderId())
            val nav = findNavController()
            val directionNav = MainFragmentDirections.actionToOrderCreatedFragment(
                order.toOrderDetailParam(false)
            )
            nav.navigateSlideHorizontal(directionNav)
        }, schedule = { order ->
            showSuccessSnackbar(getString(R.string.order_detail_schedule_message_success))
            val nav = findNavController()
            val directionNav = MainFragmentDirections.actionToOrderDetailFragment(
                order.toOrderDetailParam(false)
            )
            OrderDetailViewModel.clearRatingAndFeedbackMemcached()
            nav.navigateSlideHorizontal(directionNav)
        }, goldenBird = { order ->
            showSuccessSnackbar(getString(R.string.order_detail_schedule_message_success))
            val nav = findNavController()
            val directionNav = MainFragmentDirections.actionToOrderDetailFragment(
                order.toOrderDetailParam(false)
            )
            OrderDetailViewModel.clearRatingAndFeedbackMemcached()
            nav.navigateSlideHorizontal(directionNav)
        }, finishedNotRated = { order ->
            val nav = findNavController()
            val directionNav = MainFragmentDirections.actionToOrderDetailFragment(
                order.toOrderDetailParam(false)
            )
            OrderDetailViewModel.clearRatingAndFeedbackMemcached()
            nav.navigateSlideHorizontal(directionNav)
        }
        )
    }

    /**
     * Replaces the banner and both texts to show that the payment is being checked.
     */
    fun handleCheckPaymentPreAuth() {
        with(binding) {
            banner.setImageResource(R.drawable.ic_charging_cc_failed)
            checkingPaymentTitleText.setText(getString(R.string.create_order_fragment_checking_payment_title))
            checkingPaymentProcessText.setText(getString(R.string.create_order_fragment_checking_payment_process))
        }
    }

    /**
     * The page event is tracked before any branch, so EZPAY orders are tracked too.
     */
    fun handleCompleteCheckingPayment() {
        viewModel.trackCreateOrderPageEvent(args.param.category.value)

        // EZPAY leaves here and skips the text, banner and delayed-navigation steps below. If no
        // order detail has been posted, nothing navigates at all.
        if (args.param.category == CategoryEnum.EZPAY) {
            // ext to passcode
            viewModel
                .createOrderDetailLiveData
                .value
                ?.apply { this@CreateOrderFragment.actionToEasyRidePasscodeFragment(this) }

            return
        }

        // Restores the creating-order texts that handleCheckPaymentPreAuth replaced.
        with(binding) {
            checkingPaymentTitleText.setText(getString(R.string.create_order_fragment_title))
            checkingPaymentProcessText.setText(getString(R.string.create_order_fragment_process))
            viewModel?.createOrderDetailLiveData?.value?.apply {
                if (!args.param.createOrderImage.isNullOrEmpty()) {
                    banner.loadImage(args.param.createOrderImage)
                } else {
                    banner.setImageResource(getBannerImage(this))
                }
            }
        }

        // Runs in the fragment's lifecycle scope, so the delayed navigation is cancelled if the
        // fragment is destroyed first. The order detail is read again after the 2000 ms wait, and
        // a null value at that point means no navigation.
        lifecycleScope.launch {
            delay(2000)
            viewModel
                .createOrderDetailLiveData
                .value
                ?.apply { this@CreateOrderFragment.actionToOrderCreated(this) }

        }


    }

    /**
     * Clears any deep-link promo code and opens EasyRide, popping up to and including
     * easyRideFragment. It then pushes the passcode screen with this order on top.
     */
    fun actionToEasyRidePasscodeFragment(orderDetail: OrderDetail) {
        DeepLinkUtils.updatePromoCode(null)
        findNavController().safeNavigate(
            CreateOrderFragmentDirections.actionToEasyRideFragment(),
            NavOptions.Builder().setPopUpTo(R.id.easyRideFragment, true).build()
        )
        findNavController().navigateSlideHorizontal(
            CreateOrderFragmentDirections.actionToPasscodeEasyRideFragment(orderDetail)
        )
    }

    /**
     * On return to the page, rechecks the pending order for the same request ID.
     */
    override fun onReopen() {
        super.onReopen()
        viewModel.checkPendingOrderStatus(args.param.requestId)
    }

    /**
     * Going back is blocked while the view model disallows it. This also holds for the cancel
     * button and the error handlers, which call this method.
     */
    override fun onBackPressed() {
        if (viewModel.isEnableBackPressed) {
            super.onBackPressed()
        }
    }

    companion object
}
