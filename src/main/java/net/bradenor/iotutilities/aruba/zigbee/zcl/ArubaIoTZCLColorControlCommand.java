/*
 * Models ZigBee Cluster Library color control commands that move a light to an RGB color, a hue
 * and saturation pair, or a color temperature, and lets the user build one through a form dialog.
 * Factory methods pack each command's parameters into a byte array. getPayload appends that array
 * and a little-endian transition time after the header from the base class, and isMessage plus
 * parse turn received payloads back into instances. getDetailsView renders an instance as a card.
 * The nested CreatorDialog validates form input, then hands the built command to its callback
 * through the same factory methods.
 */
package net.bradenor.iotutilities.aruba.zigbee.zcl;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import java.nio.ByteBuffer;
import java.util.Arrays;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.thirdparty.PhilipsHueController;
import net.bradenor.iotutilities.resources.interfaces.SimpleTextWatcher;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;

/**
 * The command byte chosen at construction decides how colorData is laid out and how getDetailsView
 * reads it. A byte other than the three IDs below is still accepted and is shown as an unknown
 * mode.
 */
public class ArubaIoTZCLColorControlCommand extends ArubaIoTZCLRequest {

    /**
     * Written into the header by the base class, and required at index 0 of a received payload by
     * isMessage.
     */
    public static final byte FRAME_CONTROL_FIELD = DataUtils.byteHex("11");

    /**
     * isMessage and parse accept only these three command IDs, and each factory below fixes one of
     * them.
     */
    public static final byte COMMAND_ID_COLOR = DataUtils.byteHex("07");
    public static final byte COMMAND_ID_HUE_SATURATION = DataUtils.byteHex("06");
    public static final byte COMMAND_ID_COLOR_TEMPERATURE = DataUtils.byteHex("0A");

    /**
     * isMessage compares this case-insensitively against the hex form of the cluster ID.
     */
    public static final String CLUSTER_COLOR_CONTROL = "0300";

    /**
     * Command-specific parameters placed between the header and the transition time. They are two
     * bytes of hue then saturation, two bytes of temperature with the low byte first, or for RGB
     * the array from RGBToHueInternal (parse copies four bytes). The array is stored and returned
     * as the same reference.
     */
    private final byte[] colorData;
    /**
     * Only the low 16 bits reach the payload; e.g. 70000 (0x11170) is sent as 0x70, 0x11.
     */
    private final int transitionTime;

    /**
     * Profile and cluster IDs arrive here already as hex strings, and the header values are passed
     * straight to the base class constructor.
     */
    public ArubaIoTZCLColorControlCommand(int sequenceNumberField, int sourceEndpoint, int destinationEndpoint,
                                          String profileID, String clusterID, byte command, byte[] colorData, int transitionTime) {
        super(FRAME_CONTROL_FIELD, (byte) sequenceNumberField, command, sourceEndpoint, destinationEndpoint, profileID, clusterID);

        this.colorData = colorData;
        this.transitionTime = transitionTime;
    }

    /**
     * Converts numeric profile and cluster IDs to hex strings with NorthboundUtils before
     * delegating. parse and submitForm call the factories with 0 for both IDs and for both
     * endpoints.
     */
    public ArubaIoTZCLColorControlCommand(int sequenceNumberField, int sourceEndpoint, int destinationEndpoint,
                                          int profileID, int clusterID, byte command, byte[] colorData, int transitionTime) {
        this(sequenceNumberField, sourceEndpoint, destinationEndpoint,
                NorthboundUtils.convertZigBeeIdentifierToHex(profileID),
                NorthboundUtils.convertZigBeeIdentifierToHex(clusterID),
                command, colorData, transitionTime);
    }

    /**
     * colorData is used exactly as given, so its length sets the payload length through getLength.
     */
    public static ArubaIoTZCLColorControlCommand MoveToColor(int sequenceNumberField, int sourceEndpoint, int destinationEndpoint,
                                                             int profileID, int clusterID, byte[] colorData, int transitionTime) {
        return new ArubaIoTZCLColorControlCommand(sequenceNumberField, sourceEndpoint, destinationEndpoint,
                profileID, clusterID, COMMAND_ID_COLOR, colorData, transitionTime);
    }

    /**
     * Splits the temperature into two bytes, low byte first: 370 (0x0172) becomes {0x72, 0x01}.
     * Bits above the low 16 are dropped.
     */
    public static ArubaIoTZCLColorControlCommand MoveToColorTemperature(int sequenceNumberField, int sourceEndpoint, int destinationEndpoint,
                                                                        int profileID, int clusterID, int colorTemperature, int transitionTime) {
        return new ArubaIoTZCLColorControlCommand(sequenceNumberField, sourceEndpoint, destinationEndpoint,
                profileID, clusterID, COMMAND_ID_COLOR_TEMPERATURE, new byte[]{(byte) colorTemperature, (byte) (colorTemperature >>> 8)}, transitionTime);
    }

    /**
     * Each value is cast to one byte, so only 0..255 round-trips; 300 is stored as 44, and parse
     * reads it back as 44.
     */
    public static ArubaIoTZCLColorControlCommand MoveToHueAndSaturation(int sequenceNumberField, int sourceEndpoint, int destinationEndpoint,
                                                                        int profileID, int clusterID, int hue, int saturation, int transitionTime) {
        return new ArubaIoTZCLColorControlCommand(sequenceNumberField, sourceEndpoint, destinationEndpoint,
                profileID, clusterID, COMMAND_ID_HUE_SATURATION, new byte[]{(byte) hue, (byte) saturation}, transitionTime);
    }

    /**
     * The length check comes first and && short-circuits, so a payload of five bytes or fewer
     * returns false instead of throwing on an index. Index 0 must be the frame control byte, index
     * 2 a known command ID and the profile hex must be "0104"; index 1 carries the sequence number
     * that parse reads.
     */
    public static boolean isMessage(int profileID, int clusterID, byte[] dataPayload) {
        return dataPayload.length > 5
                && (NorthboundUtils.convertZigBeeIdentifierToHex(profileID).equalsIgnoreCase("0104") &&
                NorthboundUtils.convertZigBeeIdentifierToHex(clusterID).equalsIgnoreCase(CLUSTER_COLOR_CONTROL))
                && dataPayload[0] == FRAME_CONTROL_FIELD
                && (dataPayload[2] == COMMAND_ID_COLOR || dataPayload[2] == COMMAND_ID_HUE_SATURATION || dataPayload[2] == COMMAND_ID_COLOR_TEMPERATURE);
    }

    /**
     * Reads the sequence number as unsigned from index 1 and dispatches on the command byte at
     * index 2. Endpoints, profile and cluster are set to 0. Each transition time passes its later
     * byte first to resolveInteger, matching the low-then-high order getPayload writes. Any other
     * command ID yields a MoveToColor with sequence 0 and transition time 0, built from the same
     * array shape getColorRGB produces: a leading 255 and then three zero channels.
     */
    public static ArubaIoTZCLColorControlCommand parse(byte[] dataPayload) {
        if (dataPayload[2] == COMMAND_ID_COLOR) {
            // RGB layout: bytes 3..6 are copied as colorData and bytes 7..8 hold the transition
            // time, so this branch needs at least nine bytes.
            return MoveToColor(Byte.toUnsignedInt(dataPayload[1]), 0, 0, 0,
                    0, Arrays.copyOfRange(dataPayload, 3, 7),
                    DataUtils.resolveInteger(dataPayload[8], dataPayload[7]));
        } else if (dataPayload[2] == COMMAND_ID_HUE_SATURATION) {
            // Hue is at index 3, saturation at 4 and the transition time at 5..6.
            return MoveToHueAndSaturation(Byte.toUnsignedInt(dataPayload[1]), 0, 0, 0,
                    0, Byte.toUnsignedInt(dataPayload[3]), Byte.toUnsignedInt(dataPayload[4]),
                    DataUtils.resolveInteger(dataPayload[6], dataPayload[5]));
        } else if (dataPayload[2] == COMMAND_ID_COLOR_TEMPERATURE) {
            // Temperature is at 3..4 and transition time at 5..6, both low byte first.
            // MoveToColorTemperature splits the temperature back into the same two bytes.
            return MoveToColorTemperature(Byte.toUnsignedInt(dataPayload[1]), 0, 0, 0,
                    0, DataUtils.resolveInteger(dataPayload[4], dataPayload[3]),
                    DataUtils.resolveInteger(dataPayload[6], dataPayload[5]));
        } else {
            // Fall back to a default color command
            return MoveToColor(0, 0, 0, 0, 0,
                    PhilipsHueController.RGBToHueInternal(new int[] { 255, 0, 0, 0 }), 0);
        }
    }

    /**
     * Returns the stored array itself, so writes through it change what getPayload sends.
     */
    public byte[] getColorData() {
        return colorData;
    }

    public int getTransitionTime() {
        return transitionTime;
    }

    /**
     * The buffer size comes from getLength, which calls constructHeader a second time. Both calls
     * must return the same length, or the puts below overflow the buffer or leave trailing zeros.
     */
    @Override
    public byte[] getPayload() {
        // Construct a buffer to hold the message
        ByteBuffer payload = ByteBuffer.allocate(getLength());
        // Append the header information
        payload.put(constructHeader());
        // Append the color data and the transition time (little endian)
        payload.put(colorData);
        // Low byte then high byte: a transition time of 10 is written as 0x0A, 0x00, and 300 as
        // 0x2C, 0x01.
        payload.put((byte) transitionTime);
        payload.put((byte) (transitionTime >>> 8));
        // Return the request payload
        return payload.array();
    }

    /**
     * For hue and saturation or for temperature this is the header length plus 2 plus 2. For RGB
     * it depends on the length of the array passed in.
     */
    @Override
    public int getLength() {
        // Gather the total message length
        return constructHeader().length // Header information
                + colorData.length
                + 2; // Transition time
    }

    /**
     * Builds a card with the frame control and sequence rows, then the command name with its hex
     * ID and one or two rows decoded from colorData, and the transition time last. An unrecognized
     * command gets no colorData rows.
     */
    @Override
    public CardViewAdapter getDetailsView(Context context) {
        // Appended to whichever command label is chosen, so the raw ID stays visible even for an
        // unknown mode.
        String commandIdText = " (" + NorthboundUtils.convertByteToHex(new byte[]{getCommand()}) + ")";

        CardViewAdapter.Builder builder = new CardViewAdapter.Builder()
                .withHeader(context.getString(R.string.activity_zigbee_message_details_outbound_colorcontrol), R.drawable.ic_baseline_color_lens_24)
                .withDataView(getFrameControlField(context))
                .withDataView(getSequenceNumberField(context))
                .withAdvancedDataView(context, context.getString(R.string.activity_zigbee_message_details_outbound_colorcontrol_command),
                        getCommand() == COMMAND_ID_COLOR ? "Move to Color RGB" + commandIdText
                                : getCommand() == COMMAND_ID_HUE_SATURATION ? "Move to Hue and Saturation" + commandIdText
                                : getCommand() == COMMAND_ID_COLOR_TEMPERATURE ? "Move to Color Temperature" + commandIdText
                                : "Unknown Color Mode" + commandIdText, "zcl_command_color_control_command");

        // RGB data is shown as raw hex, because its bytes come from RGBToHueInternal and are not
        // decoded here.
        if (getCommand() == COMMAND_ID_COLOR) {
            builder.withAdvancedDataView(context, context.getString(R.string.activity_zigbee_message_details_outbound_colorcontrol_colorrgb),
                    NorthboundUtils.convertByteToHex(colorData), "zcl_command_color_control_rgb");
        } else if (getCommand() == COMMAND_ID_HUE_SATURATION) {
            // Scales the hue byte to degrees and the saturation byte to a percent, each out of
            // 255. A hue of 128 shows as about 180.7°, and a saturation of 255 as 100.0%.
            builder.withAdvancedDataView(context, context.getString(R.string.activity_zigbee_message_details_outbound_colorcontrol_hue),
                    Byte.toUnsignedInt(getColorData()[0]) + " (" + 360 * (Byte.toUnsignedInt(getColorData()[0]) / 255f) + "°)",
                    "zcl_command_color_control_hue")
                    .withAdvancedDataView(context, context.getString(R.string.activity_zigbee_message_details_outbound_colorcontrol_saturation),
                            Byte.toUnsignedInt(getColorData()[1]) + " (" + (Byte.toUnsignedInt(getColorData()[1]) / 255f * 100f) + "%)",
                            "zcl_command_color_control_saturation");
        } else if (getCommand() == COMMAND_ID_COLOR_TEMPERATURE) {
            // Rebuilds the temperature from colorData[0] as the low byte and colorData[1] as the
            // high byte. The row also shows the value PhilipsHueController.mapTemperature returns,
            // labelled in kelvin.
            builder.withAdvancedDataView(context, context.getString(R.string.activity_zigbee_message_details_outbound_colorcontrol_temperature),
                    DataUtils.resolveInteger(colorData[1], colorData[0]) + " ("
                            + PhilipsHueController.mapTemperature(DataUtils.resolveInteger(colorData[1], colorData[0])) + "K)",
                    "zcl_command_color_control_temperature");
        }

        return builder
                .withAdvancedDataView(context, context.getString(R.string.activity_zigbee_message_details_outbound_colorcontrol_transitiontime),
                        String.valueOf(getTransitionTime()), "zcl_command_color_control_transitiontime")
                .build("zcl_command_color_control");
    }

    /**
     * Form dialog that builds one of the three commands. Fields for the unselected commands are
     * hidden and their validators pass on their own, so only the fields on show gate submission.
     */
    public static class CreatorDialog extends ArubaIoTZCLRequest.CreatorDialog<ArubaIoTZCLColorControlCommand> {

        public static final String TAG = "dialogs_create_zcl_color_control_command";
        public static final String COMMAND_TEXT_COLOR = "Move to Color RGB";
        public static final String COMMAND_TEXT_COLOR_TEMPERATURE = "Move to Color Temperature";
        public static final String COMMAND_TEXT_HUE_AND_SATURATION = "Move to Hue and Saturation";

        private TextInputLayout CreatorColorField;
        private TextInputLayout CreatorTemperatureField;
        private TextInputLayout CreatorHueField;
        private TextInputLayout CreatorSaturationField;
        private TextInputLayout CreatorTransitionTimeField;
        /**
         * Holds the selected command's label, which every selection-dependent validator, the
         * visibility listener and submitForm compare against the COMMAND_TEXT constants.
         */
        private TextInputLayout CreatorCommandSpinner;

        /**
         * Sets the fields the base dialog reads, then shows it under TAG. The sequence number
         * comes back through getSequenceNumber in submitForm.
         */
        public static void newInstance(FragmentManager fragmentManager, String subtitle, int sequenceNumberField,
                                       CreatorDialogCallback<ArubaIoTZCLColorControlCommand> creatorCallback) {
            CreatorDialog dialog = new CreatorDialog();
            dialog.subtitle = subtitle;
            dialog.sequenceNumber = sequenceNumberField;
            dialog.creatorCallback = creatorCallback;
            dialog.show(fragmentManager, TAG);
        }

        @Override
        void createForm() {
            // Create the command spinner first so the validators can reference it
            CreatorCommandSpinner = createSpinnerField();

            // Add color input
            CreatorColorField = createInputField();
            CreatorColorField.setHint(getString(R.string.dialogs_zcl_request_creator_color_colorrgb_hint));
            CreatorColorField.setPlaceholderText(getString(R.string.dialogs_zcl_request_creator_color_colorrgb_placeholder));
            // Expects three comma-separated 8-bit values such as "255, 128, 0", with spaces
            // stripped before splitting.
            ValidatorWatcher colorValidator = new ValidatorWatcher(CreatorColorField, getString(R.string.dialogs_zcl_request_creator_color_colorrgb_error)) {
                @Override
                boolean validate(String input) {
                    // Skip validation if irrelevant
                    if (!CreatorCommandSpinner.getEditText().getText().toString().equals(COMMAND_TEXT_COLOR))
                        return true;


                    String[] split = input.replace(" ", "").split(",");
                    // String.split drops trailing empty strings, so "1,2,3," still yields three
                    // parts, while "1,2" fails here.
                    if (split.length != 3) {
                        return false;
                    }
                    for (String string : split) {
                        if (!DataUtils.validate8BitInteger(string)) {
                            return false;
                        }
                    }
                    return true;
                }
            };
            CreatorColorField.getEditText().addTextChangedListener(colorValidator);
            CreatorColorField.getEditText().setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            CreatorColorField.setEndIconDrawable(R.drawable.ic_baseline_color_lens_24);
            CreatorColorField.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
            CreatorColorField.setErrorIconDrawable(null);
            // The end icon opens a color picker. Choosing a color writes it back as text, which
            // fires colorValidator just as typed input does.
            CreatorColorField.setEndIconOnClickListener(v -> {
                ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(getActivity())
                        .setPositiveButton(getString(R.string.dialoginterface_action_select), (ColorEnvelopeListener) (envelope, fromUser) -> {
                            // The ARGB array is ordered alpha, red, green, blue, so indexes 1..3
                            // fill the field in the order getColorRGB parses.
                            CreatorColorField.getEditText().setText(envelope.getArgb()[1] + ", " + envelope.getArgb()[2] + ", " + envelope.getArgb()[3]);
                        })
                        .setNegativeButton(getString(R.string.dialoginterface_action_cancel), null);
                builder.create().show();
            });
            // formValidators collects every watcher so that validateForm can check all the fields
            // at once.
            formValidators.add(colorValidator);

            // Add hue and saturation inputs
            CreatorHueField = createInputField();
            CreatorHueField.setHint(getString(R.string.dialogs_zcl_request_creator_color_hue_hint));
            CreatorHueField.setPlaceholderText(getString(R.string.dialogs_zcl_request_creator_color_hue_placeholder));
            ValidatorWatcher hueValidator = new ValidatorWatcher(CreatorHueField, getString(R.string.dialogs_zcl_request_creator_color_hue_error)) {
                @Override
                boolean validate(String input) {
                    // Passes when the input is valid or when hue and saturation is not the
                    // selected command; the saturation validator mirrors this.
                    return DataUtils.validate8BitInteger(input) || !CreatorCommandSpinner.getEditText().getText().toString().equals(COMMAND_TEXT_HUE_AND_SATURATION);
                }
            };
            CreatorHueField.getEditText().addTextChangedListener(hueValidator);
            CreatorHueField.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            formValidators.add(hueValidator);
            CreatorSaturationField = createInputField();
            CreatorSaturationField.setHint(getString(R.string.dialogs_zcl_request_creator_color_saturation_hint));
            CreatorSaturationField.setPlaceholderText(getString(R.string.dialogs_zcl_request_creator_color_saturation_placeholder));
            ValidatorWatcher saturationValidator = new ValidatorWatcher(CreatorSaturationField, getString(R.string.dialogs_zcl_request_creator_color_saturation_error)) {
                @Override
                boolean validate(String input) {
                    return DataUtils.validate8BitInteger(input) || !CreatorCommandSpinner.getEditText().getText().toString().equals(COMMAND_TEXT_HUE_AND_SATURATION);
                }
            };
            CreatorSaturationField.getEditText().addTextChangedListener(saturationValidator);
            CreatorSaturationField.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            formValidators.add(saturationValidator);

            // Add temperature input
            CreatorTemperatureField = createInputField();
            CreatorTemperatureField.setHint(getString(R.string.dialogs_zcl_request_creator_color_temperature_hint));
            CreatorTemperatureField.setPlaceholderText(getString(R.string.dialogs_zcl_request_creator_color_temperature_placeholder));
            ValidatorWatcher temperatureValidator = new ValidatorWatcher(CreatorTemperatureField, getString(R.string.dialogs_zcl_request_creator_color_temperature_error)) {
                @Override
                boolean validate(String input) {
                    // The accepted range is 153 to 454 as checked by DataUtils.validateInteger,
                    // enforced only while the temperature command is selected.
                    return DataUtils.validateInteger(input, 153, 454) || !CreatorCommandSpinner.getEditText().getText().toString().equals(COMMAND_TEXT_COLOR_TEMPERATURE);
                }
            };
            CreatorTemperatureField.getEditText().addTextChangedListener(temperatureValidator);
            CreatorTemperatureField.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            formValidators.add(temperatureValidator);

            // Add command spinner
            CreatorCommandSpinner.setHint(getString(R.string.dialogs_zcl_request_creator_color_command_hint));
            ((AutoCompleteTextView) CreatorCommandSpinner.getEditText()).setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line,
                    DataUtils.asArrayList(new String[]{COMMAND_TEXT_COLOR, COMMAND_TEXT_HUE_AND_SATURATION, COMMAND_TEXT_COLOR_TEMPERATURE})));
            // Changing the command shows only the matching fields and re-runs validation, since
            // the selection-dependent validators change their result with it. The listener is
            // attached before the default selection is set below, so that first setText fires it
            // once and leaves the RGB field as the only command field on show.
            CreatorCommandSpinner.getEditText().addTextChangedListener(new SimpleTextWatcher(() -> {
                CreatorColorField.setVisibility(CreatorCommandSpinner.getEditText().getText().toString().equals(COMMAND_TEXT_COLOR) ? View.VISIBLE : View.GONE);
                CreatorHueField.setVisibility(CreatorCommandSpinner.getEditText().getText().toString().equals(COMMAND_TEXT_HUE_AND_SATURATION) ? View.VISIBLE : View.GONE);
                CreatorSaturationField.setVisibility(CreatorCommandSpinner.getEditText().getText().toString().equals(COMMAND_TEXT_HUE_AND_SATURATION) ? View.VISIBLE : View.GONE);
                CreatorTemperatureField.setVisibility(CreatorCommandSpinner.getEditText().getText().toString().equals(COMMAND_TEXT_COLOR_TEMPERATURE) ? View.VISIBLE : View.GONE);
                // Triggers validation
                validateForm();
            }));
            ((AutoCompleteTextView) CreatorCommandSpinner.getEditText()).setText(COMMAND_TEXT_COLOR, false);

            // Add transition time input
            CreatorTransitionTimeField = createInputField();
            CreatorTransitionTimeField.setHint(getString(R.string.dialogs_zcl_request_creator_color_transitiontime_hint));
            CreatorTransitionTimeField.setPlaceholderText(getString(R.string.dialogs_zcl_request_creator_color_transitiontime_placeholder));
            ValidatorWatcher transitionTimeValidator = new ValidatorWatcher(CreatorTransitionTimeField, getString(R.string.dialogs_zcl_request_creator_color_transitiontime_error)) {
                @Override
                boolean validate(String input) {
                    // Transition time applies to all three commands, so this validator has no
                    // selection check and the field is never hidden.
                    return DataUtils.validate16BitInteger(input);
                }
            };
            CreatorTransitionTimeField.getEditText().addTextChangedListener(transitionTimeValidator);
            CreatorTransitionTimeField.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            formValidators.add(transitionTimeValidator);
        }

        /**
         * Assumes the color field has passed its validator. Returns a leading 255 followed by red,
         * green and blue, the array shape passed to RGBToHueInternal here and in parse.
         */
        private int[] getColorRGB() {
            String[] split = CreatorColorField.getEditText().getText().toString().replace(" ", "").split(",");
            return new int[]{255, Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2])};
        }

        /**
         * Parses fields the validators have already accepted, and ignores the fields of unselected
         * commands. If the spinner text matches no constant, no callback fires.
         */
        @Override
        void submitForm() {
            switch (CreatorCommandSpinner.getEditText().getText().toString()) {
                case COMMAND_TEXT_COLOR:
                    // The RGB triple goes through RGBToHueInternal before it is stored as
                    // colorData, so the bytes sent are whatever that method returns for the
                    // triple.
                    creatorCallback.onRequestSubmitted(ArubaIoTZCLColorControlCommand.MoveToColor(getSequenceNumber(), 0, 0, 0, 0,
                            PhilipsHueController.RGBToHueInternal(getColorRGB()), Integer.parseInt(CreatorTransitionTimeField.getEditText().getText().toString())));
                    break;
                case COMMAND_TEXT_HUE_AND_SATURATION:
                    // Hue and saturation were checked as 8-bit values, so the byte casts in
                    // MoveToHueAndSaturation keep them intact.
                    creatorCallback.onRequestSubmitted(ArubaIoTZCLColorControlCommand.MoveToHueAndSaturation(getSequenceNumber(), 0, 0, 0, 0,
                            Integer.parseInt(CreatorHueField.getEditText().getText().toString()), Integer.parseInt(CreatorSaturationField.getEditText().getText().toString()),
                            Integer.parseInt(CreatorTransitionTimeField.getEditText().getText().toString())));
                    break;
                case COMMAND_TEXT_COLOR_TEMPERATURE:
                    // A temperature within 153..454 fits in two bytes, so the split in
                    // MoveToColorTemperature loses nothing.
                    creatorCallback.onRequestSubmitted(ArubaIoTZCLColorControlCommand.MoveToColorTemperature(getSequenceNumber(), 0, 0, 0, 0,
                            Integer.parseInt(CreatorTemperatureField.getEditText().getText().toString()), Integer.parseInt(CreatorTransitionTimeField.getEditText().getText().toString())));
                    break;
            }
        }
    }
}
