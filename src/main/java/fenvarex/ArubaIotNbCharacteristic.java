package fenvarex;

public final class ArubaIotNbCharacteristic {
  private ArubaIotNbCharacteristic() {}
  /**
   * No extensions are defined, so there is nothing to register.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * The numbers are the wire values and must never be renumbered. New constants also need a case
   * in forNumber.
   */
  public enum CharProperty
      implements com.google.protobuf.Internal.EnumLite {
    broadcast(0),
    read(1),
    writeWithoutResponse(2),
    writeWithResponse(3),
    notify(4),
    indicate(5),
    signedWrite(6),
    writeReliable(7),
    writeAux(8),
    ;

    public static final int broadcast_VALUE = 0;
    public static final int read_VALUE = 1;
    public static final int writeWithoutResponse_VALUE = 2;
    public static final int writeWithResponse_VALUE = 3;
    public static final int notify_VALUE = 4;
    public static final int indicate_VALUE = 5;
    public static final int signedWrite_VALUE = 6;
    public static final int writeReliable_VALUE = 7;
    public static final int writeAux_VALUE = 8;


    /**
     * Only this number is stored and serialised, never the constant's name or ordinal.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static CharProperty valueOf(int value) {
      return forNumber(value);
    }

    public static CharProperty forNumber(int value) {
      switch (value) {
        case 0: return broadcast;
        case 1: return read;
        case 2: return writeWithoutResponse;
        case 3: return writeWithResponse;
        case 4: return notify;
        case 5: return indicate;
        case 6: return signedWrite;
        case 7: return writeReliable;
        case 8: return writeAux;
        // null signals a number this enum does not know. Callers use it to route such values to
        // unknown fields.
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<CharProperty>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        CharProperty> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<CharProperty>() {
            @java.lang.Override
            public CharProperty findValueByNumber(int number) {
              return CharProperty.forNumber(number);
            }
          };

    private final int value;

    private CharProperty(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf type {@code fenvarex.Characteristic}
   */
  public  static final class Characteristic extends
      com.google.protobuf.GeneratedMessageLite<
          Characteristic, Characteristic.Builder> implements
      CharacteristicOrBuilder {
    /**
     * Every field starts at an empty, non-null value, so getters are safe on an unset field.
     */
    private Characteristic() {
      deviceMac_ = com.google.protobuf.ByteString.EMPTY;
      serviceUuid_ = com.google.protobuf.ByteString.EMPTY;
      characteristicUuid_ = com.google.protobuf.ByteString.EMPTY;
      value_ = com.google.protobuf.ByteString.EMPTY;
      description_ = "";
      properties_ = emptyIntList();
    }
    /**
     * One bit per optional field records explicit presence: 0x01 deviceMac, 0x02 serviceUuid, 0x04
     * characteristicUuid, 0x08 value, 0x10 description. A field set to an empty value still counts
     * as present and is written.
     */
    private int bitField0_;
    public static final int DEVICEMAC_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString deviceMac_;
    /**
     * <pre>
     * device MAC address
     * </pre>
     *
     * <code>optional bytes deviceMac = 1;</code>
     */
    @java.lang.Override
    public boolean hasDeviceMac() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     * device MAC address
     * </pre>
     *
     * <code>optional bytes deviceMac = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getDeviceMac() {
      return deviceMac_;
    }
    /**
     * <pre>
     * device MAC address
     * </pre>
     *
     * <code>optional bytes deviceMac = 1;</code>
     */
    private void setDeviceMac(com.google.protobuf.ByteString value) {
      // Null is rejected before the presence bit is set, so a failed set leaves the field
      // unchanged.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      deviceMac_ = value;
    }
    /**
     * <pre>
     * device MAC address
     * </pre>
     *
     * <code>optional bytes deviceMac = 1;</code>
     */
    private void clearDeviceMac() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // Clearing drops the presence bit and restores the default empty value, so getters never
      // return null.
      deviceMac_ = getDefaultInstance().getDeviceMac();
    }

    public static final int SERVICEUUID_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString serviceUuid_;
    /**
     * <pre>
     * service UUID for this service
     * </pre>
     *
     * <code>optional bytes serviceUuid = 2;</code>
     */
    @java.lang.Override
    public boolean hasServiceUuid() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     * service UUID for this service
     * </pre>
     *
     * <code>optional bytes serviceUuid = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getServiceUuid() {
      return serviceUuid_;
    }
    /**
     * <pre>
     * service UUID for this service
     * </pre>
     *
     * <code>optional bytes serviceUuid = 2;</code>
     */
    private void setServiceUuid(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      serviceUuid_ = value;
    }
    /**
     * <pre>
     * service UUID for this service
     * </pre>
     *
     * <code>optional bytes serviceUuid = 2;</code>
     */
    private void clearServiceUuid() {
      bitField0_ = (bitField0_ & ~0x00000002);
      serviceUuid_ = getDefaultInstance().getServiceUuid();
    }

    public static final int CHARACTERISTICUUID_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString characteristicUuid_;
    /**
     * <pre>
     * characteristic UUID for this service
     * </pre>
     *
     * <code>optional bytes characteristicUuid = 3;</code>
     */
    @java.lang.Override
    public boolean hasCharacteristicUuid() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <pre>
     * characteristic UUID for this service
     * </pre>
     *
     * <code>optional bytes characteristicUuid = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getCharacteristicUuid() {
      return characteristicUuid_;
    }
    /**
     * <pre>
     * characteristic UUID for this service
     * </pre>
     *
     * <code>optional bytes characteristicUuid = 3;</code>
     */
    private void setCharacteristicUuid(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      characteristicUuid_ = value;
    }
    /**
     * <pre>
     * characteristic UUID for this service
     * </pre>
     *
     * <code>optional bytes characteristicUuid = 3;</code>
     */
    private void clearCharacteristicUuid() {
      bitField0_ = (bitField0_ & ~0x00000004);
      characteristicUuid_ = getDefaultInstance().getCharacteristicUuid();
    }

    public static final int VALUE_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString value_;
    /**
     * <pre>
     * latest value for this service
     * </pre>
     *
     * <code>optional bytes value = 4;</code>
     */
    @java.lang.Override
    public boolean hasValue() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <pre>
     * latest value for this service
     * </pre>
     *
     * <code>optional bytes value = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getValue() {
      return value_;
    }
    /**
     * <pre>
     * latest value for this service
     * </pre>
     *
     * <code>optional bytes value = 4;</code>
     */
    private void setValue(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
      value_ = value;
    }
    /**
     * <pre>
     * latest value for this service
     * </pre>
     *
     * <code>optional bytes value = 4;</code>
     */
    private void clearValue() {
      bitField0_ = (bitField0_ & ~0x00000008);
      value_ = getDefaultInstance().getValue();
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 5;
    private java.lang.String description_;
    /**
     * <pre>
     * description of the service
     * </pre>
     *
     * <code>optional string description = 5;</code>
     */
    @java.lang.Override
    public boolean hasDescription() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <pre>
     * description of the service
     * </pre>
     *
     * <code>optional string description = 5;</code>
     */
    @java.lang.Override
    public java.lang.String getDescription() {
      return description_;
    }
    /**
     * <pre>
     * description of the service
     * </pre>
     *
     * <code>optional string description = 5;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDescriptionBytes() {
      // A new UTF-8 encoding is built on every call; callers that need it repeatedly should keep
      // the result.
      return com.google.protobuf.ByteString.copyFromUtf8(description_);
    }
    /**
     * <pre>
     * description of the service
     * </pre>
     *
     * <code>optional string description = 5;</code>
     */
    private void setDescription(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
      description_ = value;
    }
    /**
     * <pre>
     * description of the service
     * </pre>
     *
     * <code>optional string description = 5;</code>
     */
    private void clearDescription() {
      bitField0_ = (bitField0_ & ~0x00000010);
      description_ = getDefaultInstance().getDescription();
    }
    /**
     * <pre>
     * description of the service
     * </pre>
     *
     * <code>optional string description = 5;</code>
     */
    private void setDescriptionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
      // The bytes are decoded right away, and only the String is stored. Writing it out re-encodes
      // from that String.
      description_ = value.toStringUtf8();
    }

    public static final int PROPERTIES_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.IntList properties_;
    private static final com.google.protobuf.Internal.ListAdapter.Converter<
        java.lang.Integer, CharProperty> properties_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<
                java.lang.Integer, CharProperty>() {
              @java.lang.Override
              public CharProperty convert(java.lang.Integer from) {
                CharProperty result = CharProperty.forNumber(from);
                // Numbers with no matching constant read back as broadcast, so getProperties and
                // the list view never yield null.
                return result == null ? CharProperty.broadcast : result;
              }
            };
    /**
     * <pre>
     * Characteristic properties
     * </pre>
     *
     * <code>repeated .fenvarex.CharProperty properties = 6;</code>
     */
    @java.lang.Override
    public java.util.List<CharProperty> getPropertiesList() {
      // This is a converting view over the current int list, not a copy of CharProperty objects.
      return new com.google.protobuf.Internal.ListAdapter<
          java.lang.Integer, CharProperty>(properties_, properties_converter_);
    }
    /**
     * <pre>
     * Characteristic properties
     * </pre>
     *
     * <code>repeated .fenvarex.CharProperty properties = 6;</code>
     */
    @java.lang.Override
    public int getPropertiesCount() {
      return properties_.size();
    }
    /**
     * <pre>
     * Characteristic properties
     * </pre>
     *
     * <code>repeated .fenvarex.CharProperty properties = 6;</code>
     */
    @java.lang.Override
    public CharProperty getProperties(int index) {
      // An index outside 0 to count minus 1 fails in the underlying list.
      return properties_converter_.convert(properties_.getInt(index));
    }
    /**
     * Copy-on-write: frozen or shared lists are replaced by a private mutable copy before the
     * first change.
     */
    private void ensurePropertiesIsMutable() {
      if (!properties_.isModifiable()) {
        properties_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(properties_);
       }
    }
    /**
     * <pre>
     * Characteristic properties
     * </pre>
     *
     * <code>repeated .fenvarex.CharProperty properties = 6;</code>
     */
    private void setProperties(
        int index, CharProperty value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensurePropertiesIsMutable();
      properties_.setInt(index, value.getNumber());
    }
    /**
     * <pre>
     * Characteristic properties
     * </pre>
     *
     * <code>repeated .fenvarex.CharProperty properties = 6;</code>
     */
    private void addProperties(CharProperty value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensurePropertiesIsMutable();
      properties_.addInt(value.getNumber());
    }
    /**
     * <pre>
     * Characteristic properties
     * </pre>
     *
     * <code>repeated .fenvarex.CharProperty properties = 6;</code>
     */
    private void addAllProperties(
        java.lang.Iterable<? extends CharProperty> values) {
      // A null element throws at getNumber after the earlier elements were already added, so a
      // failed call can leave the list partly extended.
      ensurePropertiesIsMutable();
      for (CharProperty value : values) {
        properties_.addInt(value.getNumber());
      }
    }
    /**
     * <pre>
     * Characteristic properties
     * </pre>
     *
     * <code>repeated .fenvarex.CharProperty properties = 6;</code>
     */
    private void clearProperties() {
      // This resets to the shared empty list rather than clearing in place, since the current list
      // may be frozen. Repeated fields have no presence bit.
      properties_ = emptyIntList();
    }

    public static Characteristic parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Characteristic parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Characteristic parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Characteristic parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Characteristic parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Characteristic parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Characteristic parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix first, so several messages can share one stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Characteristic parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Characteristic parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Characteristic parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Builders start from the frozen default instance and copy it before their first change.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Characteristic prototype) {
      // mergeFrom copies only the fields that are set, and appends the prototype's properties.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code fenvarex.Characteristic}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Characteristic, Builder> implements
        CharacteristicOrBuilder {
      // Construct using ArubaIotNbCharacteristic.Characteristic.newBuilder()
      private Builder() {
        // The builder wraps a copy of the default instance, and every getter reads that copy.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * device MAC address
       * </pre>
       *
       * <code>optional bytes deviceMac = 1;</code>
       */
      @java.lang.Override
      public boolean hasDeviceMac() {
        return instance.hasDeviceMac();
      }
      /**
       * <pre>
       * device MAC address
       * </pre>
       *
       * <code>optional bytes deviceMac = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getDeviceMac() {
        return instance.getDeviceMac();
      }
      /**
       * <pre>
       * device MAC address
       * </pre>
       *
       * <code>optional bytes deviceMac = 1;</code>
       */
      public Builder setDeviceMac(com.google.protobuf.ByteString value) {
        // copyOnWrite runs before each change, so messages already built from this builder are not
        // altered.
        copyOnWrite();
        instance.setDeviceMac(value);
        return this;
      }
      /**
       * <pre>
       * device MAC address
       * </pre>
       *
       * <code>optional bytes deviceMac = 1;</code>
       */
      public Builder clearDeviceMac() {
        copyOnWrite();
        instance.clearDeviceMac();
        return this;
      }

      /**
       * <pre>
       * service UUID for this service
       * </pre>
       *
       * <code>optional bytes serviceUuid = 2;</code>
       */
      @java.lang.Override
      public boolean hasServiceUuid() {
        return instance.hasServiceUuid();
      }
      /**
       * <pre>
       * service UUID for this service
       * </pre>
       *
       * <code>optional bytes serviceUuid = 2;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getServiceUuid() {
        return instance.getServiceUuid();
      }
      /**
       * <pre>
       * service UUID for this service
       * </pre>
       *
       * <code>optional bytes serviceUuid = 2;</code>
       */
      public Builder setServiceUuid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setServiceUuid(value);
        return this;
      }
      /**
       * <pre>
       * service UUID for this service
       * </pre>
       *
       * <code>optional bytes serviceUuid = 2;</code>
       */
      public Builder clearServiceUuid() {
        copyOnWrite();
        instance.clearServiceUuid();
        return this;
      }

      /**
       * <pre>
       * characteristic UUID for this service
       * </pre>
       *
       * <code>optional bytes characteristicUuid = 3;</code>
       */
      @java.lang.Override
      public boolean hasCharacteristicUuid() {
        return instance.hasCharacteristicUuid();
      }
      /**
       * <pre>
       * characteristic UUID for this service
       * </pre>
       *
       * <code>optional bytes characteristicUuid = 3;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getCharacteristicUuid() {
        return instance.getCharacteristicUuid();
      }
      /**
       * <pre>
       * characteristic UUID for this service
       * </pre>
       *
       * <code>optional bytes characteristicUuid = 3;</code>
       */
      public Builder setCharacteristicUuid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCharacteristicUuid(value);
        return this;
      }
      /**
       * <pre>
       * characteristic UUID for this service
       * </pre>
       *
       * <code>optional bytes characteristicUuid = 3;</code>
       */
      public Builder clearCharacteristicUuid() {
        copyOnWrite();
        instance.clearCharacteristicUuid();
        return this;
      }

      /**
       * <pre>
       * latest value for this service
       * </pre>
       *
       * <code>optional bytes value = 4;</code>
       */
      @java.lang.Override
      public boolean hasValue() {
        return instance.hasValue();
      }
      /**
       * <pre>
       * latest value for this service
       * </pre>
       *
       * <code>optional bytes value = 4;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getValue() {
        return instance.getValue();
      }
      /**
       * <pre>
       * latest value for this service
       * </pre>
       *
       * <code>optional bytes value = 4;</code>
       */
      public Builder setValue(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setValue(value);
        return this;
      }
      /**
       * <pre>
       * latest value for this service
       * </pre>
       *
       * <code>optional bytes value = 4;</code>
       */
      public Builder clearValue() {
        copyOnWrite();
        instance.clearValue();
        return this;
      }

      /**
       * <pre>
       * description of the service
       * </pre>
       *
       * <code>optional string description = 5;</code>
       */
      @java.lang.Override
      public boolean hasDescription() {
        return instance.hasDescription();
      }
      /**
       * <pre>
       * description of the service
       * </pre>
       *
       * <code>optional string description = 5;</code>
       */
      @java.lang.Override
      public java.lang.String getDescription() {
        return instance.getDescription();
      }
      /**
       * <pre>
       * description of the service
       * </pre>
       *
       * <code>optional string description = 5;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDescriptionBytes() {
        return instance.getDescriptionBytes();
      }
      /**
       * <pre>
       * description of the service
       * </pre>
       *
       * <code>optional string description = 5;</code>
       */
      public Builder setDescription(
          java.lang.String value) {
        copyOnWrite();
        instance.setDescription(value);
        return this;
      }
      /**
       * <pre>
       * description of the service
       * </pre>
       *
       * <code>optional string description = 5;</code>
       */
      public Builder clearDescription() {
        copyOnWrite();
        instance.clearDescription();
        return this;
      }
      /**
       * <pre>
       * description of the service
       * </pre>
       *
       * <code>optional string description = 5;</code>
       */
      public Builder setDescriptionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDescriptionBytes(value);
        return this;
      }

      /**
       * <pre>
       * Characteristic properties
       * </pre>
       *
       * <code>repeated .fenvarex.CharProperty properties = 6;</code>
       */
      @java.lang.Override
      public java.util.List<CharProperty> getPropertiesList() {
        return instance.getPropertiesList();
      }
      /**
       * <pre>
       * Characteristic properties
       * </pre>
       *
       * <code>repeated .fenvarex.CharProperty properties = 6;</code>
       */
      @java.lang.Override
      public int getPropertiesCount() {
        return instance.getPropertiesCount();
      }
      /**
       * <pre>
       * Characteristic properties
       * </pre>
       *
       * <code>repeated .fenvarex.CharProperty properties = 6;</code>
       */
      @java.lang.Override
      public CharProperty getProperties(int index) {
        return instance.getProperties(index);
      }
      /**
       * <pre>
       * Characteristic properties
       * </pre>
       *
       * <code>repeated .fenvarex.CharProperty properties = 6;</code>
       */
      public Builder setProperties(
          int index, CharProperty value) {
        copyOnWrite();
        instance.setProperties(index, value);
        return this;
      }
      /**
       * <pre>
       * Characteristic properties
       * </pre>
       *
       * <code>repeated .fenvarex.CharProperty properties = 6;</code>
       */
      public Builder addProperties(CharProperty value) {
        copyOnWrite();
        instance.addProperties(value);
        return this;
      }
      /**
       * <pre>
       * Characteristic properties
       * </pre>
       *
       * <code>repeated .fenvarex.CharProperty properties = 6;</code>
       */
      public Builder addAllProperties(
          java.lang.Iterable<? extends CharProperty> values) {
        copyOnWrite();
        instance.addAllProperties(values);
        return this;
      }
      /**
       * <pre>
       * Characteristic properties
       * </pre>
       *
       * <code>repeated .fenvarex.CharProperty properties = 6;</code>
       */
      public Builder clearProperties() {
        copyOnWrite();
        instance.clearProperties();
        return this;
      }
    }
    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Characteristic();
        }
        // A non-null result means the message is initialized. There are no required fields, so
        // this check always passes.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezing the list makes later writes go through ensurePropertiesIsMutable, which copies
        // it, so a built message is never changed in place.
        case MAKE_IMMUTABLE: {
          properties_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          Characteristic other = (Characteristic) arg1;
          deviceMac_ = visitor.visitByteString(hasDeviceMac(), deviceMac_,
              other.hasDeviceMac(), other.deviceMac_);
          serviceUuid_ = visitor.visitByteString(hasServiceUuid(), serviceUuid_,
              other.hasServiceUuid(), other.serviceUuid_);
          characteristicUuid_ = visitor.visitByteString(hasCharacteristicUuid(), characteristicUuid_,
              other.hasCharacteristicUuid(), other.characteristicUuid_);
          value_ = visitor.visitByteString(hasValue(), value_,
              other.hasValue(), other.value_);
          description_ = visitor.visitString(hasDescription(), description_,
              other.hasDescription(), other.description_);
          // Repeated values are combined by the visitor; when merging, other's elements are
          // appended after this message's.
          properties_ = visitor.visitIntList(properties_, other.properties_);
          // Presence bits are OR-ed only when merging. Other visitors, such as equality checks,
          // must not change this message's state.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          try {
            boolean done = false;
            while (!done) {
              // A tag of 0 marks the end of input and ends the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  bitField0_ |= 0x00000001;
                  deviceMac_ = input.readBytes();
                  break;
                }
                case 18: {
                  bitField0_ |= 0x00000002;
                  serviceUuid_ = input.readBytes();
                  break;
                }
                case 26: {
                  bitField0_ |= 0x00000004;
                  characteristicUuid_ = input.readBytes();
                  break;
                }
                case 34: {
                  bitField0_ |= 0x00000008;
                  value_ = input.readBytes();
                  break;
                }
                // The string is read before the presence bit is set, so a failed read leaves
                // description unmarked.
                case 42: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000010;
                  description_ = s;
                  break;
                }
                case 48: {
                  // The list may be the shared immutable empty list or a frozen one, so it must be
                  // made mutable before any addInt.
                  ensurePropertiesIsMutable();
                  int rawValue = input.readEnum();
                  if (CharProperty.forNumber(rawValue) == null) {
                    // unknown enum numbers are kept as unknown fields
                    super.mergeVarintField(6, rawValue);
                  } else {
                    properties_.addInt(rawValue);
                  }
                  break;
                }
                // Tag 50 is field 6 with length-delimited wire type, the packed form of the
                // repeated enum. Both this and tag 48 must be accepted, because a writer may use
                // either.
                case 50: {
                  // packed encoding
                  ensurePropertiesIsMutable();
                  int length = input.readRawVarint32();
                  // The limit keeps readEnum inside the packed block. popLimit must run after the
                  // loop, or later fields would be cut off. A zero length gives an empty loop.
                  int oldLimit = input.pushLimit(length);
                  while (input.getBytesUntilLimit() > 0) {
                    int rawValue = input.readEnum();
                    if (CharProperty.forNumber(rawValue) == null) {
                      // As in the unpacked case, unrecognised numbers go to unknown fields so that
                      // properties_ only ever holds valid CharProperty numbers.
                      super.mergeVarintField(6, rawValue);
                    } else {
                      properties_.addInt(rawValue);
                    }
                  }
                  input.popLimit(oldLimit);
                  break;
                }
                default: {
                  // parseUnknownField returns false on an end-group tag, which also ends this
                  // message.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse failures are wrapped in RuntimeException and carry the partly filled message,
            // so callers can unwrap both the cause and the partial data.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Plain I/O errors are converted to InvalidProtocolBufferException first, so every
            // parse failure leaves this method in the same shape.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Characteristic> parser = PARSER;
          // Double-checked locking on the volatile PARSER field builds at most one parser, even
          // when several threads ask at once.
          if (parser == null) {
            synchronized (Characteristic.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Characteristic>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    // Any method kind not handled above is unsupported.
    throw new UnsupportedOperationException();
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, deviceMac_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, serviceUuid_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, characteristicUuid_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, value_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // The description is only written when its bit is set, even if the string is empty.
        output.writeString(5, getDescription());
      }
      // Elements are always written one tag per value, never packed, although parsing accepts both
      // forms. Unknown enum numbers kept during parsing are not in properties_; they go out
      // through unknownFields below.
      for (int i = 0; i < properties_.size(); i++) {
        output.writeEnum(6, properties_.getInt(i));
      }
      // Unknown fields are written last, so data this class does not recognise survives a parse
      // and re-serialise round trip.
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 means the size is not yet computed. The cached value stays correct only because a
      // message does not change once it is built; builders mutate a fresh copy instead.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, deviceMac_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, serviceUuid_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, characteristicUuid_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, value_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getDescription());
      }
      {
        // Enum values are encoded as varints, so values 0 to 8 each take one byte.
        // computeEnumSizeNoTag still handles larger numbers if the enum grows.
        int dataSize = 0;
        for (int i = 0; i < properties_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeEnumSizeNoTag(properties_.getInt(i));
        }
        size += dataSize;
        // Each property is written unpacked under tag 48 (field 6, varint wire type), which fits
        // in one byte, so every element costs one tag byte. For example, properties read(1) and
        // notify(4) give a dataSize of 2 plus 2 tag bytes, 4 bytes in all.
        size += 1 * properties_.size();
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Characteristic getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Characteristic DEFAULT_INSTANCE;
    static {
      // The default instance is frozen at once. It is shared by every builder and parse call, and
      // its empty values back every clear method.
      DEFAULT_INSTANCE = new Characteristic();
      DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile com.google.protobuf.Parser<Characteristic> PARSER;

    public static com.google.protobuf.Parser<Characteristic> parser() {
      // This goes through GET_PARSER, so it returns the same lazily created parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CharacteristicOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * device MAC address
     * </pre>
     *
     * <code>optional bytes deviceMac = 1;</code>
     */
    boolean hasDeviceMac();
    /**
     * <pre>
     * device MAC address
     * </pre>
     *
     * <code>optional bytes deviceMac = 1;</code>
     */
    com.google.protobuf.ByteString getDeviceMac();

    /**
     * <pre>
     * service UUID for this service
     * </pre>
     *
     * <code>optional bytes serviceUuid = 2;</code>
     */
    boolean hasServiceUuid();
    /**
     * <pre>
     * service UUID for this service
     * </pre>
     *
     * <code>optional bytes serviceUuid = 2;</code>
     */
    com.google.protobuf.ByteString getServiceUuid();

    /**
     * <pre>
     * characteristic UUID for this service
     * </pre>
     *
     * <code>optional bytes characteristicUuid = 3;</code>
     */
    boolean hasCharacteristicUuid();
    /**
     * <pre>
     * characteristic UUID for this service
     * </pre>
     *
     * <code>optional bytes characteristicUuid = 3;</code>
     */
    com.google.protobuf.ByteString getCharacteristicUuid();

    /**
     * <pre>
     * latest value for this service
     * </pre>
     *
     * <code>optional bytes value = 4;</code>
     */
    boolean hasValue();
    /**
     * <pre>
     * latest value for this service
     * </pre>
     *
     * <code>optional bytes value = 4;</code>
     */
    com.google.protobuf.ByteString getValue();

    /**
     * <pre>
     * description of the service
     * </pre>
     *
     * <code>optional string description = 5;</code>
     */
    boolean hasDescription();
    /**
     * <pre>
     * description of the service
     * </pre>
     *
     * <code>optional string description = 5;</code>
     */
    java.lang.String getDescription();
    /**
     * <pre>
     * description of the service
     * </pre>
     *
     * <code>optional string description = 5;</code>
     */
    com.google.protobuf.ByteString
        getDescriptionBytes();

    /**
     * <pre>
     * Characteristic properties
     * </pre>
     *
     * <code>repeated .fenvarex.CharProperty properties = 6;</code>
     */
    java.util.List<CharProperty> getPropertiesList();
    /**
     * <pre>
     * Characteristic properties
     * </pre>
     *
     * <code>repeated .fenvarex.CharProperty properties = 6;</code>
     */
    int getPropertiesCount();
    /**
     * <pre>
     * Characteristic properties
     * </pre>
     *
     * <code>repeated .fenvarex.CharProperty properties = 6;</code>
     */
    CharProperty getProperties(int index);
  }

}
