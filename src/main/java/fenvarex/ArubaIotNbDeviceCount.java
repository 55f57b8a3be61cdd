/*
 * Defines a protocol buffers lite message made of 27 optional int32 fields, numbered 1 to 27, with
 * one presence bit per field kept in a single int mask. Code that only reads values works through
 * DeviceCountOrBuilder, which both the message and its Builder implement. Writes go only through
 * the Builder: its public setters first make sure it holds a private copy, then call the message's
 * private setters. Serialization and sizing walk the mask in field order and include only the set
 * fields, plus any unknown fields kept from parsing. Parsing, merging, parser lookup and
 * construction all pass through dynamicMethod, and a static immutable default instance seeds every
 * builder and the lazily built parser.
 */
package fenvarex;

/**
 * Outer holder class for the message types; its private constructor means it is never instantiated
 * and only groups the nested types.
 */
public final class ArubaIotNbDeviceCount {
  private ArubaIotNbDeviceCount() {}

  /**
   * The body is empty, so the registry passed in comes back unchanged; no extension fields are
   * declared in this file.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by DeviceCount and DeviceCount.Builder, so code that only inspects
   * values can accept either one. Each field has a pair of methods: has tells whether the field is
   * present, and get returns the stored int, which is 0 when the field is absent.
   */
  public interface DeviceCountOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * Check hasX before trusting getX whenever 0 is a meaningful value. A field explicitly set to
     * 0 and a field never set both read 0; only the presence bit tells them apart.
     */
    boolean hasDevUnclassified();
    int getDevUnclassified();

    boolean hasDevArubaBeacon();
    int getDevArubaBeacon();

    boolean hasDevArubaTag();
    int getDevArubaTag();

    boolean hasDevZfTag();
    int getDevZfTag();

    boolean hasDevStanleyTag();
    int getDevStanleyTag();

    boolean hasDevVirginBeacon();
    int getDevVirginBeacon();

    boolean hasDevEnoceanSensor();
    int getDevEnoceanSensor();

    boolean hasDevEnoceanSwitch();
    int getDevEnoceanSwitch();

    boolean hasDevIBeacon();
    int getDevIBeacon();

    boolean hasDevAllBleData();
    int getDevAllBleData();

    boolean hasDevRawBleData();
    int getDevRawBleData();

    boolean hasDevEddystone();
    int getDevEddystone();

    boolean hasDevAssaAbloy();
    int getDevAssaAbloy();

    boolean hasDevArubaSensor();
    int getDevArubaSensor();

    boolean hasDevAbbSensor();
    int getDevAbbSensor();

    boolean hasDevWifiTag();
    int getDevWifiTag();

    boolean hasDevWifiAssocSta();
    int getDevWifiAssocSta();

    boolean hasDevWifiUnassocSta();
    int getDevWifiUnassocSta();

    boolean hasDevMysphera();
    int getDevMysphera();

    boolean hasDevSBeacon();
    int getDevSBeacon();

    boolean hasDevOnity();
    int getDevOnity();

    boolean hasDevMinew();
    int getDevMinew();

    boolean hasDevGoogle();
    int getDevGoogle();

    boolean hasDevPolestar();
    int getDevPolestar();

    boolean hasDevBlyott();
    int getDevBlyott();

    boolean hasDevDiract();
    int getDevDiract();

    boolean hasDevGwahygiene();
    int getDevGwahygiene();
  }
  /**
   * The message class. Each field's value lives in its own int member, and its presence lives in
   * one bit of bitField0_. Only the private setters and clearers, called by the Builder after
   * copyOnWrite, and the parser working on a fresh instance ever change these members.
   */
  public  static final class DeviceCount extends
      com.google.protobuf.GeneratedMessageLite<
          DeviceCount, DeviceCount.Builder> implements
      DeviceCountOrBuilder {
    /**
     * Private, so instances come only from NEW_MUTABLE_INSTANCE in dynamicMethod, from the static
     * initializer, or from parsing; a new instance has every value at 0 and an empty mask.
     */
    private DeviceCount() {
    }
    /**
     * Presence mask in which field number N owns bit N-1: field 1 is 0x00000001 and field 27 is
     * 0x04000000 (1<<26). The has methods, writeTo, getSerializedSize and the merge in VISIT all
     * read it, so a field's bit and its value must always be changed together.
     */
    private int bitField0_;
    /**
     * Field numbers are the identifiers used on the wire. MERGE_FROM_STREAM matches tags equal to
     * the field number shifted left by three, so renumbering a field would make data that was
     * already encoded decode into a different field.
     */
    public static final int DEV_UNCLASSIFIED_FIELD_NUMBER = 1;
    private int devUnclassified_;
    /**
     * Masks out bit 0 alone; for example, with bitField0_ = 0x5, fields 1 and 3 report present and
     * field 2 does not.
     */
    public boolean hasDevUnclassified() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getDevUnclassified() {
      return devUnclassified_;
    }
    /**
     * Sets the presence bit as well as the value, so a stored 0 still counts as present and is
     * still written by writeTo.
     */
    private void setDevUnclassified(int value) {
      bitField0_ |= 0x00000001;
      devUnclassified_ = value;
    }
    /**
     * Resets both the bit and the value, so the field looks exactly as if it had never been set:
     * writeTo skips it and the getter reads 0.
     */
    private void clearDevUnclassified() {
      bitField0_ = (bitField0_ & ~0x00000001);
      devUnclassified_ = 0;
    }

    public static final int DEV_ARUBABEACON_FIELD_NUMBER = 2;
    private int devArubaBeacon_;
    public boolean hasDevArubaBeacon() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getDevArubaBeacon() {
      return devArubaBeacon_;
    }
    private void setDevArubaBeacon(int value) {
      bitField0_ |= 0x00000002;
      devArubaBeacon_ = value;
    }
    private void clearDevArubaBeacon() {
      bitField0_ = (bitField0_ & ~0x00000002);
      devArubaBeacon_ = 0;
    }

    public static final int DEV_ARUBATAG_FIELD_NUMBER = 3;
    private int devArubaTag_;
    public boolean hasDevArubaTag() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getDevArubaTag() {
      return devArubaTag_;
    }
    private void setDevArubaTag(int value) {
      bitField0_ |= 0x00000004;
      devArubaTag_ = value;
    }
    private void clearDevArubaTag() {
      bitField0_ = (bitField0_ & ~0x00000004);
      devArubaTag_ = 0;
    }

    /**
     * Field 4 uses bit 0x00000008 (1<<3); every field here follows the same rule of bit N-1 for
     * field N.
     */
    public static final int DEV_ZFTAG_FIELD_NUMBER = 4;
    private int devZfTag_;
    public boolean hasDevZfTag() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getDevZfTag() {
      return devZfTag_;
    }
    private void setDevZfTag(int value) {
      bitField0_ |= 0x00000008;
      devZfTag_ = value;
    }
    private void clearDevZfTag() {
      bitField0_ = (bitField0_ & ~0x00000008);
      devZfTag_ = 0;
    }

    public static final int DEV_STANLEYTAG_FIELD_NUMBER = 5;
    private int devStanleyTag_;
    public boolean hasDevStanleyTag() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getDevStanleyTag() {
      return devStanleyTag_;
    }
    private void setDevStanleyTag(int value) {
      bitField0_ |= 0x00000010;
      devStanleyTag_ = value;
    }
    private void clearDevStanleyTag() {
      bitField0_ = (bitField0_ & ~0x00000010);
      devStanleyTag_ = 0;
    }

    public static final int DEV_VIRGINBEACON_FIELD_NUMBER = 6;
    private int devVirginBeacon_;
    public boolean hasDevVirginBeacon() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getDevVirginBeacon() {
      return devVirginBeacon_;
    }
    private void setDevVirginBeacon(int value) {
      bitField0_ |= 0x00000020;
      devVirginBeacon_ = value;
    }
    private void clearDevVirginBeacon() {
      bitField0_ = (bitField0_ & ~0x00000020);
      devVirginBeacon_ = 0;
    }

    public static final int DEV_ENOCEANSENSOR_FIELD_NUMBER = 7;
    private int devEnoceanSensor_;
    public boolean hasDevEnoceanSensor() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getDevEnoceanSensor() {
      return devEnoceanSensor_;
    }
    private void setDevEnoceanSensor(int value) {
      bitField0_ |= 0x00000040;
      devEnoceanSensor_ = value;
    }
    private void clearDevEnoceanSensor() {
      bitField0_ = (bitField0_ & ~0x00000040);
      devEnoceanSensor_ = 0;
    }

    public static final int DEV_ENOCEANSWITCH_FIELD_NUMBER = 8;
    private int devEnoceanSwitch_;
    public boolean hasDevEnoceanSwitch() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getDevEnoceanSwitch() {
      return devEnoceanSwitch_;
    }
    private void setDevEnoceanSwitch(int value) {
      bitField0_ |= 0x00000080;
      devEnoceanSwitch_ = value;
    }
    private void clearDevEnoceanSwitch() {
      bitField0_ = (bitField0_ & ~0x00000080);
      devEnoceanSwitch_ = 0;
    }

    /**
     * Field 9 is the first whose bit falls in the second hex digit: 0x00000100 is 1<<8.
     */
    public static final int DEV_IBEACON_FIELD_NUMBER = 9;
    private int devIBeacon_;
    public boolean hasDevIBeacon() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public int getDevIBeacon() {
      return devIBeacon_;
    }
    private void setDevIBeacon(int value) {
      bitField0_ |= 0x00000100;
      devIBeacon_ = value;
    }
    private void clearDevIBeacon() {
      bitField0_ = (bitField0_ & ~0x00000100);
      devIBeacon_ = 0;
    }

    /**
     * The mask 0x00000200 for field 10 is 1<<9; the same constant appears in writeTo,
     * getSerializedSize and the parse case for tag 80, and all four uses must agree.
     */
    public static final int DEV_ALLBLEDATA_FIELD_NUMBER = 10;
    private int devAllBleData_;
    public boolean hasDevAllBleData() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public int getDevAllBleData() {
      return devAllBleData_;
    }
    private void setDevAllBleData(int value) {
      bitField0_ |= 0x00000200;
      devAllBleData_ = value;
    }
    private void clearDevAllBleData() {
      bitField0_ = (bitField0_ & ~0x00000200);
      devAllBleData_ = 0;
    }

    public static final int DEV_RAWBLEDATA_FIELD_NUMBER = 11;
    private int devRawBleData_;
    public boolean hasDevRawBleData() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public int getDevRawBleData() {
      return devRawBleData_;
    }
    private void setDevRawBleData(int value) {
      bitField0_ |= 0x00000400;
      devRawBleData_ = value;
    }
    private void clearDevRawBleData() {
      bitField0_ = (bitField0_ & ~0x00000400);
      devRawBleData_ = 0;
    }

    public static final int DEV_EDDYSTONE_FIELD_NUMBER = 12;
    private int devEddystone_;
    public boolean hasDevEddystone() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public int getDevEddystone() {
      return devEddystone_;
    }
    private void setDevEddystone(int value) {
      bitField0_ |= 0x00000800;
      devEddystone_ = value;
    }
    private void clearDevEddystone() {
      bitField0_ = (bitField0_ & ~0x00000800);
      devEddystone_ = 0;
    }

    public static final int DEV_ASSAABLOY_FIELD_NUMBER = 13;
    private int devAssaAbloy_;
    public boolean hasDevAssaAbloy() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public int getDevAssaAbloy() {
      return devAssaAbloy_;
    }
    private void setDevAssaAbloy(int value) {
      bitField0_ |= 0x00001000;
      devAssaAbloy_ = value;
    }
    private void clearDevAssaAbloy() {
      bitField0_ = (bitField0_ & ~0x00001000);
      devAssaAbloy_ = 0;
    }

    public static final int DEV_ARUBASENSOR_FIELD_NUMBER = 14;
    private int devArubaSensor_;
    public boolean hasDevArubaSensor() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public int getDevArubaSensor() {
      return devArubaSensor_;
    }
    private void setDevArubaSensor(int value) {
      bitField0_ |= 0x00002000;
      devArubaSensor_ = value;
    }
    private void clearDevArubaSensor() {
      bitField0_ = (bitField0_ & ~0x00002000);
      devArubaSensor_ = 0;
    }

    public static final int DEV_ABBSENSOR_FIELD_NUMBER = 15;
    private int devAbbSensor_;
    public boolean hasDevAbbSensor() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public int getDevAbbSensor() {
      return devAbbSensor_;
    }
    private void setDevAbbSensor(int value) {
      bitField0_ |= 0x00004000;
      devAbbSensor_ = value;
    }
    private void clearDevAbbSensor() {
      bitField0_ = (bitField0_ & ~0x00004000);
      devAbbSensor_ = 0;
    }

    /**
     * Field 16 is the first whose wire tag, 16<<3 = 128, no longer fits in one varint byte. Each
     * present field from here on costs one more byte of tag than fields 1 to 15.
     */
    public static final int DEV_WIFITAG_FIELD_NUMBER = 16;
    private int devWifiTag_;
    public boolean hasDevWifiTag() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public int getDevWifiTag() {
      return devWifiTag_;
    }
    private void setDevWifiTag(int value) {
      bitField0_ |= 0x00008000;
      devWifiTag_ = value;
    }
    private void clearDevWifiTag() {
      bitField0_ = (bitField0_ & ~0x00008000);
      devWifiTag_ = 0;
    }

    /**
     * Field 17's bit 0x00010000 is 1<<16, the first bit in the upper half of the mask.
     */
    public static final int DEV_WIFIASSOCSTA_FIELD_NUMBER = 17;
    private int devWifiAssocSta_;
    public boolean hasDevWifiAssocSta() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public int getDevWifiAssocSta() {
      return devWifiAssocSta_;
    }
    private void setDevWifiAssocSta(int value) {
      bitField0_ |= 0x00010000;
      devWifiAssocSta_ = value;
    }
    private void clearDevWifiAssocSta() {
      bitField0_ = (bitField0_ & ~0x00010000);
      devWifiAssocSta_ = 0;
    }

    public static final int DEV_WIFIUNASSOCSTA_FIELD_NUMBER = 18;
    private int devWifiUnassocSta_;
    public boolean hasDevWifiUnassocSta() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    public int getDevWifiUnassocSta() {
      return devWifiUnassocSta_;
    }
    private void setDevWifiUnassocSta(int value) {
      bitField0_ |= 0x00020000;
      devWifiUnassocSta_ = value;
    }
    private void clearDevWifiUnassocSta() {
      bitField0_ = (bitField0_ & ~0x00020000);
      devWifiUnassocSta_ = 0;
    }

    public static final int DEV_MYSPHERA_FIELD_NUMBER = 19;
    private int devMysphera_;
    public boolean hasDevMysphera() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    public int getDevMysphera() {
      return devMysphera_;
    }
    private void setDevMysphera(int value) {
      bitField0_ |= 0x00040000;
      devMysphera_ = value;
    }
    private void clearDevMysphera() {
      bitField0_ = (bitField0_ & ~0x00040000);
      devMysphera_ = 0;
    }

    public static final int DEV_SBEACON_FIELD_NUMBER = 20;
    private int devSBeacon_;
    public boolean hasDevSBeacon() {
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    public int getDevSBeacon() {
      return devSBeacon_;
    }
    private void setDevSBeacon(int value) {
      bitField0_ |= 0x00080000;
      devSBeacon_ = value;
    }
    private void clearDevSBeacon() {
      bitField0_ = (bitField0_ & ~0x00080000);
      devSBeacon_ = 0;
    }

    public static final int DEV_ONITY_FIELD_NUMBER = 21;
    private int devOnity_;
    public boolean hasDevOnity() {
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }
    public int getDevOnity() {
      return devOnity_;
    }
    private void setDevOnity(int value) {
      bitField0_ |= 0x00100000;
      devOnity_ = value;
    }
    private void clearDevOnity() {
      bitField0_ = (bitField0_ & ~0x00100000);
      devOnity_ = 0;
    }

    /**
     * Field 22 uses 0x00200000, which is 1<<21.
     */
    public static final int DEV_MINEW_FIELD_NUMBER = 22;
    private int devMinew_;
    public boolean hasDevMinew() {
      return ((bitField0_ & 0x00200000) == 0x00200000);
    }
    public int getDevMinew() {
      return devMinew_;
    }
    private void setDevMinew(int value) {
      bitField0_ |= 0x00200000;
      devMinew_ = value;
    }
    private void clearDevMinew() {
      bitField0_ = (bitField0_ & ~0x00200000);
      devMinew_ = 0;
    }

    public static final int DEV_GOOGLE_FIELD_NUMBER = 23;
    private int devGoogle_;
    public boolean hasDevGoogle() {
      return ((bitField0_ & 0x00400000) == 0x00400000);
    }
    public int getDevGoogle() {
      return devGoogle_;
    }
    private void setDevGoogle(int value) {
      bitField0_ |= 0x00400000;
      devGoogle_ = value;
    }
    private void clearDevGoogle() {
      bitField0_ = (bitField0_ & ~0x00400000);
      devGoogle_ = 0;
    }

    public static final int DEV_POLESTAR_FIELD_NUMBER = 24;
    private int devPolestar_;
    public boolean hasDevPolestar() {
      return ((bitField0_ & 0x00800000) == 0x00800000);
    }
    public int getDevPolestar() {
      return devPolestar_;
    }
    private void setDevPolestar(int value) {
      bitField0_ |= 0x00800000;
      devPolestar_ = value;
    }
    private void clearDevPolestar() {
      bitField0_ = (bitField0_ & ~0x00800000);
      devPolestar_ = 0;
    }

    public static final int DEV_BLYOTT_FIELD_NUMBER = 25;
    private int devBlyott_;
    public boolean hasDevBlyott() {
      return ((bitField0_ & 0x01000000) == 0x01000000);
    }
    public int getDevBlyott() {
      return devBlyott_;
    }
    private void setDevBlyott(int value) {
      bitField0_ |= 0x01000000;
      devBlyott_ = value;
    }
    private void clearDevBlyott() {
      bitField0_ = (bitField0_ & ~0x01000000);
      devBlyott_ = 0;
    }

    /**
     * Field 26 uses 0x02000000, which is 1<<25.
     */
    public static final int DEV_DIRACT_FIELD_NUMBER = 26;
    private int devDiract_;
    public boolean hasDevDiract() {
      return ((bitField0_ & 0x02000000) == 0x02000000);
    }
    public int getDevDiract() {
      return devDiract_;
    }
    private void setDevDiract(int value) {
      bitField0_ |= 0x02000000;
      devDiract_ = value;
    }
    private void clearDevDiract() {
      bitField0_ = (bitField0_ & ~0x02000000);
      devDiract_ = 0;
    }

    /**
     * Field 27 is the highest here and uses 0x04000000. Under the bit N-1 rule a 32-bit mask has
     * room for field numbers up to 32.
     */
    public static final int DEV_GWAHYGIENE_FIELD_NUMBER = 27;
    private int devGwahygiene_;
    public boolean hasDevGwahygiene() {
      return ((bitField0_ & 0x04000000) == 0x04000000);
    }
    public int getDevGwahygiene() {
      return devGwahygiene_;
    }
    private void setDevGwahygiene(int value) {
      bitField0_ |= 0x04000000;
      devGwahygiene_ = value;
    }
    private void clearDevGwahygiene() {
      bitField0_ = (bitField0_ & ~0x04000000);
      devGwahygiene_ = 0;
    }

    /**
     * Emits each present field in ascending field-number order, as a tag followed by a varint
     * value. Absent fields produce nothing, so a message with no fields set and no unknown fields
     * encodes to zero bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // writeInt32 sign-extends a negative value to 64 bits, which takes ten varint bytes. So
        // field 1 set to -1 costs 11 bytes (one tag byte plus ten), while field 1 set to 5 costs 2
        // bytes.
        output.writeInt32(1, devUnclassified_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, devArubaBeacon_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, devArubaTag_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, devZfTag_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, devStanleyTag_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, devVirginBeacon_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, devEnoceanSensor_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, devEnoceanSwitch_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(9, devIBeacon_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(10, devAllBleData_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt32(11, devRawBleData_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeInt32(12, devEddystone_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeInt32(13, devAssaAbloy_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeInt32(14, devArubaSensor_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeInt32(15, devAbbSensor_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        // Field 16 and every later field are written with a two-byte tag. Field 16 set to 0 still
        // takes three bytes because its presence bit is set.
        output.writeInt32(16, devWifiTag_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeInt32(17, devWifiAssocSta_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeInt32(18, devWifiUnassocSta_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeInt32(19, devMysphera_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.writeInt32(20, devSBeacon_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        output.writeInt32(21, devOnity_);
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        output.writeInt32(22, devMinew_);
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        output.writeInt32(23, devGoogle_);
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        output.writeInt32(24, devPolestar_);
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        output.writeInt32(25, devBlyott_);
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        output.writeInt32(26, devDiract_);
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        output.writeInt32(27, devGwahygiene_);
      }
      // Unknown fields collected during parsing are appended after the known ones, so data for
      // field numbers this code does not recognise survives a parse and re-serialize round trip.
      unknownFields.writeTo(output);
    }

    /**
     * Returns the exact number of bytes writeTo will produce, using the same presence checks
     * applied to the same fields.
     */
    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the size is first computed. After that the cached
      // total is returned directly, so it stays correct only while the fields it summed are left
      // unchanged.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // computeInt32Size adds the tag length to the varint length of the value. For example,
        // field 1 set to 300 gives 1 + 2 = 3 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, devUnclassified_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, devArubaBeacon_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, devArubaTag_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, devZfTag_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, devStanleyTag_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, devVirginBeacon_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, devEnoceanSensor_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, devEnoceanSwitch_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(9, devIBeacon_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(10, devAllBleData_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(11, devRawBleData_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(12, devEddystone_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(13, devAssaAbloy_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(14, devArubaSensor_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(15, devAbbSensor_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        // For field numbers 16 and up the tag takes two bytes, so field 16 set to 1 sizes to 2 + 1
        // = 3.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(16, devWifiTag_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(17, devWifiAssocSta_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(18, devWifiUnassocSta_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(19, devMysphera_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(20, devSBeacon_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(21, devOnity_);
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(22, devMinew_);
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(23, devGoogle_);
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(24, devPolestar_);
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(25, devBlyott_);
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(26, devDiract_);
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(27, devGwahygiene_);
      }
      // Adds the unknown fields last, matching the final step of writeTo; without it the computed
      // size would fall short whenever parsed input carried unknown fields.
      size += unknownFields.getSerializedSize();
      // Caches the total so that later calls, such as the length prefix written for delimited
      // output, skip the recomputation.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom hands DEFAULT_INSTANCE to the library, which creates a fresh instance and
     * fills it through the MERGE_FROM_STREAM case. Malformed bytes surface as
     * InvalidProtocolBufferException.
     */
    public static DeviceCount parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * The registry travels down to MERGE_FROM_STREAM, which casts it but never reads it, so these
     * overloads give the same result as the one-argument forms.
     */
    public static DeviceCount parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * The whole array is read as one message. If a field number appears more than once, the later
     * occurrence overwrites the earlier value.
     */
    public static DeviceCount parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeviceCount parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as a single message; use parseDelimitedFrom when several
     * messages share one stream.
     */
    public static DeviceCount parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DeviceCount parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so consecutive messages on
     * one stream can be told apart. This matches output written with writeDelimitedTo.
     */
    public static DeviceCount parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceCount parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Parses from the stream's current position until readTag returns 0 or parseUnknownField
     * reports the end of a group.
     */
    public static DeviceCount parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DeviceCount parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The returned Builder starts from the shared default instance. Its first setter call makes a
     * private copy, so the default itself is never modified.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts a builder and merges in every field that is present in prototype, through the VISIT
     * merge path. Fields absent from prototype stay absent in the builder.
     */
    public static Builder newBuilder(DeviceCount prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder wrapping one message held in the base class's instance field. Getters read that
     * message directly; setters and clearers call copyOnWrite first, then the message's private
     * method, and return this so calls can be chained.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          DeviceCount, Builder> implements
        DeviceCountOrBuilder {
      /**
       * Passes DEFAULT_INSTANCE as the starting prototype; the mutable copy is made later, on the
       * first write.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * Reads need no copy; they see the builder's current state, which is the prototype's state
       * if nothing has been set yet.
       */
      public boolean hasDevUnclassified() {
        return instance.hasDevUnclassified();
      }
      public int getDevUnclassified() {
        return instance.getDevUnclassified();
      }
      public Builder setDevUnclassified(int value) {
        // copyOnWrite must run before the private setter. If instance is still shared, either as
        // the default or as a message already returned by build(), changing it in place would
        // alter a message that other code holds.
        copyOnWrite();
        instance.setDevUnclassified(value);
        return this;
      }
      public Builder clearDevUnclassified() {
        // Clearing also counts as a write, so it copies before it resets the bit and the value.
        copyOnWrite();
        instance.clearDevUnclassified();
        return this;
      }

      public boolean hasDevArubaBeacon() {
        return instance.hasDevArubaBeacon();
      }
      public int getDevArubaBeacon() {
        return instance.getDevArubaBeacon();
      }
      public Builder setDevArubaBeacon(int value) {
        copyOnWrite();
        instance.setDevArubaBeacon(value);
        return this;
      }
      public Builder clearDevArubaBeacon() {
        copyOnWrite();
        instance.clearDevArubaBeacon();
        return this;
      }

      public boolean hasDevArubaTag() {
        return instance.hasDevArubaTag();
      }
      public int getDevArubaTag() {
        return instance.getDevArubaTag();
      }
      public Builder setDevArubaTag(int value) {
        copyOnWrite();
        instance.setDevArubaTag(value);
        return this;
      }
      public Builder clearDevArubaTag() {
        copyOnWrite();
        instance.clearDevArubaTag();
        return this;
      }

      public boolean hasDevZfTag() {
        return instance.hasDevZfTag();
      }
      public int getDevZfTag() {
        return instance.getDevZfTag();
      }
      public Builder setDevZfTag(int value) {
        copyOnWrite();
        instance.setDevZfTag(value);
        return this;
      }
      public Builder clearDevZfTag() {
        copyOnWrite();
        instance.clearDevZfTag();
        return this;
      }

      public boolean hasDevStanleyTag() {
        return instance.hasDevStanleyTag();
      }
      public int getDevStanleyTag() {
        return instance.getDevStanleyTag();
      }
      public Builder setDevStanleyTag(int value) {
        copyOnWrite();
        instance.setDevStanleyTag(value);
        return this;
      }
      public Builder clearDevStanleyTag() {
        copyOnWrite();
        instance.clearDevStanleyTag();
        return this;
      }

      public boolean hasDevVirginBeacon() {
        return instance.hasDevVirginBeacon();
      }
      public int getDevVirginBeacon() {
        return instance.getDevVirginBeacon();
      }
      public Builder setDevVirginBeacon(int value) {
        copyOnWrite();
        instance.setDevVirginBeacon(value);
        return this;
      }
      public Builder clearDevVirginBeacon() {
        copyOnWrite();
        instance.clearDevVirginBeacon();
        return this;
      }

      public boolean hasDevEnoceanSensor() {
        return instance.hasDevEnoceanSensor();
      }
      public int getDevEnoceanSensor() {
        return instance.getDevEnoceanSensor();
      }
      public Builder setDevEnoceanSensor(int value) {
        copyOnWrite();
        instance.setDevEnoceanSensor(value);
        return this;
      }
      public Builder clearDevEnoceanSensor() {
        copyOnWrite();
        instance.clearDevEnoceanSensor();
        return this;
      }

      public boolean hasDevEnoceanSwitch() {
        return instance.hasDevEnoceanSwitch();
      }
      public int getDevEnoceanSwitch() {
        return instance.getDevEnoceanSwitch();
      }
      public Builder setDevEnoceanSwitch(int value) {
        copyOnWrite();
        instance.setDevEnoceanSwitch(value);
        return this;
      }
      public Builder clearDevEnoceanSwitch() {
        copyOnWrite();
        instance.clearDevEnoceanSwitch();
        return this;
      }

      public boolean hasDevIBeacon() {
        return instance.hasDevIBeacon();
      }
      public int getDevIBeacon() {
        return instance.getDevIBeacon();
      }
      public Builder setDevIBeacon(int value) {
        copyOnWrite();
        instance.setDevIBeacon(value);
        return this;
      }
      public Builder clearDevIBeacon() {
        copyOnWrite();
        instance.clearDevIBeacon();
        return this;
      }

      public boolean hasDevAllBleData() {
        return instance.hasDevAllBleData();
      }
      public int getDevAllBleData() {
        return instance.getDevAllBleData();
      }
      public Builder setDevAllBleData(int value) {
        copyOnWrite();
        instance.setDevAllBleData(value);
        return this;
      }
      public Builder clearDevAllBleData() {
        copyOnWrite();
        instance.clearDevAllBleData();
        return this;
      }

      public boolean hasDevRawBleData() {
        return instance.hasDevRawBleData();
      }
      public int getDevRawBleData() {
        return instance.getDevRawBleData();
      }
      public Builder setDevRawBleData(int value) {
        copyOnWrite();
        instance.setDevRawBleData(value);
        return this;
      }
      public Builder clearDevRawBleData() {
        copyOnWrite();
        instance.clearDevRawBleData();
        return this;
      }

      public boolean hasDevEddystone() {
        return instance.hasDevEddystone();
      }
      public int getDevEddystone() {
        return instance.getDevEddystone();
      }
      public Builder setDevEddystone(int value) {
        copyOnWrite();
        instance.setDevEddystone(value);
        return this;
      }
      public Builder clearDevEddystone() {
        copyOnWrite();
        instance.clearDevEddystone();
        return this;
      }

      public boolean hasDevAssaAbloy() {
        return instance.hasDevAssaAbloy();
      }
      public int getDevAssaAbloy() {
        return instance.getDevAssaAbloy();
      }
      public Builder setDevAssaAbloy(int value) {
        copyOnWrite();
        instance.setDevAssaAbloy(value);
        return this;
      }
      public Builder clearDevAssaAbloy() {
        copyOnWrite();
        instance.clearDevAssaAbloy();
        return this;
      }

      public boolean hasDevArubaSensor() {
        return instance.hasDevArubaSensor();
      }
      public int getDevArubaSensor() {
        return instance.getDevArubaSensor();
      }
      public Builder setDevArubaSensor(int value) {
        copyOnWrite();
        instance.setDevArubaSensor(value);
        return this;
      }
      public Builder clearDevArubaSensor() {
        copyOnWrite();
        instance.clearDevArubaSensor();
        return this;
      }

      public boolean hasDevAbbSensor() {
        return instance.hasDevAbbSensor();
      }
      public int getDevAbbSensor() {
        return instance.getDevAbbSensor();
      }
      public Builder setDevAbbSensor(int value) {
        copyOnWrite();
        instance.setDevAbbSensor(value);
        return this;
      }
      public Builder clearDevAbbSensor() {
        copyOnWrite();
        instance.clearDevAbbSensor();
        return this;
      }

      public boolean hasDevWifiTag() {
        return instance.hasDevWifiTag();
      }
      public int getDevWifiTag() {
        return instance.getDevWifiTag();
      }
      /**
       * Setting 0 here still marks field 16 present, so it will be serialized as three bytes, not
       * omitted.
       */
      public Builder setDevWifiTag(int value) {
        copyOnWrite();
        instance.setDevWifiTag(value);
        return this;
      }
      public Builder clearDevWifiTag() {
        copyOnWrite();
        instance.clearDevWifiTag();
        return this;
      }

      public boolean hasDevWifiAssocSta() {
        return instance.hasDevWifiAssocSta();
      }
      public int getDevWifiAssocSta() {
        return instance.getDevWifiAssocSta();
      }
      public Builder setDevWifiAssocSta(int value) {
        copyOnWrite();
        instance.setDevWifiAssocSta(value);
        return this;
      }
      public Builder clearDevWifiAssocSta() {
        copyOnWrite();
        instance.clearDevWifiAssocSta();
        return this;
      }

      public boolean hasDevWifiUnassocSta() {
        return instance.hasDevWifiUnassocSta();
      }
      public int getDevWifiUnassocSta() {
        return instance.getDevWifiUnassocSta();
      }
      public Builder setDevWifiUnassocSta(int value) {
        copyOnWrite();
        instance.setDevWifiUnassocSta(value);
        return this;
      }
      public Builder clearDevWifiUnassocSta() {
        copyOnWrite();
        instance.clearDevWifiUnassocSta();
        return this;
      }

      public boolean hasDevMysphera() {
        return instance.hasDevMysphera();
      }
      public int getDevMysphera() {
        return instance.getDevMysphera();
      }
      public Builder setDevMysphera(int value) {
        copyOnWrite();
        instance.setDevMysphera(value);
        return this;
      }
      public Builder clearDevMysphera() {
        copyOnWrite();
        instance.clearDevMysphera();
        return this;
      }

      public boolean hasDevSBeacon() {
        return instance.hasDevSBeacon();
      }
      public int getDevSBeacon() {
        return instance.getDevSBeacon();
      }
      public Builder setDevSBeacon(int value) {
        copyOnWrite();
        instance.setDevSBeacon(value);
        return this;
      }
      public Builder clearDevSBeacon() {
        copyOnWrite();
        instance.clearDevSBeacon();
        return this;
      }

      public boolean hasDevOnity() {
        return instance.hasDevOnity();
      }
      public int getDevOnity() {
        return instance.getDevOnity();
      }
      public Builder setDevOnity(int value) {
        copyOnWrite();
        instance.setDevOnity(value);
        return this;
      }
      public Builder clearDevOnity() {
        copyOnWrite();
        instance.clearDevOnity();
        return this;
      }

      public boolean hasDevMinew() {
        return instance.hasDevMinew();
      }
      public int getDevMinew() {
        return instance.getDevMinew();
      }
      public Builder setDevMinew(int value) {
        copyOnWrite();
        instance.setDevMinew(value);
        return this;
      }
      public Builder clearDevMinew() {
        copyOnWrite();
        instance.clearDevMinew();
        return this;
      }

      public boolean hasDevGoogle() {
        return instance.hasDevGoogle();
      }
      public int getDevGoogle() {
        return instance.getDevGoogle();
      }
      public Builder setDevGoogle(int value) {
        copyOnWrite();
        instance.setDevGoogle(value);
        return this;
      }
      public Builder clearDevGoogle() {
        copyOnWrite();
        instance.clearDevGoogle();
        return this;
      }

      public boolean hasDevPolestar() {
        return instance.hasDevPolestar();
      }
      public int getDevPolestar() {
        return instance.getDevPolestar();
      }
      public Builder setDevPolestar(int value) {
        copyOnWrite();
        instance.setDevPolestar(value);
        return this;
      }
      public Builder clearDevPolestar() {
        copyOnWrite();
        instance.clearDevPolestar();
        return this;
      }

      public boolean hasDevBlyott() {
        return instance.hasDevBlyott();
      }
      public int getDevBlyott() {
        return instance.getDevBlyott();
      }
      public Builder setDevBlyott(int value) {
        copyOnWrite();
        instance.setDevBlyott(value);
        return this;
      }
      public Builder clearDevBlyott() {
        copyOnWrite();
        instance.clearDevBlyott();
        return this;
      }

      public boolean hasDevDiract() {
        return instance.hasDevDiract();
      }
      public int getDevDiract() {
        return instance.getDevDiract();
      }
      public Builder setDevDiract(int value) {
        copyOnWrite();
        instance.setDevDiract(value);
        return this;
      }
      public Builder clearDevDiract() {
        copyOnWrite();
        instance.clearDevDiract();
        return this;
      }

      public boolean hasDevGwahygiene() {
        return instance.hasDevGwahygiene();
      }
      public int getDevGwahygiene() {
        return instance.getDevGwahygiene();
      }
      /**
       * Last setter in the chain; like the others it returns this, so a full message can be built
       * in a single expression ending in build().
       */
      public Builder setDevGwahygiene(int value) {
        copyOnWrite();
        instance.setDevGwahygiene(value);
        return this;
      }
      public Builder clearDevGwahygiene() {
        copyOnWrite();
        instance.clearDevGwahygiene();
        return this;
      }
    }
    /**
     * Single dispatch point that the library's base class calls for construction, merging, parsing
     * and parser lookup. What arg0 and arg1 mean depends on the case, and any MethodToInvoke value
     * not listed throws UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A brand-new instance with every value at 0 and an empty mask; the parser and
          // copyOnWrite fill such instances.
          return new DeviceCount();
        }
        case IS_INITIALIZED: {
          // A non-null result tells the base class the message is initialized. Nothing here checks
          // the field values, so the answer is the same for every instance.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Every field is a primitive int, so there are no nested objects or lists to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // arg0 is the visitor that decides how each pair of values combines, and arg1 is the
          // other message whose fields are visited alongside this one's.
          Visitor visitor = (Visitor) arg0;
          DeviceCount other = (DeviceCount) arg1;
          // Under the merge visitor, other's value replaces this one's only when other has the
          // field; otherwise this message keeps its own value. For example, if this message has
          // field 1 = 5 and other has field 1 unset, the value stays 5.
          devUnclassified_ = visitor.visitInt(hasDevUnclassified(), devUnclassified_,
              other.hasDevUnclassified(), other.devUnclassified_);
          devArubaBeacon_ = visitor.visitInt(hasDevArubaBeacon(), devArubaBeacon_,
              other.hasDevArubaBeacon(), other.devArubaBeacon_);
          devArubaTag_ = visitor.visitInt(hasDevArubaTag(), devArubaTag_,
              other.hasDevArubaTag(), other.devArubaTag_);
          devZfTag_ = visitor.visitInt(hasDevZfTag(), devZfTag_,
              other.hasDevZfTag(), other.devZfTag_);
          devStanleyTag_ = visitor.visitInt(hasDevStanleyTag(), devStanleyTag_,
              other.hasDevStanleyTag(), other.devStanleyTag_);
          devVirginBeacon_ = visitor.visitInt(hasDevVirginBeacon(), devVirginBeacon_,
              other.hasDevVirginBeacon(), other.devVirginBeacon_);
          devEnoceanSensor_ = visitor.visitInt(hasDevEnoceanSensor(), devEnoceanSensor_,
              other.hasDevEnoceanSensor(), other.devEnoceanSensor_);
          devEnoceanSwitch_ = visitor.visitInt(hasDevEnoceanSwitch(), devEnoceanSwitch_,
              other.hasDevEnoceanSwitch(), other.devEnoceanSwitch_);
          devIBeacon_ = visitor.visitInt(hasDevIBeacon(), devIBeacon_,
              other.hasDevIBeacon(), other.devIBeacon_);
          devAllBleData_ = visitor.visitInt(hasDevAllBleData(), devAllBleData_,
              other.hasDevAllBleData(), other.devAllBleData_);
          devRawBleData_ = visitor.visitInt(hasDevRawBleData(), devRawBleData_,
              other.hasDevRawBleData(), other.devRawBleData_);
          devEddystone_ = visitor.visitInt(hasDevEddystone(), devEddystone_,
              other.hasDevEddystone(), other.devEddystone_);
          devAssaAbloy_ = visitor.visitInt(hasDevAssaAbloy(), devAssaAbloy_,
              other.hasDevAssaAbloy(), other.devAssaAbloy_);
          devArubaSensor_ = visitor.visitInt(hasDevArubaSensor(), devArubaSensor_,
              other.hasDevArubaSensor(), other.devArubaSensor_);
          devAbbSensor_ = visitor.visitInt(hasDevAbbSensor(), devAbbSensor_,
              other.hasDevAbbSensor(), other.devAbbSensor_);
          devWifiTag_ = visitor.visitInt(hasDevWifiTag(), devWifiTag_,
              other.hasDevWifiTag(), other.devWifiTag_);
          devWifiAssocSta_ = visitor.visitInt(hasDevWifiAssocSta(), devWifiAssocSta_,
              other.hasDevWifiAssocSta(), other.devWifiAssocSta_);
          devWifiUnassocSta_ = visitor.visitInt(hasDevWifiUnassocSta(), devWifiUnassocSta_,
              other.hasDevWifiUnassocSta(), other.devWifiUnassocSta_);
          devMysphera_ = visitor.visitInt(hasDevMysphera(), devMysphera_,
              other.hasDevMysphera(), other.devMysphera_);
          devSBeacon_ = visitor.visitInt(hasDevSBeacon(), devSBeacon_,
              other.hasDevSBeacon(), other.devSBeacon_);
          devOnity_ = visitor.visitInt(hasDevOnity(), devOnity_,
              other.hasDevOnity(), other.devOnity_);
          devMinew_ = visitor.visitInt(hasDevMinew(), devMinew_,
              other.hasDevMinew(), other.devMinew_);
          devGoogle_ = visitor.visitInt(hasDevGoogle(), devGoogle_,
              other.hasDevGoogle(), other.devGoogle_);
          devPolestar_ = visitor.visitInt(hasDevPolestar(), devPolestar_,
              other.hasDevPolestar(), other.devPolestar_);
          devBlyott_ = visitor.visitInt(hasDevBlyott(), devBlyott_,
              other.hasDevBlyott(), other.devBlyott_);
          devDiract_ = visitor.visitInt(hasDevDiract(), devDiract_,
              other.hasDevDiract(), other.devDiract_);
          devGwahygiene_ = visitor.visitInt(hasDevGwahygiene(), devGwahygiene_,
              other.hasDevGwahygiene(), other.devGwahygiene_);
          // The presence bits are combined only when merging, so a read-only visit such as an
          // equality check leaves this message's mask untouched.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            // OR keeps every field present on either side: a mask of 0x2 merged with other's 0x6
            // gives 0x6, with field 2 taking other's value and field 3 newly present.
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
              // readTag returns 0 at the end of input, and case 0 stops the loop there.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Listing default before the numbered cases does not matter, because Java picks a
                // matching case wherever it appears. Default runs for any unlisted tag, including
                // a known field number arriving with a different wire type (for example 10, which
                // is field 1 length-delimited); such data is kept as an unknown field, not as that
                // field.
                default: {
                  // parseUnknownField stores the field so writeTo can emit it again, and it
                  // returns false on an end-group tag, which ends this message.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 shifted left by three, with wire type 0 (varint) in the low
                // bits.
                case 8: {
                  // A repeated occurrence of the same field simply sets the bit again and
                  // overwrites the value, so the last occurrence wins.
                  bitField0_ |= 0x00000001;
                  devUnclassified_ = input.readInt32();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  devArubaBeacon_ = input.readInt32();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  devArubaTag_ = input.readInt32();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  devZfTag_ = input.readInt32();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  devStanleyTag_ = input.readInt32();
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000020;
                  devVirginBeacon_ = input.readInt32();
                  break;
                }
                case 56: {
                  bitField0_ |= 0x00000040;
                  devEnoceanSensor_ = input.readInt32();
                  break;
                }
                case 64: {
                  bitField0_ |= 0x00000080;
                  devEnoceanSwitch_ = input.readInt32();
                  break;
                }
                case 72: {
                  bitField0_ |= 0x00000100;
                  devIBeacon_ = input.readInt32();
                  break;
                }
                case 80: {
                  bitField0_ |= 0x00000200;
                  devAllBleData_ = input.readInt32();
                  break;
                }
                case 88: {
                  bitField0_ |= 0x00000400;
                  devRawBleData_ = input.readInt32();
                  break;
                }
                case 96: {
                  bitField0_ |= 0x00000800;
                  devEddystone_ = input.readInt32();
                  break;
                }
                case 104: {
                  bitField0_ |= 0x00001000;
                  devAssaAbloy_ = input.readInt32();
                  break;
                }
                case 112: {
                  bitField0_ |= 0x00002000;
                  devArubaSensor_ = input.readInt32();
                  break;
                }
                case 120: {
                  bitField0_ |= 0x00004000;
                  devAbbSensor_ = input.readInt32();
                  break;
                }
                // Tag 128 is 16<<3, the first tag that takes two bytes on the wire.
                case 128: {
                  bitField0_ |= 0x00008000;
                  devWifiTag_ = input.readInt32();
                  break;
                }
                case 136: {
                  bitField0_ |= 0x00010000;
                  devWifiAssocSta_ = input.readInt32();
                  break;
                }
                case 144: {
                  bitField0_ |= 0x00020000;
                  devWifiUnassocSta_ = input.readInt32();
                  break;
                }
                case 152: {
                  bitField0_ |= 0x00040000;
                  devMysphera_ = input.readInt32();
                  break;
                }
                case 160: {
                  bitField0_ |= 0x00080000;
                  devSBeacon_ = input.readInt32();
                  break;
                }
                case 168: {
                  bitField0_ |= 0x00100000;
                  devOnity_ = input.readInt32();
                  break;
                }
                case 176: {
                  bitField0_ |= 0x00200000;
                  devMinew_ = input.readInt32();
                  break;
                }
                case 184: {
                  bitField0_ |= 0x00400000;
                  devGoogle_ = input.readInt32();
                  break;
                }
                case 192: {
                  bitField0_ |= 0x00800000;
                  devPolestar_ = input.readInt32();
                  break;
                }
                case 200: {
                  bitField0_ |= 0x01000000;
                  devBlyott_ = input.readInt32();
                  break;
                }
                case 208: {
                  bitField0_ |= 0x02000000;
                  devDiract_ = input.readInt32();
                  break;
                }
                // Tag 216 is 27<<3, the highest tag this switch recognises; larger tags fall to
                // default.
                case 216: {
                  bitField0_ |= 0x04000000;
                  devGwahygiene_ = input.readInt32();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the parse error is wrapped.
            // setUnfinishedMessage attaches this partly filled message so that callers can see
            // what had been read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Any other I/O failure is first turned into an InvalidProtocolBufferException
            // carrying the same text, so callers unwrapping the RuntimeException see one exception
            // type.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // after parsing, falls through to return the default instance
        case GET_DEFAULT_INSTANCE: {
          // The same shared immutable instance is returned every time, whether reached directly or
          // after parsing.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the first unsynchronized check keeps later calls cheap, and
          // the second check under the class lock ensures only one parser is created even when
          // threads race. PARSER is volatile so the fully built parser is visible to every thread.
          if (PARSER == null) {    synchronized (DeviceCount.class) {
              if (PARSER == null) {
                // The parser is tied to DEFAULT_INSTANCE, which it uses to create fresh instances
                // to parse into.
                PARSER = new DefaultInstanceBasedParser<DeviceCount>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          // Reached for any MethodToInvoke value not listed above, so callers learn at once that
          // this message does not support that operation.
          throw new UnsupportedOperationException();
        }
      }
    }


    /**
     * Shared instance with every field absent and reading 0. Builders and parsers start from it,
     * so it must never change.
     */
    private static final DeviceCount DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DeviceCount();
      // Frozen inside the static initializer, before getDefaultInstance or any builder can hand it
      // out.
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the same object on every call, so comparing a message against it by identity works.
     */
    public static DeviceCount getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until the first GET_PARSER request, then holds the one parser for the life of the
     * class.
     */
    private static volatile com.google.protobuf.Parser<DeviceCount> PARSER;

    public static com.google.protobuf.Parser<DeviceCount> parser() {
      // Goes through getParserForType, which the base class answers by calling dynamicMethod with
      // GET_PARSER, so the parser is created lazily there.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
