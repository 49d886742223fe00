/*
 * Implements ReordersUseCase.Action for the home screen, turning each reorder outcome into a UI
 * step on the given HomeFragment. A loading change shows or hides the fragment's loading widget.
 * Ride, rent-by-category and delivery results first record a home-page reorder event for the
 * stored HomeLastOrder, then navigate through the parent nav controller. An MRTHomePageRequest
 * goes to launchRentReorder, and an error type opens the reorder-failed modal.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePageRequest
import com.zalnelin.bluebird.data.order.models.HomeLastOrder
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.domain.order.ReordersUseCase
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.orderconfirmation.OrderConfirmationParam
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowParam
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.findParentNavController
import com.zalnelin.bluebird.utils.extension.launchRentReorder
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.showReorderFailedModal

class HomeFragmentReorderAction(val fragment: HomeFragment, val homeLastOrder: HomeLastOrder) : ReordersUseCase.Action {
    override fun onReorderLoading(value: Boolean) {
        if(value){
            // Hands the widget a HomeViewModelCancelReorder, a no-argument function that calls
            // cancelReorder on the fragment's view model.
            fragment.showLoadingWidget(true, HomeViewModelCancelReorder(fragment.viewModel))
        }else {
            fragment.hideLoadingWidget()
        }
    }

    override fun onReorderRide(preOrder: PreOrder) {
        // The event is recorded before navigating, and it is still recorded when no parent nav
        // controller exists, because the safe call skips only the navigation.
        fragment.cardReOrderHomePageEvent(homeLastOrder, preOrder)
        fragment.findParentNavController()?.navigateSlideHorizontal(
                MainFragmentDirections.actionToRideFlowFragment(
                        RideFlowParam(true)
                )
        )
    }

    /**
     * Only the category is set; the other OrderConfirmationParam arguments keep their defaults.
     */
    override fun onReorderRent(category: CategoryEnum, preOrder: PreOrder) {
        fragment.cardReOrderHomePageEvent(homeLastOrder, preOrder)
        fragment.findParentNavController()?.navigateSlideHorizontal(
                MainFragmentDirections.actionToOrderConfirmationFragment(
                        OrderConfirmationParam(category, fleetListHashing = null)
                )
        )
    }

    /**
     * This overload records no cardReOrderHomePageEvent, and the request goes straight to
     * launchRentReorder.
     */
    override fun onReorderRent(request: MRTHomePageRequest) {
        fragment.launchRentReorder(request)
    }

    override fun onReorderDelivery(preOrder: PreOrder) {
        fragment.cardReOrderHomePageEvent(homeLastOrder, preOrder)
        fragment.findParentNavController()?.navigateSlideHorizontal(
                MainFragmentDirections.actionToDeliveryConfirmationFragment()
        )
    }

    override fun onReorderError(type: Int) {
        fragment.showReorderFailedModal(type)
    }

}
