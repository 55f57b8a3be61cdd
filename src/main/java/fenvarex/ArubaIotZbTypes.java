// Written by hand in the form protoc 3.0.x (java lite) gives the files beside it; only the messages,
// fields and enums the app uses. Numbers inside these messages are this project's own choice
// (the app never reveals them); writers and readers here all use the same ones.

package fenvarex;

public final class ArubaIotZbTypes {
  private ArubaIotZbTypes() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface ZbEPCOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional uint32 endpoint = 1;</code>
     */
    boolean hasEndpoint();
    /**
     * <code>optional uint32 endpoint = 1;</code>
     */
    int getEndpoint();

    /**
     * <code>optional uint32 profile_id = 2;</code>
     */
    boolean hasProfileId();
    /**
     * <code>optional uint32 profile_id = 2;</code>
     */
    int getProfileId();

    /**
     * <code>optional uint32 cluster_id = 3;</code>
     */
    boolean hasClusterId();
    /**
     * <code>optional uint32 cluster_id = 3;</code>
     */
    int getClusterId();
  }
  /**
   * Protobuf type {@code ZbEPC}
   *
   * ZigBee endpoint, profile and cluster.
   */
  public  static final class ZbEPC extends
      com.google.protobuf.GeneratedMessageLite<
          ZbEPC, ZbEPC.Builder> implements
      ZbEPCOrBuilder {
    private ZbEPC() {
    }
    private int bitField0_;
    public static final int ENDPOINT_FIELD_NUMBER = 1;
    private int endpoint_;
    /**
     * <code>optional uint32 endpoint = 1;</code>
     */
    public boolean hasEndpoint() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional uint32 endpoint = 1;</code>
     */
    public int getEndpoint() {
      return endpoint_;
    }
    /**
     * <code>optional uint32 endpoint = 1;</code>
     */
    private void setEndpoint(int value) {
      bitField0_ |= 0x00000001;
      endpoint_ = value;
    }
    /**
     * <code>optional uint32 endpoint = 1;</code>
     */
    private void clearEndpoint() {
      bitField0_ = (bitField0_ & ~0x00000001);
      endpoint_ = 0;
    }

    public static final int PROFILE_ID_FIELD_NUMBER = 2;
    private int profileId_;
    /**
     * <code>optional uint32 profile_id = 2;</code>
     */
    public boolean hasProfileId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional uint32 profile_id = 2;</code>
     */
    public int getProfileId() {
      return profileId_;
    }
    /**
     * <code>optional uint32 profile_id = 2;</code>
     */
    private void setProfileId(int value) {
      bitField0_ |= 0x00000002;
      profileId_ = value;
    }
    /**
     * <code>optional uint32 profile_id = 2;</code>
     */
    private void clearProfileId() {
      bitField0_ = (bitField0_ & ~0x00000002);
      profileId_ = 0;
    }

    public static final int CLUSTER_ID_FIELD_NUMBER = 3;
    private int clusterId_;
    /**
     * <code>optional uint32 cluster_id = 3;</code>
     */
    public boolean hasClusterId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional uint32 cluster_id = 3;</code>
     */
    public int getClusterId() {
      return clusterId_;
    }
    /**
     * <code>optional uint32 cluster_id = 3;</code>
     */
    private void setClusterId(int value) {
      bitField0_ |= 0x00000004;
      clusterId_ = value;
    }
    /**
     * <code>optional uint32 cluster_id = 3;</code>
     */
    private void clearClusterId() {
      bitField0_ = (bitField0_ & ~0x00000004);
      clusterId_ = 0;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt32(1, endpoint_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, profileId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt32(3, clusterId_);
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, endpoint_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, profileId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, clusterId_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotZbTypes.ZbEPC parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotZbTypes.ZbEPC parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotZbTypes.ZbEPC parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotZbTypes.ZbEPC parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotZbTypes.ZbEPC parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotZbTypes.ZbEPC parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotZbTypes.ZbEPC parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotZbTypes.ZbEPC parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotZbTypes.ZbEPC parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotZbTypes.ZbEPC parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotZbTypes.ZbEPC prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code ZbEPC}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotZbTypes.ZbEPC, Builder> implements
        fenvarex.ArubaIotZbTypes.ZbEPCOrBuilder {
      // Construct using fenvarex.ArubaIotZbTypes.ZbEPC.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional uint32 endpoint = 1;</code>
       */
      public boolean hasEndpoint() {
        return instance.hasEndpoint();
      }
      /**
       * <code>optional uint32 endpoint = 1;</code>
       */
      public int getEndpoint() {
        return instance.getEndpoint();
      }
      /**
       * <code>optional uint32 endpoint = 1;</code>
       */
      public Builder setEndpoint(int value) {
        copyOnWrite();
        instance.setEndpoint(value);
        return this;
      }
      /**
       * <code>optional uint32 endpoint = 1;</code>
       */
      public Builder clearEndpoint() {
        copyOnWrite();
        instance.clearEndpoint();
        return this;
      }

      /**
       * <code>optional uint32 profile_id = 2;</code>
       */
      public boolean hasProfileId() {
        return instance.hasProfileId();
      }
      /**
       * <code>optional uint32 profile_id = 2;</code>
       */
      public int getProfileId() {
        return instance.getProfileId();
      }
      /**
       * <code>optional uint32 profile_id = 2;</code>
       */
      public Builder setProfileId(int value) {
        copyOnWrite();
        instance.setProfileId(value);
        return this;
      }
      /**
       * <code>optional uint32 profile_id = 2;</code>
       */
      public Builder clearProfileId() {
        copyOnWrite();
        instance.clearProfileId();
        return this;
      }

      /**
       * <code>optional uint32 cluster_id = 3;</code>
       */
      public boolean hasClusterId() {
        return instance.hasClusterId();
      }
      /**
       * <code>optional uint32 cluster_id = 3;</code>
       */
      public int getClusterId() {
        return instance.getClusterId();
      }
      /**
       * <code>optional uint32 cluster_id = 3;</code>
       */
      public Builder setClusterId(int value) {
        copyOnWrite();
        instance.setClusterId(value);
        return this;
      }
      /**
       * <code>optional uint32 cluster_id = 3;</code>
       */
      public Builder clearClusterId() {
        copyOnWrite();
        instance.clearClusterId();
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
          return new fenvarex.ArubaIotZbTypes.ZbEPC();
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
          fenvarex.ArubaIotZbTypes.ZbEPC other = (fenvarex.ArubaIotZbTypes.ZbEPC) arg1;
          endpoint_ = visitor.visitInt(
              hasEndpoint(), endpoint_,
              other.hasEndpoint(), other.endpoint_);
          profileId_ = visitor.visitInt(
              hasProfileId(), profileId_,
              other.hasProfileId(), other.profileId_);
          clusterId_ = visitor.visitInt(
              hasClusterId(), clusterId_,
              other.hasClusterId(), other.clusterId_);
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
                case 8: {
                  bitField0_ |= 0x00000001;
                  endpoint_ = input.readUInt32();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  profileId_ = input.readUInt32();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  clusterId_ = input.readUInt32();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotZbTypes.ZbEPC.class) {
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

    private static final fenvarex.ArubaIotZbTypes.ZbEPC DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ZbEPC();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotZbTypes.ZbEPC getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ZbEPC> PARSER;

    public static com.google.protobuf.Parser<ZbEPC> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ZbE2PCOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional uint32 source_endpoint = 1;</code>
     */
    boolean hasSourceEndpoint();
    /**
     * <code>optional uint32 source_endpoint = 1;</code>
     */
    int getSourceEndpoint();

    /**
     * <code>optional .fenvarex.ZbEPC destination = 2;</code>
     */
    boolean hasDestination();
    /**
     * <code>optional .fenvarex.ZbEPC destination = 2;</code>
     */
    fenvarex.ArubaIotZbTypes.ZbEPC getDestination();
  }
  /**
   * Protobuf type {@code ZbE2PC}
   *
   * Source endpoint plus the destination endpoint/profile/cluster.
   */
  public  static final class ZbE2PC extends
      com.google.protobuf.GeneratedMessageLite<
          ZbE2PC, ZbE2PC.Builder> implements
      ZbE2PCOrBuilder {
    private ZbE2PC() {
    }
    private int bitField0_;
    public static final int SOURCE_ENDPOINT_FIELD_NUMBER = 1;
    private int sourceEndpoint_;
    /**
     * <code>optional uint32 source_endpoint = 1;</code>
     */
    public boolean hasSourceEndpoint() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional uint32 source_endpoint = 1;</code>
     */
    public int getSourceEndpoint() {
      return sourceEndpoint_;
    }
    /**
     * <code>optional uint32 source_endpoint = 1;</code>
     */
    private void setSourceEndpoint(int value) {
      bitField0_ |= 0x00000001;
      sourceEndpoint_ = value;
    }
    /**
     * <code>optional uint32 source_endpoint = 1;</code>
     */
    private void clearSourceEndpoint() {
      bitField0_ = (bitField0_ & ~0x00000001);
      sourceEndpoint_ = 0;
    }

    public static final int DESTINATION_FIELD_NUMBER = 2;
    private fenvarex.ArubaIotZbTypes.ZbEPC destination_;
    /**
     * <code>optional .fenvarex.ZbEPC destination = 2;</code>
     */
    public boolean hasDestination() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .fenvarex.ZbEPC destination = 2;</code>
     */
    public fenvarex.ArubaIotZbTypes.ZbEPC getDestination() {
      return destination_ == null ? fenvarex.ArubaIotZbTypes.ZbEPC.getDefaultInstance() : destination_;
    }
    /**
     * <code>optional .fenvarex.ZbEPC destination = 2;</code>
     */
    private void setDestination(fenvarex.ArubaIotZbTypes.ZbEPC value) {
      if (value == null) {
        throw new NullPointerException();
      }
      destination_ = value;
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .fenvarex.ZbEPC destination = 2;</code>
     */
    private void setDestination(
        fenvarex.ArubaIotZbTypes.ZbEPC.Builder builderForValue) {
      destination_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .fenvarex.ZbEPC destination = 2;</code>
     */
    private void mergeDestination(fenvarex.ArubaIotZbTypes.ZbEPC value) {
      if (destination_ != null &&
          destination_ != fenvarex.ArubaIotZbTypes.ZbEPC.getDefaultInstance()) {
        destination_ =
          fenvarex.ArubaIotZbTypes.ZbEPC.newBuilder(destination_).mergeFrom(value).buildPartial();
      } else {
        destination_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .fenvarex.ZbEPC destination = 2;</code>
     */
    private void clearDestination() {  destination_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt32(1, sourceEndpoint_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getDestination());
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, sourceEndpoint_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getDestination());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static fenvarex.ArubaIotZbTypes.ZbE2PC parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotZbTypes.ZbE2PC parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotZbTypes.ZbE2PC parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fenvarex.ArubaIotZbTypes.ZbE2PC parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fenvarex.ArubaIotZbTypes.ZbE2PC parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotZbTypes.ZbE2PC parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotZbTypes.ZbE2PC parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotZbTypes.ZbE2PC parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fenvarex.ArubaIotZbTypes.ZbE2PC parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fenvarex.ArubaIotZbTypes.ZbE2PC parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(fenvarex.ArubaIotZbTypes.ZbE2PC prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code ZbE2PC}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          fenvarex.ArubaIotZbTypes.ZbE2PC, Builder> implements
        fenvarex.ArubaIotZbTypes.ZbE2PCOrBuilder {
      // Construct using fenvarex.ArubaIotZbTypes.ZbE2PC.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional uint32 source_endpoint = 1;</code>
       */
      public boolean hasSourceEndpoint() {
        return instance.hasSourceEndpoint();
      }
      /**
       * <code>optional uint32 source_endpoint = 1;</code>
       */
      public int getSourceEndpoint() {
        return instance.getSourceEndpoint();
      }
      /**
       * <code>optional uint32 source_endpoint = 1;</code>
       */
      public Builder setSourceEndpoint(int value) {
        copyOnWrite();
        instance.setSourceEndpoint(value);
        return this;
      }
      /**
       * <code>optional uint32 source_endpoint = 1;</code>
       */
      public Builder clearSourceEndpoint() {
        copyOnWrite();
        instance.clearSourceEndpoint();
        return this;
      }

      /**
       * <code>optional .fenvarex.ZbEPC destination = 2;</code>
       */
      public boolean hasDestination() {
        return instance.hasDestination();
      }
      /**
       * <code>optional .fenvarex.ZbEPC destination = 2;</code>
       */
      public fenvarex.ArubaIotZbTypes.ZbEPC getDestination() {
        return instance.getDestination();
      }
      /**
       * <code>optional .fenvarex.ZbEPC destination = 2;</code>
       */
      public Builder setDestination(fenvarex.ArubaIotZbTypes.ZbEPC value) {
        copyOnWrite();
        instance.setDestination(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbEPC destination = 2;</code>
       */
      public Builder setDestination(
          fenvarex.ArubaIotZbTypes.ZbEPC.Builder builderForValue) {
        copyOnWrite();
        instance.setDestination(builderForValue);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbEPC destination = 2;</code>
       */
      public Builder mergeDestination(fenvarex.ArubaIotZbTypes.ZbEPC value) {
        copyOnWrite();
        instance.mergeDestination(value);
        return this;
      }
      /**
       * <code>optional .fenvarex.ZbEPC destination = 2;</code>
       */
      public Builder clearDestination() {
        copyOnWrite();
        instance.clearDestination();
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
          return new fenvarex.ArubaIotZbTypes.ZbE2PC();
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
          fenvarex.ArubaIotZbTypes.ZbE2PC other = (fenvarex.ArubaIotZbTypes.ZbE2PC) arg1;
          sourceEndpoint_ = visitor.visitInt(
              hasSourceEndpoint(), sourceEndpoint_,
              other.hasSourceEndpoint(), other.sourceEndpoint_);
          destination_ = visitor.visitMessage(destination_, other.destination_);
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
                case 8: {
                  bitField0_ |= 0x00000001;
                  sourceEndpoint_ = input.readUInt32();
                  break;
                }
                case 18: {
                  fenvarex.ArubaIotZbTypes.ZbEPC.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = destination_.toBuilder();
                  }
                  destination_ = input.readMessage(fenvarex.ArubaIotZbTypes.ZbEPC.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(destination_);
                    destination_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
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
          if (PARSER == null) {    synchronized (fenvarex.ArubaIotZbTypes.ZbE2PC.class) {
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

    private static final fenvarex.ArubaIotZbTypes.ZbE2PC DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ZbE2PC();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static fenvarex.ArubaIotZbTypes.ZbE2PC getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ZbE2PC> PARSER;

    public static com.google.protobuf.Parser<ZbE2PC> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  static {
  }
}
