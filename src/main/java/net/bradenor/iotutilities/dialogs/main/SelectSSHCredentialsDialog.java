/*
 * Shows a full-screen list of stored SSH credentials, hands the one the user taps to a
 * caller-supplied callback, and then closes. newInstance must be the entry point, because it
 * stores the database connection and callback in fields that onViewCreated and onDestroyView use
 * without null checks. When the view is built, the list is wired up and the database is queried.
 * The result is applied through the view's message queue. When the view is destroyed, the
 * connection is released.
 */
package net.bradenor.iotutilities.dialogs.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.ssh.credentials.ArubaIoTSSHCredentials;
import net.bradenor.iotutilities.aruba.ssh.credentials.ArubaIoTSSHCredentialsAdapter;
import net.bradenor.iotutilities.aruba.ssh.credentials.ArubaIoTSSHCredentialsManager;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class SelectSSHCredentialsDialog extends GenericDialogFragment
{
    public static final String TAG = "dialogs_select_ssh_credentials";

    public static void newInstance(FragmentManager fragmentManager, String message, ArubaIoTSSHCredentialsManager.CredentialsDatabaseConnection databaseConnection, ArubaIoTSSHCredentialsAdapter.AccountSelectedCallback callback)
    {
        SelectSSHCredentialsDialog selectAccountDialog = new SelectSSHCredentialsDialog();
        selectAccountDialog.setDialogTitle(message);
        selectAccountDialog.setFullScreen(true);
        selectAccountDialog.databaseConnection = databaseConnection; selectAccountDialog.callback = callback;
        selectAccountDialog.show(fragmentManager, TAG);
    }

    @Override
    protected int getLayoutResource() { return R.layout.dialogs_select_ssh_credentials; }

    @Override
    protected int getAppbarLayoutResource() { return R.id.dialogs_select_ssh_credentials_appbarlayout; }

    /**
     * Returns false because the connection and callback exist only as fields set by newInstance,
     * not in any saved state.
     */
    @Override
    protected boolean instanceRestorable() { return false; }

    RecyclerView accountRecyclerView;
    ArubaIoTSSHCredentialsAdapter accountRecyclerAdapter;
    WrappedLinearLayoutManager accountRecyclerManager;
    LinearLayout nullObject;

    private ArubaIoTSSHCredentialsManager.CredentialsDatabaseConnection databaseConnection;
    private ArubaIoTSSHCredentialsAdapter.AccountSelectedCallback callback;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        accountRecyclerView = view.findViewById(R.id.dialogs_select_ssh_credentials_accountlist);
        // Selecting a row reports the credentials to the callback before dismissing the dialog.
        accountRecyclerView.setAdapter(accountRecyclerAdapter = new ArubaIoTSSHCredentialsAdapter((sshCredentials) -> {
            callback.onAccountSelected(sshCredentials); dismiss();
        }));
        accountRecyclerView.setLayoutManager(accountRecyclerManager = new WrappedLinearLayoutManager(getContext()));
        accountRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), accountRecyclerManager.getOrientation()));
        // Placeholder view that is visible only when the database returns no credentials.
        nullObject = view.findViewById(R.id.dialogs_select_ssh_credentials_nullobject);

        // view.post runs the list update on the thread that handles this view's message queue,
        // where the adapter and placeholder can be touched.
        databaseConnection.accessDatabase((database) -> view.post(() -> {
            // Copies the raw credentials into a new ArrayList for the adapter. An empty result
            // shows the placeholder, and any other size hides it.
            final ArrayList<ArubaIoTSSHCredentials> list = new ArrayList<>(database.getInterface().getAllCredentialsRaw());
            accountRecyclerAdapter.submitUpdate(list); nullObject.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        }));
    }

    @Override
    public void onDestroyView()
    {
        // Disconnects before the superclass teardown, and clears the field so the dialog holds no
        // reference to the connection afterwards.
        databaseConnection.disconnect();
        databaseConnection = null; super.onDestroyView();
    }
}
