/*
 * Fills a page with one button per trigger the current device type can receive. Triggers are taken
 * from the flow IDs of its inbound sockets and looked up in the ZSD database, and IDs with no
 * match are skipped. Pressing a button opens a dialog to edit how this device is configured for
 * that trigger. The device's configuration list is searched when the button is pressed, not when
 * the buttons are built.
 */
package net.bradenor.iotutilities.aruba.zigbee.fragments.interaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDSocket;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDTrigger;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDTriggerConfiguration;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDType;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.bottomsheet.ModifyZigBeeTriggerConfigurationDialog;

public class ArubaIoTZigBeeInteractionDefaultTriggersFragment extends ArubaIoTZigBeeInteractionFragment {
    private LinearLayout triggersLayout;

    @Override
    int getLayoutResource() {
        return R.layout.activity_zigbee_interaction_fragments_default_triggers;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        triggersLayout = view.findViewById(R.id.activity_zigbee_interaction_fragments_default_triggers_triggerlist);

        // Built once when the view is created, from the type of the device held by the hosting
        // activity.
        buildTriggerElements(requireInteractionActivity().getDeviceInstance().getDeviceType());
    }

    private void buildTriggerElements(ArubaIoTZSDType typeInstance) {
        // Uses the same numbering as the actions page: per trigger ID, the map holds how many
        // repeats have been labelled so far in this build.
        Map<Long, Integer> triggerIDCalls = new HashMap<>();

        triggersLayout.removeAllViews();
        typeInstance.sockets.forEach(socket -> {
            // Only inbound sockets supply triggers; outbound ones feed the actions page.
            if (socket.getDirection().equals(ArubaIoTZSDSocket.SocketDirection.Inbound)) {
                socket.getFlowIDs().forEach(triggerID -> {
                    ArubaIoTZSDTrigger trigger = IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getTriggerByID(triggerID);
                    if (trigger != null) {
                        // Inflated unattached, and added to the list only after its label and
                        // listener are set.
                        MaterialButton triggerElement = (MaterialButton) LayoutInflater.from(getContext()).inflate(R.layout.zigbee_interaction_profile_trigger, triggersLayout, false);

                        // Repeated triggers get a running number appended to their label
                        if (!triggerIDCalls.containsKey(triggerID)) {
                            triggerIDCalls.put(triggerID, 0);

                            triggerElement.setText(trigger.getName());
                        } else {
                            // The second time a trigger ID appears, put returns the old value 0,
                            // plus one, giving Name (1); a third time gives Name (2), while the
                            // first keeps the plain name.
                            int numberOfTriggerID = triggerIDCalls.put(triggerID, triggerIDCalls.get(triggerID) + 1);
                            numberOfTriggerID += 1;

                            triggerElement.setText(trigger.getName() + " (" + numberOfTriggerID + ")");
                        }


                        // Edit the device's existing configuration for this trigger, or a new empty one
                        triggerElement.setOnClickListener(onView -> {
                            // Passes the first configuration whose triggerId equals the trigger's
                            // id. If none exists, a new one is built from the trigger id with -1
                            // for both other values.
                            new ModifyZigBeeTriggerConfigurationDialog(
                                    requireInteractionActivity().getDeviceInstance().id,
                                    trigger,
                                    (
                                            requireInteractionActivity().getDeviceInstance().triggerConfigurations.stream().anyMatch(
                                                    conf -> conf.triggerId == trigger.id
                                            ) ? requireInteractionActivity().getDeviceInstance().triggerConfigurations.stream().filter(
                                                    conf -> conf.triggerId == trigger.id
                                            ).collect(Collectors.toCollection(ArrayList::new)).get(0) : new ArubaIoTZSDTriggerConfiguration(trigger.id, -1L, -1L)
                                    )
                            ).show(getParentFragmentManager(), "dialogs_edit_trigger_configuration");

                        });

                        triggersLayout.addView(triggerElement);
                    }
                });
            }
        });
    }
}
