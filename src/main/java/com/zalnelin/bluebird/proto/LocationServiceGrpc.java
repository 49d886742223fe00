/*
 * Builds gRPC client calls for protobuf.LocationService. Each static getter lazily creates and
 * caches the MethodDescriptor for one RPC, giving its full name, streaming type and protobuf-lite
 * marshallers. LocationServiceStub then opens calls on a Channel with that descriptor and the
 * stub's CallOptions. Nearby cars is bidirectional, so the caller gets back an observer to write
 * requests into, while car location sends one request and receives a stream of answers. Stubs are
 * created only through newStub, as the stub's constructor is private.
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

/**
 * Client stub of protobuf.LocationService: nearby taxis (a request stream answered by a stream)
 * and one taxi's location (one request answered by a stream).
 */
public final class LocationServiceGrpc {

  /**
   * Cached descriptors, null until first requested; volatile so that a descriptor published inside
   * the lock is seen fully built by threads that read the field without locking.
   */
  private static volatile MethodDescriptor<NearbyCarsRequest, NearbyCarsResponse> getGetNearbyCarsMethod;
  private static volatile MethodDescriptor<CarLocationRequest, CarLocationResponse> getGetCarLocationMethod;

  private LocationServiceGrpc() {}

  public static MethodDescriptor<NearbyCarsRequest, NearbyCarsResponse> getGetNearbyCarsMethod() {
    MethodDescriptor<NearbyCarsRequest, NearbyCarsResponse> method;
    // Fast path: once the field is set, no lock is taken.
    if ((method = getGetNearbyCarsMethod) == null) {
      synchronized (LocationServiceGrpc.class) {
        // Checked again under the lock because another thread may have built the descriptor
        // between the first check and entering the lock; this keeps a single instance per RPC.
        if ((method = getGetNearbyCarsMethod) == null) {
          getGetNearbyCarsMethod = method =
              MethodDescriptor.<NearbyCarsRequest, NearbyCarsResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "protobuf.LocationService", "GetNearbyCars"))
              .setRequestMarshaller(ProtoLiteUtils.marshaller(NearbyCarsRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(NearbyCarsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return method;
  }

  public static MethodDescriptor<CarLocationRequest, CarLocationResponse> getGetCarLocationMethod() {
    MethodDescriptor<CarLocationRequest, CarLocationResponse> method;
    if ((method = getGetCarLocationMethod) == null) {
      synchronized (LocationServiceGrpc.class) {
        if ((method = getGetCarLocationMethod) == null) {
          getGetCarLocationMethod = method =
              MethodDescriptor.<CarLocationRequest, CarLocationResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "protobuf.LocationService", "GetCarLocation"))
              .setRequestMarshaller(ProtoLiteUtils.marshaller(CarLocationRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(CarLocationResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return method;
  }

  public static LocationServiceStub newStub(Channel channel) {
    // The factory lets the gRPC stub machinery create further stubs of this type, for example
    // copies with other call options.
    return AbstractAsyncStub.newStub(new AbstractStub.StubFactory<LocationServiceStub>() {
      @Override
      public LocationServiceStub newStub(Channel channel, CallOptions callOptions) {
        return new LocationServiceStub(channel, callOptions);
      }
    }, channel);
  }

  public static final class LocationServiceStub extends AbstractAsyncStub<LocationServiceStub> {
    private LocationServiceStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub whenever a configured copy, such as one with a deadline, is made, so
     * it must return this stub type.
     */
    @Override
    protected LocationServiceStub build(Channel channel, CallOptions callOptions) {
      return new LocationServiceStub(channel, callOptions);
    }

    public StreamObserver<NearbyCarsRequest> getNearbyCars(
        StreamObserver<NearbyCarsResponse> responseObserver) {
      // The returned observer sends NearbyCarsRequest messages on the open call; answers keep
      // arriving on responseObserver until either side completes.
      return ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getGetNearbyCarsMethod(), getCallOptions()), responseObserver);
    }

    public void getCarLocation(CarLocationRequest request,
        StreamObserver<CarLocationResponse> responseObserver) {
      // Sends the single request right away and delivers each CarLocationResponse to
      // responseObserver as it arrives.
      ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getGetCarLocationMethod(), getCallOptions()), request, responseObserver);
    }
  }
}
