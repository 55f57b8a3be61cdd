/*
 * Holds the protobuf-lite message type for one Bluetooth Low Energy observation, two enums for its
 * frame type and address type, and a read-only interface shared by the message and its builder.
 * BleData keeps six optional fields, and each field's presence is one bit in a shared int. Callers
 * either parse bytes through the static parseFrom methods or build a value through newBuilder, the
 * Builder setters and the build step of the base class. Writing goes through writeTo and
 * getSerializedSize, which emit only fields whose bit is set. Both paths rely on dynamicMethod,
 * which the base class calls to make instances, merge, parse and get the parser.
 */
package fenvarex;

/**
 * Serves only as a namespace for the nested types below; it keeps no state of its own.
 */
public final class ArubaIotNbBleData {
  /**
   * Private so the holder can never be instantiated.
   */
  private ArubaIotNbBleData() {}
  /**
   * No extensions are declared for these messages, so there is nothing to add to the registry and
   * the body stays empty.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * BLE Frame types
   * Supported Frame types:
   *  adv_ind: 0
   *  scan_rsp: 4
   *  adv_scan_ind: 6
   *  adv_nonconn_ind: 2
   *  adv_direct_ind: 1
   * MAC addr types:
   *  addr_type_public: 0
   *  addr_type_private_resolvable: 3
   *  addr_type_private_non_resolvable: 2
   *  addr_type_static: 1
   */
  public enum BleFrameType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * &lt;code&gt;adv_ind = 0;&lt;/code&gt;
     */
    adv_ind(0),
    /**
     * &lt;code&gt;adv_direct_ind = 1;&lt;/code&gt;
     */
    adv_direct_ind(1),
    /**
     * &lt;code&gt;adv_nonconn_ind = 2;&lt;/code&gt;
     */
    adv_nonconn_ind(2),
    /**
     * &lt;code&gt;scan_rsp = 4;&lt;/code&gt;
     */
    scan_rsp(4),
    /**
     * &lt;code&gt;adv_scan_ind = 6;&lt;/code&gt;
     */
    adv_scan_ind(6),
    ;

    /**
     * &lt;code&gt;adv_ind = 0;&lt;/code&gt;
     */
    public static final int adv_ind_VALUE = 0;
    /**
     * &lt;code&gt;adv_direct_ind = 1;&lt;/code&gt;
     */
    public static final int adv_direct_ind_VALUE = 1;
    /**
     * &lt;code&gt;adv_nonconn_ind = 2;&lt;/code&gt;
     */
    public static final int adv_nonconn_ind_VALUE = 2;
    /**
     * &lt;code&gt;scan_rsp = 4;&lt;/code&gt;
     */
    public static final int scan_rsp_VALUE = 4;
    /**
     * &lt;code&gt;adv_scan_ind = 6;&lt;/code&gt;
     */
    public static final int adv_scan_ind_VALUE = 6;


    /**
     * Returns the wire number given in the constructor, not the ordinal; scan_rsp has ordinal 3
     * but number 4, and the number is what gets serialized.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static BleFrameType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps a wire number back to a constant, returning null for any number with no constant, such
     * as 3, 5, 7 or a negative value; parsing uses that null to set unrecognized values aside
     * instead of storing them.
     */
    public static BleFrameType forNumber(int value) {
      switch (value) {
        case 0: return adv_ind;
        case 1: return adv_direct_ind;
        case 2: return adv_nonconn_ind;
        case 4: return scan_rsp;
        case 6: return adv_scan_ind;
        default: return null;
      }
    }

    /**
     * Exposes the lookup as the library's EnumLiteMap so generic protobuf code can resolve numbers
     * without knowing this enum.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<BleFrameType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        BleFrameType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<BleFrameType>() {
            // Delegates to forNumber, so the map gives the same null for unknown numbers.
            public BleFrameType findValueByNumber(int number) {
              return BleFrameType.forNumber(number);
            }
          };

    /**
     * Wire number of this constant, fixed at class load.
     */
    private final int value;

    BleFrameType(int value) {
      this.value = value;
    }
  }

  /**
   * Address types use the contiguous numbers 0 to 3, unlike BleFrameType, which skips 3 and 5.
   */
  public enum MacAddrType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * &lt;code&gt;addr_type_public = 0;&lt;/code&gt;
     */
    addr_type_public(0),
    /**
     * &lt;code&gt;addr_type_static = 1;&lt;/code&gt;
     */
    addr_type_static(1),
    /**
     * &lt;code&gt;addr_type_private_non_resolvable = 2;&lt;/code&gt;
     */
    addr_type_private_non_resolvable(2),
    /**
     * &lt;code&gt;addr_type_private_resolvable = 3;&lt;/code&gt;
     */
    addr_type_private_resolvable(3),
    ;

    /**
     * &lt;code&gt;addr_type_public = 0;&lt;/code&gt;
     */
    public static final int addr_type_public_VALUE = 0;
    /**
     * &lt;code&gt;addr_type_static = 1;&lt;/code&gt;
     */
    public static final int addr_type_static_VALUE = 1;
    /**
     * &lt;code&gt;addr_type_private_non_resolvable = 2;&lt;/code&gt;
     */
    public static final int addr_type_private_non_resolvable_VALUE = 2;
    /**
     * &lt;code&gt;addr_type_private_resolvable = 3;&lt;/code&gt;
     */
    public static final int addr_type_private_resolvable_VALUE = 3;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static MacAddrType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Same contract as BleFrameType.forNumber: null for anything outside 0 to 3.
     */
    public static MacAddrType forNumber(int value) {
      switch (value) {
        case 0: return addr_type_public;
        case 1: return addr_type_static;
        case 2: return addr_type_private_non_resolvable;
        case 3: return addr_type_private_resolvable;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<MacAddrType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        MacAddrType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<MacAddrType>() {
            public MacAddrType findValueByNumber(int number) {
              return MacAddrType.forNumber(number);
            }
          };

    private final int value;

    MacAddrType(int value) {
      this.value = value;
    }
  }

  /**
   * Immutable-once-built message with six optional fields; each field's presence is tracked apart
   * from its value, so a field explicitly set to its default still reports has as true and is
   * still written.
   */
  public  static final class BleData extends
      com.google.protobuf.GeneratedMessageLite<
          BleData, BleData.Builder> implements
      BleDataOrBuilder {
    /**
     * Starts every bytes field at EMPTY so the getters never return null, even for fields never
     * set or parsed.
     */
    private BleData() {
      mac_ = com.google.protobuf.ByteString.EMPTY;
      data_ = com.google.protobuf.ByteString.EMPTY;
      apbMac_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * Presence bits, one per field in field-number order: 0x01 mac, 0x02 frameType, 0x04 data,
     * 0x08 rssi, 0x10 addrType, 0x20 apbMac; with mac and rssi set the value is 0x09.
     */
    private int bitField0_;
    public static final int MAC_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString mac_;
    /**
     * &lt;code&gt;optional bytes mac = 1;&lt;/code&gt;
     */
    @java.lang.Override
    public boolean hasMac() {
      // Tests bit 0x01 only; the value of mac_ is not consulted, so an empty byte string that was
      // set still counts as present.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * &lt;code&gt;optional bytes mac = 1;&lt;/code&gt;
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getMac() {
      return mac_;
    }
    /**
     * &lt;code&gt;optional bytes mac = 1;&lt;/code&gt;
     */
    private void setMac(com.google.protobuf.ByteString value) {
      // Rejects null up front so that mac_ keeps the never-null rule the getter relies on.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      mac_ = value;
    }
    /**
     * &lt;code&gt;optional bytes mac = 1;&lt;/code&gt;
     */
    private void clearMac() {
      // Clears the presence bit and restores the default instance's value, which is EMPTY, so has
      // and get both read as unset afterward.
      bitField0_ = (bitField0_ & ~0x00000001);
      mac_ = getDefaultInstance().getMac();
    }

    public static final int FRAMETYPE_FIELD_NUMBER = 2;
    /**
     * Stored as the raw wire number rather than the enum, which is why the getter has to map it
     * back.
     */
    private int frameType_;
    @java.lang.Override
    public boolean hasFrameType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    @java.lang.Override
    public BleFrameType getFrameType() {
      // Falls back to adv_ind, the zero constant, whenever the stored number has no constant, so
      // callers never receive null.
      BleFrameType result = BleFrameType.forNumber(frameType_);
      return result == null ? BleFrameType.adv_ind : result;
    }
    private void setFrameType(BleFrameType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      // Stores the constant's wire number, not its ordinal.
      frameType_ = value.getNumber();
    }
    private void clearFrameType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // Zero matches the fallback in getFrameType, so a cleared field reads as adv_ind.
      frameType_ = 0;
    }

    public static final int DATA_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString data_;
    /**
     * &lt;code&gt;optional bytes data = 3;&lt;/code&gt;
     */
    @java.lang.Override
    public boolean hasData() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * &lt;code&gt;optional bytes data = 3;&lt;/code&gt;
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getData() {
      return data_;
    }
    /**
     * &lt;code&gt;optional bytes data = 3;&lt;/code&gt;
     */
    private void setData(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      data_ = value;
    }
    /**
     * &lt;code&gt;optional bytes data = 3;&lt;/code&gt;
     */
    private void clearData() {
      bitField0_ = (bitField0_ & ~0x00000004);
      data_ = getDefaultInstance().getData();
    }

    public static final int RSSI_FIELD_NUMBER = 4;
    /**
     * Signed value sent with the sint32 zigzag encoding, which keeps small negative numbers short
     * on the wire.
     */
    private int rssi_;
    /**
     * &lt;code&gt;optional sint32 rssi = 4;&lt;/code&gt;
     */
    @java.lang.Override
    public boolean hasRssi() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * &lt;code&gt;optional sint32 rssi = 4;&lt;/code&gt;
     */
    @java.lang.Override
    public int getRssi() {
      return rssi_;
    }
    /**
     * &lt;code&gt;optional sint32 rssi = 4;&lt;/code&gt;
     */
    private void setRssi(int value) {
      // A primitive cannot be null, so unlike the bytes setters there is no null check.
      bitField0_ |= 0x00000008;
      rssi_ = value;
    }
    /**
     * &lt;code&gt;optional sint32 rssi = 4;&lt;/code&gt;
     */
    private void clearRssi() {
      bitField0_ = (bitField0_ & ~0x00000008);
      rssi_ = 0;
    }

    public static final int ADDRTYPE_FIELD_NUMBER = 5;
    /**
     * Raw wire number of the address type, mapped back by getAddrType.
     */
    private int addrType_;
    @java.lang.Override
    public boolean hasAddrType() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    @java.lang.Override
    public MacAddrType getAddrType() {
      MacAddrType result = MacAddrType.forNumber(addrType_);
      // Falls back to addr_type_public, number 0, for an unmapped number, mirroring getFrameType.
      return result == null ? MacAddrType.addr_type_public : result;
    }
    private void setAddrType(MacAddrType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      addrType_ = value.getNumber();
    }
    private void clearAddrType() {
      bitField0_ = (bitField0_ & ~0x00000010);
      addrType_ = 0;
    }

    public static final int APBMAC_FIELD_NUMBER = 6;
    private com.google.protobuf.ByteString apbMac_;
    /**
     * &lt;code&gt;optional bytes apbMac = 6;&lt;/code&gt;
     */
    @java.lang.Override
    public boolean hasApbMac() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * &lt;code&gt;optional bytes apbMac = 6;&lt;/code&gt;
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getApbMac() {
      return apbMac_;
    }
    /**
     * &lt;code&gt;optional bytes apbMac = 6;&lt;/code&gt;
     */
    private void setApbMac(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      apbMac_ = value;
    }
    /**
     * &lt;code&gt;optional bytes apbMac = 6;&lt;/code&gt;
     */
    private void clearApbMac() {
      bitField0_ = (bitField0_ & ~0x00000020);
      apbMac_ = getDefaultInstance().getApbMac();
    }

    /**
     * Writes only the fields whose presence bit is set, in ascending field number, then appends
     * any unknown fields kept from parsing, so a parse followed by a write keeps data this code
     * does not understand.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, mac_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // writeEnum takes the stored number directly; frameType_ only ever holds a number
        // forNumber accepts, because parsing routes other numbers into the unknown fields.
        output.writeEnum(2, frameType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, data_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // ZigZag maps n to (n << 1) ^ (n >> 31), so an rssi of -60 becomes 119, which fits in one
        // varint byte; a plain int32 encoding of -60 would take ten bytes.
        output.writeSInt32(4, rssi_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeEnum(5, addrType_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, apbMac_);
      }
      // Unknown fields include enum numbers parsing did not recognize, so they are written back
      // here rather than lost.
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // The size is cached after the first call; a stored -1 means not computed yet, and the sum
      // below mirrors writeTo field for field so the two always agree.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, mac_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, frameType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, data_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeSInt32Size(4, rssi_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(5, addrType_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, apbMac_);
      }
      // Counts unknown fields too, because writeTo emits them.
      size += unknownFields.getSerializedSize();
      // Cached so repeated size queries skip the recomputation.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * All parseFrom overloads hand DEFAULT_INSTANCE to the base class as the prototype; it creates
     * a new instance and fills it through the MERGE_FROM_STREAM branch of dynamicMethod.
     */
    public static fenvarex.ArubaIotNbBleData.BleData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbBleData.BleData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbBleData.BleData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbBleData.BleData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbBleData.BleData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbBleData.BleData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from one stream.
     */
    public static fenvarex.ArubaIotNbBleData.BleData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbBleData.BleData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbBleData.BleData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbBleData.BleData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builders start from the default instance, so every field begins unset.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbBleData.BleData prototype) {
      // Copies the prototype's set fields into a fresh builder through the merge visitor, which
      // also copies its presence bits.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for BleData: each setter changes the builder's own instance, and the
     * getters read it through the shared BleDataOrBuilder view.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbBleData.BleData, Builder> implements
        fenvarex.ArubaIotNbBleData.BleDataOrBuilder {
      // Construct using fenvarex.ArubaIotNbBleData.BleData.newBuilder()
      private Builder() {
        // Hands the immutable default to the base builder, which makes a mutable copy before the
        // first change.
        super(DEFAULT_INSTANCE);
      }


      /**
       * &lt;code&gt;optional bytes mac = 1;&lt;/code&gt;
       */
      @java.lang.Override
      public boolean hasMac() {
        return instance.hasMac();
      }
      /**
       * &lt;code&gt;optional bytes mac = 1;&lt;/code&gt;
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getMac() {
        return instance.getMac();
      }
      /**
       * &lt;code&gt;optional bytes mac = 1;&lt;/code&gt;
       */
      public Builder setMac(com.google.protobuf.ByteString value) {
        // copyOnWrite comes before the private setter so the change lands on the builder's own
        // copy of instance, not on one shared with a message it built earlier.
        copyOnWrite();
        instance.setMac(value);
        return this;
      }
      /**
       * &lt;code&gt;optional bytes mac = 1;&lt;/code&gt;
       */
      public Builder clearMac() {
        copyOnWrite();
        instance.clearMac();
        return this;
      }

      @java.lang.Override
      public boolean hasFrameType() {
        return instance.hasFrameType();
      }
      @java.lang.Override
      public BleFrameType getFrameType() {
        return instance.getFrameType();
      }
      /**
       * Passing null throws NullPointerException from the message's setter after copyOnWrite has
       * already run.
       */
      public Builder setFrameType(BleFrameType value) {
        copyOnWrite();
        instance.setFrameType(value);
        return this;
      }
      public Builder clearFrameType() {
        copyOnWrite();
        instance.clearFrameType();
        return this;
      }

      /**
       * &lt;code&gt;optional bytes data = 3;&lt;/code&gt;
       */
      @java.lang.Override
      public boolean hasData() {
        return instance.hasData();
      }
      /**
       * &lt;code&gt;optional bytes data = 3;&lt;/code&gt;
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getData() {
        return instance.getData();
      }
      /**
       * &lt;code&gt;optional bytes data = 3;&lt;/code&gt;
       */
      public Builder setData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      /**
       * &lt;code&gt;optional bytes data = 3;&lt;/code&gt;
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

      /**
       * &lt;code&gt;optional sint32 rssi = 4;&lt;/code&gt;
       */
      @java.lang.Override
      public boolean hasRssi() {
        return instance.hasRssi();
      }
      /**
       * &lt;code&gt;optional sint32 rssi = 4;&lt;/code&gt;
       */
      @java.lang.Override
      public int getRssi() {
        return instance.getRssi();
      }
      /**
       * &lt;code&gt;optional sint32 rssi = 4;&lt;/code&gt;
       */
      public Builder setRssi(int value) {
        // Any int is accepted; no range check is made on the signal value.
        copyOnWrite();
        instance.setRssi(value);
        return this;
      }
      /**
       * &lt;code&gt;optional sint32 rssi = 4;&lt;/code&gt;
       */
      public Builder clearRssi() {
        copyOnWrite();
        instance.clearRssi();
        return this;
      }

      @java.lang.Override
      public boolean hasAddrType() {
        return instance.hasAddrType();
      }
      @java.lang.Override
      public MacAddrType getAddrType() {
        return instance.getAddrType();
      }
      public Builder setAddrType(MacAddrType value) {
        copyOnWrite();
        instance.setAddrType(value);
        return this;
      }
      public Builder clearAddrType() {
        copyOnWrite();
        instance.clearAddrType();
        return this;
      }

      /**
       * &lt;code&gt;optional bytes apbMac = 6;&lt;/code&gt;
       */
      @java.lang.Override
      public boolean hasApbMac() {
        return instance.hasApbMac();
      }
      /**
       * &lt;code&gt;optional bytes apbMac = 6;&lt;/code&gt;
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getApbMac() {
        return instance.getApbMac();
      }
      /**
       * &lt;code&gt;optional bytes apbMac = 6;&lt;/code&gt;
       */
      public Builder setApbMac(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setApbMac(value);
        return this;
      }
      /**
       * &lt;code&gt;optional bytes apbMac = 6;&lt;/code&gt;
       */
      public Builder clearApbMac() {
        copyOnWrite();
        instance.clearApbMac();
        return this;
      }
    }
    /**
     * Single entry point through which the base class asks for type-specific behaviour: new
     * instances, builders, merging, stream parsing, the default instance and the parser.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A fresh mutable instance with all bytes fields EMPTY and no presence bits set.
          return new fenvarex.ArubaIotNbBleData.BleData();
        }
        case IS_INITIALIZED: {
          // Every field is optional, so the message is always initialized and a non-null value is
          // returned without checking anything.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There are no lists or nested messages to freeze, so nothing needs doing.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Applies the visitor to each field pair, passing presence flags so a merge can take
        // other's value only where other has the field set.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          fenvarex.ArubaIotNbBleData.BleData other = (fenvarex.ArubaIotNbBleData.BleData) arg1;
          mac_ = visitor.visitByteString(
              hasMac(), mac_,
              other.hasMac(), other.mac_);
          frameType_ = visitor.visitInt(
              hasFrameType(), frameType_,
              other.hasFrameType(), other.frameType_);
          data_ = visitor.visitByteString(
              hasData(), data_,
              other.hasData(), other.data_);
          rssi_ = visitor.visitInt(
              hasRssi(), rssi_,
              other.hasRssi(), other.rssi_);
          addrType_ = visitor.visitInt(
              hasAddrType(), addrType_,
              other.hasAddrType(), other.addrType_);
          apbMac_ = visitor.visitByteString(
              hasApbMac(), apbMac_,
              other.hasApbMac(), other.apbMac_);
          // Only a merge changes presence, by OR-ing in other's bits; other visitors leave this
          // message's bits alone.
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
              // Each tag packs the field number and wire type as (number << 3) | type.
              int tag = input.readTag();
              switch (tag) {
                // A zero tag means the input is exhausted, which ends the loop.
                case 0:
                  done = true;
                  break;
                default: {
                  // Stores tags this code does not know in unknownFields; a false return, as for
                  // an end-group tag, stops parsing.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is (1 << 3) | 2, field 1 as length-delimited bytes.
                case 10: {
                  bitField0_ |= 0x00000001;
                  mac_ = input.readBytes();
                  break;
                }
                case 16: {
                  // An enum number with no constant is kept as an unknown varint under field 2
                  // instead of being stored, so hasFrameType stays false but writeTo still
                  // re-emits the number; for example, a raw 3 takes this path.
                  int rawValue = input.readEnum();
                  if (BleFrameType.forNumber(rawValue) == null) {
                    mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    frameType_ = rawValue;
                  }
                  break;
                }
                case 26: {
                  bitField0_ |= 0x00000004;
                  data_ = input.readBytes();
                  break;
                }
                // Tag 32 is (4 << 3) | 0, field 4 as a varint, decoded with zigzag to match
                // writeSInt32.
                case 32: {
                  bitField0_ |= 0x00000008;
                  rssi_ = input.readSInt32();
                  break;
                }
                case 40: {
                  // Same unknown-number handling as frameType, kept under field 5.
                  int rawValue = input.readEnum();
                  if (MacAddrType.forNumber(rawValue) == null) {
                    mergeVarintField(5, rawValue);
                  } else {
                    bitField0_ |= 0x00000010;
                    addrType_ = rawValue;
                  }
                  break;
                }
                // Tag 50 is (6 << 3) | 2, field 6 as bytes.
                case 50: {
                  bitField0_ |= 0x00000020;
                  apbMac_ = input.readBytes();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, and the exception is wrapped
            // in an unchecked one to leave this method.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Plain I/O errors are converted to InvalidProtocolBufferException so callers see one
            // exception type carrying the partial message.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // MERGE_FROM_STREAM has no return and falls through into this case after a clean end of
        // input, so that branch also returns DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Double-checked locking: the volatile read skips the lock once PARSER is set, and the
        // second read inside the lock stops two threads from each creating a parser.
        case GET_PARSER: {
          com.google.protobuf.Parser<fenvarex.ArubaIotNbBleData.BleData> parser = PARSER;
          if (parser == null) {
            synchronized (fenvarex.ArubaIotNbBleData.BleData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<fenvarex.ArubaIotNbBleData.BleData>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    // Reached for any method the switch does not handle.
    throw new UnsupportedOperationException();
  }


    /**
     * Shared, immutable instance that acts as the prototype for parsing, the base for builders and
     * the source of default field values.
     */
    private static final fenvarex.ArubaIotNbBleData.BleData DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new BleData();
      // Frozen straight after construction, before any other code can reach it through
      // getDefaultInstance.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbBleData.BleData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily by the GET_PARSER branch; volatile so that a parser published by one thread
     * is seen fully built by others.
     */
    private static volatile com.google.protobuf.Parser<BleData> PARSER;

    /**
     * Goes through the base class, which reaches the GET_PARSER branch of dynamicMethod.
     */
    public static com.google.protobuf.Parser<BleData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view implemented by both BleData and its Builder, so code that only reads fields can
   * take either.
   */
  public interface BleDataOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * &lt;code&gt;optional bytes mac = 1;&lt;/code&gt;
     */
    boolean hasMac();
    /**
     * &lt;code&gt;optional bytes mac = 1;&lt;/code&gt;
     */
    com.google.protobuf.ByteString getMac();

    /**
     * As on the message, true only when the frame type was set or parsed with a recognized number.
     */
    boolean hasFrameType();
    BleFrameType getFrameType();

    /**
     * &lt;code&gt;optional bytes data = 3;&lt;/code&gt;
     */
    boolean hasData();
    /**
     * &lt;code&gt;optional bytes data = 3;&lt;/code&gt;
     */
    com.google.protobuf.ByteString getData();

    /**
     * &lt;code&gt;optional sint32 rssi = 4;&lt;/code&gt;
     */
    boolean hasRssi();
    /**
     * &lt;code&gt;optional sint32 rssi = 4;&lt;/code&gt;
     */
    int getRssi();

    /**
     * As with hasFrameType, an unrecognized parsed number leaves this false even though the number
     * is kept in the unknown fields.
     */
    boolean hasAddrType();
    MacAddrType getAddrType();

    /**
     * &lt;code&gt;optional bytes apbMac = 6;&lt;/code&gt;
     */
    boolean hasApbMac();
    /**
     * &lt;code&gt;optional bytes apbMac = 6;&lt;/code&gt;
     */
    com.google.protobuf.ByteString getApbMac();
  }
}
