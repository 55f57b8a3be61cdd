/*
 * Builds the endpoint settings screen. It inflates the endpoint preference XML, finds each
 * preference by its key string, sets a summary from the stored SharedPreferences value, and
 * attaches a click listener that opens a dialog, file picker, activity or authentication prompt.
 * Most confirm handlers write through a SharedPreferences.Editor with apply() and then rebuild
 * that preference's summary from the saved value. Export checks storage permission first, and both
 * certificate pickers report back through onRequestPermissionsResult and onActivityResult.
 * onResume and updateFragment refresh the summaries that can change while this screen is not
 * editing them.
 */
package net.bradenor.iotutilities.fragments.preferences;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;

import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.CertificateInfoActivity;
import net.bradenor.iotutilities.aruba.iotendpoint.IoTEndpointServer;
import net.bradenor.iotutilities.aruba.ssh.credentials.ArubaIoTSSHCredentialsManager;
import net.bradenor.iotutilities.components.AuthenticationManager;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.builder.TimeDialogBuilder;
import net.bradenor.iotutilities.dialogs.main.GenerateCertificateDialog;
import net.bradenor.iotutilities.dialogs.main.ModifySSHCredentialsDialog;
import net.bradenor.iotutilities.dialogs.main.SelectSSLProtocolsDialog;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.utils.CertificateUtils;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.PermissionUtils;
import net.bradenor.iotutilities.utils.ServerUtils;

/**
 * The Preference fields stay null until onCreatePreferences assigns them. The click listeners,
 * onResume and updateFragment all dereference them, so none of those may run before
 * onCreatePreferences.
 */
public class PreferencesEndpointFragment extends IoTUtilitiesPreferenceFragment {

    // EndPoint Certificate Settings
    Preference ShowCertificateInfoPreference;
    Preference GenerateCertificatePreference;
    Preference ExportCertificatePreference;
    Preference ImportCertificatePreference;

    // EndPoint Server Settings
    Preference SetAlternativeURLPreference;
    Preference KeepServerAlivePreference;
    Preference SetPortPreference;
    Preference SetMaximumSessionsPreference;
    Preference SetOfflineCooldownPreference;
    Preference SelectSSLProtocolsPreference;
    Preference SetBLEConnectTimeoutPreference;

    // EndPoint Authentication Settings
    Preference GenericAccessTokenPreference;
    Preference TokenValidationBypassPreference;
    Preference GenericUsernamePreference;
    Preference GenericPasswordPreference;
    Preference TokenExpirationTimePreference;
    Preference ModifySSHCredentialsPreference;

    /**
     * No-argument constructor that passes nothing to the superclass.
     */
    public PreferencesEndpointFragment() {
        super();
    }

    /**
     * Hands optionalDestination to the superclass unchanged; this class never reads it.
     */
    public PreferencesEndpointFragment(String optionalDestination) {
        super(optionalDestination);
    }

    /**
     * Request code for the storage-permission prompt raised by the export click.
     * onRequestPermissionsResult matches on it to continue the export.
     */
    private static final int REQUEST_STORAGE_EXPORT_CERTIFICATE = 102;
    /**
     * Passed to chooseSSLCertificateFile on import. onRequestPermissionsResult also matches it so
     * the file picker reopens once storage permission is present.
     */
    private static final int REQUEST_STORAGE_IMPORT_CERTIFICATE = 101;


    /**
     * Each section below follows one pattern: look up the preference, write its initial summary
     * from stored values, then register a click listener whose confirm path saves the value and
     * rewrites the summary.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The XML must be loaded before any findPreference call below, otherwise each lookup
        // returns null and the next setSummary or setOnPreferenceClickListener fails.
        addPreferencesFromResource(R.xml.preferences_iotendpoint);
        super.onCreatePreferences(savedInstanceState, rootKey);

        // Show SSL Certificate Information
        ShowCertificateInfoPreference = findPreference(getString(R.string.settings_iotendpoint_showcertificateinfo_key));
        // Runs right after the lookup above because it writes this field's summary. Calling it
        // earlier would dereference a null field.
        initializeCertificateSystem();
        // Opens the certificate details activity. The summary is not changed here; onResume
        // recomputes it when the screen comes back.
        ShowCertificateInfoPreference.setOnPreferenceClickListener(preference -> {
            Intent openCertificateInfo = new Intent(getContext(), CertificateInfoActivity.class);
            startActivity(openCertificateInfo);
            return true;
        });

        // Generate SSL Certificate
        GenerateCertificatePreference = findPreference(getString(R.string.settings_iotendpoint_generatecertificate_key));
        // Passes this fragment to the dialog together with the activity's fragment manager and the
        // context.
        GenerateCertificatePreference.setOnPreferenceClickListener(preference -> {
            GenerateCertificateDialog.newInstanceForeground(
                getActivity().getSupportFragmentManager(),
                getContext(),
                PreferencesEndpointFragment.this
            );
            return true;
        });

        // Export SSL Certificate
        ExportCertificatePreference = findPreference(getString(R.string.settings_iotendpoint_exportcertificate_key));
        // Export only proceeds with storage permission. Without it, the permission request is sent
        // and the flow resumes in onRequestPermissionsResult.
        ExportCertificatePreference.setOnPreferenceClickListener(preference -> {
            if (!(PermissionUtils.checkPermissionsList(getContext(), InternalResources.PERMISSIONS_STORAGE))) {
                PermissionUtils.requestPermissionsList(this, InternalResources.PERMISSIONS_STORAGE, REQUEST_STORAGE_EXPORT_CERTIFICATE);
                // Returning false marks the click as not handled. The output picker is opened
                // later, from onRequestPermissionsResult, once the permission is granted.
                return false;
            } else {
                CertificateUtils.chooseSSLCertificateOutput(this);
                return true;
            }
        });

        // Import SSL Certificate
        ImportCertificatePreference = findPreference(getString(R.string.settings_iotendpoint_importcertificate_key));
        // Import skips the permission check here and gives the picker helper
        // REQUEST_STORAGE_IMPORT_CERTIFICATE, which onRequestPermissionsResult also handles.
        ImportCertificatePreference.setOnPreferenceClickListener(preference -> {
            CertificateUtils.chooseSSLCertificateFile(this, REQUEST_STORAGE_IMPORT_CERTIFICATE);
            return true;
        });

        // Set Alternative URL
        SetAlternativeURLPreference = findPreference(getString(R.string.settings_iotendpoint_alternativeurl_key));
        // A stored alternative URL takes precedence; with none stored, the device's local address
        // from constructLocalAddress is used instead.
        String defaultLocalURL = getPreferences().getString(getString(R.string.settings_iotendpoint_alternativeurl_key),
                IoTEndpointServer.constructLocalAddress(getContext()));
                SetAlternativeURLPreference.setSummary("wss://" + defaultLocalURL + ":" + getPreferences().getInt(getString(R.string.settings_iotendpoint_setport_key), 5443) + "/wss");
        SetAlternativeURLPreference.setOnPreferenceClickListener(preference -> {
            // Each click inflates a fresh view and dialog, so no state carries over from a
            // previous edit.
            View EditAlternativeURLView = LayoutInflater.from(getContext()).inflate(R.layout.dialogs_setcustomurl, null, false);
            EditText EditAlternativeURLField = EditAlternativeURLView.findViewById(R.id.setcustomurldialog_inputfield);
            EditAlternativeURLField.setHint(IoTEndpointServer.constructLocalAddress(getContext()));
            // The field holds only a stored override and is empty otherwise, which leaves the
            // local-address hint visible.
            EditAlternativeURLField.setText(getPreferences().getString(getString(R.string.settings_iotendpoint_alternativeurl_key), ""));
            TextView AlternativeURLPortField = EditAlternativeURLView.findViewById(R.id.setcustomurldialog_suffixfield);
            AlternativeURLPortField.setText(":" + getPreferences().getInt(getString(R.string.settings_iotendpoint_setport_key), 5443) + "/wss");

            AlertDialog AlternativeURLDialog = new MaterialAlertDialogBuilder(getActivity())
            .setTitle(getString(R.string.dialog_settings_changealturl_title))
            .setIcon(R.drawable.ic_edit_black_24dp)
            .setView(EditAlternativeURLView)
            .setPositiveButton(getString(R.string.dialoginterface_action_confirm), (dialog, which) -> {
                SharedPreferences.Editor editPreferences = getPreferences().edit();
                // An empty field falls back to the hint, which is the local address computed when
                // the dialog was opened.
                String alternativeURLBuffer = EditAlternativeURLField.getText().toString().length() > 0 ? EditAlternativeURLField.getText().toString() : EditAlternativeURLField.getHint().toString();
                // A value equal to the current local address is saved as null, and
                // SharedPreferences treats a null value as removing the key. Later reads then fall
                // back to constructLocalAddress again. For example, clearing the field gives the
                // hint, which matches, so the key is removed.
                editPreferences.putString(getString(R.string.settings_iotendpoint_alternativeurl_key), alternativeURLBuffer.equals(IoTEndpointServer.constructLocalAddress(getContext())) ? null : alternativeURLBuffer);
                editPreferences.apply();
                // apply() updates the in-memory preferences at once, so this read already sees the
                // value just written or removed.
                String defaultLocalURLUpdated = getPreferences().getString(getString(R.string.settings_iotendpoint_alternativeurl_key),
                        IoTEndpointServer.constructLocalAddress(getContext()));
                SetAlternativeURLPreference.setSummary("wss://" + defaultLocalURLUpdated + ":" + getPreferences().getInt(getString(R.string.settings_iotendpoint_setport_key), 5443) + "/wss");
                dialog.dismiss();
            })
            .setNegativeButton(getString(R.string.dialoginterface_action_cancel), (dialog, which) -> {
                dialog.dismiss();
            }).create();

            // Listen to the default system IME action
            EditAlternativeURLField.setOnEditorActionListener(LayoutUtils.getAutoSaveDialogListener(AlternativeURLDialog, EditorInfo.IME_ACTION_DONE));
            // The editor-action listener was attached before show, so pressing the keyboard's Done
            // action is routed through LayoutUtils for this dialog.
            AlternativeURLDialog.show();
            return true;
        });

        // Enable Flag: Keep Server Alive
        KeepServerAlivePreference = findPreference(getString(R.string.settings_iotendpoint_keepalive_key));
        KeepServerAlivePreference.setSummary(getPreferences().getBoolean(getString(R.string.settings_iotendpoint_keepalive_key), false) ?
            getString(R.string.settings_iotendpoint_keepalive_summary_true) :
            getString(R.string.settings_iotendpoint_keepalive_summary_false));

        // Set WebSocket Server Port
        SetPortPreference = findPreference(getString(R.string.settings_iotendpoint_setport_key));
        // Summary text followed by the stored port, or 5443 when no port has been saved.
        SetPortPreference.setSummary(getString(R.string.settings_iotendpoint_setport_summary) + " " + getPreferences().getInt(getString(R.string.settings_iotendpoint_setport_key), 5443));
        SetPortPreference.setOnPreferenceClickListener(preference -> {
            View EditPortView = LayoutInflater.from(getContext()).inflate(R.layout.dialogs_custominput, null, false);
            TextInputLayout PortInputLayout = EditPortView.findViewById(R.id.dialogs_custominput_textinputparent);
            PortInputLayout.setHint(getString(R.string.dialog_settings_changeport_hint));
            // Prefills the field with the current port so it starts from a valid number.
            PortInputLayout.getEditText().setText(String.valueOf(getPreferences().getInt(getString(R.string.settings_iotendpoint_setport_key), 5443)));
            PortInputLayout.getEditText().setSingleLine(true);

            AlertDialog EditPortDialog = new MaterialAlertDialogBuilder(getActivity())
            .setTitle(getString(R.string.dialog_settings_changeport_title))
            .setView(EditPortView)
            .setIcon(R.drawable.ic_edit_black_24dp)
            .setPositiveButton(getString(R.string.dialoginterface_action_confirm), (dialog, which) -> {
                SharedPreferences.Editor editPreferences = getPreferences().edit();
                // The value is parsed only when the user confirms. After the first edit, the
                // watcher below keeps the confirm button disabled for text outside 0 to 65535.
                editPreferences.putInt(getString(R.string.settings_iotendpoint_setport_key), Integer.parseInt(PortInputLayout.getEditText().getText().toString()));
                editPreferences.apply();
                SetPortPreference.setSummary( getString(R.string.settings_iotendpoint_setport_summary) + " " + getPreferences().getInt(getString(R.string.settings_iotendpoint_setport_key), 5443));
            })
            .setNegativeButton(getString(R.string.dialoginterface_action_discard), (dialog, which) -> {
                dialog.dismiss();
            }).create();

            PortInputLayout.getEditText().setOnEditorActionListener(LayoutUtils.getAutoSaveDialogListener(EditPortDialog, EditorInfo.IME_ACTION_DONE));

            // A reference to EditPortDialog.getButton(DialogInterface.BUTTON_POSITIVE) is not available until onShow()
            EditPortDialog.setOnShowListener(dialog -> {
                // The watcher is added inside onShow together with the getButton call it depends
                // on.
                PortInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The checks are joined with &&, so parseInt runs only after
                        // validateInteger passes and the text is non-empty. The accepted range is
                        // 0 to 65535 inclusive: "443" passes, while "65536" fails the upper bound.
                        boolean validInteger = DataUtils.validateInteger(PortInputLayout.getEditText().getText().toString()) &&
                                PortInputLayout.getEditText().getText().toString().length() > 0 &&
                                Integer.parseInt(PortInputLayout.getEditText().getText().toString()) >= 0 &&
                                Integer.parseInt(PortInputLayout.getEditText().getText().toString()) <= 65535;
                        // The error is cleared for valid input and set to the invalid-port message
                        // otherwise.
                        PortInputLayout.setError(validInteger ? null : getString(R.string.dialog_settings_changeport_error_invalid));
                        // The button state is read back from the error just set, so a null error
                        // always means the button is enabled and any error means it is disabled.
                        EditPortDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(PortInputLayout.getError() == null);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            });

            EditPortDialog.show();
            return true;
        });

        // Select TLS Protocol Versions
        SelectSSLProtocolsPreference = findPreference(getString(R.string.settings_iotendpoint_sslprotocols_key));
        // Initial summary listing the selected TLS protocols; see buildSSLProtocolSummary.
        SelectSSLProtocolsPreference.setSummary(buildSSLProtocolSummary());
        SelectSSLProtocolsPreference.setOnPreferenceClickListener(preference -> {
            // This listener does not update the summary. updateFragment recomputes it from the
            // stored set.
            SelectSSLProtocolsDialog.newInstance(
                getParentFragmentManager(),
                getString(R.string.settings_iotendpoint_sslprotocols)
            );
            return true;
        });

        // Set BLE Connect Timeout
        SetBLEConnectTimeoutPreference = findPreference(getString(R.string.settings_iotendpoint_bleconnect_timeout_key));
        // The usage flag defaults to false and the timeout to 30. With the flag true and 45
        // stored, summary_true is formatted with 45; with the flag false, the fixed summary_false
        // text is shown.
        SetBLEConnectTimeoutPreference.setSummary(
            getPreferences().getBoolean(getString(R.string.settings_iotendpoint_bleconnect_timeout_usagekey), false)
            ? getString(R.string.settings_iotendpoint_bleconnect_timeout_summary_true, getPreferences().getInt(getString(R.string.settings_iotendpoint_bleconnect_timeout_key), 30))
            : getString(R.string.settings_iotendpoint_bleconnect_timeout_summary_false));

        SetBLEConnectTimeoutPreference.setOnPreferenceClickListener(preference -> {

            // The time dialog reads its starting values through the retrieval interface and
            // returns the pair (time, enabled) to the submitted listener. The upper bound here is
            // 3600.
            new TimeDialogBuilder(getActivity())
            .setTitle(getString(R.string.settings_iotendpoint_bleconnect_timeout))
                .setSubmittedListener((time, enabled) -> {
                    // The timeout and its usage flag are written in one editor and one apply, so
                    // they are stored together.
                    SharedPreferences.Editor edit = getPreferences().edit();
                    edit.putInt(getString(R.string.settings_iotendpoint_bleconnect_timeout_key), time);
                    edit.putBoolean(getString(R.string.settings_iotendpoint_bleconnect_timeout_usagekey), enabled);
                    edit.apply();
                    // The summary is formatted with the submitted time directly rather than reread
                    // from preferences.
                    SetBLEConnectTimeoutPreference.setSummary(
                        getPreferences().getBoolean(getString(R.string.settings_iotendpoint_bleconnect_timeout_usagekey), false)
                        ? getString(R.string.settings_iotendpoint_bleconnect_timeout_summary_true, time)
                        : getString(R.string.settings_iotendpoint_bleconnect_timeout_summary_false));
                })
                .setRetrievalInterface(new TimeDialogBuilder.TimeRetrievalInterface() {

                    @Override
                    public int getCurrentTime() {
                        // Opens on the stored timeout, or 30 when none is stored; this matches the
                        // summary default above.
                        return getPreferences().getInt(getString(R.string.settings_iotendpoint_bleconnect_timeout_key), 30);
                    }

                    @Override
                    public boolean isValueEnabled() {
                        // Defaults to false, the same default the summary uses.
                        return getPreferences().getBoolean(getString(R.string.settings_iotendpoint_bleconnect_timeout_usagekey), false);
                    }
                })
                .setUpperBounds(3600)
                .setDisableable(true)
                .setEnabledMessage(getString(R.string.settings_iotendpoint_bleconnect_timeout_dialog_enabled))
                .build()
                .show();

                return true;
            });

        // Modify SSH Credentials
        ModifySSHCredentialsPreference = findPreference(getString(R.string.settings_iotendpoint_sshcredentials_key));
        ModifySSHCredentialsPreference.setOnPreferenceClickListener(preference -> {
            // Editing SSH credentials is gated behind the AuthenticationManager prompt, using the
            // preferences activity and its authentication launcher. The dialog opens only from the
            // success callback.
            IoTUtilitiesApplication.getInstance().getAuthenticationManager().authenticateUser(
                requirePreferencesActivity(),
                requirePreferencesActivity().getAuthenticationLauncher(),
                getString(R.string.dialogs_settings_sshcredentials_authenticate_title),
                getString(R.string.dialogs_settings_sshcredentials_authenticate_subtitle),
                new AuthenticationManager.AuthenticationCallback() {

                        @Override
                        public void onUserAuthenticationSucceeded() {
                            // A new connection is created and connectAndUnlock is called with the
                            // activity before the connection is handed to the credentials dialog.
                            final ArubaIoTSSHCredentialsManager.CredentialsDatabaseConnection dbConnection = new ArubaIoTSSHCredentialsManager.CredentialsDatabaseConnection();
                            dbConnection.connectAndUnlock(getActivity());
                            ModifySSHCredentialsDialog.newInstance(
                                getParentFragmentManager(),
                                    getString(R.string.settings_iotendpoint_sshcredentials_modify_title),
                                    dbConnection
                            );
                        }

                        @Override
                        public void onUserAuthenticationFailed(Exception exception) {
                            // The failure message comes from the exception and is shown as a long
                            // toast using the application context.
                            Toast.makeText(IoTUtilitiesApplication.getInstance().getApplicationContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
                        }
                });
            return true;
        });

        {
            // Set Maximum Sessions
            SetMaximumSessionsPreference = findPreference(getString(R.string.settings_iotendpoint_maxconnections_key));
            // The summary is formatted with the stored session limit, which defaults to 10.
            SetMaximumSessionsPreference.setSummary(getString(R.string.settings_iotendpoint_maxconnections_summary, getPreferences().getInt(getString(R.string.settings_iotendpoint_maxconnections_key), 10)));
            SetMaximumSessionsPreference.setOnPreferenceClickListener(preference -> {

                View ConnectionInputDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialogs_custominput, null, false);
                TextInputLayout ConnectionInputField = ConnectionInputDialogView.findViewById(R.id.dialogs_custominput_textinputparent);

                ConnectionInputField.setHint(getString(R.string.settings_iotendpoint_maxconnections));
                // Sets the Done IME action to match the action the auto-save listener is
                // registered for below.
                ConnectionInputField.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
                ConnectionInputField.getEditText().setText(String.valueOf(getPreferences().getInt(getString(R.string.settings_iotendpoint_maxconnections_key), 10)));

                AlertDialog ConnectionInputDialog = new MaterialAlertDialogBuilder(getActivity())
                    .setTitle(getString(R.string.settings_iotendpoint_maxconnections))
                    .setView(ConnectionInputDialogView)
                    .setIcon(R.drawable.ic_update_black_24dp)
                        .setPositiveButton(getString(R.string.dialoginterface_action_confirm), (dialog, which) -> {
                            SharedPreferences.Editor editPreferences = getPreferences().edit();
                            // Parsed only on confirm. Once text has been edited, the watcher below
                            // allows confirming only a positive integer.
                            editPreferences.putInt(getString(R.string.settings_iotendpoint_maxconnections_key), Integer.parseInt(ConnectionInputField.getEditText().getText().toString()));
                            editPreferences.apply();
                            SetMaximumSessionsPreference.setSummary(getString(R.string.settings_iotendpoint_maxconnections_summary, getPreferences().getInt(getString(R.string.settings_iotendpoint_maxconnections_key), 10)));
                        }).setNegativeButton(getString(R.string.dialoginterface_action_cancel), null)
                        .create();

                // Both the IME listener and the watcher are attached only after show, because
                // getButton returns null before that.
                ConnectionInputDialog.setOnShowListener(dialog -> {
                    ConnectionInputField.getEditText().setOnEditorActionListener(LayoutUtils.getAutoSaveDialogListener(ConnectionInputDialog, EditorInfo.IME_ACTION_DONE));
                    ConnectionInputField.getEditText().addTextChangedListener(new TextWatcher() {

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // validatePreferenceInput runs first and rejects empty text or text
                            // with leading or trailing spaces or newlines, so parseInt runs only
                            // when that check and validateInteger both pass. For example, "5"
                            // enables the button, while "0" and " 5" disable it.
                            boolean buttonEnableFlag = validatePreferenceInput(
                                ConnectionInputField.getEditText().getText().toString())
                                && DataUtils.validateInteger(ConnectionInputField.getEditText().getText().toString())
                                && Integer.parseInt(ConnectionInputField.getEditText().getText().toString()) > 0;
                            // This error text is a literal string, unlike the resource strings
                            // used by the other dialogs.
                            ConnectionInputField.setError(buttonEnableFlag
                                ? null : "Invalid session limit");
                            ConnectionInputDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(buttonEnableFlag);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }

                    });
                });

                ConnectionInputDialog.show();
                return true;
            });

            // Set Offline Cooldown Time
            SetOfflineCooldownPreference = findPreference(getString(R.string.settings_iotendpoint_offlinecooldown_key));
            // Unlike the BLE timeout, this usage flag defaults to true. With nothing stored, the
            // summary therefore shows summary_true formatted with the default 10.
            SetOfflineCooldownPreference.setSummary(
                getPreferences().getBoolean(getString(R.string.settings_iotendpoint_offlinecooldown_usagekey), true)
                ? getString(R.string.settings_iotendpoint_offlinecooldown_summary_true, getPreferences().getInt(getString(R.string.settings_iotendpoint_offlinecooldown_key), 10))
                : getString(R.string.settings_iotendpoint_offlinecooldown_summary_false));

            SetOfflineCooldownPreference.setOnPreferenceClickListener(preference -> {

                // Same time-dialog flow as the BLE timeout, but with an upper bound of 60.
                new TimeDialogBuilder(getActivity())
                        .setTitle(getString(R.string.dialogs_change_offlinecooldown_title))
                        .setSubmittedListener((time, enabled) -> {
                            SharedPreferences.Editor edit = getPreferences().edit();
                            // The cooldown and its usage flag are written together in one apply.
                            edit.putInt(getString(R.string.settings_iotendpoint_offlinecooldown_key), time);
                            edit.putBoolean(getString(R.string.settings_iotendpoint_offlinecooldown_usagekey), enabled);
                            edit.apply();
                            SetOfflineCooldownPreference.setSummary(
                                getPreferences().getBoolean(getString(R.string.settings_iotendpoint_offlinecooldown_usagekey), true)
                                ? getString(R.string.settings_iotendpoint_offlinecooldown_summary_true, time)
                                : getString(R.string.settings_iotendpoint_offlinecooldown_summary_false));
                        })
                        .setRetrievalInterface(new TimeDialogBuilder.TimeRetrievalInterface() {

                            @Override
                            public int getCurrentTime() {
                                // Opens on the stored cooldown, or 10, the same default as the
                                // summary.
                                return getPreferences().getInt(getString(R.string.settings_iotendpoint_offlinecooldown_key), 10);
                            }

                            @Override
                            public boolean isValueEnabled() {
                                // Defaults to true, matching the summary's default for this flag.
                                return getPreferences().getBoolean(getString(R.string.settings_iotendpoint_offlinecooldown_usagekey), true);
                            }
                        })
                        .setUpperBounds(60)
                        .setDisableable(true)
                        .setEnabledMessage(getString(R.string.settings_iotendpoint_offlinecooldown_dialog_enabled))
                        .build()
                        .show();

                return true;
            });

            // Set Access Token
            GenericAccessTokenPreference = findPreference(getString(R.string.settings_iotendpoint_genericaccesstoken_key));
            // A stored token is shown after the summary prefix. When no token is stored, the
            // summary_null text is shown instead.
            GenericAccessTokenPreference.setSummary(getPreferences().getString(getString(R.string.settings_iotendpoint_genericaccesstoken_key), null) != null ? getString(R.string.settings_iotendpoint_genericaccesstoken_summary) + " " + getPreferences().getString(getString(R.string.settings_iotendpoint_genericaccesstoken_key), null) : getString(R.string.settings_iotendpoint_genericaccesstoken_summary_null));
            // The first dialog has three buttons: cancel, generate (the neutral button) and edit
            // (the positive button), which opens a second input dialog.
            GenericAccessTokenPreference.setOnPreferenceClickListener(preference -> {
                // First dialog offers generating a new JWT or editing a custom access token in a second dialog
                new MaterialAlertDialogBuilder(getActivity())
                .setTitle(getString(R.string.dialog_settings_changetoken_choose_title))
                .setMessage(getString(R.string.dialog_settings_changetoken_choose_message))
                .setIcon(R.drawable.ic_update_black_24dp)
                .setNegativeButton(getString(R.string.dialoginterface_action_cancel), (dialog, which) -> {
                    dialog.dismiss();
                }).setNeutralButton(getString(R.string.dialoginterface_action_generate), (dialog, which) -> {
                    SharedPreferences.Editor editPreferences = getPreferences().edit();
                    // The token returned by CryptoUtils.generateJWTAccessToken replaces whatever
                    // token was stored before.
                    editPreferences.putString(getString(R.string.settings_iotendpoint_genericaccesstoken_key), CryptoUtils.generateJWTAccessToken(getContext()));
                    editPreferences.apply();
                    // Rebuilds the summary the same way as the initial summary above.
                    GenericAccessTokenPreference.setSummary( getPreferences().getString(getString(R.string.settings_iotendpoint_genericaccesstoken_key), null) != null ? getString(R.string.settings_iotendpoint_genericaccesstoken_summary) + " " + getPreferences().getString(getString(R.string.settings_iotendpoint_genericaccesstoken_key), null) : getString(R.string.settings_iotendpoint_genericaccesstoken_summary_null));
                }).setPositiveButton(getString(R.string.dialoginterface_action_edit), (dialog, which) -> {
                    // The second dialog is built only when the edit button is pressed, on top of
                    // the chooser.
                    View EditTokenView = LayoutInflater.from(getContext()).inflate(R.layout.dialogs_custominput, null, false);
                    TextInputLayout TokenInputField = EditTokenView.findViewById(R.id.dialogs_custominput_textinputparent);
                    // Adds LayoutUtils' clear end icon to the token field.
                    LayoutUtils.attachClearEndIconListener(TokenInputField);
                    TokenInputField.setHint(getString(R.string.dialog_settings_changetoken_edit_placeholder));
                    TokenInputField.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
                    // Prefills the field with the stored token, or the literal "any" when none is
                    // stored.
                    TokenInputField.getEditText().setText(getPreferences().getString(getString(R.string.settings_iotendpoint_genericaccesstoken_key), "any"));

                    AlertDialog EditTokenDialog = new MaterialAlertDialogBuilder(getActivity())
                    .setTitle(getString(R.string.dialog_settings_changetoken_edit_title))
                    .setView(EditTokenView)
                    .setIcon(R.drawable.ic_edit_black_24dp)
                    .setPositiveButton(getString(R.string.dialoginterface_action_confirm), (dialog1, which1) -> {
                        SharedPreferences.Editor editPreferences = getPreferences().edit();
                        // The text is stored exactly as typed. Once the text has been edited, the
                        // watcher disables confirm for empty or padded input.
                        editPreferences.putString(getString(R.string.settings_iotendpoint_genericaccesstoken_key), TokenInputField.getEditText().getText().toString());
                        editPreferences.apply();
                        GenericAccessTokenPreference.setSummary(getPreferences().getString(getString(R.string.settings_iotendpoint_genericaccesstoken_key), null) != null ? getString(R.string.settings_iotendpoint_genericaccesstoken_summary) + " " + getPreferences().getString(getString(R.string.settings_iotendpoint_genericaccesstoken_key), null) : getString(R.string.settings_iotendpoint_genericaccesstoken_summary_null));
                    }).setNegativeButton(getString(R.string.dialoginterface_action_cancel), (dialog1, which1) -> {
                        dialog1.dismiss();
                    }).create();

                    TokenInputField.getEditText().setOnEditorActionListener(LayoutUtils.getAutoSaveDialogListener(EditTokenDialog, EditorInfo.IME_ACTION_DONE));
                    // As in the other dialogs, the watcher is added in onShow so that getButton is
                    // non-null.
                    EditTokenDialog.setOnShowListener(dialogListener -> {
                        TokenInputField.getEditText().addTextChangedListener(new TextWatcher() {

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // The message says empty, but the same message also appears for
                                // text that starts or ends with a space or newline, because
                                // validatePreferenceInput rejects those as well.
                                TokenInputField.setError(validatePreferenceInput(TokenInputField.getEditText().getText().toString()) ? null : "Field cannot be empty");
                                EditTokenDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(TokenInputField.getError() == null);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                    });
                    EditTokenDialog.show();
                }).create().show();
                return true;
            });

            // Enable Flag: Token Validation Bypass
            TokenValidationBypassPreference = findPreference(getString(R.string.settings_iotendpoint_tokenvalidationbypass_key));
            // There is no click listener for this preference in this method. Its summary is set
            // here from the stored flag, which defaults to false, and updateFragment refreshes it.
            TokenValidationBypassPreference.setSummary(getPreferences().getBoolean(getString(R.string.settings_iotendpoint_tokenvalidationbypass_key), false) ?
                getString(R.string.settings_iotendpoint_tokenvalidationbypass_summary_true) :
                getString(R.string.settings_iotendpoint_tokenvalidationbypass_summary_false));

            // Set Authentication Username
            GenericUsernamePreference = findPreference(getString(R.string.settings_iotendpoint_genericusername_key));
            // Same summary pattern as the access token: a prefix plus the stored username, or
            // summary_null when none is stored.
            GenericUsernamePreference.setSummary(getPreferences().getString(getString(R.string.settings_iotendpoint_genericusername_key), null) != null ? getString(R.string.settings_iotendpoint_genericusername_summary) + " " + getPreferences().getString(getString(R.string.settings_iotendpoint_genericusername_key), null) : getString(R.string.settings_iotendpoint_genericusername_summary_null));
            GenericUsernamePreference.setOnPreferenceClickListener(preference -> {
                View EditUsernameView = LayoutInflater.from(getContext()).inflate(R.layout.dialogs_custominput, null, false);
                TextInputLayout UsernameInputField = EditUsernameView.findViewById(R.id.dialogs_custominput_textinputparent);
                LayoutUtils.attachClearEndIconListener(UsernameInputField);
                UsernameInputField.setHint(getString(R.string.dialog_settings_changeusername_hint));
                UsernameInputField.getEditText().setSingleLine(true);
                // Prefills the field with the stored username, or "iotuser" when none is stored.
                // Confirming without editing therefore stores "iotuser".
                UsernameInputField.getEditText().setText(getPreferences().getString(getString(R.string.settings_iotendpoint_genericusername_key), "iotuser"));

                AlertDialog EditUsernameDialog = new MaterialAlertDialogBuilder(getActivity())
                .setTitle(getString(R.string.dialog_settings_changeusername_title))
                .setIcon(R.drawable.ic_edit_black_24dp)
                .setView(EditUsernameView)
                .setPositiveButton(getString(R.string.dialoginterface_action_confirm), (dialog, which) -> {
                    SharedPreferences.Editor editPreferences = getPreferences().edit();
                    // Stores the trimmed-or-not text exactly as it appears in the field.
                    editPreferences.putString(getString(R.string.settings_iotendpoint_genericusername_key), UsernameInputField.getEditText().getText().toString());
                    editPreferences.apply();
                    // updatePreferences runs after the write and before this preference's summary
                    // is rebuilt.
                    updatePreferences();
                    GenericUsernamePreference.setSummary( getPreferences().getString(getString(R.string.settings_iotendpoint_genericusername_key), null) != null ? getString(R.string.settings_iotendpoint_genericusername_summary) + " " + getPreferences().getString(getString(R.string.settings_iotendpoint_genericusername_key), null) : getString(R.string.settings_iotendpoint_genericusername_summary_null));
                }).setNegativeButton(getString(R.string.dialoginterface_action_cancel), (dialog, which) -> {
                    dialog.dismiss();
                }).create();

                UsernameInputField.getEditText().setOnEditorActionListener(LayoutUtils.getAutoSaveDialogListener(EditUsernameDialog, EditorInfo.IME_ACTION_DONE));
                EditUsernameDialog.setOnShowListener(dialog -> {
                    UsernameInputField.getEditText().addTextChangedListener(new TextWatcher() {

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Rejects empty text and text with leading or trailing spaces or
                            // newlines, using the resource error string.
                            UsernameInputField.setError(validatePreferenceInput(UsernameInputField.getEditText().getText().toString()) ? null : getString(R.string.dialog_settings_changeusername_invalid));
                            EditUsernameDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(UsernameInputField.getError() == null);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
                });
                EditUsernameDialog.show();
                return true;
            });

            // Set Authentication Password
            GenericPasswordPreference = findPreference(getString(R.string.settings_iotendpoint_genericpassword_key));
            GenericPasswordPreference.setOnPreferenceClickListener(preference -> {
                // The password dialog view is inflated with no parent.
                View EditPasswordView = getLayoutInflater().inflate(R.layout.dialogs_changepassword, null);
                TextInputLayout PasswordInputField = EditPasswordView.findViewById(R.id.changepassworddialog_passwordview);
                TextInputLayout PasswordConfirmInputField = EditPasswordView.findViewById(R.id.changepassworddialog_repeatpasswordview);
                AlertDialog EditGenericPasswordDialog = new MaterialAlertDialogBuilder(getActivity())
                .setTitle(getString(R.string.dialog_settings_changepassword_title))
                .setIcon(R.drawable.ic_edit_black_24dp)
                .setView(EditPasswordView)
                .setPositiveButton(getString(R.string.dialoginterface_action_confirm), (dialog, which) -> {
                        // Confirm re-checks only that the fields match and are non-empty; the
                        // leading and trailing whitespace rule is enforced by the watcher's button
                        // state. A mismatch does nothing and still closes the dialog.
                        if (PasswordInputField.getEditText().getText().toString().equals(PasswordConfirmInputField.getEditText().getText().toString()) && PasswordInputField.getEditText().getText().toString().length() > 0) {

                            // Nothing is saved until the user passes authentication. The field
                            // text is read inside the success callback, so it is whatever the
                            // field holds at that moment.
                            IoTUtilitiesApplication.getInstance().getAuthenticationManager().authenticateUser(
                                requirePreferencesActivity(),
                                requirePreferencesActivity().getAuthenticationLauncher(),
                                getString(R.string.dialogs_settings_serverpassword_authenticate_title),
                                getString(R.string.dialogs_settings_serverpassword_authenticate_subtitle),
                                new AuthenticationManager.AuthenticationCallback() {

                                        @Override
                                        public void onUserAuthenticationSucceeded() {
                                            SharedPreferences.Editor editPreferences = getPreferences().edit();
                                            // What is stored is the result of
                                            // CryptoUtils.hashSocketPassword, not the typed text.
                                            // This preference has no summary to update.
                                            editPreferences.putString(getString(R.string.settings_iotendpoint_genericpassword_key), CryptoUtils.hashSocketPassword(PasswordInputField.getEditText().getText().toString()));
                                            editPreferences.apply();
                                            // A separate dialog confirms that the change was
                                            // saved.
                                            new MaterialAlertDialogBuilder(getActivity())
                                            .setTitle(getString(R.string.dialog_settings_changepassword_done_title))
                                            .setMessage(getString(R.string.dialog_settings_changepassword_done_message))
                                            .setIcon(R.drawable.ic_done_black_24dp)
                                            .setPositiveButton(getString(R.string.dialoginterface_action_ok), (dialog1, which1) -> {
                                                dialog1.dismiss();
                                            }).create().show();
                                        }

                                        @Override
                                        public void onUserAuthenticationFailed(Exception exception) {
                                            // Unlike the SSH failure path, this toast uses the
                                            // fragment's context.
                                            Toast.makeText(getContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
                                        }

                                    }
                            );
                        }
                    }).setNegativeButton(getString(R.string.dialoginterface_action_cancel), (dialog, which) -> {
                        dialog.dismiss();
                    }).create();

                // The Done action is bound to the repeat field, the second of the two fields.
                PasswordConfirmInputField.getEditText().setOnEditorActionListener(LayoutUtils.getAutoSaveDialogListener(EditGenericPasswordDialog, EditorInfo.IME_ACTION_DONE));

                EditGenericPasswordDialog.setOnShowListener(dialog -> {
                    // One watcher instance is shared by both fields, so editing either field
                    // re-evaluates the pair.
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // The password is accepted only when the two fields are equal,
                            // non-empty, and neither start nor end with a space. For example,
                            // "abc"/"abc" is accepted, " abc"/" abc" is rejected, and "abc"/"abd"
                            // is rejected.
                            boolean passwordCompareFlag = PasswordInputField.getEditText().getText().toString().equals(PasswordConfirmInputField.getEditText().getText().toString()) && PasswordInputField.getEditText().getText().toString().length() > 0 && !PasswordInputField.getEditText().getText().toString().startsWith(" ") && !PasswordInputField.getEditText().getText().toString().endsWith(" ");
                            EditGenericPasswordDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(passwordCompareFlag);
                            // When the fields are equal and non-empty but the flag is false,
                            // whitespace is the only possible cause, so the whitespace message is
                            // shown. Every other failure, including two empty fields, shows the
                            // not-matching message. Both fields receive the same error.
                            PasswordInputField.setError(passwordCompareFlag ? null : PasswordInputField.getEditText().getText().toString().equals(PasswordConfirmInputField.getEditText().getText().toString()) && PasswordInputField.getEditText().getText().toString().length() > 0 ? getString(R.string.dialog_settings_changepassword_invalid_whitespace) : getString(R.string.dialog_settings_changepassword_invalid_notmatching));
                            PasswordConfirmInputField.setError(passwordCompareFlag ? null : PasswordInputField.getEditText().getText().toString().equals(PasswordConfirmInputField.getEditText().getText().toString()) && PasswordInputField.getEditText().getText().toString().length() > 0 ? getString(R.string.dialog_settings_changepassword_invalid_whitespace) : getString(R.string.dialog_settings_changepassword_invalid_notmatching));
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    };
                    // The watcher is registered on both fields so neither can change without the
                    // pair being re-evaluated.
                    PasswordInputField.getEditText().addTextChangedListener(watcher);
                    PasswordConfirmInputField.getEditText().addTextChangedListener(watcher);
                    // Called once by hand to set the initial state. Both fields start empty, so
                    // confirm is disabled and the not-matching errors appear immediately.
                    watcher.onTextChanged("", 0, 0, 0);
                });

                EditGenericPasswordDialog.show();
                return true;
            });

            // Set Authentication Expiration Timer
            TokenExpirationTimePreference = findPreference(getString(R.string.settings_iotendpoint_reauthenticationtimer_key));
            // The usage flag defaults to false. The summary is formatted with the stored timer, or
            // 10 * 60 = 600 when none is stored.
            TokenExpirationTimePreference.setSummary(getPreferences().getBoolean(getString(R.string.settings_iotendpoint_reauthenticationtimer_usagekey), false)
                ? getString(R.string.settings_iotendpoint_reauthenticationtimer_summary_true, getPreferences().getInt(getString(R.string.settings_iotendpoint_reauthenticationtimer_key), 10 * 60))
                : getString(R.string.settings_iotendpoint_reauthenticationtimer_summary_false));

            TokenExpirationTimePreference.setOnPreferenceClickListener(preference -> {

                // Same time-dialog flow as the settings above, with a lower bound of 10 * 60 = 600
                // and the values passed to setUpperBounds and setLowerBounds as given.
                new TimeDialogBuilder(getActivity())
                        .setTitle(getString(R.string.dialog_settings_changetimer_title))
                        .setRetrievalInterface(new TimeDialogBuilder.TimeRetrievalInterface() {

                            @Override
                            public int getCurrentTime() {
                                return getPreferences().getInt(getString(R.string.settings_iotendpoint_reauthenticationtimer_key), 5 * 60);
                            }

                            @Override
                            public boolean isValueEnabled() {
                                return getPreferences().getBoolean(getString(R.string.settings_iotendpoint_reauthenticationtimer_usagekey), false);
                            }
                        })
                        .setSubmittedListener((time, enabled) -> {
                            // The timer and its usage flag are written together in one apply.
                            SharedPreferences.Editor edit = getPreferences().edit();
                            edit.putInt(getString(R.string.settings_iotendpoint_reauthenticationtimer_key), time);
                            edit.putBoolean(getString(R.string.settings_iotendpoint_reauthenticationtimer_usagekey), enabled);
                            edit.apply();
                            // Unlike the BLE handler, this summary rereads the stored timer
                            // instead of using the submitted time.
                            TokenExpirationTimePreference.setSummary(getPreferences().getBoolean(getString(R.string.settings_iotendpoint_reauthenticationtimer_usagekey), false)
                                ? getString(R.string.settings_iotendpoint_reauthenticationtimer_summary_true, getPreferences().getInt(getString(R.string.settings_iotendpoint_reauthenticationtimer_key), 10 * 60))
                                : getString(R.string.settings_iotendpoint_reauthenticationtimer_summary_false));
                        })
                        .setUpperBounds(-1)
                        .setLowerBounds(10 * 60)
                        .setDisableable(true)
                        .setEnabledMessage(getString(R.string.settings_iotendpoint_reauthenticationtimer_dialog_enabled))
                        .build()
                        .show();

                return true;
            });
        }
    }

    @Override
    public String getFragmentTitle(Context context) {
        // Title for this screen, taken from the endpoint category string.
        return context.getString(R.string.settings_maincategories_iotendpoint);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume so the certificate summary reflects any certificate added or
        // removed while the screen was in the background.
        initializeCertificateSystem();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the actual permission state rather than grantResults. Only when every permission
        // in the storage list is held does the export output picker open.
        if (requestCode == REQUEST_STORAGE_EXPORT_CERTIFICATE && (PermissionUtils.checkPermissionsList(getContext(), InternalResources.PERMISSIONS_STORAGE))) {
            CertificateUtils.chooseSSLCertificateOutput(this);
        }
        // Same check for the import code; once permission is present, the file picker reopens with
        // the same code.
        if (requestCode == REQUEST_STORAGE_IMPORT_CERTIFICATE && (PermissionUtils.checkPermissionsList(getContext(), InternalResources.PERMISSIONS_STORAGE))) {
            CertificateUtils.chooseSSLCertificateFile(this, REQUEST_STORAGE_IMPORT_CERTIFICATE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Import SSL Certificate from Resource Filepicker
        if (requestCode == InternalResources.INTENTS_IMPORT_CERTIFICATE && resultCode == Activity.RESULT_OK) {
            // Cancelled pickers return a code other than RESULT_OK and are ignored. An accepted
            // import hands the result intent to processSSLCertificateFile.
            CertificateUtils.processSSLCertificateFile(getActivity(), this, data, true);
        }
        // Export SSL Certificate from Resource Filepicker
        if (requestCode == InternalResources.INTENTS_EXPORT_CERTIFICATE && resultCode == Activity.RESULT_OK) {
            // The picker's data URI is the destination. The alias matches the one
            // initializeCertificateSystem reads from the keystore.
            CertificateUtils.exportSSLCertificate(getContext(), getView(), "iotutilities_wsscertificate_instance", data.getData());
        }
    }

    /**
     * Re-derives the summaries for keep-alive, token validation bypass and TLS protocols from the
     * stored values.
     */
    @Override
    void updateFragment() {
        super.updateFragment();
        // Recomputes this summary from the stored flag, which defaults to false, the same way as
        // in onCreatePreferences.
        KeepServerAlivePreference.setSummary(getPreferences().getBoolean(getString(R.string.settings_iotendpoint_keepalive_key), false) ?
            getString(R.string.settings_iotendpoint_keepalive_summary_true) :
            getString(R.string.settings_iotendpoint_keepalive_summary_false));
        TokenValidationBypassPreference.setSummary(getPreferences().getBoolean(getString(R.string.settings_iotendpoint_tokenvalidationbypass_key), false) ?
            getString(R.string.settings_iotendpoint_tokenvalidationbypass_summary_true) :
            getString(R.string.settings_iotendpoint_tokenvalidationbypass_summary_false));
        // Rebuilds the protocol list the same way as the initial summary in onCreatePreferences.
        SelectSSLProtocolsPreference.setSummary(buildSSLProtocolSummary());
    }
    
    /**
     * Describes the stored endpoint certificate in ShowCertificateInfoPreference's summary, so
     * that field must already be assigned. Any failure is caught and written into the summary
     * rather than thrown.
     */
    public void initializeCertificateSystem() {
        try {
            // Reads from the Android keystore provider.
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The AndroidKeyStore provider must be loaded, with a null parameter, before any entry
            // can be read.
            keyStore.load(null);
            // A missing alias returns null, which selects the summary_null text below.
            if (keyStore.getCertificate("iotutilities_wsscertificate_instance") != null) {
                X509Certificate certificate = (X509Certificate) keyStore.getCertificate("iotutilities_wsscertificate_instance");
                // Every "CN=" is removed from the subject name and the rest is kept. For example,
                // "CN=endpoint" becomes "endpoint", and "CN=a, O=b" becomes "a, O=b".
                ShowCertificateInfoPreference.setSummary(getString(R.string.settings_iotendpoint_showcertificateinfo_summary) + " " + certificate.getSubjectDN().getName().replace("CN=", ""));
            } else {
                ShowCertificateInfoPreference.setSummary(getString(R.string.settings_iotendpoint_showcertificateinfo_summary_null));
            }
        } catch (Exception exception) {
            // Any failure from keystore access or the cast is shown as "Exception: " followed by
            // the exception's message.
            ShowCertificateInfoPreference.setSummary("Exception: " + exception.getMessage());
        }
    }

    /**
     * A static check used by the session, token and username dialogs. It reads only its argument.
     */
    public static boolean validatePreferenceInput(String inputPreferences) {
        // True only if the text neither starts nor ends with a space. Tabs and inner spaces are
        // not checked, so "a b" passes.
        boolean spaceCharacterFlag = !inputPreferences.startsWith(" ") && !inputPreferences.endsWith(" ");
        // Applies the same start and end rule to the newline character.
        boolean enterCharacterFlag = !inputPreferences.startsWith("\n") && !inputPreferences.endsWith("\n");
        // Non-empty input is also required. For example, "" gives false, " abc" gives false,
        // "abc\n" gives false, and "abc" gives true.
        return spaceCharacterFlag && enterCharacterFlag && inputPreferences.length() > 0;
    }

    /**
     * Builds the summary from the TLS protocol values in preferences, turning each one into its
     * display label.
     */
    public String buildSSLProtocolSummary() {
        // Display labels. They pair by index with the stored values in the next array, so the two
        // arrays must stay parallel.
        final List<String> entries = Arrays.asList(getResources().getStringArray(R.array.iotendpoint_sslprotocols_entries));
        final List<String> entryValues = Arrays.asList(getResources().getStringArray(R.array.iotendpoint_sslprotocols_entryvalues));
        // When nothing is stored, ServerUtils.getDefaultSSLProtocols supplies the set.
        final Set<String> selectedValues = getPreferences().getStringSet(
            getString(R.string.settings_iotendpoint_sslprotocols_key), ServerUtils.getDefaultSSLProtocols(getContext())
        );
        final StringBuilder concatenationSequence = new StringBuilder();
        // Sorting by value gives the same order whatever the set's iteration order. Each value is
        // mapped to the label at its index in entryValues, so every stored value must appear in
        // that array.
        selectedValues.stream()
            .sorted()
            .forEach(selectedProtocol -> concatenationSequence.append(entries.get(entryValues.indexOf(selectedProtocol))).append(", "));
        // The substring drops the trailing ", ". For example, labels A and B build "A, B, " of
        // length 6, and substring(0, 4) gives "A, B". An empty selection uses 0 as the end, giving
        // "" instead of a negative index.
        return getString(R.string.settings_iotendpoint_sslprotocols_summary,
            concatenationSequence.substring(0, concatenationSequence.length() > 0 ? concatenationSequence.length() - 2 : 0));
    }

}
