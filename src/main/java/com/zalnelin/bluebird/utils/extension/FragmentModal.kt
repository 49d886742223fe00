/*
 * Builds the app's dialogs and bottom sheets as extension functions on Fragment, so any screen can
 * raise one with a single call. Most functions fill a ModalParam with string and drawable
 * resources, attach the caller's click handlers inside apply after construction, and pass it to
 * showModal with flags for dismissibility, button outline, dialog mode and a tag. The rest build a
 * dedicated fragment and hand it to showBottomSheetWidget. The tag is the shared key: many
 * functions first look it up in childFragmentManager and return when a fragment under it is
 * visible, and dismissModal and the dismiss functions find sheets by the same strings. The tag
 * used to show a modal must therefore match the tag used to guard or dismiss it, character for
 * character.
 */
package com.zalnelin.bluebird.utils.extension

import androidx.fragment.app.Fragment

import com.belnolin.my.sdk.order.check_outstanding.feature.bottomsheet.MOROrderRestrictedByOutstandingBottomSheet
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.cloudstorage.models.GlobalSettings
import com.zalnelin.bluebird.ui.pages.ewallettocash.EwalletToCashFragment
import com.zalnelin.bluebird.ui.pages.ewallettocash.EwalletToCashParam
import com.zalnelin.bluebird.ui.pages.modal.ModalParam
import com.zalnelin.bluebird.ui.pages.modalcovid.ModalCovidFragment
import com.zalnelin.bluebird.ui.pages.modalcrosssell.ModalCrossSellFragment
import com.zalnelin.bluebird.ui.pages.modalcrosssell.ModalCrossSellParam
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextFragment
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextParam
import com.zalnelin.bluebird.ui.widgets.BottomSheetDialogWidget
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.DialogModeEnum
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum
import com.zalnelin.bluebird.utils.constant.type.TagEnum

/**
 * Shows the update prompt, with behaviour set by globalSettings.isForceUpdate(). When it returns
 * true, the secondary label becomes the general_empty_string resource and isDismissible is false.
 * When it returns false, the usual secondary label is used and the modal is dismissible. Both
 * callbacks receive the globalSettings passed in here.
 */
fun Fragment.showCheckVersionModal(
    globalSettings: GlobalSettings,
    onPrimaryClicked: (GlobalSettings) -> Unit,
    onSecondaryClicked: (GlobalSettings) -> Unit
) {
    showModal(
        ModalParam(
            title = getString(R.string.check_version_available_modal_title),
            primaryButtonText = getString(R.string.check_version_available_modal_primary_button),
            secondaryButtonText = if (globalSettings.isForceUpdate())
                getString(R.string.general_empty_string) else
                getString(R.string.check_version_available_modal_secondary_button),
            imageRes = R.drawable.ic_update_new_version_app,
            isDescriptionMarkdown = false
        ).apply {
            // The stored handlers take no arguments, so each one wraps the caller's function and
            // passes the globalSettings reference captured when the modal was built, not a value
            // read when the button is pressed.
            this.onPrimaryClicked = { onPrimaryClicked(globalSettings) }
            this.onSecondaryClicked = { onSecondaryClicked(globalSettings) }
        },
        isDismissible = !globalSettings.isForceUpdate(),
        tag = "CHECK_VERSION_MODAL"
    )
}

/**
 * Offline prompt that cannot be dismissed and has no visibility check. Each call passes a new
 * ModalParam to showModal under the SHOW_CONNECTION_NOT_AVAIL tag, even if one is already on
 * screen.
 */
fun Fragment.showConnectionNotAvailableModal(
    onPrimaryClicked: Function0<Unit>,
    onSecondaryClicked: Function0<Unit>
) {
    showModal(
        ModalParam(
            title = getString(R.string.connection_not_available_modal_title),
            description = getString(R.string.connection_not_available_modal_description),
            primaryButtonText = getString(R.string.connection_not_available_modal_primary_button),
            secondaryButtonText = getString(R.string.connection_not_available_modal_secondary_button),
            imageRes = R.drawable.connection_not_available_modal_image,
            isDescriptionMarkdown = false
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = onSecondaryClicked
        },
        isDismissible = false,
        tag = "SHOW_CONNECTION_NOT_AVAIL"
    )
}

/**
 * Welcome prompt whose title fills the registration_welcome_title_dialog format string with the
 * current user's name. orDash supplies the value when getUser() or its name is null. The
 * description is rendered as markdown and isDismissible is false.
 */
fun Fragment.showWelcomeModal(onPrimaryClicked: Function0<Unit>, onSecondaryClicked: Function0<Unit>) {
    // Returns early when a fragment tagged SHOW_WELCOME_MODAL is already visible. A fragment that
    // exists under the tag but is not visible does not block. With no fragment, the ?. lookup
    // yields null and orFalse supplies the Boolean for that case.
    if (childFragmentManager.findFragmentByTag("SHOW_WELCOME_MODAL")?.isVisible.orFalse()) return
    showModal(
        ModalParam(
            title = getString(
                R.string.registration_welcome_title_dialog,
                UserUtil.getUser()?.name.orDash()
            ),
            description = getString(R.string.registration_welcome_content_dialog),
            primaryButtonText = getString(R.string.registration_welcome_right_button_dialog),
            secondaryButtonText = getString(R.string.registration_welcome_left_button_dialog),
            imageRes = R.drawable.ic_welcome_pop_up,
            isDescriptionMarkdown = true
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = onSecondaryClicked
        }, isDismissible = false, dialogMode = DialogModeEnum.SINGLE, tag = "SHOW_WELCOME_MODAL"
    )
}

/**
 * Only the secondary handler is set, so the primary button keeps whatever onPrimaryClicked
 * ModalParam defaults to. No tag and no isDismissible are passed, so showModal's own defaults
 * apply to both.
 */
fun Fragment.showCancelEasyRideModal(onSecondaryClicked: () -> Unit) {
    showModal(
        ModalParam(
            title = getString(R.string.modal_easyride_cancel_title),
            primaryButtonText = getString(R.string.modal_easyride_cancel_primary),
            secondaryButtonText = getString(R.string.modal_easyride_cancel_secondary),
            imageRes = R.drawable.ic_easyride_cancel,
            isDescriptionMarkdown = false
        ).apply {
            this.onSecondaryClicked = onSecondaryClicked
        }
    )
}

/**
 * Order-cancel confirmation with both handlers from the caller and isDismissible false. No tag is
 * passed, so the modal carries whatever default tag showModal uses rather than a name the dismiss
 * helpers here could target.
 */
fun Fragment.showCancelOrderModal(onPrimaryClicked: () -> Unit, onSecondaryClicked: () -> Unit) {
    showModal(
        ModalParam(
            title = getString(R.string.modal_order_cancel_title),
            primaryButtonText = getString(R.string.modal_order_cancel_primary),
            secondaryButtonText = getString(R.string.modal_order_cancel_secondary),
            imageRes = R.drawable.ic_order_cancel,
            isDescriptionMarkdown = false
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = onSecondaryClicked
        },
        isDismissible = false
    )
}

/**
 * The secondary button is labelled with general_close but gets no handler of its own, so pressing
 * it runs ModalParam's default onSecondaryClicked. Only the retry-style primary action reaches the
 * caller.
 */
fun Fragment.showEasyRidePasscodeErrorModal(onPrimaryClicked: Function0<Unit>) {
    showModal(
        ModalParam(
            title = getString(R.string.modal_easyride_passcode_failed_title),
            description = getString(R.string.modal_easyride_passcode_failed_description),
            primaryButtonText = getString(R.string.modal_easyride_passcode_failed_primary),
            secondaryButtonText = getString(R.string.general_close),
            imageRes = R.drawable.ic_passcode_failed,
            isDescriptionMarkdown = false
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
        }
    )
}

/**
 * Unlike most helpers, this one returns the BottomSheetDialogWidget that showModal produces, so
 * the caller can keep a handle to the sheet. Only a primary label is set, and the sheet is not
 * dismissible.
 */
fun Fragment.showEnableLocationServiceModal(onPrimaryClicked: () -> Unit): BottomSheetDialogWidget {
    return showModal(
        ModalParam(
            title = getString(R.string.turn_on_location_service_dialog_title),
            description = getString(R.string.turn_on_location_service_dialog_message),
            primaryButtonText = getString(R.string.turn_on_location_service_dialog_logout),
            imageRes = R.drawable.ic_map_location,
            isDescriptionMarkdown = false
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
        }, isDismissible = false, dialogMode = DialogModeEnum.SINGLE, tag = "ENABLE_LOCATION_SERVICE_MODAL"
    )
}

/**
 * Dismisses the BottomSheetDialogWidget registered in childFragmentManager under the given tag. A
 * null tag returns at once. A fragment under the tag that is not a BottomSheetDialogWidget is left
 * alone, because the as? cast yields null and the call after it is skipped.
 */
fun Fragment.dismissModal(tag: String?) {
    if (tag == null) return
    (childFragmentManager.findFragmentByTag(tag) as? BottomSheetDialogWidget)?.dismissAllowingStateLoss()
}

/**
 * Delete-saved-location confirmation that wires only the primary action, so the secondary label
 * relies on ModalParam's default handler. It is not dismissible and is registered as
 * DELETE_SAVED_LOCATION_MODAL.
 */
fun Fragment.showDeleteSaveLocationModal(onPrimaryClicked: () -> Unit) {
    showModal(
        ModalParam(
            title = getString(R.string.saved_list_hapus_lokasi_tersimpan_modal),
            description = getString(R.string.saved_list_description_modal),
            primaryButtonText = getString(R.string.saved_list_button_primary_modal),
            secondaryButtonText = getString(R.string.saved_list_button_secondary_modal),
            imageRes = R.drawable.ic_change_password_confirmation,
            isDescriptionMarkdown = false
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
        }, isDismissible = false, isSecondaryButtonOutlined = false, tag = "DELETE_SAVED_LOCATION_MODAL"
    )
}

/**
 * Same shape as the saved-location prompt, but dismissible and with a markdown description. The
 * arguments to showModal are named, so their order after the ModalParam does not matter.
 */
fun Fragment.showDeletePayment(onPrimaryClicked: () -> Unit) {
    showModal(
        ModalParam(
            title = getString(R.string.payment_list_delete_title),
            description = getString(R.string.payment_list_delete_desc),
            primaryButtonText = getString(R.string.payment_list_delete_ok),
            secondaryButtonText = getString(R.string.payment_list_delete_cancel),
            imageRes = R.drawable.payment_list_delete_illustrations,
            isDescriptionMarkdown = true
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
        }, tag = "DELETE_PAYMENT_MODAL", isDismissible = true, isSecondaryButtonOutlined = false
    )
}

/**
 * Shows ModalCovidFragment as its own sheet instead of going through ModalParam, so the text and
 * buttons come from that fragment. preventDismissAfterClick is true and isUseShadow is false.
 */
fun Fragment.showCovidModal() {
    showBottomSheetWidget(
        fragment = ModalCovidFragment(),
        preventDismissAfterClick = true,
        tag = "COVID_MODAL",
        isUseShadow = false
    )
}

/**
 * All three parameters have defaults, so a bare call shows the modal with no-op handlers and the
 * normal secondary label. Passing showSecondaryButton = false swaps that label for the
 * general_empty_string resource, but the secondary handler is attached in both cases.
 */
fun Fragment.showServiceNotAvailableModal(
    onPrimaryClicked: Function0<Unit> = {},
    onSecondaryClicked: Function0<Unit> = {},
    showSecondaryButton: Boolean = true
) {
    // Same visibility guard as the welcome modal, keyed on SERVICE_NOT_AVAILABLE_MODAL. Its
    // dialogMode is SINGLE like most guarded helpers here.
    if (childFragmentManager.findFragmentByTag("SERVICE_NOT_AVAILABLE_MODAL")?.isVisible.orFalse()) return

    showModal(
        ModalParam(
            title = getString(R.string.service_not_available_modal_title),
            primaryButtonText = getString(R.string.service_not_available_modal_primary_button),
            secondaryButtonText = if (showSecondaryButton) getString(R.string.service_not_available_modal_secondary_button) else getString(
                R.string.general_empty_string
            ),
            imageRes = R.drawable.ic_map_location,
            isDescriptionMarkdown = false
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = onSecondaryClicked
        }, isDismissible = false, dialogMode = DialogModeEnum.SINGLE, tag = "SERVICE_NOT_AVAILABLE_MODAL"
    )
}

/**
 * Opens a text-input sheet for driver notes, prefilled with value and showing the place's name,
 * address and type. The character limit is read from an integer resource each time the sheet is
 * built, so changing the resource changes the limit without touching this code.
 */
fun Fragment.showNotesToDriverModal(
    value: String,
    placeName: String,
    placeAddress: String,
    type: MPLPlaceType?,
    onResult: Function1<String, Unit>
) {
    showBottomSheetWidget(
        fragment = ModalInputTextFragment.newInstance(
            ModalInputTextParam(
                title = getString(R.string.set_on_map_notes_to_drive_title_input),
                hint = getString(R.string.set_on_map_notes_to_drive_hint_input),
                value = value,
                isRequired = false,
                buttonText = getString(R.string.general_save),
                maxCounterChar = resources.getInteger(R.integer.add_favourite_place_location_notes_driver_max_length),
                placeName = placeName,
                placeAddress = placeAddress,
                placeType = type
            ).apply {
                // Wrapped in a new lambda rather than assigned directly. It forwards the String
                // that ModalInputTextFragment hands to the param's onResult unchanged.
                this.onResult = { onResult(it) }
            }
        ), preventDismissAfterClick = true, tag = "NOTES_TO_DRIVER_MODAL"
    )
}

/**
 * Account-deletion confirmation with both handlers from the caller, a markdown description,
 * isDismissible false and no tag.
 */
fun Fragment.showAccountDeletionConfirmationModal(
    onPrimaryClicked: () -> Unit,
    onSecondaryClicked: () -> Unit
) {
    showModal(
        ModalParam(
            title = getString(R.string.modal_account_deletion_confirmation_title),
            description = getString(R.string.modal_account_deletion_confirmation_description),
            primaryButtonText = getString(R.string.modal_account_deletion_confirmation_primary_button),
            secondaryButtonText = getString(R.string.modal_account_deletion_confirmation_secondary_button),
            imageRes = R.drawable.ic_modal_delete_account_confirmation,
            isDescriptionMarkdown = true
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = onSecondaryClicked
        },
        isDismissible = false
    )
}

/**
 * Restricted-deletion notice with a primary label and handler only and no secondary text. It
 * shares its image with the confirmation modal but is dismissible.
 */
fun Fragment.showAccountDeletionRestrictedModal(onPrimaryClicked: Function0<Unit>) {
    showModal(
        ModalParam(
            title = getString(R.string.modal_account_deletion_restricted_title),
            description = getString(R.string.modal_account_deletion_restricted_description),
            primaryButtonText = getString(R.string.modal_account_deletion_restricted_primary_button),
            imageRes = R.drawable.ic_modal_delete_account_confirmation,
            isDescriptionMarkdown = true
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
        },
        isDismissible = true
    )
}

/**
 * The reverse of most helpers: only a secondary label and handler are given, with no primary
 * label, and the modal is not dismissible. The caller's onSecondaryClicked is the action wired to
 * its one label.
 */
fun Fragment.showAccountDeletionCompleteModal(onSecondaryClicked: Function0<Unit>) {
    showModal(
        ModalParam(
            title = getString(R.string.modal_account_deletion_complete_title),
            description = getString(R.string.modal_account_deletion_complete_description),
            secondaryButtonText = getString(R.string.modal_account_deletion_complete_secondary_button),
            imageRes = R.drawable.ic_illustration_success_delete_acount,
            isDescriptionMarkdown = true
        ).apply {
            this.onSecondaryClicked = onSecondaryClicked
        },
        isDismissible = false
    )
}

/**
 * Logout confirmation that wires only the primary action. The secondary label falls back to
 * ModalParam's default onSecondaryClicked, and isDismissible is false.
 */
fun Fragment.showLogoutConfirmationModal(onPrimaryClicked: Function0<Unit>) {
    showModal(
        ModalParam(
            title = getString(R.string.modal_logout_confirmation_title),
            primaryButtonText = getString(R.string.modal_logout_confirmation_primary_button),
            secondaryButtonText = getString(R.string.modal_logout_confirmation_secondary_button),
            imageRes = R.drawable.ic_logout_confirmation_modal_image,
            isDescriptionMarkdown = false
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
        },
        isDismissible = false
    )
}

/**
 * Resource-based price-change notice acknowledged through the primary button. It is not
 * dismissible, in contrast to the two showRideFixPriceChangesModal overloads, which report closing
 * through onDismiss.
 */
fun Fragment.showFixPriceChangesModal(onPrimaryClicked: Function0<Unit>) {
    showModal(
        ModalParam(
            title = getString(R.string.fix_price_changes_modal_title),
            description = getString(R.string.fix_price_changes_modal_description),
            primaryButtonText = getString(R.string.fix_price_changes_modal_button),
            imageRes = R.drawable.ic_price_changes,
            isDescriptionMarkdown = true
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
        },
        isDismissible = false
    )
}

/**
 * Uses the same texts and image as showFixPriceChangesModal but attaches no primary handler. The
 * caller learns that the modal closed only through onDismiss, which is wrapped in a new lambda,
 * and the modal is dismissible.
 */
fun Fragment.showRideFixPriceChangesModal(onDismiss: Function0<Unit>) {
    showModal(
        ModalParam(
            title = getString(R.string.fix_price_changes_modal_title),
            description = getString(R.string.fix_price_changes_modal_description),
            primaryButtonText = getString(R.string.fix_price_changes_modal_button),
            imageRes = R.drawable.ic_price_changes,
            isDescriptionMarkdown = true
        ),
        isDismissible = true,
        onDismiss = { onDismiss() }
    )
}

/**
 * Overload for content supplied at run time: every text comes from the arguments and the picture
 * comes from imageUrl, with imageRes explicitly null. The close is reported through onDismiss, as
 * in the resource-based overload.
 */
fun Fragment.showRideFixPriceChangesModal(
    title: String,
    description: String,
    buttonText: String,
    imageUrl: String,
    onDismiss: Function0<Unit>
) {
    showModal(
        ModalParam(
            title = title,
            description = description,
            primaryButtonText = buttonText,
            imageRes = null,
            imageUrl = imageUrl,
            isDescriptionMarkdown = true
        ),
        isDismissible = true,
        onDismiss = { onDismiss() }
    )
}

/**
 * Explains why the permissions in pagePermission are needed and sends the user onward from the
 * primary button. It first joins the permission titles into one string, then picks banner, title
 * and description through three if chains. The chains test the same groups in the same priority:
 * notifications, location, contacts, phone, storage, camera. For example, [CAMERA,
 * POST_NOTIFICATIONS] gets the notification banner, title and description, because notifications
 * are tested first.
 */
fun Fragment.showPermissionRationaleModal(
    pagePermission: List<PermissionEnum>,
    onCloseDialog: (() -> Unit)? = null,
    onSecondaryClick: () -> Unit = {}
) {
    // Keyed on PERMISSION_RATIONALE_MODAL, the same tag that dismissPermissionRationaleModal looks
    // up, so the two must keep the same string.
    if (childFragmentManager.findFragmentByTag("PERMISSION_RATIONALE_MODAL")?.isVisible.orFalse()) return

    // Joins the titles. One item gives its title alone. With more items, each but the last gets a
    // trailing comma and space, and the last is prefixed with an ampersand. Tracing [A, B, C]
    // gives "A, " + "B, " + "& C" = "A, B, & C", and [A, B] gives "A, & B". An empty list leaves
    // the string empty.
    var permissionString = ""
    pagePermission.forEachIndexed {
            index, permission ->
        val permissionItem = when {
            // The size check keeps a one-item list from also matching the last-item branch below,
            // which would prefix that single title with the ampersand.
            index == 0 && pagePermission.size == 1 -> getString(permission.title)
            index == pagePermission.size - 1 && pagePermission.size > 1 -> "& ${getString(permission.title)}"
            else -> "${getString(permission.title)}, "
        }
        permissionString += permissionItem
    }
    // The order of these branches decides which banner wins for mixed lists. It must stay aligned
    // with the title and description chains below, or a modal could pair one permission's picture
    // with another's text.
    val icon = if (pagePermission.contains(PermissionEnum.POST_NOTIFICATIONS)) {
        R.drawable.banner_permission_notification
    } else if (
        pagePermission.contains(PermissionEnum.ACCESS_COARSE_LOCATION) ||
        pagePermission.contains(PermissionEnum.ACCESS_FINE_LOCATION)
    ) {
        R.drawable.banner_permission_location
    } else if (pagePermission.contains(PermissionEnum.READ_CONTACTS)) {
        R.drawable.banner_permission_contact
    } else if (pagePermission.contains(PermissionEnum.CALL_PHONE)) {
        R.drawable.banner_permission_phone
    } else if (
        pagePermission.contains(PermissionEnum.READ_EXTERNAL_STORAGE) ||
        pagePermission.contains(PermissionEnum.WRITE_EXTERNAL_STORAGE)
    ) {
        R.drawable.banner_permission_storage
    } else if (
        pagePermission.contains(PermissionEnum.CAMERA) ||
        pagePermission.contains(PermissionEnum.CAMERA)
    ) {
        R.drawable.banner_permission_camera
    } else {
        // Fallback banner resource
        2131232424
    }
    // Same priority as the banner chain. A list with none of the known permissions falls through
    // to the generic rationale title.
    val title = if (pagePermission.contains(PermissionEnum.POST_NOTIFICATIONS)) {
        getString(R.string.permission_rationale_notification_title)
    } else if (
        pagePermission.contains(PermissionEnum.ACCESS_COARSE_LOCATION) ||
        pagePermission.contains(PermissionEnum.ACCESS_FINE_LOCATION)
    ) {
        getString(R.string.permission_rationale_location_title)
    } else if (pagePermission.contains(PermissionEnum.READ_CONTACTS)) {
        getString(R.string.permission_rationale_contact_title)
    } else if (pagePermission.contains(PermissionEnum.CALL_PHONE)) {
        getString(R.string.permission_rationale_phone_title)
    } else if (
        pagePermission.contains(PermissionEnum.READ_EXTERNAL_STORAGE) ||
        pagePermission.contains(PermissionEnum.WRITE_EXTERNAL_STORAGE)
    ) {
        getString(R.string.permission_rationale_storage_title)
    } else if (
        pagePermission.contains(PermissionEnum.CAMERA) ||
        pagePermission.contains(PermissionEnum.CAMERA)
    ) {
        getString(R.string.permission_rationale_camera_title)
    } else {
        getString(R.string.permission_rationale_title)
    }
    // Only this chain's else branch uses permissionString, formatting it into
    // permission_rationale_message. The joined list is therefore shown only when none of the known
    // permissions is present, for example a list holding only a permission outside the six groups.
    val description: String = if (pagePermission.contains(PermissionEnum.POST_NOTIFICATIONS)) {
        getString(R.string.permission_rationale_notification_description)
    } else if (
        pagePermission.contains(PermissionEnum.ACCESS_COARSE_LOCATION) ||
        pagePermission.contains(PermissionEnum.ACCESS_FINE_LOCATION)
    ) {
        getString(R.string.permission_rationale_location_description)
    } else if (pagePermission.contains(PermissionEnum.READ_CONTACTS)) {
        getString(R.string.permission_rationale_contact_description)
    } else if (pagePermission.contains(PermissionEnum.CALL_PHONE)) {
        getString(R.string.permission_rationale_phone_description)
    } else if (
        pagePermission.contains(PermissionEnum.READ_EXTERNAL_STORAGE) ||
        pagePermission.contains(PermissionEnum.WRITE_EXTERNAL_STORAGE)
    ) {
        getString(R.string.permission_rationale_storage_description)
    } else if (
        pagePermission.contains(PermissionEnum.CAMERA) ||
        pagePermission.contains(PermissionEnum.CAMERA)
    ) {
        getString(R.string.permission_rationale_camera_description)
    } else {
        getString(R.string.permission_rationale_message, permissionString)
    }
    // listPermission hands the raw list to the modal. isPermissionModal is set only in this
    // helper, while isAdditionalModal is shared with several others.
    showModal(
        ModalParam(
            title = title,
            description = description,
            primaryButtonText = getString(R.string.permission_rationale_yes),
            secondaryButtonText = getString(R.string.permission_rationale_no),
            imageRes = icon,
            listPermission = pagePermission,
            isAdditionalModal = true,
            isPermissionModal = true
        ).apply {
            // The primary action is fixed to openPermissionSettings and is not supplied by the
            // caller. The caller's onSecondaryClick is used twice, as the secondary button handler
            // and as onCloseDialog. A null onCloseDialog becomes an empty onDismiss lambda.
            this.onPrimaryClicked = { openPermissionSettings() }
            this.onSecondaryClicked = { onSecondaryClick() }
        }, isDismissible = true, dialogMode = DialogModeEnum.SINGLE, tag = "PERMISSION_RATIONALE_MODAL",
        onCloseDialog = onSecondaryClick,
        onDismiss = onCloseDialog ?: {}
    )
}

/**
 * Location-only rationale with a fixed pair of coarse and fine location permissions.
 * isManualButtonCancel switches three things together: the secondary label (the back text instead
 * of the no text), a secondary handler that navigates back, and isDismissible, which becomes
 * false.
 */
fun Fragment.showLocationRationaleModal(isManualButtonCancel: Boolean) {
    if (childFragmentManager.findFragmentByTag("PERMISSION_LOCATION_RATIONALE_MODAL")?.isVisible.orFalse()) return

    showModal(
        ModalParam(
            title = getString(R.string.location_rationale_title),
            description = getString(R.string.location_rationale_message),
            primaryButtonText = getString(R.string.permission_rationale_yes),
            secondaryButtonText = getString(if (isManualButtonCancel) R.string.edit_profile_cancel_button_back else R.string.permission_rationale_no),
            imageRes = R.drawable.location_permission,
            listPermission = listOf(
                PermissionEnum.ACCESS_COARSE_LOCATION,
                PermissionEnum.ACCESS_FINE_LOCATION
            ),
            isAdditionalModal = true,
            isDescriptionMarkdown = true
        ).apply {
            this.onPrimaryClicked = { openPermissionSettings() }
            // When isManualButtonCancel is false, no secondary handler is assigned and
            // ModalParam's default stays in place.
            if (isManualButtonCancel) {
                // back() runs before the parent NavController is popped. When
                // findParentNavController yields null, only back() is called.
                this.onSecondaryClicked = {
                    back()
                    findParentNavController()?.popBackStack()
                }
            }
        }, isDismissible = !isManualButtonCancel, dialogMode = DialogModeEnum.SINGLE,
        tag = "PERMISSION_LOCATION_RATIONALE_MODAL"
    )
}

/**
 * Returns null when no fragment holds the PERMISSION_RATIONALE_MODAL tag and Unit otherwise. Any
 * Exception thrown by the lookup or the dismissal is caught and also reported as Unit, so a
 * non-null result does not prove that the sheet closed.
 */
fun Fragment.dismissPermissionRationaleModal(): Unit? {
    return try {
        childFragmentManager.findFragmentByTag("PERMISSION_RATIONALE_MODAL")?.dismissBottomSheetWidget()
    } catch (e: Exception) {
        Unit
    }
}

/**
 * Single-button failure notice. The primary handler defaults to a no-op and is wrapped in a new
 * lambda before being stored. The notice is dismissible with dialogMode SINGLE and no tag.
 */
fun Fragment.showReorderFailedModal(
    code: Int,
    onPrimaryClicked: () -> Unit = {}
) {
    showModal(
        ModalParam(
            title = getString(R.string.modal_reorder_failed_title),
            description = getString(R.string.modal_reorder_failed_message),
            primaryButtonText = getString(R.string.modal_reorder_failed_ok),
            imageRes = R.drawable.ic_reorder_failed,
            isDescriptionMarkdown = false
        ).apply {
            this.onPrimaryClicked = { onPrimaryClicked() }
        }, isDismissible = true, dialogMode = DialogModeEnum.SINGLE
    )
}

/**
 * Change-password cancel confirmation with no description text. Both handlers come from the
 * caller, the modal is dismissible, and the secondary button is not outlined.
 */
fun Fragment.showModalCancelChangePasswordConfirmation(
    onPrimaryClicked: () -> Unit,
    onSecondaryClicked: () -> Unit
) {
    showModal(
        ModalParam(
            title = getString(R.string.modal_confirmation_change_password_title),
            primaryButtonText = getString(R.string.modal_confirmation_change_password_button_cancel),
            secondaryButtonText = getString(R.string.modal_confirmation_change_password_button_back),
            imageRes = R.drawable.ic_change_password_confirmation,
            isDescriptionMarkdown = true
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = onSecondaryClicked
        },
        isDismissible = true, isSecondaryButtonOutlined = false
    )
}

/**
 * The tag comes from TagEnum.MODAL_PROMO_ONLY_FOR_NON_CASH.key. Any lookup or dismissModal call
 * for this modal has to use the same enum key rather than a literal string.
 */
fun Fragment.showModalPromoOnlyForNonCash(
    onPrimaryClicked: () -> Unit,
    onSecondaryClicked: () -> Unit
) {
    showModal(
        ModalParam(
            title = getString(R.string.modal_promo_only_non_cash_title),
            description = getString(R.string.modal_promo_only_non_cash_desc),
            primaryButtonText = getString(R.string.modal_promo_only_non_cash_button_ok),
            secondaryButtonText = getString(R.string.modal_promo_only_non_cash_button_see_promo),
            imageRes = R.drawable.ic_no_promo_available,
            isDescriptionMarkdown = false
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = onSecondaryClicked
        },
        isDismissible = true, tag = TagEnum.MODAL_PROMO_ONLY_FOR_NON_CASH.key
    )
}

/**
 * name is formatted into the description resource. The secondary handler defaults to a no-op, so a
 * caller can wire only the confirm action. The modal is not dismissible.
 */
fun Fragment.showModalDeleteFavoriteLocation(
    name: String,
    onPrimaryClicked: () -> Unit,
    onSecondaryClicked: () -> Unit = {}
) {
    showModal(
        ModalParam(
            title = getString(R.string.modal_delete_favorite_location_title),
            description = getString(R.string.modal_delete_favorite_location_desc, name),
            primaryButtonText = getString(R.string.modal_delete_favorite_location_button_yes),
            secondaryButtonText = getString(R.string.modal_delete_favorite_location_button_no),
            imageRes = R.drawable.ic_map_location,
            isDescriptionMarkdown = false
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = onSecondaryClicked
        }, isDismissible = false, isSecondaryButtonOutlined = false, tag = "DELETE_FAVORITE_LOCATION"
    )
}

/**
 * Guarded by the NO_TAXI_MODAL tag. The notice has a secondary label only, wraps the caller's
 * handler in a new lambda, renders its description as markdown and is not dismissible.
 */
fun Fragment.showNoTaxiModal(onSecondaryClicked: () -> Unit) {
    if (childFragmentManager.findFragmentByTag("NO_TAXI_MODAL")?.isVisible.orFalse()) return

    showModal(
        ModalParam(
            title = getString(R.string.modal_reorder_failed_title),
            description = getString(R.string.modal_reorder_failed_message),
            secondaryButtonText = getString(R.string.modal_reorder_failed_ok),
            imageRes = R.drawable.ic_reorder_failed,
            isAdditionalModal = true,
            isDescriptionMarkdown = true
        ).apply {
            this.onSecondaryClicked = { onSecondaryClicked() }
        }, isDismissible = false, dialogMode = DialogModeEnum.SINGLE, tag =  "NO_TAXI_MODAL"
    )
}

/**
 * The primary action comes from onPrimaryClicked. onCloseDialog is passed to showModal as
 * onDismiss rather than as onCloseDialog, so it is tied to the modal's dismiss path.
 */
fun Fragment.showNoDestinationFromAirport(
    onPrimaryClicked: () -> Unit,
    onCloseDialog: () -> Unit
) {
    if (childFragmentManager.findFragmentByTag("NO_DESTINATION_FROM_AIRPORT")?.isVisible.orFalse()) return

    showModal(
        ModalParam(
            title = getString(R.string.rent_no_destination_title),
            primaryButtonText = getString(R.string.rent_no_destination_button),
            imageRes = R.drawable.ic_rent_airport_required_modal,
            isDescriptionMarkdown = false
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
        }, isDismissible = true,
        tag = "NO_DESTINATION_FROM_AIRPORT", onDismiss = onCloseDialog
    )
}

/**
 * The caller supplies the description, and isDescriptionMarkdown is true, so any markdown in that
 * text is interpreted. The visibility guard uses the DOUBLE_ORDER_USE_CC tag.
 */
fun Fragment.showModalDoubleOrderUseCC(
    description: String,
    onPrimaryClicked: () -> Unit
) {
    if (childFragmentManager.findFragmentByTag("DOUBLE_ORDER_USE_CC")?.isVisible.orFalse()) return

    showModal(
        ModalParam(
            title = getString(R.string.modal_double_order_cc_title),
            description = description,
            primaryButtonText = getString(R.string.modal_double_order_cc_button),
            imageRes = R.drawable.ic_illustration_double_order_cc_2,
            isDescriptionMarkdown = true
        ).apply {
            this.onPrimaryClicked = { onPrimaryClicked() }
        }, isDismissible = true, dialogMode = DialogModeEnum.SINGLE, tag = "DOUBLE_ORDER_USE_CC"
    )
}

/**
 * Same contract as dismissPermissionRationaleModal: null when nothing holds the E2C_MODAL tag,
 * Unit when the dismissal ran or an Exception was swallowed.
 */
fun Fragment.dismissE2CModal(): Unit? {
    return try {
        childFragmentManager.findFragmentByTag("E2C_MODAL")?.dismissBottomSheetWidget()
    } catch (e: Exception) {
        Unit
    }
}

/**
 * Shows the ewallet-to-cash sheet built from the three payment fields, with the sheet's onClose
 * routed to onSecondaryClicked. It first asks any existing E2C_MODAL sheet to close. The whole
 * sequence runs inside runSafe.
 */
fun Fragment.showE2CModal(
    paymentType: String,
    paymentDisplay: String,
    identifier: String,
    onSecondaryClicked: () -> Unit
) {
    runSafe {
        dismissE2CModal()
        // This check runs after the dismiss request, so it returns only if the earlier sheet still
        // reports isVisible at this point. return@runSafe leaves only the runSafe block.
        if (childFragmentManager.findFragmentByTag("E2C_MODAL")?.isVisible.orFalse()) return@runSafe

        showBottomSheetWidget(
            EwalletToCashFragment.newInstance(
                EwalletToCashParam(
                    paymentType = paymentType,
                    paymentDisplay = paymentDisplay,
                    identifier = identifier
                ).apply {
                    this.onClose = { onSecondaryClicked() }
                }),
            preventDismissAfterClick = true, isUseShadow = true, tag = "E2C_MODAL"
        )
    }
}

/**
 * Same contract as dismissE2CModal, keyed on E2C_SUCCESS_MODAL.
 */
fun Fragment.dismissE2CSuccessModal(): Unit? {
    return try {
        childFragmentManager.findFragmentByTag("E2C_SUCCESS_MODAL")?.dismissBottomSheetWidget()
    } catch (e: Exception) {
        Unit
    }
}

/**
 * Requests dismissal of any previous success sheet and then shows a new one. Unlike showE2CModal,
 * there is no visibility check after the dismiss request. Only a secondary label is set, it is
 * outlined, and the modal is not dismissible.
 */
fun Fragment.showE2CSuccessModal(
    paymentDisplay: String,
    onSecondaryClicked: Function0<Unit> = {}
) {
    runSafe {
        dismissE2CSuccessModal()
        showModal(
            ModalParam(
                title = getString(R.string.e2c_success_modal_title),
                description = getString(R.string.e2c_success_modal_subtitle),
                secondaryButtonText = getString(R.string.e2c_success_modal_action),
                imageRes = R.drawable.illustration_e2c_success,
                isDescriptionMarkdown = false
            ).apply {
                this.onSecondaryClicked = onSecondaryClicked
            }, isDismissible = false, isSecondaryButtonOutlined = true, tag = "E2C_SUCCESS_MODAL"
        )
    }
}

/**
 * Info notice with no imageRes argument, so ModalParam's default image value applies. Only the
 * primary handler is set, and the modal is dismissible.
 */
fun Fragment.showWhatIseVoucher(onPrimaryClicked: () -> Unit) {
    showModal(
        ModalParam(
            title = getString(R.string.add_ecv_payment_info_label),
            description = getString(R.string.add_ecv_payment_info_message),
            primaryButtonText = getString(R.string.add_ecv_payment_button_ok),
            isDescriptionMarkdown = false
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
        },
        isDismissible = true
    )
}

/**
 * Rating prompt whose button labels are passed in by the caller rather than read from resources.
 * The title and description come from the rating resources.
 */
fun Fragment.showModalGiveRating(
    primaryButtonText: String,
    secondaryButtonText: String,
    onPrimaryClicked: () -> Unit,
    onSecondaryClicked: () -> Unit
) {
    showModal(
        ModalParam(
            title = getString(R.string.modal_rating_title),
            description = getString(R.string.modal_rating_description),
            primaryButtonText = primaryButtonText,
            secondaryButtonText = secondaryButtonText,
            imageRes = R.drawable.ic_rating_feedback,
            isDescriptionMarkdown = true
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = onSecondaryClicked
        }, isDismissible = true
    )
}

/**
 * Feedback counterpart of showModalGiveRating. It shares that modal's image, markdown flag and
 * dismissibility and differs only in the title and description resources.
 */
fun Fragment.showModalGiveFeedback(
    primaryButtonText: String,
    secondaryButtonText: String,
    onPrimaryClicked: () -> Unit,
    onSecondaryClicked: () -> Unit
) {
    showModal(
        ModalParam(
            title = getString(R.string.modal_feedback_title),
            description = getString(R.string.modal_feedback_description),
            primaryButtonText = primaryButtonText,
            secondaryButtonText = secondaryButtonText,
            imageRes = R.drawable.ic_rating_feedback,
            isDescriptionMarkdown = true
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = onSecondaryClicked
        }, isDismissible = true
    )
}

/**
 * Guarded by FAILED_PRE_AUTH_CC. isDescriptionMarkdown is not passed, so ModalParam's default
 * applies, and the caller's primary handler is wrapped in a new lambda.
 */
fun Fragment.showPreAuthCCFailed(onPrimaryClicked: () -> Unit) {
    if (childFragmentManager.findFragmentByTag("FAILED_PRE_AUTH_CC")?.isVisible.orFalse()) return

    showModal(
        ModalParam(
            title = getString(R.string.modal_pre_auth_cc_failed_title),
            description = getString(R.string.modal_pre_auth_cc_failed_desc),
            primaryButtonText = getString(R.string.modal_pre_auth_cc_failed_button),
            imageRes = R.drawable.ic_failed_preauth_cc_payment,
            isAdditionalModal = true
        ).apply {
            this.onPrimaryClicked = { onPrimaryClicked() }
        }, isDismissible = true, dialogMode = DialogModeEnum.SINGLE, tag = "FAILED_PRE_AUTH_CC"
    )
}

/**
 * Not dismissible. The secondary handler defaults to a no-op, so callers can wire only the delete
 * action.
 */
fun Fragment.showModalDeleteOrderHistory(
    onPrimaryClicked: () -> Unit,
    onSecondaryClicked: () -> Unit = {}
) {
    showModal(
        ModalParam(
            title = getString(R.string.modal_delete_order_history_title),
            description = getString(R.string.modal_delete_order_history_desc),
            primaryButtonText = getString(R.string.modal_delete_order_history_button_yes),
            secondaryButtonText = getString(R.string.modal_delete_order_history_button_no),
            imageRes = R.drawable.ic_change_password_confirmation,
            isDescriptionMarkdown = false
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = onSecondaryClicked
        },
        isDismissible = false
    )
}

/**
 * Tagged DOUBLE_ACTIVE_ORDER_MODAL but shown without a visibility check, so a repeated call
 * reaches showModal again.
 */
fun Fragment.showModalDoubleOrderActive(
    onPrimaryClicked: () -> Unit,
    onSecondaryClicked: () -> Unit
) {
    showModal(
        ModalParam(
            title = getString(R.string.modal_have_active_order_title),
            description = getString(R.string.modal_have_active_order_description),
            primaryButtonText = getString(R.string.modal_have_active_order_btn_primary),
            secondaryButtonText = getString(R.string.modal_have_active_order_btn_secondary),
            imageRes = R.drawable.home_active_order_widget_fleet,
            isDescriptionMarkdown = false
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = onSecondaryClicked
        }, isDismissible = true, tag = "DOUBLE_ACTIVE_ORDER_MODAL"
    )
}

/**
 * Only the caller's primary handler is taken. The modal is dismissible, renders its description as
 * markdown and keeps the secondary button unoutlined.
 */
fun Fragment.showModalCancelEditProfile(onPrimaryClicked: () -> Unit) {
    showModal(
        ModalParam(
            title = getString(R.string.edit_profile_cancel_title),
            description = getString(R.string.edit_profile_cancel_description),
            primaryButtonText = getString(R.string.edit_profile_cancel_button_cancel),
            secondaryButtonText = getString(R.string.edit_profile_cancel_button_back),
            imageRes = R.drawable.ic_change_password_confirmation,
            isDescriptionMarkdown = true
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = this.onSecondaryClicked
        }, isDismissible = true, isSecondaryButtonOutlined = false
    )
}

/**
 * Mirrors showModalCancelEditProfile with reschedule texts. It sets isAdditionalModal instead of a
 * markdown flag.
 */
fun Fragment.showModalCancelReschedule(onPrimaryClicked: () -> Unit) {
    showModal(
        ModalParam(
            title = getString(R.string.city_shuttle_reschedule_cancel_title),
            description = getString(R.string.city_shuttle_reschedule_cancel_description),
            primaryButtonText = getString(R.string.city_shuttle_reschedule_cancel_button_cancel),
            secondaryButtonText = getString(R.string.city_shuttle_reschedule_cancel_button_back),
            imageRes = R.drawable.ic_change_password_confirmation,
            isAdditionalModal = true
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = this.onSecondaryClicked
        }, isDismissible = true, isSecondaryButtonOutlined = false
    )
}

/**
 * Time-zone notice with both handlers from the caller, a markdown description and an unoutlined
 * secondary button. No tag or guard is used.
 */
fun Fragment.showModalTimeZoneInfo(
    onPrimaryClicked: () -> Unit,
    onSecondaryClicked: () -> Unit
) {
    showModal(
        ModalParam(
            title = getString(R.string.modal_timezone_info_title),
            description = getString(R.string.modal_timezone_info_description),
            primaryButtonText = getString(R.string.modal_timezone_info_action_primary),
            secondaryButtonText = getString(R.string.modal_timezone_info_action_secondary),
            imageRes = R.drawable.ilustration_timezone_info,
            isDescriptionMarkdown = true
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = onSecondaryClicked
        }, isDismissible = true, isSecondaryButtonOutlined = false
    )
}

/**
 * Corporate variant with the title and description supplied by the caller. The button labels are
 * resolved from the optional arguments and showSecondaryButton, as traced on the showModal call
 * below.
 */
fun Fragment.showServiceNotAvailableTodayForCorporateModal(
    title: String,
    description: String,
    onPrimaryClicked: Function0<Unit> = {},
    onSecondaryClicked: Function0<Unit> = {},
    showSecondaryButton: Boolean = true,
    secondaryButtonText: String? = null,
    primaryButtonText: String? = null
) {
    if (childFragmentManager.findFragmentByTag("SERVICE_NOT_AVAILABLE_TODAY_FOR_CORPORATE_MODAL")?.isVisible.orFalse()) return

    // Primary label: a non-null primaryButtonText wins outright. If it is null,
    // showSecondaryButton true picks corporate_change_payment_button and false picks
    // corporate_change_payment_method_button. Secondary label: when shown, it is the caller's text
    // or corporate_schedule_order_button. When showSecondaryButton is false, it is the literal
    // empty string, even if secondaryButtonText was given.
    showModal(
        ModalParam(
            title = title,
            description = description,
            primaryButtonText = primaryButtonText ?: if (showSecondaryButton) getString(R.string.corporate_change_payment_button) else getString(R.string.corporate_change_payment_method_button),
            secondaryButtonText = if (showSecondaryButton) secondaryButtonText ?: getString(R.string.corporate_schedule_order_button) else "",
            imageRes = R.drawable.ic_order_failed,
            isDescriptionMarkdown = true
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = onSecondaryClicked
        }, isDismissible = false, dialogMode = DialogModeEnum.SINGLE,
        tag = "SERVICE_NOT_AVAILABLE_TODAY_FOR_CORPORATE_MODAL"
    )
}

/**
 * No isDismissible argument is passed, so showModal's default applies. Only the primary action is
 * wired, and the guard uses its own tag.
 */
fun Fragment.showUnableScheduleOrderForCorporateModal(
    onPrimaryClicked: Function0<Unit>
) {
    if (childFragmentManager.findFragmentByTag("UNABLE_SCHEDULE_ORDER_FOR_CORPORATE_MODAL")?.isVisible.orFalse()) return

    showModal(
        ModalParam(
            title = getString(R.string.corporate_change_payment_to_schedule_order_title),
            description = getString(R.string.corporate_change_payment_to_schedule_order_subtitle),
            primaryButtonText = getString(R.string.corporate_change_payment_method_button),
            imageRes = R.drawable.cannot_schedule_illustration,
            isDescriptionMarkdown = false
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
        }, dialogMode = DialogModeEnum.SINGLE,
        tag = "UNABLE_SCHEDULE_ORDER_FOR_CORPORATE_MODAL"
    )
}

/**
 * Corporate version of showServiceNotAvailableModal. It has the same defaults and the same
 * general_empty_string swap when showSecondaryButton is false, but a markdown description and a
 * separate tag, so the two guards do not block each other.
 */
fun Fragment.showServiceNotAvailableForCorporateModal(
    onPrimaryClicked: () -> Unit = {},
    onSecondaryClicked: () -> Unit = {},
    showSecondaryButton: Boolean = true
) {
    if (childFragmentManager.findFragmentByTag("SERVICE_NOT_AVAILABLE_FOR_CORPORATE_MODAL")?.isVisible.orFalse()) return

    showModal(
        ModalParam(
            title = getString(R.string.service_not_available_for_corporate_modal_title),
            description = getString(R.string.service_not_available_for_corporate_modal_description),
            primaryButtonText = getString(R.string.service_not_available_for_corporate_modal_primary_button),
            secondaryButtonText = if (showSecondaryButton) getString(R.string.service_not_available_for_corporate_modal_secondary_button) else getString(R.string.general_empty_string),
            imageRes = R.drawable.ic_order_failed,
            isDescriptionMarkdown = true
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = onSecondaryClicked
        }, isDismissible = false, dialogMode = DialogModeEnum.SINGLE,
        tag = "SERVICE_NOT_AVAILABLE_FOR_CORPORATE_MODAL"
    )
}

/**
 * Takes four separate handlers: the two buttons, onCloseDialog, and onDismissDialog, which is
 * passed as onDismiss. showModal receives these as distinct callbacks. There is no tag or
 * visibility check.
 */
fun Fragment.showModalWelcomeToCorporate(
    onPrimaryClicked: Function0<Unit>,
    onSecondaryClicked: Function0<Unit>,
    onCloseDialog: Function0<Unit>,
    onDismissDialog: Function0<Unit>
) {
    showModal(
        ModalParam(
            title = getString(R.string.modal_welcome_corporate_title),
            description = getString(R.string.modal_welcome_corporate_desc),
            primaryButtonText = getString(R.string.modal_welcome_corporate_btn_primary),
            secondaryButtonText = getString(R.string.modal_welcome_corporate_btn_secondary),
            imageRes = R.drawable.ic_illustration_welcome_corporate,
            isDescriptionMarkdown = true
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = onSecondaryClicked
        }, isDismissible = true,
        onCloseDialog = onCloseDialog,
        onDismiss = onDismissDialog
    )
}

/**
 * Failed-tipping notice with a primary action only, a markdown description and an unoutlined
 * secondary flag.
 */
fun Fragment.showModalFailedTipping(onPrimaryClicked: Function0<Unit>) {
    showModal(
        ModalParam(
            title = getString(R.string.modal_failed_tipping_title),
            description = getString(R.string.modal_failed_tipping_desc),
            primaryButtonText = getString(R.string.modal_failed_tipping_primary_button),
            imageRes = R.drawable.ic_illustration_failed_tipping,
            isDescriptionMarkdown = true
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
        }, isDismissible = true, isSecondaryButtonOutlined = false
    )
}

/**
 * The caller builds the description. Only the primary action is set, and isDescriptionMarkdown is
 * not passed, so ModalParam's default applies.
 */
fun Fragment.showModalIsInsufficientBalance(
    description: String,
    onPrimaryClicked: () -> Unit
) {
    showModal(
        ModalParam(
            title = getString(R.string.modal_is_insufficient_title),
            description = description,
            primaryButtonText = getString(R.string.modal_is_insufficient_button),
            imageRes = R.drawable.ilustration_e2c
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
        }, isDismissible = true, isSecondaryButtonOutlined = false
    )
}

/**
 * accountName is formatted into the description resource. The modal is guarded by
 * SCHOOL_BUS_AVAILABLE_MODAL and is not dismissible.
 */
fun Fragment.showModalSchoolBusAvailable(
    accountName: String,
    onPrimaryClicked: () -> Unit,
    onSecondaryClicked: () -> Unit
) {
    if (childFragmentManager.findFragmentByTag("SCHOOL_BUS_AVAILABLE_MODAL")?.isVisible.orFalse()) return

    showModal(
        ModalParam(
            title = getString(R.string.modal_schoolbus_available_title),
            description = getString(R.string.modal_schoolbus_available_desc, accountName),
            primaryButtonText = getString(R.string.modal_schoolbus_available_primary),
            secondaryButtonText = getString(R.string.modal_schoolbus_available_secondary),
            imageRes = R.drawable.ic_illustration_welcome_school_bus,
            isDescriptionMarkdown = true
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = onSecondaryClicked
        }, isDismissible = false, dialogMode = DialogModeEnum.SINGLE, tag = "SCHOOL_BUS_AVAILABLE_MODAL"
    )
}

/**
 * All four texts arrive as string resource ids and are resolved with getString here. An id that
 * does not exist throws Resources.NotFoundException at this point, before showModal is reached.
 */
fun Fragment.showModalSubmitSkipBus(
    title: Int,
    description: Int,
    primaryButton: Int,
    secondaryButton: Int,
    onPrimaryClicked: () -> Unit,
    onSecondaryClicked: () -> Unit
) {
    showModal(
        ModalParam(
            title = getString(title),
            description = getString(description),
            primaryButtonText = getString(primaryButton),
            secondaryButtonText = getString(secondaryButton),
            imageRes = R.drawable.ic_illustration_skip_bus
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = onSecondaryClicked
        },
        isDismissible = false, isSecondaryButtonOutlined = false
    )
}

/**
 * Only the primary handler is required. The secondary, close and dismiss handlers default to
 * no-ops, and the last two are passed to showModal as onCloseDialog and onDismiss.
 */
fun Fragment.showOtpReachedLimit(
    onPrimaryClicked: Function0<Unit>,
    onSecondaryClicked: Function0<Unit> = {},
    onCloseDialog: Function0<Unit> = {},
    onDismissDialog: Function0<Unit> = {}
) {
    showModal(
        ModalParam(
            title = getString(R.string.modal_otp_reached_limit_title),
            description = getString(R.string.modal_otp_reached_limit_title_description),
            primaryButtonText = getString(R.string.modal_otp_reached_limit_title_primary),
            imageRes = R.drawable.ic_order_failed,
            isDescriptionMarkdown = true
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = onSecondaryClicked
        }, isDismissible = true,
        onCloseDialog = onCloseDialog,
        onDismiss = onDismissDialog
    )
}

/**
 * Estimated-fare explainer with only a secondary label and handler. It is guarded by
 * ESTIMATED_FARE_MODAL and is dismissible.
 */
fun Fragment.showModalEstimatedFare(
    onSecondaryClicked: Function0<Unit>
) {
    if (childFragmentManager.findFragmentByTag("ESTIMATED_FARE_MODAL")?.isVisible.orFalse()) return

    showModal(
        ModalParam(
            title = getString(R.string.fleet_list_adapter_modal_estimated_fare_title),
            description = getString(R.string.fleet_list_adapter_modal_estimated_fare_description),
            secondaryButtonText = getString(R.string.fleet_list_adapter_modal_estimated_fare_secondary),
            imageRes = R.drawable.ic_estimated_fare,
            isDescriptionMarkdown = true
        ).apply {
            this.onSecondaryClicked = onSecondaryClicked
        }, isDismissible = true, dialogMode = DialogModeEnum.SINGLE, tag = "ESTIMATED_FARE_MODAL"
    )
}

/**
 * serviceName fills the title format. onCloseButtonClicked is passed as onDismiss, so the caller's
 * close handling is tied to the dismiss path rather than to a button.
 */
fun Fragment.showModalFixedPrice(
    serviceName: String,
    onSecondaryClicked: Function0<Unit>,
    onCloseButtonClicked: Function0<Unit>
) {
    if (childFragmentManager.findFragmentByTag("FIXED_PRICE_MODAL")?.isVisible.orFalse()) return

    showModal(
        ModalParam(
            title = getString(R.string.fleet_list_adapter_modal_fixed_price_title, serviceName),
            description = getString(R.string.fleet_list_adapter_modal_fixed_price_description),
            secondaryButtonText = getString(R.string.fleet_list_adapter_modal_fixed_price_secondary),
            imageRes = R.drawable.ic_fixed_price,
            isDescriptionMarkdown = true
        ).apply {
            this.onSecondaryClicked = onSecondaryClicked
        }, isDismissible = true, dialogMode = DialogModeEnum.SINGLE, tag = "FIXED_PRICE_MODAL",
        onDismiss = onCloseButtonClicked
    )
}

/**
 * The title, description and image are resource ids chosen by the caller, so one helper serves
 * several price states. The image id goes straight to imageRes without a lookup here, while the
 * two text ids are resolved with getString.
 */
fun Fragment.showDynamicPriceModal(
    title: Int,
    description: Int,
    image: Int,
    onSecondaryClicked: Function0<Unit>
) {
    showModal(
        ModalParam(
            title = getString(title),
            description = getString(description),
            secondaryButtonText = getString(R.string.modal_dynamic_price_button),
            imageRes = image,
            isDescriptionMarkdown = true
        ).apply {
            this.onSecondaryClicked = onSecondaryClicked
        },
        isDismissible = true
    )
}

/**
 * Takes no arguments and attaches no handlers. Its single secondary label relies on ModalParam's
 * default click action, and the modal is guarded by REOPEN_MODAL.
 */
fun Fragment.showModalReopenOrder(
) {
    if (childFragmentManager.findFragmentByTag("REOPEN_MODAL")?.isVisible.orFalse()) return

    showModal(
        ModalParam(
            title = getString(R.string.order_detail_reopen_modal_title),
            description = getString(R.string.order_detail_reopen_modal_description),
            secondaryButtonText = getString(R.string.general_ok_understand),
            imageRes = R.drawable.ic_order_failed,
            isAdditionalModal = true
        ), isDismissible = true, isSecondaryButtonOutlined = false, dialogMode = DialogModeEnum.SINGLE,
        tag = "REOPEN_MODAL"
    )
}

/**
 * Tagged with TagEnum.MODAL_PROMO_DISALLOW.key and shown without a visibility check.
 */
fun Fragment.showModalPromoDisallow(
    onSecondaryClicked: Function0<Unit>
) {
    showModal(
        ModalParam(
            title = getString(R.string.modal_promo_disallow_title),
            description = getString(R.string.modal_promo_disallow_description),
            secondaryButtonText = getString(R.string.modal_promo_disallow_secondary),
            imageRes = R.drawable.img_promo_disallow,
            isDescriptionMarkdown = true
        ).apply {
            this.onSecondaryClicked = onSecondaryClicked
        }, isDismissible = true, tag = TagEnum.MODAL_PROMO_DISALLOW.key
    )
}

/**
 * The caller supplies the texts. The guard checks only this helper's own tag. The unapplicable and
 * unknown-error variants below use the same layout under other tags.
 */
fun Fragment.showRescheduleTimeOutModal(
    title: String,
    description: String,
    onSecondaryClicked: Function0<Unit>
) {
    if (childFragmentManager.findFragmentByTag("RESCHEDULE_TIMEOUT_MODAL")?.isVisible.orFalse()) return

    showModal(
        ModalParam(
            title = title,
            description = description,
            secondaryButtonText = getString(R.string.general_ok_understand),
            imageRes = R.drawable.ic_order_failed,
            isAdditionalModal = true
        ).apply {
            this.onSecondaryClicked = onSecondaryClicked
        }, isDismissible = true, isSecondaryButtonOutlined = false, dialogMode = DialogModeEnum.SINGLE,
        tag = "RESCHEDULE_TIMEOUT_MODAL"
    )
}

/**
 * Same layout and flags as the timeout modal, keyed on RESCHEDULE_UNAPPLICABLE_MODAL.
 */
fun Fragment.showRescheduleUnApplicable(
    title: String,
    description: String,
    onSecondaryClicked: Function0<Unit>
) {
    if (childFragmentManager.findFragmentByTag("RESCHEDULE_UNAPPLICABLE_MODAL")?.isVisible.orFalse()) return

    showModal(
        ModalParam(
            title = title,
            description = description,
            secondaryButtonText = getString(R.string.general_ok_understand),
            imageRes = R.drawable.ic_order_failed,
            isAdditionalModal = true
        ).apply {
            this.onSecondaryClicked = onSecondaryClicked
        }, isDismissible = true, isSecondaryButtonOutlined = false, dialogMode = DialogModeEnum.SINGLE,
        tag = "RESCHEDULE_UNAPPLICABLE_MODAL"
    )
}

/**
 * Same guard pattern but with two actions: a top-up primary and a cancel secondary.
 * isAdditionalModal is explicitly false here.
 */
fun Fragment.showRescheduleInsufficientBalance(
    title: String,
    description: String,
    onPrimaryClicked: Function0<Unit>,
    onSecondaryClicked: Function0<Unit>
) {
    if (childFragmentManager.findFragmentByTag("RESCHEDULE_INSUFFICIENT_MODAL")?.isVisible.orFalse()) return

    showModal(
        ModalParam(
            title = title,
            description = description,
            primaryButtonText = getString(R.string.insufficient_balance_button_topup),
            secondaryButtonText = getString(R.string.general_cancel),
            imageRes = R.drawable.insufficient_balance_illustration,
            isAdditionalModal = false
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = onSecondaryClicked
        }, isDismissible = true, isSecondaryButtonOutlined = false, dialogMode = DialogModeEnum.SINGLE,
        tag = "RESCHEDULE_INSUFFICIENT_MODAL"
    )
}

/**
 * title and description are nullable with empty defaults, and nulls become the empty string before
 * reaching ModalParam, so callers can pass absent fields straight through.
 */
fun Fragment.showRescheduleUnUnknownError(
    title: String? = "",
    description: String? = "",
    onSecondaryClicked: Function0<Unit> = {}
) {
    if (childFragmentManager.findFragmentByTag("RESCHEDULE_UNKNOWN_ERROR")?.isVisible.orFalse()) return

    showModal(
        ModalParam(
            title = title ?: "",
            description = description ?: "",
            secondaryButtonText = getString(R.string.general_ok_understand),
            imageRes = R.drawable.ic_order_failed,
            isAdditionalModal = true
        ).apply {
            this.onSecondaryClicked = onSecondaryClicked
        }, isDismissible = true, isSecondaryButtonOutlined = false, dialogMode = DialogModeEnum.SINGLE,
        tag = "RESCHEDULE_UNKNOWN_ERROR"
    )
}

/**
 * Hands a caller-built ModalCrossSellParam to ModalCrossSellFragment. isUseMaxSize = true and
 * isDraggable = false are passed only in this helper.
 */
fun Fragment.showCrossSellModal(
    param: ModalCrossSellParam
) {
    showBottomSheetWidget(
        ModalCrossSellFragment.newInstance(param),
        preventDismissAfterClick = true,
        isUseShadow = false,
        isUseMaxSize = true,
        tag = "CROSS_SELL_MODAL",
        isDraggable = false
    )
}

/**
 * Caller-supplied texts with fixed zero-value button labels. The modal is guarded, not dismissible
 * and has an outlined secondary button.
 */
fun Fragment.showHandleZeroValue(
    title: String,
    description: String,
    onPrimaryClicked: Function0<Unit>,
    onSecondaryClicked: Function0<Unit>
) {
    if (childFragmentManager.findFragmentByTag("HANDLE_ZERO_VALUE")?.isVisible.orFalse()) return

    showModal(
        ModalParam(
            title = title,
            description = description,
            primaryButtonText = getString(R.string.handle_zero_value_primary_button),
            secondaryButtonText = getString(R.string.handle_zero_value_secondary_button),
            imageRes = R.drawable.illustration_handle_zero,
            isAdditionalModal = true
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
            this.onSecondaryClicked = onSecondaryClicked
        },
        isDismissible = false, isSecondaryButtonOutlined = true, dialogMode = DialogModeEnum.SINGLE,
        tag = "HANDLE_ZERO_VALUE"
    )
}

/**
 * Both handlers default to no-ops. The modal is guarded by CONTACT_DRIVER_TIME_EXPIRED and is not
 * dismissible.
 */
fun Fragment.showContactDriverTimeExpiredModal(
    onPrimaryClicked: Function0<Unit> = {},
    onSecondaryClicked: Function0<Unit> = {}
) {
    if (childFragmentManager.findFragmentByTag("CONTACT_DRIVER_TIME_EXPIRED")?.isVisible.orFalse()) return

    showModal(
        ModalParam(
            title = getString(R.string.modal_contact_driver_expired_title),
            description = getString(R.string.modal_contact_driver_expired_desc),
            primaryButtonText = getString(R.string.modal_contact_driver_expired_primary_button),
            secondaryButtonText = getString(R.string.general_cancel),
            imageRes = R.drawable.ic_order_failed,
            isDescriptionMarkdown = false,
            isAdditionalModal = true
        ).apply {
            // Runs the caller's action first and then calls dismissModal with this modal's own
            // tag. If the caller's handler throws, that dismissal is skipped. The primary handler
            // gets no such follow-up.
            this.onSecondaryClicked = {
                onSecondaryClicked()
                dismissModal("CONTACT_DRIVER_TIME_EXPIRED")
            }
            this.onPrimaryClicked = onPrimaryClicked
        }, isDismissible = false, isSecondaryButtonOutlined = false, dialogMode = DialogModeEnum.SINGLE,
        tag = "CONTACT_DRIVER_TIME_EXPIRED"
    )
}

/**
 * All visible content comes from data.ui. The picture is taken from data.ui.image through
 * imageUrl, with imageRes null, and the modal is guarded by RESTRICTED_BY_OUTSTANDING.
 */
fun Fragment.showRestrictedByOutstandingModal(
    data: MOROrderRestrictedByOutstandingBottomSheet,
    onPrimaryClicked: Function0<Unit>
) {
    if (childFragmentManager.findFragmentByTag("RESTRICTED_BY_OUTSTANDING")?.isVisible.orFalse()) return

    showModal(
        ModalParam(
            title = data.ui.title,
            description = data.ui.description,
            primaryButtonText = data.ui.button,
            imageRes = null,
            imageUrl = data.ui.image,
            isDescriptionMarkdown = false,
            isAdditionalModal = true
        ).apply {
            this.onPrimaryClicked = onPrimaryClicked
        }, isDismissible = true, isSecondaryButtonOutlined = true, dialogMode = DialogModeEnum.SINGLE,
        tag = "RESTRICTED_BY_OUTSTANDING"
    )
}
