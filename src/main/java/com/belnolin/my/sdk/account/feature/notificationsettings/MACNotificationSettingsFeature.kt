/*
 * Drives the notification settings screen by turning use case results into callbacks supplied by
 * the caller. applyPage builds the page with its toolbar, hands it to onPage, then clears stored
 * data through deleteDataMemoryUseCase. The other suspend methods fetch or change settings and
 * report through start, finish, success, error or toast callbacks. Changing an item that needs
 * permission while its status is false stops at onPermissionDenied when the system notification
 * permission is missing. The two bottom sheet methods pass whatever their use case returns
 * straight to onSheet.
 */
package com.belnolin.my.sdk.account.feature.notificationsettings

import com.belnolin.my.sdk.account.domain.notificationsettings.usecase.DeleteDataMemoryUseCase
import com.belnolin.my.sdk.account.domain.notificationsettings.usecase.GetNotificationSettingsUseCase
import com.belnolin.my.sdk.account.domain.notificationsettings.usecase.SetNotificationSettingsUseCase
import com.belnolin.my.sdk.account.domain.notificationsettings.usecase.TransformNotificationPermissionOffUseCase
import com.belnolin.my.sdk.account.domain.notificationsettings.usecase.TransformNotificationTurnOffUseCase
import com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsCategory.MACNotificationSettingsCategoryWidget
import com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsItem.MACNotificationSettingsItemData
import com.belnolin.my.sdk.account.utils.component.MACBaseFeature
import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.foundation.utils.multiplatform.isPermissionNotificationGranted
import org.koin.core.component.inject
import unnamed.MACNotificationSettingsPage

/**
 * A singleton whose use cases are resolved lazily by Koin inject on first access, so Koin must be
 * set up before any method here runs.
 */
object MACNotificationSettingsFeature : MACBaseFeature() {
    val getNotificationSettingsUseCase: GetNotificationSettingsUseCase by inject()
    val setNotificationSettingsUseCase: SetNotificationSettingsUseCase by inject()
    val deleteDataMemoryUseCase: DeleteDataMemoryUseCase by inject()
    val transformNotificationPermissionOffUseCase: TransformNotificationPermissionOffUseCase by inject()
    val transformNotificationTurnOffUseCase: TransformNotificationTurnOffUseCase by inject()
    suspend fun applyPage(
        onPage: (MACNotificationSettingsPage) -> Unit,
    ) {
        MACNotificationSettingsPage.MACNotificationSettingsPageUI(
            toolbar = MFDToolbarWidget(
                ui = MFDToolbarUI(
                    leftBar = getImage(
                        "icon_toolbar_back",
                        MFD.moduleInfo
                    ),
                    title = MFDTextUI(
                        text = translate("notification_settings_page_title"),
                        color = MFDColor.GRAY_TITLE.color()
                    )
                )
            )
        ).let { notificationSettings ->
            onPage.invoke(
                MACNotificationSettingsPage(
                    ui = notificationSettings
                )
            )
        }
        // Runs only after onPage has returned, because the page is delivered synchronously before
        // this call.
        deleteDataMemoryUseCase.invoke()
    }

    suspend fun onViewActive(
        onActive: () -> Unit,
        onInactive: () -> Unit,
    ) {
        // onActive always fires first; onInactive follows only when permission is not granted, so
        // one call can fire both.
        onActive.invoke()
        if (isPermissionNotificationGranted().not()) onInactive.invoke()
    }

    suspend fun getNotificationSettings(
        silent: Boolean,
        onStart: () -> Unit,
        onFinish: () -> Unit,
        onSuccess: (List<MACNotificationSettingsCategoryWidget>) -> Unit,
        onError: (MFDToastUI) -> Unit
    ) {
        // When silent is true neither onStart nor onFinish fires, so a background refresh shows no
        // loading state.
        if (silent.not()) onStart.invoke()
        getNotificationSettingsUseCase.invoke().also {
            // onFinish fires before the result is inspected, on success and failure alike.
            if (silent.not()) onFinish.invoke()
        }.also { result ->
            if (result.isSuccess) {
                // data is a pair; onSuccess fires only when its first element is true, so a
                // successful result with a false flag triggers no callback at all.
                result.data.let { data ->
                    if (data.first) onSuccess.invoke(data.second)
                }
            } else {
                // The error is turned into a danger toast using its toString text.
                onError.invoke(MFDToastUI.danger(result.error.toString()))
            }
        }
    }

    suspend fun setNotificationSettings(
        data: MACNotificationSettingsItemData,
        reason: String,
        onSuccess: (List<MACNotificationSettingsCategoryWidget>) -> Unit,
        onToast: (MFDToastUI) -> Unit,
        onPermissionDenied: () -> Unit,
        onMessage: (String?) -> Unit,
    ) {
        // Only items with isPermissionRequired set and status false are checked against the system
        // permission; every other item goes straight to the use case.
        if (data.isPermissionRequired && data.status.not()) {
            if (isPermissionNotificationGranted().not()) {
                onPermissionDenied.invoke()
                return
            }
        }
        // Keeps the last toast message reported by the use case so it can be passed on afterwards
        var message: String? = null
        // onError may fire any number of times. Each call shows a danger toast and
        // overwrites message, so only the last text reaches onMessage, or null if none came.
        setNotificationSettingsUseCase.invoke(
            data = data,
            channel = reason,
            onError = {
                message = it
                onToast.invoke(MFDToastUI.danger(it))
            }
        ).let { result ->
            result to message
        }.let { (list, lastMessage) ->
            onMessage.invoke(lastMessage)
            // onSuccess receives the use case's list even when onError fired, and always after
            // onMessage.
            onSuccess.invoke(list)
        }
    }

    suspend fun showNotificationPermissionOffBottomSheet(onSheet: (Any?) -> Unit) {
        // The use case result is forwarded untyped, so the caller must know what kind of sheet
        // data it receives.
        transformNotificationPermissionOffUseCase.invoke().let {
            onSheet.invoke(it)
        }
    }

    suspend fun showNotificationTurnOffBottomSheet(onSheet: (Any?) -> Unit) {
        transformNotificationTurnOffUseCase.invoke().let {
            onSheet.invoke(it)
        }
    }
}
