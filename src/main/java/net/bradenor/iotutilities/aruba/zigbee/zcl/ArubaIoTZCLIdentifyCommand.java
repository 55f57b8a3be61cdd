/*
 * Represents the outbound Identify request as a ZCL frame: the inherited header followed by a
 * two-byte identify time, written low byte first. CreatorDialog builds outgoing commands from a
 * validated duration. isMessage recognises received bytes, and parse turns them back into an
 * instance by reading the same offsets that getPayload writes. Both the dialog and parse leave the
 * endpoints and identifiers at zero. getDetailsView shows the frame control field, the sequence
 * number and the duration.
 */
package net.bradenor.iotutilities.aruba.zigbee.zcl;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;

import java.nio.ByteBuffer;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;

public class ArubaIoTZCLIdentifyCommand extends ArubaIoTZCLRequest {
    // Constants
    public static final String CLUSTER_IDENTIFY = "0003";

    public static final byte FRAME_CONTROL_FIELD = DataUtils.byteHex("01");

    public static final byte COMMAND_ID = DataUtils.byteHex("00");

    // Variables
    private final int identifyTime;

    // Constructors
    public ArubaIoTZCLIdentifyCommand(int sequenceNumber, int sourceEndpoint, int destinationEndpoint, String profileID, String clusterID, int duration) {
        // The sequence number is narrowed to a byte, so only its low eight bits are kept: 300
        // becomes 44. parse recovers the 0–255 range with Byte.toUnsignedInt.
        super(FRAME_CONTROL_FIELD, (byte) sequenceNumber, COMMAND_ID, sourceEndpoint, destinationEndpoint, profileID, clusterID);
        this.identifyTime = duration;
    }

    public ArubaIoTZCLIdentifyCommand(int sequenceNumber, int sourceEndpoint, int destinationEndpoint, int profileID, int clusterID, int duration) {
        this(sequenceNumber, sourceEndpoint, destinationEndpoint, NorthboundUtils.convertZigBeeIdentifierToHex(profileID), NorthboundUtils.convertZigBeeIdentifierToHex(clusterID), duration);
    }

    /* Static methods */

    // Parsing
    public static boolean isMessage(int profileID, int clusterID, byte[] payload) {
        // Offsets 0 and 2 are read before the length is compared, so the payload must hold at
        // least three bytes. A matching frame is exactly five bytes: frame control, sequence
        // number and command at offsets 0 to 2, then the time at offsets 3 and 4.
        return  NorthboundUtils.convertZigBeeIdentifierToHex(profileID).equalsIgnoreCase("0104") &&
                NorthboundUtils.convertZigBeeIdentifierToHex(clusterID).equalsIgnoreCase(CLUSTER_IDENTIFY) &&
                payload[0] == FRAME_CONTROL_FIELD &&
                payload[2] == COMMAND_ID &&
                payload.length == 5;
    }

    public static ArubaIoTZCLIdentifyCommand parse(byte[] payload) {
        // Offset 1 is read unsigned, so 0xC8 gives 200 rather than -56. The identify time sits at
        // offsets 3 and 4 in the low-byte-first order that getPayload writes, so byte 4 is passed
        // to resolveInteger ahead of byte 3.
        return new ArubaIoTZCLIdentifyCommand(Byte.toUnsignedInt(payload[1]),0,0, 0, 0, DataUtils.resolveInteger(payload[4], payload[3]));
    }

    /* Public Methods */

    // Getters
    public int getIdentifyTime() { return identifyTime; }

    // Overrides for superClass
    @Override
    public byte[] getPayload() {
        // getLength sizes the buffer to exactly the header plus two bytes, so the returned array
        // has no trailing space.
        ByteBuffer buffer = ByteBuffer.allocate(getLength());
        buffer.put(constructHeader());
        // Identify time, little endian
        buffer.put((byte) identifyTime);
        // Example: a duration of 300 (0x012C) is written as 0x2C and then 0x01. Any bits above the
        // sixteenth are dropped by the two casts.
        buffer.put((byte) (identifyTime >>> 8));
        return buffer.array();
    }

    @Override
    public int getLength() { return constructHeader().length + 2; }


    // Views
    @Override
    public CardViewAdapter getDetailsView(Context buildContext) {
        return new CardViewAdapter.Builder()
                .withHeader(buildContext.getString(R.string.activity_zigbee_message_details_outbound_identify), R.drawable.ic_baseline_perm_identity_24)
                .withDataView(getFrameControlField(buildContext))
                .withDataView(getSequenceNumberField(buildContext))
                .withAdvancedDataView(buildContext, buildContext.getString(R.string.activity_zigbee_message_details_outbound_identify_duration), String.valueOf(getIdentifyTime()), "zcl_command_identify_duration")
                .build("zcl_command_identify");
    }

    /* Dialog */
    public static class CreatorDialog extends ArubaIoTZCLRequest.CreatorDialog<ArubaIoTZCLIdentifyCommand> {
        // Constants
        public static final String TAG = "dialogs_create_zcl_identify_command";

        // Variables
        private TextInputLayout CreatorDurationField;
        /**
         * The fields are assigned before show is called, so they are already set when the dialog
         * builds its form; TAG names the fragment in the manager.
         */
        public static void newInstance(FragmentManager fragmentManager, String subtitle, int sequenceNumber, CreatorDialogCallback<ArubaIoTZCLIdentifyCommand> creatorCallback) {
            ArubaIoTZCLIdentifyCommand.CreatorDialog dialog = new ArubaIoTZCLIdentifyCommand.CreatorDialog();
            dialog.subtitle = subtitle;
            dialog.sequenceNumber = sequenceNumber;
            dialog.creatorCallback = creatorCallback;
            dialog.show(fragmentManager, ArubaIoTZCLIdentifyCommand.CreatorDialog.TAG);
        }
        @Override
        void createForm() {
            CreatorDurationField = createInputField();
            CreatorDurationField.setHint(getString(R.string.dialogs_zcl_request_creator_identify_duration_hint));
            CreatorDurationField.setPlaceholderText(this.getString(R.string.dialogs_zcl_request_creator_identify_duration_placeholder));
            // Each edit is checked against the 16-bit range, which is the width that getPayload
            // writes. The watcher is also registered in the shared formValidators list.
            TextWatcher watcher = new ValidatorWatcher(CreatorDurationField, getString(R.string.dialogs_zcl_request_creator_identify_duration_error)) {
                @Override
                boolean validate(String content) {
                    return DataUtils.validate16BitInteger(content);
                }
            };
            CreatorDurationField.getEditText().addTextChangedListener(watcher);
            // TYPE_CLASS_NUMBER without the signed flag offers a digits-only keyboard, so a minus
            // sign cannot be typed.
            CreatorDurationField.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            formValidators.add((ValidatorWatcher) watcher);
        }
        @Override
        void submitForm() {
            // Integer.parseInt throws on empty or non-numeric text, so this step depends on the
            // field holding digits. CreatorDurationField is only set in createForm, which must
            // therefore run first.
            creatorCallback.onRequestSubmitted(new ArubaIoTZCLIdentifyCommand(
                    getSequenceNumber(),  0, 0,  0, 0,
                    Integer.parseInt(CreatorDurationField.getEditText().getText().toString())));
        }
    }
}
