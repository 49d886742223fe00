/*
 * Stand-in servers (see StandIn.kt): the gRPC stream protobuf.FailoverOTPInfoService/GetFailoverOTPInfo.
 * For the phone it is asked about, it sends how the last code sent there went out (Store.watchOtp:
 * its channel, or SMS / email once the provider reported the channel failed) now and on each report.
 * Messages are read and written in protobuf wire form: GetFailoverOTPInfoRequest{string phone_number=1}
 * and GetFailoverOTPInfoResponse{FailoverOTPInfo failoverOTPInfo=1 {string number=1}}.
 */
package standin

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.Status
import io.grpc.stub.ServerCallStreamObserver
import io.grpc.stub.ServerCalls
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

class OtpFailover(private val store: Store) {
    private val requests = object : MethodDescriptor.Marshaller<String> {
        override fun stream(value: String): InputStream = ByteArrayInputStream(ByteArray(0))
        override fun parse(stream: InputStream): String {
            val input = CodedInputStream.newInstance(stream)
            var phone = ""
            while (true) {
                val tag = input.readTag()
                if (tag == 0) return phone
                if (tag == 10) phone = input.readString() else input.skipField(tag)
            }
        }
    }

    private val responses = object : MethodDescriptor.Marshaller<Int> {
        override fun parse(stream: InputStream): Int = 0
        override fun stream(failover: Int): InputStream {
            val info = ByteArrayOutputStream().also { CodedOutputStream.newInstance(it).apply { writeString(1, failover.toString()); flush() } }
            val bytes = ByteArrayOutputStream()
            CodedOutputStream.newInstance(bytes).apply { writeByteArray(1, info.toByteArray()); flush() }
            return ByteArrayInputStream(bytes.toByteArray())
        }
    }

    private val method = MethodDescriptor.newBuilder(requests, responses)
        .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
        .setFullMethodName(MethodDescriptor.generateFullMethodName("protobuf.FailoverOTPInfoService", "GetFailoverOTPInfo"))
        .build()

    fun service(): ServerServiceDefinition = ServerServiceDefinition.builder("protobuf.FailoverOTPInfoService")
        .addMethod(method, ServerCalls.asyncServerStreamingCall { phone, observer -> stream(phone, observer as ServerCallStreamObserver) })
        .build()

    private fun stream(phone: String, observer: ServerCallStreamObserver<Int>) {
        var stop: (() -> Unit)? = null
        observer.setOnCancelHandler { stop?.invoke() }
        stop = store.watchOtp(phone) { if (!observer.isCancelled) observer.onNext(it) }
            ?: return observer.onError(Status.NOT_FOUND.withDescription("No code was sent to this number").asRuntimeException())
    }
}
