/*
 * Runs a notification settings screen. The page header and a list of category widgets are rendered
 * from values observed on the view model, which receives the navigation argument when the page
 * starts. Tapping a row's toggle either updates that item's status at once or asks the view model
 * to emit a turn-off confirmation sheet. A second sheet is emitted when notifications are off at
 * the system level. Each sheet is tied to a string key: its confirm and cancel results are
 * registered in initPage, and any cancel redraws the list.
 */
package com.zalnelin.bluebird.ui.pages.notification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsCategory.MACNotificationSettingsCategoryWidget
import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.NotificationFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.bottomsheet.dialog.DialogBottomSheet
import com.zalnelin.bluebird.ui.pages.notification.adapter.NotificationAdapter
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.onResultBottomSheet
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showSnackBar
import com.zalnelin.bluebird.utils.extension.toggleShimmer
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.MACNotificationSettingsPage

class NotificationFragment : BasePage() {

    lateinit var binding: NotificationFragmentBinding
    val viewModel: NotificationViewModel by viewModel()
    val args: NotificationFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.notification_fragment, container, false)
        // Without a lifecycle owner, LiveData expressions in the bound layout would not update.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.apply {
            // The helper is handed over first, so the tracking calls made by the observers below
            // have it to work with.
            setTrackingEventHelper(this@NotificationFragment.trackingEventHelper)

            page.observeNonNull(viewLifecycleOwner, ::renderPage)
            widget.observeNonNull(viewLifecycleOwner, ::renderWidget)

            // Each emission records a tracking event and then shows the sheet. Closing the dialog
            // without choosing is handled the same way as a cancel.
            permissionOffBottomSheetLiveData.observeNonNull(viewLifecycleOwner) {
                viewModel.trackNotificationServiceOffEvent()
                openBottomSheet("NOTIFICATION_OFF_BS", it) {
                    handleCancelBottomSheet("NOTIFICATION_OFF_BS")
                }
            }

            turnOffBottomSheetLiveData.observeNonNull(viewLifecycleOwner) {
                viewModel.trackNotificationSwitchOffEvent()
                openBottomSheet("TURN_OFF_BS", it) {
                    handleCancelBottomSheet("TURN_OFF_BS")
                }
            }

            loadingWidgetLiveData.observeNonNull(this@NotificationFragment, ::handleShimmerLoading)

            snackBar.observeNonNull(viewLifecycleOwner, this@NotificationFragment::showSnackBar)
        }

        binding.viewModel = viewModel
    }

    override fun initPage() {
        super.initPage()
        // args.param is passed through unchanged; the view model decides what the page loads from
        // it.
        viewModel.initPage(args.param)

        // The first lambda handles cancel and the trailing lambda handles confirm. The key must
        // match the one passed to openBottomSheet in the matching observer, or the results never
        // arrive here.
        onResultBottomSheet(
            "NOTIFICATION_OFF_BS",
            {
                handleCancelBottomSheet("NOTIFICATION_OFF_BS")
            }
        ) {
            viewModel.trackNotificationServiceOffEnableClickedEvent()
            goToSettingPage()
        }

        onResultBottomSheet(
            "TURN_OFF_BS",
            {
                handleCancelBottomSheet("TURN_OFF_BS")
            }
        ) {
            viewModel.trackNotificationSwitchOffConfirmClickedEvent()
            // The status change applies to the row and item stored on the view model when the
            // toggle was tapped.
            viewModel.updateNotificationItemStatus()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including when returning from the system settings screen
        // opened by goToSettingPage.
        viewModel.onViewActive()
    }

    fun renderPage(page: MACNotificationSettingsPage) {
        useContext { _ ->
            val root = binding.root
            page.applyPageUI(root::applyUI) {
                binding.toolbar.initialize(this@NotificationFragment).applyUI(it)
                    .setDivider(true)
                    .setNavigationOnClickListener { onBackPressed() }
            }
        }
    }

    fun renderWidget(widgets: List<MACNotificationSettingsCategoryWidget>) {
        useContext { context ->
            val adapter = NotificationAdapter(
                { isOn, binding, item ->
                    viewModel.itemViewSelected = binding
                    viewModel.widgetSelected = item
                    binding.toggle.isChecked = !isOn
                    binding.toggle.isEnabled = false

                    if (isOn) viewModel.updateNotificationItemStatus()
                    else viewModel.callTurnOffConfirmationBottomSheet()
                },
                {
                    viewModel.trackNotificationItemServiceOffClickedEvent()
                    goToSettingPage()
                }
            )

            // A fresh adapter is built for each emitted list, replacing the previous one.
            adapter.setItems(widgets.toMutableList())
            binding.listContent.adapter = adapter
        }
    }

    private fun openBottomSheet(
        key: String,
        bottomSheet: MFDDialogBottomSheet,
        onCloseDialog: () -> Unit
    ) {
        showBottomSheetWidget(
            DialogBottomSheet.newInstance(bottomSheet, key),
            false,
            true,
            isCancelable = true,
            onCloseDialog = onCloseDialog,
            isFullHeight = false
        )
    }

    /**
     * Only the two known keys record a tracking event, but every key refreshes the adapter. The
     * refresh redraws the rows, so a toggle left disabled by a tap is redrawn from its item.
     */
    fun handleCancelBottomSheet(key: String) {
        when (key) {
            "NOTIFICATION_OFF_BS" -> {
                viewModel.trackNotificationServiceOffLaterClickedEvent()
            }
            "TURN_OFF_BS" -> {
                viewModel.trackNotificationSwitchOffCancelClickedEvent()
            }
        }

        (binding.listContent.adapter as NotificationAdapter?)?.notifyDataSetChanged()
    }

    fun goToSettingPage() {
        useContext {
            // The package URI built from the current context opens this app's own details screen,
            // where notifications can be enabled.
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).run {
                data = Uri.fromParts("package", it.packageName, null)
                startActivity(this)
            }
        }
    }

    private fun handleShimmerLoading(isLoading: Boolean) {
        // The container's visibility and the shimmer animation are switched together, so the
        // placeholder only animates while it is shown.
        binding.loadingContainer.isVisible = isLoading
        binding.shimmerContainer.toggleShimmer(isLoading)
    }

    companion object
}
