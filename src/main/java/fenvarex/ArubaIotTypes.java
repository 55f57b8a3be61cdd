// Written by hand in the form protoc 3.0.x (java lite) gives the files beside it; only the messages,
// fields and enums the app uses. Numbers inside these messages are this project's own choice
// (the app never reveals them); writers and readers here all use the same ones.

package fenvarex;

public final class ArubaIotTypes {
  private ArubaIotTypes() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code NbTopic}
   *
   * Topic of a northbound (AP to server) message, carried in Meta.nbTopic.
   */
  public enum NbTopic
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>telemetry = 0;</code>
     */
    telemetry(0),
    /**
     * <code>bleData = 1;</code>
     */
    bleData(1),
    /**
     * <code>apHealthUpdate = 2;</code>
     */
    apHealthUpdate(2),
    /**
     * <code>actionResults = 3;</code>
     */
    actionResults(3),
    /**
     * <code>characteristics = 4;</code>
     */
    characteristics(4),
    /**
     * <code>status = 5;</code>
     */
    status(5),
    /**
     * <code>wifiData = 6;</code>
     */
    wifiData(6),
    /**
     * <code>zbNbData = 7;</code>
     */
    zbNbData(7),
    /**
     * <code>serialDataNb = 8;</code>
     */
    serialDataNb(8),
    ;

    /**
     * <code>telemetry = 0;</code>
     */
    public static final int telemetry_VALUE = 0;
    /**
     * <code>bleData = 1;</code>
     */
    public static final int bleData_VALUE = 1;
    /**
     * <code>apHealthUpdate = 2;</code>
     */
    public static final int apHealthUpdate_VALUE = 2;
    /**
     * <code>actionResults = 3;</code>
     */
    public static final int actionResults_VALUE = 3;
    /**
     * <code>characteristics = 4;</code>
     */
    public static final int characteristics_VALUE = 4;
    /**
     * <code>status = 5;</code>
     */
    public static final int status_VALUE = 5;
    /**
     * <code>wifiData = 6;</code>
     */
    public static final int wifiData_VALUE = 6;
    /**
     * <code>zbNbData = 7;</code>
     */
    public static final int zbNbData_VALUE = 7;
    /**
     * <code>serialDataNb = 8;</code>
     */
    public static final int serialDataNb_VALUE = 8;

    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static NbTopic valueOf(int value) {
      return forNumber(value);
    }

    public static NbTopic forNumber(int value) {
      switch (value) {
        case 0: return telemetry;
        case 1: return bleData;
        case 2: return apHealthUpdate;
        case 3: return actionResults;
        case 4: return characteristics;
        case 5: return status;
        case 6: return wifiData;
        case 7: return zbNbData;
        case 8: return serialDataNb;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<NbTopic>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        NbTopic> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<NbTopic>() {
            public NbTopic findValueByNumber(int number) {
              return NbTopic.forNumber(number);
            }
          };

    private final int value;

    private NbTopic(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code SbTopic}
   *
   * Topic of a southbound (server to AP) message, carried in Meta.sbTopic.
   */
  public enum SbTopic
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>actions = 0;</code>
     */
    actions(0),
    /**
     * <code>sbStatus = 1;</code>
     */
    sbStatus(1),
    /**
     * <code>serialDataSb = 2;</code>
     */
    serialDataSb(2),
    /**
     * <code>zbSbData = 3;</code>
     */
    zbSbData(3),
    ;

    /**
     * <code>actions = 0;</code>
     */
    public static final int actions_VALUE = 0;
    /**
     * <code>sbStatus = 1;</code>
     */
    public static final int sbStatus_VALUE = 1;
    /**
     * <code>serialDataSb = 2;</code>
     */
    public static final int serialDataSb_VALUE = 2;
    /**
     * <code>zbSbData = 3;</code>
     */
    public static final int zbSbData_VALUE = 3;

    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static SbTopic valueOf(int value) {
      return forNumber(value);
    }

    public static SbTopic forNumber(int value) {
      switch (value) {
        case 0: return actions;
        case 1: return sbStatus;
        case 2: return serialDataSb;
        case 3: return zbSbData;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<SbTopic>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        SbTopic> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SbTopic>() {
            public SbTopic findValueByNumber(int number) {
              return SbTopic.forNumber(number);
            }
          };

    private final int value;

    private SbTopic(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code ActionType}
   *
   * Declaration order matters: action identifiers carry ordinal().
   */
  public enum ActionType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>bleConnect = 0;</code>
     */
    bleConnect(0),
    /**
     * <code>bleDisconnect = 1;</code>
     */
    bleDisconnect(1),
    /**
     * <code>bleAuthenticate = 2;</code>
     */
    bleAuthenticate(2),
    /**
     * <code>bleEncrypt = 3;</code>
     */
    bleEncrypt(3),
    /**
     * <code>gattRead = 4;</code>
     */
    gattRead(4),
    /**
     * <code>gattWrite = 5;</code>
     */
    gattWrite(5),
    /**
     * <code>gattWriteWithResponse = 6;</code>
     */
    gattWriteWithResponse(6),
    /**
     * <code>gattNotification = 7;</code>
     */
    gattNotification(7),
    /**
     * <code>gattIndication = 8;</code>
     */
    gattIndication(8),
    ;

    /**
     * <code>bleConnect = 0;</code>
     */
    public static final int bleConnect_VALUE = 0;
    /**
     * <code>bleDisconnect = 1;</code>
     */
    public static final int bleDisconnect_VALUE = 1;
    /**
     * <code>bleAuthenticate = 2;</code>
     */
    public static final int bleAuthenticate_VALUE = 2;
    /**
     * <code>bleEncrypt = 3;</code>
     */
    public static final int bleEncrypt_VALUE = 3;
    /**
     * <code>gattRead = 4;</code>
     */
    public static final int gattRead_VALUE = 4;
    /**
     * <code>gattWrite = 5;</code>
     */
    public static final int gattWrite_VALUE = 5;
    /**
     * <code>gattWriteWithResponse = 6;</code>
     */
    public static final int gattWriteWithResponse_VALUE = 6;
    /**
     * <code>gattNotification = 7;</code>
     */
    public static final int gattNotification_VALUE = 7;
    /**
     * <code>gattIndication = 8;</code>
     */
    public static final int gattIndication_VALUE = 8;

    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ActionType valueOf(int value) {
      return forNumber(value);
    }

    public static ActionType forNumber(int value) {
      switch (value) {
        case 0: return bleConnect;
        case 1: return bleDisconnect;
        case 2: return bleAuthenticate;
        case 3: return bleEncrypt;
        case 4: return gattRead;
        case 5: return gattWrite;
        case 6: return gattWriteWithResponse;
        case 7: return gattNotification;
        case 8: return gattIndication;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ActionType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ActionType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ActionType>() {
            public ActionType findValueByNumber(int number) {
              return ActionType.forNumber(number);
            }
          };

    private final int value;

    private ActionType(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code deviceClassEnum}
   *
   * unclassified is the fallback for numbers with no constant.
   */
  public enum deviceClassEnum
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>unclassified = 0;</code>
     */
    unclassified(0),
    /**
     * <code>iBeacon = 1;</code>
     */
    iBeacon(1),
    /**
     * <code>eddystone = 2;</code>
     */
    eddystone(2),
    /**
     * <code>exposureNotification = 3;</code>
     */
    exposureNotification(3),
    /**
     * <code>wifiTag = 4;</code>
     */
    wifiTag(4),
    /**
     * <code>wifiAssocSta = 5;</code>
     */
    wifiAssocSta(5),
    /**
     * <code>wifiUnassocSta = 6;</code>
     */
    wifiUnassocSta(6),
    ;

    /**
     * <code>unclassified = 0;</code>
     */
    public static final int unclassified_VALUE = 0;
    /**
     * <code>iBeacon = 1;</code>
     */
    public static final int iBeacon_VALUE = 1;
    /**
     * <code>eddystone = 2;</code>
     */
    public static final int eddystone_VALUE = 2;
    /**
     * <code>exposureNotification = 3;</code>
     */
    public static final int exposureNotification_VALUE = 3;
    /**
     * <code>wifiTag = 4;</code>
     */
    public static final int wifiTag_VALUE = 4;
    /**
     * <code>wifiAssocSta = 5;</code>
     */
    public static final int wifiAssocSta_VALUE = 5;
    /**
     * <code>wifiUnassocSta = 6;</code>
     */
    public static final int wifiUnassocSta_VALUE = 6;

    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static deviceClassEnum valueOf(int value) {
      return forNumber(value);
    }

    public static deviceClassEnum forNumber(int value) {
      switch (value) {
        case 0: return unclassified;
        case 1: return iBeacon;
        case 2: return eddystone;
        case 3: return exposureNotification;
        case 4: return wifiTag;
        case 5: return wifiAssocSta;
        case 6: return wifiUnassocSta;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<deviceClassEnum>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        deviceClassEnum> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<deviceClassEnum>() {
            public deviceClassEnum findValueByNumber(int number) {
              return deviceClassEnum.forNumber(number);
            }
          };

    private final int value;

    private deviceClassEnum(int value) {
      this.value = value;
    }
  }

  public interface MetaOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required uint64 version = 1;</code>
     */
    boolean hasVersion();
    /**
     * <code>required uint64 version = 1;</code>
     */
    long getVersion();

    /**
     * <code>optional string access_token = 2;</code>
     */
    boolean hasAccessToken();
    /**
     * <code>optional string access_token = 2;</code>
     */
    java.lang.String getAccessToken();
    /**
     * <code>optional string access_token = 2;</code>
     */
    com.google.protobuf.ByteString
        getAccessTokenBytes();

    /**
     * <code>optional .fenvarex.NbTopic nbTopic = 3;</code>
     */
    boolean hasNbTopic();
    /**
     * <code>optional .fenvarex.NbTopic nbTopic = 3;</code>
     */
    fenvarex.ArubaIotTypes.NbTopic getNbTopic();

    /**
     * <code>optional .fenvarex.SbTopic sbTopic = 4;</code>
     */
    boolean hasSbTopic();
    /**
     * <code>optional .fenvarex.SbTopic sbTopic = 4;</code>
     */
    fenvarex.ArubaIotTypes.SbTopic getSbTopic();
  }
  /**
   * Protobuf type {@code Meta}
   */
  public  static final class Meta extends
      com.google.protobuf.GeneratedMessageLite<
          Meta, Meta.Builder> implements
      MetaOrBuilder {
    private Meta() {
      accessToken_ = "";
    }
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    public static final int VERSION_FIELD_NUMBER = 1;
    private long version_;
    /**
     * <code>required uint64 version = 1;</code>
     */
    public boolean hasVersion() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required uint64 version = 1;</code>
     */
    public long getVersion() {
      return version_;
    }
    /**
     * <code>required uint64 version = 1;</code>
     */
    private void setVersion(long value) {
      bitField0_ |= 0x00000001;
      version_ = value;
    }
    /**
     * <code>required uint64 version = 1;</code>
     */
    private void clearVersion() {
      bitField0_ = (bitField0_ & ~0x00000001);
      version_ = 0L;
    }

    public static final int ACCESS_TOKEN_FIELD_NUMBER = 2;
    private java.lang.String accessToken_;
    /**
     * <code>optional string access_token = 2;</code>
     */
    public boolean hasAccessToken() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string access_token = 2;</code>
     */
    public java.lang.String getAccessToken() {
      return accessToken_;
    }
    /**
     * <code>optional string access_token = 2;</code>
     */
    public com.google.protobuf.ByteString
        getAccessTokenBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(accessToken_);
    }
    /**
     * <code>optional string access_token = 2;</code>
     */
    private void setAccessToken(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      accessToken_ = value;
    }
    /**
     * <code>optional string access_token = 2;</code>
     */
    private void clearAccessToken() {
      bitField0_ = (bitField0_ & ~0x00000002);
      accessToken_ = getDefaultInstance().getAccessToken();
    }
    /**
     * <code>optional string access_token = 2;</code>
     */
    private void setAccessTokenBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      accessToken_ = value.toStringUtf8();
    }

    public static final int NBTOPIC_FIELD_NUMBER = 3;
    private int nbTopic_;
    /**
     * <code>optional .fenvarex.NbTopic nbTopic = 3;</code>
     */
    public boolean hasNbTopic() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional .fenvarex.NbTopic nbTopic = 3;</code>
     */
    public fenvarex.ArubaIotTypes.NbTopic getNbTopic() {
      fenvarex.ArubaIotTypes.NbTopic result = fenvarex.ArubaIotTypes.NbTopic.forNumber(nbTopic_);
      return result == null ? fenvarex.ArubaIotTypes.NbTopic.telemetry : result;
    }
    /**
     * <code>optional .fenvarex.NbTopic nbTopic = 3;</code>
     */
    private void setNbTopic(fenvarex.ArubaIotTypes.NbTopic value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      nbTopic_ = value.getNumber();
    }
    /**
     * <code>optional .fenvarex.NbTopic nbTopic = 3;</code>
     */
    private void clearNbTopic() {
      bitField0_ = (bitField0_ & ~0x00000004);
      nbTopic_ = 0;
    }

    public static final int SBTOPIC_FIELD_NUMBER = 4;
    private int sbTopic_;
    /**
     * <code>optional .fenvarex.SbTopic sbTopic = 4;</code>
     */
    public boolean hasSbTopic() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional .fenvarex.SbTopic sbTopic = 4;</code>
     */
    public fenvarex.ArubaIotTypes.SbTopic getSbTopic() {
      fenvarex.ArubaIotTypes.SbTopic result = fenvarex.ArubaIotTypes.SbTopic.forNumber(sbTopic_);
      return result == null ? fenvarex.ArubaIotTypes.SbTopic.actions : result;
    }
    /**
     * <code>optional .fenvarex.SbTopic sbTopic = 4;</code>
     */
    private void setSbTopic(fenvarex.ArubaIotTypes.SbTopic value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      sbTopic_ = value.getNumber();
    }
    /**
     * <code>optional .fenvarex.SbTopic sbTopic = 4;</code>
     */
    private void clearSbTopic() {
      bitField0_ = (bitField0_ & ~0x00000008);
      sbTopic_ = 0;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, version_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getAccessToken());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, nbTopic_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeEnum(4, sbTopic_);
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
          .computeUInt64Size(1, version_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getAccessToken());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, nbTopic_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, sbTopic_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotTypes.Meta parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotTypes.Meta parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotTypes.Meta parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotTypes.Meta parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotTypes.Meta parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotTypes.Meta parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotTypes.Meta parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotTypes.Meta parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotTypes.Meta parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotTypes.Meta parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotTypes.Meta prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Meta}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotTypes.Meta, Builder> implements
        fenvarex.ArubaIotTypes.MetaOrBuilder {
      // Construct using fenvarex.ArubaIotTypes.Meta.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>required uint64 version = 1;</code>
       */
      public boolean hasVersion() {
        return instance.hasVersion();
      }
      /**
       * <code>required uint64 version = 1;</code>
       */
      public long getVersion() {
        return instance.getVersion();
      }
      /**
       * <code>required uint64 version = 1;</code>
       */
      public Builder setVersion(long value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      /**
       * <code>required uint64 version = 1;</code>
       */
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }

      /**
       * <code>optional string access_token = 2;</code>
       */
      public boolean hasAccessToken() {
        return instance.hasAccessToken();
      }
      /**
       * <code>optional string access_token = 2;</code>
       */
      public java.lang.String getAccessToken() {
        return instance.getAccessToken();
      }
      /**
       * <code>optional string access_token = 2;</code>
       */
      public com.google.protobuf.ByteString
          getAccessTokenBytes() {
        return instance.getAccessTokenBytes();
      }
      /**
       * <code>optional string access_token = 2;</code>
       */
      public Builder setAccessToken(java.lang.String value) {
        copyOnWrite();
        instance.setAccessToken(value);
        return this;
      }
      /**
       * <code>optional string access_token = 2;</code>
       */
      public Builder clearAccessToken() {
        copyOnWrite();
        instance.clearAccessToken();
        return this;
      }
      /**
       * <code>optional string access_token = 2;</code>
       */
      public Builder setAccessTokenBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAccessTokenBytes(value);
        return this;
      }

      /**
       * <code>optional .fenvarex.NbTopic nbTopic = 3;</code>
       */
      public boolean hasNbTopic() {
        return instance.hasNbTopic();
      }
      /**
       * <code>optional .fenvarex.NbTopic nbTopic = 3;</code>
       */
      public fenvarex.ArubaIotTypes.NbTopic getNbTopic() {
        return instance.getNbTopic();
      }
      /**
       * <code>optional .fenvarex.NbTopic nbTopic = 3;</code>
       */
      public Builder setNbTopic(fenvarex.ArubaIotTypes.NbTopic value) {
        copyOnWrite();
        instance.setNbTopic(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.NbTopic nbTopic = 3;</code>
       */
      public Builder clearNbTopic() {
        copyOnWrite();
        instance.clearNbTopic();
        return this;
      }

      /**
       * <code>optional .fenvarex.SbTopic sbTopic = 4;</code>
       */
      public boolean hasSbTopic() {
        return instance.hasSbTopic();
      }
      /**
       * <code>optional .fenvarex.SbTopic sbTopic = 4;</code>
       */
      public fenvarex.ArubaIotTypes.SbTopic getSbTopic() {
        return instance.getSbTopic();
      }
      /**
       * <code>optional .fenvarex.SbTopic sbTopic = 4;</code>
       */
      public Builder setSbTopic(fenvarex.ArubaIotTypes.SbTopic value) {
        copyOnWrite();
        instance.setSbTopic(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.SbTopic sbTopic = 4;</code>
       */
      public Builder clearSbTopic() {
        copyOnWrite();
        instance.clearSbTopic();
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
          return new fenvarex.ArubaIotTypes.Meta();
        }
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          if (!hasVersion()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (shouldMemoize) memoizedIsInitialized = 1;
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
          fenvarex.ArubaIotTypes.Meta other = (fenvarex.ArubaIotTypes.Meta) arg1;
          version_ = visitor.visitLong(
              hasVersion(), version_,
              other.hasVersion(), other.version_);
          accessToken_ = visitor.visitString(
              hasAccessToken(), accessToken_,
              other.hasAccessToken(), other.accessToken_);
          nbTopic_ = visitor.visitInt(
              hasNbTopic(), nbTopic_,
              other.hasNbTopic(), other.nbTopic_);
          sbTopic_ = visitor.visitInt(
              hasSbTopic(), sbTopic_,
              other.hasSbTopic(), other.sbTopic_);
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
                  bitField0_ |= 0x00000001;
                  version_ = input.readUInt64();
                  break;
                }
                case 18: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000002;
                  accessToken_ = s;
                  break;
                }
                case 24: {
                  int rawValue = input.readEnum();
                  fenvarex.ArubaIotTypes.NbTopic value = fenvarex.ArubaIotTypes.NbTopic.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(3, rawValue);
                  } else {
                    bitField0_ |= 0x00000004;
                    nbTopic_ = rawValue;
                  }
                  break;
                }
                case 32: {
                  int rawValue = input.readEnum();
                  fenvarex.ArubaIotTypes.SbTopic value = fenvarex.ArubaIotTypes.SbTopic.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(4, rawValue);
                  } else {
                    bitField0_ |= 0x00000008;
                    sbTopic_ = rawValue;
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotTypes.Meta.class) {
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

    private static final fenvarex.ArubaIotTypes.Meta DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Meta();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotTypes.Meta getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Meta> PARSER;

    public static com.google.protobuf.Parser<Meta> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface BleBondingKeyOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional bytes key = 1;</code>
     */
    boolean hasKey();
    /**
     * <code>optional bytes key = 1;</code>
     */
    com.google.protobuf.ByteString getKey();
  }
  /**
   * Protobuf type {@code BleBondingKey}
   */
  public  static final class BleBondingKey extends
      com.google.protobuf.GeneratedMessageLite<
          BleBondingKey, BleBondingKey.Builder> implements
      BleBondingKeyOrBuilder {
    private BleBondingKey() {
      key_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    public static final int KEY_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString key_;
    /**
     * <code>optional bytes key = 1;</code>
     */
    public boolean hasKey() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional bytes key = 1;</code>
     */
    public com.google.protobuf.ByteString getKey() {
      return key_;
    }
    /**
     * <code>optional bytes key = 1;</code>
     */
    private void setKey(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      key_ = value;
    }
    /**
     * <code>optional bytes key = 1;</code>
     */
    private void clearKey() {
      bitField0_ = (bitField0_ & ~0x00000001);
      key_ = getDefaultInstance().getKey();
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, key_);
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
          .computeBytesSize(1, key_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotTypes.BleBondingKey parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotTypes.BleBondingKey parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotTypes.BleBondingKey parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotTypes.BleBondingKey parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotTypes.BleBondingKey parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotTypes.BleBondingKey parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotTypes.BleBondingKey parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotTypes.BleBondingKey parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotTypes.BleBondingKey parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotTypes.BleBondingKey parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotTypes.BleBondingKey prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code BleBondingKey}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotTypes.BleBondingKey, Builder> implements
        fenvarex.ArubaIotTypes.BleBondingKeyOrBuilder {
      // Construct using fenvarex.ArubaIotTypes.BleBondingKey.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional bytes key = 1;</code>
       */
      public boolean hasKey() {
        return instance.hasKey();
      }
      /**
       * <code>optional bytes key = 1;</code>
       */
      public com.google.protobuf.ByteString getKey() {
        return instance.getKey();
      }
      /**
       * <code>optional bytes key = 1;</code>
       */
      public Builder setKey(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setKey(value);
        return this;
      }
      /**
       * <code>optional bytes key = 1;</code>
       */
      public Builder clearKey() {
        copyOnWrite();
        instance.clearKey();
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
          return new fenvarex.ArubaIotTypes.BleBondingKey();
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
          fenvarex.ArubaIotTypes.BleBondingKey other = (fenvarex.ArubaIotTypes.BleBondingKey) arg1;
          key_ = visitor.visitByteString(
              hasKey(), key_,
              other.hasKey(), other.key_);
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
                  key_ = input.readBytes();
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotTypes.BleBondingKey.class) {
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

    private static final fenvarex.ArubaIotTypes.BleBondingKey DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new BleBondingKey();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotTypes.BleBondingKey getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<BleBondingKey> PARSER;

    public static com.google.protobuf.Parser<BleBondingKey> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  static {
  }
}
