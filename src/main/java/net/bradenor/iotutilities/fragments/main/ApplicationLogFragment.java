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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.list.SystemEventDetailedDialog;
import net.bradenor.iotutilities.resources.AutoScrollBehaviour;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.utils.PermissionUtils;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;
import net.bradenor.iotutilities.views.logging.SystemEventShortRecyclerViewAdapter;

/**
 * Main screen tab showing the application log: every event the LoggingManager collected from the
 * registered loggers, oldest first, following new entries until the user scrolls away.
 */
public class ApplicationLogFragment extends MainActivityFragment {
    private static final int REQUEST_STORAGE_EXPORT = 104;

    RecyclerView LogRecyclerView;
    SystemEventShortRecyclerViewAdapter LogRecyclerViewAdapter;
    WrappedLinearLayoutManager LogRecyclerViewManager;
    FloatingActionButton LogScrollButton;
    LinearLayout NoEntriesView;
    AutoScrollBehaviour LogScrollBehaviour;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_main_fragments_applog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LogRecyclerView = view.findViewById(R.id.fragments_main_applog_recyclerview);
        LogScrollButton = view.findViewById(R.id.fragments_main_applog_scrollbutton);
        NoEntriesView = view.findViewById(R.id.fragments_main_applog_noentriesobject);

        LogRecyclerViewAdapter = new SystemEventShortRecyclerViewAdapter();
        LogRecyclerViewManager = new WrappedLinearLayoutManager(getContext());
        LogRecyclerView.setLayoutManager(LogRecyclerViewManager);
        LogRecyclerView.setAdapter(LogRecyclerViewAdapter);

        LogScrollBehaviour = new AutoScrollBehaviour(LogRecyclerView, LogScrollButton);
        LogScrollBehaviour.attach();
        LogScrollButton.hide();

        // Every change of the collected map requests a sorted copy of all entries; the result
        // arrives on the logging executor and is posted back to the view.
        IoTUtilitiesApplication.getInstance().getLoggingManager().getCollectedLogLiveData().observe(getViewLifecycleOwner(), collectedLog -> updateLog());
    }

    @Override
    public void onDestroyView() {
        IoTUtilitiesApplication.getInstance().getLoggingManager().getCollectedLogLiveData().removeObservers(getViewLifecycleOwner());
        if (LogScrollBehaviour != null)
            LogScrollBehaviour.detach();

        LogScrollBehaviour = null;
        LogRecyclerView = null;
        LogRecyclerViewAdapter = null;
        LogRecyclerViewManager = null;
        LogScrollButton = null;
        NoEntriesView = null;

        super.onDestroyView();
    }

    private void updateLog() {
        IoTUtilitiesApplication.getInstance().getLoggingManager()
                .requestRawContent(null)
                .whenAvailable((request, events) -> {
                    if (getView() != null) {
                        getView().post(() -> {
                            // The view may have been destroyed between the check and the post.
                            if (LogRecyclerViewAdapter == null)
                                return;

                            NoEntriesView.setVisibility(events.isEmpty() ? View.VISIBLE : View.GONE);
                            // The list is a new instance on every request, so the differ always
                            // compares it; scrolling waits until the diff is committed.
                            LogRecyclerViewAdapter.updateItems(events);
                            LogRecyclerView.post(() -> {
                                if (LogScrollBehaviour != null)
                                    LogScrollBehaviour.onRecyclerViewUpdated();
                            });
                        });
                    }
                    request.dispose();
                });
    }

    private void exportLog() {
        if (!PermissionUtils.checkPermissionsList(getContext(), InternalResources.PERMISSIONS_STORAGE)) {
            PermissionUtils.requestPermissionsList(this, InternalResources.PERMISSIONS_STORAGE, REQUEST_STORAGE_EXPORT);
            return;
        }

        IoTUtilitiesApplication.getInstance().getLoggingManager().export(requireView(), requireContext());
    }

    private void clearLog() {
        new MaterialAlertDialogBuilder(requireActivity())
                .setIcon(R.drawable.ic_baseline_warning_24)
                .setTitle(getString(R.string.dialog_applog_clear_title))
                .setMessage(getString(R.string.dialog_applog_clear_message))
                .setPositiveButton(getString(R.string.dialoginterface_action_yes), (dialog, which) -> IoTUtilitiesApplication.getInstance().getLoggingManager().clearAll())
                .setNegativeButton(getString(R.string.dialoginterface_action_no), null)
                .create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_STORAGE_EXPORT && PermissionUtils.checkPermissionsList(getContext(), InternalResources.PERMISSIONS_STORAGE))
            exportLog();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.activity_main_applog_toolbar, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.fragments_main_applog_exportitem:
                exportLog();
                return true;
            case R.id.fragments_main_applog_clearitem:
                clearLog();
                return true;
            case R.id.fragments_main_applog_criticalitem:
                SystemEventDetailedDialog.newInstance(getParentFragmentManager(), getString(R.string.dialog_applog_sysevents_title));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public int getDrawerID() {
        return R.id.activity_main_drawer_applicationlog;
    }

    /**
     * The host inflates the universal items; the log's own items come from onCreateOptionsMenu.
     */
    @Override
    public int getMenuID() {
        return R.menu.activity_main_universal_toolbar;
    }
}
