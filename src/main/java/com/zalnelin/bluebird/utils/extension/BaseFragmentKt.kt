/*
 * Extension functions on BaseFragment that check runtime permissions before phone, location and
 * notification features run, then send the result to a rationale modal, a snackbar or the action
 * itself. runPermissionRequest sorts each permission into a group once and picks one branch;
 * callPhoneNumber, checkLocationPermission, checkNotificationPermission and openModalCall wrap it
 * with their own handlers. Other helpers choose Indonesian or English text by fragmentLanguage,
 * show an update or maintenance modal from global settings, open share choosers and chat, and tell
 * whether the fragment is hosted by a dialog widget.
 */
package com.zalnelin.bluebird.utils.extension

import android.content.Intent
import android.net.Uri
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.cloudstorage.models.GlobalSettings
import com.zalnelin.bluebird.data.order.models.ChatRoomOrder
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragment
import com.zalnelin.bluebird.ui.pages.maintenance.MaintenanceFragment
import com.zalnelin.bluebird.ui.pages.modalcallselection.ModalCallSelectionFragment
import com.zalnelin.bluebird.ui.pages.modalcallselection.ModalCallSelectionParam
import com.zalnelin.bluebird.ui.pages.modalcontactoptions.ModalContactOptionsFragment
import com.zalnelin.bluebird.ui.pages.modalcontactoptions.ModalContactOptionsParam
import com.zalnelin.bluebird.ui.widgets.BottomSheetDialogWidget
import com.zalnelin.bluebird.ui.widgets.DialogWidget
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum
import com.zalnelin.bluebird.utils.library.mybbchat.MyBBChatInstance
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

/**
 * Branches are checked in order: all granted, then any rationale, then a lone denied notification
 * permission, then a request for the denied ones. Example: coarse location granted and fine
 * location neither granted nor rationale gives denied = [fine], so only fine location is requested
 * again. If both a rationale and a denied permission are present, only onRational fires and
 * nothing is requested.
 */
fun BaseFragment.runPermissionRequest(
    permissions: Array<String> = pagePermission,
    onDenied: (permissions: Array<String>) -> Unit = {},
    onRational: (permissions: Array<String>) -> Unit = {},
    onGranted: (permissions: Array<String>) -> Unit = {}
) = useContext {
    data class PermissionStatus(
        val permission: String,
        val isGranted: Boolean,
        val isRational: Boolean,
        val isDenied: Boolean
    )

    val permissionStatuses = permissions.map { perm ->
        val isGranted = isPermissionGranted(perm, it)
        val isRational = shouldShowRequestPermissionRationale(perm)
        /**
         * shouldShowRequestPermissionRationale is false both before the first request and after a
         * permanent refusal, so this group mixes those two cases.
         */
        val isDenied = isGranted.not() && isRational.not()
        PermissionStatus(perm, isGranted, isRational, isDenied)
    }

    val grantedPermissions = permissionStatuses.filter { it.isGranted }.map { it.permission }.toTypedArray()
    val rationalPermissions = permissionStatuses.filter { it.isRational }.map { it.permission }.toTypedArray()
    val deniedPermissions = permissionStatuses.filter { it.isDenied }.map { it.permission }.toTypedArray()

    when {
        // An empty permissions array also lands here, because 0 == 0, and onGranted receives an
        // empty array.
        grantedPermissions.size == permissionStatuses.size -> {
            onGranted(grantedPermissions)
            // Closes any rationale modal still open once everything is granted.
            dismissPermissionRationaleModal()
        }
        rationalPermissions.isNotEmpty() -> {
            onRational(rationalPermissions)
        }
        // A lone denied notification permission is reported instead of being requested again
        deniedPermissions.size == 1 && deniedPermissions[0] == PermissionEnum.POST_NOTIFICATIONS.permission -> {
            onDenied(deniedPermissions)
        }
        deniedPermissions.isNotEmpty() -> {
            // Granted permissions are left out, so the system prompt only asks for the missing
            // ones.
            requestMultiplePermissions.launch(deniedPermissions)
        }
    }
}

fun BaseFragment.callPhoneNumber(phoneNumber: String) {
    val listPermission = listOf(
        PermissionEnum.CALL_PHONE
    )

    runPermissionRequest(
        permissions = listPermission.map { it.permission }.toTypedArray(),
        onDenied = {
            showPermissionRationaleModal(listPermission)
        },
        onRational = {
            showPermissionRationaleModal(listPermission)
        },
        onGranted = {
            callPhone(this, phoneNumber, listPermission)
        }
    )
}

/**
 * The regex removes only spaces and parentheses, so "(012) 345 678" becomes "012345678"; plus
 * signs and dashes stay. ACTION_CALL places the call directly rather than opening the dialer.
 */
private fun callPhone(fragment: BaseFragment, phoneNumber: String, listPermission: List<PermissionEnum>) {
    try {
        val cleanedPhoneNumber = phoneNumber.replace("[ ()]".toRegex(), "")
        val dialIntent = Intent(Intent.ACTION_CALL).apply {
            data = Uri.parse("tel:$cleanedPhoneNumber")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        fragment.startActivity(dialIntent)
    } catch (e: Exception) {
        // Any failure to start the call, such as a refused permission or no handling activity,
        // shows the call permission rationale again.
        fragment.showPermissionRationaleModal(listPermission)
    }
}

/**
 * When the rationale or denied branch fires, checkLocationPermissionDenied may still call
 * onGranted if only fine location is missing.
 */
fun BaseFragment.checkLocationPermission(forHome: Boolean = false, onGranted: () -> Unit) {
    val listPermission = listOf(
        PermissionEnum.ACCESS_COARSE_LOCATION,
        PermissionEnum.ACCESS_FINE_LOCATION
    )

    runPermissionRequest(
        permissions = listPermission.map { it.permission }.toTypedArray(),
        onDenied = {
            checkLocationPermissionDenied(it, forHome) { onGranted() }
        },
        onRational = {
            checkLocationPermissionDenied(it, forHome) { onGranted() }
        },
        onGranted = { onGranted() }
    )
}

/**
 * denied holds either the rationale group or the denied group from runPermissionRequest. Both
 * missing shows the location modal. Only fine missing shows a warning and goes on with coarse
 * location. Only coarse missing matches no branch and does nothing.
 */
fun BaseFragment.checkLocationPermissionDenied(denied: Array<String>, forHome: Boolean, onCoarseGrantedOnly: () -> Unit) {
    val containCoarse = denied.contains(PermissionEnum.ACCESS_COARSE_LOCATION.permission)
    val containFine = denied.contains(PermissionEnum.ACCESS_FINE_LOCATION.permission)
    when {
        containCoarse && containFine -> showLocationRationaleModal(forHome)
        containCoarse.not() && containFine -> {
            if (forHome) showWarningSnackbar(R.string.permission_warning_location_home)
            else showWarningSnackbar(R.string.permission_warning_location_accuracy)
            onCoarseGrantedOnly()
        }
    }
}

fun BaseFragment.checkNotificationPermission(onGranted: () -> Unit) {
    val listPermission = listOf(
        PermissionEnum.POST_NOTIFICATIONS
    )

    runPermissionRequest(
        permissions = listPermission.map { it.permission }.toTypedArray(),
        onDenied = {
            checkNotificationPermissionDenied(it)
        },
        onRational = {
            checkNotificationPermissionDenied(it)
        },
        onGranted = { onGranted() }
    )
}

/**
 * The return exits the whole function, so a duplicate entry still shows the modal only once.
 */
fun BaseFragment.checkNotificationPermissionDenied(denied: Array<String>) {
    denied.forEach {
        if (it == PermissionEnum.POST_NOTIFICATIONS.permission) {
            showPermissionRationaleModal(
                listOf(PermissionEnum.POST_NOTIFICATIONS),
                onSecondaryClick = {
                    showWarningSnackbar(R.string.permission_warning_notification)
                }
            )
            return
        }
    }
}

fun BaseFragment.openModalCall(order: OrderDetail) {
    val listPermission = listOf(PermissionEnum.CALL_PHONE)

    runPermissionRequest(
        permissions = listPermission.map { it.permission }.toTypedArray(),
        onDenied = {
            showPermissionRationaleModal(listPermission)
        },
        onRational = {
            showPermissionRationaleModal(listPermission)
        },
        onGranted = {
            val dialogFragment = if (order.isEasyRide()) {
                // Easy-ride orders get the call selection modal; every other order gets contact
                // options. Both are shown only after CALL_PHONE is granted.
                ModalCallSelectionFragment.newInstance(
                    ModalCallSelectionParam(order)
                )
            } else {
                ModalContactOptionsFragment.newInstance(
                    ModalContactOptionsParam(order = order)
                )
            }
            showBottomSheetWidget(
                fragment = dialogFragment,
                isUseMaxSize = true,
                tag = "MODAL_CALL_CELECTION"
            )
        }
    )
}

/**
 * Picks the first argument for an Indonesian fragmentLanguage and the second for any other
 * language.
 */
fun BaseFragment.translate(id:String,en:String):String{
    if (LocaleHelper.isIndonesian(fragmentLanguage)) {
        return id
    }
    return en
}

/**
 * The update prompt takes priority over maintenance, and onResultIsSuccess runs only when neither
 * modal is shown.
 */
fun BaseFragment.handleGlobalSettings(
    globalSettings: GlobalSettings,
    onIgnoreUpdateApp: () -> Unit = {},
    onResultIsSuccess: () -> Unit = {}
) {
    val activity = this
    // Only MainFragment shows the update prompt. On other fragments a new version is ignored and
    // maintenance is checked instead.
    if (globalSettings.isNewVersionAvailable() && activity is MainFragment) {
        showCheckVersionModal(globalSettings, {
            val url = globalSettings.platform?.android?.url
            // A missing Android URL is passed on as an empty string.
            launchUrl(url ?: "")
            if (globalSettings.isForceUpdate()) {
                // With a forced update, the host activity and its task affinity are closed after
                // the store URL is launched, so the app cannot be used without updating.
                activity.activity?.finishAffinity()
            }
        }) {
            // Runs when the user skips an optional update.
            onIgnoreUpdateApp()
        }
    } else if (globalSettings.isMaintenanceMode()) {
        openMaintenanceModal(globalSettings)
    } else {
        onResultIsSuccess()
    }
}

fun BaseFragment.openMaintenanceModal(globalSettings: GlobalSettings) {
    // The modal is not draggable and not full height. Dismissing it closes the host activity, so
    // the app cannot be used past maintenance.
    val dialogFragment = MaintenanceFragment.newInstance(globalSettings)
    showBottomSheetWidget(
        fragment = dialogFragment,
        isFullHeight = false,
        isDraggable = false,
        onDismissDialog = {
            // Not when this page is leaving: the modal's contact action navigates to the contact
            // center, and leaving destroys the modal's view, which dismisses it too.
            if (!isRemoving) activity?.finish()
        },
        tag = "MAINTENANCE_MODAL"
    )
}

fun BaseFragment.openChatPage(chatRoomOrder: ChatRoomOrder){
    MyBBChatInstance.openChatDriver(this, chatRoomOrder)
}


fun BaseFragment.openShareTrip(url: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    // The tracking URL is put into the localized share text, and the chooser lets the user pick
    // the target app.
    val body = getString(R.string.live_tracking_share_trip_desc, url)
    intent.putExtra(Intent.EXTRA_TEXT, body)
    val shareTitle = getString(R.string.live_tracking_share_trip_title)
    startActivity(Intent.createChooser(intent, shareTitle))
}

fun BaseFragment.openShareReceipt(url: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"

    // The receipt link gets a lang query that matches the fragment's language, so the recipient
    // sees the receipt in that language.
    val body = if (LocaleHelper.isIndonesian(fragmentLanguage)){
        getString(R.string.share_receipt_desc, "$url?lang=id")
    } else {
        getString(R.string.share_receipt_desc, "$url?lang=en")
    }

    intent.putExtra(Intent.EXTRA_TEXT, body)
    val shareTitle = getString(R.string.share_receipt_title)
    startActivity(Intent.createChooser(intent, shareTitle))

}

//for fragment dialog widget

fun BaseFragment.isDialogWidgetMode(): Boolean {
    // True when this fragment is a child of DialogWidget rather than a page of its own.
    return parentFragment is DialogWidget
}


fun BaseFragment.isBottomSheetDialogWidgetMode(): Boolean {
    return parentFragment is BottomSheetDialogWidget
}

/**
 * Uses the localized message for the current language. If that is missing, it falls back to the
 * plain message, and then to an empty string.
 */
fun BaseFragment.showErrorSnackbar(error: GenericErrorResponse){
    val localeId = LocaleHelper.isIndonesian(fragmentLanguage)

    showErrorSnackbar(
        messageStr = if (localeId) error.localizedMessage?.id ?: error.message.orEmpty() else
            error.localizedMessage?.en ?: error.message.orEmpty()
    )
}
