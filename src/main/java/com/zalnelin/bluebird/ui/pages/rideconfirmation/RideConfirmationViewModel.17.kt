package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.os.Build
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.NetworkUtil
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideShowRouteClickedOkayAnywhereEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideShowRouteClickedOkayButtonEvent

// Sends the "okay" button and "okay anywhere" route-display events with the user, device and date details.
class RideConfirmationViewModel : BaseViewModel() {
    /**
     * Both track methods send nothing until this is set.
     */
    var eventHelper: TrackingEventHelper? = null

    enum class AppliedBenefitSource {
        NONE,
        AUTO_APPLY,
        MANUAL
    }

    /**
     * With no signed-in user, userId is sent as an empty string, and a null date from the helper
     * also becomes empty. The date pattern separates year, month and day with colons rather than
     * dashes.
     */
    fun trackRideShowRouteClickedOkayButtonEvent() {
        // A null helper skips the event silently and raises no error.
        eventHelper?.let {
            it.rideShowRouteClickedOkayButtonEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId().orEmpty(),
                    deviceTime = NetworkUtil.getDeviceTime(),
                    gmtTime = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    appVersionName = "6.26.1",
                    osVersion = Build.VERSION.RELEASE
                )
            )
        }
    }

    /**
     * This builds the same parameters as the okay-button event, so keep the two in step so both
     * events carry matching fields.
     */
    fun trackRideShowRouteClickedOkayAnywhereEvent() {
        eventHelper?.let {
            it.rideShowRouteClickedOkayAnywhereEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId().orEmpty(),
                    deviceTime = NetworkUtil.getDeviceTime(),
                    gmtTime = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    appVersionName = "6.26.1",
                    osVersion = Build.VERSION.RELEASE
                )
            )
        }
    }

}
