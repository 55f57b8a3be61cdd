/*
 * Defines two protocol buffer lite messages: Receiver, which holds an optional boolean all and
 * optional bytes apMac, and IotSbMessage, an envelope that can carry a Meta, a Receiver, repeated
 * Action entries, a TransportConfig, a ConnectStatus, a zigbee SbZbMsg and repeated SbSerialData
 * entries. In each message, bits in bitField0_ mark which singular fields are present. writeTo
 * emits only the present fields, in field-number order, and the MERGE_FROM_STREAM branch of
 * dynamicMethod parses them back by switching on wire tags. A built message is not changed
 * afterwards: its mutators are private and are reached only through the nested Builder, which
 * calls copyOnWrite before each change. Each type keeps one frozen DEFAULT_INSTANCE that serves as
 * the parse prototype, the builder seed and the value returned for unset sub-messages, and it
 * caches a lazily created parser in a volatile field.
 */
package fenvarex;

/**
 * Outer holder with no state of its own; it only groups the two message classes, their read-only
 * interfaces and a static registry hook.
 */
public final class ArubaIotSb {
  /**
   * The private constructor stops the holder from being instantiated, since every member is static
   * or nested.
   */
  private ArubaIotSb() {}
  /**
   * Leaves the given registry unchanged, because neither message here declares extensions; calling
   * it has no effect.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Message with two optional fields, all (field 1, varint) and apMac (field 2, length-delimited
   * bytes). Presence is tracked apart from the values, so an explicitly set false or empty value
   * is still serialized and can be told apart from an unset one.
   */
  public  static final class Receiver extends
      com.google.protobuf.GeneratedMessageLite<
          Receiver, Receiver.Builder> implements
      ReceiverOrBuilder {
    private Receiver() {
      // apMac_ starts as the empty byte string rather than null, so getApMac never returns null
      // even when the field was never set. clearApMac restores this same value by reading it back
      // from the default instance.
      apMac_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * Presence bits: 0x1 marks all and 0x2 marks apMac. The has methods test a bit, setters OR it
     * in and clear methods mask it out; writeTo and getSerializedSize look only at these bits,
     * never at whether a value differs from its default.
     */
    private int bitField0_;
    public static final int ALL_FIELD_NUMBER = 1;
    private boolean all_;
    /**
     * <code>optional bool all = 1;</code>
     */
    public boolean hasAll() {
      // True only after setAll or after parsing tag 8 has set bit 0x1. getAll returns false both
      // when the field is unset and when it was set to false, so this is the only way to tell the
      // two apart.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional bool all = 1;</code>
     */
    public boolean getAll() {
      return all_;
    }
    /**
     * <code>optional bool all = 1;</code>
     */
    private void setAll(boolean value) {
      // setAll(false) still sets the bit, so an explicit false is written by writeTo and survives
      // a round trip.
      bitField0_ |= 0x00000001;
      all_ = value;
    }
    /**
     * <code>optional bool all = 1;</code>
     */
    private void clearAll() {
      // AND with the inverted mask clears only bit 0x1 and keeps the apMac bit. Resetting the
      // value to false makes getAll read the same as it does on a never-set field.
      bitField0_ = (bitField0_ & ~0x00000001);
      all_ = false;
    }

    public static final int APMAC_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString apMac_;
    /**
     * <code>optional bytes apMac = 2;</code>
     */
    public boolean hasApMac() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional bytes apMac = 2;</code>
     */
    public com.google.protobuf.ByteString getApMac() {
      return apMac_;
    }
    /**
     * <code>optional bytes apMac = 2;</code>
     */
    private void setApMac(com.google.protobuf.ByteString value) {
      // Null is rejected before anything changes, so apMac_ never holds null; writeTo and
      // computeBytesSize both read it without a check.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      apMac_ = value;
    }
    /**
     * <code>optional bytes apMac = 2;</code>
     */
    private void clearApMac() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // The default instance's apMac is the empty byte string assigned in the constructor, so
      // after clearing, getApMac returns empty while hasApMac returns false.
      apMac_ = getDefaultInstance().getApMac();
    }

    /**
     * Writes each present field with its tag, in field-number order, and then the unknown fields
     * kept from parsing, so fields this class does not know survive a parse and re-serialize. The
     * byte count written must match getSerializedSize, which tests the same bits.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, all_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, apMac_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the first computation. After that the cached total
      // is returned at once, since a built message does not change.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Worked example: all=true and a six-byte apMac. computeBoolSize(1, true) gives one tag byte
      // plus one value byte, 2 in total. computeBytesSize(2, ...) gives one tag byte, one length
      // byte and six data bytes, 8 in total. The size is 10 before unknown fields are added.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, all_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, apMac_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE to the library as the prototype. The library
     * obtains a fresh instance through NEW_MUTABLE_INSTANCE, fills it through MERGE_FROM_STREAM
     * and throws InvalidProtocolBufferException on malformed input.
     */
    public static Receiver parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Receiver parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Receiver parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Receiver parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Receiver parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Receiver parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, which lets
     * several messages follow each other on one stream. The library returns null when the stream
     * is already at its end.
     */
    public static Receiver parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Receiver parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Receiver parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Receiver parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts from the default instance, so every field is unset until a setter runs on the
      // builder.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Receiver prototype) {
      // Copies each present field of prototype into a fresh builder through the VISIT merge path;
      // prototype itself is left as it was.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for Receiver. Reads go straight to the wrapped instance, and each write first
     * calls copyOnWrite, so a message already returned by build() is not altered by later builder
     * calls.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Receiver, Builder> implements
        ReceiverOrBuilder {
      // Construct using ArubaIotSb.Receiver.newBuilder()
      private Builder() {
        // The builder begins by wrapping the shared DEFAULT_INSTANCE. copyOnWrite swaps in a
        // private mutable copy before the first change, which keeps the shared default intact.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional bool all = 1;</code>
       */
      public boolean hasAll() {
        return instance.hasAll();
      }
      /**
       * <code>optional bool all = 1;</code>
       */
      public boolean getAll() {
        return instance.getAll();
      }
      /**
       * <code>optional bool all = 1;</code>
       */
      public Builder setAll(boolean value) {
        // copyOnWrite must run before the instance setter; without it the write could land in a
        // message that is already shared, including DEFAULT_INSTANCE.
        copyOnWrite();
        instance.setAll(value);
        return this;
      }
      /**
       * <code>optional bool all = 1;</code>
       */
      public Builder clearAll() {
        copyOnWrite();
        instance.clearAll();
        return this;
      }

      /**
       * <code>optional bytes apMac = 2;</code>
       */
      public boolean hasApMac() {
        // Reads come from the current working instance, so they reflect every setter called on
        // this builder so far.
        return instance.hasApMac();
      }
      /**
       * <code>optional bytes apMac = 2;</code>
       */
      public com.google.protobuf.ByteString getApMac() {
        return instance.getApMac();
      }
      /**
       * <code>optional bytes apMac = 2;</code>
       */
      public Builder setApMac(com.google.protobuf.ByteString value) {
        copyOnWrite();
        // A null value passes copyOnWrite and then throws NullPointerException in the instance
        // setter, before the field or its bit change.
        instance.setApMac(value);
        return this;
      }
      /**
       * <code>optional bytes apMac = 2;</code>
       */
      public Builder clearApMac() {
        copyOnWrite();
        instance.clearApMac();
        return this;
      }
    }
    /**
     * Single entry point the lite runtime calls to create instances and builders, check
     * initialization, freeze, merge, parse and obtain the parser. arg0 and arg1 carry whatever
     * input the requested operation needs, and an operation with no case below throws
     * UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Receiver();
        }
        case IS_INITIALIZED: {
          // Receiver has no field that must be set, so it always reports initialized; a non-null
          // result means initialized.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There are no repeated fields, so freezing has nothing to do.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Receiver other = (Receiver) arg1;
          // visitBoolean and visitByteString receive both presence flags. With the merge visitor,
          // a field present in other overwrites this one, and a field absent in other leaves the
          // current value.
          all_ = visitor.visitBoolean(
              hasAll(), all_,
              other.hasAll(), other.all_);
          apMac_ = visitor.visitByteString(
              hasApMac(), apMac_,
              other.hasApMac(), other.apMac_);
          // Presence changes only for a merge: OR-ing in other's bits marks every field that other
          // had set. Other visitors, such as equality and hashing, leave bitField0_ untouched.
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
              // readTag returns 0 at the end of input, which ends the loop. Every other tag packs
              // the field number and wire type as (field << 3) | type.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unrecognized tags are kept in unknownFields so writeTo can emit them again.
                // parseUnknownField returns false on an end-group tag, which also stops this loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // 8 is (1 << 3) | 0, field 1 as a varint. A second occurrence simply overwrites
                // the first value.
                case 8: {
                  bitField0_ |= 0x00000001;
                  all_ = input.readBool();
                  break;
                }
                // 18 is (2 << 3) | 2, field 2 length-delimited. Field 2 arriving with any other
                // wire type does not match here and is kept by the default branch as unknown.
                case 18: {
                  bitField0_ |= 0x00000002;
                  apMac_ = input.readBytes();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception so a caller can see what was
            // read before the failure. Wrapping in RuntimeException lets it leave dynamicMethod,
            // which declares no checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Plain I/O failures are turned into InvalidProtocolBufferException with the same
            // message before wrapping, so every parse failure surfaces as one exception type.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A parse that finishes normally has no return of its own and falls through into this
        // case, which the suppressed fallthrough warning covers, so MERGE_FROM_STREAM also returns
        // DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the outer test skips the lock once PARSER exists, and the
          // inner test stops two racing threads from each creating one. Because PARSER is
          // volatile, the parser one thread publishes is seen by all others.
          if (PARSER == null) {    synchronized (Receiver.class) {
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


    /**
     * Built once when the class loads and frozen by makeImmutable. It is then shared by
     * getDefaultInstance, newBuilder, every parse overload and clearApMac.
     */
    private static final Receiver DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Receiver();
      DEFAULT_INSTANCE.makeImmutable();
    }
    public static Receiver getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until the first GET_PARSER request; from then on parser() returns this same
     * object.
     */
    private static volatile com.google.protobuf.Parser<Receiver> PARSER;

    public static com.google.protobuf.Parser<Receiver> parser() {
      // getParserForType reaches the GET_PARSER case of dynamicMethod, so the shared parser is
      // created on first use.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view that both Receiver and its Builder implement, so code that only reads all and
   * apMac can accept either. Call the has methods to check presence, because the getters return
   * false or empty for unset fields.
   */
  public interface ReceiverOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional bool all = 1;</code>
     */
    boolean hasAll();
    /**
     * <code>optional bool all = 1;</code>
     */
    boolean getAll();

    /**
     * <code>optional bytes apMac = 2;</code>
     */
    boolean hasApMac();
    /**
     * <code>optional bytes apMac = 2;</code>
     */
    com.google.protobuf.ByteString getApMac();
  }
  /**
   * Envelope message with five optional sub-messages tracked by presence bits and two repeated
   * lists, actions and sbSData. The lists have no bits; they count as present whenever they hold
   * elements.
   */
  public  static final class IotSbMessage extends
      com.google.protobuf.GeneratedMessageLite<
          IotSbMessage, IotSbMessage.Builder> implements
      IotSbMessageOrBuilder {
    private IotSbMessage() {
      // Both lists start as the library's shared empty list, which cannot be modified. The
      // ensure...IsMutable helpers and the parse loop copy it before the first element is added.
      actions_ = emptyProtobufList();
      sbSData_ = emptyProtobufList();
    }
    /**
     * Presence bits: 0x1 meta, 0x2 receiver, 0x4 config, 0x8 status, 0x10 zigbee. Bits follow the
     * order of the singular fields and skip the repeated ones, so config at field 4 uses 0x4 and
     * actions at field 3 has no bit.
     */
    private int bitField0_;
    /**
     * Cache for the IS_INITIALIZED answer: -1 means not checked yet, 0 means known not
     * initialized, and 1 means known initialized.
     */
    private byte memoizedIsInitialized = -1;
    public static final int META_FIELD_NUMBER = 1;
    private ArubaIotTypes.Meta meta_;
    /**
     * <code>optional Meta meta = 1;</code>
     */
    public boolean hasMeta() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional Meta meta = 1;</code>
     */
    public ArubaIotTypes.Meta getMeta() {
      // An unset meta is stored as null but read back as Meta's default instance, so callers never
      // receive null. hasMeta is the only way to tell an unset field from a set but empty one.
      return meta_ == null ? ArubaIotTypes.Meta.getDefaultInstance() : meta_;
    }
    /**
     * <code>optional Meta meta = 1;</code>
     */
    private void setMeta(ArubaIotTypes.Meta value) {
      if (value == null) {
    throw new NullPointerException();
  }
  meta_ = value;
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>optional Meta meta = 1;</code>
     */
    private void setMeta(
        ArubaIotTypes.Meta.Builder builderForValue) {
      // build() on the nested builder applies that type's own initialization check and throws if
      // the Meta is not complete, unlike mergeMeta, which uses buildPartial. A null builder throws
      // NullPointerException on the build call.
      meta_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>optional Meta meta = 1;</code>
     */
    private void mergeMeta(ArubaIotTypes.Meta value) {
      // When a non-default meta is already held, value is merged into it field by field: fields
      // set in value win, fields set only in the current meta are kept, and repeated fields are
      // appended. Otherwise value simply replaces it. The identity comparison with the default
      // instance avoids building a copy of an empty message.
      if (meta_ != null &&
          meta_ != ArubaIotTypes.Meta.getDefaultInstance()) {
        meta_ =
          ArubaIotTypes.Meta.newBuilder(meta_).mergeFrom(value).buildPartial();
      } else {
        meta_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>optional Meta meta = 1;</code>
     */
    private void clearMeta() {  meta_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int RECEIVER_FIELD_NUMBER = 2;
    private ArubaIotSb.Receiver receiver_;
    /**
     * <code>optional Receiver receiver = 2;</code>
     */
    public boolean hasReceiver() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional Receiver receiver = 2;</code>
     */
    public ArubaIotSb.Receiver getReceiver() {
      // Same null-to-default rule as getMeta, so getReceiver().getApMac() is empty rather than
      // failing when no receiver was set.
      return receiver_ == null ? ArubaIotSb.Receiver.getDefaultInstance() : receiver_;
    }
    /**
     * <code>optional Receiver receiver = 2;</code>
     */
    private void setReceiver(ArubaIotSb.Receiver value) {
      if (value == null) {
    throw new NullPointerException();
  }
  receiver_ = value;
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional Receiver receiver = 2;</code>
     */
    private void setReceiver(
        ArubaIotSb.Receiver.Builder builderForValue) {
      receiver_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional Receiver receiver = 2;</code>
     */
    private void mergeReceiver(ArubaIotSb.Receiver value) {
      // Same merge rule as mergeMeta. Inside Receiver, all and apMac from value overwrite the
      // current ones only where value has them set, as the VISIT case shows.
      if (receiver_ != null &&
          receiver_ != ArubaIotSb.Receiver.getDefaultInstance()) {
        receiver_ =
          ArubaIotSb.Receiver.newBuilder(receiver_).mergeFrom(value).buildPartial();
      } else {
        receiver_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional Receiver receiver = 2;</code>
     */
    private void clearReceiver() {  receiver_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int ACTIONS_FIELD_NUMBER = 3;
    /**
     * Holds actions in insertion order. Its size alone decides how many field-3 entries writeTo
     * emits, so an empty list writes nothing.
     */
    private com.google.protobuf.Internal.ProtobufList<ArubaIotSbAction.Action> actions_;
    /**
     * <code>repeated Action actions = 3;</code>
     */
    public java.util.List<ArubaIotSbAction.Action> getActionsList() {
      // Returns the internal list itself. On a built message this list has been frozen by
      // MAKE_IMMUTABLE, so callers cannot change the message through this reference.
      return actions_;
    }
    /**
     * <code>repeated Action actions = 3;</code>
     */
    public java.util.List<? extends ArubaIotSbAction.ActionOrBuilder>
        getActionsOrBuilderList() {
      return actions_;
    }
    /**
     * <code>repeated Action actions = 3;</code>
     */
    public int getActionsCount() {
      return actions_.size();
    }
    /**
     * <code>repeated Action actions = 3;</code>
     */
    public ArubaIotSbAction.Action getActions(int index) {
      // The index must lie in 0 to count minus 1; any other value throws IndexOutOfBoundsException
      // from the list.
      return actions_.get(index);
    }
    /**
     * <code>repeated Action actions = 3;</code>
     */
    public ArubaIotSbAction.ActionOrBuilder getActionsOrBuilder(
        int index) {
      return actions_.get(index);
    }
    /**
     * <code>repeated Action actions = 3;</code>
     */
    private void ensureActionsIsMutable() {
      // isModifiable is false for the shared empty list and for a frozen list. So the first change
      // after construction, after clearActions or on a copied frozen message replaces the list
      // with a mutable copy holding the same elements.
      if (!actions_.isModifiable()) {
        actions_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(actions_);
       }
    }

    /**
     * <code>repeated Action actions = 3;</code>
     */
    private void setActions(
        int index, ArubaIotSbAction.Action value) {
      // Null elements are refused here because writeTo and getSerializedSize read each element
      // without a check.
      if (value == null) {
    throw new NullPointerException();
  }
  ensureActionsIsMutable();
      actions_.set(index, value);
    }
    /**
     * <code>repeated Action actions = 3;</code>
     */
    private void setActions(
        int index, ArubaIotSbAction.Action.Builder builderForValue) {
      ensureActionsIsMutable();
      // build() runs the Action builder's initialization check, so an incomplete Action throws
      // here instead of entering the list.
      actions_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated Action actions = 3;</code>
     */
    private void addActions(ArubaIotSbAction.Action value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureActionsIsMutable();
      actions_.add(value);
    }
    /**
     * <code>repeated Action actions = 3;</code>
     */
    private void addActions(
        int index, ArubaIotSbAction.Action value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureActionsIsMutable();
      // Inserting shifts the element at index and those after it up by one; index may equal the
      // current count, which appends.
      actions_.add(index, value);
    }
    /**
     * <code>repeated Action actions = 3;</code>
     */
    private void addActions(
        ArubaIotSbAction.Action.Builder builderForValue) {
      ensureActionsIsMutable();
      actions_.add(builderForValue.build());
    }
    /**
     * <code>repeated Action actions = 3;</code>
     */
    private void addActions(
        int index, ArubaIotSbAction.Action.Builder builderForValue) {
      ensureActionsIsMutable();
      actions_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated Action actions = 3;</code>
     */
    private void addAllActions(
        java.lang.Iterable<? extends ArubaIotSbAction.Action> values) {
      ensureActionsIsMutable();
      // The list is made mutable first and the library helper then appends the elements, so values
      // can be any Iterable, including another message's actions list.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, actions_);
    }
    /**
     * <code>repeated Action actions = 3;</code>
     */
    private void clearActions() {
      // Rather than emptying the current list in place, the field points back to the shared empty
      // list; the next add goes through ensureActionsIsMutable and gets a new list.
      actions_ = emptyProtobufList();
    }
    /**
     * <code>repeated Action actions = 3;</code>
     */
    private void removeActions(int index) {
      ensureActionsIsMutable();
      // Removal shifts later elements down by one, so an index saved before the call may now point
      // to a different action.
      actions_.remove(index);
    }

    public static final int CONFIG_FIELD_NUMBER = 4;
    private ArubaIotSbConfig.TransportConfig config_;
    /**
     * <code>optional TransportConfig config = 4;</code>
     */
    public boolean hasConfig() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional TransportConfig config = 4;</code>
     */
    public ArubaIotSbConfig.TransportConfig getConfig() {
      // Returns TransportConfig's default instance when unset, so reading through an absent config
      // yields defaults, not null.
      return config_ == null ? ArubaIotSbConfig.TransportConfig.getDefaultInstance() : config_;
    }
    /**
     * <code>optional TransportConfig config = 4;</code>
     */
    private void setConfig(ArubaIotSbConfig.TransportConfig value) {
      if (value == null) {
    throw new NullPointerException();
  }
  config_ = value;
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional TransportConfig config = 4;</code>
     */
    private void setConfig(
        ArubaIotSbConfig.TransportConfig.Builder builderForValue) {
      config_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional TransportConfig config = 4;</code>
     */
    private void mergeConfig(ArubaIotSbConfig.TransportConfig value) {
      // Same merge rule as mergeMeta: an existing non-default config is combined with value, with
      // value's set fields winning; otherwise value replaces it.
      if (config_ != null &&
          config_ != ArubaIotSbConfig.TransportConfig.getDefaultInstance()) {
        config_ =
          ArubaIotSbConfig.TransportConfig.newBuilder(config_).mergeFrom(value).buildPartial();
      } else {
        config_ = value;
      }
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional TransportConfig config = 4;</code>
     */
    private void clearConfig() {  config_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    public static final int STATUS_FIELD_NUMBER = 5;
    private ArubaIotSbStatus.ConnectStatus status_;
    /**
     * <code>optional ConnectStatus status = 5;</code>
     */
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional ConnectStatus status = 5;</code>
     */
    public ArubaIotSbStatus.ConnectStatus getStatus() {
      // Null-to-default rule as for the other sub-messages; call hasStatus to tell a missing
      // status from an empty one.
      return status_ == null ? ArubaIotSbStatus.ConnectStatus.getDefaultInstance() : status_;
    }
    /**
     * <code>optional ConnectStatus status = 5;</code>
     */
    private void setStatus(ArubaIotSbStatus.ConnectStatus value) {
      if (value == null) {
    throw new NullPointerException();
  }
  status_ = value;
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional ConnectStatus status = 5;</code>
     */
    private void setStatus(
        ArubaIotSbStatus.ConnectStatus.Builder builderForValue) {
      status_ = builderForValue.build();
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional ConnectStatus status = 5;</code>
     */
    private void mergeStatus(ArubaIotSbStatus.ConnectStatus value) {
      // Same merge rule as mergeConfig: a non-default status already held is merged with value,
      // otherwise value replaces it.
      if (status_ != null &&
          status_ != ArubaIotSbStatus.ConnectStatus.getDefaultInstance()) {
        status_ =
          ArubaIotSbStatus.ConnectStatus.newBuilder(status_).mergeFrom(value).buildPartial();
      } else {
        status_ = value;
      }
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional ConnectStatus status = 5;</code>
     */
    private void clearStatus() {  status_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    public static final int ZIGBEE_FIELD_NUMBER = 6;
    private ArubaIotSbZb.SbZbMsg zigbee_;
    /**
     * <code>optional SbZbMsg zigbee = 6;</code>
     */
    public boolean hasZigbee() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional SbZbMsg zigbee = 6;</code>
     */
    public ArubaIotSbZb.SbZbMsg getZigbee() {
      // The zigbee field follows the same null-to-default rule; hasZigbee checks bit 0x10.
      return zigbee_ == null ? ArubaIotSbZb.SbZbMsg.getDefaultInstance() : zigbee_;
    }
    /**
     * <code>optional SbZbMsg zigbee = 6;</code>
     */
    private void setZigbee(ArubaIotSbZb.SbZbMsg value) {
      if (value == null) {
    throw new NullPointerException();
  }
  zigbee_ = value;
      bitField0_ |= 0x00000010;
    }
    /**
     * <code>optional SbZbMsg zigbee = 6;</code>
     */
    private void setZigbee(
        ArubaIotSbZb.SbZbMsg.Builder builderForValue) {
      zigbee_ = builderForValue.build();
      bitField0_ |= 0x00000010;
    }
    /**
     * <code>optional SbZbMsg zigbee = 6;</code>
     */
    private void mergeZigbee(ArubaIotSbZb.SbZbMsg value) {
      // Same merge rule as the other sub-messages, applied to the zigbee field and its bit 0x10.
      if (zigbee_ != null &&
          zigbee_ != ArubaIotSbZb.SbZbMsg.getDefaultInstance()) {
        zigbee_ =
          ArubaIotSbZb.SbZbMsg.newBuilder(zigbee_).mergeFrom(value).buildPartial();
      } else {
        zigbee_ = value;
      }
      bitField0_ |= 0x00000010;
    }
    /**
     * <code>optional SbZbMsg zigbee = 6;</code>
     */
    private void clearZigbee() {  zigbee_ = null;
      bitField0_ = (bitField0_ & ~0x00000010);
    }

    public static final int SBSDATA_FIELD_NUMBER = 7;
    /**
     * Same list handling as actions, for field 7. Elements keep insertion order and are written
     * last among the known fields, after zigbee.
     */
    private com.google.protobuf.Internal.ProtobufList<ArubaIotSbSerialData.SbSerialData> sbSData_;
    /**
     * <code>repeated SbSerialData sbSData = 7;</code>
     */
    public java.util.List<ArubaIotSbSerialData.SbSerialData> getSbSDataList() {
      return sbSData_;
    }
    /**
     * <code>repeated SbSerialData sbSData = 7;</code>
     */
    public java.util.List<? extends ArubaIotSbSerialData.SbSerialDataOrBuilder>
        getSbSDataOrBuilderList() {
      return sbSData_;
    }
    /**
     * <code>repeated SbSerialData sbSData = 7;</code>
     */
    public int getSbSDataCount() {
      return sbSData_.size();
    }
    /**
     * <code>repeated SbSerialData sbSData = 7;</code>
     */
    public ArubaIotSbSerialData.SbSerialData getSbSData(int index) {
      return sbSData_.get(index);
    }
    /**
     * <code>repeated SbSerialData sbSData = 7;</code>
     */
    public ArubaIotSbSerialData.SbSerialDataOrBuilder getSbSDataOrBuilder(
        int index) {
      return sbSData_.get(index);
    }
    /**
     * <code>repeated SbSerialData sbSData = 7;</code>
     */
    private void ensureSbSDataIsMutable() {
      // As with actions, the shared empty list or a frozen list is replaced by a mutable copy
      // before any change.
      if (!sbSData_.isModifiable()) {
        sbSData_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(sbSData_);
       }
    }

    /**
     * <code>repeated SbSerialData sbSData = 7;</code>
     */
    private void setSbSData(
        int index, ArubaIotSbSerialData.SbSerialData value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureSbSDataIsMutable();
      sbSData_.set(index, value);
    }
    /**
     * <code>repeated SbSerialData sbSData = 7;</code>
     */
    private void setSbSData(
        int index, ArubaIotSbSerialData.SbSerialData.Builder builderForValue) {
      ensureSbSDataIsMutable();
      sbSData_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated SbSerialData sbSData = 7;</code>
     */
    private void addSbSData(ArubaIotSbSerialData.SbSerialData value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureSbSDataIsMutable();
      sbSData_.add(value);
    }
    /**
     * <code>repeated SbSerialData sbSData = 7;</code>
     */
    private void addSbSData(
        int index, ArubaIotSbSerialData.SbSerialData value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureSbSDataIsMutable();
      sbSData_.add(index, value);
    }
    /**
     * <code>repeated SbSerialData sbSData = 7;</code>
     */
    private void addSbSData(
        ArubaIotSbSerialData.SbSerialData.Builder builderForValue) {
      ensureSbSDataIsMutable();
      sbSData_.add(builderForValue.build());
    }
    /**
     * <code>repeated SbSerialData sbSData = 7;</code>
     */
    private void addSbSData(
        int index, ArubaIotSbSerialData.SbSerialData.Builder builderForValue) {
      ensureSbSDataIsMutable();
      sbSData_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated SbSerialData sbSData = 7;</code>
     */
    private void addAllSbSData(
        java.lang.Iterable<? extends ArubaIotSbSerialData.SbSerialData> values) {
      ensureSbSDataIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, sbSData_);
    }
    /**
     * <code>repeated SbSerialData sbSData = 7;</code>
     */
    private void clearSbSData() {
      // Points back to the shared empty list instead of emptying in place; the next add copies it
      // through ensureSbSDataIsMutable.
      sbSData_ = emptyProtobufList();
    }
    /**
     * <code>repeated SbSerialData sbSData = 7;</code>
     */
    private void removeSbSData(int index) {
      ensureSbSDataIsMutable();
      sbSData_.remove(index);
    }

    /**
     * Fields go out in order 1 to 7: singular messages only when their bit is set, each list
     * element as its own tagged entry, and unknown fields last. The getters are reached only after
     * the bit test, so an unset field is never written as an empty default message.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getMeta());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getReceiver());
      }
      for (int i = 0; i < actions_.size(); i++) {
        output.writeMessage(3, actions_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(4, getConfig());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(5, getStatus());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(6, getZigbee());
      }
      for (int i = 0; i < sbSData_.size(); i++) {
        output.writeMessage(7, sbSData_.get(i));
      }
      unknownFields.writeTo(output);
    }

    /**
     * Mirrors writeTo branch for branch. A change to one must be made to the other, because
     * computeMessageSize also supplies the length prefix that comes before each nested message.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getMeta());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getReceiver());
      }
      // Each element adds its own tag and length prefix. Example: two actions whose bodies are 3
      // bytes each give one tag byte, one length byte and 3 body bytes, so 5 each and 10 for the
      // list.
      for (int i = 0; i < actions_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, actions_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getConfig());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getStatus());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, getZigbee());
      }
      for (int i = 0; i < sbSData_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, sbSData_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * The parse overloads match Receiver's: each passes DEFAULT_INSTANCE as the prototype, and a
     * result can be missing meta if the parse path does not enforce IS_INITIALIZED.
     */
    public static IotSbMessage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static IotSbMessage parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IotSbMessage parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static IotSbMessage parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IotSbMessage parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static IotSbMessage parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IotSbMessage parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static IotSbMessage parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IotSbMessage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static IotSbMessage parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts with every singular field unset and both lists empty.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(IotSbMessage prototype) {
      // Merges prototype into a fresh builder; lists are appended and sub-messages merged,
      // following the VISIT case.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Same copy-on-write front as Receiver.Builder, extended with set, merge and clear for each
     * sub-message and with indexed list edits.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          IotSbMessage, Builder> implements
        IotSbMessageOrBuilder {
      // Construct using ArubaIotSb.IotSbMessage.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional Meta meta = 1;</code>
       */
      public boolean hasMeta() {
        return instance.hasMeta();
      }
      /**
       * <code>optional Meta meta = 1;</code>
       */
      public ArubaIotTypes.Meta getMeta() {
        return instance.getMeta();
      }
      /**
       * <code>optional Meta meta = 1;</code>
       */
      public Builder setMeta(ArubaIotTypes.Meta value) {
        copyOnWrite();
        // The copy is made first, so the setter's null check runs against a private instance and a
        // failure leaves the built message untouched.
        instance.setMeta(value);
        return this;
        }
      /**
       * <code>optional Meta meta = 1;</code>
       */
      public Builder setMeta(
          ArubaIotTypes.Meta.Builder builderForValue) {
        copyOnWrite();
        instance.setMeta(builderForValue);
        return this;
      }
      /**
       * <code>optional Meta meta = 1;</code>
       */
      public Builder mergeMeta(ArubaIotTypes.Meta value) {
        copyOnWrite();
        // mergeMeta runs on the copy; when the copy holds no meta or only the default one, value
        // is stored as is instead of being merged.
        instance.mergeMeta(value);
        return this;
      }
      /**
       * <code>optional Meta meta = 1;</code>
       */
      public Builder clearMeta() {  copyOnWrite();
        instance.clearMeta();
        return this;
      }

      /**
       * <code>optional Receiver receiver = 2;</code>
       */
      public boolean hasReceiver() {
        return instance.hasReceiver();
      }
      /**
       * <code>optional Receiver receiver = 2;</code>
       */
      public ArubaIotSb.Receiver getReceiver() {
        return instance.getReceiver();
      }
      /**
       * <code>optional Receiver receiver = 2;</code>
       */
      public Builder setReceiver(ArubaIotSb.Receiver value) {
        copyOnWrite();
        instance.setReceiver(value);
        return this;
        }
      /**
       * <code>optional Receiver receiver = 2;</code>
       */
      public Builder setReceiver(
          ArubaIotSb.Receiver.Builder builderForValue) {
        copyOnWrite();
        instance.setReceiver(builderForValue);
        return this;
      }
      /**
       * <code>optional Receiver receiver = 2;</code>
       */
      public Builder mergeReceiver(ArubaIotSb.Receiver value) {
        copyOnWrite();
        instance.mergeReceiver(value);
        return this;
      }
      /**
       * <code>optional Receiver receiver = 2;</code>
       */
      public Builder clearReceiver() {  copyOnWrite();
        instance.clearReceiver();
        return this;
      }

      /**
       * <code>repeated Action actions = 3;</code>
       */
      public java.util.List<ArubaIotSbAction.Action> getActionsList() {
        // Wrapped as unmodifiable so callers cannot edit the working instance's list directly and
        // skip copyOnWrite; changes must go through the add, set and remove methods.
        return java.util.Collections.unmodifiableList(
            instance.getActionsList());
      }
      /**
       * <code>repeated Action actions = 3;</code>
       */
      public int getActionsCount() {
        return instance.getActionsCount();
      }/**
       * <code>repeated Action actions = 3;</code>
       */
      public ArubaIotSbAction.Action getActions(int index) {
        return instance.getActions(index);
      }
      /**
       * <code>repeated Action actions = 3;</code>
       */
      public Builder setActions(
          int index, ArubaIotSbAction.Action value) {
        copyOnWrite();
        // After copyOnWrite the instance method also calls ensureActionsIsMutable, because a
        // copied instance can still share a frozen list.
        instance.setActions(index, value);
        return this;
      }
      /**
       * <code>repeated Action actions = 3;</code>
       */
      public Builder setActions(
          int index, ArubaIotSbAction.Action.Builder builderForValue) {
        copyOnWrite();
        instance.setActions(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated Action actions = 3;</code>
       */
      public Builder addActions(ArubaIotSbAction.Action value) {
        copyOnWrite();
        instance.addActions(value);
        return this;
      }
      /**
       * <code>repeated Action actions = 3;</code>
       */
      public Builder addActions(
          int index, ArubaIotSbAction.Action value) {
        copyOnWrite();
        instance.addActions(index, value);
        return this;
      }
      /**
       * <code>repeated Action actions = 3;</code>
       */
      public Builder addActions(
          ArubaIotSbAction.Action.Builder builderForValue) {
        copyOnWrite();
        instance.addActions(builderForValue);
        return this;
      }
      /**
       * <code>repeated Action actions = 3;</code>
       */
      public Builder addActions(
          int index, ArubaIotSbAction.Action.Builder builderForValue) {
        copyOnWrite();
        instance.addActions(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated Action actions = 3;</code>
       */
      public Builder addAllActions(
          java.lang.Iterable<? extends ArubaIotSbAction.Action> values) {
        copyOnWrite();
        // One copyOnWrite covers the whole batch, and the elements are appended after any actions
        // already present.
        instance.addAllActions(values);
        return this;
      }
      /**
       * <code>repeated Action actions = 3;</code>
       */
      public Builder clearActions() {
        copyOnWrite();
        instance.clearActions();
        return this;
      }
      /**
       * <code>repeated Action actions = 3;</code>
       */
      public Builder removeActions(int index) {
        copyOnWrite();
        instance.removeActions(index);
        return this;
      }

      /**
       * <code>optional TransportConfig config = 4;</code>
       */
      public boolean hasConfig() {
        return instance.hasConfig();
      }
      /**
       * <code>optional TransportConfig config = 4;</code>
       */
      public ArubaIotSbConfig.TransportConfig getConfig() {
        return instance.getConfig();
      }
      /**
       * <code>optional TransportConfig config = 4;</code>
       */
      public Builder setConfig(ArubaIotSbConfig.TransportConfig value) {
        copyOnWrite();
        instance.setConfig(value);
        return this;
        }
      /**
       * <code>optional TransportConfig config = 4;</code>
       */
      public Builder setConfig(
          ArubaIotSbConfig.TransportConfig.Builder builderForValue) {
        copyOnWrite();
        instance.setConfig(builderForValue);
        return this;
      }
      /**
       * <code>optional TransportConfig config = 4;</code>
       */
      public Builder mergeConfig(ArubaIotSbConfig.TransportConfig value) {
        copyOnWrite();
        instance.mergeConfig(value);
        return this;
      }
      /**
       * <code>optional TransportConfig config = 4;</code>
       */
      public Builder clearConfig() {  copyOnWrite();
        instance.clearConfig();
        return this;
      }

      /**
       * <code>optional ConnectStatus status = 5;</code>
       */
      public boolean hasStatus() {
        return instance.hasStatus();
      }
      /**
       * <code>optional ConnectStatus status = 5;</code>
       */
      public ArubaIotSbStatus.ConnectStatus getStatus() {
        return instance.getStatus();
      }
      /**
       * <code>optional ConnectStatus status = 5;</code>
       */
      public Builder setStatus(ArubaIotSbStatus.ConnectStatus value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
        }
      /**
       * <code>optional ConnectStatus status = 5;</code>
       */
      public Builder setStatus(
          ArubaIotSbStatus.ConnectStatus.Builder builderForValue) {
        copyOnWrite();
        instance.setStatus(builderForValue);
        return this;
      }
      /**
       * <code>optional ConnectStatus status = 5;</code>
       */
      public Builder mergeStatus(ArubaIotSbStatus.ConnectStatus value) {
        copyOnWrite();
        instance.mergeStatus(value);
        return this;
      }
      /**
       * <code>optional ConnectStatus status = 5;</code>
       */
      public Builder clearStatus() {  copyOnWrite();
        instance.clearStatus();
        return this;
      }

      /**
       * <code>optional SbZbMsg zigbee = 6;</code>
       */
      public boolean hasZigbee() {
        return instance.hasZigbee();
      }
      /**
       * <code>optional SbZbMsg zigbee = 6;</code>
       */
      public ArubaIotSbZb.SbZbMsg getZigbee() {
        return instance.getZigbee();
      }
      /**
       * <code>optional SbZbMsg zigbee = 6;</code>
       */
      public Builder setZigbee(ArubaIotSbZb.SbZbMsg value) {
        copyOnWrite();
        instance.setZigbee(value);
        return this;
        }
      /**
       * <code>optional SbZbMsg zigbee = 6;</code>
       */
      public Builder setZigbee(
          ArubaIotSbZb.SbZbMsg.Builder builderForValue) {
        copyOnWrite();
        instance.setZigbee(builderForValue);
        return this;
      }
      /**
       * <code>optional SbZbMsg zigbee = 6;</code>
       */
      public Builder mergeZigbee(ArubaIotSbZb.SbZbMsg value) {
        copyOnWrite();
        instance.mergeZigbee(value);
        return this;
      }
      /**
       * <code>optional SbZbMsg zigbee = 6;</code>
       */
      public Builder clearZigbee() {  copyOnWrite();
        instance.clearZigbee();
        return this;
      }

      /**
       * <code>repeated SbSerialData sbSData = 7;</code>
       */
      public java.util.List<ArubaIotSbSerialData.SbSerialData> getSbSDataList() {
        // Same unmodifiable wrapping as getActionsList, for the serial data list.
        return java.util.Collections.unmodifiableList(
            instance.getSbSDataList());
      }
      /**
       * <code>repeated SbSerialData sbSData = 7;</code>
       */
      public int getSbSDataCount() {
        return instance.getSbSDataCount();
      }/**
       * <code>repeated SbSerialData sbSData = 7;</code>
       */
      public ArubaIotSbSerialData.SbSerialData getSbSData(int index) {
        return instance.getSbSData(index);
      }
      /**
       * <code>repeated SbSerialData sbSData = 7;</code>
       */
      public Builder setSbSData(
          int index, ArubaIotSbSerialData.SbSerialData value) {
        copyOnWrite();
        instance.setSbSData(index, value);
        return this;
      }
      /**
       * <code>repeated SbSerialData sbSData = 7;</code>
       */
      public Builder setSbSData(
          int index, ArubaIotSbSerialData.SbSerialData.Builder builderForValue) {
        copyOnWrite();
        instance.setSbSData(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated SbSerialData sbSData = 7;</code>
       */
      public Builder addSbSData(ArubaIotSbSerialData.SbSerialData value) {
        copyOnWrite();
        instance.addSbSData(value);
        return this;
      }
      /**
       * <code>repeated SbSerialData sbSData = 7;</code>
       */
      public Builder addSbSData(
          int index, ArubaIotSbSerialData.SbSerialData value) {
        copyOnWrite();
        instance.addSbSData(index, value);
        return this;
      }
      /**
       * <code>repeated SbSerialData sbSData = 7;</code>
       */
      public Builder addSbSData(
          ArubaIotSbSerialData.SbSerialData.Builder builderForValue) {
        copyOnWrite();
        instance.addSbSData(builderForValue);
        return this;
      }
      /**
       * <code>repeated SbSerialData sbSData = 7;</code>
       */
      public Builder addSbSData(
          int index, ArubaIotSbSerialData.SbSerialData.Builder builderForValue) {
        copyOnWrite();
        instance.addSbSData(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated SbSerialData sbSData = 7;</code>
       */
      public Builder addAllSbSData(
          java.lang.Iterable<? extends ArubaIotSbSerialData.SbSerialData> values) {
        copyOnWrite();
        // Appends every element of values after the existing entries in one copy step.
        instance.addAllSbSData(values);
        return this;
      }
      /**
       * <code>repeated SbSerialData sbSData = 7;</code>
       */
      public Builder clearSbSData() {
        copyOnWrite();
        instance.clearSbSData();
        return this;
      }
      /**
       * <code>repeated SbSerialData sbSData = 7;</code>
       */
      public Builder removeSbSData(int index) {
        copyOnWrite();
        instance.removeSbSData(index);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new IotSbMessage();
        }
        // A non-null result means initialized and null means not. Only meta is checked: it must be
        // present and report itself initialized, while the other sub-messages and the list
        // elements are not inspected.
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          // Cached answers return at once; only the -1 state goes on to the check below.
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          // arg0 says whether the answer may be cached; when it is false the message is checked
          // each time and memoizedIsInitialized stays -1.
          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          if (!hasMeta()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (!getMeta().isInitialized()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (shouldMemoize) {
            memoizedIsInitialized = 1;
          }
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes both lists, so a built message cannot be changed through the lists that its
          // getters return.
          actions_.makeImmutable();
          sbSData_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          IotSbMessage other = (IotSbMessage) arg1;
          // With the merge visitor, a message held on both sides is merged with other's, and
          // otherwise whichever side is non-null is kept. Other visitors compare or hash the pair
          // instead.
          meta_ = visitor.visitMessage(meta_, other.meta_);
          receiver_ = visitor.visitMessage(receiver_, other.receiver_);
          // For the merge visitor the lists are concatenated, this message's elements first and
          // other's after.
          actions_= visitor.visitList(actions_, other.actions_);
          config_ = visitor.visitMessage(config_, other.config_);
          status_ = visitor.visitMessage(status_, other.status_);
          zigbee_ = visitor.visitMessage(zigbee_, other.zigbee_);
          sbSData_= visitor.visitList(sbSData_, other.sbSData_);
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
                // 10 is (1 << 3) | 2, field 1 length-delimited. If meta was already read, the new
                // one is merged into the earlier value instead of replacing it, so a meta split
                // across two field-1 entries ends up as one message.
                case 10: {
                  ArubaIotTypes.Meta.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = meta_.toBuilder();
                  }
                  meta_ = input.readMessage(ArubaIotTypes.Meta.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(meta_);
                    // buildPartial skips the initialization check, since the merged value may
                    // still be incomplete partway through the parse.
                    meta_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
                  break;
                }
                // 18 is (2 << 3) | 2, the receiver field; a repeated occurrence merges into the
                // earlier Receiver by the same rule as meta.
                case 18: {
                  ArubaIotSb.Receiver.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = receiver_.toBuilder();
                  }
                  receiver_ = input.readMessage(ArubaIotSb.Receiver.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(receiver_);
                    receiver_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                // 26 is (3 << 3) | 2. Each occurrence appends one Action, and the list is copied
                // first if it is still the shared empty list or a frozen one.
                case 26: {
                  if (!actions_.isModifiable()) {
                    actions_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(actions_);
                  }
                  actions_.add(
                      input.readMessage(ArubaIotSbAction.Action.parser(), extensionRegistry));
                  break;
                }
                // 34 is (4 << 3) | 2, the config field, merged into any config read earlier.
                case 34: {
                  ArubaIotSbConfig.TransportConfig.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = config_.toBuilder();
                  }
                  config_ = input.readMessage(ArubaIotSbConfig.TransportConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(config_);
                    config_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000004;
                  break;
                }
                // 42 is (5 << 3) | 2, the status field, with the same merge on repeat.
                case 42: {
                  ArubaIotSbStatus.ConnectStatus.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    subBuilder = status_.toBuilder();
                  }
                  status_ = input.readMessage(ArubaIotSbStatus.ConnectStatus.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(status_);
                    status_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000008;
                  break;
                }
                // 50 is (6 << 3) | 2, the zigbee field, with the same merge on repeat.
                case 50: {
                  ArubaIotSbZb.SbZbMsg.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    subBuilder = zigbee_.toBuilder();
                  }
                  zigbee_ = input.readMessage(ArubaIotSbZb.SbZbMsg.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(zigbee_);
                    zigbee_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000010;
                  break;
                }
                // 58 is (7 << 3) | 2. Each occurrence appends one SbSerialData after the
                // copy-if-frozen step.
                case 58: {
                  if (!sbSData_.isModifiable()) {
                    sbSData_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(sbSData_);
                  }
                  sbSData_.add(
                      input.readMessage(ArubaIotSbSerialData.SbSerialData.parser(), extensionRegistry));
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // As in Receiver, the partly filled message travels with the exception and the
            // RuntimeException wrapper lets it leave dynamicMethod.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A finished parse falls through into this case as well, so MERGE_FROM_STREAM returns
        // DEFAULT_INSTANCE here too.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Same double-checked creation as Receiver's parser, locked on IotSbMessage.class.
          if (PARSER == null) {    synchronized (IotSbMessage.class) {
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


    /**
     * Frozen at class load with both lists empty and every bit clear. It therefore fails
     * IS_INITIALIZED, because meta is absent.
     */
    private static final IotSbMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new IotSbMessage();
      DEFAULT_INSTANCE.makeImmutable();
    }
    public static IotSbMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<IotSbMessage> PARSER;

    public static com.google.protobuf.Parser<IotSbMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by IotSbMessage and its Builder. Lists obtained through the Builder are
   * unmodifiable wrappers, while lists from a built message are the frozen originals.
   */
  public interface IotSbMessageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional Meta meta = 1;</code>
     */
    boolean hasMeta();
    /**
     * <code>optional Meta meta = 1;</code>
     */
    ArubaIotTypes.Meta getMeta();

    /**
     * <code>optional Receiver receiver = 2;</code>
     */
    boolean hasReceiver();
    /**
     * <code>optional Receiver receiver = 2;</code>
     */
    ArubaIotSb.Receiver getReceiver();

    /**
     * <code>repeated Action actions = 3;</code>
     */
    java.util.List<ArubaIotSbAction.Action> 
        getActionsList();
    /**
     * <code>repeated Action actions = 3;</code>
     */
    ArubaIotSbAction.Action getActions(int index);
    /**
     * <code>repeated Action actions = 3;</code>
     */
    int getActionsCount();

    /**
     * <code>optional TransportConfig config = 4;</code>
     */
    boolean hasConfig();
    /**
     * <code>optional TransportConfig config = 4;</code>
     */
    ArubaIotSbConfig.TransportConfig getConfig();

    /**
     * <code>optional ConnectStatus status = 5;</code>
     */
    boolean hasStatus();
    /**
     * <code>optional ConnectStatus status = 5;</code>
     */
    ArubaIotSbStatus.ConnectStatus getStatus();

    /**
     * <code>optional SbZbMsg zigbee = 6;</code>
     */
    boolean hasZigbee();
    /**
     * <code>optional SbZbMsg zigbee = 6;</code>
     */
    ArubaIotSbZb.SbZbMsg getZigbee();

    /**
     * <code>repeated SbSerialData sbSData = 7;</code>
     */
    java.util.List<ArubaIotSbSerialData.SbSerialData> 
        getSbSDataList();
    /**
     * <code>repeated SbSerialData sbSData = 7;</code>
     */
    ArubaIotSbSerialData.SbSerialData getSbSData(int index);
    /**
     * <code>repeated SbSerialData sbSData = 7;</code>
     */
    int getSbSDataCount();
  }
}
