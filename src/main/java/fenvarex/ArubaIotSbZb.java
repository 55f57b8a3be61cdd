// Written by hand in the form protoc 3.0.x (java lite) gives the files beside it; only the messages,
// fields and enums the app uses. Numbers inside these messages are this project's own choice
// (the app never reveals them); writers and readers here all use the same ones.

package fenvarex;

public final class ArubaIotSbZb {
  private ArubaIotSbZb() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface ZbSbSendOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional string reqid = 1;</code>
     */
    boolean hasReqid();
    /**
     * <code>optional string reqid = 1;</code>
     */
    java.lang.String getReqid();
    /**
     * <code>optional string reqid = 1;</code>
     */
    com.google.protobuf.ByteString
        getReqidBytes();

    /**
     * <code>optional bytes mac = 2;</code>
     */
    boolean hasMac();
    /**
     * <code>optional bytes mac = 2;</code>
     */
    com.google.protobuf.ByteString getMac();

    /**
     * <code>optional .fenvarex.ZbE2PC e2pc = 3;</code>
     */
    boolean hasE2Pc();
    /**
     * <code>optional .fenvarex.ZbE2PC e2pc = 3;</code>
     */
    fenvarex.ArubaIotZbTypes.ZbE2PC getE2Pc();

    /**
     * <code>optional bytes payload = 4;</code>
     */
    boolean hasPayload();
    /**
     * <code>optional bytes payload = 4;</code>
     */
    com.google.protobuf.ByteString getPayload();
  }
  /**
   * Protobuf type {@code ZbSbSend}
   */
  public  static final class ZbSbSend extends
      com.google.protobuf.GeneratedMessageLite<
          ZbSbSend, ZbSbSend.Builder> implements
      ZbSbSendOrBuilder {
    private ZbSbSend() {
      reqid_ = "";
      mac_ = com.google.protobuf.ByteString.EMPTY;
      payload_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    public static final int REQID_FIELD_NUMBER = 1;
    private java.lang.String reqid_;
    /**
     * <code>optional string reqid = 1;</code>
     */
    public boolean hasReqid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string reqid = 1;</code>
     */
    public java.lang.String getReqid() {
      return reqid_;
    }
    /**
     * <code>optional string reqid = 1;</code>
     */
    public com.google.protobuf.ByteString
        getReqidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(reqid_);
    }
    /**
     * <code>optional string reqid = 1;</code>
     */
    private void setReqid(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      reqid_ = value;
    }
    /**
     * <code>optional string reqid = 1;</code>
     */
    private void clearReqid() {
      bitField0_ = (bitField0_ & ~0x00000001);
      reqid_ = getDefaultInstance().getReqid();
    }
    /**
     * <code>optional string reqid = 1;</code>
     */
    private void setReqidBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      reqid_ = value.toStringUtf8();
    }

    public static final int MAC_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString mac_;
    /**
     * <code>optional bytes mac = 2;</code>
     */
    public boolean hasMac() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional bytes mac = 2;</code>
     */
    public com.google.protobuf.ByteString getMac() {
      return mac_;
    }
    /**
     * <code>optional bytes mac = 2;</code>
     */
    private void setMac(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      mac_ = value;
    }
    /**
     * <code>optional bytes mac = 2;</code>
     */
    private void clearMac() {
      bitField0_ = (bitField0_ & ~0x00000002);
      mac_ = getDefaultInstance().getMac();
    }

    public static final int E2PC_FIELD_NUMBER = 3;
    private fenvarex.ArubaIotZbTypes.ZbE2PC e2Pc_;
    /**
     * <code>optional .fenvarex.ZbE2PC e2pc = 3;</code>
     */
    public boolean hasE2Pc() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional .fenvarex.ZbE2PC e2pc = 3;</code>
     */
    public fenvarex.ArubaIotZbTypes.ZbE2PC getE2Pc() {
      return e2Pc_ == null ? fenvarex.ArubaIotZbTypes.ZbE2PC.getDefaultInstance() : e2Pc_;
    }
    /**
     * <code>optional .fenvarex.ZbE2PC e2pc = 3;</code>
     */
    private void setE2Pc(fenvarex.ArubaIotZbTypes.ZbE2PC value) {
      if (value == null) {
        throw new NullPointerException();
      }
      e2Pc_ = value;
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional .fenvarex.ZbE2PC e2pc = 3;</code>
     */
    private void setE2Pc(
        fenvarex.ArubaIotZbTypes.ZbE2PC.Builder builderForValue) {
      e2Pc_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional .fenvarex.ZbE2PC e2pc = 3;</code>
     */
    private void mergeE2Pc(fenvarex.ArubaIotZbTypes.ZbE2PC value) {
      if (e2Pc_ != null &&
          e2Pc_ != fenvarex.ArubaIotZbTypes.ZbE2PC.getDefaultInstance()) {
        e2Pc_ =
          fenvarex.ArubaIotZbTypes.ZbE2PC.newBuilder(e2Pc_).mergeFrom(value).buildPartial();
      } else {
        e2Pc_ = value;
      }
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional .fenvarex.ZbE2PC e2pc = 3;</code>
     */
    private void clearE2Pc() {  e2Pc_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    public static final int PAYLOAD_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString payload_;
    /**
     * <code>optional bytes payload = 4;</code>
     */
    public boolean hasPayload() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional bytes payload = 4;</code>
     */
    public com.google.protobuf.ByteString getPayload() {
      return payload_;
    }
    /**
     * <code>optional bytes payload = 4;</code>
     */
    private void setPayload(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      payload_ = value;
    }
    /**
     * <code>optional bytes payload = 4;</code>
     */
    private void clearPayload() {
      bitField0_ = (bitField0_ & ~0x00000008);
      payload_ = getDefaultInstance().getPayload();
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getReqid());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, mac_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, getE2Pc());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, payload_);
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
          .computeStringSize(1, getReqid());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, mac_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getE2Pc());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, payload_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotSbZb.ZbSbSend parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotSbZb.ZbSbSend parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotSbZb.ZbSbSend parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotSbZb.ZbSbSend parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotSbZb.ZbSbSend parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotSbZb.ZbSbSend parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotSbZb.ZbSbSend parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotSbZb.ZbSbSend parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotSbZb.ZbSbSend parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotSbZb.ZbSbSend parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotSbZb.ZbSbSend prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code ZbSbSend}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotSbZb.ZbSbSend, Builder> implements
        fenvarex.ArubaIotSbZb.ZbSbSendOrBuilder {
      // Construct using fenvarex.ArubaIotSbZb.ZbSbSend.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional string reqid = 1;</code>
       */
      public boolean hasReqid() {
        return instance.hasReqid();
      }
      /**
       * <code>optional string reqid = 1;</code>
       */
      public java.lang.String getReqid() {
        return instance.getReqid();
      }
      /**
       * <code>optional string reqid = 1;</code>
       */
      public com.google.protobuf.ByteString
          getReqidBytes() {
        return instance.getReqidBytes();
      }
      /**
       * <code>optional string reqid = 1;</code>
       */
      public Builder setReqid(java.lang.String value) {
        copyOnWrite();
        instance.setReqid(value);
        return this;
      }
      /**
       * <code>optional string reqid = 1;</code>
       */
      public Builder clearReqid() {
        copyOnWrite();
        instance.clearReqid();
        return this;
      }
      /**
       * <code>optional string reqid = 1;</code>
       */
      public Builder setReqidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setReqidBytes(value);
        return this;
      }

      /**
       * <code>optional bytes mac = 2;</code>
       */
      public boolean hasMac() {
        return instance.hasMac();
      }
      /**
       * <code>optional bytes mac = 2;</code>
       */
      public com.google.protobuf.ByteString getMac() {
        return instance.getMac();
      }
      /**
       * <code>optional bytes mac = 2;</code>
       */
      public Builder setMac(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMac(value);
        return this;
      }
      /**
       * <code>optional bytes mac = 2;</code>
       */
      public Builder clearMac() {
        copyOnWrite();
        instance.clearMac();
        return this;
      }

      /**
       * <code>optional .fenvarex.ZbE2PC e2pc = 3;</code>
       */
      public boolean hasE2Pc() {
        return instance.hasE2Pc();
      }
      /**
       * <code>optional .fenvarex.ZbE2PC e2pc = 3;</code>
       */
      public fenvarex.ArubaIotZbTypes.ZbE2PC getE2Pc() {
        return instance.getE2Pc();
      }
      /**
       * <code>optional .fenvarex.ZbE2PC e2pc = 3;</code>
       */
      public Builder setE2Pc(fenvarex.ArubaIotZbTypes.ZbE2PC value) {
        copyOnWrite();
        instance.setE2Pc(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbE2PC e2pc = 3;</code>
       */
      public Builder setE2Pc(
          fenvarex.ArubaIotZbTypes.ZbE2PC.Builder builderForValue) {
        copyOnWrite();
        instance.setE2Pc(builderForValue);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbE2PC e2pc = 3;</code>
       */
      public Builder mergeE2Pc(fenvarex.ArubaIotZbTypes.ZbE2PC value) {
        copyOnWrite();
        instance.mergeE2Pc(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbE2PC e2pc = 3;</code>
       */
      public Builder clearE2Pc() {
        copyOnWrite();
        instance.clearE2Pc();
        return this;
      }

      /**
       * <code>optional bytes payload = 4;</code>
       */
      public boolean hasPayload() {
        return instance.hasPayload();
      }
      /**
       * <code>optional bytes payload = 4;</code>
       */
      public com.google.protobuf.ByteString getPayload() {
        return instance.getPayload();
      }
      /**
       * <code>optional bytes payload = 4;</code>
       */
      public Builder setPayload(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPayload(value);
        return this;
      }
      /**
       * <code>optional bytes payload = 4;</code>
       */
      public Builder clearPayload() {
        copyOnWrite();
        instance.clearPayload();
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
          return new fenvarex.ArubaIotSbZb.ZbSbSend();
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
          fenvarex.ArubaIotSbZb.ZbSbSend other = (fenvarex.ArubaIotSbZb.ZbSbSend) arg1;
          reqid_ = visitor.visitString(
              hasReqid(), reqid_,
              other.hasReqid(), other.reqid_);
          mac_ = visitor.visitByteString(
              hasMac(), mac_,
              other.hasMac(), other.mac_);
          e2Pc_ = visitor.visitMessage(e2Pc_, other.e2Pc_);
          payload_ = visitor.visitByteString(
              hasPayload(), payload_,
              other.hasPayload(), other.payload_);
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
                  reqid_ = s;
                  break;
                }
                case 18: {
                  bitField0_ |= 0x00000002;
                  mac_ = input.readBytes();
                  break;
                }
                case 26: {
                  fenvarex.ArubaIotZbTypes.ZbE2PC.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = e2Pc_.toBuilder();
                  }
                  e2Pc_ = input.readMessage(fenvarex.ArubaIotZbTypes.ZbE2PC.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(e2Pc_);
                    e2Pc_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000004;
                  break;
                }
                case 34: {
                  bitField0_ |= 0x00000008;
                  payload_ = input.readBytes();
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotSbZb.ZbSbSend.class) {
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

    private static final fenvarex.ArubaIotSbZb.ZbSbSend DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ZbSbSend();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotSbZb.ZbSbSend getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ZbSbSend> PARSER;

    public static com.google.protobuf.Parser<ZbSbSend> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SbZbMsgOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional bytes radio_mac = 1;</code>
     */
    boolean hasRadioMac();
    /**
     * <code>optional bytes radio_mac = 1;</code>
     */
    com.google.protobuf.ByteString getRadioMac();

    /**
     * <code>optional .fenvarex.ZbSbSend send = 2;</code>
     */
    boolean hasSend();
    /**
     * <code>optional .fenvarex.ZbSbSend send = 2;</code>
     */
    fenvarex.ArubaIotSbZb.ZbSbSend getSend();
  }
  /**
   * Protobuf type {@code SbZbMsg}
   */
  public  static final class SbZbMsg extends
      com.google.protobuf.GeneratedMessageLite<
          SbZbMsg, SbZbMsg.Builder> implements
      SbZbMsgOrBuilder {
    private SbZbMsg() {
      radioMac_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    public static final int RADIO_MAC_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString radioMac_;
    /**
     * <code>optional bytes radio_mac = 1;</code>
     */
    public boolean hasRadioMac() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional bytes radio_mac = 1;</code>
     */
    public com.google.protobuf.ByteString getRadioMac() {
      return radioMac_;
    }
    /**
     * <code>optional bytes radio_mac = 1;</code>
     */
    private void setRadioMac(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      radioMac_ = value;
    }
    /**
     * <code>optional bytes radio_mac = 1;</code>
     */
    private void clearRadioMac() {
      bitField0_ = (bitField0_ & ~0x00000001);
      radioMac_ = getDefaultInstance().getRadioMac();
    }

    public static final int SEND_FIELD_NUMBER = 2;
    private fenvarex.ArubaIotSbZb.ZbSbSend send_;
    /**
     * <code>optional .fenvarex.ZbSbSend send = 2;</code>
     */
    public boolean hasSend() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .fenvarex.ZbSbSend send = 2;</code>
     */
    public fenvarex.ArubaIotSbZb.ZbSbSend getSend() {
      return send_ == null ? fenvarex.ArubaIotSbZb.ZbSbSend.getDefaultInstance() : send_;
    }
    /**
     * <code>optional .fenvarex.ZbSbSend send = 2;</code>
     */
    private void setSend(fenvarex.ArubaIotSbZb.ZbSbSend value) {
      if (value == null) {
        throw new NullPointerException();
      }
      send_ = value;
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .fenvarex.ZbSbSend send = 2;</code>
     */
    private void setSend(
        fenvarex.ArubaIotSbZb.ZbSbSend.Builder builderForValue) {
      send_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .fenvarex.ZbSbSend send = 2;</code>
     */
    private void mergeSend(fenvarex.ArubaIotSbZb.ZbSbSend value) {
      if (send_ != null &&
          send_ != fenvarex.ArubaIotSbZb.ZbSbSend.getDefaultInstance()) {
        send_ =
          fenvarex.ArubaIotSbZb.ZbSbSend.newBuilder(send_).mergeFrom(value).buildPartial();
      } else {
        send_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .fenvarex.ZbSbSend send = 2;</code>
     */
    private void clearSend() {  send_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, radioMac_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getSend());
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
          .computeBytesSize(1, radioMac_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getSend());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotSbZb.SbZbMsg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotSbZb.SbZbMsg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotSbZb.SbZbMsg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotSbZb.SbZbMsg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotSbZb.SbZbMsg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotSbZb.SbZbMsg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotSbZb.SbZbMsg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotSbZb.SbZbMsg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotSbZb.SbZbMsg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotSbZb.SbZbMsg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotSbZb.SbZbMsg prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code SbZbMsg}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotSbZb.SbZbMsg, Builder> implements
        fenvarex.ArubaIotSbZb.SbZbMsgOrBuilder {
      // Construct using fenvarex.ArubaIotSbZb.SbZbMsg.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional bytes radio_mac = 1;</code>
       */
      public boolean hasRadioMac() {
        return instance.hasRadioMac();
      }
      /**
       * <code>optional bytes radio_mac = 1;</code>
       */
      public com.google.protobuf.ByteString getRadioMac() {
        return instance.getRadioMac();
      }
      /**
       * <code>optional bytes radio_mac = 1;</code>
       */
      public Builder setRadioMac(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRadioMac(value);
        return this;
      }
      /**
       * <code>optional bytes radio_mac = 1;</code>
       */
      public Builder clearRadioMac() {
        copyOnWrite();
        instance.clearRadioMac();
        return this;
      }

      /**
       * <code>optional .fenvarex.ZbSbSend send = 2;</code>
       */
      public boolean hasSend() {
        return instance.hasSend();
      }
      /**
       * <code>optional .fenvarex.ZbSbSend send = 2;</code>
       */
      public fenvarex.ArubaIotSbZb.ZbSbSend getSend() {
        return instance.getSend();
      }
      /**
       * <code>optional .fenvarex.ZbSbSend send = 2;</code>
       */
      public Builder setSend(fenvarex.ArubaIotSbZb.ZbSbSend value) {
        copyOnWrite();
        instance.setSend(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbSbSend send = 2;</code>
       */
      public Builder setSend(
          fenvarex.ArubaIotSbZb.ZbSbSend.Builder builderForValue) {
        copyOnWrite();
        instance.setSend(builderForValue);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbSbSend send = 2;</code>
       */
      public Builder mergeSend(fenvarex.ArubaIotSbZb.ZbSbSend value) {
        copyOnWrite();
        instance.mergeSend(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbSbSend send = 2;</code>
       */
      public Builder clearSend() {
        copyOnWrite();
        instance.clearSend();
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
          return new fenvarex.ArubaIotSbZb.SbZbMsg();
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
          fenvarex.ArubaIotSbZb.SbZbMsg other = (fenvarex.ArubaIotSbZb.SbZbMsg) arg1;
          radioMac_ = visitor.visitByteString(
              hasRadioMac(), radioMac_,
              other.hasRadioMac(), other.radioMac_);
          send_ = visitor.visitMessage(send_, other.send_);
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
                  radioMac_ = input.readBytes();
                  break;
                }
                case 18: {
                  fenvarex.ArubaIotSbZb.ZbSbSend.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = send_.toBuilder();
                  }
                  send_ = input.readMessage(fenvarex.ArubaIotSbZb.ZbSbSend.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(send_);
                    send_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotSbZb.SbZbMsg.class) {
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

    private static final fenvarex.ArubaIotSbZb.SbZbMsg DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SbZbMsg();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotSbZb.SbZbMsg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SbZbMsg> PARSER;

    public static com.google.protobuf.Parser<SbZbMsg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  static {
  }
}
