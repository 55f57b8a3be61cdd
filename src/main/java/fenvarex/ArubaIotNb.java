/*
 * Defines two protobuf-lite message types, Reporter and Telemetry, each made of an immutable
 * message class, a Builder that edits a working copy, and a dynamicMethod dispatcher that the
 * protobuf runtime calls to create, parse, merge, check and freeze instances. Reporter holds eight
 * scalar fields whose presence is tracked by bits in bitField0_. Telemetry nests one Reporter,
 * five other singular message types and six repeated message lists. Data comes in through the
 * static parseFrom overloads: they hand DEFAULT_INSTANCE to the runtime, whose MERGE_FROM_STREAM
 * case fills a fresh instance tag by tag. Data goes out through writeTo, whose byte count
 * getSerializedSize computes once and caches. Every Builder mutator calls copyOnWrite before
 * reaching the private setters on its working instance.
 */
package fenvarex;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Holder type only: it is never instantiated and acts as the namespace for the two message classes
 * and their OrBuilder interfaces, so callers name the types as outer.Reporter and outer.Telemetry.
 */
public final class ArubaIotNb {
    /**
     * Private so that the holder cannot be instantiated; all useful members are static nested
     * types.
     */
    private ArubaIotNb() {}
    /**
     * No field in these messages is declared as an extension, so this method leaves the registry
     * exactly as it was given. It is kept so that callers can register every message holder
     * uniformly, without checking which ones define extensions.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    /**
     * Read-only view shared by Reporter and Reporter.Builder, so code that only reads can accept
     * either a finished message or one still being edited. Each string field offers both a String
     * getter and a UTF-8 ByteString getter. The has-methods report whether a field was set, which
     * differs from the value being non-empty: an unset string reads as "" just like an explicitly
     * set empty one.
     */
    public interface ReporterOrBuilder extends
            // @@protoc_insertion_point(interface_extends:fenvarex.Reporter)
            MessageLiteOrBuilder {

        /**
         * <code>optional string name = 1;</code>
         */
        boolean hasName();
        /**
         * <code>optional string name = 1;</code>
         */
        String getName();
        /**
         * <code>optional string name = 1;</code>
         */
        ByteString
        getNameBytes();

        /**
         * <code>optional bytes mac = 2;</code>
         */
        boolean hasMac();
        /**
         * <code>optional bytes mac = 2;</code>
         */
        ByteString getMac();

        /**
         * <code>optional string ipv4 = 3;</code>
         */
        boolean hasIpv4();
        /**
         * <code>optional string ipv4 = 3;</code>
         */
        String getIpv4();
        /**
         * <code>optional string ipv4 = 3;</code>
         */
        ByteString
        getIpv4Bytes();

        /**
         * <code>optional string ipv6 = 4;</code>
         */
        boolean hasIpv6();
        /**
         * <code>optional string ipv6 = 4;</code>
         */
        String getIpv6();
        /**
         * <code>optional string ipv6 = 4;</code>
         */
        ByteString
        getIpv6Bytes();

        /**
         * <pre>
         * the reporting device hardware type
         * </pre>
         *
         * <code>optional string hw_type = 5;</code>
         */
        boolean hasHwType();
        /**
         * <pre>
         * the reporting device hardware type
         * </pre>
         *
         * <code>optional string hw_type = 5;</code>
         */
        String getHwType();
        /**
         * <pre>
         * the reporting device hardware type
         * </pre>
         *
         * <code>optional string hw_type = 5;</code>
         */
        ByteString
        getHwTypeBytes();

        /**
         * <pre>
         * device sw_version
         * </pre>
         *
         * <code>optional string sw_version = 6;</code>
         */
        boolean hasSwVersion();
        /**
         * <pre>
         * device sw_version
         * </pre>
         *
         * <code>optional string sw_version = 6;</code>
         */
        String getSwVersion();
        /**
         * <pre>
         * device sw_version
         * </pre>
         *
         * <code>optional string sw_version = 6;</code>
         */
        ByteString
        getSwVersionBytes();

        /**
         * <pre>
         * device sw_build
         * </pre>
         *
         * <code>optional string sw_build = 7;</code>
         */
        boolean hasSwBuild();
        /**
         * <pre>
         * device sw_build
         * </pre>
         *
         * <code>optional string sw_build = 7;</code>
         */
        String getSwBuild();
        /**
         * <pre>
         * device sw_build
         * </pre>
         *
         * <code>optional string sw_build = 7;</code>
         */
        ByteString
        getSwBuildBytes();

        /**
         * <code>optional uint64 time = 8;</code>
         */
        boolean hasTime();
        /**
         * <code>optional uint64 time = 8;</code>
         */
        long getTime();
    }
    /**
     * Protobuf type {@code fenvarex.Reporter}
     */
    public  static final class Reporter extends
            GeneratedMessageLite<
                    Reporter, Reporter.Builder> implements
            // @@protoc_insertion_point(message_implements:fenvarex.Reporter)
            ReporterOrBuilder {
        /**
         * Every string starts as "" and mac as ByteString.EMPTY, so the getters never return null
         * even when a field was never set; time_ keeps Java's default of 0. DEFAULT_INSTANCE is
         * built by this constructor, and the clear methods read their reset values back from it,
         * so these are also the values a cleared field returns.
         */
        private Reporter() {
            name_ = "";
            mac_ = ByteString.EMPTY;
            ipv4_ = "";
            ipv6_ = "";
            hwType_ = "";
            swVersion_ = "";
            swBuild_ = "";
        }
        /**
         * Presence mask for the eight fields: 0x01 name, 0x02 mac, 0x04 ipv4, 0x08 ipv6, 0x10
         * hw_type, 0x20 sw_version, 0x40 sw_build, 0x80 time. A field counts as set only while its
         * bit is on. An explicitly set "" or 0 therefore still reports true from its has-method
         * and is still written by writeTo.
         */
        private int bitField0_;
        /**
         * Field 1 uses wire type 2 (length-delimited), so its tag on the wire is 1<<3|2 = 10, the
         * value matched in MERGE_FROM_STREAM.
         */
        public static final int NAME_FIELD_NUMBER = 1;
        private String name_;
        /**
         * <code>optional string name = 1;</code>
         */
        public boolean hasName() {
            // Isolates bit 0x01. For example, bitField0_ = 0x05 (name and ipv4 set) gives 0x05 &
            // 0x01 = 0x01, so this returns true, while 0x04 gives 0 and returns false.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional string name = 1;</code>
         */
        public String getName() {
            // Returns "" rather than null when unset; only hasName can tell an unset name from an
            // empty one.
            return name_;
        }
        /**
         * <code>optional string name = 1;</code>
         */
        public ByteString
        getNameBytes() {
            // Encodes name_ to UTF-8 on every call, so each call allocates a new ByteString. For
            // example, "ap1" yields 3 bytes, while any non-ASCII character takes 2 to 4 bytes, so
            // the byte length can exceed the String length.
            return ByteString.copyFromUtf8(name_);
        }
        /**
         * <code>optional string name = 1;</code>
         */
        private void setName(
                String value) {
            // Null is rejected before the presence bit is touched, so a failed call leaves the
            // field and the mask unchanged.
            if (value == null) { throw new NullPointerException(); }
            // Setting the bit is what makes writeTo and getSerializedSize include field 1. Storing
            // the value without it would leave the new name out of the encoded output.
            bitField0_ |= 0x00000001;
            name_ = value;
        }
        /**
         * <code>optional string name = 1;</code>
         */
        private void clearName() {
            // Dropping bit 0x01 stops writeTo from emitting field 1, and the next line also resets
            // the value, so getName returns "" again instead of the stale string.
            bitField0_ = (bitField0_ & ~0x00000001);
            // The reset value is read from DEFAULT_INSTANCE rather than written as a literal, so
            // it always matches whatever the constructor assigns.
            name_ = getDefaultInstance().getName();
        }
        /**
         * <code>optional string name = 1;</code>
         */
        private void setNameBytes(
                ByteString value) {
            // Same null rule as setName: the exception is thrown before any state changes.
            if (value == null) { throw new NullPointerException(); }
            bitField0_ |= 0x00000001;
            // The bytes are decoded to a String and only the String is kept, so getNameBytes later
            // re-encodes it rather than returning these exact bytes.
            name_ = value.toStringUtf8();
        }

        /**
         * Field 2 is length-delimited, giving tag 2<<3|2 = 18.
         */
        public static final int MAC_FIELD_NUMBER = 2;
        private ByteString mac_;
        /**
         * <code>optional bytes mac = 2;</code>
         */
        public boolean hasMac() {
            // Isolates bit 0x02; with bitField0_ = 0x83 (name, mac and time set) the result is
            // 0x02, so true.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional bytes mac = 2;</code>
         */
        public ByteString getMac() {
            // Returns the stored ByteString itself; ByteString is immutable, so handing it out
            // cannot change this message.
            return mac_;
        }
        /**
         * <code>optional bytes mac = 2;</code>
         */
        private void setMac(ByteString value) {
            // Null is rejected first; any other value, of any length, is accepted, because no size
            // or format check is applied.
            if (value == null) { throw new NullPointerException(); }
            bitField0_ |= 0x00000002;
            // The given ByteString is stored directly and becomes the exact bytes that writeTo
            // emits for field 2.
            mac_ = value;
        }
        /**
         * <code>optional bytes mac = 2;</code>
         */
        private void clearMac() {
            // Clearing bit 0x02 removes field 2 from the encoding.
            bitField0_ = (bitField0_ & ~0x00000002);
            // Restores ByteString.EMPTY by way of the default instance, so getMac never returns
            // null after a clear.
            mac_ = getDefaultInstance().getMac();
        }

        /**
         * Field 3 is length-delimited, giving tag 3<<3|2 = 26.
         */
        public static final int IPV4_FIELD_NUMBER = 3;
        private String ipv4_;
        /**
         * <code>optional string ipv4 = 3;</code>
         */
        public boolean hasIpv4() {
            // Isolates bit 0x04. A mask of 0x0C has both ipv4 (0x04) and ipv6 (0x08) set, so this
            // returns true for it.
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional string ipv4 = 3;</code>
         */
        public String getIpv4() {
            // Returns the string exactly as stored; no code in this class checks that it is a
            // well-formed address.
            return ipv4_;
        }
        /**
         * <code>optional string ipv4 = 3;</code>
         */
        public ByteString
        getIpv4Bytes() {
            return ByteString.copyFromUtf8(ipv4_);
        }
        /**
         * <code>optional string ipv4 = 3;</code>
         */
        private void setIpv4(
                String value) {
            // Rejecting null keeps ipv4_ non-null, which writeTo and getIpv4Bytes depend on when
            // they read it.
            if (value == null) { throw new NullPointerException(); }
            // Marks ipv4 as present so it is serialized even when the value is "".
            bitField0_ |= 0x00000004;
            ipv4_ = value;
        }
        /**
         * <code>optional string ipv4 = 3;</code>
         */
        private void clearIpv4() {
            // Dropping bit 0x04 excludes field 3 from writeTo and getSerializedSize.
            bitField0_ = (bitField0_ & ~0x00000004);
            // Reads the default "" back from DEFAULT_INSTANCE.
            ipv4_ = getDefaultInstance().getIpv4();
        }
        /**
         * <code>optional string ipv4 = 3;</code>
         */
        private void setIpv4Bytes(
                ByteString value) {
            // Null check comes first, so a null ByteString leaves ipv4 untouched.
            if (value == null) { throw new NullPointerException(); }
            bitField0_ |= 0x00000004;
            // Decodes UTF-8 into the stored String; the ByteString itself is not retained.
            ipv4_ = value.toStringUtf8();
        }

        /**
         * Field 4 is length-delimited, giving tag 4<<3|2 = 34.
         */
        public static final int IPV6_FIELD_NUMBER = 4;
        private String ipv6_;
        /**
         * <code>optional string ipv6 = 4;</code>
         */
        public boolean hasIpv6() {
            // Isolates bit 0x08; with a mask of 0x07 this returns false, because only name, mac
            // and ipv4 are set.
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional string ipv6 = 4;</code>
         */
        public String getIpv6() {
            // Returns "" when ipv6 was never set or was cleared.
            return ipv6_;
        }
        /**
         * <code>optional string ipv6 = 4;</code>
         */
        public ByteString
        getIpv6Bytes() {
            // Builds a fresh UTF-8 ByteString on each call, with a cost that grows with the string
            // length.
            return ByteString.copyFromUtf8(ipv6_);
        }
        /**
         * <code>optional string ipv6 = 4;</code>
         */
        private void setIpv6(
                String value) {
            // Same null rule as the other string setters: the exception fires before any state
            // changes.
            if (value == null) { throw new NullPointerException(); }
            // Bit 0x08 is what writeTo tests before emitting field 4.
            bitField0_ |= 0x00000008;
            ipv6_ = value;
        }
        /**
         * <code>optional string ipv6 = 4;</code>
         */
        private void clearIpv6() {
            // Clearing bit 0x08 removes field 4 from the output.
            bitField0_ = (bitField0_ & ~0x00000008);
            // Resets the value through the default instance so that getIpv6 returns "".
            ipv6_ = getDefaultInstance().getIpv6();
        }
        /**
         * <code>optional string ipv6 = 4;</code>
         */
        private void setIpv6Bytes(
                ByteString value) {
            // Null bytes are rejected before the presence bit changes.
            if (value == null) { throw new NullPointerException(); }
            bitField0_ |= 0x00000008;
            // Stores the decoded String; getIpv6Bytes later re-encodes from it.
            ipv6_ = value.toStringUtf8();
        }

        /**
         * Field 5 is length-delimited, giving tag 5<<3|2 = 42.
         */
        public static final int HWTYPE_FIELD_NUMBER = 5;
        private String hwType_;
        /**
         * <pre>
         * the reporting device hardware type
         * </pre>
         *
         * <code>optional string hw_type = 5;</code>
         */
        public boolean hasHwType() {
            // Isolates bit 0x10 (decimal 16), the fifth presence bit.
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <pre>
         * the reporting device hardware type
         * </pre>
         *
         * <code>optional string hw_type = 5;</code>
         */
        public String getHwType() {
            // Returns "" rather than null when unset.
            return hwType_;
        }
        /**
         * <pre>
         * the reporting device hardware type
         * </pre>
         *
         * <code>optional string hw_type = 5;</code>
         */
        public ByteString
        getHwTypeBytes() {
            // UTF-8 encoding of hwType_, computed again on each call.
            return ByteString.copyFromUtf8(hwType_);
        }
        /**
         * <pre>
         * the reporting device hardware type
         * </pre>
         *
         * <code>optional string hw_type = 5;</code>
         */
        private void setHwType(
                String value) {
            // Rejects null so hwType_ always stays non-null.
            if (value == null) { throw new NullPointerException(); }
            // Sets bit 0x10 so field 5 is written even for an empty value.
            bitField0_ |= 0x00000010;
            hwType_ = value;
        }
        /**
         * <pre>
         * the reporting device hardware type
         * </pre>
         *
         * <code>optional string hw_type = 5;</code>
         */
        private void clearHwType() {
            // Dropping bit 0x10 removes field 5 from the encoding.
            bitField0_ = (bitField0_ & ~0x00000010);
            // Restores "" from DEFAULT_INSTANCE.
            hwType_ = getDefaultInstance().getHwType();
        }
        /**
         * <pre>
         * the reporting device hardware type
         * </pre>
         *
         * <code>optional string hw_type = 5;</code>
         */
        private void setHwTypeBytes(
                ByteString value) {
            // Null bytes are rejected before the mask is touched.
            if (value == null) { throw new NullPointerException(); }
            bitField0_ |= 0x00000010;
            // Only the decoded String is kept.
            hwType_ = value.toStringUtf8();
        }

        /**
         * Field 6 is length-delimited, giving tag 6<<3|2 = 50.
         */
        public static final int SWVERSION_FIELD_NUMBER = 6;
        private String swVersion_;
        /**
         * <pre>
         * device sw_version
         * </pre>
         *
         * <code>optional string sw_version = 6;</code>
         */
        public boolean hasSwVersion() {
            // Isolates bit 0x20 (decimal 32).
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        /**
         * <pre>
         * device sw_version
         * </pre>
         *
         * <code>optional string sw_version = 6;</code>
         */
        public String getSwVersion() {
            // Returns "" when unset; the value is stored as given, with no parsing or validation.
            return swVersion_;
        }
        /**
         * <pre>
         * device sw_version
         * </pre>
         *
         * <code>optional string sw_version = 6;</code>
         */
        public ByteString
        getSwVersionBytes() {
            // Encodes swVersion_ to UTF-8 on every call.
            return ByteString.copyFromUtf8(swVersion_);
        }
        /**
         * <pre>
         * device sw_version
         * </pre>
         *
         * <code>optional string sw_version = 6;</code>
         */
        private void setSwVersion(
                String value) {
            // Null is rejected before any change.
            if (value == null) { throw new NullPointerException(); }
            // Marks field 6 as present for writeTo and getSerializedSize.
            bitField0_ |= 0x00000020;
            swVersion_ = value;
        }
        /**
         * <pre>
         * device sw_version
         * </pre>
         *
         * <code>optional string sw_version = 6;</code>
         */
        private void clearSwVersion() {
            // Dropping bit 0x20 excludes field 6 from output.
            bitField0_ = (bitField0_ & ~0x00000020);
            // Resets to the default "" taken from DEFAULT_INSTANCE.
            swVersion_ = getDefaultInstance().getSwVersion();
        }
        /**
         * <pre>
         * device sw_version
         * </pre>
         *
         * <code>optional string sw_version = 6;</code>
         */
        private void setSwVersionBytes(
                ByteString value) {
            // Same null check as setSwVersion.
            if (value == null) { throw new NullPointerException(); }
            bitField0_ |= 0x00000020;
            // Decodes the bytes as UTF-8 and keeps only the String.
            swVersion_ = value.toStringUtf8();
        }

        /**
         * Field 7 is length-delimited, giving tag 7<<3|2 = 58.
         */
        public static final int SWBUILD_FIELD_NUMBER = 7;
        private String swBuild_;
        /**
         * <pre>
         * device sw_build
         * </pre>
         *
         * <code>optional string sw_build = 7;</code>
         */
        public boolean hasSwBuild() {
            // Isolates bit 0x40 (decimal 64).
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        /**
         * <pre>
         * device sw_build
         * </pre>
         *
         * <code>optional string sw_build = 7;</code>
         */
        public String getSwBuild() {
            // Returns "" when unset.
            return swBuild_;
        }
        /**
         * <pre>
         * device sw_build
         * </pre>
         *
         * <code>optional string sw_build = 7;</code>
         */
        public ByteString
        getSwBuildBytes() {
            // Fresh UTF-8 encoding of swBuild_ on each call.
            return ByteString.copyFromUtf8(swBuild_);
        }
        /**
         * <pre>
         * device sw_build
         * </pre>
         *
         * <code>optional string sw_build = 7;</code>
         */
        private void setSwBuild(
                String value) {
            // Null is rejected before the mask changes.
            if (value == null) { throw new NullPointerException(); }
            // Bit 0x40 makes writeTo emit field 7.
            bitField0_ |= 0x00000040;
            swBuild_ = value;
        }
        /**
         * <pre>
         * device sw_build
         * </pre>
         *
         * <code>optional string sw_build = 7;</code>
         */
        private void clearSwBuild() {
            // Dropping bit 0x40 stops field 7 from being written.
            bitField0_ = (bitField0_ & ~0x00000040);
            // Restores "" from the default instance.
            swBuild_ = getDefaultInstance().getSwBuild();
        }
        /**
         * <pre>
         * device sw_build
         * </pre>
         *
         * <code>optional string sw_build = 7;</code>
         */
        private void setSwBuildBytes(
                ByteString value) {
            // Same null rule for the bytes form.
            if (value == null) { throw new NullPointerException(); }
            bitField0_ |= 0x00000040;
            // Keeps the decoded String rather than the bytes.
            swBuild_ = value.toStringUtf8();
        }

        /**
         * Field 8 is a varint (wire type 0), so its tag is 8<<3|0 = 64; it is the only field in
         * Reporter that is not length-delimited.
         */
        public static final int TIME_FIELD_NUMBER = 8;
        /**
         * Holds a uint64 in a signed Java long: wire values at or above 2^63 read back as negative
         * numbers, so callers must treat the value as unsigned, for example with
         * Long.toUnsignedString.
         */
        private long time_;
        /**
         * <code>optional uint64 time = 8;</code>
         */
        public boolean hasTime() {
            // Isolates bit 0x80 (decimal 128), the highest of Reporter's eight presence bits.
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        /**
         * <code>optional uint64 time = 8;</code>
         */
        public long getTime() {
            // Returns 0 when unset; hasTime is the only way to tell that apart from an explicit 0.
            return time_;
        }
        /**
         * <code>optional uint64 time = 8;</code>
         */
        private void setTime(long value) {
            // No null check is needed for a primitive; setting 0 still marks the field present, so
            // it is encoded.
            bitField0_ |= 0x00000080;
            // Any long is accepted, including negative values, which encode as the matching large
            // unsigned number.
            time_ = value;
        }
        /**
         * <code>optional uint64 time = 8;</code>
         */
        private void clearTime() {
            // Dropping bit 0x80 removes field 8 from the encoding.
            bitField0_ = (bitField0_ & ~0x00000080);
            // A literal 0L is used here, where the object fields read from DEFAULT_INSTANCE; it is
            // the same value the constructor leaves.
            time_ = 0L;
        }

        /**
         * Writes each present field in ascending field-number order and then appends any unknown
         * fields kept from parsing, so tags this class does not recognise survive a
         * parse-then-write round trip. The conditions here must stay identical to those in
         * getSerializedSize, because the output must have exactly the size that method predicts.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Emits tag 10, a varint length and the UTF-8 bytes of name.
                output.writeString(1, getName());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // Emits tag 18, the byte count and the raw bytes of mac.
                output.writeBytes(2, mac_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeString(3, getIpv4());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeString(4, getIpv6());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeString(5, getHwType());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeString(6, getSwVersion());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeString(7, getSwBuild());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                // Writes the long's 64 bits as an unsigned varint; negative longs have the top bit
                // set and therefore take the maximum of 10 bytes.
                output.writeUInt64(8, time_);
            }
            // Appends the unknown fields collected by parseUnknownField during MERGE_FROM_STREAM,
            // after all known fields.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize starts at -1, meaning not yet computed; any other value is
            // returned at once. The cached size is correct only while no field changes after it is
            // first computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Sums, field by field, exactly the fields writeTo will emit.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // For name "ap1": 1 tag byte + 1 length byte + 3 data bytes = 5.
                size += CodedOutputStream
                        .computeStringSize(1, getName());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // For a 6-byte value: 1 tag byte + 1 length byte + 6 data bytes = 8.
                size += CodedOutputStream
                        .computeBytesSize(2, mac_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeStringSize(3, getIpv4());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeStringSize(4, getIpv6());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeStringSize(5, getHwType());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeStringSize(6, getSwVersion());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeStringSize(7, getSwBuild());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                // One tag byte plus 1 to 10 varint bytes; for example, time 300 needs 9 bits,
                // which is 2 varint bytes, so 3 bytes in all.
                size += CodedOutputStream
                        .computeUInt64Size(8, time_);
            }
            // Unknown fields count toward the total because writeTo re-emits them.
            size += unknownFields.getSerializedSize();
            // Caches the total so repeated calls, including the ones made while serializing, skip
            // the computation.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parseFrom overload passes DEFAULT_INSTANCE to the runtime, which creates a new
         * Reporter through the NEW_MUTABLE_INSTANCE case and fills it through MERGE_FROM_STREAM.
         * Malformed input is reported as InvalidProtocolBufferException.
         */
        public static Reporter parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * Same as the ByteString form, with the given extension registry handed on to the runtime.
         */
        public static Reporter parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Treats the whole array as one encoded Reporter.
         */
        public static Reporter parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * Array form with an extension registry passed through.
         */
        public static Reporter parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the stream to its end as a single message; to read several messages from one
         * stream, use parseDelimitedFrom.
         */
        public static Reporter parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * Stream form with an extension registry passed through.
         */
        public static Reporter parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several Reporters
         * written with a length prefix can be read back one after another from one stream.
         */
        public static Reporter parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Delimited form with an extension registry.
         */
        public static Reporter parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Consumes fields from the caller's CodedInputStream until it yields tag 0 or an end-group
         * tag.
         */
        public static Reporter parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * CodedInputStream form with an extension registry.
         */
        public static Reporter parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts a builder from DEFAULT_INSTANCE, so every field begins unset with its default
         * value.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the fields set in prototype into a fresh builder through the VISIT merge path;
         * fields unset in prototype keep the builder's defaults and stay unset.
         */
        public static Builder newBuilder(Reporter prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code fenvarex.Reporter}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Reporter, Builder> implements
                // @@protoc_insertion_point(builder_implements:fenvarex.Reporter)
                ReporterOrBuilder {
            // Construct using fenvarex.ArubaIotNb.Reporter.newBuilder()
            private Builder() {
                // Passes DEFAULT_INSTANCE to the base builder as the prototype for the instance
                // this builder edits through its instance field.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>optional string name = 1;</code>
             */
            public boolean hasName() {
                // Reads go straight to the working instance, without copying.
                return instance.hasName();
            }
            /**
             * <code>optional string name = 1;</code>
             */
            public String getName() {
                // Returns the working instance's current name, or "" when none is set.
                return instance.getName();
            }
            /**
             * <code>optional string name = 1;</code>
             */
            public ByteString
            getNameBytes() {
                // Delegates to the instance, which encodes the name to UTF-8 again on each call.
                return instance.getNameBytes();
            }
            /**
             * <code>optional string name = 1;</code>
             */
            public Builder setName(
                    String value) {
                // copyOnWrite runs before any change, so a message already returned by build() is
                // not altered by later edits on this builder.
                copyOnWrite();
                // The private setter does the null check; a null value throws here and leaves name
                // unchanged.
                instance.setName(value);
                // Returning this lets calls be chained, for example
                // newBuilder().setName(n).setTime(t).build().
                return this;
            }
            /**
             * <code>optional string name = 1;</code>
             */
            public Builder clearName() {
                // Copies first for the same reason as every other mutator: built messages must not
                // change afterwards.
                copyOnWrite();
                // Clears bit 0x01 and resets name to "" on the working instance.
                instance.clearName();
                return this;
            }
            /**
             * <code>optional string name = 1;</code>
             */
            public Builder setNameBytes(
                    ByteString value) {
                // Copy-on-write guard before decoding and storing the bytes.
                copyOnWrite();
                // The instance decodes the bytes as UTF-8; null throws from the setter.
                instance.setNameBytes(value);
                return this;
            }

            /**
             * <code>optional bytes mac = 2;</code>
             */
            public boolean hasMac() {
                // Reports bit 0x02 of the working instance.
                return instance.hasMac();
            }
            /**
             * <code>optional bytes mac = 2;</code>
             */
            public ByteString getMac() {
                // Returns the stored ByteString, or ByteString.EMPTY when unset.
                return instance.getMac();
            }
            /**
             * <code>optional bytes mac = 2;</code>
             */
            public Builder setMac(ByteString value) {
                // Guard before the working instance is modified.
                copyOnWrite();
                // Stores the value as given after the instance's null check.
                instance.setMac(value);
                return this;
            }
            /**
             * <code>optional bytes mac = 2;</code>
             */
            public Builder clearMac() {
                // Guard before the presence bit is cleared.
                copyOnWrite();
                // Resets mac to ByteString.EMPTY and clears bit 0x02.
                instance.clearMac();
                return this;
            }

            /**
             * <code>optional string ipv4 = 3;</code>
             */
            public boolean hasIpv4() {
                // Reports bit 0x04 of the working instance.
                return instance.hasIpv4();
            }
            /**
             * <code>optional string ipv4 = 3;</code>
             */
            public String getIpv4() {
                // Returns the ipv4 string currently held by the builder.
                return instance.getIpv4();
            }
            /**
             * <code>optional string ipv4 = 3;</code>
             */
            public ByteString
            getIpv4Bytes() {
                // UTF-8 bytes of ipv4, encoded fresh on each call.
                return instance.getIpv4Bytes();
            }
            /**
             * <code>optional string ipv4 = 3;</code>
             */
            public Builder setIpv4(
                    String value) {
                // Guard so that previously built messages keep their ipv4.
                copyOnWrite();
                // Null throws from the private setter; any non-null string is stored unchanged.
                instance.setIpv4(value);
                return this;
            }
            /**
             * <code>optional string ipv4 = 3;</code>
             */
            public Builder clearIpv4() {
                // Copy first, then drop bit 0x04.
                copyOnWrite();
                // The instance resets ipv4 to "".
                instance.clearIpv4();
                return this;
            }
            /**
             * <code>optional string ipv4 = 3;</code>
             */
            public Builder setIpv4Bytes(
                    ByteString value) {
                // Guard before storing the decoded bytes.
                copyOnWrite();
                // Decodes the bytes as UTF-8 into ipv4.
                instance.setIpv4Bytes(value);
                return this;
            }

            /**
             * <code>optional string ipv6 = 4;</code>
             */
            public boolean hasIpv6() {
                // Reports bit 0x08 of the working instance.
                return instance.hasIpv6();
            }
            /**
             * <code>optional string ipv6 = 4;</code>
             */
            public String getIpv6() {
                // Returns the builder's ipv6 value, or "".
                return instance.getIpv6();
            }
            /**
             * <code>optional string ipv6 = 4;</code>
             */
            public ByteString
            getIpv6Bytes() {
                // Fresh UTF-8 encoding of ipv6.
                return instance.getIpv6Bytes();
            }
            /**
             * <code>optional string ipv6 = 4;</code>
             */
            public Builder setIpv6(
                    String value) {
                // Guard before the change to ipv6.
                copyOnWrite();
                // Null throws; otherwise stores the value and sets bit 0x08.
                instance.setIpv6(value);
                return this;
            }
            /**
             * <code>optional string ipv6 = 4;</code>
             */
            public Builder clearIpv6() {
                // Guard before clearing ipv6.
                copyOnWrite();
                // Clears bit 0x08 and restores "".
                instance.clearIpv6();
                return this;
            }
            /**
             * <code>optional string ipv6 = 4;</code>
             */
            public Builder setIpv6Bytes(
                    ByteString value) {
                // Guard before storing decoded bytes into ipv6.
                copyOnWrite();
                // UTF-8 decode and store, marking field 4 present.
                instance.setIpv6Bytes(value);
                return this;
            }

            /**
             * <pre>
             * the reporting device hardware type
             * </pre>
             *
             * <code>optional string hw_type = 5;</code>
             */
            public boolean hasHwType() {
                // Reports bit 0x10 of the working instance.
                return instance.hasHwType();
            }
            /**
             * <pre>
             * the reporting device hardware type
             * </pre>
             *
             * <code>optional string hw_type = 5;</code>
             */
            public String getHwType() {
                // Returns hw_type, or "" when unset.
                return instance.getHwType();
            }
            /**
             * <pre>
             * the reporting device hardware type
             * </pre>
             *
             * <code>optional string hw_type = 5;</code>
             */
            public ByteString
            getHwTypeBytes() {
                // Fresh UTF-8 encoding of hw_type.
                return instance.getHwTypeBytes();
            }
            /**
             * <pre>
             * the reporting device hardware type
             * </pre>
             *
             * <code>optional string hw_type = 5;</code>
             */
            public Builder setHwType(
                    String value) {
                // Guard before modifying hw_type.
                copyOnWrite();
                // Null throws; otherwise the value is stored and bit 0x10 set.
                instance.setHwType(value);
                return this;
            }
            /**
             * <pre>
             * the reporting device hardware type
             * </pre>
             *
             * <code>optional string hw_type = 5;</code>
             */
            public Builder clearHwType() {
                // Guard before clearing hw_type.
                copyOnWrite();
                // Drops bit 0x10 and restores "".
                instance.clearHwType();
                return this;
            }
            /**
             * <pre>
             * the reporting device hardware type
             * </pre>
             *
             * <code>optional string hw_type = 5;</code>
             */
            public Builder setHwTypeBytes(
                    ByteString value) {
                // Guard before storing decoded bytes.
                copyOnWrite();
                // Decodes as UTF-8 into hw_type.
                instance.setHwTypeBytes(value);
                return this;
            }

            /**
             * <pre>
             * device sw_version
             * </pre>
             *
             * <code>optional string sw_version = 6;</code>
             */
            public boolean hasSwVersion() {
                // Reports bit 0x20 of the working instance.
                return instance.hasSwVersion();
            }
            /**
             * <pre>
             * device sw_version
             * </pre>
             *
             * <code>optional string sw_version = 6;</code>
             */
            public String getSwVersion() {
                // Returns sw_version, or "".
                return instance.getSwVersion();
            }
            /**
             * <pre>
             * device sw_version
             * </pre>
             *
             * <code>optional string sw_version = 6;</code>
             */
            public ByteString
            getSwVersionBytes() {
                // Fresh UTF-8 encoding of sw_version.
                return instance.getSwVersionBytes();
            }
            /**
             * <pre>
             * device sw_version
             * </pre>
             *
             * <code>optional string sw_version = 6;</code>
             */
            public Builder setSwVersion(
                    String value) {
                // Guard before modifying sw_version.
                copyOnWrite();
                // Null throws; otherwise stores the value and sets bit 0x20.
                instance.setSwVersion(value);
                return this;
            }
            /**
             * <pre>
             * device sw_version
             * </pre>
             *
             * <code>optional string sw_version = 6;</code>
             */
            public Builder clearSwVersion() {
                // Guard before clearing sw_version.
                copyOnWrite();
                // Drops bit 0x20 and restores "".
                instance.clearSwVersion();
                return this;
            }
            /**
             * <pre>
             * device sw_version
             * </pre>
             *
             * <code>optional string sw_version = 6;</code>
             */
            public Builder setSwVersionBytes(
                    ByteString value) {
                // Guard before storing decoded bytes.
                copyOnWrite();
                // Decodes as UTF-8 into sw_version.
                instance.setSwVersionBytes(value);
                return this;
            }

            /**
             * <pre>
             * device sw_build
             * </pre>
             *
             * <code>optional string sw_build = 7;</code>
             */
            public boolean hasSwBuild() {
                // Reports bit 0x40 of the working instance.
                return instance.hasSwBuild();
            }
            /**
             * <pre>
             * device sw_build
             * </pre>
             *
             * <code>optional string sw_build = 7;</code>
             */
            public String getSwBuild() {
                // Returns sw_build, or "".
                return instance.getSwBuild();
            }
            /**
             * <pre>
             * device sw_build
             * </pre>
             *
             * <code>optional string sw_build = 7;</code>
             */
            public ByteString
            getSwBuildBytes() {
                // Fresh UTF-8 encoding of sw_build.
                return instance.getSwBuildBytes();
            }
            /**
             * <pre>
             * device sw_build
             * </pre>
             *
             * <code>optional string sw_build = 7;</code>
             */
            public Builder setSwBuild(
                    String value) {
                // Guard before modifying sw_build.
                copyOnWrite();
                // Null throws; otherwise stores the value and sets bit 0x40.
                instance.setSwBuild(value);
                return this;
            }
            /**
             * <pre>
             * device sw_build
             * </pre>
             *
             * <code>optional string sw_build = 7;</code>
             */
            public Builder clearSwBuild() {
                // Guard before clearing sw_build.
                copyOnWrite();
                // Drops bit 0x40 and restores "".
                instance.clearSwBuild();
                return this;
            }
            /**
             * <pre>
             * device sw_build
             * </pre>
             *
             * <code>optional string sw_build = 7;</code>
             */
            public Builder setSwBuildBytes(
                    ByteString value) {
                // Guard before storing decoded bytes.
                copyOnWrite();
                // Decodes as UTF-8 into sw_build.
                instance.setSwBuildBytes(value);
                return this;
            }

            /**
             * <code>optional uint64 time = 8;</code>
             */
            public boolean hasTime() {
                // Reports bit 0x80 of the working instance.
                return instance.hasTime();
            }
            /**
             * <code>optional uint64 time = 8;</code>
             */
            public long getTime() {
                // Returns time as a signed long; values of 2^63 and above appear negative.
                return instance.getTime();
            }
            /**
             * <code>optional uint64 time = 8;</code>
             */
            public Builder setTime(long value) {
                // Guard before the primitive is overwritten.
                copyOnWrite();
                // Any long is accepted and marks field 8 present, including 0.
                instance.setTime(value);
                return this;
            }
            /**
             * <code>optional uint64 time = 8;</code>
             */
            public Builder clearTime() {
                // Guard before clearing time.
                copyOnWrite();
                // Drops bit 0x80 and sets time back to 0.
                instance.clearTime();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:fenvarex.Reporter)
        }
        /**
         * Single entry point through which the protobuf-lite runtime asks this type for its
         * operations: the MethodToInvoke value picks the operation, and arg0 and arg1 carry
         * operation-specific inputs, such as a visitor and another Reporter for VISIT or a stream
         * and a registry for MERGE_FROM_STREAM. An operation with no case here throws
         * UnsupportedOperationException.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh Reporter holding the constructor defaults; the runtime fills it during
                    // parsing and gives it to builders as their working instance.
                    return new Reporter();
                }
                case IS_INITIALIZED: {
                    // Reporter has no field whose absence fails the check, so it always reports
                    // itself initialized. A non-null return means initialized, as Telemetry's case
                    // shows by returning null for the opposite outcome.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze: Reporter has no repeated fields, and its String,
                    // ByteString and long values cannot change in place.
                    return null;
                }
                case NEW_BUILDER: {
                    // Gives the runtime a builder whose base starts from DEFAULT_INSTANCE.
                    return new Builder();
                }
                case VISIT: {
                    // arg0 is the visitor that decides how each pair of field values combines, for
                    // example a merge.
                    Visitor visitor = (Visitor) arg0;
                    // arg1 is the Reporter being visited alongside this one; during a merge its
                    // values are copied into this instance.
                    Reporter other = (Reporter) arg1;
                    // Each visit call receives both presence flags, so the visitor can decide
                    // field by field. During a merge, a field set in other replaces this one, and
                    // a field unset in other leaves this value alone.
                    name_ = visitor.visitString(
                            hasName(), name_,
                            other.hasName(), other.name_);
                    // Same rule for the bytes field: a merge takes other.mac_ only when other has
                    // it set.
                    mac_ = visitor.visitByteString(
                            hasMac(), mac_,
                            other.hasMac(), other.mac_);
                    ipv4_ = visitor.visitString(
                            hasIpv4(), ipv4_,
                            other.hasIpv4(), other.ipv4_);
                    ipv6_ = visitor.visitString(
                            hasIpv6(), ipv6_,
                            other.hasIpv6(), other.ipv6_);
                    hwType_ = visitor.visitString(
                            hasHwType(), hwType_,
                            other.hasHwType(), other.hwType_);
                    swVersion_ = visitor.visitString(
                            hasSwVersion(), swVersion_,
                            other.hasSwVersion(), other.swVersion_);
                    swBuild_ = visitor.visitString(
                            hasSwBuild(), swBuild_,
                            other.hasSwBuild(), other.swBuild_);
                    // During a merge, other's time wins only when bit 0x80 is set in other, even
                    // when its value is 0.
                    time_ = visitor.visitLong(
                            hasTime(), time_,
                            other.hasTime(), other.time_);
                    // Only a merge adds presence bits. OR-ing the masks marks every field set in
                    // either message; for example, 0x01 | 0x82 = 0x83 means name, mac and time are
                    // set. Other visitor kinds leave the mask alone.
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    // Returns this instance, now holding the visited result.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // arg0 is the stream to read fields from.
                    CodedInputStream input = (CodedInputStream) arg0;
                    // arg1 is the extension registry from the parse call.
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        // Reads tag after tag until end of input or an end-group tag; fields may
                        // arrive in any order and may repeat.
                        boolean done = false;
                        while (!done) {
                            // Each tag packs the field number and the wire type as number<<3|type.
                            int tag = input.readTag();
                            switch (tag) {
                                // Tag 0 is what readTag returns at end of input, which ends the
                                // loop.
                                case 0:
                                    done = true;
                                    break;
                                // An unrecognised tag is kept as an unknown field so writeTo can
                                // re-emit it; parseUnknownField returns false on an end-group tag,
                                // which also ends the loop. Where default sits among the cases has
                                // no effect on which case matches.
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 with wire type 2. A later occurrence of the
                                // same tag overwrites the earlier name, so the last value read
                                // wins.
                                case 10: {
                                    // Reads a length-prefixed string and decodes it as UTF-8.
                                    String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    name_ = s;
                                    break;
                                }
                                // Tag 18 is field 2, length-delimited; the bytes are stored as
                                // read.
                                case 18: {
                                    bitField0_ |= 0x00000002;
                                    mac_ = input.readBytes();
                                    break;
                                }
                                // Tag 26 is field 3; as with name, the last occurrence wins.
                                case 26: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    ipv4_ = s;
                                    break;
                                }
                                // Tag 34 is field 4.
                                case 34: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000008;
                                    ipv6_ = s;
                                    break;
                                }
                                // Tag 42 is field 5.
                                case 42: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000010;
                                    hwType_ = s;
                                    break;
                                }
                                // Tag 50 is field 6.
                                case 50: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000020;
                                    swVersion_ = s;
                                    break;
                                }
                                // Tag 58 is field 7.
                                case 58: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000040;
                                    swBuild_ = s;
                                    break;
                                }
                                // Tag 64 is field 8 with wire type 0; readUInt64 returns the raw
                                // 64 bits in a signed long.
                                case 64: {
                                    bitField0_ |= 0x00000080;
                                    time_ = input.readUInt64();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot declare checked exceptions, so the parse error
                        // travels inside a RuntimeException, with this partly filled Reporter
                        // attached through setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are first turned into an
                        // InvalidProtocolBufferException with the same message text, so both kinds
                        // of failure reach the wrapper in one form and carry the partial message.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Reached directly and also by fall-through from MERGE_FROM_STREAM once its loop
                // ends normally, so a successful stream merge returns DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: the volatile PARSER is read without a lock on the
                    // common path, and the lock on Reporter.class ensures that only one parser is
                    // created when several threads ask at once.
                    if (PARSER == null) {    synchronized (Reporter.class) {
                        if (PARSER == null) {
                            // The parser creates each new message from DEFAULT_INSTANCE.
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Any operation without a case above ends here.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:fenvarex.Reporter)
        private static final Reporter DEFAULT_INSTANCE;
        static {
            // Created once when the class loads; it backs getDefaultInstance, every parse and
            // newBuilder call, and the fallback that Telemetry.getReporter returns.
            DEFAULT_INSTANCE = new Reporter();
            // Frozen before it is shared, because every other instance reads its reset values from
            // it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Shared frozen instance with every field unset.
         */
        public static Reporter getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Created lazily in the GET_PARSER case; volatile so that the double-checked read sees a
         * fully built parser.
         */
        private static volatile Parser<Reporter> PARSER;

        public static Parser<Reporter> parser() {
            // getParserForType goes through the GET_PARSER case, so the first call creates PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by Telemetry and Telemetry.Builder. Singular message fields have a
     * has- and a get-method; repeated fields expose a list, an indexed getter and a count, and an
     * index outside 0 to count-1 throws from the underlying list.
     */
    public interface TelemetryOrBuilder extends
            // @@protoc_insertion_point(interface_extends:fenvarex.Telemetry)
            MessageLiteOrBuilder {

        /**
         * <pre>
         * ALL telemetry messages to output should have this field
         * </pre>
         *
         * <code>optional .fenvarex.Meta meta = 1;</code>
         */
        boolean hasMeta();
        /**
         * <pre>
         * ALL telemetry messages to output should have this field
         * </pre>
         *
         * <code>optional .fenvarex.Meta meta = 1;</code>
         */
        ArubaIotTypes.Meta getMeta();

        /**
         * <code>optional .fenvarex.Reporter reporter = 2;</code>
         */
        boolean hasReporter();
        /**
         * <code>optional .fenvarex.Reporter reporter = 2;</code>
         */
        Reporter getReporter();

        /**
         * <code>repeated .fenvarex.Reported reported = 3;</code>
         */
        List<ArubaIotNbTelemetry.Reported> 
        getReportedList();
        /**
         * <code>repeated .fenvarex.Reported reported = 3;</code>
         */
        ArubaIotNbTelemetry.Reported getReported(int index);
        /**
         * <code>repeated .fenvarex.Reported reported = 3;</code>
         */
        int getReportedCount();

        /**
         * <code>repeated .fenvarex.ActionResult results = 4;</code>
         */
        List<ArubaIotNbActionResults.ActionResult> 
        getResultsList();
        /**
         * <code>repeated .fenvarex.ActionResult results = 4;</code>
         */
        ArubaIotNbActionResults.ActionResult getResults(int index);
        /**
         * <code>repeated .fenvarex.ActionResult results = 4;</code>
         */
        int getResultsCount();

        // BLE
        /**
         * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
         */
        List<ArubaIotNbCharacteristic.Characteristic> 
        getCharacteristicsList();
        /**
         * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
         */
        ArubaIotNbCharacteristic.Characteristic getCharacteristics(int index);
        /**
         * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
         */
        int getCharacteristicsCount();

        /**
         * <code>repeated .fenvarex.BleData ble_data = 6;</code>
         */
        List<ArubaIotNbBleData.BleData> 
        getBleDataList();
        /**
         * <code>repeated .fenvarex.BleData ble_data = 6;</code>
         */
        ArubaIotNbBleData.BleData getBleData(int index);
        /**
         * <code>repeated .fenvarex.BleData ble_data = 6;</code>
         */
        int getBleDataCount();

        // wifi
        /**
         * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
         */
        List<ArubaIotNbWifiData.WiFiData> 
        getWifiDataList();
        /**
         * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
         */
        ArubaIotNbWifiData.WiFiData getWifiData(int index);
        /**
         * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
         */
        int getWifiDataCount();

        /**
         * <code>optional .fenvarex.DeviceCount dev_count = 8;</code>
         */
        boolean hasDevCount();
        /**
         * <code>optional .fenvarex.DeviceCount dev_count = 8;</code>
         */
        ArubaIotNbDeviceCount.DeviceCount getDevCount();

        /**
         * <code>optional .fenvarex.Status status = 9;</code>
         */
        boolean hasStatus();
        /**
         * <code>optional .fenvarex.Status status = 9;</code>
         */
        ArubaIotNbStatus.Status getStatus();

        // Zigbee
        /**
         * <code>optional .fenvarex.NbZbMsg zigbee = 10;</code>
         */
        boolean hasZigbee();
        /**
         * <code>optional .fenvarex.NbZbMsg zigbee = 10;</code>
         */
        ArubaIotNbZb.NbZbMsg getZigbee();

        //Serial
        /**
         * <pre>
         * Serial data
         * </pre>
         *
         * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
         */
        List<ArubaIotNbSerialData.NbSerialData> 
        getNbSDataList();
        /**
         * <pre>
         * Serial data
         * </pre>
         *
         * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
         */
        ArubaIotNbSerialData.NbSerialData getNbSData(int index);
        /**
         * <pre>
         * Serial data
         * </pre>
         *
         * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
         */
        int getNbSDataCount();

        /**
         * <pre>
         * AP health
         * </pre>
         *
         * <code>optional .fenvarex.ApHealthUpdate ap_health = 12;</code>
         */
        boolean hasApHealth();
        /**
         * <pre>
         * AP health
         * </pre>
         *
         * <code>optional .fenvarex.ApHealthUpdate ap_health = 12;</code>
         */
        ArubaIotNbApHealthUpdate.ApHealthUpdate getApHealth();
    }
    /**
     * Protobuf type {@code fenvarex.Telemetry}
     */
    public  static final class Telemetry extends
            GeneratedMessageLite<
                    Telemetry, Telemetry.Builder> implements
            // @@protoc_insertion_point(message_implements:fenvarex.Telemetry)
            TelemetryOrBuilder {
        /**
         * Each repeated field starts as the shared empty, unmodifiable protobuf list, so the first
         * change goes through an ensure...IsMutable helper that swaps in a private copy. Singular
         * message fields stay null; their getters substitute the type's default instance.
         */
        private Telemetry() {
            reported_ = emptyProtobufList();
            results_ = emptyProtobufList();
            characteristics_ = emptyProtobufList();
            bleData_ = emptyProtobufList();
            wifiData_ = emptyProtobufList();
            nbSData_ = emptyProtobufList();
        }
        /**
         * Presence bits cover only the singular message fields: 0x01 meta, 0x02 reporter, 0x04
         * dev_count, 0x08 status, 0x10 zigbee, 0x20 ap_health. Repeated fields get no bit, since
         * list size alone shows whether they hold data. Bits therefore do not follow field
         * numbers: dev_count, field 8, uses the third bit.
         */
        private int bitField0_;
        /**
         * Cache for IS_INITIALIZED: -1 not yet computed, 0 failed, 1 passed. It is written only
         * when the caller asks for the result to be stored.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Field 1 is a nested message, length-delimited, giving tag 1<<3|2 = 10.
         */
        public static final int META_FIELD_NUMBER = 1;
        private ArubaIotTypes.Meta meta_;
        /**
         * <pre>
         * ALL telemetry messages to output should have this field
         * </pre>
         *
         * <code>optional .fenvarex.Meta meta = 1;</code>
         */
        public boolean hasMeta() {
            // Isolates bit 0x01; IS_INITIALIZED fails while this is false.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <pre>
         * ALL telemetry messages to output should have this field
         * </pre>
         *
         * <code>optional .fenvarex.Meta meta = 1;</code>
         */
        public ArubaIotTypes.Meta getMeta() {
            // Never returns null: when meta was never set or was cleared, the Meta type's default
            // instance is returned, so use hasMeta to tell the two apart.
            return meta_ == null ? ArubaIotTypes.Meta.getDefaultInstance() : meta_;
        }
        /**
         * <pre>
         * ALL telemetry messages to output should have this field
         * </pre>
         *
         * <code>optional .fenvarex.Meta meta = 1;</code>
         */
        private void setMeta(ArubaIotTypes.Meta value) {
            // Null is rejected before any state changes; clearMeta is the way to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            meta_ = value;
            // Marks field 1 present so writeTo emits it and IS_INITIALIZED can pass.
            bitField0_ |= 0x00000001;
        }
        /**
         * <pre>
         * ALL telemetry messages to output should have this field
         * </pre>
         *
         * <code>optional .fenvarex.Meta meta = 1;</code>
         */
        private void setMeta(
                ArubaIotTypes.Meta.Builder builderForValue) {
            // Uses build() rather than buildPartial(), so if the builder's message fails its own
            // initialization check, build throws before the field changes. Later edits to that
            // builder do not reach the stored message.
            meta_ = builderForValue.build();
            bitField0_ |= 0x00000001;
        }
        /**
         * <pre>
         * ALL telemetry messages to output should have this field
         * </pre>
         *
         * <code>optional .fenvarex.Meta meta = 1;</code>
         */
        private void mergeMeta(ArubaIotTypes.Meta value) {
            // Merges field by field only when a non-default meta is already stored: the stored
            // value seeds a builder, value is merged over it, and buildPartial keeps the result
            // even if it is not yet initialized. Otherwise value simply replaces the field. Either
            // way the presence bit ends up set.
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
         * <pre>
         * ALL telemetry messages to output should have this field
         * </pre>
         *
         * <code>optional .fenvarex.Meta meta = 1;</code>
         */
        private void clearMeta() {  meta_ = null;
            // Setting meta_ to null and dropping bit 0x01 together make getMeta fall back to the
            // default and writeTo skip field 1.
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        /**
         * Field 2 is a nested Reporter, giving tag 2<<3|2 = 18.
         */
        public static final int REPORTER_FIELD_NUMBER = 2;
        private Reporter reporter_;
        /**
         * <code>optional .fenvarex.Reporter reporter = 2;</code>
         */
        public boolean hasReporter() {
            // Isolates bit 0x02; IS_INITIALIZED fails while this is false.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional .fenvarex.Reporter reporter = 2;</code>
         */
        public Reporter getReporter() {
            // Returns Reporter's frozen default instance when unset, so callers can read its
            // fields without a null check.
            return reporter_ == null ? Reporter.getDefaultInstance() : reporter_;
        }
        /**
         * <code>optional .fenvarex.Reporter reporter = 2;</code>
         */
        private void setReporter(Reporter value) {
            // Null is rejected before the bit or the field changes.
            if (value == null) {
                throw new NullPointerException();
            }
            reporter_ = value;
            // Marks field 2 present for writeTo and IS_INITIALIZED.
            bitField0_ |= 0x00000002;
        }
        /**
         * <code>optional .fenvarex.Reporter reporter = 2;</code>
         */
        private void setReporter(
                Reporter.Builder builderForValue) {
            // Builds the Reporter now, so later edits to builderForValue do not affect this
            // message.
            reporter_ = builderForValue.build();
            bitField0_ |= 0x00000002;
        }
        /**
         * <code>optional .fenvarex.Reporter reporter = 2;</code>
         */
        private void mergeReporter(Reporter value) {
            // For example, a stored reporter with name "a" and time 5, merged with a value that
            // sets only time 9, keeps name "a" and takes time 9, because a merge copies only the
            // fields set in value. With no stored reporter, or only the default one, value is
            // taken whole.
            if (reporter_ != null &&
                    reporter_ != Reporter.getDefaultInstance()) {
                reporter_ =
                        Reporter.newBuilder(reporter_).mergeFrom(value).buildPartial();
            } else {
                reporter_ = value;
            }
            bitField0_ |= 0x00000002;
        }
        /**
         * <code>optional .fenvarex.Reporter reporter = 2;</code>
         */
        private void clearReporter() {  reporter_ = null;
            // Setting reporter_ to null and dropping bit 0x02 make getReporter return the default
            // and writeTo skip field 2.
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        /**
         * Repeated nested messages on field 3, tag 3<<3|2 = 26; every element is written as its
         * own tagged record.
         */
        public static final int REPORTED_FIELD_NUMBER = 3;
        /**
         * Either the shared empty list, a list frozen by MAKE_IMMUTABLE, or a private modifiable
         * copy; the ensure helper below handles all three.
         */
        private Internal.ProtobufList<ArubaIotNbTelemetry.Reported> reported_;
        /**
         * <code>repeated .fenvarex.Reported reported = 3;</code>
         */
        public List<ArubaIotNbTelemetry.Reported> getReportedList() {
            // Returns the internal list itself, with no copy; once the message is frozen, this
            // list throws on any attempt to change it.
            return reported_;
        }
        /**
         * <code>repeated .fenvarex.Reported reported = 3;</code>
         */
        public List<? extends ArubaIotNbTelemetry.ReportedOrBuilder>
        getReportedOrBuilderList() {
            // Same list as getReportedList, typed as OrBuilder elements to match the interface.
            return reported_;
        }
        /**
         * <code>repeated .fenvarex.Reported reported = 3;</code>
         */
        public int getReportedCount() {
            // 0 for a message where no Reported element was ever added.
            return reported_.size();
        }
        /**
         * <code>repeated .fenvarex.Reported reported = 3;</code>
         */
        public ArubaIotNbTelemetry.Reported getReported(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to getReportedCount()-1.
            return reported_.get(index);
        }
        /**
         * <code>repeated .fenvarex.Reported reported = 3;</code>
         */
        public ArubaIotNbTelemetry.ReportedOrBuilder getReportedOrBuilder(
                int index) {
            // Same element as getReported(index), typed as its OrBuilder view.
            return reported_.get(index);
        }
        /**
         * A list that is not modifiable is either the shared empty default or belongs to a frozen
         * message. mutableCopy gives this instance its own modifiable list, so the first change
         * never alters a list that another message can see.
         */
        private void ensureReportedIsMutable() {
            if (!reported_.isModifiable()) {
                reported_ =
                        GeneratedMessageLite.mutableCopy(reported_);
            }
        }

        /**
         * <code>repeated .fenvarex.Reported reported = 3;</code>
         */
        private void setReported(
                int index, ArubaIotNbTelemetry.Reported value) {
            // Null is rejected before the list is copied or changed.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureReportedIsMutable();
            // Replaces the element at index; the index must already exist, or the list throws.
            reported_.set(index, value);
        }
        /**
         * <code>repeated .fenvarex.Reported reported = 3;</code>
         */
        private void setReported(
                int index, ArubaIotNbTelemetry.Reported.Builder builderForValue) {
            // The list is made mutable first, and if build() then throws for an uninitialized
            // element, the contents stay as they were.
            ensureReportedIsMutable();
            reported_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .fenvarex.Reported reported = 3;</code>
         */
        private void addReported(ArubaIotNbTelemetry.Reported value) {
            // Null elements are rejected, so every element that writeTo visits is non-null.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureReportedIsMutable();
            // Appends at the end; list order is the order written to the wire.
            reported_.add(value);
        }
        /**
         * <code>repeated .fenvarex.Reported reported = 3;</code>
         */
        private void addReported(
                int index, ArubaIotNbTelemetry.Reported value) {
            // Null is rejected before any copy is made.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureReportedIsMutable();
            // index may range from 0 to the current count, with the count itself appending;
            // anything larger throws.
            reported_.add(index, value);
        }
        /**
         * <code>repeated .fenvarex.Reported reported = 3;</code>
         */
        private void addReported(
                ArubaIotNbTelemetry.Reported.Builder builderForValue) {
            // Builds the element first, so later edits to builderForValue do not reach the list.
            ensureReportedIsMutable();
            reported_.add(builderForValue.build());
        }
        /**
         * <code>repeated .fenvarex.Reported reported = 3;</code>
         */
        private void addReported(
                int index, ArubaIotNbTelemetry.Reported.Builder builderForValue) {
            ensureReportedIsMutable();
            // Inserts the built element at index, shifting later elements up by one.
            reported_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .fenvarex.Reported reported = 3;</code>
         */
        private void addAllReported(
                Iterable<? extends ArubaIotNbTelemetry.Reported> values) {
            // AbstractMessageLite.addAll appends every element in iteration order and rejects null
            // elements with a NullPointerException.
            ensureReportedIsMutable();
            AbstractMessageLite.addAll(
                    values, reported_);
        }
        /**
         * <code>repeated .fenvarex.Reported reported = 3;</code>
         */
        private void clearReported() {
            // Swaps in the shared empty list instead of clearing in place, so a list reference
            // handed out earlier keeps its contents.
            reported_ = emptyProtobufList();
        }
        /**
         * <code>repeated .fenvarex.Reported reported = 3;</code>
         */
        private void removeReported(int index) {
            ensureReportedIsMutable();
            // Removes one element and shifts later ones down by one; the index must exist.
            reported_.remove(index);
        }

        /**
         * Field 4, tag 4<<3|2 = 34, one record per ActionResult element.
         */
        public static final int RESULTS_FIELD_NUMBER = 4;
        /**
         * Same three possible states as reported_: shared empty, frozen, or privately modifiable.
         */
        private Internal.ProtobufList<ArubaIotNbActionResults.ActionResult> results_;
        /**
         * <code>repeated .fenvarex.ActionResult results = 4;</code>
         */
        public List<ArubaIotNbActionResults.ActionResult> getResultsList() {
            // Internal list returned directly; frozen once the message is made immutable.
            return results_;
        }
        /**
         * <code>repeated .fenvarex.ActionResult results = 4;</code>
         */
        public List<? extends ArubaIotNbActionResults.ActionResultOrBuilder>
        getResultsOrBuilderList() {
            // Same list typed as ActionResultOrBuilder elements.
            return results_;
        }
        /**
         * <code>repeated .fenvarex.ActionResult results = 4;</code>
         */
        public int getResultsCount() {
            // Number of ActionResult elements; 0 when none were added.
            return results_.size();
        }
        /**
         * <code>repeated .fenvarex.ActionResult results = 4;</code>
         */
        public ArubaIotNbActionResults.ActionResult getResults(int index) {
            // Index must lie in 0 to getResultsCount()-1.
            return results_.get(index);
        }
        /**
         * <code>repeated .fenvarex.ActionResult results = 4;</code>
         */
        public ArubaIotNbActionResults.ActionResultOrBuilder getResultsOrBuilder(
                int index) {
            // Same element through its OrBuilder type.
            return results_.get(index);
        }
        /**
         * Copies the list only if it is shared or frozen; after the first copy, later edits go
         * straight to the private list.
         */
        private void ensureResultsIsMutable() {
            if (!results_.isModifiable()) {
                results_ =
                        GeneratedMessageLite.mutableCopy(results_);
            }
        }

        /**
         * <code>repeated .fenvarex.ActionResult results = 4;</code>
         */
        private void setResults(
                int index, ArubaIotNbActionResults.ActionResult value) {
            // Null is rejected before the list changes.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureResultsIsMutable();
            // Replaces an existing position only; it never grows the list.
            results_.set(index, value);
        }
        /**
         * <code>repeated .fenvarex.ActionResult results = 4;</code>
         */
        private void setResults(
                int index, ArubaIotNbActionResults.ActionResult.Builder builderForValue) {
            ensureResultsIsMutable();
            // Builds the element, then stores it at index.
            results_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .fenvarex.ActionResult results = 4;</code>
         */
        private void addResults(ArubaIotNbActionResults.ActionResult value) {
            // Null check keeps writeTo free of null elements.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureResultsIsMutable();
            // Appends; the element is written after all earlier ones.
            results_.add(value);
        }
        /**
         * <code>repeated .fenvarex.ActionResult results = 4;</code>
         */
        private void addResults(
                int index, ArubaIotNbActionResults.ActionResult value) {
            // Null check precedes the copy and the insert.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureResultsIsMutable();
            // Inserting at getResultsCount() is the same as appending.
            results_.add(index, value);
        }
        /**
         * <code>repeated .fenvarex.ActionResult results = 4;</code>
         */
        private void addResults(
                ArubaIotNbActionResults.ActionResult.Builder builderForValue) {
            ensureResultsIsMutable();
            // Stores a snapshot built from the builder.
            results_.add(builderForValue.build());
        }
        /**
         * <code>repeated .fenvarex.ActionResult results = 4;</code>
         */
        private void addResults(
                int index, ArubaIotNbActionResults.ActionResult.Builder builderForValue) {
            ensureResultsIsMutable();
            // Builds, then inserts at index.
            results_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .fenvarex.ActionResult results = 4;</code>
         */
        private void addAllResults(
                Iterable<? extends ArubaIotNbActionResults.ActionResult> values) {
            ensureResultsIsMutable();
            // Bulk append in iteration order; null elements are rejected.
            AbstractMessageLite.addAll(
                    values, results_);
        }
        /**
         * <code>repeated .fenvarex.ActionResult results = 4;</code>
         */
        private void clearResults() {
            // Replaces the list with the shared empty one rather than clearing it in place.
            results_ = emptyProtobufList();
        }
        /**
         * <code>repeated .fenvarex.ActionResult results = 4;</code>
         */
        private void removeResults(int index) {
            ensureResultsIsMutable();
            // Removes the element at index, shifting later ones down.
            results_.remove(index);
        }

        /**
         * Field 5, tag 5<<3|2 = 42, one record per Characteristic.
         */
        public static final int CHARACTERISTICS_FIELD_NUMBER = 5;
        /**
         * Shared empty, frozen or private modifiable list, as for the other repeated fields.
         */
        private Internal.ProtobufList<ArubaIotNbCharacteristic.Characteristic> characteristics_;
        /**
         * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
         */
        public List<ArubaIotNbCharacteristic.Characteristic> getCharacteristicsList() {
            // Returns the internal list without copying.
            return characteristics_;
        }
        /**
         * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
         */
        public List<? extends ArubaIotNbCharacteristic.CharacteristicOrBuilder>
        getCharacteristicsOrBuilderList() {
            // Same list typed as CharacteristicOrBuilder elements.
            return characteristics_;
        }
        /**
         * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
         */
        public int getCharacteristicsCount() {
            // Count of Characteristic elements.
            return characteristics_.size();
        }
        /**
         * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
         */
        public ArubaIotNbCharacteristic.Characteristic getCharacteristics(int index) {
            // Index must be within 0 to getCharacteristicsCount()-1.
            return characteristics_.get(index);
        }
        /**
         * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
         */
        public ArubaIotNbCharacteristic.CharacteristicOrBuilder getCharacteristicsOrBuilder(
                int index) {
            // Same element through its OrBuilder type.
            return characteristics_.get(index);
        }
        /**
         * Copy-on-first-write for characteristics_, so the shared empty list stays empty.
         */
        private void ensureCharacteristicsIsMutable() {
            if (!characteristics_.isModifiable()) {
                characteristics_ =
                        GeneratedMessageLite.mutableCopy(characteristics_);
            }
        }

        /**
         * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
         */
        private void setCharacteristics(
                int index, ArubaIotNbCharacteristic.Characteristic value) {
            // Null is rejected before the list changes.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCharacteristicsIsMutable();
            // Overwrites an existing position; an out-of-range index throws.
            characteristics_.set(index, value);
        }
        /**
         * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
         */
        private void setCharacteristics(
                int index, ArubaIotNbCharacteristic.Characteristic.Builder builderForValue) {
            ensureCharacteristicsIsMutable();
            // Builds the element and replaces position index.
            characteristics_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
         */
        private void addCharacteristics(ArubaIotNbCharacteristic.Characteristic value) {
            // Null is rejected so that serialization never meets a null element.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCharacteristicsIsMutable();
            // Appended last, so it is written last on the wire.
            characteristics_.add(value);
        }
        /**
         * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
         */
        private void addCharacteristics(
                int index, ArubaIotNbCharacteristic.Characteristic value) {
            // Null check before the copy.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCharacteristicsIsMutable();
            // Inserts, shifting later elements; an index equal to the count appends.
            characteristics_.add(index, value);
        }
        /**
         * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
         */
        private void addCharacteristics(
                ArubaIotNbCharacteristic.Characteristic.Builder builderForValue) {
            ensureCharacteristicsIsMutable();
            // Stores a built snapshot of the builder.
            characteristics_.add(builderForValue.build());
        }
        /**
         * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
         */
        private void addCharacteristics(
                int index, ArubaIotNbCharacteristic.Characteristic.Builder builderForValue) {
            ensureCharacteristicsIsMutable();
            // Builds, then inserts at index.
            characteristics_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
         */
        private void addAllCharacteristics(
                Iterable<? extends ArubaIotNbCharacteristic.Characteristic> values) {
            ensureCharacteristicsIsMutable();
            // Appends all values in order; null elements are rejected.
            AbstractMessageLite.addAll(
                    values, characteristics_);
        }
        /**
         * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
         */
        private void clearCharacteristics() {
            // Resets to the shared empty list.
            characteristics_ = emptyProtobufList();
        }
        /**
         * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
         */
        private void removeCharacteristics(int index) {
            ensureCharacteristicsIsMutable();
            // Removes one element by index.
            characteristics_.remove(index);
        }

        /**
         * Field 6, tag 6<<3|2 = 50, one record per BleData element.
         */
        public static final int BLEDATA_FIELD_NUMBER = 6;
        /**
         * Shared empty, frozen or private modifiable list.
         */
        private Internal.ProtobufList<ArubaIotNbBleData.BleData> bleData_;
        /**
         * <code>repeated .fenvarex.BleData ble_data = 6;</code>
         */
        public List<ArubaIotNbBleData.BleData> getBleDataList() {
            // Internal list returned directly.
            return bleData_;
        }
        /**
         * <code>repeated .fenvarex.BleData ble_data = 6;</code>
         */
        public List<? extends ArubaIotNbBleData.BleDataOrBuilder>
        getBleDataOrBuilderList() {
            // Same list typed as BleDataOrBuilder elements.
            return bleData_;
        }
        /**
         * <code>repeated .fenvarex.BleData ble_data = 6;</code>
         */
        public int getBleDataCount() {
            // Count of BleData elements.
            return bleData_.size();
        }
        /**
         * <code>repeated .fenvarex.BleData ble_data = 6;</code>
         */
        public ArubaIotNbBleData.BleData getBleData(int index) {
            // Index must be within 0 to getBleDataCount()-1.
            return bleData_.get(index);
        }
        /**
         * <code>repeated .fenvarex.BleData ble_data = 6;</code>
         */
        public ArubaIotNbBleData.BleDataOrBuilder getBleDataOrBuilder(
                int index) {
            // Same element through its OrBuilder type.
            return bleData_.get(index);
        }
        /**
         * Makes bleData_ privately modifiable before its first change.
         */
        private void ensureBleDataIsMutable() {
            if (!bleData_.isModifiable()) {
                bleData_ =
                        GeneratedMessageLite.mutableCopy(bleData_);
            }
        }

        /**
         * <code>repeated .fenvarex.BleData ble_data = 6;</code>
         */
        private void setBleData(
                int index, ArubaIotNbBleData.BleData value) {
            // Null is rejected before the copy.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureBleDataIsMutable();
            // Replaces an existing element.
            bleData_.set(index, value);
        }
        /**
         * <code>repeated .fenvarex.BleData ble_data = 6;</code>
         */
        private void setBleData(
                int index, ArubaIotNbBleData.BleData.Builder builderForValue) {
            ensureBleDataIsMutable();
            // Builds, then replaces at index.
            bleData_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .fenvarex.BleData ble_data = 6;</code>
         */
        private void addBleData(ArubaIotNbBleData.BleData value) {
            // Null is rejected before appending.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureBleDataIsMutable();
            // Appends at the end.
            bleData_.add(value);
        }
        /**
         * <code>repeated .fenvarex.BleData ble_data = 6;</code>
         */
        private void addBleData(
                int index, ArubaIotNbBleData.BleData value) {
            // Null check before the insert.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureBleDataIsMutable();
            // Inserts and shifts; index may equal the count.
            bleData_.add(index, value);
        }
        /**
         * <code>repeated .fenvarex.BleData ble_data = 6;</code>
         */
        private void addBleData(
                ArubaIotNbBleData.BleData.Builder builderForValue) {
            ensureBleDataIsMutable();
            // Appends a built snapshot.
            bleData_.add(builderForValue.build());
        }
        /**
         * <code>repeated .fenvarex.BleData ble_data = 6;</code>
         */
        private void addBleData(
                int index, ArubaIotNbBleData.BleData.Builder builderForValue) {
            ensureBleDataIsMutable();
            // Builds, then inserts at index.
            bleData_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .fenvarex.BleData ble_data = 6;</code>
         */
        private void addAllBleData(
                Iterable<? extends ArubaIotNbBleData.BleData> values) {
            ensureBleDataIsMutable();
            // Bulk append in order; null elements are rejected.
            AbstractMessageLite.addAll(
                    values, bleData_);
        }
        /**
         * <code>repeated .fenvarex.BleData ble_data = 6;</code>
         */
        private void clearBleData() {
            // Reverts to the shared empty list.
            bleData_ = emptyProtobufList();
        }
        /**
         * <code>repeated .fenvarex.BleData ble_data = 6;</code>
         */
        private void removeBleData(int index) {
            ensureBleDataIsMutable();
            // Removes the element at index.
            bleData_.remove(index);
        }

        /**
         * Field 7, tag 7<<3|2 = 58, one record per WiFiData element.
         */
        public static final int WIFIDATA_FIELD_NUMBER = 7;
        /**
         * Shared empty, frozen or private modifiable list.
         */
        private Internal.ProtobufList<ArubaIotNbWifiData.WiFiData> wifiData_;
        /**
         * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
         */
        public List<ArubaIotNbWifiData.WiFiData> getWifiDataList() {
            // Internal list returned directly.
            return wifiData_;
        }
        /**
         * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
         */
        public List<? extends ArubaIotNbWifiData.WiFiDataOrBuilder>
        getWifiDataOrBuilderList() {
            // Same list typed as WiFiDataOrBuilder elements.
            return wifiData_;
        }
        /**
         * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
         */
        public int getWifiDataCount() {
            // Count of WiFiData elements.
            return wifiData_.size();
        }
        /**
         * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
         */
        public ArubaIotNbWifiData.WiFiData getWifiData(int index) {
            // Index must be within 0 to getWifiDataCount()-1.
            return wifiData_.get(index);
        }
        /**
         * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
         */
        public ArubaIotNbWifiData.WiFiDataOrBuilder getWifiDataOrBuilder(
                int index) {
            // Same element through its OrBuilder type.
            return wifiData_.get(index);
        }
        /**
         * Copies wifiData_ on its first change.
         */
        private void ensureWifiDataIsMutable() {
            if (!wifiData_.isModifiable()) {
                wifiData_ =
                        GeneratedMessageLite.mutableCopy(wifiData_);
            }
        }

        /**
         * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
         */
        private void setWifiData(
                int index, ArubaIotNbWifiData.WiFiData value) {
            // Null is rejected before the copy.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureWifiDataIsMutable();
            // Replaces an existing element.
            wifiData_.set(index, value);
        }
        /**
         * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
         */
        private void setWifiData(
                int index, ArubaIotNbWifiData.WiFiData.Builder builderForValue) {
            ensureWifiDataIsMutable();
            // Builds, then replaces at index.
            wifiData_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
         */
        private void addWifiData(ArubaIotNbWifiData.WiFiData value) {
            // Null is rejected before appending.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureWifiDataIsMutable();
            // Appends at the end.
            wifiData_.add(value);
        }
        /**
         * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
         */
        private void addWifiData(
                int index, ArubaIotNbWifiData.WiFiData value) {
            // Null check before the insert.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureWifiDataIsMutable();
            // Inserts at index, shifting later elements.
            wifiData_.add(index, value);
        }
        /**
         * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
         */
        private void addWifiData(
                ArubaIotNbWifiData.WiFiData.Builder builderForValue) {
            ensureWifiDataIsMutable();
            // Appends a built snapshot.
            wifiData_.add(builderForValue.build());
        }
        /**
         * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
         */
        private void addWifiData(
                int index, ArubaIotNbWifiData.WiFiData.Builder builderForValue) {
            ensureWifiDataIsMutable();
            // Builds, then inserts at index.
            wifiData_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
         */
        private void addAllWifiData(
                Iterable<? extends ArubaIotNbWifiData.WiFiData> values) {
            ensureWifiDataIsMutable();
            // Bulk append; null elements are rejected.
            AbstractMessageLite.addAll(
                    values, wifiData_);
        }
        /**
         * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
         */
        private void clearWifiData() {
            // Reverts to the shared empty list.
            wifiData_ = emptyProtobufList();
        }
        /**
         * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
         */
        private void removeWifiData(int index) {
            ensureWifiDataIsMutable();
            // Removes the element at index.
            wifiData_.remove(index);
        }

        /**
         * Field 8, tag 8<<3|2 = 66; its presence uses bit 0x04, because only singular message
         * fields take bits.
         */
        public static final int DEVCOUNT_FIELD_NUMBER = 8;
        /**
         * Null until set or parsed; the getter hides null behind DeviceCount's default instance.
         */
        private ArubaIotNbDeviceCount.DeviceCount devCount_;
        /**
         * <code>optional .fenvarex.DeviceCount dev_count = 8;</code>
         */
        public boolean hasDevCount() {
            // Isolates bit 0x04; with bitField0_ = 0x07 (meta, reporter and dev_count set) this
            // returns true.
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional .fenvarex.DeviceCount dev_count = 8;</code>
         */
        public ArubaIotNbDeviceCount.DeviceCount getDevCount() {
            // Returns DeviceCount's default instance when unset or cleared, never null.
            return devCount_ == null ? ArubaIotNbDeviceCount.DeviceCount.getDefaultInstance() : devCount_;
        }
        /**
         * <code>optional .fenvarex.DeviceCount dev_count = 8;</code>
         */
        private void setDevCount(ArubaIotNbDeviceCount.DeviceCount value) {
            // Null is rejected; clearDevCount is the way to unset.
            if (value == null) {
                throw new NullPointerException();
            }
            devCount_ = value;
            // Marks field 8 present so writeTo emits it.
            bitField0_ |= 0x00000004;
        }
        /**
         * <code>optional .fenvarex.DeviceCount dev_count = 8;</code>
         */
        private void setDevCount(
                ArubaIotNbDeviceCount.DeviceCount.Builder builderForValue) {
            // Builds now; a builder that fails its own initialization check makes build throw.
            devCount_ = builderForValue.build();
            bitField0_ |= 0x00000004;
        }
        /**
         * <code>optional .fenvarex.DeviceCount dev_count = 8;</code>
         */
        private void mergeDevCount(ArubaIotNbDeviceCount.DeviceCount value) {
            // Merges into a stored non-default value through a builder and buildPartial; otherwise
            // value replaces the field. The bit is set in both cases.
            if (devCount_ != null &&
                    devCount_ != ArubaIotNbDeviceCount.DeviceCount.getDefaultInstance()) {
                devCount_ =
                        ArubaIotNbDeviceCount.DeviceCount.newBuilder(devCount_).mergeFrom(value).buildPartial();
            } else {
                devCount_ = value;
            }
            bitField0_ |= 0x00000004;
        }
        /**
         * <code>optional .fenvarex.DeviceCount dev_count = 8;</code>
         */
        private void clearDevCount() {  devCount_ = null;
            // Setting devCount_ to null and dropping bit 0x04 make the getter fall back to the
            // default and writeTo skip field 8.
            bitField0_ = (bitField0_ & ~0x00000004);
        }

        /**
         * Field 9, tag 9<<3|2 = 74, presence bit 0x08.
         */
        public static final int STATUS_FIELD_NUMBER = 9;
        /**
         * Null until set or parsed; read it through getStatus.
         */
        private ArubaIotNbStatus.Status status_;
        /**
         * <code>optional .fenvarex.Status status = 9;</code>
         */
        public boolean hasStatus() {
            // Isolates bit 0x08.
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional .fenvarex.Status status = 9;</code>
         */
        public ArubaIotNbStatus.Status getStatus() {
            // Returns Status's default instance when unset, never null.
            return status_ == null ? ArubaIotNbStatus.Status.getDefaultInstance() : status_;
        }
        /**
         * <code>optional .fenvarex.Status status = 9;</code>
         */
        private void setStatus(ArubaIotNbStatus.Status value) {
            // Null is rejected before the change.
            if (value == null) {
                throw new NullPointerException();
            }
            status_ = value;
            // Marks field 9 present.
            bitField0_ |= 0x00000008;
        }
        /**
         * <code>optional .fenvarex.Status status = 9;</code>
         */
        private void setStatus(
                ArubaIotNbStatus.Status.Builder builderForValue) {
            // Builds from the builder now; later edits to it are not seen here.
            status_ = builderForValue.build();
            bitField0_ |= 0x00000008;
        }
        /**
         * <code>optional .fenvarex.Status status = 9;</code>
         */
        private void mergeStatus(ArubaIotNbStatus.Status value) {
            // Field-by-field merge into a stored non-default status; otherwise plain replacement,
            // with the bit set afterwards.
            if (status_ != null &&
                    status_ != ArubaIotNbStatus.Status.getDefaultInstance()) {
                status_ =
                        ArubaIotNbStatus.Status.newBuilder(status_).mergeFrom(value).buildPartial();
            } else {
                status_ = value;
            }
            bitField0_ |= 0x00000008;
        }
        /**
         * <code>optional .fenvarex.Status status = 9;</code>
         */
        private void clearStatus() {  status_ = null;
            // Null field plus cleared bit 0x08: the default is returned and field 9 is no longer
            // written.
            bitField0_ = (bitField0_ & ~0x00000008);
        }

        /**
         * Field 10, tag 10<<3|2 = 82, presence bit 0x10.
         */
        public static final int ZIGBEE_FIELD_NUMBER = 10;
        /**
         * Null until set or parsed; read it through getZigbee.
         */
        private ArubaIotNbZb.NbZbMsg zigbee_;
        /**
         * <code>optional .fenvarex.NbZbMsg zigbee = 10;</code>
         */
        public boolean hasZigbee() {
            // Isolates bit 0x10.
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <code>optional .fenvarex.NbZbMsg zigbee = 10;</code>
         */
        public ArubaIotNbZb.NbZbMsg getZigbee() {
            // Returns NbZbMsg's default instance when unset, never null.
            return zigbee_ == null ? ArubaIotNbZb.NbZbMsg.getDefaultInstance() : zigbee_;
        }
        /**
         * <code>optional .fenvarex.NbZbMsg zigbee = 10;</code>
         */
        private void setZigbee(ArubaIotNbZb.NbZbMsg value) {
            // Null is rejected before the change.
            if (value == null) {
                throw new NullPointerException();
            }
            zigbee_ = value;
            // Marks field 10 present.
            bitField0_ |= 0x00000010;
        }
        /**
         * <code>optional .fenvarex.NbZbMsg zigbee = 10;</code>
         */
        private void setZigbee(
                ArubaIotNbZb.NbZbMsg.Builder builderForValue) {
            // Stores a built snapshot of builderForValue.
            zigbee_ = builderForValue.build();
            bitField0_ |= 0x00000010;
        }
        /**
         * <code>optional .fenvarex.NbZbMsg zigbee = 10;</code>
         */
        private void mergeZigbee(ArubaIotNbZb.NbZbMsg value) {
            // Merges into a stored non-default value; otherwise replaces it. The bit is set either
            // way.
            if (zigbee_ != null &&
                    zigbee_ != ArubaIotNbZb.NbZbMsg.getDefaultInstance()) {
                zigbee_ =
                        ArubaIotNbZb.NbZbMsg.newBuilder(zigbee_).mergeFrom(value).buildPartial();
            } else {
                zigbee_ = value;
            }
            bitField0_ |= 0x00000010;
        }
        /**
         * <code>optional .fenvarex.NbZbMsg zigbee = 10;</code>
         */
        private void clearZigbee() {  zigbee_ = null;
            // Null field plus cleared bit 0x10 removes field 10 from the output.
            bitField0_ = (bitField0_ & ~0x00000010);
        }

        /**
         * Field 11, tag 11<<3|2 = 90, one record per NbSerialData element.
         */
        public static final int NBSDATA_FIELD_NUMBER = 11;
        /**
         * Shared empty, frozen or private modifiable list.
         */
        private Internal.ProtobufList<ArubaIotNbSerialData.NbSerialData> nbSData_;
        /**
         * <pre>
         * Serial data
         * </pre>
         *
         * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
         */
        public List<ArubaIotNbSerialData.NbSerialData> getNbSDataList() {
            // Internal list returned directly, without a copy.
            return nbSData_;
        }
        /**
         * <pre>
         * Serial data
         * </pre>
         *
         * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
         */
        public List<? extends ArubaIotNbSerialData.NbSerialDataOrBuilder>
        getNbSDataOrBuilderList() {
            // Same list typed as NbSerialDataOrBuilder elements.
            return nbSData_;
        }
        /**
         * <pre>
         * Serial data
         * </pre>
         *
         * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
         */
        public int getNbSDataCount() {
            // Count of NbSerialData elements.
            return nbSData_.size();
        }
        /**
         * <pre>
         * Serial data
         * </pre>
         *
         * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
         */
        public ArubaIotNbSerialData.NbSerialData getNbSData(int index) {
            // Index must be within 0 to getNbSDataCount()-1.
            return nbSData_.get(index);
        }
        /**
         * <pre>
         * Serial data
         * </pre>
         *
         * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
         */
        public ArubaIotNbSerialData.NbSerialDataOrBuilder getNbSDataOrBuilder(
                int index) {
            // Same element through its OrBuilder type.
            return nbSData_.get(index);
        }
        /**
         * Copies nbSData_ on its first change, as for the other lists.
         */
        private void ensureNbSDataIsMutable() {
            if (!nbSData_.isModifiable()) {
                nbSData_ =
                        GeneratedMessageLite.mutableCopy(nbSData_);
            }
        }

        /**
         * <pre>
         * Serial data
         * </pre>
         *
         * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
         */
        private void setNbSData(
                int index, ArubaIotNbSerialData.NbSerialData value) {
            // Null is rejected before the copy.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNbSDataIsMutable();
            // Replaces an existing element.
            nbSData_.set(index, value);
        }
        /**
         * <pre>
         * Serial data
         * </pre>
         *
         * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
         */
        private void setNbSData(
                int index, ArubaIotNbSerialData.NbSerialData.Builder builderForValue) {
            ensureNbSDataIsMutable();
            // Builds, then replaces at index.
            nbSData_.set(index, builderForValue.build());
        }
        /**
         * <pre>
         * Serial data
         * </pre>
         *
         * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
         */
        private void addNbSData(ArubaIotNbSerialData.NbSerialData value) {
            // Null is rejected before appending.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNbSDataIsMutable();
            // Appends at the end.
            nbSData_.add(value);
        }
        /**
         * <pre>
         * Serial data
         * </pre>
         *
         * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
         */
        private void addNbSData(
                int index, ArubaIotNbSerialData.NbSerialData value) {
            // Null check before the insert.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNbSDataIsMutable();
            // Inserts at index, shifting later elements.
            nbSData_.add(index, value);
        }
        /**
         * <pre>
         * Serial data
         * </pre>
         *
         * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
         */
        private void addNbSData(
                ArubaIotNbSerialData.NbSerialData.Builder builderForValue) {
            ensureNbSDataIsMutable();
            // Appends a built snapshot.
            nbSData_.add(builderForValue.build());
        }
        /**
         * <pre>
         * Serial data
         * </pre>
         *
         * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
         */
        private void addNbSData(
                int index, ArubaIotNbSerialData.NbSerialData.Builder builderForValue) {
            ensureNbSDataIsMutable();
            // Builds, then inserts at index.
            nbSData_.add(index, builderForValue.build());
        }
        /**
         * <pre>
         * Serial data
         * </pre>
         *
         * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
         */
        private void addAllNbSData(
                Iterable<? extends ArubaIotNbSerialData.NbSerialData> values) {
            ensureNbSDataIsMutable();
            // Bulk append in order; null elements are rejected.
            AbstractMessageLite.addAll(
                    values, nbSData_);
        }
        /**
         * <pre>
         * Serial data
         * </pre>
         *
         * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
         */
        private void clearNbSData() {
            // Reverts to the shared empty list.
            nbSData_ = emptyProtobufList();
        }
        /**
         * <pre>
         * Serial data
         * </pre>
         *
         * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
         */
        private void removeNbSData(int index) {
            ensureNbSDataIsMutable();
            // Removes the element at index.
            nbSData_.remove(index);
        }

        /**
         * Field 12, tag 12<<3|2 = 98, which is still below 128 and so fits in one tag byte;
         * presence bit 0x20.
         */
        public static final int APHEALTH_FIELD_NUMBER = 12;
        /**
         * Null until set or parsed; read it through getApHealth.
         */
        private ArubaIotNbApHealthUpdate.ApHealthUpdate apHealth_;
        /**
         * <pre>
         * AP health
         * </pre>
         *
         * <code>optional .fenvarex.ApHealthUpdate ap_health = 12;</code>
         */
        public boolean hasApHealth() {
            // Isolates bit 0x20, the highest presence bit Telemetry uses.
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        /**
         * <pre>
         * AP health
         * </pre>
         *
         * <code>optional .fenvarex.ApHealthUpdate ap_health = 12;</code>
         */
        public ArubaIotNbApHealthUpdate.ApHealthUpdate getApHealth() {
            // Returns ApHealthUpdate's default instance when unset, never null.
            return apHealth_ == null ? ArubaIotNbApHealthUpdate.ApHealthUpdate.getDefaultInstance() : apHealth_;
        }
        /**
         * <pre>
         * AP health
         * </pre>
         *
         * <code>optional .fenvarex.ApHealthUpdate ap_health = 12;</code>
         */
        private void setApHealth(ArubaIotNbApHealthUpdate.ApHealthUpdate value) {
            // Null is rejected before the change.
            if (value == null) {
                throw new NullPointerException();
            }
            apHealth_ = value;
            // Marks field 12 present.
            bitField0_ |= 0x00000020;
        }
        /**
         * <pre>
         * AP health
         * </pre>
         *
         * <code>optional .fenvarex.ApHealthUpdate ap_health = 12;</code>
         */
        private void setApHealth(
                ArubaIotNbApHealthUpdate.ApHealthUpdate.Builder builderForValue) {
            // Stores a built snapshot of builderForValue.
            apHealth_ = builderForValue.build();
            bitField0_ |= 0x00000020;
        }
        /**
         * <pre>
         * AP health
         * </pre>
         *
         * <code>optional .fenvarex.ApHealthUpdate ap_health = 12;</code>
         */
        private void mergeApHealth(ArubaIotNbApHealthUpdate.ApHealthUpdate value) {
            // Merges into a stored non-default value; otherwise replaces it. The bit is set
            // afterwards.
            if (apHealth_ != null &&
                    apHealth_ != ArubaIotNbApHealthUpdate.ApHealthUpdate.getDefaultInstance()) {
                apHealth_ =
                        ArubaIotNbApHealthUpdate.ApHealthUpdate.newBuilder(apHealth_).mergeFrom(value).buildPartial();
            } else {
                apHealth_ = value;
            }
            bitField0_ |= 0x00000020;
        }
        /**
         * <pre>
         * AP health
         * </pre>
         *
         * <code>optional .fenvarex.ApHealthUpdate ap_health = 12;</code>
         */
        private void clearApHealth() {  apHealth_ = null;
            // Null field plus cleared bit 0x20 removes field 12 from the output.
            bitField0_ = (bitField0_ & ~0x00000020);
        }

        /**
         * Writes fields in field-number order from 1 to 12: singular messages only when their bit
         * is set, and repeated ones once per element under the same field number, so an empty list
         * writes nothing. writeMessage length-prefixes each nested message; unknown fields come
         * last. The conditions here must match getSerializedSize.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Writes tag 10, the nested size as a varint, then the Meta bytes.
                output.writeMessage(1, getMeta());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // Writes the nested Reporter through its own writeTo.
                output.writeMessage(2, getReporter());
            }
            // Each element becomes its own tag-26 record, in list order.
            for (int i = 0; i < reported_.size(); i++) {
                output.writeMessage(3, reported_.get(i));
            }
            // One tag-34 record per ActionResult.
            for (int i = 0; i < results_.size(); i++) {
                output.writeMessage(4, results_.get(i));
            }
            // One tag-42 record per Characteristic.
            for (int i = 0; i < characteristics_.size(); i++) {
                output.writeMessage(5, characteristics_.get(i));
            }
            // One tag-50 record per BleData element.
            for (int i = 0; i < bleData_.size(); i++) {
                output.writeMessage(6, bleData_.get(i));
            }
            // One tag-58 record per WiFiData element.
            for (int i = 0; i < wifiData_.size(); i++) {
                output.writeMessage(7, wifiData_.get(i));
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // Field 8 sits between the lists because fields are written in number order, not
                // grouped by kind.
                output.writeMessage(8, getDevCount());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeMessage(9, getStatus());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeMessage(10, getZigbee());
            }
            // One tag-90 record per NbSerialData element.
            for (int i = 0; i < nbSData_.size(); i++) {
                output.writeMessage(11, nbSData_.get(i));
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeMessage(12, getApHealth());
            }
            // Re-emits the fields kept by parseUnknownField.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed; a cached total is returned directly and is valid only
            // while no field changes.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Tag byte + varint length + nested size; for example, a 20-byte Meta under field
                // 1 costs 1 + 1 + 20 = 22.
                size += CodedOutputStream
                        .computeMessageSize(1, getMeta());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // The nested Reporter's size comes from its own memoized getSerializedSize.
                size += CodedOutputStream
                        .computeMessageSize(2, getReporter());
            }
            // Repeated fields pay tag and length for every element; for example, 3 elements of 10
            // bytes each add 3 × (1 + 1 + 10) = 36.
            for (int i = 0; i < reported_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, reported_.get(i));
            }
            for (int i = 0; i < results_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(4, results_.get(i));
            }
            for (int i = 0; i < characteristics_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(5, characteristics_.get(i));
            }
            for (int i = 0; i < bleData_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(6, bleData_.get(i));
            }
            for (int i = 0; i < wifiData_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(7, wifiData_.get(i));
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeMessageSize(8, getDevCount());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeMessageSize(9, getStatus());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeMessageSize(10, getZigbee());
            }
            for (int i = 0; i < nbSData_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(11, nbSData_.get(i));
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                // Tag 98 still takes a single byte, so field 12 costs the same overhead as field
                // 1.
                size += CodedOutputStream
                        .computeMessageSize(12, getApHealth());
            }
            // Unknown fields are counted because writeTo emits them.
            size += unknownFields.getSerializedSize();
            // Caches the total for later calls.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses via DEFAULT_INSTANCE and the MERGE_FROM_STREAM case below; malformed input raises
         * InvalidProtocolBufferException.
         */
        public static Telemetry parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * Same, with the given extension registry passed through.
         */
        public static Telemetry parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Treats the whole array as one encoded Telemetry.
         */
        public static Telemetry parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * Array form with a registry.
         */
        public static Telemetry parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the stream to its end as one message.
         */
        public static Telemetry parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * Stream form with a registry.
         */
        public static Telemetry parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then that many bytes, so several Telemetry records can
         * share one stream.
         */
        public static Telemetry parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Delimited form with a registry.
         */
        public static Telemetry parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Consumes fields from the caller's CodedInputStream until it yields tag 0 or an end-group
         * tag.
         */
        public static Telemetry parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * CodedInputStream form with a registry.
         */
        public static Telemetry parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder starting with every singular field unset and every list empty.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Builder preloaded through the merge visitor: prototype's set singular fields are taken
         * and its list elements are appended.
         */
        public static Builder newBuilder(Telemetry prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code fenvarex.Telemetry}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Telemetry, Builder> implements
                // @@protoc_insertion_point(builder_implements:fenvarex.Telemetry)
                TelemetryOrBuilder {
            // Construct using fenvarex.ArubaIotNb.Telemetry.newBuilder()
            private Builder() {
                // Base builder uses DEFAULT_INSTANCE as the prototype for its working instance.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * ALL telemetry messages to output should have this field
             * </pre>
             *
             * <code>optional .fenvarex.Meta meta = 1;</code>
             */
            public boolean hasMeta() {
                // Reports bit 0x01 of the working instance; build() depends on it through
                // IS_INITIALIZED.
                return instance.hasMeta();
            }
            /**
             * <pre>
             * ALL telemetry messages to output should have this field
             * </pre>
             *
             * <code>optional .fenvarex.Meta meta = 1;</code>
             */
            public ArubaIotTypes.Meta getMeta() {
                // Returns the working meta, or Meta's default instance when unset.
                return instance.getMeta();
            }
            /**
             * <pre>
             * ALL telemetry messages to output should have this field
             * </pre>
             *
             * <code>optional .fenvarex.Meta meta = 1;</code>
             */
            public Builder setMeta(ArubaIotTypes.Meta value) {
                // Copy-on-write guard before meta changes.
                copyOnWrite();
                instance.setMeta(value);
                return this;
            }
            /**
             * <pre>
             * ALL telemetry messages to output should have this field
             * </pre>
             *
             * <code>optional .fenvarex.Meta meta = 1;</code>
             */
            public Builder setMeta(
                    ArubaIotTypes.Meta.Builder builderForValue) {
                // Guard, then the instance builds the Meta from builderForValue.
                copyOnWrite();
                instance.setMeta(builderForValue);
                return this;
            }
            /**
             * <pre>
             * ALL telemetry messages to output should have this field
             * </pre>
             *
             * <code>optional .fenvarex.Meta meta = 1;</code>
             */
            public Builder mergeMeta(ArubaIotTypes.Meta value) {
                // Guard, then the merge described at the instance's mergeMeta.
                copyOnWrite();
                instance.mergeMeta(value);
                return this;
            }
            /**
             * <pre>
             * ALL telemetry messages to output should have this field
             * </pre>
             *
             * <code>optional .fenvarex.Meta meta = 1;</code>
             */
            public Builder clearMeta() {
                // Guard, then field 1 is unset, which makes the message fail IS_INITIALIZED until
                // meta is set again.
                copyOnWrite();
                instance.clearMeta();
                return this;
            }

            /**
             * <code>optional .fenvarex.Reporter reporter = 2;</code>
             */
            public boolean hasReporter() {
                // Reports bit 0x02 of the working instance.
                return instance.hasReporter();
            }
            /**
             * <code>optional .fenvarex.Reporter reporter = 2;</code>
             */
            public Reporter getReporter() {
                // Returns the working reporter, or Reporter's default instance.
                return instance.getReporter();
            }
            /**
             * <code>optional .fenvarex.Reporter reporter = 2;</code>
             */
            public Builder setReporter(Reporter value) {
                // Guard before reporter is replaced.
                copyOnWrite();
                instance.setReporter(value);
                return this;
            }
            /**
             * <code>optional .fenvarex.Reporter reporter = 2;</code>
             */
            public Builder setReporter(
                    Reporter.Builder builderForValue) {
                // Guard, then the Reporter is built from the builder.
                copyOnWrite();
                instance.setReporter(builderForValue);
                return this;
            }
            /**
             * <code>optional .fenvarex.Reporter reporter = 2;</code>
             */
            public Builder mergeReporter(Reporter value) {
                // Guard, then fields set in value are merged over the stored reporter.
                copyOnWrite();
                instance.mergeReporter(value);
                return this;
            }
            /**
             * <code>optional .fenvarex.Reporter reporter = 2;</code>
             */
            public Builder clearReporter() {
                // Guard, then field 2 is unset, which makes the message fail IS_INITIALIZED until
                // reporter is set again.
                copyOnWrite();
                instance.clearReporter();
                return this;
            }

            /**
             * <code>repeated .fenvarex.Reported reported = 3;</code>
             */
            public List<ArubaIotNbTelemetry.Reported> getReportedList() {
                // Wraps the list in an unmodifiable view so callers cannot change the working
                // instance's list and bypass copyOnWrite.
                return Collections.unmodifiableList(
                        instance.getReportedList());
            }
            /**
             * <code>repeated .fenvarex.Reported reported = 3;</code>
             */
            public int getReportedCount() {
                // Current element count of the working instance.
                return instance.getReportedCount();
            }
            /**
             * <code>repeated .fenvarex.Reported reported = 3;</code>
             */
            public ArubaIotNbTelemetry.Reported getReported(int index) {
                // Index must lie in 0 to getReportedCount()-1.
                return instance.getReported(index);
            }
            /**
             * <code>repeated .fenvarex.Reported reported = 3;</code>
             */
            public Builder setReported(
                    int index, ArubaIotNbTelemetry.Reported value) {
                // Guard before an element is replaced.
                copyOnWrite();
                instance.setReported(index, value);
                return this;
            }
            /**
             * <code>repeated .fenvarex.Reported reported = 3;</code>
             */
            public Builder setReported(
                    int index, ArubaIotNbTelemetry.Reported.Builder builderForValue) {
                // Guard, then the built element replaces position index.
                copyOnWrite();
                instance.setReported(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .fenvarex.Reported reported = 3;</code>
             */
            public Builder addReported(ArubaIotNbTelemetry.Reported value) {
                // Guard, then a non-null element is appended.
                copyOnWrite();
                instance.addReported(value);
                return this;
            }
            /**
             * <code>repeated .fenvarex.Reported reported = 3;</code>
             */
            public Builder addReported(
                    int index, ArubaIotNbTelemetry.Reported value) {
                // Guard, then the element is inserted at index.
                copyOnWrite();
                instance.addReported(index, value);
                return this;
            }
            /**
             * <code>repeated .fenvarex.Reported reported = 3;</code>
             */
            public Builder addReported(
                    ArubaIotNbTelemetry.Reported.Builder builderForValue) {
                // Guard, then a built snapshot is appended.
                copyOnWrite();
                instance.addReported(builderForValue);
                return this;
            }
            /**
             * <code>repeated .fenvarex.Reported reported = 3;</code>
             */
            public Builder addReported(
                    int index, ArubaIotNbTelemetry.Reported.Builder builderForValue) {
                // Guard, then a built snapshot is inserted at index.
                copyOnWrite();
                instance.addReported(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .fenvarex.Reported reported = 3;</code>
             */
            public Builder addAllReported(
                    Iterable<? extends ArubaIotNbTelemetry.Reported> values) {
                // Guard, then every value is appended in order.
                copyOnWrite();
                instance.addAllReported(values);
                return this;
            }
            /**
             * <code>repeated .fenvarex.Reported reported = 3;</code>
             */
            public Builder clearReported() {
                // Guard, then the list reverts to the shared empty one.
                copyOnWrite();
                instance.clearReported();
                return this;
            }
            /**
             * <code>repeated .fenvarex.Reported reported = 3;</code>
             */
            public Builder removeReported(int index) {
                // Guard, then the element at index is removed.
                copyOnWrite();
                instance.removeReported(index);
                return this;
            }

            /**
             * <code>repeated .fenvarex.ActionResult results = 4;</code>
             */
            public List<ArubaIotNbActionResults.ActionResult> getResultsList() {
                // Unmodifiable view of the working results list.
                return Collections.unmodifiableList(
                        instance.getResultsList());
            }
            /**
             * <code>repeated .fenvarex.ActionResult results = 4;</code>
             */
            public int getResultsCount() {
                // Count of results in the working instance.
                return instance.getResultsCount();
            }
            /**
             * <code>repeated .fenvarex.ActionResult results = 4;</code>
             */
            public ArubaIotNbActionResults.ActionResult getResults(int index) {
                // Index must lie in 0 to getResultsCount()-1.
                return instance.getResults(index);
            }
            /**
             * <code>repeated .fenvarex.ActionResult results = 4;</code>
             */
            public Builder setResults(
                    int index, ArubaIotNbActionResults.ActionResult value) {
                // Guard before replacing a result.
                copyOnWrite();
                instance.setResults(index, value);
                return this;
            }
            /**
             * <code>repeated .fenvarex.ActionResult results = 4;</code>
             */
            public Builder setResults(
                    int index, ArubaIotNbActionResults.ActionResult.Builder builderForValue) {
                // Guard, then the built element replaces position index.
                copyOnWrite();
                instance.setResults(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .fenvarex.ActionResult results = 4;</code>
             */
            public Builder addResults(ArubaIotNbActionResults.ActionResult value) {
                // Guard, then a non-null result is appended.
                copyOnWrite();
                instance.addResults(value);
                return this;
            }
            /**
             * <code>repeated .fenvarex.ActionResult results = 4;</code>
             */
            public Builder addResults(
                    int index, ArubaIotNbActionResults.ActionResult value) {
                // Guard, then the result is inserted at index.
                copyOnWrite();
                instance.addResults(index, value);
                return this;
            }
            /**
             * <code>repeated .fenvarex.ActionResult results = 4;</code>
             */
            public Builder addResults(
                    ArubaIotNbActionResults.ActionResult.Builder builderForValue) {
                // Guard, then a built snapshot is appended.
                copyOnWrite();
                instance.addResults(builderForValue);
                return this;
            }
            /**
             * <code>repeated .fenvarex.ActionResult results = 4;</code>
             */
            public Builder addResults(
                    int index, ArubaIotNbActionResults.ActionResult.Builder builderForValue) {
                // Guard, then a built snapshot is inserted.
                copyOnWrite();
                instance.addResults(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .fenvarex.ActionResult results = 4;</code>
             */
            public Builder addAllResults(
                    Iterable<? extends ArubaIotNbActionResults.ActionResult> values) {
                // Guard, then all values are appended in order.
                copyOnWrite();
                instance.addAllResults(values);
                return this;
            }
            /**
             * <code>repeated .fenvarex.ActionResult results = 4;</code>
             */
            public Builder clearResults() {
                // Guard, then the list is reset to empty.
                copyOnWrite();
                instance.clearResults();
                return this;
            }
            /**
             * <code>repeated .fenvarex.ActionResult results = 4;</code>
             */
            public Builder removeResults(int index) {
                // Guard, then one result is removed.
                copyOnWrite();
                instance.removeResults(index);
                return this;
            }

            /**
             * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
             */
            public List<ArubaIotNbCharacteristic.Characteristic> getCharacteristicsList() {
                // Unmodifiable view of the working characteristics list.
                return Collections.unmodifiableList(
                        instance.getCharacteristicsList());
            }
            /**
             * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
             */
            public int getCharacteristicsCount() {
                // Count of characteristics in the working instance.
                return instance.getCharacteristicsCount();
            }
            /**
             * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
             */
            public ArubaIotNbCharacteristic.Characteristic getCharacteristics(int index) {
                // Index must lie in 0 to getCharacteristicsCount()-1.
                return instance.getCharacteristics(index);
            }
            /**
             * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
             */
            public Builder setCharacteristics(
                    int index, ArubaIotNbCharacteristic.Characteristic value) {
                // Guard before replacing a characteristic.
                copyOnWrite();
                instance.setCharacteristics(index, value);
                return this;
            }
            /**
             * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
             */
            public Builder setCharacteristics(
                    int index, ArubaIotNbCharacteristic.Characteristic.Builder builderForValue) {
                // Guard, then the built element replaces position index.
                copyOnWrite();
                instance.setCharacteristics(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
             */
            public Builder addCharacteristics(ArubaIotNbCharacteristic.Characteristic value) {
                // Guard, then a non-null characteristic is appended.
                copyOnWrite();
                instance.addCharacteristics(value);
                return this;
            }
            /**
             * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
             */
            public Builder addCharacteristics(
                    int index, ArubaIotNbCharacteristic.Characteristic value) {
                // Guard, then the characteristic is inserted at index.
                copyOnWrite();
                instance.addCharacteristics(index, value);
                return this;
            }
            /**
             * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
             */
            public Builder addCharacteristics(
                    ArubaIotNbCharacteristic.Characteristic.Builder builderForValue) {
                // Guard, then a built snapshot is appended.
                copyOnWrite();
                instance.addCharacteristics(builderForValue);
                return this;
            }
            /**
             * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
             */
            public Builder addCharacteristics(
                    int index, ArubaIotNbCharacteristic.Characteristic.Builder builderForValue) {
                // Guard, then a built snapshot is inserted.
                copyOnWrite();
                instance.addCharacteristics(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
             */
            public Builder addAllCharacteristics(
                    Iterable<? extends ArubaIotNbCharacteristic.Characteristic> values) {
                // Guard, then all values are appended.
                copyOnWrite();
                instance.addAllCharacteristics(values);
                return this;
            }
            /**
             * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
             */
            public Builder clearCharacteristics() {
                // Guard, then the list is reset to empty.
                copyOnWrite();
                instance.clearCharacteristics();
                return this;
            }
            /**
             * <code>repeated .fenvarex.Characteristic characteristics = 5;</code>
             */
            public Builder removeCharacteristics(int index) {
                // Guard, then one characteristic is removed.
                copyOnWrite();
                instance.removeCharacteristics(index);
                return this;
            }

            /**
             * <code>repeated .fenvarex.BleData ble_data = 6;</code>
             */
            public List<ArubaIotNbBleData.BleData> getBleDataList() {
                // Unmodifiable view of the working ble_data list.
                return Collections.unmodifiableList(
                        instance.getBleDataList());
            }
            /**
             * <code>repeated .fenvarex.BleData ble_data = 6;</code>
             */
            public int getBleDataCount() {
                // Count of BleData elements in the working instance.
                return instance.getBleDataCount();
            }
            /**
             * <code>repeated .fenvarex.BleData ble_data = 6;</code>
             */
            public ArubaIotNbBleData.BleData getBleData(int index) {
                // Index must lie in 0 to getBleDataCount()-1.
                return instance.getBleData(index);
            }
            /**
             * <code>repeated .fenvarex.BleData ble_data = 6;</code>
             */
            public Builder setBleData(
                    int index, ArubaIotNbBleData.BleData value) {
                // Guard before replacing an element.
                copyOnWrite();
                instance.setBleData(index, value);
                return this;
            }
            /**
             * <code>repeated .fenvarex.BleData ble_data = 6;</code>
             */
            public Builder setBleData(
                    int index, ArubaIotNbBleData.BleData.Builder builderForValue) {
                // Guard, then the built element replaces position index.
                copyOnWrite();
                instance.setBleData(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .fenvarex.BleData ble_data = 6;</code>
             */
            public Builder addBleData(ArubaIotNbBleData.BleData value) {
                // Guard, then a non-null element is appended.
                copyOnWrite();
                instance.addBleData(value);
                return this;
            }
            /**
             * <code>repeated .fenvarex.BleData ble_data = 6;</code>
             */
            public Builder addBleData(
                    int index, ArubaIotNbBleData.BleData value) {
                // Guard, then the element is inserted at index.
                copyOnWrite();
                instance.addBleData(index, value);
                return this;
            }
            /**
             * <code>repeated .fenvarex.BleData ble_data = 6;</code>
             */
            public Builder addBleData(
                    ArubaIotNbBleData.BleData.Builder builderForValue) {
                // Guard, then a built snapshot is appended.
                copyOnWrite();
                instance.addBleData(builderForValue);
                return this;
            }
            /**
             * <code>repeated .fenvarex.BleData ble_data = 6;</code>
             */
            public Builder addBleData(
                    int index, ArubaIotNbBleData.BleData.Builder builderForValue) {
                // Guard, then a built snapshot is inserted.
                copyOnWrite();
                instance.addBleData(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .fenvarex.BleData ble_data = 6;</code>
             */
            public Builder addAllBleData(
                    Iterable<? extends ArubaIotNbBleData.BleData> values) {
                // Guard, then all values are appended.
                copyOnWrite();
                instance.addAllBleData(values);
                return this;
            }
            /**
             * <code>repeated .fenvarex.BleData ble_data = 6;</code>
             */
            public Builder clearBleData() {
                // Guard, then the list is reset to empty.
                copyOnWrite();
                instance.clearBleData();
                return this;
            }
            /**
             * <code>repeated .fenvarex.BleData ble_data = 6;</code>
             */
            public Builder removeBleData(int index) {
                // Guard, then one element is removed.
                copyOnWrite();
                instance.removeBleData(index);
                return this;
            }

            /**
             * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
             */
            public List<ArubaIotNbWifiData.WiFiData> getWifiDataList() {
                // Unmodifiable view of the working wifi_data list.
                return Collections.unmodifiableList(
                        instance.getWifiDataList());
            }
            /**
             * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
             */
            public int getWifiDataCount() {
                // Count of WiFiData elements in the working instance.
                return instance.getWifiDataCount();
            }
            /**
             * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
             */
            public ArubaIotNbWifiData.WiFiData getWifiData(int index) {
                // Index must lie in 0 to getWifiDataCount()-1.
                return instance.getWifiData(index);
            }
            /**
             * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
             */
            public Builder setWifiData(
                    int index, ArubaIotNbWifiData.WiFiData value) {
                // Guard before replacing an element.
                copyOnWrite();
                instance.setWifiData(index, value);
                return this;
            }
            /**
             * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
             */
            public Builder setWifiData(
                    int index, ArubaIotNbWifiData.WiFiData.Builder builderForValue) {
                // Guard, then the built element replaces position index.
                copyOnWrite();
                instance.setWifiData(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
             */
            public Builder addWifiData(ArubaIotNbWifiData.WiFiData value) {
                // Guard, then a non-null element is appended.
                copyOnWrite();
                instance.addWifiData(value);
                return this;
            }
            /**
             * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
             */
            public Builder addWifiData(
                    int index, ArubaIotNbWifiData.WiFiData value) {
                // Guard, then the element is inserted at index.
                copyOnWrite();
                instance.addWifiData(index, value);
                return this;
            }
            /**
             * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
             */
            public Builder addWifiData(
                    ArubaIotNbWifiData.WiFiData.Builder builderForValue) {
                // Guard, then a built snapshot is appended.
                copyOnWrite();
                instance.addWifiData(builderForValue);
                return this;
            }
            /**
             * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
             */
            public Builder addWifiData(
                    int index, ArubaIotNbWifiData.WiFiData.Builder builderForValue) {
                // Guard, then a built snapshot is inserted.
                copyOnWrite();
                instance.addWifiData(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
             */
            public Builder addAllWifiData(
                    Iterable<? extends ArubaIotNbWifiData.WiFiData> values) {
                // Guard, then all values are appended.
                copyOnWrite();
                instance.addAllWifiData(values);
                return this;
            }
            /**
             * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
             */
            public Builder clearWifiData() {
                // Guard, then the list is reset to empty.
                copyOnWrite();
                instance.clearWifiData();
                return this;
            }
            /**
             * <code>repeated .fenvarex.WiFiData wifi_data = 7;</code>
             */
            public Builder removeWifiData(int index) {
                // Guard, then one element is removed.
                copyOnWrite();
                instance.removeWifiData(index);
                return this;
            }

            /**
             * <code>optional .fenvarex.DeviceCount dev_count = 8;</code>
             */
            public boolean hasDevCount() {
                // Reports bit 0x04 of the working instance.
                return instance.hasDevCount();
            }
            /**
             * <code>optional .fenvarex.DeviceCount dev_count = 8;</code>
             */
            public ArubaIotNbDeviceCount.DeviceCount getDevCount() {
                // Returns dev_count, or DeviceCount's default instance.
                return instance.getDevCount();
            }
            /**
             * <code>optional .fenvarex.DeviceCount dev_count = 8;</code>
             */
            public Builder setDevCount(ArubaIotNbDeviceCount.DeviceCount value) {
                // Guard before dev_count is replaced.
                copyOnWrite();
                instance.setDevCount(value);
                return this;
            }
            /**
             * <code>optional .fenvarex.DeviceCount dev_count = 8;</code>
             */
            public Builder setDevCount(
                    ArubaIotNbDeviceCount.DeviceCount.Builder builderForValue) {
                // Guard, then the value is built from builderForValue.
                copyOnWrite();
                instance.setDevCount(builderForValue);
                return this;
            }
            /**
             * <code>optional .fenvarex.DeviceCount dev_count = 8;</code>
             */
            public Builder mergeDevCount(ArubaIotNbDeviceCount.DeviceCount value) {
                // Guard, then value is merged over any stored dev_count.
                copyOnWrite();
                instance.mergeDevCount(value);
                return this;
            }
            /**
             * <code>optional .fenvarex.DeviceCount dev_count = 8;</code>
             */
            public Builder clearDevCount() {
                // Guard, then field 8 is unset.
                copyOnWrite();
                instance.clearDevCount();
                return this;
            }

            /**
             * <code>optional .fenvarex.Status status = 9;</code>
             */
            public boolean hasStatus() {
                // Reports bit 0x08 of the working instance.
                return instance.hasStatus();
            }
            /**
             * <code>optional .fenvarex.Status status = 9;</code>
             */
            public ArubaIotNbStatus.Status getStatus() {
                // Returns status, or Status's default instance.
                return instance.getStatus();
            }
            /**
             * <code>optional .fenvarex.Status status = 9;</code>
             */
            public Builder setStatus(ArubaIotNbStatus.Status value) {
                // Guard before status is replaced.
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }
            /**
             * <code>optional .fenvarex.Status status = 9;</code>
             */
            public Builder setStatus(
                    ArubaIotNbStatus.Status.Builder builderForValue) {
                // Guard, then the value is built from builderForValue.
                copyOnWrite();
                instance.setStatus(builderForValue);
                return this;
            }
            /**
             * <code>optional .fenvarex.Status status = 9;</code>
             */
            public Builder mergeStatus(ArubaIotNbStatus.Status value) {
                // Guard, then value is merged over any stored status.
                copyOnWrite();
                instance.mergeStatus(value);
                return this;
            }
            /**
             * <code>optional .fenvarex.Status status = 9;</code>
             */
            public Builder clearStatus() {
                // Guard, then field 9 is unset.
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            /**
             * <code>optional .fenvarex.NbZbMsg zigbee = 10;</code>
             */
            public boolean hasZigbee() {
                // Reports bit 0x10 of the working instance.
                return instance.hasZigbee();
            }
            /**
             * <code>optional .fenvarex.NbZbMsg zigbee = 10;</code>
             */
            public ArubaIotNbZb.NbZbMsg getZigbee() {
                // Returns zigbee, or NbZbMsg's default instance.
                return instance.getZigbee();
            }
            /**
             * <code>optional .fenvarex.NbZbMsg zigbee = 10;</code>
             */
            public Builder setZigbee(ArubaIotNbZb.NbZbMsg value) {
                // Guard before zigbee is replaced.
                copyOnWrite();
                instance.setZigbee(value);
                return this;
            }
            /**
             * <code>optional .fenvarex.NbZbMsg zigbee = 10;</code>
             */
            public Builder setZigbee(
                    ArubaIotNbZb.NbZbMsg.Builder builderForValue) {
                // Guard, then the value is built from builderForValue.
                copyOnWrite();
                instance.setZigbee(builderForValue);
                return this;
            }
            /**
             * <code>optional .fenvarex.NbZbMsg zigbee = 10;</code>
             */
            public Builder mergeZigbee(ArubaIotNbZb.NbZbMsg value) {
                // Guard, then value is merged over any stored zigbee.
                copyOnWrite();
                instance.mergeZigbee(value);
                return this;
            }
            /**
             * <code>optional .fenvarex.NbZbMsg zigbee = 10;</code>
             */
            public Builder clearZigbee() {
                // Guard, then field 10 is unset.
                copyOnWrite();
                instance.clearZigbee();
                return this;
            }

            /**
             * <pre>
             * Serial data
             * </pre>
             *
             * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
             */
            public List<ArubaIotNbSerialData.NbSerialData> getNbSDataList() {
                // Unmodifiable view of the working NBSdata list.
                return Collections.unmodifiableList(
                        instance.getNbSDataList());
            }
            /**
             * <pre>
             * Serial data
             * </pre>
             *
             * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
             */
            public int getNbSDataCount() {
                // Count of NbSerialData elements in the working instance.
                return instance.getNbSDataCount();
            }
            /**
             * <pre>
             * Serial data
             * </pre>
             *
             * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
             */
            public ArubaIotNbSerialData.NbSerialData getNbSData(int index) {
                // Index must lie in 0 to getNbSDataCount()-1.
                return instance.getNbSData(index);
            }
            /**
             * <pre>
             * Serial data
             * </pre>
             *
             * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
             */
            public Builder setNbSData(
                    int index, ArubaIotNbSerialData.NbSerialData value) {
                // Guard before replacing an element.
                copyOnWrite();
                instance.setNbSData(index, value);
                return this;
            }
            /**
             * <pre>
             * Serial data
             * </pre>
             *
             * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
             */
            public Builder setNbSData(
                    int index, ArubaIotNbSerialData.NbSerialData.Builder builderForValue) {
                // Guard, then the built element replaces position index.
                copyOnWrite();
                instance.setNbSData(index, builderForValue);
                return this;
            }
            /**
             * <pre>
             * Serial data
             * </pre>
             *
             * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
             */
            public Builder addNbSData(ArubaIotNbSerialData.NbSerialData value) {
                // Guard, then a non-null element is appended.
                copyOnWrite();
                instance.addNbSData(value);
                return this;
            }
            /**
             * <pre>
             * Serial data
             * </pre>
             *
             * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
             */
            public Builder addNbSData(
                    int index, ArubaIotNbSerialData.NbSerialData value) {
                // Guard, then the element is inserted at index.
                copyOnWrite();
                instance.addNbSData(index, value);
                return this;
            }
            /**
             * <pre>
             * Serial data
             * </pre>
             *
             * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
             */
            public Builder addNbSData(
                    ArubaIotNbSerialData.NbSerialData.Builder builderForValue) {
                // Guard, then a built snapshot is appended.
                copyOnWrite();
                instance.addNbSData(builderForValue);
                return this;
            }
            /**
             * <pre>
             * Serial data
             * </pre>
             *
             * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
             */
            public Builder addNbSData(
                    int index, ArubaIotNbSerialData.NbSerialData.Builder builderForValue) {
                // Guard, then a built snapshot is inserted.
                copyOnWrite();
                instance.addNbSData(index, builderForValue);
                return this;
            }
            /**
             * <pre>
             * Serial data
             * </pre>
             *
             * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
             */
            public Builder addAllNbSData(
                    Iterable<? extends ArubaIotNbSerialData.NbSerialData> values) {
                // Guard, then all values are appended.
                copyOnWrite();
                instance.addAllNbSData(values);
                return this;
            }
            /**
             * <pre>
             * Serial data
             * </pre>
             *
             * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
             */
            public Builder clearNbSData() {
                // Guard, then the list is reset to empty.
                copyOnWrite();
                instance.clearNbSData();
                return this;
            }
            /**
             * <pre>
             * Serial data
             * </pre>
             *
             * <code>repeated .fenvarex.NbSerialData NBSdata = 11;</code>
             */
            public Builder removeNbSData(int index) {
                // Guard, then one element is removed.
                copyOnWrite();
                instance.removeNbSData(index);
                return this;
            }

            /**
             * <pre>
             * AP health
             * </pre>
             *
             * <code>optional .fenvarex.ApHealthUpdate ap_health = 12;</code>
             */
            public boolean hasApHealth() {
                // Reports bit 0x20 of the working instance.
                return instance.hasApHealth();
            }
            /**
             * <pre>
             * AP health
             * </pre>
             *
             * <code>optional .fenvarex.ApHealthUpdate ap_health = 12;</code>
             */
            public ArubaIotNbApHealthUpdate.ApHealthUpdate getApHealth() {
                // Returns ap_health, or ApHealthUpdate's default instance.
                return instance.getApHealth();
            }
            /**
             * <pre>
             * AP health
             * </pre>
             *
             * <code>optional .fenvarex.ApHealthUpdate ap_health = 12;</code>
             */
            public Builder setApHealth(ArubaIotNbApHealthUpdate.ApHealthUpdate value) {
                // Guard before ap_health is replaced.
                copyOnWrite();
                instance.setApHealth(value);
                return this;
            }
            /**
             * <pre>
             * AP health
             * </pre>
             *
             * <code>optional .fenvarex.ApHealthUpdate ap_health = 12;</code>
             */
            public Builder setApHealth(
                    ArubaIotNbApHealthUpdate.ApHealthUpdate.Builder builderForValue) {
                // Guard, then the value is built from builderForValue.
                copyOnWrite();
                instance.setApHealth(builderForValue);
                return this;
            }
            /**
             * <pre>
             * AP health
             * </pre>
             *
             * <code>optional .fenvarex.ApHealthUpdate ap_health = 12;</code>
             */
            public Builder mergeApHealth(ArubaIotNbApHealthUpdate.ApHealthUpdate value) {
                // Guard, then value is merged over any stored ap_health.
                copyOnWrite();
                instance.mergeApHealth(value);
                return this;
            }
            /**
             * <pre>
             * AP health
             * </pre>
             *
             * <code>optional .fenvarex.ApHealthUpdate ap_health = 12;</code>
             */
            public Builder clearApHealth() {
                // Guard, then field 12 is unset.
                copyOnWrite();
                instance.clearApHealth();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:fenvarex.Telemetry)
        }
        /**
         * Runtime dispatcher for Telemetry, with the same contract as Reporter's, except that it
         * also enforces presence rules in IS_INITIALIZED and freezes six lists in MAKE_IMMUTABLE.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // New Telemetry whose lists are the shared empty ones and whose message fields
                    // are null.
                    return new Telemetry();
                }
                case IS_INITIALIZED: {
                    // A stored result short-circuits the check: 1 returns DEFAULT_INSTANCE
                    // (passed), 0 returns null (failed).
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    // arg0 is a Boolean that says whether the outcome may be stored in
                    // memoizedIsInitialized.
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // meta must be present for the check to pass.
                    if (!hasMeta()) {
                        if (shouldMemoize) memoizedIsInitialized = 0;
                        return null;
                    }
                    // reporter must be present as well; for example, a Telemetry with only meta
                    // set (mask 0x01) fails here.
                    if (!hasReporter()) {
                        if (shouldMemoize) memoizedIsInitialized = 0;
                        return null;
                    }
                    // Checks meta's own initialization recursively; reporter needs no such step
                    // because Reporter's check always passes.
                    if (!getMeta().isInitialized()) {
                        if (shouldMemoize) memoizedIsInitialized = 0;
                        return null;
                    }
                    // Every Reported element must itself be initialized; one failing element fails
                    // the whole message. The other lists and message fields are not examined by
                    // this case.
                    for (int i = 0; i < getReportedCount(); i++) {
                        if (!getReported(i).isInitialized()) {
                            if (shouldMemoize) memoizedIsInitialized = 0;
                            return null;
                        }
                    }
                    // Stores the success only when the caller allowed it.
                    if (shouldMemoize) memoizedIsInitialized = 1;
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes each repeated list in place, so the lists of a built message throw
                    // on change; the singular fields hold immutable messages and need no step.
                    reported_.makeImmutable();
                    results_.makeImmutable();
                    characteristics_.makeImmutable();
                    bleData_.makeImmutable();
                    wifiData_.makeImmutable();
                    nbSData_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    // Builder whose base starts from DEFAULT_INSTANCE.
                    return new Builder();
                }
                case VISIT: {
                    // Visitor that decides how field pairs combine, for example a merge.
                    Visitor visitor = (Visitor) arg0;
                    // The other Telemetry whose values are visited alongside this one's.
                    Telemetry other = (Telemetry) arg1;
                    // During a merge, visitMessage merges other's nested message into this one
                    // when both exist, and otherwise keeps whichever one is non-null.
                    meta_ = visitor.visitMessage(meta_, other.meta_);
                    reporter_ = visitor.visitMessage(reporter_, other.reporter_);
                    // During a merge, visitList appends other's elements after this message's; for
                    // example, 2 plus 3 Reported elements give 5, in that order.
                    reported_= visitor.visitList(reported_, other.reported_);
                    results_= visitor.visitList(results_, other.results_);
                    characteristics_= visitor.visitList(characteristics_, other.characteristics_);
                    bleData_= visitor.visitList(bleData_, other.bleData_);
                    wifiData_= visitor.visitList(wifiData_, other.wifiData_);
                    devCount_ = visitor.visitMessage(devCount_, other.devCount_);
                    status_ = visitor.visitMessage(status_, other.status_);
                    zigbee_ = visitor.visitMessage(zigbee_, other.zigbee_);
                    nbSData_= visitor.visitList(nbSData_, other.nbSData_);
                    apHealth_ = visitor.visitMessage(apHealth_, other.apHealth_);
                    // Only a merge ORs in other's presence bits, such as 0x01 | 0x06 = 0x07.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    // Returns this instance holding the visited result.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // Stream to read fields from.
                    CodedInputStream input = (CodedInputStream) arg0;
                    // Registry passed to every nested readMessage call below.
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        // Reads tags until end of input or an end-group tag; fields may arrive in
                        // any order and repeat.
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    // Tag 0 signals end of input.
                                    done = true;
                                    break;
                                default: {
                                    // Unrecognised tags are kept as unknown fields for writeTo; an
                                    // end-group tag makes parseUnknownField return false and stops
                                    // the loop. Where default sits among the cases has no effect
                                    // on matching.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is meta. If meta was already read, the new occurrence is
                                // merged into it rather than replacing it: the old value becomes a
                                // builder, the newly read message is merged on top, and
                                // buildPartial keeps a result that is not yet initialized.
                                case 10: {
                                    ArubaIotTypes.Meta.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                        subBuilder = meta_.toBuilder();
                                    }
                                    // readMessage reads a varint length and then parses exactly
                                    // that many bytes with Meta's parser.
                                    meta_ = input.readMessage(ArubaIotTypes.Meta.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(meta_);
                                        meta_ = subBuilder.buildPartial();
                                    }
                                    // Marks meta present whether it was taken fresh or merged.
                                    bitField0_ |= 0x00000001;
                                    break;
                                }
                                // Tag 18 is reporter; a repeated occurrence is merged into the
                                // earlier one, so later values win field by field.
                                case 18: {
                                    Reporter.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                        subBuilder = reporter_.toBuilder();
                                    }
                                    // Parses a length-prefixed Reporter through Reporter's own
                                    // MERGE_FROM_STREAM case.
                                    reporter_ = input.readMessage(Reporter.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(reporter_);
                                        reporter_ = subBuilder.buildPartial();
                                    }
                                    // Marks reporter present.
                                    bitField0_ |= 0x00000002;
                                    break;
                                }
                                // Tag 26 appends one Reported element per occurrence; the list is
                                // first copied if it is still shared or frozen.
                                case 26: {
                                    if (!reported_.isModifiable()) {
                                        reported_ =
                                                GeneratedMessageLite.mutableCopy(reported_);
                                    }
                                    // Parses one length-prefixed Reported and appends it in
                                    // arrival order.
                                    reported_.add(
                                            input.readMessage(ArubaIotNbTelemetry.Reported.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 34 appends one ActionResult per occurrence.
                                case 34: {
                                    if (!results_.isModifiable()) {
                                        results_ =
                                                GeneratedMessageLite.mutableCopy(results_);
                                    }
                                    results_.add(
                                            input.readMessage(ArubaIotNbActionResults.ActionResult.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 42 appends one Characteristic per occurrence.
                                case 42: {
                                    if (!characteristics_.isModifiable()) {
                                        characteristics_ =
                                                GeneratedMessageLite.mutableCopy(characteristics_);
                                    }
                                    characteristics_.add(
                                            input.readMessage(ArubaIotNbCharacteristic.Characteristic.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 50 appends one BleData element per occurrence.
                                case 50: {
                                    if (!bleData_.isModifiable()) {
                                        bleData_ =
                                                GeneratedMessageLite.mutableCopy(bleData_);
                                    }
                                    bleData_.add(
                                            input.readMessage(ArubaIotNbBleData.BleData.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 58 appends one WiFiData element per occurrence.
                                case 58: {
                                    if (!wifiData_.isModifiable()) {
                                        wifiData_ =
                                                GeneratedMessageLite.mutableCopy(wifiData_);
                                    }
                                    wifiData_.add(
                                            input.readMessage(ArubaIotNbWifiData.WiFiData.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 66 = 8<<3|2 is dev_count; a repeat is merged into the
                                // earlier value.
                                case 66: {
                                    ArubaIotNbDeviceCount.DeviceCount.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000004) == 0x00000004)) {
                                        subBuilder = devCount_.toBuilder();
                                    }
                                    devCount_ = input.readMessage(ArubaIotNbDeviceCount.DeviceCount.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(devCount_);
                                        devCount_ = subBuilder.buildPartial();
                                    }
                                    // Marks dev_count present with bit 0x04.
                                    bitField0_ |= 0x00000004;
                                    break;
                                }
                                // Tag 74 = 9<<3|2 is status; a repeat is merged into the earlier
                                // value.
                                case 74: {
                                    ArubaIotNbStatus.Status.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000008) == 0x00000008)) {
                                        subBuilder = status_.toBuilder();
                                    }
                                    status_ = input.readMessage(ArubaIotNbStatus.Status.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(status_);
                                        status_ = subBuilder.buildPartial();
                                    }
                                    // Marks status present with bit 0x08.
                                    bitField0_ |= 0x00000008;
                                    break;
                                }
                                // Tag 82 = 10<<3|2 is zigbee; a repeat is merged into the earlier
                                // value.
                                case 82: {
                                    ArubaIotNbZb.NbZbMsg.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000010) == 0x00000010)) {
                                        subBuilder = zigbee_.toBuilder();
                                    }
                                    zigbee_ = input.readMessage(ArubaIotNbZb.NbZbMsg.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(zigbee_);
                                        zigbee_ = subBuilder.buildPartial();
                                    }
                                    // Marks zigbee present with bit 0x10.
                                    bitField0_ |= 0x00000010;
                                    break;
                                }
                                // Tag 90 = 11<<3|2 appends one NbSerialData element per
                                // occurrence.
                                case 90: {
                                    if (!nbSData_.isModifiable()) {
                                        nbSData_ =
                                                GeneratedMessageLite.mutableCopy(nbSData_);
                                    }
                                    nbSData_.add(
                                            input.readMessage(ArubaIotNbSerialData.NbSerialData.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 98 = 12<<3|2 is ap_health; a repeat is merged into the
                                // earlier value.
                                case 98: {
                                    ArubaIotNbApHealthUpdate.ApHealthUpdate.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000020) == 0x00000020)) {
                                        subBuilder = apHealth_.toBuilder();
                                    }
                                    apHealth_ = input.readMessage(ArubaIotNbApHealthUpdate.ApHealthUpdate.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(apHealth_);
                                        apHealth_ = subBuilder.buildPartial();
                                    }
                                    // Marks ap_health present with bit 0x20.
                                    bitField0_ |= 0x00000020;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the parse error unchecked, because dynamicMethod cannot throw
                        // checked exceptions, and attaches this partly filled Telemetry.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Converts other I/O failures into InvalidProtocolBufferException with the
                        // same text before wrapping, so both kinds of failure carry the partial
                        // message.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Reached directly and by fall-through once MERGE_FROM_STREAM ends normally, so a
                // successful merge returns DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on Telemetry.class; the volatile PARSER lets later
                    // calls skip the lock.
                    if (PARSER == null) {    synchronized (Telemetry.class) {
                        if (PARSER == null) {
                            // The parser creates each new message from DEFAULT_INSTANCE.
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Any operation without a case above ends here.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:fenvarex.Telemetry)
        private static final Telemetry DEFAULT_INSTANCE;
        static {
            // Created once at class load with empty lists and null message fields.
            DEFAULT_INSTANCE = new Telemetry();
            // Freezes the default's empty lists before the instance is shared.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Shared frozen instance; it fails IS_INITIALIZED because meta and reporter are unset.
         */
        public static Telemetry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Created lazily by GET_PARSER; volatile for the double-checked read.
         */
        private static volatile Parser<Telemetry> PARSER;

        /**
         * Goes through GET_PARSER, creating the parser on first use.
         */
        public static Parser<Telemetry> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
