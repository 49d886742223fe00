/*
 * Follows a booked order through the app's gRPC stream until the order is cancelled. setUp starts
 * a standIn server and points ServerSetting.PROPERTY at it, and tearDown stops the server and
 * clears the property. call() sends JSON over OkHttp, and signUp chains the check-in, OTP
 * verification and registration calls to get a user token. The test books a ride, opens
 * getOrderChanges with that token in the metadata, and cancels once a state has arrived. It then
 * expects the states 11 and then 2, followed by the stream's end, and reads the stored order back.
 */
package com.zalnelin.bluebird.data.order

import com.belnolin.my.sdk.foundation.utils.network.ServerSetting
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zalnelin.bluebird.data.order.request.OrderRequest
import com.zalnelin.bluebird.data.user.request.CheckInRequest
import com.zalnelin.bluebird.data.user.request.SignUpRequest
import com.zalnelin.bluebird.data.user.request.VerifyOtpRequest
import com.zalnelin.bluebird.proto.OrderChangesRequest
import com.zalnelin.bluebird.proto.OrderChangesResponse
import com.zalnelin.bluebird.proto.OrderServiceGrpc
import com.zalnelin.bluebird.utils.NetworkGRPCUtil
import io.grpc.Metadata
import io.grpc.stub.MetadataUtils
import io.grpc.stub.StreamObserver
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandIn
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A booked order followed through the app's gRPC channel (NetworkGRPCUtil, pointed at the
 * stand-in by the setting) and its OrderService stream, then cancelled: the stream reports the
 * states the stand-in kept and ends. The REST calls send the app's own request classes.
 * To move onto OrderRepositoryImpl / CancelOrderRepositoryImpl once those are in the build.
 */
@RunWith(RobolectricTestRunner::class)
class OrderStateStreamTest {
    /**
     * JUnit builds a new instance for each test, so each test runs against its own server.
     */
    private val standIn = StandIn()
    private val http by lazy { OkHttpClient() }

    @Before
    fun setUp() {
        StandIn.trustThisMachine()
        // The property holds whatever address start() returns, and ServerSetting.url then rewrites
        // the gateway URLs in call() to that address.
        System.setProperty(ServerSetting.PROPERTY, standIn.start())
    }

    @After
    fun tearDown() {
        standIn.stop()
        System.clearProperty(ServerSetting.PROPERTY)
    }

    /**
     * A null body sends no request body, as the GET needs; any other body is serialized with Gson
     * as JSON. The response must have a body holding a JSON object, and use closes the response
     * once it has been parsed.
     */
    private fun call(method: String, path: String, body: Any?, vararg headers: Pair<String, String>): JsonObject {
        val request = Request.Builder().url(ServerSetting.url("https://api-gateway.example/api/") + path)
            .method(method, body?.let { Gson().toJson(it).toRequestBody("application/json".toMediaType()) })
        headers.forEach { request.header(it.first, it.second) }
        http.newCall(request.build()).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * Each step feeds the next one. The verification_token goes into OTP verification along with
     * the code the store holds for the phone, and the register_token then goes into registration
     * as a header. The token from registration is returned.
     */
    private fun signUp(phone: String): String {
        val checkIn = call("POST", "auth/validate-user",
            CheckInRequest("r1", phone, "phone", "+62", "ID", "device-1", null, null, null), "ott" to "signed")["data"].asJsonObject
        val verificationToken = checkIn["verification_token"].asString
        val verified = call("POST", "v6/verifications",
            VerifyOtpRequest("r2", verificationToken, standIn.store.otp(phone)!!, "device-1"))["data"].asJsonObject
        val user = call("POST", "auth/register",
            SignUpRequest("r3", "Sari", "sari@example.com", -6.2, 106.82, "secret1", "", "", "device-1"),
            "ott" to "signed", "Register-Token" to verified["register_token"].asString)["data"].asJsonObject
        return user["token"].asString
    }

    @Test
    fun bookedOrderStreamsItsStatesUntilCancelled() {
        val token = signUp("081234567890")
        val order = call("POST", "v6/me/orders", OrderRequest(
            requestId = "req-1", productType = "ride", serviceTypeId = 1, paymentMethod = "cash",
            pickupLatitude = -6.2, pickupLongitude = 106.82, pickupAddress = "Monas",
            dropoffLatitude = -6.25, dropoffLongitude = 106.85, dropoffAddress = "Kuningan",
            locationDetailsSender = null, locationDetailsRecipient = null, isPickupSuggestion = false, tripId = null, category = "RIDE"
        ), "Token" to token)["data"].asJsonObject
        // The id returned by the booking is the one the stream, the cancellation and the final
        // lookup all use.
        val orderId = order["order_id"].asLong

        val states = mutableListOf<Long>()
        // first opens after any state arrives, and done opens when the server completes the
        // stream.
        val first = CountDownLatch(1)
        val done = CountDownLatch(1)
        val channel = NetworkGRPCUtil.buildGRPCManagedChannel("grpc-gateway.example", "443")
        val metadata = Metadata().apply { put(Metadata.Key.of("token", Metadata.ASCII_STRING_MARSHALLER), token) }
        // The token is sent as a "token" metadata header on every call made through this stub.
        OrderServiceGrpc.newStub(channel).withInterceptors(MetadataUtils.newAttachHeadersInterceptor(metadata))
            .getOrderChanges(OrderChangesRequest.newBuilder().setOrderID(orderId).build(), object : StreamObserver<OrderChangesResponse> {
                override fun onNext(value: OrderChangesResponse) { states += value.orderState; first.countDown() }
                override fun onError(t: Throwable) { throw AssertionError(t) }
                override fun onCompleted() = done.countDown()
            })
        // The cancellation goes out once a state has arrived or the 10-second wait has run out,
        // and either way the wait's result is not checked.
        first.await(10, TimeUnit.SECONDS)

        call("DELETE", "v6/me/orders/ride/$orderId", mapOf("reason" to "I changed my plans"), "Token" to token)
        // The cancellation should close the stream, and shutdownNow then ends the channel.
        done.await(10, TimeUnit.SECONDS)
        channel.shutdownNow()

        // Exactly two states, in this order: the one reported before the DELETE and 2 after it.
        assertEquals(listOf(11L, 2L), states)
        val kept = call("GET", "v6/me/orders/ride/$orderId", null, "Token" to token)["data"].asJsonObject
        // The stored order keeps status 2 and the reason sent with the DELETE.
        assertEquals(2, kept["status"].asInt)
        assertEquals("I changed my plans", kept["cancel_reason"].asString)
    }
}
