/*
 * Shows two older dialogs on a bare Activity the way their callers show them, and checks what they
 * display or do. Each test builds the activity with Robolectric, hands the dialog the activity's
 * platform fragmentManager, then idles the main looper so the show has run before the view is
 * read. The info dialog is checked by its title and message text. The confirmation dialog is
 * checked by the listener it runs and by closing.
 */
package com.zalnelin.bluebird.dialog

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.dialog.confrimdelete.SimpleConfirmationDialog
import com.zalnelin.bluebird.dialog.info.InfoDialog
import com.zalnelin.bluebird.model.info.InfoModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older screens' ButterKnife dialogs, shown the way their callers show them. */
@RunWith(RobolectricTestRunner::class)
class OldDialogsTest {

    @Test
    fun promoTabShowsAnInfoDialog() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The first and third values are the ones the dialog shows; the second is not checked.
        val info = InfoModel("Weekend promo", "content", "20% off every ride", null, null)

        // as PromoFragment.showInfoDialog and OtherFragment do
        val dialog = InfoDialog.newInstance(info)
        dialog.showDialog(activity.fragmentManager)
        // Runs the main looper's pending work, so the dialog is showing and its view exists before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.isShowing)
        val view = dialog.view!!
        assertEquals("Weekend promo", view.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("20% off every ride", view.findViewById<TextView>(R.id.tv_message).text.toString())
    }

    @Test
    fun confirmingADeleteRunsTheCallersAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var deleted = false

        // as LinkAjaDashboardActivity.showDeleteConfirmation does
        val dialog = SimpleConfirmationDialog.newInstance(R.string.delete_link_aja_message)
        // The listener only sets a flag, so the test can see whether the button ran it.
        dialog.setDialogButtonListener { deleted = true }
        dialog.showDialog(activity.fragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        dialog.view!!.findViewById<android.view.View>(R.id.btn_dialog).performClick()
        // Idled again so the click's work, including the dismiss, has run before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(deleted)
        assertFalse(dialog.isShowing)
    }
}
