package net.bradenor.iotutilities.dialogs.main;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.data.ArubaIoTClient;
import net.bradenor.iotutilities.components.IoTUtilitiesLogger;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;
import net.bradenor.iotutilities.views.logging.SystemEventShortRecyclerViewAdapter;

/**
 * Full-screen viewer of one logger's events (a BLE connect session, a ZigBee device controller or
 * a client's session), one line per event, following the log as it grows. The toolbar menu exports
 * the log as a text file or clears it.
 */
public class SystemEventShortDialog extends GenericDialogFragment {

    public static final String TAG = "dialogs_systemevent_short";
    private static final String STATE_CLIENTIDENTIFIER = "IOTUTIL2022_SYSTEMEVENTSHORTDIALOG_INSTANCESTATE_CLIENTIDENTIFIER";

    private IoTUtilitiesLogger eventLogger;
    /**
     * Set only for the client viewer; the client's session logger can be found again by it after
     * recreation, a plain logger cannot.
     */
    private String clientIdentifier;

    private RecyclerView EventRecyclerView;
    private SystemEventShortRecyclerViewAdapter EventRecyclerAdapter;
    private LinearLayout NullObjectLayout;

    /**
     * Shows the events of the given logger.
     */
    public static void newInstanceViewer(FragmentManager fragmentManager, IoTUtilitiesLogger logger) {
        SystemEventShortDialog dialog = new SystemEventShortDialog();
        dialog.setFullScreen(true);
        dialog.eventLogger = logger;
        dialog.show(fragmentManager, TAG);
    }

    /**
     * Shows the session log of the client with the given identifier; nothing opens when the
     * client is not known.
     */
    public static void newClientViewer(FragmentManager fragmentManager, String clientIdentifier) {
        ArubaIoTClient client = findClient(clientIdentifier);
        if (client == null || client.getSessionLogger() == null) return;

        SystemEventShortDialog dialog = new SystemEventShortDialog();
        dialog.setFullScreen(true);
        dialog.eventLogger = client.getSessionLogger();
        dialog.clientIdentifier = clientIdentifier;
        dialog.show(fragmentManager, TAG);
    }

    private static ArubaIoTClient findClient(String clientIdentifier) {
        if (clientIdentifier == null) return null;
        return IoTEndpointServerService.getClientDataProcessor().requestClient(client -> client.getIdentifier().equals(clientIdentifier));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_systemevent_short;
    }

    @Override
    protected int getAppbarLayoutResource() {
        return R.id.dialogs_systemevent_short_appbarlayout;
    }

    @Override
    protected int getMenuResourceID() {
        return R.menu.dialogs_systemevent_short_toolbar;
    }

    /**
     * A logger handed over directly cannot be saved, so only a client viewer whose client still
     * exists survives recreation.
     */
    @Override
    protected boolean instanceRestorable() {
        return eventLogger != null;
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        if (clientIdentifier != null)
            outState.putString(STATE_CLIENTIDENTIFIER, clientIdentifier);
        super.saveInstanceState(outState);
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        super.restoreInstanceState(savedInstanceState);
        clientIdentifier = savedInstanceState.getString(STATE_CLIENTIDENTIFIER);
        ArubaIoTClient client = findClient(clientIdentifier);
        eventLogger = client != null ? client.getSessionLogger() : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The title is set here because the factories have no context to read strings from.
        if (getDialogTitle() == null) {
            setDialogTitle(clientIdentifier != null
                    ? getString(R.string.dialogs_systemevent_short_client_title, clientIdentifier)
                    : getString(R.string.dialogs_systemevent_short_title));
        }
        super.onViewCreated(view, savedInstanceState);

        EventRecyclerView = view.findViewById(R.id.dialogs_systemevent_short_eventlist);
        NullObjectLayout = view.findViewById(R.id.dialogs_systemevent_short_nullobject);

        EventRecyclerAdapter = new SystemEventShortRecyclerViewAdapter();
        EventRecyclerView.setLayoutManager(new WrappedLinearLayoutManager(getContext()));
        EventRecyclerView.setAdapter(EventRecyclerAdapter);

        // Closed in onCreate already when not restorable; the view may still be created once.
        if (eventLogger == null) {
            NullObjectLayout.setVisibility(View.VISIBLE);
            return;
        }

        eventLogger.getLogLiveData().observe(getViewLifecycleOwner(), this::updateEvents);
    }

    /**
     * The logger changes its list in place, so a copy is handed to the adapter each time; its
     * differ ignores the same list instance.
     */
    private void updateEvents(List<SystemEvent> events) {
        ArrayList<SystemEvent> snapshot;
        synchronized (events) {
            snapshot = new ArrayList<>(events);
        }
        EventRecyclerAdapter.updateItems(snapshot);
        NullObjectLayout.setVisibility(snapshot.isEmpty() ? View.VISIBLE : View.GONE);
        if (!snapshot.isEmpty())
            EventRecyclerView.post(() -> {
                if (EventRecyclerView != null) EventRecyclerView.scrollToPosition(snapshot.size() - 1);
            });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (eventLogger != null && getView() != null) {
            if (item.getItemId() == R.id.dialogs_systemevent_short_export) {
                eventLogger.export(getView(), requireContext());
                return true;
            } else if (item.getItemId() == R.id.dialogs_systemevent_short_clear) {
                eventLogger.clear();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        if (eventLogger != null)
            eventLogger.getLogLiveData().removeObservers(getViewLifecycleOwner());
        EventRecyclerView = null;
        EventRecyclerAdapter = null;
        NullObjectLayout = null;
        super.onDestroyView();
    }
}
