/*
 * Keeps a tracking helper that the fragment supplies and passes logout tracking on to it.
 */
package com.zalnelin.bluebird.ui.pages.changepasswordconfirmation

import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper

class ChangePasswordConfirmationViewModel : BaseViewModel() {

    private var eventHelper: TrackingEventHelper? = null

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper){
        eventHelper = trackingEventHelper
    }

    fun trackLogoutEvent(){
        // This does nothing until a helper has been set; otherwise it logs out under the SMARTECH
        // tracker type.
        eventHelper?.logout(TrackerTypeEnum.SMARTECH)
    }

}
