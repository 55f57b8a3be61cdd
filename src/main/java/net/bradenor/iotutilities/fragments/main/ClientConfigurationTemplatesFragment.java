/*
 * Lists the configuration template text files kept in the app's template directory. The user can
 * delete them by swiping, download updates, restore the bundled defaults, and in landscape view
 * and share one in an editor pane. Every action that touches storage first checks the storage
 * permission; if it is missing, the action requests it with its own code and returns, and
 * onRequestPermissionsResult reruns that action once the permission is granted. fetchAllTemplates
 * is the one refresh path: it rebuilds the path list handed to the adapter from the directory, and
 * runs after swipes, downloads and restores. currentLandscapeTemplate links the list to the editor
 * pane, so removing the shown file can clear it.
 */
package net.bradenor.iotutilities.fragments.main;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.ConfigurationTemplateActivity;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.builder.ProgressDialogBuilder;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.GuideViewHolder;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.FileUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.PermissionUtils;
import net.bradenor.iotutilities.utils.ServerUtils;
import net.bradenor.iotutilities.views.adapters.ConfigurationTemplateAdapter;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class ClientConfigurationTemplatesFragment extends Fragment implements GuideProvider.GuideProviderInterface {
    /**
     * Request codes sent with each permission request so onRequestPermissionsResult can tell which
     * action to resume: fetch, download update, or restore defaults.
     */
    private static final int REQUEST_STORAGE_FETCH = 101;
    private static final int REQUEST_STORAGE_UPDATE = 102;
    private static final int REQUEST_STORAGE_RESTOREDEFAULTS = 103;

    RecyclerView templateRecyclerView;
    ConfigurationTemplateAdapter templateRecyclerViewAdapter;
    WrappedLinearLayoutManager templateRecyclerViewManager;
    ItemTouchHelper templateRecyclerViewTouchHelper;
    LinearLayout NoTemplatesView;
    ExtendedFloatingActionButton updateTemplatesButton;

    /**
     * Absolute paths of the templates accepted by the last fetch; passed to the adapter when the
     * view is created, refilled in place by fetchAllTemplates, and set to null in onDestroyView.
     */
    ArrayList<String> templateBuffer = new ArrayList<>();
    /**
     * Absolute path of the template shown in the landscape editor, or empty when none is shown;
     * notifyTemplateRemoved compares removed paths against it.
     */
    String currentLandscapeTemplate = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_main_fragments_clientconfig_templates, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Feed the Recyclerview
        templateRecyclerView = view.findViewById(R.id.fragments_main_clientconfig_templates_recyclerview);
        // A fresh list is built for each view, so the adapter created next starts empty until the
        // fetch at the end of this method fills it.
        templateBuffer = new ArrayList<>();
        templateRecyclerViewAdapter = new ConfigurationTemplateAdapter(templateBuffer, this);
        templateRecyclerView.setAdapter(templateRecyclerViewAdapter);

        //Link the LayoutManager
        templateRecyclerViewManager = new WrappedLinearLayoutManager(getContext());
        // The divider takes the manager's orientation, so the manager must exist before the
        // decoration is added.
        templateRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), templateRecyclerViewManager.getOrientation()));
        templateRecyclerView.setLayoutManager(templateRecyclerViewManager);

        //Handle the Availability of the Templates RecyclerView or Object
        NoTemplatesView = view.findViewById(R.id.fragments_main_clientconfig_templates_notemplatesobject);
        // Shown by default so an empty or unreadable directory still shows the empty state;
        // fetchAllTemplates hides it when the directory has entries.
        NoTemplatesView.setVisibility(View.VISIBLE);

        //Link the SwipeHelper
        templateRecyclerViewTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Drag flags are 0 and moves are refused, so rows can only be swiped, in either
                // horizontal direction, and every completed swipe deletes.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The adapter deletes by the swiped row's position; the fetch that follows
                // rebuilds the list from disk so the rows match the files again.
                templateRecyclerViewAdapter.deleteConfigurationTemplate(viewHolder.getAdapterPosition());
                Snackbar.make(getView(), getString(R.string.activity_clientconfig_delete_complete), Snackbar.LENGTH_SHORT).show();
                fetchAllTemplates();
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // The delete background is drawn on the canvas before the default callback
                // translates the row, so it shows beneath the sliding item.
                LayoutUtils.getDeleteSwipeDecorator(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive).decorate();
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        });
        templateRecyclerViewTouchHelper.attachToRecyclerView(templateRecyclerView);

        //Populate some of the UI
        updateTemplatesButton = view.findViewById(R.id.fragments_main_clientconfig_templates_addfab);
        updateTemplatesButton.setOnClickListener(clickedView -> updateTemplates());

        //Fetch the current Templates
        fetchAllTemplates();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references lets the destroyed view hierarchy be released while the
        // fragment instance lives on; getTemplateRecyclerView returns null until the next
        // onViewCreated.
        templateRecyclerView = null;
        templateRecyclerViewAdapter = null;
        templateRecyclerViewManager = null;
        templateRecyclerViewTouchHelper = null;
        updateTemplatesButton = null;
        templateBuffer = null;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.activity_main_clientconfig_toolbar, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.fragments_main_clientconfig_restoredefaultsitem:
                // Restoring asks for confirmation first: only the positive button calls
                // restoreDefaultTemplates, and the negative button just closes the dialog.
                new MaterialAlertDialogBuilder(getActivity())
                        .setIcon(R.drawable.ic_baseline_warning_24)
                        .setTitle(getString(R.string.dialog_configtemplates_restore_title))
                        .setMessage(getString(R.string.dialog_configtemplates_restore_message))
                        .setPositiveButton(getString(R.string.dialoginterface_action_yes), (dialog, which) -> restoreDefaultTemplates())
                        .setNegativeButton(getString(R.string.dialoginterface_action_no), null)
                        .create().show();

                // True marks the item as handled; other ids return false so the activity or other
                // fragments can handle them.
                return true;

            default:
                return false;
        }
    }

    /**
     * Refreshes the list from the template directory. Without storage permission it requests
     * REQUEST_STORAGE_FETCH and returns without touching the list. Any exception, such as the null
     * list left after onDestroyView, is logged and swallowed, so callers never see a failure.
     */
    public void fetchAllTemplates() {
        try {
            if (!PermissionUtils.checkPermissionsList(getContext(), InternalResources.PERMISSIONS_STORAGE)) {
                PermissionUtils.requestPermissionsList(this, InternalResources.PERMISSIONS_STORAGE, REQUEST_STORAGE_FETCH);
                return;
            }

            // listFiles returns null when the path is not a readable directory; the buffer then
            // stays empty and the empty state shows.
            File[] currentTemplates = new File(InternalResources.TEMPLATES_DEFAULTPATH(getContext())).listFiles();
            boolean skippedFiles = false;

            //Clear the current Template Buffer
            templateBuffer.clear();

            //Iterate through all Configuration Templates and add them to the adapter
            if (currentTemplates != null) {
                // Only names ending in .txt are considered; other files are dropped silently. The
                // size test divides with integers, so anything under 2 MiB passes: 1,572,864 bytes
                // gives 1536, then 1, and is kept, while 2,097,152 bytes gives 2 and is skipped.
                for (File file : currentTemplates) {
                    //Only consider Files with the TXT extension, everything else is ignored
                    if (file.getAbsolutePath().endsWith(".txt")) {
                        //Only consider Files whose size in whole MB does not exceed 1
                        if ((file.length() / 1024 / 1024) <= 1) {
                            templateBuffer.add(file.getAbsolutePath());
                        } else {
                            // Only an oversized .txt file sets this flag, and one toast covers all
                            // such files.
                            skippedFiles = true;
                        }
                    }
                }
            }

            //Inform the user about the skipped files
            if (skippedFiles) {
                Toast.makeText(getContext(), getString(R.string.dialog_configtemplates_error_filesize), Toast.LENGTH_LONG).show();
            }

            //Update the UI
            templateRecyclerViewAdapter.notifyDataSetChanged();
            // The empty-state view is hidden when the directory listing has at least one entry of
            // any kind, and shown when it is null or empty.
            NoTemplatesView.setVisibility(currentTemplates != null && currentTemplates.length != 0 ? View.GONE : View.VISIBLE);

        } catch (Exception exception) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Template fetching failed: " + exception.getMessage(), SystemEvent.MessageType.Default);
            exception.printStackTrace();
        }
    }

    /**
     * Downloads updated templates through FileUtils behind a progress dialog. Without permission
     * it requests REQUEST_STORAGE_UPDATE instead and starts nothing. Both result callbacks close
     * the dialog; success then refreshes the list, while failure shows the message and logs it.
     */
    private void updateTemplates() {
        if (PermissionUtils.checkPermissionsList(getContext(), InternalResources.PERMISSIONS_STORAGE)) {
            final AlertDialog progressDialog = ProgressDialogBuilder.newInstance(getContext(), getString(R.string.dialog_configtemplates_download_progress), true);
            progressDialog.show();

            FileUtils.updateConfigurationTemplates(getContext(), new ServerUtils.ProgressCallback() {
                @Override
                public void onProgressStarted() {
                }

                @Override
                public void onProgressFinished(Object result) {
                    // The callback can arrive after the user has left the screen: the null check
                    // skips the UI work once the view is gone, and View.post runs the dialog,
                    // snackbar and refresh on the main thread.
                    if (getView() != null) {
                        getView().post(() -> {
                            progressDialog.cancel();
                            Snackbar.make(getView(), getString(R.string.dialog_configtemplates_download_result_complete), Snackbar.LENGTH_SHORT).show();
                            // Refreshing after the download picks up new or replaced files in the
                            // template directory.
                            fetchAllTemplates();
                        });
                    }
                }

                @Override
                public void onProgressException(Exception exception) {
                    if (getView() != null) {
                        getView().post(() -> {
                            progressDialog.cancel();
                            Snackbar.make(getView(), getString(R.string.dialog_configtemplates_download_result_failed) + exception.getMessage(), Snackbar.LENGTH_LONG).show();
                            IoTUtilitiesApplication.getInstance().getLogger().error("Template download failed: " + exception.getMessage(), SystemEvent.MessageType.Default);
                        });
                    }
                }
            });
        } else {
            //Launch the corresponding permission requests
            PermissionUtils.requestPermissionsList(this, InternalResources.PERMISSIONS_STORAGE, REQUEST_STORAGE_UPDATE);
        }
    }

    /**
     * Copies four templates bundled in the app's assets into the template directory under the
     * given names, then refreshes the list and confirms. Without permission it requests
     * REQUEST_STORAGE_RESTOREDEFAULTS and returns. If a copy throws, the copies after it are not
     * made and the failure snackbar shows instead.
     */
    public void restoreDefaultTemplates() {
        try {
            if (!PermissionUtils.checkPermissionsList(getContext(), InternalResources.PERMISSIONS_STORAGE)) {
                PermissionUtils.requestPermissionsList(this, InternalResources.PERMISSIONS_STORAGE, REQUEST_STORAGE_RESTOREDEFAULTS);
                return;
            }

            FileUtils.parseFromAssets(getContext(), InternalResources.TEMPLATES_DEFAULTPATH(getContext()), "AOS_8.7_IoT-Utilities-App.txt", "templates/AOS_8.7_IoT-Utilities-App.txt");
            FileUtils.parseFromAssets(getContext(), InternalResources.TEMPLATES_DEFAULTPATH(getContext()), "AOS_8.8_IoT-Utilities-App.txt", "templates/AOS_8.8_IoT-Utilities-App.txt");
            FileUtils.parseFromAssets(getContext(), InternalResources.TEMPLATES_DEFAULTPATH(getContext()), "IAP_8.7_IoT-Utilities-App.txt", "templates/IAP_8.7_IoT-Utilities-App.txt");
            FileUtils.parseFromAssets(getContext(), InternalResources.TEMPLATES_DEFAULTPATH(getContext()), "IAP_8.8_IoT-Utilities-App.txt", "templates/IAP_8.8_IoT-Utilities-App.txt");

            //Refresh the view and inform the user
            fetchAllTemplates();
            Snackbar.make(getView(), getString(R.string.dialog_configtemplates_restore_result_complete), Snackbar.LENGTH_SHORT).show();
        } catch (Exception exception) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to restore templates: " + exception.getMessage(), SystemEvent.MessageType.Default);
            Snackbar.make(getView(), getString(R.string.dialog_configtemplates_restore_result_failed), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //Perform the requested tasks, if the users granted permission
        if (requestCode == REQUEST_STORAGE_FETCH && PermissionUtils.checkPermissionsList(getContext(), InternalResources.PERMISSIONS_STORAGE)) {
            // Each code reruns only its own action. The permission is checked again instead of
            // reading grantResults, so after a denial nothing runs.
            fetchAllTemplates();
        }
        if (requestCode == REQUEST_STORAGE_UPDATE && PermissionUtils.checkPermissionsList(getContext(), InternalResources.PERMISSIONS_STORAGE)) {
            updateTemplates();
        }
        if (requestCode == REQUEST_STORAGE_RESTOREDEFAULTS && PermissionUtils.checkPermissionsList(getContext(), InternalResources.PERMISSIONS_STORAGE)) {
            restoreDefaultTemplates();
        }
    }

    /**
     * Notifies the system that a certain Template file was removed
     *
     * @param filePath the path to the Template from which the system should detach
     */
    public void notifyTemplateRemoved(String filePath) {
        // Paths are matched ignoring case; only the removal of the file shown in the landscape
        // editor clears the pane.
        if (filePath.equalsIgnoreCase(currentLandscapeTemplate)) {
            resetTemplateDisplay();
        }
    }

    /**
     * Displays the contents of a TXT file on the screen of the Landscape EditText and provides
     * the interactions necessary for consuming the files content
     *
     * @param fileName the name of the file to display
     * @param filePath the absolute path to the Template file of the file, which should be displayed
     */
    public void displayTemplateLocally(String fileName, String filePath) {
        // In portrait nothing happens, not even recording the path. In landscape the path is
        // stored first so notifyTemplateRemoved can later tell whether this file was deleted.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //Set the currently displayed File
            currentLandscapeTemplate = filePath;

            //Cache Views
            FloatingActionButton shareButton = getView().findViewById(R.id.fragments_main_clientconfig_templates_sharefab);
            EditText editText = getView().findViewById(R.id.fragments_main_clientconfig_templates_edit);

            //Switch the object states
            getView().findViewById(R.id.fragments_main_clientconfig_templates_noselectionobject).setVisibility(View.GONE);
            getView().findViewById(R.id.fragments_main_clientconfig_templates_scrollview).setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);

            //Add listeners and content
            shareButton.setOnClickListener(view -> ConfigurationTemplateActivity.shareConfigurationTemplate(getContext(), fileName, editText.getText().toString()));
            // Each call replaces the share listener and the editor text, so choosing another
            // template switches the pane. The listener reads the editor text at click time, so
            // edits made in the pane are what gets shared, under the original file name.
            editText.setText(ConfigurationTemplateActivity.loadTemplateFile(getContext(), new File(filePath)));
        }
    }

    /**
     * Resets the Template Display to its original state
     */
    private void resetTemplateDisplay() {
        //Reset the currently displayed File
        currentLandscapeTemplate = "";

        //Cache Views
        FloatingActionButton shareButton = getView().findViewById(R.id.fragments_main_clientconfig_templates_sharefab);
        EditText editText = getView().findViewById(R.id.fragments_main_clientconfig_templates_edit);

        //Switch the object states
        getView().findViewById(R.id.fragments_main_clientconfig_templates_noselectionobject).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.fragments_main_clientconfig_templates_scrollview).setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);

        //Reset the content of the Template Display
        editText.setText("");
    }

    /**
     * Null between onDestroyView and the next onViewCreated.
     */
    public RecyclerView getTemplateRecyclerView() {
        return templateRecyclerView;
    }

    @Override
    public void showGuide(@Nullable GuideViewChain.ChainListener optionalListener) {
        // Runs a one-step guide that highlights the update button; when that chain finishes, the
        // adapter runs its own guide for the list rows.
        GuideViewChain.newInstance(getContext(), DataUtils.asArrayList(new GuideViewHolder[]{
                GuideProvider.createGuideViewChainHolder(
                        updateTemplatesButton,
                        getString(R.string.guide_activity_main_clientconfig_updatetemplates_title),
                        getString(R.string.guide_activity_main_clientconfig_updatetemplates_description)
                )}), false)
                .withChainListener(new GuideViewChain.ChainFinishedListener(() -> {
                    // Null means nothing else follows the adapter's guide.
                    templateRecyclerViewAdapter.showGuide(null);
                }))
                .invoke();
    }
}
