/*
 * Lists IoT clients from the endpoint server's client processor, sorted by identifier, with swipe
 * actions on rows and a toolbar entry that opens the client blocklist dialog. It plugs a client
 * adapter, a four-field filter callback and a connection-status choice into the shared data
 * fragment. The base class does the filtering, the worker thread and the empty-state panels.
 */
package net.bradenor.iotutilities.aruba.views;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.data.ArubaIoTClient;
import net.bradenor.iotutilities.aruba.data.ArubaIoTClientListAdapter;
import net.bradenor.iotutilities.aruba.northbound.filter.ArubaIoTDataFilterView;
import net.bradenor.iotutilities.aruba.northbound.filter.ArubaIoTDataTypeFilterView;
import net.bradenor.iotutilities.components.FilterInterface;
import net.bradenor.iotutilities.dialogs.main.ClientBlocklistDialog;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;

public class IoTClientsFragment extends ArubaIoTDataFragment<ArubaIoTClient> {

    public IoTClientsFragment() {
        super();
    }

    /**
     * Start filters go to the base class, which applies them once the view is built.
     */
    public IoTClientsFragment(ArrayList<FilterInterface.FilterInstance> startFilters) {
        super(startFilters);
    }

    @Override
    public void initializeRecyclerView() {
        // The adapter must exist before super.initializeRecyclerView installs it. The swipe helper
        // is attached afterwards, using the adapter's SwipeActionCallback on that same
        // RecyclerView.
        DataRecyclerViewAdapter = new ArubaIoTClientListAdapter(this);
        super.initializeRecyclerView();
        new ItemTouchHelper(((ArubaIoTClientListAdapter)DataRecyclerViewAdapter).SwipeActionCallback).attachToRecyclerView(DataRecyclerView);
    }

    @Override
    void subscribeViewModel() {
        // Each emission is a map; its values are sorted by identifier, ignoring case, before
        // filtering. The filter step keeps that order.
        IoTEndpointServerService.getClientDataProcessor().getClientLiveData().observe(getViewLifecycleOwner(), clientsBySession ->
                updateDataView(clientsBySession.values().stream().sorted((o1, o2) -> String.CASE_INSENSITIVE_ORDER.compare(o1.getIdentifier(), o2.getIdentifier())).collect(Collectors.toCollection(ArrayList::new))));
    }

    @Override
    void unsubscribeViewModel() {
        IoTEndpointServerService.getClientDataProcessor().getClientLiveData().removeObservers(getViewLifecycleOwner());
    }

    @Override
    int getDataSize() {
        // Counts sessions in the client processor, not the filtered rows.
        return IoTEndpointServerService.getClientDataProcessor().getTotalSessions();
    }

    @Override
    String getPendingTitle() {
        return getString(R.string.fragments_server_clients_noclients);
    }

    @Override
    FilterInterface.FilterCallback<ArubaIoTClient> getFilterCallback() {
        // The parameter is normalised by DataUtils.caseInsensitiveString and compared with
        // lowercase labels, and each known field is checked against the value with
        // DataUtils.containsIgnoreCase. An unknown parameter returns true, so it never hides a
        // client.
        return (client, filterInstance) -> {
            switch (DataUtils.caseInsensitiveString(filterInstance.getParameter())) {
                case "status": {
                    return DataUtils.containsIgnoreCase(client.getConnectionStatus().name(), filterInstance.getValue());
                }
                case "username": {
                    return DataUtils.containsIgnoreCase(client.getCredentials().getUsername(), filterInstance.getValue());
                }
                case "clientid": {
                    return DataUtils.containsIgnoreCase(client.getCredentials().getClientID(), filterInstance.getValue());
                }
                case "clientip": {
                    // The clientip filter reads the client's identifier, the same key the list is
                    // sorted by.
                    return DataUtils.containsIgnoreCase(client.getIdentifier(), filterInstance.getValue());
                }
            }
            return true;
        };
    }

    @Override
    ArrayList<String> getFilterParameters() {
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.clients_filterparameters)));
    }

    @Override
    ArrayList<ArubaIoTDataFilterView> getFilterConfigurations() {
        // The only sheet preset offers every ConnectionStatus name as a choice under the Status
        // parameter, which the status case above matches against the enum name.
        return DataUtils.asArrayList(new ArubaIoTDataTypeFilterView("Status", "Connection Status", Arrays.stream(ArubaIoTClient.ConnectionStatus.values()).map(Enum::name).collect(Collectors.toCollection(ArrayList::new))));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.activity_main_fragments_clients_toolbar, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.activity_main_fragments_clients_blocklist: {
                // The dialog title is filled with the deny or the allow wording, chosen by the
                // blocklist mode preference, which counts as deny (true) when it is unset.
                ClientBlocklistDialog.newInstance(getParentFragmentManager(), getString(
                        R.string.dialogs_clientblocklist_title, getString(PreferenceManager
                                .getDefaultSharedPreferences(getContext()).getBoolean(
                                        getString(R.string.settings_iotendpoint_clientblocklist_mode_key), true) ?
                                        R.string.dialogs_clientblocklist_fill_deny : R.string.dialogs_clientblocklist_fill_allow)));
                return true;
            }
        }
        // Any other item falls through to the base handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showGuide(GuideViewChain.ChainListener finishedListener) {
        // Runs the base guide first, then the adapter's guide, and passes finishedListener on to
        // the adapter's guide.
        super.showGuide(new GuideViewChain.ChainFinishedListener(() ->
                ((ArubaIoTClientListAdapter)DataRecyclerViewAdapter).showGuide(finishedListener)));
    }

    @Override
    public int getDrawerID() {
        return R.id.activity_main_drawer_server_clients;
    }

    @Override
    public int getMenuID() {
        return R.menu.activity_main_universal_toolbar;
    }

}
