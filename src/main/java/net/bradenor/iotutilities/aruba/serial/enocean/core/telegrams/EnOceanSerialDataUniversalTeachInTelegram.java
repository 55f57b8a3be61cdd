/*
 * Parses the payload of an EnOcean universal teach-in radio telegram into typed fields and shows
 * them in a details card. The byte-array constructor decodes every field once into final members.
 * The message constructor feeds it the radio message's payload, and the copy constructor copies
 * values that are already decoded. Static helpers map raw codes to localized strings.
 * buildValueSummary assembles a header, the value rows and a save button whose click hands the
 * sender and profile identifiers to EnOceanSerialDevice.invokeSaveDeviceDialog.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.core.telegrams;

import android.app.Activity;
import android.content.Context;

import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.enocean.core.EnOceanSerialDataRadioMessage;
import net.bradenor.iotutilities.aruba.serial.enocean.devices.EnOceanSerialDevice;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.views.cardviewadapter.ButtonCardViewAdapterView;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;
import net.bradenor.iotutilities.views.cardviewadapter.PlaceHolderCardViewAdapterView;

public class EnOceanSerialDataUniversalTeachInTelegram extends EnOceanSerialDataTelegram {

    // Constants.

    public static final int EEP_OPERATION_UNIDIRECTIONAL = 0;
    public static final int EEP_OPERATION_BIDIRECTIONAL = 1;

    /**
     * Request type codes, one for each value from 0 to 3; getRequestTypeString still has an
     * unknown branch for other values callers may pass in.
     */
    public static final int REQUEST_TYPE_TEACH_IN = 0x0000;
    public static final int REQUEST_TYPE_TEACH_IN_DELETION = 0x0001;
    public static final int REQUEST_TYPE_NOT_SPECIFIED = 0x0002;
    public static final int REQUEST_TYPE_NOT_USED = 0x0003;

    /**
     * Command identifier codes; only these two have a named string, and any other value renders as
     * unknown.
     */
    public static final int COMMAND_IDENTIFIER_TEACH_IN_QUERY = 0x0000;
    public static final int COMMAND_IDENTIFIER_TEACH_IN_RESPONSE = 0x0001;

    // Data.

    protected final int eepOperation;
    protected final boolean responseExpected;
    protected final int requestType;
    protected final int commandIdentifier;

    /**
     * numberOfChannels is unsigned, 0 to 255; manufacturerID is built from eleven bits, 0 to 2047.
     */
    protected final int numberOfChannels;
    protected final int manufacturerID;

    /**
     * Raw profile bytes, kept signed as read; getProfileIdentifier joins them in RORG, function,
     * type order.
     */
    protected final byte profileRORG;
    protected final byte profileFunction;
    protected final byte profileType;

    /**
     * Reads indexes 0 to 6 of the superclass's data array, so the payload needs at least seven
     * bytes or this throws ArrayIndexOutOfBoundsException.
     */
    public EnOceanSerialDataUniversalTeachInTelegram(byte[] rawData) {
        super(rawData);

        // Shifting and then masking isolates bit 7; the mask also drops the sign bits a negative
        // byte brings in, so 0x80 gives 1, not -1.
        eepOperation = (data[0] >> 7) & 0x01;
        // The flag is inverted: responseExpected is true when bitState reports bit 6 as clear.
        responseExpected = !DataUtils.bitState(data[0], 6);
        requestType = DataUtils.integerFromArray(2, new DataUtils.BitSetCreationDirective(data[0], 4, 6));
        commandIdentifier = DataUtils.integerFromArray(4, new DataUtils.BitSetCreationDirective(data[0], 0, 4));

        // Unsigned conversion, so a byte such as 0xFF gives 255 rather than -1.
        numberOfChannels = Byte.toUnsignedInt(data[1]);
        // The low three bits of data[3] form the high part and data[2] the low byte; e.g.
        // data[2]=0x2D and data[3]=0xFA give (2 << 8) + 45 = 557. Masking with 7 also discards the
        // sign extension of a negative data[3].
        manufacturerID = ((7 & data[3]) << 8) + Byte.toUnsignedInt(data[2]);

        // The profile bytes sit in reverse order in the payload: data[6] is RORG, data[5]
        // function, data[4] type.
        profileRORG = data[6];
        profileFunction = data[5];
        profileType = data[4];

    }

    /**
     * Passes the message payload through the byte-array constructor, so the same seven-byte rule
     * applies.
     */
    public EnOceanSerialDataUniversalTeachInTelegram(EnOceanSerialDataRadioMessage message) {
        this(message.getPayload());
    }

    /**
     * Copies the decoded values instead of parsing again, while super(copy) handles the state held
     * by the superclass.
     */
    public EnOceanSerialDataUniversalTeachInTelegram(EnOceanSerialDataUniversalTeachInTelegram copy) {
        super(copy);

        eepOperation = copy.eepOperation;
        responseExpected = copy.responseExpected;
        requestType = copy.requestType;
        commandIdentifier = copy.commandIdentifier;

        numberOfChannels = copy.numberOfChannels;
        manufacturerID = copy.manufacturerID;

        profileRORG = copy.profileRORG;
        profileFunction = copy.profileFunction;
        profileType = copy.profileType;
    }

    /**
     * Checks only the telegram type byte, not the payload length. The (byte) cast turns the int
     * literal 212 into -44, the value a signed byte 0xD4 holds.
     */
    public static boolean isInstance(EnOceanSerialDataRadioMessage radioMessage) {
        return radioMessage.getRadioTelegram().getTelegramType() == (byte) 0xD4;
    }

    public int getEEPOperation() {
        return eepOperation;
    }

    public boolean isResponseExpected() {
        return responseExpected;
    }

    public int getRequestType() {
        return requestType;
    }

    public int getCommandIdentifier() {
        return commandIdentifier;
    }

    public int getNumberOfChannels() {
        return numberOfChannels;
    }

    public int getManufacturerID() {
        return manufacturerID;
    }

    public byte getProfileRORG() {
        return profileRORG;
    }

    public byte getProfileFunction() {
        return profileFunction;
    }

    public byte getProfileType() {
        return profileType;
    }

    /**
     * Hex text of the three profile bytes in RORG, function, type order; the save button passes on
     * this undashed form as the profile identifier.
     */
    public String getProfileIdentifier() {
        return NorthboundUtils.convertByteToHex(new byte[]{profileRORG, profileFunction, profileType});
    }

    /**
     * Assumes two hex characters per byte, six in all, and puts dashes between the pairs; e.g.
     * A50205 becomes A5-02-05. A string shorter than six characters makes substring throw.
     */
    public String getFormattedProfileIdentifier() {
        String identifier = getProfileIdentifier();
        return identifier.substring(0, 2) + "-" + identifier.substring(2, 4) + "-" + identifier.substring(4, 6);
    }

    /**
     * The default branch is listed first but is taken only when no case matches; a parsed value is
     * always 0 or 1, so unknown appears only for values other callers pass.
     */
    public static String getEEPOperationString(Context context, int eepOperation) {

        switch (eepOperation) {
            default:
                return context.getString(R.string.enocean_universal_teach_in_eep_operation_unknown);

            case EEP_OPERATION_UNIDIRECTIONAL: {
                return context.getString(R.string.enocean_universal_teach_in_eep_operation_unidirectional);
            }

            case EEP_OPERATION_BIDIRECTIONAL: {
                return context.getString(R.string.enocean_universal_teach_in_eep_operation_bidirectional);
            }

        }

    }

    /**
     * Each of the four two-bit request codes has its own string; anything else falls to the
     * default.
     */
    public static String getRequestTypeString(Context context, int requestType) {

        switch (requestType) {
            default:
                return context.getString(R.string.enocean_universal_teach_in_request_type_unknown);

            case REQUEST_TYPE_TEACH_IN: {
                return context.getString(R.string.enocean_universal_teach_in_request_type_teach_in);
            }

            case REQUEST_TYPE_TEACH_IN_DELETION: {
                return context.getString(R.string.enocean_universal_teach_in_request_type_teach_in_deletion);
            }

            case REQUEST_TYPE_NOT_SPECIFIED: {
                return context.getString(R.string.enocean_universal_teach_in_request_type_teach_not_specified);
            }

            case REQUEST_TYPE_NOT_USED: {
                return context.getString(R.string.enocean_universal_teach_in_request_type_teach_not_used);
            }

        }

    }

    /**
     * Only query and response have strings; any other identifier returns the unknown text.
     */
    public static String getCommandIdentifierString(Context context, int commandIdentifier) {

        switch (commandIdentifier) {
            default:
                return context.getString(R.string.enocean_universal_teach_in_command_identifier_unknown);

            case COMMAND_IDENTIFIER_TEACH_IN_QUERY: {
                return context.getString(R.string.enocean_universal_teach_in_command_identifier_teach_in_query);
            }

            case COMMAND_IDENTIFIER_TEACH_IN_RESPONSE: {
                return context.getString(R.string.enocean_universal_teach_in_command_identifier_teach_in_response);
            }

        }

    }

    /**
     * Rows appear in the order of the builder calls, so the response-expected checkbox sits
     * between request type and command identifier. Each view carries a fixed string key. The last
     * two views are a spacer of size 10 and the save button for this telegram's sender ID and
     * undashed profile identifier.
     */
    public CardViewAdapter buildValueSummary(Activity buildContext) {

        return new CardViewAdapter.Builder()
                .withHeader(buildContext.getString(R.string.activity_serial_data_details_enocean_universal_teach_in_title),
                        R.drawable.ic_baseline_enocean_teach_in_eep_24dp)
                .withAdvancedDataView(
                        buildContext,
                        buildContext.getString(R.string.activity_serial_data_details_enocean_universal_teach_in_eep_operation),
                        getEEPOperationString(buildContext, getEEPOperation()),
                        "enocean_universal_teach_in_eep_operation"
                )
                .withAdvancedDataView(
                        buildContext,
                        buildContext.getString(R.string.activity_serial_data_details_enocean_universal_teach_in_eep_request_type),
                        getRequestTypeString(buildContext, requestType),
                        "enocean_universal_teach_in_request_type"
                )
                .withCheckBoxDataView(
                        buildContext.getString(R.string.activity_serial_data_details_enocean_universal_teach_in_eep_response_expected),
                        isResponseExpected(),
                        "enocean_universal_teach_in_response_expected"
                )
                .withAdvancedDataView(
                        buildContext,
                        buildContext.getString(R.string.activity_serial_data_details_enocean_universal_teach_in_eep_command_identifier),
                        getCommandIdentifierString(buildContext, commandIdentifier),
                        "enocean_universal_teach_in_command_identifier"
                )
                .withAdvancedDataView(
                        buildContext,
                        buildContext.getString(R.string.activity_serial_data_details_enocean_universal_teach_in_eep_number_of_channels),
                        String.valueOf(numberOfChannels),
                        "enocean_universal_teach_in_number_of_channels"
                )
                .withAdvancedDataView(
                        buildContext,
                        buildContext.getString(R.string.activity_serial_data_details_enocean_universal_teach_in_eep_profile),
                        getFormattedProfileIdentifier(),
                        "enocean_universal_teach_in_profile_identifier"
                )
                .withAdvancedDataView(
                        buildContext,
                        buildContext.getString(R.string.activity_serial_data_details_enocean_universal_teach_in_eep_manufacturer),
                        String.valueOf(getManufacturerID()),
                        "enocean_universal_teach_in_manufacturer_identifier"
                )
                .withDataView(new PlaceHolderCardViewAdapterView("enocean_universal_teach_in_button_spacer", 10))
                .withDataView(
                        buildTeachInSaveButton(
                                buildContext,
                                getSenderID(),
                                getProfileIdentifier()
                        )
                )
                .build("enocean_universal_teach_in");

    }

    /**
     * Static and taking plain identifier strings, so building the button needs no telegram
     * instance; the listener captures the activity and both identifiers and starts the save flow
     * on each click.
     */
    public static ButtonCardViewAdapterView buildTeachInSaveButton(Activity buildContext, String senderIdentifier, String profileIdentifier) {

        return new ButtonCardViewAdapterView.Builder()
                .withSmallIcon(R.drawable.ic_baseline_save_24)
                .withTitle(buildContext.getString(R.string.activity_serial_data_details_enocean_teach_in_save_button))
                .withClickListener(view -> EnOceanSerialDevice.invokeSaveDeviceDialog(buildContext, view, senderIdentifier, profileIdentifier))
                .build("enocean_universal_teach_in_save_button");

    }

    /**
     * The cast runs only after super.equals returns true, so that call must already reject null
     * and objects of another class. Every decoded field must then match; Objects.equals boxes the
     * primitives and compares them by value.
     */
    @Override
    public boolean equals(Object compare) {
        if (!super.equals(compare))
            return false;

        EnOceanSerialDataUniversalTeachInTelegram telegram = (EnOceanSerialDataUniversalTeachInTelegram) compare;
        return Objects.equals(eepOperation, telegram.eepOperation) &&
                Objects.equals(responseExpected, telegram.responseExpected) &&
                Objects.equals(requestType, telegram.requestType) &&
                Objects.equals(commandIdentifier, telegram.commandIdentifier) &&
                Objects.equals(numberOfChannels, telegram.numberOfChannels) &&
                Objects.equals(manufacturerID, telegram.manufacturerID) &&
                Objects.equals(profileRORG, telegram.profileRORG) &&
                Objects.equals(profileFunction, telegram.profileFunction) &&
                Objects.equals(profileType, telegram.profileType);
    }

}
