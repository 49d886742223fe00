package com.zalnelin.bluebird.proto;

public final class OrderChangesResponse extends
    com.google.protobuf.GeneratedMessageLite<
        OrderChangesResponse, OrderChangesResponse.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private OrderChangesResponse() {
    finalEpay_ = "";
    epayFlag_ = "";
    passCodeFail_ = "";
    paymentMethod_ = "";
    passCode_ = "";
    error_ = "";
  }
  public static final int ORDERSTATE_FIELD_NUMBER = 1;
  private long orderState_;
  /**
   * <code>int64 orderState = 1;</code>
   * @return The orderState.
   */
  public long getOrderState() {
    return orderState_;
  }
  /**
   * <code>int64 orderState = 1;</code>
   * @param value The orderState to set.
   */
  private void setOrderState(long value) {
    
    orderState_ = value;
  }
  /**
   * <code>int64 orderState = 1;</code>
   */
  private void clearOrderState() {
    
    orderState_ = 0L;
  }

  public static final int TRIPENDED_FIELD_NUMBER = 2;
  private boolean tripEnded_;
  /**
   * <code>bool tripEnded = 2;</code>
   * @return The tripEnded.
   */
  public boolean getTripEnded() {
    return tripEnded_;
  }
  /**
   * <code>bool tripEnded = 2;</code>
   * @param value The tripEnded to set.
   */
  private void setTripEnded(boolean value) {
    
    tripEnded_ = value;
  }
  /**
   * <code>bool tripEnded = 2;</code>
   */
  private void clearTripEnded() {
    
    tripEnded_ = false;
  }

  public static final int FINALEPAY_FIELD_NUMBER = 3;
  private java.lang.String finalEpay_;
  /**
   * <code>string finalEpay = 3;</code>
   * @return The finalEpay.
   */
  public java.lang.String getFinalEpay() {
    return finalEpay_;
  }
  /**
   * <code>string finalEpay = 3;</code>
   * @return The bytes for finalEpay.
   */
  public com.google.protobuf.ByteString
      getFinalEpayBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(finalEpay_);
  }
  /**
   * <code>string finalEpay = 3;</code>
   * @param value The finalEpay to set.
   */
  private void setFinalEpay(
      java.lang.String value) {
    value.getClass();
  
    finalEpay_ = value;
  }
  /**
   * <code>string finalEpay = 3;</code>
   */
  private void clearFinalEpay() {
    
    finalEpay_ = getDefaultInstance().getFinalEpay();
  }
  /**
   * <code>string finalEpay = 3;</code>
   * @param value The bytes for finalEpay to set.
   */
  private void setFinalEpayBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    finalEpay_ = value.toStringUtf8();
    
  }

  public static final int EPAYFLAG_FIELD_NUMBER = 4;
  private java.lang.String epayFlag_;
  /**
   * <code>string epayFlag = 4;</code>
   * @return The epayFlag.
   */
  public java.lang.String getEpayFlag() {
    return epayFlag_;
  }
  /**
   * <code>string epayFlag = 4;</code>
   * @return The bytes for epayFlag.
   */
  public com.google.protobuf.ByteString
      getEpayFlagBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(epayFlag_);
  }
  /**
   * <code>string epayFlag = 4;</code>
   * @param value The epayFlag to set.
   */
  private void setEpayFlag(
      java.lang.String value) {
    value.getClass();
  
    epayFlag_ = value;
  }
  /**
   * <code>string epayFlag = 4;</code>
   */
  private void clearEpayFlag() {
    
    epayFlag_ = getDefaultInstance().getEpayFlag();
  }
  /**
   * <code>string epayFlag = 4;</code>
   * @param value The bytes for epayFlag to set.
   */
  private void setEpayFlagBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    epayFlag_ = value.toStringUtf8();
    
  }

  public static final int PASSCODEFAIL_FIELD_NUMBER = 5;
  private java.lang.String passCodeFail_;
  /**
   * <code>string passCodeFail = 5;</code>
   * @return The passCodeFail.
   */
  public java.lang.String getPassCodeFail() {
    return passCodeFail_;
  }
  /**
   * <code>string passCodeFail = 5;</code>
   * @return The bytes for passCodeFail.
   */
  public com.google.protobuf.ByteString
      getPassCodeFailBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(passCodeFail_);
  }
  /**
   * <code>string passCodeFail = 5;</code>
   * @param value The passCodeFail to set.
   */
  private void setPassCodeFail(
      java.lang.String value) {
    value.getClass();
  
    passCodeFail_ = value;
  }
  /**
   * <code>string passCodeFail = 5;</code>
   */
  private void clearPassCodeFail() {
    
    passCodeFail_ = getDefaultInstance().getPassCodeFail();
  }
  /**
   * <code>string passCodeFail = 5;</code>
   * @param value The bytes for passCodeFail to set.
   */
  private void setPassCodeFailBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    passCodeFail_ = value.toStringUtf8();
    
  }

  public static final int PAYMENTMETHOD_FIELD_NUMBER = 6;
  private java.lang.String paymentMethod_;
  /**
   * <code>string paymentMethod = 6;</code>
   * @return The paymentMethod.
   */
  public java.lang.String getPaymentMethod() {
    return paymentMethod_;
  }
  /**
   * <code>string paymentMethod = 6;</code>
   * @return The bytes for paymentMethod.
   */
  public com.google.protobuf.ByteString
      getPaymentMethodBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(paymentMethod_);
  }
  /**
   * <code>string paymentMethod = 6;</code>
   * @param value The paymentMethod to set.
   */
  private void setPaymentMethod(
      java.lang.String value) {
    value.getClass();
  
    paymentMethod_ = value;
  }
  /**
   * <code>string paymentMethod = 6;</code>
   */
  private void clearPaymentMethod() {
    
    paymentMethod_ = getDefaultInstance().getPaymentMethod();
  }
  /**
   * <code>string paymentMethod = 6;</code>
   * @param value The bytes for paymentMethod to set.
   */
  private void setPaymentMethodBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    paymentMethod_ = value.toStringUtf8();
    
  }

  public static final int PASSCODE_FIELD_NUMBER = 8;
  private java.lang.String passCode_;
  /**
   * <code>string passCode = 8;</code>
   * @return The passCode.
   */
  public java.lang.String getPassCode() {
    return passCode_;
  }
  /**
   * <code>string passCode = 8;</code>
   * @return The bytes for passCode.
   */
  public com.google.protobuf.ByteString
      getPassCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(passCode_);
  }
  /**
   * <code>string passCode = 8;</code>
   * @param value The passCode to set.
   */
  private void setPassCode(
      java.lang.String value) {
    value.getClass();
  
    passCode_ = value;
  }
  /**
   * <code>string passCode = 8;</code>
   */
  private void clearPassCode() {
    
    passCode_ = getDefaultInstance().getPassCode();
  }
  /**
   * <code>string passCode = 8;</code>
   * @param value The bytes for passCode to set.
   */
  private void setPassCodeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    passCode_ = value.toStringUtf8();
    
  }

  public static final int INSUFFICIENTBALANCE_FIELD_NUMBER = 9;
  private boolean insufficientBalance_;
  /**
   * <code>bool insufficientBalance = 9;</code>
   * @return The insufficientBalance.
   */
  public boolean getInsufficientBalance() {
    return insufficientBalance_;
  }
  /**
   * <code>bool insufficientBalance = 9;</code>
   * @param value The insufficientBalance to set.
   */
  private void setInsufficientBalance(boolean value) {
    
    insufficientBalance_ = value;
  }
  /**
   * <code>bool insufficientBalance = 9;</code>
   */
  private void clearInsufficientBalance() {
    
    insufficientBalance_ = false;
  }

  public static final int ERROR_FIELD_NUMBER = 7;
  private java.lang.String error_;
  /**
   * <code>string error = 7;</code>
   * @return The error.
   */
  public java.lang.String getError() {
    return error_;
  }
  /**
   * <code>string error = 7;</code>
   * @return The bytes for error.
   */
  public com.google.protobuf.ByteString
      getErrorBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(error_);
  }
  /**
   * <code>string error = 7;</code>
   * @param value The error to set.
   */
  private void setError(
      java.lang.String value) {
    value.getClass();
  
    error_ = value;
  }
  /**
   * <code>string error = 7;</code>
   */
  private void clearError() {
    
    error_ = getDefaultInstance().getError();
  }
  /**
   * <code>string error = 7;</code>
   * @param value The bytes for error to set.
   */
  private void setErrorBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    error_ = value.toStringUtf8();
    
  }

  public static OrderChangesResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderChangesResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderChangesResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderChangesResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderChangesResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderChangesResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderChangesResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OrderChangesResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OrderChangesResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static OrderChangesResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OrderChangesResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OrderChangesResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(OrderChangesResponse prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.zalnelin.bluebird.proto.OrderChangesResponse}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        OrderChangesResponse, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    // Construct using com.zalnelin.bluebird.proto.OrderChangesResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OrderChangesResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "orderState_",
            "tripEnded_",
            "finalEpay_",
            "epayFlag_",
            "passCodeFail_",
            "paymentMethod_",
            "error_",
            "passCode_",
            "insufficientBalance_",
          };
          java.lang.String info =
              "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0002\u0002\u0007\u0003\u0208" +
              "\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<OrderChangesResponse> parser = PARSER;
        if (parser == null) {
          synchronized (OrderChangesResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OrderChangesResponse>(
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


  private static final OrderChangesResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new OrderChangesResponse();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      OrderChangesResponse.class, DEFAULT_INSTANCE);
  }

  public static OrderChangesResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<OrderChangesResponse> PARSER;

  public static com.google.protobuf.Parser<OrderChangesResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
