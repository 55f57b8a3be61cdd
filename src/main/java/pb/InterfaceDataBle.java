/*
 * Holds Bluetooth advertisement data as protobuf-lite messages. BleData describes one device's
 * packet. BleBeacons can carry an IBeacon and an Eddystone, and Eddystone in turn can carry
 * EddyUID, EddyURL, EddyTLM and EddyEID sub-messages. Every message class uses the same scheme:
 * presence bits in bitField0_, private mutators that only its nested Builder calls after
 * copyOnWrite, writeTo and getSerializedSize that emit only fields whose bit is set, and a
 * dynamicMethod switch through which the runtime creates, merges and parses instances. Bytes enter
 * through the static parseFrom overloads and land in MERGE_FROM_STREAM, and Builder-made values
 * leave through writeTo.
 */
package pb;

/**
 * Outer holder with no state of its own. It only groups the message types, their OrBuilder read
 * interfaces and the frame-type enum under one Java name, so callers write
 * InterfaceDataBle.BleData or InterfaceDataBle.BleBeacons.BleBeacons-style qualified names.
 */
public final class InterfaceDataBle {
    /**
     * The private constructor keeps the holder from being instantiated, since every useful member
     * is a static nested type or a static method.
     */
    private InterfaceDataBle() {}

    /**
     * The body is empty because no extensions are declared among these types, so any registry
     * passed in comes back unchanged. Callers that register extensions for every message holder
     * can still call it without a special case.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view shared by BleData and BleData.Builder, so code that only inspects fields can
     * accept either a finished message or one still being built. Each field comes as a has/get
     * pair: has reports a presence bit kept in bitField0_, and get returns the stored value or a
     * type default. Get alone therefore cannot tell an absent field from one explicitly set to its
     * default value.
     */
    public interface BleDataOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         *设备地址
         * </pre>
         *
         * <code>optional .pb.DeviceAddress ble_device_address = 1;</code>
         */
        boolean hasBleDeviceAddress();
        /**
         * <pre>
         *设备地址
         * </pre>
         *
         * <code>optional .pb.DeviceAddress ble_device_address = 1;</code>
         */
        pb.InterfaceDataCommon.DeviceAddress getBleDeviceAddress();

        /**
         * <pre>
         *广播包帧类型
         * </pre>
         *
         * <code>optional .pb.BleData.BleFrameType ble_device_frame_type = 2;</code>
         */
        boolean hasBleDeviceFrameType();
        /**
         * <pre>
         *广播包帧类型
         * </pre>
         *
         * <code>optional .pb.BleData.BleFrameType ble_device_frame_type = 2;</code>
         */
        pb.InterfaceDataBle.BleData.BleFrameType getBleDeviceFrameType();

        /**
         * <pre>
         *广播包原始内容
         * </pre>
         *
         * <code>optional bytes ble_device_raw_data = 3;</code>
         */
        boolean hasBleDeviceRawData();
        /**
         * <pre>
         *广播包原始内容
         * </pre>
         *
         * <code>optional bytes ble_device_raw_data = 3;</code>
         */
        com.google.protobuf.ByteString getBleDeviceRawData();

        /**
         * <pre>
         *信号强度
         * </pre>
         *
         * <code>optional sint32 ble_device_rssi = 4;</code>
         */
        boolean hasBleDeviceRssi();
        /**
         * <pre>
         *信号强度
         * </pre>
         *
         * <code>optional sint32 ble_device_rssi = 4;</code>
         */
        int getBleDeviceRssi();
    }
    /**
     * <pre>
     *单个蓝牙设备的广播包信息。
     * </pre>
     *
     * Protobuf type {@code pb.BleData}
     */
    public  static final class BleData extends
            com.google.protobuf.GeneratedMessageLite<
                    BleData, BleData.Builder> implements
            BleDataOrBuilder {
        /**
         * Runs for DEFAULT_INSTANCE and for every fresh mutable instance the runtime asks for.
         * Only the byte field needs setup: starting it at ByteString.EMPTY keeps
         * getBleDeviceRawData from ever returning null. The int fields start at zero by Java
         * rules, and the address reference stays null until set, with its getter substituting the
         * shared default instance.
         */
        private BleData() {
            bleDeviceRawData_ = com.google.protobuf.ByteString.EMPTY;
        }
        /**
         * <pre>
         *蓝牙帧类型
         * </pre>
         *
         * Protobuf enum {@code pb.BleData.BleFrameType}
         */
        public enum BleFrameType
                implements com.google.protobuf.Internal.EnumLite {
            /**
             * <code>BLE_FRAME_TYPE_ADV_UNSPECIFIED = 0;</code>
             */
            BLE_FRAME_TYPE_ADV_UNSPECIFIED(0),
            /**
             * <code>BLE_FRAME_TYPE_ADV_IND = 1;</code>
             */
            BLE_FRAME_TYPE_ADV_IND(1),
            /**
             * <code>BLE_FRAME_TYPE_ADV_DIRECT_IND = 2;</code>
             */
            BLE_FRAME_TYPE_ADV_DIRECT_IND(2),
            /**
             * <code>BLE_FRAME_TYPE_ADV_NONCONN_IND = 3;</code>
             */
            BLE_FRAME_TYPE_ADV_NONCONN_IND(3),
            /**
             * <code>BLE_FRAME_TYPE_SCAN_RSP = 4;</code>
             */
            BLE_FRAME_TYPE_SCAN_RSP(4),
            /**
             * <code>BLE_FRAME_TYPE_ADV_SCAN_IND = 5;</code>
             */
            BLE_FRAME_TYPE_ADV_SCAN_IND(5),
            /**
             * The semicolon ends the constant list. Wire numbers run 0 through 5 with no gaps, and
             * 0, BLE_FRAME_TYPE_ADV_UNSPECIFIED, is also what getBleDeviceFrameType reports when
             * nothing matches. A new constant needs its own case in forNumber as well; without
             * one, parsing diverts that number to unknown fields and the getter reads it as
             * unspecified.
             */
            ;

            /**
             * <code>BLE_FRAME_TYPE_ADV_UNSPECIFIED = 0;</code>
             */
            public static final int BLE_FRAME_TYPE_ADV_UNSPECIFIED_VALUE = 0;
            /**
             * <code>BLE_FRAME_TYPE_ADV_IND = 1;</code>
             */
            public static final int BLE_FRAME_TYPE_ADV_IND_VALUE = 1;
            /**
             * <code>BLE_FRAME_TYPE_ADV_DIRECT_IND = 2;</code>
             */
            public static final int BLE_FRAME_TYPE_ADV_DIRECT_IND_VALUE = 2;
            /**
             * <code>BLE_FRAME_TYPE_ADV_NONCONN_IND = 3;</code>
             */
            public static final int BLE_FRAME_TYPE_ADV_NONCONN_IND_VALUE = 3;
            /**
             * <code>BLE_FRAME_TYPE_SCAN_RSP = 4;</code>
             */
            public static final int BLE_FRAME_TYPE_SCAN_RSP_VALUE = 4;
            /**
             * <code>BLE_FRAME_TYPE_ADV_SCAN_IND = 5;</code>
             */
            public static final int BLE_FRAME_TYPE_ADV_SCAN_IND_VALUE = 5;


            /**
             * Returns the wire number given to the constructor, for example 4 for
             * BLE_FRAME_TYPE_SCAN_RSP. Setters store this int rather than the enum, and writeTo
             * emits it directly, so the number, not the ordinal or the name, is what crosses the
             * wire.
             */
            public final int getNumber() {
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @java.lang.Deprecated
            public static BleFrameType valueOf(int value) {
                // Deprecated alias that delegates to forNumber and so shares its null result for
                // any number outside 0 to 5.
                return forNumber(value);
            }

            /**
             * Maps a wire number back to its constant with a plain switch. A number without a
             * case, such as 6 or -1, yields null rather than an exception. Both callers in BleData
             * depend on that: the getter turns null into BLE_FRAME_TYPE_ADV_UNSPECIFIED, and the
             * parser keeps such a number as an unknown field instead of storing it.
             */
            public static BleFrameType forNumber(int value) {
                switch (value) {
                    case 0: return BLE_FRAME_TYPE_ADV_UNSPECIFIED;
                    case 1: return BLE_FRAME_TYPE_ADV_IND;
                    case 2: return BLE_FRAME_TYPE_ADV_DIRECT_IND;
                    case 3: return BLE_FRAME_TYPE_ADV_NONCONN_IND;
                    case 4: return BLE_FRAME_TYPE_SCAN_RSP;
                    case 5: return BLE_FRAME_TYPE_ADV_SCAN_IND;
                    default: return null;
                }
            }

            /**
             * Hands the runtime the lookup object for this enum; each call returns the same shared
             * map rather than building a new one.
             */
            public static com.google.protobuf.Internal.EnumLiteMap<BleFrameType>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Anonymous EnumLiteMap whose only job is to forward findValueByNumber to forNumber,
             * so a lookup through the map and a direct call give the same answer for every number,
             * including null for unmapped ones.
             */
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    BleFrameType> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<BleFrameType>() {
                        public BleFrameType findValueByNumber(int number) {
                            return BleFrameType.forNumber(number);
                        }
                    };


            /**
             * Immutable wire number of the constant, fixed by the argument written in each
             * constant declaration.
             */
            private final int value;

            private BleFrameType(int value) {
                this.value = value;
            }
        }

        /**
         * Presence bits for the four fields: 0x1 address, 0x2 frame type, 0x4 raw data, 0x8 rssi.
         * Setters, merges and the parser set a bit, clear methods remove it, and writeTo and
         * getSerializedSize test it to decide what to emit. A message holding only an address and
         * an rssi has 0x1 | 0x8 = 0x9, so fields 1 and 4 alone are serialized.
         */
        private int bitField0_;
        /**
         * The field numbers match the tags the parser switches on: a tag is (number << 3) | wire
         * type, so field 1 carried length-delimited, wire type 2, arrives as tag 10.
         */
        public static final int BLE_DEVICE_ADDRESS_FIELD_NUMBER = 1;
        /**
         * Holds the address message, or null when never set or after clearing; read it through
         * getBleDeviceAddress, which substitutes the default instance for null.
         */
        private pb.InterfaceDataCommon.DeviceAddress bleDeviceAddress_;
        /**
         * <pre>
         *设备地址
         * </pre>
         *
         * <code>optional .pb.DeviceAddress ble_device_address = 1;</code>
         */
        @java.lang.Override
        public boolean hasBleDeviceAddress() {
            // Presence comes from bit 0x1, not from a null check, so it stays true even when the
            // stored address equals the default instance.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <pre>
         *设备地址
         * </pre>
         *
         * <code>optional .pb.DeviceAddress ble_device_address = 1;</code>
         */
        @java.lang.Override
        public pb.InterfaceDataCommon.DeviceAddress getBleDeviceAddress() {
            // Returns the shared default DeviceAddress when the field is unset, so callers can
            // chain getters without null checks but must call hasBleDeviceAddress to learn whether
            // an address was really supplied.
            return bleDeviceAddress_ == null ? pb.InterfaceDataCommon.DeviceAddress.getDefaultInstance() : bleDeviceAddress_;
        }
        /**
         * <pre>
         *设备地址
         * </pre>
         *
         * <code>optional .pb.DeviceAddress ble_device_address = 1;</code>
         */
        private void setBleDeviceAddress(pb.InterfaceDataCommon.DeviceAddress value) {
            // Refuses null before touching any state, so a failed call leaves both the field and
            // bit 0x1 as they were; clearBleDeviceAddress is the way to remove the field.
            if (value == null) {
                throw new NullPointerException();
            }
            bleDeviceAddress_ = value;
            bitField0_ |= 0x00000001;
        }
        /**
         * <pre>
         *设备地址
         * </pre>
         *
         * <code>optional .pb.DeviceAddress ble_device_address = 1;</code>
         */
        @SuppressWarnings("unused")
        private void setBleDeviceAddress(
                pb.InterfaceDataCommon.DeviceAddress.Builder builderForValue) {
            // Builds the given builder at this moment and stores the result, so later changes to
            // that builder do not reach this message; the field is marked present exactly as with
            // the message overload.
            bleDeviceAddress_ = builderForValue.build();
            bitField0_ |= 0x00000001;
        }
        /**
         * <pre>
         *设备地址
         * </pre>
         *
         * <code>optional .pb.DeviceAddress ble_device_address = 1;</code>
         */
        @SuppressWarnings("unused")
        private void mergeBleDeviceAddress(pb.InterfaceDataCommon.DeviceAddress value) {
            // Combines rather than replaces when an address is already stored and is not the
            // shared default: a builder seeded with the current value merges the incoming one, so
            // fields present in value override and the others survive, and buildPartial finishes
            // without an initialization check. When the field is null or the default, value is
            // stored as given. Either way bit 0x1 ends up set.
            if (bleDeviceAddress_ != null &&
                    bleDeviceAddress_ != pb.InterfaceDataCommon.DeviceAddress.getDefaultInstance()) {
                bleDeviceAddress_ =
                        pb.InterfaceDataCommon.DeviceAddress.newBuilder(bleDeviceAddress_).mergeFrom(value).buildPartial();
            } else {
                bleDeviceAddress_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        /**
         * <pre>
         *设备地址
         * </pre>
         *
         * <code>optional .pb.DeviceAddress ble_device_address = 1;</code>
         */
        @SuppressWarnings("unused")
        private void clearBleDeviceAddress() {  bleDeviceAddress_ = null;
            // After the reference is reset to null, dropping bit 0x1 makes hasBleDeviceAddress
            // false and writeTo omit field 1, while the getter falls back to the default instance.
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int BLE_DEVICE_FRAME_TYPE_FIELD_NUMBER = 2;
        /**
         * Stores the frame type as its wire number rather than the enum, so a number read during
         * parsing is kept without conversion; 0 is both the Java default and
         * BLE_FRAME_TYPE_ADV_UNSPECIFIED.
         */
        private int bleDeviceFrameType_;
        /**
         * <pre>
         *广播包帧类型
         * </pre>
         *
         * <code>optional .pb.BleData.BleFrameType ble_device_frame_type = 2;</code>
         */
        @java.lang.Override
        public boolean hasBleDeviceFrameType() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <pre>
         *广播包帧类型
         * </pre>
         *
         * <code>optional .pb.BleData.BleFrameType ble_device_frame_type = 2;</code>
         */
        @java.lang.Override
        public pb.InterfaceDataBle.BleData.BleFrameType getBleDeviceFrameType() {
            // Converts the stored number back through forNumber. Only known numbers reach this
            // field, since the setter takes an enum and the parser diverts unknown ones, but the
            // null guard still maps any unmatched value to BLE_FRAME_TYPE_ADV_UNSPECIFIED instead
            // of handing null to the caller.
            pb.InterfaceDataBle.BleData.BleFrameType result = pb.InterfaceDataBle.BleData.BleFrameType.forNumber(bleDeviceFrameType_);
            return result == null ? pb.InterfaceDataBle.BleData.BleFrameType.BLE_FRAME_TYPE_ADV_UNSPECIFIED : result;
        }
        /**
         * <pre>
         *广播包帧类型
         * </pre>
         *
         * <code>optional .pb.BleData.BleFrameType ble_device_frame_type = 2;</code>
         */
        private void setBleDeviceFrameType(pb.InterfaceDataBle.BleData.BleFrameType value) {
            // A null enum is refused with NullPointerException before the bit or the value
            // changes; clearBleDeviceFrameType unsets the field.
            if (value == null) {
                throw new NullPointerException();
            }
            // Bit 0x2 is set even for BLE_FRAME_TYPE_ADV_UNSPECIFIED, so an explicit unspecified
            // frame type is serialized as field 2 with value 0 rather than left out.
            bitField0_ |= 0x00000002;
            bleDeviceFrameType_ = value.getNumber();
        }
        /**
         * <pre>
         *广播包帧类型
         * </pre>
         *
         * <code>optional .pb.BleData.BleFrameType ble_device_frame_type = 2;</code>
         */
        @SuppressWarnings("unused")
        private void clearBleDeviceFrameType() {
            // Dropping bit 0x2 and zeroing the number makes hasBleDeviceFrameType false and the
            // getter report BLE_FRAME_TYPE_ADV_UNSPECIFIED.
            bitField0_ = (bitField0_ & ~0x00000002);
            bleDeviceFrameType_ = 0;
        }

        public static final int BLE_DEVICE_RAW_DATA_FIELD_NUMBER = 3;
        /**
         * Raw packet bytes held as an immutable ByteString; the constructor starts it at
         * ByteString.EMPTY rather than null.
         */
        private com.google.protobuf.ByteString bleDeviceRawData_;
        /**
         * <pre>
         *广播包原始内容
         * </pre>
         *
         * <code>optional bytes ble_device_raw_data = 3;</code>
         */
        @java.lang.Override
        public boolean hasBleDeviceRawData() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <pre>
         *广播包原始内容
         * </pre>
         *
         * <code>optional bytes ble_device_raw_data = 3;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString getBleDeviceRawData() {
            // Returns ByteString.EMPTY when the field was never set, and an explicitly set empty
            // value reads the same, so only hasBleDeviceRawData tells the two apart.
            return bleDeviceRawData_;
        }
        /**
         * <pre>
         *广播包原始内容
         * </pre>
         *
         * <code>optional bytes ble_device_raw_data = 3;</code>
         */
        private void setBleDeviceRawData(com.google.protobuf.ByteString value) {
            // Null is rejected first; an empty ByteString is accepted and marks the field present,
            // which writeTo then emits as tag 26 followed by length 0.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            bleDeviceRawData_ = value;
        }
        /**
         * <pre>
         *广播包原始内容
         * </pre>
         *
         * <code>optional bytes ble_device_raw_data = 3;</code>
         */
        @SuppressWarnings("unused")
        private void clearBleDeviceRawData() {
            bitField0_ = (bitField0_ & ~0x00000004);
            // Resets to the value held by DEFAULT_INSTANCE, which its constructor set to
            // ByteString.EMPTY, so the field does not become null.
            bleDeviceRawData_ = getDefaultInstance().getBleDeviceRawData();
        }

        public static final int BLE_DEVICE_RSSI_FIELD_NUMBER = 4;
        /**
         * Signal strength carried with sint32 encoding, which zigzag-maps negative numbers so that
         * small negative readings stay one or two bytes on the wire.
         */
        private int bleDeviceRssi_;
        /**
         * <pre>
         *信号强度
         * </pre>
         *
         * <code>optional sint32 ble_device_rssi = 4;</code>
         */
        @java.lang.Override
        public boolean hasBleDeviceRssi() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <pre>
         *信号强度
         * </pre>
         *
         * <code>optional sint32 ble_device_rssi = 4;</code>
         */
        @java.lang.Override
        public int getBleDeviceRssi() {
            // Returns 0 when the field is absent, and 0 is also a value a sender can set, so check
            // hasBleDeviceRssi before trusting the number.
            return bleDeviceRssi_;
        }
        /**
         * <pre>
         *信号强度
         * </pre>
         *
         * <code>optional sint32 ble_device_rssi = 4;</code>
         */
        private void setBleDeviceRssi(int value) {
            // A primitive needs no null check; every call, including one with 0, sets bit 0x8 and
            // so makes the field present.
            bitField0_ |= 0x00000008;
            bleDeviceRssi_ = value;
        }
        /**
         * <pre>
         *信号强度
         * </pre>
         *
         * <code>optional sint32 ble_device_rssi = 4;</code>
         */
        @SuppressWarnings("unused")
        private void clearBleDeviceRssi() {
            // Clearing bit 0x8 and zeroing the value makes the getter return 0 and writeTo skip
            // field 4.
            bitField0_ = (bitField0_ & ~0x00000008);
            bleDeviceRssi_ = 0;
        }

        /**
         * Writes each present field in ascending field-number order, then any unknown fields kept
         * from parsing. A message holding only rssi -60 writes two bytes: tag 32, which is (4 <<
         * 3) | 0, then the zigzag value 119. Its total length matches getSerializedSize, which
         * applies the same bit tests and encoders.
         */
        @java.lang.Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Passing the getter instead of the field means writeMessage receives the default
                // instance rather than null if the reference is unset while the bit is on.
                output.writeMessage(1, getBleDeviceAddress());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // Writes the stored int as a varint; only numbers that came from an enum or passed
                // forNumber during parsing reach this field.
                output.writeEnum(2, bleDeviceFrameType_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, bleDeviceRawData_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                // Zigzag maps n to (n << 1) ^ (n >> 31): -60 becomes 119 and 60 becomes 120, one
                // byte each, whereas -60 written as a plain int32 varint would take ten bytes.
                output.writeSInt32(4, bleDeviceRssi_);
            }
            // Re-emits fields the parser did not recognize, including frame-type numbers outside 0
            // to 5, so a parse followed by writeTo keeps them.
            unknownFields.writeTo(output);
        }

        /**
         * Computes the encoded length once and caches it in memoizedSerializedSize, where -1 means
         * not yet computed. The cache holds because a built message is not changed afterwards:
         * every Builder mutation calls copyOnWrite first.
         */
        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // computeMessageSize counts the tag byte, the varint length prefix and the nested
                // message's own size; an address with no fields set costs two bytes, tag 10 and
                // length 0, plus whatever unknown fields it carries.
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, getBleDeviceAddress());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(2, bleDeviceFrameType_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // A bytes field costs tag plus length prefix plus content: 31 raw bytes take 1 + 1
                // + 31 = 33 bytes, while 200 bytes need a two-byte length and total 203.
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(3, bleDeviceRawData_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeSInt32Size(4, bleDeviceRssi_);
            }
            // Unknown fields are counted last, mirroring writeTo, so the cached total matches what
            // writeTo emits.
            size += unknownFields.getSerializedSize();
            // The cache is written only after the full sum is known, so a later call returns the
            // finished total at once.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload hands DEFAULT_INSTANCE to the runtime as the prototype; the
         * runtime then obtains a mutable instance and fills it through the MERGE_FROM_STREAM case
         * of dynamicMethod. Malformed input surfaces as InvalidProtocolBufferException.
         */
        public static pb.InterfaceDataBle.BleData parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * The registry overloads pass extensionRegistry through to nested parsing; with no
         * extensions declared here, an empty registry gives the same result.
         */
        public static pb.InterfaceDataBle.BleData parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static pb.InterfaceDataBle.BleData parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static pb.InterfaceDataBle.BleData parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads until the stream ends, so the message must be the last thing in the stream;
         * parseDelimitedFrom handles several messages sharing one stream.
         */
        public static pb.InterfaceDataBle.BleData parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static pb.InterfaceDataBle.BleData parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so messages written one
         * after another with length prefixes can be read back in turn; at a clean end of stream
         * the runtime returns null rather than throwing.
         */
        public static pb.InterfaceDataBle.BleData parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static pb.InterfaceDataBle.BleData parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Parses from a caller-owned CodedInputStream up to its current limit or end, leaving the
         * caller in control of how many bytes are consumed.
         */
        public static pb.InterfaceDataBle.BleData parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static pb.InterfaceDataBle.BleData parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Obtains a Builder through the runtime, which answers through the NEW_BUILDER case; the
         * cast is needed because toBuilder is declared with a generic builder type. The builder
         * starts with every field absent.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts from an empty builder and merges prototype into it, so each field present in
         * prototype is copied, along with its unknown fields, and absent fields stay absent.
         */
        public static Builder newBuilder(pb.InterfaceDataBle.BleData prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * <pre>
         *单个蓝牙设备的广播包信息。
         * </pre>
         *
         * Protobuf type {@code pb.BleData}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        pb.InterfaceDataBle.BleData, Builder> implements
                pb.InterfaceDataBle.BleDataOrBuilder {
            // Construct using pb.InterfaceDataBle.BleData.newBuilder()
            private Builder() {
                // Passes DEFAULT_INSTANCE to the base builder, which keeps a working message in
                // the inherited instance field; the constructor is private, so builders are
                // reached through newBuilder or toBuilder.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *设备地址
             * </pre>
             *
             * <code>optional .pb.DeviceAddress ble_device_address = 1;</code>
             */
            @java.lang.Override
            public boolean hasBleDeviceAddress() {
                // Builder reads go straight to the working instance, so they reflect every change
                // made so far without building.
                return instance.hasBleDeviceAddress();
            }
            /**
             * <pre>
             *设备地址
             * </pre>
             *
             * <code>optional .pb.DeviceAddress ble_device_address = 1;</code>
             */
            @java.lang.Override
            public pb.InterfaceDataCommon.DeviceAddress getBleDeviceAddress() {
                return instance.getBleDeviceAddress();
            }
            /**
             * <pre>
             *设备地址
             * </pre>
             *
             * <code>optional .pb.DeviceAddress ble_device_address = 1;</code>
             */
            public Builder setBleDeviceAddress(pb.InterfaceDataCommon.DeviceAddress value) {
                // copyOnWrite runs before each mutation so the working instance is not one already
                // returned by build; without it, setting a field after build would alter a message
                // other code holds as immutable. The message-side setter then performs the null
                // check and sets bit 0x1.
                copyOnWrite();
                instance.setBleDeviceAddress(value);
                return this;
            }
            /**
             * <pre>
             *设备地址
             * </pre>
             *
             * <code>optional .pb.DeviceAddress ble_device_address = 1;</code>
             */
            public Builder setBleDeviceAddress(
                    pb.InterfaceDataCommon.DeviceAddress.Builder builderForValue) {
                // The nested builder is built now; later changes to builderForValue do not reach
                // this builder's address.
                copyOnWrite();
                instance.setBleDeviceAddress(builderForValue);
                return this;
            }
            /**
             * <pre>
             *设备地址
             * </pre>
             *
             * <code>optional .pb.DeviceAddress ble_device_address = 1;</code>
             */
            public Builder mergeBleDeviceAddress(pb.InterfaceDataCommon.DeviceAddress value) {
                // Merges into an existing non-default address through
                // BleData.mergeBleDeviceAddress; when no address is set, value simply becomes the
                // address.
                copyOnWrite();
                instance.mergeBleDeviceAddress(value);
                return this;
            }
            /**
             * <pre>
             *设备地址
             * </pre>
             *
             * <code>optional .pb.DeviceAddress ble_device_address = 1;</code>
             */
            public Builder clearBleDeviceAddress() {
                // Unsets the address in the working copy, leaving the reference null and bit 0x1
                // clear.
                copyOnWrite();
                instance.clearBleDeviceAddress();
                return this;
            }

            /**
             * <pre>
             *广播包帧类型
             * </pre>
             *
             * <code>optional .pb.BleData.BleFrameType ble_device_frame_type = 2;</code>
             */
            @java.lang.Override
            public boolean hasBleDeviceFrameType() {
                return instance.hasBleDeviceFrameType();
            }
            /**
             * <pre>
             *广播包帧类型
             * </pre>
             *
             * <code>optional .pb.BleData.BleFrameType ble_device_frame_type = 2;</code>
             */
            @java.lang.Override
            public pb.InterfaceDataBle.BleData.BleFrameType getBleDeviceFrameType() {
                // Returns the enum view of the stored number, BLE_FRAME_TYPE_ADV_UNSPECIFIED when
                // nothing is set.
                return instance.getBleDeviceFrameType();
            }
            /**
             * <pre>
             *广播包帧类型
             * </pre>
             *
             * <code>optional .pb.BleData.BleFrameType ble_device_frame_type = 2;</code>
             */
            public Builder setBleDeviceFrameType(pb.InterfaceDataBle.BleData.BleFrameType value) {
                // Stores the enum's wire number and sets bit 0x2; a null argument throws
                // NullPointerException after copyOnWrite has run but before any field changes.
                copyOnWrite();
                instance.setBleDeviceFrameType(value);
                return this;
            }
            /**
             * <pre>
             *广播包帧类型
             * </pre>
             *
             * <code>optional .pb.BleData.BleFrameType ble_device_frame_type = 2;</code>
             */
            public Builder clearBleDeviceFrameType() {
                copyOnWrite();
                instance.clearBleDeviceFrameType();
                return this;
            }

            /**
             * <pre>
             *广播包原始内容
             * </pre>
             *
             * <code>optional bytes ble_device_raw_data = 3;</code>
             */
            @java.lang.Override
            public boolean hasBleDeviceRawData() {
                return instance.hasBleDeviceRawData();
            }
            /**
             * <pre>
             *广播包原始内容
             * </pre>
             *
             * <code>optional bytes ble_device_raw_data = 3;</code>
             */
            @java.lang.Override
            public com.google.protobuf.ByteString getBleDeviceRawData() {
                return instance.getBleDeviceRawData();
            }
            /**
             * <pre>
             *广播包原始内容
             * </pre>
             *
             * <code>optional bytes ble_device_raw_data = 3;</code>
             */
            public Builder setBleDeviceRawData(com.google.protobuf.ByteString value) {
                // Stores the ByteString reference as given; since ByteString is immutable, the
                // stored bytes cannot change afterwards. Null throws NullPointerException.
                copyOnWrite();
                instance.setBleDeviceRawData(value);
                return this;
            }
            /**
             * <pre>
             *广播包原始内容
             * </pre>
             *
             * <code>optional bytes ble_device_raw_data = 3;</code>
             */
            public Builder clearBleDeviceRawData() {
                copyOnWrite();
                instance.clearBleDeviceRawData();
                return this;
            }

            /**
             * <pre>
             *信号强度
             * </pre>
             *
             * <code>optional sint32 ble_device_rssi = 4;</code>
             */
            @java.lang.Override
            public boolean hasBleDeviceRssi() {
                return instance.hasBleDeviceRssi();
            }
            /**
             * <pre>
             *信号强度
             * </pre>
             *
             * <code>optional sint32 ble_device_rssi = 4;</code>
             */
            @java.lang.Override
            public int getBleDeviceRssi() {
                return instance.getBleDeviceRssi();
            }
            /**
             * <pre>
             *信号强度
             * </pre>
             *
             * <code>optional sint32 ble_device_rssi = 4;</code>
             */
            public Builder setBleDeviceRssi(int value) {
                // Any int is accepted, including 0 and positive numbers; this code checks no
                // range.
                copyOnWrite();
                instance.setBleDeviceRssi(value);
                return this;
            }
            /**
             * <pre>
             *信号强度
             * </pre>
             *
             * <code>optional sint32 ble_device_rssi = 4;</code>
             */
            public Builder clearBleDeviceRssi() {
                // Clears the rssi and its presence bit in the working copy.
                copyOnWrite();
                instance.clearBleDeviceRssi();
                return this;
            }
        }
        /**
         * Single entry point through which the protobuf-lite runtime asks this class for
         * instances, builders, merges, parsing and its parser, selected by the MethodToInvoke
         * value. arg0 and arg1 carry case-specific inputs, and a value with no case ends in
         * UnsupportedOperationException.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Returns a fresh, mutable BleData with every field absent; parsing and
                    // builders write into such instances.
                    return new pb.InterfaceDataBle.BleData();
                }
                case IS_INITIALIZED: {
                    // Answers with a non-null object; every field here is optional, so there is no
                    // required field to verify.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing needs freezing here, since no field holds a mutable collection, so
                    // the case returns null after doing nothing.
                    return null;
                }
                case NEW_BUILDER: {
                    // Creates a Builder; newBuilder and toBuilder both end up here.
                    return new Builder();
                }
                case VISIT: {
                    // arg0 is the visitor and arg1 the other message, both cast without checks, so
                    // a wrong type throws ClassCastException.
                    Visitor visitor = (Visitor) arg0;
                    pb.InterfaceDataBle.BleData other = (pb.InterfaceDataBle.BleData) arg1;
                    // The address is visited without presence flags; the visitor chooses between
                    // this and other's reference, or combines them.
                    bleDeviceAddress_ = visitor.visitMessage(bleDeviceAddress_, other.bleDeviceAddress_);
                    // Scalar and bytes fields pass both presence bits with both values, so the
                    // visitor can decide from presence, for instance taking other's frame type
                    // only when other has it set.
                    bleDeviceFrameType_ = visitor.visitInt(hasBleDeviceFrameType(), bleDeviceFrameType_,
                            other.hasBleDeviceFrameType(), other.bleDeviceFrameType_);
                    bleDeviceRawData_ = visitor.visitByteString(hasBleDeviceRawData(), bleDeviceRawData_,
                            other.hasBleDeviceRawData(), other.bleDeviceRawData_);
                    bleDeviceRssi_ = visitor.visitInt(hasBleDeviceRssi(), bleDeviceRssi_,
                            other.hasBleDeviceRssi(), other.bleDeviceRssi_);
                    // Only the merge visitor unions the presence bits; any other visitor leaves
                    // bitField0_ as it is. After a merge, a field counts as present if either side
                    // had it.
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Parses wire data into this instance: arg0 is the input stream and arg1 the
                // registry handed to nested parsers. A repeated scalar or bytes field overwrites
                // the earlier value, while a repeated address merges with the one already stored.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // readTag returns 0 at end of input or at the current limit, which is
                            // why case 0 ends the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2. When an address is already
                                // present, it becomes a builder before reading, and the newly read
                                // address is merged into it, so two occurrences combine rather
                                // than the second replacing the first.
                                case 10: {
                                    pb.InterfaceDataCommon.DeviceAddress.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                        subBuilder = bleDeviceAddress_.toBuilder();
                                    }
                                    // Reads the nested message from a length-limited part of the
                                    // input with DeviceAddress's parser and the same registry.
                                    bleDeviceAddress_ = input.readMessage(pb.InterfaceDataCommon.DeviceAddress.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(bleDeviceAddress_);
                                        bleDeviceAddress_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000001;
                                    break;
                                }
                                // Tag 16 is field 2 carried as a varint, wire type 0.
                                case 16: {
                                    int rawValue = input.readEnum();
                                    // A number with no constant is not stored: mergeVarintField
                                    // keeps it as unknown field 2, bit 0x2 stays as it was, and
                                    // writeTo later re-emits the original number. An incoming 9,
                                    // for example, leaves getBleDeviceFrameType returning the
                                    // previous value, or unspecified if none was set.
                                    if (pb.InterfaceDataBle.BleData.BleFrameType.forNumber(rawValue) == null) {
                                        super.mergeVarintField(2, rawValue);
                                    } else {
                                        bitField0_ |= 0x00000002;
                                        bleDeviceFrameType_ = rawValue;
                                    }
                                    break;
                                }
                                // Tag 26 is field 3, length-delimited; the new bytes replace any
                                // earlier value rather than being appended.
                                case 26: {
                                    bitField0_ |= 0x00000004;
                                    bleDeviceRawData_ = input.readBytes();
                                    break;
                                }
                                // Tag 32 is field 4 as a varint; readSInt32 undoes the zigzag
                                // mapping, turning 119 back into -60.
                                case 32: {
                                    bitField0_ |= 0x00000008;
                                    bleDeviceRssi_ = input.readSInt32();
                                    break;
                                }
                                // Any other tag goes to parseUnknownField, which keeps the field
                                // in unknownFields; it returns false for a tag that closes a
                                // group, and that ends the loop.
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors travel
                        // wrapped in RuntimeException; setUnfinishedMessage attaches this partly
                        // filled instance so the fields read before the failure remain reachable.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Plain I/O failures are first turned into InvalidProtocolBufferException
                        // carrying the same text, so both catch paths wrap the same exception
                        // type.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // MERGE_FROM_STREAM has no return and falls through to here once its loop ends,
                // hence the suppressed fallthrough warning; the parsed data stays in this
                // instance, and the default instance is just the value that case hands back.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy initialization: the outer check avoids locking once the
                    // parser exists, the inner one stops two threads that both saw null from each
                    // creating a parser, and the volatile PARSER field publishes the finished
                    // object to other threads.
                    if (PARSER == null) {    synchronized (pb.InterfaceDataBle.BleData.class) {
                        if (PARSER == null) {
                            // The parser keeps DEFAULT_INSTANCE as its prototype and produces each
                            // result by asking it for a new mutable instance and merging input
                            // into it.
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    // Later calls skip the lock and return the parser created by the first caller.
                    return PARSER;
                }
            }
            // Reached for any MethodToInvoke with no case above, so an operation this class does
            // not handle fails with an exception instead of returning an arbitrary value.
            throw new UnsupportedOperationException();
        }


        /**
         * Shared, immutable BleData with every field absent; it seeds builders and the parser and
         * is what getDefaultInstance returns.
         */
        private static final pb.InterfaceDataBle.BleData DEFAULT_INSTANCE;
        static {
            // The static block runs once as the class initializes; makeImmutable marks the
            // instance frozen before any caller can obtain it.
            DEFAULT_INSTANCE = new BleData();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static pb.InterfaceDataBle.BleData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Created lazily in the GET_PARSER case and shared afterwards; volatile is what the
         * double-checked locking there relies on.
         */
        private static volatile com.google.protobuf.Parser<BleData> PARSER;

        /**
         * Returns the shared parser through getParserForType, which the runtime answers via the
         * GET_PARSER case.
         */
        public static com.google.protobuf.Parser<BleData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view of BleBeacons shared by the message and its Builder. Both getters return the
     * sub-message's default instance when absent, so hasIbeacon and hasEddystone are how callers
     * learn which beacon kinds were filled; nothing in this code stops both from being present
     * together.
     */
    public interface BleBeaconsOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>optional .pb.BleBeacons.IBeacon ibeacon = 1;</code>
         */
        boolean hasIbeacon();
        /**
         * <code>optional .pb.BleBeacons.IBeacon ibeacon = 1;</code>
         */
        pb.InterfaceDataBle.BleBeacons.IBeacon getIbeacon();

        /**
         * <code>optional .pb.BleBeacons.Eddystone eddystone = 2;</code>
         */
        boolean hasEddystone();
        /**
         * <code>optional .pb.BleBeacons.Eddystone eddystone = 2;</code>
         */
        pb.InterfaceDataBle.BleBeacons.Eddystone getEddystone();
    }
    /**
     * Protobuf type {@code pb.BleBeacons}
     */
    public  static final class BleBeacons extends
            com.google.protobuf.GeneratedMessageLite<
                    BleBeacons, BleBeacons.Builder> implements
            BleBeaconsOrBuilder {
        /**
         * Needs no explicit setup: both fields are message references that stay null until set,
         * and their getters substitute default instances.
         */
        private BleBeacons() {
        }
        /**
         * Read view of IBeacon for message and builder. Two fields are bytes, two are uint32 and
         * one is sint32; the uint32 values come back as Java int, so a reading above 2147483647
         * appears negative and needs Integer.toUnsignedLong to show it unsigned.
         */
        public interface IBeaconOrBuilder extends
                com.google.protobuf.MessageLiteOrBuilder {

            /**
             * <code>optional bytes ibeacon_uuid = 1;</code>
             */
            boolean hasIbeaconUuid();
            /**
             * <code>optional bytes ibeacon_uuid = 1;</code>
             */
            com.google.protobuf.ByteString getIbeaconUuid();

            /**
             * <code>optional uint32 ibeacon_major = 2;</code>
             */
            boolean hasIbeaconMajor();
            /**
             * <code>optional uint32 ibeacon_major = 2;</code>
             */
            int getIbeaconMajor();

            /**
             * <code>optional uint32 ibeacon_minor = 3;</code>
             */
            boolean hasIbeaconMinor();
            /**
             * <code>optional uint32 ibeacon_minor = 3;</code>
             */
            int getIbeaconMinor();

            /**
             * <pre>
             *power字段为发射功率
             * </pre>
             *
             * <code>optional sint32 ibeacon_power = 4;</code>
             */
            boolean hasIbeaconPower();
            /**
             * <pre>
             *power字段为发射功率
             * </pre>
             *
             * <code>optional sint32 ibeacon_power = 4;</code>
             */
            int getIbeaconPower();

            /**
             * <code>optional bytes beacon_extra = 5;</code>
             */
            boolean hasBeaconExtra();
            /**
             * <code>optional bytes beacon_extra = 5;</code>
             */
            com.google.protobuf.ByteString getBeaconExtra();
        }
        /**
         * Protobuf type {@code pb.BleBeacons.IBeacon}
         */
        public  static final class IBeacon extends
                com.google.protobuf.GeneratedMessageLite<
                        IBeacon, IBeacon.Builder> implements
                IBeaconOrBuilder {
            /**
             * Starts both byte fields at ByteString.EMPTY so their getters do not return null; the
             * three int fields start at 0.
             */
            private IBeacon() {
                ibeaconUuid_ = com.google.protobuf.ByteString.EMPTY;
                beaconExtra_ = com.google.protobuf.ByteString.EMPTY;
            }
            /**
             * Presence bits: 0x1 uuid, 0x2 major, 0x4 minor, 0x8 power, 0x10 extra. With all five
             * set the value is 0x1F and writeTo emits fields 1 through 5.
             */
            private int bitField0_;
            public static final int IBEACON_UUID_FIELD_NUMBER = 1;
            /**
             * Uuid bytes held without any length check, so any length, including empty, is stored
             * and written as given.
             */
            private com.google.protobuf.ByteString ibeaconUuid_;
            /**
             * <code>optional bytes ibeacon_uuid = 1;</code>
             */
            @java.lang.Override
            public boolean hasIbeaconUuid() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>optional bytes ibeacon_uuid = 1;</code>
             */
            @java.lang.Override
            public com.google.protobuf.ByteString getIbeaconUuid() {
                // Returns ByteString.EMPTY when absent; hasIbeaconUuid distinguishes that from an
                // explicitly set empty value.
                return ibeaconUuid_;
            }
            /**
             * <code>optional bytes ibeacon_uuid = 1;</code>
             */
            private void setIbeaconUuid(com.google.protobuf.ByteString value) {
                // Null is rejected before the bit or the value changes, keeping the two
                // consistent.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                ibeaconUuid_ = value;
            }
            /**
             * <code>optional bytes ibeacon_uuid = 1;</code>
             */
            @SuppressWarnings("unused")
            private void clearIbeaconUuid() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Falls back to the default instance's uuid, which is ByteString.EMPTY.
                ibeaconUuid_ = getDefaultInstance().getIbeaconUuid();
            }

            public static final int IBEACON_MAJOR_FIELD_NUMBER = 2;
            /**
             * uint32 kept in a signed int: the bit pattern is preserved, so 65535 reads as 65535
             * while 4294967295 reads as -1.
             */
            private int ibeaconMajor_;
            /**
             * <code>optional uint32 ibeacon_major = 2;</code>
             */
            @java.lang.Override
            public boolean hasIbeaconMajor() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <code>optional uint32 ibeacon_major = 2;</code>
             */
            @java.lang.Override
            public int getIbeaconMajor() {
                return ibeaconMajor_;
            }
            /**
             * <code>optional uint32 ibeacon_major = 2;</code>
             */
            private void setIbeaconMajor(int value) {
                bitField0_ |= 0x00000002;
                ibeaconMajor_ = value;
            }
            /**
             * <code>optional uint32 ibeacon_major = 2;</code>
             */
            @SuppressWarnings("unused")
            private void clearIbeaconMajor() {
                bitField0_ = (bitField0_ & ~0x00000002);
                ibeaconMajor_ = 0;
            }

            public static final int IBEACON_MINOR_FIELD_NUMBER = 3;
            /**
             * Same unsigned handling as major, tracked by bit 0x4.
             */
            private int ibeaconMinor_;
            /**
             * <code>optional uint32 ibeacon_minor = 3;</code>
             */
            @java.lang.Override
            public boolean hasIbeaconMinor() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <code>optional uint32 ibeacon_minor = 3;</code>
             */
            @java.lang.Override
            public int getIbeaconMinor() {
                return ibeaconMinor_;
            }
            /**
             * <code>optional uint32 ibeacon_minor = 3;</code>
             */
            private void setIbeaconMinor(int value) {
                bitField0_ |= 0x00000004;
                ibeaconMinor_ = value;
            }
            /**
             * <code>optional uint32 ibeacon_minor = 3;</code>
             */
            @SuppressWarnings("unused")
            private void clearIbeaconMinor() {
                bitField0_ = (bitField0_ & ~0x00000004);
                ibeaconMinor_ = 0;
            }

            public static final int IBEACON_POWER_FIELD_NUMBER = 4;
            /**
             * sint32 with zigzag encoding, so -59 is written as 117 and fits in one byte.
             */
            private int ibeaconPower_;
            /**
             * <pre>
             *power字段为发射功率
             * </pre>
             *
             * <code>optional sint32 ibeacon_power = 4;</code>
             */
            @java.lang.Override
            public boolean hasIbeaconPower() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            /**
             * <pre>
             *power字段为发射功率
             * </pre>
             *
             * <code>optional sint32 ibeacon_power = 4;</code>
             */
            @java.lang.Override
            public int getIbeaconPower() {
                return ibeaconPower_;
            }
            /**
             * <pre>
             *power字段为发射功率
             * </pre>
             *
             * <code>optional sint32 ibeacon_power = 4;</code>
             */
            private void setIbeaconPower(int value) {
                bitField0_ |= 0x00000008;
                ibeaconPower_ = value;
            }
            /**
             * <pre>
             *power字段为发射功率
             * </pre>
             *
             * <code>optional sint32 ibeacon_power = 4;</code>
             */
            @SuppressWarnings("unused")
            private void clearIbeaconPower() {
                bitField0_ = (bitField0_ & ~0x00000008);
                ibeaconPower_ = 0;
            }

            public static final int BEACON_EXTRA_FIELD_NUMBER = 5;
            /**
             * Extra bytes, starting as ByteString.EMPTY and tracked by bit 0x10; stored and
             * emitted as given.
             */
            private com.google.protobuf.ByteString beaconExtra_;
            /**
             * <code>optional bytes beacon_extra = 5;</code>
             */
            @java.lang.Override
            public boolean hasBeaconExtra() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            /**
             * <code>optional bytes beacon_extra = 5;</code>
             */
            @java.lang.Override
            public com.google.protobuf.ByteString getBeaconExtra() {
                return beaconExtra_;
            }
            /**
             * <code>optional bytes beacon_extra = 5;</code>
             */
            private void setBeaconExtra(com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                beaconExtra_ = value;
            }
            /**
             * <code>optional bytes beacon_extra = 5;</code>
             */
            @SuppressWarnings("unused")
            private void clearBeaconExtra() {
                bitField0_ = (bitField0_ & ~0x00000010);
                beaconExtra_ = getDefaultInstance().getBeaconExtra();
            }

            /**
             * Emits present fields in order 1 to 5, then unknown fields. With a 16-byte uuid,
             * major 1, minor 2 and power -59 the output is 18 + 2 + 2 + 2 = 24 bytes: each small
             * varint costs a tag byte plus one value byte.
             */
            @java.lang.Override
            public void writeTo(com.google.protobuf.CodedOutputStream output)
                    throws java.io.IOException {
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    output.writeBytes(1, ibeaconUuid_);
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    // writeUInt32 treats the int as unsigned, so a negative int such as -1 costs
                    // five bytes as a varint; large majors are legal, only longer.
                    output.writeUInt32(2, ibeaconMajor_);
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    output.writeUInt32(3, ibeaconMinor_);
                }
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    // Power uses zigzag, so a negative value costs about as much as a positive one
                    // of the same size.
                    output.writeSInt32(4, ibeaconPower_);
                }
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    output.writeBytes(5, beaconExtra_);
                }
                unknownFields.writeTo(output);
            }

            /**
             * Uses the same bit tests and encoders as writeTo, so the cached total equals the
             * bytes written; the -1 check reuses an earlier result.
             */
            @java.lang.Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeBytesSize(1, ibeaconUuid_);
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeUInt32Size(2, ibeaconMajor_);
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeUInt32Size(3, ibeaconMinor_);
                }
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeSInt32Size(4, ibeaconPower_);
                }
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeBytesSize(5, beaconExtra_);
                }
                size += unknownFields.getSerializedSize();
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * These overloads mirror BleData's: each forwards to the runtime with
             * DEFAULT_INSTANCE, which fills a new instance through the MERGE_FROM_STREAM case
             * below.
             */
            public static pb.InterfaceDataBle.BleBeacons.IBeacon parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static pb.InterfaceDataBle.BleBeacons.IBeacon parseFrom(
                    com.google.protobuf.ByteString data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static pb.InterfaceDataBle.BleBeacons.IBeacon parseFrom(byte[] data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static pb.InterfaceDataBle.BleBeacons.IBeacon parseFrom(
                    byte[] data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static pb.InterfaceDataBle.BleBeacons.IBeacon parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static pb.InterfaceDataBle.BleBeacons.IBeacon parseFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Length-prefixed variant for reading one IBeacon out of a stream that holds several;
             * at a clean end of stream the runtime returns null.
             */
            public static pb.InterfaceDataBle.BleBeacons.IBeacon parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static pb.InterfaceDataBle.BleBeacons.IBeacon parseDelimitedFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static pb.InterfaceDataBle.BleBeacons.IBeacon parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static pb.InterfaceDataBle.BleBeacons.IBeacon parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Returns an empty builder obtained through the NEW_BUILDER case.
             */
            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }
            /**
             * Copies every present field of prototype into a new builder, leaving absent ones
             * absent.
             */
            public static Builder newBuilder(pb.InterfaceDataBle.BleBeacons.IBeacon prototype) {
                return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Protobuf type {@code pb.BleBeacons.IBeacon}
             */
            public static final class Builder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<
                            pb.InterfaceDataBle.BleBeacons.IBeacon, Builder> implements
                    pb.InterfaceDataBle.BleBeacons.IBeaconOrBuilder {
                // Construct using pb.InterfaceDataBle.BleBeacons.IBeacon.newBuilder()
                private Builder() {
                    // Seeds the base builder with DEFAULT_INSTANCE; the private constructor means
                    // builders come from newBuilder or toBuilder.
                    super(DEFAULT_INSTANCE);
                }


                /**
                 * <code>optional bytes ibeacon_uuid = 1;</code>
                 */
                @java.lang.Override
                public boolean hasIbeaconUuid() {
                    return instance.hasIbeaconUuid();
                }
                /**
                 * <code>optional bytes ibeacon_uuid = 1;</code>
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString getIbeaconUuid() {
                    return instance.getIbeaconUuid();
                }
                /**
                 * <code>optional bytes ibeacon_uuid = 1;</code>
                 */
                public Builder setIbeaconUuid(com.google.protobuf.ByteString value) {
                    // Replaces the uuid in a private working copy; no length check is made.
                    copyOnWrite();
                    instance.setIbeaconUuid(value);
                    return this;
                }
                /**
                 * <code>optional bytes ibeacon_uuid = 1;</code>
                 */
                public Builder clearIbeaconUuid() {
                    copyOnWrite();
                    instance.clearIbeaconUuid();
                    return this;
                }

                /**
                 * <code>optional uint32 ibeacon_major = 2;</code>
                 */
                @java.lang.Override
                public boolean hasIbeaconMajor() {
                    return instance.hasIbeaconMajor();
                }
                /**
                 * <code>optional uint32 ibeacon_major = 2;</code>
                 */
                @java.lang.Override
                public int getIbeaconMajor() {
                    return instance.getIbeaconMajor();
                }
                /**
                 * <code>optional uint32 ibeacon_major = 2;</code>
                 */
                public Builder setIbeaconMajor(int value) {
                    // Negative ints are allowed here and are serialized as their unsigned 32-bit
                    // value.
                    copyOnWrite();
                    instance.setIbeaconMajor(value);
                    return this;
                }
                /**
                 * <code>optional uint32 ibeacon_major = 2;</code>
                 */
                public Builder clearIbeaconMajor() {
                    copyOnWrite();
                    instance.clearIbeaconMajor();
                    return this;
                }

                /**
                 * <code>optional uint32 ibeacon_minor = 3;</code>
                 */
                @java.lang.Override
                public boolean hasIbeaconMinor() {
                    return instance.hasIbeaconMinor();
                }
                /**
                 * <code>optional uint32 ibeacon_minor = 3;</code>
                 */
                @java.lang.Override
                public int getIbeaconMinor() {
                    return instance.getIbeaconMinor();
                }
                /**
                 * <code>optional uint32 ibeacon_minor = 3;</code>
                 */
                public Builder setIbeaconMinor(int value) {
                    copyOnWrite();
                    instance.setIbeaconMinor(value);
                    return this;
                }
                /**
                 * <code>optional uint32 ibeacon_minor = 3;</code>
                 */
                public Builder clearIbeaconMinor() {
                    copyOnWrite();
                    instance.clearIbeaconMinor();
                    return this;
                }

                /**
                 * <pre>
                 *power字段为发射功率
                 * </pre>
                 *
                 * <code>optional sint32 ibeacon_power = 4;</code>
                 */
                @java.lang.Override
                public boolean hasIbeaconPower() {
                    return instance.hasIbeaconPower();
                }
                /**
                 * <pre>
                 *power字段为发射功率
                 * </pre>
                 *
                 * <code>optional sint32 ibeacon_power = 4;</code>
                 */
                @java.lang.Override
                public int getIbeaconPower() {
                    return instance.getIbeaconPower();
                }
                /**
                 * <pre>
                 *power字段为发射功率
                 * </pre>
                 *
                 * <code>optional sint32 ibeacon_power = 4;</code>
                 */
                public Builder setIbeaconPower(int value) {
                    // Any int is accepted; zigzag encoding on write keeps negative powers short.
                    copyOnWrite();
                    instance.setIbeaconPower(value);
                    return this;
                }
                /**
                 * <pre>
                 *power字段为发射功率
                 * </pre>
                 *
                 * <code>optional sint32 ibeacon_power = 4;</code>
                 */
                public Builder clearIbeaconPower() {
                    copyOnWrite();
                    instance.clearIbeaconPower();
                    return this;
                }

                /**
                 * <code>optional bytes beacon_extra = 5;</code>
                 */
                @java.lang.Override
                public boolean hasBeaconExtra() {
                    return instance.hasBeaconExtra();
                }
                /**
                 * <code>optional bytes beacon_extra = 5;</code>
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString getBeaconExtra() {
                    return instance.getBeaconExtra();
                }
                /**
                 * <code>optional bytes beacon_extra = 5;</code>
                 */
                public Builder setBeaconExtra(com.google.protobuf.ByteString value) {
                    // Stores the extra bytes unchanged; null throws NullPointerException.
                    copyOnWrite();
                    instance.setBeaconExtra(value);
                    return this;
                }
                /**
                 * <code>optional bytes beacon_extra = 5;</code>
                 */
                public Builder clearBeaconExtra() {
                    copyOnWrite();
                    instance.clearBeaconExtra();
                    return this;
                }
            }
            /**
             * Runtime dispatch for IBeacon, with the same cases as in BleData; the differences lie
             * in VISIT and MERGE_FROM_STREAM, since IBeacon has no nested message or enum.
             */
            @java.lang.Override
            @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
            protected final java.lang.Object dynamicMethod(
                    com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                    java.lang.Object arg0, java.lang.Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        // Fresh mutable IBeacon with every field absent and both byte fields
                        // empty.
                        return new pb.InterfaceDataBle.BleBeacons.IBeacon();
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
                        pb.InterfaceDataBle.BleBeacons.IBeacon other = (pb.InterfaceDataBle.BleBeacons.IBeacon) arg1;
                        // Every IBeacon field is a scalar or bytes, so each visit call carries
                        // both presence bits; there is no nested message to merge.
                        ibeaconUuid_ = visitor.visitByteString(hasIbeaconUuid(), ibeaconUuid_,
                                other.hasIbeaconUuid(), other.ibeaconUuid_);
                        ibeaconMajor_ = visitor.visitInt(hasIbeaconMajor(), ibeaconMajor_,
                                other.hasIbeaconMajor(), other.ibeaconMajor_);
                        ibeaconMinor_ = visitor.visitInt(hasIbeaconMinor(), ibeaconMinor_,
                                other.hasIbeaconMinor(), other.ibeaconMinor_);
                        ibeaconPower_ = visitor.visitInt(hasIbeaconPower(), ibeaconPower_,
                                other.hasIbeaconPower(), other.ibeaconPower_);
                        beaconExtra_ = visitor.visitByteString(hasBeaconExtra(), beaconExtra_,
                                other.hasBeaconExtra(), other.beaconExtra_);
                        // Only the merge visitor ORs other's presence bits into this instance.
                        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                                .INSTANCE) {
                            bitField0_ |= other.bitField0_;
                        }
                        return this;
                    }
                    // With no nested messages, each occurrence of a field simply overwrites the
                    // last, so a uuid sent twice keeps the second value.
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
                                    // Tags: 10 = (1 << 3) | 2 for uuid, 16 and 24 are varint
                                    // fields 2 and 3, 32 is zigzag field 4, and 42 = (5 << 3) | 2
                                    // for extra.
                                    case 10: {
                                        bitField0_ |= 0x00000001;
                                        ibeaconUuid_ = input.readBytes();
                                        break;
                                    }
                                    case 16: {
                                        bitField0_ |= 0x00000002;
                                        // readUInt32 returns the raw 32 bits, so 4294967295 sent
                                        // by the peer arrives as -1 in the int field.
                                        ibeaconMajor_ = input.readUInt32();
                                        break;
                                    }
                                    case 24: {
                                        bitField0_ |= 0x00000004;
                                        ibeaconMinor_ = input.readUInt32();
                                        break;
                                    }
                                    case 32: {
                                        bitField0_ |= 0x00000008;
                                        ibeaconPower_ = input.readSInt32();
                                        break;
                                    }
                                    case 42: {
                                        bitField0_ |= 0x00000010;
                                        beaconExtra_ = input.readBytes();
                                        break;
                                    }
                                    // Tags outside the five known ones are kept in unknownFields
                                    // and written again by writeTo.
                                    default: {
                                        if (!parseUnknownField(tag, input)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                }
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // Wrapped because dynamicMethod cannot throw checked exceptions; the
                            // partly parsed IBeacon travels with the error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            throw new RuntimeException(
                                    new com.google.protobuf.InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    // Reached also by fallthrough once MERGE_FROM_STREAM finishes its loop.
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        // Same double-checked creation as in BleData; each message class locks on
                        // its own Class object, so parsers of different types do not contend for
                        // one lock.
                        if (PARSER == null) {    synchronized (pb.InterfaceDataBle.BleBeacons.IBeacon.class) {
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
             * Shared empty IBeacon, made immutable in the static block and returned by
             * getDefaultInstance and by BleBeacons.getIbeacon when that field is unset.
             */
            private static final pb.InterfaceDataBle.BleBeacons.IBeacon DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new IBeacon();
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static pb.InterfaceDataBle.BleBeacons.IBeacon getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile com.google.protobuf.Parser<IBeacon> PARSER;

            /**
             * Returns the shared IBeacon parser via the GET_PARSER case; BleBeacons uses it to
             * read its field 1.
             */
            public static com.google.protobuf.Parser<IBeacon> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        /**
         * Read view of Eddystone: four optional sub-messages, each with its own has method.
         * Getters do not return null, because an absent sub-message yields its matching default
         * instance.
         */
        public interface EddystoneOrBuilder extends
                com.google.protobuf.MessageLiteOrBuilder {

            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyUID eddystone_uid = 1;</code>
             */
            boolean hasEddystoneUid();
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyUID eddystone_uid = 1;</code>
             */
            pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID getEddystoneUid();

            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyURL eddystone_url = 2;</code>
             */
            boolean hasEddystoneUrl();
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyURL eddystone_url = 2;</code>
             */
            pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL getEddystoneUrl();

            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyTLM eddystone_tlm = 3;</code>
             */
            boolean hasEddystoneTlm();
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyTLM eddystone_tlm = 3;</code>
             */
            pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM getEddystoneTlm();

            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyEID eddystone_eid = 4;</code>
             */
            boolean hasEddystoneEid();
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyEID eddystone_eid = 4;</code>
             */
            pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID getEddystoneEid();
        }
        /**
         * Protobuf type {@code pb.BleBeacons.Eddystone}
         */
        public  static final class Eddystone extends
                com.google.protobuf.GeneratedMessageLite<
                        Eddystone, Eddystone.Builder> implements
                EddystoneOrBuilder {
            /**
             * Needs no setup: all four fields are message references that stay null until set.
             */
            private Eddystone() {
            }
            /**
             * Read view of EddyUID: a zigzag power value and two byte strings named nid and bid,
             * with no length limit enforced in this code.
             */
            public interface EddyUIDOrBuilder extends
                    com.google.protobuf.MessageLiteOrBuilder {

                /**
                 * <code>optional sint32 calibrated_power = 1;</code>
                 */
                boolean hasCalibratedPower();
                /**
                 * <code>optional sint32 calibrated_power = 1;</code>
                 */
                int getCalibratedPower();

                /**
                 * <code>optional bytes eddystone_uid_nid = 2;</code>
                 */
                boolean hasEddystoneUidNid();
                /**
                 * <code>optional bytes eddystone_uid_nid = 2;</code>
                 */
                com.google.protobuf.ByteString getEddystoneUidNid();

                /**
                 * <code>optional bytes eddystone_uid_bid = 3;</code>
                 */
                boolean hasEddystoneUidBid();
                /**
                 * <code>optional bytes eddystone_uid_bid = 3;</code>
                 */
                com.google.protobuf.ByteString getEddystoneUidBid();
            }
            /**
             * Protobuf type {@code pb.BleBeacons.Eddystone.EddyUID}
             */
            public  static final class EddyUID extends
                    com.google.protobuf.GeneratedMessageLite<
                            EddyUID, EddyUID.Builder> implements
                    EddyUIDOrBuilder {
                /**
                 * Both byte fields start at ByteString.EMPTY; the power starts at 0.
                 */
                private EddyUID() {
                    eddystoneUidNid_ = com.google.protobuf.ByteString.EMPTY;
                    eddystoneUidBid_ = com.google.protobuf.ByteString.EMPTY;
                }
                /**
                 * Presence bits: 0x1 power, 0x2 nid, 0x4 bid.
                 */
                private int bitField0_;
                public static final int CALIBRATED_POWER_FIELD_NUMBER = 1;
                /**
                 * sint32 power; -20 is written as zigzag 39, a single byte.
                 */
                private int calibratedPower_;
                /**
                 * <code>optional sint32 calibrated_power = 1;</code>
                 */
                @java.lang.Override
                public boolean hasCalibratedPower() {
                    return ((bitField0_ & 0x00000001) == 0x00000001);
                }
                /**
                 * <code>optional sint32 calibrated_power = 1;</code>
                 */
                @java.lang.Override
                public int getCalibratedPower() {
                    return calibratedPower_;
                }
                /**
                 * <code>optional sint32 calibrated_power = 1;</code>
                 */
                private void setCalibratedPower(int value) {
                    bitField0_ |= 0x00000001;
                    calibratedPower_ = value;
                }
                /**
                 * <code>optional sint32 calibrated_power = 1;</code>
                 */
                @SuppressWarnings("unused")
                private void clearCalibratedPower() {
                    bitField0_ = (bitField0_ & ~0x00000001);
                    calibratedPower_ = 0;
                }

                public static final int EDDYSTONE_UID_NID_FIELD_NUMBER = 2;
                /**
                 * Nid bytes tracked by bit 0x2 and stored exactly as given.
                 */
                private com.google.protobuf.ByteString eddystoneUidNid_;
                /**
                 * <code>optional bytes eddystone_uid_nid = 2;</code>
                 */
                @java.lang.Override
                public boolean hasEddystoneUidNid() {
                    return ((bitField0_ & 0x00000002) == 0x00000002);
                }
                /**
                 * <code>optional bytes eddystone_uid_nid = 2;</code>
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString getEddystoneUidNid() {
                    return eddystoneUidNid_;
                }
                /**
                 * <code>optional bytes eddystone_uid_nid = 2;</code>
                 */
                private void setEddystoneUidNid(com.google.protobuf.ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000002;
                    eddystoneUidNid_ = value;
                }
                /**
                 * <code>optional bytes eddystone_uid_nid = 2;</code>
                 */
                @SuppressWarnings("unused")
                private void clearEddystoneUidNid() {
                    bitField0_ = (bitField0_ & ~0x00000002);
                    // Reverts to ByteString.EMPTY from the default instance, so the field does not
                    // turn null.
                    eddystoneUidNid_ = getDefaultInstance().getEddystoneUidNid();
                }

                public static final int EDDYSTONE_UID_BID_FIELD_NUMBER = 3;
                private com.google.protobuf.ByteString eddystoneUidBid_;
                /**
                 * <code>optional bytes eddystone_uid_bid = 3;</code>
                 */
                @java.lang.Override
                public boolean hasEddystoneUidBid() {
                    return ((bitField0_ & 0x00000004) == 0x00000004);
                }
                /**
                 * <code>optional bytes eddystone_uid_bid = 3;</code>
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString getEddystoneUidBid() {
                    return eddystoneUidBid_;
                }
                /**
                 * <code>optional bytes eddystone_uid_bid = 3;</code>
                 */
                private void setEddystoneUidBid(com.google.protobuf.ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000004;
                    eddystoneUidBid_ = value;
                }
                /**
                 * <code>optional bytes eddystone_uid_bid = 3;</code>
                 */
                @SuppressWarnings("unused")
                private void clearEddystoneUidBid() {
                    bitField0_ = (bitField0_ & ~0x00000004);
                    eddystoneUidBid_ = getDefaultInstance().getEddystoneUidBid();
                }

                /**
                 * Emits power, nid and bid in field order, then unknown fields. With power -20, a
                 * 10-byte nid and a 6-byte bid the output is 2 + 12 + 8 = 22 bytes.
                 */
                @java.lang.Override
                public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        output.writeSInt32(1, calibratedPower_);
                    }
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        output.writeBytes(2, eddystoneUidNid_);
                    }
                    if (((bitField0_ & 0x00000004) == 0x00000004)) {
                        output.writeBytes(3, eddystoneUidBid_);
                    }
                    unknownFields.writeTo(output);
                }

                /**
                 * Same bit tests and encoders as writeTo, cached after the first computation.
                 */
                @java.lang.Override
                public int getSerializedSize() {
                    int size = memoizedSerializedSize;
                    if (size != -1) return size;

                    size = 0;
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        size += com.google.protobuf.CodedOutputStream
                                .computeSInt32Size(1, calibratedPower_);
                    }
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        size += com.google.protobuf.CodedOutputStream
                                .computeBytesSize(2, eddystoneUidNid_);
                    }
                    if (((bitField0_ & 0x00000004) == 0x00000004)) {
                        size += com.google.protobuf.CodedOutputStream
                                .computeBytesSize(3, eddystoneUidBid_);
                    }
                    size += unknownFields.getSerializedSize();
                    memoizedSerializedSize = size;
                    return size;
                }

                /**
                 * Each overload hands DEFAULT_INSTANCE to the runtime, which fills an instance
                 * through MERGE_FROM_STREAM.
                 */
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID parseFrom(
                        com.google.protobuf.ByteString data)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID parseFrom(
                        com.google.protobuf.ByteString data,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID parseFrom(byte[] data)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID parseFrom(
                        byte[] data,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID parseFrom(java.io.InputStream input)
                        throws java.io.IOException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID parseFrom(
                        java.io.InputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
                }
                /**
                 * Reads a varint length and then that many bytes, for streams holding several
                 * EddyUID messages.
                 */
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID parseDelimitedFrom(java.io.InputStream input)
                        throws java.io.IOException {
                    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID parseDelimitedFrom(
                        java.io.InputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID parseFrom(
                        com.google.protobuf.CodedInputStream input)
                        throws java.io.IOException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID parseFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
                }

                /**
                 * Empty builder via NEW_BUILDER.
                 */
                public static Builder newBuilder() {
                    return (Builder) DEFAULT_INSTANCE.toBuilder();
                }
                /**
                 * Builder preloaded with the present fields of prototype.
                 */
                public static Builder newBuilder(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID prototype) {
                    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
                }

                /**
                 * Protobuf type {@code pb.BleBeacons.Eddystone.EddyUID}
                 */
                public static final class Builder extends
                        com.google.protobuf.GeneratedMessageLite.Builder<
                                pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID, Builder> implements
                        pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUIDOrBuilder {
                    // Construct using pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID.newBuilder()
                    private Builder() {
                        // Builder seeded with DEFAULT_INSTANCE; its reads and writes go to the
                        // inherited instance.
                        super(DEFAULT_INSTANCE);
                    }


                    /**
                     * <code>optional sint32 calibrated_power = 1;</code>
                     */
                    @java.lang.Override
                    public boolean hasCalibratedPower() {
                        return instance.hasCalibratedPower();
                    }
                    /**
                     * <code>optional sint32 calibrated_power = 1;</code>
                     */
                    @java.lang.Override
                    public int getCalibratedPower() {
                        return instance.getCalibratedPower();
                    }
                    /**
                     * <code>optional sint32 calibrated_power = 1;</code>
                     */
                    public Builder setCalibratedPower(int value) {
                        // Sets the power in a private working copy; 0 still marks the field
                        // present.
                        copyOnWrite();
                        instance.setCalibratedPower(value);
                        return this;
                    }
                    /**
                     * <code>optional sint32 calibrated_power = 1;</code>
                     */
                    public Builder clearCalibratedPower() {
                        copyOnWrite();
                        instance.clearCalibratedPower();
                        return this;
                    }

                    /**
                     * <code>optional bytes eddystone_uid_nid = 2;</code>
                     */
                    @java.lang.Override
                    public boolean hasEddystoneUidNid() {
                        return instance.hasEddystoneUidNid();
                    }
                    /**
                     * <code>optional bytes eddystone_uid_nid = 2;</code>
                     */
                    @java.lang.Override
                    public com.google.protobuf.ByteString getEddystoneUidNid() {
                        return instance.getEddystoneUidNid();
                    }
                    /**
                     * <code>optional bytes eddystone_uid_nid = 2;</code>
                     */
                    public Builder setEddystoneUidNid(com.google.protobuf.ByteString value) {
                        // Stores the nid bytes after copyOnWrite; null throws
                        // NullPointerException.
                        copyOnWrite();
                        instance.setEddystoneUidNid(value);
                        return this;
                    }
                    /**
                     * <code>optional bytes eddystone_uid_nid = 2;</code>
                     */
                    public Builder clearEddystoneUidNid() {
                        copyOnWrite();
                        instance.clearEddystoneUidNid();
                        return this;
                    }

                    /**
                     * <code>optional bytes eddystone_uid_bid = 3;</code>
                     */
                    @java.lang.Override
                    public boolean hasEddystoneUidBid() {
                        return instance.hasEddystoneUidBid();
                    }
                    /**
                     * <code>optional bytes eddystone_uid_bid = 3;</code>
                     */
                    @java.lang.Override
                    public com.google.protobuf.ByteString getEddystoneUidBid() {
                        return instance.getEddystoneUidBid();
                    }
                    /**
                     * <code>optional bytes eddystone_uid_bid = 3;</code>
                     */
                    public Builder setEddystoneUidBid(com.google.protobuf.ByteString value) {
                        // Stores the bid bytes after copyOnWrite; null throws
                        // NullPointerException.
                        copyOnWrite();
                        instance.setEddystoneUidBid(value);
                        return this;
                    }
                    /**
                     * <code>optional bytes eddystone_uid_bid = 3;</code>
                     */
                    public Builder clearEddystoneUidBid() {
                        copyOnWrite();
                        instance.clearEddystoneUidBid();
                        return this;
                    }
                }
                /**
                 * Runtime dispatch for EddyUID; only VISIT and MERGE_FROM_STREAM depend on its
                 * three fields.
                 */
                @java.lang.Override
                @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
                protected final java.lang.Object dynamicMethod(
                        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                        java.lang.Object arg0, java.lang.Object arg1) {
                    switch (method) {
                        case NEW_MUTABLE_INSTANCE: {
                            return new pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID();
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
                            pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID other = (pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID) arg1;
                            // All three fields pass presence and value from both sides, so the
                            // visitor can prefer whichever side holds the field.
                            calibratedPower_ = visitor.visitInt(hasCalibratedPower(), calibratedPower_,
                                    other.hasCalibratedPower(), other.calibratedPower_);
                            eddystoneUidNid_ = visitor.visitByteString(hasEddystoneUidNid(), eddystoneUidNid_,
                                    other.hasEddystoneUidNid(), other.eddystoneUidNid_);
                            eddystoneUidBid_ = visitor.visitByteString(hasEddystoneUidBid(), eddystoneUidBid_,
                                    other.hasEddystoneUidBid(), other.eddystoneUidBid_);
                            // Presence bits are unioned only when merging.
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
                            // Parses into this instance, with later occurrences of a field
                            // replacing earlier ones.
                            try {
                                boolean done = false;
                                while (!done) {
                                    int tag = input.readTag();
                                    switch (tag) {
                                        case 0:
                                            done = true;
                                            break;
                                        // Tag 8 is (1 << 3) | 0, the zigzag varint power;
                                        // readSInt32 turns 39 back into -20.
                                        case 8: {
                                            bitField0_ |= 0x00000001;
                                            calibratedPower_ = input.readSInt32();
                                            break;
                                        }
                                        // Tags 18 and 26 are fields 2 and 3 with wire type 2, each
                                        // a length prefix followed by the bytes.
                                        case 18: {
                                            bitField0_ |= 0x00000002;
                                            eddystoneUidNid_ = input.readBytes();
                                            break;
                                        }
                                        case 26: {
                                            bitField0_ |= 0x00000004;
                                            eddystoneUidBid_ = input.readBytes();
                                            break;
                                        }
                                        // Anything else is kept by parseUnknownField, unless it
                                        // closes a group, which ends the loop.
                                        default: {
                                            if (!parseUnknownField(tag, input)) {
                                                done = true;
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                                // Parse failures are wrapped in RuntimeException with the partly
                                // read EddyUID attached.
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
                            // Lazily creates the shared parser under the EddyUID class lock,
                            // checking twice so at most one is built.
                            if (PARSER == null) {    synchronized (pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID.class) {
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
                 * Shared empty EddyUID; Eddystone.getEddystoneUid returns it when field 1 is
                 * unset, and mergeEddystoneUid compares against it by reference.
                 */
                private static final pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID DEFAULT_INSTANCE;
                static {
                    DEFAULT_INSTANCE = new EddyUID();
                    DEFAULT_INSTANCE.makeImmutable();
                }

                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                private static volatile com.google.protobuf.Parser<EddyUID> PARSER;

                /**
                 * Returns the parser Eddystone uses to read its field 1.
                 */
                public static com.google.protobuf.Parser<EddyUID> parser() {
                    return DEFAULT_INSTANCE.getParserForType();
                }
            }

            /**
             * Read view of EddyURL: a zigzag power, an unsigned prefix number and encoded URL
             * bytes. This code stores the prefix as a number and the URL bytes unchanged, doing no
             * decoding.
             */
            public interface EddyURLOrBuilder extends
                    com.google.protobuf.MessageLiteOrBuilder {

                /**
                 * <code>optional sint32 calibrated_power = 1;</code>
                 */
                boolean hasCalibratedPower();
                /**
                 * <code>optional sint32 calibrated_power = 1;</code>
                 */
                int getCalibratedPower();

                /**
                 * <code>optional uint32 eddystone_url_prefix = 2;</code>
                 */
                boolean hasEddystoneUrlPrefix();
                /**
                 * <code>optional uint32 eddystone_url_prefix = 2;</code>
                 */
                int getEddystoneUrlPrefix();

                /**
                 * <code>optional bytes eddystone_url_encodedurl = 3;</code>
                 */
                boolean hasEddystoneUrlEncodedUrl();
                /**
                 * <code>optional bytes eddystone_url_encodedurl = 3;</code>
                 */
                com.google.protobuf.ByteString getEddystoneUrlEncodedUrl();
            }
            /**
             * Protobuf type {@code pb.BleBeacons.Eddystone.EddyURL}
             */
            public  static final class EddyURL extends
                    com.google.protobuf.GeneratedMessageLite<
                            EddyURL, EddyURL.Builder> implements
                    EddyURLOrBuilder {
                /**
                 * Only the URL bytes need a non-null start, ByteString.EMPTY; the two ints start
                 * at 0.
                 */
                private EddyURL() {
                    eddystoneUrlEncodedUrl_ = com.google.protobuf.ByteString.EMPTY;
                }
                /**
                 * Presence bits: 0x1 power, 0x2 prefix, 0x4 encoded URL.
                 */
                private int bitField0_;
                public static final int CALIBRATED_POWER_FIELD_NUMBER = 1;
                private int calibratedPower_;
                /**
                 * <code>optional sint32 calibrated_power = 1;</code>
                 */
                @java.lang.Override
                public boolean hasCalibratedPower() {
                    return ((bitField0_ & 0x00000001) == 0x00000001);
                }
                /**
                 * <code>optional sint32 calibrated_power = 1;</code>
                 */
                @java.lang.Override
                public int getCalibratedPower() {
                    return calibratedPower_;
                }
                /**
                 * <code>optional sint32 calibrated_power = 1;</code>
                 */
                private void setCalibratedPower(int value) {
                    bitField0_ |= 0x00000001;
                    calibratedPower_ = value;
                }
                /**
                 * <code>optional sint32 calibrated_power = 1;</code>
                 */
                @SuppressWarnings("unused")
                private void clearCalibratedPower() {
                    bitField0_ = (bitField0_ & ~0x00000001);
                    calibratedPower_ = 0;
                }

                public static final int EDDYSTONE_URL_PREFIX_FIELD_NUMBER = 2;
                /**
                 * uint32 prefix held in an int; it is written unsigned, so a negative int costs
                 * five bytes.
                 */
                private int eddystoneUrlPrefix_;
                /**
                 * <code>optional uint32 eddystone_url_prefix = 2;</code>
                 */
                @java.lang.Override
                public boolean hasEddystoneUrlPrefix() {
                    return ((bitField0_ & 0x00000002) == 0x00000002);
                }
                /**
                 * <code>optional uint32 eddystone_url_prefix = 2;</code>
                 */
                @java.lang.Override
                public int getEddystoneUrlPrefix() {
                    return eddystoneUrlPrefix_;
                }
                /**
                 * <code>optional uint32 eddystone_url_prefix = 2;</code>
                 */
                private void setEddystoneUrlPrefix(int value) {
                    bitField0_ |= 0x00000002;
                    eddystoneUrlPrefix_ = value;
                }
                /**
                 * <code>optional uint32 eddystone_url_prefix = 2;</code>
                 */
                @SuppressWarnings("unused")
                private void clearEddystoneUrlPrefix() {
                    bitField0_ = (bitField0_ & ~0x00000002);
                    eddystoneUrlPrefix_ = 0;
                }

                public static final int EDDYSTONE_URL_ENCODEDURL_FIELD_NUMBER = 3;
                /**
                 * Encoded URL bytes tracked by bit 0x4 and kept exactly as supplied.
                 */
                private com.google.protobuf.ByteString eddystoneUrlEncodedUrl_;
                /**
                 * <code>optional bytes eddystone_url_encodedurl = 3;</code>
                 */
                @java.lang.Override
                public boolean hasEddystoneUrlEncodedUrl() {
                    return ((bitField0_ & 0x00000004) == 0x00000004);
                }
                /**
                 * <code>optional bytes eddystone_url_encodedurl = 3;</code>
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString getEddystoneUrlEncodedUrl() {
                    return eddystoneUrlEncodedUrl_;
                }
                /**
                 * <code>optional bytes eddystone_url_encodedurl = 3;</code>
                 */
                private void setEddystoneUrlEncodedUrl(com.google.protobuf.ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000004;
                    eddystoneUrlEncodedUrl_ = value;
                }
                /**
                 * <code>optional bytes eddystone_url_encodedurl = 3;</code>
                 */
                @SuppressWarnings("unused")
                private void clearEddystoneUrlEncodedUrl() {
                    bitField0_ = (bitField0_ & ~0x00000004);
                    eddystoneUrlEncodedUrl_ = getDefaultInstance().getEddystoneUrlEncodedUrl();
                }

                /**
                 * Emits power, prefix and URL bytes in field order, then unknown fields.
                 */
                @java.lang.Override
                public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        output.writeSInt32(1, calibratedPower_);
                    }
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        // The prefix is a plain varint: 3 takes one byte after the tag, 200 takes
                        // two.
                        output.writeUInt32(2, eddystoneUrlPrefix_);
                    }
                    if (((bitField0_ & 0x00000004) == 0x00000004)) {
                        output.writeBytes(3, eddystoneUrlEncodedUrl_);
                    }
                    unknownFields.writeTo(output);
                }

                /**
                 * Size mirrors writeTo: a power of -20, prefix 3 and 12 URL bytes give 2 + 2 + 14
                 * = 18 bytes.
                 */
                @java.lang.Override
                public int getSerializedSize() {
                    int size = memoizedSerializedSize;
                    if (size != -1) return size;

                    size = 0;
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        size += com.google.protobuf.CodedOutputStream
                                .computeSInt32Size(1, calibratedPower_);
                    }
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        size += com.google.protobuf.CodedOutputStream
                                .computeUInt32Size(2, eddystoneUrlPrefix_);
                    }
                    if (((bitField0_ & 0x00000004) == 0x00000004)) {
                        size += com.google.protobuf.CodedOutputStream
                                .computeBytesSize(3, eddystoneUrlEncodedUrl_);
                    }
                    size += unknownFields.getSerializedSize();
                    memoizedSerializedSize = size;
                    return size;
                }

                /**
                 * Each overload uses DEFAULT_INSTANCE as prototype and fills a new instance
                 * through MERGE_FROM_STREAM.
                 */
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL parseFrom(
                        com.google.protobuf.ByteString data)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL parseFrom(
                        com.google.protobuf.ByteString data,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL parseFrom(byte[] data)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL parseFrom(
                        byte[] data,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL parseFrom(java.io.InputStream input)
                        throws java.io.IOException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL parseFrom(
                        java.io.InputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
                }
                /**
                 * Reads one length-prefixed EddyURL from a stream that may hold more.
                 */
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL parseDelimitedFrom(java.io.InputStream input)
                        throws java.io.IOException {
                    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL parseDelimitedFrom(
                        java.io.InputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL parseFrom(
                        com.google.protobuf.CodedInputStream input)
                        throws java.io.IOException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL parseFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
                }

                /**
                 * Empty builder via NEW_BUILDER.
                 */
                public static Builder newBuilder() {
                    return (Builder) DEFAULT_INSTANCE.toBuilder();
                }
                /**
                 * Builder preloaded with the present fields of prototype.
                 */
                public static Builder newBuilder(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL prototype) {
                    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
                }

                /**
                 * Protobuf type {@code pb.BleBeacons.Eddystone.EddyURL}
                 */
                public static final class Builder extends
                        com.google.protobuf.GeneratedMessageLite.Builder<
                                pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL, Builder> implements
                        pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURLOrBuilder {
                    // Construct using pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL.newBuilder()
                    private Builder() {
                        // Builder seeded with DEFAULT_INSTANCE.
                        super(DEFAULT_INSTANCE);
                    }


                    /**
                     * <code>optional sint32 calibrated_power = 1;</code>
                     */
                    @java.lang.Override
                    public boolean hasCalibratedPower() {
                        return instance.hasCalibratedPower();
                    }
                    /**
                     * <code>optional sint32 calibrated_power = 1;</code>
                     */
                    @java.lang.Override
                    public int getCalibratedPower() {
                        return instance.getCalibratedPower();
                    }
                    /**
                     * <code>optional sint32 calibrated_power = 1;</code>
                     */
                    public Builder setCalibratedPower(int value) {
                        copyOnWrite();
                        instance.setCalibratedPower(value);
                        return this;
                    }
                    /**
                     * <code>optional sint32 calibrated_power = 1;</code>
                     */
                    public Builder clearCalibratedPower() {
                        copyOnWrite();
                        instance.clearCalibratedPower();
                        return this;
                    }

                    /**
                     * <code>optional uint32 eddystone_url_prefix = 2;</code>
                     */
                    @java.lang.Override
                    public boolean hasEddystoneUrlPrefix() {
                        return instance.hasEddystoneUrlPrefix();
                    }
                    /**
                     * <code>optional uint32 eddystone_url_prefix = 2;</code>
                     */
                    @java.lang.Override
                    public int getEddystoneUrlPrefix() {
                        return instance.getEddystoneUrlPrefix();
                    }
                    /**
                     * <code>optional uint32 eddystone_url_prefix = 2;</code>
                     */
                    public Builder setEddystoneUrlPrefix(int value) {
                        // Stores the prefix after copyOnWrite; any int is accepted, including
                        // negatives, which serialize as large unsigned values.
                        copyOnWrite();
                        instance.setEddystoneUrlPrefix(value);
                        return this;
                    }
                    /**
                     * <code>optional uint32 eddystone_url_prefix = 2;</code>
                     */
                    public Builder clearEddystoneUrlPrefix() {
                        copyOnWrite();
                        instance.clearEddystoneUrlPrefix();
                        return this;
                    }

                    /**
                     * <code>optional bytes eddystone_url_encodedurl = 3;</code>
                     */
                    @java.lang.Override
                    public boolean hasEddystoneUrlEncodedUrl() {
                        return instance.hasEddystoneUrlEncodedUrl();
                    }
                    /**
                     * <code>optional bytes eddystone_url_encodedurl = 3;</code>
                     */
                    @java.lang.Override
                    public com.google.protobuf.ByteString getEddystoneUrlEncodedUrl() {
                        return instance.getEddystoneUrlEncodedUrl();
                    }
                    /**
                     * <code>optional bytes eddystone_url_encodedurl = 3;</code>
                     */
                    public Builder setEddystoneUrlEncodedUrl(com.google.protobuf.ByteString value) {
                        // Stores the URL bytes as given; null throws NullPointerException.
                        copyOnWrite();
                        instance.setEddystoneUrlEncodedUrl(value);
                        return this;
                    }
                    /**
                     * <code>optional bytes eddystone_url_encodedurl = 3;</code>
                     */
                    public Builder clearEddystoneUrlEncodedUrl() {
                        copyOnWrite();
                        instance.clearEddystoneUrlEncodedUrl();
                        return this;
                    }
                }
                /**
                 * Runtime dispatch for EddyURL; only VISIT and MERGE_FROM_STREAM are specific to
                 * its fields.
                 */
                @java.lang.Override
                @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
                protected final java.lang.Object dynamicMethod(
                        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                        java.lang.Object arg0, java.lang.Object arg1) {
                    switch (method) {
                        case NEW_MUTABLE_INSTANCE: {
                            return new pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL();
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
                            pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL other = (pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL) arg1;
                            calibratedPower_ = visitor.visitInt(hasCalibratedPower(), calibratedPower_,
                                    other.hasCalibratedPower(), other.calibratedPower_);
                            eddystoneUrlPrefix_ = visitor.visitInt(hasEddystoneUrlPrefix(), eddystoneUrlPrefix_,
                                    other.hasEddystoneUrlPrefix(), other.eddystoneUrlPrefix_);
                            // The URL bytes pass presence and value from both sides like the two
                            // int fields.
                            eddystoneUrlEncodedUrl_ = visitor.visitByteString(
                                    hasEddystoneUrlEncodedUrl(), eddystoneUrlEncodedUrl_,
                                    other.hasEddystoneUrlEncodedUrl(), other.eddystoneUrlEncodedUrl_);
                            // Presence bits are unioned only by the merge visitor.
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
                                        // Tag 8 is the zigzag power, 16 = (2 << 3) | 0 the prefix
                                        // varint, 26 = (3 << 3) | 2 the URL bytes.
                                        case 8: {
                                            bitField0_ |= 0x00000001;
                                            calibratedPower_ = input.readSInt32();
                                            break;
                                        }
                                        case 16: {
                                            bitField0_ |= 0x00000002;
                                            // readUInt32 keeps the raw 32 bits, so a value above
                                            // 2147483647 lands as a negative int.
                                            eddystoneUrlPrefix_ = input.readUInt32();
                                            break;
                                        }
                                        case 26: {
                                            bitField0_ |= 0x00000004;
                                            eddystoneUrlEncodedUrl_ = input.readBytes();
                                            break;
                                        }
                                        // Unrecognized tags are preserved in unknownFields; a
                                        // group-closing tag ends the loop.
                                        default: {
                                            if (!parseUnknownField(tag, input)) {
                                                done = true;
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                                // Failures are wrapped with the partly parsed EddyURL attached.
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
                            // Double-checked creation of the shared parser under the EddyURL class
                            // lock.
                            if (PARSER == null) {    synchronized (pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL.class) {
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
                 * Shared empty EddyURL, returned by Eddystone.getEddystoneUrl when field 2 is
                 * unset.
                 */
                private static final pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL DEFAULT_INSTANCE;
                static {
                    DEFAULT_INSTANCE = new EddyURL();
                    DEFAULT_INSTANCE.makeImmutable();
                }

                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                private static volatile com.google.protobuf.Parser<EddyURL> PARSER;

                /**
                 * Returns the parser Eddystone uses for its field 2.
                 */
                public static com.google.protobuf.Parser<EddyURL> parser() {
                    return DEFAULT_INSTANCE.getParserForType();
                }
            }

            /**
             * Read view of EddyTLM, the largest sub-message: an unsigned version, two floats, two
             * unsigned 64-bit counters and three byte strings. The counters are Java longs, so
             * values past 9223372036854775807 read as negative and need Long.toUnsignedString for
             * display.
             */
            public interface EddyTLMOrBuilder extends
                    com.google.protobuf.MessageLiteOrBuilder {

                /**
                 * <code>optional uint32 version = 1;</code>
                 */
                boolean hasVersion();
                /**
                 * <code>optional uint32 version = 1;</code>
                 */
                int getVersion();

                /**
                 * <code>optional float battery_voltage = 2;</code>
                 */
                boolean hasBatteryVoltage();
                /**
                 * <code>optional float battery_voltage = 2;</code>
                 */
                float getBatteryVoltage();

                /**
                 * <code>optional float beacon_temperature = 3;</code>
                 */
                boolean hasBeaconTemperature();
                /**
                 * <code>optional float beacon_temperature = 3;</code>
                 */
                float getBeaconTemperature();

                /**
                 * <code>optional uint64 adv_count = 4;</code>
                 */
                boolean hasAdvCount();
                /**
                 * <code>optional uint64 adv_count = 4;</code>
                 */
                long getAdvCount();

                /**
                 * <code>optional uint64 sec_count = 5;</code>
                 */
                boolean hasSecCount();
                /**
                 * <code>optional uint64 sec_count = 5;</code>
                 */
                long getSecCount();

                /**
                 * <code>optional bytes eddystone_tlm_etlm = 6;</code>
                 */
                boolean hasEddystoneTlmEtlm();
                /**
                 * <code>optional bytes eddystone_tlm_etlm = 6;</code>
                 */
                com.google.protobuf.ByteString getEddystoneTlmEtlm();

                /**
                 * <code>optional bytes eddystone_tlm_salt = 7;</code>
                 */
                boolean hasEddystoneTlmSalt();
                /**
                 * <code>optional bytes eddystone_tlm_salt = 7;</code>
                 */
                com.google.protobuf.ByteString getEddystoneTlmSalt();

                /**
                 * <code>optional bytes eddystone_tlm_mic = 8;</code>
                 */
                boolean hasEddystoneTlmMic();
                /**
                 * <code>optional bytes eddystone_tlm_mic = 8;</code>
                 */
                com.google.protobuf.ByteString getEddystoneTlmMic();
            }
            /**
             * Protobuf type {@code pb.BleBeacons.Eddystone.EddyTLM}
             */
            public  static final class EddyTLM extends
                    com.google.protobuf.GeneratedMessageLite<
                            EddyTLM, EddyTLM.Builder> implements
                    EddyTLMOrBuilder {
                /**
                 * All three byte fields start at ByteString.EMPTY; the numeric fields start at
                 * zero.
                 */
                private EddyTLM() {
                    eddystoneTlmEtlm_ = com.google.protobuf.ByteString.EMPTY;
                    eddystoneTlmSalt_ = com.google.protobuf.ByteString.EMPTY;
                    eddystoneTlmMic_ = com.google.protobuf.ByteString.EMPTY;
                }
                /**
                 * Eight presence bits, 0x1 for field 1 through 0x80 for field 8; with every field
                 * set the value is 0xFF.
                 */
                private int bitField0_;
                public static final int VERSION_FIELD_NUMBER = 1;
                /**
                 * uint32 version held in an int, written unsigned.
                 */
                private int version_;
                /**
                 * <code>optional uint32 version = 1;</code>
                 */
                @java.lang.Override
                public boolean hasVersion() {
                    return ((bitField0_ & 0x00000001) == 0x00000001);
                }
                /**
                 * <code>optional uint32 version = 1;</code>
                 */
                @java.lang.Override
                public int getVersion() {
                    return version_;
                }
                /**
                 * <code>optional uint32 version = 1;</code>
                 */
                private void setVersion(int value) {
                    bitField0_ |= 0x00000001;
                    version_ = value;
                }
                /**
                 * <code>optional uint32 version = 1;</code>
                 */
                @SuppressWarnings("unused")
                private void clearVersion() {
                    bitField0_ = (bitField0_ & ~0x00000001);
                    version_ = 0;
                }

                public static final int BATTERY_VOLTAGE_FIELD_NUMBER = 2;
                /**
                 * Float field; since 0F is both the default and a possible reading,
                 * hasBatteryVoltage is the only sign that it was sent.
                 */
                private float batteryVoltage_;
                /**
                 * <code>optional float battery_voltage = 2;</code>
                 */
                @java.lang.Override
                public boolean hasBatteryVoltage() {
                    return ((bitField0_ & 0x00000002) == 0x00000002);
                }
                /**
                 * <code>optional float battery_voltage = 2;</code>
                 */
                @java.lang.Override
                public float getBatteryVoltage() {
                    return batteryVoltage_;
                }
                /**
                 * <code>optional float battery_voltage = 2;</code>
                 */
                private void setBatteryVoltage(float value) {
                    bitField0_ |= 0x00000002;
                    batteryVoltage_ = value;
                }
                /**
                 * <code>optional float battery_voltage = 2;</code>
                 */
                @SuppressWarnings("unused")
                private void clearBatteryVoltage() {
                    bitField0_ = (bitField0_ & ~0x00000002);
                    // Resets to 0F and drops bit 0x2.
                    batteryVoltage_ = 0F;
                }

                public static final int BEACON_TEMPERATURE_FIELD_NUMBER = 3;
                /**
                 * Float field tracked by bit 0x4, stored and sent as a raw 32-bit float.
                 */
                private float beaconTemperature_;
                /**
                 * <code>optional float beacon_temperature = 3;</code>
                 */
                @java.lang.Override
                public boolean hasBeaconTemperature() {
                    return ((bitField0_ & 0x00000004) == 0x00000004);
                }
                /**
                 * <code>optional float beacon_temperature = 3;</code>
                 */
                @java.lang.Override
                public float getBeaconTemperature() {
                    return beaconTemperature_;
                }
                /**
                 * <code>optional float beacon_temperature = 3;</code>
                 */
                private void setBeaconTemperature(float value) {
                    bitField0_ |= 0x00000004;
                    beaconTemperature_ = value;
                }
                /**
                 * <code>optional float beacon_temperature = 3;</code>
                 */
                @SuppressWarnings("unused")
                private void clearBeaconTemperature() {
                    bitField0_ = (bitField0_ & ~0x00000004);
                    beaconTemperature_ = 0F;
                }

                public static final int ADV_COUNT_FIELD_NUMBER = 4;
                /**
                 * uint64 counter held in a signed long; the bit pattern is kept, so
                 * 18446744073709551615 reads as -1.
                 */
                private long advCount_;
                /**
                 * <code>optional uint64 adv_count = 4;</code>
                 */
                @java.lang.Override
                public boolean hasAdvCount() {
                    return ((bitField0_ & 0x00000008) == 0x00000008);
                }
                /**
                 * <code>optional uint64 adv_count = 4;</code>
                 */
                @java.lang.Override
                public long getAdvCount() {
                    return advCount_;
                }
                /**
                 * <code>optional uint64 adv_count = 4;</code>
                 */
                private void setAdvCount(long value) {
                    bitField0_ |= 0x00000008;
                    advCount_ = value;
                }
                /**
                 * <code>optional uint64 adv_count = 4;</code>
                 */
                @SuppressWarnings("unused")
                private void clearAdvCount() {
                    bitField0_ = (bitField0_ & ~0x00000008);
                    advCount_ = 0L;
                }

                public static final int SEC_COUNT_FIELD_NUMBER = 5;
                /**
                 * Second uint64 counter, same signed-long storage, tracked by bit 0x10.
                 */
                private long secCount_;
                /**
                 * <code>optional uint64 sec_count = 5;</code>
                 */
                @java.lang.Override
                public boolean hasSecCount() {
                    return ((bitField0_ & 0x00000010) == 0x00000010);
                }
                /**
                 * <code>optional uint64 sec_count = 5;</code>
                 */
                @java.lang.Override
                public long getSecCount() {
                    return secCount_;
                }
                /**
                 * <code>optional uint64 sec_count = 5;</code>
                 */
                private void setSecCount(long value) {
                    bitField0_ |= 0x00000010;
                    secCount_ = value;
                }
                /**
                 * <code>optional uint64 sec_count = 5;</code>
                 */
                @SuppressWarnings("unused")
                private void clearSecCount() {
                    bitField0_ = (bitField0_ & ~0x00000010);
                    secCount_ = 0L;
                }

                public static final int EDDYSTONE_TLM_ETLM_FIELD_NUMBER = 6;
                /**
                 * Byte field tracked by bit 0x20, stored without any check on length or content.
                 */
                private com.google.protobuf.ByteString eddystoneTlmEtlm_;
                /**
                 * <code>optional bytes eddystone_tlm_etlm = 6;</code>
                 */
                @java.lang.Override
                public boolean hasEddystoneTlmEtlm() {
                    return ((bitField0_ & 0x00000020) == 0x00000020);
                }
                /**
                 * <code>optional bytes eddystone_tlm_etlm = 6;</code>
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString getEddystoneTlmEtlm() {
                    return eddystoneTlmEtlm_;
                }
                /**
                 * <code>optional bytes eddystone_tlm_etlm = 6;</code>
                 */
                private void setEddystoneTlmEtlm(com.google.protobuf.ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000020;
                    eddystoneTlmEtlm_ = value;
                }
                /**
                 * <code>optional bytes eddystone_tlm_etlm = 6;</code>
                 */
                @SuppressWarnings("unused")
                private void clearEddystoneTlmEtlm() {
                    bitField0_ = (bitField0_ & ~0x00000020);
                    eddystoneTlmEtlm_ = getDefaultInstance().getEddystoneTlmEtlm();
                }

                public static final int EDDYSTONE_TLM_SALT_FIELD_NUMBER = 7;
                /**
                 * Byte field tracked by bit 0x40, stored unchanged.
                 */
                private com.google.protobuf.ByteString eddystoneTlmSalt_;
                /**
                 * <code>optional bytes eddystone_tlm_salt = 7;</code>
                 */
                @java.lang.Override
                public boolean hasEddystoneTlmSalt() {
                    return ((bitField0_ & 0x00000040) == 0x00000040);
                }
                /**
                 * <code>optional bytes eddystone_tlm_salt = 7;</code>
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString getEddystoneTlmSalt() {
                    return eddystoneTlmSalt_;
                }
                /**
                 * <code>optional bytes eddystone_tlm_salt = 7;</code>
                 */
                private void setEddystoneTlmSalt(com.google.protobuf.ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000040;
                    eddystoneTlmSalt_ = value;
                }
                /**
                 * <code>optional bytes eddystone_tlm_salt = 7;</code>
                 */
                @SuppressWarnings("unused")
                private void clearEddystoneTlmSalt() {
                    bitField0_ = (bitField0_ & ~0x00000040);
                    eddystoneTlmSalt_ = getDefaultInstance().getEddystoneTlmSalt();
                }

                public static final int EDDYSTONE_TLM_MIC_FIELD_NUMBER = 8;
                /**
                 * Byte field tracked by bit 0x80, stored unchanged.
                 */
                private com.google.protobuf.ByteString eddystoneTlmMic_;
                /**
                 * <code>optional bytes eddystone_tlm_mic = 8;</code>
                 */
                @java.lang.Override
                public boolean hasEddystoneTlmMic() {
                    return ((bitField0_ & 0x00000080) == 0x00000080);
                }
                /**
                 * <code>optional bytes eddystone_tlm_mic = 8;</code>
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString getEddystoneTlmMic() {
                    return eddystoneTlmMic_;
                }
                /**
                 * <code>optional bytes eddystone_tlm_mic = 8;</code>
                 */
                private void setEddystoneTlmMic(com.google.protobuf.ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000080;
                    eddystoneTlmMic_ = value;
                }
                /**
                 * <code>optional bytes eddystone_tlm_mic = 8;</code>
                 */
                @SuppressWarnings("unused")
                private void clearEddystoneTlmMic() {
                    bitField0_ = (bitField0_ & ~0x00000080);
                    eddystoneTlmMic_ = getDefaultInstance().getEddystoneTlmMic();
                }

                /**
                 * Emits the eight fields in number order when present, then unknown fields.
                 */
                @java.lang.Override
                public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        output.writeUInt32(1, version_);
                    }
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        // Floats are written fixed-width: one tag byte plus four bytes, whatever
                        // the value.
                        output.writeFloat(2, batteryVoltage_);
                    }
                    if (((bitField0_ & 0x00000004) == 0x00000004)) {
                        output.writeFloat(3, beaconTemperature_);
                    }
                    if (((bitField0_ & 0x00000008) == 0x00000008)) {
                        // writeUInt64 treats the long as unsigned, so a negative long costs ten
                        // bytes while 1000 costs two.
                        output.writeUInt64(4, advCount_);
                    }
                    if (((bitField0_ & 0x00000010) == 0x00000010)) {
                        output.writeUInt64(5, secCount_);
                    }
                    if (((bitField0_ & 0x00000020) == 0x00000020)) {
                        output.writeBytes(6, eddystoneTlmEtlm_);
                    }
                    if (((bitField0_ & 0x00000040) == 0x00000040)) {
                        output.writeBytes(7, eddystoneTlmSalt_);
                    }
                    if (((bitField0_ & 0x00000080) == 0x00000080)) {
                        output.writeBytes(8, eddystoneTlmMic_);
                    }
                    unknownFields.writeTo(output);
                }

                /**
                 * Mirrors writeTo: with version 0, both floats, advCount 1000 and secCount 100 the
                 * total is 2 + 5 + 5 + 3 + 2 = 17 bytes, cached after the first call.
                 */
                @java.lang.Override
                public int getSerializedSize() {
                    int size = memoizedSerializedSize;
                    if (size != -1) return size;

                    size = 0;
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        size += com.google.protobuf.CodedOutputStream
                                .computeUInt32Size(1, version_);
                    }
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        size += com.google.protobuf.CodedOutputStream
                                .computeFloatSize(2, batteryVoltage_);
                    }
                    if (((bitField0_ & 0x00000004) == 0x00000004)) {
                        size += com.google.protobuf.CodedOutputStream
                                .computeFloatSize(3, beaconTemperature_);
                    }
                    if (((bitField0_ & 0x00000008) == 0x00000008)) {
                        size += com.google.protobuf.CodedOutputStream
                                .computeUInt64Size(4, advCount_);
                    }
                    if (((bitField0_ & 0x00000010) == 0x00000010)) {
                        size += com.google.protobuf.CodedOutputStream
                                .computeUInt64Size(5, secCount_);
                    }
                    if (((bitField0_ & 0x00000020) == 0x00000020)) {
                        size += com.google.protobuf.CodedOutputStream
                                .computeBytesSize(6, eddystoneTlmEtlm_);
                    }
                    if (((bitField0_ & 0x00000040) == 0x00000040)) {
                        size += com.google.protobuf.CodedOutputStream
                                .computeBytesSize(7, eddystoneTlmSalt_);
                    }
                    if (((bitField0_ & 0x00000080) == 0x00000080)) {
                        size += com.google.protobuf.CodedOutputStream
                                .computeBytesSize(8, eddystoneTlmMic_);
                    }
                    size += unknownFields.getSerializedSize();
                    memoizedSerializedSize = size;
                    return size;
                }

                /**
                 * Each overload forwards to the runtime with DEFAULT_INSTANCE, ending in
                 * MERGE_FROM_STREAM.
                 */
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM parseFrom(
                        com.google.protobuf.ByteString data)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM parseFrom(
                        com.google.protobuf.ByteString data,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM parseFrom(byte[] data)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM parseFrom(
                        byte[] data,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM parseFrom(java.io.InputStream input)
                        throws java.io.IOException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM parseFrom(
                        java.io.InputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
                }
                /**
                 * Reads one length-prefixed EddyTLM from a stream that may hold more.
                 */
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM parseDelimitedFrom(java.io.InputStream input)
                        throws java.io.IOException {
                    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM parseDelimitedFrom(
                        java.io.InputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM parseFrom(
                        com.google.protobuf.CodedInputStream input)
                        throws java.io.IOException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM parseFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
                }

                /**
                 * Empty builder via NEW_BUILDER.
                 */
                public static Builder newBuilder() {
                    return (Builder) DEFAULT_INSTANCE.toBuilder();
                }
                /**
                 * Builder preloaded with the present fields of prototype.
                 */
                public static Builder newBuilder(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM prototype) {
                    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
                }

                /**
                 * Protobuf type {@code pb.BleBeacons.Eddystone.EddyTLM}
                 */
                public static final class Builder extends
                        com.google.protobuf.GeneratedMessageLite.Builder<
                                pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM, Builder> implements
                        pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLMOrBuilder {
                    // Construct using pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM.newBuilder()
                    private Builder() {
                        // Builder seeded with DEFAULT_INSTANCE.
                        super(DEFAULT_INSTANCE);
                    }


                    /**
                     * <code>optional uint32 version = 1;</code>
                     */
                    @java.lang.Override
                    public boolean hasVersion() {
                        return instance.hasVersion();
                    }
                    /**
                     * <code>optional uint32 version = 1;</code>
                     */
                    @java.lang.Override
                    public int getVersion() {
                        return instance.getVersion();
                    }
                    /**
                     * <code>optional uint32 version = 1;</code>
                     */
                    public Builder setVersion(int value) {
                        // Sets version in a private copy; negatives are written as large unsigned
                        // numbers.
                        copyOnWrite();
                        instance.setVersion(value);
                        return this;
                    }
                    /**
                     * <code>optional uint32 version = 1;</code>
                     */
                    public Builder clearVersion() {
                        copyOnWrite();
                        instance.clearVersion();
                        return this;
                    }

                    /**
                     * <code>optional float battery_voltage = 2;</code>
                     */
                    @java.lang.Override
                    public boolean hasBatteryVoltage() {
                        return instance.hasBatteryVoltage();
                    }
                    /**
                     * <code>optional float battery_voltage = 2;</code>
                     */
                    @java.lang.Override
                    public float getBatteryVoltage() {
                        return instance.getBatteryVoltage();
                    }
                    /**
                     * <code>optional float battery_voltage = 2;</code>
                     */
                    public Builder setBatteryVoltage(float value) {
                        // Any float is accepted, including NaN and infinities, which are written
                        // as their 32-bit patterns.
                        copyOnWrite();
                        instance.setBatteryVoltage(value);
                        return this;
                    }
                    /**
                     * <code>optional float battery_voltage = 2;</code>
                     */
                    public Builder clearBatteryVoltage() {
                        copyOnWrite();
                        instance.clearBatteryVoltage();
                        return this;
                    }

                    /**
                     * <code>optional float beacon_temperature = 3;</code>
                     */
                    @java.lang.Override
                    public boolean hasBeaconTemperature() {
                        return instance.hasBeaconTemperature();
                    }
                    /**
                     * <code>optional float beacon_temperature = 3;</code>
                     */
                    @java.lang.Override
                    public float getBeaconTemperature() {
                        return instance.getBeaconTemperature();
                    }
                    /**
                     * <code>optional float beacon_temperature = 3;</code>
                     */
                    public Builder setBeaconTemperature(float value) {
                        copyOnWrite();
                        instance.setBeaconTemperature(value);
                        return this;
                    }
                    /**
                     * <code>optional float beacon_temperature = 3;</code>
                     */
                    public Builder clearBeaconTemperature() {
                        copyOnWrite();
                        instance.clearBeaconTemperature();
                        return this;
                    }

                    /**
                     * <code>optional uint64 adv_count = 4;</code>
                     */
                    @java.lang.Override
                    public boolean hasAdvCount() {
                        return instance.hasAdvCount();
                    }
                    /**
                     * <code>optional uint64 adv_count = 4;</code>
                     */
                    @java.lang.Override
                    public long getAdvCount() {
                        return instance.getAdvCount();
                    }
                    /**
                     * <code>optional uint64 adv_count = 4;</code>
                     */
                    public Builder setAdvCount(long value) {
                        // Any long is accepted; negatives stand for values above Long.MAX_VALUE
                        // once read as unsigned.
                        copyOnWrite();
                        instance.setAdvCount(value);
                        return this;
                    }
                    /**
                     * <code>optional uint64 adv_count = 4;</code>
                     */
                    public Builder clearAdvCount() {
                        copyOnWrite();
                        instance.clearAdvCount();
                        return this;
                    }

                    /**
                     * <code>optional uint64 sec_count = 5;</code>
                     */
                    @java.lang.Override
                    public boolean hasSecCount() {
                        return instance.hasSecCount();
                    }
                    /**
                     * <code>optional uint64 sec_count = 5;</code>
                     */
                    @java.lang.Override
                    public long getSecCount() {
                        return instance.getSecCount();
                    }
                    /**
                     * <code>optional uint64 sec_count = 5;</code>
                     */
                    public Builder setSecCount(long value) {
                        copyOnWrite();
                        instance.setSecCount(value);
                        return this;
                    }
                    /**
                     * <code>optional uint64 sec_count = 5;</code>
                     */
                    public Builder clearSecCount() {
                        copyOnWrite();
                        instance.clearSecCount();
                        return this;
                    }

                    /**
                     * <code>optional bytes eddystone_tlm_etlm = 6;</code>
                     */
                    @java.lang.Override
                    public boolean hasEddystoneTlmEtlm() {
                        return instance.hasEddystoneTlmEtlm();
                    }
                    /**
                     * <code>optional bytes eddystone_tlm_etlm = 6;</code>
                     */
                    @java.lang.Override
                    public com.google.protobuf.ByteString getEddystoneTlmEtlm() {
                        return instance.getEddystoneTlmEtlm();
                    }
                    /**
                     * <code>optional bytes eddystone_tlm_etlm = 6;</code>
                     */
                    public Builder setEddystoneTlmEtlm(com.google.protobuf.ByteString value) {
                        // Stores the bytes as given after copyOnWrite; null throws
                        // NullPointerException.
                        copyOnWrite();
                        instance.setEddystoneTlmEtlm(value);
                        return this;
                    }
                    /**
                     * <code>optional bytes eddystone_tlm_etlm = 6;</code>
                     */
                    public Builder clearEddystoneTlmEtlm() {
                        copyOnWrite();
                        instance.clearEddystoneTlmEtlm();
                        return this;
                    }

                    /**
                     * <code>optional bytes eddystone_tlm_salt = 7;</code>
                     */
                    @java.lang.Override
                    public boolean hasEddystoneTlmSalt() {
                        return instance.hasEddystoneTlmSalt();
                    }
                    /**
                     * <code>optional bytes eddystone_tlm_salt = 7;</code>
                     */
                    @java.lang.Override
                    public com.google.protobuf.ByteString getEddystoneTlmSalt() {
                        return instance.getEddystoneTlmSalt();
                    }
                    /**
                     * <code>optional bytes eddystone_tlm_salt = 7;</code>
                     */
                    public Builder setEddystoneTlmSalt(com.google.protobuf.ByteString value) {
                        // Same contract as the previous byte setter, for bit 0x40.
                        copyOnWrite();
                        instance.setEddystoneTlmSalt(value);
                        return this;
                    }
                    /**
                     * <code>optional bytes eddystone_tlm_salt = 7;</code>
                     */
                    public Builder clearEddystoneTlmSalt() {
                        copyOnWrite();
                        instance.clearEddystoneTlmSalt();
                        return this;
                    }

                    /**
                     * <code>optional bytes eddystone_tlm_mic = 8;</code>
                     */
                    @java.lang.Override
                    public boolean hasEddystoneTlmMic() {
                        return instance.hasEddystoneTlmMic();
                    }
                    /**
                     * <code>optional bytes eddystone_tlm_mic = 8;</code>
                     */
                    @java.lang.Override
                    public com.google.protobuf.ByteString getEddystoneTlmMic() {
                        return instance.getEddystoneTlmMic();
                    }
                    /**
                     * <code>optional bytes eddystone_tlm_mic = 8;</code>
                     */
                    public Builder setEddystoneTlmMic(com.google.protobuf.ByteString value) {
                        // Same contract again, for bit 0x80.
                        copyOnWrite();
                        instance.setEddystoneTlmMic(value);
                        return this;
                    }
                    /**
                     * <code>optional bytes eddystone_tlm_mic = 8;</code>
                     */
                    public Builder clearEddystoneTlmMic() {
                        copyOnWrite();
                        instance.clearEddystoneTlmMic();
                        return this;
                    }
                }
                /**
                 * Runtime dispatch for EddyTLM; VISIT and MERGE_FROM_STREAM cover all eight
                 * fields.
                 */
                @java.lang.Override
                @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
                protected final java.lang.Object dynamicMethod(
                        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                        java.lang.Object arg0, java.lang.Object arg1) {
                    switch (method) {
                        case NEW_MUTABLE_INSTANCE: {
                            return new pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM();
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
                            pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM other = (pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM) arg1;
                            version_ = visitor.visitInt(hasVersion(), version_,
                                    other.hasVersion(), other.version_);
                            // Floats go through visitFloat with presence on both sides, so a
                            // present 0F is told apart from an absent field.
                            batteryVoltage_ = visitor.visitFloat(hasBatteryVoltage(), batteryVoltage_,
                                    other.hasBatteryVoltage(), other.batteryVoltage_);
                            beaconTemperature_ = visitor.visitFloat(hasBeaconTemperature(), beaconTemperature_,
                                    other.hasBeaconTemperature(), other.beaconTemperature_);
                            // The two counters use visitLong because their Java type is long.
                            advCount_ = visitor.visitLong(hasAdvCount(), advCount_,
                                    other.hasAdvCount(), other.advCount_);
                            secCount_ = visitor.visitLong(hasSecCount(), secCount_,
                                    other.hasSecCount(), other.secCount_);
                            eddystoneTlmEtlm_ = visitor.visitByteString(
                                    hasEddystoneTlmEtlm(), eddystoneTlmEtlm_,
                                    other.hasEddystoneTlmEtlm(), other.eddystoneTlmEtlm_);
                            eddystoneTlmSalt_ = visitor.visitByteString(
                                    hasEddystoneTlmSalt(), eddystoneTlmSalt_,
                                    other.hasEddystoneTlmSalt(), other.eddystoneTlmSalt_);
                            eddystoneTlmMic_ = visitor.visitByteString(
                                    hasEddystoneTlmMic(), eddystoneTlmMic_,
                                    other.hasEddystoneTlmMic(), other.eddystoneTlmMic_);
                            // Only the merge visitor ORs other's eight presence bits into this
                            // one.
                            if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                                    .INSTANCE) {
                                bitField0_ |= other.bitField0_;
                            }
                            return this;
                        }
                        // Parses into this instance; scalar and byte fields are replaced by later
                        // occurrences.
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
                                        // Tag 8 is the version varint, read as raw 32 unsigned
                                        // bits.
                                        case 8: {
                                            bitField0_ |= 0x00000001;
                                            version_ = input.readUInt32();
                                            break;
                                        }
                                        // Tag 21 = (2 << 3) | 5: wire type 5 is fixed 32-bit,
                                        // which is how floats travel; a float sent with another
                                        // wire type has a different tag and lands in unknownFields
                                        // instead.
                                        case 21: {
                                            bitField0_ |= 0x00000002;
                                            batteryVoltage_ = input.readFloat();
                                            break;
                                        }
                                        // Tag 29 = (3 << 3) | 5, the second fixed 32-bit float.
                                        case 29: {
                                            bitField0_ |= 0x00000004;
                                            beaconTemperature_ = input.readFloat();
                                            break;
                                        }
                                        // Tags 32 and 40 are fields 4 and 5 as varints; readUInt64
                                        // returns the raw 64 bits in a long.
                                        case 32: {
                                            bitField0_ |= 0x00000008;
                                            advCount_ = input.readUInt64();
                                            break;
                                        }
                                        case 40: {
                                            bitField0_ |= 0x00000010;
                                            secCount_ = input.readUInt64();
                                            break;
                                        }
                                        // Tags 50, 58 and 66 are fields 6, 7 and 8, each
                                        // length-delimited bytes.
                                        case 50: {
                                            bitField0_ |= 0x00000020;
                                            eddystoneTlmEtlm_ = input.readBytes();
                                            break;
                                        }
                                        case 58: {
                                            bitField0_ |= 0x00000040;
                                            eddystoneTlmSalt_ = input.readBytes();
                                            break;
                                        }
                                        case 66: {
                                            bitField0_ |= 0x00000080;
                                            eddystoneTlmMic_ = input.readBytes();
                                            break;
                                        }
                                        // Other tags are kept in unknownFields; a group-closing
                                        // tag ends the loop.
                                        default: {
                                            if (!parseUnknownField(tag, input)) {
                                                done = true;
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                                // Failures are wrapped with the partly parsed EddyTLM attached.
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
                            // Double-checked creation of the shared parser under the EddyTLM class
                            // lock.
                            if (PARSER == null) {    synchronized (pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM.class) {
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
                 * Shared empty EddyTLM, returned by Eddystone.getEddystoneTlm when field 3 is
                 * unset.
                 */
                private static final pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM DEFAULT_INSTANCE;
                static {
                    DEFAULT_INSTANCE = new EddyTLM();
                    DEFAULT_INSTANCE.makeImmutable();
                }

                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                private static volatile com.google.protobuf.Parser<EddyTLM> PARSER;

                /**
                 * Returns the parser Eddystone uses for its field 3.
                 */
                public static com.google.protobuf.Parser<EddyTLM> parser() {
                    return DEFAULT_INSTANCE.getParserForType();
                }
            }

            /**
             * Read view of EddyEID: a zigzag power and one byte string, each with its own presence
             * bit.
             */
            public interface EddyEIDOrBuilder extends
                    com.google.protobuf.MessageLiteOrBuilder {

                /**
                 * <code>optional sint32 calibrated_power = 1;</code>
                 */
                boolean hasCalibratedPower();
                /**
                 * <code>optional sint32 calibrated_power = 1;</code>
                 */
                int getCalibratedPower();

                /**
                 * <code>optional bytes eddystone_eid_eid = 2;</code>
                 */
                boolean hasEddystoneEidEid();
                /**
                 * <code>optional bytes eddystone_eid_eid = 2;</code>
                 */
                com.google.protobuf.ByteString getEddystoneEidEid();
            }
            /**
             * Protobuf type {@code pb.BleBeacons.Eddystone.EddyEID}
             */
            public  static final class EddyEID extends
                    com.google.protobuf.GeneratedMessageLite<
                            EddyEID, EddyEID.Builder> implements
                    EddyEIDOrBuilder {
                /**
                 * The byte field starts at ByteString.EMPTY; the power starts at 0.
                 */
                private EddyEID() {
                    eddystoneEidEid_ = com.google.protobuf.ByteString.EMPTY;
                }
                /**
                 * Presence bits: 0x1 power, 0x2 eid bytes.
                 */
                private int bitField0_;
                public static final int CALIBRATED_POWER_FIELD_NUMBER = 1;
                /**
                 * sint32 power, zigzag encoded on write.
                 */
                private int calibratedPower_;
                /**
                 * <code>optional sint32 calibrated_power = 1;</code>
                 */
                @java.lang.Override
                public boolean hasCalibratedPower() {
                    return ((bitField0_ & 0x00000001) == 0x00000001);
                }
                /**
                 * <code>optional sint32 calibrated_power = 1;</code>
                 */
                @java.lang.Override
                public int getCalibratedPower() {
                    return calibratedPower_;
                }
                /**
                 * <code>optional sint32 calibrated_power = 1;</code>
                 */
                private void setCalibratedPower(int value) {
                    bitField0_ |= 0x00000001;
                    calibratedPower_ = value;
                }
                /**
                 * <code>optional sint32 calibrated_power = 1;</code>
                 */
                @SuppressWarnings("unused")
                private void clearCalibratedPower() {
                    bitField0_ = (bitField0_ & ~0x00000001);
                    calibratedPower_ = 0;
                }

                public static final int EDDYSTONE_EID_EID_FIELD_NUMBER = 2;
                /**
                 * Eid bytes stored as given without a length check.
                 */
                private com.google.protobuf.ByteString eddystoneEidEid_;
                /**
                 * <code>optional bytes eddystone_eid_eid = 2;</code>
                 */
                @java.lang.Override
                public boolean hasEddystoneEidEid() {
                    return ((bitField0_ & 0x00000002) == 0x00000002);
                }
                /**
                 * <code>optional bytes eddystone_eid_eid = 2;</code>
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString getEddystoneEidEid() {
                    return eddystoneEidEid_;
                }
                /**
                 * <code>optional bytes eddystone_eid_eid = 2;</code>
                 */
                private void setEddystoneEidEid(com.google.protobuf.ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000002;
                    eddystoneEidEid_ = value;
                }
                /**
                 * <code>optional bytes eddystone_eid_eid = 2;</code>
                 */
                @SuppressWarnings("unused")
                private void clearEddystoneEidEid() {
                    bitField0_ = (bitField0_ & ~0x00000002);
                    // Reverts to the default instance's empty value and drops bit 0x2.
                    eddystoneEidEid_ = getDefaultInstance().getEddystoneEidEid();
                }

                /**
                 * Emits power then eid bytes, then unknown fields; power -20 with 8 bytes gives 2
                 * + 10 = 12 bytes.
                 */
                @java.lang.Override
                public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        output.writeSInt32(1, calibratedPower_);
                    }
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        output.writeBytes(2, eddystoneEidEid_);
                    }
                    unknownFields.writeTo(output);
                }

                /**
                 * Same two bit tests as writeTo, cached after the first computation.
                 */
                @java.lang.Override
                public int getSerializedSize() {
                    int size = memoizedSerializedSize;
                    if (size != -1) return size;

                    size = 0;
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        size += com.google.protobuf.CodedOutputStream
                                .computeSInt32Size(1, calibratedPower_);
                    }
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        size += com.google.protobuf.CodedOutputStream
                                .computeBytesSize(2, eddystoneEidEid_);
                    }
                    size += unknownFields.getSerializedSize();
                    memoizedSerializedSize = size;
                    return size;
                }

                /**
                 * Each overload forwards to the runtime with DEFAULT_INSTANCE, ending in
                 * MERGE_FROM_STREAM.
                 */
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID parseFrom(
                        com.google.protobuf.ByteString data)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID parseFrom(
                        com.google.protobuf.ByteString data,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID parseFrom(byte[] data)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID parseFrom(
                        byte[] data,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID parseFrom(java.io.InputStream input)
                        throws java.io.IOException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID parseFrom(
                        java.io.InputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
                }
                /**
                 * Reads one length-prefixed EddyEID from a stream that may hold more.
                 */
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID parseDelimitedFrom(java.io.InputStream input)
                        throws java.io.IOException {
                    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID parseDelimitedFrom(
                        java.io.InputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID parseFrom(
                        com.google.protobuf.CodedInputStream input)
                        throws java.io.IOException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input);
                }
                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID parseFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
                }

                /**
                 * Empty builder via NEW_BUILDER.
                 */
                public static Builder newBuilder() {
                    return (Builder) DEFAULT_INSTANCE.toBuilder();
                }
                /**
                 * Builder preloaded with the present fields of prototype.
                 */
                public static Builder newBuilder(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID prototype) {
                    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
                }

                /**
                 * Protobuf type {@code pb.BleBeacons.Eddystone.EddyEID}
                 */
                public static final class Builder extends
                        com.google.protobuf.GeneratedMessageLite.Builder<
                                pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID, Builder> implements
                        pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEIDOrBuilder {
                    // Construct using pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID.newBuilder()
                    private Builder() {
                        // Builder seeded with DEFAULT_INSTANCE.
                        super(DEFAULT_INSTANCE);
                    }


                    /**
                     * <code>optional sint32 calibrated_power = 1;</code>
                     */
                    @java.lang.Override
                    public boolean hasCalibratedPower() {
                        return instance.hasCalibratedPower();
                    }
                    /**
                     * <code>optional sint32 calibrated_power = 1;</code>
                     */
                    @java.lang.Override
                    public int getCalibratedPower() {
                        return instance.getCalibratedPower();
                    }
                    /**
                     * <code>optional sint32 calibrated_power = 1;</code>
                     */
                    public Builder setCalibratedPower(int value) {
                        // Sets the power in a private working copy; 0 still marks it present.
                        copyOnWrite();
                        instance.setCalibratedPower(value);
                        return this;
                    }
                    /**
                     * <code>optional sint32 calibrated_power = 1;</code>
                     */
                    public Builder clearCalibratedPower() {
                        copyOnWrite();
                        instance.clearCalibratedPower();
                        return this;
                    }

                    /**
                     * <code>optional bytes eddystone_eid_eid = 2;</code>
                     */
                    @java.lang.Override
                    public boolean hasEddystoneEidEid() {
                        return instance.hasEddystoneEidEid();
                    }
                    /**
                     * <code>optional bytes eddystone_eid_eid = 2;</code>
                     */
                    @java.lang.Override
                    public com.google.protobuf.ByteString getEddystoneEidEid() {
                        return instance.getEddystoneEidEid();
                    }
                    /**
                     * <code>optional bytes eddystone_eid_eid = 2;</code>
                     */
                    public Builder setEddystoneEidEid(com.google.protobuf.ByteString value) {
                        // Stores the eid bytes after copyOnWrite; null throws
                        // NullPointerException.
                        copyOnWrite();
                        instance.setEddystoneEidEid(value);
                        return this;
                    }
                    /**
                     * <code>optional bytes eddystone_eid_eid = 2;</code>
                     */
                    public Builder clearEddystoneEidEid() {
                        copyOnWrite();
                        instance.clearEddystoneEidEid();
                        return this;
                    }
                }
                /**
                 * Runtime dispatch for EddyEID, the smallest of the four sub-messages.
                 */
                @java.lang.Override
                @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
                protected final java.lang.Object dynamicMethod(
                        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                        java.lang.Object arg0, java.lang.Object arg1) {
                    switch (method) {
                        case NEW_MUTABLE_INSTANCE: {
                            return new pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID();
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
                            pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID other = (pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID) arg1;
                            // Both fields pass presence and value from each side to the visitor.
                            calibratedPower_ = visitor.visitInt(hasCalibratedPower(), calibratedPower_,
                                    other.hasCalibratedPower(), other.calibratedPower_);
                            eddystoneEidEid_ = visitor.visitByteString(
                                    hasEddystoneEidEid(), eddystoneEidEid_,
                                    other.hasEddystoneEidEid(), other.eddystoneEidEid_);
                            // Presence bits are unioned only when merging.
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
                                        // Tag 8 is the zigzag power, 18 = (2 << 3) | 2 the eid
                                        // bytes.
                                        case 8: {
                                            bitField0_ |= 0x00000001;
                                            calibratedPower_ = input.readSInt32();
                                            break;
                                        }
                                        case 18: {
                                            bitField0_ |= 0x00000002;
                                            eddystoneEidEid_ = input.readBytes();
                                            break;
                                        }
                                        // Other tags are preserved; a group-closing tag ends the
                                        // loop.
                                        default: {
                                            if (!parseUnknownField(tag, input)) {
                                                done = true;
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                                // Failures are wrapped with the partly parsed EddyEID attached.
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
                            // Double-checked creation of the shared parser under the EddyEID class
                            // lock.
                            if (PARSER == null) {    synchronized (pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID.class) {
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
                 * Shared empty EddyEID, returned by Eddystone.getEddystoneEid when field 4 is
                 * unset.
                 */
                private static final pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID DEFAULT_INSTANCE;
                static {
                    DEFAULT_INSTANCE = new EddyEID();
                    DEFAULT_INSTANCE.makeImmutable();
                }

                public static pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                private static volatile com.google.protobuf.Parser<EddyEID> PARSER;

                /**
                 * Returns the parser Eddystone uses for its field 4.
                 */
                public static com.google.protobuf.Parser<EddyEID> parser() {
                    return DEFAULT_INSTANCE.getParserForType();
                }
            }

            /**
             * Presence bits: 0x1 uid, 0x2 url, 0x4 tlm, 0x8 eid. Nothing in this code limits a
             * message to one kind, so several bits can be set together.
             */
            private int bitField0_;
            public static final int EDDYSTONE_UID_FIELD_NUMBER = 1;
            /**
             * Null until set and again after clearing; getEddystoneUid substitutes the default
             * instance.
             */
            private pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID eddystoneUid_;
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyUID eddystone_uid = 1;</code>
             */
            @java.lang.Override
            public boolean hasEddystoneUid() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyUID eddystone_uid = 1;</code>
             */
            @java.lang.Override
            public pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID getEddystoneUid() {
                // Returns the default EddyUID when unset, so callers can read its fields without a
                // null check.
                return eddystoneUid_ == null ? pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID.getDefaultInstance() : eddystoneUid_;
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyUID eddystone_uid = 1;</code>
             */
            private void setEddystoneUid(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID value) {
                // Null is refused before the field or bit 0x1 change.
                if (value == null) {
                    throw new NullPointerException();
                }
                eddystoneUid_ = value;
                bitField0_ |= 0x00000001;
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyUID eddystone_uid = 1;</code>
             */
            @SuppressWarnings("unused")
            private void setEddystoneUid(
                    pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID.Builder builderForValue) {
                // Builds the nested builder now; later changes to it do not reach this message.
                eddystoneUid_ = builderForValue.build();
                bitField0_ |= 0x00000001;
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyUID eddystone_uid = 1;</code>
             */
            @SuppressWarnings("unused")
            private void mergeEddystoneUid(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID value) {
                // Merges into an existing non-default EddyUID so fields present in value override
                // and the others survive; otherwise value is stored as given. Example: existing
                // power -20 merged with a value holding only nid yields both power and nid.
                if (eddystoneUid_ != null &&
                        eddystoneUid_ != pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID.getDefaultInstance()) {
                    eddystoneUid_ =
                            pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID.newBuilder(eddystoneUid_).mergeFrom(value).buildPartial();
                } else {
                    eddystoneUid_ = value;
                }
                bitField0_ |= 0x00000001;
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyUID eddystone_uid = 1;</code>
             */
            @SuppressWarnings("unused")
            private void clearEddystoneUid() {  eddystoneUid_ = null;
                // With the reference already null, dropping bit 0x1 makes writeTo skip field 1.
                bitField0_ = (bitField0_ & ~0x00000001);
            }

            public static final int EDDYSTONE_URL_FIELD_NUMBER = 2;
            private pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL eddystoneUrl_;
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyURL eddystone_url = 2;</code>
             */
            @java.lang.Override
            public boolean hasEddystoneUrl() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyURL eddystone_url = 2;</code>
             */
            @java.lang.Override
            public pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL getEddystoneUrl() {
                // Returns the default EddyURL when unset.
                return eddystoneUrl_ == null ? pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL.getDefaultInstance() : eddystoneUrl_;
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyURL eddystone_url = 2;</code>
             */
            private void setEddystoneUrl(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL value) {
                // Null is refused before anything changes.
                if (value == null) {
                    throw new NullPointerException();
                }
                eddystoneUrl_ = value;
                bitField0_ |= 0x00000002;
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyURL eddystone_url = 2;</code>
             */
            @SuppressWarnings("unused")
            private void setEddystoneUrl(
                    pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL.Builder builderForValue) {
                eddystoneUrl_ = builderForValue.build();
                bitField0_ |= 0x00000002;
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyURL eddystone_url = 2;</code>
             */
            @SuppressWarnings("unused")
            private void mergeEddystoneUrl(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL value) {
                // Same merge rule as for the uid: combine with a stored non-default EddyURL, else
                // take value as is.
                if (eddystoneUrl_ != null &&
                        eddystoneUrl_ != pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL.getDefaultInstance()) {
                    eddystoneUrl_ =
                            pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL.newBuilder(eddystoneUrl_).mergeFrom(value).buildPartial();
                } else {
                    eddystoneUrl_ = value;
                }
                bitField0_ |= 0x00000002;
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyURL eddystone_url = 2;</code>
             */
            @SuppressWarnings("unused")
            private void clearEddystoneUrl() {  eddystoneUrl_ = null;
                // Drops bit 0x2 so field 2 is no longer written.
                bitField0_ = (bitField0_ & ~0x00000002);
            }

            public static final int EDDYSTONE_TLM_FIELD_NUMBER = 3;
            private pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM eddystoneTlm_;
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyTLM eddystone_tlm = 3;</code>
             */
            @java.lang.Override
            public boolean hasEddystoneTlm() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyTLM eddystone_tlm = 3;</code>
             */
            @java.lang.Override
            public pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM getEddystoneTlm() {
                // Returns the default EddyTLM when unset.
                return eddystoneTlm_ == null ? pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM.getDefaultInstance() : eddystoneTlm_;
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyTLM eddystone_tlm = 3;</code>
             */
            private void setEddystoneTlm(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM value) {
                // Null is refused before anything changes.
                if (value == null) {
                    throw new NullPointerException();
                }
                eddystoneTlm_ = value;
                bitField0_ |= 0x00000004;
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyTLM eddystone_tlm = 3;</code>
             */
            @SuppressWarnings("unused")
            private void setEddystoneTlm(
                    pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM.Builder builderForValue) {
                eddystoneTlm_ = builderForValue.build();
                bitField0_ |= 0x00000004;
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyTLM eddystone_tlm = 3;</code>
             */
            @SuppressWarnings("unused")
            private void mergeEddystoneTlm(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM value) {
                // Combines with a stored non-default EddyTLM, so a value holding only the counters
                // updates them and keeps the earlier floats.
                if (eddystoneTlm_ != null &&
                        eddystoneTlm_ != pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM.getDefaultInstance()) {
                    eddystoneTlm_ =
                            pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM.newBuilder(eddystoneTlm_).mergeFrom(value).buildPartial();
                } else {
                    eddystoneTlm_ = value;
                }
                bitField0_ |= 0x00000004;
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyTLM eddystone_tlm = 3;</code>
             */
            @SuppressWarnings("unused")
            private void clearEddystoneTlm() {  eddystoneTlm_ = null;
                // Drops bit 0x4 so field 3 is no longer written.
                bitField0_ = (bitField0_ & ~0x00000004);
            }

            public static final int EDDYSTONE_EID_FIELD_NUMBER = 4;
            private pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID eddystoneEid_;
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyEID eddystone_eid = 4;</code>
             */
            @java.lang.Override
            public boolean hasEddystoneEid() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyEID eddystone_eid = 4;</code>
             */
            @java.lang.Override
            public pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID getEddystoneEid() {
                // Returns the default EddyEID when unset.
                return eddystoneEid_ == null ? pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID.getDefaultInstance() : eddystoneEid_;
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyEID eddystone_eid = 4;</code>
             */
            private void setEddystoneEid(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID value) {
                // Null is refused before anything changes.
                if (value == null) {
                    throw new NullPointerException();
                }
                eddystoneEid_ = value;
                bitField0_ |= 0x00000008;
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyEID eddystone_eid = 4;</code>
             */
            @SuppressWarnings("unused")
            private void setEddystoneEid(
                    pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID.Builder builderForValue) {
                eddystoneEid_ = builderForValue.build();
                bitField0_ |= 0x00000008;
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyEID eddystone_eid = 4;</code>
             */
            @SuppressWarnings("unused")
            private void mergeEddystoneEid(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID value) {
                // Combines with a stored non-default EddyEID; otherwise value is stored as given.
                if (eddystoneEid_ != null &&
                        eddystoneEid_ != pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID.getDefaultInstance()) {
                    eddystoneEid_ =
                            pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID.newBuilder(eddystoneEid_).mergeFrom(value).buildPartial();
                } else {
                    eddystoneEid_ = value;
                }
                bitField0_ |= 0x00000008;
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone.EddyEID eddystone_eid = 4;</code>
             */
            @SuppressWarnings("unused")
            private void clearEddystoneEid() {  eddystoneEid_ = null;
                // Drops bit 0x8 so field 4 is no longer written.
                bitField0_ = (bitField0_ & ~0x00000008);
            }

            /**
             * Writes each present sub-message as tag, length and the sub-message's own bytes, in
             * field order, then unknown fields; the getters keep a null reference from reaching
             * writeMessage.
             */
            @java.lang.Override
            public void writeTo(com.google.protobuf.CodedOutputStream output)
                    throws java.io.IOException {
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    output.writeMessage(1, getEddystoneUid());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    output.writeMessage(2, getEddystoneUrl());
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    output.writeMessage(3, getEddystoneTlm());
                }
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    output.writeMessage(4, getEddystoneEid());
                }
                unknownFields.writeTo(output);
            }

            /**
             * Each nested size comes from computeMessageSize, which asks the sub-message for its
             * own cached size; a 12-byte EddyEID costs 1 + 1 + 12 = 14 bytes here.
             */
            @java.lang.Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeMessageSize(1, getEddystoneUid());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeMessageSize(2, getEddystoneUrl());
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeMessageSize(3, getEddystoneTlm());
                }
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeMessageSize(4, getEddystoneEid());
                }
                size += unknownFields.getSerializedSize();
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Each overload forwards to the runtime with DEFAULT_INSTANCE, ending in
             * MERGE_FROM_STREAM.
             */
            public static pb.InterfaceDataBle.BleBeacons.Eddystone parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static pb.InterfaceDataBle.BleBeacons.Eddystone parseFrom(
                    com.google.protobuf.ByteString data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static pb.InterfaceDataBle.BleBeacons.Eddystone parseFrom(byte[] data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static pb.InterfaceDataBle.BleBeacons.Eddystone parseFrom(
                    byte[] data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static pb.InterfaceDataBle.BleBeacons.Eddystone parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static pb.InterfaceDataBle.BleBeacons.Eddystone parseFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Reads one length-prefixed Eddystone from a stream that may hold more.
             */
            public static pb.InterfaceDataBle.BleBeacons.Eddystone parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static pb.InterfaceDataBle.BleBeacons.Eddystone parseDelimitedFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static pb.InterfaceDataBle.BleBeacons.Eddystone parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static pb.InterfaceDataBle.BleBeacons.Eddystone parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Empty builder via NEW_BUILDER.
             */
            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }
            /**
             * Builder preloaded with every present sub-message of prototype.
             */
            public static Builder newBuilder(pb.InterfaceDataBle.BleBeacons.Eddystone prototype) {
                return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Protobuf type {@code pb.BleBeacons.Eddystone}
             */
            public static final class Builder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<
                            pb.InterfaceDataBle.BleBeacons.Eddystone, Builder> implements
                    pb.InterfaceDataBle.BleBeacons.EddystoneOrBuilder {
                // Construct using pb.InterfaceDataBle.BleBeacons.Eddystone.newBuilder()
                private Builder() {
                    // Builder seeded with DEFAULT_INSTANCE.
                    super(DEFAULT_INSTANCE);
                }


                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyUID eddystone_uid = 1;</code>
                 */
                @java.lang.Override
                public boolean hasEddystoneUid() {
                    return instance.hasEddystoneUid();
                }
                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyUID eddystone_uid = 1;</code>
                 */
                @java.lang.Override
                public pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID getEddystoneUid() {
                    return instance.getEddystoneUid();
                }
                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyUID eddystone_uid = 1;</code>
                 */
                public Builder setEddystoneUid(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID value) {
                    // Sets the uid sub-message in a private working copy; null throws
                    // NullPointerException.
                    copyOnWrite();
                    instance.setEddystoneUid(value);
                    return this;
                }
                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyUID eddystone_uid = 1;</code>
                 */
                public Builder setEddystoneUid(
                        pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID.Builder builderForValue) {
                    // Builds the nested builder immediately and stores the result.
                    copyOnWrite();
                    instance.setEddystoneUid(builderForValue);
                    return this;
                }
                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyUID eddystone_uid = 1;</code>
                 */
                public Builder mergeEddystoneUid(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID value) {
                    // Merges into the current uid if it is set and not the default, otherwise
                    // stores value.
                    copyOnWrite();
                    instance.mergeEddystoneUid(value);
                    return this;
                }
                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyUID eddystone_uid = 1;</code>
                 */
                public Builder clearEddystoneUid() {
                    copyOnWrite();
                    instance.clearEddystoneUid();
                    return this;
                }

                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyURL eddystone_url = 2;</code>
                 */
                @java.lang.Override
                public boolean hasEddystoneUrl() {
                    return instance.hasEddystoneUrl();
                }
                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyURL eddystone_url = 2;</code>
                 */
                @java.lang.Override
                public pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL getEddystoneUrl() {
                    return instance.getEddystoneUrl();
                }
                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyURL eddystone_url = 2;</code>
                 */
                public Builder setEddystoneUrl(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL value) {
                    // Sets the url sub-message after copyOnWrite; null throws
                    // NullPointerException.
                    copyOnWrite();
                    instance.setEddystoneUrl(value);
                    return this;
                }
                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyURL eddystone_url = 2;</code>
                 */
                public Builder setEddystoneUrl(
                        pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL.Builder builderForValue) {
                    copyOnWrite();
                    instance.setEddystoneUrl(builderForValue);
                    return this;
                }
                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyURL eddystone_url = 2;</code>
                 */
                public Builder mergeEddystoneUrl(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL value) {
                    // Merges into the current url under the same rule as the uid merge.
                    copyOnWrite();
                    instance.mergeEddystoneUrl(value);
                    return this;
                }
                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyURL eddystone_url = 2;</code>
                 */
                public Builder clearEddystoneUrl() {
                    copyOnWrite();
                    instance.clearEddystoneUrl();
                    return this;
                }

                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyTLM eddystone_tlm = 3;</code>
                 */
                @java.lang.Override
                public boolean hasEddystoneTlm() {
                    return instance.hasEddystoneTlm();
                }
                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyTLM eddystone_tlm = 3;</code>
                 */
                @java.lang.Override
                public pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM getEddystoneTlm() {
                    return instance.getEddystoneTlm();
                }
                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyTLM eddystone_tlm = 3;</code>
                 */
                public Builder setEddystoneTlm(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM value) {
                    // Sets the tlm sub-message after copyOnWrite; null throws
                    // NullPointerException.
                    copyOnWrite();
                    instance.setEddystoneTlm(value);
                    return this;
                }
                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyTLM eddystone_tlm = 3;</code>
                 */
                public Builder setEddystoneTlm(
                        pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM.Builder builderForValue) {
                    copyOnWrite();
                    instance.setEddystoneTlm(builderForValue);
                    return this;
                }
                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyTLM eddystone_tlm = 3;</code>
                 */
                public Builder mergeEddystoneTlm(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM value) {
                    // Merges into the current tlm under the same rule.
                    copyOnWrite();
                    instance.mergeEddystoneTlm(value);
                    return this;
                }
                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyTLM eddystone_tlm = 3;</code>
                 */
                public Builder clearEddystoneTlm() {
                    copyOnWrite();
                    instance.clearEddystoneTlm();
                    return this;
                }

                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyEID eddystone_eid = 4;</code>
                 */
                @java.lang.Override
                public boolean hasEddystoneEid() {
                    return instance.hasEddystoneEid();
                }
                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyEID eddystone_eid = 4;</code>
                 */
                @java.lang.Override
                public pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID getEddystoneEid() {
                    return instance.getEddystoneEid();
                }
                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyEID eddystone_eid = 4;</code>
                 */
                public Builder setEddystoneEid(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID value) {
                    // Sets the eid sub-message after copyOnWrite; null throws
                    // NullPointerException.
                    copyOnWrite();
                    instance.setEddystoneEid(value);
                    return this;
                }
                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyEID eddystone_eid = 4;</code>
                 */
                public Builder setEddystoneEid(
                        pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID.Builder builderForValue) {
                    copyOnWrite();
                    instance.setEddystoneEid(builderForValue);
                    return this;
                }
                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyEID eddystone_eid = 4;</code>
                 */
                public Builder mergeEddystoneEid(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID value) {
                    // Merges into the current eid under the same rule.
                    copyOnWrite();
                    instance.mergeEddystoneEid(value);
                    return this;
                }
                /**
                 * <code>optional .pb.BleBeacons.Eddystone.EddyEID eddystone_eid = 4;</code>
                 */
                public Builder clearEddystoneEid() {
                    copyOnWrite();
                    instance.clearEddystoneEid();
                    return this;
                }
            }
            /**
             * Runtime dispatch for Eddystone; every field is a nested message, so VISIT and
             * MERGE_FROM_STREAM deal only in sub-messages.
             */
            @java.lang.Override
            @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
            protected final java.lang.Object dynamicMethod(
                    com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                    java.lang.Object arg0, java.lang.Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new pb.InterfaceDataBle.BleBeacons.Eddystone();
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
                        pb.InterfaceDataBle.BleBeacons.Eddystone other = (pb.InterfaceDataBle.BleBeacons.Eddystone) arg1;
                        // Sub-messages are visited by reference without presence flags; the
                        // visitor picks or combines the two sides.
                        eddystoneUid_ = visitor.visitMessage(eddystoneUid_, other.eddystoneUid_);
                        eddystoneUrl_ = visitor.visitMessage(eddystoneUrl_, other.eddystoneUrl_);
                        eddystoneTlm_ = visitor.visitMessage(eddystoneTlm_, other.eddystoneTlm_);
                        eddystoneEid_ = visitor.visitMessage(eddystoneEid_, other.eddystoneEid_);
                        // Only the merge visitor unions presence bits.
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
                        // Parses nested messages; a sub-message that occurs twice is merged with
                        // its earlier copy rather than replaced.
                        try {
                            boolean done = false;
                            while (!done) {
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    // Tag 10 is field 1, length-delimited. An earlier uid becomes
                                    // a builder, the new one is read with EddyUID's parser and
                                    // merged in; for example, a first occurrence with power -20
                                    // and a second with only nid leave both set.
                                    case 10: {
                                        pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID.Builder subBuilder = null;
                                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                            subBuilder = eddystoneUid_.toBuilder();
                                        }
                                        eddystoneUid_ = input.readMessage(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyUID.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(eddystoneUid_);
                                            eddystoneUid_ = subBuilder.buildPartial();
                                        }
                                        bitField0_ |= 0x00000001;
                                        break;
                                    }
                                    // Tag 18 handles the url with the same read-then-merge steps.
                                    case 18: {
                                        pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL.Builder subBuilder = null;
                                        if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                            subBuilder = eddystoneUrl_.toBuilder();
                                        }
                                        eddystoneUrl_ = input.readMessage(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyURL.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(eddystoneUrl_);
                                            eddystoneUrl_ = subBuilder.buildPartial();
                                        }
                                        bitField0_ |= 0x00000002;
                                        break;
                                    }
                                    // Tag 26 handles the tlm with the same read-then-merge steps.
                                    case 26: {
                                        pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM.Builder subBuilder = null;
                                        if (((bitField0_ & 0x00000004) == 0x00000004)) {
                                            subBuilder = eddystoneTlm_.toBuilder();
                                        }
                                        eddystoneTlm_ = input.readMessage(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyTLM.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(eddystoneTlm_);
                                            eddystoneTlm_ = subBuilder.buildPartial();
                                        }
                                        bitField0_ |= 0x00000004;
                                        break;
                                    }
                                    // Tag 34 = (4 << 3) | 2 handles the eid with the same steps.
                                    case 34: {
                                        pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID.Builder subBuilder = null;
                                        if (((bitField0_ & 0x00000008) == 0x00000008)) {
                                            subBuilder = eddystoneEid_.toBuilder();
                                        }
                                        eddystoneEid_ = input.readMessage(pb.InterfaceDataBle.BleBeacons.Eddystone.EddyEID.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(eddystoneEid_);
                                            eddystoneEid_ = subBuilder.buildPartial();
                                        }
                                        bitField0_ |= 0x00000008;
                                        break;
                                    }
                                    // Unknown tags are kept; a group-closing tag ends the loop.
                                    default: {
                                        if (!parseUnknownField(tag, input)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                }
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // Failures are wrapped with the partly parsed Eddystone attached.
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
                        // Double-checked creation of the shared parser under the Eddystone class
                        // lock.
                        if (PARSER == null) {    synchronized (pb.InterfaceDataBle.BleBeacons.Eddystone.class) {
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
             * Shared empty Eddystone, returned by BleBeacons.getEddystone when field 2 is unset.
             */
            private static final pb.InterfaceDataBle.BleBeacons.Eddystone DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new Eddystone();
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static pb.InterfaceDataBle.BleBeacons.Eddystone getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile com.google.protobuf.Parser<Eddystone> PARSER;

            /**
             * Returns the parser BleBeacons uses for its field 2.
             */
            public static com.google.protobuf.Parser<Eddystone> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        /**
         * Presence bits: 0x1 ibeacon, 0x2 eddystone; both can be set at once.
         */
        private int bitField0_;
        public static final int IBEACON_FIELD_NUMBER = 1;
        /**
         * Null until set and after clearing; read it through getIbeacon.
         */
        private pb.InterfaceDataBle.BleBeacons.IBeacon ibeacon_;
        /**
         * <code>optional .pb.BleBeacons.IBeacon ibeacon = 1;</code>
         */
        @java.lang.Override
        public boolean hasIbeacon() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional .pb.BleBeacons.IBeacon ibeacon = 1;</code>
         */
        @java.lang.Override
        public pb.InterfaceDataBle.BleBeacons.IBeacon getIbeacon() {
            // Returns the default IBeacon when unset, so a missing beacon reads as all-absent
            // fields rather than null.
            return ibeacon_ == null ? pb.InterfaceDataBle.BleBeacons.IBeacon.getDefaultInstance() : ibeacon_;
        }
        /**
         * <code>optional .pb.BleBeacons.IBeacon ibeacon = 1;</code>
         */
        private void setIbeacon(pb.InterfaceDataBle.BleBeacons.IBeacon value) {
            // Null is refused before the field or bit 0x1 change.
            if (value == null) {
                throw new NullPointerException();
            }
            ibeacon_ = value;
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>optional .pb.BleBeacons.IBeacon ibeacon = 1;</code>
         */
        @SuppressWarnings("unused")
        private void setIbeacon(
                pb.InterfaceDataBle.BleBeacons.IBeacon.Builder builderForValue) {
            // Builds the nested builder now and stores the result.
            ibeacon_ = builderForValue.build();
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>optional .pb.BleBeacons.IBeacon ibeacon = 1;</code>
         */
        @SuppressWarnings("unused")
        private void mergeIbeacon(pb.InterfaceDataBle.BleBeacons.IBeacon value) {
            // Combines with a stored non-default IBeacon: with a stored uuid and major 1, merging
            // a value holding only major 2 keeps the uuid and gives major 2. Otherwise value is
            // stored as given.
            if (ibeacon_ != null &&
                    ibeacon_ != pb.InterfaceDataBle.BleBeacons.IBeacon.getDefaultInstance()) {
                ibeacon_ =
                        pb.InterfaceDataBle.BleBeacons.IBeacon.newBuilder(ibeacon_).mergeFrom(value).buildPartial();
            } else {
                ibeacon_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>optional .pb.BleBeacons.IBeacon ibeacon = 1;</code>
         */
        @SuppressWarnings("unused")
        private void clearIbeacon() {  ibeacon_ = null;
            // Drops bit 0x1 so field 1 is no longer written.
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int EDDYSTONE_FIELD_NUMBER = 2;
        /**
         * Null until set and after clearing; read it through getEddystone.
         */
        private pb.InterfaceDataBle.BleBeacons.Eddystone eddystone_;
        /**
         * <code>optional .pb.BleBeacons.Eddystone eddystone = 2;</code>
         */
        @java.lang.Override
        public boolean hasEddystone() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional .pb.BleBeacons.Eddystone eddystone = 2;</code>
         */
        @java.lang.Override
        public pb.InterfaceDataBle.BleBeacons.Eddystone getEddystone() {
            // Returns the default Eddystone when unset.
            return eddystone_ == null ? pb.InterfaceDataBle.BleBeacons.Eddystone.getDefaultInstance() : eddystone_;
        }
        /**
         * <code>optional .pb.BleBeacons.Eddystone eddystone = 2;</code>
         */
        private void setEddystone(pb.InterfaceDataBle.BleBeacons.Eddystone value) {
            // Null is refused before anything changes.
            if (value == null) {
                throw new NullPointerException();
            }
            eddystone_ = value;
            bitField0_ |= 0x00000002;
        }
        /**
         * <code>optional .pb.BleBeacons.Eddystone eddystone = 2;</code>
         */
        @SuppressWarnings("unused")
        private void setEddystone(
                pb.InterfaceDataBle.BleBeacons.Eddystone.Builder builderForValue) {
            eddystone_ = builderForValue.build();
            bitField0_ |= 0x00000002;
        }
        /**
         * <code>optional .pb.BleBeacons.Eddystone eddystone = 2;</code>
         */
        @SuppressWarnings("unused")
        private void mergeEddystone(pb.InterfaceDataBle.BleBeacons.Eddystone value) {
            // Combines with a stored non-default Eddystone, which in turn merges each sub-message
            // present in value.
            if (eddystone_ != null &&
                    eddystone_ != pb.InterfaceDataBle.BleBeacons.Eddystone.getDefaultInstance()) {
                eddystone_ =
                        pb.InterfaceDataBle.BleBeacons.Eddystone.newBuilder(eddystone_).mergeFrom(value).buildPartial();
            } else {
                eddystone_ = value;
            }
            bitField0_ |= 0x00000002;
        }
        /**
         * <code>optional .pb.BleBeacons.Eddystone eddystone = 2;</code>
         */
        @SuppressWarnings("unused")
        private void clearEddystone() {  eddystone_ = null;
            // Drops bit 0x2 so field 2 is no longer written.
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        /**
         * Writes each present beacon as tag, length and nested bytes; a 24-byte IBeacon costs 1 +
         * 1 + 24 = 26 bytes here. Unknown fields follow.
         */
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

        /**
         * Sums the nested sizes through computeMessageSize and caches the total.
         */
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

        /**
         * Each overload forwards to the runtime with DEFAULT_INSTANCE, ending in
         * MERGE_FROM_STREAM.
         */
        public static pb.InterfaceDataBle.BleBeacons parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static pb.InterfaceDataBle.BleBeacons parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static pb.InterfaceDataBle.BleBeacons parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static pb.InterfaceDataBle.BleBeacons parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static pb.InterfaceDataBle.BleBeacons parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static pb.InterfaceDataBle.BleBeacons parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed BleBeacons from a stream that may hold more.
         */
        public static pb.InterfaceDataBle.BleBeacons parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static pb.InterfaceDataBle.BleBeacons parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static pb.InterfaceDataBle.BleBeacons parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static pb.InterfaceDataBle.BleBeacons parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Empty builder via NEW_BUILDER.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Builder preloaded with the beacons present in prototype.
         */
        public static Builder newBuilder(pb.InterfaceDataBle.BleBeacons prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code pb.BleBeacons}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        pb.InterfaceDataBle.BleBeacons, Builder> implements
                pb.InterfaceDataBle.BleBeaconsOrBuilder {
            // Construct using pb.InterfaceDataBle.BleBeacons.newBuilder()
            private Builder() {
                // Builder seeded with DEFAULT_INSTANCE.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>optional .pb.BleBeacons.IBeacon ibeacon = 1;</code>
             */
            @java.lang.Override
            public boolean hasIbeacon() {
                return instance.hasIbeacon();
            }
            /**
             * <code>optional .pb.BleBeacons.IBeacon ibeacon = 1;</code>
             */
            @java.lang.Override
            public pb.InterfaceDataBle.BleBeacons.IBeacon getIbeacon() {
                return instance.getIbeacon();
            }
            /**
             * <code>optional .pb.BleBeacons.IBeacon ibeacon = 1;</code>
             */
            public Builder setIbeacon(pb.InterfaceDataBle.BleBeacons.IBeacon value) {
                // Sets the ibeacon in a private working copy; null throws NullPointerException.
                copyOnWrite();
                instance.setIbeacon(value);
                return this;
            }
            /**
             * <code>optional .pb.BleBeacons.IBeacon ibeacon = 1;</code>
             */
            public Builder setIbeacon(
                    pb.InterfaceDataBle.BleBeacons.IBeacon.Builder builderForValue) {
                // Builds the nested IBeacon builder immediately and stores the result.
                copyOnWrite();
                instance.setIbeacon(builderForValue);
                return this;
            }
            /**
             * <code>optional .pb.BleBeacons.IBeacon ibeacon = 1;</code>
             */
            public Builder mergeIbeacon(pb.InterfaceDataBle.BleBeacons.IBeacon value) {
                // Merges into the current IBeacon if it is set and not the default, so only fields
                // present in value change.
                copyOnWrite();
                instance.mergeIbeacon(value);
                return this;
            }
            /**
             * <code>optional .pb.BleBeacons.IBeacon ibeacon = 1;</code>
             */
            public Builder clearIbeacon() {
                copyOnWrite();
                instance.clearIbeacon();
                return this;
            }

            /**
             * <code>optional .pb.BleBeacons.Eddystone eddystone = 2;</code>
             */
            @java.lang.Override
            public boolean hasEddystone() {
                return instance.hasEddystone();
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone eddystone = 2;</code>
             */
            @java.lang.Override
            public pb.InterfaceDataBle.BleBeacons.Eddystone getEddystone() {
                return instance.getEddystone();
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone eddystone = 2;</code>
             */
            public Builder setEddystone(pb.InterfaceDataBle.BleBeacons.Eddystone value) {
                // Sets the eddystone after copyOnWrite; null throws NullPointerException.
                copyOnWrite();
                instance.setEddystone(value);
                return this;
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone eddystone = 2;</code>
             */
            public Builder setEddystone(
                    pb.InterfaceDataBle.BleBeacons.Eddystone.Builder builderForValue) {
                copyOnWrite();
                instance.setEddystone(builderForValue);
                return this;
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone eddystone = 2;</code>
             */
            public Builder mergeEddystone(pb.InterfaceDataBle.BleBeacons.Eddystone value) {
                // Merges into the current Eddystone under the same rule.
                copyOnWrite();
                instance.mergeEddystone(value);
                return this;
            }
            /**
             * <code>optional .pb.BleBeacons.Eddystone eddystone = 2;</code>
             */
            public Builder clearEddystone() {
                copyOnWrite();
                instance.clearEddystone();
                return this;
            }
        }
        /**
         * Runtime dispatch for BleBeacons; its two fields are nested messages.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new pb.InterfaceDataBle.BleBeacons();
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
                    pb.InterfaceDataBle.BleBeacons other = (pb.InterfaceDataBle.BleBeacons) arg1;
                    // Both beacons are visited by reference; the visitor picks or combines the two
                    // sides.
                    ibeacon_ = visitor.visitMessage(ibeacon_, other.ibeacon_);
                    eddystone_ = visitor.visitMessage(eddystone_, other.eddystone_);
                    // Only the merge visitor unions the presence bits.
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
                                // Tag 10 reads an IBeacon and merges it into one already present,
                                // so repeated occurrences combine.
                                case 10: {
                                    pb.InterfaceDataBle.BleBeacons.IBeacon.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                        subBuilder = ibeacon_.toBuilder();
                                    }
                                    ibeacon_ = input.readMessage(pb.InterfaceDataBle.BleBeacons.IBeacon.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(ibeacon_);
                                        ibeacon_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000001;
                                    break;
                                }
                                // Tag 18 does the same for the Eddystone, whose own parsing merges
                                // its sub-messages in turn.
                                case 18: {
                                    pb.InterfaceDataBle.BleBeacons.Eddystone.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                        subBuilder = eddystone_.toBuilder();
                                    }
                                    eddystone_ = input.readMessage(pb.InterfaceDataBle.BleBeacons.Eddystone.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(eddystone_);
                                        eddystone_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000002;
                                    break;
                                }
                                // Unknown tags are kept; a group-closing tag ends the loop.
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Failures are wrapped with the partly parsed BleBeacons attached.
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
                    // Double-checked creation of the shared parser under the BleBeacons class
                    // lock.
                    if (PARSER == null) {    synchronized (pb.InterfaceDataBle.BleBeacons.class) {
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
         * Shared empty BleBeacons, frozen in the static block and handed out by
         * getDefaultInstance.
         */
        private static final pb.InterfaceDataBle.BleBeacons DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new BleBeacons();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static pb.InterfaceDataBle.BleBeacons getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<BleBeacons> PARSER;

        /**
         * Returns the shared BleBeacons parser through the GET_PARSER case.
         */
        public static com.google.protobuf.Parser<BleBeacons> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
