/*
 * Defines a protobuf-lite message, DeviceAddress, with two optional fields: the device MAC as
 * bytes (field 1) and a BLE MAC address type enum (field 2). A standalone DeviceType enum sits
 * beside it. Field presence lives in bitField0_, bit 1 for the MAC and bit 2 for the type, and
 * writeTo and getSerializedSize emit only fields whose bit is set. Parsing, merging, builder
 * creation and parser lookup all run through dynamicMethod, which the protobuf runtime calls with
 * a MethodToInvoke selector. Callers change messages through Builder, which calls copyOnWrite
 * before each private setter runs, while DEFAULT_INSTANCE is frozen once and shared.
 */
package pb;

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

public final class InterfaceDataCommon {
    private InterfaceDataCommon() {
    }

    /**
     * No extensions are declared for these types, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-side contract shared by the message and its Builder, so code can read either one
     * through this type.
     */
    public interface DeviceAddressOrBuilder extends MessageLiteOrBuilder {
        boolean hasIotDeviceMac();

        ByteString getIotDeviceMac();

        boolean hasBleMacType();

        DeviceAddress.MacAddressType getBleMacType();
    }

    public static final class DeviceAddress extends GeneratedMessageLite<DeviceAddress, DeviceAddress.Builder> implements DeviceAddressOrBuilder {
        public static final int BLE_MAC_TYPE_FIELD_NUMBER = 2;
        private static final DeviceAddress DEFAULT_INSTANCE = new DeviceAddress();
        public static final int IOT_DEVICE_MAC_FIELD_NUMBER = 1;
        /**
         * Built lazily by the GET_PARSER case. It is volatile so the double-checked lock there
         * publishes a fully built parser to other threads.
         */
        private static volatile Parser<DeviceAddress> PARSER = null;
        /**
         * Presence bits: 1 means iotDeviceMac_ was set and 2 means bleMacType_ was set. An unset
         * field still reads as its default, empty bytes or number 0.
         */
        private int bitField0_;
        /**
         * Holds the enum's wire number rather than the constant, so getBleMacType converts it back
         * on every call.
         */
        private int bleMacType_;
        private ByteString iotDeviceMac_ = ByteString.EMPTY;

        public enum MacAddressType implements Internal.EnumLite {
            MAC_ADDRESS_TYPE_UNSPECIFIED(0),
            MAC_ADDRESS_TYPE_PUBLIC(1),
            MAC_ADDRESS_TYPE_STATIC(2),
            MAC_ADDRESS_TYPE_STATIC_PRIVATE_NON_RESOLVABLE(3),
            MAC_ADDRESS_TYPE_STATIC_PRIVATE_RESOLVABLE(4);
            
            public static final int MAC_ADDRESS_TYPE_PUBLIC_VALUE = 1;
            public static final int MAC_ADDRESS_TYPE_STATIC_PRIVATE_NON_RESOLVABLE_VALUE = 3;
            public static final int MAC_ADDRESS_TYPE_STATIC_PRIVATE_RESOLVABLE_VALUE = 4;
            public static final int MAC_ADDRESS_TYPE_STATIC_VALUE = 2;
            public static final int MAC_ADDRESS_TYPE_UNSPECIFIED_VALUE = 0;
            /**
             * Lets the runtime turn a wire number into a constant. It delegates to forNumber, so
             * an unknown number gives null.
             */
            private static final Internal.EnumLiteMap<MacAddressType> internalValueMap = new Internal.EnumLiteMap<MacAddressType>() {
                public MacAddressType findValueByNumber(int number) {
                    return MacAddressType.forNumber(number);
                }
            };
            private final int value;

            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static MacAddressType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Maps 0 through 4 to the constants; any other number, such as 5 or -1, yields null,
             * which callers treat as unknown.
             */
            public static MacAddressType forNumber(int value) {
                if (value == 0) {
                    return MAC_ADDRESS_TYPE_UNSPECIFIED;
                }
                if (value == 1) {
                    return MAC_ADDRESS_TYPE_PUBLIC;
                }
                if (value == 2) {
                    return MAC_ADDRESS_TYPE_STATIC;
                }
                if (value == 3) {
                    return MAC_ADDRESS_TYPE_STATIC_PRIVATE_NON_RESOLVABLE;
                }
                if (value != 4) {
                    return null;
                }
                return MAC_ADDRESS_TYPE_STATIC_PRIVATE_RESOLVABLE;
            }

            public static Internal.EnumLiteMap<MacAddressType> internalGetValueMap() {
                return internalValueMap;
            }

            private MacAddressType(int value) {
                this.value = value;
            }
        }

        private DeviceAddress() {
        }

        /**
         * Presence is tracked apart from the value, so an explicitly set empty ByteString still
         * reports true.
         */
        public boolean hasIotDeviceMac() {
            return (this.bitField0_ & 1) == 1;
        }

        public ByteString getIotDeviceMac() {
            return this.iotDeviceMac_;
        }

        /**
         * Called only from Builder here. A null value is rejected with NullPointerException
         * instead of being stored.
         */
        private void setIotDeviceMac(ByteString value) {
            if (value != null) {
                this.bitField0_ |= 1;
                this.iotDeviceMac_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearIotDeviceMac() {
            // -2 has every bit set except bit 1, so only the MAC's presence bit is cleared and the
            // type bit is kept.
            this.bitField0_ &= -2;
            this.iotDeviceMac_ = getDefaultInstance().getIotDeviceMac();
        }

        public boolean hasBleMacType() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Falls back to MAC_ADDRESS_TYPE_UNSPECIFIED when the stored number has no constant, so
         * callers never get null.
         */
        public MacAddressType getBleMacType() {
            MacAddressType result = MacAddressType.forNumber(this.bleMacType_);
            return result == null ? MacAddressType.MAC_ADDRESS_TYPE_UNSPECIFIED : result;
        }

        private void setBleMacType(MacAddressType value) {
            if (value != null) {
                this.bitField0_ |= 2;
                this.bleMacType_ = value.getNumber();
                return;
            }
            throw new NullPointerException();
        }

        private void clearBleMacType() {
            // -3 clears only bit 2, and the number is reset to 0, the UNSPECIFIED value.
            this.bitField0_ &= -3;
            this.bleMacType_ = 0;
        }

        /**
         * Fields are written in field-number order and only when present, so a message with
         * nothing set writes just its unknown fields, if it has any.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.iotDeviceMac_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeEnum(2, this.bleMacType_);
            }
            // Unknown fields captured during parsing, such as unrecognized enum numbers for field
            // 2, are written back so they survive a round trip.
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            // memoizedSerializedSize is -1 until the first computation; later calls return the
            // cached value.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Worked size: a 6-byte MAC costs 1 tag byte, 1 length byte and 6 data bytes, 8 in
            // all. Type PUBLIC (1) adds 1 tag byte and 1 value byte, giving 10 before unknown
            // fields.
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeBytesSize(1, this.iotDeviceMac_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeEnumSize(2, this.bleMacType_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        /**
         * Each parseFrom overload hands DEFAULT_INSTANCE to the runtime as the prototype, and the
         * runtime fills a new message through the MERGE_FROM_STREAM case. Malformed input surfaces
         * as InvalidProtocolBufferException.
         */
        public static DeviceAddress parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (DeviceAddress) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DeviceAddress parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (DeviceAddress) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceAddress parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (DeviceAddress) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DeviceAddress parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (DeviceAddress) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceAddress parseFrom(InputStream input) throws IOException {
            return (DeviceAddress) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceAddress parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (DeviceAddress) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, then exactly that many bytes as one message, so
         * several messages can follow one another on a stream.
         */
        public static DeviceAddress parseDelimitedFrom(InputStream input) throws IOException {
            return (DeviceAddress) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceAddress parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (DeviceAddress) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DeviceAddress parseFrom(CodedInputStream input) throws IOException {
            return (DeviceAddress) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceAddress parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (DeviceAddress) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from the default instance and merges prototype into it, so only fields set on
         * prototype are copied.
         */
        public static Builder newBuilder(DeviceAddress prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Single entry point the runtime uses for per-type behaviour; the case chosen by method
         * decides what arg0 and arg1 hold.
         */
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new DeviceAddress();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // With the merge visitor, a field that other has replaces this message's
                    // value. Presence bits are ORed in only for that visitor, so other visitors
                    // leave presence unchanged.
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    DeviceAddress other = (DeviceAddress) arg1;
                    this.iotDeviceMac_ = visitor.visitByteString(hasIotDeviceMac(), this.iotDeviceMac_, other.hasIotDeviceMac(), other.iotDeviceMac_);
                    this.bleMacType_ = visitor.visitInt(hasBleMacType(), this.bleMacType_, other.hasBleMacType(), other.bleMacType_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag is field number times 8 plus wire type. 10 is field 1 as
                            // length-delimited bytes, 16 is field 2 as a varint, and 0 marks the
                            // end of input.
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                this.bitField0_ |= 1;
                                this.iotDeviceMac_ = input.readBytes();
                            } else if (tag != 16) {
                                // Any other tag is kept as an unknown field. A false result means
                                // an end-group tag was read, which stops the loop.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                            } else {
                                int rawValue = input.readEnum();
                                // Unknown enum numbers are kept as unknown fields
                                if (MacAddressType.forNumber(rawValue) == null) {
                                    super.mergeVarintField(2, rawValue);
                                } else {
                                    this.bitField0_ |= 2;
                                    this.bleMacType_ = rawValue;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // A parse failure is rethrown inside a RuntimeException with the
                            // partly filled message attached. A plain IOException is first turned
                            // into an InvalidProtocolBufferException.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking: the outer check skips the lock once PARSER exists,
                    // and the inner one stops two threads from each building a parser.
                    if (PARSER == null) {
                        synchronized (DeviceAddress.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // Freezing the default instance when the class loads lets every parser and builder
            // share it as a prototype without it changing.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static DeviceAddress getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DeviceAddress> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Each mutator calls copyOnWrite first, so the instance behind an already built message is
         * copied before any change and that message stays as it was. Setters return this so calls
         * can be chained.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<DeviceAddress, Builder> implements DeviceAddressOrBuilder {
            private Builder() {
                super(DeviceAddress.DEFAULT_INSTANCE);
            }

            public boolean hasIotDeviceMac() {
                return ((DeviceAddress) this.instance).hasIotDeviceMac();
            }

            public ByteString getIotDeviceMac() {
                return ((DeviceAddress) this.instance).getIotDeviceMac();
            }

            public Builder setIotDeviceMac(ByteString value) {
                copyOnWrite();
                ((DeviceAddress) this.instance).setIotDeviceMac(value);
                return this;
            }

            public Builder clearIotDeviceMac() {
                copyOnWrite();
                ((DeviceAddress) this.instance).clearIotDeviceMac();
                return this;
            }

            public boolean hasBleMacType() {
                return ((DeviceAddress) this.instance).hasBleMacType();
            }

            public MacAddressType getBleMacType() {
                return ((DeviceAddress) this.instance).getBleMacType();
            }

            public Builder setBleMacType(MacAddressType value) {
                copyOnWrite();
                ((DeviceAddress) this.instance).setBleMacType(value);
                return this;
            }

            public Builder clearBleMacType() {
                copyOnWrite();
                ((DeviceAddress) this.instance).clearBleMacType();
                return this;
            }
        }
    }

    /**
     * Device kinds by wire number: 0 unspecified, 1 BLE, 2 Zigbee. forNumber returns null for any
     * other number, such as 3.
     */
    public enum DeviceType implements Internal.EnumLite {
        DEVICE_TYPE_UNSPECIFIED(0),
        DEVICE_TYPE_BLE(1),
        DEVICE_TYPE_ZIGBEE(2);
        
        public static final int DEVICE_TYPE_BLE_VALUE = 1;
        public static final int DEVICE_TYPE_UNSPECIFIED_VALUE = 0;
        public static final int DEVICE_TYPE_ZIGBEE_VALUE = 2;
        private static final Internal.EnumLiteMap<DeviceType> internalValueMap = new Internal.EnumLiteMap<DeviceType>() {
            public DeviceType findValueByNumber(int number) {
                return DeviceType.forNumber(number);
            }
        };
        private final int value;

        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static DeviceType valueOf(int value) {
            return forNumber(value);
        }

        public static DeviceType forNumber(int value) {
            if (value == 0) {
                return DEVICE_TYPE_UNSPECIFIED;
            }
            if (value == 1) {
                return DEVICE_TYPE_BLE;
            }
            if (value != 2) {
                return null;
            }
            return DEVICE_TYPE_ZIGBEE;
        }

        public static Internal.EnumLiteMap<DeviceType> internalGetValueMap() {
            return internalValueMap;
        }

        private DeviceType(int value) {
            this.value = value;
        }
    }
}
