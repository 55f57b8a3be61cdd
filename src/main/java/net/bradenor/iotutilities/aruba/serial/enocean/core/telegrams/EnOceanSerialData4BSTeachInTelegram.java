/*
 * Parses a 4BS teach-in telegram. It extracts the learn type, profile function, profile type and
 * manufacturer ID from the data bytes that the base class splits off. The profile identifier is
 * built from the telegram type and the two profile bytes. It is shown with the learn type and
 * manufacturer on a summary card that ends with a save button.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.core.telegrams;

import android.app.Activity;
import android.content.Context;

import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.enocean.core.EnOceanSerialDataRadioMessage;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;
import net.bradenor.iotutilities.views.cardviewadapter.PlaceHolderCardViewAdapterView;

public class EnOceanSerialData4BSTeachInTelegram extends EnOceanSerialDataTelegram {
    
    /**
     * Values the learn type bit can take; any other value maps to the unknown label.
     */
    public static final int
            LEARN_TYPE_NO_EEP_AND_MANUFACTURER = 0, LEARN_TYPE_EEP_AND_MANUFACTURER = 1;
    
    protected final int
            learnType, manufacturerID;
    
    protected final byte
            profileFunction, profileType;
    
    public EnOceanSerialData4BSTeachInTelegram(byte[] rawData) {
        super(rawData);
        
        // Bit 7 of data[3], so the result is always 0 or 1.
        learnType = (data[3] >> 7) & 0x01;
        
        // Uses the same directive convention as the manufacturer ID. The function is the six bits
        // 2 through 7 of data[0]; the type is seven bits taken from bits 3 through 7 of data[1]
        // and bits 0 and 1 of data[0]. Since data[0] to data[3] are read, the data must hold at
        // least four bytes.
        profileFunction = (byte) DataUtils.integerFromArray(6, new DataUtils.BitSetCreationDirective(data[0], 2, 8));
        profileType = (byte) DataUtils.integerFromArray(7, new DataUtils.BitSetCreationDirective(data[1], 3, 8), new DataUtils.BitSetCreationDirective(data[0], 0, 2));
        
        // Manufacturer ID is 11 bits: all of data[2] plus the low 3 bits of data[1].
        manufacturerID = DataUtils.integerFromArray(11, new DataUtils.BitSetCreationDirective(data[2]), new DataUtils.BitSetCreationDirective(data[1], 0, 3));
    }
    
    public EnOceanSerialData4BSTeachInTelegram(EnOceanSerialDataRadioMessage radioMessage) {
        this(radioMessage.getPayload());
    }
    
    /**
     * Copies the parsed values instead of parsing again; the base copy constructor shares the data
     * array with the original.
     */
    public EnOceanSerialData4BSTeachInTelegram(EnOceanSerialData4BSTeachInTelegram original) {
        super(original);
        
        learnType = original.learnType;
        
        profileFunction = original.profileFunction;
        profileType = original.profileType;
        
        manufacturerID = original.manufacturerID;
    }
    
    /**
     * A 4BS telegram with bit 3 of data[3] clear is taken as teach-in. For example, data[3] of
     * 0x08 fails the test, while 0x80 passes it and later parses as learn type 1. data[3] is read
     * directly, so at least four data bytes are assumed.
     */
    public static boolean isInstance(EnOceanSerialDataRadioMessage radioMessage) {
        return radioMessage.getRadioTelegram().getTelegramType() == (byte) 0xA5 /* 165 */ && (((radioMessage.getRadioTelegram().getData()[3] >> 3) & 0x01) == 0);
    }
    
    public int getLearnType() {
        return learnType;
    }
    
    public byte getProfileFunction() {
        return profileFunction;
    }
    
    public byte getProfileType() {
        return profileType;
    }
    
    public int getManufacturerID() {
        return manufacturerID;
    }
    
    /**
     * Three bytes converted to hex, giving six characters when convertByteToHex yields two per
     * byte.
     */
    public String getProfileIdentifier() {
        return NorthboundUtils.convertByteToHex(new byte[]{telegramType, profileFunction, profileType});
    }
    
    /**
     * Splits the six-character identifier into pairs, for example A50205 becomes A5-02-05; a
     * string shorter than six characters makes substring throw.
     */
    public String getFormattedProfileIdentifier() {
        String profileIdentifier = getProfileIdentifier();
        return profileIdentifier.substring(0, 2) + "-" + profileIdentifier.substring(2, 4) + "-" + profileIdentifier.substring(4, 6);
    }
    
    /**
     * Static so callers can label any value. The constructor only yields 0 or 1, and other values
     * fall back to the unknown label.
     */
    public static String getLearnTypeString(Context context, int learnType) {
        switch (learnType) {
            case LEARN_TYPE_NO_EEP_AND_MANUFACTURER:
                return context.getString(R.string.enocean_4bs_teach_in_learn_type_no_profile_manufacturer);
                
            case LEARN_TYPE_EEP_AND_MANUFACTURER:
                return context.getString(R.string.enocean_4bs_teach_in_learn_type_profile_manufacturer);
                
            default:
                return context.getString(R.string.enocean_4bs_teach_in_learn_type_unknown);
        }
    }
    
    /**
     * Rows show the learn type label, the formatted profile and the manufacturer ID in decimal. A
     * spacer follows, then a save button that gets the sender ID and the unformatted profile
     * identifier.
     */
    public CardViewAdapter buildValueSummary(Activity buildContext) {
        return new CardViewAdapter.Builder()
                .withHeader(buildContext.getString(R.string.activity_serial_data_details_enocean_4bs_teach_in_title), R.drawable.ic_baseline_enocean_teach_in_4bs_24dp)
                .withAdvancedDataView(buildContext, buildContext.getString(R.string.activity_serial_data_details_enocean_4bs_teach_in_learn_type), getLearnTypeString(buildContext, learnType), "enocean_4bs_teach_in_learn_type")
                .withAdvancedDataView(buildContext, buildContext.getString(R.string.activity_serial_data_details_enocean_4bs_teach_in_profile), getFormattedProfileIdentifier(), "enocean_4bs_teach_in_profile_identifier")
                .withAdvancedDataView(buildContext, buildContext.getString(R.string.activity_serial_data_details_enocean_4bs_teach_in_manufacturer), String.valueOf(getManufacturerID()), "enocean_4bs_teach_in_manufacturer_identifier")
                .withDataView(new PlaceHolderCardViewAdapterView("enocean_universal_teach_in_button_spacer", 10))
                .withDataView(EnOceanSerialDataUniversalTeachInTelegram.buildTeachInSaveButton(buildContext, senderID, getProfileIdentifier()))
                .build("enocean_4bs_teach_in");
    }
    
    /**
     * super.equals has already returned false for other classes, so the cast cannot fail;
     * Objects.equals boxes the primitives before comparing them.
     */
    @Override
    public boolean equals(Object compare) {
        if (!super.equals(compare)) return false;
        
        EnOceanSerialData4BSTeachInTelegram that = (EnOceanSerialData4BSTeachInTelegram) compare;
        
        return Objects.equals(learnType, that.learnType) && Objects.equals(profileFunction, that.profileFunction) && Objects.equals(profileType, that.profileType) && Objects.equals(manufacturerID, that.manufacturerID);
    }
}
