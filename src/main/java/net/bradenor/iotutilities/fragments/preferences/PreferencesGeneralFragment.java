/*
 * General settings page with two entries that download data: BLE company identifiers through
 * BluetoothUtils and configuration templates through FileUtils. A click first checks storage
 * permissions. With them, a progress dialog is shown and the download starts, and its callback
 * closes the dialog and shows a snackbar on success or failure. Without them, permissions are
 * requested with a per-action code, and onRequestPermissionsResult replays the matching click once
 * they are granted. Each entry's summary shows the time of its last update.
 */
package net.bradenor.iotutilities.fragments.preferences;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.google.android.material.snackbar.Snackbar;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.builder.ProgressDialogBuilder;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.utils.BluetoothUtils;
import net.bradenor.iotutilities.utils.FileUtils;
import net.bradenor.iotutilities.utils.PermissionUtils;
import net.bradenor.iotutilities.utils.ServerUtils;
import net.bradenor.iotutilities.utils.TimeUtils;

public class PreferencesGeneralFragment extends IoTUtilitiesPreferenceFragment {

    /**
     * Distinct codes tell onRequestPermissionsResult which download to resume.
     */
    private static final int REQUEST_PERMISSIONS_UPDATEIDENTIFIERS = 101;
    private static final int REQUEST_PERMISSIONS_UPDATETEMPLATES = 102;
    Preference UpdateIdentifiersPreference;
    Preference UpdateTemplatesPreference;

    public PreferencesGeneralFragment() {
        // Required empty public constructor
    }

    public PreferencesGeneralFragment(String optionalDestination) {
        super(optionalDestination);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences_general);
        super.onCreatePreferences(savedInstanceState, rootKey);

        // The preferences are found by their last-update keys, the same keys that updateFragment
        // reads the timestamps from.
        UpdateIdentifiersPreference = findPreference(getString(R.string.settings_general_updateidentifiers_lastupdate_key));
        UpdateTemplatesPreference = findPreference(getString(R.string.settings_general_updatetemplates_lastupdate_key));

        UpdateIdentifiersPreference.setOnPreferenceClickListener(preference -> {
            if (PermissionUtils.checkPermissionsList(getContext(), InternalResources.PERMISSIONS_STORAGE)) {
                // Shown before the download starts and closed by either completion callback while
                // the view still exists.
                AlertDialog dialog = ProgressDialogBuilder.newInstance(getContext(), getString(R.string.dialog_blemanufacturers_download_progress), true);
                dialog.show();
                BluetoothUtils.updateCompanyIdentifiers(getContext(), new ServerUtils.ProgressCallback() {
                    @Override
                    public void onProgressStarted() {

                    }

                    @Override
                    public void onProgressFinished(Object output) {
                        // A null view means the page's view is gone, so the UI work is skipped.
                        // Posting through the view runs the dialog and snackbar code on the UI
                        // thread.
                        if (getView() != null) {
                            getView().post(() -> {
                                dialog.cancel();
                                Snackbar.make(getView(), getString(R.string.dialog_blemanufacturers_download_result_complete), Snackbar.LENGTH_SHORT).show();
                            });
                        }
                    }

                    @Override
                    public void onProgressException(Exception exception) {
                        if (getView() != null) {
                            getView().post(() -> {
                                dialog.cancel();
                                Snackbar.make(getView(), getString(R.string.dialog_blemanufacturers_download_result_failed), Snackbar.LENGTH_LONG).show();
                                // Logged inside the posted block, so it is skipped when the view
                                // is gone.
                                IoTUtilitiesApplication.getInstance().getLogger().error("BLE manufacturers download failed: " + exception.getMessage(), SystemEvent.MessageType.Default);
                            });
                        }
                    }
                });
            } else {
                // Nothing is downloaded now. The result arrives in onRequestPermissionsResult with
                // this code, which retries the click.
                PermissionUtils.requestPermissionsList(this, InternalResources.PERMISSIONS_STORAGE, REQUEST_PERMISSIONS_UPDATEIDENTIFIERS);
            }
            return true;
        });

        UpdateTemplatesPreference.setOnPreferenceClickListener(preference -> {
            if (PermissionUtils.checkPermissionsList(getContext(), InternalResources.PERMISSIONS_STORAGE)) {
                AlertDialog dialog = ProgressDialogBuilder.newInstance(getContext(), getString(R.string.dialog_configtemplates_download_progress), true);
                dialog.show();
                // Same flow as the identifiers entry, with its own messages and request code.
                FileUtils.updateConfigurationTemplates(getContext(), new ServerUtils.ProgressCallback() {
                    @Override
                    public void onProgressStarted() {

                    }

                    @Override
                    public void onProgressFinished(Object output) {
                        if (getView() != null) {
                            getView().post(() -> {
                                dialog.cancel();
                                Snackbar.make(getView(), getString(R.string.dialog_configtemplates_download_result_complete), Snackbar.LENGTH_SHORT).show();
                            });
                        }
                    }

                    @Override
                    public void onProgressException(Exception exception) {
                        if (getView() != null) {
                            getView().post(() -> {
                                dialog.cancel();
                                // The exception message is appended directly to the snackbar text.
                                Snackbar.make(getView(), getString(R.string.dialog_configtemplates_download_result_failed) + exception.getMessage(), Snackbar.LENGTH_LONG).show();
                                IoTUtilitiesApplication.getInstance().getLogger().error("Template download failed: " + exception.getMessage(), SystemEvent.MessageType.Default);
                            });
                        }
                    }
                });
            } else {
                PermissionUtils.requestPermissionsList(this, InternalResources.PERMISSIONS_STORAGE, REQUEST_PERMISSIONS_UPDATETEMPLATES);
            }
            return true;
        });

        updateFragment();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission state is re-read instead of checking grantResults, and the stored click
        // listener is called directly to resume the action. A denial falls through both checks, so
        // nothing runs until the user clicks again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS_UPDATEIDENTIFIERS && PermissionUtils.checkPermissionsList(getContext(), InternalResources.PERMISSIONS_STORAGE))
            UpdateIdentifiersPreference.getOnPreferenceClickListener().onPreferenceClick(UpdateIdentifiersPreference);
        if (requestCode == REQUEST_PERMISSIONS_UPDATETEMPLATES && PermissionUtils.checkPermissionsList(getContext(), InternalResources.PERMISSIONS_STORAGE))
            UpdateTemplatesPreference.getOnPreferenceClickListener().onPreferenceClick(UpdateTemplatesPreference);
    }

    @Override
    public String getFragmentTitle(Context context){
        return context.getString(R.string.settings_maincategories_general);
    }

    @Override
    void updateFragment() {
        super.updateFragment();
        // Reads the default SharedPreferences directly, passing -1 when no update time is stored,
        // together with the date pattern and the "Never updated." fallback text. Because
        // updateFragment runs on every preference change, a new timestamp written to these
        // preferences refreshes the summary.
        UpdateIdentifiersPreference.setSummary(getString(R.string.settings_general_updateidentifiers_lastupdate_prefix) + TimeUtils.TimeFromLong(PreferenceManager.getDefaultSharedPreferences(getContext()).getLong(getString(R.string.settings_general_updateidentifiers_lastupdate_key), -1), "dd/MM/yyyy HH:mm", "Never updated."));
        UpdateTemplatesPreference.setSummary(getString(R.string.settings_general_updatetemplates_lastupdate_prefix) + TimeUtils.TimeFromLong(PreferenceManager.getDefaultSharedPreferences(getContext()).getLong(getString(R.string.settings_general_updatetemplates_lastupdate_key), -1), "dd/MM/yyyy HH:mm", "Never updated."));
    }
}
