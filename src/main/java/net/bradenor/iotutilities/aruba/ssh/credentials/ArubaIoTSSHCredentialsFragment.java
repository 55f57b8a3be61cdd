/*
 * Provides an abstract screen for entering an SSH host, username and password, with an option to
 * remember the credentials. Every edit reruns validateForm, which enables submitting only when all
 * three fields are valid. The host can be typed as a plain client address or matched to a known
 * sensor by address or by name through the northbound data processor. getHostAddress turns the
 * matched sensor into its IPv4 address when the form is submitted. If "remember" is checked,
 * submission waits for user authentication, then stores new credentials in the credentials
 * database before calling onFormSubmitted, which records the host as a recent item.
 */
package net.bradenor.iotutilities.aruba.ssh.credentials;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.components.AuthenticationManager;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.generic.GenericSelectDialog;
import net.bradenor.iotutilities.dialogs.main.SelectSSHCredentialsDialog;
import net.bradenor.iotutilities.dialogs.main.SelectSensorDialog;
import net.bradenor.iotutilities.resources.interfaces.SimpleTextWatcher;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

/**
 * Subclasses must supply getSubmitButtonTitle. They can also override the title, the subtitle and
 * onFormSubmitted.
 */
public abstract class ArubaIoTSSHCredentialsFragment extends Fragment {

    /**
     * Preferences key under which the recent-host list is kept. The sensor picker and
     * onFormSubmitted both use it.
     */
    private static final String PREFERENCES_RECENTS = "IOTUTIL2021_ARUBAIOTSSHCREDENTIALSFRAGMENT_PREFERENCES_RECENTITEMS";

    /**
     * Bundle keys for the four form values. They are restored only when all four are present.
     */
    private static final String STATE_HOSTFIELD = "IOTUTIL2021_ARUBAIOTSSHCREDENTIALSFRAGMENT_INSTANCESTATE_HOSTFIELD";
    private static final String STATE_USERNAMEFIELD = "IOTUTIL2021_ARUBAIOTSSHCREDENTIALSFRAGMENT_INSTANCESTATE_USERNAMEFIELD";
    private static final String STATE_PASSWORDFIELD = "IOTUTIL2021_ARUBAIOTSSHCREDENTIALSFRAGMENT_INSTANCESTATE_PASSWORDFIELD";
    private static final String STATE_REMEMBERBOX = "IOTUTIL2021_ARUBAIOTSSHCREDENTIALSFRAGMENT_INSTANCESTATE_REMEMBERBOX";

    TextView titleView;
    TextView subtitleView;
    /**
     * Created in onViewCreated and handed to the sensor picker. onFormSubmitted destroys it and
     * sets it to null, and a later submit recreates it.
     */
    GenericSelectDialog.PreferencesRecentSelectionProvider localRecentProvider;
    TextInputLayout hostField;
    TextInputLayout usernameField;
    TextInputLayout passwordField;
    CheckBox rememberBox;
    ImageView rememberInfoIcon;
    MaterialButton submitButton;

    /**
     * One launcher is built per view and shared by both the load and the save authentication
     * requests.
     */
    ActivityResultLauncher<Intent> authenticationResultLauncher;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aruba_ssh_fragments_credentials, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A single watcher is attached to all three fields, so an edit to any of them revalidates
        // the whole form.
        SimpleTextWatcher textWatcher = new SimpleTextWatcher(this::validateForm);
        authenticationResultLauncher = AuthenticationManager.buildCredentialsLauncher(this);

        /* Title part */

        this.titleView = view.findViewById(R.id.aruba_ssh_fragments_credentials_title);
        this.titleView.setText(getFragmentTitle());

        this.subtitleView = view.findViewById(R.id.aruba_ssh_fragments_credentials_subtitle);
        this.subtitleView.setText(getFragmentSubtitle());

        /* Host part */

        this.localRecentProvider =
                new GenericSelectDialog.PreferencesRecentSelectionProvider(PREFERENCES_RECENTS, getContext());

        this.hostField = view.findViewById(R.id.aruba_ssh_fragments_credentials_hostfield);
        // Picking a sensor fills the host field with its resolved MAC address when the reporter
        // has one, and otherwise with its IPv4 address. The filled text then passes through the
        // watcher and validateHost.
        this.hostField.setEndIconOnClickListener(v -> SelectSensorDialog.Builder.getInstance(
                getParentFragmentManager(),
                getString(R.string.dialogs_bleconnect_selectsensor_title),
                getString(R.string.dialogs_bleconnect_selectsensor_null_title),
                getString(R.string.dialogs_bleconnect_selectsensor_null_subtitle),
                result -> hostField.getEditText().setText(result.getReporterInstance().hasMac() ?
                        NorthboundUtils.resolveMacAddress(result.getReporterInstance()
                                .getMac()) :
                        result.getReporterInstance().getIpv4())
        ).setTypeSpecificationEnabled(true)
                .setRecentProvider(localRecentProvider)
                .invoke());

        hostField.getEditText().addTextChangedListener(textWatcher);

        /* Credentials part */

        this.usernameField = view.findViewById(R.id.aruba_ssh_fragments_credentials_usernamefield);
        this.usernameField.getEditText().addTextChangedListener(textWatcher);
        // Loading saved credentials requires authentication first. After success a database
        // connection is unlocked and a picker lists the stored entries, and the chosen entry fills
        // both the username and the password.
        this.usernameField.setEndIconOnClickListener(v ->
                IoTUtilitiesApplication.getInstance()
                        .getAuthenticationManager()
                        .authenticateUser(getContext(), authenticationResultLauncher,
                                getString(R.string.dialogs_ssh_credentials_authenticate_load_title),
                                getString(R.string.dialogs_ssh_credentials_authenticate_load_subtitle),
                                new AuthenticationManager.AuthenticationCallback() {
                                    @Override
                                    public void onUserAuthenticationSucceeded() {
                                        ArubaIoTSSHCredentialsManager.CredentialsDatabaseConnection connection =
                                                new ArubaIoTSSHCredentialsManager.CredentialsDatabaseConnection();
                                        // The connection is unlocked before the dialog receives
                                        // it.
                                        connection.connectAndUnlock(getActivity());
                                        SelectSSHCredentialsDialog.newInstance(getParentFragmentManager(),
                                                getString(R.string.dialogs_ssh_credentials_load_title),
                                                connection, result -> {
                                                usernameField.getEditText().setText(result.getLoginUsername());
                                                passwordField.getEditText().setText(result.getLoginPassword());
                                                });
                                    }

                                    @Override
                                    public void onUserAuthenticationFailed(Exception e) {
                                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                })
        );

        this.passwordField = view.findViewById(R.id.aruba_ssh_fragments_credentials_passwordfield);
        this.passwordField.getEditText().addTextChangedListener(textWatcher);

        this.rememberBox = view.findViewById(R.id.aruba_ssh_fragments_credentials_rememberbox);
        this.rememberInfoIcon = view.findViewById(R.id.aruba_ssh_fragments_credentials_rememberbox_infoicon);
        // The info icon only shows an explanatory dialog and changes no state.
        this.rememberInfoIcon.setOnClickListener(v ->
                new MaterialAlertDialogBuilder(getActivity())
                        .setIcon(R.drawable.ic_info_outline_black_24dp)
                        .setTitle(getString(R.string.aruba_ssh_fragments_credentials_rememberbox_info_title))
                        .setMessage(getString(R.string.aruba_ssh_fragments_credentials_rememberbox_info_message))
                        .setPositiveButton(getString(R.string.dialoginterface_action_ok), null)
                        .create()
                        .show()
        );

        /* Submit part */

        this.submitButton = view.findViewById(R.id.aruba_ssh_fragments_credentials_submitbutton);
        this.submitButton.setOnClickListener(v -> {
            // With "remember" checked, onFormSubmitted runs only after authentication succeeds and
            // inside the posted block. If authentication fails, a toast is shown and nothing is
            // submitted.
            if (rememberBox.isChecked()) {
                IoTUtilitiesApplication.getInstance()
                        .getAuthenticationManager()
                        .authenticateUser(getContext(), authenticationResultLauncher,
                                getString(R.string.dialogs_ssh_credentials_authenticate_save_title),
                                getString(R.string.dialogs_ssh_credentials_authenticate_save_subtitle),
                                new AuthenticationManager.AuthenticationCallback() {
                                    @Override
                                    public void onUserAuthenticationSucceeded() {
                                        ArubaIoTSSHCredentialsManager.CredentialsDatabaseConnection connection =
                                                new ArubaIoTSSHCredentialsManager.CredentialsDatabaseConnection();
                                        connection.connectAndUnlock(getActivity());
                                        connection.accessDatabase(database -> {
                                            // The lookup and insert run inside the posted
                                            // Runnable. If the view is gone by then, the
                                            // connection is closed and nothing is posted.
                                            View fragmentView = getView();
                                            if (fragmentView == null) {
                                                connection.disconnect();
                                                return;
                                            }
                                            // View.post queues the block on the view's thread,
                                            // where the field text is read.
                                            fragmentView.post(() -> {
                                                ArubaIoTSSHCredentials credentials =
                                                        database.getInterface().findCredentialsByUser(
                                                                usernameField.getEditText().getText().toString());
                                                // A null result means the username is not stored
                                                // yet. An existing row is left untouched even when
                                                // the typed password differs from the stored one.
                                                if (credentials == null) {
                                                    credentials = new ArubaIoTSSHCredentials(
                                                            usernameField.getEditText().getText().toString());
                                                    credentials.setLoginPassword(
                                                            passwordField.getEditText().getText().toString());
                                                    database.getInterface().insertCredentials(credentials);
                                                    Toast.makeText(getContext(), "Account saved successfully",
                                                            Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(getContext(), "Account already exists",
                                                            Toast.LENGTH_LONG).show();
                                                }

                                                // Submission happens whether the credentials were
                                                // newly saved or already existed.
                                                onFormSubmitted(
                                                        getHostAddress(hostField.getEditText().getText().toString()),
                                                        usernameField.getEditText().getText().toString(),
                                                        passwordField.getEditText().getText().toString()
                                                );

                                                // The connection is closed only after submission, so
                                                // the DAO stays usable throughout the block.
                                                connection.disconnect();
                                            });
                                        });
                                    }

                                    @Override
                                    public void onUserAuthenticationFailed(Exception e) {
                                        Toast.makeText(getContext(),
                                                e.getMessage(),
                                                Toast.LENGTH_LONG).show();
                                    }
                                }
                        );
            } else {
                // Without "remember", the form is submitted at once and neither authentication nor
                // the database is involved.
                onFormSubmitted(
                        getHostAddress(hostField.getEditText().getText().toString()),
                        usernameField.getEditText().getText().toString(),
                        passwordField.getEditText().getText().toString()
                );
            }
        });

        // onSaveInstanceState always writes all four keys, so a bundle produced by it passes this
        // check. Setting the text fires the watcher for each field.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(STATE_HOSTFIELD) &&
                    savedInstanceState.containsKey(STATE_USERNAMEFIELD) &&
                    savedInstanceState.containsKey(STATE_PASSWORDFIELD) &&
                    savedInstanceState.containsKey(STATE_REMEMBERBOX)) {
                this.hostField.getEditText().setText(savedInstanceState.getString(
                        STATE_HOSTFIELD, ""));
                this.usernameField.getEditText().setText(savedInstanceState.getString(
                        STATE_USERNAMEFIELD, ""));
                this.passwordField.getEditText().setText(savedInstanceState.getString(
                        STATE_PASSWORDFIELD, ""));
                this.rememberBox.setChecked(savedInstanceState.getBoolean(
                        STATE_REMEMBERBOX, false));
            }
        }

        // Runs after any restore, so a restored checked box is cleared again if the restored
        // fields do not validate. It also sets the initial button state when no bundle exists.
        validateForm();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // All four keys are written together so that the all-keys check in onViewCreated accepts
        // the bundle.
        outState.putString(STATE_HOSTFIELD, this.hostField.getEditText().getText().toString());
        outState.putString(STATE_USERNAMEFIELD, this.usernameField.getEditText().getText().toString());
        outState.putString(STATE_PASSWORDFIELD, this.passwordField.getEditText().getText().toString());
        outState.putBoolean(STATE_REMEMBERBOX, this.rememberBox.isChecked());
        super.onSaveInstanceState(outState);
    }

    /**
     * Every field is checked without stopping early, so all error messages appear at once.
     * validateHost sets its own error text, so this method only clears the host error on success.
     */
    public void validateForm() {
        boolean validHost = true;
        boolean validUsername = true;
        boolean validPassword = true;

        if (validateHost()) {
            hostField.setError(null);
        } else {
            validHost = false;
        }

        if (DataUtils.validateString(usernameField.getEditText().getText().toString())) {
            usernameField.setError(null);
        } else {
            usernameField.setError(getString(R.string.aruba_ssh_fragments_credentials_usernamefield_error));
            validUsername = false;
        }

        if (DataUtils.validateString(passwordField.getEditText().getText().toString())) {
            passwordField.setError(null);
        } else {
            passwordField.setError(
                    getString(R.string.aruba_ssh_fragments_credentials_passwordfield_error));
            validPassword = false;
        }

        // For example, a valid host and username with an empty password disables the button and
        // shows the disabled colour.
        boolean enableButton = validHost && validUsername && validPassword;
        submitButton.setEnabled(enableButton);
        submitButton.setBackgroundColor(
                ContextCompat.getColor(getContext(), enableButton ? R.color.colorPositive : R.color.colorDisabled));

        // Disabling and unchecking the box when the form is invalid means credentials can only be
        // saved from a fully valid form.
        rememberBox.setEnabled(enableButton);
        if (!enableButton) {
            rememberBox.setChecked(false);
        }
    }

    /**
     * Subclasses can override this to change the heading. It is applied once in onViewCreated.
     */
    public String getFragmentTitle() {
        return getString(R.string.aruba_ssh_fragments_credentials_title);
    }

    public String getFragmentSubtitle() {
        return getString(R.string.aruba_ssh_fragments_credentials_subtitle);
    }

    /**
     * Records the host as a recent item, then destroys the provider and sets it to null. A later
     * submit from this view creates a new provider first.
     */
    protected void onFormSubmitted(String host, String username, String password) {
        if (localRecentProvider == null) {
            localRecentProvider =
                    new GenericSelectDialog.PreferencesRecentSelectionProvider(PREFERENCES_RECENTS, getContext());
        }
        localRecentProvider.addRecentItem(host);
        localRecentProvider.destroy();
        localRecentProvider = null;
    }

    /**
     * Returns true for a non-empty host in one of three forms, tried in order, and sets the field
     * error itself in the failing cases.
     */
    private boolean validateHost() {
        try {
            String host = hostField.getEditText().getText().toString();
            if (!DataUtils.validateString(host)) {
                hostField.setError(getString(R.string.aruba_ssh_fragments_credentials_hostfield_error_null));
                return false;
            }

            // A string containing ":" never takes this direct branch, even if
            // validateClientAddress accepts it. Such a string falls through to the address or name
            // lookup. A direct match returns true without any sensor lookup.
            if (DataUtils.validateClientAddress(host) && !host.contains(":")) {
                return true;
            } else if (NorthboundUtils.validateAddress(host)) {
                boolean contained = IoTEndpointServerService
                        .getNorthboundDataProcessor()
                        .requestSensor(ArubaIoTData.getDefaultPredicate(host)) != null;
                if (!contained) {
                    hostField.setError(getString(R.string.aruba_ssh_fragments_credentials_hostfield_error_mac_notfound));
                }
                return contained;
            } else {
                // Any other text is treated as a sensor name and must equal a reporter's name
                // exactly. For example, "Lobby" does not match a reporter named "lobby".
                boolean contained = IoTEndpointServerService
                        .getNorthboundDataProcessor()
                        .requestSensor(result -> result.getReporterInstance().hasName() && result.getReporterInstance().getName().equals(host)) != null;

                if (!contained) {
                    hostField.setError(getString(R.string.aruba_ssh_fragments_credentials_hostfield_error_name_notfound));
                }
                return contained;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Follows the same three branches as validateHost but returns the matched sensor's IPv4
     * address. For example, a name that matches a reporter yields that reporter's IPv4. If no
     * sensor matches, the resulting exception is caught and the original string is returned
     * unchanged.
     */
    protected String getHostAddress(String hostString) {
        try {
            if (DataUtils.validateClientAddress(hostString) && !hostString.contains(":")) {
                return hostString;
            } else {
                if (NorthboundUtils.validateAddress(hostString)) {
                    return IoTEndpointServerService
                            .getNorthboundDataProcessor()
                            .requestSensor(ArubaIoTData.getDefaultPredicate(hostString))
                            .getReporterInstance()
                            .getIpv4();
                } else {
                    return IoTEndpointServerService
                            .getNorthboundDataProcessor()
                            .requestSensor(result -> result.getReporterInstance().hasName() && result.getReporterInstance().getName().equals(hostString))
                            .getReporterInstance()
                            .getIpv4();
                }
            }
        } catch (Exception e) {
            return hostString;
        }
    }

    /**
     * Declared here so that each concrete screen provides its own submit label.
     */
    protected abstract String getSubmitButtonTitle();
}
