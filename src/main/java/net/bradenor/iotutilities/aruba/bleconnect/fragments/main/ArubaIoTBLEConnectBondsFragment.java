/*
 * Hosts the BLE-Connect bonds list and keeps it in step with the bonding database. onViewCreated
 * wires the adapter, layout manager, divider and swipe-to-delete helper, then loads the bonds
 * once. After that it reloads them whenever the preset database reports a change or the telemetry
 * or sensor LiveData maps change size. Each reload reads the database on a new background thread
 * and posts the result back to the view. There it replaces the adapter's list and shows the
 * empty-state view when no bonds exist. onDestroyView undoes the subscriptions and drops the view
 * references.
 */
package net.bradenor.iotutilities.aruba.bleconnect.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.interfaces.MapSizeObserver;
import net.bradenor.iotutilities.resources.interfaces.SimpleDatabaseObserver;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class ArubaIoTBLEConnectBondsFragment extends Fragment implements GuideProvider.GuideProviderInterface {

    RecyclerView BondRecyclerView;
    ArubaIoTBLEConnectBondsAdapter BondRecyclerAdapter;
    /**
     * The adapter's guide also reads this to find the view of row 0.
     */
    WrappedLinearLayoutManager BondRecyclerManager;
    /**
     * Empty-state view, visible only when the last fetch returned no bonds.
     */
    LinearLayout NullObject;

    /**
     * Kept as a field so the same instance can be removed from the preset database in
     * onDestroyView.
     */
    SimpleDatabaseObserver localObserver;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Initialize view
        return inflater.inflate(R.layout.activity_main_fragments_bleconnect_bonds, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fetch null-object
        NullObject = view.findViewById(R.id.fragments_bleconnect_bonds_nullobject);

        // Initialize bonds recycler view
        BondRecyclerView = view.findViewById(R.id.fragments_bleconnect_bonds_bondlist);

        // Initialize adapter
        BondRecyclerAdapter = new ArubaIoTBLEConnectBondsAdapter(this);

        // Set adapter to view
        BondRecyclerView.setAdapter(BondRecyclerAdapter);

        // Initialize layout manager
        BondRecyclerManager = new WrappedLinearLayoutManager(getContext());

        // Layout manager to recycler view
        BondRecyclerView.setLayoutManager(BondRecyclerManager);

        // Initialize and add item decoration for divider
        BondRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), BondRecyclerManager.getOrientation()));

        // Add delete callback support
        BondRecyclerAdapter.deleteItemCallback.attachToRecyclerView(BondRecyclerView);

        // Run initial fetch of all bondings
        fetchBondingInformation();

        // Register local observer
        localObserver = () -> fetchBondingInformation();

        // Subscribe to database change
        IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().attachObserver(localObserver);

        // Subscribe to LiveData if device information change
        IoTEndpointServerService.getNorthboundDataProcessor().getTelemetryLiveData().observe(getViewLifecycleOwner(), new MapSizeObserver<>((mapping) -> fetchBondingInformation()));

        // Subscribe to LiveData if sensor information changes
        IoTEndpointServerService.getNorthboundDataProcessor().getSensorLiveData().observe(getViewLifecycleOwner(), new MapSizeObserver<>((mapping) -> fetchBondingInformation()));
    }

    @Override
    public void onDestroyView() {
        // Unregister observer in database
        IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().removeObserver(localObserver);

        // Unregister device observer
        IoTEndpointServerService.getNorthboundDataProcessor().getTelemetryLiveData().removeObservers(getViewLifecycleOwner());
        // removeObservers drops every observer tied to the view lifecycle owner, including the
        // MapSizeObserver instances added in onViewCreated.
        IoTEndpointServerService.getNorthboundDataProcessor().getSensorLiveData().removeObservers(getViewLifecycleOwner());

        // Release view references
        BondRecyclerAdapter = null;
        // With these null, a fetch thread that is still running skips its update at the null check
        // below.
        BondRecyclerManager = null;
        BondRecyclerView = null;

        super.onDestroyView();
    }

    /**
     * Each call starts its own thread, so several fetches can overlap, and the last one posted
     * decides what the list shows.
     */
    public void fetchBondingInformation() {
        // Run into new background thread
        Thread thread = new Thread(() -> {
            // Fetch bondings from database
            ArrayList<String> bonds = new ArrayList<>();
            // Joins device and sensor with an ampersand, the format the adapter splits apart when
            // binding and deleting.
            IoTUtilitiesApplication.getInstance().getBLEConnectBondingDatabase().getInterface().queryAllBondings()
                    .forEach(item -> bonds.add("" + item.bondedDevice + "&" + item.bondedSensor));

            // This check runs on the background thread, so the view can still be destroyed between
            // here and the posted block.
            if (getView() == null || BondRecyclerView == null || BondRecyclerAdapter == null) {
                return;
            }

            // Update adapter items
            getView().post(() -> {
                // If onDestroyView has nulled the adapter by the time this runs, the resulting
                // exception is swallowed here and the update is dropped.
                try {
                    // Update adapter
                    BondRecyclerAdapter.submitUpdate(bonds);

                    // Update null-object on view thread
                    NullObject.setVisibility(bonds.size() == 0 ? View.VISIBLE : View.GONE);
                } catch (Exception ignored) { }
            });
        });

        // Start thread
        thread.start();
    }

    @Override
    public void showGuide(@Nullable GuideViewChain.ChainListener optionalListener) {
        // Requires onViewCreated to have run, since the adapter is created there.
        BondRecyclerAdapter.showGuide(optionalListener);
    }
}
