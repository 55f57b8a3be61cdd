/*
 * Lets the user pick which SSL/TLS protocols are enabled, and writes the choice to the default
 * shared preferences on every checkbox change. The list is built from the protocols ServerUtils
 * reports as supported. Each protocol is paired with a display label from string arrays, its
 * available ciphers, and whether it is currently enabled. The adapter renders each protocol as a
 * checkbox with an expandable cipher list. Which rows are expanded is tracked by protocol value
 * and carried across recreation through the dialog's save and restore hooks. The adapter keeps
 * only a weak reference to the dialog, which it uses for strings and context.
 */
package net.bradenor.iotutilities.dialogs.main;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.JavaUtils;
import net.bradenor.iotutilities.utils.ServerUtils;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class SelectSSLProtocolsDialog extends GenericDialogFragment
{
    public static final String TAG = "dialogs_select_ssl_protocols";

    public static void newInstance(FragmentManager fragmentManager, String message)
    {
        SelectSSLProtocolsDialog selectSourceTypeDialog = new SelectSSLProtocolsDialog();
        selectSourceTypeDialog.setDialogTitle(message);
        selectSourceTypeDialog.setFullScreen(true);
        selectSourceTypeDialog.show(fragmentManager, TAG);
    }

    @Override
    protected int getLayoutResource() { return R.layout.dialogs_tlsprotocols; }

    @Override
    protected int getAppbarLayoutResource() { return R.id.dialogs_tlsprotocols_appbarlayout; }

    /**
     * Returns true, since the expanded rows are written to and read from a Bundle, while
     * selections are rebuilt by fromNettyProtocols each time the view is created.
     */
    @Override
    protected boolean instanceRestorable() { return true; }

    RecyclerView ProtocolRecyclerView;
    SSLProtocolRecyclerAdapter ProtocolRecyclerAdapter;
    WrappedLinearLayoutManager ProtocolRecyclerManager;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        ProtocolRecyclerView = view.findViewById(R.id.dialogs_tlsprotocols_recyclerview);
        ProtocolRecyclerView.setLayoutManager(ProtocolRecyclerManager = new WrappedLinearLayoutManager(getContext()));
        ProtocolRecyclerView.setAdapter(ProtocolRecyclerAdapter = new SSLProtocolRecyclerAdapter(this, SSLProtocolItem.fromNettyProtocols(getContext())));
        ProtocolRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), ProtocolRecyclerManager.getOrientation()));

        // On recreation the adapter is new and has no expanded keys, so they are restored here
        // from the saved Bundle.
        if (savedInstanceState != null) ProtocolRecyclerAdapter.restoreInstanceState(savedInstanceState);
    }

    @Override
    public void saveInstanceState(Bundle outState) { ProtocolRecyclerAdapter.saveInstanceState(outState); super.saveInstanceState(outState); }

    /**
     * The adapter exists only once onViewCreated has run. While it is still null, restoring is
     * left to onViewCreated, which reads the Bundle passed to it.
     */
    @Override
    public void restoreInstanceState(@Nullable Bundle savedInstanceState) { super.restoreInstanceState(savedInstanceState); if (ProtocolRecyclerAdapter != null) ProtocolRecyclerAdapter.restoreInstanceState(savedInstanceState); }

    /**
     * One row of the dialog: a display name, the protocol value that is stored in preferences, its
     * cipher names, and a mutable selected flag that the checkbox updates.
     */
    public static class SSLProtocolItem
    {
        private final String name, value, ciphers[];
        private boolean selected;

        public SSLProtocolItem(String protocolName, String protocolValue, String[] protocolCiphers, boolean protocolSelected)
        {
            this.name = protocolName; this.value = protocolValue; this.ciphers = protocolCiphers; this.selected = protocolSelected;
        }

        public String getProtocolName() { return name; }
        public String getProtocolValue() { return value; }
        public String[] getProtocolCiphers() { return ciphers; }
        public boolean isSelected() { return selected; }

        public void setSelected(boolean protocolSelected) { this.selected = protocolSelected; }

        @NonNull
        public static ArrayList<SSLProtocolItem> fromNettyProtocols(Context context)
        {
            final ArrayList<SSLProtocolItem> items = new ArrayList<>();

            // Entry values and entries are parallel arrays: a protocol value is found by index in
            // the first, and its label is read from the same index in the second.
            final List<String> nameList = Arrays.asList(context.getResources().getStringArray(R.array.iotendpoint_sslprotocols_entryvalues));

            final List<String> valueList = Arrays.asList(context.getResources().getStringArray(R.array.iotendpoint_sslprotocols_entries));

            // Every supported protocol must appear among the entry values, because indexOf returns
            // -1 otherwise and get(-1) throws. A protocol starts checked only when it is in the
            // enabled set.
            ServerUtils.getSupportedSSLProtocols(context).forEach(value -> items.add(new SSLProtocolItem

            (valueList.get(nameList.indexOf(value)), value, ServerUtils.getAvailableCiphers(value), ServerUtils.getEnabledSSLProtocols(context).contains(value))));
            return items;
        }
    }

    public static class SSLProtocolRecyclerAdapter extends RecyclerView.Adapter<SSLProtocolRecyclerAdapter.SSLProtocolRecyclerViewHolder>
    {
        /**
         * Held weakly so the adapter does not keep the dialog alive. The binding code calls get()
         * without a null check, so the dialog must still exist whenever rows are bound.
         */
        private final WeakReference<SelectSSLProtocolsDialog> dialogReference;

        private final ArrayList<SSLProtocolItem> protocolItems;
        /**
         * Protocol values of rows whose cipher list is open. It is kept as an ArrayList so it can
         * go straight into a Bundle.
         */
        private final ArrayList<String> expandedKeys = new ArrayList<>();

        public SSLProtocolRecyclerAdapter(SelectSSLProtocolsDialog protocolDialog, ArrayList<SSLProtocolItem> protocols)
        { this.dialogReference = new WeakReference<>(protocolDialog); this.protocolItems = protocols; }

        @NonNull
        @Override
        public SSLProtocolRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            return new SSLProtocolRecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dialogs_tlsprotocols_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SSLProtocolRecyclerViewHolder holder, int position) { holder.updateInstance(this, protocolItems.get(position)); }
        @Override
        public int getItemCount() { return protocolItems.size(); }

        @SuppressWarnings("Java8ListSort")
        public Set<String> getSelectedInstances()
        {
            final Set<String> selectedInstances = new HashSet<>();
            // Collects the values, not the display names, of the selected items. The result is a
            // HashSet, so it has no order and repeated values collapse into one.
            protocolItems.stream().sorted((o1, o2) -> String.CASE_INSENSITIVE_ORDER.compare(o1.getProtocolName(), o2.getProtocolName())).forEach(protocolInstance -> { if (protocolInstance.selected) selectedInstances.add(protocolInstance.value); }); return selectedInstances;
        }

        /**
         * Bundle key for the list of expanded protocol values.
         */
        private static final String State_ExpandedKeys = "IOTUTIL2021_SSLPROTOCOLSDIALOG_INSTANCESTATE_EXPANDEDKEYS";

        @SuppressWarnings("ConstantConditions")
        public void saveInstanceState(Bundle outState) { outState.putStringArrayList(State_ExpandedKeys, expandedKeys); }

        /**
         * Only a Bundle that contains the key replaces the current list. Afterwards every row is
         * rebound so that expansion matches the restored keys.
         */
        @SuppressWarnings("ConstantConditions")
        public void restoreInstanceState(Bundle savedInstanceState) { if (savedInstanceState != null && savedInstanceState.containsKey(State_ExpandedKeys)) { expandedKeys.clear(); expandedKeys.addAll(savedInstanceState.getStringArrayList(State_ExpandedKeys)); notifyItemRangeChanged(0, getItemCount()); } }

        static class SSLProtocolRecyclerViewHolder extends RecyclerView.ViewHolder
        {
            CheckBox ItemCheckBox;
            ImageView ItemExpansionSwitch;
            TextView ItemInformationView;
            RelativeLayout ItemSubLayout;

            public SSLProtocolRecyclerViewHolder(View itemView)
            { super(itemView); ItemCheckBox = itemView.findViewById(R.id.dialogs_tlsprotocols_item_checkbox); ItemExpansionSwitch = itemView.findViewById(R.id.dialogs_tlsprotocols_item_expansionview); ItemInformationView = itemView.findViewById(R.id.dialogs_tlsprotocols_item_informationview); ItemSubLayout = itemView.findViewById(R.id.dialogs_tlsprotocols_item_sublayoutview); }

            /**
             * Listeners are set before the checkbox state. On a recycled holder, setChecked then
             * fires this item's own listener with its own value, rather than the previous item's
             * listener, which would change that item's selection.
             */
            public void updateInstance(SSLProtocolRecyclerAdapter instance, SSLProtocolItem protocolInstance)
            { updateClickListeners(instance, protocolInstance); updateInformation(instance, protocolInstance); updateExpansionStatus(instance, protocolInstance); }

            public void updateInformation(SSLProtocolRecyclerAdapter instance, SSLProtocolItem protocolInstance)
            { ItemCheckBox.setText(protocolInstance.name); ItemCheckBox.setChecked(protocolInstance.selected); ItemInformationView.setText(instance.dialogReference.get().getString(R.string.settings_iotendpoint_sslprotocols_dialog_ciphers, DataUtils.concatArray(protocolInstance.ciphers))); }

            public void updateClickListeners(SSLProtocolRecyclerAdapter instance, SSLProtocolItem protocolInstance)
            {
                // Each change updates the item and then writes the whole current selection to the
                // preferences key, not just the change, so the stored set matches the items' flags
                // after every click.
                ItemCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> { protocolInstance.setSelected(isChecked); PreferenceManager.getDefaultSharedPreferences(instance.dialogReference.get().getContext()).edit().putStringSet(instance.dialogReference.get().getString(R.string.settings_iotendpoint_sslprotocols_key), instance.getSelectedInstances()).apply(); });

                // Toggles this protocol's value in the shared expanded list and refreshes only
                // this holder, without notifying the adapter.
                ItemExpansionSwitch.setOnClickListener(view -> { if (instance.expandedKeys.contains(protocolInstance.value)) instance.expandedKeys.remove(protocolInstance.value); else instance.expandedKeys.add(protocolInstance.value); updateExpansionStatus(instance, protocolInstance); });
            }

            public void updateExpansionStatus(SSLProtocolRecyclerAdapter instance, SSLProtocolItem protocolInstance)
            {
                // The arrow rotates around the X axis to 180 degrees when open and back to 0 when
                // closed, over 190 ms. The sub layout's visibility is changed 10 ms later through
                // a runnable posted on the item view.
                final boolean expanded = instance.expandedKeys.contains(protocolInstance.getProtocolValue()); ObjectAnimator.ofFloat(ItemExpansionSwitch, "rotationX", expanded ? 180f : 0f).setDuration(190).start(); itemView.postDelayed(() -> JavaUtils.tryNoCatch(() -> ItemSubLayout.setVisibility(expanded ? View.VISIBLE : View.GONE)), 10);
            }
        }
    }
}
