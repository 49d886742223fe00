package com.zalnelin.bluebird.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Protobuf type {@code com.zalnelin.bluebird.proto.ODRDNearbyCarsResponse}
 */
public final class ODRDNearbyCarsResponse extends
    GeneratedMessageLite<ODRDNearbyCarsResponse, ODRDNearbyCarsResponse.Builder> implements
    // @@protoc_insertion_point(message_implements:com.zalnelin.bluebird.proto.ODRDNearbyCarsResponse)
    MessageLiteOrBuilder {
  private ODRDNearbyCarsResponse() {
    cars_ = emptyProtobufList();
    error_ = "";
  }
  public static final int CARS_FIELD_NUMBER = 1;
  private Internal.ProtobufList<ODRDCar> cars_;
  /**
   * <code>repeated  .protobuf.ODRDCar cars = 1;</code>
   */
  public List<ODRDCar> getCarsList() {
    return this.cars_;
  }
  /**
   * <code>repeated  .protobuf.ODRDCar cars = 1;</code>
   */
  public List<? extends ODRDCarOrBuilder>
      getCarsOrBuilderList() {
    return this.cars_;
  }
  /**
   * <code>repeated  .protobuf.ODRDCar cars = 1;</code>
   */
  public int getCarsCount() {
    return cars_.size();
  }
  /**
   * <code>repeated  .protobuf.ODRDCar cars = 1;</code>
   */
  public ODRDCar getCars(int index) {
    return cars_.get(index);
  }
  /**
   * <code>repeated  .protobuf.ODRDCar cars = 1;</code>
   */
  public ODRDCarOrBuilder getCarsOrBuilder(
      int index) {
    return cars_.get(index);
  }
  private void ensureCarsIsMutable() {
    Internal.ProtobufList<ODRDCar> tmp = cars_;
    if (!tmp.isModifiable()) {
      cars_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <code>repeated  .protobuf.ODRDCar cars = 1;</code>
   */
  private void setCars(
      int index, ODRDCar value) {
    value.getClass();
  ensureCarsIsMutable();
    cars_.set(index, value);
  }
  /**
   * <code>repeated  .protobuf.ODRDCar cars = 1;</code>
   */
  private void addCars(ODRDCar value) {
    value.getClass();
  ensureCarsIsMutable();
    cars_.add(value);
  }
  /**
   * <code>repeated  .protobuf.ODRDCar cars = 1;</code>
   */
  private void addCars(
      int index, ODRDCar value) {
    value.getClass();
  ensureCarsIsMutable();
    cars_.add(index, value);
  }
  /**
   * <code>repeated  .protobuf.ODRDCar cars = 1;</code>
   */
  private void addAllCars(
      Iterable<? extends ODRDCar> values) {
    ensureCarsIsMutable();
    AbstractMessageLite.addAll(
        values, cars_);
  }
  /**
   * <code>repeated  .protobuf.ODRDCar cars = 1;</code>
   */
  private void clearCars() {
    cars_ = emptyProtobufList();
  }
  /**
   * <code>repeated  .protobuf.ODRDCar cars = 1;</code>
   */
  private void removeCars(int index) {
    ensureCarsIsMutable();
    cars_.remove(index);
  }

  public static final int ERROR_FIELD_NUMBER = 2;
  private String error_;
  /**
   * <code>string error = 2;</code>
   */
  public String getError() {
    return error_;
  }
  /**
   * <code>string error = 2;</code>
   */
  public ByteString
      getErrorBytes() {
    return ByteString.copyFromUtf8(error_);
  }
  /**
   * <code>string error = 2;</code>
   */
  private void setError(
      String value) {
    value.getClass();
  
    error_ = value;
  }
  /**
   * <code>string error = 2;</code>
   */
  private void clearError() {
    
    error_ = getDefaultInstance().getError();
  }
  /**
   * <code>string error = 2;</code>
   */
  private void setErrorBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    error_ = value.toStringUtf8();
    
  }

  public static ODRDNearbyCarsResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ODRDNearbyCarsResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ODRDNearbyCarsResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ODRDNearbyCarsResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ODRDNearbyCarsResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ODRDNearbyCarsResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ODRDNearbyCarsResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ODRDNearbyCarsResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ODRDNearbyCarsResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ODRDNearbyCarsResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ODRDNearbyCarsResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ODRDNearbyCarsResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ODRDNearbyCarsResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.zalnelin.bluebird.proto.ODRDNearbyCarsResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ODRDNearbyCarsResponse, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.zalnelin.bluebird.proto.ODRDNearbyCarsResponse)
      MessageLiteOrBuilder {
    // Construct using com.zalnelin.bluebird.proto.ODRDNearbyCarsResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ODRDNearbyCarsResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "cars_",
            ODRDCar.class,
            "error_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ODRDNearbyCarsResponse> parser = PARSER;
        if (parser == null) {
          synchronized (ODRDNearbyCarsResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ODRDNearbyCarsResponse>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  // @@protoc_insertion_point(class_scope:com.zalnelin.bluebird.proto.ODRDNearbyCarsResponse)
  private static final ODRDNearbyCarsResponse DEFAULT_INSTANCE;
  static {
    ODRDNearbyCarsResponse defaultInstance = new ODRDNearbyCarsResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ODRDNearbyCarsResponse.class, defaultInstance);
  }

  public static ODRDNearbyCarsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ODRDNearbyCarsResponse> PARSER;

  public static Parser<ODRDNearbyCarsResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
