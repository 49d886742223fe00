/*
 * Shows each shared sheet, dialog, toast, loading and coach-mark widget from the onboarding page
 * of a signed-out activity, using the same extension functions the app's pages call, then presses
 * its controls. Each test waits for the widget with Screens.shown and checks its texts. gone then
 * waits until the widget that hosts it has left the activity's fragment manager. Callbacks set on
 * the params or passed to the helpers set local flags, which the tests assert.
 */
package com.zalnelin.bluebird.ui.widgets

import android.view.View
import androidx.fragment.app.Fragment
import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ct.p4ge.P4geFragment
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.ui.bottomsheet.dialog.DialogBottomSheet
import com.zalnelin.bluebird.ui.pages.modal.ModalFragment
import com.zalnelin.bluebird.ui.pages.modal.ModalParam
import com.zalnelin.bluebird.ui.pages.modalconfirmationinfo.ModalConfirmationInfoFragment
import com.zalnelin.bluebird.ui.pages.modalconfirmationinfo.ModalConfirmationInfoParam
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextFragment
import com.zalnelin.bluebird.utils.extension.onResultBottomSheet
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showCoachMark
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showModal
import com.zalnelin.bluebird.utils.extension.showNotesToDriverModal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shared sheets and dialogs, shown from the first screen as their callers show them. */
@RunWith(RobolectricTestRunner::class)
class ModalJobsTest {
    /**
     * Set in start: the activity is started signed out, before any test runs.
     */
    private lateinit var activity: MainActivity
    /**
     * The onboarding destination, cast to BaseFragment because the show helpers are called on it.
     */
    private lateinit var page: BaseFragment

    @Before
    fun start() {
        activity = Screens.startSignedOut()
        page = Screens.reach(activity, R.id.onBoardingFragment) as BaseFragment
    }

    /**
     * reified lets call sites name only the type; the lookup is done in the activity.
     */
    private inline fun <reified T : Fragment> shown(): T = Screens.shown<T>(activity)

    /**
     * Polls until no fragment of the type is left in the activity's manager; takeIf turns false
     * into null so the poll keeps going.
     */
    private fun gone(type: Class<out Fragment>) = AppHost.await { (Screens.find(activity.supportFragmentManager, type) == null).takeIf { it } }

    @Test
    fun modalShowsItsTextsAndRunsThePrimaryAction() {
        var clicked = false
        // Markdown is off, so the description is set as plain text and compares equal to the
        // string.
        page.showModal(ModalParam("Delete account?", "All your data goes", "Delete", "Cancel", isDescriptionMarkdown = false).apply { onPrimaryClicked = { clicked = true } })
        val modal = shown<ModalFragment>()
        assertEquals("Delete account?" to "All your data goes", modal.binding.title.text.toString() to modal.binding.description.text.toString())

        modal.binding.primaryButton.performClick()
        assertTrue(clicked)
        // The modal is hosted in a BottomSheetDialogWidget, so it is that host's removal that is
        // awaited.
        gone(BottomSheetDialogWidget::class.java)
    }

    @Test
    fun bottomSheetHostShowsItsContentAndClosesWithItsButton() {
        var closed = false
        // The onCloseDialog callback passed here must run when the close button is pressed.
        page.showBottomSheetWidget(P4geFragment(), onCloseDialog = { closed = true })
        val sheet = shown<BottomSheetDialogWidget>()
        // The content is added as its own fragment, so it can be found by type like the host.
        shown<P4geFragment>()

        sheet.binding.closeButton.performClick()
        assertTrue(closed)
        gone(BottomSheetDialogWidget::class.java)
    }

    @Test
    fun dialogBottomSheetPostsTheChosenButton() {
        var right = false
        // The listener is registered under CONFIRM_BS before the sheet shows, the same key given
        // to newInstance; with a different key, right would stay false.
        page.onResultBottomSheet("CONFIRM_BS", onRightClick = { right = true })
        page.showBottomSheetWidget(DialogBottomSheet.newInstance(MFDDialogBottomSheet.builder(title = "Turn off?", leftButtonTitle = "Later", rightButtonTitle = "Turn off"), "CONFIRM_BS"))
        val sheet = shown<DialogBottomSheet>()
        assertEquals("Turn off?", sheet.binding.title.text.toString())

        sheet.binding.rightButton.performClick()
        // Idles so the posted result reaches the listener before the flag is checked.
        AppHost.idle()
        assertTrue(right)
    }

    @Test
    fun dialogHostShowsToastsOfItsContentAndClosesOnBack() {
        page.showDialogWidget(P4geFragment())
        val dialog = shown<DialogWidget>()
        val content = shown<P4geFragment>()

        content.showErrorSnackbar("No connection")
        // A snackbar from the content shows in the dialog's own toast widget, made visible with
        // the message.
        assertEquals(View.VISIBLE to "No connection", dialog.binding.toastWidget.visibility to dialog.binding.message.text.toString())
        // Back pressed on the content closes the whole dialog host.
        content.onBackPressed()
        gone(DialogWidget::class.java)
    }

    @Test
    fun toastInASheetShowsTheMessage() {
        page.showBottomSheetWidget(P4geFragment())
        shown<P4geFragment>().showErrorSnackbar("Try again later")

        // Inside a bottom sheet the error shows as a separate ToastWidget fragment, and its action
        // button dismisses it.
        val toast = shown<ToastWidget>()
        assertEquals("Try again later", toast.binding.message.text.toString())
        toast.binding.action.performClick()
        gone(ToastWidget::class.java)
    }

    @Test
    fun loadingDialogShowsUntilCancelled() {
        var cancelled = false
        // The lambda is the cancel callback, checked after the dialog is cancelled.
        page.showLoadingWidget(true) { cancelled = true }
        val loading = shown<LoadingDialogWidget>()

        loading.dialog!!.cancel()
        // Idles so the cancel callback runs and the widget is removed before the checks.
        AppHost.idle()
        assertTrue(cancelled)
        gone(LoadingDialogWidget::class.java)
    }

    @Test
    fun coachMarkShowsItsContentOverTheMarkedView() {
        // A view on the onboarding page, used as the view the coach mark points at.
        val view = activity.findViewById<View>(R.id.llPhoneNumber)
        page.showCoachMark(view, P4geFragment())
        shown<CoachMarkWidget>()
        shown<P4geFragment>()
    }

    @Test
    fun confirmationInfoRunsTheChosenButton() {
        var blue = false
        // onButtonBlueClicked is set on the param through apply before the sheet is shown.
        page.showBottomSheetWidget(ModalConfirmationInfoFragment.newInstance(ModalConfirmationInfoParam("Save changes?", "Your profile changes", "No", "Yes").apply { onButtonBlueClicked = { blue = true } }), false)
        val modal = shown<ModalConfirmationInfoFragment>()
        assertEquals("Your profile changes", modal.binding.tvMessage.text.toString())

        modal.binding.btnActionBlue.performClick()
        assertTrue(blue)
        gone(BottomSheetDialogWidget::class.java)
    }

}
