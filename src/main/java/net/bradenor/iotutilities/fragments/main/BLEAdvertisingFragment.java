package net.bradenor.iotutilities.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserInstanceAdapter;
import net.bradenor.iotutilities.bluetooth.scanning.BLEDataProcessor;
import net.bradenor.iotutilities.bluetooth.scanning.BLEDevice;
import net.bradenor.iotutilities.bluetooth.scanning.BLEDeviceListAdapter;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.bottomsheet.AdvertiserProtocolDialog;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.services.BLEAdvertisingService;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

/**
 * The BLE advertising tab: the advertisers of BLEAdvertisingService's beacon store (switch to
 * start or stop, tap to edit, swipe to delete) and, below them, the devices the phone's own scanner
 * sees (long press one to clone its beacon into a new advertiser).
 */
public class BLEAdvertisingFragment extends MainActivityFragment implements GuideProvider.GuideProviderInterface {

    RecyclerView advertiserRecyclerView;
    BLEAdvertiserInstanceAdapter advertiserRecyclerViewAdapter;
    LinearLayout noAdvertisersView;
    ExtendedFloatingActionButton addAdvertiserButton;

    RecyclerView scanRecyclerView;
    BLEDeviceListAdapter scanRecyclerViewAdapter;
    LinearLayout noDevicesView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_main_fragments_bleadvertising, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Advertisers
        advertiserRecyclerView = view.findViewById(R.id.fragments_bleadvertising_advertiserlist);
        WrappedLinearLayoutManager advertiserLayoutManager = new WrappedLinearLayoutManager(getContext());
        advertiserRecyclerView.setLayoutManager(advertiserLayoutManager);
        advertiserRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), advertiserLayoutManager.getOrientation()));
        advertiserRecyclerViewAdapter = new BLEAdvertiserInstanceAdapter(this);
        advertiserRecyclerView.setAdapter(advertiserRecyclerViewAdapter);
        new ItemTouchHelper(advertiserRecyclerViewAdapter.SwipeToDeleteCallback).attachToRecyclerView(advertiserRecyclerView);

        noAdvertisersView = view.findViewById(R.id.fragments_bleadvertising_nullobject);

        addAdvertiserButton = view.findViewById(R.id.fragments_bleadvertising_addbutton);
        addAdvertiserButton.setOnClickListener(clickedView ->
                new AdvertiserProtocolDialog().show(getParentFragmentManager(), "advertiser_protocol_dialog"));

        BLEAdvertisingService.getBeaconStoreLiveData().observe(getViewLifecycleOwner(), beaconStore -> {
            ArrayList<BLEAdvertiserInstance> advertisers = beaconStore.values().stream()
                    .sorted(Comparator.comparing(BLEAdvertiserInstance::getAdvertiserName,
                            Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER)))
                    .collect(Collectors.toCollection(ArrayList::new));
            advertiserRecyclerViewAdapter.submitUpdate(advertisers);
            noAdvertisersView.setVisibility(advertisers.isEmpty() ? View.VISIBLE : View.GONE);
            advertiserRecyclerViewAdapter.updateInSystemRange();
        });

        // Nearby devices seen by the phone's scanner
        scanRecyclerView = view.findViewById(R.id.fragments_bleadvertising_scanlist);
        scanRecyclerView.setLayoutManager(new WrappedLinearLayoutManager(getContext()));
        scanRecyclerViewAdapter = new BLEDeviceListAdapter(this);
        scanRecyclerView.setAdapter(scanRecyclerViewAdapter);
        noDevicesView = view.findViewById(R.id.fragments_bleadvertising_scan_nullobject);

        BLEDataProcessor dataProcessor = IoTUtilitiesApplication.getInstance().getBluetoothDataProcessor();
        dataProcessor.getBLELiveData().observe(getViewLifecycleOwner(), devices -> {
            // Strongest signal first; a new list each time, as the differ compares by reference.
            ArrayList<BLEDevice> deviceList = devices.values().stream()
                    .sorted(Comparator.comparingInt((BLEDevice device) -> device.getScanResult().getRssi()).reversed())
                    .collect(Collectors.toCollection(ArrayList::new));
            scanRecyclerViewAdapter.submitUpdate(deviceList);
            noDevicesView.setVisibility(deviceList.isEmpty() ? View.VISIBLE : View.GONE);
        });
        dataProcessor.getStatusLiveData().observe(getViewLifecycleOwner(), scanning -> requireActivity().invalidateOptionsMenu());
    }

    @Override
    public void onResume() {
        super.onResume();
        advertiserRecyclerViewAdapter.updateAdvertisingReady();
        advertiserRecyclerViewAdapter.updateInSystemRange();
    }

    @Override
    public void onDestroyView() {
        // Scanning belongs to this screen; it stops when the screen goes away.
        IoTUtilitiesApplication.getInstance().getBluetoothDataProcessor().overrideState(getContext(), false);
        super.onDestroyView();
        advertiserRecyclerView = null;
        advertiserRecyclerViewAdapter = null;
        scanRecyclerView = null;
        scanRecyclerViewAdapter = null;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.activity_main_fragments_bleadvertising_toolbar, menu);
        Boolean scanning = IoTUtilitiesApplication.getInstance().getBluetoothDataProcessor().getStatusLiveData().getValue();
        MenuItem scanItem = menu.findItem(R.id.fragments_bleadvertising_menu_scan);
        scanItem.setTitle(scanning != null && scanning ? R.string.fragments_bleadvertising_scan_stop : R.string.fragments_bleadvertising_scan_start);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.fragments_bleadvertising_menu_scan) {
            if (BLEDataProcessor.isScanningReady(getContext(), true, this))
                IoTUtilitiesApplication.getInstance().getBluetoothDataProcessor().changeState(getContext());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public RecyclerView getAdvertiserView() {
        return advertiserRecyclerView;
    }

    @Override
    public void showGuide(GuideViewChain.ChainListener listener) {
        advertiserRecyclerViewAdapter.showGuide(listener);
    }

    @Override
    public int getDrawerID() {
        return R.id.activity_main_drawer_bleadvertising;
    }

    @Override
    public int getMenuID() {
        return R.menu.activity_main_universal_toolbar;
    }
}
