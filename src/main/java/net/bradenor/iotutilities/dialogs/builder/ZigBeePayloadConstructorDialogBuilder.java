/*
 * Shows a bottom sheet of five ZigBee ZCL command types (On/Off, Level Control, Color Control,
 * Identify, Read Attributes), and choosing one opens that command's own creator dialog. When the
 * creator dialog returns a built command, its payload bytes are turned into a hex string and
 * passed to the caller's PayloadConstructedCallback. Every entry follows the same path: the label
 * string is reused as the creator dialog's title, and zspSequenceNumber is passed through
 * unchanged. No state is kept between calls, so each call to newInstance builds and shows a fresh
 * sheet.
 */
package net.bradenor.iotutilities.dialogs.builder;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLColorControlCommand;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLIdentifyCommand;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLLevelControlCommand;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLOnOffCommand;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLReadAttributesRequest;
import net.bradenor.iotutilities.dialogs.bottomsheet.ActionBottomSheet;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

import java.util.ArrayList;

public class ZigBeePayloadConstructorDialogBuilder {

    /**
     * Used as the fragment tag when the sheet is shown through the FragmentManager.
     */
    public static final String TAG = "dialogs_construct_zigbee_payload";

    /**
     * The context and fragmentManager are captured by the click lambdas, so they must still be
     * usable when the user taps an entry, not only when this method runs.
     */
    public static void newInstance(Context context, FragmentManager fragmentManager, PayloadConstructedCallback callback, int zspSequenceNumber){

        // Each DialogAction pairs an icon, a label and a click handler, and the click handler
        // opens the matching creator dialog; all five entries share the same ZigBee icon.
        ArrayList<ActionBottomSheet.DialogAction> actionList = DataUtils.asArrayList(

                new ActionBottomSheet.DialogAction(R.drawable.ic_zigbee_black_24dp,
                context.getString(R.string.dialogs_zigbee_message_payload_selection_onoff),
                    v-> ArubaIoTZCLOnOffCommand.CreatorDialog.newInstance(fragmentManager, context.getString(R.string.dialogs_zigbee_message_payload_selection_onoff), zspSequenceNumber,(command -> {
                        // The callback accepts a String, so the raw payload bytes are converted to
                        // hex here rather than passed on as an array.
                        String hex = NorthboundUtils.convertByteToHex(command.getPayload());
                        callback.onPayloadConstructed(hex);
                    }))),

                new ActionBottomSheet.DialogAction(R.drawable.ic_zigbee_black_24dp,
                context.getString(R.string.dialogs_zigbee_message_payload_selection_levelcontrol),
                    v-> ArubaIoTZCLLevelControlCommand.CreatorDialog.newInstance(fragmentManager, context.getString(R.string.dialogs_zigbee_message_payload_selection_levelcontrol), zspSequenceNumber,(command -> {
                        String hex = NorthboundUtils.convertByteToHex(command.getPayload());
                        callback.onPayloadConstructed(hex);
                    }))),

                new ActionBottomSheet.DialogAction(R.drawable.ic_zigbee_black_24dp,
                context.getString(R.string.dialogs_zigbee_message_payload_selection_colorcontrol),
                    v-> ArubaIoTZCLColorControlCommand.CreatorDialog.newInstance(fragmentManager, context.getString(R.string.dialogs_zigbee_message_payload_selection_colorcontrol), zspSequenceNumber,(command -> {
                        String hex = NorthboundUtils.convertByteToHex(command.getPayload());
                        callback.onPayloadConstructed(hex);
                    }))),

                new ActionBottomSheet.DialogAction(R.drawable.ic_zigbee_black_24dp,
                context.getString(R.string.dialogs_zigbee_message_payload_selection_identify),
                    v-> ArubaIoTZCLIdentifyCommand.CreatorDialog.newInstance(fragmentManager, context.getString(R.string.dialogs_zigbee_message_payload_selection_identify), zspSequenceNumber,(command -> {
                        String hex = NorthboundUtils.convertByteToHex(command.getPayload());
                        callback.onPayloadConstructed(hex);
                    }))),

                new ActionBottomSheet.DialogAction(R.drawable.ic_zigbee_black_24dp,
                context.getString(R.string.dialogs_zigbee_message_payload_selection_readattributes),
                    v-> ArubaIoTZCLReadAttributesRequest.CreatorDialog.newInstance(fragmentManager, context.getString(R.string.dialogs_zigbee_message_payload_selection_readattributes), zspSequenceNumber,(command -> {
                        String hex = NorthboundUtils.convertByteToHex(command.getPayload());
                        callback.onPayloadConstructed(hex);
                    })))
        );

        // The title and subtitle come from string resources, and the five actions are handed over
        // in the order they were built above.
        ActionBottomSheet sheet = new ActionBottomSheet(
            context.getString(R.string.dialogs_zigbee_message_payload_selection_title),
            context.getString(R.string.dialogs_zigbee_message_payload_selection_subtitle),
            actionList
        );
        sheet.show(fragmentManager, TAG);
    }

    //-------------------------------------------------------------------------------------------//
    //      Interface
    //-------------------------------------------------------------------------------------------//
    public interface PayloadConstructedCallback{
        /**
         * Receives the payload as a hex string produced by NorthboundUtils.convertByteToHex.
         */
        void onPayloadConstructed(String payload);
    }
}
