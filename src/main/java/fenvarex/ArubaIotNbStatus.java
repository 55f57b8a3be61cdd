// Written by hand in the form protoc 3.0.x (java lite) gives the files beside it; only the messages,
// fields and enums the app uses. Numbers inside these messages are this project's own choice
// (the app never reveals them); writers and readers here all use the same ones.

package fenvarex;

public final class ArubaIotNbStatus {
  private ArubaIotNbStatus() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code StatusValue}
   */
  public enum StatusValue
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>deviceDisconnected = 0;</code>
     */
    deviceDisconnected(0),
    /**
     * <code>inactivityTimeout = 1;</code>
     */
    inactivityTimeout(1),
    ;

    /**
     * <code>deviceDisconnected = 0;</code>
     */
    public static final int deviceDisconnected_VALUE = 0;
    /**
     * <code>inactivityTimeout = 1;</code>
     */
    public static final int inactivityTimeout_VALUE = 1;

    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static StatusValue valueOf(int value) {
      return forNumber(value);
    }

    public static StatusValue forNumber(int value) {
      switch (value) {
        case 0: return deviceDisconnected;
        case 1: return inactivityTimeout;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<StatusValue>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        StatusValue> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<StatusValue>() {
            public StatusValue findValueByNumber(int number) {
              return StatusValue.forNumber(number);
            }
          };

    private final int value;

    private StatusValue(int value) {
      this.value = value;
    }
  }

  public interface StatusOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional bytes device_mac = 1;</code>
     */
    boolean hasDeviceMac();
    /**
     * <code>optional bytes device_mac = 1;</code>
     */
    com.google.protobuf.ByteString getDeviceMac();

    /**
     * <code>optional .fenvarex.StatusValue status = 2;</code>
     */
    boolean hasStatus();
    /**
     * <code>optional .fenvarex.StatusValue status = 2;</code>
     */
    fenvarex.ArubaIotNbStatus.StatusValue getStatus();

    /**
     * <code>optional string status_string = 3;</code>
     */
    boolean hasStatusString();
    /**
     * <code>optional string status_string = 3;</code>
     */
    java.lang.String getStatusString();
    /**
     * <code>optional string status_string = 3;</code>
     */
    com.google.protobuf.ByteString
        getStatusStringBytes();
  }
  /**
   * Protobuf type {@code Status}
   */
  public  static final class Status extends
      com.google.protobuf.GeneratedMessageLite<
          Status, Status.Builder> implements
      StatusOrBuilder {
    private Status() {
      deviceMac_ = com.google.protobuf.ByteString.EMPTY;
      statusString_ = "";
    }
    private int bitField0_;
    public static final int DEVICE_MAC_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString deviceMac_;
    /**
     * <code>optional bytes device_mac = 1;</code>
     */
    public boolean hasDeviceMac() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional bytes device_mac = 1;</code>
     */
    public com.google.protobuf.ByteString getDeviceMac() {
      return deviceMac_;
    }
    /**
     * <code>optional bytes device_mac = 1;</code>
     */
    private void setDeviceMac(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      deviceMac_ = value;
    }
    /**
     * <code>optional bytes device_mac = 1;</code>
     */
    private void clearDeviceMac() {
      bitField0_ = (bitField0_ & ~0x00000001);
      deviceMac_ = getDefaultInstance().getDeviceMac();
    }

    public static final int STATUS_FIELD_NUMBER = 2;
    private int status_;
    /**
     * <code>optional .fenvarex.StatusValue status = 2;</code>
     */
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .fenvarex.StatusValue status = 2;</code>
     */
    public fenvarex.ArubaIotNbStatus.StatusValue getStatus() {
      fenvarex.ArubaIotNbStatus.StatusValue result = fenvarex.ArubaIotNbStatus.StatusValue.forNumber(status_);
      return result == null ? fenvarex.ArubaIotNbStatus.StatusValue.deviceDisconnected : result;
    }
    /**
     * <code>optional .fenvarex.StatusValue status = 2;</code>
     */
    private void setStatus(fenvarex.ArubaIotNbStatus.StatusValue value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      status_ = value.getNumber();
    }
    /**
     * <code>optional .fenvarex.StatusValue status = 2;</code>
     */
    private void clearStatus() {
      bitField0_ = (bitField0_ & ~0x00000002);
      status_ = 0;
    }

    public static final int STATUS_STRING_FIELD_NUMBER = 3;
    private java.lang.String statusString_;
    /**
     * <code>optional string status_string = 3;</code>
     */
    public boolean hasStatusString() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string status_string = 3;</code>
     */
    public java.lang.String getStatusString() {
      return statusString_;
    }
    /**
     * <code>optional string status_string = 3;</code>
     */
    public com.google.protobuf.ByteString
        getStatusStringBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(statusString_);
    }
    /**
     * <code>optional string status_string = 3;</code>
     */
    private void setStatusString(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      statusString_ = value;
    }
    /**
     * <code>optional string status_string = 3;</code>
     */
    private void clearStatusString() {
      bitField0_ = (bitField0_ & ~0x00000004);
      statusString_ = getDefaultInstance().getStatusString();
    }
    /**
     * <code>optional string status_string = 3;</code>
     */
    private void setStatusStringBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      statusString_ = value.toStringUtf8();
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, deviceMac_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, status_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getStatusString());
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
          .computeBytesSize(1, deviceMac_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, status_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getStatusString());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbStatus.Status parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbStatus.Status parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbStatus.Status parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbStatus.Status parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbStatus.Status parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbStatus.Status parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbStatus.Status parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbStatus.Status parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbStatus.Status parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbStatus.Status parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbStatus.Status prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Status}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbStatus.Status, Builder> implements
        fenvarex.ArubaIotNbStatus.StatusOrBuilder {
      // Construct using fenvarex.ArubaIotNbStatus.Status.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional bytes device_mac = 1;</code>
       */
      public boolean hasDeviceMac() {
        return instance.hasDeviceMac();
      }
      /**
       * <code>optional bytes device_mac = 1;</code>
       */
      public com.google.protobuf.ByteString getDeviceMac() {
        return instance.getDeviceMac();
      }
      /**
       * <code>optional bytes device_mac = 1;</code>
       */
      public Builder setDeviceMac(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceMac(value);
        return this;
      }
      /**
       * <code>optional bytes device_mac = 1;</code>
       */
      public Builder clearDeviceMac() {
        copyOnWrite();
        instance.clearDeviceMac();
        return this;
      }

      /**
       * <code>optional .fenvarex.StatusValue status = 2;</code>
       */
      public boolean hasStatus() {
        return instance.hasStatus();
      }
      /**
       * <code>optional .fenvarex.StatusValue status = 2;</code>
       */
      public fenvarex.ArubaIotNbStatus.StatusValue getStatus() {
        return instance.getStatus();
      }
      /**
       * <code>optional .fenvarex.StatusValue status = 2;</code>
       */
      public Builder setStatus(fenvarex.ArubaIotNbStatus.StatusValue value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.StatusValue status = 2;</code>
       */
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }

      /**
       * <code>optional string status_string = 3;</code>
       */
      public boolean hasStatusString() {
        return instance.hasStatusString();
      }
      /**
       * <code>optional string status_string = 3;</code>
       */
      public java.lang.String getStatusString() {
        return instance.getStatusString();
      }
      /**
       * <code>optional string status_string = 3;</code>
       */
      public com.google.protobuf.ByteString
          getStatusStringBytes() {
        return instance.getStatusStringBytes();
      }
      /**
       * <code>optional string status_string = 3;</code>
       */
      public Builder setStatusString(java.lang.String value) {
        copyOnWrite();
        instance.setStatusString(value);
        return this;
      }
      /**
       * <code>optional string status_string = 3;</code>
       */
      public Builder clearStatusString() {
        copyOnWrite();
        instance.clearStatusString();
        return this;
      }
      /**
       * <code>optional string status_string = 3;</code>
       */
      public Builder setStatusStringBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setStatusStringBytes(value);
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
          return new fenvarex.ArubaIotNbStatus.Status();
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
          fenvarex.ArubaIotNbStatus.Status other = (fenvarex.ArubaIotNbStatus.Status) arg1;
          deviceMac_ = visitor.visitByteString(
              hasDeviceMac(), deviceMac_,
              other.hasDeviceMac(), other.deviceMac_);
          status_ = visitor.visitInt(
              hasStatus(), status_,
              other.hasStatus(), other.status_);
          statusString_ = visitor.visitString(
              hasStatusString(), statusString_,
              other.hasStatusString(), other.statusString_);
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
                  bitField0_ |= 0x00000001;
                  deviceMac_ = input.readBytes();
                  break;
                }
                case 16: {
                  int rawValue = input.readEnum();
                  fenvarex.ArubaIotNbStatus.StatusValue value = fenvarex.ArubaIotNbStatus.StatusValue.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    status_ = rawValue;
                  }
                  break;
                }
                case 26: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000004;
                  statusString_ = s;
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbStatus.Status.class) {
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

    private static final fenvarex.ArubaIotNbStatus.Status DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Status();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbStatus.Status getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Status> PARSER;

    public static com.google.protobuf.Parser<Status> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  static {
  }
}
