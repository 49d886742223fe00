/*
 * Base fragment that sets up shared lifecycle behavior for its subclasses. On create it reads the
 * app language, sends system back presses to onBackPressed, and registers a multiple-permission
 * launcher whose result calls the granted or denied hook. The fragment is an EventBus subscriber
 * between onStart and onStop, and the application's in-app tracker callback between onResume and
 * onPause. On view creation it installs a keyboard layout listener, which onDestroyView removes,
 * and then calls initObserver before initPage. Subclasses override the empty open hooks and start
 * and stop the location receiver themselves, in matching pairs.
 */
package com.zalnelin.bluebird.ui

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

import com.zalnelin.bluebird.App
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.widgets.LoadingDialogWidget
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.InAppMessageTrackerCallback
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.PermissionHelper
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.dismissDialogWidget
import com.zalnelin.bluebird.utils.extension.dismissModal
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.isBottomSheetDialogWidgetMode
import com.zalnelin.bluebird.utils.extension.isDialogWidgetMode
import com.zalnelin.bluebird.utils.extension.isHomeFragment
import com.zalnelin.bluebird.utils.extension.isLocationServiceEnable
import com.zalnelin.bluebird.utils.extension.isMainFragment
import com.zalnelin.bluebird.utils.extension.isParentIsMainFragment
import com.zalnelin.bluebird.utils.extension.isSafe
import com.zalnelin.bluebird.utils.extension.minimizeApp
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.showEnableLocationServiceModal
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

import java.io.IOException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

open class BaseFragment(open val pagePermission: Array<String> = arrayOf()) : Fragment(), InAppMessageTrackerCallback {

    /**
     * Set to false on each view creation, so the first onResume only sets it to true and each
     * later resume calls onReopen; for example, create view, resume (no call), pause, resume
     * (onReopen).
     */
    private var isReopenStateEnable: Boolean = false
    /**
     * Holds the one loading dialog in use; showLoadingWidget dismisses it before it creates a
     * replacement.
     */
    private var loadingDialog: LoadingDialogWidget? = null
    /**
     * Stored so that onDestroyView can remove the same listener instance it added.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private val permissionHelper by lazy {
        PermissionHelper(this)
    }
    open var uri: Uri? = null

    // Tracking Event Helper
    val trackingEventHelper: TrackingEventHelper by inject()

    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var requestMultiplePermissions: ActivityResultLauncher<Array<String>>

    //region Language Logic

    var fragmentLanguage = "en"
        private set

    fun getLanguage() = fragmentLanguage

    //endregion

    //region Permission Logic

    private var pagePermissions = arrayOf<String>()

    /**
     * The filter also accepts ACTION_PROVIDER_CHANGED, but only PROVIDERS_CHANGED_ACTION intents
     * reach onLocationServiceChanged.
     */
    private val locationSwitchStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (LocationManager.PROVIDERS_CHANGED_ACTION == intent.action) {
                onLocationServiceChanged(isLocationServiceEnable(context))
            }
        }
    }

    open fun onLocationServiceChanged(isLocationEnable: Boolean) {
        //empty implementation
    }

    open fun onPagePermissionsGranted() {
        //empty implementation
    }

    open fun onPagePermissionsDenied() {
        //empty implementation
    }

    /**
     * When location is off, a modal offers the system location settings; when it is on, the same
     * modal is dismissed by its tag.
     */
    fun checkLocationServiceEnable(isLocationEnable: Boolean) {
        if (isSafe()) {
            if (!isLocationEnable) {
                showEnableLocationServiceModal {
                    // isSafe is checked again because the tap can happen long after the modal was
                    // shown.
                    if (isSafe()) startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            } else {
                dismissModal("ENABLE_LOCATION_SERVICE_MODAL")
            }
        }
    }

    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useContext { context ->
            fragmentLanguage = LocaleHelper.retrieveAppLanguage(context, "en")
        }

        // Passing this as lifecycle owner ties the callback to the fragment's lifecycle, and
        // because it is enabled it takes every back press instead of the activity default.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })

        // Registration must happen in onCreate, before the fragment starts. Permissions count as
        // granted only when every entry is true, so {CAMERA: true, LOCATION: false} gives 1 != 2
        // and means denied, while an empty map gives 0 == 0 and means granted.
        requestMultiplePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.entries.filter { it.value }.size == permissions.entries.size) {
                onPagePermissionsGranted()
            } else {
                onPagePermissionsDenied()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop limits event delivery to the visible
        // period; registering twice without unregistering makes EventBus throw, and
        // onEventBusSubscribe is the @Subscribe method that registration needs.
        EventBus.getDefault().register(this)
    }

    fun startLocationSwitchReceiver() {
        // RECEIVER_NOT_EXPORTED keeps the receiver limited to broadcasts from the system or this
        // app.
        useContext { context ->
            ContextCompat.registerReceiver(
                context, locationSwitchStateReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION).apply {
                    addAction(Intent.ACTION_PROVIDER_CHANGED)
                }, ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    fun stopLocationSwitchReceiver() {
        useContext {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, so
            // call this only after startLocationSwitchReceiver.
            activity?.unregisterReceiver(locationSwitchStateReceiver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // The keyboard counts as open when the root view is more than 200dp taller than the
            // fragment view; for example, root 2400px, view 1500px, 200dp at density 3 = 600px, so
            // 900 > 600 gives true. The listener runs on every layout pass, so the hook can repeat
            // the same value.
            onKeyBoardChangeState((view.rootView.height - view.height) > view.dp2px(200))
        }
        keyboardLayoutListener = listener
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)

        isReopenStateEnable = false
        // Observers are attached before initPage so that data loaded by the page is not missed.
        initObserver()
        initPage()
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView while the view and its tree observer still exist.
        keyboardLayoutListener?.let { view?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
        super.onDestroyView()
    }

    open fun initObserver() {
        //empty implementation
    }

    open fun refreshPage(result: Boolean = false) {
        //empty implementation
    }

    open fun initPage() {
        //empty implementation
    }

    open fun onKeyBoardChangeState(isVisible: Boolean) {
        //empty implementation
    }

    open fun onReopen() {
        //empty implementation
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the stored locale on every resume.
        useContext(LocaleHelper::onAttach)
        if(isReopenStateEnable){
            onReopen()
        }else{
            isReopenStateEnable = true
        }
        (requireActivity().application as? App)?.setInAppTrackerCallback(this)
    }

    override fun onPause() {
        super.onPause()
        (requireActivity().application as? App)?.setInAppTrackerCallback(null)
    }

    open fun onBackPressed() {
        if (isSafe()) {
            // Checked in order: main, home or main-parent screens minimize the app, dialog and
            // bottom-sheet modes dismiss themselves, and any other screen pops the navigation back
            // stack.
            if (isParentIsMainFragment() || isMainFragment() || isHomeFragment()) {
                activity?.minimizeApp()
            } else if (isDialogWidgetMode()) {
                dismissDialogWidget()
            } else if (isBottomSheetDialogWidgetMode()) {
                dismissBottomSheetWidget()
            } else {
                findNavController().popBackStack()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusSubscribe(event: EventBusData?) {
        //empty implementation
    }

    override fun onInAppMessageClicked(deeplink: String?, payload: String?) {
        // Override in child to handle in-app message taps
    }

    //region Loading Widget Logic

    fun showLoadingWidget(isCancellable: Boolean = false, onCancelled: () -> Unit = {}) {
        // Hiding first keeps at most one loading dialog; any exception from creating or showing is
        // swallowed, so no dialog may appear.
        hideLoadingWidget()
        try {
            loadingDialog = LoadingDialogWidget.newInstance(isCancellable, onCancelled)
            loadingDialog?.show(childFragmentManager, "LOADING_DIALOG")
        } catch (ignored: Exception) {
            //ignored
        }
    }

    fun hideLoadingWidget() {
        try {
            if (loadingDialog?.isSafe() == true)
                loadingDialog?.dismiss()
        } catch (ignored: Exception) {
            //ignored
        }
    }

    fun handleLoadingWidget(isShow: Boolean, isCancellable: Boolean = false, onCancelled: () -> Unit = {}) {
        // Ignored when the fragment is not safe, so a late network result cannot show or hide the
        // dialog.
        if (!isSafe()) return
        when (isShow) {
            true -> showLoadingWidget(isCancellable, onCancelled)
            false -> hideLoadingWidget()
        }
    }

    //endregion

    open fun handleGenericError(response: GenericErrorResponse) {
        useContext { context ->
            val isLangEn = LocaleHelper.retrieveAppLanguage(context, "in") == "en"
            val errorResponse = if (isLangEn) response.localizedMessage?.en else response.localizedMessage?.id
            // For "API-0111" a missing message shows as a dash, while other codes fall back to the
            // generic connection message.
            if (response.errorCode == "API-0111") {
                showErrorSnackbar(errorResponse.orDash())
            } else {
                showErrorSnackbar(errorResponse ?: getString(R.string.general_connection_message))
            }
        }
    }

    fun handleNetworkError(exception: IOException) {
        showErrorSnackbar(getString(R.string.no_network_message))
    }

    fun setResult(requestKey: String, result: Bundle) {
        // Delivered through the fragment result API under requestKey to the listener registered
        // for that key.
        setFragmentResult(requestKey, result)
    }

    fun isAppInstalledByPackageName(context: Context, packageName: String): Boolean {
        return try {
            // getApplicationInfo throws NameNotFoundException when the package is not found, which
            // becomes false.
            context.packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (exception: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun onCopyText(value: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies value as plain text with the clip label "Label", then confirms with a success
        // snackbar.
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", value))
        showSuccessSnackbar(getString(R.string.history_detail_on_copy_text))
    }

    companion object

    /**
     * Returns null when the host activity is not a MainActivity.
     */
    fun getMainActivityIntent() = (activity as? MainActivity)?.intent
}
