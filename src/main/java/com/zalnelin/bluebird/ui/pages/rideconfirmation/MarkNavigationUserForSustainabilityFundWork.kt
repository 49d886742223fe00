/*
 * When isSubscribe is true, subscribes to the sustainability fund and then refreshes the fund
 * data. In both cases it sets the ride sustainability coachmark navigation key to true.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.utils.constant.type.ToggleNavigationUserKeyEnum

suspend fun RideConfirmationViewModel.markNavigationUserForSustainabilityFundWork(
    isSubscribe: Boolean
) {
    if (isSubscribe) {
        sustainabilityFundUseCase
            .updateSubscribeSustainabilityFund(true)

        getSustainabilityFund()
    }

    toggleNavigationUserStateUseCase(
        ToggleNavigationUserKeyEnum.RIDE_SUSTAINABILITY_COACHMARK.key,
        true
    )
}
