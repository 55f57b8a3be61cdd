/*
 * Defines a protocol buffer message holding one Wi-Fi client record: a client MAC, a repeated list
 * of device class enum values, a signed RSSI and an opaque payload, together with a builder and
 * parse entry points. Reads go through getters that check presence bits in bitField0_. Writes go
 * through the Builder, which copies its working instance on write and then calls the message's
 * private setters. writeTo and getSerializedSize emit only fields whose presence bit is set, plus
 * every deviceClass element and any unknown fields kept from parsing. Parsing runs through
 * dynamicMethod's MERGE_FROM_STREAM branch, which accepts both packed and unpacked deviceClass
 * encodings.
 */
package fenvarex;

/**
 * Outer holder with a private constructor; it is never instantiated and only nests the message
 * class and its read interface.
 */
public  final class ArubaIotNbWifiData {
  private ArubaIotNbWifiData() {}
  /**
   * No extensions exist for this message, so the registry is left untouched.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf type {@code WiFiData}
   */
  public static final class WiFiData extends
      com.google.protobuf.GeneratedMessageLite<
          WiFiData, WiFiData.Builder> implements
      WiFiDataOrBuilder {
    /**
     * Starts every field at its empty default: mac and rtlsPayload as empty byte strings,
     * deviceClass as the shared empty int list, rssi as 0 and no presence bits set.
     */
    private WiFiData() {
      mac_ = com.google.protobuf.ByteString.EMPTY;
      deviceClass_ = emptyIntList();
      rtlsPayload_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * Presence flags for the optional fields: 0x1 is mac, 0x2 is rssi and 0x4 is rtlsPayload.
     * deviceClass has no bit because a repeated field's presence is just its size.
     */
    private int bitField0_;
    public static final int MAC_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString mac_;
    /**
     * <pre>
     * client mac
     * </pre>
     *
     * <code>optional bytes mac = 1;</code>
     */
    @Override
    public boolean hasMac() {
      // Presence is tracked apart from the value, so a mac set to an empty byte string still
      // reports true and is still serialized.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     * client mac
     * </pre>
     *
     * <code>optional bytes mac = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString getMac() {
      return mac_;
    }
    /**
     * <pre>
     * client mac
     * </pre>
     *
     * <code>optional bytes mac = 1;</code>
     */
    private void setMac(com.google.protobuf.ByteString value) {
      // Null is rejected before the presence bit is set, so a failed call leaves both the bit and
      // the old value unchanged.
      if (value == null) {
    throw new NullPointerException();
  }
  // Once this bit is set, writeTo emits field 1 even for an empty value: tag byte 10 plus a zero
  // length byte, 2 bytes in all.
  bitField0_ |= 0x00000001;
      mac_ = value;
    }
    /**
     * <pre>
     * client mac
     * </pre>
     *
     * <code>optional bytes mac = 1;</code>
     */
    private void clearMac() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // Resets to the default instance's value, which its constructor sets to ByteString.EMPTY.
      mac_ = getDefaultInstance().getMac();
    }

    public static final int DEVICECLASS_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.IntList deviceClass_;
    /**
     * Maps stored int numbers back to enum constants; any number that forNumber does not recognise
     * reads as unclassified rather than null.
     */
    private static final com.google.protobuf.Internal.ListAdapter.Converter<
        Integer, ArubaIotTypes.deviceClassEnum> deviceClass_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<
                Integer, ArubaIotTypes.deviceClassEnum>() {
              @Override
              public ArubaIotTypes.deviceClassEnum convert(Integer from) {
                ArubaIotTypes.deviceClassEnum result = ArubaIotTypes.deviceClassEnum.forNumber(from);
                return result == null ? ArubaIotTypes.deviceClassEnum.unclassified : result;
              }
            };
    /**
     * <pre>
     * device class value
     * </pre>
     *
     * <code>repeated deviceClassEnum deviceClass = 2;</code>
     */
    @Override
    public java.util.List<ArubaIotTypes.deviceClassEnum> getDeviceClassList() {
      // Returns a fresh read-only view over the int list on each call, converting elements lazily,
      // so later changes to deviceClass_ show through it.
      return new com.google.protobuf.Internal.ListAdapter<
          Integer, ArubaIotTypes.deviceClassEnum>(deviceClass_, deviceClass_converter_);
    }
    /**
     * <pre>
     * device class value
     * </pre>
     *
     * <code>repeated deviceClassEnum deviceClass = 2;</code>
     */
    @Override
    public int getDeviceClassCount() {
      return deviceClass_.size();
    }
    /**
     * <pre>
     * device class value
     * </pre>
     *
     * <code>repeated deviceClassEnum deviceClass = 2;</code>
     */
    @Override
    public ArubaIotTypes.deviceClassEnum getDeviceClass(int index) {
      // Index is not range-checked here; an out-of-range index fails inside the int list's getInt.
      return deviceClass_converter_.convert(deviceClass_.getInt(index));
    }
    /**
     * deviceClass_ may be the shared empty list or a list frozen by MAKE_IMMUTABLE, so it is
     * replaced by a modifiable copy before any set or add.
     */
    private void ensureDeviceClassIsMutable() {
      if (!deviceClass_.isModifiable()) {
        deviceClass_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(deviceClass_);
       }
    }
    /**
     * <pre>
     * device class value
     * </pre>
     *
     * <code>repeated deviceClassEnum deviceClass = 2;</code>
     */
    private void setDeviceClass(
        int index, ArubaIotTypes.deviceClassEnum value) {
      // Forces a NullPointerException for a null enum before the list is copied or changed.
      value.getClass();
  ensureDeviceClassIsMutable();
      deviceClass_.setInt(index, value.getNumber());
    }
    /**
     * <pre>
     * device class value
     * </pre>
     *
     * <code>repeated deviceClassEnum deviceClass = 2;</code>
     */
    private void addDeviceClass(ArubaIotTypes.deviceClassEnum value) {
      value.getClass();
  ensureDeviceClassIsMutable();
      deviceClass_.addInt(value.getNumber());
    }
    /**
     * <pre>
     * device class value
     * </pre>
     *
     * <code>repeated deviceClassEnum deviceClass = 2;</code>
     */
    private void addAllDeviceClass(
        Iterable<? extends ArubaIotTypes.deviceClassEnum> values) {
      // No null check per element: a null in the middle throws on getNumber after earlier elements
      // have already been appended.
      ensureDeviceClassIsMutable();
      for (ArubaIotTypes.deviceClassEnum value : values) {
        deviceClass_.addInt(value.getNumber());
      }
    }
    /**
     * <pre>
     * device class value
     * </pre>
     *
     * <code>repeated deviceClassEnum deviceClass = 2;</code>
     */
    private void clearDeviceClass() {
      // Points back to the shared empty list rather than clearing in place, so a list that was
      // frozen or shared elsewhere is never altered.
      deviceClass_ = emptyIntList();
    }

    public static final int RSSI_FIELD_NUMBER = 3;
    /**
     * Stored as a plain int; the sint32 type only affects the wire encoding, which uses zigzag.
     */
    private int rssi_;
    /**
     * <code>optional sint32 rssi = 3;</code>
     */
    @Override
    public boolean hasRssi() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional sint32 rssi = 3;</code>
     */
    @Override
    public int getRssi() {
      return rssi_;
    }
    /**
     * <code>optional sint32 rssi = 3;</code>
     */
    private void setRssi(int value) {
      // Any int, including 0 and negatives, is accepted; the presence bit is what distinguishes a
      // set 0 from an unset field.
      bitField0_ |= 0x00000002;
      rssi_ = value;
    }
    /**
     * <code>optional sint32 rssi = 3;</code>
     */
    private void clearRssi() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // Clears the bit and restores 0 so getRssi on a cleared field matches a fresh message.
      rssi_ = 0;
    }

    public static final int RTLS_PAYLOAD_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString rtlsPayload_;
    /**
     * <code>optional bytes rtls_payload = 4;</code>
     */
    @Override
    public boolean hasRtlsPayload() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional bytes rtls_payload = 4;</code>
     */
    @Override
    public com.google.protobuf.ByteString getRtlsPayload() {
      return rtlsPayload_;
    }
    /**
     * <code>optional bytes rtls_payload = 4;</code>
     */
    private void setRtlsPayload(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      rtlsPayload_ = value;
    }
    /**
     * <code>optional bytes rtls_payload = 4;</code>
     */
    private void clearRtlsPayload() {
      bitField0_ = (bitField0_ & ~0x00000004);
      rtlsPayload_ = getDefaultInstance().getRtlsPayload();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fields are written in field-number order, and optional ones only when their presence bit
      // is set.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, mac_);
      }
      // Each element gets its own tag 16 (field 2, varint wire type), the unpacked form, even
      // though the parser also accepts the packed form.
      for (int i = 0; i < deviceClass_.size(); i++) {
        output.writeEnum(2, deviceClass_.getInt(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeSInt32(3, rssi_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(4, rtlsPayload_);
      }
      // Unknown fields kept during parsing, including deviceClass numbers not in the enum, are
      // written back after the known fields.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // memoizedSerializedSize is -1 until computed, so the full sum runs once and later calls
      // return the cached value.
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
        // Adds one tag byte per element, because tag 16 fits in a single varint byte. For example,
        // two known classes with small enum numbers cost 2 data bytes plus 2 tag bytes, 4 in all.
        size += 1 * deviceClass_.size();
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Zigzag keeps small negatives short: rssi -60 maps to 119, a one-byte varint, so with the
        // tag byte this field adds 2.
        size += com.google.protobuf.CodedOutputStream
          .computeSInt32Size(3, rssi_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, rtlsPayload_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static WiFiData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // All parseFrom overloads hand the bytes to the library parser seeded with DEFAULT_INSTANCE,
      // which ends up in dynamicMethod's MERGE_FROM_STREAM branch.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static WiFiData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WiFiData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static WiFiData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WiFiData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static WiFiData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WiFiData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix first, then parses exactly that many bytes as one message, so
      // several messages can share a stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static WiFiData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WiFiData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static WiFiData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Builders start from the empty default instance; because of copy on write, building and
      // then editing never alters the shared default.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(WiFiData prototype) {
      // Copies every present field of prototype into a new builder; deviceClass elements are
      // appended to the builder's empty list.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code WiFiData}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          WiFiData, Builder> implements
        WiFiDataOrBuilder {
      // Construct using WiFiData.newBuilder()
      private Builder() {
        // Starts from the immutable default instance; the first mutating call copies it so the
        // default is never changed.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * client mac
       * </pre>
       *
       * <code>optional bytes mac = 1;</code>
       */
      @Override
      public boolean hasMac() {
        return instance.hasMac();
      }
      /**
       * <pre>
       * client mac
       * </pre>
       *
       * <code>optional bytes mac = 1;</code>
       */
      @Override
      public com.google.protobuf.ByteString getMac() {
        return instance.getMac();
      }
      /**
       * <pre>
       * client mac
       * </pre>
       *
       * <code>optional bytes mac = 1;</code>
       */
      public Builder setMac(com.google.protobuf.ByteString value) {
        // copyOnWrite gives the builder its own instance before each change, so a message returned
        // earlier by build is not altered by later setter calls.
        copyOnWrite();
        instance.setMac(value);
        return this;
      }
      /**
       * <pre>
       * client mac
       * </pre>
       *
       * <code>optional bytes mac = 1;</code>
       */
      public Builder clearMac() {
        copyOnWrite();
        instance.clearMac();
        return this;
      }

      /**
       * <pre>
       * device class value
       * </pre>
       *
       * <code>repeated deviceClassEnum deviceClass = 2;</code>
       */
      @Override
      public java.util.List<ArubaIotTypes.deviceClassEnum> getDeviceClassList() {
        return instance.getDeviceClassList();
      }
      /**
       * <pre>
       * device class value
       * </pre>
       *
       * <code>repeated deviceClassEnum deviceClass = 2;</code>
       */
      @Override
      public int getDeviceClassCount() {
        return instance.getDeviceClassCount();
      }
      /**
       * <pre>
       * device class value
       * </pre>
       *
       * <code>repeated deviceClassEnum deviceClass = 2;</code>
       */
      @Override
      public ArubaIotTypes.deviceClassEnum getDeviceClass(int index) {
        return instance.getDeviceClass(index);
      }
      /**
       * <pre>
       * device class value
       * </pre>
       *
       * <code>repeated deviceClassEnum deviceClass = 2;</code>
       */
      public Builder setDeviceClass(
          int index, ArubaIotTypes.deviceClassEnum value) {
        copyOnWrite();
        // Index must already exist in the list; set does not grow the list, so use addDeviceClass
        // to append.
        instance.setDeviceClass(index, value);
        return this;
      }
      /**
       * <pre>
       * device class value
       * </pre>
       *
       * <code>repeated deviceClassEnum deviceClass = 2;</code>
       */
      public Builder addDeviceClass(ArubaIotTypes.deviceClassEnum value) {
        copyOnWrite();
        instance.addDeviceClass(value);
        return this;
      }
      /**
       * <pre>
       * device class value
       * </pre>
       *
       * <code>repeated deviceClassEnum deviceClass = 2;</code>
       */
      public Builder addAllDeviceClass(
          Iterable<? extends ArubaIotTypes.deviceClassEnum> values) {
        copyOnWrite();
        // Elements are appended after any existing ones; call clearDeviceClass first to replace
        // the list.
        instance.addAllDeviceClass(values);
        return this;
      }
      /**
       * <pre>
       * device class value
       * </pre>
       *
       * <code>repeated deviceClassEnum deviceClass = 2;</code>
       */
      public Builder clearDeviceClass() {
        copyOnWrite();
        instance.clearDeviceClass();
        return this;
      }

      /**
       * <code>optional sint32 rssi = 3;</code>
       */
      @Override
      public boolean hasRssi() {
        return instance.hasRssi();
      }
      /**
       * <code>optional sint32 rssi = 3;</code>
       */
      @Override
      public int getRssi() {
        return instance.getRssi();
      }
      /**
       * <code>optional sint32 rssi = 3;</code>
       */
      public Builder setRssi(int value) {
        copyOnWrite();
        instance.setRssi(value);
        return this;
      }
      /**
       * <code>optional sint32 rssi = 3;</code>
       */
      public Builder clearRssi() {
        copyOnWrite();
        instance.clearRssi();
        return this;
      }

      /**
       * <code>optional bytes rtls_payload = 4;</code>
       */
      @Override
      public boolean hasRtlsPayload() {
        return instance.hasRtlsPayload();
      }
      /**
       * <code>optional bytes rtls_payload = 4;</code>
       */
      @Override
      public com.google.protobuf.ByteString getRtlsPayload() {
        return instance.getRtlsPayload();
      }
      /**
       * <code>optional bytes rtls_payload = 4;</code>
       */
      public Builder setRtlsPayload(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRtlsPayload(value);
        return this;
      }
      /**
       * <code>optional bytes rtls_payload = 4;</code>
       */
      public Builder clearRtlsPayload() {
        copyOnWrite();
        instance.clearRtlsPayload();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Single dispatch point that the lite runtime calls for construction, freezing, merging,
      // parsing and parser lookup; any operation not listed throws UnsupportedOperationException.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new WiFiData();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Only the repeated list needs freezing; the byte strings and the int are not mutated in
          // place by this class.
          deviceClass_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          WiFiData other = (WiFiData) arg1;
          // The visitor decides the result from each side's presence and value; when merging, a
          // field present in other replaces this one, and the deviceClass lists are combined.
          mac_ = visitor.visitByteString(
              hasMac(), mac_,
              other.hasMac(), other.mac_);
          deviceClass_= visitor.visitIntList(deviceClass_, other.deviceClass_);
          rssi_ = visitor.visitInt(
              hasRssi(), rssi_,
              other.hasRssi(), other.rssi_);
          rtlsPayload_ = visitor.visitByteString(
              hasRtlsPayload(), rtlsPayload_,
              other.hasRtlsPayload(), other.rtlsPayload_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            // After a merge, the presence bits are ORed, so any optional field set in other also
            // reports as set here.
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // A tag packs field number and wire type as (field << 3) | type, which gives the
              // case labels: 10 is field 1 bytes, 16 and 18 are field 2 varint and packed, 24 is
              // field 3 varint, 34 is field 4 bytes.
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 at the end of input, which ends the loop.
                case 0:
                  done = true;
                  break;
                default: {
                  // Unrecognised tags are stored as unknown fields; parseUnknownField returns
                  // false for an end-group tag, which also stops parsing.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  bitField0_ |= 0x00000001;
                  // A repeated tag for an optional field overwrites the earlier value, so the last
                  // occurrence wins.
                  mac_ = input.readBytes();
                  break;
                }
                case 16: {
                  if (!deviceClass_.isModifiable()) {
                    deviceClass_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(deviceClass_);
                  }
                  int rawValue = input.readEnum();
                  // Numbers not defined in deviceClassEnum are not dropped: they go to the unknown
                  // fields as field 2 varints and are written back out by writeTo.
                  if (ArubaIotTypes.deviceClassEnum.forNumber(rawValue) == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    deviceClass_.addInt(rawValue);
                  }
                  break;
                }
                case 18: {
                  // Packed form: a length-delimited run of enum values
                  if (!deviceClass_.isModifiable()) {
                    deviceClass_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(deviceClass_);
                    }
                  int length = input.readRawVarint32();
                  // The limit confines reads to this field's bytes, so the loop stops exactly at
                  // the run's end; popLimit then restores the outer boundary.
                  int oldLimit = input.pushLimit(length);
                  int rawValue;
                  while (input.getBytesUntilLimit() > 0) {
                    rawValue = input.readEnum();
                    if (ArubaIotTypes.deviceClassEnum.forNumber(rawValue) == null) {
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
                  // readSInt32 undoes zigzag, so the wire value 119 reads back as -60.
                  rssi_ = input.readSInt32();
                  break;
                }
                case 34: {
                  bitField0_ |= 0x00000004;
                  rtlsPayload_ = input.readBytes();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse failures leave as RuntimeException wrapping an InvalidProtocolBufferException
            // that carries this partly filled message; plain IOExceptions are converted to that
            // type first.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER field creates the parser once, on first
          // request, even when threads race.
          com.google.protobuf.Parser<WiFiData> parser = PARSER;
          if (parser == null) {
            synchronized (WiFiData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<WiFiData>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    throw new UnsupportedOperationException();
    }


    private static final WiFiData DEFAULT_INSTANCE;
    static {
      // The default instance is frozen at class load, which makes its deviceClass list
      // unmodifiable and forces every mutation path to copy first.
      DEFAULT_INSTANCE = new WiFiData();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static WiFiData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<WiFiData> PARSER;

    public static com.google.protobuf.Parser<WiFiData> parser() {
      // Resolves to the GET_PARSER branch, so it returns the same lazily created parser as any
      // other lookup.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by the message and its Builder, so code can inspect either one without
   * knowing which it holds.
   */
  public interface WiFiDataOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
    ArubaIotTypes.deviceClassEnum getDeviceClass(int index);

    int getDeviceClassCount();

    java.util.List<ArubaIotTypes.deviceClassEnum> getDeviceClassList();

    com.google.protobuf.ByteString getMac();

    int getRssi();

    com.google.protobuf.ByteString getRtlsPayload();

    boolean hasMac();

    boolean hasRssi();

    boolean hasRtlsPayload();
  }
}
