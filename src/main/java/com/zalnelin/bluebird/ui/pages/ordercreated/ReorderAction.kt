/*
 * Carries out reorder results by resetting navigation to the main page and then opening the screen
 * for the reordered service. Each reorder callback first pops the back stack up to and including
 * the main fragment and navigates to a fresh main page built with NavigationEnum.HOME. After that
 * the ride and delivery callbacks slide to their screens, and the category rent callback slides to
 * order confirmation; the MRT request callback launches a rent reorder instead. Loading state
 * toggles the fragment's loading widget, and errors show a failure modal with the code.
 */
package com.zalnelin.bluebird.ui.pages.ordercreated

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePageRequest
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.domain.order.ReordersUseCase
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.orderconfirmation.OrderConfirmationParam
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowParam
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.extension.launchRentReorder
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.safeNavigate
import com.zalnelin.bluebird.utils.extension.showReorderFailedModal

class ReorderAction(
    private val fragment: OrderCreatedFragment
) : ReordersUseCase.Action {

    override fun onReorderLoading(loading: Boolean) {
        if (loading) fragment.showLoadingWidget()
        else fragment.hideLoadingWidget()
    }

    override fun onReorderRide(preOrder: PreOrder) {
        // Because popUpTo is inclusive, the existing main fragment is removed too, so only the
        // newly navigated main page remains on the stack.
        val mainNavOption: NavOptions = NavOptions.Builder()
            .setPopUpTo(R.id.mainFragment, true)
            .build()
        val mainFragmentDirections: NavDirections = OrderCreatedFragmentDirections.actionToMainFragment(
            MainParam(0, NavigationEnum.HOME)
        )
        fragment.findNavController().safeNavigate(mainFragmentDirections, mainNavOption)

        // This action comes from MainFragmentDirections, so it has to follow the main-page
        // navigation; run first, it would start from the order-created destination instead.
        fragment.findNavController().navigateSlideHorizontal(
            MainFragmentDirections.actionToRideFlowFragment(
                RideFlowParam(true)
            )
        )
    }

    override fun onReorderRent(category: CategoryEnum, preOrder: PreOrder) {
        val mainNavOption: NavOptions = NavOptions.Builder()
            .setPopUpTo(R.id.mainFragment, true)
            .build()
        val mainFragmentDirections: NavDirections = OrderCreatedFragmentDirections.actionToMainFragment(
            MainParam(0, NavigationEnum.HOME)
        )
        fragment.findNavController().safeNavigate(mainFragmentDirections, mainNavOption)

        // Only the category is passed on to the confirmation screen.
        fragment.findNavController().navigateSlideHorizontal(
            MainFragmentDirections.actionToOrderConfirmationFragment(
                OrderConfirmationParam(
                    category = category
                )
            )
        )
    }

    /**
     * This overload takes an MRT home page request rather than a category and pre-order.
     */
    override fun onReorderRent(request: MRTHomePageRequest) {
        val mainNavOption: NavOptions = NavOptions.Builder()
            .setPopUpTo(R.id.mainFragment, true)
            .build()
        val mainFragmentDirections: NavDirections = OrderCreatedFragmentDirections.actionToMainFragment(
            MainParam(0, NavigationEnum.HOME)
        )
        fragment.findNavController().safeNavigate(mainFragmentDirections, mainNavOption)
        // The follow-up here is launchRentReorder with the request instead of a navigation action.
        fragment.launchRentReorder(request)
    }

    override fun onReorderDelivery(preOrder: PreOrder) {
        val mainNavOption: NavOptions = NavOptions.Builder()
            .setPopUpTo(R.id.mainFragment, true)
            .build()
        val mainFragmentDirections: NavDirections = OrderCreatedFragmentDirections.actionToMainFragment(
            MainParam(0, NavigationEnum.HOME)
        )
        fragment.findNavController().safeNavigate(mainFragmentDirections, mainNavOption)

        // The delivery confirmation action takes no argument.
        fragment.findNavController().navigateSlideHorizontal(
            MainFragmentDirections.actionToDeliveryConfirmationFragment()
        )
    }

    override fun onReorderError(errorCode: Int) {
        // The error code is handed to the failure modal unchanged.
        fragment.showReorderFailedModal(errorCode)
    }
}
