package net.bradenor.iotutilities.aruba.data;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.dialogs.bottomsheet.ModifyClientBlocklistDialog;
import net.bradenor.iotutilities.dialogs.main.ClientBlocklistDialog;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.LayoutUtils;

/**
 * Rows of the client blocklist: the address and a switch that enables or disables the entry.
 * Tapping a row edits it, swiping it away deletes it; after every change the dialog reloads the
 * list from the database and blocked clients still connected are dropped.
 */
public class ClientBlocklistEntryAdapter extends RecyclerView.Adapter<ClientBlocklistEntryAdapter.ClientBlocklistEntryViewHolder> {

    private final WeakReference<ClientBlocklistDialog> dialogReference;
    private final List<ClientBlocklistEntry> entries = new ArrayList<>();

    public ClientBlocklistEntryAdapter(ClientBlocklistDialog dialog) {
        this.dialogReference = new WeakReference<>(dialog);
    }

    /**
     * Replaces the rows; the caller refreshes the view with notifyDataSetChanged.
     */
    public void submitUpdate(List<ClientBlocklistEntry> updatedEntries) {
        this.entries.clear();
        if (updatedEntries != null) {
            this.entries.addAll(updatedEntries);
        }
    }

    @NonNull
    @Override
    public ClientBlocklistEntryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialogs_client_blocklist_entryitem, parent, false);
        return new ClientBlocklistEntryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClientBlocklistEntryViewHolder holder, int position) {
        ClientBlocklistEntry entry = this.entries.get(position);

        holder.AddressView.setText(entry.clientIP);

        // The listener is removed before the state is set, so binding never writes to the
        // database.
        holder.EnabledSwitch.setOnCheckedChangeListener(null);
        holder.EnabledSwitch.setChecked(entry.enabled);
        holder.EnabledSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            entry.enabled = isChecked;
            IoTEndpointServerService.getClientDataProcessor().getClientBlocklistDatabase().DatabaseInterface().updateClientEntry(entry);
            IoTEndpointServerService.getClientDataProcessor().disconnectBlockedClients();
        });

        holder.itemView.setOnClickListener(view -> {
            ClientBlocklistDialog dialog = this.dialogReference.get();
            if (dialog == null) return;
            new ModifyClientBlocklistDialog(entry.id, dialog::fetchBlocklistedClients)
                    .show(dialog.getParentFragmentManager(), "dialog_modify_blocklist_entry");
        });
    }

    @Override
    public int getItemCount() {
        return this.entries.size();
    }

    static class ClientBlocklistEntryViewHolder extends RecyclerView.ViewHolder {
        TextView AddressView;
        SwitchCompat EnabledSwitch;

        public ClientBlocklistEntryViewHolder(@NonNull View itemView) {
            super(itemView);
            this.AddressView = itemView.findViewById(R.id.dialogs_client_blocklist_entryitem_address);
            this.EnabledSwitch = itemView.findViewById(R.id.dialogs_client_blocklist_entryitem_switch);
        }
    }

    /**
     * Swiping in either horizontal direction deletes the entry and reloads the list.
     */
    public final ItemTouchHelper.SimpleCallback SwipeToDeleteCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            int position = viewHolder.getAdapterPosition();
            if (position < 0 || position >= ClientBlocklistEntryAdapter.this.entries.size()) return;

            ClientBlocklistEntry instance = ClientBlocklistEntryAdapter.this.entries.get(position);
            IoTEndpointServerService.getClientDataProcessor().getClientBlocklistDatabase().DatabaseInterface().deleteClientEntry(instance);

            ClientBlocklistDialog dialog = ClientBlocklistEntryAdapter.this.dialogReference.get();
            if (dialog != null) {
                dialog.fetchBlocklistedClients();
            }
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            LayoutUtils.getDeleteSwipeDecorator(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive).decorate();

            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    };
}
