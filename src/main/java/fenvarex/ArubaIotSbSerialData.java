// Written by hand in the form protoc 3.0.x (java lite) gives the files beside it; only the messages,
// fields and enums the app uses. Numbers inside these messages are this project's own choice
// (the app never reveals them); writers and readers here all use the same ones.

package fenvarex;

public final class ArubaIotSbSerialData {
  private ArubaIotSbSerialData() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface SbSerialDataOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional string sb_device_id = 1;</code>
     */
    boolean hasSbDeviceId();
    /**
     * <code>optional string sb_device_id = 1;</code>
     */
    java.lang.String getSbDeviceId();
    /**
     * <code>optional string sb_device_id = 1;</code>
     */
    com.google.protobuf.ByteString
        getSbDeviceIdBytes();

    /**
     * <code>optional bytes sb_serial_payload = 2;</code>
     */
    boolean hasSbSerialPayload();
    /**
     * <code>optional bytes sb_serial_payload = 2;</code>
     */
    com.google.protobuf.ByteString getSbSerialPayload();
  }
  /**
   * Protobuf type {@code SbSerialData}
   */
  public  static final class SbSerialData extends
      com.google.protobuf.GeneratedMessageLite<
          SbSerialData, SbSerialData.Builder> implements
      SbSerialDataOrBuilder {
    private SbSerialData() {
      sbDeviceId_ = "";
      sbSerialPayload_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    public static final int SB_DEVICE_ID_FIELD_NUMBER = 1;
    private java.lang.String sbDeviceId_;
    /**
     * <code>optional string sb_device_id = 1;</code>
     */
    public boolean hasSbDeviceId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string sb_device_id = 1;</code>
     */
    public java.lang.String getSbDeviceId() {
      return sbDeviceId_;
    }
    /**
     * <code>optional string sb_device_id = 1;</code>
     */
    public com.google.protobuf.ByteString
        getSbDeviceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sbDeviceId_);
    }
    /**
     * <code>optional string sb_device_id = 1;</code>
     */
    private void setSbDeviceId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      sbDeviceId_ = value;
    }
    /**
     * <code>optional string sb_device_id = 1;</code>
     */
    private void clearSbDeviceId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      sbDeviceId_ = getDefaultInstance().getSbDeviceId();
    }
    /**
     * <code>optional string sb_device_id = 1;</code>
     */
    private void setSbDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      sbDeviceId_ = value.toStringUtf8();
    }

    public static final int SB_SERIAL_PAYLOAD_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString sbSerialPayload_;
    /**
     * <code>optional bytes sb_serial_payload = 2;</code>
     */
    public boolean hasSbSerialPayload() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional bytes sb_serial_payload = 2;</code>
     */
    public com.google.protobuf.ByteString getSbSerialPayload() {
      return sbSerialPayload_;
    }
    /**
     * <code>optional bytes sb_serial_payload = 2;</code>
     */
    private void setSbSerialPayload(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      sbSerialPayload_ = value;
    }
    /**
     * <code>optional bytes sb_serial_payload = 2;</code>
     */
    private void clearSbSerialPayload() {
      bitField0_ = (bitField0_ & ~0x00000002);
      sbSerialPayload_ = getDefaultInstance().getSbSerialPayload();
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getSbDeviceId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, sbSerialPayload_);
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
          .computeStringSize(1, getSbDeviceId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, sbSerialPayload_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotSbSerialData.SbSerialData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotSbSerialData.SbSerialData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotSbSerialData.SbSerialData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotSbSerialData.SbSerialData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotSbSerialData.SbSerialData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotSbSerialData.SbSerialData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotSbSerialData.SbSerialData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotSbSerialData.SbSerialData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotSbSerialData.SbSerialData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotSbSerialData.SbSerialData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotSbSerialData.SbSerialData prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code SbSerialData}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotSbSerialData.SbSerialData, Builder> implements
        fenvarex.ArubaIotSbSerialData.SbSerialDataOrBuilder {
      // Construct using fenvarex.ArubaIotSbSerialData.SbSerialData.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional string sb_device_id = 1;</code>
       */
      public boolean hasSbDeviceId() {
        return instance.hasSbDeviceId();
      }
      /**
       * <code>optional string sb_device_id = 1;</code>
       */
      public java.lang.String getSbDeviceId() {
        return instance.getSbDeviceId();
      }
      /**
       * <code>optional string sb_device_id = 1;</code>
       */
      public com.google.protobuf.ByteString
          getSbDeviceIdBytes() {
        return instance.getSbDeviceIdBytes();
      }
      /**
       * <code>optional string sb_device_id = 1;</code>
       */
      public Builder setSbDeviceId(java.lang.String value) {
        copyOnWrite();
        instance.setSbDeviceId(value);
        return this;
      }
      /**
       * <code>optional string sb_device_id = 1;</code>
       */
      public Builder clearSbDeviceId() {
        copyOnWrite();
        instance.clearSbDeviceId();
        return this;
      }
      /**
       * <code>optional string sb_device_id = 1;</code>
       */
      public Builder setSbDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSbDeviceIdBytes(value);
        return this;
      }

      /**
       * <code>optional bytes sb_serial_payload = 2;</code>
       */
      public boolean hasSbSerialPayload() {
        return instance.hasSbSerialPayload();
      }
      /**
       * <code>optional bytes sb_serial_payload = 2;</code>
       */
      public com.google.protobuf.ByteString getSbSerialPayload() {
        return instance.getSbSerialPayload();
      }
      /**
       * <code>optional bytes sb_serial_payload = 2;</code>
       */
      public Builder setSbSerialPayload(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSbSerialPayload(value);
        return this;
      }
      /**
       * <code>optional bytes sb_serial_payload = 2;</code>
       */
      public Builder clearSbSerialPayload() {
        copyOnWrite();
        instance.clearSbSerialPayload();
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
          return new fenvarex.ArubaIotSbSerialData.SbSerialData();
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
          fenvarex.ArubaIotSbSerialData.SbSerialData other = (fenvarex.ArubaIotSbSerialData.SbSerialData) arg1;
          sbDeviceId_ = visitor.visitString(
              hasSbDeviceId(), sbDeviceId_,
              other.hasSbDeviceId(), other.sbDeviceId_);
          sbSerialPayload_ = visitor.visitByteString(
              hasSbSerialPayload(), sbSerialPayload_,
              other.hasSbSerialPayload(), other.sbSerialPayload_);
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
                case 10: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000001;
                  sbDeviceId_ = s;
                  break;
                }
                case 18: {
                  bitField0_ |= 0x00000002;
                  sbSerialPayload_ = input.readBytes();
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotSbSerialData.SbSerialData.class) {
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

    private static final fenvarex.ArubaIotSbSerialData.SbSerialData DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SbSerialData();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotSbSerialData.SbSerialData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SbSerialData> PARSER;

    public static com.google.protobuf.Parser<SbSerialData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  static {
  }
}
