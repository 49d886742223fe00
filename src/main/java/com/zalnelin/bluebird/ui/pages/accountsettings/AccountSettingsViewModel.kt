/*
 * Holds state for the account settings screen. setLanguageBadge publishes its flag through
 * setLanguageBadgeLiveData and also returns the matching language string resource. The
 * notification menu event is sent only when a tracking helper has been assigned.
 */
package com.zalnelin.bluebird.ui.pages.accountsettings

import androidx.lifecycle.MutableLiveData
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.notificationMenuClickedEvent

/**
 * Account settings: the language label with its badge, and the notification menu event.
 */
class AccountSettingsViewModel : BaseViewModel() {

    /**
     * Assigned from outside after construction; while it is null,
     * trackNotificationMenuClickedEvent sends nothing.
     */
    var trackingEventHelper: TrackingEventHelper? = null

    val setLanguageBadgeLiveData = MutableLiveData<Boolean>()

    /** true (Indonesian) gives the Bahasa label, as on the account page. */
    fun setLanguageBadge(isInit: Boolean): Int {
        // Observers get the same flag that picks the returned label, so the badge and the label
        // stay in step.
        setLanguageBadgeLiveData.value = isInit
        return if (isInit) R.string.language_options_language_bahasa else R.string.language_options_language_english
    }

    fun trackNotificationMenuClickedEvent() {
        trackingEventHelper?.apply {
            notificationMenuClickedEvent(
                TrackerTypeEnum.CLEVERTAP,
                TrackingParams(timestamp = getDate("yyyy-MM-dd HH:mm:ss"), userId = UserUtil.getUser()?.userId)
            )
        }
    }
}
