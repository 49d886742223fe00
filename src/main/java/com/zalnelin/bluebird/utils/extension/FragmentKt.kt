/*
 * Fragment extensions that open bottom sheets, dialogs and coach marks in the child fragment
 * manager, show styled snackbars, handle the keyboard, measure the screen and navigate to pages,
 * web views and feature modules. The sheet and dialog helpers look up an existing widget by tag
 * and, depending on DialogModeEnum, reuse it, stack a new one or dismiss and rebuild it. Each
 * snackbar helper sends its message to the nearest host that can show it: a direct parent
 * BottomSheetDialogWidget, then a direct parent DialogWidget, then MainActivity. Navigation picks
 * either this fragment's NavController or its grandparent's, depending on isParentIsMainFragment
 * and the page's NavControllerEnum. The rent flow stores a request and a callback in holder
 * objects before it navigates.
 */
package com.zalnelin.bluebird.utils.extension

import com.zalnelin.bluebird.data.promo.response.PromoLocationDetailResponse
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.LocationManager
import android.net.Uri
import android.os.IBinder
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.belnolin.my.carpool_web.MCWParams
import com.belnolin.my.rent.MRTParams
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePageRequest
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.models.PromoV2DetailUse
import com.zalnelin.bluebird.navigation.FragmentCallbackHolder
import com.zalnelin.bluebird.navigation.MRTHomePageRequestHolder
import com.zalnelin.bluebird.navigation.RentNavigationCallbackImpl
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.holders.HomeServiceHolder
import com.zalnelin.bluebird.ui.pages.account.AccountFragment
import com.zalnelin.bluebird.ui.pages.home.HomeFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.modal.ModalFragment
import com.zalnelin.bluebird.ui.pages.modal.ModalParam
import com.zalnelin.bluebird.ui.pages.modalpromolocationchange.ModalPromoLocationChangeFragment
import com.zalnelin.bluebird.ui.pages.modalpromolocationselection.ModalPromoLocationSelectionFragment
import com.zalnelin.bluebird.ui.pages.order.OrderFragment
import com.zalnelin.bluebird.ui.pages.promodetailv2use.PromoDetailV2UseFragment
import com.zalnelin.bluebird.ui.pages.promodetailv2use.PromoDetailV2UseParam
import com.zalnelin.bluebird.ui.pages.promolocation.PromoLocationFragment
import com.zalnelin.bluebird.ui.pages.promolocation.PromoLocationParam
import com.zalnelin.bluebird.ui.pages.promolocationlist.PromoLocationListFragment
import com.zalnelin.bluebird.ui.pages.promolocationlist.PromoLocationListParam
import com.zalnelin.bluebird.ui.pages.promov2.PromoV2Fragment
import com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationFragment
import com.zalnelin.bluebird.ui.pages.webviewmarketingcustom.PageTypeEnum
import com.zalnelin.bluebird.ui.widgets.BottomSheetDialogWidget
import com.zalnelin.bluebird.ui.widgets.CoachMarkWidget
import com.zalnelin.bluebird.ui.widgets.DialogWidget
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.constant.type.AppPackageEnum
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.DialogModeEnum
import com.zalnelin.bluebird.utils.constant.type.LauncherEnum
import com.zalnelin.bluebird.utils.constant.type.NavControllerEnum
import com.zalnelin.bluebird.utils.constant.type.PageEnum
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.constant.type.TagEnum

/**
 * Maps a SnackBarData to one of the four styled helpers, so a caller can pass either a string
 * resource or a plain string in one object.
 */
fun Fragment.showSnackBar(data: SnackBarData) {
    when (data.type) {
        // messageRes wins when both it and message are set. Types other than these four fall
        // back to the neutral style.
        SnackBarEnum.SUCCESS -> if (data.messageRes == null) showSuccessSnackbar(messageStr = data.message) else showSuccessSnackbar(
            messageRes = data.messageRes!!
        )
        SnackBarEnum.ERROR -> if (data.messageRes == null) showErrorSnackbar(messageStr = data.message) else showErrorSnackbar(
            messageRes = data.messageRes!!
        )
        SnackBarEnum.WARNING -> if (data.messageRes == null) showWarningSnackbar(messageStr = data.message) else showWarningSnackbar(
            messageRes = data.messageRes!!
        )
        SnackBarEnum.INFO -> if (data.messageRes == null) showNeutralSnackbar(messageStr = data.message) else showNeutralSnackbar(
            messageRes = data.messageRes!!
        )
        else -> if (data.messageRes == null) showNeutralSnackbar(messageStr = data.message) else showNeutralSnackbar(
            messageRes = data.messageRes!!
        )
    }
}

/**
 * Shows content inside a BottomSheetDialogWidget hosted by this fragment's childFragmentManager,
 * with mode deciding what happens when a sheet with the same tag already exists. The default tag
 * is the content fragment's simple class name, so by default two sheets with the same content
 * class share a tag. An explicit null tag is passed through unchanged and does not get that
 * default.
 */
fun Fragment.showBottomSheetWidget(
    fragment: Fragment,
    isUseTop: Boolean = true,
    isUseMaxSize: Boolean = true,
    isUseRadius: Boolean = true,
    isDraggable: Boolean = false,
    onCloseDialog: () -> Unit = {},
    onDismissDialog: () -> Unit = {},
    tag: String? = fragment::class.java.simpleName,
    mode: DialogModeEnum = DialogModeEnum.SINGLE,
    isUseSafeAreaBottom: Boolean = true,
    preventDismissAfterClick: Boolean = false,
    isUseShadow: Boolean = true,
    isCancelable: Boolean = true,
    isDismissible: Boolean = true,
    isExpanded: Boolean = true,
    isFullHeight: Boolean = true,
): BottomSheetDialogWidget {
    // A sheet that is not cancelable or not dismissible is kept from being cancelled, as showModal
    // does for isDismissible; isExpanded or isFullHeight false opens a new sheet collapsed.
    val preventDismissAfterClick = preventDismissAfterClick || !isCancelable || !isDismissible
    // The trailing also block acts on the returned widget, so a reused sheet is also collapsed,
    // not only a newly built one.
    return when (mode) {
        DialogModeEnum.SINGLE -> {
            // The lookup only searches this fragment's child fragment manager, so a sheet with the
            // same tag opened from another host fragment is not found here.
            val widget = childFragmentManager.findFragmentByTag(tag)
            val instance = if (widget is BottomSheetDialogWidget) widget else null
            // An existing sheet that fails the isSafe check, for example one being removed, is not
            // reused; a second sheet is built under the same tag.
            if (instance != null && instance.isSafe()) {
                instance
            } else {
                buildBottomSheetWidget(
                    fragment,
                    isUseTop,
                    isUseMaxSize,
                    isUseRadius,
                    isDraggable,
                    onCloseDialog,
                    onDismissDialog,
                    tag,
                    isUseSafeAreaBottom,
                    preventDismissAfterClick,
                    isUseShadow
                )
            }
        }

        // MULTIPLE never looks up the tag, so repeated calls stack sheets that all share one tag.
        DialogModeEnum.MULTIPLE -> {
            buildBottomSheetWidget(
                fragment,
                isUseTop,
                isUseMaxSize,
                isUseRadius,
                isDraggable,
                onCloseDialog,
                onDismissDialog,
                tag,
                isUseSafeAreaBottom,
                preventDismissAfterClick,
                isUseShadow
            )
        }

        // REPLACE dismisses a live sheet with this tag and then always builds a new one, whether
        // or not an old sheet was found.
        DialogModeEnum.REPLACE -> {
            val widget = childFragmentManager.findFragmentByTag(tag)
            val instance: BottomSheetDialogFragment? = if (widget is BottomSheetDialogWidget) widget else null
            if (instance != null && instance.isSafe()) {
                instance.dismiss()
            }
            buildBottomSheetWidget(
                fragment,
                isUseTop,
                isUseMaxSize,
                isUseRadius,
                isDraggable,
                onCloseDialog,
                onDismissDialog,
                tag,
                isUseSafeAreaBottom,
                preventDismissAfterClick,
                isUseShadow
            )
        }

        else -> {
            // Any mode other than the three above reuses an existing sheet with no isSafe check,
            // so a sheet that is being removed is still returned.
            val widget = childFragmentManager.findFragmentByTag(tag)
            val instance = if (widget is BottomSheetDialogWidget) widget else null
            if (instance != null) {
                instance
            } else {
                buildBottomSheetWidget(
                    fragment,
                    isUseTop,
                    isUseMaxSize,
                    isUseRadius,
                    isDraggable,
                    onCloseDialog,
                    onDismissDialog,
                    tag,
                    isUseSafeAreaBottom,
                    preventDismissAfterClick,
                    isUseShadow
                )
            }
        }
    }.also { if (!isExpanded || !isFullHeight) it.isExpanded = false }
}

/**
 * Meant to be called from the content fragment inside the sheet, since only the direct parent is
 * checked. Returns null when that parent is not a BottomSheetDialogWidget. Any exception from
 * dismiss is swallowed and reported as Unit.
 */
fun Fragment.dismissBottomSheetWidget(): Unit? {
    return try {
        val instance = parentFragment as? BottomSheetDialogWidget
        instance?.dismiss()
    } catch (e: Exception) {
        Unit
    }
}

/**
 * Dialog counterpart of showBottomSheetWidget, without the SINGLE isSafe check and without the
 * collapse step. A null styleRes falls back to R.style.FullScreenDialogHorizontal.
 */
fun Fragment.showDialogWidget(
    fragment: Fragment,
    isUseTop: Boolean = true,
    isUseMaxSize: Boolean = true,
    isUseRadius: Boolean = true,
    isDraggable: Boolean = false,
    onCloseDialog: () -> Unit = {},
    styleRes: Int? = R.style.FullScreenDialogHorizontal,
    tag: String? = null,
    mode: DialogModeEnum = DialogModeEnum.SINGLE,
    isCancelable: Boolean? = null,
    onDismissed: () -> Unit = {},
    pageTypeEnum: PageTypeEnum? = null,
): DialogWidget {
    // A null tag falls back to the content's simple class name, so even an explicit null gets a
    // usable tag, unlike the bottom sheet path.
    val simpleName = tag ?: fragment::class.java.simpleName
    return when (mode) {
        DialogModeEnum.MULTIPLE -> {
            buildDialogWidget(
                fragment,
                isUseTop,
                isUseMaxSize,
                isUseRadius,
                isDraggable,
                onCloseDialog,
                styleRes ?: R.style.FullScreenDialogHorizontal,
                simpleName,
                isCancelable,
                onDismissed,
                pageTypeEnum
            )
        }

        // Dismisses a live dialog under this tag and then always shows a new one.
        DialogModeEnum.REPLACE -> {
            val widget = childFragmentManager.findFragmentByTag(simpleName)
            val instance = if (widget is DialogWidget) widget else null
            if (instance != null && instance.isSafe()) {
                instance.dismiss()
            }
            buildDialogWidget(
                fragment,
                isUseTop,
                isUseMaxSize,
                isUseRadius,
                isDraggable,
                onCloseDialog,
                styleRes ?: R.style.FullScreenDialogHorizontal,
                simpleName,
                isCancelable,
                onDismissed,
                pageTypeEnum
            )
        }

        else -> {
            // SINGLE and every other mode reuse any DialogWidget found under the tag, whatever its
            // state. A dialog is built only when none is found.
            val widget = childFragmentManager.findFragmentByTag(simpleName)
            widget as? DialogWidget ?: buildDialogWidget(
                fragment,
                isUseTop,
                isUseMaxSize,
                isUseRadius,
                isDraggable,
                onCloseDialog,
                styleRes ?: R.style.FullScreenDialogHorizontal,
                simpleName,
                isCancelable,
                onDismissed,
                pageTypeEnum
            )
        }
    }
}

/**
 * Works only from the content fragment whose direct parent is the DialogWidget. Returns null
 * otherwise; exceptions from dismiss become Unit.
 */
fun Fragment.dismissDialogWidget(): Unit? {
    return try {
        val instance = parentFragment as? DialogWidget
        instance?.dismiss()
    } catch (e: Exception) {
        Unit
    }
}

/**
 * Wraps ModalFragment in a non-draggable bottom sheet. The default mode MULTIPLE stacks a new
 * modal on each call. isDismissible false is passed on as preventDismissAfterClick true.
 * isCancelable and isDismissible of showBottomSheetWidget keep their defaults.
 */
fun Fragment.showModal(
    param: ModalParam,
    isUseTop: Boolean = false,
    isUseMaxSize: Boolean = true,
    isUseRadius: Boolean = true,
    dialogMode: DialogModeEnum = DialogModeEnum.MULTIPLE,
    tag: String? = null,
    onCloseDialog: () -> Unit = {},
    onDismiss: () -> Unit = {},
    isUseSafeAreaBottom: Boolean = true,
    isDismissible: Boolean = true,
    isSecondaryButtonOutlined: Boolean = false,
): BottomSheetDialogWidget {
    return showBottomSheetWidget(
        fragment = ModalFragment.newInstance(param),
        isUseTop = isUseTop,
        isUseMaxSize = isUseMaxSize,
        isUseRadius = isUseRadius,
        isDraggable = false,
        onCloseDialog = onCloseDialog,
        onDismissDialog = onDismiss,
        tag = tag,
        mode = dialogMode,
        isUseSafeAreaBottom = isUseSafeAreaBottom,
        preventDismissAfterClick = !isDismissible
    )
}

/**
 * Shows a CoachMarkWidget that highlights view, under tag in the child fragment manager. offsetY
 * is passed to newInstance as radius, windowPosition as backgroundColor and
 * isScrollingParentEnable as isCustomPositionEZPoint.
 */
fun Fragment.showCoachMark(
    view: View,
    fragmentContent: Fragment,
    offsetY: Float = 0f,
    tag: String? = "COACHMARK",
    windowPosition: Int? = 0,
    arrowPosition: Int = CoachMarkWidget.ARROW_POSITION_CENTER,
    isScrollingParentEnable: Boolean = false,
    scrollingParentId: View? = null,
) {
    // Only a visible widget blocks the call. A widget that is added but not visible under the same
    // tag lets a second one be shown.
    val widget = childFragmentManager.findFragmentByTag(tag)
    // a coach mark with this tag is already showing
    if ((widget?.isVisible).orFalse()) return
    val coachMarkWidget =
        CoachMarkWidget.newInstance(
            capturedView = view,
            fragmentContent = fragmentContent,
            radius = offsetY,
            backgroundColor = windowPosition,
            arrowPosition = arrowPosition,
            isCustomPositionEZPoint = isScrollingParentEnable,
            parentCapturedView = scrollingParentId
        )
    coachMarkWidget.show(childFragmentManager, tag)
}

/**
 * Dismisses the coach mark only when called from its direct child content. Returns null when the
 * parent is another type, and Unit on exception.
 */
fun Fragment.dismissCoachMarkWidget(): Unit? {
    return try {
        val instance = parentFragment as? CoachMarkWidget
        instance?.dismiss()
    } catch (e: Exception) {
        Unit
    }
}

/**
 * getString needs the fragment to be attached and throws IllegalStateException otherwise.
 */
fun Fragment.showWarningSnackbar(messageRes: Int) {
    showWarningSnackbar(getString(messageRes))
}

/**
 * Only the direct parent is checked, so content nested deeper falls through to the activity. When
 * the activity is not a MainActivity, nothing is shown.
 */
fun Fragment.showWarningSnackbar(messageStr: String) {
    val instance = parentFragment as? BottomSheetDialogWidget
    if (instance != null) {
        instance.showToast(messageStr, R.drawable.bg_snackbar_warning)
        return
    }
    val parent = (parentFragment as? DialogWidget)
    if (parent != null) {
        parent.showToast(
            messageStr,
            R.drawable.bg_snackbar_warning,
        )
    } else {
        with(activity as? MainActivity) {
            this?.showToast(
                messageStr,
                R.drawable.bg_snackbar_warning
            )
        }
    }
}

/**
 * Resolves the resource and uses the string overload with no callback.
 */
fun Fragment.showSuccessSnackbar(messageRes: Int) {
    showSuccessSnackbar(getString(messageRes))
}

/**
 * callback is only handed to MainActivity. It is ignored when a sheet or dialog parent shows the
 * message.
 */
fun Fragment.showSuccessSnackbar(messageStr: String, callback: (() -> Unit)? = null) {
    val instance = parentFragment as? BottomSheetDialogWidget
    if (instance != null) {
        instance.showToast(messageStr, R.drawable.bg_snackbar_success)
        return
    }
    val parent = (parentFragment as? DialogWidget)
    if (parent != null) {
        parent.showToast(
            messageStr,
            R.drawable.bg_snackbar_success,
        )
    } else {
        with(activity as? MainActivity) {
            this?.showToast(
                message = messageStr,
                background = R.drawable.bg_snackbar_success,
                onAction = callback
            )
        }
    }
}

/**
 * Resolves the resource on the attached context and delegates to the string overload.
 */
fun Fragment.showNeutralSnackbar(messageRes: Int) {
    showNeutralSnackbar(getString(messageRes))
}

/**
 * Same routing as the warning helper, using the neutral background.
 */
fun Fragment.showNeutralSnackbar(messageStr: String) {
    val instance = parentFragment as? BottomSheetDialogWidget
    if (instance != null) {
        instance.showToast(messageStr, R.drawable.bg_snackbar_neutral)
        return
    }
    val parent = (parentFragment as? DialogWidget)
    if (parent != null) {
        parent.showToast(
            messageStr,
            R.drawable.bg_snackbar_neutral,
        )
    } else {
        with(activity as? MainActivity) {
            this?.showToast(
                messageStr,
                R.drawable.bg_snackbar_neutral
            )
        }
    }
}

/**
 * Resolves the resource on the attached context and delegates to the string overload.
 */
fun Fragment.showErrorSnackbar(messageRes: Int) {
    showErrorSnackbar(getString(messageRes))
}

/**
 * Same routing as the warning helper, using the danger background.
 */
fun Fragment.showErrorSnackbar(messageStr: String) {
    val instance = parentFragment as? BottomSheetDialogWidget
    if (instance != null) {
        instance.showToast(messageStr, R.drawable.bg_snackbar_danger)
        return
    }
    val parent = (parentFragment as? DialogWidget)
    if (parent != null) {
        parent.showToast(
            messageStr,
            R.drawable.bg_snackbar_danger,
        )
    } else {
        with(activity as? MainActivity) {
            this?.showToast(
                messageStr,
                R.drawable.bg_snackbar_danger
            )
        }
    }
}

/**
 * Does nothing when the fragment is not in a usable state, has no context, or focusView is
 * disabled.
 */
fun Fragment.showKeyboard(focusView: View) {
    if (!isSafe()) return
    useContext { context ->
        if (focusView.isEnabled) {
            focusView.requestFocus()
            try {
                val imm: InputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // findFocus returns whichever view in focusView's subtree actually holds focus
                // after the request. Failures are swallowed, so the keyboard may simply not
                // appear.
                imm.showSoftInput(focusView.findFocus(), InputMethodManager.SHOW_IMPLICIT)
            } catch (e: Exception) {
            }
        }
    }
}

/**
 * Picks a window token in this order. A DialogFragment uses the token of the focused view in its
 * dialog. A fragment without a view uses the activity's focused view. Otherwise it uses the token
 * of its own root view.
 */
fun Fragment.hideKeyboard() {
    useContext { context ->

        var binder: IBinder? = null
        if (this is DialogFragment) {
            binder = dialog?.currentFocus?.windowToken
        } else {
            if (this.view == null) binder = activity?.currentFocus?.windowToken
            else {
                binder = this.view?.rootView?.windowToken
            }
        }

        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            binder,
            0
        )
    }
}

/**
 * Runs action only while a context is present; when detached, the call is skipped without notice.
 */
fun Fragment.useContext(action: (Context) -> Unit) {
    context?.let { action(it) }
}

/**
 * Runs action only between view creation and destruction, when the view is non-null.
 */
fun Fragment.useView(action: (View) -> Unit) {
    view?.let { action(it) }
}

/**
 * Creates the widget and shows it on fragmentManager, which defaults to the child manager. A null
 * tag falls back to the content fragment's own tag.
 */
fun Fragment.buildBottomSheetWidget(
    fragment: Fragment,
    isUseTop: Boolean = true,
    isUseMaxSize: Boolean = true,
    isUseRadius: Boolean = true,
    isDraggable: Boolean = false,
    onCloseDialog: () -> Unit = {},
    onDismissDialog: () -> Unit = {},
    tag: String? = null,
    isUseSafeAreaBottom: Boolean = true,
    preventDismissAfterClick: Boolean = false,
    isUseShadow: Boolean = true,
    fragmentManager: FragmentManager = this.childFragmentManager,
): BottomSheetDialogWidget {
    val instance = BottomSheetDialogWidget.newInstance(
        fragment,
        isUseTop,
        isUseMaxSize,
        isUseRadius,
        isDraggable,
        onCloseDialog,
        onDismissDialog,
        isUseSafeAreaBottom,
        preventDismissAfterClick,
        isUseShadow
    )
    // Exceptions from show, such as those thrown after state is saved, are swallowed. The instance
    // is still returned even if it never appeared.
    try {
        instance.show(fragmentManager, tag ?: fragment.tag)
    } catch (e: Exception) {
    }
    return instance
}

/**
 * Listens on the activity's fragment manager, scoped to viewLifecycleOwner. Calling it before the
 * view exists or after it is destroyed throws. The bundle's "BOTTOM_SHEET_ACTION" value chooses
 * the callback; any other or missing value is ignored. Registering the same requestKey again
 * replaces the earlier listener.
 */
fun Fragment.onResultBottomSheet(requestKey: String, onLeftClick: () -> Unit = {}, onRightClick: () -> Unit = {}) {
    requireActivity().supportFragmentManager.setFragmentResultListener(
        requestKey,
        viewLifecycleOwner
    ) { _, bundle ->
        val action = bundle.getString("BOTTOM_SHEET_ACTION", "")
        if (action == "LEFT_CLICK") {
            onLeftClick()
        } else if (action == "RIGHT_CLICK") {
            onRightClick()
        }
    }
}

/**
 * Unlike buildBottomSheetWidget, exceptions from show are not caught here and reach the caller.
 */
fun Fragment.buildDialogWidget(
    fragment: Fragment,
    isUseTop: Boolean,
    isUseMaxSize: Boolean,
    isUseRadius: Boolean,
    isDraggable: Boolean,
    onCloseDialog: () -> Unit,
    styleRes: Int,
    tag: String?,
    preventDismissAfterClick: Boolean?,
    onDismissed: () -> Unit,
    pageTypeEnum: PageTypeEnum?,
): DialogWidget {
    val instance = DialogWidget.newInstance(
        fragment,
        isUseTop,
        isUseMaxSize,
        isUseRadius,
        isDraggable,
        styleRes,
        onCloseDialog,
        preventDismissAfterClick,
        onDismissed,
        pageTypeEnum
    )
    instance.show(childFragmentManager, tag ?: fragment.tag)
    return instance
}

/**
 * True only while the fragment is added, not removing, not detached, has an activity and has a
 * view. That holds only between onCreateView and onDestroyView.
 */
fun Fragment.isSafe(): Boolean {
    return !this.isRemoving && this.activity != null && !this.isDetached && this.isAdded && this.view != null
}

/**
 * onAction is skipped, not deferred, when isSafe is false.
 */
fun Fragment.runSafe(onAction: () -> Unit) {
    if (this.isSafe()) onAction()
}

/**
 * Uses ctx rather than the fragment's own context, so it can run before attach.
 */
fun Fragment.isPermissionGranted(permission: String, ctx: Context): Boolean {
    return ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED
}

fun Fragment.getLastPosition(): MPLCoordinate {
    return LocationUtil.getLastPosition()
}

/**
 * Not added to the back stack. commitAllowingStateLoss avoids the crash after state is saved, but
 * the change can be lost if the state is restored.
 */
fun Fragment.replacePage(containerId: Int, fragment: Fragment) {
    val fragmentTransaction = this.childFragmentManager.beginTransaction()
    fragmentTransaction.replace(containerId, fragment).commitAllowingStateLoss()
}

/**
 * The callbacks are written into param before the fragment is created, so the caller's param
 * object keeps them afterwards.
 */
fun Fragment.showPromoLocationDialog(
    param: (PromoLocationParam),
    onSelectedLocation: (MPLData?, MPLData?) -> Unit,
    onClose: (addressList: List<PromoLocationDetailResponse>?, addressByCurrentLocationList: List<PromoLocationDetailResponse>?) -> Unit,
    isUseTop: Boolean,
    mode: DialogModeEnum,
) {
    //set callback
    param.onItemSelected = onSelectedLocation
    param.onCloseDialog = onClose
    showDialogWidget(
        fragment = PromoLocationFragment.newInstance(param = param),
        isUseTop = isUseTop,
        mode = mode
    )
}

/**
 * Same flow as showPromoLocationDialog, with defaults for callbacks, top bar and mode.
 */
fun Fragment.showPromoLocationListDialog(
    param: (PromoLocationListParam),
    onSelectedLocation: (MPLData?, MPLData?) -> Unit = { _, _ -> },
    onClose: (addressList: List<PromoLocationDetailResponse>?, addressByCurrentLocationList: List<PromoLocationDetailResponse>?) -> Unit = { _, _ -> },
    isUseTop: Boolean = false,
    mode: DialogModeEnum = DialogModeEnum.SINGLE,
) {
    //set callback
    param.onItemSelected = onSelectedLocation
    param.onCloseDialog = onClose
    showDialogWidget(
        fragment = PromoLocationListFragment.newInstance(param = param),
        isUseTop = isUseTop,
        mode = mode
    )
}

/**
 * The listeners are passed to newInstance directly rather than stored on param. A semi-transparent
 * vertical style replaces the default dialog style.
 */
fun Fragment.showPromoDetailV2Use(
    param: PromoDetailV2UseParam,
    onItemUseListener: (item: PromoV2DetailUse, isRemoveAutoApply: Boolean) -> Unit = { _, _ -> },
    onClose: (item: PromoV2DetailUse) -> Unit = {},
    isUseTop: Boolean,
    mode: DialogModeEnum = DialogModeEnum.SINGLE,
) {
    showDialogWidget(
        fragment = PromoDetailV2UseFragment.newInstance(param, onItemUseListener, onClose),
        isUseTop = isUseTop,
        styleRes = R.style.FullScreenDialogVerticalBackgroundSemiTransparentVertical,
        mode = mode
    )
}

/**
 * Opens the pickup or destination selection sheet without a top bar and without the bottom
 * safe-area inset.
 */
fun Fragment.showPromoLocationSelectionBottomSheet(
    onPickUpSelected: () -> Unit = {},
    onDestinationSelected: () -> Unit = {},
    mode: DialogModeEnum = DialogModeEnum.SINGLE,
    sourceServiceType: CategoryEnum
) {
    showBottomSheetWidget(
        fragment = ModalPromoLocationSelectionFragment.newInstance(
            onPickUpSelected = onPickUpSelected,
            onDestinationSelected = onDestinationSelected,
            sourceServiceType = sourceServiceType
        ),
        isUseTop = false,
        mode = mode,
        isUseSafeAreaBottom = false
    )
}

/**
 * Uses a fixed tag with the default SINGLE mode, so a second call while the sheet is live returns
 * the same sheet. preventDismissAfterClick is set to true.
 */
fun Fragment.showPromoLocationChangeBottomSheet(
    onPromoLocationSelect: () -> Unit = {},
    onDeletePromo: () -> Unit = {},
    onCloseDialog: () -> Unit = {},
) {
    showBottomSheetWidget(
        fragment = ModalPromoLocationChangeFragment.newInstance(
            onPromoLocationSelect,
            onDeletePromo
        ),
        onCloseDialog = onCloseDialog,
        tag = TagEnum.BOTTOM_SHEET_PROMO_LOCATION_CHANGE.key,
        isUseSafeAreaBottom = false,
        preventDismissAfterClick = true
    )
}

fun Fragment.isMainFragment(): Boolean {
    return this is MainFragment
}

fun Fragment.isHomeFragment(): Boolean {
    return this is HomeFragment
}

/**
 * True for OrderFragment, AccountFragment and PromoV2Fragment.
 */
fun Fragment.isBackToHome(): Boolean {
    return this is OrderFragment || this is AccountFragment || this is PromoV2Fragment
}

fun Fragment.isSearchLocationFragment(): Boolean {
    return this is SearchLocationFragment
}

/**
 * Checks the grandparent, not the parent, because there is one fragment level between this one and
 * MainFragment.
 */
fun Fragment.isParentIsMainFragment(): Boolean {
    return parentFragment?.parentFragment is MainFragment
}

/**
 * Adds both bar heights to the system display height. For example, 2280 + 126 nav + 63 status =
 * 2469. Resources.getSystem describes the whole display, not this window.
 */
fun Fragment.getScreenHeight(): Int {
    //android original display, not splitscreen
    return Resources.getSystem().displayMetrics.heightPixels + getNavigationBarHeight() + getStatusBarHeight()
}

/**
 * Looks up the platform dimen by name. Returns 0 when the context is null, the id is not found or
 * the lookup throws.
 */
fun Fragment.getNavigationBarHeight(): Int {
    var result = 0
    try {
        val resourceId = context?.resources?.getIdentifier(
            "navigation_bar_height",
            "dimen", "android"
        ) ?: 0
        if (resourceId > 0) {
            result = this.resources.getDimensionPixelSize(resourceId)
        }
    } catch (e: Exception) {
    }
    return result
}

/**
 * context!! throws when detached; the catch turns that into 0.
 */
fun Fragment.getStatusBarHeight(): Int {
    var result = 0
    try {
        val resourceId = context!!.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = this.resources.getDimensionPixelSize(resourceId)
        }
    } catch (e: Exception) {
    }
    return result
}

/**
 * Integer division truncates, so with the example above 2469 / 2 = 1234.
 */
fun Fragment.getHalfScreenSize(): Int {
    return getScreenHeight() / 2
}

/**
 * Pops only in a usable state; the boolean from popBackStack is ignored.
 */
fun Fragment.back() {
    if (isSafe()) {
        findNavController().popBackStack()
    }
}

/**
 * True when either the GPS or the network provider is enabled.
 */
fun Fragment.isLocationServiceEnable(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    return gpsEnabled || networkEnabled
}

/**
 * Opens this app's details screen in system settings in a new task. Does nothing when detached.
 * Exceptions from startActivity are not caught.
 */
fun Fragment.openPermissionSettings() {
    context?.let { ctx ->
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.parse("package:" + ctx.packageName))
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        ctx.startActivity(intent)
    }
}

/**
 * The request is stored in the holder before navigating.
 */
fun Fragment.launchRentReorder(request: MRTHomePageRequest) {
    MRTHomePageRequestHolder.setRequest(request)
    launchFeature(PageEnum.FEATURE_RENT.route)
}

/**
 * OPEN_APP and OPEN_DEEPLINK both pass the target to launchApp. Any other launcher shows a fixed
 * error snackbar.
 */
fun Fragment.launch(item: HomeServiceHolder.Item) {
    when (item.launcher) {
        LauncherEnum.OPEN_PAGE -> launchPage(item.target)
        LauncherEnum.OPEN_APP -> launchApp(item.target)
        LauncherEnum.OPEN_DEEPLINK -> launchApp(item.target)
        LauncherEnum.OPEN_FEATURE -> launchFeature(item.target)
        LauncherEnum.OPEN_URL -> launchUrl(item.target)
        LauncherEnum.OPEN_WEB_VIEW -> launchWebView(item.target)
        else -> showErrorSnackbar("Tujuan tidak tersedia")
    }
}

fun Fragment.launchPage(page: PageEnum) {
    launchPage(page.route)
}

/**
 * Matches the route against PageEnum routes ignoring case, so "Home" matches "home". An unknown
 * route returns silently.
 */
fun Fragment.launchPage(route: String) {
    val page = PageEnum.entries.firstOrNull { it.route.equals(route, true) } ?: return
    // A MAIN page under MainFragment, and any page when the grandparent is not MainFragment, uses
    // this fragment's own controller.
    if (isParentIsMainFragment() && page.navigation == NavControllerEnum.MAIN) {
        findNavController().navigate(page.target)
        return
    }
    if (isParentIsMainFragment() && page.navigation == NavControllerEnum.APP) {
        // An APP page uses the grandparent's controller. The call stops without navigating when
        // that controller is null.
        findParentNavController()?.navigate(page.target) ?: return
        return
    }
    findNavController().navigate(page.target)
}

/**
 * The URL is also used as the title. Only HomeFragment, through its grandparent controller, and
 * MainFragment, through its own, navigate; any other fragment does nothing.
 */
fun Fragment.launchWebView(url: String) {
    val directions = MainFragmentDirections.actionToWebViewFragment(
        url = url,
        dismissButtonRes = R.drawable.ic_24dp_close,
        title = url
    )
    if(this is HomeFragment){
        findParentNavController()?.navigateSlideHorizontal(navDirections = directions) ?: return
    }else if(this is MainFragment){
        findNavController().navigateSlideHorizontal(navDirections = directions)
    }
}

/**
 * When no activity handles the URI, the exception is swallowed and nothing opens.
 */
fun Fragment.launchUrl(url: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    } catch (e: java.lang.Exception) {
    }
}

/**
 * Delegates to the activity extension; does nothing when detached.
 */
fun Fragment.launchApp(appPackage: AppPackageEnum) {
    activity?.launchApp(appPackage)
}

/**
 * Delegates to the activity extension; does nothing when detached.
 */
fun Fragment.launchApp(appPackage: String) {
    activity?.launchApp(appPackage)
}

/**
 * open fragment from dynamic menu/menu group
 * */
fun Fragment.launchFeature(route: String): Unit? {
    // Builds a deep link of the form route + "?params=" + the URI-encoded Gson JSON of a params
    // object built with an empty string. It returns null only when APP navigation finds no
    // grandparent controller; an unknown route shows a snackbar and returns Unit.
    return if (route == PageEnum.FEATURE_RENT.route) {
        val param = MRTParams("")
        val newUrl: String = PageEnum.FEATURE_RENT.route + "?params=" + Uri.encode(Gson().toJson(param))
        val url = Uri.parse(newUrl)
        // Chooses the controller handed to the rent callback. If the grandparent lookup throws, it
        // falls back to this fragment's own controller.
        val navController = try {
            if (isParentIsMainFragment() && PageEnum.FEATURE_RENT.navigation == NavControllerEnum.APP) {
                findParentNavController() ?: findNavController()
            } else findNavController()
        } catch (e: Exception) {
            findNavController()
        }
        // requireActivity throws when detached. The callback is stored in FragmentCallbackHolder
        // before navigate is called.
        val callback = RentNavigationCallbackImpl(requireActivity(), navController)
        FragmentCallbackHolder.setCallback(callback = callback)
        return if (isParentIsMainFragment() && PageEnum.FEATURE_RENT.navigation == NavControllerEnum.MAIN) {
            findNavController().navigate(url)
        } else if (isParentIsMainFragment() && PageEnum.FEATURE_RENT.navigation == NavControllerEnum.APP) {
            findParentNavController()?.navigate(url)
        } else {
            findNavController().navigate(url)
        }

    } else if (route == PageEnum.FEATURE_CARPOOL.route) {
        // The carpool branch follows the same URI and controller rules but registers no callback.
        val param = MCWParams("")
        val newUrl: String = PageEnum.FEATURE_CARPOOL.route + "?params=" + Uri.encode(Gson().toJson(param))
        val url = Uri.parse(newUrl)
        return if (isParentIsMainFragment() && PageEnum.FEATURE_CARPOOL.navigation == NavControllerEnum.MAIN) {
            findNavController().navigate(url)
        } else if (isParentIsMainFragment() && PageEnum.FEATURE_CARPOOL.navigation == NavControllerEnum.APP) {
            findParentNavController()?.navigate(url)
        } else {
            findNavController().navigate(url)
        }
    } else {
        showErrorSnackbar("Fitur belum tersedia")
    }
}

/**
 * Calls navigateToOrder only when the grandparent is MainFragment; otherwise it does nothing.
 */
fun Fragment.openBottomNavigation(pageNumber: Int, page: Int?) {
    if (parentFragment?.parentFragment is MainFragment) {
        (this.parentFragment?.parentFragment as MainFragment).navigateToOrder(pageNumber, page)
    }
}

/**
 * With the flag set, only the grandparent controller is used; when it is null, nothing happens and
 * there is no fallback to this fragment's controller.
 */
fun Fragment.navigateSlideHorizontal(
    isParentIsMainController: Boolean = false,
    navDirections: NavDirections,
    destId: Int? = null,
    isInclusive: Boolean = false,
) {
    if (isParentIsMainController) {
        val parentNavController: NavController? = findParentNavController()
        if (parentNavController != null) {
            parentNavController.navigateSlideHorizontal(navDirections)
        }
        return
    }
    findNavController().navigateSlideHorizontal(navDirections)
}

/**
 * Same controller choice as navigateSlideHorizontal, using the navigateOnly variant.
 */
fun Fragment.navigateOnly(
    isParentIsMainController: Boolean = false,
    navDirections: NavDirections,
    destId: Int? = null,
    isInclusive: Boolean = false,
) {
    if (isParentIsMainController) {
        val parentNavController: NavController? = findParentNavController()
        if (parentNavController != null) {
            parentNavController.navigateOnly(navDirections)
        }
        return
    }
    findNavController().navigateOnly(navDirections)
}

/**
 * Returns null when there is no grandparent. Throws, like findNavController does, when the
 * grandparent has no NavController.
 */
fun Fragment.findParentNavController(): NavController? {
    return parentFragment?.parentFragment?.findNavController()
}
