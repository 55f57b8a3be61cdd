// Written by hand in the form protoc 3.0.x (java lite) gives the files beside it; only the messages,
// fields and enums the app uses. Numbers inside these messages are this project's own choice
// (the app never reveals them); writers and readers here all use the same ones.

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
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class InterfaceData {
    private InterfaceData() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    public interface IoTInterfaceOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional .pb.IoTInterface.Header header = 1;</code>
         */
        boolean hasHeader();
        /**
         * <code>optional .pb.IoTInterface.Header header = 1;</code>
         */
        IoTInterface.Header getHeader();

        /**
         * <code>optional .pb.IoTInterface.Body body = 2;</code>
         */
        boolean hasBody();
        /**
         * <code>optional .pb.IoTInterface.Body body = 2;</code>
         */
        IoTInterface.Body getBody();
    }
    /**
     * Protobuf type {@code pb.IoTInterface}
     *
     * One IoT-connector frame: a header naming the topic and a body with the
     * telemetry or raw BLE records of that topic.
     */
    public  static final class IoTInterface extends
            GeneratedMessageLite<
                    IoTInterface, IoTInterface.Builder> implements
            IoTInterfaceOrBuilder {
        private IoTInterface() {
        }
        public interface HeaderOrBuilder extends
                MessageLiteOrBuilder {

            /**
             * <code>optional .pb.IoTInterface.Header.Topic topic = 2;</code>
             */
            boolean hasTopic();
            /**
             * <code>optional .pb.IoTInterface.Header.Topic topic = 2;</code>
             */
            IoTInterface.Header.Topic getTopic();
        }
        /**
         * Protobuf type {@code pb.IoTInterface.Header}
         */
        public  static final class Header extends
                GeneratedMessageLite<
                        Header, Header.Builder> implements
                HeaderOrBuilder {
            private Header() {
            }
            /**
             * Protobuf enum {@code pb.IoTInterface.Header.Topic}
             */
            public enum Topic
                    implements Internal.EnumLite {
                /**
                 * <code>TOPIC_UNSPECIFIED = 0;</code>
                 */
                TOPIC_UNSPECIFIED(0),
                /**
                 * <code>TOPIC_TELEMETRY = 1;</code>
                 */
                TOPIC_TELEMETRY(1),
                /**
                 * <code>TOPIC_BLE_DATA = 2;</code>
                 */
                TOPIC_BLE_DATA(2),
                ;

                /**
                 * <code>TOPIC_UNSPECIFIED = 0;</code>
                 */
                public static final int TOPIC_UNSPECIFIED_VALUE = 0;
                /**
                 * <code>TOPIC_TELEMETRY = 1;</code>
                 */
                public static final int TOPIC_TELEMETRY_VALUE = 1;
                /**
                 * <code>TOPIC_BLE_DATA = 2;</code>
                 */
                public static final int TOPIC_BLE_DATA_VALUE = 2;

                public final int getNumber() {
                    return value;
                }

                /**
                 * @deprecated Use {@link #forNumber(int)} instead.
                 */
                @Deprecated
                public static Topic valueOf(int value) {
                    return forNumber(value);
                }

                public static Topic forNumber(int value) {
                    switch (value) {
                        case 0: return TOPIC_UNSPECIFIED;
                        case 1: return TOPIC_TELEMETRY;
                        case 2: return TOPIC_BLE_DATA;
                        default: return null;
                    }
                }

                public static Internal.EnumLiteMap<Topic>
                        internalGetValueMap() {
                    return internalValueMap;
                }
                private static final Internal.EnumLiteMap<
                        Topic> internalValueMap =
                            new Internal.EnumLiteMap<Topic>() {
                                public Topic findValueByNumber(int number) {
                                    return Topic.forNumber(number);
                                }
                            };

                private final int value;

                private Topic(int value) {
                    this.value = value;
                }
            }

            private int bitField0_;
            public static final int TOPIC_FIELD_NUMBER = 2;
            private int topic_;
            /**
             * <code>optional .pb.IoTInterface.Header.Topic topic = 2;</code>
             */
            public boolean hasTopic() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>optional .pb.IoTInterface.Header.Topic topic = 2;</code>
             */
            public IoTInterface.Header.Topic getTopic() {
                IoTInterface.Header.Topic result = IoTInterface.Header.Topic.forNumber(topic_);
                return result == null ? IoTInterface.Header.Topic.TOPIC_UNSPECIFIED : result;
            }
            /**
             * <code>optional .pb.IoTInterface.Header.Topic topic = 2;</code>
             */
            private void setTopic(IoTInterface.Header.Topic value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                topic_ = value.getNumber();
            }
            /**
             * <code>optional .pb.IoTInterface.Header.Topic topic = 2;</code>
             */
            private void clearTopic() {
                bitField0_ = (bitField0_ & ~0x00000001);
                topic_ = 0;
            }

            @Override
            public void writeTo(CodedOutputStream output)
                                                    throws IOException {
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    output.writeEnum(2, topic_);
                }
                unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    size += CodedOutputStream
                        .computeEnumSize(2, topic_);
                }
                size += unknownFields.getSerializedSize();
                memoizedSerializedSize = size;
                return size;
            }

            public static IoTInterface.Header parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static IoTInterface.Header parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static IoTInterface.Header parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static IoTInterface.Header parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static IoTInterface.Header parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static IoTInterface.Header parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static IoTInterface.Header parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static IoTInterface.Header parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static IoTInterface.Header parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static IoTInterface.Header parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }
            public static Builder newBuilder(IoTInterface.Header prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Protobuf type {@code pb.IoTInterface.Header}
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                        IoTInterface.Header, Builder> implements
                    IoTInterface.HeaderOrBuilder {
                // Construct using IoTInterface.Header.newBuilder()
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                /**
                 * <code>optional .pb.IoTInterface.Header.Topic topic = 2;</code>
                 */
                public boolean hasTopic() {
                    return instance.hasTopic();
                }
                /**
                 * <code>optional .pb.IoTInterface.Header.Topic topic = 2;</code>
                 */
                public IoTInterface.Header.Topic getTopic() {
                    return instance.getTopic();
                }
                /**
                 * <code>optional .pb.IoTInterface.Header.Topic topic = 2;</code>
                 */
                public Builder setTopic(IoTInterface.Header.Topic value) {
                    copyOnWrite();
                    instance.setTopic(value);
                    return this;
                }
                /**
                 * <code>optional .pb.IoTInterface.Header.Topic topic = 2;</code>
                 */
                public Builder clearTopic() {
                    copyOnWrite();
                    instance.clearTopic();
                    return this;
                }
            }
            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            protected final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new IoTInterface.Header();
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
                        IoTInterface.Header other = (IoTInterface.Header) arg1;
                        topic_ = visitor.visitInt(
                                hasTopic(), topic_,
                                other.hasTopic(), other.topic_);
                        if (visitor == GeneratedMessageLite.MergeFromVisitor
                                .INSTANCE) {
                            bitField0_ |= other.bitField0_;
                        }
                        return this;
                    }
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input =
                                (CodedInputStream) arg0;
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
                                    default: {
                                        if (!parseUnknownField(tag, input)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                    case 16: {
                                        int rawValue = input.readEnum();
                                        IoTInterface.Header.Topic value = IoTInterface.Header.Topic.forNumber(rawValue);
                                        if (value == null) {
                                            super.mergeVarintField(2, rawValue);
                                        } else {
                                            bitField0_ |= 0x00000001;
                                            topic_ = rawValue;
                                        }
                                        break;
                                    }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        if (PARSER == null) {    synchronized (IoTInterface.Header.class) {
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

            private static final IoTInterface.Header DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new Header();
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static IoTInterface.Header getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<Header> PARSER;

            public static Parser<Header> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        public interface BodyOrBuilder extends
                MessageLiteOrBuilder {

            /**
             * <code>repeated .pb.Telemetry telemetry = 1;</code>
             */
            List<pb.InterfaceDataTelemetry.Telemetry> 
                    getTelemetryList();
            /**
             * <code>repeated .pb.Telemetry telemetry = 1;</code>
             */
            pb.InterfaceDataTelemetry.Telemetry getTelemetry(int index);
            /**
             * <code>repeated .pb.Telemetry telemetry = 1;</code>
             */
            int getTelemetryCount();

            /**
             * <code>repeated .pb.BleData ble_raw_data = 2;</code>
             */
            List<pb.InterfaceDataBle.BleData> 
                    getBleRawDataList();
            /**
             * <code>repeated .pb.BleData ble_raw_data = 2;</code>
             */
            pb.InterfaceDataBle.BleData getBleRawData(int index);
            /**
             * <code>repeated .pb.BleData ble_raw_data = 2;</code>
             */
            int getBleRawDataCount();
        }
        /**
         * Protobuf type {@code pb.IoTInterface.Body}
         */
        public  static final class Body extends
                GeneratedMessageLite<
                        Body, Body.Builder> implements
                BodyOrBuilder {
            private Body() {
                telemetry_ = emptyProtobufList();
                bleRawData_ = emptyProtobufList();
            }
            private byte memoizedIsInitialized = -1;
            public static final int TELEMETRY_FIELD_NUMBER = 1;
            private Internal.ProtobufList<pb.InterfaceDataTelemetry.Telemetry> telemetry_;
            /**
             * <code>repeated .pb.Telemetry telemetry = 1;</code>
             */
            public List<pb.InterfaceDataTelemetry.Telemetry> getTelemetryList() {
                return telemetry_;
            }
            /**
             * <code>repeated .pb.Telemetry telemetry = 1;</code>
             */
            public List<? extends pb.InterfaceDataTelemetry.TelemetryOrBuilder> 
                    getTelemetryOrBuilderList() {
                return telemetry_;
            }
            /**
             * <code>repeated .pb.Telemetry telemetry = 1;</code>
             */
            public int getTelemetryCount() {
                return telemetry_.size();
            }
            /**
             * <code>repeated .pb.Telemetry telemetry = 1;</code>
             */
            public pb.InterfaceDataTelemetry.Telemetry getTelemetry(int index) {
                return telemetry_.get(index);
            }
            /**
             * <code>repeated .pb.Telemetry telemetry = 1;</code>
             */
            public pb.InterfaceDataTelemetry.TelemetryOrBuilder getTelemetryOrBuilder(
                    int index) {
                return telemetry_.get(index);
            }
            private void ensureTelemetryIsMutable() {
                if (!telemetry_.isModifiable()) {
                    telemetry_ =
                            GeneratedMessageLite.mutableCopy(telemetry_);
                 }
            }

            /**
             * <code>repeated .pb.Telemetry telemetry = 1;</code>
             */
            private void setTelemetry(
                    int index, pb.InterfaceDataTelemetry.Telemetry value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTelemetryIsMutable();
                telemetry_.set(index, value);
            }
            /**
             * <code>repeated .pb.Telemetry telemetry = 1;</code>
             */
            private void setTelemetry(
                    int index, pb.InterfaceDataTelemetry.Telemetry.Builder builderForValue) {
                ensureTelemetryIsMutable();
                telemetry_.set(index, builderForValue.build());
            }
            /**
             * <code>repeated .pb.Telemetry telemetry = 1;</code>
             */
            private void addTelemetry(pb.InterfaceDataTelemetry.Telemetry value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTelemetryIsMutable();
                telemetry_.add(value);
            }
            /**
             * <code>repeated .pb.Telemetry telemetry = 1;</code>
             */
            private void addTelemetry(
                    int index, pb.InterfaceDataTelemetry.Telemetry value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTelemetryIsMutable();
                telemetry_.add(index, value);
            }
            /**
             * <code>repeated .pb.Telemetry telemetry = 1;</code>
             */
            private void addTelemetry(
                    pb.InterfaceDataTelemetry.Telemetry.Builder builderForValue) {
                ensureTelemetryIsMutable();
                telemetry_.add(builderForValue.build());
            }
            /**
             * <code>repeated .pb.Telemetry telemetry = 1;</code>
             */
            private void addTelemetry(
                    int index, pb.InterfaceDataTelemetry.Telemetry.Builder builderForValue) {
                ensureTelemetryIsMutable();
                telemetry_.add(index, builderForValue.build());
            }
            /**
             * <code>repeated .pb.Telemetry telemetry = 1;</code>
             */
            private void addAllTelemetry(
                    Iterable<? extends pb.InterfaceDataTelemetry.Telemetry> values) {
                ensureTelemetryIsMutable();
                AbstractMessageLite.addAll(
                        values, telemetry_);
            }
            /**
             * <code>repeated .pb.Telemetry telemetry = 1;</code>
             */
            private void clearTelemetry() {
                telemetry_ = emptyProtobufList();
            }
            /**
             * <code>repeated .pb.Telemetry telemetry = 1;</code>
             */
            private void removeTelemetry(int index) {
                ensureTelemetryIsMutable();
                telemetry_.remove(index);
            }

            public static final int BLE_RAW_DATA_FIELD_NUMBER = 2;
            private Internal.ProtobufList<pb.InterfaceDataBle.BleData> bleRawData_;
            /**
             * <code>repeated .pb.BleData ble_raw_data = 2;</code>
             */
            public List<pb.InterfaceDataBle.BleData> getBleRawDataList() {
                return bleRawData_;
            }
            /**
             * <code>repeated .pb.BleData ble_raw_data = 2;</code>
             */
            public List<? extends pb.InterfaceDataBle.BleDataOrBuilder> 
                    getBleRawDataOrBuilderList() {
                return bleRawData_;
            }
            /**
             * <code>repeated .pb.BleData ble_raw_data = 2;</code>
             */
            public int getBleRawDataCount() {
                return bleRawData_.size();
            }
            /**
             * <code>repeated .pb.BleData ble_raw_data = 2;</code>
             */
            public pb.InterfaceDataBle.BleData getBleRawData(int index) {
                return bleRawData_.get(index);
            }
            /**
             * <code>repeated .pb.BleData ble_raw_data = 2;</code>
             */
            public pb.InterfaceDataBle.BleDataOrBuilder getBleRawDataOrBuilder(
                    int index) {
                return bleRawData_.get(index);
            }
            private void ensureBleRawDataIsMutable() {
                if (!bleRawData_.isModifiable()) {
                    bleRawData_ =
                            GeneratedMessageLite.mutableCopy(bleRawData_);
                 }
            }

            /**
             * <code>repeated .pb.BleData ble_raw_data = 2;</code>
             */
            private void setBleRawData(
                    int index, pb.InterfaceDataBle.BleData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBleRawDataIsMutable();
                bleRawData_.set(index, value);
            }
            /**
             * <code>repeated .pb.BleData ble_raw_data = 2;</code>
             */
            private void setBleRawData(
                    int index, pb.InterfaceDataBle.BleData.Builder builderForValue) {
                ensureBleRawDataIsMutable();
                bleRawData_.set(index, builderForValue.build());
            }
            /**
             * <code>repeated .pb.BleData ble_raw_data = 2;</code>
             */
            private void addBleRawData(pb.InterfaceDataBle.BleData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBleRawDataIsMutable();
                bleRawData_.add(value);
            }
            /**
             * <code>repeated .pb.BleData ble_raw_data = 2;</code>
             */
            private void addBleRawData(
                    int index, pb.InterfaceDataBle.BleData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBleRawDataIsMutable();
                bleRawData_.add(index, value);
            }
            /**
             * <code>repeated .pb.BleData ble_raw_data = 2;</code>
             */
            private void addBleRawData(
                    pb.InterfaceDataBle.BleData.Builder builderForValue) {
                ensureBleRawDataIsMutable();
                bleRawData_.add(builderForValue.build());
            }
            /**
             * <code>repeated .pb.BleData ble_raw_data = 2;</code>
             */
            private void addBleRawData(
                    int index, pb.InterfaceDataBle.BleData.Builder builderForValue) {
                ensureBleRawDataIsMutable();
                bleRawData_.add(index, builderForValue.build());
            }
            /**
             * <code>repeated .pb.BleData ble_raw_data = 2;</code>
             */
            private void addAllBleRawData(
                    Iterable<? extends pb.InterfaceDataBle.BleData> values) {
                ensureBleRawDataIsMutable();
                AbstractMessageLite.addAll(
                        values, bleRawData_);
            }
            /**
             * <code>repeated .pb.BleData ble_raw_data = 2;</code>
             */
            private void clearBleRawData() {
                bleRawData_ = emptyProtobufList();
            }
            /**
             * <code>repeated .pb.BleData ble_raw_data = 2;</code>
             */
            private void removeBleRawData(int index) {
                ensureBleRawDataIsMutable();
                bleRawData_.remove(index);
            }

            @Override
            public void writeTo(CodedOutputStream output)
                                                    throws IOException {
                for (int i = 0; i < telemetry_.size(); i++) {
                    output.writeMessage(1, telemetry_.get(i));
                }
                for (int i = 0; i < bleRawData_.size(); i++) {
                    output.writeMessage(2, bleRawData_.get(i));
                }
                unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                for (int i = 0; i < telemetry_.size(); i++) {
                    size += CodedOutputStream
                        .computeMessageSize(1, telemetry_.get(i));
                }
                for (int i = 0; i < bleRawData_.size(); i++) {
                    size += CodedOutputStream
                        .computeMessageSize(2, bleRawData_.get(i));
                }
                size += unknownFields.getSerializedSize();
                memoizedSerializedSize = size;
                return size;
            }

            public static IoTInterface.Body parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static IoTInterface.Body parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static IoTInterface.Body parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static IoTInterface.Body parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static IoTInterface.Body parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static IoTInterface.Body parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static IoTInterface.Body parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static IoTInterface.Body parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static IoTInterface.Body parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static IoTInterface.Body parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }
            public static Builder newBuilder(IoTInterface.Body prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Protobuf type {@code pb.IoTInterface.Body}
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                        IoTInterface.Body, Builder> implements
                    IoTInterface.BodyOrBuilder {
                // Construct using IoTInterface.Body.newBuilder()
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                /**
                 * <code>repeated .pb.Telemetry telemetry = 1;</code>
                 */
                public List<pb.InterfaceDataTelemetry.Telemetry> getTelemetryList() {
                    return Collections.unmodifiableList(
                            instance.getTelemetryList());
                }
                /**
                 * <code>repeated .pb.Telemetry telemetry = 1;</code>
                 */
                public int getTelemetryCount() {
                    return instance.getTelemetryCount();
                }
                /**
                 * <code>repeated .pb.Telemetry telemetry = 1;</code>
                 */
                public pb.InterfaceDataTelemetry.Telemetry getTelemetry(int index) {
                    return instance.getTelemetry(index);
                }
                /**
                 * <code>repeated .pb.Telemetry telemetry = 1;</code>
                 */
                public Builder setTelemetry(
                        int index, pb.InterfaceDataTelemetry.Telemetry value) {
                    copyOnWrite();
                    instance.setTelemetry(index, value);
                    return this;
                }
                /**
                 * <code>repeated .pb.Telemetry telemetry = 1;</code>
                 */
                public Builder setTelemetry(
                        int index, pb.InterfaceDataTelemetry.Telemetry.Builder builderForValue) {
                    copyOnWrite();
                    instance.setTelemetry(index, builderForValue);
                    return this;
                }
                /**
                 * <code>repeated .pb.Telemetry telemetry = 1;</code>
                 */
                public Builder addTelemetry(pb.InterfaceDataTelemetry.Telemetry value) {
                    copyOnWrite();
                    instance.addTelemetry(value);
                    return this;
                }
                /**
                 * <code>repeated .pb.Telemetry telemetry = 1;</code>
                 */
                public Builder addTelemetry(
                        int index, pb.InterfaceDataTelemetry.Telemetry value) {
                    copyOnWrite();
                    instance.addTelemetry(index, value);
                    return this;
                }
                /**
                 * <code>repeated .pb.Telemetry telemetry = 1;</code>
                 */
                public Builder addTelemetry(
                        pb.InterfaceDataTelemetry.Telemetry.Builder builderForValue) {
                    copyOnWrite();
                    instance.addTelemetry(builderForValue);
                    return this;
                }
                /**
                 * <code>repeated .pb.Telemetry telemetry = 1;</code>
                 */
                public Builder addTelemetry(
                        int index, pb.InterfaceDataTelemetry.Telemetry.Builder builderForValue) {
                    copyOnWrite();
                    instance.addTelemetry(index, builderForValue);
                    return this;
                }
                /**
                 * <code>repeated .pb.Telemetry telemetry = 1;</code>
                 */
                public Builder addAllTelemetry(
                        Iterable<? extends pb.InterfaceDataTelemetry.Telemetry> values) {
                    copyOnWrite();
                    instance.addAllTelemetry(values);
                    return this;
                }
                /**
                 * <code>repeated .pb.Telemetry telemetry = 1;</code>
                 */
                public Builder clearTelemetry() {
                    copyOnWrite();
                    instance.clearTelemetry();
                    return this;
                }
                /**
                 * <code>repeated .pb.Telemetry telemetry = 1;</code>
                 */
                public Builder removeTelemetry(int index) {
                    copyOnWrite();
                    instance.removeTelemetry(index);
                    return this;
                }

                /**
                 * <code>repeated .pb.BleData ble_raw_data = 2;</code>
                 */
                public List<pb.InterfaceDataBle.BleData> getBleRawDataList() {
                    return Collections.unmodifiableList(
                            instance.getBleRawDataList());
                }
                /**
                 * <code>repeated .pb.BleData ble_raw_data = 2;</code>
                 */
                public int getBleRawDataCount() {
                    return instance.getBleRawDataCount();
                }
                /**
                 * <code>repeated .pb.BleData ble_raw_data = 2;</code>
                 */
                public pb.InterfaceDataBle.BleData getBleRawData(int index) {
                    return instance.getBleRawData(index);
                }
                /**
                 * <code>repeated .pb.BleData ble_raw_data = 2;</code>
                 */
                public Builder setBleRawData(
                        int index, pb.InterfaceDataBle.BleData value) {
                    copyOnWrite();
                    instance.setBleRawData(index, value);
                    return this;
                }
                /**
                 * <code>repeated .pb.BleData ble_raw_data = 2;</code>
                 */
                public Builder setBleRawData(
                        int index, pb.InterfaceDataBle.BleData.Builder builderForValue) {
                    copyOnWrite();
                    instance.setBleRawData(index, builderForValue);
                    return this;
                }
                /**
                 * <code>repeated .pb.BleData ble_raw_data = 2;</code>
                 */
                public Builder addBleRawData(pb.InterfaceDataBle.BleData value) {
                    copyOnWrite();
                    instance.addBleRawData(value);
                    return this;
                }
                /**
                 * <code>repeated .pb.BleData ble_raw_data = 2;</code>
                 */
                public Builder addBleRawData(
                        int index, pb.InterfaceDataBle.BleData value) {
                    copyOnWrite();
                    instance.addBleRawData(index, value);
                    return this;
                }
                /**
                 * <code>repeated .pb.BleData ble_raw_data = 2;</code>
                 */
                public Builder addBleRawData(
                        pb.InterfaceDataBle.BleData.Builder builderForValue) {
                    copyOnWrite();
                    instance.addBleRawData(builderForValue);
                    return this;
                }
                /**
                 * <code>repeated .pb.BleData ble_raw_data = 2;</code>
                 */
                public Builder addBleRawData(
                        int index, pb.InterfaceDataBle.BleData.Builder builderForValue) {
                    copyOnWrite();
                    instance.addBleRawData(index, builderForValue);
                    return this;
                }
                /**
                 * <code>repeated .pb.BleData ble_raw_data = 2;</code>
                 */
                public Builder addAllBleRawData(
                        Iterable<? extends pb.InterfaceDataBle.BleData> values) {
                    copyOnWrite();
                    instance.addAllBleRawData(values);
                    return this;
                }
                /**
                 * <code>repeated .pb.BleData ble_raw_data = 2;</code>
                 */
                public Builder clearBleRawData() {
                    copyOnWrite();
                    instance.clearBleRawData();
                    return this;
                }
                /**
                 * <code>repeated .pb.BleData ble_raw_data = 2;</code>
                 */
                public Builder removeBleRawData(int index) {
                    copyOnWrite();
                    instance.removeBleRawData(index);
                    return this;
                }
            }
            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            protected final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new IoTInterface.Body();
                    }
                    case IS_INITIALIZED: {
                        byte isInitialized = memoizedIsInitialized;
                        if (isInitialized == 1) return DEFAULT_INSTANCE;
                        if (isInitialized == 0) return null;

                        boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                        for (int i = 0; i < getTelemetryCount(); i++) {
                            if (!getTelemetry(i).isInitialized()) {
                                if (shouldMemoize) {
                                    memoizedIsInitialized = 0;
                                }
                                return null;
                            }
                        }
                        if (shouldMemoize) memoizedIsInitialized = 1;
                        return DEFAULT_INSTANCE;

                    }
                    case MAKE_IMMUTABLE: {
                        telemetry_.makeImmutable();
                        bleRawData_.makeImmutable();
                        return null;
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                        IoTInterface.Body other = (IoTInterface.Body) arg1;
                        telemetry_= visitor.visitList(telemetry_, other.telemetry_);
                        bleRawData_= visitor.visitList(bleRawData_, other.bleRawData_);
                        return this;
                    }
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input =
                                (CodedInputStream) arg0;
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
                                    default: {
                                        if (!parseUnknownField(tag, input)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                    case 10: {
                                        if (!telemetry_.isModifiable()) {
                                            telemetry_ =
                                                    GeneratedMessageLite.mutableCopy(telemetry_);
                                        }
                                        telemetry_.add(
                                                input.readMessage(pb.InterfaceDataTelemetry.Telemetry.parser(), extensionRegistry));
                                        break;
                                    }
                                    case 18: {
                                        if (!bleRawData_.isModifiable()) {
                                            bleRawData_ =
                                                    GeneratedMessageLite.mutableCopy(bleRawData_);
                                        }
                                        bleRawData_.add(
                                                input.readMessage(pb.InterfaceDataBle.BleData.parser(), extensionRegistry));
                                        break;
                                    }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        if (PARSER == null) {    synchronized (IoTInterface.Body.class) {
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

            private static final IoTInterface.Body DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new Body();
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static IoTInterface.Body getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<Body> PARSER;

            public static Parser<Body> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        private int bitField0_;
        private byte memoizedIsInitialized = -1;
        public static final int HEADER_FIELD_NUMBER = 1;
        private IoTInterface.Header header_;
        /**
         * <code>optional .pb.IoTInterface.Header header = 1;</code>
         */
        public boolean hasHeader() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional .pb.IoTInterface.Header header = 1;</code>
         */
        public IoTInterface.Header getHeader() {
            return header_ == null ? IoTInterface.Header.getDefaultInstance() : header_;
        }
        /**
         * <code>optional .pb.IoTInterface.Header header = 1;</code>
         */
        private void setHeader(IoTInterface.Header value) {
            if (value == null) {
                throw new NullPointerException();
            }
            header_ = value;
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>optional .pb.IoTInterface.Header header = 1;</code>
         */
        private void setHeader(
                IoTInterface.Header.Builder builderForValue) {
            header_ = builderForValue.build();
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>optional .pb.IoTInterface.Header header = 1;</code>
         */
        private void mergeHeader(IoTInterface.Header value) {
            if (header_ != null &&
                    header_ != IoTInterface.Header.getDefaultInstance()) {
                header_ =
                    IoTInterface.Header.newBuilder(header_).mergeFrom(value).buildPartial();
            } else {
                header_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>optional .pb.IoTInterface.Header header = 1;</code>
         */
        private void clearHeader() {  header_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int BODY_FIELD_NUMBER = 2;
        private IoTInterface.Body body_;
        /**
         * <code>optional .pb.IoTInterface.Body body = 2;</code>
         */
        public boolean hasBody() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional .pb.IoTInterface.Body body = 2;</code>
         */
        public IoTInterface.Body getBody() {
            return body_ == null ? IoTInterface.Body.getDefaultInstance() : body_;
        }
        /**
         * <code>optional .pb.IoTInterface.Body body = 2;</code>
         */
        private void setBody(IoTInterface.Body value) {
            if (value == null) {
                throw new NullPointerException();
            }
            body_ = value;
            bitField0_ |= 0x00000002;
        }
        /**
         * <code>optional .pb.IoTInterface.Body body = 2;</code>
         */
        private void setBody(
                IoTInterface.Body.Builder builderForValue) {
            body_ = builderForValue.build();
            bitField0_ |= 0x00000002;
        }
        /**
         * <code>optional .pb.IoTInterface.Body body = 2;</code>
         */
        private void mergeBody(IoTInterface.Body value) {
            if (body_ != null &&
                    body_ != IoTInterface.Body.getDefaultInstance()) {
                body_ =
                    IoTInterface.Body.newBuilder(body_).mergeFrom(value).buildPartial();
            } else {
                body_ = value;
            }
            bitField0_ |= 0x00000002;
        }
        /**
         * <code>optional .pb.IoTInterface.Body body = 2;</code>
         */
        private void clearBody() {  body_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                                                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(2, getBody());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                    .computeMessageSize(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                    .computeMessageSize(2, getBody());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static IoTInterface parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static IoTInterface parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IoTInterface parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static IoTInterface parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IoTInterface parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static IoTInterface parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static IoTInterface parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static IoTInterface parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static IoTInterface parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static IoTInterface parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(IoTInterface prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code pb.IoTInterface}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    IoTInterface, Builder> implements
                IoTInterfaceOrBuilder {
            // Construct using IoTInterface.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>optional .pb.IoTInterface.Header header = 1;</code>
             */
            public boolean hasHeader() {
                return instance.hasHeader();
            }
            /**
             * <code>optional .pb.IoTInterface.Header header = 1;</code>
             */
            public IoTInterface.Header getHeader() {
                return instance.getHeader();
            }
            /**
             * <code>optional .pb.IoTInterface.Header header = 1;</code>
             */
            public Builder setHeader(IoTInterface.Header value) {
                copyOnWrite();
                instance.setHeader(value);
                return this;
            }
            /**
             * <code>optional .pb.IoTInterface.Header header = 1;</code>
             */
            public Builder setHeader(
                    IoTInterface.Header.Builder builderForValue) {
                copyOnWrite();
                instance.setHeader(builderForValue);
                return this;
            }
            /**
             * <code>optional .pb.IoTInterface.Header header = 1;</code>
             */
            public Builder mergeHeader(IoTInterface.Header value) {
                copyOnWrite();
                instance.mergeHeader(value);
                return this;
            }
            /**
             * <code>optional .pb.IoTInterface.Header header = 1;</code>
             */
            public Builder clearHeader() {
                copyOnWrite();
                instance.clearHeader();
                return this;
            }

            /**
             * <code>optional .pb.IoTInterface.Body body = 2;</code>
             */
            public boolean hasBody() {
                return instance.hasBody();
            }
            /**
             * <code>optional .pb.IoTInterface.Body body = 2;</code>
             */
            public IoTInterface.Body getBody() {
                return instance.getBody();
            }
            /**
             * <code>optional .pb.IoTInterface.Body body = 2;</code>
             */
            public Builder setBody(IoTInterface.Body value) {
                copyOnWrite();
                instance.setBody(value);
                return this;
            }
            /**
             * <code>optional .pb.IoTInterface.Body body = 2;</code>
             */
            public Builder setBody(
                    IoTInterface.Body.Builder builderForValue) {
                copyOnWrite();
                instance.setBody(builderForValue);
                return this;
            }
            /**
             * <code>optional .pb.IoTInterface.Body body = 2;</code>
             */
            public Builder mergeBody(IoTInterface.Body value) {
                copyOnWrite();
                instance.mergeBody(value);
                return this;
            }
            /**
             * <code>optional .pb.IoTInterface.Body body = 2;</code>
             */
            public Builder clearBody() {
                copyOnWrite();
                instance.clearBody();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new IoTInterface();
                }
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    if (hasBody()) {
                        if (!getBody().isInitialized()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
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
                    IoTInterface other = (IoTInterface) arg1;
                    header_ = visitor.visitMessage(header_, other.header_);
                    body_ = visitor.visitMessage(body_, other.body_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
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
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    IoTInterface.Header.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                        subBuilder = header_.toBuilder();
                                    }
                                    header_ = input.readMessage(IoTInterface.Header.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(header_);
                                        header_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000001;
                                    break;
                                }
                                case 18: {
                                    IoTInterface.Body.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                        subBuilder = body_.toBuilder();
                                    }
                                    body_ = input.readMessage(IoTInterface.Body.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(body_);
                                        body_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000002;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {    synchronized (IoTInterface.class) {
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

        private static final IoTInterface DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new IoTInterface();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static IoTInterface getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<IoTInterface> PARSER;

        public static Parser<IoTInterface> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    static {
    }
}
