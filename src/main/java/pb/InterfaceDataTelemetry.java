/*
 * Defines the protocol-buffer-lite message types for one telemetry record. Telemetry holds an
 * optional MetaData, a repeated list of InterfaceDataBle.BleBeacons and an optional
 * InterfaceDataSensor.Sensor. MetaData holds a repeated Reporter, and each Reporter holds an
 * optional IoTDeviceStats. Each message stores its values in private fields plus a bitField0_ word
 * whose bits record which singular fields are present; its nested Builder changes them through
 * private mutators after calling copyOnWrite. writeTo emits present fields in field-number order,
 * getSerializedSize computes and caches the matching byte count, and dynamicMethod's
 * MERGE_FROM_STREAM case parses by dispatching on each wire tag. Each type keeps one immutable
 * DEFAULT_INSTANCE as its empty value, builder prototype and parser source.
 */
package pb;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class InterfaceDataTelemetry {
    /**
     * The private constructor keeps this outer class from being instantiated; it only groups the
     * nested message types and their read-only interfaces.
     */
    private InterfaceDataTelemetry() {}

    /**
     * The body is empty, so calling it leaves the registry unchanged; callers can still pass a
     * registry without special-casing this class.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }


    /**
     * Top-level message with field 1 metaData, field 2 beacons (repeated) and field 3 sensorValue.
     * Its IS_INITIALIZED case treats metaData as mandatory, so a built or parsed Telemetry without
     * it fails the initialization check. Instances are never changed after build; all edits go
     * through Telemetry.Builder working on its own copy.
     */
    public static final class Telemetry extends
            GeneratedMessageLite<Telemetry, Telemetry.Builder> implements
            TelemetryOrBuilder {
        /**
         * Starts beacons_ as the library's shared empty immutable list, so no list is allocated
         * until the first add; ensureBeaconsIsMutable swaps in a private mutable copy at that
         * point, and the shared list itself is never written.
         */
        private Telemetry() {
            beacons_ = emptyProtobufList();
        }
        /**
         * Nested message with four singular fields, tracked by bits 0x1 (deviceType), 0x2
         * (iotDeviceAddress), 0x4 (deviceId) and 0x8 (aggregateInterval) of bitField0_, and two
         * repeated fields, deviceClasses (4) and reporters (6). The repeated fields have no
         * presence bit: an empty list simply writes nothing.
         */
        public static final class MetaData extends
                GeneratedMessageLite<MetaData, MetaData.Builder> implements
                MetaDataOrBuilder {
            /**
             * Both lists start as shared empty lists and are replaced by mutable copies only when
             * something is added, set or removed. deviceId_ starts as a non-null String, so
             * getDeviceId never returns null even when field 3 is absent.
             */
            private MetaData() {
                deviceId_ = "";
                deviceClasses_ = GeneratedMessageLite.emptyProtobufList();
                reporters_ = emptyProtobufList();
            }
            /**
             * True only after setDeviceType, a merge that carries the field, or parsing a field-1
             * value that forNumber recognises; parsed numbers with no enum constant leave this bit
             * clear.
             */
            @Override
            public boolean hasDeviceType() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * deviceType_ holds the raw wire number, and forNumber maps it back to a constant.
             * When no constant matches, this returns DEVICE_TYPE_UNSPECIFIED instead of null, so
             * callers never need a null check. hasDeviceType is the only way to tell an explicit
             * value from the fallback.
             */
            @Override
            public InterfaceDataCommon.DeviceType getDeviceType() {
                InterfaceDataCommon.DeviceType result = InterfaceDataCommon.DeviceType.forNumber(deviceType_);
                return result == null ? InterfaceDataCommon.DeviceType.DEVICE_TYPE_UNSPECIFIED : result;
            }
            /**
             * Only the enum's number is kept, so writeTo can pass it straight to writeEnum. A null
             * argument throws before the presence bit or the stored number changes.
             */
            private void setDeviceType(InterfaceDataCommon.DeviceType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                deviceType_ = value.getNumber();
            }
            /**
             * Dropping bit 0x1 makes writeTo skip field 1 entirely; the stored number returns to
             * 0, which getDeviceType then resolves through forNumber like any other value.
             */
            private void clearDeviceType() {
                bitField0_ = (bitField0_ & ~0x00000001);
                deviceType_ = 0;
            }

            @Override
            public boolean hasIotDeviceAddress() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * Never returns null: while the field is unset the reference is null and the shared
             * DeviceAddress default instance is returned instead, so callers can read sub-fields
             * without checking hasIotDeviceAddress first.
             */
            @Override
            public InterfaceDataCommon.DeviceAddress getIotDeviceAddress() {
                return iotDeviceAddress_ == null ? InterfaceDataCommon.DeviceAddress.getDefaultInstance() : iotDeviceAddress_;
            }
            /**
             * Replaces the whole address, discarding any previous value rather than merging into
             * it; mergeIotDeviceAddress is the combining variant. A null value throws before
             * either the field or bit 0x2 is touched.
             */
            private void setIotDeviceAddress(InterfaceDataCommon.DeviceAddress value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                iotDeviceAddress_ = value;

                bitField0_ |= 0x00000002;
            }
            /**
             * Calls build() on the given builder and stores the resulting message, so later edits
             * to that builder do not reach this field. Unlike the other overload it has no
             * explicit null check; a null builder fails at the build() call before bit 0x2 is set.
             */
            private void setIotDeviceAddress(InterfaceDataCommon.DeviceAddress.Builder builderForValue) {
                iotDeviceAddress_ = builderForValue.build();

                bitField0_ |= 0x00000002;
            }
            @SuppressWarnings("ReferenceEquality")
            private void mergeIotDeviceAddress(InterfaceDataCommon.DeviceAddress value) {
                if (iotDeviceAddress_ != null &&
                        iotDeviceAddress_ != InterfaceDataCommon.DeviceAddress.getDefaultInstance()) {
                    iotDeviceAddress_ =
                            InterfaceDataCommon.DeviceAddress.newBuilder(iotDeviceAddress_).mergeFrom(value).buildPartial();
                } else {
                    iotDeviceAddress_ = value;
                }

                bitField0_ |= 0x00000002;
            }
            /**
             * Nulling the reference makes getIotDeviceAddress fall back to the default instance,
             * and clearing bit 0x2 makes writeTo and getSerializedSize leave field 2 out.
             */
            private void clearIotDeviceAddress() {  iotDeviceAddress_ = null;
                bitField0_ = (bitField0_ & ~0x00000002);
            }

            @Override
            public boolean hasDeviceId() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * Returns the stored String as is; when field 3 is unset this is the constructor's
             * initial value, so the result is never null.
             */
            @Override
            public String getDeviceId() {
                return deviceId_;
            }
            /**
             * Encodes the String to UTF-8 on every call, so each call allocates a fresh ByteString
             * rather than returning a cached one.
             */
            @Override
            public ByteString
            getDeviceIdBytes() {
                return ByteString.copyFromUtf8(deviceId_);
            }
            /**
             * Rejects null before setting bit 0x4, so a failed call leaves both the presence bit
             * and the old value unchanged.
             */
            private void setDeviceId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                deviceId_ = value;
            }
            /**
             * Resets to the default instance's deviceId rather than null, which keeps getDeviceId
             * and writeTo free of null handling; bit 0x4 is cleared first so hasDeviceId reports
             * false.
             */
            private void clearDeviceId() {
                bitField0_ = (bitField0_ & ~0x00000004);
                deviceId_ = getDefaultInstance().getDeviceId();
            }
            /**
             * Decodes the bytes as UTF-8 through ByteString.toStringUtf8 and stores only the
             * resulting String; malformed byte sequences are replaced during decoding, so the
             * original bytes are not kept.
             */
            private void setDeviceIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                deviceId_ = value.toStringUtf8();
            }

            /**
             * Returns the internal list itself, not a copy. On a built message that list has been
             * frozen by the MAKE_IMMUTABLE case, so attempts to modify it through this reference
             * throw.
             */
            @Override
            public java.util.List<String>
            getDeviceClassesList() {
                return deviceClasses_;
            }
            @Override
            public int getDeviceClassesCount() {
                return deviceClasses_.size();
            }
            @Override
            public String getDeviceClasses(int index) {
                return deviceClasses_.get(index);
            }
            /**
             * Looks up the entry at index (out-of-range indexes throw from the list) and
             * re-encodes it to UTF-8 on each call.
             */
            @Override
            public ByteString
            getDeviceClassesBytes(int index) {
                return ByteString.copyFromUtf8(deviceClasses_.get(index));
            }
            /**
             * Copy-on-first-write for the list: it may still be the shared empty list or one
             * frozen by MAKE_IMMUTABLE, and neither may be changed in place, so a mutable copy
             * replaces it. Once the copy is in place, later calls do nothing.
             */
            private void ensureDeviceClassesIsMutable() {
                if (!deviceClasses_.isModifiable()) {
                    deviceClasses_ =
                            GeneratedMessageLite.mutableCopy(deviceClasses_);
                }
            }
            /**
             * Replaces an existing entry; index must be in 0..size-1 or the list throws. The null
             * check runs before the list is copied, so a rejected value causes no copy.
             */
            private void setDeviceClasses(
                    int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDeviceClassesIsMutable();
                deviceClasses_.set(index, value);
            }
            private void addDeviceClasses(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDeviceClassesIsMutable();
                deviceClasses_.add(value);
            }
            /**
             * Makes the list mutable first, then hands the values to AbstractMessageLite.addAll,
             * which appends them in iteration order after any existing entries.
             */
            private void addAllDeviceClasses(
                    Iterable<String> values) {
                ensureDeviceClassesIsMutable();
                AbstractMessageLite.addAll(
                        values, deviceClasses_);
            }
            /**
             * Swaps in the shared empty list instead of clearing in place, so a list obtained
             * earlier from getDeviceClassesList keeps its contents.
             */
            private void clearDeviceClasses() {
                deviceClasses_ = GeneratedMessageLite.emptyProtobufList();
            }
            /**
             * Stores the decoded String, so the list holds Strings only; getDeviceClassesBytes
             * re-encodes entries when bytes are needed.
             */
            private void addDeviceClassesBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDeviceClassesIsMutable();
                deviceClasses_.add(value.toStringUtf8());
            }

            @Override
            public boolean hasAggregateInterval() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            @Override
            public int getAggregateInterval() {
                return aggregateInterval_;
            }
            /**
             * Any int is accepted. writeTo sends it with writeUInt32, so a negative value is
             * written as its unsigned 32-bit pattern: -1 becomes 4294967295 on the wire, takes
             * five varint bytes, and readUInt32 turns it back into -1 when parsed.
             */
            private void setAggregateInterval(int value) {
                bitField0_ |= 0x00000008;
                aggregateInterval_ = value;
            }
            /**
             * Clears bit 0x8 so writeTo omits field 5; the stored value returns to 0.
             */
            private void clearAggregateInterval() {
                bitField0_ = (bitField0_ & ~0x00000008);
                aggregateInterval_ = 0;
            }

            /**
             * Returns the internal list without copying; on a built message it is frozen, so edits
             * must go through the builder.
             */
            @Override
            public java.util.List<Reporter> getReportersList() {
                return reporters_;
            }
            /**
             * Same list object as getReportersList, typed as the read-only ReporterOrBuilder
             * interface; no copying or wrapping happens here.
             */
            public java.util.List<? extends ReporterOrBuilder>
            getReportersOrBuilderList() {
                return reporters_;
            }
            @Override
            public int getReportersCount() {
                return reporters_.size();
            }
            @Override
            public Reporter getReporters(int index) {
                return reporters_.get(index);
            }
            public ReporterOrBuilder getReportersOrBuilder(
                    int index) {
                return reporters_.get(index);
            }
            /**
             * Same copy-on-first-write rule as ensureDeviceClassesIsMutable: every mutator below
             * calls it before touching reporters_, because the current list may be shared or
             * frozen.
             */
            private void ensureReportersIsMutable() {
                if (!reporters_.isModifiable()) {
                    reporters_ =
                            GeneratedMessageLite.mutableCopy(reporters_);
                }
            }
            /**
             * Overwrites position index, which must already exist (0..size-1); the replaced
             * Reporter is simply dropped from this message.
             */
            private void setReporters(
                    int index, Reporter value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureReportersIsMutable();
                reporters_.set(index, value);
            }
            /**
             * Builds the Reporter from the given builder at call time; the message stored is
             * independent of later builder edits.
             */
            private void setReporters(
                    int index, Reporter.Builder builderForValue) {
                ensureReportersIsMutable();
                reporters_.set(index, builderForValue.build());
            }
            private void addReporters(Reporter value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureReportersIsMutable();
                reporters_.add(value);
            }
            /**
             * Inserts at index and shifts the entry there and every later one up by one; index may
             * equal size to append.
             */
            private void addReporters(
                    int index, Reporter value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureReportersIsMutable();
                reporters_.add(index, value);
            }
            private void addReporters(
                    Reporter.Builder builderForValue) {
                ensureReportersIsMutable();
                reporters_.add(builderForValue.build());
            }
            /**
             * Combines the two patterns above: builds the Reporter first, then inserts it at
             * index, shifting later entries.
             */
            private void addReporters(
                    int index, Reporter.Builder builderForValue) {
                ensureReportersIsMutable();
                reporters_.add(index, builderForValue.build());
            }
            /**
             * Appends every Reporter from values, in iteration order, after the existing entries.
             */
            private void addAllReporters(
                    Iterable<? extends Reporter> values) {
                ensureReportersIsMutable();
                AbstractMessageLite.addAll(
                        values, reporters_);
            }
            /**
             * Replaces the list with the shared empty list; lists handed out earlier are not
             * changed.
             */
            private void clearReporters() {
                reporters_ = emptyProtobufList();
            }
            /**
             * Removes the entry at index and shifts later entries down by one; an index outside
             * 0..size-1 throws from the list after the mutable copy has been made.
             */
            private void removeReporters(int index) {
                ensureReportersIsMutable();
                reporters_.remove(index);
            }

            /**
             * Writes present fields in ascending field-number order. Singular fields are gated on
             * their presence bits, and each repeated entry gets its own tag. Unknown fields
             * collected while parsing, such as unrecognised enum numbers from field 1, are
             * appended last so they survive a parse-write round trip. The byte count produced here
             * must equal getSerializedSize, because length-prefixed writers rely on that size.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    output.writeEnum(1, deviceType_);
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    // Uses the getter rather than the raw field so the default instance would be
                    // written if the reference were null, although bit 0x2 is only set together
                    // with a non-null value.
                    output.writeMessage(2, getIotDeviceAddress());
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    output.writeString(3, getDeviceId());
                }
                // Each string is written as a separate field-4 entry; an empty list writes
                // nothing, which is how an absent repeated field looks on the wire.
                for (int i = 0; i < deviceClasses_.size(); i++) {
                    output.writeString(4, deviceClasses_.get(i));
                }
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    output.writeUInt32(5, aggregateInterval_);
                }
                // Each Reporter is written length-delimited under field 6; writeMessage takes its
                // length from that Reporter's own cached getSerializedSize.
                for (int i = 0; i < reporters_.size(); i++) {
                    output.writeMessage(6, reporters_.get(i));
                }
                unknownFields.writeTo(output);
            }

            /**
             * Caches the result in memoizedSerializedSize, where -1 means not yet computed. The
             * cache is valid because a message is not changed after it is built; builders edit
             * their own copies.
             */
            @Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    size += CodedOutputStream.computeEnumSize(1, deviceType_);
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    size += CodedOutputStream.computeMessageSize(2, getIotDeviceAddress());
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    size += CodedOutputStream.computeStringSize(3, getDeviceId());
                }
                {
                    // Strings are sized without tags here and the tags are added separately.
                    // Example: entries "ab" and "c" give no-tag sizes 1+2=3 and 1+1=2, so dataSize
                    // is 5, and two tag bytes make 7.
                    int dataSize = 0;
                    for (int i = 0; i < deviceClasses_.size(); i++) {
                        dataSize += CodedOutputStream.computeStringSizeNoTag(deviceClasses_.get(i));
                    }
                    size += dataSize;
                    // one tag byte per repeated entry
                    size += 1 * getDeviceClassesList().size();
                }
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    size += CodedOutputStream.computeUInt32Size(5, aggregateInterval_);
                }
                // computeMessageSize counts the tag, the length varint and the Reporter's body, so
                // the cost of each entry depends on that Reporter's own size.
                for (int i = 0; i < reporters_.size(); i++) {
                    size += CodedOutputStream.computeMessageSize(6, reporters_.get(i));
                }
                // Unknown fields are counted last, matching where writeTo emits them.
                size += unknownFields.getSerializedSize();
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Every parseFrom and parseDelimitedFrom overload hands DEFAULT_INSTANCE to the
             * library as the prototype; the library then runs dynamicMethod's NEW_MUTABLE_INSTANCE
             * and MERGE_FROM_STREAM cases. Malformed input surfaces as
             * InvalidProtocolBufferException.
             */
            public static MetaData parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            /**
             * The registry is passed down to every nested readMessage call in MERGE_FROM_STREAM;
             * the messages in this class do not use it themselves.
             */
            public static MetaData parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static MetaData parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static MetaData parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            /**
             * Reads the stream until it ends, treating all of its remaining bytes as one MetaData.
             */
            public static MetaData parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static MetaData parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Expects a varint length prefix followed by exactly that many message bytes, so
             * several messages can share one stream; the library returns null when the stream is
             * already at its end.
             */
            public static MetaData parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static MetaData parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Parses from the current position of an existing CodedInputStream until end of input
             * or a zero tag.
             */
            public static MetaData parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static MetaData parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * toBuilder on the default instance returns a fresh Builder through the NEW_BUILDER
             * case; the cast is needed because the library declares the result with a generic
             * builder type.
             */
            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }
            /**
             * Starts from an empty builder and merges the prototype into it, so singular fields
             * set in the prototype are copied and its repeated entries are appended to the
             * still-empty lists.
             */
            public static Builder newBuilder(MetaData prototype) {
                return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Holds a MetaData in the inherited field instance. Getters read instance directly;
             * each mutator first calls copyOnWrite, which gives the builder its own copy when the
             * current one may be shared with a built message, then delegates to the private
             * mutator and returns this for chaining.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            MetaData, Builder> implements
                    MetaDataOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                @Override
                public boolean hasDeviceType() {
                    return instance.hasDeviceType();
                }
                @Override
                public InterfaceDataCommon.DeviceType getDeviceType() {
                    return instance.getDeviceType();
                }
                /**
                 * If value is null the instance setter throws after copyOnWrite has run, so the
                 * builder may hold a fresh copy but its field values are unchanged.
                 */
                public Builder setDeviceType(InterfaceDataCommon.DeviceType value) {
                    copyOnWrite();
                    instance.setDeviceType(value);
                    return this;
                }
                public Builder clearDeviceType() {
                    copyOnWrite();
                    instance.clearDeviceType();
                    return this;
                }

                @Override
                public boolean hasIotDeviceAddress() {
                    return instance.hasIotDeviceAddress();
                }
                @Override
                public InterfaceDataCommon.DeviceAddress getIotDeviceAddress() {
                    return instance.getIotDeviceAddress();
                }
                /**
                 * Replaces any existing address on the builder's copy; use mergeIotDeviceAddress
                 * to combine with it instead.
                 */
                public Builder setIotDeviceAddress(InterfaceDataCommon.DeviceAddress value) {
                    copyOnWrite();
                    instance.setIotDeviceAddress(value);
                    return this;
                }
                public Builder setIotDeviceAddress(
                        InterfaceDataCommon.DeviceAddress.Builder builderForValue) {
                    copyOnWrite();
                    instance.setIotDeviceAddress(builderForValue);
                    return this;
                }
                /**
                 * Delegates to the message's merge rule: a merge into an unset or default-instance
                 * address stores value directly, otherwise the two are combined field by field.
                 */
                public Builder mergeIotDeviceAddress(InterfaceDataCommon.DeviceAddress value) {
                    copyOnWrite();
                    instance.mergeIotDeviceAddress(value);
                    return this;
                }
                public Builder clearIotDeviceAddress() {  copyOnWrite();
                    instance.clearIotDeviceAddress();
                    return this;
                }

                @Override
                public boolean hasDeviceId() {
                    return instance.hasDeviceId();
                }
                @Override
                public String getDeviceId() {
                    return instance.getDeviceId();
                }
                @Override
                public ByteString
                getDeviceIdBytes() {
                    return instance.getDeviceIdBytes();
                }
                /**
                 * Null is rejected by the instance setter; the builder still returns itself on
                 * success so calls can be chained.
                 */
                public Builder setDeviceId(
                        String value) {
                    copyOnWrite();
                    instance.setDeviceId(value);
                    return this;
                }
                public Builder clearDeviceId() {
                    copyOnWrite();
                    instance.clearDeviceId();
                    return this;
                }
                /**
                 * Stores the UTF-8 decoded text, not the bytes; getDeviceIdBytes re-encodes on
                 * demand.
                 */
                public Builder setDeviceIdBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setDeviceIdBytes(value);
                    return this;
                }

                /**
                 * Wraps the list in an unmodifiable view so callers cannot change the instance's
                 * list directly; every change must go through the builder's own methods, which
                 * call copyOnWrite first.
                 */
                @Override
                public java.util.List<String>
                getDeviceClassesList() {
                    return java.util.Collections.unmodifiableList(
                            instance.getDeviceClassesList());
                }
                @Override
                public int getDeviceClassesCount() {
                    return instance.getDeviceClassesCount();
                }
                @Override
                public String getDeviceClasses(int index) {
                    return instance.getDeviceClasses(index);
                }
                @Override
                public ByteString
                getDeviceClassesBytes(int index) {
                    return instance.getDeviceClassesBytes(index);
                }
                /**
                 * The index must already exist in the list; the instance method's null check
                 * throws before the list is touched.
                 */
                public Builder setDeviceClasses(
                        int index, String value) {
                    copyOnWrite();
                    instance.setDeviceClasses(index, value);
                    return this;
                }
                public Builder addDeviceClasses(
                        String value) {
                    copyOnWrite();
                    instance.addDeviceClasses(value);
                    return this;
                }
                /**
                 * Appends rather than replaces; call clearDeviceClasses first to replace the whole
                 * list.
                 */
                public Builder addAllDeviceClasses(
                        Iterable<String> values) {
                    copyOnWrite();
                    instance.addAllDeviceClasses(values);
                    return this;
                }
                public Builder clearDeviceClasses() {
                    copyOnWrite();
                    instance.clearDeviceClasses();
                    return this;
                }
                public Builder addDeviceClassesBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.addDeviceClassesBytes(value);
                    return this;
                }

                @Override
                public boolean hasAggregateInterval() {
                    return instance.hasAggregateInterval();
                }
                @Override
                public int getAggregateInterval() {
                    return instance.getAggregateInterval();
                }
                /**
                 * Accepts the full int range; see the instance setter for how negative values
                 * travel as unsigned 32-bit numbers.
                 */
                public Builder setAggregateInterval(int value) {
                    copyOnWrite();
                    instance.setAggregateInterval(value);
                    return this;
                }
                public Builder clearAggregateInterval() {
                    copyOnWrite();
                    instance.clearAggregateInterval();
                    return this;
                }

                /**
                 * Read-only view of the instance's Reporter list, for the same reason as
                 * getDeviceClassesList.
                 */
                @Override
                public java.util.List<Reporter> getReportersList() {
                    return java.util.Collections.unmodifiableList(
                            instance.getReportersList());
                }
                @Override
                public int getReportersCount() {
                    return instance.getReportersCount();
                }
                @Override
                public Reporter getReporters(int index) {
                    return instance.getReporters(index);
                }
                /**
                 * Replaces the Reporter at an existing index on the builder's copy.
                 */
                public Builder setReporters(
                        int index, Reporter value) {
                    copyOnWrite();
                    instance.setReporters(index, value);
                    return this;
                }
                public Builder setReporters(
                        int index, Reporter.Builder builderForValue) {
                    copyOnWrite();
                    instance.setReporters(index, builderForValue);
                    return this;
                }
                /**
                 * Appends at the end; the order of adds is the order writeTo emits the entries
                 * under field 6.
                 */
                public Builder addReporters(Reporter value) {
                    copyOnWrite();
                    instance.addReporters(value);
                    return this;
                }
                /**
                 * Inserts at index and shifts later entries; index equal to the current count
                 * appends.
                 */
                public Builder addReporters(
                        int index, Reporter value) {
                    copyOnWrite();
                    instance.addReporters(index, value);
                    return this;
                }
                public Builder addReporters(
                        Reporter.Builder builderForValue) {
                    copyOnWrite();
                    instance.addReporters(builderForValue);
                    return this;
                }
                public Builder addReporters(
                        int index, Reporter.Builder builderForValue) {
                    copyOnWrite();
                    instance.addReporters(index, builderForValue);
                    return this;
                }
                /**
                 * Appends all values after the existing entries in iteration order.
                 */
                public Builder addAllReporters(
                        Iterable<? extends Reporter> values) {
                    copyOnWrite();
                    instance.addAllReporters(values);
                    return this;
                }
                public Builder clearReporters() {
                    copyOnWrite();
                    instance.clearReporters();
                    return this;
                }
                /**
                 * Removes one entry and shifts the rest down; an invalid index throws from the
                 * list.
                 */
                public Builder removeReporters(int index) {
                    copyOnWrite();
                    instance.removeReporters(index);
                    return this;
                }
            }

            /**
             * Single entry point through which the library asks this type for instances, builders,
             * initialization status, freezing, field-wise merging, stream parsing and the parser.
             * Each case returns its result as Object; method values not listed here fall out of
             * the switch and end in UnsupportedOperationException.
             */
            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            protected final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new MetaData();
                    }
                    // MetaData has no mandatory fields and nothing here inspects nested messages,
                    // so it always reports initialized by returning a non-null value.
                    case IS_INITIALIZED: {
                        return DEFAULT_INSTANCE;
                    }
                    // Freezes both repeated lists so a built message cannot be changed through the
                    // lists its getters return; the singular fields are plain values or messages
                    // that need no freezing here.
                    case MAKE_IMMUTABLE: {
                        deviceClasses_.makeImmutable();
                        reporters_.makeImmutable();
                        return null;
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    // Applies the visitor to each field in turn. With the library's merge visitor,
                    // singular values set in other replace this message's values, sub-messages are
                    // merged, and lists are concatenated with this message's entries first.
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                        MetaData other = (MetaData) arg1;
                        deviceType_ = visitor.visitInt(hasDeviceType(), deviceType_,
                                other.hasDeviceType(), other.deviceType_);
                        // The message visitor combines the two addresses; if either side is null
                        // the other is used as is.
                        iotDeviceAddress_ = visitor.visitMessage(iotDeviceAddress_, other.iotDeviceAddress_);
                        deviceId_ = visitor.visitString(
                                hasDeviceId(), deviceId_,
                                other.hasDeviceId(), other.deviceId_);
                        deviceClasses_= visitor.visitList(deviceClasses_, other.deviceClasses_);
                        aggregateInterval_ = visitor.visitInt(hasAggregateInterval(), aggregateInterval_,
                                other.hasAggregateInterval(), other.aggregateInterval_);
                        reporters_= visitor.visitList(reporters_, other.reporters_);
                        // Presence bits are ORed only for the merge visitor. Example: this has bit
                        // 0x4 (deviceId) and other has bit 0x8 (aggregateInterval), so after the
                        // merge bitField0_ is 0x4|0x8 = 0xC and both fields are written.
                        if (visitor == GeneratedMessageLite.MergeFromVisitor
                                .INSTANCE) {
                            bitField0_ |= other.bitField0_;
                        }
                        return this;
                    }
                    // Reads tags until end of input (tag 0) or an end-group tag. Tag values follow
                    // (field number << 3) | wire type: 8 is field 1 varint, 18 field 2
                    // length-delimited, 26 field 3, 34 field 4, 40 field 5 varint, and 50 field 6.
                    // A field number arriving with a different wire type falls to the default
                    // case.
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry =
                                (ExtensionRegistryLite) arg1;
                        try {
                            boolean done = false;
                            while (!done) {
                                // tag = (field number << 3) | wire type; 0 marks end of input
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    case 8: {
                                        // An unrecognised enum number is not dropped:
                                        // mergeVarintField stores it among the unknown fields so
                                        // writeTo re-emits it, while deviceType_ and bit 0x1 stay
                                        // unchanged. Example: if forNumber returns null for the
                                        // number read, hasDeviceType stays as it was and
                                        // getDeviceType keeps its previous result.
                                        int rawValue = input.readEnum();
                                        if (InterfaceDataCommon.DeviceType.forNumber(rawValue) == null) {
                                            super.mergeVarintField(1, rawValue);
                                        } else {
                                            bitField0_ |= 0x00000001;
                                            deviceType_ = rawValue;
                                        }
                                        break;
                                    }
                                    case 18: {
                                        InterfaceDataCommon.DeviceAddress.Builder subBuilder = null;
                                        // A second field-2 occurrence is merged into the first
                                        // rather than replacing it: the earlier address becomes a
                                        // builder, the newly read one is merged over it, and
                                        // buildPartial produces the combined value.
                                        if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                            subBuilder = iotDeviceAddress_.toBuilder();
                                        }
                                        iotDeviceAddress_ = input.readMessage(
                                                InterfaceDataCommon.DeviceAddress.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(iotDeviceAddress_);
                                            iotDeviceAddress_ = subBuilder.buildPartial();
                                        }
                                        bitField0_ |= 0x00000002;
                                        break;
                                    }
                                    case 26: {
                                        // A later field-3 occurrence replaces the earlier one,
                                        // since only the last string read is kept.
                                        String s = input.readString();
                                        bitField0_ |= 0x00000004;
                                        deviceId_ = s;
                                        break;
                                    }
                                    case 34: {
                                        String s = input.readString();
                                        // Same copy-on-first-write as
                                        // ensureDeviceClassesIsMutable, inlined; entries are
                                        // appended in wire order.
                                        if (!deviceClasses_.isModifiable()) {
                                            deviceClasses_ =
                                                    GeneratedMessageLite.mutableCopy(deviceClasses_);
                                        }
                                        deviceClasses_.add(s);
                                        break;
                                    }
                                    case 40: {
                                        // The bit is set before reading, so if readUInt32 throws,
                                        // the partial message carries bit 0x8 with the field's
                                        // previous value.
                                        bitField0_ |= 0x00000008;
                                        aggregateInterval_ = input.readUInt32();
                                        break;
                                    }
                                    case 50: {
                                        // Each occurrence of tag 50 carries one complete
                                        // length-delimited Reporter, which is parsed with the
                                        // Reporter parser and appended.
                                        if (!reporters_.isModifiable()) {
                                            reporters_ =
                                                    GeneratedMessageLite.mutableCopy(reporters_);
                                        }
                                        reporters_.add(
                                                input.readMessage(Reporter.parser(), extensionRegistry));
                                        break;
                                    }
                                    default: {
                                        // parseUnknownField keeps the unrecognised field in
                                        // unknownFields and returns false only on an end-group
                                        // tag, which ends the loop the same way tag 0 does.
                                        if (!parseUnknownField(tag, input)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception so a caller
                            // can inspect what was read before the failure. dynamicMethod declares
                            // no checked exceptions, so the exception travels wrapped in a
                            // RuntimeException.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Any other I/O failure is turned into an
                            // InvalidProtocolBufferException with the same message and the partial
                            // message attached, then wrapped the same way.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // Also reached when MERGE_FROM_STREAM finishes without an exception: that case
                    // has no return, so control falls through here and the call returns
                    // DEFAULT_INSTANCE.
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    // Creates the parser lazily with double-checked locking: the volatile PARSER
                    // is read once without the lock, and only a thread that sees null takes the
                    // class lock and checks again, so at most one parser is stored.
                    case GET_PARSER: {
                        if (PARSER == null) {
                            synchronized (MetaData.class) {
                                if (PARSER == null) {
                                    PARSER = new DefaultInstanceBasedParser(
                                            DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
                }
                // Reached only for MethodToInvoke values that none of the cases above handle.
                throw new UnsupportedOperationException();
            }


            /**
             * Message with bytes field 1 apMacAddress, sint32 field 2 rssiFromDevice, uint64 field
             * 3 lastSeenAt and message field 4 deviceStats, tracked by bits 0x1 to 0x8 in that
             * order. It is carried as repeated field 6 of MetaData.
             */
            public static final class Reporter extends
                    GeneratedMessageLite<Reporter, Reporter.Builder> implements
                    ReporterOrBuilder {
                /**
                 * apMacAddress_ starts as ByteString.EMPTY rather than null, so getApMacAddress
                 * never returns null.
                 */
                private Reporter() {
                    apMacAddress_ = ByteString.EMPTY;
                }
                /**
                 * Message with four optional uint64 values, fields 1 to 4, each gated by one
                 * presence bit. It has no lists or sub-messages, so its MAKE_IMMUTABLE case has
                 * nothing to freeze.
                 */
                public static final class IoTDeviceStats extends
                        GeneratedMessageLite<IoTDeviceStats, IoTDeviceStats.Builder> implements
                        IoTDeviceStatsOrBuilder {
                    private IoTDeviceStats() {
                    }

                    /**
                     * Bits 0x1, 0x2, 0x4 and 0x8 mark fields 1 to 4 (upTime, advCount,
                     * sequenceNumber, frameCount) as present.
                     */
                    private int bitField0_;
                    public static final int UP_TIME_FIELD_NUMBER = 1;
                    private long upTime_;
                    @Override
                    public boolean hasUpTime() {
                        return ((bitField0_ & 0x00000001) == 0x00000001);
                    }
                    @Override
                    public long getUpTime() {
                        return upTime_;
                    }
                    /**
                     * Any long is accepted. The value is written as an unsigned varint: 300 takes
                     * two bytes, while a negative long such as -1 takes the maximum ten bytes.
                     */
                    private void setUpTime(long value) {
                        bitField0_ |= 0x00000001;
                        upTime_ = value;
                    }
                    /**
                     * Clearing the bit, not the zero value, is what removes field 1 from the
                     * output; a field explicitly set to 0 is still written.
                     */
                    private void clearUpTime() {
                        bitField0_ = (bitField0_ & ~0x00000001);
                        upTime_ = 0L;
                    }

                    public static final int ADV_COUNT_FIELD_NUMBER = 2;
                    private long advCount_;
                    @Override
                    public boolean hasAdvCount() {
                        return ((bitField0_ & 0x00000002) == 0x00000002);
                    }
                    @Override
                    public long getAdvCount() {
                        return advCount_;
                    }
                    /**
                     * Sets bit 0x2 so writeTo emits field 2, even when the value is 0.
                     */
                    private void setAdvCount(long value) {
                        bitField0_ |= 0x00000002;
                        advCount_ = value;
                    }
                    private void clearAdvCount() {
                        bitField0_ = (bitField0_ & ~0x00000002);
                        advCount_ = 0L;
                    }

                    public static final int SEQUENCE_NUMBER_FIELD_NUMBER = 3;
                    private long sequenceNumber_;
                    @Override
                    public boolean hasSequenceNumber() {
                        return ((bitField0_ & 0x00000004) == 0x00000004);
                    }
                    @Override
                    public long getSequenceNumber() {
                        return sequenceNumber_;
                    }
                    /**
                     * Sets bit 0x4 so field 3 is written; like the other counters it travels as a
                     * uint64 varint.
                     */
                    private void setSequenceNumber(long value) {
                        bitField0_ |= 0x00000004;
                        sequenceNumber_ = value;
                    }
                    private void clearSequenceNumber() {
                        bitField0_ = (bitField0_ & ~0x00000004);
                        sequenceNumber_ = 0L;
                    }

                    public static final int FRAME_COUNT_FIELD_NUMBER = 4;
                    private long frameCount_;
                    @Override
                    public boolean hasFrameCount() {
                        return ((bitField0_ & 0x00000008) == 0x00000008);
                    }
                    @Override
                    public long getFrameCount() {
                        return frameCount_;
                    }
                    /**
                     * Sets bit 0x8 so field 4 is written.
                     */
                    private void setFrameCount(long value) {
                        bitField0_ |= 0x00000008;
                        frameCount_ = value;
                    }
                    private void clearFrameCount() {
                        bitField0_ = (bitField0_ & ~0x00000008);
                        frameCount_ = 0L;
                    }



                    /**
                     * Writes the present counters in field order 1 to 4, then any unknown fields
                     * kept from parsing.
                     */
                    @Override
                    public void writeTo(CodedOutputStream output) throws IOException {
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            output.writeUInt64(1, upTime_);
                        }
                        if (((bitField0_ & 0x00000002) == 0x00000002)) {
                            output.writeUInt64(2, advCount_);
                        }
                        if (((bitField0_ & 0x00000004) == 0x00000004)) {
                            output.writeUInt64(3, sequenceNumber_);
                        }
                        if (((bitField0_ & 0x00000008) == 0x00000008)) {
                            output.writeUInt64(4, frameCount_);
                        }
                        unknownFields.writeTo(output);
                    }

                    /**
                     * Cached like the other messages. Example: only upTime set to 300 gives 1 tag
                     * byte plus 2 varint bytes, so 3; all four set to values below 128 gives 4 × 2
                     * = 8.
                     */
                    @Override
                    public int getSerializedSize() {
                        int size = memoizedSerializedSize;
                        if (size != -1) return size;

                        size = 0;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            size += CodedOutputStream.computeUInt64Size(1, upTime_);
                        }
                        if (((bitField0_ & 0x00000002) == 0x00000002)) {
                            size += CodedOutputStream.computeUInt64Size(2, advCount_);
                        }
                        if (((bitField0_ & 0x00000004) == 0x00000004)) {
                            size += CodedOutputStream.computeUInt64Size(3, sequenceNumber_);
                        }
                        if (((bitField0_ & 0x00000008) == 0x00000008)) {
                            size += CodedOutputStream.computeUInt64Size(4, frameCount_);
                        }
                        size += unknownFields.getSerializedSize();
                        memoizedSerializedSize = size;
                        return size;
                    }

                    /**
                     * All overloads delegate to the library with DEFAULT_INSTANCE as prototype,
                     * exactly as for MetaData.
                     */
                    public static IoTDeviceStats parseFrom(
                            ByteString data)
                            throws InvalidProtocolBufferException {
                        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                    }
                    public static IoTDeviceStats parseFrom(
                            ByteString data,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return GeneratedMessageLite.parseFrom(
                                DEFAULT_INSTANCE, data, extensionRegistry);
                    }
                    public static IoTDeviceStats parseFrom(byte[] data)
                            throws InvalidProtocolBufferException {
                        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                    }
                    public static IoTDeviceStats parseFrom(
                            byte[] data,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return GeneratedMessageLite.parseFrom(
                                DEFAULT_INSTANCE, data, extensionRegistry);
                    }
                    public static IoTDeviceStats parseFrom(InputStream input)
                            throws IOException {
                        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                    }
                    public static IoTDeviceStats parseFrom(
                            InputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws IOException {
                        return GeneratedMessageLite.parseFrom(
                                DEFAULT_INSTANCE, input, extensionRegistry);
                    }
                    /**
                     * Reads a varint length prefix and then one message of that length, allowing
                     * several messages per stream.
                     */
                    public static IoTDeviceStats parseDelimitedFrom(InputStream input)
                            throws IOException {
                        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
                    }
                    public static IoTDeviceStats parseDelimitedFrom(
                            InputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws IOException {
                        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                    }
                    public static IoTDeviceStats parseFrom(
                            CodedInputStream input)
                            throws IOException {
                        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                    }
                    public static IoTDeviceStats parseFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws IOException {
                        return GeneratedMessageLite.parseFrom(
                                DEFAULT_INSTANCE, input, extensionRegistry);
                    }

                    /**
                     * Returns a fresh builder derived from the immutable default instance.
                     */
                    public static Builder newBuilder() {
                        return (Builder) DEFAULT_INSTANCE.toBuilder();
                    }
                    public static Builder newBuilder(IoTDeviceStats prototype) {
                        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
                    }

                    /**
                     * Builder for the four counters: setters call copyOnWrite and then the private
                     * instance setter, and getters read the current instance.
                     */
                    public static final class Builder extends
                            GeneratedMessageLite.Builder<
                                    IoTDeviceStats, Builder> implements
                            IoTDeviceStatsOrBuilder {
                        private Builder() {
                            super(DEFAULT_INSTANCE);
                        }


                        @Override
                        public boolean hasUpTime() {
                            return instance.hasUpTime();
                        }
                        @Override
                        public long getUpTime() {
                            return instance.getUpTime();
                        }
                        /**
                         * Marks field 1 present on the builder's copy even when value is 0.
                         */
                        public Builder setUpTime(long value) {
                            copyOnWrite();
                            instance.setUpTime(value);
                            return this;
                        }
                        public Builder clearUpTime() {
                            copyOnWrite();
                            instance.clearUpTime();
                            return this;
                        }

                        @Override
                        public boolean hasAdvCount() {
                            return instance.hasAdvCount();
                        }
                        @Override
                        public long getAdvCount() {
                            return instance.getAdvCount();
                        }
                        /**
                         * Sets advCount and its presence bit on the builder's copy; chaining
                         * returns this.
                         */
                        public Builder setAdvCount(long value) {
                            copyOnWrite();
                            instance.setAdvCount(value);
                            return this;
                        }
                        public Builder clearAdvCount() {
                            copyOnWrite();
                            instance.clearAdvCount();
                            return this;
                        }

                        @Override
                        public boolean hasSequenceNumber() {
                            return instance.hasSequenceNumber();
                        }
                        @Override
                        public long getSequenceNumber() {
                            return instance.getSequenceNumber();
                        }
                        /**
                         * Sets sequenceNumber and bit 0x4 on the builder's copy.
                         */
                        public Builder setSequenceNumber(long value) {
                            copyOnWrite();
                            instance.setSequenceNumber(value);
                            return this;
                        }
                        public Builder clearSequenceNumber() {
                            copyOnWrite();
                            instance.clearSequenceNumber();
                            return this;
                        }

                        @Override
                        public boolean hasFrameCount() {
                            return instance.hasFrameCount();
                        }
                        @Override
                        public long getFrameCount() {
                            return instance.getFrameCount();
                        }
                        /**
                         * Sets frameCount and bit 0x8 on the builder's copy.
                         */
                        public Builder setFrameCount(long value) {
                            copyOnWrite();
                            instance.setFrameCount(value);
                            return this;
                        }
                        public Builder clearFrameCount() {
                            copyOnWrite();
                            instance.clearFrameCount();
                            return this;
                        }
                    }
                    /**
                     * Same dispatch as MetaData.dynamicMethod, reduced to four scalar fields.
                     */
                    @Override
                    @SuppressWarnings({"unchecked", "fallthrough"})
                    protected final Object dynamicMethod(
                            MethodToInvoke method,
                            Object arg0, Object arg1) {
                        switch (method) {
                            case NEW_MUTABLE_INSTANCE: {
                                return new IoTDeviceStats();
                            }
                            // No mandatory fields, so this always reports initialized.
                            case IS_INITIALIZED: {
                                return DEFAULT_INSTANCE;
                            }
                            // Nothing to freeze: every field is a primitive long.
                            case MAKE_IMMUTABLE: {
                                return null;
                            }
                            case NEW_BUILDER: {
                                return new Builder();
                            }
                            // With the merge visitor each counter set in other replaces this one,
                            // and counters set only here are kept.
                            case VISIT: {
                                Visitor visitor = (Visitor) arg0;
                                IoTDeviceStats other = (IoTDeviceStats) arg1;
                                upTime_ = visitor.visitLong(hasUpTime(), upTime_,
                                        other.hasUpTime(), other.upTime_);
                                advCount_ = visitor.visitLong(hasAdvCount(), advCount_,
                                        other.hasAdvCount(), other.advCount_);
                                sequenceNumber_ = visitor.visitLong(hasSequenceNumber(), sequenceNumber_,
                                        other.hasSequenceNumber(), other.sequenceNumber_);
                                frameCount_ = visitor.visitLong(hasFrameCount(), frameCount_,
                                        other.hasFrameCount(), other.frameCount_);
                                // Presence bits are combined only when merging, so both messages'
                                // set counters end up marked present.
                                if (visitor == GeneratedMessageLite.MergeFromVisitor
                                        .INSTANCE) {
                                    bitField0_ |= other.bitField0_;
                                }
                                return this;
                            }
                            // Tags 8, 16, 24 and 32 are fields 1 to 4 with wire type 0 (varint). A
                            // counter arriving under any other wire type, for example tag 10 for
                            // field 1 length-delimited, goes to the default case and is kept as an
                            // unknown field.
                            case MERGE_FROM_STREAM: {
                                CodedInputStream input = (CodedInputStream) arg0;
                                ExtensionRegistryLite extensionRegistry =
                                        (ExtensionRegistryLite) arg1;
                                try {
                                    boolean done = false;
                                    while (!done) {
                                        int tag = input.readTag();
                                        switch (tag) {
                                            case 0:
                                                done = true;
                                                break;
                                            case 8: {
                                                // A repeated occurrence of a counter simply
                                                // overwrites the earlier value; the last one read
                                                // wins.
                                                bitField0_ |= 0x00000001;
                                                upTime_ = input.readUInt64();
                                                break;
                                            }
                                            case 16: {
                                                bitField0_ |= 0x00000002;
                                                advCount_ = input.readUInt64();
                                                break;
                                            }
                                            case 24: {
                                                bitField0_ |= 0x00000004;
                                                sequenceNumber_ = input.readUInt64();
                                                break;
                                            }
                                            case 32: {
                                                bitField0_ |= 0x00000008;
                                                frameCount_ = input.readUInt64();
                                                break;
                                            }
                                            default: {
                                                if (!parseUnknownField(tag, input)) {
                                                    done = true;
                                                }
                                                break;
                                            }
                                        }
                                    }
                                } catch (InvalidProtocolBufferException e) {
                                    // Wraps the parse failure with the partly read message
                                    // attached, since dynamicMethod cannot throw checked
                                    // exceptions.
                                    throw new RuntimeException(e.setUnfinishedMessage(this));
                                } catch (IOException e) {
                                    throw new RuntimeException(
                                            new InvalidProtocolBufferException(
                                                    e.getMessage()).setUnfinishedMessage(this));
                                }
                            }
                            // Also the landing point after MERGE_FROM_STREAM completes, by falling
                            // through.
                            case GET_DEFAULT_INSTANCE: {
                                return DEFAULT_INSTANCE;
                            }
                            // Lazy, double-checked creation of the parser, guarded by the class
                            // lock.
                            case GET_PARSER: {
                                if (PARSER == null) {
                                    synchronized (IoTDeviceStats.class) {
                                        if (PARSER == null) {
                                            PARSER = new DefaultInstanceBasedParser(
                                                    DEFAULT_INSTANCE);
                                        }
                                    }
                                }
                                return PARSER;
                            }
                        }
                        throw new UnsupportedOperationException();
                    }


                    /**
                     * Built once in the static block and frozen at once; it is the value returned
                     * for an unset deviceStats and the prototype for builders and parsers.
                     */
                    private static final IoTDeviceStats DEFAULT_INSTANCE;
                    static {
                        DEFAULT_INSTANCE = new IoTDeviceStats();
                        DEFAULT_INSTANCE.makeImmutable();
                    }

                    public static IoTDeviceStats getDefaultInstance() {
                        return DEFAULT_INSTANCE;
                    }

                    /**
                     * volatile so the double-checked locking in GET_PARSER publishes a fully built
                     * parser to other threads.
                     */
                    private static volatile com.google.protobuf.Parser<IoTDeviceStats> PARSER;

                    /**
                     * getParserForType routes through dynamicMethod's GET_PARSER case, so the
                     * parser is created on first use.
                     */
                    public static com.google.protobuf.Parser<IoTDeviceStats> parser() {
                        return DEFAULT_INSTANCE.getParserForType();
                    }
                }
                /**
                 * Read-only view implemented by both IoTDeviceStats and its Builder, so code that
                 * only reads counters can accept either one.
                 */
                public interface IoTDeviceStatsOrBuilder extends
                        MessageLiteOrBuilder {

                    boolean hasUpTime();
                    long getUpTime();

                    boolean hasAdvCount();
                    long getAdvCount();

                    boolean hasSequenceNumber();
                    long getSequenceNumber();

                    boolean hasFrameCount();
                    long getFrameCount();
                }

                /**
                 * Bits 0x1 to 0x8 mark fields 1 to 4 (apMacAddress, rssiFromDevice, lastSeenAt,
                 * deviceStats) as present.
                 */
                private int bitField0_;
                public static final int AP_MAC_ADDRESS_FIELD_NUMBER = 1;
                /**
                 * Holds the raw bytes exactly as given or parsed; no length or format is checked.
                 */
                private ByteString apMacAddress_;
                @Override
                public boolean hasApMacAddress() {
                    return ((bitField0_ & 0x00000001) == 0x00000001);
                }
                @Override
                public ByteString getApMacAddress() {
                    return apMacAddress_;
                }
                /**
                 * ByteString is immutable, so storing the caller's reference needs no copy; null
                 * throws before bit 0x1 changes.
                 */
                private void setApMacAddress(ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000001;
                    apMacAddress_ = value;
                }
                /**
                 * Resets to the default instance's value, the ByteString.EMPTY set in the
                 * constructor, so the getter stays non-null.
                 */
                private void clearApMacAddress() {
                    bitField0_ = (bitField0_ & ~0x00000001);
                    apMacAddress_ = getDefaultInstance().getApMacAddress();
                }

                public static final int RSSI_FROM_DEVICE_FIELD_NUMBER = 2;
                /**
                 * Written as sint32, which zigzag-encodes the value so small negatives stay short.
                 * Example: -60 maps to 119, one varint byte, so the field takes 2 bytes with its
                 * tag; a plain int32 encoding of -60 would take 10 varint bytes.
                 */
                private int rssiFromDevice_;
                @Override
                public boolean hasRssiFromDevice() {
                    return ((bitField0_ & 0x00000002) == 0x00000002);
                }
                @Override
                public int getRssiFromDevice() {
                    return rssiFromDevice_;
                }
                /**
                 * Any int is accepted; bit 0x2 makes writeTo emit it even when it is 0.
                 */
                private void setRssiFromDevice(int value) {
                    bitField0_ |= 0x00000002;
                    rssiFromDevice_ = value;
                }
                private void clearRssiFromDevice() {
                    bitField0_ = (bitField0_ & ~0x00000002);
                    rssiFromDevice_ = 0;
                }

                public static final int LAST_SEEN_AT_FIELD_NUMBER = 3;
                /**
                 * Sent as an unsigned 64-bit varint; values below 128 take one byte after the tag.
                 */
                private long lastSeenAt_;
                @Override
                public boolean hasLastSeenAt() {
                    return ((bitField0_ & 0x00000004) == 0x00000004);
                }
                @Override
                public long getLastSeenAt() {
                    return lastSeenAt_;
                }
                /**
                 * Sets bit 0x4 so field 3 is written even for 0.
                 */
                private void setLastSeenAt(long value) {
                    bitField0_ |= 0x00000004;
                    lastSeenAt_ = value;
                }
                private void clearLastSeenAt() {
                    bitField0_ = (bitField0_ & ~0x00000004);
                    lastSeenAt_ = 0L;
                }

                public static final int DEVICE_STATS_FIELD_NUMBER = 4;
                /**
                 * Null until set; getDeviceStats hides that by returning the shared default
                 * instance.
                 */
                private Reporter.IoTDeviceStats deviceStats_;
                @Override
                public boolean hasDeviceStats() {
                    return ((bitField0_ & 0x00000008) == 0x00000008);
                }
                @Override
                public Reporter.IoTDeviceStats getDeviceStats() {
                    // Never null, so callers can read counters directly and get 0 for any field
                    // that is unset.
                    return deviceStats_ == null ? Reporter.IoTDeviceStats.getDefaultInstance() : deviceStats_;
                }
                /**
                 * Replaces any previous stats wholesale; mergeDeviceStats combines them instead.
                 */
                private void setDeviceStats(Reporter.IoTDeviceStats value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    deviceStats_ = value;

                    bitField0_ |= 0x00000008;
                }
                /**
                 * Stores the message built from the given builder at call time; a null builder
                 * fails at build() before bit 0x8 is set.
                 */
                private void setDeviceStats(Reporter.IoTDeviceStats.Builder builderForValue) {
                    deviceStats_ = builderForValue.build();

                    bitField0_ |= 0x00000008;
                }
                @SuppressWarnings("ReferenceEquality")
                private void mergeDeviceStats(Reporter.IoTDeviceStats value) {
                    if (deviceStats_ != null &&
                            deviceStats_ != Reporter.IoTDeviceStats.getDefaultInstance()) {
                        deviceStats_ =
                                Reporter.IoTDeviceStats.newBuilder(deviceStats_).mergeFrom(value).buildPartial();
                    } else {
                        deviceStats_ = value;
                    }

                    bitField0_ |= 0x00000008;
                }
                /**
                 * After clearing, getDeviceStats returns the default instance and field 4 is not
                 * written.
                 */
                private void clearDeviceStats() {  deviceStats_ = null;
                    bitField0_ = (bitField0_ & ~0x00000008);
                }

                /**
                 * Emits present fields in order 1 to 4, then the unknown fields. deviceStats is
                 * length-delimited, prefixed with its own cached size.
                 */
                @Override
                public void writeTo(CodedOutputStream output) throws IOException {
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        output.writeBytes(1, apMacAddress_);
                    }
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        output.writeSInt32(2, rssiFromDevice_);
                    }
                    if (((bitField0_ & 0x00000004) == 0x00000004)) {
                        output.writeUInt64(3, lastSeenAt_);
                    }
                    if (((bitField0_ & 0x00000008) == 0x00000008)) {
                        output.writeMessage(4, getDeviceStats());
                    }
                    unknownFields.writeTo(output);
                }

                /**
                 * Example: a 6-byte apMacAddress costs 1 tag + 1 length + 6 = 8, and
                 * rssiFromDevice -60 costs 2, so 10 bytes before lastSeenAt, deviceStats and
                 * unknown fields.
                 */
                @Override
                public int getSerializedSize() {
                    int size = memoizedSerializedSize;
                    if (size != -1) return size;

                    size = 0;
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        size += CodedOutputStream.computeBytesSize(1, apMacAddress_);
                    }
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        size += CodedOutputStream.computeSInt32Size(2, rssiFromDevice_);
                    }
                    if (((bitField0_ & 0x00000004) == 0x00000004)) {
                        size += CodedOutputStream.computeUInt64Size(3, lastSeenAt_);
                    }
                    if (((bitField0_ & 0x00000008) == 0x00000008)) {
                        size += CodedOutputStream.computeMessageSize(4, getDeviceStats());
                    }
                    size += unknownFields.getSerializedSize();
                    memoizedSerializedSize = size;
                    return size;
                }

                /**
                 * All overloads delegate to the library with DEFAULT_INSTANCE as prototype.
                 */
                public static Reporter parseFrom(
                        ByteString data)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }
                public static Reporter parseFrom(
                        ByteString data,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static Reporter parseFrom(byte[] data)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }
                public static Reporter parseFrom(
                        byte[] data,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static Reporter parseFrom(InputStream input)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }
                public static Reporter parseFrom(
                        InputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
                }
                /**
                 * Length-prefixed reading, so Reporter messages can be read one after another from
                 * one stream.
                 */
                public static Reporter parseDelimitedFrom(InputStream input)
                        throws IOException {
                    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
                }
                public static Reporter parseDelimitedFrom(
                        InputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }
                public static Reporter parseFrom(
                        CodedInputStream input)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }
                public static Reporter parseFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
                }

                /**
                 * Fresh builder from the immutable default instance.
                 */
                public static Builder newBuilder() {
                    return (Builder) DEFAULT_INSTANCE.toBuilder();
                }
                public static Builder newBuilder(Reporter prototype) {
                    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
                }

                /**
                 * Builder for Reporter: every mutator calls copyOnWrite before delegating, so a
                 * Reporter already built from this builder is not changed afterwards.
                 */
                public static final class Builder extends
                        GeneratedMessageLite.Builder<
                                Reporter, Builder> implements
                        ReporterOrBuilder {
                    private Builder() {
                        super(DEFAULT_INSTANCE);
                    }


                    @Override
                    public boolean hasApMacAddress() {
                        return instance.hasApMacAddress();
                    }
                    @Override
                    public ByteString getApMacAddress() {
                        return instance.getApMacAddress();
                    }
                    /**
                     * Null is rejected by the instance setter after copyOnWrite has run.
                     */
                    public Builder setApMacAddress(ByteString value) {
                        copyOnWrite();
                        instance.setApMacAddress(value);
                        return this;
                    }
                    public Builder clearApMacAddress() {
                        copyOnWrite();
                        instance.clearApMacAddress();
                        return this;
                    }

                    @Override
                    public boolean hasRssiFromDevice() {
                        return instance.hasRssiFromDevice();
                    }
                    @Override
                    public int getRssiFromDevice() {
                        return instance.getRssiFromDevice();
                    }
                    /**
                     * Accepts negative values; zigzag encoding keeps them short on the wire.
                     */
                    public Builder setRssiFromDevice(int value) {
                        copyOnWrite();
                        instance.setRssiFromDevice(value);
                        return this;
                    }
                    public Builder clearRssiFromDevice() {
                        copyOnWrite();
                        instance.clearRssiFromDevice();
                        return this;
                    }

                    @Override
                    public boolean hasLastSeenAt() {
                        return instance.hasLastSeenAt();
                    }
                    @Override
                    public long getLastSeenAt() {
                        return instance.getLastSeenAt();
                    }
                    /**
                     * Sets lastSeenAt and bit 0x4 on the builder's copy.
                     */
                    public Builder setLastSeenAt(long value) {
                        copyOnWrite();
                        instance.setLastSeenAt(value);
                        return this;
                    }
                    public Builder clearLastSeenAt() {
                        copyOnWrite();
                        instance.clearLastSeenAt();
                        return this;
                    }

                    @Override
                    public boolean hasDeviceStats() {
                        return instance.hasDeviceStats();
                    }
                    @Override
                    public Reporter.IoTDeviceStats getDeviceStats() {
                        return instance.getDeviceStats();
                    }
                    /**
                     * Replaces the whole stats message on the builder's copy.
                     */
                    public Builder setDeviceStats(Reporter.IoTDeviceStats value) {
                        copyOnWrite();
                        instance.setDeviceStats(value);
                        return this;
                    }
                    public Builder setDeviceStats(
                            Reporter.IoTDeviceStats.Builder builderForValue) {
                        copyOnWrite();
                        instance.setDeviceStats(builderForValue);
                        return this;
                    }
                    /**
                     * Field-by-field merge into the current stats, following the instance merge
                     * rule above.
                     */
                    public Builder mergeDeviceStats(Reporter.IoTDeviceStats value) {
                        copyOnWrite();
                        instance.mergeDeviceStats(value);
                        return this;
                    }
                    public Builder clearDeviceStats() {  copyOnWrite();
                        instance.clearDeviceStats();
                        return this;
                    }
                }
                /**
                 * Dispatch for Reporter, following the same case layout as MetaData.dynamicMethod.
                 */
                @Override
                @SuppressWarnings({"unchecked", "fallthrough"})
                protected final Object dynamicMethod(
                        MethodToInvoke method,
                        Object arg0, Object arg1) {
                    switch (method) {
                        case NEW_MUTABLE_INSTANCE: {
                            return new Reporter();
                        }
                        // Reporter has no mandatory fields and no check of deviceStats here, so it
                        // always reports initialized.
                        case IS_INITIALIZED: {
                            return DEFAULT_INSTANCE;
                        }
                        // Nothing to freeze: there are no lists, and the stored stats message is
                        // itself an immutable built message.
                        case MAKE_IMMUTABLE: {
                            return null;
                        }
                        case NEW_BUILDER: {
                            return new Builder();
                        }
                        // With the merge visitor, the set scalars in other win, and the two
                        // deviceStats messages are merged rather than replaced.
                        case VISIT: {
                            Visitor visitor = (Visitor) arg0;
                            Reporter other = (Reporter) arg1;
                            apMacAddress_ = visitor.visitByteString(
                                    hasApMacAddress(), apMacAddress_,
                                    other.hasApMacAddress(), other.apMacAddress_);
                            rssiFromDevice_ = visitor.visitInt(hasRssiFromDevice(), rssiFromDevice_,
                                    other.hasRssiFromDevice(), other.rssiFromDevice_);
                            lastSeenAt_ = visitor.visitLong(hasLastSeenAt(), lastSeenAt_,
                                    other.hasLastSeenAt(), other.lastSeenAt_);
                            deviceStats_ = visitor.visitMessage(deviceStats_, other.deviceStats_);
                            // Presence bits are combined only for the merge visitor.
                            if (visitor == GeneratedMessageLite.MergeFromVisitor
                                    .INSTANCE) {
                                bitField0_ |= other.bitField0_;
                            }
                            return this;
                        }
                        // Tags: 10 is field 1 length-delimited (bytes), 16 field 2 varint, 24
                        // field 3 varint, 34 field 4 length-delimited message. A field with any
                        // other tag is kept as unknown.
                        case MERGE_FROM_STREAM: {
                            CodedInputStream input = (CodedInputStream) arg0;
                            ExtensionRegistryLite extensionRegistry =
                                    (ExtensionRegistryLite) arg1;
                            try {
                                boolean done = false;
                                while (!done) {
                                    int tag = input.readTag();
                                    switch (tag) {
                                        case 0:
                                            done = true;
                                            break;
                                        case 10: {
                                            bitField0_ |= 0x00000001;
                                            apMacAddress_ = input.readBytes();
                                            break;
                                        }
                                        case 16: {
                                            bitField0_ |= 0x00000002;
                                            // readSInt32 reverses the zigzag encoding, turning
                                            // wire value 119 back into -60.
                                            rssiFromDevice_ = input.readSInt32();
                                            break;
                                        }
                                        case 24: {
                                            bitField0_ |= 0x00000004;
                                            lastSeenAt_ = input.readUInt64();
                                            break;
                                        }
                                        case 34: {
                                            Reporter.IoTDeviceStats.Builder subBuilder = null;
                                            // A second field-4 occurrence is merged over the
                                            // first, as the protobuf encoding prescribes for a
                                            // repeated singular message field.
                                            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                                                subBuilder = deviceStats_.toBuilder();
                                            }
                                            deviceStats_ = input.readMessage(
                                                    Reporter.IoTDeviceStats.parser(), extensionRegistry);
                                            if (subBuilder != null) {
                                                subBuilder.mergeFrom(deviceStats_);
                                                deviceStats_ = subBuilder.buildPartial();
                                            }
                                            bitField0_ |= 0x00000008;
                                            break;
                                        }
                                        default: {
                                            if (!parseUnknownField(tag, input)) {
                                                done = true;
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // Attaches the partial Reporter and wraps the exception, as in the
                                // other parsers.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(
                                        new InvalidProtocolBufferException(
                                                e.getMessage()).setUnfinishedMessage(this));
                            }
                        }
                        // Also returned after a successful MERGE_FROM_STREAM, through
                        // fall-through.
                        case GET_DEFAULT_INSTANCE: {
                            return DEFAULT_INSTANCE;
                        }
                        // Lazy parser creation under the Reporter class lock.
                        case GET_PARSER: {
                            if (PARSER == null) {
                                synchronized (Reporter.class) {
                                    if (PARSER == null) {
                                        PARSER = new DefaultInstanceBasedParser(
                                                DEFAULT_INSTANCE);
                                    }
                                }
                            }
                            return PARSER;
                        }
                    }
                    throw new UnsupportedOperationException();
                }

                /**
                 * Frozen default Reporter shared as the empty value, builder prototype and parser
                 * source.
                 */
                private static final Reporter DEFAULT_INSTANCE;
                static {
                    DEFAULT_INSTANCE = new Reporter();
                    DEFAULT_INSTANCE.makeImmutable();
                }

                public static Reporter getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                private static volatile com.google.protobuf.Parser<Reporter> PARSER;

                public static com.google.protobuf.Parser<Reporter> parser() {
                    return DEFAULT_INSTANCE.getParserForType();
                }
            }
            /**
             * Read-only view shared by Reporter and Reporter.Builder.
             */
            public interface ReporterOrBuilder extends
                    MessageLiteOrBuilder {

                boolean hasApMacAddress();
                ByteString getApMacAddress();

                boolean hasRssiFromDevice();
                int getRssiFromDevice();

                boolean hasLastSeenAt();
                long getLastSeenAt();

                boolean hasDeviceStats();
                Reporter.IoTDeviceStats getDeviceStats();
            }

            /**
             * Bits 0x1 to 0x8 mark deviceType, iotDeviceAddress, deviceId and aggregateInterval as
             * present; the two repeated fields use list emptiness instead.
             */
            private int bitField0_;
            public static final int DEVICE_TYPE_FIELD_NUMBER = 1;
            /**
             * Keeps the enum's wire number so that it can be stored and written without going
             * through the enum type.
             */
            private int deviceType_;
            public static final int IOT_DEVICE_ADDRESS_FIELD_NUMBER = 2;
            /**
             * Null until set or parsed; getIotDeviceAddress substitutes the default instance.
             */
            private InterfaceDataCommon.DeviceAddress iotDeviceAddress_;
            public static final int DEVICE_ID_FIELD_NUMBER = 3;
            private String deviceId_;
            public static final int DEVICE_CLASSES_FIELD_NUMBER = 4;
            /**
             * May be the shared empty list, a frozen list or a private mutable copy;
             * ensureDeviceClassesIsMutable handles the first two before any write.
             */
            private Internal.ProtobufList<String> deviceClasses_;
            public static final int AGGREGATE_INTERVAL_FIELD_NUMBER = 5;
            private int aggregateInterval_;
            public static final int REPORTERS_FIELD_NUMBER = 6;
            /**
             * Same sharing rules as deviceClasses_, enforced by ensureReportersIsMutable.
             */
            private Internal.ProtobufList<Reporter> reporters_;


            /**
             * The static block builds the empty MetaData and freezes its lists through
             * MAKE_IMMUTABLE before any builder or parser uses it as a prototype.
             */
            private static final MetaData DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new MetaData();
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static MetaData getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * volatile for the double-checked locking in GET_PARSER.
             */
            private static volatile com.google.protobuf.Parser<MetaData> PARSER;

            public static com.google.protobuf.Parser<MetaData> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }
        /**
         * Read-only view shared by MetaData and its Builder.
         */
        public interface MetaDataOrBuilder extends
                MessageLiteOrBuilder {

            boolean hasDeviceType();
            InterfaceDataCommon.DeviceType getDeviceType();

            boolean hasIotDeviceAddress();
            InterfaceDataCommon.DeviceAddress getIotDeviceAddress();

            boolean hasDeviceId();
            String getDeviceId();
            ByteString
            getDeviceIdBytes();

            java.util.List<String>
            getDeviceClassesList();
            int getDeviceClassesCount();
            String getDeviceClasses(int index);
            ByteString
            getDeviceClassesBytes(int index);

            boolean hasAggregateInterval();
            int getAggregateInterval();

            java.util.List<MetaData.Reporter>
            getReportersList();
            MetaData.Reporter getReporters(int index);
            int getReportersCount();
        }

        /**
         * Bit 0x1 marks metaData and bit 0x2 marks sensorValue; beacons has no presence bit.
         */
        private int bitField0_;
        public static final int META_DATA_FIELD_NUMBER = 1;
        /**
         * Null until set or parsed; IS_INITIALIZED checks the presence bit, not the reference.
         */
        private MetaData metaData_;
        @Override
        public boolean hasMetaData() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * Never null; returns the shared MetaData default while the field is unset.
         */
        @Override
        public MetaData getMetaData() {
            return metaData_ == null ? MetaData.getDefaultInstance() : metaData_;
        }
        /**
         * Replaces any existing MetaData; null throws before bit 0x1 is set.
         */
        private void setMetaData(MetaData value) {
            if (value == null) {
                throw new NullPointerException();
            }
            metaData_ = value;

            bitField0_ |= 0x00000001;
        }
        /**
         * Stores the result of builderForValue.build() taken at call time.
         */
        private void setMetaData(MetaData.Builder builderForValue) {
            metaData_ = builderForValue.build();

            bitField0_ |= 0x00000001;
        }
        @SuppressWarnings("ReferenceEquality")
        private void mergeMetaData(MetaData value) {
            if (metaData_ != null &&
                    metaData_ != MetaData.getDefaultInstance()) {
                metaData_ =
                        MetaData.newBuilder(metaData_).mergeFrom(value).buildPartial();
            } else {
                metaData_ = value;
            }

            bitField0_ |= 0x00000001;
        }
        /**
         * Dropping metaData makes hasMetaData false, so the IS_INITIALIZED case then reports the
         * message as not initialized.
         */
        private void clearMetaData() {  metaData_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int BEACONS_FIELD_NUMBER = 2;
        /**
         * Repeated field 2; may be the shared empty list, a frozen list or a mutable copy, as with
         * the MetaData lists.
         */
        private Internal.ProtobufList<InterfaceDataBle.BleBeacons> beacons_;
        @Override
        public java.util.List<InterfaceDataBle.BleBeacons> getBeaconsList() {
            // Returns the internal list; on a built message it is frozen by MAKE_IMMUTABLE.
            return beacons_;
        }
        /**
         * The same list typed as the read-only BleBeaconsOrBuilder interface, without copying.
         */
        public java.util.List<? extends InterfaceDataBle.BleBeaconsOrBuilder>
        getBeaconsOrBuilderList() {
            return beacons_;
        }
        @Override
        public int getBeaconsCount() {
            return beacons_.size();
        }
        @Override
        public InterfaceDataBle.BleBeacons getBeacons(int index) {
            return beacons_.get(index);
        }
        public InterfaceDataBle.BleBeaconsOrBuilder getBeaconsOrBuilder(
                int index) {
            return beacons_.get(index);
        }
        /**
         * Copies the list before its first change, because the shared empty list and frozen lists
         * cannot be modified in place.
         */
        private void ensureBeaconsIsMutable() {
            if (!beacons_.isModifiable()) {
                beacons_ =
                        GeneratedMessageLite.mutableCopy(beacons_);
            }
        }
        /**
         * Replaces an existing entry; index must be in 0..size-1.
         */
        private void setBeacons(
                int index, InterfaceDataBle.BleBeacons value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureBeaconsIsMutable();
            beacons_.set(index, value);
        }
        /**
         * Builds the beacon from the given builder and stores it at index.
         */
        private void setBeacons(
                int index, InterfaceDataBle.BleBeacons.Builder builderForValue) {
            ensureBeaconsIsMutable();
            beacons_.set(index, builderForValue.build());
        }
        private void addBeacons(InterfaceDataBle.BleBeacons value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureBeaconsIsMutable();
            beacons_.add(value);
        }
        /**
         * Inserts at index and shifts the following entries up by one.
         */
        private void addBeacons(
                int index, InterfaceDataBle.BleBeacons value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureBeaconsIsMutable();
            beacons_.add(index, value);
        }
        private void addBeacons(
                InterfaceDataBle.BleBeacons.Builder builderForValue) {
            ensureBeaconsIsMutable();
            beacons_.add(builderForValue.build());
        }
        private void addBeacons(
                int index, InterfaceDataBle.BleBeacons.Builder builderForValue) {
            ensureBeaconsIsMutable();
            beacons_.add(index, builderForValue.build());
        }
        /**
         * Appends all values after the current entries, in iteration order.
         */
        private void addAllBeacons(
                Iterable<? extends InterfaceDataBle.BleBeacons> values) {
            ensureBeaconsIsMutable();
            AbstractMessageLite.addAll(
                    values, beacons_);
        }
        /**
         * Swaps in the shared empty list so earlier returned lists keep their contents.
         */
        private void clearBeacons() {
            beacons_ = emptyProtobufList();
        }
        /**
         * Removes one entry and shifts the rest down; a bad index throws after the copy is made.
         */
        private void removeBeacons(int index) {
            ensureBeaconsIsMutable();
            beacons_.remove(index);
        }

        public static final int SENSOR_VALUE_FIELD_NUMBER = 3;
        /**
         * Null until set or parsed; when present, its own isInitialized result feeds Telemetry's
         * IS_INITIALIZED check.
         */
        private InterfaceDataSensor.Sensor sensorValue_;
        @Override
        public boolean hasSensorValue() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        @Override
        public InterfaceDataSensor.Sensor getSensorValue() {
            // Never null; falls back to the Sensor default instance when unset.
            return sensorValue_ == null ? InterfaceDataSensor.Sensor.getDefaultInstance() : sensorValue_;
        }
        /**
         * Replaces any existing sensor value; null throws before bit 0x2 is set.
         */
        private void setSensorValue(InterfaceDataSensor.Sensor value) {
            if (value == null) {
                throw new NullPointerException();
            }
            sensorValue_ = value;

            bitField0_ |= 0x00000002;
        }
        private void setSensorValue(InterfaceDataSensor.Sensor.Builder builderForValue) {
            sensorValue_ = builderForValue.build();

            bitField0_ |= 0x00000002;
        }
        @SuppressWarnings("ReferenceEquality")
        private void mergeSensorValue(InterfaceDataSensor.Sensor value) {
            if (sensorValue_ != null &&
                    sensorValue_ != InterfaceDataSensor.Sensor.getDefaultInstance()) {
                sensorValue_ =
                        InterfaceDataSensor.Sensor.newBuilder(sensorValue_).mergeFrom(value).buildPartial();
            } else {
                sensorValue_ = value;
            }

            bitField0_ |= 0x00000002;
        }
        /**
         * Clearing sensorValue removes the only nested initialization check, so a Telemetry with
         * metaData present then passes IS_INITIALIZED.
         */
        private void clearSensorValue() {  sensorValue_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        // -1 = not yet computed, 0 = not initialized, 1 = initialized
        private byte memoizedIsInitialized = -1;

        /**
         * Writes field 1, then each beacon as field 2, then field 3, then unknown fields, matching
         * the order getSerializedSize counts.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, getMetaData());
            }
            for (int i = 0; i < beacons_.size(); i++) {
                output.writeMessage(2, beacons_.get(i));
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(3, getSensorValue());
            }
            unknownFields.writeTo(output);
        }

        /**
         * Cached in memoizedSerializedSize with -1 as not computed. The total is the sum of
         * metaData's size, each beacon's size and sensorValue's size, each with its tag and length
         * prefix.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeMessageSize(1, getMetaData());
            }
            for (int i = 0; i < beacons_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, beacons_.get(i));
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeMessageSize(3, getSensorValue());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Besides decoding, the library's parse path checks isInitialized through the
         * IS_INITIALIZED case, so input lacking field 1 is rejected rather than returned.
         */
        public static Telemetry parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Telemetry parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Telemetry parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Telemetry parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Telemetry parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Telemetry parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a length prefix, then a single Telemetry of that length.
         */
        public static Telemetry parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Telemetry parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Telemetry parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Telemetry parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Fresh builder from the immutable default instance.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype's set fields into a fresh builder; its beacons are appended to the
         * empty list.
         */
        public static Builder newBuilder(Telemetry prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for Telemetry: mutators run copyOnWrite and then the private instance method.
         * Finishing with build() applies the IS_INITIALIZED rules, so metaData must be set by
         * then.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Telemetry, Builder> implements
                TelemetryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasMetaData() {
                return instance.hasMetaData();
            }
            @Override
            public MetaData getMetaData() {
                return instance.getMetaData();
            }
            /**
             * Replaces metaData on the builder's copy and marks it present, which satisfies the
             * mandatory-field check.
             */
            public Builder setMetaData(MetaData value) {
                copyOnWrite();
                instance.setMetaData(value);
                return this;
            }
            public Builder setMetaData(
                    MetaData.Builder builderForValue) {
                copyOnWrite();
                instance.setMetaData(builderForValue);
                return this;
            }
            /**
             * Merges into existing metaData, concatenating its repeated lists, instead of
             * replacing it.
             */
            public Builder mergeMetaData(MetaData value) {
                copyOnWrite();
                instance.mergeMetaData(value);
                return this;
            }
            public Builder clearMetaData() {  copyOnWrite();
                instance.clearMetaData();
                return this;
            }

            /**
             * Unmodifiable view so beacon changes must go through the builder's methods, which
             * call copyOnWrite first.
             */
            @Override
            public java.util.List<InterfaceDataBle.BleBeacons> getBeaconsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getBeaconsList());
            }
            @Override
            public int getBeaconsCount() {
                return instance.getBeaconsCount();
            }
            @Override
            public InterfaceDataBle.BleBeacons getBeacons(int index) {
                return instance.getBeacons(index);
            }
            /**
             * Replaces the beacon at an existing index on the builder's copy.
             */
            public Builder setBeacons(
                    int index, InterfaceDataBle.BleBeacons value) {
                copyOnWrite();
                instance.setBeacons(index, value);
                return this;
            }
            public Builder setBeacons(
                    int index, InterfaceDataBle.BleBeacons.Builder builderForValue) {
                copyOnWrite();
                instance.setBeacons(index, builderForValue);
                return this;
            }
            /**
             * Appends to the end; the order of adds is the order of the field-2 entries on the
             * wire.
             */
            public Builder addBeacons(InterfaceDataBle.BleBeacons value) {
                copyOnWrite();
                instance.addBeacons(value);
                return this;
            }
            public Builder addBeacons(
                    int index, InterfaceDataBle.BleBeacons value) {
                copyOnWrite();
                instance.addBeacons(index, value);
                return this;
            }
            public Builder addBeacons(
                    InterfaceDataBle.BleBeacons.Builder builderForValue) {
                copyOnWrite();
                instance.addBeacons(builderForValue);
                return this;
            }
            public Builder addBeacons(
                    int index, InterfaceDataBle.BleBeacons.Builder builderForValue) {
                copyOnWrite();
                instance.addBeacons(index, builderForValue);
                return this;
            }
            /**
             * Appends all values after the existing beacons.
             */
            public Builder addAllBeacons(
                    Iterable<? extends InterfaceDataBle.BleBeacons> values) {
                copyOnWrite();
                instance.addAllBeacons(values);
                return this;
            }
            public Builder clearBeacons() {
                copyOnWrite();
                instance.clearBeacons();
                return this;
            }
            /**
             * Removes the beacon at index, shifting later ones down.
             */
            public Builder removeBeacons(int index) {
                copyOnWrite();
                instance.removeBeacons(index);
                return this;
            }

            @Override
            public boolean hasSensorValue() {
                return instance.hasSensorValue();
            }
            @Override
            public InterfaceDataSensor.Sensor getSensorValue() {
                return instance.getSensorValue();
            }
            /**
             * Replaces the sensor value; an uninitialized Sensor stored here makes build() fail
             * the initialization check.
             */
            public Builder setSensorValue(InterfaceDataSensor.Sensor value) {
                copyOnWrite();
                instance.setSensorValue(value);
                return this;
            }
            public Builder setSensorValue(
                    InterfaceDataSensor.Sensor.Builder builderForValue) {
                copyOnWrite();
                instance.setSensorValue(builderForValue);
                return this;
            }
            /**
             * Merges into the existing sensor value using the instance merge rule.
             */
            public Builder mergeSensorValue(InterfaceDataSensor.Sensor value) {
                copyOnWrite();
                instance.mergeSensorValue(value);
                return this;
            }
            public Builder clearSensorValue() {  copyOnWrite();
                instance.clearSensorValue();
                return this;
            }
        }
        /**
         * Dispatch for Telemetry. Unlike the nested types, its IS_INITIALIZED case does real
         * checks and caches the outcome in memoizedIsInitialized.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Telemetry();
                }
                case IS_INITIALIZED: {
                    // A cached answer is returned at once. Otherwise arg0 carries a Boolean
                    // telling whether to store the outcome. Example: with no metaData and
                    // shouldMemoize true, the first call stores 0 and returns null, and every
                    // later call returns null from the cache without re-checking.
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    if (!hasMetaData()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    // A sensor value is checked only when present; an absent one never blocks
                    // initialization.
                    if (hasSensorValue() && !getSensorValue().isInitialized()) {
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
                // Freezes the beacons list so a built message cannot be changed through
                // getBeaconsList.
                case MAKE_IMMUTABLE: {
                    beacons_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // With the merge visitor, metaData and sensorValue are merged field by field, and
                // other's beacons are appended after this message's beacons.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Telemetry other = (Telemetry) arg1;
                    metaData_ = visitor.visitMessage(metaData_, other.metaData_);
                    beacons_= visitor.visitList(beacons_, other.beacons_);
                    sensorValue_ = visitor.visitMessage(sensorValue_, other.sensorValue_);
                    // Presence bits are ORed only for merging, so a metaData present on either
                    // side stays marked present.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Tags: 10 is field 1, 18 field 2 and 26 field 3, all length-delimited messages.
                // Any other tag is kept as an unknown field.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    MetaData.Builder subBuilder = null;
                                    // A second metaData occurrence is merged over the first, so
                                    // its deviceClasses and reporters are appended to those
                                    // already read.
                                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                        subBuilder = metaData_.toBuilder();
                                    }
                                    metaData_ = input.readMessage(
                                            MetaData.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(metaData_);
                                        metaData_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000001;
                                    break;
                                }
                                case 18: {
                                    // Each field-2 occurrence is one BleBeacons message, parsed
                                    // and appended in wire order after the list has been made
                                    // mutable.
                                    if (!beacons_.isModifiable()) {
                                        beacons_ =
                                                GeneratedMessageLite.mutableCopy(beacons_);
                                    }
                                    beacons_.add(
                                            input.readMessage(InterfaceDataBle.BleBeacons.parser(), extensionRegistry));
                                    break;
                                }
                                case 26: {
                                    InterfaceDataSensor.Sensor.Builder subBuilder = null;
                                    // Repeated sensorValue occurrences are merged rather than
                                    // replaced, like metaData.
                                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                        subBuilder = sensorValue_.toBuilder();
                                    }
                                    sensorValue_ = input.readMessage(
                                            InterfaceDataSensor.Sensor.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(sensorValue_);
                                        sensorValue_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000002;
                                    break;
                                }
                                default: {
                                    // Unrecognised fields are kept in unknownFields; an end-group
                                    // tag stops the loop.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partial Telemetry and wraps the exception for the caller.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Also returned after MERGE_FROM_STREAM finishes normally, through fall-through.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Lazy parser creation under the Telemetry class lock, with the volatile PARSER
                // read outside the lock.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (Telemetry.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * The frozen empty Telemetry; it has no metaData, so it does not itself pass the
         * IS_INITIALIZED check.
         */
        private static final Telemetry DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Telemetry();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Telemetry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile so the parser stored under the lock is visible to threads that read it without
         * the lock.
         */
        private static volatile com.google.protobuf.Parser<Telemetry> PARSER;

        /**
         * Returns the parser created lazily through GET_PARSER.
         */
        public static com.google.protobuf.Parser<Telemetry> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * Read-only view implemented by both Telemetry and Telemetry.Builder, so reading code can
     * accept either.
     */
    public interface TelemetryOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasMetaData();
        Telemetry.MetaData getMetaData();

        List<InterfaceDataBle.BleBeacons>
        getBeaconsList();
        int getBeaconsCount();
        InterfaceDataBle.BleBeacons getBeacons(int index);

        boolean hasSensorValue();
        InterfaceDataSensor.Sensor getSensorValue();
    }

}
