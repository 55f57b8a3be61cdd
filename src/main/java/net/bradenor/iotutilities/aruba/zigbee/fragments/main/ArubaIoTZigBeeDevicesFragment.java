/*
 * Shows the stored ZigBee devices in a grid and offers ways to add new ones. Once the view exists,
 * it observes three sources: the device table, the interaction controllers of the endpoint
 * server's data processor, and the parent fragment's search query. Any change in them calls
 * updateData, which rereads the raw device list, filters it by name against the query and submits
 * the result to the adapter. The same pass switches an empty-state panel whose icon and text
 * depend on whether a query is active. Observers are tied to the view lifecycle owner and removed
 * in onDestroyView before super runs.
 */
package net.bradenor.iotutilities.aruba.zigbee.fragments.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.PhilipsHueJoiningActivity;
import net.bradenor.iotutilities.activities.ZigBeeClientCollectorActivity;
import net.bradenor.iotutilities.aruba.zigbee.devices.ArubaIoTZigBeeDevice;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.bottomsheet.ActionBottomSheet;
import net.bradenor.iotutilities.dialogs.bottomsheet.ModifyZigBeeDeviceDialog;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.views.custom.AutoSizeGridLayoutManager;

public class ArubaIoTZigBeeDevicesFragment extends ArubaIoTZigBeeBaseFragment {
    RecyclerView deviceRecyclerView;
    ArubaIoTZigBeeDeviceAdapter deviceRecyclerAdapter;
    AutoSizeGridLayoutManager deviceRecyclerManager;
    /**
     * The empty-state panel and its icon, title and subtitle, shown only when the filtered list
     * has no devices.
     */
    LinearLayout nullObject;
    ImageView nullObjectIcon;
    TextView nullObjectTitle;
    TextView nullObjectSubtitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_main_fragments_zigbee_devices, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        deviceRecyclerView = view.findViewById(R.id.activity_main_fragments_zigbee_devices_devicelist);
        deviceRecyclerAdapter = new ArubaIoTZigBeeDeviceAdapter(this);
        deviceRecyclerView.setAdapter(deviceRecyclerAdapter);

        deviceRecyclerManager = new AutoSizeGridLayoutManager(getContext(), 140);
        deviceRecyclerView.setLayoutManager(deviceRecyclerManager);

        nullObject = view.findViewById(R.id.activity_main_fragments_zigbee_devices_nullobject);
        nullObjectIcon = view.findViewById(R.id.activity_main_fragments_zigbee_devices_nullobject_icon);
        nullObjectTitle = view.findViewById(R.id.activity_main_fragments_zigbee_devices_nullobject_title);
        nullObjectSubtitle = view.findViewById(R.id.activity_main_fragments_zigbee_devices_nullobject_subtitle);

        // The emitted value is ignored; updateData reads getAllDevicesRaw itself, so this LiveData
        // serves only as a change signal.
        IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getAllDevices().observe(getViewLifecycleOwner(),
                result -> updateData());

        // A change in interaction controllers also rebuilds the list from the database, even
        // though updateData does not read the controllers.
        IoTEndpointServerService.getZigBeeDataProcessor().getInteractionControllersLiveData().observe(getViewLifecycleOwner(),
                result -> updateData());

        // When requireZigBeeFragment returns null, no query observer is attached, so typing a
        // search never triggers a refresh here.
        if(requireZigBeeFragment() != null)
            requireZigBeeFragment().getQueryLiveData().observe(getViewLifecycleOwner(),
                    result -> updateData());
    }

    public void updateData() {
        // updateData is public and can run before onViewCreated has assigned these fields;
        // returning early avoids touching views that don't exist yet.
        if(deviceRecyclerView == null || deviceRecyclerAdapter == null)
            return;

        // Without a parent fragment the query falls back to an empty string, and isSearching
        // reflects what DataUtils.validateString says about it.
        String currentQuery = requireZigBeeFragment() != null ? requireZigBeeFragment().getQueryLiveData().getValue() : "";
        boolean isSearching = DataUtils.validateString(currentQuery);

        // With no valid query every device is kept; otherwise only devices whose name passes
        // DataUtils.containsIgnoreCase against the query remain, e.g. query "lamp" keeps "Desk
        // Lamp" but drops "Door Sensor".
        List<ArubaIoTZigBeeDevice> currentList = IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().
                getAllDevicesRaw().stream().filter(device -> !DataUtils.validateString(currentQuery) || DataUtils.containsIgnoreCase(device.name, currentQuery)).collect(Collectors.toCollection(ArrayList::new));

        // The adapter receives a new ArrayList built from DataUtils.deepClone of the filtered
        // list, not currentList itself.
        deviceRecyclerAdapter.submitUpdate(new ArrayList<>(DataUtils.deepClone(currentList)));

        nullObject.setVisibility(currentList.size() == 0 ? View.VISIBLE : View.GONE);
        // While searching, the panel shows the search-off icon and a subtitle with the query
        // formatted into it; otherwise it shows the plain no-devices text.
        nullObjectIcon.setImageResource(isSearching ? R.drawable.ic_baseline_search_off_24 : R.drawable.ic_do_not_disturb_alt_black_24dp);
        nullObjectTitle.setText(getString(isSearching ? R.string.fragments_zigbee_devices_search_null_title : R.string.fragments_zigbee_devices_null_title));
        nullObjectSubtitle.setText(isSearching ? getString(R.string.fragments_zigbee_devices_search_null_subtitle, currentQuery) : getString(R.string.fragments_zigbee_devices_null_subtitle));
    }

    @Override
    public void onDestroyView() {
        IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getAllDevices().removeObservers(getViewLifecycleOwner());
        IoTEndpointServerService.getZigBeeDataProcessor().getInteractionControllersLiveData().removeObservers(getViewLifecycleOwner());

        if(requireZigBeeFragment() != null)
            requireZigBeeFragment().getQueryLiveData().removeObservers(getViewLifecycleOwner());

        super.onDestroyView();
    }

    @Override
    void onFloatingActionButtonPressed() {
        // Three add paths: a manual create dialog, the Philips Hue joining activity, or the ZigBee
        // client collector activity.
        new ActionBottomSheet(getString(R.string.fragments_zigbee_devices_add_title), null, DataUtils.asArrayList(
                new ActionBottomSheet.DialogAction(R.drawable.ic_edit_black_24dp, getString(R.string.fragments_zigbee_devices_add_manually), view -> {
                    new ModifyZigBeeDeviceDialog().show(getParentFragmentManager(), "dialog_create_zigbee_device");
                }),
                new ActionBottomSheet.DialogAction(R.drawable.ic_baseline_lightbulb_24, getString(R.string.fragments_zigbee_devices_add_philipshue), view -> {
                   startActivity(new Intent(getActivity(), PhilipsHueJoiningActivity.class));
                }),
                new ActionBottomSheet.DialogAction(R.drawable.ic_ssh_24dp, getString(R.string.fragments_zigbee_devices_add_sensorssh), view -> {
                    startActivity(new Intent(getActivity(), ZigBeeClientCollectorActivity.class));
                })
        )).show(getParentFragmentManager(), "dialogs_add_zigbee_device");
    }

    /**
     * deviceRecyclerAdapter is assigned in onViewCreated, so this must only be called after the
     * view exists.
     */
    public void redirect(String zigbeeAddress) {
        deviceRecyclerAdapter.highlight(zigbeeAddress);
    }

    @Override
    public void showGuide(@Nullable GuideViewChain.ChainListener optionalListener) {
        // With no parent fragment nothing is shown and optionalListener is never called. Otherwise
        // a one-step guide points at the shared floating button, and on finish the adapter
        // continues the guide with the same listener.
        if(requireZigBeeFragment() != null)
            GuideViewChain.newInstance(getContext(), DataUtils.asArrayList(GuideProvider.createGuideViewChainHolder(requireZigBeeFragment().getSharedFloatingActionButton(), getString(R.string.guide_activity_main_zigbee_devices_sharedbutton_title), getString(R.string.guide_activity_main_zigbee_devices_sharedbutton_description)))
                , true).withChainListener(new GuideViewChain.ChainListener() {
            @Override
            public void onFinish() {
                deviceRecyclerAdapter.showGuide(optionalListener);
            }

            @Override
            public void onDismiss() {
                if(optionalListener != null)
                    optionalListener.onDismiss();
            }
        }).invoke();
    }
}
