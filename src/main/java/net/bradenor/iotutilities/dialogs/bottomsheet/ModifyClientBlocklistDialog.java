/*
 * Lets the user create or edit one client blocklist entry holding a single IPv4 address. Every
 * edit of the address field runs validateUserInputs, which shows an error and enables the save
 * button only for a well-formed address that, on create, is not yet listed. Saving writes the
 * entry through the client data processor's blocklist database, runs the optional update listener,
 * then calls disconnectBlockedClients and closes. An instanceID of -1 means create mode; any other
 * value names the stored entry to edit, which is loaded into the field.
 */
package net.bradenor.iotutilities.dialogs.bottomsheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.data.ClientBlocklistEntry;
import net.bradenor.iotutilities.dialogs.generic.GenericBottomSheetDialogFragment;
import net.bradenor.iotutilities.services.IoTEndpointServerService;

public class ModifyClientBlocklistDialog extends GenericBottomSheetDialogFragment {
    /**
     * -1 selects create mode; otherwise this is the id of the stored entry being edited.
     */
    private final long instanceID;
    private final Runnable updateListener;
    Button SaveInstanceButton;
    TextView TitleView;
    TextInputLayout AddressInputLayout;
    /**
     * Optional address put into the field when the view is built; null leaves the field empty.
     */
    private String startAddress;

    public ModifyClientBlocklistDialog(){
        this.instanceID = -1;
        this.updateListener = null;
    }

    public ModifyClientBlocklistDialog(Runnable updateListener){
        this.instanceID = -1;
        this.updateListener = updateListener;
    }

    public ModifyClientBlocklistDialog(long entryID, Runnable updateListener){
        this.instanceID = entryID;
        this.updateListener = updateListener;
    }

    /**
     * Create mode with the address field prefilled.
     */
    public ModifyClientBlocklistDialog(String startAddress, Runnable updateListener){
        this.startAddress = startAddress;
        this.instanceID = -1;
        this.updateListener = updateListener;
    }

    @Override
    public boolean instanceRestorable() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_modify_blocklistentry;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TitleView = view.findViewById(R.id.dialogs_modify_blocklistentry_titleview);
        TitleView.setText(getString(instanceID == -1 ? R.string.dialogs_modify_blocklist_title_create : R.string.dialogs_modify_blocklist_title_modify));

        AddressInputLayout = view.findViewById(R.id.dialogs_modify_blocklistentry_addressinputlayout);
        AddressInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                validateUserInputs();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        SaveInstanceButton = view.findViewById(R.id.dialogs_modify_blocklistentry_savebutton);
        SaveInstanceButton.setOnClickListener(_v->{

            ClientBlocklistEntry entry = new ClientBlocklistEntry();
            // New entries take the current time in milliseconds as their id; edits keep the
            // existing id so the update targets the edited entry.
            entry.id = instanceID == -1 ? Calendar.getInstance().getTimeInMillis() : instanceID;
            entry.clientIP = AddressInputLayout.getEditText().getText().toString();
            // Every saved entry is enabled, so saving an edit also sets an existing entry back to
            // enabled.
            entry.enabled = true;

            if (instanceID != -1){
                IoTEndpointServerService.getClientDataProcessor().getClientBlocklistDatabase().DatabaseInterface().updateClientEntry(entry);
            } else {
                IoTEndpointServerService.getClientDataProcessor().getClientBlocklistDatabase().DatabaseInterface().insertClientEntry(entry);
            }

            if (updateListener != null){
                updateListener.run();
            }

            // Runs only after the database write, so the stored entry is already in place when
            // blocked clients are disconnected.
            IoTEndpointServerService.getClientDataProcessor().disconnectBlockedClients();

            dismiss();
        });

        // The prefill and the load below come after the save button is looked up, because setText
        // fires the watcher and validateUserInputs touches the button.
        if (startAddress != null){
            AddressInputLayout.getEditText().setText(startAddress);
        }

        // Called directly so an empty field starts with an error and a disabled button, since no
        // text change has fired yet.
        validateUserInputs();

        // Load instance data
        if (instanceID != -1){
            loadExistingInstance(instanceID);
        }

    }

    private void loadExistingInstance(long instanceID) {
        ClientBlocklistEntry instance = IoTEndpointServerService.getClientDataProcessor().getClientBlocklistDatabase().DatabaseInterface().getEntryById(instanceID);
        // An unknown id leaves the field as it is, so the form stays empty and invalid.
        if (instance == null){
            return;
        }

        AddressInputLayout.getEditText().setText(instance.clientIP);
    }

    private void validateUserInputs(){
        String validationResult = validateClientAddress(AddressInputLayout.getEditText().getText().toString());
        // A null result clears any earlier error.
        AddressInputLayout.setError(validationResult);
        SaveInstanceButton.setEnabled(validationResult == null);
        SaveInstanceButton.setBackgroundColor(ContextCompat.getColor(getContext(), validationResult == null ? R.color.colorPositive : R.color.colorDisabled));
    }

    /**
     * Returns null when the address is acceptable, otherwise the message for the first failed
     * check, so the order of the checks decides which error shows.
     */
    private String validateClientAddress(String data){
        if (data == null || data.length() == 0){
            return getString(R.string.dialogs_modify_blocklist_ip_error_null);
        }

        // User entered a port, too
        if (data.contains(":")){
            return getString(R.string.dialogs_modify_blocklist_ip_error_port);
        }

        // Ensure that address is properly formatted
        if (!data.matches("^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)(\\.|$)){4}$")){
            return getString(R.string.dialogs_modify_blocklist_ip_error_format);
        }

        // In case of creating a new entry, ensure that we don't have a duplicate address
        if (instanceID == -1){
            ClientBlocklistEntry existingRecord = IoTEndpointServerService.getClientDataProcessor().getClientBlocklistDatabase().DatabaseInterface().getEntryByIp(data);
            if (existingRecord != null){
                return getString(R.string.dialogs_modify_blocklist_ip_error_exists);
            }
        }

        return null;
    }
}
