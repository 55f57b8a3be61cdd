/*
 * Builds and recognises the Level Control request: the inherited header, then a one-byte level,
 * then a two-byte transition time written low byte first. CreatorDialog collects both values
 * through validated fields and hands them to the constructor, with zero endpoints and identifiers.
 * getPayload serialises the values. After isMessage has matched a frame, parse reads them back
 * from the same offsets. The command byte is fixed at COMMAND_ID_LEVEL for every instance.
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

public class ArubaIoTZCLLevelControlCommand extends ArubaIoTZCLRequest {
    public static final byte COMMAND_ID_LEVEL = 0;

    public static final String CLUSTER_LEVEL_CONTROL = "0008";

    public static final byte FRAME_CONTROL_FIELD = DataUtils.byteHex("11");

    /**
     * Only the low eight bits reach the payload: a level of 300 is written as 44. parse always
     * yields 0–255.
     */
    private final int level;
    /**
     * Two bytes are written, so values above 65535 lose their upper bits when serialised.
     */
    private final int transitionTime;

    public ArubaIoTZCLLevelControlCommand(int sequenceNumber, int sourceEndpoint, int destinationEndpoint, String profileID, String clusterID, int level, int transitionTime) {
        // The sequence number keeps only its low eight bits; the command id is not a parameter and
        // is always COMMAND_ID_LEVEL.
        super(FRAME_CONTROL_FIELD, (byte) sequenceNumber, COMMAND_ID_LEVEL, sourceEndpoint, destinationEndpoint, profileID, clusterID);
        this.level = level;
        this.transitionTime = transitionTime;
    }

    public ArubaIoTZCLLevelControlCommand(int sequenceNumber, int sourceEndpoint, int destinationEndpoint, int profileID, int clusterID, int level, int transitionTime) {
        this(sequenceNumber, sourceEndpoint, destinationEndpoint, NorthboundUtils.convertZigBeeIdentifierToHex(profileID), NorthboundUtils.convertZigBeeIdentifierToHex(clusterID), level, transitionTime);
    }


    /* Static methods */
    public static boolean isMessage(int profileID, int clusterID, byte[] payload) {
        // Offsets 0 and 2 are read before the length check, so the payload needs at least three
        // bytes. A match is six bytes: three header bytes, the level at offset 3, and the
        // transition time at offsets 4 and 5.
        return  NorthboundUtils.convertZigBeeIdentifierToHex(profileID).equalsIgnoreCase("0104") &&
                NorthboundUtils.convertZigBeeIdentifierToHex(clusterID).equalsIgnoreCase(CLUSTER_LEVEL_CONTROL) &&
                payload[0] == FRAME_CONTROL_FIELD &&
                payload[2] == COMMAND_ID_LEVEL &&
                payload.length == 6;
    }

    public static ArubaIoTZCLLevelControlCommand parse(byte[] payload) {
        // The level is read unsigned, so 0xFE gives 254 instead of -2. The transition time's bytes
        // are passed to resolveInteger with offset 5 first, mirroring the low-byte-first order of
        // getPayload.
        return new ArubaIoTZCLLevelControlCommand(Byte.toUnsignedInt(payload[1]),0,0, 0, 0, Byte.toUnsignedInt(payload[3]), DataUtils.resolveInteger(payload[5], payload[4]));
    }

    /* Public Methods */

    // Overrides for superClass
    @Override
    public byte[] getPayload() {
        ByteBuffer buffer = ByteBuffer.allocate(getLength());
        buffer.put(constructHeader());
        // The byte cast keeps the low eight bits of the level.
        buffer.put((byte) level);
        // Transition time, little endian
        buffer.put((byte) transitionTime);
        // Example: a transition time of 1000 (0x03E8) is written as 0xE8 and then 0x03, and a time
        // of 10 as 0x0A and then 0x00.
        buffer.put((byte) (transitionTime >>> 8));
        return buffer.array();
    }

    @Override
    public int getLength() {
        // The extra 3 bytes are one level byte plus two transition-time bytes, and must match the
        // three puts in getPayload. If it were smaller, ByteBuffer.put would throw
        // BufferOverflowException; if larger, the array would end in zero bytes.
        return constructHeader().length + 3;
    }

    // Getters
    public int getLevel() {
        return level;
    }

    public int getTransitionTime() {
        return transitionTime;
    }

    // Views
    @Override
    public CardViewAdapter getDetailsView(Context buildContext) {
        return new CardViewAdapter.Builder()
                .withHeader(buildContext.getString(R.string.activity_zigbee_message_details_outbound_levelcontrol), R.drawable.ic_baseline_brightness_6_24)
                .withDataView(getFrameControlField(buildContext))
                .withDataView(getSequenceNumberField(buildContext))
                .withAdvancedDataView(buildContext, buildContext.getString(R.string.activity_zigbee_message_details_outbound_levelcontrol_level), String.valueOf(getLevel()), "zcl_command_level_control_level")
                .withAdvancedDataView(buildContext, buildContext.getString(R.string.activity_zigbee_message_details_outbound_levelcontrol_transitiontime), String.valueOf(getTransitionTime()), "zcl_command_level_control_transition_time")
                .build("zcl_command_level_control");
    }

/* Dialog */
    public static class CreatorDialog extends ArubaIoTZCLRequest.CreatorDialog<ArubaIoTZCLLevelControlCommand> {
        // Constants
        public static final String TAG = "dialogs_create_zcl_level_control_command";

        // Variables
        private TextInputLayout CreatorLevelField;
        private TextInputLayout CreatorTransitionTimeField;

        /**
         * The fields are set before show, so they are in place when the form is built; TAG names
         * the fragment in the manager.
         */
        public static void newInstance(FragmentManager fragmentManager, String subtitle, int sequenceNumber, CreatorDialogCallback<ArubaIoTZCLLevelControlCommand> creatorCallback) {
            ArubaIoTZCLLevelControlCommand.CreatorDialog dialog = new ArubaIoTZCLLevelControlCommand.CreatorDialog();
            dialog.subtitle = subtitle;
            dialog.sequenceNumber = sequenceNumber;
            dialog.creatorCallback = creatorCallback;
            dialog.show(fragmentManager, ArubaIoTZCLLevelControlCommand.CreatorDialog.TAG);
        }

        @Override
        void createForm() {
            CreatorLevelField = createInputField();
            CreatorLevelField.setHint(getString(R.string.dialogs_zcl_request_creator_level_level_hint));
            CreatorLevelField.setPlaceholderText(this.getString(R.string.dialogs_zcl_request_creator_level_level_placeholder));
            // The level is limited to 8 bits, matching the single byte that getPayload writes for
            // it.
            TextWatcher watcher = new ArubaIoTZCLRequest.CreatorDialog.ValidatorWatcher(CreatorLevelField, getString(R.string.dialogs_zcl_request_creator_level_level_error)) {
                @Override
                boolean validate(String content) {
                    return DataUtils.validate8BitInteger(content);
                }
            };
            CreatorLevelField.getEditText().addTextChangedListener(watcher);
            CreatorLevelField.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            formValidators.add((ValidatorWatcher) watcher);

            CreatorTransitionTimeField = createInputField();
            CreatorTransitionTimeField.setHint(getString(R.string.dialogs_zcl_request_creator_level_transitiontime_hint));
            CreatorTransitionTimeField.setPlaceholderText(this.getString(R.string.dialogs_zcl_request_creator_level_transitiontime_placeholder));
            // The transition time is limited to 16 bits, matching the two bytes that getPayload
            // writes.
            TextWatcher transitionTimeWatcher = new ArubaIoTZCLRequest.CreatorDialog.ValidatorWatcher(CreatorTransitionTimeField, getString(R.string.dialogs_zcl_request_creator_level_transitiontime_error)) {
                @Override
                boolean validate(String content) {
                    return DataUtils.validate16BitInteger(content);
                }
            };
            CreatorTransitionTimeField.getEditText().addTextChangedListener(transitionTimeWatcher);
            CreatorTransitionTimeField.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            formValidators.add((ValidatorWatcher) transitionTimeWatcher);
        }

        @Override
        void submitForm() {
            // Both fields are parsed with Integer.parseInt, which throws on empty or non-numeric
            // text. The fields exist only after createForm has run, so this must be called
            // afterwards.
            creatorCallback.onRequestSubmitted(new ArubaIoTZCLLevelControlCommand(
                    getSequenceNumber(),  0, 0,  0, 0,
                    Integer.parseInt(CreatorLevelField.getEditText().getText().toString()), Integer.parseInt(CreatorTransitionTimeField.getEditText().getText().toString())));
        }
    }
}
