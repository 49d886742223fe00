/*
 * Checks that two promo use cases turn their arguments into the request object the repository
 * receives. The repository is a java.lang.reflect.Proxy that records each call's method name and
 * first argument in sent, and returns null. body serialises the single recorded request with Gson,
 * so the asserts read the JSON field names that the request class gives its properties. Each test
 * makes one call inside runBlocking and then reads that one recorded request.
 */
package com.zalnelin.bluebird.domain.promo

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zalnelin.bluebird.data.promo.request.PromoPaymentMethod
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * The promo checks of the order pages: each use case packs its callers' arguments into the
 * request body the gateway reads, field by field.
 */
@RunWith(RobolectricTestRunner::class)
class ValidatePromoUseCasesTest {

    /**
     * One entry per repository call, in call order; body expects exactly one.
     */
    private val sent = mutableListOf<Pair<String, Any?>>()

    // Records the request each repository call receives; the response is not read here.
    private val repository = Proxy.newProxyInstance(
        PromoRepository::class.java.classLoader, arrayOf(PromoRepository::class.java)
    ) { _, method, args ->
        sent += method.name to args?.firstOrNull()
        // Null becomes the call's result; for a suspend method this completes the call at once
        // instead of suspending it. The Continuation, which is the last argument of such a method,
        // is not recorded.
        null
    } as PromoRepository

    /**
     * single throws unless exactly one call was recorded. Gson leaves null fields out by default,
     * which the pickup_time check below relies on.
     */
    private fun body(): JsonObject = Gson().toJsonTree(sent.single().second).asJsonObject

    @Test
    fun promoCodeCheckSendsTheTripPaymentAndServiceType() {
        runBlocking {
            // Positional arguments. Traced through the asserts, the first maps to car_type, the
            // second to dropoff_latitude, the seventh to pickup_longitude and the last two to
            // service_type_id and actual_service_type_id.
            ValidatePromoCodeUseCase(repository)(
                "BLUEBIRD", -6.2, 106.8, "0812000", "ovo", -6.1, 106.7, 1_700_000_000L, "HEMAT10", 5, 3
            )
        }
        val body = body()
        assertEquals("validatePromoCode", sent.single().first)
        assertEquals("BLUEBIRD", body["car_type"].asString)
        // A delta of 0.0 asks for exactly the value passed in.
        assertEquals(-6.2, body["dropoff_latitude"].asDouble, 0.0)
        assertEquals(106.7, body["pickup_longitude"].asDouble, 0.0)
        assertEquals("0812000", body["epayment_token"].asString)
        assertEquals("ovo", body["payment_type"].asString)
        // The long 1_700_000_000 reads back as the text 1700000000 whether the JSON holds it as a
        // number or as a string.
        assertEquals("1700000000", body["pickup_time"].asString)
        assertEquals("HEMAT10", body["promotion_code"].asString)
        assertEquals(5, body["service_type_id"].asInt)
        assertEquals(3, body["actual_service_type_id"].asInt)
    }

    @Test
    fun discountCheckCarriesPaymentChannelsAndLeavesAnUnscheduledTimeOut() {
        runBlocking {
            // Named arguments; pickupTime is null for a ride that has no set time.
            ValidatePromoDiscountUseCase(repository)(
                destinationLatitude = -6.2,
                destinationLongitude = 106.8,
                mobileNumber = "0812000",
                paymentMethod = "cash",
                pickupLatitude = -6.1,
                pickupLongitude = 106.7,
                pickupTime = null,
                promoCode = "HEMAT10",
                bookingType = "easy_ride",
                paymentChannel = listOf(PromoPaymentMethod("ovo", "0812000")),
                languageCode = "id",
                serviceTypeId = 5,
                fleetId = "CAR-1",
                carType = "BLUEBIRD",
                category = "ride",
                rentHour = 4
            )
        }
        val body = body()
        assertEquals("validatePromoDiscount", sent.single().first)
        // The null pickup time is left out of the body, not sent as a null value.
        assertFalse(body.has("pickup_time"))
        assertEquals("easy_ride", body["booking_type"].asString)
        assertEquals("HEMAT10", body["promotion_code"].asString)
        // The payment channel list becomes the payment_methods array, and the first
        // PromoPaymentMethod's first value, ovo, reads back as its name.
        assertEquals("ovo", body["payment_methods"].asJsonArray[0].asJsonObject["name"].asString)
        assertEquals("id", body["language"].asString)
        // serviceTypeId goes out as service_type here, not as service_type_id as in the code
        // check.
        assertEquals(5, body["service_type"].asInt)
        assertEquals("CAR-1", body["car_id"].asString)
        assertEquals("ride", body["category"].asString)
        assertEquals(4, body["rent_hour"].asInt)
    }
}
