/*
 * Shows each page template directly on a signed-out MainActivity, through show(). That helper adds
 * the fragment over android.R.id.content and commits it at once, so Screens.shown can return it
 * with its binding ready. The list test waits for three items and a frame before it reads texts.
 */
package com.zalnelin.bluebird.ct

import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ct.l1st.L1stFragment
import com.zalnelin.bluebird.ct.p4ge.P4geFragment
import androidx.core.os.bundleOf
import com.zalnelin.bluebird.ct.p4ge.P4geParam
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The page templates (no screen opens them): each shown on MainActivity over its first screen. */
@RunWith(RobolectricTestRunner::class)
class CtJobsTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        activity = Screens.startSignedOut()
    }

    private inline fun <reified T : Fragment> show(fragment: T): T {
        // commitNow attaches the fragment synchronously, so the lookup that follows can find it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return Screens.shown<T>(activity)
    }

    @Test
    fun listTemplateShowsItsItems() {
        val page = show(L1stFragment())

        // Waits for exactly three items, and Screens.frame then lays out the rows so that their
        // titles can be collected.
        AppHost.await { page.binding.recyclerView.adapter?.itemCount?.takeIf { it == 3 } }
        Screens.frame()
        assertTrue(AppHost.texts(page.binding.root).containsAll(listOf("Title 1", "Title 2", "Title 3")))
    }

    @Test
    fun pageTemplateShowsItsTitle() {
        // The page expects its P4geParam under the "param" argument key.
        val page = show(P4geFragment().apply { arguments = bundleOf("param" to P4geParam(7)) })

        assertTrue(AppHost.texts(page.binding.toolbar).contains("P4ge"))
        assertEquals("P4geFragment", page.binding.description.text.toString())
    }
}
