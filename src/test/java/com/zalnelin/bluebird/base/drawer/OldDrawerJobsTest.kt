/*
 * Opens three pages from the drawer after OldAppHost.start and checks each against the standIn
 * store or operator. The referral page must show, copy and share the rider's code. The call center
 * must dial the number picked from its list once the dialog is confirmed. The info promo tab must
 * list as many items as the operator holds. AppHost.await polls until a view, holder or adapter is
 * ready, and AppHost.idle is called after each click before its results are read.
 */
package com.zalnelin.bluebird.base.drawer

import android.Manifest
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.location.LocationManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.callcenter.CallCenterActivity
import com.zalnelin.bluebird.dialog.share.ShareDialogFragment
import com.zalnelin.bluebird.info.InfoActivity
import com.zalnelin.bluebird.info.promo.PromoFragment
import com.zalnelin.bluebird.referral.ReferralActivity
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.OldAppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The older version's pages that its drawer opens: referral, call center, info. */
@RunWith(RobolectricTestRunner::class)
class OldDrawerJobsTest {

    @Test
    fun referralShowsTheRidersCodeAndSharesIt() {
        val app = OldAppHost.start()
        val user = AppHost.signIn()
        val code = AppHost.standIn.store.referralCode(user)
        // a chat app on the phone that takes shared text
        val chat = ResolveInfo().apply { nonLocalizedLabel = "Chat"; activityInfo = ActivityInfo().apply {
            packageName = "com.example.chat"; name = "com.example.chat.Share"; applicationInfo = ApplicationInfo().apply { packageName = "com.example.chat" } } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"), chat)
        val screen = OldAppHost.launch(ReferralActivity::class.java).get()

        val shown = screen.findViewById<TextView>(R.id.tv_discount_code)
        // The code arrives asynchronously; this waits until the text view is no longer empty.
        AppHost.await { shown.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(code, shown.text.toString())
        screen.findViewById<android.view.View>(R.id.share_btn).performClick()
        AppHost.idle()

        val clip = screen.getSystemService(ClipboardManager::class.java).primaryClip!!
        // Tapping share also puts the code on the clipboard.
        assertEquals(code, clip.getItemAt(0).text.toString())
        val sheet = AppHost.await { screen.fragmentManager.fragments.firstOrNull { it is ShareDialogFragment } }
        val grid = sheet.view!!.findViewById<RecyclerView>(R.id.rv_share_grid)
        // Taps the only share target, the chat activity registered above.
        AppHost.await { grid.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val sent = shadowOf(screen).nextStartedActivity
        assertEquals(ComponentName("com.example.chat", "com.example.chat.Share"), sent.component)
        // The shared text must include the code, with other words allowed around it.
        assertEquals(true, sent.getStringExtra(Intent.EXTRA_TEXT)?.contains(code))
    }

    @Test
    fun callCenterListsTheNumbersAndDialsThePickedOne() {
        val app = OldAppHost.start()
        // Granted before launch, so the test can expect ACTION_CALL directly.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val screen = OldAppHost.launch(CallCenterActivity::class.java).get()

        val list = screen.findViewById<RecyclerView>(R.id.rv_call_center)
        // Waits for a non-empty adapter before asking for the holder at position 0.
        AppHost.await { list.adapter?.takeIf { it.itemCount > 0 } }
        AppHost.await { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        AppHost.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.idle()

        val call = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        // The dialed number is compared as a tel: URI string.
        assertEquals("tel:+62217941234", call.dataString)
    }

    @Test
    fun infoPromoTabListsThePromotions() {
        val app = OldAppHost.start()
        AppHost.signIn()
        // a rider with location off: the page asks for the promos around its default place
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val screen = OldAppHost.launch(InfoActivity::class.java).get()

        val tab = AppHost.await { screen.supportFragmentManager.fragments.firstOrNull { it is PromoFragment } }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_info)
        val adapter = AppHost.await { list.adapter?.takeIf { it.itemCount > 0 } }
        // The list must hold exactly the operator's promo items.
        assertEquals(AppHost.standIn.operator.items("promos").size, adapter.itemCount)
    }
}
