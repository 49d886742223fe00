/*
 * Client-side access to the GetFailoverOTPInfo call of protobuf.FailoverOTPInfoService, declared
 * as server-streaming, so one GetFailoverOTPInfoRequest may be answered by several
 * GetFailoverOTPInfoResponse messages. A caller passes a channel to newStub, receives a
 * FailoverOTPInfoServiceStub and calls getFailoverOTPInfo with a request and a StreamObserver.
 * That method asks getGetFailoverOTPInfoMethod for the descriptor, which is built once under a
 * class lock and then kept in a public volatile static field shared by all stubs. Each call is
 * opened on the stub's own channel with the stub's call options, so options set on a derived stub
 * apply only to calls made through that stub.
 */
package protobuf;

/**
 * <pre>
 * FailoverOTPInfoService FailoverOTP
 * </pre>
 */
public final class FailoverOTPInfoServiceGrpc {

  /**
   * Private so the class serves only as a holder of static members.
   */
  private FailoverOTPInfoServiceGrpc() {}

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<protobuf.Otp.GetFailoverOTPInfoRequest,
      protobuf.Otp.GetFailoverOTPInfoResponse> getGetFailoverOTPInfoMethod;

  public static io.grpc.MethodDescriptor<protobuf.Otp.GetFailoverOTPInfoRequest,
      protobuf.Otp.GetFailoverOTPInfoResponse> getGetFailoverOTPInfoMethod() {
    io.grpc.MethodDescriptor<protobuf.Otp.GetFailoverOTPInfoRequest, protobuf.Otp.GetFailoverOTPInfoResponse> getGetFailoverOTPInfoMethod;
    // The local copy means the volatile field is read once on the fast path, and a fully built
    // descriptor is returned even while another thread is inside the lock.
    if ((getGetFailoverOTPInfoMethod = FailoverOTPInfoServiceGrpc.getGetFailoverOTPInfoMethod) == null) {
      synchronized (FailoverOTPInfoServiceGrpc.class) {
        if ((getGetFailoverOTPInfoMethod = FailoverOTPInfoServiceGrpc.getGetFailoverOTPInfoMethod) == null) {
          // The field is assigned only after build completes, so other threads never see a partly
          // configured descriptor; setSampledToLocalTracing marks these calls for local trace
          // sampling.
          FailoverOTPInfoServiceGrpc.getGetFailoverOTPInfoMethod = getGetFailoverOTPInfoMethod =
              io.grpc.MethodDescriptor.<protobuf.Otp.GetFailoverOTPInfoRequest, protobuf.Otp.GetFailoverOTPInfoResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "protobuf.FailoverOTPInfoService", "GetFailoverOTPInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  protobuf.Otp.GetFailoverOTPInfoRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  protobuf.Otp.GetFailoverOTPInfoResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getGetFailoverOTPInfoMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static FailoverOTPInfoServiceStub newStub(io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<FailoverOTPInfoServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FailoverOTPInfoServiceStub>() {
        @java.lang.Override
        public FailoverOTPInfoServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FailoverOTPInfoServiceStub(channel, callOptions);
        }
      };
    // AbstractStub.newStub uses the factory with default CallOptions; the anonymous factory simply
    // calls the public constructor.
    return FailoverOTPInfoServiceStub.newStub(factory, channel);
  }

  /**
   * <pre>
   * FailoverOTPInfoService FailoverOTP
   * </pre>
   */
  public static final class FailoverOTPInfoServiceStub extends io.grpc.stub.AbstractAsyncStub<FailoverOTPInfoServiceStub> {
    public FailoverOTPInfoServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * gRPC calls build when a stub is copied with new options, such as a deadline, so the copy
     * shares the channel but not the options.
     */
    @java.lang.Override
    public FailoverOTPInfoServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FailoverOTPInfoServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * 业务 FailoverOTP服务
     * </pre>
     */
    public void getFailoverOTPInfo(protobuf.Otp.GetFailoverOTPInfoRequest request,
        io.grpc.stub.StreamObserver<protobuf.Otp.GetFailoverOTPInfoResponse> responseObserver) {
      // Non-blocking: the call starts and this method returns, and messages and the final status
      // arrive later through responseObserver.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getGetFailoverOTPInfoMethod(), getCallOptions()), request, responseObserver);
    }
  }
}
