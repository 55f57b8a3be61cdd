package fenvarex;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ArubaIotSbAction {
  /**
   * This class only groups the nested types and holds no state, so it is never instantiated.
   */
  private ArubaIotSbAction() {}
  /**
   * No extensions are declared for these messages, so the registry is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code AuthenticationMethod}
   */
  public enum AuthenticationMethod
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>none = 0;</code>
     */
    none(0),
    /**
     * <code>passkey = 1;</code>
     */
    passkey(1),
    /**
     * <code>oob = 2;</code>
     */
    oob(2),
    /**
     * <code>lescNone = 3;</code>
     */
    lescNone(3),
    /**
     * <code>lescPasskey = 4;</code>
     */
    lescPasskey(4),
    /**
     * <code>lescOob = 5;</code>
     */
    lescOob(5),
    /**
     * The wire numbers are fixed by the constructors below. Changing or reusing a number would
     * misread already stored or sent data.
     */
    ;

    /**
     * <code>none = 0;</code>
     */
    public static final int none_VALUE = 0;
    /**
     * <code>passkey = 1;</code>
     */
    public static final int passkey_VALUE = 1;
    /**
     * <code>oob = 2;</code>
     */
    public static final int oob_VALUE = 2;
    /**
     * <code>lescNone = 3;</code>
     */
    public static final int lescNone_VALUE = 3;
    /**
     * <code>lescPasskey = 4;</code>
     */
    public static final int lescPasskey_VALUE = 4;
    /**
     * <code>lescOob = 5;</code>
     */
    public static final int lescOob_VALUE = 5;


    public final int getNumber() {
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static AuthenticationMethod valueOf(int value) {
      // This only delegates to forNumber, so an unknown number gives null here too.
      return forNumber(value);
    }

    /**
     * Numbers outside 0 to 5 return null rather than throwing. Callers such as getMethod and the
     * parser use that null to detect unknown values.
     */
    public static AuthenticationMethod forNumber(int value) {
      switch (value) {
        case 0: return none;
        case 1: return passkey;
        case 2: return oob;
        case 3: return lescNone;
        case 4: return lescPasskey;
        case 5: return lescOob;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<AuthenticationMethod>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        AuthenticationMethod> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<AuthenticationMethod>() {
            // This map lets the protobuf runtime convert wire numbers without reflection, and it
            // gives the same results as forNumber.
            public AuthenticationMethod findValueByNumber(int number) {
              return AuthenticationMethod.forNumber(number);
            }
          };


    private final int value;

    private AuthenticationMethod(int value) {
      this.value = value;
    }
  }

  /**
   * Action is an immutable message once built, and changes go through Action.Builder. Presence of
   * every field is tracked in bitField0_, with bit 1 << (field number - 1).
   */
  public static final class Action extends
      com.google.protobuf.GeneratedMessageLite<
          Action, Action.Builder> implements
      ActionOrBuilder {
    /**
     * String and bytes fields start as empty values rather than null, so their getters never
     * return null even when unset.
     */
    private Action() {
      actionId_ = "";
      deviceMac_ = com.google.protobuf.ByteString.EMPTY;
      serviceUuid_ = com.google.protobuf.ByteString.EMPTY;
      characteristicUuid_ = com.google.protobuf.ByteString.EMPTY;
      value_ = com.google.protobuf.ByteString.EMPTY;
      apbMac_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * One bit per field, from 0x1 for actionId to 0x200 for apbMac. hasX, writeTo and
     * getSerializedSize all read these bits.
     */
    private int bitField0_;
    public static final int ACTIONID_FIELD_NUMBER = 1;
    private java.lang.String actionId_;
    /**
     * <code>optional string actionId = 1;</code>
     * @return Whether the actionId field is set.
     */
    @java.lang.Override
    public boolean hasActionId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string actionId = 1;</code>
     * @return The actionId.
     */
    @java.lang.Override
    public java.lang.String getActionId() {
      return actionId_;
    }
    /**
     * <code>optional string actionId = 1;</code>
     * @return The bytes for actionId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getActionIdBytes() {
      // The string is re-encoded to UTF-8 on every call, so the result is a new ByteString each
      // time rather than a cached one.
      return com.google.protobuf.ByteString.copyFromUtf8(actionId_);
    }
    /**
     * <code>optional string actionId = 1;</code>
     * @param value The actionId to set.
     */
    private void setActionId(
        java.lang.String value) {
      // getClass() on a null argument throws NullPointerException before the has-bit is touched.
      // So a null set leaves the message unchanged.
      value.getClass();
  // Bit 0x1 records that actionId was set explicitly, even to an empty string. hasActionId and
  // writeTo rely on it.
  bitField0_ |= 0x00000001;
      actionId_ = value;
    }
    /**
     * <code>optional string actionId = 1;</code>
     */
    private void clearActionId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // The value is reset to the default instance's value, an empty string, so the getter never
      // returns null after a clear.
      actionId_ = getDefaultInstance().getActionId();
    }
    /**
     * <code>optional string actionId = 1;</code>
     * @param value The bytes for actionId to set.
     */
    private void setActionIdBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      // The bytes are decoded as UTF-8 and stored as a String, so invalid sequences are replaced
      // during decoding and do not survive a later getActionIdBytes.
      actionId_ = value.toStringUtf8();
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    private int type_;
    /**
     * <code>optional ActionType type = 2;</code>
     * @return Whether the type field is set.
     */
    @java.lang.Override
    public boolean hasType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional ActionType type = 2;</code>
     * @return The type.
     */
    @java.lang.Override
    public ArubaIotTypes.ActionType getType() {
      // type_ can hold a number that forNumber does not map, for example after clearType stores 0
      // and 0 is not a defined ActionType. In that case the getter falls back to bleConnect, so
      // callers should use hasType to tell "unset" from a real bleConnect.
      ArubaIotTypes.ActionType result = ArubaIotTypes.ActionType.forNumber(type_);
      return result == null ? ArubaIotTypes.ActionType.bleConnect : result;
    }
    /**
     * <code>optional ActionType type = 2;</code>
     * @param value The type to set.
     */
    private void setType(ArubaIotTypes.ActionType value) {
      // The enum is stored as its number, and getNumber on a null value throws before the has-bit
      // is set.
      type_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional ActionType type = 2;</code>
     */
    private void clearType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // Clearing stores 0 and drops the has-bit. Reading type afterwards goes through the fallback
      // in getType.
      type_ = 0;
    }

    public static final int DEVICEMAC_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString deviceMac_;
    /**
     * <code>optional bytes deviceMac = 3;</code>
     * @return Whether the deviceMac field is set.
     */
    @java.lang.Override
    public boolean hasDeviceMac() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional bytes deviceMac = 3;</code>
     * @return The deviceMac.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getDeviceMac() {
      return deviceMac_;
    }
    /**
     * <code>optional bytes deviceMac = 3;</code>
     * @param value The deviceMac to set.
     */
    private void setDeviceMac(com.google.protobuf.ByteString value) {
      value.getClass();
  bitField0_ |= 0x00000004;
      deviceMac_ = value;
    }
    /**
     * <code>optional bytes deviceMac = 3;</code>
     */
    private void clearDeviceMac() {
      bitField0_ = (bitField0_ & ~0x00000004);
      deviceMac_ = getDefaultInstance().getDeviceMac();
    }

    public static final int SERVICEUUID_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString serviceUuid_;
    /**
     * <code>optional bytes serviceUuid = 4;</code>
     * @return Whether the serviceUuid field is set.
     */
    @java.lang.Override
    public boolean hasServiceUuid() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional bytes serviceUuid = 4;</code>
     * @return The serviceUuid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getServiceUuid() {
      return serviceUuid_;
    }
    /**
     * <code>optional bytes serviceUuid = 4;</code>
     * @param value The serviceUuid to set.
     */
    private void setServiceUuid(com.google.protobuf.ByteString value) {
      value.getClass();
  bitField0_ |= 0x00000008;
      serviceUuid_ = value;
    }
    /**
     * <code>optional bytes serviceUuid = 4;</code>
     */
    private void clearServiceUuid() {
      bitField0_ = (bitField0_ & ~0x00000008);
      serviceUuid_ = getDefaultInstance().getServiceUuid();
    }

    public static final int CHARACTERISTICUUID_FIELD_NUMBER = 5;
    private com.google.protobuf.ByteString characteristicUuid_;
    /**
     * <code>optional bytes characteristicUuid = 5;</code>
     * @return Whether the characteristicUuid field is set.
     */
    @java.lang.Override
    public boolean hasCharacteristicUuid() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional bytes characteristicUuid = 5;</code>
     * @return The characteristicUuid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getCharacteristicUuid() {
      return characteristicUuid_;
    }
    /**
     * <code>optional bytes characteristicUuid = 5;</code>
     * @param value The characteristicUuid to set.
     */
    private void setCharacteristicUuid(com.google.protobuf.ByteString value) {
      value.getClass();
  bitField0_ |= 0x00000010;
      characteristicUuid_ = value;
    }
    /**
     * <code>optional bytes characteristicUuid = 5;</code>
     */
    private void clearCharacteristicUuid() {
      bitField0_ = (bitField0_ & ~0x00000010);
      characteristicUuid_ = getDefaultInstance().getCharacteristicUuid();
    }

    public static final int TIMEOUT_FIELD_NUMBER = 6;
    private int timeOut_;
    /**
     * <code>optional uint32 timeOut = 6;</code>
     * @return Whether the timeOut field is set.
     */
    @java.lang.Override
    public boolean hasTimeOut() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional uint32 timeOut = 6;</code>
     * @return The timeOut.
     */
    @java.lang.Override
    public int getTimeOut() {
      return timeOut_;
    }
    /**
     * <code>optional uint32 timeOut = 6;</code>
     * @param value The timeOut to set.
     */
    private void setTimeOut(int value) {
      // timeOut is a uint32 stored in a Java int. Values of 2^31 and above read back as negative
      // numbers; for example 0xFFFFFFFF reads as -1, but it is still encoded as an unsigned
      // varint.
      bitField0_ |= 0x00000020;
      timeOut_ = value;
    }
    /**
     * <code>optional uint32 timeOut = 6;</code>
     */
    private void clearTimeOut() {
      bitField0_ = (bitField0_ & ~0x00000020);
      timeOut_ = 0;
    }

    public static final int VALUE_FIELD_NUMBER = 7;
    private com.google.protobuf.ByteString value_;
    /**
     * <code>optional bytes value = 7;</code>
     * @return Whether the value field is set.
     */
    @java.lang.Override
    public boolean hasValue() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional bytes value = 7;</code>
     * @return The value.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getValue() {
      return value_;
    }
    /**
     * <code>optional bytes value = 7;</code>
     * @param value The value to set.
     */
    private void setValue(com.google.protobuf.ByteString value) {
      value.getClass();
  bitField0_ |= 0x00000040;
      value_ = value;
    }
    /**
     * <code>optional bytes value = 7;</code>
     */
    private void clearValue() {
      bitField0_ = (bitField0_ & ~0x00000040);
      value_ = getDefaultInstance().getValue();
    }

    public static final int AUTHENTICATION_FIELD_NUMBER = 8;
    private Authentication authentication_;
    /**
     * <code>optional Authentication authentication = 8;</code>
     */
    @java.lang.Override
    public boolean hasAuthentication() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional Authentication authentication = 8;</code>
     * @return The authentication.
     */
    @java.lang.Override
    public Authentication getAuthentication() {
      // A null field means "not set", and the getter substitutes the shared default instance, so
      // callers never see null.
      return authentication_ == null ? Authentication.getDefaultInstance() : authentication_;
    }
    /**
     * <code>optional Authentication authentication = 8;</code>
     * @param value The authentication to set.
     */
    private void setAuthentication(Authentication value) {
      value.getClass();
    // The reference is stored first and the has-bit set after. Both happen in one call on a
    // builder-owned instance, so no reader sees the bit without the value.
    authentication_ = value;
      bitField0_ |= 0x00000080;
    }
    /**
     * <code>optional Authentication authentication = 8;</code>
     */
    private void setAuthentication(
        Authentication.Builder builderForValue) {
      // The builder is built immediately, so later changes to builderForValue do not affect this
      // message.
      authentication_ = builderForValue.build();
      bitField0_ |= 0x00000080;
    }
    /**
     * <code>optional Authentication authentication = 8;</code>
     */
    private void mergeAuthentication(Authentication value) {
      // The default instance is compared by identity. A stored default, or no value at all, is
      // simply replaced by value, which avoids a needless merge into an empty message.
      if (authentication_ != null &&
          authentication_ != Authentication.getDefaultInstance()) {
        authentication_ =
          Authentication.newBuilder(authentication_).mergeFrom(value).buildPartial();
      } else {
        authentication_ = value;
      }
      bitField0_ |= 0x00000080;
    }
    /**
     * <code>optional Authentication authentication = 8;</code>
     */
    private void clearAuthentication() {  authentication_ = null;
      bitField0_ = (bitField0_ & ~0x00000080);
    }

    public static final int BONDINGKEY_FIELD_NUMBER = 9;
    private ArubaIotTypes.BleBondingKey bondingKey_;
    /**
     * <code>optional BleBondingKey bondingKey = 9;</code>
     */
    @java.lang.Override
    public boolean hasBondingKey() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional BleBondingKey bondingKey = 9;</code>
     * @return The bondingKey.
     */
    @java.lang.Override
    public ArubaIotTypes.BleBondingKey getBondingKey() {
      return bondingKey_ == null ? ArubaIotTypes.BleBondingKey.getDefaultInstance() : bondingKey_;
    }
    /**
     * <code>optional BleBondingKey bondingKey = 9;</code>
     * @param value The bondingKey to set.
     */
    private void setBondingKey(ArubaIotTypes.BleBondingKey value) {
      value.getClass();
    bondingKey_ = value;
      bitField0_ |= 0x00000100;
    }
    /**
     * <code>optional BleBondingKey bondingKey = 9;</code>
     */
    private void setBondingKey(
        ArubaIotTypes.BleBondingKey.Builder builderForValue) {
      bondingKey_ = builderForValue.build();
      bitField0_ |= 0x00000100;
    }
    /**
     * <code>optional BleBondingKey bondingKey = 9;</code>
     */
    private void mergeBondingKey(ArubaIotTypes.BleBondingKey value) {
      // This follows the same identity check against the default instance as mergeAuthentication.
      // Merging into an unset or default key just takes value.
      if (bondingKey_ != null &&
          bondingKey_ != ArubaIotTypes.BleBondingKey.getDefaultInstance()) {
        bondingKey_ =
          ArubaIotTypes.BleBondingKey.newBuilder(bondingKey_).mergeFrom(value).buildPartial();
      } else {
        bondingKey_ = value;
      }
      bitField0_ |= 0x00000100;
    }
    /**
     * <code>optional BleBondingKey bondingKey = 9;</code>
     */
    private void clearBondingKey() {  bondingKey_ = null;
      bitField0_ = (bitField0_ & ~0x00000100);
    }

    public static final int APBMAC_FIELD_NUMBER = 10;
    private com.google.protobuf.ByteString apbMac_;
    /**
     * <code>optional bytes apbMac = 10;</code>
     * @return Whether the apbMac field is set.
     */
    @java.lang.Override
    public boolean hasApbMac() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional bytes apbMac = 10;</code>
     * @return The apbMac.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getApbMac() {
      return apbMac_;
    }
    /**
     * <code>optional bytes apbMac = 10;</code>
     * @param value The apbMac to set.
     */
    private void setApbMac(com.google.protobuf.ByteString value) {
      value.getClass();
  bitField0_ |= 0x00000200;
      apbMac_ = value;
    }
    /**
     * <code>optional bytes apbMac = 10;</code>
     */
    private void clearApbMac() {
      bitField0_ = (bitField0_ & ~0x00000200);
      apbMac_ = getDefaultInstance().getApbMac();
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fields are written in field-number order, and each only when its has-bit is set. An
      // explicitly set empty string or zero is still written, since presence is tracked separately
      // from the value.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getActionId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, type_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, deviceMac_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, serviceUuid_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, characteristicUuid_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeUInt32(6, timeOut_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, value_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        // getAuthentication never returns null while the bit is set, because the setters and the
        // parser always store a message before setting bit 0x80.
        output.writeMessage(8, getAuthentication());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        // getBondingKey is non-null while bit 0x100 is set, because every setter and the parser
        // store a message before setting the bit.
        output.writeMessage(9, getBondingKey());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, apbMac_);
      }
      // Unknown fields are written last, which preserves anything a newer schema sent that this
      // class does not model.
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the first computation, and the message is immutable
      // once built. So the cached size stays valid, and every field is summed only once.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Only fields whose has-bit is set are counted. This matches writeTo exactly; if the two
      // disagree, a length-prefixed encoding would be corrupted.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getActionId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, type_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, deviceMac_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, serviceUuid_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, characteristicUuid_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(6, timeOut_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, value_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, getAuthentication());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, getBondingKey());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, apbMac_);
      }
      // Unknown fields, such as an out-of-range type number kept during parsing, count toward the
      // size because writeTo emits them too.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Action parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // All parseFrom overloads parse into a fresh instance derived from DEFAULT_INSTANCE.
      // Malformed input fails with InvalidProtocolBufferException, and nothing is returned.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Action parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Action parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Action parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Action parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Action parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Action parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // The input starts with a varint length prefix followed by that many message bytes. This
      // reads one message from a stream that holds several, back to back.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Action parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Action parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Action parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Every builder starts as a copy of the immutable default instance. Setters copy it before
      // the first change, so the default is never modified.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Action prototype) {
      // The prototype's set fields are merged into a fresh builder, and the prototype itself is
      // left unchanged.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Action}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Action, Builder> implements
        ActionOrBuilder {
      // Construct using Action.newBuilder()
      private Builder() {
        // The builder wraps a private instance, and each setter calls copyOnWrite first. That way
        // a message already returned from build() is never changed by later builder calls.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional string actionId = 1;</code>
       * @return Whether the actionId field is set.
       */
      @java.lang.Override
      public boolean hasActionId() {
        return instance.hasActionId();
      }
      /**
       * <code>optional string actionId = 1;</code>
       * @return The actionId.
       */
      @java.lang.Override
      public java.lang.String getActionId() {
        return instance.getActionId();
      }
      /**
       * <code>optional string actionId = 1;</code>
       * @return The bytes for actionId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getActionIdBytes() {
        return instance.getActionIdBytes();
      }
      /**
       * <code>optional string actionId = 1;</code>
       * @param value The actionId to set.
       * @return This builder for chaining.
       */
      public Builder setActionId(
          java.lang.String value) {
        // copyOnWrite must run before the instance is changed. Without it, a previously built
        // Action sharing this instance would change under its holder.
        copyOnWrite();
        instance.setActionId(value);
        return this;
      }
      /**
       * <code>optional string actionId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearActionId() {
        copyOnWrite();
        instance.clearActionId();
        return this;
      }
      /**
       * <code>optional string actionId = 1;</code>
       * @param value The bytes for actionId to set.
       * @return This builder for chaining.
       */
      public Builder setActionIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setActionIdBytes(value);
        return this;
      }

      /**
       * <code>optional ActionType type = 2;</code>
       * @return Whether the type field is set.
       */
      @java.lang.Override
      public boolean hasType() {
        return instance.hasType();
      }
      /**
       * <code>optional ActionType type = 2;</code>
       * @return The type.
       */
      @java.lang.Override
      public ArubaIotTypes.ActionType getType() {
        return instance.getType();
      }
      /**
       * <code>optional ActionType type = 2;</code>
       * @param value The type to set.
       * @return This builder for chaining.
       */
      public Builder setType(ArubaIotTypes.ActionType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <code>optional ActionType type = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      /**
       * <code>optional bytes deviceMac = 3;</code>
       * @return Whether the deviceMac field is set.
       */
      @java.lang.Override
      public boolean hasDeviceMac() {
        return instance.hasDeviceMac();
      }
      /**
       * <code>optional bytes deviceMac = 3;</code>
       * @return The deviceMac.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getDeviceMac() {
        return instance.getDeviceMac();
      }
      /**
       * <code>optional bytes deviceMac = 3;</code>
       * @param value The deviceMac to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceMac(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceMac(value);
        return this;
      }
      /**
       * <code>optional bytes deviceMac = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceMac() {
        copyOnWrite();
        instance.clearDeviceMac();
        return this;
      }

      /**
       * <code>optional bytes serviceUuid = 4;</code>
       * @return Whether the serviceUuid field is set.
       */
      @java.lang.Override
      public boolean hasServiceUuid() {
        return instance.hasServiceUuid();
      }
      /**
       * <code>optional bytes serviceUuid = 4;</code>
       * @return The serviceUuid.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getServiceUuid() {
        return instance.getServiceUuid();
      }
      /**
       * <code>optional bytes serviceUuid = 4;</code>
       * @param value The serviceUuid to set.
       * @return This builder for chaining.
       */
      public Builder setServiceUuid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setServiceUuid(value);
        return this;
      }
      /**
       * <code>optional bytes serviceUuid = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearServiceUuid() {
        copyOnWrite();
        instance.clearServiceUuid();
        return this;
      }

      /**
       * <code>optional bytes characteristicUuid = 5;</code>
       * @return Whether the characteristicUuid field is set.
       */
      @java.lang.Override
      public boolean hasCharacteristicUuid() {
        return instance.hasCharacteristicUuid();
      }
      /**
       * <code>optional bytes characteristicUuid = 5;</code>
       * @return The characteristicUuid.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getCharacteristicUuid() {
        return instance.getCharacteristicUuid();
      }
      /**
       * <code>optional bytes characteristicUuid = 5;</code>
       * @param value The characteristicUuid to set.
       * @return This builder for chaining.
       */
      public Builder setCharacteristicUuid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCharacteristicUuid(value);
        return this;
      }
      /**
       * <code>optional bytes characteristicUuid = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearCharacteristicUuid() {
        copyOnWrite();
        instance.clearCharacteristicUuid();
        return this;
      }

      /**
       * <code>optional uint32 timeOut = 6;</code>
       * @return Whether the timeOut field is set.
       */
      @java.lang.Override
      public boolean hasTimeOut() {
        return instance.hasTimeOut();
      }
      /**
       * <code>optional uint32 timeOut = 6;</code>
       * @return The timeOut.
       */
      @java.lang.Override
      public int getTimeOut() {
        return instance.getTimeOut();
      }
      /**
       * <code>optional uint32 timeOut = 6;</code>
       * @param value The timeOut to set.
       * @return This builder for chaining.
       */
      public Builder setTimeOut(int value) {
        copyOnWrite();
        instance.setTimeOut(value);
        return this;
      }
      /**
       * <code>optional uint32 timeOut = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearTimeOut() {
        copyOnWrite();
        instance.clearTimeOut();
        return this;
      }

      /**
       * <code>optional bytes value = 7;</code>
       * @return Whether the value field is set.
       */
      @java.lang.Override
      public boolean hasValue() {
        return instance.hasValue();
      }
      /**
       * <code>optional bytes value = 7;</code>
       * @return The value.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getValue() {
        return instance.getValue();
      }
      /**
       * <code>optional bytes value = 7;</code>
       * @param value The value to set.
       * @return This builder for chaining.
       */
      public Builder setValue(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setValue(value);
        return this;
      }
      /**
       * <code>optional bytes value = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearValue() {
        copyOnWrite();
        instance.clearValue();
        return this;
      }

      /**
       * <code>optional Authentication authentication = 8;</code>
       */
      @java.lang.Override
      public boolean hasAuthentication() {
        return instance.hasAuthentication();
      }
      /**
       * <code>optional Authentication authentication = 8;</code>
       * @return The authentication.
       */
      @java.lang.Override
      public Authentication getAuthentication() {
        return instance.getAuthentication();
      }
      /**
       * <code>optional Authentication authentication = 8;</code>
       * @param value The authentication to set.
       * @return This builder for chaining.
       */
      public Builder setAuthentication(Authentication value) {
        // The null check happens inside instance.setAuthentication, after copyOnWrite. So a null
        // argument can still have triggered the copy, but the field stays unchanged.
        copyOnWrite();
        instance.setAuthentication(value);
        return this;
        }
      /**
       * <code>optional Authentication authentication = 8;</code>
       */
      public Builder setAuthentication(
          Authentication.Builder builderForValue) {
        copyOnWrite();
        instance.setAuthentication(builderForValue);
        return this;
      }
      /**
       * <code>optional Authentication authentication = 8;</code>
       */
      public Builder mergeAuthentication(Authentication value) {
        // The merge happens on the builder's private copy, so the previously stored Authentication
        // object is not changed. Its content is combined into a new object.
        copyOnWrite();
        instance.mergeAuthentication(value);
        return this;
      }
      /**
       * <code>optional Authentication authentication = 8;</code>
       */
      public Builder clearAuthentication() {  copyOnWrite();
        instance.clearAuthentication();
        return this;
      }

      /**
       * <code>optional BleBondingKey bondingKey = 9;</code>
       */
      @java.lang.Override
      public boolean hasBondingKey() {
        return instance.hasBondingKey();
      }
      /**
       * <code>optional BleBondingKey bondingKey = 9;</code>
       * @return The bondingKey.
       */
      @java.lang.Override
      public ArubaIotTypes.BleBondingKey getBondingKey() {
        return instance.getBondingKey();
      }
      /**
       * <code>optional BleBondingKey bondingKey = 9;</code>
       * @param value The bondingKey to set.
       * @return This builder for chaining.
       */
      public Builder setBondingKey(ArubaIotTypes.BleBondingKey value) {
        copyOnWrite();
        instance.setBondingKey(value);
        return this;
        }
      /**
       * <code>optional BleBondingKey bondingKey = 9;</code>
       */
      public Builder setBondingKey(
          ArubaIotTypes.BleBondingKey.Builder builderForValue) {
        copyOnWrite();
        // The builder argument is built at once inside the instance, so later changes to it have
        // no effect here.
        instance.setBondingKey(builderForValue);
        return this;
      }
      /**
       * <code>optional BleBondingKey bondingKey = 9;</code>
       */
      public Builder mergeBondingKey(ArubaIotTypes.BleBondingKey value) {
        copyOnWrite();
        instance.mergeBondingKey(value);
        return this;
      }
      /**
       * <code>optional BleBondingKey bondingKey = 9;</code>
       */
      public Builder clearBondingKey() {  copyOnWrite();
        instance.clearBondingKey();
        return this;
      }

      /**
       * <code>optional bytes apbMac = 10;</code>
       * @return Whether the apbMac field is set.
       */
      @java.lang.Override
      public boolean hasApbMac() {
        return instance.hasApbMac();
      }
      /**
       * <code>optional bytes apbMac = 10;</code>
       * @return The apbMac.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getApbMac() {
        return instance.getApbMac();
      }
      /**
       * <code>optional bytes apbMac = 10;</code>
       * @param value The apbMac to set.
       * @return This builder for chaining.
       */
      public Builder setApbMac(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setApbMac(value);
        return this;
      }
      /**
       * <code>optional bytes apbMac = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearApbMac() {
        copyOnWrite();
        instance.clearApbMac();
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
          return new Action();
        }
        case IS_INITIALIZED: {
          // A non-null result reports the message as initialized. No field in Action is required,
          // so it is always initialized.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing needs freezing here because Action has no repeated or map fields; every field
          // is already immutable once assigned.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          Action other = (Action) arg1;
          // Each scalar field uses its own has-bits on both sides, so during a merge only values
          // set in other overwrite this message's values.
          actionId_ = visitor.visitString(hasActionId(), actionId_,
              other.hasActionId(), other.actionId_);
          type_ = visitor.visitInt(hasType(), type_,
              other.hasType(), other.type_);
          deviceMac_ = visitor.visitByteString(hasDeviceMac(), deviceMac_,
              other.hasDeviceMac(), other.deviceMac_);
          serviceUuid_ = visitor.visitByteString(hasServiceUuid(), serviceUuid_,
              other.hasServiceUuid(), other.serviceUuid_);
          characteristicUuid_ = visitor.visitByteString(hasCharacteristicUuid(), characteristicUuid_,
              other.hasCharacteristicUuid(), other.characteristicUuid_);
          timeOut_ = visitor.visitInt(hasTimeOut(), timeOut_,
              other.hasTimeOut(), other.timeOut_);
          value_ = visitor.visitByteString(hasValue(), value_,
              other.hasValue(), other.value_);
          // Message fields are visited by reference, and null stands for "not set". The has-bit
          // for these fields is carried by the bitField0_ OR below.
          authentication_ = visitor.visitMessage(authentication_, other.authentication_);
          bondingKey_ = visitor.visitMessage(bondingKey_, other.bondingKey_);
          apbMac_ = visitor.visitByteString(hasApbMac(), apbMac_,
              other.hasApbMac(), other.apbMac_);
          // Only a real merge ORs in the other message's has-bits, so a field set in either
          // message counts as set afterwards. Other visitors, such as an equality check, must
          // leave this message's presence bits untouched.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              // Each tag is the field number shifted left by three, ORed with the wire type. For
              // example, field 1 as a length-delimited value gives (1 << 3) | 2 = 10, and field 6
              // as a varint gives (6 << 3) | 0 = 48. Renumbering a field without updating its case
              // here would make the parser route it to the unknown-field branch.
              switch (tag) {
                // A tag of 0 means the end of the input, so parsing stops without error.
                case 0:
                  done = true;
                  break;
                case 10: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000001;
                  actionId_ = s;
                  break;
                }
                case 16: {
                  int rawValue = input.readEnum();
                  // A number that ActionType does not know is not stored in type_, and the has-bit
                  // stays clear. The raw varint is kept with the unknown fields instead, so
                  // writeTo re-emits it and no data is lost on a round trip.
                  if (ArubaIotTypes.ActionType.forNumber(rawValue) == null) {
                    // Unknown enum values are kept as unknown fields
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    type_ = rawValue;
                  }
                  break;
                }
                case 26: {
                  bitField0_ |= 0x00000004;
                  deviceMac_ = input.readBytes();
                  break;
                }
                case 34: {
                  bitField0_ |= 0x00000008;
                  serviceUuid_ = input.readBytes();
                  break;
                }
                case 42: {
                  bitField0_ |= 0x00000010;
                  characteristicUuid_ = input.readBytes();
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000020;
                  timeOut_ = input.readUInt32();
                  break;
                }
                case 58: {
                  bitField0_ |= 0x00000040;
                  value_ = input.readBytes();
                  break;
                }
                // Tag 66 is field 8, length-delimited (8 << 3 | 2).
                case 66: {
                  Authentication.Builder subBuilder = null;
                  // If authentication already appeared earlier in the stream, the new occurrence
                  // is merged into the old one rather than replacing it. This follows the protobuf
                  // rule that repeated occurrences of a singular message field merge.
                  if (((bitField0_ & 0x00000080) == 0x00000080)) {
                    // authentication_ is non-null here, because bit 0x80 is only ever set after a
                    // message has been stored.
                    subBuilder = authentication_.toBuilder();
                  }
                  // readMessage parses the nested bytes as a fresh Authentication. The earlier
                  // value, captured in subBuilder, is then merged underneath it, so fields in the
                  // later occurrence win.
                  authentication_ = input.readMessage(Authentication.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(authentication_);
                    // buildPartial is used because a partial sub-message must not fail the outer
                    // parse.
                    authentication_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000080;
                  break;
                }
                // Tag 74 is field 9, length-delimited (9 << 3 | 2). The same merge-on-repeat rule
                // as authentication applies.
                case 74: {
                  ArubaIotTypes.BleBondingKey.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000100) == 0x00000100)) {
                    // bondingKey_ is non-null whenever bit 0x100 is set, so toBuilder cannot fail
                    // on null.
                    subBuilder = bondingKey_.toBuilder();
                  }
                  bondingKey_ = input.readMessage(ArubaIotTypes.BleBondingKey.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(bondingKey_);
                    bondingKey_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000100;
                  break;
                }
                case 82: {
                  bitField0_ |= 0x00000200;
                  apbMac_ = input.readBytes();
                  break;
                }
                // Tags not listed above, including known field numbers seen with an unexpected
                // wire type, are kept as unknown fields. A false return means an end-group tag was
                // met, which ends this message.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The dynamicMethod signature cannot throw checked exceptions, so the parse error is
            // wrapped. Attaching this partially filled message lets a caller inspect what was read
            // before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain I/O failures are converted to InvalidProtocolBufferException, so callers see
            // one exception type for every parse failure.
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The parser is created lazily with double-checked locking. PARSER is volatile, so a
          // thread reading it outside the lock sees a fully built parser.
          com.google.protobuf.Parser<Action> parser = PARSER;
          if (parser == null) {
            synchronized (Action.class) {
              // The field is re-read inside the lock, so two threads racing past the first null
              // check create only one parser.
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Action>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      // This is reached only for a MethodToInvoke value that the switch does not handle.
      throw new UnsupportedOperationException();
    }


    /**
     * The default instance is created once and frozen. Every parseFrom, newBuilder and unset
     * message getter starts from this shared object.
     */
    private static final Action DEFAULT_INSTANCE = new Action();
    static {
      // After makeImmutable, any attempt to change the default instance through internal paths is
      // rejected. This keeps the shared empty values constant.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Action getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Action> PARSER;

    public static com.google.protobuf.Parser<Action> parser() {
      // The parser is created on first request through the GET_PARSER branch, and later calls
      // return the same object.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * This interface is shared by Action and its Builder, so read-only code can accept either one.
   */
  public interface ActionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional string actionId = 1;</code>
     * @return Whether the actionId field is set.
     */
    boolean hasActionId();
    /**
     * <code>optional string actionId = 1;</code>
     * @return The actionId.
     */
    java.lang.String getActionId();
    /**
     * <code>optional string actionId = 1;</code>
     * @return The bytes for actionId.
     */
    com.google.protobuf.ByteString
        getActionIdBytes();

    /**
     * <code>optional ActionType type = 2;</code>
     * @return Whether the type field is set.
     */
    boolean hasType();
    /**
     * <code>optional ActionType type = 2;</code>
     * @return The type.
     */
    ArubaIotTypes.ActionType getType();

    /**
     * <code>optional bytes deviceMac = 3;</code>
     * @return Whether the deviceMac field is set.
     */
    boolean hasDeviceMac();
    /**
     * <code>optional bytes deviceMac = 3;</code>
     * @return The deviceMac.
     */
    com.google.protobuf.ByteString getDeviceMac();

    /**
     * <code>optional bytes serviceUuid = 4;</code>
     * @return Whether the serviceUuid field is set.
     */
    boolean hasServiceUuid();
    /**
     * <code>optional bytes serviceUuid = 4;</code>
     * @return The serviceUuid.
     */
    com.google.protobuf.ByteString getServiceUuid();

    /**
     * <code>optional bytes characteristicUuid = 5;</code>
     * @return Whether the characteristicUuid field is set.
     */
    boolean hasCharacteristicUuid();
    /**
     * <code>optional bytes characteristicUuid = 5;</code>
     * @return The characteristicUuid.
     */
    com.google.protobuf.ByteString getCharacteristicUuid();

    /**
     * <code>optional uint32 timeOut = 6;</code>
     * @return Whether the timeOut field is set.
     */
    boolean hasTimeOut();
    /**
     * <code>optional uint32 timeOut = 6;</code>
     * @return The timeOut.
     */
    int getTimeOut();

    /**
     * <code>optional bytes value = 7;</code>
     * @return Whether the value field is set.
     */
    boolean hasValue();
    /**
     * <code>optional bytes value = 7;</code>
     * @return The value.
     */
    com.google.protobuf.ByteString getValue();

    /**
     * <code>optional Authentication authentication = 8;</code>
     */
    boolean hasAuthentication();
    /**
     * <code>optional Authentication authentication = 8;</code>
     * @return The authentication.
     */
    Authentication getAuthentication();

    /**
     * <code>optional BleBondingKey bondingKey = 9;</code>
     */
    boolean hasBondingKey();
    /**
     * <code>optional BleBondingKey bondingKey = 9;</code>
     * @return The bondingKey.
     */
    ArubaIotTypes.BleBondingKey getBondingKey();

    /**
     * <code>optional bytes apbMac = 10;</code>
     * @return Whether the apbMac field is set.
     */
    boolean hasApbMac();
    /**
     * <code>optional bytes apbMac = 10;</code>
     * @return The apbMac.
     */
    com.google.protobuf.ByteString getApbMac();
  }
  /**
   * Protobuf type {@code Authentication}
   */
  public static final class Authentication extends
      com.google.protobuf.GeneratedMessageLite<
          Authentication, Authentication.Builder> implements
      AuthenticationOrBuilder {
    /**
     * passkey, keyOob and keyOwn start empty rather than null, so their getters never return null
     * when unset.
     */
    private Authentication() {
      passkey_ = "";
      keyOob_ = com.google.protobuf.ByteString.EMPTY;
      keyOwn_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * Presence bits run from 0x1 for method to 0x10 for keyOwn, following the field order.
     */
    private int bitField0_;
    public static final int METHOD_FIELD_NUMBER = 1;
    private int method_;
    /**
     * <code>optional AuthenticationMethod method = 1;</code>
     * @return Whether the method field is set.
     */
    @java.lang.Override
    public boolean hasMethod() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional AuthenticationMethod method = 1;</code>
     * @return The method.
     */
    @java.lang.Override
    public AuthenticationMethod getMethod() {
      // method_ may hold 0 after clearMethod, which maps to none. Any unmapped number also falls
      // back to none, so hasMethod is the only way to tell "unset" from an explicit none.
      AuthenticationMethod result = AuthenticationMethod.forNumber(method_);
      return result == null ? AuthenticationMethod.none : result;
    }
    /**
     * <code>optional AuthenticationMethod method = 1;</code>
     * @param value The method to set.
     */
    private void setMethod(AuthenticationMethod value) {
      // getNumber on a null value throws before bit 0x1 is set, so a null leaves the message
      // unchanged.
      method_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>optional AuthenticationMethod method = 1;</code>
     */
    private void clearMethod() {
      bitField0_ = (bitField0_ & ~0x00000001);
      method_ = 0;
    }

    public static final int BONDING_FIELD_NUMBER = 2;
    private boolean bonding_;
    /**
     * <code>optional bool bonding = 2;</code>
     * @return Whether the bonding field is set.
     */
    @java.lang.Override
    public boolean hasBonding() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional bool bonding = 2;</code>
     * @return The bonding.
     */
    @java.lang.Override
    public boolean getBonding() {
      return bonding_;
    }
    /**
     * <code>optional bool bonding = 2;</code>
     * @param value The bonding to set.
     */
    private void setBonding(boolean value) {
      // An explicit false is still recorded as set and written by writeTo. Clearing the bit is the
      // only way to omit bonding.
      bitField0_ |= 0x00000002;
      bonding_ = value;
    }
    /**
     * <code>optional bool bonding = 2;</code>
     */
    private void clearBonding() {
      bitField0_ = (bitField0_ & ~0x00000002);
      bonding_ = false;
    }

    public static final int PASSKEY_FIELD_NUMBER = 3;
    private java.lang.String passkey_;
    /**
     * <code>optional string passkey = 3;</code>
     * @return Whether the passkey field is set.
     */
    @java.lang.Override
    public boolean hasPasskey() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string passkey = 3;</code>
     * @return The passkey.
     */
    @java.lang.Override
    public java.lang.String getPasskey() {
      return passkey_;
    }
    /**
     * <code>optional string passkey = 3;</code>
     * @return The bytes for passkey.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPasskeyBytes() {
      // A new UTF-8 ByteString is made on each call, and none is cached.
      return com.google.protobuf.ByteString.copyFromUtf8(passkey_);
    }
    /**
     * <code>optional string passkey = 3;</code>
     * @param value The passkey to set.
     */
    private void setPasskey(
        java.lang.String value) {
      // A null passkey throws here before the has-bit changes.
      value.getClass();
  bitField0_ |= 0x00000004;
      passkey_ = value;
    }
    /**
     * <code>optional string passkey = 3;</code>
     */
    private void clearPasskey() {
      bitField0_ = (bitField0_ & ~0x00000004);
      passkey_ = getDefaultInstance().getPasskey();
    }
    /**
     * <code>optional string passkey = 3;</code>
     * @param value The bytes for passkey to set.
     */
    private void setPasskeyBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
  bitField0_ |= 0x00000004;
      // The bytes are decoded as UTF-8 into a String, so invalid sequences are replaced and do not
      // round-trip through getPasskeyBytes.
      passkey_ = value.toStringUtf8();
    }

    public static final int KEYOOB_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString keyOob_;
    /**
     * <code>optional bytes keyOob = 4;</code>
     * @return Whether the keyOob field is set.
     */
    @java.lang.Override
    public boolean hasKeyOob() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional bytes keyOob = 4;</code>
     * @return The keyOob.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getKeyOob() {
      return keyOob_;
    }
    /**
     * <code>optional bytes keyOob = 4;</code>
     * @param value The keyOob to set.
     */
    private void setKeyOob(com.google.protobuf.ByteString value) {
      // A null key throws before the has-bit changes. An empty ByteString is accepted and counts
      // as set.
      value.getClass();
  bitField0_ |= 0x00000008;
      keyOob_ = value;
    }
    /**
     * <code>optional bytes keyOob = 4;</code>
     */
    private void clearKeyOob() {
      bitField0_ = (bitField0_ & ~0x00000008);
      keyOob_ = getDefaultInstance().getKeyOob();
    }

    public static final int KEYOWN_FIELD_NUMBER = 5;
    private com.google.protobuf.ByteString keyOwn_;
    /**
     * <code>optional bytes keyOwn = 5;</code>
     * @return Whether the keyOwn field is set.
     */
    @java.lang.Override
    public boolean hasKeyOwn() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional bytes keyOwn = 5;</code>
     * @return The keyOwn.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getKeyOwn() {
      return keyOwn_;
    }
    /**
     * <code>optional bytes keyOwn = 5;</code>
     * @param value The keyOwn to set.
     */
    private void setKeyOwn(com.google.protobuf.ByteString value) {
      value.getClass();
  bitField0_ |= 0x00000010;
      keyOwn_ = value;
    }
    /**
     * <code>optional bytes keyOwn = 5;</code>
     */
    private void clearKeyOwn() {
      bitField0_ = (bitField0_ & ~0x00000010);
      keyOwn_ = getDefaultInstance().getKeyOwn();
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // As in Action, fields are emitted in number order and only when their has-bit is set,
        // followed by unknown fields.
        output.writeEnum(1, method_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, bonding_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getPasskey());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, keyOob_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, keyOwn_);
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. Once computed, the value is reused, which is
      // valid because built messages do not change.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, method_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(2, bonding_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getPasskey());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, keyOob_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, keyOwn_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Authentication parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Authentication parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Authentication parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Authentication parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Authentication parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Authentication parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Authentication parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Authentication parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Authentication parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Authentication parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Authentication prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Authentication}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Authentication, Builder> implements
        AuthenticationOrBuilder {
      // Construct using Authentication.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional AuthenticationMethod method = 1;</code>
       * @return Whether the method field is set.
       */
      @java.lang.Override
      public boolean hasMethod() {
        return instance.hasMethod();
      }
      /**
       * <code>optional AuthenticationMethod method = 1;</code>
       * @return The method.
       */
      @java.lang.Override
      public AuthenticationMethod getMethod() {
        return instance.getMethod();
      }
      /**
       * <code>optional AuthenticationMethod method = 1;</code>
       * @param value The method to set.
       * @return This builder for chaining.
       */
      public Builder setMethod(AuthenticationMethod value) {
        // copyOnWrite first ensures that an Authentication already built from this builder keeps
        // its method.
        copyOnWrite();
        instance.setMethod(value);
        return this;
      }
      /**
       * <code>optional AuthenticationMethod method = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearMethod() {
        copyOnWrite();
        instance.clearMethod();
        return this;
      }

      /**
       * <code>optional bool bonding = 2;</code>
       * @return Whether the bonding field is set.
       */
      @java.lang.Override
      public boolean hasBonding() {
        return instance.hasBonding();
      }
      /**
       * <code>optional bool bonding = 2;</code>
       * @return The bonding.
       */
      @java.lang.Override
      public boolean getBonding() {
        return instance.getBonding();
      }
      /**
       * <code>optional bool bonding = 2;</code>
       * @param value The bonding to set.
       * @return This builder for chaining.
       */
      public Builder setBonding(boolean value) {
        copyOnWrite();
        instance.setBonding(value);
        return this;
      }
      /**
       * <code>optional bool bonding = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearBonding() {
        copyOnWrite();
        instance.clearBonding();
        return this;
      }

      /**
       * <code>optional string passkey = 3;</code>
       * @return Whether the passkey field is set.
       */
      @java.lang.Override
      public boolean hasPasskey() {
        return instance.hasPasskey();
      }
      /**
       * <code>optional string passkey = 3;</code>
       * @return The passkey.
       */
      @java.lang.Override
      public java.lang.String getPasskey() {
        return instance.getPasskey();
      }
      /**
       * <code>optional string passkey = 3;</code>
       * @return The bytes for passkey.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPasskeyBytes() {
        return instance.getPasskeyBytes();
      }
      /**
       * <code>optional string passkey = 3;</code>
       * @param value The passkey to set.
       * @return This builder for chaining.
       */
      public Builder setPasskey(
          java.lang.String value) {
        copyOnWrite();
        instance.setPasskey(value);
        return this;
      }
      /**
       * <code>optional string passkey = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearPasskey() {
        copyOnWrite();
        instance.clearPasskey();
        return this;
      }
      /**
       * <code>optional string passkey = 3;</code>
       * @param value The bytes for passkey to set.
       * @return This builder for chaining.
       */
      public Builder setPasskeyBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPasskeyBytes(value);
        return this;
      }

      /**
       * <code>optional bytes keyOob = 4;</code>
       * @return Whether the keyOob field is set.
       */
      @java.lang.Override
      public boolean hasKeyOob() {
        return instance.hasKeyOob();
      }
      /**
       * <code>optional bytes keyOob = 4;</code>
       * @return The keyOob.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getKeyOob() {
        return instance.getKeyOob();
      }
      /**
       * <code>optional bytes keyOob = 4;</code>
       * @param value The keyOob to set.
       * @return This builder for chaining.
       */
      public Builder setKeyOob(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setKeyOob(value);
        return this;
      }
      /**
       * <code>optional bytes keyOob = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearKeyOob() {
        copyOnWrite();
        instance.clearKeyOob();
        return this;
      }

      /**
       * <code>optional bytes keyOwn = 5;</code>
       * @return Whether the keyOwn field is set.
       */
      @java.lang.Override
      public boolean hasKeyOwn() {
        return instance.hasKeyOwn();
      }
      /**
       * <code>optional bytes keyOwn = 5;</code>
       * @return The keyOwn.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getKeyOwn() {
        return instance.getKeyOwn();
      }
      /**
       * <code>optional bytes keyOwn = 5;</code>
       * @param value The keyOwn to set.
       * @return This builder for chaining.
       */
      public Builder setKeyOwn(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setKeyOwn(value);
        return this;
      }
      /**
       * <code>optional bytes keyOwn = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearKeyOwn() {
        copyOnWrite();
        instance.clearKeyOwn();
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
          return new Authentication();
        }
        case IS_INITIALIZED: {
          // Returning non-null marks the message as initialized. Authentication has no required
          // fields.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          Authentication other = (Authentication) arg1;
          method_ = visitor.visitInt(hasMethod(), method_,
              other.hasMethod(), other.method_);
          bonding_ = visitor.visitBoolean(hasBonding(), bonding_,
              other.hasBonding(), other.bonding_);
          passkey_ = visitor.visitString(hasPasskey(), passkey_,
              other.hasPasskey(), other.passkey_);
          keyOob_ = visitor.visitByteString(hasKeyOob(), keyOob_,
              other.hasKeyOob(), other.keyOob_);
          keyOwn_ = visitor.visitByteString(hasKeyOwn(), keyOwn_,
              other.hasKeyOwn(), other.keyOwn_);
          // Has-bits are combined only during a real merge, so a field set in either message is
          // set afterwards.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 as a varint (1 << 3 | 0). Method numbers outside 0 to 5 go to
                // the unknown fields and leave method unset.
                case 8: {
                  int rawValue = input.readEnum();
                  if (AuthenticationMethod.forNumber(rawValue) == null) {
                    // Unknown enum values are kept as unknown fields
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    method_ = rawValue;
                  }
                  break;
                }
                // Tag 16 is field 2 as a varint. Any nonzero varint reads as true.
                case 16: {
                  bitField0_ |= 0x00000002;
                  bonding_ = input.readBool();
                  break;
                }
                // Tag 26 is field 3, length-delimited (3 << 3 | 2). A later occurrence replaces an
                // earlier one, as for all scalar fields.
                case 26: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000004;
                  passkey_ = s;
                  break;
                }
                case 34: {
                  bitField0_ |= 0x00000008;
                  keyOob_ = input.readBytes();
                  break;
                }
                case 42: {
                  bitField0_ |= 0x00000010;
                  keyOwn_ = input.readBytes();
                  break;
                }
                default: {
                  // Unrecognized tags are kept as unknown fields, so they are re-emitted by
                  // writeTo. A false return ends this message at an end-group tag.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The parse error is wrapped in an unchecked exception because dynamicMethod cannot
            // throw checked ones. The partial message is attached for inspection.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // This uses the same double-checked lazy creation as Action's parser, made safe by the
          // volatile PARSER field.
          com.google.protobuf.Parser<Authentication> parser = PARSER;
          if (parser == null) {
            synchronized (Authentication.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Authentication>(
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


    private static final Authentication DEFAULT_INSTANCE = new Authentication();
    static {
      // The shared default is frozen, so unset getters and new builders always start from empty
      // values.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Authentication getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Authentication> PARSER;

    public static com.google.protobuf.Parser<Authentication> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * This interface is shared by Authentication and its Builder, so readers can accept either.
   */
  public interface AuthenticationOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional AuthenticationMethod method = 1;</code>
     * @return Whether the method field is set.
     */
    boolean hasMethod();
    /**
     * <code>optional AuthenticationMethod method = 1;</code>
     * @return The method.
     */
    AuthenticationMethod getMethod();

    /**
     * <code>optional bool bonding = 2;</code>
     * @return Whether the bonding field is set.
     */
    boolean hasBonding();
    /**
     * <code>optional bool bonding = 2;</code>
     * @return The bonding.
     */
    boolean getBonding();

    /**
     * <code>optional string passkey = 3;</code>
     * @return Whether the passkey field is set.
     */
    boolean hasPasskey();
    /**
     * <code>optional string passkey = 3;</code>
     * @return The passkey.
     */
    java.lang.String getPasskey();
    /**
     * <code>optional string passkey = 3;</code>
     * @return The bytes for passkey.
     */
    com.google.protobuf.ByteString
        getPasskeyBytes();

    /**
     * <code>optional bytes keyOob = 4;</code>
     * @return Whether the keyOob field is set.
     */
    boolean hasKeyOob();
    /**
     * <code>optional bytes keyOob = 4;</code>
     * @return The keyOob.
     */
    com.google.protobuf.ByteString getKeyOob();

    /**
     * <code>optional bytes keyOwn = 5;</code>
     * @return Whether the keyOwn field is set.
     */
    boolean hasKeyOwn();
    /**
     * <code>optional bytes keyOwn = 5;</code>
     * @return The keyOwn.
     */
    com.google.protobuf.ByteString getKeyOwn();
  }
}
