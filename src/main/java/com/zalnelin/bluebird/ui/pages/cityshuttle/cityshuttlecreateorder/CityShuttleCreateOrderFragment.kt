/*
 * Shows a looping progress animation while a shuttle order is created, then routes the outcome.
 * initPage starts the view model and the animation, and initObserver subscribes to the view
 * model's non-null LiveData streams. Order creation is started from inside the disableCancelButton
 * observer, not from initPage. Each failure outcome is posted as a fragment result under the
 * shared request key "SHUTTLE_CREATE_ORDER_PAGE" with its own bundle key, and then the screen pops
 * back. Success resets the back stack to the main screen on its home tab and opens the order
 * detail screen on top.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecreateorder

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.createorder.page.MSTCreateOrderPage
import com.belnolin.my.sdk.shuttle.feature.createorder.result.MSTCreateOrderSuccessResult
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.CityShuttleCreateOrderFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.CityShuttleOrderDetailParam
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.ordercreated.OrderCreatedFragmentDirections
import com.zalnelin.bluebird.utils.extension.applyImageUI
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.safeNavigate
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class CityShuttleCreateOrderFragment : BasePage() {

    private lateinit var binding: CityShuttleCreateOrderFragmentBinding

    /**
     * Resolved lazily through Koin's viewModel delegate, so it is scoped to this fragment.
     */
    val viewModel: CityShuttleCreateOrderViewModel by viewModel()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CityShuttleCreateOrderFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Navigation arguments; param.orderId is the id reported to tracking when the screen opens and
     * when it is cancelled.
     */
    val args: CityShuttleCreateOrderFragmentArgs by navArgs()

    override fun initObserver() {
        super.initObserver()
        viewModel.apply {
            // The fragment's tracking helper is handed to the view model before the screen event
            // below is tracked, so that call runs with this helper.
            trackingEventHelper = this@CityShuttleCreateOrderFragment.trackingEventHelper
            trackShuttleOrderCreatedScreentEvent(args.param.orderId)
            page.observeNonNull(viewLifecycleOwner, ::renderPage)
            // Every non-null emission restyles the cancel button and calls createOrder again, so
            // this stream is what starts order creation.
            disableCancelButton.observeNonNull(viewLifecycleOwner) {
                binding.btnCancel.applyUI(it)
                viewModel.createOrder()
            }
            backAndShowToastError.observeNonNull(viewLifecycleOwner, ::backAndShowToastError)
            backAndShowVoidOrderBottomSheet.observeNonNull(
                viewLifecycleOwner,
                ::backAndShowVoidOrderBottomSheet
            )
            backAndShowExpiredBottomSheet.observeNonNull(
                viewLifecycleOwner,
                ::backAndShowExpiredBottomSheet
            )
            openOrderDetailPage.observeNonNull(viewLifecycleOwner, ::openOrderDetailPage)
            backAndShowBlockDayPaymentBottomSheet.observeNonNull(
                viewLifecycleOwner,
                ::backAndShowBlockDayPaymentBottomSheet
            )
            backAndShowBlockServicePaymentBottomSheet.observeNonNull(
                viewLifecycleOwner,
                ::backAndShowBlockServicePaymentBottomSheet
            )
            backAndShowCreateOrderFailedBottomSheet.observeNonNull(
                viewLifecycleOwner,
                ::backAndShowCreateOrderFailedBottomSheet
            )
            // Binds the view model into the layout's data-binding variable so layout expressions
            // can read its state.
            binding.viewModelBinding = this
        }
    }

    override fun initPage() {
        super.initPage()
        viewModel.initPage()
        // Cancelling pops the screen first and then records the cancel event for the same order
        // id.
        binding.btnCancel.setOnClickListener {
            onBackPressed()
            viewModel.trackShuttleOrderCancelEvent(args.param.orderId)
        }
        playAnimation()
    }

    /**
     * applyWidgetUI receives one lambda per widget slot; each lambda applies the UI model for that
     * slot to the matching bound view. The lambdas are passed by position, so their order must
     * match the slot order applyWidgetUI expects.
     */
    internal fun renderPage(page: MSTCreateOrderPage) = binding.apply {
        page.applyWidgetUI(
            { root.applyUI(it) },
            { banner.applyImageUI(it) },
            { checkingPaymentTitleText.applyUI(it) },
            { checkingPaymentProcessText.applyUI(it) },
            { btnCancel.applyUI(it) }
        )
    }

    /**
     * Loads the progress animation and repeats it indefinitely. It keeps playing until the screen
     * is left.
     */
    private fun playAnimation() {
        binding.lottie.setAnimation(R.raw.progress)
        binding.lottie.repeatCount = ValueAnimator.INFINITE
        binding.lottie.playAnimation()
    }

    /**
     * The previous screen must listen on the same request key and read the "TOAST_ERROR" entry.
     * Because every outcome shares one request key, only the bundle key tells the outcomes apart.
     * The result is set before popping so it is waiting when the listener's screen is started
     * again.
     */
    fun backAndShowToastError(toast: MFDToastUI) {
        setFragmentResult(
            "SHUTTLE_CREATE_ORDER_PAGE",
            bundleOf("TOAST_ERROR" to toast)
        )
        onBackPressed()
    }

    /**
     * Same handoff as the toast case, with the void-order sheet under its own bundle key.
     */
    fun backAndShowVoidOrderBottomSheet(bottomSheet: MFDDialogBottomSheet) {
        setFragmentResult(
            "SHUTTLE_CREATE_ORDER_PAGE",
            bundleOf("ORDER_VOID_BOTTOM_SHEET" to bottomSheet)
        )
        onBackPressed()
    }

    fun backAndShowExpiredBottomSheet(bottomSheet: MFDDialogBottomSheet) {
        setFragmentResult(
            "SHUTTLE_CREATE_ORDER_PAGE",
            bundleOf("ORDER_EXPIRED_BOTTOM_SHEET" to bottomSheet)
        )
        onBackPressed()
    }

    fun backAndShowBlockDayPaymentBottomSheet(bottomSheet: MFDDialogBottomSheet) {
        setFragmentResult(
            "SHUTTLE_CREATE_ORDER_PAGE",
            bundleOf("ORDER_BLOCK_DAY_BOTTOM_SHEET" to bottomSheet)
        )
        onBackPressed()
    }

    fun backAndShowBlockServicePaymentBottomSheet(bottomSheet: MFDDialogBottomSheet) {
        setFragmentResult(
            "SHUTTLE_CREATE_ORDER_PAGE",
            bundleOf("ORDER_BLOCK_SERVICE_BOTTOM_SHEET" to bottomSheet)
        )
        onBackPressed()
    }

    fun backAndShowCreateOrderFailedBottomSheet(bottomSheet: MFDDialogBottomSheet) {
        setFragmentResult(
            "SHUTTLE_CREATE_ORDER_PAGE",
            bundleOf("ORDER_FAILED_BOTTOM_SHEET" to bottomSheet)
        )
        onBackPressed()
    }

    /**
     * popUpTo mainFragment with inclusive set clears the back stack through the main screen. The
     * main screen is then re-added on the home tab, and order detail is pushed on top. Because of
     * this, pressing back from detail lands on home, not on this screen. The second navigation
     * uses an action defined on the main screen, so it must run after the first one.
     */
    private fun openOrderDetailPage(result: MSTCreateOrderSuccessResult) {
        val navOptions = NavOptions.Builder().setPopUpTo(
            R.id.mainFragment,
            true
        ).build()
        findNavController().safeNavigate(
            OrderCreatedFragmentDirections.actionToMainFragment(
                MainParam(
                    navigation = NavigationEnum.HOME
                )
            ),
            navOptions
        )
        findNavController().navigateSlideHorizontal(
            MainFragmentDirections.actionToShuttleOrderDetailFragment(
                CityShuttleOrderDetailParam(
                    result.orderId,
                    result.successToast
                )
            )
        )
    }

    companion object

}
