// Written by hand in the form protoc 3.0.x (java lite) gives the files beside it; only the messages,
// fields and enums the app uses. Numbers inside these messages are this project's own choice
// (the app never reveals them); writers and readers here all use the same ones.

package fenvarex;

public final class ArubaIotSbStatus {
  private ArubaIotSbStatus() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code ConnectCode}
   */
  public enum ConnectCode
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>statusOK = 0;</code>
     */
    statusOK(0),
    /**
     * <code>tokenExpire = 1;</code>
     */
    tokenExpire(1),
    ;

    /**
     * <code>statusOK = 0;</code>
     */
    public static final int statusOK_VALUE = 0;
    /**
     * <code>tokenExpire = 1;</code>
     */
    public static final int tokenExpire_VALUE = 1;

    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ConnectCode valueOf(int value) {
      return forNumber(value);
    }

    public static ConnectCode forNumber(int value) {
      switch (value) {
        case 0: return statusOK;
        case 1: return tokenExpire;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ConnectCode>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ConnectCode> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ConnectCode>() {
            public ConnectCode findValueByNumber(int number) {
              return ConnectCode.forNumber(number);
            }
          };

    private final int value;

    private ConnectCode(int value) {
      this.value = value;
    }
  }

  public interface ConnectStatusOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional .fenvarex.ConnectCode connect_code = 1;</code>
     */
    boolean hasConnectCode();
    /**
     * <code>optional .fenvarex.ConnectCode connect_code = 1;</code>
     */
    fenvarex.ArubaIotSbStatus.ConnectCode getConnectCode();

    /**
     * <code>optional string connect_description = 2;</code>
     */
    boolean hasConnectDescription();
    /**
     * <code>optional string connect_description = 2;</code>
     */
    java.lang.String getConnectDescription();
    /**
     * <code>optional string connect_description = 2;</code>
     */
    com.google.protobuf.ByteString
        getConnectDescriptionBytes();
  }
  /**
   * Protobuf type {@code ConnectStatus}
   */
  public  static final class ConnectStatus extends
      com.google.protobuf.GeneratedMessageLite<
          ConnectStatus, ConnectStatus.Builder> implements
      ConnectStatusOrBuilder {
    private ConnectStatus() {
      connectDescription_ = "";
    }
    private int bitField0_;
    public static final int CONNECT_CODE_FIELD_NUMBER = 1;
    private int connectCode_;
    /**
     * <code>optional .fenvarex.ConnectCode connect_code = 1;</code>
     */
    public boolean hasConnectCode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional .fenvarex.ConnectCode connect_code = 1;</code>
     */
    public fenvarex.ArubaIotSbStatus.ConnectCode getConnectCode() {
      fenvarex.ArubaIotSbStatus.ConnectCode result = fenvarex.ArubaIotSbStatus.ConnectCode.forNumber(connectCode_);
      return result == null ? fenvarex.ArubaIotSbStatus.ConnectCode.statusOK : result;
    }
    /**
     * <code>optional .fenvarex.ConnectCode connect_code = 1;</code>
     */
    private void setConnectCode(fenvarex.ArubaIotSbStatus.ConnectCode value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      connectCode_ = value.getNumber();
    }
    /**
     * <code>optional .fenvarex.ConnectCode connect_code = 1;</code>
     */
    private void clearConnectCode() {
      bitField0_ = (bitField0_ & ~0x00000001);
      connectCode_ = 0;
    }

    public static final int CONNECT_DESCRIPTION_FIELD_NUMBER = 2;
    private java.lang.String connectDescription_;
    /**
     * <code>optional string connect_description = 2;</code>
     */
    public boolean hasConnectDescription() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string connect_description = 2;</code>
     */
    public java.lang.String getConnectDescription() {
      return connectDescription_;
    }
    /**
     * <code>optional string connect_description = 2;</code>
     */
    public com.google.protobuf.ByteString
        getConnectDescriptionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(connectDescription_);
    }
    /**
     * <code>optional string connect_description = 2;</code>
     */
    private void setConnectDescription(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      connectDescription_ = value;
    }
    /**
     * <code>optional string connect_description = 2;</code>
     */
    private void clearConnectDescription() {
      bitField0_ = (bitField0_ & ~0x00000002);
      connectDescription_ = getDefaultInstance().getConnectDescription();
    }
    /**
     * <code>optional string connect_description = 2;</code>
     */
    private void setConnectDescriptionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      connectDescription_ = value.toStringUtf8();
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, connectCode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getConnectDescription());
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, connectCode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getConnectDescription());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotSbStatus.ConnectStatus parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotSbStatus.ConnectStatus parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotSbStatus.ConnectStatus parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotSbStatus.ConnectStatus parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotSbStatus.ConnectStatus parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotSbStatus.ConnectStatus parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotSbStatus.ConnectStatus parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotSbStatus.ConnectStatus parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotSbStatus.ConnectStatus parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotSbStatus.ConnectStatus parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotSbStatus.ConnectStatus prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code ConnectStatus}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotSbStatus.ConnectStatus, Builder> implements
        fenvarex.ArubaIotSbStatus.ConnectStatusOrBuilder {
      // Construct using fenvarex.ArubaIotSbStatus.ConnectStatus.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional .fenvarex.ConnectCode connect_code = 1;</code>
       */
      public boolean hasConnectCode() {
        return instance.hasConnectCode();
      }
      /**
       * <code>optional .fenvarex.ConnectCode connect_code = 1;</code>
       */
      public fenvarex.ArubaIotSbStatus.ConnectCode getConnectCode() {
        return instance.getConnectCode();
      }
      /**
       * <code>optional .fenvarex.ConnectCode connect_code = 1;</code>
       */
      public Builder setConnectCode(fenvarex.ArubaIotSbStatus.ConnectCode value) {
        copyOnWrite();
        instance.setConnectCode(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.ConnectCode connect_code = 1;</code>
       */
      public Builder clearConnectCode() {
        copyOnWrite();
        instance.clearConnectCode();
        return this;
      }

      /**
       * <code>optional string connect_description = 2;</code>
       */
      public boolean hasConnectDescription() {
        return instance.hasConnectDescription();
      }
      /**
       * <code>optional string connect_description = 2;</code>
       */
      public java.lang.String getConnectDescription() {
        return instance.getConnectDescription();
      }
      /**
       * <code>optional string connect_description = 2;</code>
       */
      public com.google.protobuf.ByteString
          getConnectDescriptionBytes() {
        return instance.getConnectDescriptionBytes();
      }
      /**
       * <code>optional string connect_description = 2;</code>
       */
      public Builder setConnectDescription(java.lang.String value) {
        copyOnWrite();
        instance.setConnectDescription(value);
        return this;
      }
      /**
       * <code>optional string connect_description = 2;</code>
       */
      public Builder clearConnectDescription() {
        copyOnWrite();
        instance.clearConnectDescription();
        return this;
      }
      /**
       * <code>optional string connect_description = 2;</code>
       */
      public Builder setConnectDescriptionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setConnectDescriptionBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new fenvarex.ArubaIotSbStatus.ConnectStatus();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          fenvarex.ArubaIotSbStatus.ConnectStatus other = (fenvarex.ArubaIotSbStatus.ConnectStatus) arg1;
          connectCode_ = visitor.visitInt(
              hasConnectCode(), connectCode_,
              other.hasConnectCode(), other.connectCode_);
          connectDescription_ = visitor.visitString(
              hasConnectDescription(), connectDescription_,
              other.hasConnectDescription(), other.connectDescription_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 8: {
                  int rawValue = input.readEnum();
                  fenvarex.ArubaIotSbStatus.ConnectCode value = fenvarex.ArubaIotSbStatus.ConnectCode.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    connectCode_ = rawValue;
                  }
                  break;
                }
                case 18: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000002;
                  connectDescription_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotSbStatus.ConnectStatus.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final fenvarex.ArubaIotSbStatus.ConnectStatus DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ConnectStatus();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotSbStatus.ConnectStatus getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ConnectStatus> PARSER;

    public static com.google.protobuf.Parser<ConnectStatus> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  static {
  }
}
