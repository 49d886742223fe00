/*
 * Loads HTML into an InsiderView with an action callback, then uses the Robolectric shadow to
 * check that the HTML reached loadDataWithBaseURL unchanged. The installed WebViewClient must take
 * over a link URL and let a null URL pass.
 */
package com.pelteno.insider.inapps

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InsiderViewTest {

    @Test
    fun theInAppPageIsShownAndItsLinksGoToTheListenerInsteadOfTheView() {
        val actions = mutableListOf<Triple<Int, Int, String>>()
        val view = InsiderView(ApplicationProvider.getApplicationContext())
        val html = "<html><body><a href=\"https://example.org/promo\">Promo</a></body></html>"

        view.loadHtml(html) { type, source, value -> actions += Triple(type, source, value) }

        assertEquals(html, shadowOf(view).lastLoadDataWithBaseURL.data)
        val client = shadowOf(view).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(view, "https://example.org/promo"))
        assertFalse(client.shouldOverrideUrlLoading(view, null as String?))
        // Only one action is recorded, the triple (6, 3, url) from the link, so the null URL
        // reported nothing.
        assertEquals(listOf(Triple(6, 3, "https://example.org/promo")), actions)
    }
}
