package com.zalnelin.bluebird.ui.pages.cityshuttle

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome.CityShuttleHomeFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleform.CityShuttleFormFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** City shuttle pages (jobs.md 1.8) from MainActivity, for a signed-in user, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CityShuttleJobsTest {
    @Before fun setUp() {
        AppHost.start()
        AppHost.signIn()
    }

    @Test
    fun homeGreetsTheUserAndShowsTheSearchForm() {
        val activity = AppHost.launch().get()
        val page = AppHost.open(activity, R.id.cityShuttleHomeFragment) as CityShuttleHomeFragment
        val form = AppHost.await { page.childFragmentManager.findFragmentById(R.id.cityShuttleHomeForm) as? CityShuttleFormFragment }
        println("TEXTS home=" + AppHost.texts(page.requireView()) + " form=" + AppHost.texts(form.requireView()))
        assertEquals("Hi Sari", page.binding.tvTitle.text.toString())
    }
}
