package com.zalnelin.bluebird.ui

import android.content.Intent
import android.net.Uri
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.cloudstorage.models.GlobalSettings
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragment
import com.zalnelin.bluebird.ui.pages.maintenance.MaintenanceFragment
import com.zalnelin.bluebird.ui.pages.modalpermission.ModalPermissionFragment
import com.zalnelin.bluebird.ui.pages.modalpermission.ModalPermissionParam
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.openMaintenanceModal
import com.zalnelin.bluebird.utils.NetworkUtil
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** App-level entry points of the shell: the network layer's maintenance page, the maintenance modal, the in-app message's link. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {

    @Test
    fun maintenanceAnswerOpensGlobalMaintenancePageWhichRetriesOrCloses() {
        val app = AppHost.start()
        // the gateway answers with the maintenance header
        val client = NetworkUtil.buildClient(app).newBuilder().addNetworkInterceptor { chain ->
            chain.proceed(chain.request()).newBuilder().header("maintenance_enabled", "TRUE").build()
        }.build()
        client.newCall(Request.Builder().url("https://${AppHost.standIn.address}/production/6.0.0/globalsettings.json").build()).execute().close()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(GlobalMaintenanceActivity::class.java.name, opened.component!!.className)

        val page = Robolectric.buildActivity(GlobalMaintenanceActivity::class.java, opened).setup().get()
        page.binding.refresh.performClick()
        val retry = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, retry.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, retry.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        page.binding.close.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun customHtmlInAppClickOpensItsLinkInMainActivity() {
        val app = AppHost.start()
        app.onCustomHtmlInAppClick("mybb://promo_navbar_page", null)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("mybb://promo_navbar_page"), opened.data)
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
    }

    @Test
    fun maintenanceModalShowsItsWindowAndLeadsToTheContactCenter() {
        AppHost.start()
        AppHost.signIn()
        val activity = AppHost.launch().get()
        val main = Screens.reach(activity, R.id.mainFragment) as MainFragment
        val at = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").apply { timeZone = java.util.TimeZone.getDefault() }
        val window = GlobalSettings.Maintenance(true, at.parse("2026-03-02 22:00"), at.parse("2026-03-03 02:30"))
        main.openMaintenanceModal(GlobalSettings(maintenance = window))
        val modal = Screens.shown<MaintenanceFragment>(activity)
        assertTrue(modal.binding.tvStartDate.text.toString(), modal.binding.tvStartDate.text.contains("22:00"))
        assertTrue(modal.binding.tvEndDate.text.toString(), modal.binding.tvEndDate.text.contains("02:30"))
        modal.binding.btnRightAction.performClick()
        val page = Screens.reach(activity, R.id.contactCenterFragment) as ContactCenterFragment
        assertTrue(page.args.param.isMaintenanceMode)
    }

    @Test
    fun permissionModalExplainsAndRunsItsChoice() {
        val activity = Screens.startSignedOut()
        val page = Screens.reach(activity, R.id.onBoardingFragment)
        var allowed = false
        val param = ModalPermissionParam("Location", "We need <b>your location</b> for the pickup", "Allow").apply { onPrimaryClicked = { allowed = true } }
        page.showBottomSheetWidget(ModalPermissionFragment().apply { arguments = androidx.core.os.bundleOf("modal" to param) }, false)
        val modal = Screens.shown<ModalPermissionFragment>(activity)
        assertEquals("We need your location for the pickup", modal.binding.description.text.toString())
        assertEquals(android.view.View.GONE to android.view.View.GONE, modal.binding.secondaryButton.visibility to modal.binding.divider.visibility)
        modal.binding.primaryButton.performClick()
        assertTrue(allowed)
        AppHost.await { (Screens.find(activity.supportFragmentManager, ModalPermissionFragment::class.java) == null).takeIf { it } }
    }
}
