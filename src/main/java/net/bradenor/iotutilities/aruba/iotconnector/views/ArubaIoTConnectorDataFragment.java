/*
 * A main-activity fragment that lists meta data entries and shows an offline hint or a no-data
 * hint when the list is empty. When the view is created, it sets up the RecyclerView and observes
 * two LiveData sources from the server service. Each meta map update submits a snapshot of the
 * map's values to the adapter and then refreshes the hints. A status value of 0 also refreshes the
 * hints. The offline button starts the service. Both observers are tied to the view lifecycle
 * owner and removed in onDestroyView.
 */
package net.bradenor.iotutilities.aruba.iotconnector.views;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.iotconnector.data.ArubaIoTConnectorMetaDataListAdapter;
import net.bradenor.iotutilities.fragments.main.MainActivityFragment;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class ArubaIoTConnectorDataFragment extends MainActivityFragment {
    ArubaIoTConnectorMetaDataListAdapter IoTConnectorRecyclerAdapter;
    WrappedLinearLayoutManager IoTConnectorRecyclerManager;
    RecyclerView IoTConnectorRecyclerView;

    LinearLayout SourceOfflineLayout;
    Button SourceOfflineButton;
    RelativeLayout NoDataLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return (inflater.inflate(R.layout.fragments_aruba_iotconnector, container, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.IoTConnectorRecyclerView = view.findViewById(R.id.fragments_aruba_iotconnector_recyclerview);
        this.IoTConnectorRecyclerAdapter = new ArubaIoTConnectorMetaDataListAdapter();
        this.IoTConnectorRecyclerView.setAdapter(this.IoTConnectorRecyclerAdapter);
        this.IoTConnectorRecyclerManager = new WrappedLinearLayoutManager(getContext());
        this.IoTConnectorRecyclerView.setLayoutManager(this.IoTConnectorRecyclerManager);
        this.IoTConnectorRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), this.IoTConnectorRecyclerManager.getOrientation()));
        // Without an item animator, payload-driven partial rebinds change text in place instead of
        // running change animations.
        this.IoTConnectorRecyclerView.setItemAnimator(null);

        this.SourceOfflineLayout = view.findViewById(R.id.fragments_aruba_iotconnector_dataview_offlineobject);
        this.SourceOfflineButton = view.findViewById(R.id.fragments_aruba_iotconnector_dataview_offlineobject_redirectbutton);
        // The listener reads NoDataLayout only when clicked, so assigning it on the next line is
        // enough. Starting the service swaps the offline hint for the no-data hint immediately,
        // before any status update arrives.
        this.SourceOfflineButton.setOnClickListener(v -> {
            IoTEndpointServerService.startService(getContext());
            this.SourceOfflineLayout.setVisibility(View.GONE);
            this.NoDataLayout.setVisibility(View.VISIBLE);
        });
        this.NoDataLayout = view.findViewById(R.id.fragments_aruba_iotconnector_dataview_nodataobject);

        IoTEndpointServerService.getIoTConnectorDataProcessor().getMetaLiveData().observe(getViewLifecycleOwner(), metaMap -> {
            // The map's values are copied into a new list and passed through DataUtils.deepClone.
            // The differ compares each submission against the previous one, so submitted items
            // must not change later.
            this.IoTConnectorRecyclerAdapter.submitUpdate(DataUtils.deepClone(new ArrayList<>(metaMap.values())));
            this.updateInterface();
        });

        IoTEndpointServerService.getStatusLiveData().observe(getViewLifecycleOwner(), status -> {
            // Only status 0 triggers a refresh; every other status value is ignored here.
            if (status == 0) {
                this.updateInterface();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Drops the recycler references when the fragment itself is destroyed, after its view has
        // already gone.
        this.IoTConnectorRecyclerView = null;
        this.IoTConnectorRecyclerAdapter = null;
        this.IoTConnectorRecyclerManager = null;

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        IoTEndpointServerService.getStatusLiveData().removeObservers(getViewLifecycleOwner());
        IoTEndpointServerService.getIoTConnectorDataProcessor().getMetaLiveData().removeObservers(getViewLifecycleOwner());
    }

    // Shows the offline hint or the empty-state hint when no meta data is available
    private void updateInterface() {
        // The count comes from the data processor, not the adapter, so it does not wait for the
        // background diff to finish.
        final int metaDataAmount = IoTEndpointServerService.getIoTConnectorDataProcessor().getMetaDataAmount();

        // Both hints need an empty count. Offline with 0 entries shows the offline hint, online
        // with 0 entries shows the no-data hint, and any count above 0, for example 2, hides both.
        this.SourceOfflineLayout.setVisibility(((!IoTEndpointServerService.instanceAvailableAndOnline()) && (metaDataAmount == 0)) ? View.VISIBLE : View.GONE);
        this.NoDataLayout.setVisibility(((IoTEndpointServerService.instanceAvailableAndOnline()) && (metaDataAmount == 0)) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getDrawerID() {
        return (R.id.activity_main_drawer_server_iotconnector);
    }

    @Override
    public int getMenuID() {
        return (R.menu.activity_main_universal_toolbar);
    }
}
