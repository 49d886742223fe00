/*
 * Sets up the client side of a server-streaming gRPC call, GetOrderChanges on service
 * "protobuf.OrderService". getGetOrderChangesMethod builds one MethodDescriptor on first use and
 * caches it. That descriptor pairs OrderChangesRequest and OrderChangesResponse with protobuf-lite
 * marshallers made from their default instances. newStub wraps a Channel in an async
 * OrderServiceStub. Its getOrderChanges opens a call with that descriptor and the stub's call
 * options, then streams each response to the caller's observer.
 */
package com.zalnelin.bluebird.proto;

public final class OrderServiceGrpc {

  private OrderServiceGrpc() {}

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<OrderChangesRequest,
      OrderChangesResponse> getGetOrderChangesMethod;

  public static io.grpc.MethodDescriptor<OrderChangesRequest,
      OrderChangesResponse> getGetOrderChangesMethod() {
    io.grpc.MethodDescriptor<OrderChangesRequest, OrderChangesResponse> getGetOrderChangesMethod;
    // Double-checked locking: the volatile field is read into a local before taking the lock and
    // read again inside it, so threads racing on first use build the descriptor only once.
    // Returning the local avoids a second read of the field.
    if ((getGetOrderChangesMethod = OrderServiceGrpc.getGetOrderChangesMethod) == null) {
      synchronized (OrderServiceGrpc.class) {
        if ((getGetOrderChangesMethod = OrderServiceGrpc.getGetOrderChangesMethod) == null) {
          OrderServiceGrpc.getGetOrderChangesMethod = getGetOrderChangesMethod = 
              io.grpc.MethodDescriptor.<OrderChangesRequest, OrderChangesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "protobuf.OrderService", "GetOrderChanges"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  OrderChangesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  OrderChangesResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetOrderChangesMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static OrderServiceStub newStub(io.grpc.Channel channel) {
    // AbstractStub uses this factory to create the first stub with default CallOptions.
    io.grpc.stub.AbstractStub.StubFactory<OrderServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<OrderServiceStub>() {
        @Override
        public OrderServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new OrderServiceStub(channel, callOptions);
        }
      };
    return OrderServiceStub.newStub(factory, channel);
  }

  public static final class OrderServiceStub extends io.grpc.stub.AbstractAsyncStub<OrderServiceStub> {
    public OrderServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public OrderServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Deriving a stub with changed options makes a new instance, so existing stubs keep their
      // own options.
      return new OrderServiceStub(channel, callOptions);
    }

    public void getOrderChanges(OrderChangesRequest request,
        io.grpc.stub.StreamObserver<OrderChangesResponse> responseObserver) {
      // Returns at once; responses, completion and errors arrive later on responseObserver.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getGetOrderChangesMethod(), getCallOptions()), request, responseObserver);
    }
  }
}
