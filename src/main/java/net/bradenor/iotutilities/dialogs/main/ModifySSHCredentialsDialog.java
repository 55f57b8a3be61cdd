/*
 * A full-screen dialog that lists stored SSH credentials from a database connection passed into
 * newInstance. Tapping a row opens the builder dialog for that username, the add button opens it
 * with a null username, and removing a row deletes the credentials through the connection. The
 * list is kept current by observing getAllCredentials for the view's lifecycle, and an empty-state
 * view is shown when no credentials exist. onDestroyView detaches the observers, then disconnects
 * the connection and clears the field, so the dialog's use of the connection ends with its view.
 */
package net.bradenor.iotutilities.dialogs.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.ssh.credentials.ArubaIoTSSHCredentials;
import net.bradenor.iotutilities.aruba.ssh.credentials.ArubaIoTSSHCredentialsAdapter;
import net.bradenor.iotutilities.aruba.ssh.credentials.ArubaIoTSSHCredentialsManager;
import net.bradenor.iotutilities.dialogs.builder.ModifySSHCredentialsDialogBuilder;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class ModifySSHCredentialsDialog extends GenericDialogFragment {

    public static final String TAG = "dialogs_modify_ssh_credentials";

    /**
     * Set only by newInstance and disconnected in onDestroyView; onViewCreated uses it directly,
     * so it must be non-null when the view is created.
     */
    private ArubaIoTSSHCredentialsManager.CredentialsDatabaseConnection databaseConnection;

    public static void newInstance(FragmentManager fragmentManager, String title, ArubaIoTSSHCredentialsManager.CredentialsDatabaseConnection connection) {
        ModifySSHCredentialsDialog dialog = new ModifySSHCredentialsDialog();
        dialog.setDialogTitle(title);
        dialog.setFullScreen(true);

        dialog.databaseConnection = connection;

        dialog.show(fragmentManager, TAG);
    }

    @Override
    protected boolean instanceRestorable() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_modify_ssh_credentials;
    }

    @Override
    protected int getAppbarLayoutResource() {
        return R.id.dialogs_modify_ssh_credentials_appbarlayout;
    }

    RecyclerView accountRecyclerView;
    ArubaIoTSSHCredentialsAdapter accountRecyclerAdapter;
    WrappedLinearLayoutManager accountRecyclerManager;
    ExtendedFloatingActionButton addButton;

    /**
     * Empty-state view, shown only while the observed credentials list is empty.
     */
    LinearLayout nullObject;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        accountRecyclerView = view.findViewById(R.id.dialogs_modify_ssh_credentials_accountlist);

        accountRecyclerAdapter = new ArubaIoTSSHCredentialsAdapter(new ArubaIoTSSHCredentialsAdapter.AccountSelectedCallback() {
            @Override
            public void onAccountSelected(ArubaIoTSSHCredentials credentials) {
                // Edit requests identify the account by its login username.
                ModifySSHCredentialsDialogBuilder.newInstance(getActivity(), credentials.getLoginUsername(), databaseConnection).show();
            }

            @Override
            public void onAccountRemoved(ArubaIoTSSHCredentials sshCredentials) {
                // The delete runs through accessDatabase, and the list refresh comes from the
                // LiveData observer, not from changing the adapter here.
                databaseConnection.accessDatabase(database -> database.getInterface().deleteCredentials(sshCredentials));
            }
        });
        accountRecyclerView.setAdapter(accountRecyclerAdapter);

        accountRecyclerManager = new WrappedLinearLayoutManager(getContext());
        accountRecyclerView.setLayoutManager(accountRecyclerManager);
        accountRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), accountRecyclerManager.getOrientation()));
        // The swipe handling comes from the adapter, so swiping a row leads to the same removal
        // callback as other removals.
        new ItemTouchHelper(accountRecyclerAdapter.swipeRemoveCallback).attachToRecyclerView(accountRecyclerView);

        addButton = view.findViewById(R.id.dialogs_modify_ssh_credentials_addbutton);
        // A null username tells the builder to create new credentials instead of editing existing
        // ones.
        addButton.setOnClickListener(view1 -> ModifySSHCredentialsDialogBuilder.newInstance(getActivity(), null, databaseConnection).show());

        nullObject = view.findViewById(R.id.dialogs_modify_ssh_credentials_nullobject);

        // Posting to the view moves the observe call onto the UI thread, which LiveData.observe
        // requires. Binding the observer to the view lifecycle stops updates once the view is
        // destroyed.
        databaseConnection.accessDatabase(database -> view.post(() -> database.getInterface().getAllCredentials().observe(getViewLifecycleOwner(), sshCredentials -> {
            // The adapter gets a copy, so later changes to the LiveData's list do not affect the
            // list it was given.
            accountRecyclerAdapter.submitUpdate(new ArrayList<>(sshCredentials));
            nullObject.setVisibility(sshCredentials.size() == 0 ? View.VISIBLE : View.GONE);
        })));
    }

    @Override
    public void onDestroyView() {
        // Observers are removed before the disconnect, while the connection can still reach the
        // database.
        databaseConnection.accessDatabase(database -> database.getInterface().getAllCredentials().removeObservers(getViewLifecycleOwner()));
        databaseConnection.disconnect();
        databaseConnection = null;

        super.onDestroyView();
    }

}
