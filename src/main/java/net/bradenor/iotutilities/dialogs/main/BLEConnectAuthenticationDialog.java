/*
 * Runs a full-screen dialog where the user picks a BLE pairing method (none, passkey or
 * out-of-band), sets bonding and LESC, enters keys, and starts authentication on a connected
 * session. newInstance stores the title and session id. onViewCreated binds the views, reapplies
 * any restored values and wires listeners so every change to the method spinner or either checkbox
 * redraws the form through updateAuthenticationMethod. The button dispatches on
 * authenticationMethod to one of three authenticate methods; each validates its inputs, builds an
 * ArubaIotSbAction.Authentication from getDefaultAuthentication, and passes it to
 * startAuthentication. That method hands it to the session looked up through
 * ArubaIoTBLEConnectService, then closes the dialog.
 */
package net.bradenor.iotutilities.dialogs.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import fenvarex.ArubaIotSbAction;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.bleconnect.core.ArubaIoTBLEConnectSession;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;
import net.bradenor.iotutilities.resources.interfaces.SimpleTextWatcher;
import net.bradenor.iotutilities.resources.interfaces.ValidationTextWatcher;
import net.bradenor.iotutilities.services.ArubaIoTBLEConnectService;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

public class BLEConnectAuthenticationDialog extends GenericDialogFragment {

    // Constants
    public static final String TAG = "dialogs_bleconnect_authenticate";
    /**
     * Bundle keys for saved state; each is written in saveInstanceState and read back in
     * restoreInstanceState, so both sides must use the same constant.
     */
    public static final String State_AuthenticationMethod = "IOTUTIL2021_BLECONNECTAUTHDIALOG_INSTANCESTATE_METHOD";
    public static final String State_AuthenticationBonding = "IOTUTIL2021_BLECONNECTAUTHDIALOG_INSTANCESTATE_BONDING";
    public static final String State_AuthenticationLesc = "IOTUTIL2021_BLECONNECTAUTHDIALOG_INSTANCESTATE_LESC";
    public static final String State_AuthenticationOwnKey = "IOTUTIL2021_BLECONNECTAUTHDIALOG_INSTANCESTATE_OWNKEYVALUE";
    public static final String State_AuthenticationOobKey = "IOTUTIL2021_BLECONNECTAUTHDIALOG_INSTANCESTATE_OOBKEYVALUE";
    public static final String State_AuthenticationPasskey = "IOTUTIL2021_BLECONNECTAUTHDIALOG_INSTANCESTATE_PASSKEYVALUE";
    public static final String State_AuthenticationSession = "IOTUTIL2021_BLECONNECTAUTHDIALOG_INSTANCESTATE_SESSION";

    //region UI elements
    Button AuthenticateButton;
    TextView AuthenticationMethodTitle;
    TextInputLayout AuthenticationKeyOobField;
    TextInputLayout AuthenticationKeyOwnField;
    TextInputLayout AuthenticationPasskeyField;
    AutoCompleteTextView AuthenticationMethodSpinner;
    CheckBox AuthenticationBondingBox;
    CheckBox AuthenticationLescBox;
    //endregion

    //region Information
    private boolean restoredBonding;
    private boolean restoredLesc;
    private String restoredMethod;
    private String restoredOwn;
    private String restoredOob;
    private String restoredPass;
    /**
     * Lookup key for ArubaIoTBLEConnectService.getSession; it is set by newInstance and carried
     * through saved state so a recreated dialog still targets the same session.
     */
    private String currentSession;
    /**
     * Only the spinner's text watcher changes this value; both the button dispatch and
     * updateAuthenticationMethod read it, so it must match the spinner text.
     */
    AuthenticationMethod authenticationMethod = AuthenticationMethod.None;
    //endregion

    //region Initialization
    public static void newInstance(FragmentManager fragmentManager, String title, String currentSession) {
        // The dialog is configured before show so the title and session id are already set when
        // the view is created.
        BLEConnectAuthenticationDialog dialog = new BLEConnectAuthenticationDialog();
        dialog.setFullScreen(true);
        dialog.setDialogTitle(title);
        dialog.currentSession = currentSession;
        dialog.show(fragmentManager, TAG);
    }
    //endregion

    //region Basics
    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_bleconnect_authenticate;
    }

    @Override
    protected int getAppbarLayoutResource() {
        return R.id.dialogs_bleconnect_authenticate_appbarlayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // UI
        AuthenticateButton = view.findViewById(R.id.dialogs_bleconnect_authenticate_authenticatebutton);
        AuthenticateButton.setOnClickListener((clickedView) -> {
            switch (authenticationMethod) {
                case None:
                    authenticateNone();
                    break;
                case Passkey:
                    authenticatePasskey();
                    break;
                case OutOfBand:
                    authenticateOutOfBand();
                    break;
            }
        });

        AuthenticationBondingBox = view.findViewById(R.id.dialogs_bleconnect_authenticate_bondingbox);
        AuthenticationBondingBox.setOnCheckedChangeListener((buttonView, isChecked) -> updateAuthenticationMethod());

        AuthenticationLescBox = view.findViewById(R.id.dialogs_bleconnect_authenticate_lescbox);
        AuthenticationLescBox.setOnCheckedChangeListener((buttonView, isChecked) -> updateAuthenticationMethod());

        AuthenticationMethodTitle = view.findViewById(R.id.dialogs_bleconnect_authenticate_methodtitle);

        // Passkey
        AuthenticationPasskeyField = view.findViewById(R.id.dialogs_bleconnect_authenticate_passkeyfield);
        // The watcher is attached before setText, so restored text goes through the same
        // validation as typed text.
        AuthenticationPasskeyField.getEditText().addTextChangedListener(new ValidationTextWatcher(
                AuthenticationPasskeyField,
                getString(R.string.dialogs_bleconnect_authenticate_error_passkey),
                this::validatePasskey));
        AuthenticationPasskeyField.getEditText().setText(restoredPass == null ? "" : restoredPass);

        // OwnKey
        AuthenticationKeyOwnField = view.findViewById(R.id.dialogs_bleconnect_authenticate_keyownfield);
        AuthenticationKeyOwnField.getEditText().addTextChangedListener(new ValidationTextWatcher(
                AuthenticationKeyOwnField,
                getString(R.string.dialogs_bleconnect_authenticate_error_keyown),
                this::validateKey));
        AuthenticationKeyOwnField.getEditText().setText(restoredOwn == null ? "" : restoredOwn);

        // OobKey
        AuthenticationKeyOobField = view.findViewById(R.id.dialogs_bleconnect_authenticate_keyoobfield);
        AuthenticationKeyOobField.getEditText().addTextChangedListener(new ValidationTextWatcher(
                AuthenticationKeyOobField,
                getString(R.string.dialogs_bleconnect_authenticate_error_keyoob),
                this::validateKey));
        AuthenticationKeyOobField.getEditText().setText(restoredOob == null ? "" : restoredOob);

        // Bonding and LESC
        AuthenticationBondingBox.setChecked(restoredBonding);
        AuthenticationLescBox.setChecked(restoredLesc);

        // Method
        AuthenticationMethodSpinner = (AutoCompleteTextView) ((TextInputLayout) view.findViewById(R.id.dialogs_bleconnect_authenticate_methodspinner)).getEditText();
        AuthenticationMethodSpinner.addTextChangedListener(new SimpleTextWatcher(() -> {
            // The visible label is mapped back to the enum by substring, so the labels in the
            // methods array must contain "none", "passkey" or "oob".
            authenticationMethod = getAuthenticationMethod(AuthenticationMethodSpinner.getText().toString());
            updateAuthenticationMethod();
        }));
        AuthenticationMethodSpinner.setAdapter(new ArrayAdapter<>(
                getContext(),
                android.R.layout.simple_dropdown_item_1line,
                Arrays.asList(getResources().getStringArray(R.array.dialogs_bleconnect_authenticate_methods))));
        // Passing false stops the dropdown from filtering and opening on this programmatic change.
        // The text watcher still fires and sets authenticationMethod; for example, a restored
        // label containing "Passkey" selects Passkey.
        AuthenticationMethodSpinner.setText(restoredMethod == null ?
                getResources().getStringArray(R.array.dialogs_bleconnect_authenticate_methods)[0] :
                restoredMethod, false);

        // Update UI
        updateAuthenticationMethod();
    }
    //endregion

    //region Update UI elements
    private void updateAuthenticationMethod() {
        // The title is the method's title plus the LESC suffix when LESC is checked. The passkey
        // field is shown only for Passkey and the OOB field only for OutOfBand.
        switch (authenticationMethod) {
            case None:
                AuthenticationMethodTitle.setText(getString(R.string.dialogs_bleconnect_authenticate_none_title) +
                        (AuthenticationLescBox.isChecked() ? getString(R.string.dialogs_bleconnect_authenticate_lesc_suffix) : ""));
                AuthenticationPasskeyField.setVisibility(View.GONE);
                AuthenticationKeyOobField.setVisibility(View.GONE);
                break;

            case Passkey:
                AuthenticationMethodTitle.setText(getString(R.string.dialogs_bleconnect_authenticate_passkey_title) +
                        (AuthenticationLescBox.isChecked() ? getString(R.string.dialogs_bleconnect_authenticate_lesc_suffix) : ""));
                AuthenticationPasskeyField.setVisibility(View.VISIBLE);
                AuthenticationKeyOobField.setVisibility(View.GONE);
                break;

            case OutOfBand:
                AuthenticationMethodTitle.setText(getString(R.string.dialogs_bleconnect_authenticate_oob_title) +
                        (AuthenticationLescBox.isChecked() ? getString(R.string.dialogs_bleconnect_authenticate_lesc_suffix) : ""));
                AuthenticationPasskeyField.setVisibility(View.GONE);
                AuthenticationKeyOobField.setVisibility(View.VISIBLE);
                break;
        }

        // The own-key field depends only on LESC, not on the method, so it can show alongside
        // either of the other fields.
        AuthenticationKeyOwnField.setVisibility(AuthenticationLescBox.isChecked() ?
                View.VISIBLE : View.GONE);

        // Only the button label reflects bonding; the bonding flag itself goes into the request
        // through getDefaultAuthentication.
        AuthenticateButton.setText(getString(AuthenticationBondingBox.isChecked() ?
                R.string.dialogs_bleconnect_authenticate_authenticatebutton_authenticateandbond :
                R.string.dialogs_bleconnect_authenticate_authenticatebutton_authenticate));
    }
    //endregion

    //region Authentication
    private void authenticateNone() {
        boolean valid = true;
        // Without LESC nothing needs checking. With LESC, validateKey also accepts an empty own
        // key, so the only failure is a non-empty key that is not 32 hex digits.
        valid = AuthenticationLescBox.isChecked() ?
                validateKey(AuthenticationKeyOwnField.getEditText().getText().toString()) : valid;

        if (valid) {
            ArubaIotSbAction.Authentication.Builder authentication = getDefaultAuthentication();
            authentication.setMethod(AuthenticationLescBox.isChecked() ?
                    ArubaIotSbAction.AuthenticationMethod.lescNone : ArubaIotSbAction.AuthenticationMethod.none);

            if (AuthenticationLescBox.isChecked()) {
                String key = AuthenticationKeyOwnField.getEditText().getText().toString();
                // After validation the field is either empty or 32 hex digits; getOrGenerateKey
                // keeps the latter and replaces empty with a generated key.
                authentication.setKeyOwn(NorthboundUtils.convertHexToByte(getOrGenerateKey(key)));
            }

            startAuthentication(authentication.build());
        } else {
            Toast.makeText(getContext(),
                    getString(R.string.dialogs_bleconnect_authenticate_error_unknown),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void authenticatePasskey() {
        boolean valid = true;
        // The two ternaries combine both checks with AND: the passkey must be six digits, and
        // under LESC the own key must also pass validateKey.
        valid = validatePasskey(AuthenticationPasskeyField.getEditText().getText().toString()) ?
                valid : false;
        valid = AuthenticationLescBox.isChecked() ?
                valid && validateKey(AuthenticationKeyOwnField.getEditText().getText().toString()) : valid;

        if (valid) {
            ArubaIotSbAction.Authentication.Builder authentication = getDefaultAuthentication();
            authentication.setMethod(AuthenticationLescBox.isChecked() ?
                    ArubaIotSbAction.AuthenticationMethod.lescPasskey : ArubaIotSbAction.AuthenticationMethod.passkey);

            if (AuthenticationLescBox.isChecked()) {
                String key = AuthenticationKeyOwnField.getEditText().getText().toString();
                authentication.setKeyOwn(NorthboundUtils.convertHexToByte(getOrGenerateKey(key)));
            }

            // The passkey is sent as the raw string, so a leading zero such as "012345" is kept.
            authentication.setPasskey(AuthenticationPasskeyField.getEditText().getText().toString());
            startAuthentication(authentication.build());
        } else {
            Toast.makeText(getContext(),
                    getString(R.string.dialogs_bleconnect_authenticate_error_unknown),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void authenticateOutOfBand() {
        boolean valid = true;
        // An empty OOB key passes this check; a generated key then takes its place further down.
        valid = validateKey(AuthenticationKeyOobField.getEditText().getText().toString()) ?
                valid : false;
        valid = AuthenticationLescBox.isChecked() ?
                valid && validateKey(AuthenticationKeyOwnField.getEditText().getText().toString()) : valid;

        if (valid) {
            ArubaIotSbAction.Authentication.Builder authentication = getDefaultAuthentication();
            authentication.setMethod(AuthenticationLescBox.isChecked() ?
                    ArubaIotSbAction.AuthenticationMethod.lescOob : ArubaIotSbAction.AuthenticationMethod.oob);

            if (AuthenticationLescBox.isChecked()) {
                String key = AuthenticationKeyOwnField.getEditText().getText().toString();
                authentication.setKeyOwn(NorthboundUtils.convertHexToByte(getOrGenerateKey(key)));
            }

            String oobKey = AuthenticationKeyOobField.getEditText().getText().toString();
            // The OOB key is always set for this method, whether or not LESC is on.
            authentication.setKeyOob(NorthboundUtils.convertHexToByte(getOrGenerateKey(oobKey)));

            startAuthentication(authentication.build());
        } else {
            Toast.makeText(getContext(),
                    getString(R.string.dialogs_bleconnect_authenticate_error_unknown),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void startAuthentication(ArubaIotSbAction.Authentication authentication) {
        // If the session is missing or not Connected, only a toast is shown and the dialog stays
        // open so the user can retry.
        ArubaIoTBLEConnectSession session = ArubaIoTBLEConnectService.getSession(currentSession);
        if (session == null) {
            Toast.makeText(getContext(),
                    getString(R.string.dialogs_bleconnect_authenticate_error_action_null),
                    Toast.LENGTH_LONG).show();
            return;
        } else if (!session.getSessionStatusLiveData().getValue().equals(ArubaIoTBLEConnectSession.SessionStatus.Connected)) {
            Toast.makeText(getContext(),
                    getString(R.string.dialogs_bleconnect_authenticate_error_action_offline),
                    Toast.LENGTH_LONG).show();
            return;
        }

        // The method name is logged through the session's logger before the request is sent.
        session.getLogger().information("Authenticating with method " + authentication.getMethod().name());
        session.authenticate(getContext(), authentication);
        Toast.makeText(getContext(),
                getString(R.string.dialogs_bleconnect_authenticate_action_started),
                Toast.LENGTH_LONG).show();
        // The dialog closes as soon as the request is handed to the session; the result is not
        // awaited here.
        dismiss();
    }
    //endregion

    //region Utilities
    private ArubaIotSbAction.Authentication.Builder getDefaultAuthentication() {
        // Every authenticate path starts from this builder, so the bonding checkbox applies the
        // same way to all methods.
        return ArubaIotSbAction
                .Authentication.newBuilder()
                .setBonding(AuthenticationBondingBox.isChecked());
    }

    private String getOrGenerateKey(String currentKey) {
        // For example, "" or a 31-character hex string returns a newly generated key, while a
        // 32-digit hex string is returned unchanged.
        return (DataUtils.validateHexadecimalString(currentKey) && currentKey.length() == 32) ?
                currentKey : CryptoUtils.generateBLEAuthenticationKey();
    }
    //endregion

    //region Validation
    private boolean validatePasskey(String passkey) {
        // For example, "123456" passes, while "12345" and "1234567" fail on length.
        return DataUtils.validateInteger(passkey) && passkey.length() == 6;
    }

    private boolean validateKey(String key) {
        // Null or empty is accepted because it means "generate a key"; otherwise exactly 32 hex
        // digits are required.
        return (key == null || key.length() == 0) ||
                ((DataUtils.validateHexadecimalString(key) && key.length() == 32));
    }

    private AuthenticationMethod getAuthenticationMethod(String method) {
        // The checks run in the order none, passkey, oob, so a label matching more than one maps
        // to the first. A label that matches none of them falls back to None.
        if (DataUtils.containsIgnoreCase(method, "none")) {
            return AuthenticationMethod.None;
        } else if (DataUtils.containsIgnoreCase(method, "passkey")) {
            return AuthenticationMethod.Passkey;
        } else if (DataUtils.containsIgnoreCase(method, "oob")) {
            return AuthenticationMethod.OutOfBand;
        }
        return AuthenticationMethod.None;
    }
    //endregion

    //region Instance State
    @Override
    public void saveInstanceState(Bundle bundle) {
        // Each view is null-checked because state can be saved before onViewCreated has bound it;
        // the session id is written unconditionally.
        if (AuthenticationMethodSpinner != null) {
            bundle.putString(State_AuthenticationMethod,
                    AuthenticationMethodSpinner.getText().toString());
        }
        if (AuthenticationBondingBox != null) {
            bundle.putBoolean(State_AuthenticationBonding,
                    AuthenticationBondingBox.isChecked());
        }
        if (AuthenticationLescBox != null) {
            bundle.putBoolean(State_AuthenticationLesc,
                    AuthenticationLescBox.isChecked());
        }
        if (AuthenticationKeyOwnField != null) {
            bundle.putString(State_AuthenticationOwnKey,
                    AuthenticationKeyOwnField.getEditText().getText().toString());
        }
        if (AuthenticationKeyOobField != null) {
            bundle.putString(State_AuthenticationOobKey,
                    AuthenticationKeyOobField.getEditText().getText().toString());
        }
        if (AuthenticationPasskeyField != null) {
            bundle.putString(State_AuthenticationPasskey,
                    AuthenticationPasskeyField.getEditText().getText().toString());
        }
        bundle.putString(State_AuthenticationSession,
                currentSession);
        super.saveInstanceState(bundle);
    }

    @Override
    public void restoreInstanceState(Bundle bundle) {
        super.restoreInstanceState(bundle);
        // Missing keys fall back to the same defaults a fresh dialog would use: first method
        // label, both boxes unchecked, empty fields.
        restoredMethod = bundle.getString(State_AuthenticationMethod,
                getResources().getStringArray(R.array.dialogs_bleconnect_authenticate_methods)[0]);
        restoredBonding = bundle.getBoolean(State_AuthenticationBonding,
                false);
        restoredLesc = bundle.getBoolean(State_AuthenticationLesc,
                false);
        restoredOwn = bundle.getString(State_AuthenticationOwnKey,
                "");
        restoredOob = bundle.getString(State_AuthenticationOobKey,
                "");
        restoredPass = bundle.getString(State_AuthenticationPasskey,
                "");
        currentSession = bundle.getString(State_AuthenticationSession,
                "");
    }
    //endregion

    private enum AuthenticationMethod {
        /**
         * Only the pairing method is listed here; the LESC variant of each is chosen separately
         * from the checkbox when the request is built.
         */
        None,
        Passkey,
        OutOfBand
    }
}
