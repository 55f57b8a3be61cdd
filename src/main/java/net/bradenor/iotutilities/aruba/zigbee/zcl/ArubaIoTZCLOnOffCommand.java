/*
 * Models the On/Off request, whose frame is only the inherited header: the command byte itself
 * selects off (0), on (1) or toggle (2), and no parameters follow. The static factories On, Off
 * and Toggle fix that byte. CreatorDialog picks among them by comparing a drop-down's text to
 * fixed labels. isMessage and parse map a received three-byte frame back to an instance, and
 * getDetailsView turns the command byte into a readable label.
 */
package net.bradenor.iotutilities.aruba.zigbee.zcl;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;

public class ArubaIoTZCLOnOffCommand extends ArubaIoTZCLRequest {
    public static final byte COMMAND_ID_OFF = 0;
    public static final byte COMMAND_ID_ON = 1;
    public static final byte COMMAND_ID_TOGGLE = 2;

    public static final String CLUSTER_ON_OFF = "0006";

    public static final byte FRAME_CONTROL_FIELD = DataUtils.byteHex("11");

    /**
     * Here the command id is a parameter and any byte is accepted. Values other than 0–2 are only
     * flagged, as "Unknown Command", when displayed.
     */
    public ArubaIoTZCLOnOffCommand(int sequenceNumber, byte command, int sourceEndpoint, int destinationEndpoint, String profileID, String clusterID) {
        super(FRAME_CONTROL_FIELD, (byte) sequenceNumber, command, sourceEndpoint, destinationEndpoint, profileID, clusterID);
    }

    public ArubaIoTZCLOnOffCommand(int sequenceNumber, byte command, int sourceEndpoint, int destinationEndpoint, int profileID, int clusterID) {
        this(sequenceNumber, command, sourceEndpoint, destinationEndpoint, NorthboundUtils.convertZigBeeIdentifierToHex(profileID), NorthboundUtils.convertZigBeeIdentifierToHex(clusterID));
    }

    /* Static Methods */
    public static ArubaIoTZCLOnOffCommand On(int sequenceNumber, int sourceEndpoint, int destinationEndpoint, int profileID, int clusterID) {
        // The byte cast keeps the low eight bits, and the constructor narrows again, so the stored
        // sequence byte is the same either way.
        return new ArubaIoTZCLOnOffCommand((byte) sequenceNumber, COMMAND_ID_ON, sourceEndpoint, destinationEndpoint, profileID, clusterID);
    }
    public static ArubaIoTZCLOnOffCommand Off(int sequenceNumber, int sourceEndpoint, int destinationEndpoint, int profileID, int clusterID) {
        return new ArubaIoTZCLOnOffCommand((byte) sequenceNumber, COMMAND_ID_OFF, sourceEndpoint, destinationEndpoint, profileID, clusterID);
    }
    public static ArubaIoTZCLOnOffCommand Toggle(int sequenceNumber, int sourceEndpoint, int destinationEndpoint, int profileID, int clusterID) {
        return new ArubaIoTZCLOnOffCommand((byte) sequenceNumber, COMMAND_ID_TOGGLE, sourceEndpoint, destinationEndpoint, profileID, clusterID);
    }

    /* Static Methods */
    public static boolean isMessage(int profileID, int clusterID, byte[] payload) {
        // Offsets 0 and 2 are read before the length test, so the payload needs at least three
        // bytes. Only command bytes 0, 1 and 2 on a frame of exactly three bytes match.
        return  NorthboundUtils.convertZigBeeIdentifierToHex(profileID).equalsIgnoreCase("0104") &&
                NorthboundUtils.convertZigBeeIdentifierToHex(clusterID).equalsIgnoreCase(CLUSTER_ON_OFF) &&
                payload[0] == FRAME_CONTROL_FIELD &&
                (payload[2] == COMMAND_ID_ON || payload[2] == COMMAND_ID_OFF || payload[2] == COMMAND_ID_TOGGLE) &&
                payload.length == 3;
    }

    public static ArubaIoTZCLOnOffCommand parse(byte[] payload) {
        // payload[2] becomes the command unchanged, which isMessage has limited to 0–2. The
        // sequence number is read unsigned to give 0–255.
        return new ArubaIoTZCLOnOffCommand(Byte.toUnsignedInt(payload[1]),payload[2],0, 0, 0, 0);
    }

    /* Methods */
    @Override
    public byte[] getPayload() {
        // The payload is exactly the header because no parameters follow the command, and
        // getLength reports the same size.
        return constructHeader();
    }
    @Override
    public int getLength() {
        return constructHeader().length;
    }

    // Views
    @Override
    public CardViewAdapter getDetailsView(Context buildContext) {

        return new CardViewAdapter.Builder()
                .withHeader(buildContext.getString(R.string.activity_zigbee_message_details_outbound_onoff), R.drawable.ic_baseline_toggle_on_24)
                .withDataView(getFrameControlField(buildContext))
                .withDataView(getSequenceNumberField(buildContext))
                .withAdvancedDataView(buildContext, buildContext.getString(R.string.activity_zigbee_message_details_outbound_onoff_command), (this.getCommand() == COMMAND_ID_ON ? "On" : this.getCommand() == COMMAND_ID_OFF ? "Off" : this.getCommand() == COMMAND_ID_TOGGLE ? "Toggle" : "Unknown Command") + " (" + getCommand() + ")", "zcl_command_on_off_command")
                .build("zcl_command_on_off");


    }

    /* Dialog */
    public static class CreatorDialog extends ArubaIoTZCLRequest.CreatorDialog<ArubaIoTZCLOnOffCommand> {
        // Constants
        public static final String TAG = "dialogs_create_zcl_on_off_command";
        /**
         * These labels are both listed in the drop-down and compared in submitForm, so editing one
         * changes which command is built.
         */
        public static final String COMMAND_TEXT_ON = "On";
        public static final String COMMAND_TEXT_OFF = "Off";
        public static final String COMMAND_TEXT_TOGGLE = "Toggle";

        // Variables
        private TextInputLayout CreatorCommandSpinner;

        public static void newInstance(FragmentManager fragmentManager, String subtitle, int sequenceNumber, CreatorDialogCallback<ArubaIoTZCLOnOffCommand> creatorCallback) {
            ArubaIoTZCLOnOffCommand.CreatorDialog dialog = new ArubaIoTZCLOnOffCommand.CreatorDialog();
            dialog.subtitle = subtitle;
            dialog.sequenceNumber = sequenceNumber;
            dialog.creatorCallback = creatorCallback;
            dialog.show(fragmentManager, ArubaIoTZCLOnOffCommand.CreatorDialog.TAG);
        }

        @Override
        void createForm() {
            // This form uses a spinner rather than a text field, so no ValidatorWatcher is added
            // to formValidators.
            CreatorCommandSpinner = createSpinnerField();
            CreatorCommandSpinner.setHint(getString(R.string.dialogs_zcl_request_creator_onoff_command_hint));
            ((AutoCompleteTextView)CreatorCommandSpinner.getEditText()).setAdapter(
                    new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, DataUtils.asArrayList(COMMAND_TEXT_ON, COMMAND_TEXT_OFF, COMMAND_TEXT_TOGGLE))
            );
            ((AutoCompleteTextView)CreatorCommandSpinner.getEditText()).setText(COMMAND_TEXT_OFF, false);
        }

        @Override
        void submitForm() {
            // Off and On are matched by exact text; any other text, including an empty field,
            // falls through to Toggle. The sequence number comes from the dialog, and the
            // endpoints and identifiers are zero.
            creatorCallback.onRequestSubmitted(
                    CreatorCommandSpinner.getEditText().getText().toString().equals(COMMAND_TEXT_OFF) ? ArubaIoTZCLOnOffCommand.Off(getSequenceNumber(), 0, 0,  0, 0) :
                            CreatorCommandSpinner.getEditText().getText().toString().equals(COMMAND_TEXT_ON) ? ArubaIoTZCLOnOffCommand.On(getSequenceNumber(), 0, 0, 0, 0) :
                                    ArubaIoTZCLOnOffCommand.Toggle(getSequenceNumber(), 0, 0,  0, 0)
            );
        }
    }
}
