package grpc;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 * 토큰 발급 Request
 * </pre>
 *
 * Protobuf type {@code GenerateTokenRequest}
 */
public final class Chatservice$GenerateTokenRequest extends
        GeneratedMessageLite<Chatservice$GenerateTokenRequest, Chatservice$GenerateTokenRequest.Builder> implements
        // @@protoc_insertion_point(message_implements:GenerateTokenRequest)
        MessageLiteOrBuilder {
  private Chatservice$GenerateTokenRequest() {
    clientId_ = "";
    clientSecret_ = "";
  }
  public static final int CLIENT_ID_FIELD_NUMBER = 1;
  private String clientId_;
  /**
   * <pre>
   * 고객사 ID
   * </pre>
   *
   * <code>string client_id = 1;</code>
   */
  public String getClientId() {
    return clientId_;
  }
  /**
   * <pre>
   * 고객사 ID
   * </pre>
   *
   * <code>string client_id = 1;</code>
   */
  public ByteString
      getClientIdBytes() {
    return ByteString.copyFromUtf8(clientId_);
  }
  /**
   * <pre>
   * 고객사 ID
   * </pre>
   *
   * <code>string client_id = 1;</code>
   */
  private void setClientId(
      String value) {
    value.getClass();
    clientId_ = value;
  }
  /**
   * <pre>
   * 고객사 ID
   * </pre>
   *
   * <code>string client_id = 1;</code>
   */
  private void clearClientId() {

    clientId_ = getDefaultInstance().getClientId();
  }
  /**
   * <pre>
   * 고객사 ID
   * </pre>
   *
   * <code>string client_id = 1;</code>
   */
  private void setClientIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    clientId_ = value.toStringUtf8();

  }

  public static final int CLIENT_SECRET_FIELD_NUMBER = 2;
  private String clientSecret_;
  /**
   * <pre>
   * 고객사 시크릿
   * </pre>
   *
   * <code>string client_secret = 2;</code>
   */
  public String getClientSecret() {
    return clientSecret_;
  }
  /**
   * <pre>
   * 고객사 시크릿
   * </pre>
   *
   * <code>string client_secret = 2;</code>
   */
  public ByteString
      getClientSecretBytes() {
    return ByteString.copyFromUtf8(clientSecret_);
  }
  /**
   * <pre>
   * 고객사 시크릿
   * </pre>
   *
   * <code>string client_secret = 2;</code>
   */
  private void setClientSecret(
      String value) {
    value.getClass();
    clientSecret_ = value;
  }
  /**
   * <pre>
   * 고객사 시크릿
   * </pre>
   *
   * <code>string client_secret = 2;</code>
   */
  private void clearClientSecret() {

    clientSecret_ = getDefaultInstance().getClientSecret();
  }
  /**
   * <pre>
   * 고객사 시크릿
   * </pre>
   *
   * <code>string client_secret = 2;</code>
   */
  private void setClientSecretBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    clientSecret_ = value.toStringUtf8();

  }

  public static Chatservice$GenerateTokenRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Chatservice$GenerateTokenRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Chatservice$GenerateTokenRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Chatservice$GenerateTokenRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Chatservice$GenerateTokenRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Chatservice$GenerateTokenRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Chatservice$GenerateTokenRequest parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Chatservice$GenerateTokenRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Chatservice$GenerateTokenRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Chatservice$GenerateTokenRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Chatservice$GenerateTokenRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Chatservice$GenerateTokenRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Chatservice$GenerateTokenRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * 토큰 발급 Request
   * </pre>
   *
   * Protobuf type {@code GenerateTokenRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Chatservice$GenerateTokenRequest, Builder> implements
      // @@protoc_insertion_point(builder_implements:GenerateTokenRequest)
      MessageLiteOrBuilder {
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
        return new Chatservice$GenerateTokenRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "clientId_",
            "clientSecret_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Chatservice$GenerateTokenRequest> parser = PARSER;
        if (parser == null) {
          synchronized (Chatservice$GenerateTokenRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Chatservice$GenerateTokenRequest>(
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


  // @@protoc_insertion_point(class_scope:GenerateTokenRequest)
  private static final Chatservice$GenerateTokenRequest DEFAULT_INSTANCE;
  static {
    Chatservice$GenerateTokenRequest defaultInstance = new Chatservice$GenerateTokenRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Chatservice$GenerateTokenRequest.class, defaultInstance);
  }

  public static Chatservice$GenerateTokenRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Chatservice$GenerateTokenRequest> PARSER;

  public static com.google.protobuf.Parser<Chatservice$GenerateTokenRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
