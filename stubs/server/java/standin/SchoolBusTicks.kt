/*
 * Stand-in servers (see StandIn.kt): the gRPC stream protobuf.SchoolBusService/GetBusLiveTrackingStatus.
 * For a student of the caller (the "token" metadata), it sends a tick now and each time the
 * student's runs of the day change (status or progress, as SchoolBus reads them), until the caller
 * cancels; the app then reads the runs again over REST. Wire form:
 * GetBusLiveTrackingStatusRequest{int64 member_id=1}, GetBusLiveTrackingStatusResponse{}.
 */
package standin

import com.google.protobuf.CodedInputStream
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.Status
import io.grpc.stub.ServerCallStreamObserver
import io.grpc.stub.ServerCalls
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class SchoolBusTicks(private val store: Store, private val desk: SchoolBus) {
    private val tokenKey = Metadata.Key.of("token", Metadata.ASCII_STRING_MARSHALLER)
    private val clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "school-bus-ticks").apply { isDaemon = true } }

    private val requests = object : MethodDescriptor.Marshaller<Long> {
        // Whatever member id it is given, stream writes an empty message, so this marshaller can
        // only read requests (tag 8 being field 1 as a varint); a protobuf marshaller for
        // GetBusLiveTrackingStatusRequest would write member_id as field 1.
        override fun stream(value: Long): InputStream = ByteArrayInputStream(ByteArray(0))
        override fun parse(stream: InputStream): Long {
            val input = CodedInputStream.newInstance(stream)
            var memberId = 0L
            while (true) {
                val tag = input.readTag()
                if (tag == 0) return memberId
                if (tag == 8) memberId = input.readInt64() else input.skipField(tag)
            }
        }
    }

    /** The response message has no fields: a tick is an empty message. */
    private val ticks = object : MethodDescriptor.Marshaller<Unit> {
        override fun stream(value: Unit): InputStream = ByteArrayInputStream(ByteArray(0))
        override fun parse(stream: InputStream) = Unit
    }

    private val method = MethodDescriptor.newBuilder(requests, ticks)
        .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
        .setFullMethodName(MethodDescriptor.generateFullMethodName("protobuf.SchoolBusService", "GetBusLiveTrackingStatus"))
        .build()

    private val headers = io.grpc.Context.key<Metadata>("headers")

    fun service(): ServerServiceDefinition = io.grpc.ServerInterceptors.intercept(
        ServerServiceDefinition.builder("protobuf.SchoolBusService")
            .addMethod(method, ServerCalls.asyncServerStreamingCall { memberId, observer -> stream(memberId, observer as ServerCallStreamObserver) })
            .build(),
        object : io.grpc.ServerInterceptor {
            override fun <Q, R> interceptCall(call: io.grpc.ServerCall<Q, R>, meta: Metadata, next: io.grpc.ServerCallHandler<Q, R>) =
                io.grpc.Contexts.interceptCall(io.grpc.Context.current().withValue(headers, meta), call, meta, next)
        }
    )

    private fun stream(memberId: Long, observer: ServerCallStreamObserver<Unit>) {
        val user = runCatching { store.user(headers.get()?.get(tokenKey)) }.getOrNull()
            ?: return observer.onError(Status.UNAUTHENTICATED.withDescription("Please sign in again").asRuntimeException())
        if (desk.students(user.phone).none { (it["member_id"] as Double).toLong() == memberId })
            return observer.onError(Status.NOT_FOUND.withDescription("Student not found").asRuntimeException())
        var last: String? = null
        var task: java.util.concurrent.ScheduledFuture<*>? = null
        observer.setOnCancelHandler { task?.cancel(false) }
        task = clock.scheduleWithFixedDelay({
            val now = desk.runs(user.phone, memberId.toInt()).joinToString { "${it["manifestStatus"]}/${(it["tracking"] as List<*>).size}" }
            if (now != last && !observer.isCancelled) {
                last = now
                observer.onNext(Unit)
            }
        }, 0, 1, TimeUnit.SECONDS)
    }
}
