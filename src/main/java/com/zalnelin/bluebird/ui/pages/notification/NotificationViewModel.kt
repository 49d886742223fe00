/*
 * Backs the notification settings screen by loading pages and category widgets through
 * MACNotificationSettingsFeature and publishing them, plus bottom sheets and loading state, to the
 * view through live data. When the view becomes active it fetches settings once and then starts a
 * polling loop that refetches them without the loading indicator every five seconds until it is
 * stopped or the view model is cleared. The view stores the tapped item in widgetSelected before
 * calling updateNotificationItemStatus, which saves the change, republishes the widgets and
 * restarts polling. Tracking methods send events through an injected TrackingEventHelper and do
 * nothing until one is set.
 */
package com.zalnelin.bluebird.ui.pages.notification

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.account.feature.notificationsettings.MACNotificationSettingsFeature
import com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsCategory.MACNotificationSettingsCategoryWidget
import com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsItem.MACNotificationSettingsItemWidget
import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import com.zalnelin.bluebird.databinding.ItemNotificationCategoryItemBinding
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.PushNotificationTypeEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.notificationItemServiceOffEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.notificationItemSwitchOffEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.notificationPageEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.notificationServiceOffBSEnableEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.notificationServiceOffBSEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.notificationServiceOffBSLaterEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.notificationSwitchOffBSCancelEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.notificationSwitchOffBSConfirmEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.notificationSwitchOffBSEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.MACNotificationSettingsPage

class NotificationViewModel : BaseViewModel() {
    val page = ProLiveData<MACNotificationSettingsPage?>(null)
    val widget = ProLiveData<List<MACNotificationSettingsCategoryWidget>?>(null)
    private val showToastError: ProLiveData<MFDToastUI?> = ProLiveData(null)
    val permissionOffBottomSheetLiveData = PostLiveData<MFDDialogBottomSheet?>()
    val turnOffBottomSheetLiveData = PostLiveData<MFDDialogBottomSheet?>()

    /**
     * Guards the page event so it is sent at most once per setTrackingEventHelper call.
     */
    private var isScreenEventSent = false

    private val NOTIFICATION_POLLING_INTERVAL_MS: Long = 5000L
    /**
     * Holds the single polling loop; replaced on each start and cleared on stop.
     */
    private var notificationSettingsSchedulerJob: Job? = null

    /**
     * Set by the view before updateNotificationItemStatus; while null, that call returns without
     * doing anything.
     */
    var widgetSelected: MACNotificationSettingsItemWidget? = null
    var itemViewSelected: ItemNotificationCategoryItemBinding? = null

    private var eventHelper: TrackingEventHelper? = null

    fun initPage(args: NotificationParam) = viewModelScope.launch {
        MACNotificationSettingsFeature.applyPage {
            page.set(it)
        }
    }

    /**
     * When the feature reports the view active, settings load with the loading indicator and
     * polling begins; otherwise the permission-off bottom sheet is requested.
     */
    fun onViewActive() = viewModelScope.launch {
        MACNotificationSettingsFeature.onViewActive(
            onActive = {
                getNotificationSettings(false)
                startNotificationSettingsScheduler()
            },
            onInactive = ::callPermissionOffBottomSheet,
        )
    }

    override fun onCleared() {
        super.onCleared()
        stopNotificationSettingsScheduler()
    }

    /**
     * isSeamlessLoading is false for the first load and true for polling refreshes; the loading
     * flag is toggled through the onStart and onFinish callbacks either way, and each success may
     * send the page event before posting the widgets.
     */
    fun getNotificationSettings(isSeamlessLoading: Boolean) = viewModelScope.launch {
        MACNotificationSettingsFeature.getNotificationSettings(
            isSeamlessLoading,
            onStart = { loadingWidgetLiveData.value = true },
            onFinish = { loadingWidgetLiveData.value = false },
            onSuccess = {
                trackNotificationPageEvent()
                widget.postValue(it)
            },
            onError = ::showToast,
        )
    }

    fun updateNotificationItemStatus() = viewModelScope.launch {
        val widgetSelected = widgetSelected ?: return@launch

        // The selected item's type decides which identity goes out as the reason for the change.
        val isEmailTypeNotification = PushNotificationTypeEnum.getType(widgetSelected.data.type) == "EMAIL"
        // Email notifications send the user's email and every other type sends the user id; with
        // no user either one becomes an empty string.
        val type = if (isEmailTypeNotification) UserUtil.getUser()?.email.orEmpty() else UserUtil.getUser()?.takeUserId().orEmpty()

        MACNotificationSettingsFeature.setNotificationSettings(
            data = widgetSelected.data,
            reason = type,
            onSuccess = {
                widget.postValue(it)
                startNotificationSettingsScheduler()
            },
            onToast = ::showToast,
            onPermissionDenied = ::callPermissionOffBottomSheet,
            onMessage = {
                if (it == null) {
                    // without a returned value the new state is tracked as the flipped status
                    val isOldState = getState(widgetSelected.data.status)
                    val isNewState = getState(!widgetSelected.data.status)
                    trackNotificationItemSwitchOffClickedEvent(isOldState, isNewState, widgetSelected.data.type, it.orEmpty())
                } else {
                    // With a message present, the current status goes out as both the old and the
                    // new state, and the message is sent as the general reason.
                    val isOldState = getState(widgetSelected.data.status)
                    val isNewState = getState(widgetSelected.data.status)
                    trackNotificationItemSwitchOffClickedEvent(isOldState, isNewState, widgetSelected.data.type, it.orEmpty())
                }
            },
        )
    }

    fun callPermissionOffBottomSheet() {
        viewModelScope.launch {
            MACNotificationSettingsFeature.showNotificationPermissionOffBottomSheet {
                // A result that is not an MFDDialogBottomSheet is published as null.
                permissionOffBottomSheetLiveData.set(it as? MFDDialogBottomSheet)
            }
        }
    }

    fun callTurnOffConfirmationBottomSheet() {
        viewModelScope.launch {
            MACNotificationSettingsFeature.showNotificationTurnOffBottomSheet {
                turnOffBottomSheetLiveData.set(it as? MFDDialogBottomSheet)
            }
        }
    }

    /**
     * Tracker states are the strings "True" and "False"; for example, a status of false traces to
     * "False".
     */
    fun getState(status: Boolean): String {
        return if (status) "True" else "False"
    }

    fun startNotificationSettingsScheduler() {
        // Cancelling first keeps only one loop running even if start is called again, as
        // updateNotificationItemStatus does after each save.
        notificationSettingsSchedulerJob?.cancel()
        notificationSettingsSchedulerJob = viewModelScope.launch {
            while (isActive) {
                // Waiting comes before fetching, so the first refresh lands 5000 ms after the loop
                // starts rather than immediately.
                delay(NOTIFICATION_POLLING_INTERVAL_MS)

                if (!isActive) {
                    break
                }

                // Each refresh is launched in viewModelScope, not as a child of the loop, so
                // cancelling the loop does not cancel a fetch already under way.
                getNotificationSettings(true)
            }
        }
    }

    fun stopNotificationSettingsScheduler() {
        notificationSettingsSchedulerJob?.cancel()
        notificationSettingsSchedulerJob = null
    }


    /** tracker **/
    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        // A new helper resets the flag, so the page event can be sent again on the next successful
        // load.
        isScreenEventSent = false
        this.eventHelper = trackingEventHelper
    }

    fun trackNotificationPageEvent() {
        if (!isScreenEventSent) {
            // The flag is set before the helper is checked, so a load with no helper still uses up
            // the one page event.
            isScreenEventSent = true
            eventHelper?.let {
                it.notificationPageEvent(TrackerTypeEnum.CLEVERTAP, getDefaultTrackingParams())
            }
        }
    }

    fun trackNotificationServiceOffEvent() {
        eventHelper?.let {
            it.notificationServiceOffBSEvent(TrackerTypeEnum.CLEVERTAP, getDefaultTrackingParams())
        }
    }

    fun trackNotificationServiceOffEnableClickedEvent() {
        eventHelper?.let {
            it.notificationServiceOffBSEnableEvent(TrackerTypeEnum.CLEVERTAP, getDefaultTrackingParams())
        }
    }

    fun trackNotificationServiceOffLaterClickedEvent() {
        eventHelper?.let {
            it.notificationServiceOffBSLaterEvent(TrackerTypeEnum.CLEVERTAP, getDefaultTrackingParams())
        }
    }

    fun trackNotificationSwitchOffEvent() {
        eventHelper?.let {
            it.notificationSwitchOffBSEvent(TrackerTypeEnum.CLEVERTAP, getDefaultTrackingParams())
        }
    }

    fun trackNotificationSwitchOffConfirmClickedEvent() {
        eventHelper?.let {
            it.notificationSwitchOffBSConfirmEvent(TrackerTypeEnum.CLEVERTAP, getDefaultTrackingParams())
        }
    }

    fun trackNotificationSwitchOffCancelClickedEvent() {
        eventHelper?.let {
            it.notificationSwitchOffBSCancelEvent(TrackerTypeEnum.CLEVERTAP, getDefaultTrackingParams())
        }
    }

    fun trackNotificationItemServiceOffClickedEvent() {
        eventHelper?.let {
            it.notificationItemServiceOffEvent(TrackerTypeEnum.CLEVERTAP, getDefaultTrackingParams())
        }
    }

    /**
     * Unlike the other events, this one carries the old and new state, the notification type and a
     * reason string in addition to the user id and timestamp.
     */
    fun trackNotificationItemSwitchOffClickedEvent(
        trackNotificationOldState: String,
        trackNotificationNewState: String,
        notificationType: String,
        accountId: String,
    ) {
        eventHelper?.let {
            it.notificationItemSwitchOffEvent(
                TrackerTypeEnum.CLEVERTAP,
                TrackingParams(
                    lastState = trackNotificationOldState,
                    newState = trackNotificationNewState,
                    contentType = notificationType,
                    userId = UserUtil.getUser()?.userId.orEmpty(),
                    timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    generalReason = accountId,
                )
            )
        }
    }

    /**
     * Shared by every event that needs only who and when: the user id, empty with no user, and the
     * helper-formatted time.
     */
    fun getDefaultTrackingParams(): TrackingParams {
        return TrackingParams(
            userId = UserUtil.getUser()?.userId.orEmpty(),
            timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
        )
    }
}
