// Written by hand in the form protoc 3.0.x (java lite) gives the files beside it; only the messages,
// fields and enums the app uses. Numbers inside these messages are this project's own choice
// (the app never reveals them); writers and readers here all use the same ones.

package fenvarex;

public final class ArubaIotNbTelemetry {
  private ArubaIotNbTelemetry() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface RssiOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional sint32 last = 1;</code>
     */
    boolean hasLast();
    /**
     * <code>optional sint32 last = 1;</code>
     */
    int getLast();

    /**
     * <code>optional sint32 avg = 2;</code>
     */
    boolean hasAvg();
    /**
     * <code>optional sint32 avg = 2;</code>
     */
    int getAvg();

    /**
     * <code>optional sint32 max = 3;</code>
     */
    boolean hasMax();
    /**
     * <code>optional sint32 max = 3;</code>
     */
    int getMax();

    /**
     * <code>optional sint32 smooth = 4;</code>
     */
    boolean hasSmooth();
    /**
     * <code>optional sint32 smooth = 4;</code>
     */
    int getSmooth();
  }
  /**
   * Protobuf type {@code Rssi}
   */
  public  static final class Rssi extends
      com.google.protobuf.GeneratedMessageLite<
          Rssi, Rssi.Builder> implements
      RssiOrBuilder {
    private Rssi() {
    }
    private int bitField0_;
    public static final int LAST_FIELD_NUMBER = 1;
    private int last_;
    /**
     * <code>optional sint32 last = 1;</code>
     */
    public boolean hasLast() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional sint32 last = 1;</code>
     */
    public int getLast() {
      return last_;
    }
    /**
     * <code>optional sint32 last = 1;</code>
     */
    private void setLast(int value) {
      bitField0_ |= 0x00000001;
      last_ = value;
    }
    /**
     * <code>optional sint32 last = 1;</code>
     */
    private void clearLast() {
      bitField0_ = (bitField0_ & ~0x00000001);
      last_ = 0;
    }

    public static final int AVG_FIELD_NUMBER = 2;
    private int avg_;
    /**
     * <code>optional sint32 avg = 2;</code>
     */
    public boolean hasAvg() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional sint32 avg = 2;</code>
     */
    public int getAvg() {
      return avg_;
    }
    /**
     * <code>optional sint32 avg = 2;</code>
     */
    private void setAvg(int value) {
      bitField0_ |= 0x00000002;
      avg_ = value;
    }
    /**
     * <code>optional sint32 avg = 2;</code>
     */
    private void clearAvg() {
      bitField0_ = (bitField0_ & ~0x00000002);
      avg_ = 0;
    }

    public static final int MAX_FIELD_NUMBER = 3;
    private int max_;
    /**
     * <code>optional sint32 max = 3;</code>
     */
    public boolean hasMax() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional sint32 max = 3;</code>
     */
    public int getMax() {
      return max_;
    }
    /**
     * <code>optional sint32 max = 3;</code>
     */
    private void setMax(int value) {
      bitField0_ |= 0x00000004;
      max_ = value;
    }
    /**
     * <code>optional sint32 max = 3;</code>
     */
    private void clearMax() {
      bitField0_ = (bitField0_ & ~0x00000004);
      max_ = 0;
    }

    public static final int SMOOTH_FIELD_NUMBER = 4;
    private int smooth_;
    /**
     * <code>optional sint32 smooth = 4;</code>
     */
    public boolean hasSmooth() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional sint32 smooth = 4;</code>
     */
    public int getSmooth() {
      return smooth_;
    }
    /**
     * <code>optional sint32 smooth = 4;</code>
     */
    private void setSmooth(int value) {
      bitField0_ |= 0x00000008;
      smooth_ = value;
    }
    /**
     * <code>optional sint32 smooth = 4;</code>
     */
    private void clearSmooth() {
      bitField0_ = (bitField0_ & ~0x00000008);
      smooth_ = 0;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeSInt32(1, last_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeSInt32(2, avg_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeSInt32(3, max_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeSInt32(4, smooth_);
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
          .computeSInt32Size(1, last_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeSInt32Size(2, avg_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeSInt32Size(3, max_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeSInt32Size(4, smooth_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbTelemetry.Rssi parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbTelemetry.Rssi parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Rssi parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbTelemetry.Rssi parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Rssi parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.Rssi parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Rssi parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.Rssi parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Rssi parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.Rssi parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbTelemetry.Rssi prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Rssi}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbTelemetry.Rssi, Builder> implements
        fenvarex.ArubaIotNbTelemetry.RssiOrBuilder {
      // Construct using fenvarex.ArubaIotNbTelemetry.Rssi.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional sint32 last = 1;</code>
       */
      public boolean hasLast() {
        return instance.hasLast();
      }
      /**
       * <code>optional sint32 last = 1;</code>
       */
      public int getLast() {
        return instance.getLast();
      }
      /**
       * <code>optional sint32 last = 1;</code>
       */
      public Builder setLast(int value) {
        copyOnWrite();
        instance.setLast(value);
        return this;
      }
      /**
       * <code>optional sint32 last = 1;</code>
       */
      public Builder clearLast() {
        copyOnWrite();
        instance.clearLast();
        return this;
      }

      /**
       * <code>optional sint32 avg = 2;</code>
       */
      public boolean hasAvg() {
        return instance.hasAvg();
      }
      /**
       * <code>optional sint32 avg = 2;</code>
       */
      public int getAvg() {
        return instance.getAvg();
      }
      /**
       * <code>optional sint32 avg = 2;</code>
       */
      public Builder setAvg(int value) {
        copyOnWrite();
        instance.setAvg(value);
        return this;
      }
      /**
       * <code>optional sint32 avg = 2;</code>
       */
      public Builder clearAvg() {
        copyOnWrite();
        instance.clearAvg();
        return this;
      }

      /**
       * <code>optional sint32 max = 3;</code>
       */
      public boolean hasMax() {
        return instance.hasMax();
      }
      /**
       * <code>optional sint32 max = 3;</code>
       */
      public int getMax() {
        return instance.getMax();
      }
      /**
       * <code>optional sint32 max = 3;</code>
       */
      public Builder setMax(int value) {
        copyOnWrite();
        instance.setMax(value);
        return this;
      }
      /**
       * <code>optional sint32 max = 3;</code>
       */
      public Builder clearMax() {
        copyOnWrite();
        instance.clearMax();
        return this;
      }

      /**
       * <code>optional sint32 smooth = 4;</code>
       */
      public boolean hasSmooth() {
        return instance.hasSmooth();
      }
      /**
       * <code>optional sint32 smooth = 4;</code>
       */
      public int getSmooth() {
        return instance.getSmooth();
      }
      /**
       * <code>optional sint32 smooth = 4;</code>
       */
      public Builder setSmooth(int value) {
        copyOnWrite();
        instance.setSmooth(value);
        return this;
      }
      /**
       * <code>optional sint32 smooth = 4;</code>
       */
      public Builder clearSmooth() {
        copyOnWrite();
        instance.clearSmooth();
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
          return new fenvarex.ArubaIotNbTelemetry.Rssi();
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
          fenvarex.ArubaIotNbTelemetry.Rssi other = (fenvarex.ArubaIotNbTelemetry.Rssi) arg1;
          last_ = visitor.visitInt(
              hasLast(), last_,
              other.hasLast(), other.last_);
          avg_ = visitor.visitInt(
              hasAvg(), avg_,
              other.hasAvg(), other.avg_);
          max_ = visitor.visitInt(
              hasMax(), max_,
              other.hasMax(), other.max_);
          smooth_ = visitor.visitInt(
              hasSmooth(), smooth_,
              other.hasSmooth(), other.smooth_);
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
                  last_ = input.readSInt32();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  avg_ = input.readSInt32();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  max_ = input.readSInt32();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  smooth_ = input.readSInt32();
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbTelemetry.Rssi.class) {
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

    private static final fenvarex.ArubaIotNbTelemetry.Rssi DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Rssi();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbTelemetry.Rssi getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Rssi> PARSER;

    public static com.google.protobuf.Parser<Rssi> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SensorsOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional float temperature_c = 1;</code>
     */
    boolean hasTemperatureC();
    /**
     * <code>optional float temperature_c = 1;</code>
     */
    float getTemperatureC();

    /**
     * <pre>
     * battery voltage in mV
     * </pre>
     *
     * <code>optional uint32 voltage = 2;</code>
     */
    boolean hasVoltage();
    /**
     * <pre>
     * battery voltage in mV
     * </pre>
     *
     * <code>optional uint32 voltage = 2;</code>
     */
    int getVoltage();
  }
  /**
   * Protobuf type {@code Sensors}
   */
  public  static final class Sensors extends
      com.google.protobuf.GeneratedMessageLite<
          Sensors, Sensors.Builder> implements
      SensorsOrBuilder {
    private Sensors() {
    }
    private int bitField0_;
    public static final int TEMPERATURE_C_FIELD_NUMBER = 1;
    private float temperatureC_;
    /**
     * <code>optional float temperature_c = 1;</code>
     */
    public boolean hasTemperatureC() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional float temperature_c = 1;</code>
     */
    public float getTemperatureC() {
      return temperatureC_;
    }
    /**
     * <code>optional float temperature_c = 1;</code>
     */
    private void setTemperatureC(float value) {
      bitField0_ |= 0x00000001;
      temperatureC_ = value;
    }
    /**
     * <code>optional float temperature_c = 1;</code>
     */
    private void clearTemperatureC() {
      bitField0_ = (bitField0_ & ~0x00000001);
      temperatureC_ = 0F;
    }

    public static final int VOLTAGE_FIELD_NUMBER = 2;
    private int voltage_;
    /**
     * <pre>
     * battery voltage in mV
     * </pre>
     *
     * <code>optional uint32 voltage = 2;</code>
     */
    public boolean hasVoltage() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     * battery voltage in mV
     * </pre>
     *
     * <code>optional uint32 voltage = 2;</code>
     */
    public int getVoltage() {
      return voltage_;
    }
    /**
     * <pre>
     * battery voltage in mV
     * </pre>
     *
     * <code>optional uint32 voltage = 2;</code>
     */
    private void setVoltage(int value) {
      bitField0_ |= 0x00000002;
      voltage_ = value;
    }
    /**
     * <pre>
     * battery voltage in mV
     * </pre>
     *
     * <code>optional uint32 voltage = 2;</code>
     */
    private void clearVoltage() {
      bitField0_ = (bitField0_ & ~0x00000002);
      voltage_ = 0;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeFloat(1, temperatureC_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, voltage_);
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
          .computeFloatSize(1, temperatureC_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, voltage_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbTelemetry.Sensors parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbTelemetry.Sensors parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Sensors parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbTelemetry.Sensors parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Sensors parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.Sensors parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Sensors parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.Sensors parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Sensors parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.Sensors parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbTelemetry.Sensors prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Sensors}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbTelemetry.Sensors, Builder> implements
        fenvarex.ArubaIotNbTelemetry.SensorsOrBuilder {
      // Construct using fenvarex.ArubaIotNbTelemetry.Sensors.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional float temperature_c = 1;</code>
       */
      public boolean hasTemperatureC() {
        return instance.hasTemperatureC();
      }
      /**
       * <code>optional float temperature_c = 1;</code>
       */
      public float getTemperatureC() {
        return instance.getTemperatureC();
      }
      /**
       * <code>optional float temperature_c = 1;</code>
       */
      public Builder setTemperatureC(float value) {
        copyOnWrite();
        instance.setTemperatureC(value);
        return this;
      }
      /**
       * <code>optional float temperature_c = 1;</code>
       */
      public Builder clearTemperatureC() {
        copyOnWrite();
        instance.clearTemperatureC();
        return this;
      }

      /**
       * <pre>
       * battery voltage in mV
       * </pre>
       *
       * <code>optional uint32 voltage = 2;</code>
       */
      public boolean hasVoltage() {
        return instance.hasVoltage();
      }
      /**
       * <pre>
       * battery voltage in mV
       * </pre>
       *
       * <code>optional uint32 voltage = 2;</code>
       */
      public int getVoltage() {
        return instance.getVoltage();
      }
      /**
       * <pre>
       * battery voltage in mV
       * </pre>
       *
       * <code>optional uint32 voltage = 2;</code>
       */
      public Builder setVoltage(int value) {
        copyOnWrite();
        instance.setVoltage(value);
        return this;
      }
      /**
       * <pre>
       * battery voltage in mV
       * </pre>
       *
       * <code>optional uint32 voltage = 2;</code>
       */
      public Builder clearVoltage() {
        copyOnWrite();
        instance.clearVoltage();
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
          return new fenvarex.ArubaIotNbTelemetry.Sensors();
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
          fenvarex.ArubaIotNbTelemetry.Sensors other = (fenvarex.ArubaIotNbTelemetry.Sensors) arg1;
          temperatureC_ = visitor.visitFloat(
              hasTemperatureC(), temperatureC_,
              other.hasTemperatureC(), other.temperatureC_);
          voltage_ = visitor.visitInt(
              hasVoltage(), voltage_,
              other.hasVoltage(), other.voltage_);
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
                case 13: {
                  bitField0_ |= 0x00000001;
                  temperatureC_ = input.readFloat();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  voltage_ = input.readUInt32();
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbTelemetry.Sensors.class) {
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

    private static final fenvarex.ArubaIotNbTelemetry.Sensors DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Sensors();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbTelemetry.Sensors getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Sensors> PARSER;

    public static com.google.protobuf.Parser<Sensors> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface IbeaconOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required bytes uuid = 1;</code>
     */
    boolean hasUuid();
    /**
     * <code>required bytes uuid = 1;</code>
     */
    com.google.protobuf.ByteString getUuid();

    /**
     * <code>required uint32 major = 2;</code>
     */
    boolean hasMajor();
    /**
     * <code>required uint32 major = 2;</code>
     */
    int getMajor();

    /**
     * <code>required uint32 minor = 3;</code>
     */
    boolean hasMinor();
    /**
     * <code>required uint32 minor = 3;</code>
     */
    int getMinor();

    /**
     * <code>optional sint32 power = 4;</code>
     */
    boolean hasPower();
    /**
     * <code>optional sint32 power = 4;</code>
     */
    int getPower();
  }
  /**
   * Protobuf type {@code Ibeacon}
   */
  public  static final class Ibeacon extends
      com.google.protobuf.GeneratedMessageLite<
          Ibeacon, Ibeacon.Builder> implements
      IbeaconOrBuilder {
    private Ibeacon() {
      uuid_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    public static final int UUID_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString uuid_;
    /**
     * <code>required bytes uuid = 1;</code>
     */
    public boolean hasUuid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required bytes uuid = 1;</code>
     */
    public com.google.protobuf.ByteString getUuid() {
      return uuid_;
    }
    /**
     * <code>required bytes uuid = 1;</code>
     */
    private void setUuid(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      uuid_ = value;
    }
    /**
     * <code>required bytes uuid = 1;</code>
     */
    private void clearUuid() {
      bitField0_ = (bitField0_ & ~0x00000001);
      uuid_ = getDefaultInstance().getUuid();
    }

    public static final int MAJOR_FIELD_NUMBER = 2;
    private int major_;
    /**
     * <code>required uint32 major = 2;</code>
     */
    public boolean hasMajor() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required uint32 major = 2;</code>
     */
    public int getMajor() {
      return major_;
    }
    /**
     * <code>required uint32 major = 2;</code>
     */
    private void setMajor(int value) {
      bitField0_ |= 0x00000002;
      major_ = value;
    }
    /**
     * <code>required uint32 major = 2;</code>
     */
    private void clearMajor() {
      bitField0_ = (bitField0_ & ~0x00000002);
      major_ = 0;
    }

    public static final int MINOR_FIELD_NUMBER = 3;
    private int minor_;
    /**
     * <code>required uint32 minor = 3;</code>
     */
    public boolean hasMinor() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required uint32 minor = 3;</code>
     */
    public int getMinor() {
      return minor_;
    }
    /**
     * <code>required uint32 minor = 3;</code>
     */
    private void setMinor(int value) {
      bitField0_ |= 0x00000004;
      minor_ = value;
    }
    /**
     * <code>required uint32 minor = 3;</code>
     */
    private void clearMinor() {
      bitField0_ = (bitField0_ & ~0x00000004);
      minor_ = 0;
    }

    public static final int POWER_FIELD_NUMBER = 4;
    private int power_;
    /**
     * <code>optional sint32 power = 4;</code>
     */
    public boolean hasPower() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional sint32 power = 4;</code>
     */
    public int getPower() {
      return power_;
    }
    /**
     * <code>optional sint32 power = 4;</code>
     */
    private void setPower(int value) {
      bitField0_ |= 0x00000008;
      power_ = value;
    }
    /**
     * <code>optional sint32 power = 4;</code>
     */
    private void clearPower() {
      bitField0_ = (bitField0_ & ~0x00000008);
      power_ = 0;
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
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeSInt32(4, power_);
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
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeSInt32Size(4, power_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbTelemetry.Ibeacon parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbTelemetry.Ibeacon parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Ibeacon parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbTelemetry.Ibeacon parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Ibeacon parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.Ibeacon parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Ibeacon parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.Ibeacon parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Ibeacon parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.Ibeacon parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbTelemetry.Ibeacon prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Ibeacon}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbTelemetry.Ibeacon, Builder> implements
        fenvarex.ArubaIotNbTelemetry.IbeaconOrBuilder {
      // Construct using fenvarex.ArubaIotNbTelemetry.Ibeacon.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>required bytes uuid = 1;</code>
       */
      public boolean hasUuid() {
        return instance.hasUuid();
      }
      /**
       * <code>required bytes uuid = 1;</code>
       */
      public com.google.protobuf.ByteString getUuid() {
        return instance.getUuid();
      }
      /**
       * <code>required bytes uuid = 1;</code>
       */
      public Builder setUuid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUuid(value);
        return this;
      }
      /**
       * <code>required bytes uuid = 1;</code>
       */
      public Builder clearUuid() {
        copyOnWrite();
        instance.clearUuid();
        return this;
      }

      /**
       * <code>required uint32 major = 2;</code>
       */
      public boolean hasMajor() {
        return instance.hasMajor();
      }
      /**
       * <code>required uint32 major = 2;</code>
       */
      public int getMajor() {
        return instance.getMajor();
      }
      /**
       * <code>required uint32 major = 2;</code>
       */
      public Builder setMajor(int value) {
        copyOnWrite();
        instance.setMajor(value);
        return this;
      }
      /**
       * <code>required uint32 major = 2;</code>
       */
      public Builder clearMajor() {
        copyOnWrite();
        instance.clearMajor();
        return this;
      }

      /**
       * <code>required uint32 minor = 3;</code>
       */
      public boolean hasMinor() {
        return instance.hasMinor();
      }
      /**
       * <code>required uint32 minor = 3;</code>
       */
      public int getMinor() {
        return instance.getMinor();
      }
      /**
       * <code>required uint32 minor = 3;</code>
       */
      public Builder setMinor(int value) {
        copyOnWrite();
        instance.setMinor(value);
        return this;
      }
      /**
       * <code>required uint32 minor = 3;</code>
       */
      public Builder clearMinor() {
        copyOnWrite();
        instance.clearMinor();
        return this;
      }

      /**
       * <code>optional sint32 power = 4;</code>
       */
      public boolean hasPower() {
        return instance.hasPower();
      }
      /**
       * <code>optional sint32 power = 4;</code>
       */
      public int getPower() {
        return instance.getPower();
      }
      /**
       * <code>optional sint32 power = 4;</code>
       */
      public Builder setPower(int value) {
        copyOnWrite();
        instance.setPower(value);
        return this;
      }
      /**
       * <code>optional sint32 power = 4;</code>
       */
      public Builder clearPower() {
        copyOnWrite();
        instance.clearPower();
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
          return new fenvarex.ArubaIotNbTelemetry.Ibeacon();
        }
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          if (!hasUuid()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (!hasMajor()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (!hasMinor()) {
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
          fenvarex.ArubaIotNbTelemetry.Ibeacon other = (fenvarex.ArubaIotNbTelemetry.Ibeacon) arg1;
          uuid_ = visitor.visitByteString(
              hasUuid(), uuid_,
              other.hasUuid(), other.uuid_);
          major_ = visitor.visitInt(
              hasMajor(), major_,
              other.hasMajor(), other.major_);
          minor_ = visitor.visitInt(
              hasMinor(), minor_,
              other.hasMinor(), other.minor_);
          power_ = visitor.visitInt(
              hasPower(), power_,
              other.hasPower(), other.power_);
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
                case 32: {
                  bitField0_ |= 0x00000008;
                  power_ = input.readSInt32();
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbTelemetry.Ibeacon.class) {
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

    private static final fenvarex.ArubaIotNbTelemetry.Ibeacon DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Ibeacon();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbTelemetry.Ibeacon getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Ibeacon> PARSER;

    public static com.google.protobuf.Parser<Ibeacon> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface EddyUIDOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional bytes nid = 1;</code>
     */
    boolean hasNid();
    /**
     * <code>optional bytes nid = 1;</code>
     */
    com.google.protobuf.ByteString getNid();

    /**
     * <code>optional bytes bid = 2;</code>
     */
    boolean hasBid();
    /**
     * <code>optional bytes bid = 2;</code>
     */
    com.google.protobuf.ByteString getBid();
  }
  /**
   * Protobuf type {@code EddyUID}
   */
  public  static final class EddyUID extends
      com.google.protobuf.GeneratedMessageLite<
          EddyUID, EddyUID.Builder> implements
      EddyUIDOrBuilder {
    private EddyUID() {
      nid_ = com.google.protobuf.ByteString.EMPTY;
      bid_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    public static final int NID_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString nid_;
    /**
     * <code>optional bytes nid = 1;</code>
     */
    public boolean hasNid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional bytes nid = 1;</code>
     */
    public com.google.protobuf.ByteString getNid() {
      return nid_;
    }
    /**
     * <code>optional bytes nid = 1;</code>
     */
    private void setNid(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      nid_ = value;
    }
    /**
     * <code>optional bytes nid = 1;</code>
     */
    private void clearNid() {
      bitField0_ = (bitField0_ & ~0x00000001);
      nid_ = getDefaultInstance().getNid();
    }

    public static final int BID_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString bid_;
    /**
     * <code>optional bytes bid = 2;</code>
     */
    public boolean hasBid() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional bytes bid = 2;</code>
     */
    public com.google.protobuf.ByteString getBid() {
      return bid_;
    }
    /**
     * <code>optional bytes bid = 2;</code>
     */
    private void setBid(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      bid_ = value;
    }
    /**
     * <code>optional bytes bid = 2;</code>
     */
    private void clearBid() {
      bitField0_ = (bitField0_ & ~0x00000002);
      bid_ = getDefaultInstance().getBid();
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, nid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, bid_);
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
          .computeBytesSize(1, nid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, bid_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbTelemetry.EddyUID parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbTelemetry.EddyUID parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.EddyUID parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbTelemetry.EddyUID parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.EddyUID parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.EddyUID parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.EddyUID parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.EddyUID parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.EddyUID parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.EddyUID parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbTelemetry.EddyUID prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code EddyUID}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbTelemetry.EddyUID, Builder> implements
        fenvarex.ArubaIotNbTelemetry.EddyUIDOrBuilder {
      // Construct using fenvarex.ArubaIotNbTelemetry.EddyUID.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional bytes nid = 1;</code>
       */
      public boolean hasNid() {
        return instance.hasNid();
      }
      /**
       * <code>optional bytes nid = 1;</code>
       */
      public com.google.protobuf.ByteString getNid() {
        return instance.getNid();
      }
      /**
       * <code>optional bytes nid = 1;</code>
       */
      public Builder setNid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNid(value);
        return this;
      }
      /**
       * <code>optional bytes nid = 1;</code>
       */
      public Builder clearNid() {
        copyOnWrite();
        instance.clearNid();
        return this;
      }

      /**
       * <code>optional bytes bid = 2;</code>
       */
      public boolean hasBid() {
        return instance.hasBid();
      }
      /**
       * <code>optional bytes bid = 2;</code>
       */
      public com.google.protobuf.ByteString getBid() {
        return instance.getBid();
      }
      /**
       * <code>optional bytes bid = 2;</code>
       */
      public Builder setBid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBid(value);
        return this;
      }
      /**
       * <code>optional bytes bid = 2;</code>
       */
      public Builder clearBid() {
        copyOnWrite();
        instance.clearBid();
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
          return new fenvarex.ArubaIotNbTelemetry.EddyUID();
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
          fenvarex.ArubaIotNbTelemetry.EddyUID other = (fenvarex.ArubaIotNbTelemetry.EddyUID) arg1;
          nid_ = visitor.visitByteString(
              hasNid(), nid_,
              other.hasNid(), other.nid_);
          bid_ = visitor.visitByteString(
              hasBid(), bid_,
              other.hasBid(), other.bid_);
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
                  nid_ = input.readBytes();
                  break;
                }
                case 18: {
                  bitField0_ |= 0x00000002;
                  bid_ = input.readBytes();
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbTelemetry.EddyUID.class) {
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

    private static final fenvarex.ArubaIotNbTelemetry.EddyUID DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new EddyUID();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbTelemetry.EddyUID getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<EddyUID> PARSER;

    public static com.google.protobuf.Parser<EddyUID> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface EddyURLOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * URL scheme prefix code
     * </pre>
     *
     * <code>optional uint32 prefix = 1;</code>
     */
    boolean hasPrefix();
    /**
     * <pre>
     * URL scheme prefix code
     * </pre>
     *
     * <code>optional uint32 prefix = 1;</code>
     */
    int getPrefix();

    /**
     * <code>optional bytes encoded_url = 2;</code>
     */
    boolean hasEncodedUrl();
    /**
     * <code>optional bytes encoded_url = 2;</code>
     */
    com.google.protobuf.ByteString getEncodedUrl();
  }
  /**
   * Protobuf type {@code EddyURL}
   */
  public  static final class EddyURL extends
      com.google.protobuf.GeneratedMessageLite<
          EddyURL, EddyURL.Builder> implements
      EddyURLOrBuilder {
    private EddyURL() {
      encodedUrl_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    public static final int PREFIX_FIELD_NUMBER = 1;
    private int prefix_;
    /**
     * <pre>
     * URL scheme prefix code
     * </pre>
     *
     * <code>optional uint32 prefix = 1;</code>
     */
    public boolean hasPrefix() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     * URL scheme prefix code
     * </pre>
     *
     * <code>optional uint32 prefix = 1;</code>
     */
    public int getPrefix() {
      return prefix_;
    }
    /**
     * <pre>
     * URL scheme prefix code
     * </pre>
     *
     * <code>optional uint32 prefix = 1;</code>
     */
    private void setPrefix(int value) {
      bitField0_ |= 0x00000001;
      prefix_ = value;
    }
    /**
     * <pre>
     * URL scheme prefix code
     * </pre>
     *
     * <code>optional uint32 prefix = 1;</code>
     */
    private void clearPrefix() {
      bitField0_ = (bitField0_ & ~0x00000001);
      prefix_ = 0;
    }

    public static final int ENCODED_URL_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString encodedUrl_;
    /**
     * <code>optional bytes encoded_url = 2;</code>
     */
    public boolean hasEncodedUrl() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional bytes encoded_url = 2;</code>
     */
    public com.google.protobuf.ByteString getEncodedUrl() {
      return encodedUrl_;
    }
    /**
     * <code>optional bytes encoded_url = 2;</code>
     */
    private void setEncodedUrl(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      encodedUrl_ = value;
    }
    /**
     * <code>optional bytes encoded_url = 2;</code>
     */
    private void clearEncodedUrl() {
      bitField0_ = (bitField0_ & ~0x00000002);
      encodedUrl_ = getDefaultInstance().getEncodedUrl();
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt32(1, prefix_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, encodedUrl_);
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
          .computeUInt32Size(1, prefix_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, encodedUrl_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbTelemetry.EddyURL parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbTelemetry.EddyURL parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.EddyURL parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbTelemetry.EddyURL parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.EddyURL parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.EddyURL parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.EddyURL parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.EddyURL parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.EddyURL parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.EddyURL parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbTelemetry.EddyURL prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code EddyURL}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbTelemetry.EddyURL, Builder> implements
        fenvarex.ArubaIotNbTelemetry.EddyURLOrBuilder {
      // Construct using fenvarex.ArubaIotNbTelemetry.EddyURL.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <pre>
       * URL scheme prefix code
       * </pre>
       *
       * <code>optional uint32 prefix = 1;</code>
       */
      public boolean hasPrefix() {
        return instance.hasPrefix();
      }
      /**
       * <pre>
       * URL scheme prefix code
       * </pre>
       *
       * <code>optional uint32 prefix = 1;</code>
       */
      public int getPrefix() {
        return instance.getPrefix();
      }
      /**
       * <pre>
       * URL scheme prefix code
       * </pre>
       *
       * <code>optional uint32 prefix = 1;</code>
       */
      public Builder setPrefix(int value) {
        copyOnWrite();
        instance.setPrefix(value);
        return this;
      }
      /**
       * <pre>
       * URL scheme prefix code
       * </pre>
       *
       * <code>optional uint32 prefix = 1;</code>
       */
      public Builder clearPrefix() {
        copyOnWrite();
        instance.clearPrefix();
        return this;
      }

      /**
       * <code>optional bytes encoded_url = 2;</code>
       */
      public boolean hasEncodedUrl() {
        return instance.hasEncodedUrl();
      }
      /**
       * <code>optional bytes encoded_url = 2;</code>
       */
      public com.google.protobuf.ByteString getEncodedUrl() {
        return instance.getEncodedUrl();
      }
      /**
       * <code>optional bytes encoded_url = 2;</code>
       */
      public Builder setEncodedUrl(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEncodedUrl(value);
        return this;
      }
      /**
       * <code>optional bytes encoded_url = 2;</code>
       */
      public Builder clearEncodedUrl() {
        copyOnWrite();
        instance.clearEncodedUrl();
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
          return new fenvarex.ArubaIotNbTelemetry.EddyURL();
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
          fenvarex.ArubaIotNbTelemetry.EddyURL other = (fenvarex.ArubaIotNbTelemetry.EddyURL) arg1;
          prefix_ = visitor.visitInt(
              hasPrefix(), prefix_,
              other.hasPrefix(), other.prefix_);
          encodedUrl_ = visitor.visitByteString(
              hasEncodedUrl(), encodedUrl_,
              other.hasEncodedUrl(), other.encodedUrl_);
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
                  prefix_ = input.readUInt32();
                  break;
                }
                case 18: {
                  bitField0_ |= 0x00000002;
                  encodedUrl_ = input.readBytes();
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbTelemetry.EddyURL.class) {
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

    private static final fenvarex.ArubaIotNbTelemetry.EddyURL DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new EddyURL();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbTelemetry.EddyURL getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<EddyURL> PARSER;

    public static com.google.protobuf.Parser<EddyURL> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface EddystoneOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional sint32 power = 1;</code>
     */
    boolean hasPower();
    /**
     * <code>optional sint32 power = 1;</code>
     */
    int getPower();

    /**
     * <code>optional .fenvarex.EddyUID uid = 2;</code>
     */
    boolean hasUid();
    /**
     * <code>optional .fenvarex.EddyUID uid = 2;</code>
     */
    fenvarex.ArubaIotNbTelemetry.EddyUID getUid();

    /**
     * <code>optional .fenvarex.EddyURL url = 3;</code>
     */
    boolean hasUrl();
    /**
     * <code>optional .fenvarex.EddyURL url = 3;</code>
     */
    fenvarex.ArubaIotNbTelemetry.EddyURL getUrl();
  }
  /**
   * Protobuf type {@code Eddystone}
   */
  public  static final class Eddystone extends
      com.google.protobuf.GeneratedMessageLite<
          Eddystone, Eddystone.Builder> implements
      EddystoneOrBuilder {
    private Eddystone() {
    }
    private int bitField0_;
    public static final int POWER_FIELD_NUMBER = 1;
    private int power_;
    /**
     * <code>optional sint32 power = 1;</code>
     */
    public boolean hasPower() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional sint32 power = 1;</code>
     */
    public int getPower() {
      return power_;
    }
    /**
     * <code>optional sint32 power = 1;</code>
     */
    private void setPower(int value) {
      bitField0_ |= 0x00000001;
      power_ = value;
    }
    /**
     * <code>optional sint32 power = 1;</code>
     */
    private void clearPower() {
      bitField0_ = (bitField0_ & ~0x00000001);
      power_ = 0;
    }

    public static final int UID_FIELD_NUMBER = 2;
    private fenvarex.ArubaIotNbTelemetry.EddyUID uid_;
    /**
     * <code>optional .fenvarex.EddyUID uid = 2;</code>
     */
    public boolean hasUid() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .fenvarex.EddyUID uid = 2;</code>
     */
    public fenvarex.ArubaIotNbTelemetry.EddyUID getUid() {
      return uid_ == null ? fenvarex.ArubaIotNbTelemetry.EddyUID.getDefaultInstance() : uid_;
    }
    /**
     * <code>optional .fenvarex.EddyUID uid = 2;</code>
     */
    private void setUid(fenvarex.ArubaIotNbTelemetry.EddyUID value) {
      if (value == null) {
        throw new NullPointerException();
      }
      uid_ = value;
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .fenvarex.EddyUID uid = 2;</code>
     */
    private void setUid(
        fenvarex.ArubaIotNbTelemetry.EddyUID.Builder builderForValue) {
      uid_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .fenvarex.EddyUID uid = 2;</code>
     */
    private void mergeUid(fenvarex.ArubaIotNbTelemetry.EddyUID value) {
      if (uid_ != null &&
          uid_ != fenvarex.ArubaIotNbTelemetry.EddyUID.getDefaultInstance()) {
        uid_ =
          fenvarex.ArubaIotNbTelemetry.EddyUID.newBuilder(uid_).mergeFrom(value).buildPartial();
      } else {
        uid_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .fenvarex.EddyUID uid = 2;</code>
     */
    private void clearUid() {  uid_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int URL_FIELD_NUMBER = 3;
    private fenvarex.ArubaIotNbTelemetry.EddyURL url_;
    /**
     * <code>optional .fenvarex.EddyURL url = 3;</code>
     */
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional .fenvarex.EddyURL url = 3;</code>
     */
    public fenvarex.ArubaIotNbTelemetry.EddyURL getUrl() {
      return url_ == null ? fenvarex.ArubaIotNbTelemetry.EddyURL.getDefaultInstance() : url_;
    }
    /**
     * <code>optional .fenvarex.EddyURL url = 3;</code>
     */
    private void setUrl(fenvarex.ArubaIotNbTelemetry.EddyURL value) {
      if (value == null) {
        throw new NullPointerException();
      }
      url_ = value;
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional .fenvarex.EddyURL url = 3;</code>
     */
    private void setUrl(
        fenvarex.ArubaIotNbTelemetry.EddyURL.Builder builderForValue) {
      url_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional .fenvarex.EddyURL url = 3;</code>
     */
    private void mergeUrl(fenvarex.ArubaIotNbTelemetry.EddyURL value) {
      if (url_ != null &&
          url_ != fenvarex.ArubaIotNbTelemetry.EddyURL.getDefaultInstance()) {
        url_ =
          fenvarex.ArubaIotNbTelemetry.EddyURL.newBuilder(url_).mergeFrom(value).buildPartial();
      } else {
        url_ = value;
      }
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional .fenvarex.EddyURL url = 3;</code>
     */
    private void clearUrl() {  url_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeSInt32(1, power_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getUid());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, getUrl());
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
          .computeSInt32Size(1, power_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getUid());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getUrl());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbTelemetry.Eddystone parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbTelemetry.Eddystone parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Eddystone parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbTelemetry.Eddystone parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Eddystone parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.Eddystone parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Eddystone parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.Eddystone parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Eddystone parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.Eddystone parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbTelemetry.Eddystone prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Eddystone}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbTelemetry.Eddystone, Builder> implements
        fenvarex.ArubaIotNbTelemetry.EddystoneOrBuilder {
      // Construct using fenvarex.ArubaIotNbTelemetry.Eddystone.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional sint32 power = 1;</code>
       */
      public boolean hasPower() {
        return instance.hasPower();
      }
      /**
       * <code>optional sint32 power = 1;</code>
       */
      public int getPower() {
        return instance.getPower();
      }
      /**
       * <code>optional sint32 power = 1;</code>
       */
      public Builder setPower(int value) {
        copyOnWrite();
        instance.setPower(value);
        return this;
      }
      /**
       * <code>optional sint32 power = 1;</code>
       */
      public Builder clearPower() {
        copyOnWrite();
        instance.clearPower();
        return this;
      }

      /**
       * <code>optional .fenvarex.EddyUID uid = 2;</code>
       */
      public boolean hasUid() {
        return instance.hasUid();
      }
      /**
       * <code>optional .fenvarex.EddyUID uid = 2;</code>
       */
      public fenvarex.ArubaIotNbTelemetry.EddyUID getUid() {
        return instance.getUid();
      }
      /**
       * <code>optional .fenvarex.EddyUID uid = 2;</code>
       */
      public Builder setUid(fenvarex.ArubaIotNbTelemetry.EddyUID value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.EddyUID uid = 2;</code>
       */
      public Builder setUid(
          fenvarex.ArubaIotNbTelemetry.EddyUID.Builder builderForValue) {
        copyOnWrite();
        instance.setUid(builderForValue);
        return this;
      }
      /**
       * <code>optional .fenvarex.EddyUID uid = 2;</code>
       */
      public Builder mergeUid(fenvarex.ArubaIotNbTelemetry.EddyUID value) {
        copyOnWrite();
        instance.mergeUid(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.EddyUID uid = 2;</code>
       */
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      /**
       * <code>optional .fenvarex.EddyURL url = 3;</code>
       */
      public boolean hasUrl() {
        return instance.hasUrl();
      }
      /**
       * <code>optional .fenvarex.EddyURL url = 3;</code>
       */
      public fenvarex.ArubaIotNbTelemetry.EddyURL getUrl() {
        return instance.getUrl();
      }
      /**
       * <code>optional .fenvarex.EddyURL url = 3;</code>
       */
      public Builder setUrl(fenvarex.ArubaIotNbTelemetry.EddyURL value) {
        copyOnWrite();
        instance.setUrl(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.EddyURL url = 3;</code>
       */
      public Builder setUrl(
          fenvarex.ArubaIotNbTelemetry.EddyURL.Builder builderForValue) {
        copyOnWrite();
        instance.setUrl(builderForValue);
        return this;
      }
      /**
       * <code>optional .fenvarex.EddyURL url = 3;</code>
       */
      public Builder mergeUrl(fenvarex.ArubaIotNbTelemetry.EddyURL value) {
        copyOnWrite();
        instance.mergeUrl(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.EddyURL url = 3;</code>
       */
      public Builder clearUrl() {
        copyOnWrite();
        instance.clearUrl();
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
          return new fenvarex.ArubaIotNbTelemetry.Eddystone();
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
          fenvarex.ArubaIotNbTelemetry.Eddystone other = (fenvarex.ArubaIotNbTelemetry.Eddystone) arg1;
          power_ = visitor.visitInt(
              hasPower(), power_,
              other.hasPower(), other.power_);
          uid_ = visitor.visitMessage(uid_, other.uid_);
          url_ = visitor.visitMessage(url_, other.url_);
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
                  power_ = input.readSInt32();
                  break;
                }
                case 18: {
                  fenvarex.ArubaIotNbTelemetry.EddyUID.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = uid_.toBuilder();
                  }
                  uid_ = input.readMessage(fenvarex.ArubaIotNbTelemetry.EddyUID.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(uid_);
                    uid_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                case 26: {
                  fenvarex.ArubaIotNbTelemetry.EddyURL.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = url_.toBuilder();
                  }
                  url_ = input.readMessage(fenvarex.ArubaIotNbTelemetry.EddyURL.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(url_);
                    url_ = subBuilder.buildPartial();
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbTelemetry.Eddystone.class) {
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

    private static final fenvarex.ArubaIotNbTelemetry.Eddystone DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Eddystone();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbTelemetry.Eddystone getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Eddystone> PARSER;

    public static com.google.protobuf.Parser<Eddystone> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface BeaconsOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional .fenvarex.Ibeacon ibeacon = 1;</code>
     */
    boolean hasIbeacon();
    /**
     * <code>optional .fenvarex.Ibeacon ibeacon = 1;</code>
     */
    fenvarex.ArubaIotNbTelemetry.Ibeacon getIbeacon();

    /**
     * <code>optional .fenvarex.Eddystone eddystone = 2;</code>
     */
    boolean hasEddystone();
    /**
     * <code>optional .fenvarex.Eddystone eddystone = 2;</code>
     */
    fenvarex.ArubaIotNbTelemetry.Eddystone getEddystone();
  }
  /**
   * Protobuf type {@code Beacons}
   */
  public  static final class Beacons extends
      com.google.protobuf.GeneratedMessageLite<
          Beacons, Beacons.Builder> implements
      BeaconsOrBuilder {
    private Beacons() {
    }
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    public static final int IBEACON_FIELD_NUMBER = 1;
    private fenvarex.ArubaIotNbTelemetry.Ibeacon ibeacon_;
    /**
     * <code>optional .fenvarex.Ibeacon ibeacon = 1;</code>
     */
    public boolean hasIbeacon() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional .fenvarex.Ibeacon ibeacon = 1;</code>
     */
    public fenvarex.ArubaIotNbTelemetry.Ibeacon getIbeacon() {
      return ibeacon_ == null ? fenvarex.ArubaIotNbTelemetry.Ibeacon.getDefaultInstance() : ibeacon_;
    }
    /**
     * <code>optional .fenvarex.Ibeacon ibeacon = 1;</code>
     */
    private void setIbeacon(fenvarex.ArubaIotNbTelemetry.Ibeacon value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ibeacon_ = value;
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>optional .fenvarex.Ibeacon ibeacon = 1;</code>
     */
    private void setIbeacon(
        fenvarex.ArubaIotNbTelemetry.Ibeacon.Builder builderForValue) {
      ibeacon_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>optional .fenvarex.Ibeacon ibeacon = 1;</code>
     */
    private void mergeIbeacon(fenvarex.ArubaIotNbTelemetry.Ibeacon value) {
      if (ibeacon_ != null &&
          ibeacon_ != fenvarex.ArubaIotNbTelemetry.Ibeacon.getDefaultInstance()) {
        ibeacon_ =
          fenvarex.ArubaIotNbTelemetry.Ibeacon.newBuilder(ibeacon_).mergeFrom(value).buildPartial();
      } else {
        ibeacon_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>optional .fenvarex.Ibeacon ibeacon = 1;</code>
     */
    private void clearIbeacon() {  ibeacon_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int EDDYSTONE_FIELD_NUMBER = 2;
    private fenvarex.ArubaIotNbTelemetry.Eddystone eddystone_;
    /**
     * <code>optional .fenvarex.Eddystone eddystone = 2;</code>
     */
    public boolean hasEddystone() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .fenvarex.Eddystone eddystone = 2;</code>
     */
    public fenvarex.ArubaIotNbTelemetry.Eddystone getEddystone() {
      return eddystone_ == null ? fenvarex.ArubaIotNbTelemetry.Eddystone.getDefaultInstance() : eddystone_;
    }
    /**
     * <code>optional .fenvarex.Eddystone eddystone = 2;</code>
     */
    private void setEddystone(fenvarex.ArubaIotNbTelemetry.Eddystone value) {
      if (value == null) {
        throw new NullPointerException();
      }
      eddystone_ = value;
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .fenvarex.Eddystone eddystone = 2;</code>
     */
    private void setEddystone(
        fenvarex.ArubaIotNbTelemetry.Eddystone.Builder builderForValue) {
      eddystone_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .fenvarex.Eddystone eddystone = 2;</code>
     */
    private void mergeEddystone(fenvarex.ArubaIotNbTelemetry.Eddystone value) {
      if (eddystone_ != null &&
          eddystone_ != fenvarex.ArubaIotNbTelemetry.Eddystone.getDefaultInstance()) {
        eddystone_ =
          fenvarex.ArubaIotNbTelemetry.Eddystone.newBuilder(eddystone_).mergeFrom(value).buildPartial();
      } else {
        eddystone_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .fenvarex.Eddystone eddystone = 2;</code>
     */
    private void clearEddystone() {  eddystone_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getIbeacon());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getEddystone());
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
          .computeMessageSize(1, getIbeacon());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getEddystone());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbTelemetry.Beacons parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbTelemetry.Beacons parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Beacons parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbTelemetry.Beacons parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Beacons parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.Beacons parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Beacons parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.Beacons parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Beacons parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.Beacons parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbTelemetry.Beacons prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Beacons}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbTelemetry.Beacons, Builder> implements
        fenvarex.ArubaIotNbTelemetry.BeaconsOrBuilder {
      // Construct using fenvarex.ArubaIotNbTelemetry.Beacons.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional .fenvarex.Ibeacon ibeacon = 1;</code>
       */
      public boolean hasIbeacon() {
        return instance.hasIbeacon();
      }
      /**
       * <code>optional .fenvarex.Ibeacon ibeacon = 1;</code>
       */
      public fenvarex.ArubaIotNbTelemetry.Ibeacon getIbeacon() {
        return instance.getIbeacon();
      }
      /**
       * <code>optional .fenvarex.Ibeacon ibeacon = 1;</code>
       */
      public Builder setIbeacon(fenvarex.ArubaIotNbTelemetry.Ibeacon value) {
        copyOnWrite();
        instance.setIbeacon(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.Ibeacon ibeacon = 1;</code>
       */
      public Builder setIbeacon(
          fenvarex.ArubaIotNbTelemetry.Ibeacon.Builder builderForValue) {
        copyOnWrite();
        instance.setIbeacon(builderForValue);
        return this;
      }
      /**
       * <code>optional .fenvarex.Ibeacon ibeacon = 1;</code>
       */
      public Builder mergeIbeacon(fenvarex.ArubaIotNbTelemetry.Ibeacon value) {
        copyOnWrite();
        instance.mergeIbeacon(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.Ibeacon ibeacon = 1;</code>
       */
      public Builder clearIbeacon() {
        copyOnWrite();
        instance.clearIbeacon();
        return this;
      }

      /**
       * <code>optional .fenvarex.Eddystone eddystone = 2;</code>
       */
      public boolean hasEddystone() {
        return instance.hasEddystone();
      }
      /**
       * <code>optional .fenvarex.Eddystone eddystone = 2;</code>
       */
      public fenvarex.ArubaIotNbTelemetry.Eddystone getEddystone() {
        return instance.getEddystone();
      }
      /**
       * <code>optional .fenvarex.Eddystone eddystone = 2;</code>
       */
      public Builder setEddystone(fenvarex.ArubaIotNbTelemetry.Eddystone value) {
        copyOnWrite();
        instance.setEddystone(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.Eddystone eddystone = 2;</code>
       */
      public Builder setEddystone(
          fenvarex.ArubaIotNbTelemetry.Eddystone.Builder builderForValue) {
        copyOnWrite();
        instance.setEddystone(builderForValue);
        return this;
      }
      /**
       * <code>optional .fenvarex.Eddystone eddystone = 2;</code>
       */
      public Builder mergeEddystone(fenvarex.ArubaIotNbTelemetry.Eddystone value) {
        copyOnWrite();
        instance.mergeEddystone(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.Eddystone eddystone = 2;</code>
       */
      public Builder clearEddystone() {
        copyOnWrite();
        instance.clearEddystone();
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
          return new fenvarex.ArubaIotNbTelemetry.Beacons();
        }
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          if (hasIbeacon()) {
            if (!getIbeacon().isInitialized()) {
              if (shouldMemoize) {
                memoizedIsInitialized = 0;
              }
              return null;
            }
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
          fenvarex.ArubaIotNbTelemetry.Beacons other = (fenvarex.ArubaIotNbTelemetry.Beacons) arg1;
          ibeacon_ = visitor.visitMessage(ibeacon_, other.ibeacon_);
          eddystone_ = visitor.visitMessage(eddystone_, other.eddystone_);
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
                  fenvarex.ArubaIotNbTelemetry.Ibeacon.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = ibeacon_.toBuilder();
                  }
                  ibeacon_ = input.readMessage(fenvarex.ArubaIotNbTelemetry.Ibeacon.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(ibeacon_);
                    ibeacon_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
                  break;
                }
                case 18: {
                  fenvarex.ArubaIotNbTelemetry.Eddystone.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = eddystone_.toBuilder();
                  }
                  eddystone_ = input.readMessage(fenvarex.ArubaIotNbTelemetry.Eddystone.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(eddystone_);
                    eddystone_ = subBuilder.buildPartial();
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbTelemetry.Beacons.class) {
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

    private static final fenvarex.ArubaIotNbTelemetry.Beacons DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Beacons();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbTelemetry.Beacons getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Beacons> PARSER;

    public static com.google.protobuf.Parser<Beacons> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ReportedOrBuilder extends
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
     * <code>repeated .fenvarex.deviceClassEnum deviceClass = 2;</code>
     */
    java.util.List<fenvarex.ArubaIotTypes.deviceClassEnum> getDeviceClassList();
    /**
     * <code>repeated .fenvarex.deviceClassEnum deviceClass = 2;</code>
     */
    int getDeviceClassCount();
    /**
     * <code>repeated .fenvarex.deviceClassEnum deviceClass = 2;</code>
     */
    fenvarex.ArubaIotTypes.deviceClassEnum getDeviceClass(int index);

    /**
     * <code>optional uint64 last_seen = 3;</code>
     */
    boolean hasLastSeen();
    /**
     * <code>optional uint64 last_seen = 3;</code>
     */
    long getLastSeen();

    /**
     * <code>optional uint32 bevent = 4;</code>
     */
    boolean hasBevent();
    /**
     * <code>optional uint32 bevent = 4;</code>
     */
    int getBevent();

    /**
     * <code>optional .fenvarex.Rssi rssi = 5;</code>
     */
    boolean hasRssi();
    /**
     * <code>optional .fenvarex.Rssi rssi = 5;</code>
     */
    fenvarex.ArubaIotNbTelemetry.Rssi getRssi();

    /**
     * <code>repeated .fenvarex.Beacons beacons = 6;</code>
     */
    java.util.List<fenvarex.ArubaIotNbTelemetry.Beacons> 
        getBeaconsList();
    /**
     * <code>repeated .fenvarex.Beacons beacons = 6;</code>
     */
    fenvarex.ArubaIotNbTelemetry.Beacons getBeacons(int index);
    /**
     * <code>repeated .fenvarex.Beacons beacons = 6;</code>
     */
    int getBeaconsCount();

    /**
     * <code>optional sint32 txpower = 7;</code>
     */
    boolean hasTxpower();
    /**
     * <code>optional sint32 txpower = 7;</code>
     */
    int getTxpower();

    /**
     * <code>optional uint32 cell = 8;</code>
     */
    boolean hasCell();
    /**
     * <code>optional uint32 cell = 8;</code>
     */
    int getCell();

    /**
     * <code>optional .fenvarex.Sensors sensors = 9;</code>
     */
    boolean hasSensors();
    /**
     * <code>optional .fenvarex.Sensors sensors = 9;</code>
     */
    fenvarex.ArubaIotNbTelemetry.Sensors getSensors();

    /**
     * <code>optional uint32 inputs = 10;</code>
     */
    boolean hasInputs();
    /**
     * <code>optional uint32 inputs = 10;</code>
     */
    int getInputs();

    /**
     * <code>optional bytes public_key = 11;</code>
     */
    boolean hasPublicKey();
    /**
     * <code>optional bytes public_key = 11;</code>
     */
    com.google.protobuf.ByteString getPublicKey();

    /**
     * <code>optional string local_name = 12;</code>
     */
    boolean hasLocalName();
    /**
     * <code>optional string local_name = 12;</code>
     */
    java.lang.String getLocalName();
    /**
     * <code>optional string local_name = 12;</code>
     */
    com.google.protobuf.ByteString
        getLocalNameBytes();

    /**
     * <code>optional string identity = 13;</code>
     */
    boolean hasIdentity();
    /**
     * <code>optional string identity = 13;</code>
     */
    java.lang.String getIdentity();
    /**
     * <code>optional string identity = 13;</code>
     */
    com.google.protobuf.ByteString
        getIdentityBytes();

    /**
     * <code>optional string model = 14;</code>
     */
    boolean hasModel();
    /**
     * <code>optional string model = 14;</code>
     */
    java.lang.String getModel();
    /**
     * <code>optional string model = 14;</code>
     */
    com.google.protobuf.ByteString
        getModelBytes();

    /**
     * <code>optional string firmware = 15;</code>
     */
    boolean hasFirmware();
    /**
     * <code>optional string firmware = 15;</code>
     */
    java.lang.String getFirmware();
    /**
     * <code>optional string firmware = 15;</code>
     */
    com.google.protobuf.ByteString
        getFirmwareBytes();

    /**
     * <code>optional string asset_id = 16;</code>
     */
    boolean hasAssetId();
    /**
     * <code>optional string asset_id = 16;</code>
     */
    java.lang.String getAssetId();
    /**
     * <code>optional string asset_id = 16;</code>
     */
    com.google.protobuf.ByteString
        getAssetIdBytes();

    /**
     * <code>optional uint32 flags = 17;</code>
     */
    boolean hasFlags();
    /**
     * <code>optional uint32 flags = 17;</code>
     */
    int getFlags();

    /**
     * <code>optional string vendor_name = 18;</code>
     */
    boolean hasVendorName();
    /**
     * <code>optional string vendor_name = 18;</code>
     */
    java.lang.String getVendorName();
    /**
     * <code>optional string vendor_name = 18;</code>
     */
    com.google.protobuf.ByteString
        getVendorNameBytes();

    /**
     * <code>optional bytes vendor_data = 19;</code>
     */
    boolean hasVendorData();
    /**
     * <code>optional bytes vendor_data = 19;</code>
     */
    com.google.protobuf.ByteString getVendorData();

    /**
     * <code>optional uint64 sensor_timestamp = 20;</code>
     */
    boolean hasSensorTimestamp();
    /**
     * <code>optional uint64 sensor_timestamp = 20;</code>
     */
    long getSensorTimestamp();

    /**
     * <code>optional uint32 stats = 21;</code>
     */
    boolean hasStats();
    /**
     * <code>optional uint32 stats = 21;</code>
     */
    int getStats();
  }
  /**
   * Protobuf type {@code Reported}
   */
  public  static final class Reported extends
      com.google.protobuf.GeneratedMessageLite<
          Reported, Reported.Builder> implements
      ReportedOrBuilder {
    private Reported() {
      mac_ = com.google.protobuf.ByteString.EMPTY;
      deviceClass_ = emptyIntList();
      beacons_ = emptyProtobufList();
      publicKey_ = com.google.protobuf.ByteString.EMPTY;
      localName_ = "";
      identity_ = "";
      model_ = "";
      firmware_ = "";
      assetId_ = "";
      vendorName_ = "";
      vendorData_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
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

    public static final int DEVICECLASS_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.IntList deviceClass_;
    private static final com.google.protobuf.Internal.ListAdapter.Converter<
        java.lang.Integer, fenvarex.ArubaIotTypes.deviceClassEnum> deviceClass_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<
                java.lang.Integer, fenvarex.ArubaIotTypes.deviceClassEnum>() {
              public fenvarex.ArubaIotTypes.deviceClassEnum convert(java.lang.Integer from) {
                fenvarex.ArubaIotTypes.deviceClassEnum result = fenvarex.ArubaIotTypes.deviceClassEnum.forNumber(from);
                return result == null ? fenvarex.ArubaIotTypes.deviceClassEnum.unclassified : result;
              }
            };
    /**
     * <code>repeated .fenvarex.deviceClassEnum deviceClass = 2;</code>
     */
    public java.util.List<fenvarex.ArubaIotTypes.deviceClassEnum> getDeviceClassList() {
      return new com.google.protobuf.Internal.ListAdapter<
          java.lang.Integer, fenvarex.ArubaIotTypes.deviceClassEnum>(deviceClass_, deviceClass_converter_);
    }
    /**
     * <code>repeated .fenvarex.deviceClassEnum deviceClass = 2;</code>
     */
    public int getDeviceClassCount() {
      return deviceClass_.size();
    }
    /**
     * <code>repeated .fenvarex.deviceClassEnum deviceClass = 2;</code>
     */
    public fenvarex.ArubaIotTypes.deviceClassEnum getDeviceClass(int index) {
      return deviceClass_converter_.convert(deviceClass_.getInt(index));
    }
    private void ensureDeviceClassIsMutable() {
      if (!deviceClass_.isModifiable()) {
        deviceClass_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(deviceClass_);
       }
    }
    /**
     * <code>repeated .fenvarex.deviceClassEnum deviceClass = 2;</code>
     */
    private void setDeviceClass(
        int index, fenvarex.ArubaIotTypes.deviceClassEnum value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureDeviceClassIsMutable();
      deviceClass_.setInt(index, value.getNumber());
    }
    /**
     * <code>repeated .fenvarex.deviceClassEnum deviceClass = 2;</code>
     */
    private void addDeviceClass(fenvarex.ArubaIotTypes.deviceClassEnum value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureDeviceClassIsMutable();
      deviceClass_.addInt(value.getNumber());
    }
    /**
     * <code>repeated .fenvarex.deviceClassEnum deviceClass = 2;</code>
     */
    private void addAllDeviceClass(
        java.lang.Iterable<? extends fenvarex.ArubaIotTypes.deviceClassEnum> values) {
      ensureDeviceClassIsMutable();
      for (fenvarex.ArubaIotTypes.deviceClassEnum value : values) {
        deviceClass_.addInt(value.getNumber());
      }
    }
    /**
     * <code>repeated .fenvarex.deviceClassEnum deviceClass = 2;</code>
     */
    private void clearDeviceClass() {
      deviceClass_ = emptyIntList();
    }

    public static final int LAST_SEEN_FIELD_NUMBER = 3;
    private long lastSeen_;
    /**
     * <code>optional uint64 last_seen = 3;</code>
     */
    public boolean hasLastSeen() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional uint64 last_seen = 3;</code>
     */
    public long getLastSeen() {
      return lastSeen_;
    }
    /**
     * <code>optional uint64 last_seen = 3;</code>
     */
    private void setLastSeen(long value) {
      bitField0_ |= 0x00000002;
      lastSeen_ = value;
    }
    /**
     * <code>optional uint64 last_seen = 3;</code>
     */
    private void clearLastSeen() {
      bitField0_ = (bitField0_ & ~0x00000002);
      lastSeen_ = 0L;
    }

    public static final int BEVENT_FIELD_NUMBER = 4;
    private int bevent_;
    /**
     * <code>optional uint32 bevent = 4;</code>
     */
    public boolean hasBevent() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional uint32 bevent = 4;</code>
     */
    public int getBevent() {
      return bevent_;
    }
    /**
     * <code>optional uint32 bevent = 4;</code>
     */
    private void setBevent(int value) {
      bitField0_ |= 0x00000004;
      bevent_ = value;
    }
    /**
     * <code>optional uint32 bevent = 4;</code>
     */
    private void clearBevent() {
      bitField0_ = (bitField0_ & ~0x00000004);
      bevent_ = 0;
    }

    public static final int RSSI_FIELD_NUMBER = 5;
    private fenvarex.ArubaIotNbTelemetry.Rssi rssi_;
    /**
     * <code>optional .fenvarex.Rssi rssi = 5;</code>
     */
    public boolean hasRssi() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional .fenvarex.Rssi rssi = 5;</code>
     */
    public fenvarex.ArubaIotNbTelemetry.Rssi getRssi() {
      return rssi_ == null ? fenvarex.ArubaIotNbTelemetry.Rssi.getDefaultInstance() : rssi_;
    }
    /**
     * <code>optional .fenvarex.Rssi rssi = 5;</code>
     */
    private void setRssi(fenvarex.ArubaIotNbTelemetry.Rssi value) {
      if (value == null) {
        throw new NullPointerException();
      }
      rssi_ = value;
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional .fenvarex.Rssi rssi = 5;</code>
     */
    private void setRssi(
        fenvarex.ArubaIotNbTelemetry.Rssi.Builder builderForValue) {
      rssi_ = builderForValue.build();
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional .fenvarex.Rssi rssi = 5;</code>
     */
    private void mergeRssi(fenvarex.ArubaIotNbTelemetry.Rssi value) {
      if (rssi_ != null &&
          rssi_ != fenvarex.ArubaIotNbTelemetry.Rssi.getDefaultInstance()) {
        rssi_ =
          fenvarex.ArubaIotNbTelemetry.Rssi.newBuilder(rssi_).mergeFrom(value).buildPartial();
      } else {
        rssi_ = value;
      }
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional .fenvarex.Rssi rssi = 5;</code>
     */
    private void clearRssi() {  rssi_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    public static final int BEACONS_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.ProtobufList<fenvarex.ArubaIotNbTelemetry.Beacons> beacons_;
    /**
     * <code>repeated .fenvarex.Beacons beacons = 6;</code>
     */
    public java.util.List<fenvarex.ArubaIotNbTelemetry.Beacons> getBeaconsList() {
      return beacons_;
    }
    /**
     * <code>repeated .fenvarex.Beacons beacons = 6;</code>
     */
    public java.util.List<? extends fenvarex.ArubaIotNbTelemetry.BeaconsOrBuilder> 
        getBeaconsOrBuilderList() {
      return beacons_;
    }
    /**
     * <code>repeated .fenvarex.Beacons beacons = 6;</code>
     */
    public int getBeaconsCount() {
      return beacons_.size();
    }
    /**
     * <code>repeated .fenvarex.Beacons beacons = 6;</code>
     */
    public fenvarex.ArubaIotNbTelemetry.Beacons getBeacons(int index) {
      return beacons_.get(index);
    }
    /**
     * <code>repeated .fenvarex.Beacons beacons = 6;</code>
     */
    public fenvarex.ArubaIotNbTelemetry.BeaconsOrBuilder getBeaconsOrBuilder(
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
     * <code>repeated .fenvarex.Beacons beacons = 6;</code>
     */
    private void setBeacons(
        int index, fenvarex.ArubaIotNbTelemetry.Beacons value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureBeaconsIsMutable();
      beacons_.set(index, value);
    }
    /**
     * <code>repeated .fenvarex.Beacons beacons = 6;</code>
     */
    private void setBeacons(
        int index, fenvarex.ArubaIotNbTelemetry.Beacons.Builder builderForValue) {
      ensureBeaconsIsMutable();
      beacons_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .fenvarex.Beacons beacons = 6;</code>
     */
    private void addBeacons(fenvarex.ArubaIotNbTelemetry.Beacons value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureBeaconsIsMutable();
      beacons_.add(value);
    }
    /**
     * <code>repeated .fenvarex.Beacons beacons = 6;</code>
     */
    private void addBeacons(
        int index, fenvarex.ArubaIotNbTelemetry.Beacons value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureBeaconsIsMutable();
      beacons_.add(index, value);
    }
    /**
     * <code>repeated .fenvarex.Beacons beacons = 6;</code>
     */
    private void addBeacons(
        fenvarex.ArubaIotNbTelemetry.Beacons.Builder builderForValue) {
      ensureBeaconsIsMutable();
      beacons_.add(builderForValue.build());
    }
    /**
     * <code>repeated .fenvarex.Beacons beacons = 6;</code>
     */
    private void addBeacons(
        int index, fenvarex.ArubaIotNbTelemetry.Beacons.Builder builderForValue) {
      ensureBeaconsIsMutable();
      beacons_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .fenvarex.Beacons beacons = 6;</code>
     */
    private void addAllBeacons(
        java.lang.Iterable<? extends fenvarex.ArubaIotNbTelemetry.Beacons> values) {
      ensureBeaconsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, beacons_);
    }
    /**
     * <code>repeated .fenvarex.Beacons beacons = 6;</code>
     */
    private void clearBeacons() {
      beacons_ = emptyProtobufList();
    }
    /**
     * <code>repeated .fenvarex.Beacons beacons = 6;</code>
     */
    private void removeBeacons(int index) {
      ensureBeaconsIsMutable();
      beacons_.remove(index);
    }

    public static final int TXPOWER_FIELD_NUMBER = 7;
    private int txpower_;
    /**
     * <code>optional sint32 txpower = 7;</code>
     */
    public boolean hasTxpower() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional sint32 txpower = 7;</code>
     */
    public int getTxpower() {
      return txpower_;
    }
    /**
     * <code>optional sint32 txpower = 7;</code>
     */
    private void setTxpower(int value) {
      bitField0_ |= 0x00000010;
      txpower_ = value;
    }
    /**
     * <code>optional sint32 txpower = 7;</code>
     */
    private void clearTxpower() {
      bitField0_ = (bitField0_ & ~0x00000010);
      txpower_ = 0;
    }

    public static final int CELL_FIELD_NUMBER = 8;
    private int cell_;
    /**
     * <code>optional uint32 cell = 8;</code>
     */
    public boolean hasCell() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional uint32 cell = 8;</code>
     */
    public int getCell() {
      return cell_;
    }
    /**
     * <code>optional uint32 cell = 8;</code>
     */
    private void setCell(int value) {
      bitField0_ |= 0x00000020;
      cell_ = value;
    }
    /**
     * <code>optional uint32 cell = 8;</code>
     */
    private void clearCell() {
      bitField0_ = (bitField0_ & ~0x00000020);
      cell_ = 0;
    }

    public static final int SENSORS_FIELD_NUMBER = 9;
    private fenvarex.ArubaIotNbTelemetry.Sensors sensors_;
    /**
     * <code>optional .fenvarex.Sensors sensors = 9;</code>
     */
    public boolean hasSensors() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional .fenvarex.Sensors sensors = 9;</code>
     */
    public fenvarex.ArubaIotNbTelemetry.Sensors getSensors() {
      return sensors_ == null ? fenvarex.ArubaIotNbTelemetry.Sensors.getDefaultInstance() : sensors_;
    }
    /**
     * <code>optional .fenvarex.Sensors sensors = 9;</code>
     */
    private void setSensors(fenvarex.ArubaIotNbTelemetry.Sensors value) {
      if (value == null) {
        throw new NullPointerException();
      }
      sensors_ = value;
      bitField0_ |= 0x00000040;
    }
    /**
     * <code>optional .fenvarex.Sensors sensors = 9;</code>
     */
    private void setSensors(
        fenvarex.ArubaIotNbTelemetry.Sensors.Builder builderForValue) {
      sensors_ = builderForValue.build();
      bitField0_ |= 0x00000040;
    }
    /**
     * <code>optional .fenvarex.Sensors sensors = 9;</code>
     */
    private void mergeSensors(fenvarex.ArubaIotNbTelemetry.Sensors value) {
      if (sensors_ != null &&
          sensors_ != fenvarex.ArubaIotNbTelemetry.Sensors.getDefaultInstance()) {
        sensors_ =
          fenvarex.ArubaIotNbTelemetry.Sensors.newBuilder(sensors_).mergeFrom(value).buildPartial();
      } else {
        sensors_ = value;
      }
      bitField0_ |= 0x00000040;
    }
    /**
     * <code>optional .fenvarex.Sensors sensors = 9;</code>
     */
    private void clearSensors() {  sensors_ = null;
      bitField0_ = (bitField0_ & ~0x00000040);
    }

    public static final int INPUTS_FIELD_NUMBER = 10;
    private int inputs_;
    /**
     * <code>optional uint32 inputs = 10;</code>
     */
    public boolean hasInputs() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional uint32 inputs = 10;</code>
     */
    public int getInputs() {
      return inputs_;
    }
    /**
     * <code>optional uint32 inputs = 10;</code>
     */
    private void setInputs(int value) {
      bitField0_ |= 0x00000080;
      inputs_ = value;
    }
    /**
     * <code>optional uint32 inputs = 10;</code>
     */
    private void clearInputs() {
      bitField0_ = (bitField0_ & ~0x00000080);
      inputs_ = 0;
    }

    public static final int PUBLIC_KEY_FIELD_NUMBER = 11;
    private com.google.protobuf.ByteString publicKey_;
    /**
     * <code>optional bytes public_key = 11;</code>
     */
    public boolean hasPublicKey() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional bytes public_key = 11;</code>
     */
    public com.google.protobuf.ByteString getPublicKey() {
      return publicKey_;
    }
    /**
     * <code>optional bytes public_key = 11;</code>
     */
    private void setPublicKey(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000100;
      publicKey_ = value;
    }
    /**
     * <code>optional bytes public_key = 11;</code>
     */
    private void clearPublicKey() {
      bitField0_ = (bitField0_ & ~0x00000100);
      publicKey_ = getDefaultInstance().getPublicKey();
    }

    public static final int LOCAL_NAME_FIELD_NUMBER = 12;
    private java.lang.String localName_;
    /**
     * <code>optional string local_name = 12;</code>
     */
    public boolean hasLocalName() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional string local_name = 12;</code>
     */
    public java.lang.String getLocalName() {
      return localName_;
    }
    /**
     * <code>optional string local_name = 12;</code>
     */
    public com.google.protobuf.ByteString
        getLocalNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(localName_);
    }
    /**
     * <code>optional string local_name = 12;</code>
     */
    private void setLocalName(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000200;
      localName_ = value;
    }
    /**
     * <code>optional string local_name = 12;</code>
     */
    private void clearLocalName() {
      bitField0_ = (bitField0_ & ~0x00000200);
      localName_ = getDefaultInstance().getLocalName();
    }
    /**
     * <code>optional string local_name = 12;</code>
     */
    private void setLocalNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000200;
      localName_ = value.toStringUtf8();
    }

    public static final int IDENTITY_FIELD_NUMBER = 13;
    private java.lang.String identity_;
    /**
     * <code>optional string identity = 13;</code>
     */
    public boolean hasIdentity() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>optional string identity = 13;</code>
     */
    public java.lang.String getIdentity() {
      return identity_;
    }
    /**
     * <code>optional string identity = 13;</code>
     */
    public com.google.protobuf.ByteString
        getIdentityBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(identity_);
    }
    /**
     * <code>optional string identity = 13;</code>
     */
    private void setIdentity(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000400;
      identity_ = value;
    }
    /**
     * <code>optional string identity = 13;</code>
     */
    private void clearIdentity() {
      bitField0_ = (bitField0_ & ~0x00000400);
      identity_ = getDefaultInstance().getIdentity();
    }
    /**
     * <code>optional string identity = 13;</code>
     */
    private void setIdentityBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000400;
      identity_ = value.toStringUtf8();
    }

    public static final int MODEL_FIELD_NUMBER = 14;
    private java.lang.String model_;
    /**
     * <code>optional string model = 14;</code>
     */
    public boolean hasModel() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * <code>optional string model = 14;</code>
     */
    public java.lang.String getModel() {
      return model_;
    }
    /**
     * <code>optional string model = 14;</code>
     */
    public com.google.protobuf.ByteString
        getModelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(model_);
    }
    /**
     * <code>optional string model = 14;</code>
     */
    private void setModel(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000800;
      model_ = value;
    }
    /**
     * <code>optional string model = 14;</code>
     */
    private void clearModel() {
      bitField0_ = (bitField0_ & ~0x00000800);
      model_ = getDefaultInstance().getModel();
    }
    /**
     * <code>optional string model = 14;</code>
     */
    private void setModelBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000800;
      model_ = value.toStringUtf8();
    }

    public static final int FIRMWARE_FIELD_NUMBER = 15;
    private java.lang.String firmware_;
    /**
     * <code>optional string firmware = 15;</code>
     */
    public boolean hasFirmware() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * <code>optional string firmware = 15;</code>
     */
    public java.lang.String getFirmware() {
      return firmware_;
    }
    /**
     * <code>optional string firmware = 15;</code>
     */
    public com.google.protobuf.ByteString
        getFirmwareBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(firmware_);
    }
    /**
     * <code>optional string firmware = 15;</code>
     */
    private void setFirmware(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00001000;
      firmware_ = value;
    }
    /**
     * <code>optional string firmware = 15;</code>
     */
    private void clearFirmware() {
      bitField0_ = (bitField0_ & ~0x00001000);
      firmware_ = getDefaultInstance().getFirmware();
    }
    /**
     * <code>optional string firmware = 15;</code>
     */
    private void setFirmwareBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00001000;
      firmware_ = value.toStringUtf8();
    }

    public static final int ASSET_ID_FIELD_NUMBER = 16;
    private java.lang.String assetId_;
    /**
     * <code>optional string asset_id = 16;</code>
     */
    public boolean hasAssetId() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    /**
     * <code>optional string asset_id = 16;</code>
     */
    public java.lang.String getAssetId() {
      return assetId_;
    }
    /**
     * <code>optional string asset_id = 16;</code>
     */
    public com.google.protobuf.ByteString
        getAssetIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(assetId_);
    }
    /**
     * <code>optional string asset_id = 16;</code>
     */
    private void setAssetId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00002000;
      assetId_ = value;
    }
    /**
     * <code>optional string asset_id = 16;</code>
     */
    private void clearAssetId() {
      bitField0_ = (bitField0_ & ~0x00002000);
      assetId_ = getDefaultInstance().getAssetId();
    }
    /**
     * <code>optional string asset_id = 16;</code>
     */
    private void setAssetIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00002000;
      assetId_ = value.toStringUtf8();
    }

    public static final int FLAGS_FIELD_NUMBER = 17;
    private int flags_;
    /**
     * <code>optional uint32 flags = 17;</code>
     */
    public boolean hasFlags() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    /**
     * <code>optional uint32 flags = 17;</code>
     */
    public int getFlags() {
      return flags_;
    }
    /**
     * <code>optional uint32 flags = 17;</code>
     */
    private void setFlags(int value) {
      bitField0_ |= 0x00004000;
      flags_ = value;
    }
    /**
     * <code>optional uint32 flags = 17;</code>
     */
    private void clearFlags() {
      bitField0_ = (bitField0_ & ~0x00004000);
      flags_ = 0;
    }

    public static final int VENDOR_NAME_FIELD_NUMBER = 18;
    private java.lang.String vendorName_;
    /**
     * <code>optional string vendor_name = 18;</code>
     */
    public boolean hasVendorName() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    /**
     * <code>optional string vendor_name = 18;</code>
     */
    public java.lang.String getVendorName() {
      return vendorName_;
    }
    /**
     * <code>optional string vendor_name = 18;</code>
     */
    public com.google.protobuf.ByteString
        getVendorNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(vendorName_);
    }
    /**
     * <code>optional string vendor_name = 18;</code>
     */
    private void setVendorName(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00008000;
      vendorName_ = value;
    }
    /**
     * <code>optional string vendor_name = 18;</code>
     */
    private void clearVendorName() {
      bitField0_ = (bitField0_ & ~0x00008000);
      vendorName_ = getDefaultInstance().getVendorName();
    }
    /**
     * <code>optional string vendor_name = 18;</code>
     */
    private void setVendorNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00008000;
      vendorName_ = value.toStringUtf8();
    }

    public static final int VENDOR_DATA_FIELD_NUMBER = 19;
    private com.google.protobuf.ByteString vendorData_;
    /**
     * <code>optional bytes vendor_data = 19;</code>
     */
    public boolean hasVendorData() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    /**
     * <code>optional bytes vendor_data = 19;</code>
     */
    public com.google.protobuf.ByteString getVendorData() {
      return vendorData_;
    }
    /**
     * <code>optional bytes vendor_data = 19;</code>
     */
    private void setVendorData(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00010000;
      vendorData_ = value;
    }
    /**
     * <code>optional bytes vendor_data = 19;</code>
     */
    private void clearVendorData() {
      bitField0_ = (bitField0_ & ~0x00010000);
      vendorData_ = getDefaultInstance().getVendorData();
    }

    public static final int SENSOR_TIMESTAMP_FIELD_NUMBER = 20;
    private long sensorTimestamp_;
    /**
     * <code>optional uint64 sensor_timestamp = 20;</code>
     */
    public boolean hasSensorTimestamp() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    /**
     * <code>optional uint64 sensor_timestamp = 20;</code>
     */
    public long getSensorTimestamp() {
      return sensorTimestamp_;
    }
    /**
     * <code>optional uint64 sensor_timestamp = 20;</code>
     */
    private void setSensorTimestamp(long value) {
      bitField0_ |= 0x00020000;
      sensorTimestamp_ = value;
    }
    /**
     * <code>optional uint64 sensor_timestamp = 20;</code>
     */
    private void clearSensorTimestamp() {
      bitField0_ = (bitField0_ & ~0x00020000);
      sensorTimestamp_ = 0L;
    }

    public static final int STATS_FIELD_NUMBER = 21;
    private int stats_;
    /**
     * <code>optional uint32 stats = 21;</code>
     */
    public boolean hasStats() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    /**
     * <code>optional uint32 stats = 21;</code>
     */
    public int getStats() {
      return stats_;
    }
    /**
     * <code>optional uint32 stats = 21;</code>
     */
    private void setStats(int value) {
      bitField0_ |= 0x00040000;
      stats_ = value;
    }
    /**
     * <code>optional uint32 stats = 21;</code>
     */
    private void clearStats() {
      bitField0_ = (bitField0_ & ~0x00040000);
      stats_ = 0;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, mac_);
      }
      for (int i = 0; i < deviceClass_.size(); i++) {
        output.writeEnum(2, deviceClass_.getInt(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt64(3, lastSeen_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt32(4, bevent_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(5, getRssi());
      }
      for (int i = 0; i < beacons_.size(); i++) {
        output.writeMessage(6, beacons_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeSInt32(7, txpower_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeUInt32(8, cell_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeMessage(9, getSensors());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeUInt32(10, inputs_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(11, publicKey_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeString(12, getLocalName());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeString(13, getIdentity());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeString(14, getModel());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeString(15, getFirmware());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeString(16, getAssetId());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeUInt32(17, flags_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeString(18, getVendorName());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeBytes(19, vendorData_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeUInt64(20, sensorTimestamp_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeUInt32(21, stats_);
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
      {
        int dataSize = 0;
        for (int i = 0; i < deviceClass_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeEnumSizeNoTag(deviceClass_.getInt(i));
        }
        size += dataSize;
        size += 1 * deviceClass_.size();
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(3, lastSeen_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, bevent_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getRssi());
      }
      for (int i = 0; i < beacons_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, beacons_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeSInt32Size(7, txpower_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(8, cell_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, getSensors());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(10, inputs_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(11, publicKey_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(12, getLocalName());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(13, getIdentity());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(14, getModel());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(15, getFirmware());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(16, getAssetId());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(17, flags_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(18, getVendorName());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(19, vendorData_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(20, sensorTimestamp_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(21, stats_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotNbTelemetry.Reported parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbTelemetry.Reported parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Reported parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbTelemetry.Reported parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Reported parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.Reported parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Reported parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.Reported parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbTelemetry.Reported parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbTelemetry.Reported parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbTelemetry.Reported prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Reported}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbTelemetry.Reported, Builder> implements
        fenvarex.ArubaIotNbTelemetry.ReportedOrBuilder {
      // Construct using fenvarex.ArubaIotNbTelemetry.Reported.newBuilder()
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
       * <code>repeated .fenvarex.deviceClassEnum deviceClass = 2;</code>
       */
      public java.util.List<fenvarex.ArubaIotTypes.deviceClassEnum> getDeviceClassList() {
        return instance.getDeviceClassList();
      }
      /**
       * <code>repeated .fenvarex.deviceClassEnum deviceClass = 2;</code>
       */
      public int getDeviceClassCount() {
        return instance.getDeviceClassCount();
      }
      /**
       * <code>repeated .fenvarex.deviceClassEnum deviceClass = 2;</code>
       */
      public fenvarex.ArubaIotTypes.deviceClassEnum getDeviceClass(int index) {
        return instance.getDeviceClass(index);
      }
      /**
       * <code>repeated .fenvarex.deviceClassEnum deviceClass = 2;</code>
       */
      public Builder setDeviceClass(
          int index, fenvarex.ArubaIotTypes.deviceClassEnum value) {
        copyOnWrite();
        instance.setDeviceClass(index, value);
        return this;
      }
      /**
       * <code>repeated .fenvarex.deviceClassEnum deviceClass = 2;</code>
       */
      public Builder addDeviceClass(fenvarex.ArubaIotTypes.deviceClassEnum value) {
        copyOnWrite();
        instance.addDeviceClass(value);
        return this;
      }
      /**
       * <code>repeated .fenvarex.deviceClassEnum deviceClass = 2;</code>
       */
      public Builder addAllDeviceClass(
          java.lang.Iterable<? extends fenvarex.ArubaIotTypes.deviceClassEnum> values) {
        copyOnWrite();
        instance.addAllDeviceClass(values);
        return this;
      }
      /**
       * <code>repeated .fenvarex.deviceClassEnum deviceClass = 2;</code>
       */
      public Builder clearDeviceClass() {
        copyOnWrite();
        instance.clearDeviceClass();
        return this;
      }

      /**
       * <code>optional uint64 last_seen = 3;</code>
       */
      public boolean hasLastSeen() {
        return instance.hasLastSeen();
      }
      /**
       * <code>optional uint64 last_seen = 3;</code>
       */
      public long getLastSeen() {
        return instance.getLastSeen();
      }
      /**
       * <code>optional uint64 last_seen = 3;</code>
       */
      public Builder setLastSeen(long value) {
        copyOnWrite();
        instance.setLastSeen(value);
        return this;
      }
      /**
       * <code>optional uint64 last_seen = 3;</code>
       */
      public Builder clearLastSeen() {
        copyOnWrite();
        instance.clearLastSeen();
        return this;
      }

      /**
       * <code>optional uint32 bevent = 4;</code>
       */
      public boolean hasBevent() {
        return instance.hasBevent();
      }
      /**
       * <code>optional uint32 bevent = 4;</code>
       */
      public int getBevent() {
        return instance.getBevent();
      }
      /**
       * <code>optional uint32 bevent = 4;</code>
       */
      public Builder setBevent(int value) {
        copyOnWrite();
        instance.setBevent(value);
        return this;
      }
      /**
       * <code>optional uint32 bevent = 4;</code>
       */
      public Builder clearBevent() {
        copyOnWrite();
        instance.clearBevent();
        return this;
      }

      /**
       * <code>optional .fenvarex.Rssi rssi = 5;</code>
       */
      public boolean hasRssi() {
        return instance.hasRssi();
      }
      /**
       * <code>optional .fenvarex.Rssi rssi = 5;</code>
       */
      public fenvarex.ArubaIotNbTelemetry.Rssi getRssi() {
        return instance.getRssi();
      }
      /**
       * <code>optional .fenvarex.Rssi rssi = 5;</code>
       */
      public Builder setRssi(fenvarex.ArubaIotNbTelemetry.Rssi value) {
        copyOnWrite();
        instance.setRssi(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.Rssi rssi = 5;</code>
       */
      public Builder setRssi(
          fenvarex.ArubaIotNbTelemetry.Rssi.Builder builderForValue) {
        copyOnWrite();
        instance.setRssi(builderForValue);
        return this;
      }
      /**
       * <code>optional .fenvarex.Rssi rssi = 5;</code>
       */
      public Builder mergeRssi(fenvarex.ArubaIotNbTelemetry.Rssi value) {
        copyOnWrite();
        instance.mergeRssi(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.Rssi rssi = 5;</code>
       */
      public Builder clearRssi() {
        copyOnWrite();
        instance.clearRssi();
        return this;
      }

      /**
       * <code>repeated .fenvarex.Beacons beacons = 6;</code>
       */
      public java.util.List<fenvarex.ArubaIotNbTelemetry.Beacons> getBeaconsList() {
        return java.util.Collections.unmodifiableList(
            instance.getBeaconsList());
      }
      /**
       * <code>repeated .fenvarex.Beacons beacons = 6;</code>
       */
      public int getBeaconsCount() {
        return instance.getBeaconsCount();
      }
      /**
       * <code>repeated .fenvarex.Beacons beacons = 6;</code>
       */
      public fenvarex.ArubaIotNbTelemetry.Beacons getBeacons(int index) {
        return instance.getBeacons(index);
      }
      /**
       * <code>repeated .fenvarex.Beacons beacons = 6;</code>
       */
      public Builder setBeacons(
          int index, fenvarex.ArubaIotNbTelemetry.Beacons value) {
        copyOnWrite();
        instance.setBeacons(index, value);
        return this;
      }
      /**
       * <code>repeated .fenvarex.Beacons beacons = 6;</code>
       */
      public Builder setBeacons(
          int index, fenvarex.ArubaIotNbTelemetry.Beacons.Builder builderForValue) {
        copyOnWrite();
        instance.setBeacons(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .fenvarex.Beacons beacons = 6;</code>
       */
      public Builder addBeacons(fenvarex.ArubaIotNbTelemetry.Beacons value) {
        copyOnWrite();
        instance.addBeacons(value);
        return this;
      }
      /**
       * <code>repeated .fenvarex.Beacons beacons = 6;</code>
       */
      public Builder addBeacons(
          int index, fenvarex.ArubaIotNbTelemetry.Beacons value) {
        copyOnWrite();
        instance.addBeacons(index, value);
        return this;
      }
      /**
       * <code>repeated .fenvarex.Beacons beacons = 6;</code>
       */
      public Builder addBeacons(
          fenvarex.ArubaIotNbTelemetry.Beacons.Builder builderForValue) {
        copyOnWrite();
        instance.addBeacons(builderForValue);
        return this;
      }
      /**
       * <code>repeated .fenvarex.Beacons beacons = 6;</code>
       */
      public Builder addBeacons(
          int index, fenvarex.ArubaIotNbTelemetry.Beacons.Builder builderForValue) {
        copyOnWrite();
        instance.addBeacons(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .fenvarex.Beacons beacons = 6;</code>
       */
      public Builder addAllBeacons(
          java.lang.Iterable<? extends fenvarex.ArubaIotNbTelemetry.Beacons> values) {
        copyOnWrite();
        instance.addAllBeacons(values);
        return this;
      }
      /**
       * <code>repeated .fenvarex.Beacons beacons = 6;</code>
       */
      public Builder clearBeacons() {
        copyOnWrite();
        instance.clearBeacons();
        return this;
      }
      /**
       * <code>repeated .fenvarex.Beacons beacons = 6;</code>
       */
      public Builder removeBeacons(int index) {
        copyOnWrite();
        instance.removeBeacons(index);
        return this;
      }

      /**
       * <code>optional sint32 txpower = 7;</code>
       */
      public boolean hasTxpower() {
        return instance.hasTxpower();
      }
      /**
       * <code>optional sint32 txpower = 7;</code>
       */
      public int getTxpower() {
        return instance.getTxpower();
      }
      /**
       * <code>optional sint32 txpower = 7;</code>
       */
      public Builder setTxpower(int value) {
        copyOnWrite();
        instance.setTxpower(value);
        return this;
      }
      /**
       * <code>optional sint32 txpower = 7;</code>
       */
      public Builder clearTxpower() {
        copyOnWrite();
        instance.clearTxpower();
        return this;
      }

      /**
       * <code>optional uint32 cell = 8;</code>
       */
      public boolean hasCell() {
        return instance.hasCell();
      }
      /**
       * <code>optional uint32 cell = 8;</code>
       */
      public int getCell() {
        return instance.getCell();
      }
      /**
       * <code>optional uint32 cell = 8;</code>
       */
      public Builder setCell(int value) {
        copyOnWrite();
        instance.setCell(value);
        return this;
      }
      /**
       * <code>optional uint32 cell = 8;</code>
       */
      public Builder clearCell() {
        copyOnWrite();
        instance.clearCell();
        return this;
      }

      /**
       * <code>optional .fenvarex.Sensors sensors = 9;</code>
       */
      public boolean hasSensors() {
        return instance.hasSensors();
      }
      /**
       * <code>optional .fenvarex.Sensors sensors = 9;</code>
       */
      public fenvarex.ArubaIotNbTelemetry.Sensors getSensors() {
        return instance.getSensors();
      }
      /**
       * <code>optional .fenvarex.Sensors sensors = 9;</code>
       */
      public Builder setSensors(fenvarex.ArubaIotNbTelemetry.Sensors value) {
        copyOnWrite();
        instance.setSensors(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.Sensors sensors = 9;</code>
       */
      public Builder setSensors(
          fenvarex.ArubaIotNbTelemetry.Sensors.Builder builderForValue) {
        copyOnWrite();
        instance.setSensors(builderForValue);
        return this;
      }
      /**
       * <code>optional .fenvarex.Sensors sensors = 9;</code>
       */
      public Builder mergeSensors(fenvarex.ArubaIotNbTelemetry.Sensors value) {
        copyOnWrite();
        instance.mergeSensors(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.Sensors sensors = 9;</code>
       */
      public Builder clearSensors() {
        copyOnWrite();
        instance.clearSensors();
        return this;
      }

      /**
       * <code>optional uint32 inputs = 10;</code>
       */
      public boolean hasInputs() {
        return instance.hasInputs();
      }
      /**
       * <code>optional uint32 inputs = 10;</code>
       */
      public int getInputs() {
        return instance.getInputs();
      }
      /**
       * <code>optional uint32 inputs = 10;</code>
       */
      public Builder setInputs(int value) {
        copyOnWrite();
        instance.setInputs(value);
        return this;
      }
      /**
       * <code>optional uint32 inputs = 10;</code>
       */
      public Builder clearInputs() {
        copyOnWrite();
        instance.clearInputs();
        return this;
      }

      /**
       * <code>optional bytes public_key = 11;</code>
       */
      public boolean hasPublicKey() {
        return instance.hasPublicKey();
      }
      /**
       * <code>optional bytes public_key = 11;</code>
       */
      public com.google.protobuf.ByteString getPublicKey() {
        return instance.getPublicKey();
      }
      /**
       * <code>optional bytes public_key = 11;</code>
       */
      public Builder setPublicKey(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPublicKey(value);
        return this;
      }
      /**
       * <code>optional bytes public_key = 11;</code>
       */
      public Builder clearPublicKey() {
        copyOnWrite();
        instance.clearPublicKey();
        return this;
      }

      /**
       * <code>optional string local_name = 12;</code>
       */
      public boolean hasLocalName() {
        return instance.hasLocalName();
      }
      /**
       * <code>optional string local_name = 12;</code>
       */
      public java.lang.String getLocalName() {
        return instance.getLocalName();
      }
      /**
       * <code>optional string local_name = 12;</code>
       */
      public com.google.protobuf.ByteString
          getLocalNameBytes() {
        return instance.getLocalNameBytes();
      }
      /**
       * <code>optional string local_name = 12;</code>
       */
      public Builder setLocalName(java.lang.String value) {
        copyOnWrite();
        instance.setLocalName(value);
        return this;
      }
      /**
       * <code>optional string local_name = 12;</code>
       */
      public Builder clearLocalName() {
        copyOnWrite();
        instance.clearLocalName();
        return this;
      }
      /**
       * <code>optional string local_name = 12;</code>
       */
      public Builder setLocalNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLocalNameBytes(value);
        return this;
      }

      /**
       * <code>optional string identity = 13;</code>
       */
      public boolean hasIdentity() {
        return instance.hasIdentity();
      }
      /**
       * <code>optional string identity = 13;</code>
       */
      public java.lang.String getIdentity() {
        return instance.getIdentity();
      }
      /**
       * <code>optional string identity = 13;</code>
       */
      public com.google.protobuf.ByteString
          getIdentityBytes() {
        return instance.getIdentityBytes();
      }
      /**
       * <code>optional string identity = 13;</code>
       */
      public Builder setIdentity(java.lang.String value) {
        copyOnWrite();
        instance.setIdentity(value);
        return this;
      }
      /**
       * <code>optional string identity = 13;</code>
       */
      public Builder clearIdentity() {
        copyOnWrite();
        instance.clearIdentity();
        return this;
      }
      /**
       * <code>optional string identity = 13;</code>
       */
      public Builder setIdentityBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdentityBytes(value);
        return this;
      }

      /**
       * <code>optional string model = 14;</code>
       */
      public boolean hasModel() {
        return instance.hasModel();
      }
      /**
       * <code>optional string model = 14;</code>
       */
      public java.lang.String getModel() {
        return instance.getModel();
      }
      /**
       * <code>optional string model = 14;</code>
       */
      public com.google.protobuf.ByteString
          getModelBytes() {
        return instance.getModelBytes();
      }
      /**
       * <code>optional string model = 14;</code>
       */
      public Builder setModel(java.lang.String value) {
        copyOnWrite();
        instance.setModel(value);
        return this;
      }
      /**
       * <code>optional string model = 14;</code>
       */
      public Builder clearModel() {
        copyOnWrite();
        instance.clearModel();
        return this;
      }
      /**
       * <code>optional string model = 14;</code>
       */
      public Builder setModelBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setModelBytes(value);
        return this;
      }

      /**
       * <code>optional string firmware = 15;</code>
       */
      public boolean hasFirmware() {
        return instance.hasFirmware();
      }
      /**
       * <code>optional string firmware = 15;</code>
       */
      public java.lang.String getFirmware() {
        return instance.getFirmware();
      }
      /**
       * <code>optional string firmware = 15;</code>
       */
      public com.google.protobuf.ByteString
          getFirmwareBytes() {
        return instance.getFirmwareBytes();
      }
      /**
       * <code>optional string firmware = 15;</code>
       */
      public Builder setFirmware(java.lang.String value) {
        copyOnWrite();
        instance.setFirmware(value);
        return this;
      }
      /**
       * <code>optional string firmware = 15;</code>
       */
      public Builder clearFirmware() {
        copyOnWrite();
        instance.clearFirmware();
        return this;
      }
      /**
       * <code>optional string firmware = 15;</code>
       */
      public Builder setFirmwareBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFirmwareBytes(value);
        return this;
      }

      /**
       * <code>optional string asset_id = 16;</code>
       */
      public boolean hasAssetId() {
        return instance.hasAssetId();
      }
      /**
       * <code>optional string asset_id = 16;</code>
       */
      public java.lang.String getAssetId() {
        return instance.getAssetId();
      }
      /**
       * <code>optional string asset_id = 16;</code>
       */
      public com.google.protobuf.ByteString
          getAssetIdBytes() {
        return instance.getAssetIdBytes();
      }
      /**
       * <code>optional string asset_id = 16;</code>
       */
      public Builder setAssetId(java.lang.String value) {
        copyOnWrite();
        instance.setAssetId(value);
        return this;
      }
      /**
       * <code>optional string asset_id = 16;</code>
       */
      public Builder clearAssetId() {
        copyOnWrite();
        instance.clearAssetId();
        return this;
      }
      /**
       * <code>optional string asset_id = 16;</code>
       */
      public Builder setAssetIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAssetIdBytes(value);
        return this;
      }

      /**
       * <code>optional uint32 flags = 17;</code>
       */
      public boolean hasFlags() {
        return instance.hasFlags();
      }
      /**
       * <code>optional uint32 flags = 17;</code>
       */
      public int getFlags() {
        return instance.getFlags();
      }
      /**
       * <code>optional uint32 flags = 17;</code>
       */
      public Builder setFlags(int value) {
        copyOnWrite();
        instance.setFlags(value);
        return this;
      }
      /**
       * <code>optional uint32 flags = 17;</code>
       */
      public Builder clearFlags() {
        copyOnWrite();
        instance.clearFlags();
        return this;
      }

      /**
       * <code>optional string vendor_name = 18;</code>
       */
      public boolean hasVendorName() {
        return instance.hasVendorName();
      }
      /**
       * <code>optional string vendor_name = 18;</code>
       */
      public java.lang.String getVendorName() {
        return instance.getVendorName();
      }
      /**
       * <code>optional string vendor_name = 18;</code>
       */
      public com.google.protobuf.ByteString
          getVendorNameBytes() {
        return instance.getVendorNameBytes();
      }
      /**
       * <code>optional string vendor_name = 18;</code>
       */
      public Builder setVendorName(java.lang.String value) {
        copyOnWrite();
        instance.setVendorName(value);
        return this;
      }
      /**
       * <code>optional string vendor_name = 18;</code>
       */
      public Builder clearVendorName() {
        copyOnWrite();
        instance.clearVendorName();
        return this;
      }
      /**
       * <code>optional string vendor_name = 18;</code>
       */
      public Builder setVendorNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVendorNameBytes(value);
        return this;
      }

      /**
       * <code>optional bytes vendor_data = 19;</code>
       */
      public boolean hasVendorData() {
        return instance.hasVendorData();
      }
      /**
       * <code>optional bytes vendor_data = 19;</code>
       */
      public com.google.protobuf.ByteString getVendorData() {
        return instance.getVendorData();
      }
      /**
       * <code>optional bytes vendor_data = 19;</code>
       */
      public Builder setVendorData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVendorData(value);
        return this;
      }
      /**
       * <code>optional bytes vendor_data = 19;</code>
       */
      public Builder clearVendorData() {
        copyOnWrite();
        instance.clearVendorData();
        return this;
      }

      /**
       * <code>optional uint64 sensor_timestamp = 20;</code>
       */
      public boolean hasSensorTimestamp() {
        return instance.hasSensorTimestamp();
      }
      /**
       * <code>optional uint64 sensor_timestamp = 20;</code>
       */
      public long getSensorTimestamp() {
        return instance.getSensorTimestamp();
      }
      /**
       * <code>optional uint64 sensor_timestamp = 20;</code>
       */
      public Builder setSensorTimestamp(long value) {
        copyOnWrite();
        instance.setSensorTimestamp(value);
        return this;
      }
      /**
       * <code>optional uint64 sensor_timestamp = 20;</code>
       */
      public Builder clearSensorTimestamp() {
        copyOnWrite();
        instance.clearSensorTimestamp();
        return this;
      }

      /**
       * <code>optional uint32 stats = 21;</code>
       */
      public boolean hasStats() {
        return instance.hasStats();
      }
      /**
       * <code>optional uint32 stats = 21;</code>
       */
      public int getStats() {
        return instance.getStats();
      }
      /**
       * <code>optional uint32 stats = 21;</code>
       */
      public Builder setStats(int value) {
        copyOnWrite();
        instance.setStats(value);
        return this;
      }
      /**
       * <code>optional uint32 stats = 21;</code>
       */
      public Builder clearStats() {
        copyOnWrite();
        instance.clearStats();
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
          return new fenvarex.ArubaIotNbTelemetry.Reported();
        }
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          for (int i = 0; i < getBeaconsCount(); i++) {
            if (!getBeacons(i).isInitialized()) {
              if (shouldMemoize) {
                memoizedIsInitialized = 0;
              }
              return null;
            }
          }
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;

        }
        case MAKE_IMMUTABLE: {
          deviceClass_.makeImmutable();
          beacons_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          fenvarex.ArubaIotNbTelemetry.Reported other = (fenvarex.ArubaIotNbTelemetry.Reported) arg1;
          mac_ = visitor.visitByteString(
              hasMac(), mac_,
              other.hasMac(), other.mac_);
          deviceClass_= visitor.visitIntList(deviceClass_, other.deviceClass_);
          lastSeen_ = visitor.visitLong(
              hasLastSeen(), lastSeen_,
              other.hasLastSeen(), other.lastSeen_);
          bevent_ = visitor.visitInt(
              hasBevent(), bevent_,
              other.hasBevent(), other.bevent_);
          rssi_ = visitor.visitMessage(rssi_, other.rssi_);
          beacons_= visitor.visitList(beacons_, other.beacons_);
          txpower_ = visitor.visitInt(
              hasTxpower(), txpower_,
              other.hasTxpower(), other.txpower_);
          cell_ = visitor.visitInt(
              hasCell(), cell_,
              other.hasCell(), other.cell_);
          sensors_ = visitor.visitMessage(sensors_, other.sensors_);
          inputs_ = visitor.visitInt(
              hasInputs(), inputs_,
              other.hasInputs(), other.inputs_);
          publicKey_ = visitor.visitByteString(
              hasPublicKey(), publicKey_,
              other.hasPublicKey(), other.publicKey_);
          localName_ = visitor.visitString(
              hasLocalName(), localName_,
              other.hasLocalName(), other.localName_);
          identity_ = visitor.visitString(
              hasIdentity(), identity_,
              other.hasIdentity(), other.identity_);
          model_ = visitor.visitString(
              hasModel(), model_,
              other.hasModel(), other.model_);
          firmware_ = visitor.visitString(
              hasFirmware(), firmware_,
              other.hasFirmware(), other.firmware_);
          assetId_ = visitor.visitString(
              hasAssetId(), assetId_,
              other.hasAssetId(), other.assetId_);
          flags_ = visitor.visitInt(
              hasFlags(), flags_,
              other.hasFlags(), other.flags_);
          vendorName_ = visitor.visitString(
              hasVendorName(), vendorName_,
              other.hasVendorName(), other.vendorName_);
          vendorData_ = visitor.visitByteString(
              hasVendorData(), vendorData_,
              other.hasVendorData(), other.vendorData_);
          sensorTimestamp_ = visitor.visitLong(
              hasSensorTimestamp(), sensorTimestamp_,
              other.hasSensorTimestamp(), other.sensorTimestamp_);
          stats_ = visitor.visitInt(
              hasStats(), stats_,
              other.hasStats(), other.stats_);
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
                  if (!deviceClass_.isModifiable()) {
                    deviceClass_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(deviceClass_);
                  }
                  int rawValue = input.readEnum();
                  fenvarex.ArubaIotTypes.deviceClassEnum value = fenvarex.ArubaIotTypes.deviceClassEnum.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    deviceClass_.addInt(rawValue);
                  }
                  break;
                }
                case 18: {
                  if (!deviceClass_.isModifiable()) {
                    deviceClass_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(deviceClass_);
                  }
                  int length = input.readRawVarint32();
                  int oldLimit = input.pushLimit(length);
                  while(input.getBytesUntilLimit() > 0) {
                    int rawValue = input.readEnum();
                    fenvarex.ArubaIotTypes.deviceClassEnum value = fenvarex.ArubaIotTypes.deviceClassEnum.forNumber(rawValue);
                    if (value == null) {
                      super.mergeVarintField(2, rawValue);
                    } else {
                      deviceClass_.addInt(rawValue);
                    }
                  }
                  input.popLimit(oldLimit);
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000002;
                  lastSeen_ = input.readUInt64();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000004;
                  bevent_ = input.readUInt32();
                  break;
                }
                case 42: {
                  fenvarex.ArubaIotNbTelemetry.Rssi.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    subBuilder = rssi_.toBuilder();
                  }
                  rssi_ = input.readMessage(fenvarex.ArubaIotNbTelemetry.Rssi.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(rssi_);
                    rssi_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000008;
                  break;
                }
                case 50: {
                  if (!beacons_.isModifiable()) {
                    beacons_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(beacons_);
                  }
                  beacons_.add(
                      input.readMessage(fenvarex.ArubaIotNbTelemetry.Beacons.parser(), extensionRegistry));
                  break;
                }
                case 56: {
                  bitField0_ |= 0x00000010;
                  txpower_ = input.readSInt32();
                  break;
                }
                case 64: {
                  bitField0_ |= 0x00000020;
                  cell_ = input.readUInt32();
                  break;
                }
                case 74: {
                  fenvarex.ArubaIotNbTelemetry.Sensors.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000040) == 0x00000040)) {
                    subBuilder = sensors_.toBuilder();
                  }
                  sensors_ = input.readMessage(fenvarex.ArubaIotNbTelemetry.Sensors.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(sensors_);
                    sensors_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000040;
                  break;
                }
                case 80: {
                  bitField0_ |= 0x00000080;
                  inputs_ = input.readUInt32();
                  break;
                }
                case 90: {
                  bitField0_ |= 0x00000100;
                  publicKey_ = input.readBytes();
                  break;
                }
                case 98: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000200;
                  localName_ = s;
                  break;
                }
                case 106: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000400;
                  identity_ = s;
                  break;
                }
                case 114: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000800;
                  model_ = s;
                  break;
                }
                case 122: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00001000;
                  firmware_ = s;
                  break;
                }
                case 130: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00002000;
                  assetId_ = s;
                  break;
                }
                case 136: {
                  bitField0_ |= 0x00004000;
                  flags_ = input.readUInt32();
                  break;
                }
                case 146: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00008000;
                  vendorName_ = s;
                  break;
                }
                case 154: {
                  bitField0_ |= 0x00010000;
                  vendorData_ = input.readBytes();
                  break;
                }
                case 160: {
                  bitField0_ |= 0x00020000;
                  sensorTimestamp_ = input.readUInt64();
                  break;
                }
                case 168: {
                  bitField0_ |= 0x00040000;
                  stats_ = input.readUInt32();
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbTelemetry.Reported.class) {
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

    private static final fenvarex.ArubaIotNbTelemetry.Reported DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Reported();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbTelemetry.Reported getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Reported> PARSER;

    public static com.google.protobuf.Parser<Reported> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  static {
  }
}
