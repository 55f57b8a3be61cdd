// Written by hand in the form protoc 3.0.x (java lite) gives the files beside it; only the messages,
// fields and enums the app uses. Numbers inside these messages are this project's own choice
// (the app never reveals them); writers and readers here all use the same ones.

package fenvarex;

public final class ArubaIotNbZb {
  private ArubaIotNbZb() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code ZbAckCode}
   */
  public enum ZbAckCode
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>ackOk = 0;</code>
     */
    ackOk(0),
    /**
     * <code>ackError = 1;</code>
     */
    ackError(1),
    ;

    /**
     * <code>ackOk = 0;</code>
     */
    public static final int ackOk_VALUE = 0;
    /**
     * <code>ackError = 1;</code>
     */
    public static final int ackError_VALUE = 1;

    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ZbAckCode valueOf(int value) {
      return forNumber(value);
    }

    public static ZbAckCode forNumber(int value) {
      switch (value) {
        case 0: return ackOk;
        case 1: return ackError;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ZbAckCode>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ZbAckCode> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ZbAckCode>() {
            public ZbAckCode findValueByNumber(int number) {
              return ZbAckCode.forNumber(number);
            }
          };

    private final int value;

    private ZbAckCode(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code ZbAckResult}
   */
  public enum ZbAckResult
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>resultSuccess = 0;</code>
     */
    resultSuccess(0),
    /**
     * <code>resultFailure = 1;</code>
     */
    resultFailure(1),
    ;

    /**
     * <code>resultSuccess = 0;</code>
     */
    public static final int resultSuccess_VALUE = 0;
    /**
     * <code>resultFailure = 1;</code>
     */
    public static final int resultFailure_VALUE = 1;

    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ZbAckResult valueOf(int value) {
      return forNumber(value);
    }

    public static ZbAckResult forNumber(int value) {
      switch (value) {
        case 0: return resultSuccess;
        case 1: return resultFailure;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ZbAckResult>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ZbAckResult> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ZbAckResult>() {
            public ZbAckResult findValueByNumber(int number) {
              return ZbAckResult.forNumber(number);
            }
          };

    private final int value;

    private ZbAckResult(int value) {
      this.value = value;
    }
  }

  public interface ZbNbReportOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional bytes mac = 1;</code>
     */
    boolean hasMac();
    /**
     * <code>optional bytes mac = 1;</code>
     */
    com.google.protobuf.ByteString getMac();

    /**
     * <code>optional .fenvarex.ZbE2PC e2pc = 2;</code>
     */
    boolean hasE2Pc();
    /**
     * <code>optional .fenvarex.ZbE2PC e2pc = 2;</code>
     */
    fenvarex.ArubaIotZbTypes.ZbE2PC getE2Pc();

    /**
     * <code>optional bytes payload = 3;</code>
     */
    boolean hasPayload();
    /**
     * <code>optional bytes payload = 3;</code>
     */
    com.google.protobuf.ByteString getPayload();
  }
  /**
   * Protobuf type {@code ZbNbReport}
   */
  public  static final class ZbNbReport extends
      com.google.protobuf.GeneratedMessageLite<
          ZbNbReport, ZbNbReport.Builder> implements
      ZbNbReportOrBuilder {
    private ZbNbReport() {
      mac_ = com.google.protobuf.ByteString.EMPTY;
      payload_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    public static final int MAC_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString mac_;
    /**
     * <code>optional bytes mac = 1;</code>
     */
    public boolean hasMac() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional bytes mac = 1;</code>
     */
    public com.google.protobuf.ByteString getMac() {
      return mac_;
    }
    /**
     * <code>optional bytes mac = 1;</code>
     */
    private void setMac(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      mac_ = value;
    }
    /**
     * <code>optional bytes mac = 1;</code>
     */
    private void clearMac() {
      bitField0_ = (bitField0_ & ~0x00000001);
      mac_ = getDefaultInstance().getMac();
    }

    public static final int E2PC_FIELD_NUMBER = 2;
    private fenvarex.ArubaIotZbTypes.ZbE2PC e2Pc_;
    /**
     * <code>optional .fenvarex.ZbE2PC e2pc = 2;</code>
     */
    public boolean hasE2Pc() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .fenvarex.ZbE2PC e2pc = 2;</code>
     */
    public fenvarex.ArubaIotZbTypes.ZbE2PC getE2Pc() {
      return e2Pc_ == null ? fenvarex.ArubaIotZbTypes.ZbE2PC.getDefaultInstance() : e2Pc_;
    }
    /**
     * <code>optional .fenvarex.ZbE2PC e2pc = 2;</code>
     */
    private void setE2Pc(fenvarex.ArubaIotZbTypes.ZbE2PC value) {
      if (value == null) {
        throw new NullPointerException();
      }
      e2Pc_ = value;
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .fenvarex.ZbE2PC e2pc = 2;</code>
     */
    private void setE2Pc(
        fenvarex.ArubaIotZbTypes.ZbE2PC.Builder builderForValue) {
      e2Pc_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .fenvarex.ZbE2PC e2pc = 2;</code>
     */
    private void mergeE2Pc(fenvarex.ArubaIotZbTypes.ZbE2PC value) {
      if (e2Pc_ != null &&
          e2Pc_ != fenvarex.ArubaIotZbTypes.ZbE2PC.getDefaultInstance()) {
        e2Pc_ =
          fenvarex.ArubaIotZbTypes.ZbE2PC.newBuilder(e2Pc_).mergeFrom(value).buildPartial();
      } else {
        e2Pc_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .fenvarex.ZbE2PC e2pc = 2;</code>
     */
    private void clearE2Pc() {  e2Pc_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int PAYLOAD_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString payload_;
    /**
     * <code>optional bytes payload = 3;</code>
     */
    public boolean hasPayload() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional bytes payload = 3;</code>
     */
    public com.google.protobuf.ByteString getPayload() {
      return payload_;
    }
    /**
     * <code>optional bytes payload = 3;</code>
     */
    private void setPayload(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      payload_ = value;
    }
    /**
     * <code>optional bytes payload = 3;</code>
     */
    private void clearPayload() {
      bitField0_ = (bitField0_ & ~0x00000004);
      payload_ = getDefaultInstance().getPayload();
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, mac_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getE2Pc());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, payload_);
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
          .computeBytesSize(1, mac_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getE2Pc());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, payload_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbZb.ZbNbReport parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbZb.ZbNbReport parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbZb.ZbNbReport parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbZb.ZbNbReport parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbZb.ZbNbReport parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbZb.ZbNbReport parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbZb.ZbNbReport parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbZb.ZbNbReport parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbZb.ZbNbReport parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbZb.ZbNbReport parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbZb.ZbNbReport prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code ZbNbReport}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbZb.ZbNbReport, Builder> implements
        fenvarex.ArubaIotNbZb.ZbNbReportOrBuilder {
      // Construct using fenvarex.ArubaIotNbZb.ZbNbReport.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional bytes mac = 1;</code>
       */
      public boolean hasMac() {
        return instance.hasMac();
      }
      /**
       * <code>optional bytes mac = 1;</code>
       */
      public com.google.protobuf.ByteString getMac() {
        return instance.getMac();
      }
      /**
       * <code>optional bytes mac = 1;</code>
       */
      public Builder setMac(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMac(value);
        return this;
      }
      /**
       * <code>optional bytes mac = 1;</code>
       */
      public Builder clearMac() {
        copyOnWrite();
        instance.clearMac();
        return this;
      }

      /**
       * <code>optional .fenvarex.ZbE2PC e2pc = 2;</code>
       */
      public boolean hasE2Pc() {
        return instance.hasE2Pc();
      }
      /**
       * <code>optional .fenvarex.ZbE2PC e2pc = 2;</code>
       */
      public fenvarex.ArubaIotZbTypes.ZbE2PC getE2Pc() {
        return instance.getE2Pc();
      }
      /**
       * <code>optional .fenvarex.ZbE2PC e2pc = 2;</code>
       */
      public Builder setE2Pc(fenvarex.ArubaIotZbTypes.ZbE2PC value) {
        copyOnWrite();
        instance.setE2Pc(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbE2PC e2pc = 2;</code>
       */
      public Builder setE2Pc(
          fenvarex.ArubaIotZbTypes.ZbE2PC.Builder builderForValue) {
        copyOnWrite();
        instance.setE2Pc(builderForValue);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbE2PC e2pc = 2;</code>
       */
      public Builder mergeE2Pc(fenvarex.ArubaIotZbTypes.ZbE2PC value) {
        copyOnWrite();
        instance.mergeE2Pc(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbE2PC e2pc = 2;</code>
       */
      public Builder clearE2Pc() {
        copyOnWrite();
        instance.clearE2Pc();
        return this;
      }

      /**
       * <code>optional bytes payload = 3;</code>
       */
      public boolean hasPayload() {
        return instance.hasPayload();
      }
      /**
       * <code>optional bytes payload = 3;</code>
       */
      public com.google.protobuf.ByteString getPayload() {
        return instance.getPayload();
      }
      /**
       * <code>optional bytes payload = 3;</code>
       */
      public Builder setPayload(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPayload(value);
        return this;
      }
      /**
       * <code>optional bytes payload = 3;</code>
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
          return new fenvarex.ArubaIotNbZb.ZbNbReport();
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
          fenvarex.ArubaIotNbZb.ZbNbReport other = (fenvarex.ArubaIotNbZb.ZbNbReport) arg1;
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
                  bitField0_ |= 0x00000001;
                  mac_ = input.readBytes();
                  break;
                }
                case 18: {
                  fenvarex.ArubaIotZbTypes.ZbE2PC.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = e2Pc_.toBuilder();
                  }
                  e2Pc_ = input.readMessage(fenvarex.ArubaIotZbTypes.ZbE2PC.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(e2Pc_);
                    e2Pc_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                case 26: {
                  bitField0_ |= 0x00000004;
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbZb.ZbNbReport.class) {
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

    private static final fenvarex.ArubaIotNbZb.ZbNbReport DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ZbNbReport();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbZb.ZbNbReport getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ZbNbReport> PARSER;

    public static com.google.protobuf.Parser<ZbNbReport> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ZbNbAckOrBuilder extends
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
     * <code>optional .fenvarex.ZbAckCode code = 2;</code>
     */
    boolean hasCode();
    /**
     * <code>optional .fenvarex.ZbAckCode code = 2;</code>
     */
    fenvarex.ArubaIotNbZb.ZbAckCode getCode();

    /**
     * <code>optional .fenvarex.ZbAckResult result = 3;</code>
     */
    boolean hasResult();
    /**
     * <code>optional .fenvarex.ZbAckResult result = 3;</code>
     */
    fenvarex.ArubaIotNbZb.ZbAckResult getResult();
  }
  /**
   * Protobuf type {@code ZbNbAck}
   */
  public  static final class ZbNbAck extends
      com.google.protobuf.GeneratedMessageLite<
          ZbNbAck, ZbNbAck.Builder> implements
      ZbNbAckOrBuilder {
    private ZbNbAck() {
      reqid_ = "";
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

    public static final int CODE_FIELD_NUMBER = 2;
    private int code_;
    /**
     * <code>optional .fenvarex.ZbAckCode code = 2;</code>
     */
    public boolean hasCode() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .fenvarex.ZbAckCode code = 2;</code>
     */
    public fenvarex.ArubaIotNbZb.ZbAckCode getCode() {
      fenvarex.ArubaIotNbZb.ZbAckCode result = fenvarex.ArubaIotNbZb.ZbAckCode.forNumber(code_);
      return result == null ? fenvarex.ArubaIotNbZb.ZbAckCode.ackOk : result;
    }
    /**
     * <code>optional .fenvarex.ZbAckCode code = 2;</code>
     */
    private void setCode(fenvarex.ArubaIotNbZb.ZbAckCode value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      code_ = value.getNumber();
    }
    /**
     * <code>optional .fenvarex.ZbAckCode code = 2;</code>
     */
    private void clearCode() {
      bitField0_ = (bitField0_ & ~0x00000002);
      code_ = 0;
    }

    public static final int RESULT_FIELD_NUMBER = 3;
    private int result_;
    /**
     * <code>optional .fenvarex.ZbAckResult result = 3;</code>
     */
    public boolean hasResult() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional .fenvarex.ZbAckResult result = 3;</code>
     */
    public fenvarex.ArubaIotNbZb.ZbAckResult getResult() {
      fenvarex.ArubaIotNbZb.ZbAckResult result = fenvarex.ArubaIotNbZb.ZbAckResult.forNumber(result_);
      return result == null ? fenvarex.ArubaIotNbZb.ZbAckResult.resultSuccess : result;
    }
    /**
     * <code>optional .fenvarex.ZbAckResult result = 3;</code>
     */
    private void setResult(fenvarex.ArubaIotNbZb.ZbAckResult value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      result_ = value.getNumber();
    }
    /**
     * <code>optional .fenvarex.ZbAckResult result = 3;</code>
     */
    private void clearResult() {
      bitField0_ = (bitField0_ & ~0x00000004);
      result_ = 0;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getReqid());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, code_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, result_);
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
          .computeEnumSize(2, code_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, result_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbZb.ZbNbAck parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbZb.ZbNbAck parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbZb.ZbNbAck parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbZb.ZbNbAck parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbZb.ZbNbAck parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbZb.ZbNbAck parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbZb.ZbNbAck parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbZb.ZbNbAck parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbZb.ZbNbAck parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbZb.ZbNbAck parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbZb.ZbNbAck prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code ZbNbAck}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbZb.ZbNbAck, Builder> implements
        fenvarex.ArubaIotNbZb.ZbNbAckOrBuilder {
      // Construct using fenvarex.ArubaIotNbZb.ZbNbAck.newBuilder()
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
       * <code>optional .fenvarex.ZbAckCode code = 2;</code>
       */
      public boolean hasCode() {
        return instance.hasCode();
      }
      /**
       * <code>optional .fenvarex.ZbAckCode code = 2;</code>
       */
      public fenvarex.ArubaIotNbZb.ZbAckCode getCode() {
        return instance.getCode();
      }
      /**
       * <code>optional .fenvarex.ZbAckCode code = 2;</code>
       */
      public Builder setCode(fenvarex.ArubaIotNbZb.ZbAckCode value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbAckCode code = 2;</code>
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      /**
       * <code>optional .fenvarex.ZbAckResult result = 3;</code>
       */
      public boolean hasResult() {
        return instance.hasResult();
      }
      /**
       * <code>optional .fenvarex.ZbAckResult result = 3;</code>
       */
      public fenvarex.ArubaIotNbZb.ZbAckResult getResult() {
        return instance.getResult();
      }
      /**
       * <code>optional .fenvarex.ZbAckResult result = 3;</code>
       */
      public Builder setResult(fenvarex.ArubaIotNbZb.ZbAckResult value) {
        copyOnWrite();
        instance.setResult(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbAckResult result = 3;</code>
       */
      public Builder clearResult() {
        copyOnWrite();
        instance.clearResult();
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
          return new fenvarex.ArubaIotNbZb.ZbNbAck();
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
          fenvarex.ArubaIotNbZb.ZbNbAck other = (fenvarex.ArubaIotNbZb.ZbNbAck) arg1;
          reqid_ = visitor.visitString(
              hasReqid(), reqid_,
              other.hasReqid(), other.reqid_);
          code_ = visitor.visitInt(
              hasCode(), code_,
              other.hasCode(), other.code_);
          result_ = visitor.visitInt(
              hasResult(), result_,
              other.hasResult(), other.result_);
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
                case 16: {
                  int rawValue = input.readEnum();
                  fenvarex.ArubaIotNbZb.ZbAckCode value = fenvarex.ArubaIotNbZb.ZbAckCode.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    code_ = rawValue;
                  }
                  break;
                }
                case 24: {
                  int rawValue = input.readEnum();
                  fenvarex.ArubaIotNbZb.ZbAckResult value = fenvarex.ArubaIotNbZb.ZbAckResult.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(3, rawValue);
                  } else {
                    bitField0_ |= 0x00000004;
                    result_ = rawValue;
                  }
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbZb.ZbNbAck.class) {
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

    private static final fenvarex.ArubaIotNbZb.ZbNbAck DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ZbNbAck();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbZb.ZbNbAck getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ZbNbAck> PARSER;

    public static com.google.protobuf.Parser<ZbNbAck> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface NbZbMsgOrBuilder extends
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
     * <code>optional .fenvarex.ZbNbReport report = 2;</code>
     */
    boolean hasReport();
    /**
     * <code>optional .fenvarex.ZbNbReport report = 2;</code>
     */
    fenvarex.ArubaIotNbZb.ZbNbReport getReport();

    /**
     * <code>optional .fenvarex.ZbNbAck ack = 3;</code>
     */
    boolean hasAck();
    /**
     * <code>optional .fenvarex.ZbNbAck ack = 3;</code>
     */
    fenvarex.ArubaIotNbZb.ZbNbAck getAck();
  }
  /**
   * Protobuf type {@code NbZbMsg}
   */
  public  static final class NbZbMsg extends
      com.google.protobuf.GeneratedMessageLite<
          NbZbMsg, NbZbMsg.Builder> implements
      NbZbMsgOrBuilder {
    private NbZbMsg() {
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

    public static final int REPORT_FIELD_NUMBER = 2;
    private fenvarex.ArubaIotNbZb.ZbNbReport report_;
    /**
     * <code>optional .fenvarex.ZbNbReport report = 2;</code>
     */
    public boolean hasReport() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .fenvarex.ZbNbReport report = 2;</code>
     */
    public fenvarex.ArubaIotNbZb.ZbNbReport getReport() {
      return report_ == null ? fenvarex.ArubaIotNbZb.ZbNbReport.getDefaultInstance() : report_;
    }
    /**
     * <code>optional .fenvarex.ZbNbReport report = 2;</code>
     */
    private void setReport(fenvarex.ArubaIotNbZb.ZbNbReport value) {
      if (value == null) {
        throw new NullPointerException();
      }
      report_ = value;
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .fenvarex.ZbNbReport report = 2;</code>
     */
    private void setReport(
        fenvarex.ArubaIotNbZb.ZbNbReport.Builder builderForValue) {
      report_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .fenvarex.ZbNbReport report = 2;</code>
     */
    private void mergeReport(fenvarex.ArubaIotNbZb.ZbNbReport value) {
      if (report_ != null &&
          report_ != fenvarex.ArubaIotNbZb.ZbNbReport.getDefaultInstance()) {
        report_ =
          fenvarex.ArubaIotNbZb.ZbNbReport.newBuilder(report_).mergeFrom(value).buildPartial();
      } else {
        report_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .fenvarex.ZbNbReport report = 2;</code>
     */
    private void clearReport() {  report_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int ACK_FIELD_NUMBER = 3;
    private fenvarex.ArubaIotNbZb.ZbNbAck ack_;
    /**
     * <code>optional .fenvarex.ZbNbAck ack = 3;</code>
     */
    public boolean hasAck() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional .fenvarex.ZbNbAck ack = 3;</code>
     */
    public fenvarex.ArubaIotNbZb.ZbNbAck getAck() {
      return ack_ == null ? fenvarex.ArubaIotNbZb.ZbNbAck.getDefaultInstance() : ack_;
    }
    /**
     * <code>optional .fenvarex.ZbNbAck ack = 3;</code>
     */
    private void setAck(fenvarex.ArubaIotNbZb.ZbNbAck value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ack_ = value;
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional .fenvarex.ZbNbAck ack = 3;</code>
     */
    private void setAck(
        fenvarex.ArubaIotNbZb.ZbNbAck.Builder builderForValue) {
      ack_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional .fenvarex.ZbNbAck ack = 3;</code>
     */
    private void mergeAck(fenvarex.ArubaIotNbZb.ZbNbAck value) {
      if (ack_ != null &&
          ack_ != fenvarex.ArubaIotNbZb.ZbNbAck.getDefaultInstance()) {
        ack_ =
          fenvarex.ArubaIotNbZb.ZbNbAck.newBuilder(ack_).mergeFrom(value).buildPartial();
      } else {
        ack_ = value;
      }
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional .fenvarex.ZbNbAck ack = 3;</code>
     */
    private void clearAck() {  ack_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, radioMac_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getReport());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, getAck());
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
          .computeMessageSize(2, getReport());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getAck());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbZb.NbZbMsg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbZb.NbZbMsg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbZb.NbZbMsg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbZb.NbZbMsg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbZb.NbZbMsg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbZb.NbZbMsg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbZb.NbZbMsg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbZb.NbZbMsg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbZb.NbZbMsg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbZb.NbZbMsg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbZb.NbZbMsg prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code NbZbMsg}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbZb.NbZbMsg, Builder> implements
        fenvarex.ArubaIotNbZb.NbZbMsgOrBuilder {
      // Construct using fenvarex.ArubaIotNbZb.NbZbMsg.newBuilder()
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
       * <code>optional .fenvarex.ZbNbReport report = 2;</code>
       */
      public boolean hasReport() {
        return instance.hasReport();
      }
      /**
       * <code>optional .fenvarex.ZbNbReport report = 2;</code>
       */
      public fenvarex.ArubaIotNbZb.ZbNbReport getReport() {
        return instance.getReport();
      }
      /**
       * <code>optional .fenvarex.ZbNbReport report = 2;</code>
       */
      public Builder setReport(fenvarex.ArubaIotNbZb.ZbNbReport value) {
        copyOnWrite();
        instance.setReport(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbNbReport report = 2;</code>
       */
      public Builder setReport(
          fenvarex.ArubaIotNbZb.ZbNbReport.Builder builderForValue) {
        copyOnWrite();
        instance.setReport(builderForValue);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbNbReport report = 2;</code>
       */
      public Builder mergeReport(fenvarex.ArubaIotNbZb.ZbNbReport value) {
        copyOnWrite();
        instance.mergeReport(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbNbReport report = 2;</code>
       */
      public Builder clearReport() {
        copyOnWrite();
        instance.clearReport();
        return this;
      }

      /**
       * <code>optional .fenvarex.ZbNbAck ack = 3;</code>
       */
      public boolean hasAck() {
        return instance.hasAck();
      }
      /**
       * <code>optional .fenvarex.ZbNbAck ack = 3;</code>
       */
      public fenvarex.ArubaIotNbZb.ZbNbAck getAck() {
        return instance.getAck();
      }
      /**
       * <code>optional .fenvarex.ZbNbAck ack = 3;</code>
       */
      public Builder setAck(fenvarex.ArubaIotNbZb.ZbNbAck value) {
        copyOnWrite();
        instance.setAck(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbNbAck ack = 3;</code>
       */
      public Builder setAck(
          fenvarex.ArubaIotNbZb.ZbNbAck.Builder builderForValue) {
        copyOnWrite();
        instance.setAck(builderForValue);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbNbAck ack = 3;</code>
       */
      public Builder mergeAck(fenvarex.ArubaIotNbZb.ZbNbAck value) {
        copyOnWrite();
        instance.mergeAck(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbNbAck ack = 3;</code>
       */
      public Builder clearAck() {
        copyOnWrite();
        instance.clearAck();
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
          return new fenvarex.ArubaIotNbZb.NbZbMsg();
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
          fenvarex.ArubaIotNbZb.NbZbMsg other = (fenvarex.ArubaIotNbZb.NbZbMsg) arg1;
          radioMac_ = visitor.visitByteString(
              hasRadioMac(), radioMac_,
              other.hasRadioMac(), other.radioMac_);
          report_ = visitor.visitMessage(report_, other.report_);
          ack_ = visitor.visitMessage(ack_, other.ack_);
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
                  fenvarex.ArubaIotNbZb.ZbNbReport.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = report_.toBuilder();
                  }
                  report_ = input.readMessage(fenvarex.ArubaIotNbZb.ZbNbReport.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(report_);
                    report_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                case 26: {
                  fenvarex.ArubaIotNbZb.ZbNbAck.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = ack_.toBuilder();
                  }
                  ack_ = input.readMessage(fenvarex.ArubaIotNbZb.ZbNbAck.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(ack_);
                    ack_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000004;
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbZb.NbZbMsg.class) {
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

    private static final fenvarex.ArubaIotNbZb.NbZbMsg DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new NbZbMsg();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbZb.NbZbMsg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<NbZbMsg> PARSER;

    public static com.google.protobuf.Parser<NbZbMsg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  static {
  }
}
