/*
 * Fills a page with one button per action the current device type can send, plus a button that
 * opens a dialog for a hand-written message. Actions come from the outbound sockets of the device
 * type: each flow ID is looked up in the ZSD database, and IDs with no match get no button.
 * Pressing an action button posts that action's payload through the device controller, using the
 * endpoints, profile and cluster of the socket it came from.
 */
package net.bradenor.iotutilities.aruba.zigbee.fragments.interaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.HashMap;
import java.util.Map;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDAction;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDSocket;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDType;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.main.ZigBeeSendMessageDialog;
import net.bradenor.iotutilities.utils.NorthboundUtils;

public class ArubaIoTZigBeeInteractionDefaultActionsFragment extends ArubaIoTZigBeeInteractionFragment {
    private LinearLayout actionsLayout;
    private ExtendedFloatingActionButton customMessageButton;

    @Override
    int getLayoutResource() {
        return R.layout.activity_zigbee_interaction_fragments_default_actions;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        customMessageButton = view.findViewById(R.id.activity_zigbee_interaction_fragments_default_actions_custombutton);
        customMessageButton.setOnClickListener(onClickView -> {
            ZigBeeSendMessageDialog.newInstance(getParentFragmentManager(),
                    getString(R.string.dialogs_zigbee_message_title),
                    requireInteractionActivity());
        });

        actionsLayout = view.findViewById(R.id.activity_zigbee_interaction_fragments_default_actions_actionlist);

        // The hosting activity must already hold the device when the view is created, since the
        // list is built only here.
        buildActionElements(requireInteractionActivity().getDeviceInstance().getDeviceType());
    }

    private void buildActionElements(ArubaIoTZSDType typeInstance) {
        // Per action ID, counts the repeats labelled so far; it starts empty on each call, so
        // numbering restarts with every build.
        Map<Long, Integer> actionIDCalls = new HashMap<>();

        // Removing old buttons keeps a rebuild from duplicating them.
        actionsLayout.removeAllViews();
        typeInstance.sockets.forEach(socket -> {
            if (socket.getDirection().equals(ArubaIoTZSDSocket.SocketDirection.Outbound)) {
                socket.getFlowIDs().forEach(actionID -> {
                    ArubaIoTZSDAction action = IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getActionByID(actionID);
                    if (action != null) {
                        // Inflated unattached so the parent's layout params apply; the button is
                        // added only after its label and listener are set.
                        MaterialButton actionElement = (MaterialButton) LayoutInflater.from(getContext()).inflate(R.layout.zigbee_interaction_profile_action, actionsLayout, false);

                        // Repeated actions get a running number appended to their label
                        if (!actionIDCalls.containsKey(actionID)) {
                            actionIDCalls.put(actionID, 0);

                            actionElement.setText(action.getName());
                        } else {
                            // put returns the previous count, which is then raised by one. An
                            // action listed three times is labelled Name, then Name (1), then Name
                            // (2).
                            int numberOfActionID = actionIDCalls.put(actionID, actionIDCalls.get(actionID) + 1);
                            numberOfActionID += 1;

                            actionElement.setText(action.getName() + " (" + numberOfActionID + ")");
                        }


                        actionElement.setOnClickListener(onView -> {
                            // Profile and cluster IDs are stored as hex text and parsed in base
                            // 16, so "0104" becomes 260. A value that is not valid hex throws
                            // NumberFormatException when the button is pressed.
                            requireInteractionActivity().getDeviceController().postMessage(
                                    getContext(),
                                    socket.getSourceEndpoint(),
                                    socket.getDestinationEndpoint(),
                                    Integer.parseInt(socket.getProfileID(), 16),
                                    Integer.parseInt(socket.getClusterID(), 16),
                                    NorthboundUtils.convertHexToByte(action.getPayload())
                            );
                        });

                        actionsLayout.addView(actionElement);
                    }
                });
            }
        });
    }
}
