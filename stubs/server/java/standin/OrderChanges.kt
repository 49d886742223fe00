/*
 * Stand-in servers (see StandIn.kt): the gRPC stream protobuf.OrderService/GetOrderChanges. For the
 * order it is asked about (the caller's own, by the "token" metadata), it sends the order's state
 * now and on every change, and ends once the order is cancelled or the trip has ended. Messages are
 * written and read in protobuf wire form: OrderChangesRequest{int64 orderID=1} and
 * OrderChangesResponse{int64 orderState=1; bool tripEnded=2; string finalEpay=3, epayFlag=4,
 * passCodeFail=5, paymentMethod=6, error=7, passCode=8; bool insufficientBalance=9}.
 */
package standin

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import io.grpc.Context
import io.grpc.Contexts
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerCall
import io.grpc.ServerCallHandler
import io.grpc.ServerInterceptor
import io.grpc.ServerInterceptors
import io.grpc.ServerServiceDefinition
import io.grpc.Status
import io.grpc.stub.ServerCallStreamObserver
import io.grpc.stub.ServerCalls
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

class OrderChanges(private val store: Store) {
    private val tokenKey = Metadata.Key.of("token", Metadata.ASCII_STRING_MARSHALLER)
    private val userKey = Context.key<User>("user")

    private val requests = object : MethodDescriptor.Marshaller<Long> {
        override fun stream(value: Long): InputStream = ByteArrayInputStream(ByteArray(0))
        override fun parse(stream: InputStream): Long {
            val input = CodedInputStream.newInstance(stream)
            var orderId = 0L
            while (true) {
                val tag = input.readTag()
                if (tag == 0) return orderId
                if (tag == 8) orderId = input.readInt64() else input.skipField(tag)
            }
        }
    }

    private val responses = object : MethodDescriptor.Marshaller<Map<String, Any?>> {
        override fun parse(stream: InputStream): Map<String, Any?> = emptyMap()
        // Only orderState, tripEnded, paymentMethod and insufficientBalance are written, and
        // insufficientBalance is always false. finalEpay, epayFlag, passCodeFail, error and
        // passCode (fields 3, 4, 5, 7 and 8) are never written, so a protobuf reader gets their
        // default, the empty string, in every message. A missing payment method likewise goes out
        // as an empty string.
        override fun stream(order: Map<String, Any?>): InputStream {
            val bytes = ByteArrayOutputStream()
            val out = CodedOutputStream.newInstance(bytes)
            out.writeInt64(1, (order["status"] as Int).toLong())
            out.writeBool(2, order["trip_ended"] == true)
            out.writeString(6, order["payment_method"] as String? ?: "")
            out.writeBool(9, false)
            out.flush()
            return ByteArrayInputStream(bytes.toByteArray())
        }
    }

    private val method = MethodDescriptor.newBuilder(requests, responses)
        .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
        .setFullMethodName(MethodDescriptor.generateFullMethodName("protobuf.OrderService", "GetOrderChanges"))
        .build()

    fun service(): ServerServiceDefinition = ServerInterceptors.intercept(
        ServerServiceDefinition.builder("protobuf.OrderService")
            .addMethod(method, ServerCalls.asyncServerStreamingCall { orderId, observer -> stream(orderId, observer as ServerCallStreamObserver) })
            .build(),
        object : ServerInterceptor {
            override fun <Q, R> interceptCall(call: ServerCall<Q, R>, headers: Metadata, next: ServerCallHandler<Q, R>): ServerCall.Listener<Q> {
                val user = runCatching { store.user(headers.get(tokenKey)) }.getOrNull()
                    ?: return call.close(Status.UNAUTHENTICATED.withDescription("Please sign in again"), Metadata()).let { object : ServerCall.Listener<Q>() {} }
                return Contexts.interceptCall(Context.current().withValue(userKey, user), call, headers, next)
            }
        }
    )

    private fun stream(orderId: Long, observer: ServerCallStreamObserver<Map<String, Any?>>) {
        val owner = runCatching { store.order(userKey.get(), orderId) }.getOrNull()
            ?: return observer.onError(Status.NOT_FOUND.withDescription("Order not found").asRuntimeException())
        var done = false
        val stop = mutableListOf<() -> Unit>()
        observer.setOnCancelHandler { stop.forEach { it() } }
        stop += store.watch(owner["order_id"] as Long) { order ->
            if (done || observer.isCancelled) return@watch
            observer.onNext(HashMap(order))
            if (order["status"] == State.CANCELED || order["trip_ended"] == true) {
                observer.onCompleted()
                done = true
            }
        }
        if (done) stop.forEach { it() }
    }
}
