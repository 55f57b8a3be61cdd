// Written by hand in the form protoc 3.0.x (java lite) gives the files beside it; only the messages,
// fields and enums the app uses. Numbers inside these messages are this project's own choice
// (the app never reveals them); writers and readers here all use the same ones.

package fenvarex;

public final class ArubaIotNbSerialData {
  private ArubaIotNbSerialData() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface NbSerialDataOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional string nb_device_id = 1;</code>
     */
    boolean hasNbDeviceId();
    /**
     * <code>optional string nb_device_id = 1;</code>
     */
    java.lang.String getNbDeviceId();
    /**
     * <code>optional string nb_device_id = 1;</code>
     */
    com.google.protobuf.ByteString
        getNbDeviceIdBytes();

    /**
     * <code>optional bytes nb_serial_payload = 2;</code>
     */
    boolean hasNbSerialPayload();
    /**
     * <code>optional bytes nb_serial_payload = 2;</code>
     */
    com.google.protobuf.ByteString getNbSerialPayload();
  }
  /**
   * Protobuf type {@code NbSerialData}
   */
  public  static final class NbSerialData extends
      com.google.protobuf.GeneratedMessageLite<
          NbSerialData, NbSerialData.Builder> implements
      NbSerialDataOrBuilder {
    private NbSerialData() {
      nbDeviceId_ = "";
      nbSerialPayload_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    public static final int NB_DEVICE_ID_FIELD_NUMBER = 1;
    private java.lang.String nbDeviceId_;
    /**
     * <code>optional string nb_device_id = 1;</code>
     */
    public boolean hasNbDeviceId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string nb_device_id = 1;</code>
     */
    public java.lang.String getNbDeviceId() {
      return nbDeviceId_;
    }
    /**
     * <code>optional string nb_device_id = 1;</code>
     */
    public com.google.protobuf.ByteString
        getNbDeviceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(nbDeviceId_);
    }
    /**
     * <code>optional string nb_device_id = 1;</code>
     */
    private void setNbDeviceId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      nbDeviceId_ = value;
    }
    /**
     * <code>optional string nb_device_id = 1;</code>
     */
    private void clearNbDeviceId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      nbDeviceId_ = getDefaultInstance().getNbDeviceId();
    }
    /**
     * <code>optional string nb_device_id = 1;</code>
     */
    private void setNbDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      nbDeviceId_ = value.toStringUtf8();
    }

    public static final int NB_SERIAL_PAYLOAD_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString nbSerialPayload_;
    /**
     * <code>optional bytes nb_serial_payload = 2;</code>
     */
    public boolean hasNbSerialPayload() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional bytes nb_serial_payload = 2;</code>
     */
    public com.google.protobuf.ByteString getNbSerialPayload() {
      return nbSerialPayload_;
    }
    /**
     * <code>optional bytes nb_serial_payload = 2;</code>
     */
    private void setNbSerialPayload(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      nbSerialPayload_ = value;
    }
    /**
     * <code>optional bytes nb_serial_payload = 2;</code>
     */
    private void clearNbSerialPayload() {
      bitField0_ = (bitField0_ & ~0x00000002);
      nbSerialPayload_ = getDefaultInstance().getNbSerialPayload();
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getNbDeviceId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, nbSerialPayload_);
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
          .computeStringSize(1, getNbDeviceId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, nbSerialPayload_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbSerialData.NbSerialData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbSerialData.NbSerialData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbSerialData.NbSerialData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbSerialData.NbSerialData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbSerialData.NbSerialData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbSerialData.NbSerialData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbSerialData.NbSerialData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbSerialData.NbSerialData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbSerialData.NbSerialData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbSerialData.NbSerialData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbSerialData.NbSerialData prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code NbSerialData}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbSerialData.NbSerialData, Builder> implements
        fenvarex.ArubaIotNbSerialData.NbSerialDataOrBuilder {
      // Construct using fenvarex.ArubaIotNbSerialData.NbSerialData.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional string nb_device_id = 1;</code>
       */
      public boolean hasNbDeviceId() {
        return instance.hasNbDeviceId();
      }
      /**
       * <code>optional string nb_device_id = 1;</code>
       */
      public java.lang.String getNbDeviceId() {
        return instance.getNbDeviceId();
      }
      /**
       * <code>optional string nb_device_id = 1;</code>
       */
      public com.google.protobuf.ByteString
          getNbDeviceIdBytes() {
        return instance.getNbDeviceIdBytes();
      }
      /**
       * <code>optional string nb_device_id = 1;</code>
       */
      public Builder setNbDeviceId(java.lang.String value) {
        copyOnWrite();
        instance.setNbDeviceId(value);
        return this;
      }
      /**
       * <code>optional string nb_device_id = 1;</code>
       */
      public Builder clearNbDeviceId() {
        copyOnWrite();
        instance.clearNbDeviceId();
        return this;
      }
      /**
       * <code>optional string nb_device_id = 1;</code>
       */
      public Builder setNbDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNbDeviceIdBytes(value);
        return this;
      }

      /**
       * <code>optional bytes nb_serial_payload = 2;</code>
       */
      public boolean hasNbSerialPayload() {
        return instance.hasNbSerialPayload();
      }
      /**
       * <code>optional bytes nb_serial_payload = 2;</code>
       */
      public com.google.protobuf.ByteString getNbSerialPayload() {
        return instance.getNbSerialPayload();
      }
      /**
       * <code>optional bytes nb_serial_payload = 2;</code>
       */
      public Builder setNbSerialPayload(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNbSerialPayload(value);
        return this;
      }
      /**
       * <code>optional bytes nb_serial_payload = 2;</code>
       */
      public Builder clearNbSerialPayload() {
        copyOnWrite();
        instance.clearNbSerialPayload();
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
          return new fenvarex.ArubaIotNbSerialData.NbSerialData();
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
          fenvarex.ArubaIotNbSerialData.NbSerialData other = (fenvarex.ArubaIotNbSerialData.NbSerialData) arg1;
          nbDeviceId_ = visitor.visitString(
              hasNbDeviceId(), nbDeviceId_,
              other.hasNbDeviceId(), other.nbDeviceId_);
          nbSerialPayload_ = visitor.visitByteString(
              hasNbSerialPayload(), nbSerialPayload_,
              other.hasNbSerialPayload(), other.nbSerialPayload_);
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
                  nbDeviceId_ = s;
                  break;
                }
                case 18: {
                  bitField0_ |= 0x00000002;
                  nbSerialPayload_ = input.readBytes();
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbSerialData.NbSerialData.class) {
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

    private static final fenvarex.ArubaIotNbSerialData.NbSerialData DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new NbSerialData();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbSerialData.NbSerialData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<NbSerialData> PARSER;

    public static com.google.protobuf.Parser<NbSerialData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  static {
  }
}
