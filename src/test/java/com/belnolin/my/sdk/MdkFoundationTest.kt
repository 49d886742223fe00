/*
 * Checks the SDK's top-level jobs reached through MFD under Robolectric, each test on a fresh
 * SdkHost that is stopped afterwards. Tests cover language, app version, authentication and HTTP
 * client settings, plus the cache, the carpool web config and the active-order widgets.
 * platformFee turns the fee feature's two callbacks into a pair of fee and error message, so a
 * test can check either side.
 */
package com.belnolin.my.sdk

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belnolin.my.sdk.carpool_web.home.domain.models.MCWWebViewConfig
import com.belnolin.my.sdk.carpool_web.home.feature.MCWHomeFeature
import com.belnolin.my.sdk.carpool_web.home.feature.page.MCWHomePageRequest
import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.fee.MFDFee
import com.belnolin.my.sdk.foundation.domain.fee.MFDFeeType
import com.belnolin.my.sdk.foundation.feature.common.MFDCacheFeature
import com.belnolin.my.sdk.foundation.feature.common.MFDCommonFeature
import com.belnolin.my.sdk.foundation.feature.fee.MFDFeeFeature
import com.belnolin.my.sdk.foundation.feature.order.MFDOrderFeature
import com.belnolin.my.sdk.foundation.feature.order.params.GetActiveOrderParam
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardWidget
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrders.MFDActiveOrdersWidget
import com.belnolin.my.sdk.foundation.feature.other.MFDOtherFeature
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.order.check_outstanding.feature.MORCheckOutstandingFeature
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SDK's top-level jobs (jobs.md 4.1), through MFD as MDK joins it. */
@RunWith(RobolectricTestRunner::class)
class MdkFoundationTest {
    private lateinit var host: SdkHost

    @Before fun setUp() { host = SdkHost() }
    @After fun tearDown() = host.stop()

    private suspend fun platformFee(): Pair<MFDFee?, String?> {
        var fee: MFDFee? = null
        var error: String? = null
        // The two nulls are passed as they stand; only one of the callbacks is expected to fire,
        // leaving the other side of the pair null.
        MFDFeeFeature.getFeeByType(MFDFeeType.PLATFORM_FEE, null, null, { fee = it }, { error = it })
        return fee to error
    }

    @Test
    fun textsFollowTheConfiguredLanguage() = runBlocking {
        // This runs before any setLanguage call, so the English text shows the language the host
        // starts with.
        assertEquals("Finding a driver", MFDCommonFeature.translate("active_order_card_header_finding_driver"))
        MFD.setLanguage(MFDLanguage.ID)
        var sample: Any? = null
        MFDOtherFeature.getExampleLocalization { sample = it }
        assertEquals("Biaya kelebihan waktu", sample)
        // A key with no entry falls back to the given texts of the configured language.
        assertEquals("Tidak ada", MFDCommonFeature.translate("no_such_key", "Nothing", "Tidak ada"))
    }

    @Test
    fun shuttleIsACategoryFromVersion618() = runBlocking {
        assertEquals(listOf("ride", "rent", "delivery", "shuttle"), MFDCommonFeature.getCategory().map { it.id })
        // MFD is set up again with a copy of the current config, changing only the app version. At
        // 6.17.9 the shuttle category is dropped.
        MFD.initialize(ApplicationProvider.getApplicationContext<Application>(), MFD.takeConfig().copy(appVersion = "6.17.9"))
        assertEquals(listOf("ride", "rent", "delivery"), MFDCommonFeature.getCategory().map { it.id })
    }

    @Test
    fun feesComeWithTheUsersTokenAndFailWithoutIt() = runBlocking {
        val (fee, _) = platformFee()
        assertEquals(MFDFeeType.PLATFORM_FEE, fee!!.type)
        assertEquals("Platform fee", fee.feeName)
        MFD.clearAuthentication()
        val (none, error) = platformFee()
        // Once authentication is cleared, no fee arrives and the error message must not be blank.
        assertNull(none)
        assertTrue(error!!.isNotBlank())
    }

    @Test
    fun appliedHttpClientCarriesTheCalls() = runBlocking {
        val seen = mutableListOf<String>()
        MFD.applyHttpClient(HttpClient(OkHttp) {
            engine {
                addInterceptor { chain ->
                    seen += chain.request().url.encodedPath + " " + chain.request().header("Token")
                    chain.proceed(chain.request())
                }
            }
        })
        platformFee()
        // Exactly one call is expected, to /api/services_fee, carrying the host's token in the
        // Token header.
        assertEquals(listOf("/api/services_fee ${host.token}"), seen)
    }

    @Test
    fun aCallPastTheAppliedClientsRequestTimeoutFailsAsATimeout() = runBlocking {
        MFD.applyHttpClient(HttpClient(OkHttp) {
            install(HttpTimeout) { requestTimeoutMillis = 200 }
            // The interceptor sleeps 1000 ms against a 200 ms request timeout, so HttpTimeout ends
            // the call first. The SDK must report this as a NetworkError with isTimeout set.
            engine { addInterceptor { chain -> Thread.sleep(1000); chain.proceed(chain.request()) } }
        })
        try {
            assertEquals(MFDError.NetworkError("Request timeout", isTimeout = true), MORCheckOutstandingFeature.getResult().exceptionOrNull())
        } finally {
            // Restores a plain client, because the slow one would otherwise stay applied after the
            // test.
            MFD.applyHttpClient(HttpClient(OkHttp))
        }
    }

    @Test
    fun cacheKeepsValuesUntilRemoved() {
        MFDCacheFeature.putString("last_city", "Jakarta")
        assertEquals("Jakarta", MFDCacheFeature.getString("last_city"))
        MFDCacheFeature.remove("last_city")
        // After remove, reading the key gives null.
        assertNull(MFDCacheFeature.getString("last_city"))
    }

    @Test
    fun userAndTokenReachTheCarpoolWebConfig() = runBlocking {
        var config: MCWWebViewConfig? = null
        // The last callback receives the web config built from the signed-in user.
        MCWHomeFeature.onPageInit(MCWHomePageRequest("ride"), {}, { config = it })
        assertEquals("sari@example.com", config!!.email)
        assertEquals(host.user.id, config!!.bbId)
        assertEquals(host.token, config!!.token)
        // Only the path ending is checked, not the host part of the URL.
        assertTrue(config!!.url.endsWith("/files/carpool.html"))
    }

    @Test
    fun activeOrdersShowTheBookedOrder() = runBlocking {
        val order = host.standIn.store.createOrder(host.user, mutableMapOf(
            "product_type" to "ride", "category" to "ride", "booking_type" to "now", "payment_method" to "cash",
            "pickup_address" to "Monas", "pickup_latitude" to -6.17, "pickup_longitude" to 106.82,
            "dropoff_address" to "Kuningan", "dropoff_latitude" to -6.23, "dropoff_longitude" to 106.83,
        )) { null }
        var widget: MFDActiveOrdersWidget? = null
        // The sixth callback receives the active-orders widget; the rest are ignored.
        MFDOrderFeature.loadActiveOrders(GetActiveOrderParam(false), {}, {}, {}, {}, { widget = it }, {}, {})
        var cards = emptyList<MFDActiveOrderCardWidget>()
        widget!!.applyWidgetUI({}, { cards = it })
        val texts = mutableListOf<String>()
        // The card is picked by order id rather than by assuming the list holds only this order.
        cards.first { it.data.orderId == order["order_id"] }
            .applyWidgetUI({}, {}, { texts += it.text }, { texts += it.text }, {}, {}, {}, {}, {}, {}, {}, {})
        assertEquals(listOf("Finding a driver", "Monas"), texts)
    }
}
