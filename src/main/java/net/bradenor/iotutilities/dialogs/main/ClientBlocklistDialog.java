/*
 * Lists the endpoint's client blocklist entries in a full-screen dialog and lets the user switch
 * between deny and allow mode, add entries and swipe entries away. fetchBlocklistedClients reads
 * every entry from the blocklist database, hands them to the adapter and updates the empty-state
 * placeholder with mode-dependent wording. It runs when the view is created, after a mode change
 * and through the create dialog's callback, and the adapter also receives this dialog. The mode is
 * a boolean shared preference, where true means deny and is the default.
 */
package net.bradenor.iotutilities.dialogs.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.data.ClientBlocklistEntry;
import net.bradenor.iotutilities.aruba.data.ClientBlocklistEntryAdapter;
import net.bradenor.iotutilities.dialogs.bottomsheet.ModifyClientBlocklistDialog;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class ClientBlocklistDialog extends GenericDialogFragment {

    //<editor-fold desc="BOILERPLATE">

    public static final String TAG = "dialog_client_blocklist";

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_client_blocklist;
    }

    @Override
    protected int getAppbarLayoutResource() {
        return R.id.dialogs_client_blocklist_appbarlayout;
    }

    //</editor-fold>

    //<editor-fold desc="PUBLIC">

    public static void newInstance(FragmentManager fragmentManager, String title) {
        ClientBlocklistDialog tempInstance = new ClientBlocklistDialog();
        tempInstance.setDialogTitle(title);
        tempInstance.setFullScreen(true);
        tempInstance.show(fragmentManager, TAG);
    }

    public void fetchBlocklistedClients() {
        // The database query runs on the calling thread, and the full entry list is loaded each
        // time.
        List<ClientBlocklistEntry> blocklistedClients = IoTEndpointServerService.getClientDataProcessor().getClientBlocklistDatabase().DatabaseInterface().getAllEntries();

        BlackListRecyclerAdapter.submitUpdate(blocklistedClients);
        // notifyDataSetChanged after submitUpdate makes the list redraw every row from the new
        // entries.
        BlackListRecyclerAdapter.notifyDataSetChanged();

        // An empty list shows the placeholder, and any entries hide it.
        NullObject.setVisibility(blocklistedClients.size() == 0 ? View.VISIBLE : View.GONE);

        // set text for nullobject message
        boolean DenyMode = PreferenceManager.getDefaultSharedPreferences(this.getContext()).getBoolean(getString(R.string.settings_iotendpoint_clientblocklist_mode_key), true);
        // The placeholder title uses the deny word when the preference is true (including when it
        // is unset) and the allow word otherwise, lower-cased.
        NullObjectTitle.setText(getString(R.string.dialogs_clientblocklist_null_title,
                getString(DenyMode ? R.string.dialogs_clientblocklist_fill_deny : R.string.dialogs_clientblocklist_fill_allow).toLowerCase()
        ));
    }

    //</editor-fold>

    //<editor-fold desc="VARIABLES">

    RecyclerView BlocklistRecyclerView;
    /**
     * Besides binding rows, the adapter supplies the SwipeToDeleteCallback that the
     * ItemTouchHelper attaches below.
     */
    ClientBlocklistEntryAdapter BlackListRecyclerAdapter;
    WrappedLinearLayoutManager BlackListRecyclerManager;

    LinearLayout NullObject;
    TextView NullObjectTitle;
    TextView NullObjectSubtitle;

    SwitchCompat BlockmodeSwitch;
    ExtendedFloatingActionButton CreateEntryButton;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // get IDs
        /* Configuration */
        BlockmodeSwitch = view.findViewById(R.id.dialogs_client_blocklist_blockmode_switch);
        // The switch is set before its listener is attached, so restoring the stored mode does not
        // trigger a preference write or a refresh.
        BlockmodeSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(this.getContext()).getBoolean(getString(R.string.settings_iotendpoint_clientblocklist_mode_key), true));

        // The listener uses NullObjectTitle, which is assigned further down. This works because
        // the listener only fires on later user toggles, after onViewCreated has finished.
        BlockmodeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // apply writes to disk asynchronously but updates the in-memory preferences at once,
            // so the read just below already sees the new mode.
            PreferenceManager.getDefaultSharedPreferences(this.getContext())
                    .edit().putBoolean(getString(R.string.settings_iotendpoint_clientblocklist_mode_key), BlockmodeSwitch.isChecked())
                    .apply();

            // Update the empty recyclerview text and dialog title
            boolean denymode = PreferenceManager.getDefaultSharedPreferences(this.getContext()).getBoolean(getString(R.string.settings_iotendpoint_clientblocklist_mode_key), true);
            String filling = getString(
                    denymode ? R.string.dialogs_clientblocklist_fill_deny : R.string.dialogs_clientblocklist_fill_allow
            );
            NullObjectTitle.setText(getString(R.string.dialogs_clientblocklist_null_title, filling));
            // The dialog title is rebuilt from the same mode word, without lower-casing.
            setDialogTitle(getString(R.string.dialogs_clientblocklist_title, filling));
            // Apply the new title to the toolbar
            toolbar.setTitle(getDialogTitle());

            // This call rewrites the placeholder title with the lower-cased mode word, replacing
            // the text set a few lines above.
            fetchBlocklistedClients();
        });


        /* Actions */
        CreateEntryButton = view.findViewById(R.id.dialogs_client_blocklist_createbutton);

        // The create dialog gets fetchBlocklistedClients as its callback and is shown on the
        // parent fragment manager.
        CreateEntryButton.setOnClickListener(listener -> {
            // Open ModifyClientBlocklistDialog to create an entry
            new ModifyClientBlocklistDialog(this::fetchBlocklistedClients).show(this.getParentFragmentManager(), "dialog_create_blocklist_entry");
        });

        /* BLACKLIST RECYCLERVIEW */
        NullObject = view.findViewById(R.id.dialogs_client_blocklist_nullobject);
        NullObjectTitle = view.findViewById(R.id.dialogs_client_blocklist_nullobject_title);
        NullObjectSubtitle = view.findViewById(R.id.dialogs_client_blocklist_nullobject_subtitle);

        BlocklistRecyclerView = view.findViewById(R.id.dialogs_client_blocklist_entrylist);
        BlackListRecyclerAdapter = new ClientBlocklistEntryAdapter(this); // inject self reference for updates after edit
        BlocklistRecyclerView.setAdapter(BlackListRecyclerAdapter);
        BlackListRecyclerManager = new WrappedLinearLayoutManager(this.getContext());
        BlocklistRecyclerView.setLayoutManager(BlackListRecyclerManager);

        // Divider
        BlocklistRecyclerView.addItemDecoration(new DividerItemDecoration(this.getContext(), BlackListRecyclerManager.getOrientation()));

        // decorate for swiping
        new ItemTouchHelper(BlackListRecyclerAdapter.SwipeToDeleteCallback).attachToRecyclerView(BlocklistRecyclerView);

        // Disable change animations
        if (BlocklistRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) BlocklistRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        // The first fetch comes last because it needs the adapter and the placeholder views
        // assigned above.
        fetchBlocklistedClients();
    }

    //</editor-fold>
}
