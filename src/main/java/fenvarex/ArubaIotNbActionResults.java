/*
 * Defines ActionResult, a protocol-buffer-lite message that reports the outcome of one action in
 * seven optional fields, and ActionStatus, the enum of result codes it carries. Each field has a
 * presence bit in bitField0_, and the private setters and clears change the value and its bit
 * together. writeTo and getSerializedSize emit only fields whose bit is set, and the stream parser
 * sets bits as it reads. Callers change values through Builder, which copies on write and forwards
 * to the private setters. Parsing, building, default lookup and parser creation all pass through
 * dynamicMethod, keyed on the library's MethodToInvoke.
 */
package fenvarex;

/**
 * Holds only nested types and static members; the private constructor below keeps it from being
 * instantiated.
 */
public final class ArubaIotNbActionResults {
  private ArubaIotNbActionResults() {
  }
  /**
   * The body is empty, so calling this leaves the given registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Immutable once built: every setter is private and reached only through Builder. Fields that
   * are not set read back as defaults rather than null, except that bondingKey_ itself may be
   * null.
   */
  public  static final class ActionResult extends
      com.google.protobuf.GeneratedMessageLite<
          ActionResult, ActionResult.Builder> implements
      ActionResultOrBuilder {
    /**
     * Seeds the string and byte fields with empty values so their getters never return null, even
     * on the default instance.
     */
    private ActionResult() {
      actionId_ = "";
      deviceMac_ = com.google.protobuf.ByteString.EMPTY;
      statusString_ = "";
      apbMac_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * Presence bits, one per field: field number n uses bit 1 << (n - 1), so actionId is 0x01,
     * type 0x02, deviceMac 0x04, status 0x08, statusString 0x10, bondingKey 0x20 and apbMac 0x40.
     */
    private int bitField0_;
    /**
     * Field numbers combine with a wire type to form the parser's tags: (1 << 3) | 2 gives the tag
     * 10 handled in MERGE_FROM_STREAM.
     */
    public static final int ACTIONID_FIELD_NUMBER = 1;
    private java.lang.String actionId_;
    /**
     * Tells an explicitly set "" apart from an unset field, which getActionId alone cannot do.
     */
    public boolean hasActionId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getActionId() {
      return actionId_;
    }
    public com.google.protobuf.ByteString
        getActionIdBytes() {
      // Encodes to UTF-8 on every call; nothing is cached.
      return com.google.protobuf.ByteString.copyFromUtf8(actionId_);
    }
    private void setActionId(
        java.lang.String value) {
      // Null is rejected; clearActionId is the only way to unset the field.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      actionId_ = value;
    }
    private void clearActionId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // Resets to the default instance's value, which the constructor made "".
      actionId_ = getDefaultInstance().getActionId();
    }
    private void setActionIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      // Stores the decoded string, so a later getActionIdBytes re-encodes it rather than returning
      // these bytes.
      actionId_ = value.toStringUtf8();
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    /**
     * Raw wire number of the action type; getType maps it to a constant on each read.
     */
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public fenvarex.ArubaIotTypes.ActionType getType() {
      fenvarex.ArubaIotTypes.ActionType result
          = fenvarex.ArubaIotTypes.ActionType.forNumber(type_);
      // Falls back to bleConnect for any stored number that ActionType.forNumber does not map,
      // such as the 0 left by clearType if no constant has that number.
      return result == null ? fenvarex.ArubaIotTypes.ActionType.bleConnect : result;
    }
    private void setType(fenvarex.ArubaIotTypes.ActionType value) {
      if (value == null) { throw new NullPointerException();  }
      bitField0_ |= 0x00000002;
      // Only numbers of real constants get here, because the value comes from getNumber.
      type_ = value.getNumber();
    }
    private void clearType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      type_ = 0;
    }

    public static final int DEVICEMAC_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString deviceMac_;
    public boolean hasDeviceMac() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public com.google.protobuf.ByteString getDeviceMac() {
      return deviceMac_;
    }
    private void setDeviceMac(com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException();  }
      bitField0_ |= 0x00000004;
      deviceMac_ = value;
    }
    private void clearDeviceMac() {
      bitField0_ = (bitField0_ & ~0x00000004);
      // Resets to ByteString.EMPTY, the value the constructor gave the default instance.
      deviceMac_ = getDefaultInstance().getDeviceMac();
    }

    public static final int STATUS_FIELD_NUMBER = 4;
    private int status_;
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Because forNumber(0) is failureGeneric, a status that was never set or was cleared reads as
     * failureGeneric, while hasStatus stays false.
     */
    public fenvarex.ArubaIotNbActionResults.ActionStatus getStatus() {
      fenvarex.ArubaIotNbActionResults.ActionStatus result
          = fenvarex.ArubaIotNbActionResults.ActionStatus.forNumber(status_);
      // The fallback is only reached for a number outside 0 to 15, which neither setStatus nor the
      // parser stores.
      return result == null ? fenvarex.ArubaIotNbActionResults.ActionStatus.failureGeneric : result;
    }
    private void setStatus(fenvarex.ArubaIotNbActionResults.ActionStatus value) {
      if (value == null) { throw new NullPointerException();  }
      bitField0_ |= 0x00000008;
      status_ = value.getNumber();
    }
    private void clearStatus() {
      bitField0_ = (bitField0_ & ~0x00000008);
      status_ = 0;
    }

    public static final int STATUSSTRING_FIELD_NUMBER = 5;
    private java.lang.String statusString_;
    public boolean hasStatusString() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getStatusString() {
      return statusString_;
    }
    public com.google.protobuf.ByteString
        getStatusStringBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(statusString_);
    }
    private void setStatusString(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
      statusString_ = value;
    }
    private void clearStatusString() {
      bitField0_ = (bitField0_ & ~0x00000010);
      statusString_ = getDefaultInstance().getStatusString();
    }
    private void setStatusStringBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
      statusString_ = value.toStringUtf8();
    }

    public static final int BONDINGKEY_FIELD_NUMBER = 6;
    /**
     * Unlike the other fields, null here means unset; the getter hides that by returning the
     * default key.
     */
    private fenvarex.ArubaIotTypes.BleBondingKey bondingKey_;
    public boolean hasBondingKey() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public fenvarex.ArubaIotTypes.BleBondingKey getBondingKey() {
      // Never returns null, so callers may chain calls on the result without checking
      // hasBondingKey.
      return bondingKey_ == null ? fenvarex.ArubaIotTypes.BleBondingKey.getDefaultInstance() : bondingKey_;
    }
    private void setBondingKey(fenvarex.ArubaIotTypes.BleBondingKey value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Value is stored before the bit is set; both happen after the null check, so a rejected call
  // changes nothing.
  bondingKey_ = value;
      bitField0_ |= 0x00000020;
    }
    private void setBondingKey(
        fenvarex.ArubaIotTypes.BleBondingKey.Builder builderForValue) {
      // Stores a message built from the builder at this moment; later changes to the builder do
      // not reach this field.
      bondingKey_ = builderForValue.build();
      bitField0_ |= 0x00000020;
    }
    private void mergeBondingKey(fenvarex.ArubaIotTypes.BleBondingKey value) {
      // Merges field by field only when a real key is already held; with null or the default
      // instance there is nothing to keep, so the incoming key replaces it.
      if (bondingKey_ != null &&
          bondingKey_ != fenvarex.ArubaIotTypes.BleBondingKey.getDefaultInstance()) {
        bondingKey_ =
          fenvarex.ArubaIotTypes.BleBondingKey.newBuilder(bondingKey_).mergeFrom(value).buildPartial();
      } else {
        bondingKey_ = value;
      }
      bitField0_ |= 0x00000020;
    }
    /**
     * Drops the reference rather than storing the default key, so getBondingKey falls back to the
     * default instance.
     */
    private void clearBondingKey() {  bondingKey_ = null;
      bitField0_ = (bitField0_ & ~0x00000020);
    }

    public static final int APBMAC_FIELD_NUMBER = 7;
    private com.google.protobuf.ByteString apbMac_;
    public boolean hasApbMac() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public com.google.protobuf.ByteString getApbMac() {
      return apbMac_;
    }
    private void setApbMac(com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException();  }
      bitField0_ |= 0x00000040;
      apbMac_ = value;
    }
    private void clearApbMac() {
      bitField0_ = (bitField0_ & ~0x00000040);
      apbMac_ = getDefaultInstance().getApbMac();
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fields go out in ascending field number, each guarded by its presence bit, so a field set
      // to its default value is still written while a cleared one is not.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getActionId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Writes the raw stored number; no lookup is needed.
        output.writeEnum(2, type_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, deviceMac_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeEnum(4, status_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeString(5, getStatusString());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        // getBondingKey cannot return null, and the bit is only set together with a non-null key.
        output.writeMessage(6, getBondingKey());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, apbMac_);
      }
      // Unknown fields come last; they include enum numbers the parser did not recognise, so such
      // values survive a parse and write round trip.
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // The size is cached in memoizedSerializedSize, where -1 means not yet computed; it must
      // cover exactly the fields writeTo emits.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Each term below covers tag, any length prefix and payload, mirroring the guards in
      // writeTo.
      size = 0;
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
          .computeEnumSize(4, status_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getStatusString());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, getBondingKey());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, apbMac_);
      }
      // Unknown fields are counted too, because writeTo emits them.
      size += unknownFields.getSerializedSize();
      // Later calls on this instance return the cached size without walking the fields again.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload hands DEFAULT_INSTANCE to the library as the prototype, which ends
     * up in MERGE_FROM_STREAM on a fresh mutable instance.
     */
    public static fenvarex.ArubaIotNbActionResults.ActionResult parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbActionResults.ActionResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbActionResults.ActionResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotNbActionResults.ActionResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbActionResults.ActionResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbActionResults.ActionResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can
     * share one stream.
     */
    public static fenvarex.ArubaIotNbActionResults.ActionResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbActionResults.ActionResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotNbActionResults.ActionResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotNbActionResults.ActionResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts from the default instance, so every field begins unset.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotNbActionResults.ActionResult prototype) {
      // Copies every field set in the prototype through the VISIT merge, leaving unset fields
      // unset.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Holds a private instance and forwards every getter and setter to it; each mutating method
     * calls copyOnWrite first, so a message already returned by build is not changed by later
     * calls.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotNbActionResults.ActionResult, Builder> implements
        fenvarex.ArubaIotNbActionResults.ActionResultOrBuilder {
      // Construct using fenvarex.ArubaIotNbActionResults.ActionResult.newBuilder()
      private Builder() {
        // Starts from DEFAULT_INSTANCE, so a builder built without any setter call yields an empty
        // message.
        super(DEFAULT_INSTANCE);
      }


      public boolean hasActionId() {
        return instance.hasActionId();
      }
      public java.lang.String getActionId() {
        return instance.getActionId();
      }
      public com.google.protobuf.ByteString
          getActionIdBytes() {
        return instance.getActionIdBytes();
      }
      public Builder setActionId(
          java.lang.String value) {
        // copyOnWrite must come before the change; calling the instance setter without it could
        // alter a message already handed out.
        copyOnWrite();
        instance.setActionId(value);
        return this;
      }
      public Builder clearActionId() {
        copyOnWrite();
        instance.clearActionId();
        return this;
      }
      public Builder setActionIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setActionIdBytes(value);
        return this;
      }

      public boolean hasType() {
        return instance.hasType();
      }
      public fenvarex.ArubaIotTypes.ActionType getType() {
        return instance.getType();
      }
      public Builder setType(fenvarex.ArubaIotTypes.ActionType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      public boolean hasDeviceMac() {
        return instance.hasDeviceMac();
      }
      public com.google.protobuf.ByteString getDeviceMac() {
        return instance.getDeviceMac();
      }
      public Builder setDeviceMac(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceMac(value);
        return this;
      }
      public Builder clearDeviceMac() {
        copyOnWrite();
        instance.clearDeviceMac();
        return this;
      }

      public boolean hasStatus() {
        return instance.hasStatus();
      }
      public fenvarex.ArubaIotNbActionResults.ActionStatus getStatus() {
        return instance.getStatus();
      }
      public Builder setStatus(fenvarex.ArubaIotNbActionResults.ActionStatus value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }

      public boolean hasStatusString() {
        return instance.hasStatusString();
      }
      public java.lang.String getStatusString() {
        return instance.getStatusString();
      }
      public com.google.protobuf.ByteString
          getStatusStringBytes() {
        return instance.getStatusStringBytes();
      }
      public Builder setStatusString(
          java.lang.String value) {
        copyOnWrite();
        instance.setStatusString(value);
        return this;
      }
      public Builder clearStatusString() {
        copyOnWrite();
        instance.clearStatusString();
        return this;
      }
      public Builder setStatusStringBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setStatusStringBytes(value);
        return this;
      }

      public boolean hasBondingKey() {
        return instance.hasBondingKey();
      }
      public fenvarex.ArubaIotTypes.BleBondingKey getBondingKey() {
        return instance.getBondingKey();
      }
      public Builder setBondingKey(fenvarex.ArubaIotTypes.BleBondingKey value) {
        copyOnWrite();
        instance.setBondingKey(value);
        return this;
        }
      public Builder setBondingKey(
          fenvarex.ArubaIotTypes.BleBondingKey.Builder builderForValue) {
        copyOnWrite();
        // Builds the sub-builder's current state now; later edits to that sub-builder are not
        // reflected here.
        instance.setBondingKey(builderForValue);
        return this;
      }
      public Builder mergeBondingKey(fenvarex.ArubaIotTypes.BleBondingKey value) {
        copyOnWrite();
        // Follows the same rule as the instance method: a held key is merged field by field,
        // otherwise replaced.
        instance.mergeBondingKey(value);
        return this;
      }
      public Builder clearBondingKey() {  copyOnWrite();
        instance.clearBondingKey();
        return this;
      }

      public boolean hasApbMac() {
        return instance.hasApbMac();
      }
      public com.google.protobuf.ByteString getApbMac() {
        return instance.getApbMac();
      }
      public Builder setApbMac(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setApbMac(value);
        return this;
      }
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
      // Single entry point through which the library creates instances and builders, merges,
      // parses and fetches the parser for this type.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A fresh mutable instance, filled in by merging or parsing.
          return new fenvarex.ArubaIotNbActionResults.ActionResult();
        }
        case IS_INITIALIZED: {
          // A non-null result tells the library the message is initialized; no field here is
          // required.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing to freeze: the message holds no repeated or map fields.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // arg0 is the visitor and arg1 the other message, so one branch serves both equality
          // checks and merging.
          Visitor visitor = (Visitor) arg0;
          fenvarex.ArubaIotNbActionResults.ActionResult other = (fenvarex.ArubaIotNbActionResults.ActionResult) arg1;
          // Has-flags are passed for each scalar so the visitor can decide by presence; under
          // merge a set field in other overwrites this one.
          actionId_ = visitor.visitString(
              hasActionId(), actionId_,
              other.hasActionId(), other.actionId_);
          type_ = visitor.visitInt(
              hasType(), type_,
              other.hasType(), other.type_);
          deviceMac_ = visitor.visitByteString(
              hasDeviceMac(), deviceMac_,
              other.hasDeviceMac(), other.deviceMac_);
          status_ = visitor.visitInt(
              hasStatus(), status_,
              other.hasStatus(), other.status_);
          statusString_ = visitor.visitString(
              hasStatusString(), statusString_,
              other.hasStatusString(), other.statusString_);
          // The bonding key has no has-flags here; its presence is carried by whether the
          // reference is null.
          bondingKey_ = visitor.visitMessage(bondingKey_, other.bondingKey_);
          apbMac_ = visitor.visitByteString(
              hasApbMac(), apbMac_,
              other.hasApbMac(), other.apbMac_);
          // Presence bits are combined only when merging: with 0x01 here and 0x08 in other, the
          // result is 0x09. Other visitors leave the bits alone.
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
              // readTag returns 0 at the end of input, which ends the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Tags not listed below are kept in unknownFields; a false return, as for an
                  // end-group tag, stops parsing.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with length-delimited wire type, (1 << 3) | 2. A repeated
                // occurrence overwrites the earlier string.
                case 10: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000001;
                  actionId_ = s;
                  break;
                }
                // Tag 16 is field 2 as a varint, (2 << 3) | 0.
                case 16: {
                  int rawValue = input.readEnum();
                  fenvarex.ArubaIotTypes.ActionType value = fenvarex.ArubaIotTypes.ActionType.forNumber(rawValue);
                  if (value == null) {
                    // An unrecognised number goes into unknownFields under field 2 and the
                    // presence bit stays clear, so hasType is false while writeTo still re-emits
                    // the number.
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    type_ = rawValue;
                  }
                  break;
                }
                // Tag 26 is field 3, (3 << 3) | 2; the last occurrence wins.
                case 26: {
                  bitField0_ |= 0x00000004;
                  deviceMac_ = input.readBytes();
                  break;
                }
                // Tag 32 is field 4, (4 << 3) | 0; a number such as 99 falls outside 0 to 15 and
                // takes the unknown-field path.
                case 32: {
                  int rawValue = input.readEnum();
                  fenvarex.ArubaIotNbActionResults.ActionStatus value = fenvarex.ArubaIotNbActionResults.ActionStatus.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(4, rawValue);
                  } else {
                    bitField0_ |= 0x00000008;
                    status_ = rawValue;
                  }
                  break;
                }
                case 42: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000010;
                  statusString_ = s;
                  break;
                }
                // Tag 50 is field 6, (6 << 3) | 2. If a key was already parsed, the new one is
                // merged into it instead of replacing it, so split occurrences combine.
                case 50: {
                  fenvarex.ArubaIotTypes.BleBondingKey.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000020) == 0x00000020)) {
                    subBuilder = bondingKey_.toBuilder();
                  }
                  bondingKey_ = input.readMessage(fenvarex.ArubaIotTypes.BleBondingKey.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(bondingKey_);
                    bondingKey_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000020;
                  break;
                }
                // Tag 58 is field 7, (7 << 3) | 2; the last occurrence wins.
                case 58: {
                  bitField0_ |= 0x00000040;
                  apbMac_ = input.readBytes();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches this partly filled instance to the exception before wrapping it, so fields
            // read before the error are not lost.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures are turned into InvalidProtocolBufferException so callers see a
            // single failure type.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
          // The parse branch returns nothing itself; control falls to the final return below.
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the class: the volatile PARSER lets later calls skip the
          // lock, and the inner check keeps two threads from each creating a parser.
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotNbActionResults.ActionResult.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<ActionResult>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          // Any method constant this switch does not handle is refused.
          throw new UnsupportedOperationException();
        }
      }
      // Reached only from the stream-parse branch; the parsed data stays in this instance, and the
      // returned value is not it.
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared empty prototype, used as the source for builders, parsers and default field values.
     */
    private static final fenvarex.ArubaIotNbActionResults.ActionResult DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ActionResult();
      // Frozen once at class load, before any builder or parser can use it.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotNbActionResults.ActionResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created on first request in GET_PARSER; the volatile field makes the published parser
     * visible to all threads.
     */
    private static volatile com.google.protobuf.Parser<ActionResult> PARSER;

    public static com.google.protobuf.Parser<ActionResult> parser() {
      // Goes through getParserForType, which ends in the GET_PARSER branch above.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by the message and its Builder, so code can read fields from either
   * without knowing which it holds.
   */
  public interface ActionResultOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasActionId();
    java.lang.String getActionId();
    com.google.protobuf.ByteString
        getActionIdBytes();

    boolean hasType();
    fenvarex.ArubaIotTypes.ActionType getType();

    boolean hasDeviceMac();
    com.google.protobuf.ByteString getDeviceMac();

    boolean hasStatus();
    fenvarex.ArubaIotNbActionResults.ActionStatus getStatus();

    boolean hasStatusString();
    java.lang.String getStatusString();
    com.google.protobuf.ByteString
        getStatusStringBytes();

    boolean hasBondingKey();
    fenvarex.ArubaIotTypes.BleBondingKey getBondingKey();

    boolean hasApbMac();
    com.google.protobuf.ByteString getApbMac();
  }

  /**
   * Result codes stored in ActionResult.status; numbers run without gaps from 0 to 15, and 0
   * doubles as the value of an unset status.
   */
  public enum ActionStatus
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>failureGeneric = 0;</code>
     */
    failureGeneric(0),
    /**
     * <code>success = 1;</code>
     */
    success(1),
    /**
     * <code>deviceNotFound = 2;</code>
     */
    deviceNotFound(2),
    /**
     * <code>apNotFound = 3;</code>
     */
    apNotFound(3),
    /**
     * <code>actionTimeout = 4;</code>
     */
    actionTimeout(4),
    /**
     * <code>connectionAborted = 5;</code>
     */
    connectionAborted(5),
    /**
     * <code>authenticationFailed = 6;</code>
     */
    authenticationFailed(6),
    /**
     * <code>notConnected = 7;</code>
     */
    notConnected(7),
    /**
     * <code>previousActionFailed = 8;</code>
     */
    previousActionFailed(8),
    /**
     * <code>alreadyConnected = 9;</code>
     */
    alreadyConnected(9),
    /**
     * <code>noMoreConnectionSlots = 10;</code>
     */
    noMoreConnectionSlots(10),
    /**
     * <code>decodingFailed = 11;</code>
     */
    decodingFailed(11),
    /**
     * <code>characteristicNotFound = 12;</code>
     */
    characteristicNotFound(12),
    /**
     * <code>invalidRequest = 13;</code>
     */
    invalidRequest(13),
    /**
     * <code>gattError = 14;</code>
     */
    gattError(14),
    /**
     * <code>encryptionFailed = 15;</code>
     */
    encryptionFailed(15),
    ;

    /**
     * <code>failureGeneric = 0;</code>
     */
    public static final int failureGeneric_VALUE = 0;
    /**
     * <code>success = 1;</code>
     */
    public static final int success_VALUE = 1;
    /**
     * <code>deviceNotFound = 2;</code>
     */
    public static final int deviceNotFound_VALUE = 2;
    /**
     * <code>apNotFound = 3;</code>
     */
    public static final int apNotFound_VALUE = 3;
    /**
     * <code>actionTimeout = 4;</code>
     */
    public static final int actionTimeout_VALUE = 4;
    /**
     * <code>connectionAborted = 5;</code>
     */
    public static final int connectionAborted_VALUE = 5;
    /**
     * <code>authenticationFailed = 6;</code>
     */
    public static final int authenticationFailed_VALUE = 6;
    /**
     * <code>notConnected = 7;</code>
     */
    public static final int notConnected_VALUE = 7;
    /**
     * <code>previousActionFailed = 8;</code>
     */
    public static final int previousActionFailed_VALUE = 8;
    /**
     * <code>alreadyConnected = 9;</code>
     */
    public static final int alreadyConnected_VALUE = 9;
    /**
     * <code>noMoreConnectionSlots = 10;</code>
     */
    public static final int noMoreConnectionSlots_VALUE = 10;
    /**
     * <code>decodingFailed = 11;</code>
     */
    public static final int decodingFailed_VALUE = 11;
    /**
     * <code>characteristicNotFound = 12;</code>
     */
    public static final int characteristicNotFound_VALUE = 12;
    /**
     * <code>invalidRequest = 13;</code>
     */
    public static final int invalidRequest_VALUE = 13;
    /**
     * <code>gattError = 14;</code>
     */
    public static final int gattError_VALUE = 14;
    /**
     * <code>encryptionFailed = 15;</code>
     */
    public static final int encryptionFailed_VALUE = 15;


    /**
     * Returns the wire number given to the constructor, which the message stores in status_.
     */
    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ActionStatus valueOf(int value) {
      // Same as forNumber, including the null result for numbers with no constant.
      return forNumber(value);
    }

    /**
     * Maps a wire number to its constant, or null for any number outside 0 to 15; callers treat
     * null as an unrecognised value.
     */
    public static ActionStatus forNumber(int value) {
      switch (value) {
        case 0: return failureGeneric;
        case 1: return success;
        case 2: return deviceNotFound;
        case 3: return apNotFound;
        case 4: return actionTimeout;
        case 5: return connectionAborted;
        case 6: return authenticationFailed;
        case 7: return notConnected;
        case 8: return previousActionFailed;
        case 9: return alreadyConnected;
        case 10: return noMoreConnectionSlots;
        case 11: return decodingFailed;
        case 12: return characteristicNotFound;
        case 13: return invalidRequest;
        case 14: return gattError;
        case 15: return encryptionFailed;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ActionStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lets library code look up constants by number through forNumber, with the same null for
     * unmapped numbers.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ActionStatus> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ActionStatus>() {
            public ActionStatus findValueByNumber(int number) {
              return ActionStatus.forNumber(number);
            }
          };


    /**
     * The wire number for this constant, fixed at construction.
     */
    private final int value;

    private ActionStatus(int value) {
      this.value = value;
    }
  }
}
