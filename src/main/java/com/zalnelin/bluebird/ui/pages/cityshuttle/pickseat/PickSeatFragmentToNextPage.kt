/*
 * Extension on PickSeatFragment that submits the chosen seat and navigates according to which
 * callback MSTChooseSeatFeature.onClickNext invokes.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.navigation.fragment.findNavController

import com.belnolin.my.sdk.shuttle.feature.chooseseat.MSTChooseSeatFeature
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.CityShuttleConfirmationParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlefleetlist.CityShuttleFleetListParam
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal

// The shuttle SDK decides which page follows the seat choice.
suspend fun PickSeatFragment.navigateToNextPage(assignedSeat: String) {
    // onSchedule passes its params through as the fleet list's scheduleListPage; onDone opens
    // confirmation with a default CityShuttleConfirmationParam; both navigate with the horizontal
    // slide helper on the fragment's NavController.
    MSTChooseSeatFeature.onClickNext(
        seat = assignedSeat,
        onSchedule = { params ->
            PickSeatFragmentDirections
                .actionToShuttleFleetListFragment(
                    CityShuttleFleetListParam(
                        scheduleListPage = params
                    )
                ).let {
                    // findNavController throws if the fragment has no NavController when this
                    // callback runs.
                    findNavController().navigateSlideHorizontal(it)
                }
        },
        onDone = {
            PickSeatFragmentDirections
                .actionToCityShuttleConfirmationFragment(
                    param = CityShuttleConfirmationParam()
                ).let {
                    findNavController().navigateSlideHorizontal(it)
                }
        },
        onError = {
        }
    )
}
