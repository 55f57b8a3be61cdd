/*
 * Shows the stored EnOcean serial devices in an auto-sizing grid and makes a visible card flash
 * whenever its device's interpreter posts an update. onViewCreated wires the list adapter and the
 * add button's two-choice bottom sheet, and it observes two sources. The device database list
 * refreshes the grid and rebinds the flash listeners. The processor's interpreter table only
 * rebinds them. updateInterpreterListeners first removes every interpreter observer owned by this
 * view's lifecycle and then attaches fresh ones for the view holders currently bound, so repeated
 * calls do not stack observers. onDestroyView tears all of this down, and showGuide hands its
 * chain on to the list adapter.
 */
package net.bradenor.iotutilities.aruba.serial.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.EnOceanLearnDeviceActivity;
import net.bradenor.iotutilities.aruba.serial.enocean.devices.EnOceanSerialDevice;
import net.bradenor.iotutilities.aruba.serial.enocean.devices.EnOceanSerialDeviceListAdapter;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfileInterpreter;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.bottomsheet.ActionBottomSheet;
import net.bradenor.iotutilities.dialogs.bottomsheet.ModifyEnOceanSerialDeviceDialog;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.interfaces.NoInitialPingObserver;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.AndroidUtils;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.views.custom.AutoSizeGridLayoutManager;

public class ArubaIoTSerialDataDevicesFragment extends Fragment implements GuideProvider.GuideProviderInterface
{
    public RecyclerView deviceRecyclerView;
    AutoSizeGridLayoutManager deviceRecyclerManager;
    EnOceanSerialDeviceListAdapter deviceRecyclerAdapter;

    ExtendedFloatingActionButton addDeviceButton;

    /**
     * Empty-state layout, shown only while the device list has no entries.
     */
    LinearLayout nullObject;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.activity_main_fragments_serialdata_devices, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        deviceRecyclerView = view.findViewById(R.id.activity_main_fragments_serialdata_devices_devicelist);

        deviceRecyclerAdapter = new EnOceanSerialDeviceListAdapter(this);
        deviceRecyclerView.setAdapter(deviceRecyclerAdapter);

        deviceRecyclerManager = new AutoSizeGridLayoutManager(getContext(), 140f);
        deviceRecyclerView.setLayoutManager(deviceRecyclerManager);

        addDeviceButton = view.findViewById(R.id.activity_main_fragments_serialdata_devices_addbutton);
        // The add button opens a bottom sheet with two actions. One opens the manual creation
        // dialog; the other starts the learn-device activity. Both are shown on the parent
        // fragment manager under fixed tags.
        addDeviceButton.setOnClickListener((click) -> new ActionBottomSheet(getString(R.string.fragments_server_serialdata_devices_add_title), null, DataUtils.asArrayList(
                new ActionBottomSheet.DialogAction(R.drawable.ic_edit_black_24dp, getString(R.string.fragments_server_serialdata_devices_add_manually), (click2) -> {
                    new ModifyEnOceanSerialDeviceDialog().show(getParentFragmentManager(), "dialogs_create_enocean_serial_device_manually"); })
                , new ActionBottomSheet.DialogAction(R.drawable.ic_baseline_radio_button_checked_24dp, getString(R.string.fragments_server_serialdata_devices_add_learn), (click2) -> {
                    AndroidUtils.startActivity(getContext(), EnOceanLearnDeviceActivity.class); })
        )).show(getParentFragmentManager(), "dialogs_create_enocean_serial_device"));

        nullObject = view.findViewById(R.id.activity_main_fragments_serialdata_devices_nullobject);

        // Each emission of the device list both refreshes the grid and rebinds the flash
        // listeners, because the holders may now show different devices.
        IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface().getAllDevices().observe(getViewLifecycleOwner(), (devices) -> {
            updateDataView(devices);
            updateInterpreterListeners();
        });

        // A change to the interpreter table only rebinds the listeners. The list contents come
        // from the database observer above.
        IoTEndpointServerService.getSerialDataProcessor().getInterpreterTableLiveData().observe(getViewLifecycleOwner(), new NoInitialPingObserver<>((interpreterTable) -> {
            updateInterpreterListeners();
        }));

        // Delayed rebind on the UI thread. Right after onViewCreated the RecyclerView may not have
        // laid out any holders yet, and then findViewHolderForAdapterPosition finds nothing. This
        // call gives the first layout 500 ms to happen so the initial cards get listeners.
        AndroidUtils.postDelayedOnNullableUIThread(getView(), this::updateInterpreterListeners, 500);
    }

    public void updateDataView(List<EnOceanSerialDevice> data)
    {
        // A null list falls back to a direct synchronous read from the device database, so the
        // grid is never fed null.
        if(data == null)
        {
            data = IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface().getAllDevicesRaw();
        }

        // An empty list shows the placeholder, and the empty list is still submitted so the grid
        // clears.
        nullObject.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        deviceRecyclerAdapter.submitUpdate(data);
    }

    private void updateInterpreterListeners()
    {
        // Every interpreter drops all observers owned by this view lifecycle before new ones are
        // added. Without this, each call would add another observer and a card would flash several
        // times per update. The table's current value must be non-null here.
        IoTEndpointServerService.getSerialDataProcessor().getInterpreterTableLiveData().getValue().values().forEach((interpreter) -> interpreter.getUpdateLiveData().removeObservers(getViewLifecycleOwner()));

        for(int i = 0; i < deviceRecyclerAdapter.getItemCount(); i++)
        {
            // Only positions that are currently laid out return a holder. Off-screen or unbound
            // positions give null, fail the instanceof check and get no listener until the next
            // rebind.
            RecyclerView.ViewHolder holder = deviceRecyclerView.findViewHolderForAdapterPosition(i);

            if(holder instanceof EnOceanSerialDeviceListAdapter.EnOceanSerialDeviceViewHolder)
            {
                EnOceanSerialDeviceListAdapter.EnOceanSerialDeviceViewHolder enOceanHolder = (EnOceanSerialDeviceListAdapter.EnOceanSerialDeviceViewHolder) holder;

                String deviceIdentifier = enOceanHolder.getAssignedDeviceIdentifier();

                // Devices without a registered interpreter are skipped, so their cards never
                // flash.
                if(IoTEndpointServerService.getSerialDataProcessor().isInterpreterRegistered(deviceIdentifier))
                {
                    EnOceanSerialProfileInterpreter interpreter = IoTEndpointServerService.getSerialDataProcessor().getInterpreterTableLiveData().getValue().get(deviceIdentifier);

                    // The observer is tied to the view lifecycle, so it stops with the view even
                    // if it is never removed explicitly. Each update makes the matched holder
                    // flash once.
                    interpreter.getUpdateLiveData().observe(getViewLifecycleOwner(), new NoInitialPingObserver<>((e) -> {
                        enOceanHolder.flashOnce();
                    }));
                }
            }
        }
    }

    @Override
    public void onDestroyView()
    {
        // The observers are removed before the superclass call, while the view lifecycle owner is
        // still available. This mirrors the three subscriptions made in onViewCreated and
        // updateInterpreterListeners.
        IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface().getAllDevices().removeObservers(getViewLifecycleOwner());
        IoTEndpointServerService.getSerialDataProcessor().getInterpreterTableLiveData().getValue().values().forEach((interpreter) -> interpreter.getUpdateLiveData().removeObservers(getViewLifecycleOwner()));
        IoTEndpointServerService.getSerialDataProcessor().getInterpreterTableLiveData().removeObservers(getViewLifecycleOwner());

        super.onDestroyView();
    }

    @Override
    public void showGuide(@Nullable GuideViewChain.ChainListener optionalListener)
    {
        // The guide highlights only the add button. On finish it passes the caller's listener,
        // which may be null, to the adapter's guide. On dismiss it notifies the caller only if a
        // listener was given.
        GuideViewChain.newInstance(getContext(), DataUtils.asArrayList(
                GuideProvider.createGuideViewChainHolder(addDeviceButton, R.string.guide_activity_main_serial_data_fragments_devices_addbutton_title, R.string.guide_activity_main_serial_data_fragments_devices_addbutton_description)
        ), true).withChainListener(new GuideViewChain.ChainListener() {
            @Override
            public void onFinish()
            {
                deviceRecyclerAdapter.showGuide(optionalListener); // propagate chain further to device list
            }

            @Override
            public void onDismiss()
            {
                if(optionalListener != null)
                {
                    optionalListener.onDismiss();
                }
            }
        }).invoke();
    }
}
