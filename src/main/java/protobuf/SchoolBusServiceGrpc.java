/*
 * Client-side access to the GetBusLiveTrackingStatus call of protobuf.SchoolBusService, a
 * server-streaming RPC: one GetBusLiveTrackingStatusRequest opens a stream on which the server can
 * keep sending GetBusLiveTrackingStatusResponse messages. newStub turns a channel into a
 * SchoolBusServiceStub. The stub's getBusLiveTrackingStatus pairs the request with a
 * caller-supplied StreamObserver and starts the call asynchronously. The method descriptor that
 * names the route and holds the lite protobuf marshallers is built lazily on the first call, under
 * a class-level lock. It is then cached in a volatile static field, so every stub and thread uses
 * the same instance.
 */
package protobuf;

/**
 * <pre>
 * SchoolBusService 校车
 * 实时获取校车的位置
 * </pre>
 */
public final class SchoolBusServiceGrpc {

  /**
   * Private constructor; the class is used only through its static methods and nested stub.
   */
  private SchoolBusServiceGrpc() {}

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<protobuf.Schoolbus.GetBusLiveTrackingStatusRequest,
      protobuf.Schoolbus.GetBusLiveTrackingStatusResponse> getGetBusLiveTrackingStatusMethod;

  public static io.grpc.MethodDescriptor<protobuf.Schoolbus.GetBusLiveTrackingStatusRequest,
      protobuf.Schoolbus.GetBusLiveTrackingStatusResponse> getGetBusLiveTrackingStatusMethod() {
    io.grpc.MethodDescriptor<protobuf.Schoolbus.GetBusLiveTrackingStatusRequest, protobuf.Schoolbus.GetBusLiveTrackingStatusResponse> getGetBusLiveTrackingStatusMethod;
    // Fast path without locking once the descriptor is published; the volatile field guarantees a
    // thread that sees non-null also sees the finished object.
    if ((getGetBusLiveTrackingStatusMethod = SchoolBusServiceGrpc.getGetBusLiveTrackingStatusMethod) == null) {
      synchronized (SchoolBusServiceGrpc.class) {
        if ((getGetBusLiveTrackingStatusMethod = SchoolBusServiceGrpc.getGetBusLiveTrackingStatusMethod) == null) {
          // The second null check, now under the lock, keeps a thread that waited behind another
          // from building a second descriptor; the route becomes
          // protobuf.SchoolBusService/GetBusLiveTrackingStatus and must match the server.
          SchoolBusServiceGrpc.getGetBusLiveTrackingStatusMethod = getGetBusLiveTrackingStatusMethod =
              io.grpc.MethodDescriptor.<protobuf.Schoolbus.GetBusLiveTrackingStatusRequest, protobuf.Schoolbus.GetBusLiveTrackingStatusResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "protobuf.SchoolBusService", "GetBusLiveTrackingStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  protobuf.Schoolbus.GetBusLiveTrackingStatusRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  protobuf.Schoolbus.GetBusLiveTrackingStatusResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getGetBusLiveTrackingStatusMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static SchoolBusServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous StubFactory is how AbstractStub creates this concrete type without reflection.
    io.grpc.stub.AbstractStub.StubFactory<SchoolBusServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<SchoolBusServiceStub>() {
        @java.lang.Override
        public SchoolBusServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new SchoolBusServiceStub(channel, callOptions);
        }
      };
    // The first stub gets default CallOptions; derived stubs made with options methods go through
    // build.
    return SchoolBusServiceStub.newStub(factory, channel);
  }

  /**
   * <pre>
   * SchoolBusService 校车
   * 实时获取校车的位置
   * </pre>
   */
  public static final class SchoolBusServiceStub extends io.grpc.stub.AbstractAsyncStub<SchoolBusServiceStub> {
    public SchoolBusServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Each options change yields a new immutable stub via this method, leaving the original stub
     * and its options untouched.
     */
    @java.lang.Override
    public SchoolBusServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new SchoolBusServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * Get bus live tracking status
     * 获取校车的实时位置信息
     * </pre>
     */
    public void getBusLiveTrackingStatus(protobuf.Schoolbus.GetBusLiveTrackingStatusRequest request,
        io.grpc.stub.StreamObserver<protobuf.Schoolbus.GetBusLiveTrackingStatusResponse> responseObserver) {
      // Starts the stream and returns; position updates, any error and completion are delivered to
      // responseObserver as the server sends them, and the call stays open until the server ends
      // it or it fails.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getGetBusLiveTrackingStatusMethod(), getCallOptions()), request, responseObserver);
    }
  }
}
