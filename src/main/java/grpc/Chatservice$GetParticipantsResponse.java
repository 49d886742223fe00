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
 * Protobuf type {@code GetParticipantsResponse}
 */
public final class Chatservice$GetParticipantsResponse extends
        GeneratedMessageLite<Chatservice$GetParticipantsResponse, Chatservice$GetParticipantsResponse.Builder> implements
        // @@protoc_insertion_point(message_implements:GetParticipantsResponse)
        MessageLiteOrBuilder {
  private Chatservice$GetParticipantsResponse() {
    callRoomId_ = "";
    chatRoomId_ = "";
    fullName_ = "";
  }
  public static final int CALL_ROOM_ID_FIELD_NUMBER = 1;
  private String callRoomId_;
  /**
   * <pre>
   * 음성 채널 ID
   * </pre>
   *
   * <code>string call_room_id = 1;</code>
   */
  public String getCallRoomId() {
    return callRoomId_;
  }
  /**
   * <pre>
   * 음성 채널 ID
   * </pre>
   *
   * <code>string call_room_id = 1;</code>
   */
  public ByteString
      getCallRoomIdBytes() {
    return ByteString.copyFromUtf8(callRoomId_);
  }
  /**
   * <pre>
   * 음성 채널 ID
   * </pre>
   *
   * <code>string call_room_id = 1;</code>
   */
  private void setCallRoomId(
      String value) {
    value.getClass();
    callRoomId_ = value;
  }
  /**
   * <pre>
   * 음성 채널 ID
   * </pre>
   *
   * <code>string call_room_id = 1;</code>
   */
  private void clearCallRoomId() {

    callRoomId_ = getDefaultInstance().getCallRoomId();
  }
  /**
   * <pre>
   * 음성 채널 ID
   * </pre>
   *
   * <code>string call_room_id = 1;</code>
   */
  private void setCallRoomIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    callRoomId_ = value.toStringUtf8();

  }

  public static final int CHAT_ROOM_ID_FIELD_NUMBER = 2;
  private String chatRoomId_;
  /**
   * <pre>
   * 채팅 채널 ID
   * </pre>
   *
   * <code>string chat_room_id = 2;</code>
   */
  public String getChatRoomId() {
    return chatRoomId_;
  }
  /**
   * <pre>
   * 채팅 채널 ID
   * </pre>
   *
   * <code>string chat_room_id = 2;</code>
   */
  public ByteString
      getChatRoomIdBytes() {
    return ByteString.copyFromUtf8(chatRoomId_);
  }
  /**
   * <pre>
   * 채팅 채널 ID
   * </pre>
   *
   * <code>string chat_room_id = 2;</code>
   */
  private void setChatRoomId(
      String value) {
    value.getClass();
    chatRoomId_ = value;
  }
  /**
   * <pre>
   * 채팅 채널 ID
   * </pre>
   *
   * <code>string chat_room_id = 2;</code>
   */
  private void clearChatRoomId() {

    chatRoomId_ = getDefaultInstance().getChatRoomId();
  }
  /**
   * <pre>
   * 채팅 채널 ID
   * </pre>
   *
   * <code>string chat_room_id = 2;</code>
   */
  private void setChatRoomIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    chatRoomId_ = value.toStringUtf8();

  }

  public static final int FULL_NAME_FIELD_NUMBER = 3;
  private String fullName_;
  /**
   * <code>string full_name = 3;</code>
   */
  public String getFullName() {
    return fullName_;
  }
  /**
   * <code>string full_name = 3;</code>
   */
  public ByteString
      getFullNameBytes() {
    return ByteString.copyFromUtf8(fullName_);
  }
  /**
   * <code>string full_name = 3;</code>
   */
  private void setFullName(
      String value) {
    value.getClass();
    fullName_ = value;
  }
  /**
   * <code>string full_name = 3;</code>
   */
  private void clearFullName() {

    fullName_ = getDefaultInstance().getFullName();
  }
  /**
   * <code>string full_name = 3;</code>
   */
  private void setFullNameBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    fullName_ = value.toStringUtf8();

  }

  public static Chatservice$GetParticipantsResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Chatservice$GetParticipantsResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Chatservice$GetParticipantsResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Chatservice$GetParticipantsResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Chatservice$GetParticipantsResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Chatservice$GetParticipantsResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Chatservice$GetParticipantsResponse parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Chatservice$GetParticipantsResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Chatservice$GetParticipantsResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Chatservice$GetParticipantsResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Chatservice$GetParticipantsResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Chatservice$GetParticipantsResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Chatservice$GetParticipantsResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code GetParticipantsResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Chatservice$GetParticipantsResponse, Builder> implements
      // @@protoc_insertion_point(builder_implements:GetParticipantsResponse)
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
        return new Chatservice$GetParticipantsResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "callRoomId_",
            "chatRoomId_",
            "fullName_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0208\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Chatservice$GetParticipantsResponse> parser = PARSER;
        if (parser == null) {
          synchronized (Chatservice$GetParticipantsResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Chatservice$GetParticipantsResponse>(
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


  // @@protoc_insertion_point(class_scope:GetParticipantsResponse)
  private static final Chatservice$GetParticipantsResponse DEFAULT_INSTANCE;
  static {
    Chatservice$GetParticipantsResponse defaultInstance = new Chatservice$GetParticipantsResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Chatservice$GetParticipantsResponse.class, defaultInstance);
  }

  public static Chatservice$GetParticipantsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Chatservice$GetParticipantsResponse> PARSER;

  public static com.google.protobuf.Parser<Chatservice$GetParticipantsResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
