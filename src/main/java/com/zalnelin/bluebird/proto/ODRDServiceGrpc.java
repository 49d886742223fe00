/*
 * Provides the client side of one bidirectional-streaming gRPC method, "GetODRDNearbyCars" on
 * service "protobuf.ODRDService". A descriptor built on first use carries protobuf-lite
 * marshallers for the request and response types. newStub wraps a Channel in an async stub, and
 * each stub call opens a new call on that channel with the shared descriptor and the stub's call
 * options.
 */
package com.zalnelin.bluebird.proto;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

public final class ODRDServiceGrpc {

  // Lazily created descriptor of the GetODRDNearbyCars method.
  public static volatile MethodDescriptor<ODRDNearbyCarsRequest,
      ODRDNearbyCarsResponse> getGetODRDNearbyCarsMethod;

  private ODRDServiceGrpc() {}

  public static MethodDescriptor<ODRDNearbyCarsRequest,
      ODRDNearbyCarsResponse> getGetODRDNearbyCarsMethod() {
    MethodDescriptor<ODRDNearbyCarsRequest, ODRDNearbyCarsResponse> getGetODRDNearbyCarsMethod;
    // Double-checked locking: the volatile field is read once into a local, then read again under
    // the class lock so racing threads build and publish only one descriptor.
    if ((getGetODRDNearbyCarsMethod = ODRDServiceGrpc.getGetODRDNearbyCarsMethod) == null) {
      synchronized (ODRDServiceGrpc.class) {
        if ((getGetODRDNearbyCarsMethod = ODRDServiceGrpc.getGetODRDNearbyCarsMethod) == null) {
          ODRDServiceGrpc.getGetODRDNearbyCarsMethod = getGetODRDNearbyCarsMethod =
              MethodDescriptor.<ODRDNearbyCarsRequest, ODRDNearbyCarsResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "protobuf.ODRDService", "GetODRDNearbyCars"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  ODRDNearbyCarsRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ODRDNearbyCarsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returning the local avoids a second volatile read.
    return getGetODRDNearbyCarsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ODRDServiceStub newStub(Channel channel) {
    // The factory lets AbstractAsyncStub create the first stub with default call options.
    return AbstractAsyncStub.newStub(new AbstractStub.StubFactory<ODRDServiceStub>() {
      @Override
      public ODRDServiceStub newStub(Channel channel, CallOptions callOptions) {
        return new ODRDServiceStub(channel, callOptions);
      }
    }, channel);
  }

  public static final class ODRDServiceStub extends AbstractAsyncStub<ODRDServiceStub> {
    public ODRDServiceStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public ODRDServiceStub build(Channel channel,
        CallOptions callOptions) {
      // Derived stubs with changed call options are built through this method, so they keep this
      // stub type.
      return new ODRDServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * GetODRDNearbyCars Request nearby cars list in stream fashion.
     * </pre>
     */
    public StreamObserver<ODRDNearbyCarsRequest> getODRDNearbyCars(
        StreamObserver<ODRDNearbyCarsResponse> responseObserver) {
      // Each invocation is an independent stream: responses arrive on responseObserver, and the
      // returned observer sends requests.
      return ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getGetODRDNearbyCarsMethod(), getCallOptions()), responseObserver);
    }
  }

}
