/*
 * Client-side access to the GetEvent call of protobuf.EventService, a server-streaming RPC in
 * which one EventRequest is answered by a stream of EventResponse messages. newStub wraps a
 * channel in an EventServiceStub through a StubFactory. The stub's getEvent fetches the shared
 * method descriptor, opens a call on the stub's channel with its call options, and hands the
 * request and observer to gRPC's async streaming helper. The descriptor is built on first use and
 * then cached in a volatile static field that every stub reads.
 */
package protobuf;

/**
 * <pre>
 * EventService 事件处理
 * 服务端长连接，将客户端需要感知的内容推送给客户端
 * </pre>
 */
public final class EventServiceGrpc {

  /**
   * The class holds only static members, so the constructor is private and no instance is ever
   * created.
   */
  private EventServiceGrpc() {}

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<protobuf.Event.EventRequest,
      protobuf.Event.EventResponse> getGetEventMethod;

  public static io.grpc.MethodDescriptor<protobuf.Event.EventRequest,
      protobuf.Event.EventResponse> getGetEventMethod() {
    io.grpc.MethodDescriptor<protobuf.Event.EventRequest, protobuf.Event.EventResponse> getGetEventMethod;
    // Double-checked locking: once the volatile field is set, callers return without taking the
    // lock, and the second check inside the lock stops two racing threads from each building a
    // descriptor.
    if ((getGetEventMethod = EventServiceGrpc.getGetEventMethod) == null) {
      synchronized (EventServiceGrpc.class) {
        if ((getGetEventMethod = EventServiceGrpc.getGetEventMethod) == null) {
          // generateFullMethodName joins service and method as protobuf.EventService/GetEvent,
          // which must equal the server's route; the lite marshallers parse bytes using the
          // default instances' message types.
          EventServiceGrpc.getGetEventMethod = getGetEventMethod = 
              io.grpc.MethodDescriptor.<protobuf.Event.EventRequest, protobuf.Event.EventResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "protobuf.EventService", "GetEvent"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  protobuf.Event.EventRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  protobuf.Event.EventResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getGetEventMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static EventServiceStub newStub(io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<EventServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<EventServiceStub>() {
        @java.lang.Override
        public EventServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new EventServiceStub(channel, callOptions);
        }
      };
    // The factory lets AbstractStub create the first stub with default call options; later copies
    // with changed options go through build.
    return EventServiceStub.newStub(factory, channel);
  }

  /**
   * <pre>
   * EventService 事件处理
   * 服务端长连接，将客户端需要感知的内容推送给客户端
   * </pre>
   */
  public static final class EventServiceStub extends io.grpc.stub.AbstractAsyncStub<EventServiceStub> {
    public EventServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public EventServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new EventServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * 业务 事件服务
     * </pre>
     */
    public void getEvent(protobuf.Event.EventRequest request,
        io.grpc.stub.StreamObserver<protobuf.Event.EventResponse> responseObserver) {
      // Returns at once; responses, an error or completion reach responseObserver asynchronously
      // as the server streams them.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getGetEventMethod(), getCallOptions()), request, responseObserver);
    }
  }
}
