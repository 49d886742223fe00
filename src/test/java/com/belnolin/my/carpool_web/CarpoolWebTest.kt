package com.belnolin.my.carpool_web

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.belnolin.my.carpool_web.di.carpoolWebModule
import com.belnolin.my.carpool_web.ui.home.MCWHomeViewModel
import com.belnolin.my.sdk.SdkHost
import com.belnolin.my.sdk.await
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The carpool web page (jobs.md 3.3): the view model that MCWFragment takes from carpoolWebModule, its WebView and JS bridge. */
@RunWith(RobolectricTestRunner::class)
class CarpoolWebTest {
    private lateinit var host: SdkHost

    @Before fun setUp() {
        host = SdkHost()
        loadKoinModules(carpoolWebModule)
    }

    @After fun tearDown() = host.stop()

    @Test fun `the page loads the configured url with the user's token and hands it to window onInit`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = GlobalContext.get().get<MCWHomeViewModel>()
        val webView = WebView(activity)
        viewModel.setWebView(webView)
        // MCWFragment parses its "params" argument so; the screen starts the page with the payload.
        viewModel.initPage(Gson().fromJson("""{"payload":"carpool-home"}""", MCWParams::class.java).payload)

        await { shadowOf(webView).lastLoadedUrl }
        assertTrue(shadowOf(webView).lastLoadedUrl.endsWith("files/carpool.html"))
        assertEquals("Bearer ${host.token}", shadowOf(webView).lastAdditionalHttpHeaders["Authorization"])

        // The page's bridge call onReady injects window.onInit with the token.
        val script = viewModel.buildJSBridgeInitScript()!!
        assertTrue(script.startsWith("window.onInit(") && script.contains("\"token\":\"${host.token}\""))
    }
}
