package com.zalnelin.bluebird.ui

import android.content.Intent
import android.location.Location
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.net.Uri
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterFragment
import com.zalnelin.bluebird.ui.pages.maintenance.MaintenanceFragment
import com.zalnelin.bluebird.ui.pages.modalpermission.ModalPermissionFragment
import com.zalnelin.bluebird.ui.pages.modalpermission.ModalPermissionParam
import com.zalnelin.bluebird.ui.widgets.BottomSheetDialogWidget
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** App-level entry points of the shell: the network layer's maintenance page, the maintenance modal, the in-app message's link. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {

    /** Runs [job] while the operator's maintenance, announced from an hour ago to two hours on, is under way. */
    private fun <T> inMaintenance(job: (start: Date, end: Date) -> T): T {
        // For example, 10:37:52 becomes 10:37, giving a window from 09:37 to 12:37 in whole
        // minutes.
        val now = Instant.now().truncatedTo(ChronoUnit.MINUTES)
        val (start, end) = now.minus(1, ChronoUnit.HOURS) to now.plus(2, ChronoUnit.HOURS)
        // Set before the job runs, so every call the job triggers meets the maintenance.
        AppHost.standIn.store.setMaintenance(start, end)
        try {
            // The job gets Date copies of the bounds, which SimpleDateFormat can format.
            return job(Date.from(start), Date.from(end))
        } finally {
            AppHost.standIn.store.setMaintenance(null, null)
        }
    }

    /**
     * The qualifiers fix the screen size and density the layouts are measured with.
     */
    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun maintenanceAnswerOpensGlobalMaintenancePageWhichRetriesOrCloses() {
        val app = AppHost.start()
        // the app's next gateway call (the signed-in rider's profile) meets the maintenance
        val opened = inMaintenance { _, _ ->
            AppHost.signIn()
            // nextStartedActivity gives null until the app has started something, so await polls
            // until the maintenance answer has opened a page.
            AppHost.await { shadowOf(app).nextStartedActivity }
        }
        assertEquals(GlobalMaintenanceActivity::class.java.name, opened.component!!.className)

        // Built from the very intent the app started, then moved through create to resume by
        // setup.
        val page = Robolectric.buildActivity(GlobalMaintenanceActivity::class.java, opened).setup().get()
        // Lets a frame pass so the page's texts are laid out before they are read in screen order.
        Views.frame()
        // The page tells what is happening, above its buttons.
        assertEquals(listOf(app.getString(R.string.global_maintenance_title), app.getString(R.string.global_maintenance_description), "Close", "Refresh"),
            AppHost.texts(page.window.decorView))
        Views.touch(page.binding.refresh)
        val retry = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, retry.component!!.className)
        // Masking with the flag checks only the CLEAR_TASK bit, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, retry.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        Views.touch(page.binding.close)
        assertTrue(page.isFinishing)
    }

    @Test
    fun customHtmlInAppClickOpensItsLinkInMainActivity() {
        val app = AppHost.start()
        // Calls the App's listener method directly, without going through Smartech.
        app.onCustomHtmlInAppClick("mybb://promo_navbar_page", null)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("mybb://promo_navbar_page"), opened.data)
        // The intent names no component. Resolving it through the package manager shows that
        // MainActivity's intent filter matches the mybb link.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
    }

    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun maintenanceModalShowsItsWindowAndLeadsToTheContactCenter() {
        AppHost.start()
        inMaintenance { start, end ->
            // the app opened during the maintenance: its start reads the settings of the config bucket
            val app = ApplicationProvider.getApplicationContext<Application>()
            // A fresh MainActivity from the launcher intent on every call. The test opens the app
            // three times, once for each way of closing it.
            val open = { Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get() }
            val activity = open()
            val modal = Screens.shown<MaintenanceFragment>(activity)
            val at = SimpleDateFormat("HH:mm")
            val window = "${modal.binding.tvStartDate.text} ${modal.binding.tvEndDate.text}"
            // Passing window as the message shows the modal's actual text if either HH:mm time is
            // missing.
            assertTrue(window, window.contains(at.format(start)) && window.contains(at.format(end)))
            // its two buttons say what they do
            val (close, contact) = app.getString(R.string.general_close) to app.getString(R.string.history_detail_button_contact_cs)
            // The modal's last two texts are its buttons, Close first, then contact.
            assertEquals(listOf(close, contact), AppHost.texts(modal.requireView()).takeLast(2))
            Views.touch(modal.requireView(), contact)
            // The contact button must open the contact center flagged as maintenance mode.
            val page = Screens.reach(activity, R.id.contactCenterFragment) as ContactCenterFragment
            assertTrue(page.args.param.isMaintenanceMode)
            // the app stays on it: with the device's fix (no location service runs under Robolectric), a row's Call dials its number
            assertFalse(activity.isFinishing)
            // The fix is posted straight into the view model's LiveData in place of a location
            // service.
            page.viewModel.myLocationLiveData.postValue(Location("gps").apply { latitude = -6.1754; longitude = 106.8272 })
            // Granted so that the row's Call button can start an ACTION_CALL rather than being
            // refused.
            shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE)
            // The number's text view and the Call button share a parent row, so the button is
            // looked up from that parent.
            Views.touch((Views.shown(page.binding.llProducts, "+62217941234").parent as View).findViewById(R.id.btnCall))
            // Each poll pops one started intent. Intents that aren't ACTION_CALL are dropped until
            // the call intent appears.
            assertEquals("tel:+62217941234", AppHost.await { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CALL } }.data.toString())
            assertFalse(activity.isFinishing)
            // its close icon closes the app
            Views.touch(Views.all(page.binding.toolbar).first { it is ImageButton })
            assertTrue(activity.isFinishing)
            // opened again, its Close closes the app
            val again = open()
            Views.touch(Screens.shown<MaintenanceFragment>(again).requireView(), close)
            assertTrue(again.isFinishing)
            // and a third time, the back key on the modal itself (its window has the focus) closes the app
            val third = open()
            // The back key goes to the bottom sheet's dialog, the parent widget of the modal, not
            // to the activity.
            val sheet = (Screens.shown<MaintenanceFragment>(third).parentFragment as BottomSheetDialogWidget).requireDialog()
            // A full press takes both a down and an up event.
            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { sheet.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            // Lets the back handling run before the finish is checked.
            Views.frame()
            assertTrue(third.isFinishing)
        }
    }

    @Test
    fun permissionModalExplainsAndRunsItsChoice() {
        // Signed out and waiting at onboarding, so the modal opens over a page without a session.
        val activity = Screens.startSignedOut()
        val page = Screens.reach(activity, R.id.onBoardingFragment)
        var allowed = false
        // The description holds HTML markup. The check below expects the rendered text without the
        // tags.
        val param = ModalPermissionParam("Location", "We need <b>your location</b> for the pickup", "Allow").apply { onPrimaryClicked = { allowed = true } }
        page.showBottomSheetWidget(ModalPermissionFragment().apply { arguments = androidx.core.os.bundleOf("modal" to param) }, false)
        val modal = Screens.shown<ModalPermissionFragment>(activity)
        assertEquals("We need your location for the pickup", modal.binding.description.text.toString())
        // With only a title, description and primary label given, the secondary button and its
        // divider are gone.
        assertEquals(android.view.View.GONE to android.view.View.GONE, modal.binding.secondaryButton.visibility to modal.binding.divider.visibility)
        modal.binding.primaryButton.performClick()
        assertTrue(allowed)
        // find returns only resumed fragments, so this passes once no ModalPermissionFragment is
        // still resumed under the activity.
        AppHost.await { (Screens.find(activity.supportFragmentManager, ModalPermissionFragment::class.java) == null).takeIf { it } }
    }
}
