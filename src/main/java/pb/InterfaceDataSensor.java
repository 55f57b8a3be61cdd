/*
 * Defines the protobuf-lite message types for one sensor data packet: Sensor carries optional
 * scalar readings, a repeated Alarm enum list, optional nested Accelerometer and Inputs messages
 * and a repeated list of Extended key/value entries. Each message keeps its values in private
 * fields and records which optional fields are present as bits in bitField0_. writeTo and
 * getSerializedSize emit only fields whose bit is set, plus any unknown fields kept from parsing.
 * Parsing starts in the static parseFrom overloads and ends in the MERGE_FROM_STREAM branch of
 * each dynamicMethod, which dispatches on wire tags and moves enum numbers it cannot map into the
 * unknown fields. Messages have no public setters: each Builder copies on write and then calls the
 * message's private setter. Extended is the only type that checks required fields, so a Sensor
 * counts as initialized exactly when every Extended entry has both its key and its value.
 */
package pb;

/**
 * Holds the message and accessor types as nested static members; it has no state of its own.
 */
public final class InterfaceDataSensor {
  /**
   * Private so the holder is never instantiated; everything useful in it is static.
   */
  private InterfaceDataSensor() {}
  /**
   * None of these types declares extensions, so the registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * <pre>
   *传感器数据包
   * </pre>
   *
   * Protobuf type {@code Sensor}
   */
  public static final class Sensor extends
      com.google.protobuf.GeneratedMessageLite<
          Sensor, Sensor.Builder> implements
      SensorOrBuilder {
    /**
     * Starts both repeated fields at the library's shared empty lists, so the first write copies
     * them through ensureAlarmIsMutable or ensureExtendedIsMutable. Scalar fields keep their Java
     * defaults (0, 0F, false), and the two nested message references stay null until they are set.
     */
    private Sensor() {
      alarm_ = emptyIntList();
      extended_ = emptyProtobufList();
    }
    /**
     * Presence bits for Sensor's optional fields: 0x1 for battery through 0x2000 for capacitance
     * in field-number order, then 0x4000 for accelerometer and 0x8000 for inputs. The repeated
     * alarm and extended fields have no bit. A message with only battery and motion set holds
     * 0x21. writeTo tests these bits rather than the values, so a field explicitly set to 0 is
     * still written.
     */
    private int bitField0_;
    /**
     * Cached answer for IS_INITIALIZED: -1 means not yet checked, 0 means some Extended entry
     * lacks a required field, and 1 means every entry is complete.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Read access to the switch list, shared by Inputs and Inputs.Builder. It offers only list
     * accessors and no presence method, because a repeated field is simply empty when it is unset.
     */
    public interface InputsOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <pre>
       *开关开启状态
       * </pre>
       *
       * <code>repeated .Sensor.Inputs.SwitchState switch_indexs = 1;</code>
       */
      java.util.List<Inputs.SwitchState> getSwitchIndexsList();
      /**
       * <pre>
       *开关开启状态
       * </pre>
       *
       * <code>repeated .Sensor.Inputs.SwitchState switch_indexs = 1;</code>
       */
      int getSwitchIndexsCount();
      /**
       * <pre>
       *开关开启状态
       * </pre>
       *
       * <code>repeated .Sensor.Inputs.SwitchState switch_indexs = 1;</code>
       */
      Inputs.SwitchState getSwitchIndexs(int index);
    }
    /**
     * <pre>
     *开关状态
     * </pre>
     *
     * Protobuf type {@code Sensor.Inputs}
     */
    public static final class Inputs extends
        com.google.protobuf.GeneratedMessageLite<
            Inputs, Inputs.Builder> implements
        InputsOrBuilder {
      /**
       * Begins with the shared empty int list, so an Inputs with no switch entries writes nothing
       * for field 1.
       */
      private Inputs() {
        switchIndexs_ = emptyIntList();
      }
      /**
       * Protobuf enum {@code Sensor.Inputs.SwitchState}
       */
      public enum SwitchState
          implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         *未指定
         * </pre>
         *
         * <code>SWITCH_STATE_UNSPECIFIED = 0;</code>
         */
        SWITCH_STATE_UNSPECIFIED(0),
        /**
         * <pre>
         *未知
         * </pre>
         *
         * <code>SWITCH_STATE_UNKNOWN = 1;</code>
         */
        SWITCH_STATE_UNKNOWN(1),
        /**
         * <pre>
         *开启
         * </pre>
         *
         * <code>SWITCH_STATE_ON = 2;</code>
         */
        SWITCH_STATE_ON(2),
        /**
         * <pre>
         *关闭
         * </pre>
         *
         * <code>SWITCH_STATE_OFF = 3;</code>
         */
        SWITCH_STATE_OFF(3),
        ;

        /**
         * <pre>
         *未指定
         * </pre>
         *
         * <code>SWITCH_STATE_UNSPECIFIED = 0;</code>
         */
        public static final int SWITCH_STATE_UNSPECIFIED_VALUE = 0;
        /**
         * <pre>
         *未知
         * </pre>
         *
         * <code>SWITCH_STATE_UNKNOWN = 1;</code>
         */
        public static final int SWITCH_STATE_UNKNOWN_VALUE = 1;
        /**
         * <pre>
         *开启
         * </pre>
         *
         * <code>SWITCH_STATE_ON = 2;</code>
         */
        public static final int SWITCH_STATE_ON_VALUE = 2;
        /**
         * <pre>
         *关闭
         * </pre>
         *
         * <code>SWITCH_STATE_OFF = 3;</code>
         */
        public static final int SWITCH_STATE_OFF_VALUE = 3;


        /**
         * Returns the number stored on the wire for this constant; writeTo and the list setters
         * store this int rather than the enum itself.
         */
        @Override
        public final int getNumber() {
          return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static SwitchState valueOf(int value) {
          // Behaves exactly like forNumber, including returning null for an unlisted number.
          return forNumber(value);
        }

        /**
         * Maps a wire number back to its constant and returns null for anything outside 0 to 3,
         * for example 7 or -1. Callers handle null in different ways: the list converter turns it
         * into SWITCH_STATE_UNSPECIFIED, while the stream parser keeps the raw number among the
         * unknown fields.
         */
        public static SwitchState forNumber(int value) {
          switch (value) {
            case 0: return SWITCH_STATE_UNSPECIFIED;
            case 1: return SWITCH_STATE_UNKNOWN;
            case 2: return SWITCH_STATE_ON;
            case 3: return SWITCH_STATE_OFF;
            default: return null;
          }
        }

        /**
         * Exposes the number-to-constant lookup as the library's EnumLiteMap, so shared library
         * code can resolve numbers without knowing this enum.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<SwitchState>
            internalGetValueMap() {
          return internalValueMap;
        }
        /**
         * A single stateless instance; findValueByNumber forwards to forNumber, so it also yields
         * null for unknown numbers.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
            SwitchState> internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<SwitchState>() {
                public SwitchState findValueByNumber(int number) {
                  return SwitchState.forNumber(number);
                }
              };

        /**
         * The constant's wire number, fixed when the constant is constructed.
         */
        private final int value;

        private SwitchState(int value) {
          this.value = value;
        }
      }

      /**
       * Field 1 can arrive either as one varint per element (tag 8: field 1 shifted left 3, with
       * wire type 0) or as a packed block (tag 10: wire type 2). MERGE_FROM_STREAM accepts both
       * forms, while writeTo emits only the unpacked form.
       */
      public static final int SWITCH_INDEXS_FIELD_NUMBER = 1;
      /**
       * Holds the raw enum numbers in insertion order, and keeps duplicates. Only numbers known to
       * SwitchState are ever added here, because the setters take enum constants and the parser
       * moves other numbers to the unknown fields.
       */
      private com.google.protobuf.Internal.IntList switchIndexs_;
      /**
       * Converts a stored number to its constant on every read. A number that forNumber cannot map
       * comes back as SWITCH_STATE_UNSPECIFIED rather than null, so list readers never see a null
       * element.
       */
      private static final com.google.protobuf.Internal.ListAdapter.Converter<
          Integer, SwitchState> switchIndexs_converter_ =
              new com.google.protobuf.Internal.ListAdapter.Converter<
                  Integer, SwitchState>() {
                public SwitchState convert(Integer from) {
                  SwitchState result = SwitchState.forNumber(from);
                  return result == null ? SwitchState.SWITCH_STATE_UNSPECIFIED : result;
                }
              };
      /**
       * <pre>
       *开关开启状态
       * </pre>
       *
       * <code>repeated .Sensor.Inputs.SwitchState switch_indexs = 1;</code>
       */
      @Override
      public java.util.List<SwitchState> getSwitchIndexsList() {
        // Wraps switchIndexs_ in a new adapter on each call instead of copying it. Each get on the
        // view converts the int stored in the backing list at that moment.
        return new com.google.protobuf.Internal.ListAdapter<
            Integer, SwitchState>(switchIndexs_, switchIndexs_converter_);
      }
      /**
       * <pre>
       *开关开启状态
       * </pre>
       *
       * <code>repeated .Sensor.Inputs.SwitchState switch_indexs = 1;</code>
       */
      @Override
      public int getSwitchIndexsCount() {
        // Counts stored entries only; numbers moved to the unknown fields during parsing are not
        // included.
        return switchIndexs_.size();
      }
      /**
       * <pre>
       *开关开启状态
       * </pre>
       *
       * <code>repeated .Sensor.Inputs.SwitchState switch_indexs = 1;</code>
       */
      @Override
      public SwitchState getSwitchIndexs(int index) {
        // Reads the raw int at index and converts it in the same way as the list view.
        return switchIndexs_converter_.convert(switchIndexs_.getInt(index));
      }
      /**
       * Copies the list before its first change whenever it is frozen, for instance the shared
       * empty list or a list frozen by MAKE_IMMUTABLE. Every mutator below either calls this or
       * replaces the list outright before touching it.
       */
      private void ensureSwitchIndexsIsMutable() {
        if (!switchIndexs_.isModifiable()) {
          switchIndexs_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(switchIndexs_);
        }
      }

      /**
       * <pre>
       *开关开启状态
       * </pre>
       *
       * <code>repeated .Sensor.Inputs.SwitchState switch_indexs = 1;</code>
       */
      private void setSwitchIndexs(
          int index, SwitchState value) {
        // Calling getClass on a null value throws NullPointerException, which rejects null before
        // the list is touched.
        value.getClass();
      ensureSwitchIndexsIsMutable();
        // Replaces the entry at index in place. The index must already exist, so this cannot grow
        // the list.
        switchIndexs_.setInt(index, value.getNumber());
      }
      /**
       * <pre>
       *开关开启状态
       * </pre>
       *
       * <code>repeated .Sensor.Inputs.SwitchState switch_indexs = 1;</code>
       */
      private void addSwitchIndexs(SwitchState value) {
        value.getClass();
      ensureSwitchIndexsIsMutable();
        // Appends at the end; adding the same state twice keeps both entries.
        switchIndexs_.addInt(value.getNumber());
      }
      /**
       * <pre>
       *开关开启状态
       * </pre>
       *
       * <code>repeated .Sensor.Inputs.SwitchState switch_indexs = 1;</code>
       */
      private void addAllSwitchIndexs(
          Iterable<? extends SwitchState> values) {
        // Copies the list once, then appends each value's number in iteration order. A null
        // element throws NullPointerException at getNumber, after the elements before it have
        // already been added.
        ensureSwitchIndexsIsMutable();
        for (SwitchState value : values) {
          switchIndexs_.addInt(value.getNumber());
        }
      }
      /**
       * <pre>
       *开关开启状态
       * </pre>
       *
       * <code>repeated .Sensor.Inputs.SwitchState switch_indexs = 1;</code>
       */
      private void clearSwitchIndexs() {
        // Points at the shared empty list instead of clearing in place, so the next add goes
        // through ensureSwitchIndexsIsMutable and starts a fresh copy.
        switchIndexs_ = emptyIntList();
      }

      /**
       * Emits each entry with its own tag 8 rather than as a packed block, then writes the unknown
       * fields. As a result, numbers the parser could not map come out after all the known entries
       * when the message is written back.
       */
      @Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        for (int i = 0; i < switchIndexs_.size(); i++) {
          output.writeEnum(1, switchIndexs_.getInt(i));
        }
        unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        // memoizedSerializedSize caches the result; -1 means it has not been computed yet.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        {
          int dataSize = 0;
          for (int i = 0; i < switchIndexs_.size(); i++) {
            // Each stored number is a SwitchState value from 0 to 3, so each one costs a single
            // byte; three entries give a data size of 3.
            dataSize += com.google.protobuf.CodedOutputStream
              .computeEnumSizeNoTag(switchIndexs_.getInt(i));
          }
          // For three entries the running total becomes 3 data bytes plus 3 tag bytes, 6 before
          // unknown fields. This must match what writeTo emits, because the size frames the
          // message when it is nested inside Sensor.
          size += dataSize;
          // one tag byte per element
          size += 1 * switchIndexs_.size();
        }
        size += unknownFields.getSerializedSize();
        // Stored so that later calls return at the early check above.
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Every parseFrom overload passes DEFAULT_INSTANCE to the library, which builds the result
       * through the MERGE_FROM_STREAM branch of dynamicMethod. The registry variants pass the
       * registry along, though this type declares no extensions.
       */
      public static Inputs parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Inputs parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Inputs parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Inputs parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Inputs parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Inputs parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Reads a varint length first and then exactly that many bytes as one Inputs, so several
       * messages can follow one another on the same stream.
       */
      public static Inputs parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Inputs parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Inputs parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Inputs parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Starts from the default instance, so a fresh builder has no switch entries.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Inputs prototype) {
        // Seeds the builder by merging prototype into an empty one; for the repeated field this
        // appends the prototype's entries.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * <pre>
       *开关状态
       * </pre>
       *
       * Protobuf type {@code Sensor.Inputs}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            Inputs, Builder> implements
          InputsOrBuilder {
        // Construct using Inputs.newBuilder()
        private Builder() {
          // Private, so builders come only from newBuilder or toBuilder; the builder starts out
          // from the default instance.
          super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *开关开启状态
         * </pre>
         *
         * <code>repeated .Sensor.Inputs.SwitchState switch_indexs = 1;</code>
         */
        @Override
        public java.util.List<SwitchState> getSwitchIndexsList() {
          // Reads straight from the message the builder is editing; no copy is made.
          return instance.getSwitchIndexsList();
        }
        /**
         * <pre>
         *开关开启状态
         * </pre>
         *
         * <code>repeated .Sensor.Inputs.SwitchState switch_indexs = 1;</code>
         */
        @Override
        public int getSwitchIndexsCount() {
          return instance.getSwitchIndexsCount();
        }
        /**
         * <pre>
         *开关开启状态
         * </pre>
         *
         * <code>repeated .Sensor.Inputs.SwitchState switch_indexs = 1;</code>
         */
        @Override
        public SwitchState getSwitchIndexs(int index) {
          return instance.getSwitchIndexs(index);
        }
        /**
         * <pre>
         *开关开启状态
         * </pre>
         *
         * <code>repeated .Sensor.Inputs.SwitchState switch_indexs = 1;</code>
         */
        public Builder setSwitchIndexs(
            int index, SwitchState value) {
          // copyOnWrite runs before every change, so a message already returned by build() keeps
          // its content. The change then goes through the message's private setter, which the
          // builder can reach because it is nested in the same class.
          copyOnWrite();
          instance.setSwitchIndexs(index, value);
          return this;
        }
        /**
         * <pre>
         *开关开启状态
         * </pre>
         *
         * <code>repeated .Sensor.Inputs.SwitchState switch_indexs = 1;</code>
         */
        public Builder addSwitchIndexs(SwitchState value) {
          copyOnWrite();
          instance.addSwitchIndexs(value);
          return this;
        }
        /**
         * <pre>
         *开关开启状态
         * </pre>
         *
         * <code>repeated .Sensor.Inputs.SwitchState switch_indexs = 1;</code>
         */
        public Builder addAllSwitchIndexs(
            Iterable<? extends SwitchState> values) {
          copyOnWrite();
          instance.addAllSwitchIndexs(values);
          return this;
        }
        /**
         * <pre>
         *开关开启状态
         * </pre>
         *
         * <code>repeated .Sensor.Inputs.SwitchState switch_indexs = 1;</code>
         */
        public Builder clearSwitchIndexs() {
          copyOnWrite();
          // Resets the list on the builder's own copy only; messages built earlier keep their
          // entries.
          instance.clearSwitchIndexs();
          return this;
        }
      }
      /**
       * The single entry point the library uses to ask for instances, builders, parsing, merging
       * and validation. The method argument picks the branch, and arg0 and arg1 carry inputs
       * specific to that branch. Any MethodToInvoke value not listed falls out of the switch and
       * throws UnsupportedOperationException.
       */
      @Override
      @SuppressWarnings("unchecked")
      protected final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            // Supplies an empty message whenever the library needs a new one to parse into or
            // build on.
            return new Inputs();
          }
          case IS_INITIALIZED: {
            // Any non-null result means initialized; Inputs checks no required fields, so this
            // check always passes.
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
             // Freezes the list so that no further changes can be made to it; any later writer
             // must go through ensureSwitchIndexsIsMutable, which copies it first.
             switchIndexs_.makeImmutable();
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            Inputs other = (Inputs) arg1;
            // visitIntList combines this list with other's; when merging, other's entries are
            // appended after this one's.
            switchIndexs_ = visitor.visitIntList(switchIndexs_, other.switchIndexs_);
            // Inputs has no presence bits, so the merge case has nothing extra to copy.
            if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                .INSTANCE) {

            }
            return this;
          }
          case MERGE_FROM_STREAM: {
            com.google.protobuf.CodedInputStream input =
                (com.google.protobuf.CodedInputStream) arg0;
            com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                (com.google.protobuf.ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
              try {
                // readTag returns 0 at the end of input, which ends the loop through the case
                // below.
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  case 8: {
                    // Copies the list before the first appended value if it is still a frozen one.
                    if (!switchIndexs_.isModifiable()) {
                      switchIndexs_ =
                          com.google.protobuf.GeneratedMessageLite.mutableCopy(switchIndexs_);
                    }
                    int rawValue = input.readEnum();
                    // An unlisted number such as 9 is not stored in the list. mergeVarintField
                    // keeps it under field 1 among the unknown fields, so it survives a round trip
                    // but is not counted by getSwitchIndexsCount.
                    if (SwitchState.forNumber(rawValue) == null) {
                      super.mergeVarintField(1, rawValue);
                    } else {
                      switchIndexs_.addInt(rawValue);
                    }
                    break;
                  }
                  case 10: {
                    if (!switchIndexs_.isModifiable()) {
                      switchIndexs_ =
                          com.google.protobuf.GeneratedMessageLite.mutableCopy(switchIndexs_);
                    }
                    // Packed form: a varint byte count, followed by values until that many bytes
                    // are used up. pushLimit keeps readEnum from reading past the block. For a
                    // block of length 2 holding 2 and 3, the loop adds SWITCH_STATE_ON, then
                    // SWITCH_STATE_OFF, and stops.
                    int length = input.readRawVarint32();
                    int oldLimit = input.pushLimit(length);
                    while(input.getBytesUntilLimit() > 0) {
                      int rawValue = input.readEnum();
                      if (SwitchState.forNumber(rawValue) == null) {
                        super.mergeVarintField(1, rawValue);
                      } else {
                        switchIndexs_.addInt(rawValue);
                      }
                    }
                    // Restores the outer limit so reading continues with the next field of the
                    // enclosing message.
                    input.popLimit(oldLimit);
                    break;
                  }
                  default: {
                    // Skips any other field and keeps it as unknown. parseUnknownField returns
                    // false only for a tag that ends a group, which also ends this message.
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // dynamicMethod declares no checked exceptions, so parse errors are wrapped in
                // RuntimeException; setUnfinishedMessage attaches the partly filled message to the
                // error.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (java.io.IOException e) {
                // Other I/O failures are first turned into InvalidProtocolBufferException with the
                // same message, so callers see one exception type.
                throw new RuntimeException(
                    new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              }
            }
          }
          // The stream branch has no return of its own, so once its loop ends control falls
          // through to here and returns the default instance.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Creates the parser once, on the first request. The second null check inside the lock
            // stops two threads from both creating one, and the volatile field makes the finished
            // parser visible to other threads.
            if (PARSER == null) {              synchronized (Inputs.class) {                if (PARSER == null) {                  PARSER = new DefaultInstanceBasedParser<Inputs>(DEFAULT_INSTANCE);                }              }            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }


      /**
       * Shared empty message, returned for unset Inputs fields and used as the template for
       * parsing and building.
       */
      private static final Inputs DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Inputs();
        // Freezes the default instance's list, so no caller can add entries to the shared
        // template.
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Inputs getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<Inputs> PARSER;

      /**
       * Reaches the GET_PARSER branch through the library, so it returns the same lazily created
       * parser.
       */
      public static com.google.protobuf.Parser<Inputs> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Read access to Accelerometer, shared by the message and its builder. Each optional field has
     * a has method that reports its presence bit and a get method that returns the value, which is
     * 0 or the default enum when unset.
     */
    public interface AccelerometerOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <pre>
       *X轴加速度
       * </pre>
       *
       * <code>optional float x = 1;</code>
       */
      boolean hasX();
      /**
       * <pre>
       *X轴加速度
       * </pre>
       *
       * <code>optional float x = 1;</code>
       */
      float getX();

      /**
       * <pre>
       *Y轴加速度
       * </pre>
       *
       * <code>optional float y = 2;</code>
       */
      boolean hasY();
      /**
       * <pre>
       *Y轴加速度
       * </pre>
       *
       * <code>optional float y = 2;</code>
       */
      float getY();

      /**
       * <pre>
       *Z轴加速度
       * </pre>
       *
       * <code>optional float z = 3;</code>
       */
      boolean hasZ();
      /**
       * <pre>
       *Z轴加速度
       * </pre>
       *
       * <code>optional float z = 3;</code>
       */
      float getZ();

      /**
       * <pre>
       *加速度计状态
       * </pre>
       *
       * <code>optional .Sensor.Accelerometer.AccelStatus accel_status = 4;</code>
       */
      boolean hasAccelStatus();
      /**
       * <pre>
       *加速度计状态
       * </pre>
       *
       * <code>optional .Sensor.Accelerometer.AccelStatus accel_status = 4;</code>
       */
      Accelerometer.AccelStatus getAccelStatus();
    }
    /**
     * <pre>
     *加速度
     * </pre>
     *
     * Protobuf type {@code Sensor.Accelerometer}
     */
    public static final class Accelerometer extends
        com.google.protobuf.GeneratedMessageLite<
            Accelerometer, Accelerometer.Builder> implements
        AccelerometerOrBuilder {
      /**
       * Leaves all fields at their Java defaults, 0F and 0, with no presence bits set.
       */
      private Accelerometer() {
      }
      /**
       * Protobuf enum {@code Sensor.Accelerometer.AccelStatus}
       */
      public enum AccelStatus
          implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         *未指定
         * </pre>
         *
         * <code>ACCEL_STATUS_UNSPECIFIED = 0;</code>
         */
        ACCEL_STATUS_UNSPECIFIED(0),
        /**
         * <pre>
         *正常
         * </pre>
         *
         * <code>ACCEL_STATUS_OK = 1;</code>
         */
        ACCEL_STATUS_OK(1),
        /**
         * <pre>
         *范围外
         * </pre>
         *
         * <code>ACCEL_STATUS_OUT_OF_RANGE = 2;</code>
         */
        ACCEL_STATUS_OUT_OF_RANGE(2),
        /**
         * <pre>
         *阈值1
         * </pre>
         *
         * <code>ACCEL_STATUS_THRESHOLD1 = 3;</code>
         */
        ACCEL_STATUS_THRESHOLD1(3),
        /**
         * <pre>
         *阈值2
         * </pre>
         *
         * <code>ACCEL_STATUS_THRESHOLD2 = 4;</code>
         */
        ACCEL_STATUS_THRESHOLD2(4),
        ;

        /**
         * <pre>
         *未指定
         * </pre>
         *
         * <code>ACCEL_STATUS_UNSPECIFIED = 0;</code>
         */
        public static final int ACCEL_STATUS_UNSPECIFIED_VALUE = 0;
        /**
         * <pre>
         *正常
         * </pre>
         *
         * <code>ACCEL_STATUS_OK = 1;</code>
         */
        public static final int ACCEL_STATUS_OK_VALUE = 1;
        /**
         * <pre>
         *范围外
         * </pre>
         *
         * <code>ACCEL_STATUS_OUT_OF_RANGE = 2;</code>
         */
        public static final int ACCEL_STATUS_OUT_OF_RANGE_VALUE = 2;
        /**
         * <pre>
         *阈值1
         * </pre>
         *
         * <code>ACCEL_STATUS_THRESHOLD1 = 3;</code>
         */
        public static final int ACCEL_STATUS_THRESHOLD1_VALUE = 3;
        /**
         * <pre>
         *阈值2
         * </pre>
         *
         * <code>ACCEL_STATUS_THRESHOLD2 = 4;</code>
         */
        public static final int ACCEL_STATUS_THRESHOLD2_VALUE = 4;


        /**
         * Returns the wire number written for accel_status.
         */
        @Override
        public final int getNumber() {
          return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static AccelStatus valueOf(int value) {
          return forNumber(value);
        }

        /**
         * Reverse lookup for numbers 0 to 4; any other number, such as 5, gives null.
         */
        public static AccelStatus forNumber(int value) {
          switch (value) {
            case 0: return ACCEL_STATUS_UNSPECIFIED;
            case 1: return ACCEL_STATUS_OK;
            case 2: return ACCEL_STATUS_OUT_OF_RANGE;
            case 3: return ACCEL_STATUS_THRESHOLD1;
            case 4: return ACCEL_STATUS_THRESHOLD2;
            default: return null;
          }
        }

        /**
         * Library-facing lookup that forwards to forNumber.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<AccelStatus>
            internalGetValueMap() {
          return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
            AccelStatus> internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<AccelStatus>() {
                public AccelStatus findValueByNumber(int number) {
                  return AccelStatus.forNumber(number);
                }
              };

        private final int value;

        private AccelStatus(int value) {
          this.value = value;
        }
      }

      /**
       * Presence bits: 0x1 for x, 0x2 for y, 0x4 for z and 0x8 for accel_status; with all four set
       * the field holds 0xF.
       */
      private int bitField0_;
      public static final int X_FIELD_NUMBER = 1;
      /**
       * Holds x's value, which only matters while bit 0x1 is set; clearX resets it to 0F.
       */
      private float x_;
      /**
       * <pre>
       *X轴加速度
       * </pre>
       *
       * <code>optional float x = 1;</code>
       */
      @Override
      public boolean hasX() {
        // True only after setX or after field 1 was parsed; a value of 0F set explicitly still
        // reports true.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <pre>
       *X轴加速度
       * </pre>
       *
       * <code>optional float x = 1;</code>
       */
      @Override
      public float getX() {
        return x_;
      }
      /**
       * <pre>
       *X轴加速度
       * </pre>
       *
       * <code>optional float x = 1;</code>
       */
      private void setX(float value) {
        // Sets the presence bit together with the value, so writeTo includes the field even when
        // the value is 0F.
        bitField0_ |= 0x00000001;
        x_ = value;
      }
      /**
       * <pre>
       *X轴加速度
       * </pre>
       *
       * <code>optional float x = 1;</code>
       */
      private void clearX() {
        // Clears the bit and restores 0F, so a cleared field and a never-set field look the same.
        bitField0_ = (bitField0_ & ~0x00000001);
        x_ = 0F;
      }

      public static final int Y_FIELD_NUMBER = 2;
      private float y_;
      /**
       * <pre>
       *Y轴加速度
       * </pre>
       *
       * <code>optional float y = 2;</code>
       */
      @Override
      public boolean hasY() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <pre>
       *Y轴加速度
       * </pre>
       *
       * <code>optional float y = 2;</code>
       */
      @Override
      public float getY() {
        return y_;
      }
      /**
       * <pre>
       *Y轴加速度
       * </pre>
       *
       * <code>optional float y = 2;</code>
       */
      private void setY(float value) {
        bitField0_ |= 0x00000002;
        y_ = value;
      }
      /**
       * <pre>
       *Y轴加速度
       * </pre>
       *
       * <code>optional float y = 2;</code>
       */
      private void clearY() {
        bitField0_ = (bitField0_ & ~0x00000002);
        y_ = 0F;
      }

      public static final int Z_FIELD_NUMBER = 3;
      private float z_;
      /**
       * <pre>
       *Z轴加速度
       * </pre>
       *
       * <code>optional float z = 3;</code>
       */
      @Override
      public boolean hasZ() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <pre>
       *Z轴加速度
       * </pre>
       *
       * <code>optional float z = 3;</code>
       */
      @Override
      public float getZ() {
        return z_;
      }
      /**
       * <pre>
       *Z轴加速度
       * </pre>
       *
       * <code>optional float z = 3;</code>
       */
      private void setZ(float value) {
        bitField0_ |= 0x00000004;
        z_ = value;
      }
      /**
       * <pre>
       *Z轴加速度
       * </pre>
       *
       * <code>optional float z = 3;</code>
       */
      private void clearZ() {
        bitField0_ = (bitField0_ & ~0x00000004);
        z_ = 0F;
      }

      public static final int ACCEL_STATUS_FIELD_NUMBER = 4;
      /**
       * Stored as the raw enum number rather than the enum, so it can be written and merged as an
       * int.
       */
      private int accelStatus_;
      /**
       * <pre>
       *加速度计状态
       * </pre>
       *
       * <code>optional .Sensor.Accelerometer.AccelStatus accel_status = 4;</code>
       */
      @Override
      public boolean hasAccelStatus() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <pre>
       *加速度计状态
       * </pre>
       *
       * <code>optional .Sensor.Accelerometer.AccelStatus accel_status = 4;</code>
       */
      @Override
      public Accelerometer.AccelStatus getAccelStatus() {
        // Turns the stored number back into a constant. accelStatus_ starts at 0, so an unset
        // field reads as ACCEL_STATUS_UNSPECIFIED, and any number forNumber cannot map reads the
        // same way.
        Accelerometer.AccelStatus result = Accelerometer.AccelStatus.forNumber(accelStatus_);
        return result == null ? Accelerometer.AccelStatus.ACCEL_STATUS_UNSPECIFIED : result;
      }
      /**
       * <pre>
       *加速度计状态
       * </pre>
       *
       * <code>optional .Sensor.Accelerometer.AccelStatus accel_status = 4;</code>
       */
      private void setAccelStatus(Accelerometer.AccelStatus value) {
        // Throws NullPointerException for null before any state changes.
        value.getClass();
        accelStatus_ = value.getNumber();
        bitField0_ |= 0x00000008;
      }
      /**
       * <pre>
       *加速度计状态
       * </pre>
       *
       * <code>optional .Sensor.Accelerometer.AccelStatus accel_status = 4;</code>
       */
      private void clearAccelStatus() {
        // Returns the field to number 0 and drops its bit, so it is no longer written.
        bitField0_ = (bitField0_ & ~0x00000008);
        accelStatus_ = 0;
      }

      @Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        // Only fields whose bit is set are written, in field-number order, each float as its tag
        // followed by four fixed bytes.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeFloat(1, x_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeFloat(2, y_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeFloat(3, z_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          // Written as a varint number after tag 32 (field 4, wire type 0).
          output.writeEnum(4, accelStatus_);
        }
        unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          // A float always costs 5 bytes here: one tag byte and four data bytes. With x, y, z and
          // accel_status ACCEL_STATUS_OK all set, the total is 5+5+5+2 = 17 before unknown fields.
          size += com.google.protobuf.CodedOutputStream
            .computeFloatSize(1, x_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .computeFloatSize(2, y_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += com.google.protobuf.CodedOutputStream
            .computeFloatSize(3, z_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          size += com.google.protobuf.CodedOutputStream
            .computeEnumSize(4, accelStatus_);
        }
        // Unknown fields kept from parsing are counted as well, since writeTo emits them after the
        // known fields.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      public static Accelerometer parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Accelerometer parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Accelerometer parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Accelerometer parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Accelerometer parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Accelerometer parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Accelerometer parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Accelerometer parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Accelerometer parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Accelerometer parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * A fresh builder starts from the default instance with nothing set.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Accelerometer prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * <pre>
       *加速度
       * </pre>
       *
       * Protobuf type {@code Sensor.Accelerometer}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            Accelerometer, Builder> implements
          AccelerometerOrBuilder {
        // Construct using Accelerometer.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *X轴加速度
         * </pre>
         *
         * <code>optional float x = 1;</code>
         */
        @Override
        public boolean hasX() {
          return instance.hasX();
        }
        /**
         * <pre>
         *X轴加速度
         * </pre>
         *
         * <code>optional float x = 1;</code>
         */
        @Override
        public float getX() {
          return instance.getX();
        }
        /**
         * <pre>
         *X轴加速度
         * </pre>
         *
         * <code>optional float x = 1;</code>
         */
        public Builder setX(float value) {
          // Each builder setter copies on write and then delegates to the private setter, so it
          // also sets the field's presence bit.
          copyOnWrite();
          instance.setX(value);
          return this;
        }
        /**
         * <pre>
         *X轴加速度
         * </pre>
         *
         * <code>optional float x = 1;</code>
         */
        public Builder clearX() {
          copyOnWrite();
          instance.clearX();
          return this;
        }

        /**
         * <pre>
         *Y轴加速度
         * </pre>
         *
         * <code>optional float y = 2;</code>
         */
        @Override
        public boolean hasY() {
          return instance.hasY();
        }
        /**
         * <pre>
         *Y轴加速度
         * </pre>
         *
         * <code>optional float y = 2;</code>
         */
        @Override
        public float getY() {
          return instance.getY();
        }
        /**
         * <pre>
         *Y轴加速度
         * </pre>
         *
         * <code>optional float y = 2;</code>
         */
        public Builder setY(float value) {
          copyOnWrite();
          instance.setY(value);
          return this;
        }
        /**
         * <pre>
         *Y轴加速度
         * </pre>
         *
         * <code>optional float y = 2;</code>
         */
        public Builder clearY() {
          copyOnWrite();
          instance.clearY();
          return this;
        }

        /**
         * <pre>
         *Z轴加速度
         * </pre>
         *
         * <code>optional float z = 3;</code>
         */
        @Override
        public boolean hasZ() {
          return instance.hasZ();
        }
        /**
         * <pre>
         *Z轴加速度
         * </pre>
         *
         * <code>optional float z = 3;</code>
         */
        @Override
        public float getZ() {
          return instance.getZ();
        }
        /**
         * <pre>
         *Z轴加速度
         * </pre>
         *
         * <code>optional float z = 3;</code>
         */
        public Builder setZ(float value) {
          copyOnWrite();
          instance.setZ(value);
          return this;
        }
        /**
         * <pre>
         *Z轴加速度
         * </pre>
         *
         * <code>optional float z = 3;</code>
         */
        public Builder clearZ() {
          copyOnWrite();
          instance.clearZ();
          return this;
        }

        /**
         * <pre>
         *加速度计状态
         * </pre>
         *
         * <code>optional .Sensor.Accelerometer.AccelStatus accel_status = 4;</code>
         */
        @Override
        public boolean hasAccelStatus() {
          return instance.hasAccelStatus();
        }
        /**
         * <pre>
         *加速度计状态
         * </pre>
         *
         * <code>optional .Sensor.Accelerometer.AccelStatus accel_status = 4;</code>
         */
        @Override
        public Accelerometer.AccelStatus getAccelStatus() {
          return instance.getAccelStatus();
        }
        /**
         * <pre>
         *加速度计状态
         * </pre>
         *
         * <code>optional .Sensor.Accelerometer.AccelStatus accel_status = 4;</code>
         */
        public Builder setAccelStatus(Accelerometer.AccelStatus value) {
          copyOnWrite();
          instance.setAccelStatus(value);
          return this;
        }
        /**
         * <pre>
         *加速度计状态
         * </pre>
         *
         * <code>optional .Sensor.Accelerometer.AccelStatus accel_status = 4;</code>
         */
        public Builder clearAccelStatus() {
          copyOnWrite();
          instance.clearAccelStatus();
          return this;
        }
      }
      @Override
      @SuppressWarnings("unchecked")
      protected final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Accelerometer();
          }
          // Accelerometer checks no required fields, so it reports initialized unconditionally.
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          // Only scalar fields here, so there is nothing to freeze.
          case MAKE_IMMUTABLE: {

            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            Accelerometer other = (Accelerometer) arg1;
            // For each field the visitor receives both presence flags and both values. When
            // merging, a field set in other replaces this one's value, and a field unset in other
            // leaves it alone.
            x_ = visitor.visitFloat(hasX(), x_, other.hasX(), other.x_);
            y_ = visitor.visitFloat(hasY(), y_, other.hasY(), other.y_);
            z_ = visitor.visitFloat(hasZ(), z_, other.hasZ(), other.z_);
            accelStatus_ = visitor.visitInt(hasAccelStatus(), accelStatus_, other.hasAccelStatus(), other.accelStatus_);
            if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                .INSTANCE) {
              // After merging, a field is present if it was present on either side; for example,
              // 0x1 here and 0x8 in other give 0x9.
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          case MERGE_FROM_STREAM: {
            com.google.protobuf.CodedInputStream input =
                (com.google.protobuf.CodedInputStream) arg0;
            com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                (com.google.protobuf.ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Tags 13, 21 and 29 are fields 1 to 3 with wire type 5, a fixed 32-bit value. A
                  // repeated occurrence of the same tag overwrites the earlier value.
                  case 13: {
                    bitField0_ |= 0x00000001;
                    x_ = input.readFloat();
                    break;
                  }
                  case 21: {
                    bitField0_ |= 0x00000002;
                    y_ = input.readFloat();
                    break;
                  }
                  case 29: {
                    bitField0_ |= 0x00000004;
                    z_ = input.readFloat();
                    break;
                  }
                  case 32: {
                    int rawValue = input.readEnum();
                    // An unknown status number leaves accelStatus_ and its bit untouched and is
                    // kept under field 4 among the unknown fields; only known numbers set the bit.
                    if (Accelerometer.AccelStatus.forNumber(rawValue) == null) {
                      super.mergeVarintField(4, rawValue);
                    } else {
                      bitField0_ |= 0x00000008;
                      accelStatus_ = rawValue;
                    }
                    break;
                  }
                  default: {
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (java.io.IOException e) {
                throw new RuntimeException(
                    new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              }
            }
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Builds the parser lazily, with double-checked locking on the class; PARSER is
            // volatile, so other threads see the assignment.
            if (PARSER == null) {              synchronized (Accelerometer.class) {                if (PARSER == null) {                  PARSER = new DefaultInstanceBasedParser<Accelerometer>(DEFAULT_INSTANCE);                }              }            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }


      private static final Accelerometer DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Accelerometer();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Accelerometer getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<Accelerometer> PARSER;

      public static com.google.protobuf.Parser<Accelerometer> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Read access for Extended; the key is offered both as a String and as its UTF-8 bytes.
     */
    public interface ExtendedOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <pre>
       *扩展字段key
       * </pre>
       *
       * <code>required string extend_field_key = 1;</code>
       */
      boolean hasExtendFieldKey();
      /**
       * <pre>
       *扩展字段key
       * </pre>
       *
       * <code>required string extend_field_key = 1;</code>
       */
      String getExtendFieldKey();
      /**
       * <pre>
       *扩展字段key
       * </pre>
       *
       * <code>required string extend_field_key = 1;</code>
       */
      com.google.protobuf.ByteString
          getExtendFieldKeyBytes();

      /**
       * <pre>
       *扩展字段值
       * </pre>
       *
       * <code>required bytes extend_field_value = 2;</code>
       */
      boolean hasExtendFieldValue();
      /**
       * <pre>
       *扩展字段值
       * </pre>
       *
       * <code>required bytes extend_field_value = 2;</code>
       */
      com.google.protobuf.ByteString getExtendFieldValue();
    }
    /**
     * <pre>
     *扩展字段
     * </pre>
     *
     * Protobuf type {@code Sensor.Extended}
     */
    public static final class Extended extends
        com.google.protobuf.GeneratedMessageLite<
            Extended, Extended.Builder> implements
        ExtendedOrBuilder {
      /**
       * Starts with a placeholder key and ByteString.EMPTY as the value, with no presence bits, so
       * IS_INITIALIZED fails until both setters have run.
       */
      private Extended() {
        extendFieldKey_ = "";
        extendFieldValue_ = com.google.protobuf.ByteString.EMPTY;
      }
      /**
       * Presence bits: 0x1 for the key and 0x2 for the value; IS_INITIALIZED needs both, that is
       * 0x3.
       */
      private int bitField0_;
      /**
       * Cached IS_INITIALIZED result: -1 unchecked, 0 missing a required field, 1 complete.
       */
      private byte memoizedIsInitialized = -1;
      public static final int EXTEND_FIELD_KEY_FIELD_NUMBER = 1;
      private String extendFieldKey_;
      /**
       * <pre>
       *扩展字段key
       * </pre>
       *
       * <code>required string extend_field_key = 1;</code>
       */
      @Override
      public boolean hasExtendFieldKey() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <pre>
       *扩展字段key
       * </pre>
       *
       * <code>required string extend_field_key = 1;</code>
       */
      @Override
      public String getExtendFieldKey() {
        return extendFieldKey_;
      }
      /**
       * <pre>
       *扩展字段key
       * </pre>
       *
       * <code>required string extend_field_key = 1;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getExtendFieldKeyBytes() {
        // Encodes the stored String to UTF-8 on every call instead of caching the bytes. A key of
        // two ASCII letters gives two bytes, while each character outside ASCII takes two to four.
        return com.google.protobuf.ByteString.copyFromUtf8(extendFieldKey_);
      }
      /**
       * <pre>
       *扩展字段key
       * </pre>
       *
       * <code>required string extend_field_key = 1;</code>
       */
      private void setExtendFieldKey(
          String value) {
        // Null is rejected before the bit is set, so a failed call leaves the message unchanged.
        value.getClass();
  bitField0_ |= 0x00000001;
        extendFieldKey_ = value;
      }
      /**
       * <pre>
       *扩展字段key
       * </pre>
       *
       * <code>required string extend_field_key = 1;</code>
       */
      private void clearExtendFieldKey() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Restores the default instance's key and clears bit 0x1, after which IS_INITIALIZED
        // reports false.
        extendFieldKey_ = getDefaultInstance().getExtendFieldKey();
      }
      /**
       * <pre>
       *扩展字段key
       * </pre>
       *
       * <code>required string extend_field_key = 1;</code>
       */
      private void setExtendFieldKeyBytes(
          com.google.protobuf.ByteString value) {
        value.getClass();
  bitField0_ |= 0x00000001;
        // Stores the decoded String; the bytes themselves are not kept, so getExtendFieldKeyBytes
        // re-encodes them when asked.
        extendFieldKey_ = value.toStringUtf8();
      }

      public static final int EXTEND_FIELD_VALUE_FIELD_NUMBER = 2;
      private com.google.protobuf.ByteString extendFieldValue_;
      /**
       * <pre>
       *扩展字段值
       * </pre>
       *
       * <code>required bytes extend_field_value = 2;</code>
       */
      @Override
      public boolean hasExtendFieldValue() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <pre>
       *扩展字段值
       * </pre>
       *
       * <code>required bytes extend_field_value = 2;</code>
       */
      @Override
      public com.google.protobuf.ByteString getExtendFieldValue() {
        return extendFieldValue_;
      }
      /**
       * <pre>
       *扩展字段值
       * </pre>
       *
       * <code>required bytes extend_field_value = 2;</code>
       */
      private void setExtendFieldValue(com.google.protobuf.ByteString value) {
        value.getClass();
  bitField0_ |= 0x00000002;
        // A ByteString cannot change after creation, so the reference is stored directly.
        extendFieldValue_ = value;
      }
      /**
       * <pre>
       *扩展字段值
       * </pre>
       *
       * <code>required bytes extend_field_value = 2;</code>
       */
      private void clearExtendFieldValue() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Restores the default value and clears bit 0x2, which makes the entry fail
        // IS_INITIALIZED.
        extendFieldValue_ = getDefaultInstance().getExtendFieldValue();
      }

      @Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          // Written with tag 10 (field 1, wire type 2) as length-prefixed UTF-8.
          output.writeString(1, getExtendFieldKey());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeBytes(2, extendFieldValue_);
        }
        unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          // A string costs its tag, a length varint and its UTF-8 bytes: the key "ab" gives 1+1+2
          // = 4, and a three-byte value adds 1+1+3 = 5, 9 in all.
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(1, getExtendFieldKey());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(2, extendFieldValue_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      public static Extended parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Extended parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Extended parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Extended parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Extended parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Extended parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Extended parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Extended parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Extended parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Extended parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Extended prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * <pre>
       *扩展字段
       * </pre>
       *
       * Protobuf type {@code Sensor.Extended}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            Extended, Builder> implements
          ExtendedOrBuilder {
        // Construct using Extended.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *扩展字段key
         * </pre>
         *
         * <code>required string extend_field_key = 1;</code>
         */
        @Override
        public boolean hasExtendFieldKey() {
          return instance.hasExtendFieldKey();
        }
        /**
         * <pre>
         *扩展字段key
         * </pre>
         *
         * <code>required string extend_field_key = 1;</code>
         */
        @Override
        public String getExtendFieldKey() {
          return instance.getExtendFieldKey();
        }
        /**
         * <pre>
         *扩展字段key
         * </pre>
         *
         * <code>required string extend_field_key = 1;</code>
         */
        @Override
        public com.google.protobuf.ByteString
            getExtendFieldKeyBytes() {
          return instance.getExtendFieldKeyBytes();
        }
        /**
         * <pre>
         *扩展字段key
         * </pre>
         *
         * <code>required string extend_field_key = 1;</code>
         */
        public Builder setExtendFieldKey(
            String value) {
          // Copies on write, then calls the private setter; a null key throws before either field
          // changes.
          copyOnWrite();
          instance.setExtendFieldKey(value);
          return this;
        }
        /**
         * <pre>
         *扩展字段key
         * </pre>
         *
         * <code>required string extend_field_key = 1;</code>
         */
        public Builder clearExtendFieldKey() {
          copyOnWrite();
          instance.clearExtendFieldKey();
          return this;
        }
        /**
         * <pre>
         *扩展字段key
         * </pre>
         *
         * <code>required string extend_field_key = 1;</code>
         */
        public Builder setExtendFieldKeyBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setExtendFieldKeyBytes(value);
          return this;
        }

        /**
         * <pre>
         *扩展字段值
         * </pre>
         *
         * <code>required bytes extend_field_value = 2;</code>
         */
        @Override
        public boolean hasExtendFieldValue() {
          return instance.hasExtendFieldValue();
        }
        /**
         * <pre>
         *扩展字段值
         * </pre>
         *
         * <code>required bytes extend_field_value = 2;</code>
         */
        @Override
        public com.google.protobuf.ByteString getExtendFieldValue() {
          return instance.getExtendFieldValue();
        }
        /**
         * <pre>
         *扩展字段值
         * </pre>
         *
         * <code>required bytes extend_field_value = 2;</code>
         */
        public Builder setExtendFieldValue(com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setExtendFieldValue(value);
          return this;
        }
        /**
         * <pre>
         *扩展字段值
         * </pre>
         *
         * <code>required bytes extend_field_value = 2;</code>
         */
        public Builder clearExtendFieldValue() {
          copyOnWrite();
          instance.clearExtendFieldValue();
          return this;
        }
      }
      @Override
      @SuppressWarnings("unchecked")
      protected final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Extended();
          }
          case IS_INITIALIZED: {
            // Returns the cached verdict when there is one; DEFAULT_INSTANCE stands for true and
            // null for false.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return DEFAULT_INSTANCE;
            if (isInitialized == 0) return null;

            // arg0 says whether to cache the result; the cache is written only when it is true.
            boolean shouldMemoize = ((Boolean) arg0).booleanValue();
            // The key is checked first; if it is missing, the value is not examined.
            if (!hasExtendFieldKey()) {
              if (shouldMemoize) memoizedIsInitialized = 0;
              return null;
            }
            if (!hasExtendFieldValue()) {
              if (shouldMemoize) memoizedIsInitialized = 0;
              return null;
            }
            // Both required fields are present, so the verdict is true and may be cached.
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
            Extended other = (Extended) arg1;
            // When merging, a key or value present in other replaces this one; the merged presence
            // bits are combined below.
            extendFieldKey_ = visitor.visitString(
                hasExtendFieldKey(), extendFieldKey_,
                other.hasExtendFieldKey(), other.extendFieldKey_);
            extendFieldValue_ = visitor.visitByteString(
                hasExtendFieldValue(), extendFieldValue_,
                other.hasExtendFieldValue(), other.extendFieldValue_);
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
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  case 10: {
                    // readString decodes the length-prefixed bytes as UTF-8 before the bit is set;
                    // a later tag-10 record replaces an earlier key.
                    String s = input.readString();
  bitField0_ |= 0x00000001;
                    extendFieldKey_ = s;
                    break;
                  }
                  // Tag 18 is field 2 with wire type 2; its bytes are read as one ByteString, and
                  // a later record replaces an earlier one.
                  case 18: {
  bitField0_ |= 0x00000002;
                    extendFieldValue_ = input.readBytes();
                    break;
                  }
                  default: {
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (java.io.IOException e) {
                throw new RuntimeException(
                    new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              }
            }
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Lazy parser creation with double-checked locking, as in the other messages.
            if (PARSER == null) {              synchronized (Extended.class) {                if (PARSER == null) {                  PARSER = new DefaultInstanceBasedParser<Extended>(DEFAULT_INSTANCE);                }              }            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }


      private static final Extended DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Extended();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Extended getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<Extended> PARSER;

      public static com.google.protobuf.Parser<Extended> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * <pre>
     *报警类型
     * </pre>
     *
     * Protobuf enum {@code Sensor.Alarm}
     */
    public enum Alarm
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <pre>
       *未指定
       * </pre>
       *
       * <code>ALARM_UNSPECIFIED = 0;</code>
       */
      ALARM_UNSPECIFIED(0),
      /**
       * <pre>
       *水浸
       * </pre>
       *
       * <code>ALARM_WATER = 1;</code>
       */
      ALARM_WATER(1),
      /**
       * <pre>
       *烟雾
       * </pre>
       *
       * <code>ALARM_SMOKE = 2;</code>
       */
      ALARM_SMOKE(2),
      /**
       * <pre>
       *火焰
       * </pre>
       *
       * <code>ALARM_FIRE = 3;</code>
       */
      ALARM_FIRE(3),
      /**
       * <pre>
       *玻璃破碎
       * </pre>
       *
       * <code>ALARM_GLASS_BREAK = 4;</code>
       */
      ALARM_GLASS_BREAK(4),
      /**
       * <pre>
       *防区入侵
       * </pre>
       *
       * <code>ALARM_INTRUSION = 5;</code>
       */
      ALARM_INTRUSION(5),
      ;

      /**
       * <pre>
       *未指定
       * </pre>
       *
       * <code>ALARM_UNSPECIFIED = 0;</code>
       */
      public static final int ALARM_UNSPECIFIED_VALUE = 0;
      /**
       * <pre>
       *水浸
       * </pre>
       *
       * <code>ALARM_WATER = 1;</code>
       */
      public static final int ALARM_WATER_VALUE = 1;
      /**
       * <pre>
       *烟雾
       * </pre>
       *
       * <code>ALARM_SMOKE = 2;</code>
       */
      public static final int ALARM_SMOKE_VALUE = 2;
      /**
       * <pre>
       *火焰
       * </pre>
       *
       * <code>ALARM_FIRE = 3;</code>
       */
      public static final int ALARM_FIRE_VALUE = 3;
      /**
       * <pre>
       *玻璃破碎
       * </pre>
       *
       * <code>ALARM_GLASS_BREAK = 4;</code>
       */
      public static final int ALARM_GLASS_BREAK_VALUE = 4;
      /**
       * <pre>
       *防区入侵
       * </pre>
       *
       * <code>ALARM_INTRUSION = 5;</code>
       */
      public static final int ALARM_INTRUSION_VALUE = 5;


      /**
       * The wire number for this alarm, which is what alarm_ stores.
       */
      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Alarm valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Reverse lookup for numbers 0 to 5. Any other number, for example 6, returns null, which
       * the alarm converter shows as ALARM_UNSPECIFIED and the parser keeps as an unknown field.
       */
      public static Alarm forNumber(int value) {
        switch (value) {
          case 0: return ALARM_UNSPECIFIED;
          case 1: return ALARM_WATER;
          case 2: return ALARM_SMOKE;
          case 3: return ALARM_FIRE;
          case 4: return ALARM_GLASS_BREAK;
          case 5: return ALARM_INTRUSION;
          default: return null;
        }
      }

      /**
       * Library-facing lookup that forwards to forNumber.
       */
      public static com.google.protobuf.Internal.EnumLiteMap<Alarm>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          Alarm> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Alarm>() {
              public Alarm findValueByNumber(int number) {
                return Alarm.forNumber(number);
              }
            };

      private final int value;

      private Alarm(int value) {
        this.value = value;
      }
    }

    /**
     * battery is field 1, sent with tag 8 and written as a plain int32 varint.
     */
    public static final int BATTERY_FIELD_NUMBER = 1;
    private int battery_;
    /**
     * <pre>
     *电量
     * </pre>
     *
     * <code>optional int32 battery = 1;</code>
     */
    @Override
    public boolean hasBattery() {
      // True once setBattery or parsing has set bit 0x1; a value of 0 set explicitly still counts
      // as present.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     *电量
     * </pre>
     *
     * <code>optional int32 battery = 1;</code>
     */
    @Override
    public int getBattery() {
      return battery_;
    }
    /**
     * <pre>
     *电量
     * </pre>
     *
     * <code>optional int32 battery = 1;</code>
     */
    private void setBattery(int value) {
      // Sets bit 0x1 along with the value; the setters for the other scalar fields follow the same
      // pattern with their own bits.
      bitField0_ |= 0x00000001;
      battery_ = value;
    }
    /**
     * <pre>
     *电量
     * </pre>
     *
     * <code>optional int32 battery = 1;</code>
     */
    private void clearBattery() {
      // Clears the bit and resets the value to 0, so the field is dropped from writeTo and
      // getSerializedSize.
      bitField0_ = (bitField0_ & ~0x00000001);
      battery_ = 0;
    }

    public static final int TEMPERATUREC_FIELD_NUMBER = 2;
    /**
     * temperatureC is field 2, a fixed four-byte float on the wire, sent with tag 21 and tracked
     * by bit 0x2.
     */
    private float temperatureC_;
    /**
     * <pre>
     *摄氏温度
     * </pre>
     *
     * <code>optional float temperatureC = 2;</code>
     */
    @Override
    public boolean hasTemperatureC() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     *摄氏温度
     * </pre>
     *
     * <code>optional float temperatureC = 2;</code>
     */
    @Override
    public float getTemperatureC() {
      return temperatureC_;
    }
    /**
     * <pre>
     *摄氏温度
     * </pre>
     *
     * <code>optional float temperatureC = 2;</code>
     */
    private void setTemperatureC(float value) {
      bitField0_ |= 0x00000002;
      temperatureC_ = value;
    }
    /**
     * <pre>
     *摄氏温度
     * </pre>
     *
     * <code>optional float temperatureC = 2;</code>
     */
    private void clearTemperatureC() {
      bitField0_ = (bitField0_ & ~0x00000002);
      temperatureC_ = 0F;
    }

    public static final int HUMIDITY_FIELD_NUMBER = 3;
    private int humidity_;
    /**
     * <pre>
     *湿度
     * </pre>
     *
     * <code>optional int32 humidity = 3;</code>
     */
    @Override
    public boolean hasHumidity() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <pre>
     *湿度
     * </pre>
     *
     * <code>optional int32 humidity = 3;</code>
     */
    @Override
    public int getHumidity() {
      return humidity_;
    }
    /**
     * <pre>
     *湿度
     * </pre>
     *
     * <code>optional int32 humidity = 3;</code>
     */
    private void setHumidity(int value) {
      bitField0_ |= 0x00000004;
      humidity_ = value;
    }
    /**
     * <pre>
     *湿度
     * </pre>
     *
     * <code>optional int32 humidity = 3;</code>
     */
    private void clearHumidity() {
      bitField0_ = (bitField0_ & ~0x00000004);
      humidity_ = 0;
    }

    public static final int VOLTAGE_FIELD_NUMBER = 4;
    private float voltage_;
    /**
     * <pre>
     *供电电压
     * </pre>
     *
     * <code>optional float voltage = 4;</code>
     */
    @Override
    public boolean hasVoltage() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <pre>
     *供电电压
     * </pre>
     *
     * <code>optional float voltage = 4;</code>
     */
    @Override
    public float getVoltage() {
      return voltage_;
    }
    /**
     * <pre>
     *供电电压
     * </pre>
     *
     * <code>optional float voltage = 4;</code>
     */
    private void setVoltage(float value) {
      bitField0_ |= 0x00000008;
      voltage_ = value;
    }
    /**
     * <pre>
     *供电电压
     * </pre>
     *
     * <code>optional float voltage = 4;</code>
     */
    private void clearVoltage() {
      bitField0_ = (bitField0_ & ~0x00000008);
      voltage_ = 0F;
    }

    public static final int ILLUMINATION_FIELD_NUMBER = 5;
    private int illumination_;
    /**
     * <pre>
     *照明
     * </pre>
     *
     * <code>optional int32 illumination = 5;</code>
     */
    @Override
    public boolean hasIllumination() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <pre>
     *照明
     * </pre>
     *
     * <code>optional int32 illumination = 5;</code>
     */
    @Override
    public int getIllumination() {
      return illumination_;
    }
    /**
     * <pre>
     *照明
     * </pre>
     *
     * <code>optional int32 illumination = 5;</code>
     */
    private void setIllumination(int value) {
      bitField0_ |= 0x00000010;
      illumination_ = value;
    }
    /**
     * <pre>
     *照明
     * </pre>
     *
     * <code>optional int32 illumination = 5;</code>
     */
    private void clearIllumination() {
      bitField0_ = (bitField0_ & ~0x00000010);
      illumination_ = 0;
    }

    public static final int MOTION_FIELD_NUMBER = 6;
    /**
     * motion is field 6 with bit 0x20. getMotion returns false both when unset and when set to
     * false, so only hasMotion tells the two apart.
     */
    private boolean motion_;
    /**
     * <pre>
     *运动感应（人体感应）
     * </pre>
     *
     * <code>optional bool motion = 6;</code>
     */
    @Override
    public boolean hasMotion() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <pre>
     *运动感应（人体感应）
     * </pre>
     *
     * <code>optional bool motion = 6;</code>
     */
    @Override
    public boolean getMotion() {
      return motion_;
    }
    /**
     * <pre>
     *运动感应（人体感应）
     * </pre>
     *
     * <code>optional bool motion = 6;</code>
     */
    private void setMotion(boolean value) {
      bitField0_ |= 0x00000020;
      motion_ = value;
    }
    /**
     * <pre>
     *运动感应（人体感应）
     * </pre>
     *
     * <code>optional bool motion = 6;</code>
     */
    private void clearMotion() {
      bitField0_ = (bitField0_ & ~0x00000020);
      motion_ = false;
    }

    public static final int CURRENT_FIELD_NUMBER = 7;
    /**
     * current is sint32 and is written in ZigZag form: -1 becomes 1 and 1 becomes 2, so small
     * negative readings take one byte instead of the ten that a negative int32 needs.
     */
    private int current_;
    /**
     * <pre>
     *电流
     * </pre>
     *
     * <code>optional sint32 current = 7;</code>
     */
    @Override
    public boolean hasCurrent() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <pre>
     *电流
     * </pre>
     *
     * <code>optional sint32 current = 7;</code>
     */
    @Override
    public int getCurrent() {
      return current_;
    }
    /**
     * <pre>
     *电流
     * </pre>
     *
     * <code>optional sint32 current = 7;</code>
     */
    private void setCurrent(int value) {
      bitField0_ |= 0x00000040;
      current_ = value;
    }
    /**
     * <pre>
     *电流
     * </pre>
     *
     * <code>optional sint32 current = 7;</code>
     */
    private void clearCurrent() {
      bitField0_ = (bitField0_ & ~0x00000040);
      current_ = 0;
    }

    public static final int CO_FIELD_NUMBER = 8;
    /**
     * co is field 8 with bit 0x80, stored and written as int32.
     */
    private int co_;
    /**
     * <pre>
     *一氧化碳浓度
     * </pre>
     *
     * <code>optional int32 co = 8;</code>
     */
    @Override
    public boolean hasCo() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <pre>
     *一氧化碳浓度
     * </pre>
     *
     * <code>optional int32 co = 8;</code>
     */
    @Override
    public int getCo() {
      return co_;
    }
    /**
     * <pre>
     *一氧化碳浓度
     * </pre>
     *
     * <code>optional int32 co = 8;</code>
     */
    private void setCo(int value) {
      bitField0_ |= 0x00000080;
      co_ = value;
    }
    /**
     * <pre>
     *一氧化碳浓度
     * </pre>
     *
     * <code>optional int32 co = 8;</code>
     */
    private void clearCo() {
      bitField0_ = (bitField0_ & ~0x00000080);
      co_ = 0;
    }

    public static final int CO2_FIELD_NUMBER = 9;
    private int co2_;
    /**
     * <pre>
     *二氧化碳浓度
     * </pre>
     *
     * <code>optional int32 co2 = 9;</code>
     */
    @Override
    public boolean hasCo2() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <pre>
     *二氧化碳浓度
     * </pre>
     *
     * <code>optional int32 co2 = 9;</code>
     */
    @Override
    public int getCo2() {
      return co2_;
    }
    /**
     * <pre>
     *二氧化碳浓度
     * </pre>
     *
     * <code>optional int32 co2 = 9;</code>
     */
    private void setCo2(int value) {
      bitField0_ |= 0x00000100;
      co2_ = value;
    }
    /**
     * <pre>
     *二氧化碳浓度
     * </pre>
     *
     * <code>optional int32 co2 = 9;</code>
     */
    private void clearCo2() {
      bitField0_ = (bitField0_ & ~0x00000100);
      co2_ = 0;
    }

    public static final int VOC_FIELD_NUMBER = 10;
    private int voc_;
    /**
     * <pre>
     *有机化合物
     * </pre>
     *
     * <code>optional int32 voc = 10;</code>
     */
    @Override
    public boolean hasVoc() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <pre>
     *有机化合物
     * </pre>
     *
     * <code>optional int32 voc = 10;</code>
     */
    @Override
    public int getVoc() {
      return voc_;
    }
    /**
     * <pre>
     *有机化合物
     * </pre>
     *
     * <code>optional int32 voc = 10;</code>
     */
    private void setVoc(int value) {
      bitField0_ |= 0x00000200;
      voc_ = value;
    }
    /**
     * <pre>
     *有机化合物
     * </pre>
     *
     * <code>optional int32 voc = 10;</code>
     */
    private void clearVoc() {
      bitField0_ = (bitField0_ & ~0x00000200);
      voc_ = 0;
    }

    public static final int RESISTANCE_FIELD_NUMBER = 11;
    private float resistance_;
    /**
     * <pre>
     *电阻
     * </pre>
     *
     * <code>optional float resistance = 11;</code>
     */
    @Override
    public boolean hasResistance() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <pre>
     *电阻
     * </pre>
     *
     * <code>optional float resistance = 11;</code>
     */
    @Override
    public float getResistance() {
      return resistance_;
    }
    /**
     * <pre>
     *电阻
     * </pre>
     *
     * <code>optional float resistance = 11;</code>
     */
    private void setResistance(float value) {
      bitField0_ |= 0x00000400;
      resistance_ = value;
    }
    /**
     * <pre>
     *电阻
     * </pre>
     *
     * <code>optional float resistance = 11;</code>
     */
    private void clearResistance() {
      bitField0_ = (bitField0_ & ~0x00000400);
      resistance_ = 0F;
    }

    public static final int PRESSURE_FIELD_NUMBER = 12;
    /**
     * pressure is sint32 like current, so negative values stay short on the wire; its bit is
     * 0x800.
     */
    private int pressure_;
    /**
     * <pre>
     *压力
     * </pre>
     *
     * <code>optional sint32 pressure = 12;</code>
     */
    @Override
    public boolean hasPressure() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * <pre>
     *压力
     * </pre>
     *
     * <code>optional sint32 pressure = 12;</code>
     */
    @Override
    public int getPressure() {
      return pressure_;
    }
    /**
     * <pre>
     *压力
     * </pre>
     *
     * <code>optional sint32 pressure = 12;</code>
     */
    private void setPressure(int value) {
      bitField0_ |= 0x00000800;
      pressure_ = value;
    }
    /**
     * <pre>
     *压力
     * </pre>
     *
     * <code>optional sint32 pressure = 12;</code>
     */
    private void clearPressure() {
      bitField0_ = (bitField0_ & ~0x00000800);
      pressure_ = 0;
    }

    public static final int DISTANCE_FIELD_NUMBER = 13;
    /**
     * distance is field 13 with bit 0x1000, read from tag 104 as int32.
     */
    private int distance_;
    /**
     * <pre>
     *距离
     * </pre>
     *
     * <code>optional int32 distance = 13;</code>
     */
    @Override
    public boolean hasDistance() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * <pre>
     *距离
     * </pre>
     *
     * <code>optional int32 distance = 13;</code>
     */
    @Override
    public int getDistance() {
      return distance_;
    }
    /**
     * <pre>
     *距离
     * </pre>
     *
     * <code>optional int32 distance = 13;</code>
     */
    private void setDistance(int value) {
      bitField0_ |= 0x00001000;
      distance_ = value;
    }
    /**
     * <pre>
     *距离
     * </pre>
     *
     * <code>optional int32 distance = 13;</code>
     */
    private void clearDistance() {
      bitField0_ = (bitField0_ & ~0x00001000);
      distance_ = 0;
    }

    public static final int CAPACITANCE_FIELD_NUMBER = 14;
    /**
     * capacitance is field 14 with bit 0x2000, the last scalar field; on the wire it is tag 117
     * with four fixed bytes.
     */
    private float capacitance_;
    /**
     * <pre>
     *电容量
     * </pre>
     *
     * <code>optional float capacitance = 14;</code>
     */
    @Override
    public boolean hasCapacitance() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    /**
     * <pre>
     *电容量
     * </pre>
     *
     * <code>optional float capacitance = 14;</code>
     */
    @Override
    public float getCapacitance() {
      return capacitance_;
    }
    /**
     * <pre>
     *电容量
     * </pre>
     *
     * <code>optional float capacitance = 14;</code>
     */
    private void setCapacitance(float value) {
      bitField0_ |= 0x00002000;
      capacitance_ = value;
    }
    /**
     * <pre>
     *电容量
     * </pre>
     *
     * <code>optional float capacitance = 14;</code>
     */
    private void clearCapacitance() {
      bitField0_ = (bitField0_ & ~0x00002000);
      capacitance_ = 0F;
    }

    /**
     * Field 15 arrives either as single varints (tag 120) or as packed blocks (tag 122). Both tags
     * fit in one byte, because field numbers up to 15 keep the tag below 128.
     */
    public static final int ALARM_FIELD_NUMBER = 15;
    /**
     * Raw Alarm numbers in order, with duplicates kept. There is no presence bit; an empty list
     * simply writes nothing.
     */
    private com.google.protobuf.Internal.IntList alarm_;
    /**
     * Turns a stored number into an Alarm on each read and substitutes ALARM_UNSPECIFIED where
     * forNumber gives null, so list readers never get null.
     */
    private static final com.google.protobuf.Internal.ListAdapter.Converter<
        Integer, Alarm> alarm_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<
                Integer, Alarm>() {
              public Alarm convert(Integer from) {
                Alarm result = Alarm.forNumber(from);
                return result == null ? Alarm.ALARM_UNSPECIFIED : result;
              }
            };
    /**
     * <pre>
     *报警类型
     * </pre>
     *
     * <code>repeated .Sensor.Alarm alarm = 15;</code>
     */
    @Override
    public java.util.List<Alarm> getAlarmList() {
      // Returns a new converting view over alarm_ on each call instead of a copy.
      return new com.google.protobuf.Internal.ListAdapter<
          Integer, Alarm>(alarm_, alarm_converter_);
    }
    /**
     * <pre>
     *报警类型
     * </pre>
     *
     * <code>repeated .Sensor.Alarm alarm = 15;</code>
     */
    @Override
    public int getAlarmCount() {
      return alarm_.size();
    }
    /**
     * <pre>
     *报警类型
     * </pre>
     *
     * <code>repeated .Sensor.Alarm alarm = 15;</code>
     */
    @Override
    public Alarm getAlarm(int index) {
      // Converts the raw int at index in the same way as the list view.
      return alarm_converter_.convert(alarm_.getInt(index));
    }
    /**
     * Copies alarm_ before its first change if it is the frozen shared list or was frozen by
     * MAKE_IMMUTABLE.
     */
    private void ensureAlarmIsMutable() {
      if (!alarm_.isModifiable()) {
        alarm_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(alarm_);
      }
    }

    /**
     * <pre>
     *报警类型
     * </pre>
     *
     * <code>repeated .Sensor.Alarm alarm = 15;</code>
     */
    private void setAlarm(
        int index, Alarm value) {
      // Null is rejected first. The index must already exist, because setInt replaces an entry
      // rather than inserting one.
      value.getClass();
    ensureAlarmIsMutable();
      alarm_.setInt(index, value.getNumber());
    }
    /**
     * <pre>
     *报警类型
     * </pre>
     *
     * <code>repeated .Sensor.Alarm alarm = 15;</code>
     */
    private void addAlarm(Alarm value) {
      value.getClass();
    ensureAlarmIsMutable();
      // Appends the number; an alarm that is already present is stored again, not collapsed.
      alarm_.addInt(value.getNumber());
    }
    /**
     * <pre>
     *报警类型
     * </pre>
     *
     * <code>repeated .Sensor.Alarm alarm = 15;</code>
     */
    private void addAllAlarm(
        Iterable<? extends Alarm> values) {
      // Copies once, then appends each alarm's number in order. A null element throws at getNumber
      // after the earlier elements have been appended.
      ensureAlarmIsMutable();
      for (Alarm value : values) {
        alarm_.addInt(value.getNumber());
      }
    }
    /**
     * <pre>
     *报警类型
     * </pre>
     *
     * <code>repeated .Sensor.Alarm alarm = 15;</code>
     */
    private void clearAlarm() {
      // Swaps in the shared empty list; the next add copies it again.
      alarm_ = emptyIntList();
    }

    public static final int ACCELEROMETER_FIELD_NUMBER = 16;
    /**
     * Null until set. Readers go through getAccelerometer, which substitutes the default instance,
     * and presence is tracked by bit 0x4000 rather than by a null check.
     */
    private Sensor.Accelerometer accelerometer_;
    /**
     * <pre>
     *加速度
     * </pre>
     *
     * <code>optional .Sensor.Accelerometer accelerometer = 16;</code>
     */
    @Override
    public boolean hasAccelerometer() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    /**
     * <pre>
     *加速度
     * </pre>
     *
     * <code>optional .Sensor.Accelerometer accelerometer = 16;</code>
     */
    @Override
    public Sensor.Accelerometer getAccelerometer() {
      // Never returns null: an unset field yields the shared empty Accelerometer, whose fields all
      // report unset.
      return accelerometer_ == null ? Sensor.Accelerometer.getDefaultInstance() : accelerometer_;
    }
    /**
     * <pre>
     *加速度
     * </pre>
     *
     * <code>optional .Sensor.Accelerometer accelerometer = 16;</code>
     */
    private void setAccelerometer(Sensor.Accelerometer value) {
      // Rejects null, then stores the given message and sets bit 0x4000.
      value.getClass();
      accelerometer_ = value;
      bitField0_ |= 0x00004000;
    }
    /**
     * <pre>
     *加速度
     * </pre>
     *
     * <code>optional .Sensor.Accelerometer accelerometer = 16;</code>
     */
    @SuppressWarnings("unchecked")
    private void setAccelerometer(
        Sensor.Accelerometer.Builder builderForValue) {
      // Builds the value from the builder at this point, so later edits to that builder do not
      // reach this field.
      accelerometer_ = builderForValue.build();
      bitField0_ |= 0x00004000;
    }
    /**
     * <pre>
     *加速度
     * </pre>
     *
     * <code>optional .Sensor.Accelerometer accelerometer = 16;</code>
     */
    @SuppressWarnings("unchecked")
    private void mergeAccelerometer(Sensor.Accelerometer value) {
      // Merges field by field when a real value is already stored: with x already set and value
      // carrying y, the result has both, and a field set in both takes value's. When nothing is
      // stored yet, or only the default instance, value is taken as it is.
      if (accelerometer_ != null &&
          accelerometer_ != Sensor.Accelerometer.getDefaultInstance()) {
        accelerometer_ =
            Sensor.Accelerometer.newBuilder(accelerometer_).mergeFrom(value).buildPartial();
      } else {
        accelerometer_ = value;
      }
      bitField0_ |= 0x00004000;
    }
    /**
     * <pre>
     *加速度
     * </pre>
     *
     * <code>optional .Sensor.Accelerometer accelerometer = 16;</code>
     */
    private void clearAccelerometer() {
      // Drops the reference and the bit together, so getAccelerometer falls back to the default
      // instance.
      accelerometer_ = null;
      bitField0_ = (bitField0_ & ~0x00004000);
    }

    public static final int INPUTS_FIELD_NUMBER = 17;
    private Sensor.Inputs inputs_;
    /**
     * <pre>
     *开关状态
     * </pre>
     *
     * <code>optional .Sensor.Inputs inputs = 17;</code>
     */
    @Override
    public boolean hasInputs() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    /**
     * <pre>
     *开关状态
     * </pre>
     *
     * <code>optional .Sensor.Inputs inputs = 17;</code>
     */
    @Override
    public Sensor.Inputs getInputs() {
      // Never returns null; the default Inputs has an empty switch list.
      return inputs_ == null ? Sensor.Inputs.getDefaultInstance() : inputs_;
    }
    /**
     * <pre>
     *开关状态
     * </pre>
     *
     * <code>optional .Sensor.Inputs inputs = 17;</code>
     */
    private void setInputs(Sensor.Inputs value) {
      value.getClass();
      inputs_ = value;
      bitField0_ |= 0x00008000;
    }
    /**
     * <pre>
     *开关状态
     * </pre>
     *
     * <code>optional .Sensor.Inputs inputs = 17;</code>
     */
    @SuppressWarnings("unchecked")
    private void setInputs(
        Sensor.Inputs.Builder builderForValue) {
      inputs_ = builderForValue.build();
      bitField0_ |= 0x00008000;
    }
    /**
     * <pre>
     *开关状态
     * </pre>
     *
     * <code>optional .Sensor.Inputs inputs = 17;</code>
     */
    @SuppressWarnings("unchecked")
    private void mergeInputs(Sensor.Inputs value) {
      // Merges in the same way as mergeAccelerometer. For Inputs the effect is that value's switch
      // entries are appended after the stored ones.
      if (inputs_ != null &&
          inputs_ != Sensor.Inputs.getDefaultInstance()) {
        inputs_ =
            Sensor.Inputs.newBuilder(inputs_).mergeFrom(value).buildPartial();
      } else {
        inputs_ = value;
      }
      bitField0_ |= 0x00008000;
    }
    /**
     * <pre>
     *开关状态
     * </pre>
     *
     * <code>optional .Sensor.Inputs inputs = 17;</code>
     */
    private void clearInputs() {
      // Drops the reference and bit 0x8000 together, so getInputs returns the default instance.
      inputs_ = null;
      bitField0_ = (bitField0_ & ~0x00008000);
    }

    public static final int EXTENDED_FIELD_NUMBER = 18;
    /**
     * Nested key/value entries for field 18. Order and duplicates are kept, and there is no
     * presence bit.
     */
    private com.google.protobuf.Internal.ProtobufList<Extended> extended_;
    /**
     * <pre>
     *扩展字段
     * </pre>
     *
     * <code>repeated .Sensor.Extended extended = 18;</code>
     */
    @Override
    public java.util.List<Extended> getExtendedList() {
      // Returns the backing list itself, not a copy; on the default instance that list is frozen.
      return extended_;
    }
    /**
     * <pre>
     *扩展字段
     * </pre>
     *
     * <code>repeated .Sensor.Extended extended = 18;</code>
     */
    public java.util.List<? extends ExtendedOrBuilder> 
        getExtendedOrBuilderList() {
      // The same list, typed as the read-only accessor interface.
      return extended_;
    }
    /**
     * <pre>
     *扩展字段
     * </pre>
     *
     * <code>repeated .Sensor.Extended extended = 18;</code>
     */
    @Override
    public int getExtendedCount() {
      return extended_.size();
    }
    /**
     * <pre>
     *扩展字段
     * </pre>
     *
     * <code>repeated .Sensor.Extended extended = 18;</code>
     */
    @Override
    public Extended getExtended(int index) {
      return extended_.get(index);
    }
    /**
     * <pre>
     *扩展字段
     * </pre>
     *
     * <code>repeated .Sensor.Extended extended = 18;</code>
     */
    public ExtendedOrBuilder getExtendedOrBuilder(
        int index) {
      return extended_.get(index);
    }
    /**
     * Copies the entry list before its first change when it is the frozen shared list.
     */
    private void ensureExtendedIsMutable() {
      if (!extended_.isModifiable()) {
        extended_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(extended_);
       }
    }

    /**
     * <pre>
     *扩展字段
     * </pre>
     *
     * <code>repeated .Sensor.Extended extended = 18;</code>
     */
    private void setExtended(
        int index, Extended value) {
      value.getClass();
    ensureExtendedIsMutable();
      // Replaces the entry at an existing index; the list does not grow.
      extended_.set(index, value);
    }
    /**
     * <pre>
     *扩展字段
     * </pre>
     *
     * <code>repeated .Sensor.Extended extended = 18;</code>
     */
    @SuppressWarnings("unchecked")
    private void setExtended(
        int index, Extended.Builder builderForValue) {
      ensureExtendedIsMutable();
      // build() on the nested builder rejects an entry whose key or value is missing, so only
      // complete entries are stored through this path.
      extended_.set(index, builderForValue.build());
    }
    /**
     * <pre>
     *扩展字段
     * </pre>
     *
     * <code>repeated .Sensor.Extended extended = 18;</code>
     */
    @SuppressWarnings("unchecked")
    private void addExtended(
        Extended value) {
      value.getClass();
    ensureExtendedIsMutable();
      // Appends without checking the entry's required fields; Sensor's IS_INITIALIZED later
      // reports false if the entry lacks its key or value.
      extended_.add(value);
    }
    /**
     * <pre>
     *扩展字段
     * </pre>
     *
     * <code>repeated .Sensor.Extended extended = 18;</code>
     */
    private void addExtended(
        int index, Extended value) {
      value.getClass();
    ensureExtendedIsMutable();
      // Inserts at index and shifts later entries up by one; an index equal to the current size
      // appends.
      extended_.add(index, value);
    }
    /**
     * <pre>
     *扩展字段
     * </pre>
     *
     * <code>repeated .Sensor.Extended extended = 18;</code>
     */
    @SuppressWarnings("unchecked")
    private void addExtended(
        Extended.Builder builderForValue) {
      ensureExtendedIsMutable();
      extended_.add(builderForValue.build());
    }
    /**
     * <pre>
     *扩展字段
     * </pre>
     *
     * <code>repeated .Sensor.Extended extended = 18;</code>
     */
    private void addExtended(
        int index, Extended.Builder builderForValue) {
      ensureExtendedIsMutable();
      extended_.add(index, builderForValue.build());
    }
    /**
     * <pre>
     *扩展字段
     * </pre>
     *
     * <code>repeated .Sensor.Extended extended = 18;</code>
     */
    private void addAllExtended(
        Iterable<? extends Extended> values) {
      ensureExtendedIsMutable();
      // Appends every element of values in iteration order, after making the list writable.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, extended_);
    }
    /**
     * <pre>
     *扩展字段
     * </pre>
     *
     * <code>repeated .Sensor.Extended extended = 18;</code>
     */
    private void clearExtended() {
      // Replaces the list with the shared empty one; the next change copies it.
      extended_ = emptyProtobufList();
    }
    /**
     * <pre>
     *扩展字段
     * </pre>
     *
     * <code>repeated .Sensor.Extended extended = 18;</code>
     */
    private void removeExtended(int index) {
      ensureExtendedIsMutable();
      // Later entries shift down one place, so index i now holds what was at i+1.
      extended_.remove(index);
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes fields in number order, and writes each optional scalar only when its bit is set; a
      // field set to 0 is still written, while an unset one is left out.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, battery_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeFloat(2, temperatureC_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, humidity_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeFloat(4, voltage_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, illumination_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBool(6, motion_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        // Uses a ZigZag varint for the sint32 fields 7 and 12; the matching reads use readSInt32.
        output.writeSInt32(7, current_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, co_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(9, co2_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(10, voc_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeFloat(11, resistance_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeSInt32(12, pressure_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeInt32(13, distance_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeFloat(14, capacitance_);
      }
      // Each alarm is written unpacked with its own tag 120, never as a packed block.
      for (int i = 0; i < alarm_.size(); i++) {
        output.writeEnum(15, alarm_.getInt(i));
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        // A nested message goes out as tag, length and body. getAccelerometer is used here, so the
        // write never sees a null reference.
        output.writeMessage(16, getAccelerometer());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeMessage(17, getInputs());
      }
      // Each entry is its own tag-146 record, and entries keep their list order.
      for (int i = 0; i < extended_.size(); i++) {
        output.writeMessage(18, extended_.get(i));
      }
      // Fields not recognised during parsing, including unknown alarm numbers, are written last.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Cached total; -1 marks a total that has not been computed yet.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // battery costs its tag byte plus an int32 varint: 100 takes 1 byte, 2 in all; 300 takes 2
        // bytes, 3 in all; and any negative number takes 10 bytes, 11 in all.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, battery_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(2, temperatureC_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, humidity_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(4, voltage_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, illumination_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(6, motion_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        // A current of -3 ZigZags to 5 and costs 1+1 = 2 bytes; written as int32 it would take 11.
        size += com.google.protobuf.CodedOutputStream
          .computeSInt32Size(7, current_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, co_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(9, co2_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(10, voc_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(11, resistance_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeSInt32Size(12, pressure_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(13, distance_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(14, capacitance_);
      }
      {
        // Every stored number is an Alarm from 0 to 5 and so takes one byte; two alarms give a
        // data size of 2, or 4 in all with their tag bytes.
        int dataSize = 0;
        for (int i = 0; i < alarm_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeEnumSizeNoTag(alarm_.getInt(i));
        }
        size += dataSize;
        // one tag byte per element
        size += 1 * alarm_.size();
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        // The tags for fields 16 to 18 need two bytes each. An accelerometer with a 17-byte body
        // costs 2 tag bytes, 1 length byte and the 17 bytes of body, 20 in all.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(16, getAccelerometer());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(17, getInputs());
      }
      // Each entry adds its own tag, length and body; entries are not checked for required fields
      // here.
      for (int i = 0; i < extended_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(18, extended_.get(i));
      }
      // The result is cached and returned by later calls.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parse overload passes the default instance to the library, which fills a new Sensor
     * through MERGE_FROM_STREAM.
     */
    public static Sensor parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Sensor parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Sensor parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Sensor parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Sensor parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Sensor parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length and then one Sensor of that many bytes, for streams that hold several
     * messages in a row.
     */
    public static Sensor parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Sensor parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Sensor parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Sensor parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A new builder starts from the default instance: nothing set and both lists empty.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Sensor prototype) {
      // Merges the prototype into an empty builder, which copies its set fields and appends its
      // list entries.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     *传感器数据包
     * </pre>
     *
     * Protobuf type {@code Sensor}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Sensor, Builder> implements
        SensorOrBuilder {
      // Construct using Sensor.newBuilder()
      private Builder() {
        // Reached only from newBuilder and toBuilder; the builder edits its own copy of the
        // message.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *电量
       * </pre>
       *
       * <code>optional int32 battery = 1;</code>
       */
      @Override
      public boolean hasBattery() {
        return instance.hasBattery();
      }
      /**
       * <pre>
       *电量
       * </pre>
       *
       * <code>optional int32 battery = 1;</code>
       */
      @Override
      public int getBattery() {
        return instance.getBattery();
      }
      /**
       * <pre>
       *电量
       * </pre>
       *
       * <code>optional int32 battery = 1;</code>
       */
      public Builder setBattery(int value) {
        // Copy-on-write keeps messages built earlier unchanged; the private setter then stores the
        // value and sets the presence bit. The other scalar builder setters below work the same
        // way.
        copyOnWrite();
        instance.setBattery(value);
        return this;
      }
      /**
       * <pre>
       *电量
       * </pre>
       *
       * <code>optional int32 battery = 1;</code>
       */
      public Builder clearBattery() {
        copyOnWrite();
        // Clearing also resets the value, so a later getBattery returns 0.
        instance.clearBattery();
        return this;
      }

      /**
       * <pre>
       *摄氏温度
       * </pre>
       *
       * <code>optional float temperatureC = 2;</code>
       */
      @Override
      public boolean hasTemperatureC() {
        return instance.hasTemperatureC();
      }
      /**
       * <pre>
       *摄氏温度
       * </pre>
       *
       * <code>optional float temperatureC = 2;</code>
       */
      @Override
      public float getTemperatureC() {
        return instance.getTemperatureC();
      }
      /**
       * <pre>
       *摄氏温度
       * </pre>
       *
       * <code>optional float temperatureC = 2;</code>
       */
      public Builder setTemperatureC(float value) {
        copyOnWrite();
        instance.setTemperatureC(value);
        return this;
      }
      /**
       * <pre>
       *摄氏温度
       * </pre>
       *
       * <code>optional float temperatureC = 2;</code>
       */
      public Builder clearTemperatureC() {
        copyOnWrite();
        instance.clearTemperatureC();
        return this;
      }

      /**
       * <pre>
       *湿度
       * </pre>
       *
       * <code>optional int32 humidity = 3;</code>
       */
      @Override
      public boolean hasHumidity() {
        return instance.hasHumidity();
      }
      /**
       * <pre>
       *湿度
       * </pre>
       *
       * <code>optional int32 humidity = 3;</code>
       */
      @Override
      public int getHumidity() {
        return instance.getHumidity();
      }
      /**
       * <pre>
       *湿度
       * </pre>
       *
       * <code>optional int32 humidity = 3;</code>
       */
      public Builder setHumidity(int value) {
        copyOnWrite();
        instance.setHumidity(value);
        return this;
      }
      /**
       * <pre>
       *湿度
       * </pre>
       *
       * <code>optional int32 humidity = 3;</code>
       */
      public Builder clearHumidity() {
        copyOnWrite();
        instance.clearHumidity();
        return this;
      }

      /**
       * <pre>
       *供电电压
       * </pre>
       *
       * <code>optional float voltage = 4;</code>
       */
      @Override
      public boolean hasVoltage() {
        return instance.hasVoltage();
      }
      /**
       * <pre>
       *供电电压
       * </pre>
       *
       * <code>optional float voltage = 4;</code>
       */
      @Override
      public float getVoltage() {
        return instance.getVoltage();
      }
      /**
       * <pre>
       *供电电压
       * </pre>
       *
       * <code>optional float voltage = 4;</code>
       */
      public Builder setVoltage(float value) {
        copyOnWrite();
        instance.setVoltage(value);
        return this;
      }
      /**
       * <pre>
       *供电电压
       * </pre>
       *
       * <code>optional float voltage = 4;</code>
       */
      public Builder clearVoltage() {
        copyOnWrite();
        instance.clearVoltage();
        return this;
      }

      /**
       * <pre>
       *照明
       * </pre>
       *
       * <code>optional int32 illumination = 5;</code>
       */
      @Override
      public boolean hasIllumination() {
        return instance.hasIllumination();
      }
      /**
       * <pre>
       *照明
       * </pre>
       *
       * <code>optional int32 illumination = 5;</code>
       */
      @Override
      public int getIllumination() {
        return instance.getIllumination();
      }
      /**
       * <pre>
       *照明
       * </pre>
       *
       * <code>optional int32 illumination = 5;</code>
       */
      public Builder setIllumination(int value) {
        copyOnWrite();
        instance.setIllumination(value);
        return this;
      }
      /**
       * <pre>
       *照明
       * </pre>
       *
       * <code>optional int32 illumination = 5;</code>
       */
      public Builder clearIllumination() {
        copyOnWrite();
        instance.clearIllumination();
        return this;
      }

      /**
       * <pre>
       *运动感应（人体感应）
       * </pre>
       *
       * <code>optional bool motion = 6;</code>
       */
      @Override
      public boolean hasMotion() {
        return instance.hasMotion();
      }
      /**
       * <pre>
       *运动感应（人体感应）
       * </pre>
       *
       * <code>optional bool motion = 6;</code>
       */
      @Override
      public boolean getMotion() {
        return instance.getMotion();
      }
      /**
       * <pre>
       *运动感应（人体感应）
       * </pre>
       *
       * <code>optional bool motion = 6;</code>
       */
      public Builder setMotion(boolean value) {
        copyOnWrite();
        instance.setMotion(value);
        return this;
      }
      /**
       * <pre>
       *运动感应（人体感应）
       * </pre>
       *
       * <code>optional bool motion = 6;</code>
       */
      public Builder clearMotion() {
        copyOnWrite();
        instance.clearMotion();
        return this;
      }

      /**
       * <pre>
       *电流
       * </pre>
       *
       * <code>optional sint32 current = 7;</code>
       */
      @Override
      public boolean hasCurrent() {
        return instance.hasCurrent();
      }
      /**
       * <pre>
       *电流
       * </pre>
       *
       * <code>optional sint32 current = 7;</code>
       */
      @Override
      public int getCurrent() {
        return instance.getCurrent();
      }
      /**
       * <pre>
       *电流
       * </pre>
       *
       * <code>optional sint32 current = 7;</code>
       */
      public Builder setCurrent(int value) {
        copyOnWrite();
        instance.setCurrent(value);
        return this;
      }
      /**
       * <pre>
       *电流
       * </pre>
       *
       * <code>optional sint32 current = 7;</code>
       */
      public Builder clearCurrent() {
        copyOnWrite();
        instance.clearCurrent();
        return this;
      }

      /**
       * <pre>
       *一氧化碳浓度
       * </pre>
       *
       * <code>optional int32 co = 8;</code>
       */
      @Override
      public boolean hasCo() {
        return instance.hasCo();
      }
      /**
       * <pre>
       *一氧化碳浓度
       * </pre>
       *
       * <code>optional int32 co = 8;</code>
       */
      @Override
      public int getCo() {
        return instance.getCo();
      }
      /**
       * <pre>
       *一氧化碳浓度
       * </pre>
       *
       * <code>optional int32 co = 8;</code>
       */
      public Builder setCo(int value) {
        copyOnWrite();
        instance.setCo(value);
        return this;
      }
      /**
       * <pre>
       *一氧化碳浓度
       * </pre>
       *
       * <code>optional int32 co = 8;</code>
       */
      public Builder clearCo() {
        copyOnWrite();
        instance.clearCo();
        return this;
      }

      /**
       * <pre>
       *二氧化碳浓度
       * </pre>
       *
       * <code>optional int32 co2 = 9;</code>
       */
      @Override
      public boolean hasCo2() {
        return instance.hasCo2();
      }
      /**
       * <pre>
       *二氧化碳浓度
       * </pre>
       *
       * <code>optional int32 co2 = 9;</code>
       */
      @Override
      public int getCo2() {
        return instance.getCo2();
      }
      /**
       * <pre>
       *二氧化碳浓度
       * </pre>
       *
       * <code>optional int32 co2 = 9;</code>
       */
      public Builder setCo2(int value) {
        copyOnWrite();
        instance.setCo2(value);
        return this;
      }
      /**
       * <pre>
       *二氧化碳浓度
       * </pre>
       *
       * <code>optional int32 co2 = 9;</code>
       */
      public Builder clearCo2() {
        copyOnWrite();
        instance.clearCo2();
        return this;
      }

      /**
       * <pre>
       *有机化合物
       * </pre>
       *
       * <code>optional int32 voc = 10;</code>
       */
      @Override
      public boolean hasVoc() {
        return instance.hasVoc();
      }
      /**
       * <pre>
       *有机化合物
       * </pre>
       *
       * <code>optional int32 voc = 10;</code>
       */
      @Override
      public int getVoc() {
        return instance.getVoc();
      }
      /**
       * <pre>
       *有机化合物
       * </pre>
       *
       * <code>optional int32 voc = 10;</code>
       */
      public Builder setVoc(int value) {
        copyOnWrite();
        instance.setVoc(value);
        return this;
      }
      /**
       * <pre>
       *有机化合物
       * </pre>
       *
       * <code>optional int32 voc = 10;</code>
       */
      public Builder clearVoc() {
        copyOnWrite();
        instance.clearVoc();
        return this;
      }

      /**
       * <pre>
       *电阻
       * </pre>
       *
       * <code>optional float resistance = 11;</code>
       */
      @Override
      public boolean hasResistance() {
        return instance.hasResistance();
      }
      /**
       * <pre>
       *电阻
       * </pre>
       *
       * <code>optional float resistance = 11;</code>
       */
      @Override
      public float getResistance() {
        return instance.getResistance();
      }
      /**
       * <pre>
       *电阻
       * </pre>
       *
       * <code>optional float resistance = 11;</code>
       */
      public Builder setResistance(float value) {
        copyOnWrite();
        instance.setResistance(value);
        return this;
      }
      /**
       * <pre>
       *电阻
       * </pre>
       *
       * <code>optional float resistance = 11;</code>
       */
      public Builder clearResistance() {
        copyOnWrite();
        instance.clearResistance();
        return this;
      }

      /**
       * <pre>
       *压力
       * </pre>
       *
       * <code>optional sint32 pressure = 12;</code>
       */
      @Override
      public boolean hasPressure() {
        return instance.hasPressure();
      }
      /**
       * <pre>
       *压力
       * </pre>
       *
       * <code>optional sint32 pressure = 12;</code>
       */
      @Override
      public int getPressure() {
        return instance.getPressure();
      }
      /**
       * <pre>
       *压力
       * </pre>
       *
       * <code>optional sint32 pressure = 12;</code>
       */
      public Builder setPressure(int value) {
        copyOnWrite();
        instance.setPressure(value);
        return this;
      }
      /**
       * <pre>
       *压力
       * </pre>
       *
       * <code>optional sint32 pressure = 12;</code>
       */
      public Builder clearPressure() {
        copyOnWrite();
        instance.clearPressure();
        return this;
      }

      /**
       * <pre>
       *距离
       * </pre>
       *
       * <code>optional int32 distance = 13;</code>
       */
      @Override
      public boolean hasDistance() {
        return instance.hasDistance();
      }
      /**
       * <pre>
       *距离
       * </pre>
       *
       * <code>optional int32 distance = 13;</code>
       */
      @Override
      public int getDistance() {
        return instance.getDistance();
      }
      /**
       * <pre>
       *距离
       * </pre>
       *
       * <code>optional int32 distance = 13;</code>
       */
      public Builder setDistance(int value) {
        copyOnWrite();
        instance.setDistance(value);
        return this;
      }
      /**
       * <pre>
       *距离
       * </pre>
       *
       * <code>optional int32 distance = 13;</code>
       */
      public Builder clearDistance() {
        copyOnWrite();
        instance.clearDistance();
        return this;
      }

      /**
       * <pre>
       *电容量
       * </pre>
       *
       * <code>optional float capacitance = 14;</code>
       */
      @Override
      public boolean hasCapacitance() {
        return instance.hasCapacitance();
      }
      /**
       * <pre>
       *电容量
       * </pre>
       *
       * <code>optional float capacitance = 14;</code>
       */
      @Override
      public float getCapacitance() {
        return instance.getCapacitance();
      }
      /**
       * <pre>
       *电容量
       * </pre>
       *
       * <code>optional float capacitance = 14;</code>
       */
      public Builder setCapacitance(float value) {
        copyOnWrite();
        instance.setCapacitance(value);
        return this;
      }
      /**
       * <pre>
       *电容量
       * </pre>
       *
       * <code>optional float capacitance = 14;</code>
       */
      public Builder clearCapacitance() {
        copyOnWrite();
        instance.clearCapacitance();
        return this;
      }

      /**
       * <pre>
       *报警类型
       * </pre>
       *
       * <code>repeated .Sensor.Alarm alarm = 15;</code>
       */
      @Override
      public java.util.List<Alarm> getAlarmList() {
        // Returns the converting view of the message the builder is currently editing.
        return ((Sensor)instance).getAlarmList();
      }
      /**
       * <pre>
       *报警类型
       * </pre>
       *
       * <code>repeated .Sensor.Alarm alarm = 15;</code>
       */
      @Override
      public int getAlarmCount() {
        return instance.getAlarmCount();
      }
      /**
       * <pre>
       *报警类型
       * </pre>
       *
       * <code>repeated .Sensor.Alarm alarm = 15;</code>
       */
      @Override
      public Alarm getAlarm(int index) {
        return instance.getAlarm(index);
      }
      /**
       * <pre>
       *报警类型
       * </pre>
       *
       * <code>repeated .Sensor.Alarm alarm = 15;</code>
       */
      public Builder setAlarm(
          int index, Alarm value) {
        // Replaces the alarm at an existing index on the builder's own copy.
        copyOnWrite();
        instance.setAlarm(index, value);
        return this;
      }
      /**
       * <pre>
       *报警类型
       * </pre>
       *
       * <code>repeated .Sensor.Alarm alarm = 15;</code>
       */
      public Builder addAlarm(Alarm value) {
        copyOnWrite();
        instance.addAlarm(value);
        return this;
      }
      /**
       * <pre>
       *报警类型
       * </pre>
       *
       * <code>repeated .Sensor.Alarm alarm = 15;</code>
       */
      public Builder addAllAlarm(
          Iterable<? extends Alarm> values) {
        // Adds every alarm in order after a single copy-on-write.
        copyOnWrite();
        instance.addAllAlarm(values);
        return this;
      }
      /**
       * <pre>
       *报警类型
       * </pre>
       *
       * <code>repeated .Sensor.Alarm alarm = 15;</code>
       */
      public Builder clearAlarm() {
        copyOnWrite();
        instance.clearAlarm();
        return this;
      }

      /**
       * <pre>
       *加速度
       * </pre>
       *
       * <code>optional .Sensor.Accelerometer accelerometer = 16;</code>
       */
      @Override
      public boolean hasAccelerometer() {
        return instance.hasAccelerometer();
      }
      /**
       * <pre>
       *加速度
       * </pre>
       *
       * <code>optional .Sensor.Accelerometer accelerometer = 16;</code>
       */
      @Override
      public Sensor.Accelerometer getAccelerometer() {
        return instance.getAccelerometer();
      }
      /**
       * <pre>
       *加速度
       * </pre>
       *
       * <code>optional .Sensor.Accelerometer accelerometer = 16;</code>
       */
      public Builder setAccelerometer(Sensor.Accelerometer value) {
        copyOnWrite();
        // Stores the given message as it is; use mergeAccelerometer to combine it with a value
        // already set.
        instance.setAccelerometer(value);
        return this;
      }
      /**
       * <pre>
       *加速度
       * </pre>
       *
       * <code>optional .Sensor.Accelerometer accelerometer = 16;</code>
       */
      public Builder setAccelerometer(
          Sensor.Accelerometer.Builder builderForValue) {
        copyOnWrite();
        // The nested builder is built at this point, so later edits to it are not seen here.
        instance.setAccelerometer(builderForValue);
        return this;
      }
      /**
       * <pre>
       *加速度
       * </pre>
       *
       * <code>optional .Sensor.Accelerometer accelerometer = 16;</code>
       */
      public Builder mergeAccelerometer(Sensor.Accelerometer value) {
        copyOnWrite();
        // Combines the new value field by field with any accelerometer already set, instead of
        // replacing it.
        instance.mergeAccelerometer(value);
        return this;
      }
      /**
       * <pre>
       *加速度
       * </pre>
       *
       * <code>optional .Sensor.Accelerometer accelerometer = 16;</code>
       */
      public Builder clearAccelerometer() {
        copyOnWrite();
        instance.clearAccelerometer();
        return this;
      }

      /**
       * <pre>
       *开关状态
       * </pre>
       *
       * <code>optional .Sensor.Inputs inputs = 17;</code>
       */
      @Override
      public boolean hasInputs() {
        return instance.hasInputs();
      }
      /**
       * <pre>
       *开关状态
       * </pre>
       *
       * <code>optional .Sensor.Inputs inputs = 17;</code>
       */
      @Override
      public Sensor.Inputs getInputs() {
        return instance.getInputs();
      }
      /**
       * <pre>
       *开关状态
       * </pre>
       *
       * <code>optional .Sensor.Inputs inputs = 17;</code>
       */
      public Builder setInputs(Sensor.Inputs value) {
        copyOnWrite();
        instance.setInputs(value);
        return this;
      }
      /**
       * <pre>
       *开关状态
       * </pre>
       *
       * <code>optional .Sensor.Inputs inputs = 17;</code>
       */
      public Builder setInputs(
          Sensor.Inputs.Builder builderForValue) {
        copyOnWrite();
        instance.setInputs(builderForValue);
        return this;
      }
      /**
       * <pre>
       *开关状态
       * </pre>
       *
       * <code>optional .Sensor.Inputs inputs = 17;</code>
       */
      public Builder mergeInputs(Sensor.Inputs value) {
        copyOnWrite();
        instance.mergeInputs(value);
        return this;
      }
      /**
       * <pre>
       *开关状态
       * </pre>
       *
       * <code>optional .Sensor.Inputs inputs = 17;</code>
       */
      public Builder clearInputs() {
        copyOnWrite();
        instance.clearInputs();
        return this;
      }

      /**
       * <pre>
       *扩展字段
       * </pre>
       *
       * <code>repeated .Sensor.Extended extended = 18;</code>
       */
      @Override
      public java.util.List<Extended> getExtendedList() {
        // Wraps the list in an unmodifiable view, so callers cannot change the builder's message
        // through it; use the add, set and remove methods instead.
        return java.util.Collections.unmodifiableList(
            instance.getExtendedList());
      }
      /**
       * <pre>
       *扩展字段
       * </pre>
       *
       * <code>repeated .Sensor.Extended extended = 18;</code>
       */
      @Override
      public int getExtendedCount() {
        return instance.getExtendedCount();
      }
      /**
       * <pre>
       *扩展字段
       * </pre>
       *
       * <code>repeated .Sensor.Extended extended = 18;</code>
       */
      @Override
      public Extended getExtended(int index) {
        return instance.getExtended(index);
      }
      /**
       * <pre>
       *扩展字段
       * </pre>
       *
       * <code>repeated .Sensor.Extended extended = 18;</code>
       */
      public Builder setExtended(
          int index, Extended value) {
        copyOnWrite();
        // Copy-on-write, then replacement at an existing index.
        instance.setExtended(index, value);
        return this;
      }
      /**
       * <pre>
       *扩展字段
       * </pre>
       *
       * <code>repeated .Sensor.Extended extended = 18;</code>
       */
      public Builder setExtended(
          int index, Extended.Builder builderForValue) {
        copyOnWrite();
        instance.setExtended(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       *扩展字段
       * </pre>
       *
       * <code>repeated .Sensor.Extended extended = 18;</code>
       */
      public Builder addExtended(Extended value) {
        copyOnWrite();
        instance.addExtended(value);
        return this;
      }
      /**
       * <pre>
       *扩展字段
       * </pre>
       *
       * <code>repeated .Sensor.Extended extended = 18;</code>
       */
      public Builder addExtended(
          int index, Extended value) {
        copyOnWrite();
        instance.addExtended(index, value);
        return this;
      }
      /**
       * <pre>
       *扩展字段
       * </pre>
       *
       * <code>repeated .Sensor.Extended extended = 18;</code>
       */
      public Builder addExtended(
          Extended.Builder builderForValue) {
        copyOnWrite();
        instance.addExtended(builderForValue);
        return this;
      }
      /**
       * <pre>
       *扩展字段
       * </pre>
       *
       * <code>repeated .Sensor.Extended extended = 18;</code>
       */
      public Builder addExtended(
          int index, Extended.Builder builderForValue) {
        copyOnWrite();
        instance.addExtended(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       *扩展字段
       * </pre>
       *
       * <code>repeated .Sensor.Extended extended = 18;</code>
       */
      public Builder addAllExtended(
          Iterable<? extends Extended> values) {
        copyOnWrite();
        instance.addAllExtended(values);
        return this;
      }
      /**
       * <pre>
       *扩展字段
       * </pre>
       *
       * <code>repeated .Sensor.Extended extended = 18;</code>
       */
      public Builder clearExtended() {
        copyOnWrite();
        instance.clearExtended();
        return this;
      }
      /**
       * <pre>
       *扩展字段
       * </pre>
       *
       * <code>repeated .Sensor.Extended extended = 18;</code>
       */
      public Builder removeExtended(int index) {
        copyOnWrite();
        // Copy-on-write, then removal, which shifts later entries down.
        instance.removeExtended(index);
        return this;
      }
    }
    /**
     * Sensor's hook for the library, with the same shape as in the nested messages; branches with
     * nothing to return give null, and unlisted methods throw UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Sensor();
        }
        case IS_INITIALIZED: {
          // The cached verdict comes first: 1 returns DEFAULT_INSTANCE, meaning true, and 0
          // returns null, meaning false.
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          final boolean shouldMemoize
              = ((Boolean) arg0).booleanValue();
          // Only the Extended entries can be incomplete. The first entry lacking its key or value
          // makes the whole Sensor uninitialized, and the remaining entries are not checked. With
          // no entries the loop does not run, and the Sensor counts as initialized.
          for (int i = 0; i < getExtendedCount(); i++) {
            if (!getExtended(i).isInitialized()) {
              if (shouldMemoize) memoizedIsInitialized = 0;
              return null;
            }
          }
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the two lists so that no further entries can be added to them; the nested
          // messages are not touched here.
          alarm_.makeImmutable();
          extended_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Sensor other = (Sensor) arg1;
          // When merging, each scalar set in other overwrites this one's value, and unset ones
          // leave it alone; the lines after the scalars handle the lists and nested messages.
          battery_ = visitor.visitInt(hasBattery(), battery_, other.hasBattery(), other.battery_);
          temperatureC_ = visitor.visitFloat(hasTemperatureC(), temperatureC_, other.hasTemperatureC(), other.temperatureC_);
          humidity_ = visitor.visitInt(hasHumidity(), humidity_, other.hasHumidity(), other.humidity_);
          voltage_ = visitor.visitFloat(hasVoltage(), voltage_, other.hasVoltage(), other.voltage_);
          illumination_ = visitor.visitInt(hasIllumination(), illumination_, other.hasIllumination(), other.illumination_);
          motion_ = visitor.visitBoolean(hasMotion(), motion_, other.hasMotion(), other.motion_);
          current_ = visitor.visitInt(hasCurrent(), current_, other.hasCurrent(), other.current_);
          co_ = visitor.visitInt(hasCo(), co_, other.hasCo(), other.co_);
          co2_ = visitor.visitInt(hasCo2(), co2_, other.hasCo2(), other.co2_);
          voc_ = visitor.visitInt(hasVoc(), voc_, other.hasVoc(), other.voc_);
          resistance_ = visitor.visitFloat(hasResistance(), resistance_, other.hasResistance(), other.resistance_);
          pressure_ = visitor.visitInt(hasPressure(), pressure_, other.hasPressure(), other.pressure_);
          distance_ = visitor.visitInt(hasDistance(), distance_, other.hasDistance(), other.distance_);
          capacitance_ = visitor.visitFloat(hasCapacitance(), capacitance_, other.hasCapacitance(), other.capacitance_);
          // Lists are combined: when merging, other's alarms are appended after this one's.
          alarm_ = visitor.visitIntList(alarm_, other.alarm_);
          // When both sides have a nested message, they are merged field by field rather than one
          // replacing the other.
          accelerometer_ = visitor.visitMessage(accelerometer_, other.accelerometer_);
          inputs_ = visitor.visitMessage(inputs_, other.inputs_);
          extended_= visitor.visitList(extended_, other.extended_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            // Presence becomes the union of both sides: battery set here (0x1) and motion set in
            // other (0x20) give 0x21.
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // Each pass reads one tag, the field number shifted left 3 plus the wire type, and
              // dispatches on it; 0 means end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tags 8, 24, 40, 64, 72, 80 and 104 are the int32 varint fields 1, 3, 5, 8, 9, 10
                // and 13. Each sets its bit and overwrites any earlier value for the same field.
                case 8: {
                  bitField0_ |= 0x00000001;
                  battery_ = input.readInt32();
                  break;
                }
                // Tags 21, 37, 93 and 117 are the float fields 2, 4, 11 and 14, each with wire
                // type 5 and four fixed bytes.
                case 21: {
                  bitField0_ |= 0x00000002;
                  temperatureC_ = input.readFloat();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  humidity_ = input.readInt32();
                  break;
                }
                case 37: {
                  bitField0_ |= 0x00000008;
                  voltage_ = input.readFloat();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  illumination_ = input.readInt32();
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000020;
                  motion_ = input.readBool();
                  break;
                }
                // Tags 56 and 96 are fields 7 and 12, read as sint32, which undoes the ZigZag
                // encoding.
                case 56: {
                  bitField0_ |= 0x00000040;
                  current_ = input.readSInt32();
                  break;
                }
                case 64: {
                  bitField0_ |= 0x00000080;
                  co_ = input.readInt32();
                  break;
                }
                case 72: {
                  bitField0_ |= 0x00000100;
                  co2_ = input.readInt32();
                  break;
                }
                case 80: {
                  bitField0_ |= 0x00000200;
                  voc_ = input.readInt32();
                  break;
                }
                case 93: {
                  bitField0_ |= 0x00000400;
                  resistance_ = input.readFloat();
                  break;
                }
                case 96: {
                  bitField0_ |= 0x00000800;
                  pressure_ = input.readSInt32();
                  break;
                }
                case 104: {
                  bitField0_ |= 0x00001000;
                  distance_ = input.readInt32();
                  break;
                }
                case 117: {
                  bitField0_ |= 0x00002000;
                  capacitance_ = input.readFloat();
                  break;
                }
                case 120: {
                  // Copies the frozen list before the first appended alarm.
                  if (!alarm_.isModifiable()) {
                    alarm_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(alarm_);
                  }
                  int rawValue = input.readEnum();
                  // An unlisted number, such as 8, is kept under field 15 in the unknown fields
                  // instead of the list. getAlarmCount does not include it, but writeTo still
                  // writes it.
                  if (Alarm.forNumber(rawValue) == null) {
                    super.mergeVarintField(15, rawValue);
                  } else {
                    alarm_.addInt(rawValue);
                  }
                  break;
                }
                case 122: {
                  if (!alarm_.isModifiable()) {
                    alarm_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(alarm_);
                  }
                  // Packed alarms: a byte count, then values until the pushed limit is reached,
                  // after which popLimit restores the outer limit. Known and unknown numbers are
                  // split in the same way as for single values.
                  int length = input.readRawVarint32();
                  int oldLimit = input.pushLimit(length);
                  while (input.getBytesUntilLimit() > 0) {
                    int rawValue = input.readEnum();
                    if (Alarm.forNumber(rawValue) == null) {
                      super.mergeVarintField(15, rawValue);
                    } else {
                      alarm_.addInt(rawValue);
                    }
                  }
                  input.popLimit(oldLimit);
                  break;
                }
                case 130: {
                  Accelerometer.Builder subBuilder = null;
                  // If field 16 was already read, the earlier value is kept in a builder so the
                  // new one merges into it rather than replacing it: a first record with x and a
                  // second with z give a message with both.
                  if (((bitField0_ & 0x00004000) == 0x00004000)) {
                    subBuilder = accelerometer_.toBuilder();
                  }
                  accelerometer_ = input.readMessage(Accelerometer.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(accelerometer_);
                    // buildPartial finishes the merge without checking required fields.
                    accelerometer_ = subBuilder.buildPartial();
                  }
                  // The bit is set only once the nested message has been read and merged.
                  bitField0_ |= 0x00004000;
                  break;
                }
                case 138: {
                  // Applies the same merge-on-repeat handling to field 17; repeated Inputs records
                  // append their switch entries.
                  Sensor.Inputs.Builder subBuilder = null;
                  if (((bitField0_ & 0x00008000) == 0x00008000)) {
                    subBuilder = inputs_.toBuilder();
                  }
                  inputs_ = input.readMessage(Sensor.Inputs.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(inputs_);
                    inputs_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00008000;
                  break;
                }
                case 146: {
                  // Each tag-146 record is parsed as one Extended and appended; required fields
                  // are not checked at this point.
                  if (!extended_.isModifiable()) {
                    extended_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(extended_);
                  }
                  extended_.add(
                      input.readMessage(Extended.parser(), extensionRegistry));
                  break;
                }
                default: {
                  // Unrecognised tags are kept as unknown fields; false comes back only for a
                  // group end tag, which stops the loop.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wrapped because dynamicMethod cannot throw checked exceptions; the partly filled
              // Sensor is attached to the error.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Reached both directly and by fall-through from the stream branch, which has no return of
        // its own.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the parser lazily, once only; the volatile PARSER field and the second check
          // inside the lock keep two concurrent first calls from each building one.
          if (PARSER == null) {              synchronized (Sensor.class) {                if (PARSER == null) {                  PARSER = new DefaultInstanceBasedParser<Sensor>(DEFAULT_INSTANCE);                }              }            }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Shared empty Sensor: the template for builders and parsing, and the value returned by
     * getDefaultInstance.
     */
    private static final Sensor DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Sensor();
      // Freezes the template's lists, so writers copy them before adding anything.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Sensor getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Sensor> PARSER;

    /**
     * Reaches GET_PARSER through the library and returns the same lazily created parser.
     */
    public static com.google.protobuf.Parser<Sensor> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only accessors shared by Sensor and Sensor.Builder. Has methods report presence bits and
   * getters return stored values or defaults; the repeated fields offer count, index and list
   * access but no has method.
   */
  public interface SensorOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Never null; returns the default Accelerometer when the field is unset.
     */
    Sensor.Accelerometer getAccelerometer();

    Sensor.Alarm getAlarm(int index);

    int getAlarmCount();

    java.util.List<Sensor.Alarm> getAlarmList();

    int getBattery();

    float getCapacitance();

    int getCo();

    int getCo2();

    int getCurrent();

    int getDistance();

    Sensor.Extended getExtended(int index);

    int getExtendedCount();

    java.util.List<Sensor.Extended> getExtendedList();

    int getHumidity();

    int getIllumination();

    Sensor.Inputs getInputs();

    /**
     * Returns false both when unset and when set to false; check hasMotion to tell the two apart.
     */
    boolean getMotion();

    int getPressure();

    float getResistance();

    float getTemperatureC();

    int getVoc();

    float getVoltage();

    /**
     * Reports bit 0x4000, not whether the stored reference is null.
     */
    boolean hasAccelerometer();

    boolean hasBattery();

    boolean hasCapacitance();

    boolean hasCo();

    boolean hasCo2();

    boolean hasCurrent();

    boolean hasDistance();

    boolean hasHumidity();

    boolean hasIllumination();

    boolean hasInputs();

    boolean hasMotion();

    boolean hasPressure();

    boolean hasResistance();

    boolean hasTemperatureC();

    boolean hasVoc();

    boolean hasVoltage();
  }
}
