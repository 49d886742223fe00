/*
 * Drives the SDK's feature objects under Robolectric against an SdkHost, whose standIn.store is
 * used to seed users, orders, payments and driver states directly. Each test gets a fresh host in
 * setUp and stops it in tearDown. Helpers build places that share one coordinate, add a favourite
 * and return its id, and create a ride order moved to DROP_OFF as an unpaid trip. Some tests swap
 * MFD's HTTP client for one whose interceptor answers every call with 204 and no body. They
 * restore a plain OkHttp client in a finally block, because the client setting outlives the test.
 */
package com.belnolin.my.sdk

import com.belnolin.my.sdk.account.MACFeature
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACAddFavoritePlace
import com.belnolin.my.sdk.account.favorite_place.presentation.page.favorite_location_reorder.MACFavoritePlaceReorder
import com.belnolin.my.sdk.account.feature.notificationsettings.MACNotificationSettingsFeature
import com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsCategory.MACNotificationSettingsCategoryWidget
import com.belnolin.my.sdk.ezride.feature.home.MEZHomeFeature
import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastType
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import com.belnolin.my.sdk.order.check_outstanding.feature.MORCheckOutstandingFeature
import com.belnolin.my.sdk.payment.outstanding_payments.domain.model.MPMOutstandingPaymentsRequest
import com.belnolin.my.sdk.payment.outstanding_payments.feature.MPMOutstandingPaymentsFeature
import com.belnolin.my.sdk.payment.recharge.domain.model.MPMRechargeRequest
import com.belnolin.my.sdk.payment.recharge.feature.MPMRechargeFeature
import com.belnolin.my.sdk.place.autocomplete.domain.model.MPLAutoCompleteRequest
import com.belnolin.my.sdk.place.autocomplete.feature.MPLAutoCompleteFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.place.common.feature.MPLEditAddressFeature
import com.belnolin.my.sdk.ride.confirmation.feature.MRDConfirmationFeature
import com.belnolin.my.sdk.ride.confirmation.feature.upsell_fleet.bottomsheet.MRDUpsellFleetBottomSheet
import com.belnolin.my.sdk.ride.order.domain.model.MRDOrderRequest
import com.belnolin.my.sdk.ride.order.domain.model.MRDSelectedFleet
import com.belnolin.my.sdk.ride.order.domain.model.MRDValidateBeforeOrderRequest
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.State

/** The SDK's feature objects (jobs.md 4.2) other than promo, rent and shuttle. */
@RunWith(RobolectricTestRunner::class)
class MdkFeaturesTest {
    private lateinit var host: SdkHost

    @Before fun setUp() { host = SdkHost() }
    @After fun tearDown() = host.stop()

    /**
     * Only the name and address vary; every place gets the same coordinate and empty or null for
     * the other fields.
     */
    private fun place(name: String, address: String) = MPLData(
        "", null, name, MPLCoordinate(-6.1754, 106.8272), address, "", false, "", emptyList(), null, emptyList()
    )

    private suspend fun addFavourite(tag: String): String {
        // The id is read after add returns, so this relies on the success callback having run
        // inside add. A failure callback throws, which fails the calling test.
        var id = ""
        MACFeature.favoritePlace.add(MACAddFavoritePlace(tag, place("Monumen Nasional", "Gambir")),
            { id = it.result.takeFavoriteId() }, { throw AssertionError(it) })
        return id
    }

    /**
     * The 52000 fare matches the amount later asked of the outstanding-payments feature. Moving
     * the order to DROP_OFF leaves it as a finished trip with its payment still open, and the
     * returned order map is what callers read order_id and payment_status from.
     */
    private fun unpaidTrip() = host.standIn.store.createOrder(host.user, mutableMapOf(
        "product_type" to "ride", "category" to "ride", "booking_type" to "now", "payment_method" to "ovo",
        "payment_identifier" to "0812", "trip_fare" to 52000.0, "final_fare" to 52000.0, "pickup_address" to "Monas"
    )) { null }.also { host.standIn.store.driverUpdate(it["order_id"] as Long, State.DROP_OFF) }

    @Test
    fun favouritePlacesAreSavedListedAndForgottenOnSignOut() = runBlocking {
        addFavourite("Home")
        assertEquals(listOf("Home"), MACFeature.favoritePlace.getList().map { it.takeFavoriteName() })
        // Sign out (MDK.signOut) clears the cached list, so the next user reads their own.
        MACFeature.favoritePlace.clearMemory()
        // signUp returns a pair; its second part is what setAuthentication takes, while its first
        // part is the user passed to createOrder elsewhere.
        MFD.setAuthentication(host.standIn.store.signUp("081299990000", "Budi", "budi@example.com", "secret1").second)
        // The new user has no favourites, so an empty list shows the first user's cached list was
        // not served again.
        assertEquals(emptyList<String>(), MACFeature.favoritePlace.getList().map { it.takeFavoriteName() })
    }

    @Test
    fun reorderSavesTheShownOrder() = runBlocking {
        val home = addFavourite("Home")
        val office = addFavourite("Office")
        var toast: MFDToastUI? = null
        // Office is passed before Home, the reverse of the order they were added in. The last
        // callback receives the toast, and the list read afterwards must follow the new order.
        MACFavoritePlaceReorder.onButtonSaveClick(listOf(office, home), {}, {}, { toast = it })
        assertEquals(MFDToastType.SUCCESS, toast!!.type)
        assertEquals(listOf("Office", "Home"), MACFeature.favoritePlace.getList().map { it.takeFavoriteName() })
    }

    @Test
    fun aDeleteTheServerAnswersWithNoContentSucceeds() = runBlocking {
        val id = addFavourite("Home")
        // The interceptor never calls proceed, so the delete never reaches the host and gets only
        // a 204 with an empty body.
        MFD.applyHttpClient(HttpClient(OkHttp) {
            engine {
                addInterceptor { chain ->
                    Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("No Content")
                        .body("".toResponseBody()).build()
                }
            }
        })
        var deletedId: String? = null
        try {
            MACFeature.favoritePlace.delete(id, { deletedId = it.deletedId }, { throw AssertionError(it) })
        } finally {
            MFD.applyHttpClient(HttpClient(OkHttp))
        }
        // With no body to read, deletedId can only match if the feature reports the id it was
        // asked to delete.
        assertEquals(id, deletedId)
    }

    @Test
    fun anUpdateTheServerAnswersWithNoContentSucceeds() = runBlocking {
        addFavourite("Home")
        val home = MACFeature.favoritePlace.getList().single()
        MFD.applyHttpClient(HttpClient(OkHttp) {
            engine {
                addInterceptor { chain ->
                    Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("No Content")
                        .body("".toResponseBody()).build()
                }
            }
        })
        var updatedName: String? = null
        try {
            // The 204 reply has no body, so a name of "Office" in the result shows that the
            // feature returns the data it sent.
            MACFeature.favoritePlace.update(home.withTag("Office"), { updatedName = it.result.takeFavoriteName() }, { throw AssertionError(it) })
        } finally {
            MFD.applyHttpClient(HttpClient(OkHttp))
        }
        assertEquals("Office", updatedName)
    }

    @Test
    fun notificationSettingsShowTheServersCategoriesOnlyWhenChanged() = runBlocking {
        // The cached settings are cleared first, so the first fetch has nothing to compare against
        // and shows the categories.
        MACNotificationSettingsFeature.deleteDataMemoryUseCase()
        var categories: List<MACNotificationSettingsCategoryWidget>? = null
        val fetch = suspend {
            // Resetting to null before each fetch means a null after the second fetch proves the
            // categories callback did not fire.
            categories = null
            MACNotificationSettingsFeature.getNotificationSettings(false, {}, {}, { categories = it }, { throw AssertionError(it.message) })
        }
        fetch()
        assertEquals(listOf(1L, 2L), categories!!.map { it.data.id })
        // The same list again: nothing new to show.
        fetch()
        assertEquals(null, categories)
    }

    @Test
    fun carNumberMustLookLikeAPlate() {
        // Accepted: lower case with spaces. Rejected: "1234" (digits only) and "B12345" (no
        // spaces).
        assertTrue(MEZHomeFeature.isEnableCheckTaxiNumberButtonOnTyping("b 1234 xy"))
        assertFalse(MEZHomeFeature.isEnableCheckTaxiNumberButtonOnTyping("1234"))
        assertFalse(MEZHomeFeature.isEnableCheckTaxiNumberButtonOnTyping("B12345"))
    }

    @Test
    fun anUnpaidTripBlocksTheNextOrder() = runBlocking {
        val request = MRDOrderRequest("now", 1, "sedan", "", "", "cash", "cash")
        var outcome = ""
        val confirm = suspend {
            // Each of the last three callbacks writes its own marker: the third for an outstanding
            // payment, the fourth for an upsell offer, the fifth for passing.
            MRDConfirmationFeature.onConfirmationButtonClick(request, {}, {}, { outcome = "outstanding" }, { outcome = "upsell" }, { outcome = "pass" })
        }
        assertFalse(MORCheckOutstandingFeature.isNotEligibleToOrder("cash", "cash"))
        confirm()
        assertEquals("pass", outcome)
        // The same rider and payment method are then checked again, now with an unpaid DROP_OFF
        // trip on record.
        unpaidTrip()
        assertTrue(MORCheckOutstandingFeature.isNotEligibleToOrder("cash", "cash"))
        confirm()
        assertEquals("outstanding", outcome)
    }

    @Test
    fun airportPickupNeedsAFlightNumber() = runBlocking {
        var flightNumberAsked = false
        // The flight number is a single space and the pickup is at an airport, so the fourth of
        // the ten callbacks, the one asking for a flight number, must fire.
        MRDConfirmationFeature.validateBeforeOrder(
            MRDValidateBeforeOrderRequest("now", "", "", "cash", "cash", selectedFleets = listOf(MRDSelectedFleet("C1", "sedan", 61)),
                ignoreUpsell = false, isUpsell = false, flightNumber = " ", isPickupAirport = true),
            {}, {}, {}, { flightNumberAsked = true }, {}, {}, {}, {}, {}, {}
        )
        assertTrue(flightNumberAsked)
    }

    @Test
    fun searchFallsBackToTheSnappedPlaceOnlyWhenItsNameMatches() = runBlocking {
        // getOrThrow makes any failed search fail the test; the search point lies next to the
        // coordinate every place here shares.
        fun search(keyword: String) = runBlocking {
            MPLAutoCompleteFeature.getResult(MPLAutoCompleteRequest(MPLPlaceType.PICKUP, MPLCoordinate(-6.1755, 106.8271), keyword)).getOrThrow()
        }
        // A search that the legacy search (api/v6/geolocation/autocomplete) finds nothing for falls back
        // to the snapped place, which is kept when the keyword is 80% like its name (a typo passes).
        assertEquals(listOf("Monumen Nasional"), search("monumen nasionl").map { it.takeName() })
        // "monumen xyz" is too unlike "Monumen Nasional", so the fallback place is dropped and the
        // result is empty.
        assertEquals(emptyList<String>(), search("monumen xyz").map { it.takeName() })
    }

    @Test
    fun editAddressSplitsOffTheStreetNumber() = runBlocking {
        // The name "Plaza Senayan Kav. 5" splits into the street name "Plaza Senayan" and the
        // block "Kav. 5". fullAddress is taken from the place's address, not its name.
        val parts = MPLEditAddressFeature.getSplitAddressResult(place("Plaza Senayan Kav. 5", "Jl. Asia Afrika")).getOrThrow()
        assertEquals("Plaza Senayan", parts.streetName)
        assertEquals("Kav. 5", parts.blockNumber)
        assertEquals("Jl. Asia Afrika", parts.fullAddress)
    }

    @Test
    fun rechargeOfAnUnpaidTripPaysIt() = runBlocking {
        val trip = unpaidTrip()
        // The OVO payment's identifier matches the trip's payment_identifier "0812".
        host.standIn.store.addPayment(host.user, mutableMapOf("type" to "ovo", "identifier" to "0812", "display" to "OVO", "category" to "ewallet"))
        val payment = MPMOutstandingPaymentsFeature.getOrNull(MPMOutstandingPaymentsRequest(amount = 52000.0))!!.first()
        // The order id is sent as text.
        val recharge = MPMRechargeFeature.getResult(MPMRechargeRequest("ride", "${trip["order_id"]}", payment))
        // trip["payment_status"] is read after the recharge, so "paid" shows the store updated the
        // same map that unpaidTrip returned.
        assertEquals("success" to "paid", recharge.getOrThrow().properties.rechargeStatus to trip["payment_status"])
    }

    @Test
    fun aRideWhoseDriversAreAllOnTripsIsOfferedAFleetWithAFreeDriver() = runBlocking {
        // Both regular-taxi drivers are on trips of other riders.
        repeat(2) { i ->
            host.standIn.store.createOrder(host.standIn.store.signUp("0813800000$i", "Rider", "r$i@example.com", "secret1").first, mutableMapOf("payment_method" to "cash"))
                { busy -> host.standIn.operator.freeDriver("REG", busy) }
        }
        var upsell: MRDUpsellFleetBottomSheet? = null
        // The fourth callback receives the upsell sheet; the other callbacks do nothing, so an
        // unset upsell fails at the next line.
        MRDConfirmationFeature.onConfirmationButtonClick(MRDOrderRequest("immediate", 1, "REG", "", "", "cash", "cash"), {}, {}, {}, { upsell = it }, {})
        // The offer moves from service type 1 to service type 2.
        assertEquals(1 to 2, upsell!!.response.currentService.serviceTypeId to upsell!!.response.serviceTypeId)
        // The extra price must be exactly 15000, with a delta of zero.
        assertEquals(15000.0, upsell!!.response.additionalPrice, 0.0)
    }
}
