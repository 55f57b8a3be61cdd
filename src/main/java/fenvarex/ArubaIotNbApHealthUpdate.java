// Written by hand in the form protoc 3.0.x (java lite) gives the files beside it; only the messages,
// fields and enums the app uses. Numbers inside these messages are this project's own choice
// (the app never reveals them); writers and readers here all use the same ones.

package fenvarex;

public final class ArubaIotNbApHealthUpdate {
  private ArubaIotNbApHealthUpdate() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code HealthStatus}
   *
   * Ordered from best to worst; callers sort radios by getNumber().
   */
  public enum HealthStatus
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>healthy = 0;</code>
     */
    healthy(0),
    /**
     * <code>degraded = 1;</code>
     */
    degraded(1),
    /**
     * <code>unavailable = 2;</code>
     */
    unavailable(2),
    ;

    /**
     * <code>healthy = 0;</code>
     */
    public static final int healthy_VALUE = 0;
    /**
     * <code>degraded = 1;</code>
     */
    public static final int degraded_VALUE = 1;
    /**
     * <code>unavailable = 2;</code>
     */
    public static final int unavailable_VALUE = 2;

    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static HealthStatus valueOf(int value) {
      return forNumber(value);
    }

    public static HealthStatus forNumber(int value) {
      switch (value) {
        case 0: return healthy;
        case 1: return degraded;
        case 2: return unavailable;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<HealthStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        HealthStatus> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<HealthStatus>() {
            public HealthStatus findValueByNumber(int number) {
              return HealthStatus.forNumber(number);
            }
          };

    private final int value;

    private HealthStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code RadioHardware}
   */
  public enum RadioHardware
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>hardwareUnknown = 0;</code>
     */
    hardwareUnknown(0),
    /**
     * <code>hardwareBuiltIn = 1;</code>
     */
    hardwareBuiltIn(1),
    /**
     * <code>hardwareUsb = 2;</code>
     */
    hardwareUsb(2),
    ;

    /**
     * <code>hardwareUnknown = 0;</code>
     */
    public static final int hardwareUnknown_VALUE = 0;
    /**
     * <code>hardwareBuiltIn = 1;</code>
     */
    public static final int hardwareBuiltIn_VALUE = 1;
    /**
     * <code>hardwareUsb = 2;</code>
     */
    public static final int hardwareUsb_VALUE = 2;

    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static RadioHardware valueOf(int value) {
      return forNumber(value);
    }

    public static RadioHardware forNumber(int value) {
      switch (value) {
        case 0: return hardwareUnknown;
        case 1: return hardwareBuiltIn;
        case 2: return hardwareUsb;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<RadioHardware>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        RadioHardware> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<RadioHardware>() {
            public RadioHardware findValueByNumber(int number) {
              return RadioHardware.forNumber(number);
            }
          };

    private final int value;

    private RadioHardware(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code RadioFirmware}
   */
  public enum RadioFirmware
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>firmwareUnknown = 0;</code>
     */
    firmwareUnknown(0),
    /**
     * <code>firmwareBle = 1;</code>
     */
    firmwareBle(1),
    /**
     * <code>firmwareZigbee = 2;</code>
     */
    firmwareZigbee(2),
    ;

    /**
     * <code>firmwareUnknown = 0;</code>
     */
    public static final int firmwareUnknown_VALUE = 0;
    /**
     * <code>firmwareBle = 1;</code>
     */
    public static final int firmwareBle_VALUE = 1;
    /**
     * <code>firmwareZigbee = 2;</code>
     */
    public static final int firmwareZigbee_VALUE = 2;

    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static RadioFirmware valueOf(int value) {
      return forNumber(value);
    }

    public static RadioFirmware forNumber(int value) {
      switch (value) {
        case 0: return firmwareUnknown;
        case 1: return firmwareBle;
        case 2: return firmwareZigbee;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<RadioFirmware>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        RadioFirmware> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<RadioFirmware>() {
            public RadioFirmware findValueByNumber(int number) {
              return RadioFirmware.forNumber(number);
            }
          };

    private final int value;

    private RadioFirmware(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code RadioMode}
   */
  public enum RadioMode
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>radioModeNone = 0;</code>
     */
    radioModeNone(0),
    /**
     * <code>radioModeBle = 1;</code>
     */
    radioModeBle(1),
    /**
     * <code>radioModeZigbee = 2;</code>
     */
    radioModeZigbee(2),
    ;

    /**
     * <code>radioModeNone = 0;</code>
     */
    public static final int radioModeNone_VALUE = 0;
    /**
     * <code>radioModeBle = 1;</code>
     */
    public static final int radioModeBle_VALUE = 1;
    /**
     * <code>radioModeZigbee = 2;</code>
     */
    public static final int radioModeZigbee_VALUE = 2;

    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static RadioMode valueOf(int value) {
      return forNumber(value);
    }

    public static RadioMode forNumber(int value) {
      switch (value) {
        case 0: return radioModeNone;
        case 1: return radioModeBle;
        case 2: return radioModeZigbee;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<RadioMode>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        RadioMode> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<RadioMode>() {
            public RadioMode findValueByNumber(int number) {
              return RadioMode.forNumber(number);
            }
          };

    private final int value;

    private RadioMode(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code BleConsole}
   */
  public enum BleConsole
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>bleConsoleOff = 0;</code>
     */
    bleConsoleOff(0),
    /**
     * <code>bleConsoleOn = 1;</code>
     */
    bleConsoleOn(1),
    ;

    /**
     * <code>bleConsoleOff = 0;</code>
     */
    public static final int bleConsoleOff_VALUE = 0;
    /**
     * <code>bleConsoleOn = 1;</code>
     */
    public static final int bleConsoleOn_VALUE = 1;

    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static BleConsole valueOf(int value) {
      return forNumber(value);
    }

    public static BleConsole forNumber(int value) {
      switch (value) {
        case 0: return bleConsoleOff;
        case 1: return bleConsoleOn;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<BleConsole>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        BleConsole> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<BleConsole>() {
            public BleConsole findValueByNumber(int number) {
              return BleConsole.forNumber(number);
            }
          };

    private final int value;

    private BleConsole(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code BleOpmode}
   */
  public enum BleOpmode
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>bleOpmodeNone = 0;</code>
     */
    bleOpmodeNone(0),
    /**
     * <code>bleOpmodeBeaconing = 1;</code>
     */
    bleOpmodeBeaconing(1),
    /**
     * <code>bleOpmodeScanning = 2;</code>
     */
    bleOpmodeScanning(2),
    ;

    /**
     * <code>bleOpmodeNone = 0;</code>
     */
    public static final int bleOpmodeNone_VALUE = 0;
    /**
     * <code>bleOpmodeBeaconing = 1;</code>
     */
    public static final int bleOpmodeBeaconing_VALUE = 1;
    /**
     * <code>bleOpmodeScanning = 2;</code>
     */
    public static final int bleOpmodeScanning_VALUE = 2;

    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static BleOpmode valueOf(int value) {
      return forNumber(value);
    }

    public static BleOpmode forNumber(int value) {
      switch (value) {
        case 0: return bleOpmodeNone;
        case 1: return bleOpmodeBeaconing;
        case 2: return bleOpmodeScanning;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<BleOpmode>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        BleOpmode> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<BleOpmode>() {
            public BleOpmode findValueByNumber(int number) {
              return BleOpmode.forNumber(number);
            }
          };

    private final int value;

    private BleOpmode(int value) {
      this.value = value;
    }
  }

  public interface IbeaconParamOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional bytes uuid = 1;</code>
     */
    boolean hasUuid();
    /**
     * <code>optional bytes uuid = 1;</code>
     */
    com.google.protobuf.ByteString getUuid();

    /**
     * <code>optional uint32 major = 2;</code>
     */
    boolean hasMajor();
    /**
     * <code>optional uint32 major = 2;</code>
     */
    int getMajor();

    /**
     * <code>optional uint32 minor = 3;</code>
     */
    boolean hasMinor();
    /**
     * <code>optional uint32 minor = 3;</code>
     */
    int getMinor();
  }
  /**
   * Protobuf type {@code IbeaconParam}
   */
  public  static final class IbeaconParam extends
      com.google.protobuf.GeneratedMessageLite<
          IbeaconParam, IbeaconParam.Builder> implements
      IbeaconParamOrBuilder {
    private IbeaconParam() {
      uuid_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    public static final int UUID_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString uuid_;
    /**
     * <code>optional bytes uuid = 1;</code>
     */
    public boolean hasUuid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional bytes uuid = 1;</code>
     */
    public com.google.protobuf.ByteString getUuid() {
      return uuid_;
    }
    /**
     * <code>optional bytes uuid = 1;</code>
     */
    private void setUuid(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      uuid_ = value;
    }
    /**
     * <code>optional bytes uuid = 1;</code>
     */
    private void clearUuid() {
      bitField0_ = (bitField0_ & ~0x00000001);
      uuid_ = getDefaultInstance().getUuid();
    }

    public static final int MAJOR_FIELD_NUMBER = 2;
    private int major_;
    /**
     * <code>optional uint32 major = 2;</code>
     */
    public boolean hasMajor() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional uint32 major = 2;</code>
     */
    public int getMajor() {
      return major_;
    }
    /**
     * <code>optional uint32 major = 2;</code>
     */
    private void setMajor(int value) {
      bitField0_ |= 0x00000002;
      major_ = value;
    }
    /**
     * <code>optional uint32 major = 2;</code>
     */
    private void clearMajor() {
      bitField0_ = (bitField0_ & ~0x00000002);
      major_ = 0;
    }

    public static final int MINOR_FIELD_NUMBER = 3;
    private int minor_;
    /**
     * <code>optional uint32 minor = 3;</code>
     */
    public boolean hasMinor() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional uint32 minor = 3;</code>
     */
    public int getMinor() {
      return minor_;
    }
    /**
     * <code>optional uint32 minor = 3;</code>
     */
    private void setMinor(int value) {
      bitField0_ |= 0x00000004;
      minor_ = value;
    }
    /**
     * <code>optional uint32 minor = 3;</code>
     */
    private void clearMinor() {
      bitField0_ = (bitField0_ & ~0x00000004);
      minor_ = 0;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, uuid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, major_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt32(3, minor_);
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
          .computeBytesSize(1, uuid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, major_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, minor_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code IbeaconParam}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam, Builder> implements
        fenvarex.ArubaIotNbApHealthUpdate.IbeaconParamOrBuilder {
      // Construct using fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional bytes uuid = 1;</code>
       */
      public boolean hasUuid() {
        return instance.hasUuid();
      }
      /**
       * <code>optional bytes uuid = 1;</code>
       */
      public com.google.protobuf.ByteString getUuid() {
        return instance.getUuid();
      }
      /**
       * <code>optional bytes uuid = 1;</code>
       */
      public Builder setUuid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUuid(value);
        return this;
      }
      /**
       * <code>optional bytes uuid = 1;</code>
       */
      public Builder clearUuid() {
        copyOnWrite();
        instance.clearUuid();
        return this;
      }

      /**
       * <code>optional uint32 major = 2;</code>
       */
      public boolean hasMajor() {
        return instance.hasMajor();
      }
      /**
       * <code>optional uint32 major = 2;</code>
       */
      public int getMajor() {
        return instance.getMajor();
      }
      /**
       * <code>optional uint32 major = 2;</code>
       */
      public Builder setMajor(int value) {
        copyOnWrite();
        instance.setMajor(value);
        return this;
      }
      /**
       * <code>optional uint32 major = 2;</code>
       */
      public Builder clearMajor() {
        copyOnWrite();
        instance.clearMajor();
        return this;
      }

      /**
       * <code>optional uint32 minor = 3;</code>
       */
      public boolean hasMinor() {
        return instance.hasMinor();
      }
      /**
       * <code>optional uint32 minor = 3;</code>
       */
      public int getMinor() {
        return instance.getMinor();
      }
      /**
       * <code>optional uint32 minor = 3;</code>
       */
      public Builder setMinor(int value) {
        copyOnWrite();
        instance.setMinor(value);
        return this;
      }
      /**
       * <code>optional uint32 minor = 3;</code>
       */
      public Builder clearMinor() {
        copyOnWrite();
        instance.clearMinor();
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
          return new fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam();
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
          fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam other = (fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam) arg1;
          uuid_ = visitor.visitByteString(
              hasUuid(), uuid_,
              other.hasUuid(), other.uuid_);
          major_ = visitor.visitInt(
              hasMajor(), major_,
              other.hasMajor(), other.major_);
          minor_ = visitor.visitInt(
              hasMinor(), minor_,
              other.hasMinor(), other.minor_);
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
                  uuid_ = input.readBytes();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  major_ = input.readUInt32();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  minor_ = input.readUInt32();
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam.class) {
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

    private static final fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new IbeaconParam();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<IbeaconParam> PARSER;

    public static com.google.protobuf.Parser<IbeaconParam> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CustomBeaconOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional bytes payload = 1;</code>
     */
    boolean hasPayload();
    /**
     * <code>optional bytes payload = 1;</code>
     */
    com.google.protobuf.ByteString getPayload();
  }
  /**
   * Protobuf type {@code CustomBeacon}
   */
  public  static final class CustomBeacon extends
      com.google.protobuf.GeneratedMessageLite<
          CustomBeacon, CustomBeacon.Builder> implements
      CustomBeaconOrBuilder {
    private CustomBeacon() {
      payload_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    public static final int PAYLOAD_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString payload_;
    /**
     * <code>optional bytes payload = 1;</code>
     */
    public boolean hasPayload() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional bytes payload = 1;</code>
     */
    public com.google.protobuf.ByteString getPayload() {
      return payload_;
    }
    /**
     * <code>optional bytes payload = 1;</code>
     */
    private void setPayload(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      payload_ = value;
    }
    /**
     * <code>optional bytes payload = 1;</code>
     */
    private void clearPayload() {
      bitField0_ = (bitField0_ & ~0x00000001);
      payload_ = getDefaultInstance().getPayload();
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, payload_);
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
          .computeBytesSize(1, payload_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code CustomBeacon}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon, Builder> implements
        fenvarex.ArubaIotNbApHealthUpdate.CustomBeaconOrBuilder {
      // Construct using fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional bytes payload = 1;</code>
       */
      public boolean hasPayload() {
        return instance.hasPayload();
      }
      /**
       * <code>optional bytes payload = 1;</code>
       */
      public com.google.protobuf.ByteString getPayload() {
        return instance.getPayload();
      }
      /**
       * <code>optional bytes payload = 1;</code>
       */
      public Builder setPayload(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPayload(value);
        return this;
      }
      /**
       * <code>optional bytes payload = 1;</code>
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
          return new fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon();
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
          fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon other = (fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon) arg1;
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon.class) {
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

    private static final fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CustomBeacon();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CustomBeacon> PARSER;

    public static com.google.protobuf.Parser<CustomBeacon> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface BeaconOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional uint32 profile_id = 1;</code>
     */
    boolean hasProfileId();
    /**
     * <code>optional uint32 profile_id = 1;</code>
     */
    int getProfileId();

    /**
     * <code>optional uint32 interval = 2;</code>
     */
    boolean hasInterval();
    /**
     * <code>optional uint32 interval = 2;</code>
     */
    int getInterval();

    /**
     * <code>optional uint32 adv_format = 3;</code>
     */
    boolean hasAdvFormat();
    /**
     * <code>optional uint32 adv_format = 3;</code>
     */
    int getAdvFormat();

    /**
     * <code>optional .fenvarex.IbeaconParam ibeacon = 4;</code>
     */
    boolean hasIbeacon();
    /**
     * <code>optional .fenvarex.IbeaconParam ibeacon = 4;</code>
     */
    fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam getIbeacon();

    /**
     * <code>optional .fenvarex.CustomBeacon custom_beacon = 5;</code>
     */
    boolean hasCustomBeacon();
    /**
     * <code>optional .fenvarex.CustomBeacon custom_beacon = 5;</code>
     */
    fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon getCustomBeacon();
  }
  /**
   * Protobuf type {@code Beacon}
   */
  public  static final class Beacon extends
      com.google.protobuf.GeneratedMessageLite<
          Beacon, Beacon.Builder> implements
      BeaconOrBuilder {
    private Beacon() {
    }
    private int bitField0_;
    public static final int PROFILE_ID_FIELD_NUMBER = 1;
    private int profileId_;
    /**
     * <code>optional uint32 profile_id = 1;</code>
     */
    public boolean hasProfileId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional uint32 profile_id = 1;</code>
     */
    public int getProfileId() {
      return profileId_;
    }
    /**
     * <code>optional uint32 profile_id = 1;</code>
     */
    private void setProfileId(int value) {
      bitField0_ |= 0x00000001;
      profileId_ = value;
    }
    /**
     * <code>optional uint32 profile_id = 1;</code>
     */
    private void clearProfileId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      profileId_ = 0;
    }

    public static final int INTERVAL_FIELD_NUMBER = 2;
    private int interval_;
    /**
     * <code>optional uint32 interval = 2;</code>
     */
    public boolean hasInterval() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional uint32 interval = 2;</code>
     */
    public int getInterval() {
      return interval_;
    }
    /**
     * <code>optional uint32 interval = 2;</code>
     */
    private void setInterval(int value) {
      bitField0_ |= 0x00000002;
      interval_ = value;
    }
    /**
     * <code>optional uint32 interval = 2;</code>
     */
    private void clearInterval() {
      bitField0_ = (bitField0_ & ~0x00000002);
      interval_ = 0;
    }

    public static final int ADV_FORMAT_FIELD_NUMBER = 3;
    private int advFormat_;
    /**
     * <code>optional uint32 adv_format = 3;</code>
     */
    public boolean hasAdvFormat() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional uint32 adv_format = 3;</code>
     */
    public int getAdvFormat() {
      return advFormat_;
    }
    /**
     * <code>optional uint32 adv_format = 3;</code>
     */
    private void setAdvFormat(int value) {
      bitField0_ |= 0x00000004;
      advFormat_ = value;
    }
    /**
     * <code>optional uint32 adv_format = 3;</code>
     */
    private void clearAdvFormat() {
      bitField0_ = (bitField0_ & ~0x00000004);
      advFormat_ = 0;
    }

    public static final int IBEACON_FIELD_NUMBER = 4;
    private fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam ibeacon_;
    /**
     * <code>optional .fenvarex.IbeaconParam ibeacon = 4;</code>
     */
    public boolean hasIbeacon() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional .fenvarex.IbeaconParam ibeacon = 4;</code>
     */
    public fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam getIbeacon() {
      return ibeacon_ == null ? fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam.getDefaultInstance() : ibeacon_;
    }
    /**
     * <code>optional .fenvarex.IbeaconParam ibeacon = 4;</code>
     */
    private void setIbeacon(fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ibeacon_ = value;
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional .fenvarex.IbeaconParam ibeacon = 4;</code>
     */
    private void setIbeacon(
        fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam.Builder builderForValue) {
      ibeacon_ = builderForValue.build();
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional .fenvarex.IbeaconParam ibeacon = 4;</code>
     */
    private void mergeIbeacon(fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam value) {
      if (ibeacon_ != null &&
          ibeacon_ != fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam.getDefaultInstance()) {
        ibeacon_ =
          fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam.newBuilder(ibeacon_).mergeFrom(value).buildPartial();
      } else {
        ibeacon_ = value;
      }
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional .fenvarex.IbeaconParam ibeacon = 4;</code>
     */
    private void clearIbeacon() {  ibeacon_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    public static final int CUSTOM_BEACON_FIELD_NUMBER = 5;
    private fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon customBeacon_;
    /**
     * <code>optional .fenvarex.CustomBeacon custom_beacon = 5;</code>
     */
    public boolean hasCustomBeacon() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional .fenvarex.CustomBeacon custom_beacon = 5;</code>
     */
    public fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon getCustomBeacon() {
      return customBeacon_ == null ? fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon.getDefaultInstance() : customBeacon_;
    }
    /**
     * <code>optional .fenvarex.CustomBeacon custom_beacon = 5;</code>
     */
    private void setCustomBeacon(fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon value) {
      if (value == null) {
        throw new NullPointerException();
      }
      customBeacon_ = value;
      bitField0_ |= 0x00000010;
    }
    /**
     * <code>optional .fenvarex.CustomBeacon custom_beacon = 5;</code>
     */
    private void setCustomBeacon(
        fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon.Builder builderForValue) {
      customBeacon_ = builderForValue.build();
      bitField0_ |= 0x00000010;
    }
    /**
     * <code>optional .fenvarex.CustomBeacon custom_beacon = 5;</code>
     */
    private void mergeCustomBeacon(fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon value) {
      if (customBeacon_ != null &&
          customBeacon_ != fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon.getDefaultInstance()) {
        customBeacon_ =
          fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon.newBuilder(customBeacon_).mergeFrom(value).buildPartial();
      } else {
        customBeacon_ = value;
      }
      bitField0_ |= 0x00000010;
    }
    /**
     * <code>optional .fenvarex.CustomBeacon custom_beacon = 5;</code>
     */
    private void clearCustomBeacon() {  customBeacon_ = null;
      bitField0_ = (bitField0_ & ~0x00000010);
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt32(1, profileId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, interval_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt32(3, advFormat_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, getIbeacon());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(5, getCustomBeacon());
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
          .computeUInt32Size(1, profileId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, interval_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, advFormat_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getIbeacon());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getCustomBeacon());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbApHealthUpdate.Beacon parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.Beacon parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.Beacon parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.Beacon parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.Beacon parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.Beacon parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.Beacon parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.Beacon parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.Beacon parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.Beacon parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbApHealthUpdate.Beacon prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Beacon}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbApHealthUpdate.Beacon, Builder> implements
        fenvarex.ArubaIotNbApHealthUpdate.BeaconOrBuilder {
      // Construct using fenvarex.ArubaIotNbApHealthUpdate.Beacon.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional uint32 profile_id = 1;</code>
       */
      public boolean hasProfileId() {
        return instance.hasProfileId();
      }
      /**
       * <code>optional uint32 profile_id = 1;</code>
       */
      public int getProfileId() {
        return instance.getProfileId();
      }
      /**
       * <code>optional uint32 profile_id = 1;</code>
       */
      public Builder setProfileId(int value) {
        copyOnWrite();
        instance.setProfileId(value);
        return this;
      }
      /**
       * <code>optional uint32 profile_id = 1;</code>
       */
      public Builder clearProfileId() {
        copyOnWrite();
        instance.clearProfileId();
        return this;
      }

      /**
       * <code>optional uint32 interval = 2;</code>
       */
      public boolean hasInterval() {
        return instance.hasInterval();
      }
      /**
       * <code>optional uint32 interval = 2;</code>
       */
      public int getInterval() {
        return instance.getInterval();
      }
      /**
       * <code>optional uint32 interval = 2;</code>
       */
      public Builder setInterval(int value) {
        copyOnWrite();
        instance.setInterval(value);
        return this;
      }
      /**
       * <code>optional uint32 interval = 2;</code>
       */
      public Builder clearInterval() {
        copyOnWrite();
        instance.clearInterval();
        return this;
      }

      /**
       * <code>optional uint32 adv_format = 3;</code>
       */
      public boolean hasAdvFormat() {
        return instance.hasAdvFormat();
      }
      /**
       * <code>optional uint32 adv_format = 3;</code>
       */
      public int getAdvFormat() {
        return instance.getAdvFormat();
      }
      /**
       * <code>optional uint32 adv_format = 3;</code>
       */
      public Builder setAdvFormat(int value) {
        copyOnWrite();
        instance.setAdvFormat(value);
        return this;
      }
      /**
       * <code>optional uint32 adv_format = 3;</code>
       */
      public Builder clearAdvFormat() {
        copyOnWrite();
        instance.clearAdvFormat();
        return this;
      }

      /**
       * <code>optional .fenvarex.IbeaconParam ibeacon = 4;</code>
       */
      public boolean hasIbeacon() {
        return instance.hasIbeacon();
      }
      /**
       * <code>optional .fenvarex.IbeaconParam ibeacon = 4;</code>
       */
      public fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam getIbeacon() {
        return instance.getIbeacon();
      }
      /**
       * <code>optional .fenvarex.IbeaconParam ibeacon = 4;</code>
       */
      public Builder setIbeacon(fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam value) {
        copyOnWrite();
        instance.setIbeacon(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.IbeaconParam ibeacon = 4;</code>
       */
      public Builder setIbeacon(
          fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam.Builder builderForValue) {
        copyOnWrite();
        instance.setIbeacon(builderForValue);
        return this;
      }
      /**
       * <code>optional .fenvarex.IbeaconParam ibeacon = 4;</code>
       */
      public Builder mergeIbeacon(fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam value) {
        copyOnWrite();
        instance.mergeIbeacon(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.IbeaconParam ibeacon = 4;</code>
       */
      public Builder clearIbeacon() {
        copyOnWrite();
        instance.clearIbeacon();
        return this;
      }

      /**
       * <code>optional .fenvarex.CustomBeacon custom_beacon = 5;</code>
       */
      public boolean hasCustomBeacon() {
        return instance.hasCustomBeacon();
      }
      /**
       * <code>optional .fenvarex.CustomBeacon custom_beacon = 5;</code>
       */
      public fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon getCustomBeacon() {
        return instance.getCustomBeacon();
      }
      /**
       * <code>optional .fenvarex.CustomBeacon custom_beacon = 5;</code>
       */
      public Builder setCustomBeacon(fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon value) {
        copyOnWrite();
        instance.setCustomBeacon(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.CustomBeacon custom_beacon = 5;</code>
       */
      public Builder setCustomBeacon(
          fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon.Builder builderForValue) {
        copyOnWrite();
        instance.setCustomBeacon(builderForValue);
        return this;
      }
      /**
       * <code>optional .fenvarex.CustomBeacon custom_beacon = 5;</code>
       */
      public Builder mergeCustomBeacon(fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon value) {
        copyOnWrite();
        instance.mergeCustomBeacon(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.CustomBeacon custom_beacon = 5;</code>
       */
      public Builder clearCustomBeacon() {
        copyOnWrite();
        instance.clearCustomBeacon();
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
          return new fenvarex.ArubaIotNbApHealthUpdate.Beacon();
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
          fenvarex.ArubaIotNbApHealthUpdate.Beacon other = (fenvarex.ArubaIotNbApHealthUpdate.Beacon) arg1;
          profileId_ = visitor.visitInt(
              hasProfileId(), profileId_,
              other.hasProfileId(), other.profileId_);
          interval_ = visitor.visitInt(
              hasInterval(), interval_,
              other.hasInterval(), other.interval_);
          advFormat_ = visitor.visitInt(
              hasAdvFormat(), advFormat_,
              other.hasAdvFormat(), other.advFormat_);
          ibeacon_ = visitor.visitMessage(ibeacon_, other.ibeacon_);
          customBeacon_ = visitor.visitMessage(customBeacon_, other.customBeacon_);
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
                  profileId_ = input.readUInt32();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  interval_ = input.readUInt32();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  advFormat_ = input.readUInt32();
                  break;
                }
                case 34: {
                  fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    subBuilder = ibeacon_.toBuilder();
                  }
                  ibeacon_ = input.readMessage(fenvarex.ArubaIotNbApHealthUpdate.IbeaconParam.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(ibeacon_);
                    ibeacon_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000008;
                  break;
                }
                case 42: {
                  fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    subBuilder = customBeacon_.toBuilder();
                  }
                  customBeacon_ = input.readMessage(fenvarex.ArubaIotNbApHealthUpdate.CustomBeacon.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(customBeacon_);
                    customBeacon_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000010;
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbApHealthUpdate.Beacon.class) {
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

    private static final fenvarex.ArubaIotNbApHealthUpdate.Beacon DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Beacon();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbApHealthUpdate.Beacon getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Beacon> PARSER;

    public static com.google.protobuf.Parser<Beacon> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RadioBeaconsOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .fenvarex.Beacon beacons = 1;</code>
     */
    java.util.List<fenvarex.ArubaIotNbApHealthUpdate.Beacon> 
        getBeaconsList();
    /**
     * <code>repeated .fenvarex.Beacon beacons = 1;</code>
     */
    fenvarex.ArubaIotNbApHealthUpdate.Beacon getBeacons(int index);
    /**
     * <code>repeated .fenvarex.Beacon beacons = 1;</code>
     */
    int getBeaconsCount();
  }
  /**
   * Protobuf type {@code RadioBeacons}
   */
  public  static final class RadioBeacons extends
      com.google.protobuf.GeneratedMessageLite<
          RadioBeacons, RadioBeacons.Builder> implements
      RadioBeaconsOrBuilder {
    private RadioBeacons() {
      beacons_ = emptyProtobufList();
    }
    public static final int BEACONS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<fenvarex.ArubaIotNbApHealthUpdate.Beacon> beacons_;
    /**
     * <code>repeated .fenvarex.Beacon beacons = 1;</code>
     */
    public java.util.List<fenvarex.ArubaIotNbApHealthUpdate.Beacon> getBeaconsList() {
      return beacons_;
    }
    /**
     * <code>repeated .fenvarex.Beacon beacons = 1;</code>
     */
    public java.util.List<? extends fenvarex.ArubaIotNbApHealthUpdate.BeaconOrBuilder> 
        getBeaconsOrBuilderList() {
      return beacons_;
    }
    /**
     * <code>repeated .fenvarex.Beacon beacons = 1;</code>
     */
    public int getBeaconsCount() {
      return beacons_.size();
    }
    /**
     * <code>repeated .fenvarex.Beacon beacons = 1;</code>
     */
    public fenvarex.ArubaIotNbApHealthUpdate.Beacon getBeacons(int index) {
      return beacons_.get(index);
    }
    /**
     * <code>repeated .fenvarex.Beacon beacons = 1;</code>
     */
    public fenvarex.ArubaIotNbApHealthUpdate.BeaconOrBuilder getBeaconsOrBuilder(
        int index) {
      return beacons_.get(index);
    }
    private void ensureBeaconsIsMutable() {
      if (!beacons_.isModifiable()) {
        beacons_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(beacons_);
       }
    }

    /**
     * <code>repeated .fenvarex.Beacon beacons = 1;</code>
     */
    private void setBeacons(
        int index, fenvarex.ArubaIotNbApHealthUpdate.Beacon value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureBeaconsIsMutable();
      beacons_.set(index, value);
    }
    /**
     * <code>repeated .fenvarex.Beacon beacons = 1;</code>
     */
    private void setBeacons(
        int index, fenvarex.ArubaIotNbApHealthUpdate.Beacon.Builder builderForValue) {
      ensureBeaconsIsMutable();
      beacons_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .fenvarex.Beacon beacons = 1;</code>
     */
    private void addBeacons(fenvarex.ArubaIotNbApHealthUpdate.Beacon value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureBeaconsIsMutable();
      beacons_.add(value);
    }
    /**
     * <code>repeated .fenvarex.Beacon beacons = 1;</code>
     */
    private void addBeacons(
        int index, fenvarex.ArubaIotNbApHealthUpdate.Beacon value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureBeaconsIsMutable();
      beacons_.add(index, value);
    }
    /**
     * <code>repeated .fenvarex.Beacon beacons = 1;</code>
     */
    private void addBeacons(
        fenvarex.ArubaIotNbApHealthUpdate.Beacon.Builder builderForValue) {
      ensureBeaconsIsMutable();
      beacons_.add(builderForValue.build());
    }
    /**
     * <code>repeated .fenvarex.Beacon beacons = 1;</code>
     */
    private void addBeacons(
        int index, fenvarex.ArubaIotNbApHealthUpdate.Beacon.Builder builderForValue) {
      ensureBeaconsIsMutable();
      beacons_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .fenvarex.Beacon beacons = 1;</code>
     */
    private void addAllBeacons(
        java.lang.Iterable<? extends fenvarex.ArubaIotNbApHealthUpdate.Beacon> values) {
      ensureBeaconsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, beacons_);
    }
    /**
     * <code>repeated .fenvarex.Beacon beacons = 1;</code>
     */
    private void clearBeacons() {
      beacons_ = emptyProtobufList();
    }
    /**
     * <code>repeated .fenvarex.Beacon beacons = 1;</code>
     */
    private void removeBeacons(int index) {
      ensureBeaconsIsMutable();
      beacons_.remove(index);
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < beacons_.size(); i++) {
        output.writeMessage(1, beacons_.get(i));
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < beacons_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, beacons_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code RadioBeacons}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons, Builder> implements
        fenvarex.ArubaIotNbApHealthUpdate.RadioBeaconsOrBuilder {
      // Construct using fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>repeated .fenvarex.Beacon beacons = 1;</code>
       */
      public java.util.List<fenvarex.ArubaIotNbApHealthUpdate.Beacon> getBeaconsList() {
        return java.util.Collections.unmodifiableList(
            instance.getBeaconsList());
      }
      /**
       * <code>repeated .fenvarex.Beacon beacons = 1;</code>
       */
      public int getBeaconsCount() {
        return instance.getBeaconsCount();
      }
      /**
       * <code>repeated .fenvarex.Beacon beacons = 1;</code>
       */
      public fenvarex.ArubaIotNbApHealthUpdate.Beacon getBeacons(int index) {
        return instance.getBeacons(index);
      }
      /**
       * <code>repeated .fenvarex.Beacon beacons = 1;</code>
       */
      public Builder setBeacons(
          int index, fenvarex.ArubaIotNbApHealthUpdate.Beacon value) {
        copyOnWrite();
        instance.setBeacons(index, value);
        return this;
      }
      /**
       * <code>repeated .fenvarex.Beacon beacons = 1;</code>
       */
      public Builder setBeacons(
          int index, fenvarex.ArubaIotNbApHealthUpdate.Beacon.Builder builderForValue) {
        copyOnWrite();
        instance.setBeacons(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .fenvarex.Beacon beacons = 1;</code>
       */
      public Builder addBeacons(fenvarex.ArubaIotNbApHealthUpdate.Beacon value) {
        copyOnWrite();
        instance.addBeacons(value);
        return this;
      }
      /**
       * <code>repeated .fenvarex.Beacon beacons = 1;</code>
       */
      public Builder addBeacons(
          int index, fenvarex.ArubaIotNbApHealthUpdate.Beacon value) {
        copyOnWrite();
        instance.addBeacons(index, value);
        return this;
      }
      /**
       * <code>repeated .fenvarex.Beacon beacons = 1;</code>
       */
      public Builder addBeacons(
          fenvarex.ArubaIotNbApHealthUpdate.Beacon.Builder builderForValue) {
        copyOnWrite();
        instance.addBeacons(builderForValue);
        return this;
      }
      /**
       * <code>repeated .fenvarex.Beacon beacons = 1;</code>
       */
      public Builder addBeacons(
          int index, fenvarex.ArubaIotNbApHealthUpdate.Beacon.Builder builderForValue) {
        copyOnWrite();
        instance.addBeacons(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .fenvarex.Beacon beacons = 1;</code>
       */
      public Builder addAllBeacons(
          java.lang.Iterable<? extends fenvarex.ArubaIotNbApHealthUpdate.Beacon> values) {
        copyOnWrite();
        instance.addAllBeacons(values);
        return this;
      }
      /**
       * <code>repeated .fenvarex.Beacon beacons = 1;</code>
       */
      public Builder clearBeacons() {
        copyOnWrite();
        instance.clearBeacons();
        return this;
      }
      /**
       * <code>repeated .fenvarex.Beacon beacons = 1;</code>
       */
      public Builder removeBeacons(int index) {
        copyOnWrite();
        instance.removeBeacons(index);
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
          return new fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          beacons_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons other = (fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons) arg1;
          beacons_= visitor.visitList(beacons_, other.beacons_);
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
                  if (!beacons_.isModifiable()) {
                    beacons_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(beacons_);
                  }
                  beacons_.add(
                      input.readMessage(fenvarex.ArubaIotNbApHealthUpdate.Beacon.parser(), extensionRegistry));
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons.class) {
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

    private static final fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new RadioBeacons();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RadioBeacons> PARSER;

    public static com.google.protobuf.Parser<RadioBeacons> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface BleStateOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional .fenvarex.BleConsole ble_console = 1;</code>
     */
    boolean hasBleConsole();
    /**
     * <code>optional .fenvarex.BleConsole ble_console = 1;</code>
     */
    fenvarex.ArubaIotNbApHealthUpdate.BleConsole getBleConsole();

    /**
     * <code>optional .fenvarex.BleOpmode ble_opmode = 2;</code>
     */
    boolean hasBleOpmode();
    /**
     * <code>optional .fenvarex.BleOpmode ble_opmode = 2;</code>
     */
    fenvarex.ArubaIotNbApHealthUpdate.BleOpmode getBleOpmode();

    /**
     * <code>optional sint32 ble_txpower = 3;</code>
     */
    boolean hasBleTxpower();
    /**
     * <code>optional sint32 ble_txpower = 3;</code>
     */
    int getBleTxpower();

    /**
     * <code>optional .fenvarex.RadioBeacons beacons = 4;</code>
     */
    boolean hasBeacons();
    /**
     * <code>optional .fenvarex.RadioBeacons beacons = 4;</code>
     */
    fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons getBeacons();
  }
  /**
   * Protobuf type {@code BleState}
   */
  public  static final class BleState extends
      com.google.protobuf.GeneratedMessageLite<
          BleState, BleState.Builder> implements
      BleStateOrBuilder {
    private BleState() {
    }
    private int bitField0_;
    public static final int BLE_CONSOLE_FIELD_NUMBER = 1;
    private int bleConsole_;
    /**
     * <code>optional .fenvarex.BleConsole ble_console = 1;</code>
     */
    public boolean hasBleConsole() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional .fenvarex.BleConsole ble_console = 1;</code>
     */
    public fenvarex.ArubaIotNbApHealthUpdate.BleConsole getBleConsole() {
      fenvarex.ArubaIotNbApHealthUpdate.BleConsole result = fenvarex.ArubaIotNbApHealthUpdate.BleConsole.forNumber(bleConsole_);
      return result == null ? fenvarex.ArubaIotNbApHealthUpdate.BleConsole.bleConsoleOff : result;
    }
    /**
     * <code>optional .fenvarex.BleConsole ble_console = 1;</code>
     */
    private void setBleConsole(fenvarex.ArubaIotNbApHealthUpdate.BleConsole value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      bleConsole_ = value.getNumber();
    }
    /**
     * <code>optional .fenvarex.BleConsole ble_console = 1;</code>
     */
    private void clearBleConsole() {
      bitField0_ = (bitField0_ & ~0x00000001);
      bleConsole_ = 0;
    }

    public static final int BLE_OPMODE_FIELD_NUMBER = 2;
    private int bleOpmode_;
    /**
     * <code>optional .fenvarex.BleOpmode ble_opmode = 2;</code>
     */
    public boolean hasBleOpmode() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .fenvarex.BleOpmode ble_opmode = 2;</code>
     */
    public fenvarex.ArubaIotNbApHealthUpdate.BleOpmode getBleOpmode() {
      fenvarex.ArubaIotNbApHealthUpdate.BleOpmode result = fenvarex.ArubaIotNbApHealthUpdate.BleOpmode.forNumber(bleOpmode_);
      return result == null ? fenvarex.ArubaIotNbApHealthUpdate.BleOpmode.bleOpmodeNone : result;
    }
    /**
     * <code>optional .fenvarex.BleOpmode ble_opmode = 2;</code>
     */
    private void setBleOpmode(fenvarex.ArubaIotNbApHealthUpdate.BleOpmode value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      bleOpmode_ = value.getNumber();
    }
    /**
     * <code>optional .fenvarex.BleOpmode ble_opmode = 2;</code>
     */
    private void clearBleOpmode() {
      bitField0_ = (bitField0_ & ~0x00000002);
      bleOpmode_ = 0;
    }

    public static final int BLE_TXPOWER_FIELD_NUMBER = 3;
    private int bleTxpower_;
    /**
     * <code>optional sint32 ble_txpower = 3;</code>
     */
    public boolean hasBleTxpower() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional sint32 ble_txpower = 3;</code>
     */
    public int getBleTxpower() {
      return bleTxpower_;
    }
    /**
     * <code>optional sint32 ble_txpower = 3;</code>
     */
    private void setBleTxpower(int value) {
      bitField0_ |= 0x00000004;
      bleTxpower_ = value;
    }
    /**
     * <code>optional sint32 ble_txpower = 3;</code>
     */
    private void clearBleTxpower() {
      bitField0_ = (bitField0_ & ~0x00000004);
      bleTxpower_ = 0;
    }

    public static final int BEACONS_FIELD_NUMBER = 4;
    private fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons beacons_;
    /**
     * <code>optional .fenvarex.RadioBeacons beacons = 4;</code>
     */
    public boolean hasBeacons() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional .fenvarex.RadioBeacons beacons = 4;</code>
     */
    public fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons getBeacons() {
      return beacons_ == null ? fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons.getDefaultInstance() : beacons_;
    }
    /**
     * <code>optional .fenvarex.RadioBeacons beacons = 4;</code>
     */
    private void setBeacons(fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons value) {
      if (value == null) {
        throw new NullPointerException();
      }
      beacons_ = value;
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional .fenvarex.RadioBeacons beacons = 4;</code>
     */
    private void setBeacons(
        fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons.Builder builderForValue) {
      beacons_ = builderForValue.build();
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional .fenvarex.RadioBeacons beacons = 4;</code>
     */
    private void mergeBeacons(fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons value) {
      if (beacons_ != null &&
          beacons_ != fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons.getDefaultInstance()) {
        beacons_ =
          fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons.newBuilder(beacons_).mergeFrom(value).buildPartial();
      } else {
        beacons_ = value;
      }
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional .fenvarex.RadioBeacons beacons = 4;</code>
     */
    private void clearBeacons() {  beacons_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, bleConsole_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, bleOpmode_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeSInt32(3, bleTxpower_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, getBeacons());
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
          .computeEnumSize(1, bleConsole_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, bleOpmode_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeSInt32Size(3, bleTxpower_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getBeacons());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbApHealthUpdate.BleState parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.BleState parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.BleState parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.BleState parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.BleState parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.BleState parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.BleState parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.BleState parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.BleState parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.BleState parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbApHealthUpdate.BleState prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code BleState}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbApHealthUpdate.BleState, Builder> implements
        fenvarex.ArubaIotNbApHealthUpdate.BleStateOrBuilder {
      // Construct using fenvarex.ArubaIotNbApHealthUpdate.BleState.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional .fenvarex.BleConsole ble_console = 1;</code>
       */
      public boolean hasBleConsole() {
        return instance.hasBleConsole();
      }
      /**
       * <code>optional .fenvarex.BleConsole ble_console = 1;</code>
       */
      public fenvarex.ArubaIotNbApHealthUpdate.BleConsole getBleConsole() {
        return instance.getBleConsole();
      }
      /**
       * <code>optional .fenvarex.BleConsole ble_console = 1;</code>
       */
      public Builder setBleConsole(fenvarex.ArubaIotNbApHealthUpdate.BleConsole value) {
        copyOnWrite();
        instance.setBleConsole(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.BleConsole ble_console = 1;</code>
       */
      public Builder clearBleConsole() {
        copyOnWrite();
        instance.clearBleConsole();
        return this;
      }

      /**
       * <code>optional .fenvarex.BleOpmode ble_opmode = 2;</code>
       */
      public boolean hasBleOpmode() {
        return instance.hasBleOpmode();
      }
      /**
       * <code>optional .fenvarex.BleOpmode ble_opmode = 2;</code>
       */
      public fenvarex.ArubaIotNbApHealthUpdate.BleOpmode getBleOpmode() {
        return instance.getBleOpmode();
      }
      /**
       * <code>optional .fenvarex.BleOpmode ble_opmode = 2;</code>
       */
      public Builder setBleOpmode(fenvarex.ArubaIotNbApHealthUpdate.BleOpmode value) {
        copyOnWrite();
        instance.setBleOpmode(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.BleOpmode ble_opmode = 2;</code>
       */
      public Builder clearBleOpmode() {
        copyOnWrite();
        instance.clearBleOpmode();
        return this;
      }

      /**
       * <code>optional sint32 ble_txpower = 3;</code>
       */
      public boolean hasBleTxpower() {
        return instance.hasBleTxpower();
      }
      /**
       * <code>optional sint32 ble_txpower = 3;</code>
       */
      public int getBleTxpower() {
        return instance.getBleTxpower();
      }
      /**
       * <code>optional sint32 ble_txpower = 3;</code>
       */
      public Builder setBleTxpower(int value) {
        copyOnWrite();
        instance.setBleTxpower(value);
        return this;
      }
      /**
       * <code>optional sint32 ble_txpower = 3;</code>
       */
      public Builder clearBleTxpower() {
        copyOnWrite();
        instance.clearBleTxpower();
        return this;
      }

      /**
       * <code>optional .fenvarex.RadioBeacons beacons = 4;</code>
       */
      public boolean hasBeacons() {
        return instance.hasBeacons();
      }
      /**
       * <code>optional .fenvarex.RadioBeacons beacons = 4;</code>
       */
      public fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons getBeacons() {
        return instance.getBeacons();
      }
      /**
       * <code>optional .fenvarex.RadioBeacons beacons = 4;</code>
       */
      public Builder setBeacons(fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons value) {
        copyOnWrite();
        instance.setBeacons(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.RadioBeacons beacons = 4;</code>
       */
      public Builder setBeacons(
          fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons.Builder builderForValue) {
        copyOnWrite();
        instance.setBeacons(builderForValue);
        return this;
      }
      /**
       * <code>optional .fenvarex.RadioBeacons beacons = 4;</code>
       */
      public Builder mergeBeacons(fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons value) {
        copyOnWrite();
        instance.mergeBeacons(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.RadioBeacons beacons = 4;</code>
       */
      public Builder clearBeacons() {
        copyOnWrite();
        instance.clearBeacons();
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
          return new fenvarex.ArubaIotNbApHealthUpdate.BleState();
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
          fenvarex.ArubaIotNbApHealthUpdate.BleState other = (fenvarex.ArubaIotNbApHealthUpdate.BleState) arg1;
          bleConsole_ = visitor.visitInt(
              hasBleConsole(), bleConsole_,
              other.hasBleConsole(), other.bleConsole_);
          bleOpmode_ = visitor.visitInt(
              hasBleOpmode(), bleOpmode_,
              other.hasBleOpmode(), other.bleOpmode_);
          bleTxpower_ = visitor.visitInt(
              hasBleTxpower(), bleTxpower_,
              other.hasBleTxpower(), other.bleTxpower_);
          beacons_ = visitor.visitMessage(beacons_, other.beacons_);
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
                  fenvarex.ArubaIotNbApHealthUpdate.BleConsole value = fenvarex.ArubaIotNbApHealthUpdate.BleConsole.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    bleConsole_ = rawValue;
                  }
                  break;
                }
                case 16: {
                  int rawValue = input.readEnum();
                  fenvarex.ArubaIotNbApHealthUpdate.BleOpmode value = fenvarex.ArubaIotNbApHealthUpdate.BleOpmode.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    bleOpmode_ = rawValue;
                  }
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  bleTxpower_ = input.readSInt32();
                  break;
                }
                case 34: {
                  fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    subBuilder = beacons_.toBuilder();
                  }
                  beacons_ = input.readMessage(fenvarex.ArubaIotNbApHealthUpdate.RadioBeacons.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(beacons_);
                    beacons_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000008;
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbApHealthUpdate.BleState.class) {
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

    private static final fenvarex.ArubaIotNbApHealthUpdate.BleState DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new BleState();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbApHealthUpdate.BleState getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<BleState> PARSER;

    public static com.google.protobuf.Parser<BleState> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ZbStateOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional uint32 zb_channel = 1;</code>
     */
    boolean hasZbChannel();
    /**
     * <code>optional uint32 zb_channel = 1;</code>
     */
    int getZbChannel();

    /**
     * <code>optional uint32 zb_panid = 2;</code>
     */
    boolean hasZbPanid();
    /**
     * <code>optional uint32 zb_panid = 2;</code>
     */
    int getZbPanid();

    /**
     * <code>optional uint32 zb_opmode = 3;</code>
     */
    boolean hasZbOpmode();
    /**
     * <code>optional uint32 zb_opmode = 3;</code>
     */
    int getZbOpmode();

    /**
     * <code>optional sint32 zb_txpower = 4;</code>
     */
    boolean hasZbTxpower();
    /**
     * <code>optional sint32 zb_txpower = 4;</code>
     */
    int getZbTxpower();

    /**
     * <code>optional bool zb_permit_join = 5;</code>
     */
    boolean hasZbPermitJoin();
    /**
     * <code>optional bool zb_permit_join = 5;</code>
     */
    boolean getZbPermitJoin();

    /**
     * <code>optional bool zb_security = 6;</code>
     */
    boolean hasZbSecurity();
    /**
     * <code>optional bool zb_security = 6;</code>
     */
    boolean getZbSecurity();
  }
  /**
   * Protobuf type {@code ZbState}
   */
  public  static final class ZbState extends
      com.google.protobuf.GeneratedMessageLite<
          ZbState, ZbState.Builder> implements
      ZbStateOrBuilder {
    private ZbState() {
    }
    private int bitField0_;
    public static final int ZB_CHANNEL_FIELD_NUMBER = 1;
    private int zbChannel_;
    /**
     * <code>optional uint32 zb_channel = 1;</code>
     */
    public boolean hasZbChannel() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional uint32 zb_channel = 1;</code>
     */
    public int getZbChannel() {
      return zbChannel_;
    }
    /**
     * <code>optional uint32 zb_channel = 1;</code>
     */
    private void setZbChannel(int value) {
      bitField0_ |= 0x00000001;
      zbChannel_ = value;
    }
    /**
     * <code>optional uint32 zb_channel = 1;</code>
     */
    private void clearZbChannel() {
      bitField0_ = (bitField0_ & ~0x00000001);
      zbChannel_ = 0;
    }

    public static final int ZB_PANID_FIELD_NUMBER = 2;
    private int zbPanid_;
    /**
     * <code>optional uint32 zb_panid = 2;</code>
     */
    public boolean hasZbPanid() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional uint32 zb_panid = 2;</code>
     */
    public int getZbPanid() {
      return zbPanid_;
    }
    /**
     * <code>optional uint32 zb_panid = 2;</code>
     */
    private void setZbPanid(int value) {
      bitField0_ |= 0x00000002;
      zbPanid_ = value;
    }
    /**
     * <code>optional uint32 zb_panid = 2;</code>
     */
    private void clearZbPanid() {
      bitField0_ = (bitField0_ & ~0x00000002);
      zbPanid_ = 0;
    }

    public static final int ZB_OPMODE_FIELD_NUMBER = 3;
    private int zbOpmode_;
    /**
     * <code>optional uint32 zb_opmode = 3;</code>
     */
    public boolean hasZbOpmode() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional uint32 zb_opmode = 3;</code>
     */
    public int getZbOpmode() {
      return zbOpmode_;
    }
    /**
     * <code>optional uint32 zb_opmode = 3;</code>
     */
    private void setZbOpmode(int value) {
      bitField0_ |= 0x00000004;
      zbOpmode_ = value;
    }
    /**
     * <code>optional uint32 zb_opmode = 3;</code>
     */
    private void clearZbOpmode() {
      bitField0_ = (bitField0_ & ~0x00000004);
      zbOpmode_ = 0;
    }

    public static final int ZB_TXPOWER_FIELD_NUMBER = 4;
    private int zbTxpower_;
    /**
     * <code>optional sint32 zb_txpower = 4;</code>
     */
    public boolean hasZbTxpower() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional sint32 zb_txpower = 4;</code>
     */
    public int getZbTxpower() {
      return zbTxpower_;
    }
    /**
     * <code>optional sint32 zb_txpower = 4;</code>
     */
    private void setZbTxpower(int value) {
      bitField0_ |= 0x00000008;
      zbTxpower_ = value;
    }
    /**
     * <code>optional sint32 zb_txpower = 4;</code>
     */
    private void clearZbTxpower() {
      bitField0_ = (bitField0_ & ~0x00000008);
      zbTxpower_ = 0;
    }

    public static final int ZB_PERMIT_JOIN_FIELD_NUMBER = 5;
    private boolean zbPermitJoin_;
    /**
     * <code>optional bool zb_permit_join = 5;</code>
     */
    public boolean hasZbPermitJoin() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional bool zb_permit_join = 5;</code>
     */
    public boolean getZbPermitJoin() {
      return zbPermitJoin_;
    }
    /**
     * <code>optional bool zb_permit_join = 5;</code>
     */
    private void setZbPermitJoin(boolean value) {
      bitField0_ |= 0x00000010;
      zbPermitJoin_ = value;
    }
    /**
     * <code>optional bool zb_permit_join = 5;</code>
     */
    private void clearZbPermitJoin() {
      bitField0_ = (bitField0_ & ~0x00000010);
      zbPermitJoin_ = false;
    }

    public static final int ZB_SECURITY_FIELD_NUMBER = 6;
    private boolean zbSecurity_;
    /**
     * <code>optional bool zb_security = 6;</code>
     */
    public boolean hasZbSecurity() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional bool zb_security = 6;</code>
     */
    public boolean getZbSecurity() {
      return zbSecurity_;
    }
    /**
     * <code>optional bool zb_security = 6;</code>
     */
    private void setZbSecurity(boolean value) {
      bitField0_ |= 0x00000020;
      zbSecurity_ = value;
    }
    /**
     * <code>optional bool zb_security = 6;</code>
     */
    private void clearZbSecurity() {
      bitField0_ = (bitField0_ & ~0x00000020);
      zbSecurity_ = false;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt32(1, zbChannel_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, zbPanid_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt32(3, zbOpmode_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeSInt32(4, zbTxpower_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBool(5, zbPermitJoin_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBool(6, zbSecurity_);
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
          .computeUInt32Size(1, zbChannel_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, zbPanid_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, zbOpmode_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeSInt32Size(4, zbTxpower_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(5, zbPermitJoin_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(6, zbSecurity_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbApHealthUpdate.ZbState parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.ZbState parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.ZbState parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.ZbState parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.ZbState parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.ZbState parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.ZbState parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.ZbState parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.ZbState parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.ZbState parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbApHealthUpdate.ZbState prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code ZbState}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbApHealthUpdate.ZbState, Builder> implements
        fenvarex.ArubaIotNbApHealthUpdate.ZbStateOrBuilder {
      // Construct using fenvarex.ArubaIotNbApHealthUpdate.ZbState.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional uint32 zb_channel = 1;</code>
       */
      public boolean hasZbChannel() {
        return instance.hasZbChannel();
      }
      /**
       * <code>optional uint32 zb_channel = 1;</code>
       */
      public int getZbChannel() {
        return instance.getZbChannel();
      }
      /**
       * <code>optional uint32 zb_channel = 1;</code>
       */
      public Builder setZbChannel(int value) {
        copyOnWrite();
        instance.setZbChannel(value);
        return this;
      }
      /**
       * <code>optional uint32 zb_channel = 1;</code>
       */
      public Builder clearZbChannel() {
        copyOnWrite();
        instance.clearZbChannel();
        return this;
      }

      /**
       * <code>optional uint32 zb_panid = 2;</code>
       */
      public boolean hasZbPanid() {
        return instance.hasZbPanid();
      }
      /**
       * <code>optional uint32 zb_panid = 2;</code>
       */
      public int getZbPanid() {
        return instance.getZbPanid();
      }
      /**
       * <code>optional uint32 zb_panid = 2;</code>
       */
      public Builder setZbPanid(int value) {
        copyOnWrite();
        instance.setZbPanid(value);
        return this;
      }
      /**
       * <code>optional uint32 zb_panid = 2;</code>
       */
      public Builder clearZbPanid() {
        copyOnWrite();
        instance.clearZbPanid();
        return this;
      }

      /**
       * <code>optional uint32 zb_opmode = 3;</code>
       */
      public boolean hasZbOpmode() {
        return instance.hasZbOpmode();
      }
      /**
       * <code>optional uint32 zb_opmode = 3;</code>
       */
      public int getZbOpmode() {
        return instance.getZbOpmode();
      }
      /**
       * <code>optional uint32 zb_opmode = 3;</code>
       */
      public Builder setZbOpmode(int value) {
        copyOnWrite();
        instance.setZbOpmode(value);
        return this;
      }
      /**
       * <code>optional uint32 zb_opmode = 3;</code>
       */
      public Builder clearZbOpmode() {
        copyOnWrite();
        instance.clearZbOpmode();
        return this;
      }

      /**
       * <code>optional sint32 zb_txpower = 4;</code>
       */
      public boolean hasZbTxpower() {
        return instance.hasZbTxpower();
      }
      /**
       * <code>optional sint32 zb_txpower = 4;</code>
       */
      public int getZbTxpower() {
        return instance.getZbTxpower();
      }
      /**
       * <code>optional sint32 zb_txpower = 4;</code>
       */
      public Builder setZbTxpower(int value) {
        copyOnWrite();
        instance.setZbTxpower(value);
        return this;
      }
      /**
       * <code>optional sint32 zb_txpower = 4;</code>
       */
      public Builder clearZbTxpower() {
        copyOnWrite();
        instance.clearZbTxpower();
        return this;
      }

      /**
       * <code>optional bool zb_permit_join = 5;</code>
       */
      public boolean hasZbPermitJoin() {
        return instance.hasZbPermitJoin();
      }
      /**
       * <code>optional bool zb_permit_join = 5;</code>
       */
      public boolean getZbPermitJoin() {
        return instance.getZbPermitJoin();
      }
      /**
       * <code>optional bool zb_permit_join = 5;</code>
       */
      public Builder setZbPermitJoin(boolean value) {
        copyOnWrite();
        instance.setZbPermitJoin(value);
        return this;
      }
      /**
       * <code>optional bool zb_permit_join = 5;</code>
       */
      public Builder clearZbPermitJoin() {
        copyOnWrite();
        instance.clearZbPermitJoin();
        return this;
      }

      /**
       * <code>optional bool zb_security = 6;</code>
       */
      public boolean hasZbSecurity() {
        return instance.hasZbSecurity();
      }
      /**
       * <code>optional bool zb_security = 6;</code>
       */
      public boolean getZbSecurity() {
        return instance.getZbSecurity();
      }
      /**
       * <code>optional bool zb_security = 6;</code>
       */
      public Builder setZbSecurity(boolean value) {
        copyOnWrite();
        instance.setZbSecurity(value);
        return this;
      }
      /**
       * <code>optional bool zb_security = 6;</code>
       */
      public Builder clearZbSecurity() {
        copyOnWrite();
        instance.clearZbSecurity();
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
          return new fenvarex.ArubaIotNbApHealthUpdate.ZbState();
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
          fenvarex.ArubaIotNbApHealthUpdate.ZbState other = (fenvarex.ArubaIotNbApHealthUpdate.ZbState) arg1;
          zbChannel_ = visitor.visitInt(
              hasZbChannel(), zbChannel_,
              other.hasZbChannel(), other.zbChannel_);
          zbPanid_ = visitor.visitInt(
              hasZbPanid(), zbPanid_,
              other.hasZbPanid(), other.zbPanid_);
          zbOpmode_ = visitor.visitInt(
              hasZbOpmode(), zbOpmode_,
              other.hasZbOpmode(), other.zbOpmode_);
          zbTxpower_ = visitor.visitInt(
              hasZbTxpower(), zbTxpower_,
              other.hasZbTxpower(), other.zbTxpower_);
          zbPermitJoin_ = visitor.visitBoolean(
              hasZbPermitJoin(), zbPermitJoin_,
              other.hasZbPermitJoin(), other.zbPermitJoin_);
          zbSecurity_ = visitor.visitBoolean(
              hasZbSecurity(), zbSecurity_,
              other.hasZbSecurity(), other.zbSecurity_);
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
                  zbChannel_ = input.readUInt32();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  zbPanid_ = input.readUInt32();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  zbOpmode_ = input.readUInt32();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  zbTxpower_ = input.readSInt32();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  zbPermitJoin_ = input.readBool();
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000020;
                  zbSecurity_ = input.readBool();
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbApHealthUpdate.ZbState.class) {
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

    private static final fenvarex.ArubaIotNbApHealthUpdate.ZbState DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ZbState();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbApHealthUpdate.ZbState getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ZbState> PARSER;

    public static com.google.protobuf.Parser<ZbState> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RadioStateOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional .fenvarex.RadioMode radio_mode = 1;</code>
     */
    boolean hasRadioMode();
    /**
     * <code>optional .fenvarex.RadioMode radio_mode = 1;</code>
     */
    fenvarex.ArubaIotNbApHealthUpdate.RadioMode getRadioMode();

    /**
     * <code>optional .fenvarex.BleState ble_state = 2;</code>
     */
    boolean hasBleState();
    /**
     * <code>optional .fenvarex.BleState ble_state = 2;</code>
     */
    fenvarex.ArubaIotNbApHealthUpdate.BleState getBleState();

    /**
     * <code>optional .fenvarex.ZbState zb_state = 3;</code>
     */
    boolean hasZbState();
    /**
     * <code>optional .fenvarex.ZbState zb_state = 3;</code>
     */
    fenvarex.ArubaIotNbApHealthUpdate.ZbState getZbState();
  }
  /**
   * Protobuf type {@code RadioState}
   */
  public  static final class RadioState extends
      com.google.protobuf.GeneratedMessageLite<
          RadioState, RadioState.Builder> implements
      RadioStateOrBuilder {
    private RadioState() {
    }
    private int bitField0_;
    public static final int RADIO_MODE_FIELD_NUMBER = 1;
    private int radioMode_;
    /**
     * <code>optional .fenvarex.RadioMode radio_mode = 1;</code>
     */
    public boolean hasRadioMode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional .fenvarex.RadioMode radio_mode = 1;</code>
     */
    public fenvarex.ArubaIotNbApHealthUpdate.RadioMode getRadioMode() {
      fenvarex.ArubaIotNbApHealthUpdate.RadioMode result = fenvarex.ArubaIotNbApHealthUpdate.RadioMode.forNumber(radioMode_);
      return result == null ? fenvarex.ArubaIotNbApHealthUpdate.RadioMode.radioModeNone : result;
    }
    /**
     * <code>optional .fenvarex.RadioMode radio_mode = 1;</code>
     */
    private void setRadioMode(fenvarex.ArubaIotNbApHealthUpdate.RadioMode value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      radioMode_ = value.getNumber();
    }
    /**
     * <code>optional .fenvarex.RadioMode radio_mode = 1;</code>
     */
    private void clearRadioMode() {
      bitField0_ = (bitField0_ & ~0x00000001);
      radioMode_ = 0;
    }

    public static final int BLE_STATE_FIELD_NUMBER = 2;
    private fenvarex.ArubaIotNbApHealthUpdate.BleState bleState_;
    /**
     * <code>optional .fenvarex.BleState ble_state = 2;</code>
     */
    public boolean hasBleState() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .fenvarex.BleState ble_state = 2;</code>
     */
    public fenvarex.ArubaIotNbApHealthUpdate.BleState getBleState() {
      return bleState_ == null ? fenvarex.ArubaIotNbApHealthUpdate.BleState.getDefaultInstance() : bleState_;
    }
    /**
     * <code>optional .fenvarex.BleState ble_state = 2;</code>
     */
    private void setBleState(fenvarex.ArubaIotNbApHealthUpdate.BleState value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bleState_ = value;
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .fenvarex.BleState ble_state = 2;</code>
     */
    private void setBleState(
        fenvarex.ArubaIotNbApHealthUpdate.BleState.Builder builderForValue) {
      bleState_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .fenvarex.BleState ble_state = 2;</code>
     */
    private void mergeBleState(fenvarex.ArubaIotNbApHealthUpdate.BleState value) {
      if (bleState_ != null &&
          bleState_ != fenvarex.ArubaIotNbApHealthUpdate.BleState.getDefaultInstance()) {
        bleState_ =
          fenvarex.ArubaIotNbApHealthUpdate.BleState.newBuilder(bleState_).mergeFrom(value).buildPartial();
      } else {
        bleState_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .fenvarex.BleState ble_state = 2;</code>
     */
    private void clearBleState() {  bleState_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int ZB_STATE_FIELD_NUMBER = 3;
    private fenvarex.ArubaIotNbApHealthUpdate.ZbState zbState_;
    /**
     * <code>optional .fenvarex.ZbState zb_state = 3;</code>
     */
    public boolean hasZbState() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional .fenvarex.ZbState zb_state = 3;</code>
     */
    public fenvarex.ArubaIotNbApHealthUpdate.ZbState getZbState() {
      return zbState_ == null ? fenvarex.ArubaIotNbApHealthUpdate.ZbState.getDefaultInstance() : zbState_;
    }
    /**
     * <code>optional .fenvarex.ZbState zb_state = 3;</code>
     */
    private void setZbState(fenvarex.ArubaIotNbApHealthUpdate.ZbState value) {
      if (value == null) {
        throw new NullPointerException();
      }
      zbState_ = value;
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional .fenvarex.ZbState zb_state = 3;</code>
     */
    private void setZbState(
        fenvarex.ArubaIotNbApHealthUpdate.ZbState.Builder builderForValue) {
      zbState_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional .fenvarex.ZbState zb_state = 3;</code>
     */
    private void mergeZbState(fenvarex.ArubaIotNbApHealthUpdate.ZbState value) {
      if (zbState_ != null &&
          zbState_ != fenvarex.ArubaIotNbApHealthUpdate.ZbState.getDefaultInstance()) {
        zbState_ =
          fenvarex.ArubaIotNbApHealthUpdate.ZbState.newBuilder(zbState_).mergeFrom(value).buildPartial();
      } else {
        zbState_ = value;
      }
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional .fenvarex.ZbState zb_state = 3;</code>
     */
    private void clearZbState() {  zbState_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, radioMode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getBleState());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, getZbState());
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
          .computeEnumSize(1, radioMode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getBleState());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getZbState());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbApHealthUpdate.RadioState parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.RadioState parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.RadioState parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.RadioState parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.RadioState parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.RadioState parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.RadioState parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.RadioState parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.RadioState parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.RadioState parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbApHealthUpdate.RadioState prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code RadioState}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbApHealthUpdate.RadioState, Builder> implements
        fenvarex.ArubaIotNbApHealthUpdate.RadioStateOrBuilder {
      // Construct using fenvarex.ArubaIotNbApHealthUpdate.RadioState.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional .fenvarex.RadioMode radio_mode = 1;</code>
       */
      public boolean hasRadioMode() {
        return instance.hasRadioMode();
      }
      /**
       * <code>optional .fenvarex.RadioMode radio_mode = 1;</code>
       */
      public fenvarex.ArubaIotNbApHealthUpdate.RadioMode getRadioMode() {
        return instance.getRadioMode();
      }
      /**
       * <code>optional .fenvarex.RadioMode radio_mode = 1;</code>
       */
      public Builder setRadioMode(fenvarex.ArubaIotNbApHealthUpdate.RadioMode value) {
        copyOnWrite();
        instance.setRadioMode(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.RadioMode radio_mode = 1;</code>
       */
      public Builder clearRadioMode() {
        copyOnWrite();
        instance.clearRadioMode();
        return this;
      }

      /**
       * <code>optional .fenvarex.BleState ble_state = 2;</code>
       */
      public boolean hasBleState() {
        return instance.hasBleState();
      }
      /**
       * <code>optional .fenvarex.BleState ble_state = 2;</code>
       */
      public fenvarex.ArubaIotNbApHealthUpdate.BleState getBleState() {
        return instance.getBleState();
      }
      /**
       * <code>optional .fenvarex.BleState ble_state = 2;</code>
       */
      public Builder setBleState(fenvarex.ArubaIotNbApHealthUpdate.BleState value) {
        copyOnWrite();
        instance.setBleState(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.BleState ble_state = 2;</code>
       */
      public Builder setBleState(
          fenvarex.ArubaIotNbApHealthUpdate.BleState.Builder builderForValue) {
        copyOnWrite();
        instance.setBleState(builderForValue);
        return this;
      }
      /**
       * <code>optional .fenvarex.BleState ble_state = 2;</code>
       */
      public Builder mergeBleState(fenvarex.ArubaIotNbApHealthUpdate.BleState value) {
        copyOnWrite();
        instance.mergeBleState(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.BleState ble_state = 2;</code>
       */
      public Builder clearBleState() {
        copyOnWrite();
        instance.clearBleState();
        return this;
      }

      /**
       * <code>optional .fenvarex.ZbState zb_state = 3;</code>
       */
      public boolean hasZbState() {
        return instance.hasZbState();
      }
      /**
       * <code>optional .fenvarex.ZbState zb_state = 3;</code>
       */
      public fenvarex.ArubaIotNbApHealthUpdate.ZbState getZbState() {
        return instance.getZbState();
      }
      /**
       * <code>optional .fenvarex.ZbState zb_state = 3;</code>
       */
      public Builder setZbState(fenvarex.ArubaIotNbApHealthUpdate.ZbState value) {
        copyOnWrite();
        instance.setZbState(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbState zb_state = 3;</code>
       */
      public Builder setZbState(
          fenvarex.ArubaIotNbApHealthUpdate.ZbState.Builder builderForValue) {
        copyOnWrite();
        instance.setZbState(builderForValue);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbState zb_state = 3;</code>
       */
      public Builder mergeZbState(fenvarex.ArubaIotNbApHealthUpdate.ZbState value) {
        copyOnWrite();
        instance.mergeZbState(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbState zb_state = 3;</code>
       */
      public Builder clearZbState() {
        copyOnWrite();
        instance.clearZbState();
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
          return new fenvarex.ArubaIotNbApHealthUpdate.RadioState();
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
          fenvarex.ArubaIotNbApHealthUpdate.RadioState other = (fenvarex.ArubaIotNbApHealthUpdate.RadioState) arg1;
          radioMode_ = visitor.visitInt(
              hasRadioMode(), radioMode_,
              other.hasRadioMode(), other.radioMode_);
          bleState_ = visitor.visitMessage(bleState_, other.bleState_);
          zbState_ = visitor.visitMessage(zbState_, other.zbState_);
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
                  fenvarex.ArubaIotNbApHealthUpdate.RadioMode value = fenvarex.ArubaIotNbApHealthUpdate.RadioMode.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    radioMode_ = rawValue;
                  }
                  break;
                }
                case 18: {
                  fenvarex.ArubaIotNbApHealthUpdate.BleState.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = bleState_.toBuilder();
                  }
                  bleState_ = input.readMessage(fenvarex.ArubaIotNbApHealthUpdate.BleState.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(bleState_);
                    bleState_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                case 26: {
                  fenvarex.ArubaIotNbApHealthUpdate.ZbState.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = zbState_.toBuilder();
                  }
                  zbState_ = input.readMessage(fenvarex.ArubaIotNbApHealthUpdate.ZbState.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(zbState_);
                    zbState_ = subBuilder.buildPartial();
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbApHealthUpdate.RadioState.class) {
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

    private static final fenvarex.ArubaIotNbApHealthUpdate.RadioState DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new RadioState();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbApHealthUpdate.RadioState getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RadioState> PARSER;

    public static com.google.protobuf.Parser<RadioState> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface IotRadioOrBuilder extends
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
     * <code>optional .fenvarex.HealthStatus health = 2;</code>
     */
    boolean hasHealth();
    /**
     * <code>optional .fenvarex.HealthStatus health = 2;</code>
     */
    fenvarex.ArubaIotNbApHealthUpdate.HealthStatus getHealth();

    /**
     * <code>optional bool external = 3;</code>
     */
    boolean hasExternal();
    /**
     * <code>optional bool external = 3;</code>
     */
    boolean getExternal();

    /**
     * <code>optional .fenvarex.RadioHardware hardware = 4;</code>
     */
    boolean hasHardware();
    /**
     * <code>optional .fenvarex.RadioHardware hardware = 4;</code>
     */
    fenvarex.ArubaIotNbApHealthUpdate.RadioHardware getHardware();

    /**
     * <code>optional .fenvarex.RadioFirmware firmware = 5;</code>
     */
    boolean hasFirmware();
    /**
     * <code>optional .fenvarex.RadioFirmware firmware = 5;</code>
     */
    fenvarex.ArubaIotNbApHealthUpdate.RadioFirmware getFirmware();

    /**
     * <code>optional string firmware_version = 6;</code>
     */
    boolean hasFirmwareVersion();
    /**
     * <code>optional string firmware_version = 6;</code>
     */
    java.lang.String getFirmwareVersion();
    /**
     * <code>optional string firmware_version = 6;</code>
     */
    com.google.protobuf.ByteString
        getFirmwareVersionBytes();

    /**
     * <code>optional .fenvarex.RadioState state = 7;</code>
     */
    boolean hasState();
    /**
     * <code>optional .fenvarex.RadioState state = 7;</code>
     */
    fenvarex.ArubaIotNbApHealthUpdate.RadioState getState();
  }
  /**
   * Protobuf type {@code IotRadio}
   */
  public  static final class IotRadio extends
      com.google.protobuf.GeneratedMessageLite<
          IotRadio, IotRadio.Builder> implements
      IotRadioOrBuilder {
    private IotRadio() {
      mac_ = com.google.protobuf.ByteString.EMPTY;
      firmwareVersion_ = "";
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

    public static final int HEALTH_FIELD_NUMBER = 2;
    private int health_;
    /**
     * <code>optional .fenvarex.HealthStatus health = 2;</code>
     */
    public boolean hasHealth() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .fenvarex.HealthStatus health = 2;</code>
     */
    public fenvarex.ArubaIotNbApHealthUpdate.HealthStatus getHealth() {
      fenvarex.ArubaIotNbApHealthUpdate.HealthStatus result = fenvarex.ArubaIotNbApHealthUpdate.HealthStatus.forNumber(health_);
      return result == null ? fenvarex.ArubaIotNbApHealthUpdate.HealthStatus.healthy : result;
    }
    /**
     * <code>optional .fenvarex.HealthStatus health = 2;</code>
     */
    private void setHealth(fenvarex.ArubaIotNbApHealthUpdate.HealthStatus value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      health_ = value.getNumber();
    }
    /**
     * <code>optional .fenvarex.HealthStatus health = 2;</code>
     */
    private void clearHealth() {
      bitField0_ = (bitField0_ & ~0x00000002);
      health_ = 0;
    }

    public static final int EXTERNAL_FIELD_NUMBER = 3;
    private boolean external_;
    /**
     * <code>optional bool external = 3;</code>
     */
    public boolean hasExternal() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional bool external = 3;</code>
     */
    public boolean getExternal() {
      return external_;
    }
    /**
     * <code>optional bool external = 3;</code>
     */
    private void setExternal(boolean value) {
      bitField0_ |= 0x00000004;
      external_ = value;
    }
    /**
     * <code>optional bool external = 3;</code>
     */
    private void clearExternal() {
      bitField0_ = (bitField0_ & ~0x00000004);
      external_ = false;
    }

    public static final int HARDWARE_FIELD_NUMBER = 4;
    private int hardware_;
    /**
     * <code>optional .fenvarex.RadioHardware hardware = 4;</code>
     */
    public boolean hasHardware() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional .fenvarex.RadioHardware hardware = 4;</code>
     */
    public fenvarex.ArubaIotNbApHealthUpdate.RadioHardware getHardware() {
      fenvarex.ArubaIotNbApHealthUpdate.RadioHardware result = fenvarex.ArubaIotNbApHealthUpdate.RadioHardware.forNumber(hardware_);
      return result == null ? fenvarex.ArubaIotNbApHealthUpdate.RadioHardware.hardwareUnknown : result;
    }
    /**
     * <code>optional .fenvarex.RadioHardware hardware = 4;</code>
     */
    private void setHardware(fenvarex.ArubaIotNbApHealthUpdate.RadioHardware value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      hardware_ = value.getNumber();
    }
    /**
     * <code>optional .fenvarex.RadioHardware hardware = 4;</code>
     */
    private void clearHardware() {
      bitField0_ = (bitField0_ & ~0x00000008);
      hardware_ = 0;
    }

    public static final int FIRMWARE_FIELD_NUMBER = 5;
    private int firmware_;
    /**
     * <code>optional .fenvarex.RadioFirmware firmware = 5;</code>
     */
    public boolean hasFirmware() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional .fenvarex.RadioFirmware firmware = 5;</code>
     */
    public fenvarex.ArubaIotNbApHealthUpdate.RadioFirmware getFirmware() {
      fenvarex.ArubaIotNbApHealthUpdate.RadioFirmware result = fenvarex.ArubaIotNbApHealthUpdate.RadioFirmware.forNumber(firmware_);
      return result == null ? fenvarex.ArubaIotNbApHealthUpdate.RadioFirmware.firmwareUnknown : result;
    }
    /**
     * <code>optional .fenvarex.RadioFirmware firmware = 5;</code>
     */
    private void setFirmware(fenvarex.ArubaIotNbApHealthUpdate.RadioFirmware value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      firmware_ = value.getNumber();
    }
    /**
     * <code>optional .fenvarex.RadioFirmware firmware = 5;</code>
     */
    private void clearFirmware() {
      bitField0_ = (bitField0_ & ~0x00000010);
      firmware_ = 0;
    }

    public static final int FIRMWARE_VERSION_FIELD_NUMBER = 6;
    private java.lang.String firmwareVersion_;
    /**
     * <code>optional string firmware_version = 6;</code>
     */
    public boolean hasFirmwareVersion() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional string firmware_version = 6;</code>
     */
    public java.lang.String getFirmwareVersion() {
      return firmwareVersion_;
    }
    /**
     * <code>optional string firmware_version = 6;</code>
     */
    public com.google.protobuf.ByteString
        getFirmwareVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(firmwareVersion_);
    }
    /**
     * <code>optional string firmware_version = 6;</code>
     */
    private void setFirmwareVersion(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      firmwareVersion_ = value;
    }
    /**
     * <code>optional string firmware_version = 6;</code>
     */
    private void clearFirmwareVersion() {
      bitField0_ = (bitField0_ & ~0x00000020);
      firmwareVersion_ = getDefaultInstance().getFirmwareVersion();
    }
    /**
     * <code>optional string firmware_version = 6;</code>
     */
    private void setFirmwareVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      firmwareVersion_ = value.toStringUtf8();
    }

    public static final int STATE_FIELD_NUMBER = 7;
    private fenvarex.ArubaIotNbApHealthUpdate.RadioState state_;
    /**
     * <code>optional .fenvarex.RadioState state = 7;</code>
     */
    public boolean hasState() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional .fenvarex.RadioState state = 7;</code>
     */
    public fenvarex.ArubaIotNbApHealthUpdate.RadioState getState() {
      return state_ == null ? fenvarex.ArubaIotNbApHealthUpdate.RadioState.getDefaultInstance() : state_;
    }
    /**
     * <code>optional .fenvarex.RadioState state = 7;</code>
     */
    private void setState(fenvarex.ArubaIotNbApHealthUpdate.RadioState value) {
      if (value == null) {
        throw new NullPointerException();
      }
      state_ = value;
      bitField0_ |= 0x00000040;
    }
    /**
     * <code>optional .fenvarex.RadioState state = 7;</code>
     */
    private void setState(
        fenvarex.ArubaIotNbApHealthUpdate.RadioState.Builder builderForValue) {
      state_ = builderForValue.build();
      bitField0_ |= 0x00000040;
    }
    /**
     * <code>optional .fenvarex.RadioState state = 7;</code>
     */
    private void mergeState(fenvarex.ArubaIotNbApHealthUpdate.RadioState value) {
      if (state_ != null &&
          state_ != fenvarex.ArubaIotNbApHealthUpdate.RadioState.getDefaultInstance()) {
        state_ =
          fenvarex.ArubaIotNbApHealthUpdate.RadioState.newBuilder(state_).mergeFrom(value).buildPartial();
      } else {
        state_ = value;
      }
      bitField0_ |= 0x00000040;
    }
    /**
     * <code>optional .fenvarex.RadioState state = 7;</code>
     */
    private void clearState() {  state_ = null;
      bitField0_ = (bitField0_ & ~0x00000040);
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, mac_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, health_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, external_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeEnum(4, hardware_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeEnum(5, firmware_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(6, getFirmwareVersion());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeMessage(7, getState());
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
          .computeEnumSize(2, health_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, external_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, hardware_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(5, firmware_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getFirmwareVersion());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, getState());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbApHealthUpdate.IotRadio parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.IotRadio parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.IotRadio parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.IotRadio parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.IotRadio parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.IotRadio parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.IotRadio parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.IotRadio parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.IotRadio parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.IotRadio parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbApHealthUpdate.IotRadio prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code IotRadio}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbApHealthUpdate.IotRadio, Builder> implements
        fenvarex.ArubaIotNbApHealthUpdate.IotRadioOrBuilder {
      // Construct using fenvarex.ArubaIotNbApHealthUpdate.IotRadio.newBuilder()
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
       * <code>optional .fenvarex.HealthStatus health = 2;</code>
       */
      public boolean hasHealth() {
        return instance.hasHealth();
      }
      /**
       * <code>optional .fenvarex.HealthStatus health = 2;</code>
       */
      public fenvarex.ArubaIotNbApHealthUpdate.HealthStatus getHealth() {
        return instance.getHealth();
      }
      /**
       * <code>optional .fenvarex.HealthStatus health = 2;</code>
       */
      public Builder setHealth(fenvarex.ArubaIotNbApHealthUpdate.HealthStatus value) {
        copyOnWrite();
        instance.setHealth(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.HealthStatus health = 2;</code>
       */
      public Builder clearHealth() {
        copyOnWrite();
        instance.clearHealth();
        return this;
      }

      /**
       * <code>optional bool external = 3;</code>
       */
      public boolean hasExternal() {
        return instance.hasExternal();
      }
      /**
       * <code>optional bool external = 3;</code>
       */
      public boolean getExternal() {
        return instance.getExternal();
      }
      /**
       * <code>optional bool external = 3;</code>
       */
      public Builder setExternal(boolean value) {
        copyOnWrite();
        instance.setExternal(value);
        return this;
      }
      /**
       * <code>optional bool external = 3;</code>
       */
      public Builder clearExternal() {
        copyOnWrite();
        instance.clearExternal();
        return this;
      }

      /**
       * <code>optional .fenvarex.RadioHardware hardware = 4;</code>
       */
      public boolean hasHardware() {
        return instance.hasHardware();
      }
      /**
       * <code>optional .fenvarex.RadioHardware hardware = 4;</code>
       */
      public fenvarex.ArubaIotNbApHealthUpdate.RadioHardware getHardware() {
        return instance.getHardware();
      }
      /**
       * <code>optional .fenvarex.RadioHardware hardware = 4;</code>
       */
      public Builder setHardware(fenvarex.ArubaIotNbApHealthUpdate.RadioHardware value) {
        copyOnWrite();
        instance.setHardware(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.RadioHardware hardware = 4;</code>
       */
      public Builder clearHardware() {
        copyOnWrite();
        instance.clearHardware();
        return this;
      }

      /**
       * <code>optional .fenvarex.RadioFirmware firmware = 5;</code>
       */
      public boolean hasFirmware() {
        return instance.hasFirmware();
      }
      /**
       * <code>optional .fenvarex.RadioFirmware firmware = 5;</code>
       */
      public fenvarex.ArubaIotNbApHealthUpdate.RadioFirmware getFirmware() {
        return instance.getFirmware();
      }
      /**
       * <code>optional .fenvarex.RadioFirmware firmware = 5;</code>
       */
      public Builder setFirmware(fenvarex.ArubaIotNbApHealthUpdate.RadioFirmware value) {
        copyOnWrite();
        instance.setFirmware(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.RadioFirmware firmware = 5;</code>
       */
      public Builder clearFirmware() {
        copyOnWrite();
        instance.clearFirmware();
        return this;
      }

      /**
       * <code>optional string firmware_version = 6;</code>
       */
      public boolean hasFirmwareVersion() {
        return instance.hasFirmwareVersion();
      }
      /**
       * <code>optional string firmware_version = 6;</code>
       */
      public java.lang.String getFirmwareVersion() {
        return instance.getFirmwareVersion();
      }
      /**
       * <code>optional string firmware_version = 6;</code>
       */
      public com.google.protobuf.ByteString
          getFirmwareVersionBytes() {
        return instance.getFirmwareVersionBytes();
      }
      /**
       * <code>optional string firmware_version = 6;</code>
       */
      public Builder setFirmwareVersion(java.lang.String value) {
        copyOnWrite();
        instance.setFirmwareVersion(value);
        return this;
      }
      /**
       * <code>optional string firmware_version = 6;</code>
       */
      public Builder clearFirmwareVersion() {
        copyOnWrite();
        instance.clearFirmwareVersion();
        return this;
      }
      /**
       * <code>optional string firmware_version = 6;</code>
       */
      public Builder setFirmwareVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFirmwareVersionBytes(value);
        return this;
      }

      /**
       * <code>optional .fenvarex.RadioState state = 7;</code>
       */
      public boolean hasState() {
        return instance.hasState();
      }
      /**
       * <code>optional .fenvarex.RadioState state = 7;</code>
       */
      public fenvarex.ArubaIotNbApHealthUpdate.RadioState getState() {
        return instance.getState();
      }
      /**
       * <code>optional .fenvarex.RadioState state = 7;</code>
       */
      public Builder setState(fenvarex.ArubaIotNbApHealthUpdate.RadioState value) {
        copyOnWrite();
        instance.setState(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.RadioState state = 7;</code>
       */
      public Builder setState(
          fenvarex.ArubaIotNbApHealthUpdate.RadioState.Builder builderForValue) {
        copyOnWrite();
        instance.setState(builderForValue);
        return this;
      }
      /**
       * <code>optional .fenvarex.RadioState state = 7;</code>
       */
      public Builder mergeState(fenvarex.ArubaIotNbApHealthUpdate.RadioState value) {
        copyOnWrite();
        instance.mergeState(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.RadioState state = 7;</code>
       */
      public Builder clearState() {
        copyOnWrite();
        instance.clearState();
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
          return new fenvarex.ArubaIotNbApHealthUpdate.IotRadio();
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
          fenvarex.ArubaIotNbApHealthUpdate.IotRadio other = (fenvarex.ArubaIotNbApHealthUpdate.IotRadio) arg1;
          mac_ = visitor.visitByteString(
              hasMac(), mac_,
              other.hasMac(), other.mac_);
          health_ = visitor.visitInt(
              hasHealth(), health_,
              other.hasHealth(), other.health_);
          external_ = visitor.visitBoolean(
              hasExternal(), external_,
              other.hasExternal(), other.external_);
          hardware_ = visitor.visitInt(
              hasHardware(), hardware_,
              other.hasHardware(), other.hardware_);
          firmware_ = visitor.visitInt(
              hasFirmware(), firmware_,
              other.hasFirmware(), other.firmware_);
          firmwareVersion_ = visitor.visitString(
              hasFirmwareVersion(), firmwareVersion_,
              other.hasFirmwareVersion(), other.firmwareVersion_);
          state_ = visitor.visitMessage(state_, other.state_);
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
                case 16: {
                  int rawValue = input.readEnum();
                  fenvarex.ArubaIotNbApHealthUpdate.HealthStatus value = fenvarex.ArubaIotNbApHealthUpdate.HealthStatus.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    health_ = rawValue;
                  }
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  external_ = input.readBool();
                  break;
                }
                case 32: {
                  int rawValue = input.readEnum();
                  fenvarex.ArubaIotNbApHealthUpdate.RadioHardware value = fenvarex.ArubaIotNbApHealthUpdate.RadioHardware.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(4, rawValue);
                  } else {
                    bitField0_ |= 0x00000008;
                    hardware_ = rawValue;
                  }
                  break;
                }
                case 40: {
                  int rawValue = input.readEnum();
                  fenvarex.ArubaIotNbApHealthUpdate.RadioFirmware value = fenvarex.ArubaIotNbApHealthUpdate.RadioFirmware.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(5, rawValue);
                  } else {
                    bitField0_ |= 0x00000010;
                    firmware_ = rawValue;
                  }
                  break;
                }
                case 50: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000020;
                  firmwareVersion_ = s;
                  break;
                }
                case 58: {
                  fenvarex.ArubaIotNbApHealthUpdate.RadioState.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000040) == 0x00000040)) {
                    subBuilder = state_.toBuilder();
                  }
                  state_ = input.readMessage(fenvarex.ArubaIotNbApHealthUpdate.RadioState.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(state_);
                    state_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000040;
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbApHealthUpdate.IotRadio.class) {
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

    private static final fenvarex.ArubaIotNbApHealthUpdate.IotRadio DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new IotRadio();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbApHealthUpdate.IotRadio getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<IotRadio> PARSER;

    public static com.google.protobuf.Parser<IotRadio> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface UsbDescriptorOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional string dev_id = 1;</code>
     */
    boolean hasDevId();
    /**
     * <code>optional string dev_id = 1;</code>
     */
    java.lang.String getDevId();
    /**
     * <code>optional string dev_id = 1;</code>
     */
    com.google.protobuf.ByteString
        getDevIdBytes();

    /**
     * <code>optional string manufacturer = 2;</code>
     */
    boolean hasManufacturer();
    /**
     * <code>optional string manufacturer = 2;</code>
     */
    java.lang.String getManufacturer();
    /**
     * <code>optional string manufacturer = 2;</code>
     */
    com.google.protobuf.ByteString
        getManufacturerBytes();

    /**
     * <code>optional uint32 vendor_id = 3;</code>
     */
    boolean hasVendorId();
    /**
     * <code>optional uint32 vendor_id = 3;</code>
     */
    int getVendorId();

    /**
     * <code>optional string product = 4;</code>
     */
    boolean hasProduct();
    /**
     * <code>optional string product = 4;</code>
     */
    java.lang.String getProduct();
    /**
     * <code>optional string product = 4;</code>
     */
    com.google.protobuf.ByteString
        getProductBytes();

    /**
     * <code>optional uint32 product_id = 5;</code>
     */
    boolean hasProductId();
    /**
     * <code>optional uint32 product_id = 5;</code>
     */
    int getProductId();

    /**
     * <code>optional string version = 6;</code>
     */
    boolean hasVersion();
    /**
     * <code>optional string version = 6;</code>
     */
    java.lang.String getVersion();
    /**
     * <code>optional string version = 6;</code>
     */
    com.google.protobuf.ByteString
        getVersionBytes();

    /**
     * <code>optional string serial_number = 7;</code>
     */
    boolean hasSerialNumber();
    /**
     * <code>optional string serial_number = 7;</code>
     */
    java.lang.String getSerialNumber();
    /**
     * <code>optional string serial_number = 7;</code>
     */
    com.google.protobuf.ByteString
        getSerialNumberBytes();
  }
  /**
   * Protobuf type {@code UsbDescriptor}
   */
  public  static final class UsbDescriptor extends
      com.google.protobuf.GeneratedMessageLite<
          UsbDescriptor, UsbDescriptor.Builder> implements
      UsbDescriptorOrBuilder {
    private UsbDescriptor() {
      devId_ = "";
      manufacturer_ = "";
      product_ = "";
      version_ = "";
      serialNumber_ = "";
    }
    private int bitField0_;
    public static final int DEV_ID_FIELD_NUMBER = 1;
    private java.lang.String devId_;
    /**
     * <code>optional string dev_id = 1;</code>
     */
    public boolean hasDevId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string dev_id = 1;</code>
     */
    public java.lang.String getDevId() {
      return devId_;
    }
    /**
     * <code>optional string dev_id = 1;</code>
     */
    public com.google.protobuf.ByteString
        getDevIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(devId_);
    }
    /**
     * <code>optional string dev_id = 1;</code>
     */
    private void setDevId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      devId_ = value;
    }
    /**
     * <code>optional string dev_id = 1;</code>
     */
    private void clearDevId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      devId_ = getDefaultInstance().getDevId();
    }
    /**
     * <code>optional string dev_id = 1;</code>
     */
    private void setDevIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      devId_ = value.toStringUtf8();
    }

    public static final int MANUFACTURER_FIELD_NUMBER = 2;
    private java.lang.String manufacturer_;
    /**
     * <code>optional string manufacturer = 2;</code>
     */
    public boolean hasManufacturer() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string manufacturer = 2;</code>
     */
    public java.lang.String getManufacturer() {
      return manufacturer_;
    }
    /**
     * <code>optional string manufacturer = 2;</code>
     */
    public com.google.protobuf.ByteString
        getManufacturerBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(manufacturer_);
    }
    /**
     * <code>optional string manufacturer = 2;</code>
     */
    private void setManufacturer(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      manufacturer_ = value;
    }
    /**
     * <code>optional string manufacturer = 2;</code>
     */
    private void clearManufacturer() {
      bitField0_ = (bitField0_ & ~0x00000002);
      manufacturer_ = getDefaultInstance().getManufacturer();
    }
    /**
     * <code>optional string manufacturer = 2;</code>
     */
    private void setManufacturerBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      manufacturer_ = value.toStringUtf8();
    }

    public static final int VENDOR_ID_FIELD_NUMBER = 3;
    private int vendorId_;
    /**
     * <code>optional uint32 vendor_id = 3;</code>
     */
    public boolean hasVendorId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional uint32 vendor_id = 3;</code>
     */
    public int getVendorId() {
      return vendorId_;
    }
    /**
     * <code>optional uint32 vendor_id = 3;</code>
     */
    private void setVendorId(int value) {
      bitField0_ |= 0x00000004;
      vendorId_ = value;
    }
    /**
     * <code>optional uint32 vendor_id = 3;</code>
     */
    private void clearVendorId() {
      bitField0_ = (bitField0_ & ~0x00000004);
      vendorId_ = 0;
    }

    public static final int PRODUCT_FIELD_NUMBER = 4;
    private java.lang.String product_;
    /**
     * <code>optional string product = 4;</code>
     */
    public boolean hasProduct() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional string product = 4;</code>
     */
    public java.lang.String getProduct() {
      return product_;
    }
    /**
     * <code>optional string product = 4;</code>
     */
    public com.google.protobuf.ByteString
        getProductBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(product_);
    }
    /**
     * <code>optional string product = 4;</code>
     */
    private void setProduct(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      product_ = value;
    }
    /**
     * <code>optional string product = 4;</code>
     */
    private void clearProduct() {
      bitField0_ = (bitField0_ & ~0x00000008);
      product_ = getDefaultInstance().getProduct();
    }
    /**
     * <code>optional string product = 4;</code>
     */
    private void setProductBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      product_ = value.toStringUtf8();
    }

    public static final int PRODUCT_ID_FIELD_NUMBER = 5;
    private int productId_;
    /**
     * <code>optional uint32 product_id = 5;</code>
     */
    public boolean hasProductId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional uint32 product_id = 5;</code>
     */
    public int getProductId() {
      return productId_;
    }
    /**
     * <code>optional uint32 product_id = 5;</code>
     */
    private void setProductId(int value) {
      bitField0_ |= 0x00000010;
      productId_ = value;
    }
    /**
     * <code>optional uint32 product_id = 5;</code>
     */
    private void clearProductId() {
      bitField0_ = (bitField0_ & ~0x00000010);
      productId_ = 0;
    }

    public static final int VERSION_FIELD_NUMBER = 6;
    private java.lang.String version_;
    /**
     * <code>optional string version = 6;</code>
     */
    public boolean hasVersion() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional string version = 6;</code>
     */
    public java.lang.String getVersion() {
      return version_;
    }
    /**
     * <code>optional string version = 6;</code>
     */
    public com.google.protobuf.ByteString
        getVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(version_);
    }
    /**
     * <code>optional string version = 6;</code>
     */
    private void setVersion(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      version_ = value;
    }
    /**
     * <code>optional string version = 6;</code>
     */
    private void clearVersion() {
      bitField0_ = (bitField0_ & ~0x00000020);
      version_ = getDefaultInstance().getVersion();
    }
    /**
     * <code>optional string version = 6;</code>
     */
    private void setVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      version_ = value.toStringUtf8();
    }

    public static final int SERIAL_NUMBER_FIELD_NUMBER = 7;
    private java.lang.String serialNumber_;
    /**
     * <code>optional string serial_number = 7;</code>
     */
    public boolean hasSerialNumber() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional string serial_number = 7;</code>
     */
    public java.lang.String getSerialNumber() {
      return serialNumber_;
    }
    /**
     * <code>optional string serial_number = 7;</code>
     */
    public com.google.protobuf.ByteString
        getSerialNumberBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(serialNumber_);
    }
    /**
     * <code>optional string serial_number = 7;</code>
     */
    private void setSerialNumber(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000040;
      serialNumber_ = value;
    }
    /**
     * <code>optional string serial_number = 7;</code>
     */
    private void clearSerialNumber() {
      bitField0_ = (bitField0_ & ~0x00000040);
      serialNumber_ = getDefaultInstance().getSerialNumber();
    }
    /**
     * <code>optional string serial_number = 7;</code>
     */
    private void setSerialNumberBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000040;
      serialNumber_ = value.toStringUtf8();
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getDevId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getManufacturer());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt32(3, vendorId_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getProduct());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeUInt32(5, productId_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(6, getVersion());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeString(7, getSerialNumber());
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
          .computeStringSize(1, getDevId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getManufacturer());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, vendorId_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getProduct());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(5, productId_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getVersion());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getSerialNumber());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code UsbDescriptor}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor, Builder> implements
        fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptorOrBuilder {
      // Construct using fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional string dev_id = 1;</code>
       */
      public boolean hasDevId() {
        return instance.hasDevId();
      }
      /**
       * <code>optional string dev_id = 1;</code>
       */
      public java.lang.String getDevId() {
        return instance.getDevId();
      }
      /**
       * <code>optional string dev_id = 1;</code>
       */
      public com.google.protobuf.ByteString
          getDevIdBytes() {
        return instance.getDevIdBytes();
      }
      /**
       * <code>optional string dev_id = 1;</code>
       */
      public Builder setDevId(java.lang.String value) {
        copyOnWrite();
        instance.setDevId(value);
        return this;
      }
      /**
       * <code>optional string dev_id = 1;</code>
       */
      public Builder clearDevId() {
        copyOnWrite();
        instance.clearDevId();
        return this;
      }
      /**
       * <code>optional string dev_id = 1;</code>
       */
      public Builder setDevIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDevIdBytes(value);
        return this;
      }

      /**
       * <code>optional string manufacturer = 2;</code>
       */
      public boolean hasManufacturer() {
        return instance.hasManufacturer();
      }
      /**
       * <code>optional string manufacturer = 2;</code>
       */
      public java.lang.String getManufacturer() {
        return instance.getManufacturer();
      }
      /**
       * <code>optional string manufacturer = 2;</code>
       */
      public com.google.protobuf.ByteString
          getManufacturerBytes() {
        return instance.getManufacturerBytes();
      }
      /**
       * <code>optional string manufacturer = 2;</code>
       */
      public Builder setManufacturer(java.lang.String value) {
        copyOnWrite();
        instance.setManufacturer(value);
        return this;
      }
      /**
       * <code>optional string manufacturer = 2;</code>
       */
      public Builder clearManufacturer() {
        copyOnWrite();
        instance.clearManufacturer();
        return this;
      }
      /**
       * <code>optional string manufacturer = 2;</code>
       */
      public Builder setManufacturerBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setManufacturerBytes(value);
        return this;
      }

      /**
       * <code>optional uint32 vendor_id = 3;</code>
       */
      public boolean hasVendorId() {
        return instance.hasVendorId();
      }
      /**
       * <code>optional uint32 vendor_id = 3;</code>
       */
      public int getVendorId() {
        return instance.getVendorId();
      }
      /**
       * <code>optional uint32 vendor_id = 3;</code>
       */
      public Builder setVendorId(int value) {
        copyOnWrite();
        instance.setVendorId(value);
        return this;
      }
      /**
       * <code>optional uint32 vendor_id = 3;</code>
       */
      public Builder clearVendorId() {
        copyOnWrite();
        instance.clearVendorId();
        return this;
      }

      /**
       * <code>optional string product = 4;</code>
       */
      public boolean hasProduct() {
        return instance.hasProduct();
      }
      /**
       * <code>optional string product = 4;</code>
       */
      public java.lang.String getProduct() {
        return instance.getProduct();
      }
      /**
       * <code>optional string product = 4;</code>
       */
      public com.google.protobuf.ByteString
          getProductBytes() {
        return instance.getProductBytes();
      }
      /**
       * <code>optional string product = 4;</code>
       */
      public Builder setProduct(java.lang.String value) {
        copyOnWrite();
        instance.setProduct(value);
        return this;
      }
      /**
       * <code>optional string product = 4;</code>
       */
      public Builder clearProduct() {
        copyOnWrite();
        instance.clearProduct();
        return this;
      }
      /**
       * <code>optional string product = 4;</code>
       */
      public Builder setProductBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setProductBytes(value);
        return this;
      }

      /**
       * <code>optional uint32 product_id = 5;</code>
       */
      public boolean hasProductId() {
        return instance.hasProductId();
      }
      /**
       * <code>optional uint32 product_id = 5;</code>
       */
      public int getProductId() {
        return instance.getProductId();
      }
      /**
       * <code>optional uint32 product_id = 5;</code>
       */
      public Builder setProductId(int value) {
        copyOnWrite();
        instance.setProductId(value);
        return this;
      }
      /**
       * <code>optional uint32 product_id = 5;</code>
       */
      public Builder clearProductId() {
        copyOnWrite();
        instance.clearProductId();
        return this;
      }

      /**
       * <code>optional string version = 6;</code>
       */
      public boolean hasVersion() {
        return instance.hasVersion();
      }
      /**
       * <code>optional string version = 6;</code>
       */
      public java.lang.String getVersion() {
        return instance.getVersion();
      }
      /**
       * <code>optional string version = 6;</code>
       */
      public com.google.protobuf.ByteString
          getVersionBytes() {
        return instance.getVersionBytes();
      }
      /**
       * <code>optional string version = 6;</code>
       */
      public Builder setVersion(java.lang.String value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      /**
       * <code>optional string version = 6;</code>
       */
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }
      /**
       * <code>optional string version = 6;</code>
       */
      public Builder setVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVersionBytes(value);
        return this;
      }

      /**
       * <code>optional string serial_number = 7;</code>
       */
      public boolean hasSerialNumber() {
        return instance.hasSerialNumber();
      }
      /**
       * <code>optional string serial_number = 7;</code>
       */
      public java.lang.String getSerialNumber() {
        return instance.getSerialNumber();
      }
      /**
       * <code>optional string serial_number = 7;</code>
       */
      public com.google.protobuf.ByteString
          getSerialNumberBytes() {
        return instance.getSerialNumberBytes();
      }
      /**
       * <code>optional string serial_number = 7;</code>
       */
      public Builder setSerialNumber(java.lang.String value) {
        copyOnWrite();
        instance.setSerialNumber(value);
        return this;
      }
      /**
       * <code>optional string serial_number = 7;</code>
       */
      public Builder clearSerialNumber() {
        copyOnWrite();
        instance.clearSerialNumber();
        return this;
      }
      /**
       * <code>optional string serial_number = 7;</code>
       */
      public Builder setSerialNumberBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSerialNumberBytes(value);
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
          return new fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor();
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
          fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor other = (fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor) arg1;
          devId_ = visitor.visitString(
              hasDevId(), devId_,
              other.hasDevId(), other.devId_);
          manufacturer_ = visitor.visitString(
              hasManufacturer(), manufacturer_,
              other.hasManufacturer(), other.manufacturer_);
          vendorId_ = visitor.visitInt(
              hasVendorId(), vendorId_,
              other.hasVendorId(), other.vendorId_);
          product_ = visitor.visitString(
              hasProduct(), product_,
              other.hasProduct(), other.product_);
          productId_ = visitor.visitInt(
              hasProductId(), productId_,
              other.hasProductId(), other.productId_);
          version_ = visitor.visitString(
              hasVersion(), version_,
              other.hasVersion(), other.version_);
          serialNumber_ = visitor.visitString(
              hasSerialNumber(), serialNumber_,
              other.hasSerialNumber(), other.serialNumber_);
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
                  devId_ = s;
                  break;
                }
                case 18: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000002;
                  manufacturer_ = s;
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  vendorId_ = input.readUInt32();
                  break;
                }
                case 34: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000008;
                  product_ = s;
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  productId_ = input.readUInt32();
                  break;
                }
                case 50: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000020;
                  version_ = s;
                  break;
                }
                case 58: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000040;
                  serialNumber_ = s;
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor.class) {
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

    private static final fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new UsbDescriptor();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UsbDescriptor> PARSER;

    public static com.google.protobuf.Parser<UsbDescriptor> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface UsbDeviceOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional string identifier = 1;</code>
     */
    boolean hasIdentifier();
    /**
     * <code>optional string identifier = 1;</code>
     */
    java.lang.String getIdentifier();
    /**
     * <code>optional string identifier = 1;</code>
     */
    com.google.protobuf.ByteString
        getIdentifierBytes();

    /**
     * <code>optional .fenvarex.HealthStatus health = 2;</code>
     */
    boolean hasHealth();
    /**
     * <code>optional .fenvarex.HealthStatus health = 2;</code>
     */
    fenvarex.ArubaIotNbApHealthUpdate.HealthStatus getHealth();

    /**
     * <code>optional .fenvarex.UsbDescriptor descriptor = 3;</code>
     */
    boolean hasDescriptor();
    /**
     * <code>optional .fenvarex.UsbDescriptor descriptor = 3;</code>
     */
    fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor getDescriptor();
  }
  /**
   * Protobuf type {@code UsbDevice}
   */
  public  static final class UsbDevice extends
      com.google.protobuf.GeneratedMessageLite<
          UsbDevice, UsbDevice.Builder> implements
      UsbDeviceOrBuilder {
    private UsbDevice() {
      identifier_ = "";
    }
    private int bitField0_;
    public static final int IDENTIFIER_FIELD_NUMBER = 1;
    private java.lang.String identifier_;
    /**
     * <code>optional string identifier = 1;</code>
     */
    public boolean hasIdentifier() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string identifier = 1;</code>
     */
    public java.lang.String getIdentifier() {
      return identifier_;
    }
    /**
     * <code>optional string identifier = 1;</code>
     */
    public com.google.protobuf.ByteString
        getIdentifierBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(identifier_);
    }
    /**
     * <code>optional string identifier = 1;</code>
     */
    private void setIdentifier(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      identifier_ = value;
    }
    /**
     * <code>optional string identifier = 1;</code>
     */
    private void clearIdentifier() {
      bitField0_ = (bitField0_ & ~0x00000001);
      identifier_ = getDefaultInstance().getIdentifier();
    }
    /**
     * <code>optional string identifier = 1;</code>
     */
    private void setIdentifierBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      identifier_ = value.toStringUtf8();
    }

    public static final int HEALTH_FIELD_NUMBER = 2;
    private int health_;
    /**
     * <code>optional .fenvarex.HealthStatus health = 2;</code>
     */
    public boolean hasHealth() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .fenvarex.HealthStatus health = 2;</code>
     */
    public fenvarex.ArubaIotNbApHealthUpdate.HealthStatus getHealth() {
      fenvarex.ArubaIotNbApHealthUpdate.HealthStatus result = fenvarex.ArubaIotNbApHealthUpdate.HealthStatus.forNumber(health_);
      return result == null ? fenvarex.ArubaIotNbApHealthUpdate.HealthStatus.healthy : result;
    }
    /**
     * <code>optional .fenvarex.HealthStatus health = 2;</code>
     */
    private void setHealth(fenvarex.ArubaIotNbApHealthUpdate.HealthStatus value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      health_ = value.getNumber();
    }
    /**
     * <code>optional .fenvarex.HealthStatus health = 2;</code>
     */
    private void clearHealth() {
      bitField0_ = (bitField0_ & ~0x00000002);
      health_ = 0;
    }

    public static final int DESCRIPTOR_FIELD_NUMBER = 3;
    private fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor descriptor_;
    /**
     * <code>optional .fenvarex.UsbDescriptor descriptor = 3;</code>
     */
    public boolean hasDescriptor() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional .fenvarex.UsbDescriptor descriptor = 3;</code>
     */
    public fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor getDescriptor() {
      return descriptor_ == null ? fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor.getDefaultInstance() : descriptor_;
    }
    /**
     * <code>optional .fenvarex.UsbDescriptor descriptor = 3;</code>
     */
    private void setDescriptor(fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor value) {
      if (value == null) {
        throw new NullPointerException();
      }
      descriptor_ = value;
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional .fenvarex.UsbDescriptor descriptor = 3;</code>
     */
    private void setDescriptor(
        fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor.Builder builderForValue) {
      descriptor_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional .fenvarex.UsbDescriptor descriptor = 3;</code>
     */
    private void mergeDescriptor(fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor value) {
      if (descriptor_ != null &&
          descriptor_ != fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor.getDefaultInstance()) {
        descriptor_ =
          fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor.newBuilder(descriptor_).mergeFrom(value).buildPartial();
      } else {
        descriptor_ = value;
      }
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional .fenvarex.UsbDescriptor descriptor = 3;</code>
     */
    private void clearDescriptor() {  descriptor_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getIdentifier());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, health_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, getDescriptor());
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
          .computeStringSize(1, getIdentifier());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, health_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getDescriptor());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbApHealthUpdate.UsbDevice parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.UsbDevice parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.UsbDevice parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.UsbDevice parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.UsbDevice parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.UsbDevice parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.UsbDevice parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.UsbDevice parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.UsbDevice parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.UsbDevice parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbApHealthUpdate.UsbDevice prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code UsbDevice}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbApHealthUpdate.UsbDevice, Builder> implements
        fenvarex.ArubaIotNbApHealthUpdate.UsbDeviceOrBuilder {
      // Construct using fenvarex.ArubaIotNbApHealthUpdate.UsbDevice.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional string identifier = 1;</code>
       */
      public boolean hasIdentifier() {
        return instance.hasIdentifier();
      }
      /**
       * <code>optional string identifier = 1;</code>
       */
      public java.lang.String getIdentifier() {
        return instance.getIdentifier();
      }
      /**
       * <code>optional string identifier = 1;</code>
       */
      public com.google.protobuf.ByteString
          getIdentifierBytes() {
        return instance.getIdentifierBytes();
      }
      /**
       * <code>optional string identifier = 1;</code>
       */
      public Builder setIdentifier(java.lang.String value) {
        copyOnWrite();
        instance.setIdentifier(value);
        return this;
      }
      /**
       * <code>optional string identifier = 1;</code>
       */
      public Builder clearIdentifier() {
        copyOnWrite();
        instance.clearIdentifier();
        return this;
      }
      /**
       * <code>optional string identifier = 1;</code>
       */
      public Builder setIdentifierBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdentifierBytes(value);
        return this;
      }

      /**
       * <code>optional .fenvarex.HealthStatus health = 2;</code>
       */
      public boolean hasHealth() {
        return instance.hasHealth();
      }
      /**
       * <code>optional .fenvarex.HealthStatus health = 2;</code>
       */
      public fenvarex.ArubaIotNbApHealthUpdate.HealthStatus getHealth() {
        return instance.getHealth();
      }
      /**
       * <code>optional .fenvarex.HealthStatus health = 2;</code>
       */
      public Builder setHealth(fenvarex.ArubaIotNbApHealthUpdate.HealthStatus value) {
        copyOnWrite();
        instance.setHealth(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.HealthStatus health = 2;</code>
       */
      public Builder clearHealth() {
        copyOnWrite();
        instance.clearHealth();
        return this;
      }

      /**
       * <code>optional .fenvarex.UsbDescriptor descriptor = 3;</code>
       */
      public boolean hasDescriptor() {
        return instance.hasDescriptor();
      }
      /**
       * <code>optional .fenvarex.UsbDescriptor descriptor = 3;</code>
       */
      public fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor getDescriptor() {
        return instance.getDescriptor();
      }
      /**
       * <code>optional .fenvarex.UsbDescriptor descriptor = 3;</code>
       */
      public Builder setDescriptor(fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor value) {
        copyOnWrite();
        instance.setDescriptor(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.UsbDescriptor descriptor = 3;</code>
       */
      public Builder setDescriptor(
          fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor.Builder builderForValue) {
        copyOnWrite();
        instance.setDescriptor(builderForValue);
        return this;
      }
      /**
       * <code>optional .fenvarex.UsbDescriptor descriptor = 3;</code>
       */
      public Builder mergeDescriptor(fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor value) {
        copyOnWrite();
        instance.mergeDescriptor(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.UsbDescriptor descriptor = 3;</code>
       */
      public Builder clearDescriptor() {
        copyOnWrite();
        instance.clearDescriptor();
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
          return new fenvarex.ArubaIotNbApHealthUpdate.UsbDevice();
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
          fenvarex.ArubaIotNbApHealthUpdate.UsbDevice other = (fenvarex.ArubaIotNbApHealthUpdate.UsbDevice) arg1;
          identifier_ = visitor.visitString(
              hasIdentifier(), identifier_,
              other.hasIdentifier(), other.identifier_);
          health_ = visitor.visitInt(
              hasHealth(), health_,
              other.hasHealth(), other.health_);
          descriptor_ = visitor.visitMessage(descriptor_, other.descriptor_);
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
                  identifier_ = s;
                  break;
                }
                case 16: {
                  int rawValue = input.readEnum();
                  fenvarex.ArubaIotNbApHealthUpdate.HealthStatus value = fenvarex.ArubaIotNbApHealthUpdate.HealthStatus.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    health_ = rawValue;
                  }
                  break;
                }
                case 26: {
                  fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = descriptor_.toBuilder();
                  }
                  descriptor_ = input.readMessage(fenvarex.ArubaIotNbApHealthUpdate.UsbDescriptor.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(descriptor_);
                    descriptor_ = subBuilder.buildPartial();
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbApHealthUpdate.UsbDevice.class) {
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

    private static final fenvarex.ArubaIotNbApHealthUpdate.UsbDevice DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new UsbDevice();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbApHealthUpdate.UsbDevice getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UsbDevice> PARSER;

    public static com.google.protobuf.Parser<UsbDevice> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ApHealthUpdateOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional .fenvarex.HealthStatus ap_status = 1;</code>
     */
    boolean hasApStatus();
    /**
     * <code>optional .fenvarex.HealthStatus ap_status = 1;</code>
     */
    fenvarex.ArubaIotNbApHealthUpdate.HealthStatus getApStatus();

    /**
     * <code>repeated .fenvarex.IotRadio radio = 2;</code>
     */
    java.util.List<fenvarex.ArubaIotNbApHealthUpdate.IotRadio> 
        getRadioList();
    /**
     * <code>repeated .fenvarex.IotRadio radio = 2;</code>
     */
    fenvarex.ArubaIotNbApHealthUpdate.IotRadio getRadio(int index);
    /**
     * <code>repeated .fenvarex.IotRadio radio = 2;</code>
     */
    int getRadioCount();

    /**
     * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
     */
    java.util.List<fenvarex.ArubaIotNbApHealthUpdate.UsbDevice> 
        getUsbList();
    /**
     * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
     */
    fenvarex.ArubaIotNbApHealthUpdate.UsbDevice getUsb(int index);
    /**
     * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
     */
    int getUsbCount();
  }
  /**
   * Protobuf type {@code ApHealthUpdate}
   */
  public  static final class ApHealthUpdate extends
      com.google.protobuf.GeneratedMessageLite<
          ApHealthUpdate, ApHealthUpdate.Builder> implements
      ApHealthUpdateOrBuilder {
    private ApHealthUpdate() {
      radio_ = emptyProtobufList();
      usb_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int AP_STATUS_FIELD_NUMBER = 1;
    private int apStatus_;
    /**
     * <code>optional .fenvarex.HealthStatus ap_status = 1;</code>
     */
    public boolean hasApStatus() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional .fenvarex.HealthStatus ap_status = 1;</code>
     */
    public fenvarex.ArubaIotNbApHealthUpdate.HealthStatus getApStatus() {
      fenvarex.ArubaIotNbApHealthUpdate.HealthStatus result = fenvarex.ArubaIotNbApHealthUpdate.HealthStatus.forNumber(apStatus_);
      return result == null ? fenvarex.ArubaIotNbApHealthUpdate.HealthStatus.healthy : result;
    }
    /**
     * <code>optional .fenvarex.HealthStatus ap_status = 1;</code>
     */
    private void setApStatus(fenvarex.ArubaIotNbApHealthUpdate.HealthStatus value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      apStatus_ = value.getNumber();
    }
    /**
     * <code>optional .fenvarex.HealthStatus ap_status = 1;</code>
     */
    private void clearApStatus() {
      bitField0_ = (bitField0_ & ~0x00000001);
      apStatus_ = 0;
    }

    public static final int RADIO_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<fenvarex.ArubaIotNbApHealthUpdate.IotRadio> radio_;
    /**
     * <code>repeated .fenvarex.IotRadio radio = 2;</code>
     */
    public java.util.List<fenvarex.ArubaIotNbApHealthUpdate.IotRadio> getRadioList() {
      return radio_;
    }
    /**
     * <code>repeated .fenvarex.IotRadio radio = 2;</code>
     */
    public java.util.List<? extends fenvarex.ArubaIotNbApHealthUpdate.IotRadioOrBuilder> 
        getRadioOrBuilderList() {
      return radio_;
    }
    /**
     * <code>repeated .fenvarex.IotRadio radio = 2;</code>
     */
    public int getRadioCount() {
      return radio_.size();
    }
    /**
     * <code>repeated .fenvarex.IotRadio radio = 2;</code>
     */
    public fenvarex.ArubaIotNbApHealthUpdate.IotRadio getRadio(int index) {
      return radio_.get(index);
    }
    /**
     * <code>repeated .fenvarex.IotRadio radio = 2;</code>
     */
    public fenvarex.ArubaIotNbApHealthUpdate.IotRadioOrBuilder getRadioOrBuilder(
        int index) {
      return radio_.get(index);
    }
    private void ensureRadioIsMutable() {
      if (!radio_.isModifiable()) {
        radio_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(radio_);
       }
    }

    /**
     * <code>repeated .fenvarex.IotRadio radio = 2;</code>
     */
    private void setRadio(
        int index, fenvarex.ArubaIotNbApHealthUpdate.IotRadio value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRadioIsMutable();
      radio_.set(index, value);
    }
    /**
     * <code>repeated .fenvarex.IotRadio radio = 2;</code>
     */
    private void setRadio(
        int index, fenvarex.ArubaIotNbApHealthUpdate.IotRadio.Builder builderForValue) {
      ensureRadioIsMutable();
      radio_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .fenvarex.IotRadio radio = 2;</code>
     */
    private void addRadio(fenvarex.ArubaIotNbApHealthUpdate.IotRadio value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRadioIsMutable();
      radio_.add(value);
    }
    /**
     * <code>repeated .fenvarex.IotRadio radio = 2;</code>
     */
    private void addRadio(
        int index, fenvarex.ArubaIotNbApHealthUpdate.IotRadio value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRadioIsMutable();
      radio_.add(index, value);
    }
    /**
     * <code>repeated .fenvarex.IotRadio radio = 2;</code>
     */
    private void addRadio(
        fenvarex.ArubaIotNbApHealthUpdate.IotRadio.Builder builderForValue) {
      ensureRadioIsMutable();
      radio_.add(builderForValue.build());
    }
    /**
     * <code>repeated .fenvarex.IotRadio radio = 2;</code>
     */
    private void addRadio(
        int index, fenvarex.ArubaIotNbApHealthUpdate.IotRadio.Builder builderForValue) {
      ensureRadioIsMutable();
      radio_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .fenvarex.IotRadio radio = 2;</code>
     */
    private void addAllRadio(
        java.lang.Iterable<? extends fenvarex.ArubaIotNbApHealthUpdate.IotRadio> values) {
      ensureRadioIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, radio_);
    }
    /**
     * <code>repeated .fenvarex.IotRadio radio = 2;</code>
     */
    private void clearRadio() {
      radio_ = emptyProtobufList();
    }
    /**
     * <code>repeated .fenvarex.IotRadio radio = 2;</code>
     */
    private void removeRadio(int index) {
      ensureRadioIsMutable();
      radio_.remove(index);
    }

    public static final int USB_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<fenvarex.ArubaIotNbApHealthUpdate.UsbDevice> usb_;
    /**
     * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
     */
    public java.util.List<fenvarex.ArubaIotNbApHealthUpdate.UsbDevice> getUsbList() {
      return usb_;
    }
    /**
     * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
     */
    public java.util.List<? extends fenvarex.ArubaIotNbApHealthUpdate.UsbDeviceOrBuilder> 
        getUsbOrBuilderList() {
      return usb_;
    }
    /**
     * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
     */
    public int getUsbCount() {
      return usb_.size();
    }
    /**
     * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
     */
    public fenvarex.ArubaIotNbApHealthUpdate.UsbDevice getUsb(int index) {
      return usb_.get(index);
    }
    /**
     * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
     */
    public fenvarex.ArubaIotNbApHealthUpdate.UsbDeviceOrBuilder getUsbOrBuilder(
        int index) {
      return usb_.get(index);
    }
    private void ensureUsbIsMutable() {
      if (!usb_.isModifiable()) {
        usb_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(usb_);
       }
    }

    /**
     * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
     */
    private void setUsb(
        int index, fenvarex.ArubaIotNbApHealthUpdate.UsbDevice value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureUsbIsMutable();
      usb_.set(index, value);
    }
    /**
     * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
     */
    private void setUsb(
        int index, fenvarex.ArubaIotNbApHealthUpdate.UsbDevice.Builder builderForValue) {
      ensureUsbIsMutable();
      usb_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
     */
    private void addUsb(fenvarex.ArubaIotNbApHealthUpdate.UsbDevice value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureUsbIsMutable();
      usb_.add(value);
    }
    /**
     * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
     */
    private void addUsb(
        int index, fenvarex.ArubaIotNbApHealthUpdate.UsbDevice value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureUsbIsMutable();
      usb_.add(index, value);
    }
    /**
     * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
     */
    private void addUsb(
        fenvarex.ArubaIotNbApHealthUpdate.UsbDevice.Builder builderForValue) {
      ensureUsbIsMutable();
      usb_.add(builderForValue.build());
    }
    /**
     * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
     */
    private void addUsb(
        int index, fenvarex.ArubaIotNbApHealthUpdate.UsbDevice.Builder builderForValue) {
      ensureUsbIsMutable();
      usb_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
     */
    private void addAllUsb(
        java.lang.Iterable<? extends fenvarex.ArubaIotNbApHealthUpdate.UsbDevice> values) {
      ensureUsbIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, usb_);
    }
    /**
     * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
     */
    private void clearUsb() {
      usb_ = emptyProtobufList();
    }
    /**
     * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
     */
    private void removeUsb(int index) {
      ensureUsbIsMutable();
      usb_.remove(index);
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, apStatus_);
      }
      for (int i = 0; i < radio_.size(); i++) {
        output.writeMessage(2, radio_.get(i));
      }
      for (int i = 0; i < usb_.size(); i++) {
        output.writeMessage(3, usb_.get(i));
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
          .computeEnumSize(1, apStatus_);
      }
      for (int i = 0; i < radio_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, radio_.get(i));
      }
      for (int i = 0; i < usb_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, usb_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbApHealthUpdate.ApHealthUpdate parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.ApHealthUpdate parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.ApHealthUpdate parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.ApHealthUpdate parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.ApHealthUpdate parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.ApHealthUpdate parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.ApHealthUpdate parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.ApHealthUpdate parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.ApHealthUpdate parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbApHealthUpdate.ApHealthUpdate parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbApHealthUpdate.ApHealthUpdate prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code ApHealthUpdate}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbApHealthUpdate.ApHealthUpdate, Builder> implements
        fenvarex.ArubaIotNbApHealthUpdate.ApHealthUpdateOrBuilder {
      // Construct using fenvarex.ArubaIotNbApHealthUpdate.ApHealthUpdate.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional .fenvarex.HealthStatus ap_status = 1;</code>
       */
      public boolean hasApStatus() {
        return instance.hasApStatus();
      }
      /**
       * <code>optional .fenvarex.HealthStatus ap_status = 1;</code>
       */
      public fenvarex.ArubaIotNbApHealthUpdate.HealthStatus getApStatus() {
        return instance.getApStatus();
      }
      /**
       * <code>optional .fenvarex.HealthStatus ap_status = 1;</code>
       */
      public Builder setApStatus(fenvarex.ArubaIotNbApHealthUpdate.HealthStatus value) {
        copyOnWrite();
        instance.setApStatus(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.HealthStatus ap_status = 1;</code>
       */
      public Builder clearApStatus() {
        copyOnWrite();
        instance.clearApStatus();
        return this;
      }

      /**
       * <code>repeated .fenvarex.IotRadio radio = 2;</code>
       */
      public java.util.List<fenvarex.ArubaIotNbApHealthUpdate.IotRadio> getRadioList() {
        return java.util.Collections.unmodifiableList(
            instance.getRadioList());
      }
      /**
       * <code>repeated .fenvarex.IotRadio radio = 2;</code>
       */
      public int getRadioCount() {
        return instance.getRadioCount();
      }
      /**
       * <code>repeated .fenvarex.IotRadio radio = 2;</code>
       */
      public fenvarex.ArubaIotNbApHealthUpdate.IotRadio getRadio(int index) {
        return instance.getRadio(index);
      }
      /**
       * <code>repeated .fenvarex.IotRadio radio = 2;</code>
       */
      public Builder setRadio(
          int index, fenvarex.ArubaIotNbApHealthUpdate.IotRadio value) {
        copyOnWrite();
        instance.setRadio(index, value);
        return this;
      }
      /**
       * <code>repeated .fenvarex.IotRadio radio = 2;</code>
       */
      public Builder setRadio(
          int index, fenvarex.ArubaIotNbApHealthUpdate.IotRadio.Builder builderForValue) {
        copyOnWrite();
        instance.setRadio(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .fenvarex.IotRadio radio = 2;</code>
       */
      public Builder addRadio(fenvarex.ArubaIotNbApHealthUpdate.IotRadio value) {
        copyOnWrite();
        instance.addRadio(value);
        return this;
      }
      /**
       * <code>repeated .fenvarex.IotRadio radio = 2;</code>
       */
      public Builder addRadio(
          int index, fenvarex.ArubaIotNbApHealthUpdate.IotRadio value) {
        copyOnWrite();
        instance.addRadio(index, value);
        return this;
      }
      /**
       * <code>repeated .fenvarex.IotRadio radio = 2;</code>
       */
      public Builder addRadio(
          fenvarex.ArubaIotNbApHealthUpdate.IotRadio.Builder builderForValue) {
        copyOnWrite();
        instance.addRadio(builderForValue);
        return this;
      }
      /**
       * <code>repeated .fenvarex.IotRadio radio = 2;</code>
       */
      public Builder addRadio(
          int index, fenvarex.ArubaIotNbApHealthUpdate.IotRadio.Builder builderForValue) {
        copyOnWrite();
        instance.addRadio(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .fenvarex.IotRadio radio = 2;</code>
       */
      public Builder addAllRadio(
          java.lang.Iterable<? extends fenvarex.ArubaIotNbApHealthUpdate.IotRadio> values) {
        copyOnWrite();
        instance.addAllRadio(values);
        return this;
      }
      /**
       * <code>repeated .fenvarex.IotRadio radio = 2;</code>
       */
      public Builder clearRadio() {
        copyOnWrite();
        instance.clearRadio();
        return this;
      }
      /**
       * <code>repeated .fenvarex.IotRadio radio = 2;</code>
       */
      public Builder removeRadio(int index) {
        copyOnWrite();
        instance.removeRadio(index);
        return this;
      }

      /**
       * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
       */
      public java.util.List<fenvarex.ArubaIotNbApHealthUpdate.UsbDevice> getUsbList() {
        return java.util.Collections.unmodifiableList(
            instance.getUsbList());
      }
      /**
       * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
       */
      public int getUsbCount() {
        return instance.getUsbCount();
      }
      /**
       * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
       */
      public fenvarex.ArubaIotNbApHealthUpdate.UsbDevice getUsb(int index) {
        return instance.getUsb(index);
      }
      /**
       * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
       */
      public Builder setUsb(
          int index, fenvarex.ArubaIotNbApHealthUpdate.UsbDevice value) {
        copyOnWrite();
        instance.setUsb(index, value);
        return this;
      }
      /**
       * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
       */
      public Builder setUsb(
          int index, fenvarex.ArubaIotNbApHealthUpdate.UsbDevice.Builder builderForValue) {
        copyOnWrite();
        instance.setUsb(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
       */
      public Builder addUsb(fenvarex.ArubaIotNbApHealthUpdate.UsbDevice value) {
        copyOnWrite();
        instance.addUsb(value);
        return this;
      }
      /**
       * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
       */
      public Builder addUsb(
          int index, fenvarex.ArubaIotNbApHealthUpdate.UsbDevice value) {
        copyOnWrite();
        instance.addUsb(index, value);
        return this;
      }
      /**
       * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
       */
      public Builder addUsb(
          fenvarex.ArubaIotNbApHealthUpdate.UsbDevice.Builder builderForValue) {
        copyOnWrite();
        instance.addUsb(builderForValue);
        return this;
      }
      /**
       * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
       */
      public Builder addUsb(
          int index, fenvarex.ArubaIotNbApHealthUpdate.UsbDevice.Builder builderForValue) {
        copyOnWrite();
        instance.addUsb(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
       */
      public Builder addAllUsb(
          java.lang.Iterable<? extends fenvarex.ArubaIotNbApHealthUpdate.UsbDevice> values) {
        copyOnWrite();
        instance.addAllUsb(values);
        return this;
      }
      /**
       * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
       */
      public Builder clearUsb() {
        copyOnWrite();
        instance.clearUsb();
        return this;
      }
      /**
       * <code>repeated .fenvarex.UsbDevice usb = 3;</code>
       */
      public Builder removeUsb(int index) {
        copyOnWrite();
        instance.removeUsb(index);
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
          return new fenvarex.ArubaIotNbApHealthUpdate.ApHealthUpdate();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          radio_.makeImmutable();
          usb_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          fenvarex.ArubaIotNbApHealthUpdate.ApHealthUpdate other = (fenvarex.ArubaIotNbApHealthUpdate.ApHealthUpdate) arg1;
          apStatus_ = visitor.visitInt(
              hasApStatus(), apStatus_,
              other.hasApStatus(), other.apStatus_);
          radio_= visitor.visitList(radio_, other.radio_);
          usb_= visitor.visitList(usb_, other.usb_);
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
                  fenvarex.ArubaIotNbApHealthUpdate.HealthStatus value = fenvarex.ArubaIotNbApHealthUpdate.HealthStatus.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    apStatus_ = rawValue;
                  }
                  break;
                }
                case 18: {
                  if (!radio_.isModifiable()) {
                    radio_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(radio_);
                  }
                  radio_.add(
                      input.readMessage(fenvarex.ArubaIotNbApHealthUpdate.IotRadio.parser(), extensionRegistry));
                  break;
                }
                case 26: {
                  if (!usb_.isModifiable()) {
                    usb_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(usb_);
                  }
                  usb_.add(
                      input.readMessage(fenvarex.ArubaIotNbApHealthUpdate.UsbDevice.parser(), extensionRegistry));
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbApHealthUpdate.ApHealthUpdate.class) {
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

    private static final fenvarex.ArubaIotNbApHealthUpdate.ApHealthUpdate DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ApHealthUpdate();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbApHealthUpdate.ApHealthUpdate getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ApHealthUpdate> PARSER;

    public static com.google.protobuf.Parser<ApHealthUpdate> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  static {
  }
}
