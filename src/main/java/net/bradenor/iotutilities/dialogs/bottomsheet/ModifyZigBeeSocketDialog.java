/*
 * Full-screen dialog that builds or edits an ArubaIoTZSDSocket and hands the result to a
 * ProfileSubmittedCallback instead of storing it. Callers use newInstanceFromNew or
 * newInstanceFromExisting, which set the title, full-screen mode, the callback and, when editing,
 * the socket before showing the dialog. onViewCreated binds the fields, defaults the direction to
 * Outbound, fills the fields from the existing socket when there is one, and runs validateForm. On
 * save, either the existing socket is changed in place or a new one is built; the endpoints are
 * parsed as integers, the IDs are upper-cased, the socket is passed to the callback, and the
 * dialog is dismissed.
 */
package net.bradenor.iotutilities.dialogs.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDSocket;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;
import net.bradenor.iotutilities.dialogs.main.SelectZigBeeClusterIdentifierDialog;
import net.bradenor.iotutilities.dialogs.main.SelectZigBeeProfileIdentifierDialog;
import net.bradenor.iotutilities.resources.interfaces.SimpleTextWatcher;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

public class ModifyZigBeeSocketDialog extends GenericDialogFragment {

    /**
     * Fragment tags passed to show, distinguishing a dialog opened to add a socket from one opened
     * to edit a socket.
     */
    public static final String TAG_NEW = "IOTUTIL2021_DIALOGS_MODIFYZIGBEETYPEPROFILE_NEWINSTANCE";
    public static final String TAG_EXISTING = "IOTUTIL2021_DIALOGS_MODIFYZIGBEETYPEPROFILE_EXISTINGINSTANCE";

    TextInputLayout ProfileDirectionField;
    AutoCompleteTextView ProfileDirectionSpinner;
    TextInputLayout ProfileSourceEndpointField;
    TextInputLayout ProfileDestinationEndpointField;
    TextInputLayout ProfileProfileIDField;
    TextInputLayout ProfileClusterIDField;
    CheckBox ProfileAPSAcknowledgeField;

    Button SaveButton;

    /**
     * Null in add mode; when set, saving writes into this same object rather than into a new
     * socket.
     */
    ArubaIoTZSDSocket existingInstance;
    /**
     * Assigned only by the two factory methods; save checks it for null before calling it.
     */
    private ProfileSubmittedCallback callback;

    /**
     * Receives the finished socket once save is pressed.
     */
    public interface ProfileSubmittedCallback {
        void onProfileSubmitted(final ArubaIoTZSDSocket profile);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_modify_zigbee_type_property;
    }

    @Override
    protected int getAppbarLayoutResource() {
        return R.id.dialogs_modify_zigbee_type_property_appbarlayout;
    }

    @Override
    protected boolean instanceRestorable() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final SimpleTextWatcher stw = new SimpleTextWatcher(this::validateForm);
        this.ProfileAPSAcknowledgeField = (CheckBox)view.findViewById(R.id.dialogs_modify_zigbee_type_property_apsacknowledgefield);
        // The inner assignment stores the layout and its dropdown edit text in one statement.
        this.ProfileDirectionSpinner = (AutoCompleteTextView)(this.ProfileDirectionField = (TextInputLayout)view.findViewById(R.id.dialogs_modify_zigbee_type_property_directionfield)).getEditText();
        // The APS acknowledge checkbox is shown only when the direction text equals Outbound
        // ignoring case; it is registered before the default is set so the initial visibility is
        // applied.
        this.ProfileDirectionSpinner.addTextChangedListener(new SimpleTextWatcher(() -> ProfileAPSAcknowledgeField.setVisibility(this.ProfileDirectionSpinner.getText().toString().equalsIgnoreCase(ArubaIoTZSDSocket.SocketDirection.Outbound.name()) ? View.VISIBLE : View.GONE)));
        this.ProfileDirectionSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, new ArrayList<>(ArubaIoTZSDSocket.getDirectionNames())));
        // Passing false sets the default without opening the dropdown.
        this.ProfileDirectionSpinner.setText(ArubaIoTZSDSocket.SocketDirection.Outbound.name(), false);
        this.ProfileSourceEndpointField = (TextInputLayout)view.findViewById(R.id.dialogs_modify_zigbee_type_property_sourceendpointfield);
        this.ProfileSourceEndpointField.getEditText().addTextChangedListener(stw);
        this.ProfileDestinationEndpointField = (TextInputLayout)view.findViewById(R.id.dialogs_modify_zigbee_type_property_destinationendpointfield);
        this.ProfileDestinationEndpointField.getEditText().addTextChangedListener(stw);
        this.ProfileProfileIDField = (TextInputLayout)view.findViewById(R.id.dialogs_modify_zigbee_type_property_profileidfield);
        this.ProfileProfileIDField.getEditText().addTextChangedListener(stw);
        // The picker's identifier is written into the field, which fires the shared watcher; the
        // name it also returns is ignored.
        this.ProfileProfileIDField.setEndIconOnClickListener(v -> SelectZigBeeProfileIdentifierDialog.newInstance(getContext(), getParentFragmentManager(), (identifier, name) -> ProfileProfileIDField.getEditText().setText(identifier)));
        this.ProfileClusterIDField = (TextInputLayout)view.findViewById(R.id.dialogs_modify_zigbee_type_property_clusteridfield);
        this.ProfileClusterIDField.getEditText().addTextChangedListener(stw);
        this.ProfileClusterIDField.setEndIconOnClickListener(v -> SelectZigBeeClusterIdentifierDialog.newInstance(getContext(), getParentFragmentManager(), ((identifier, name, description) -> ProfileClusterIDField.getEditText().setText(identifier))));

        this.SaveButton = (Button)view.findViewById(R.id.dialogs_modify_zigbee_type_property_savebutton);
        this.SaveButton.setOnClickListener(v -> {
            // An existing socket is modified directly, so the caller's object already holds the
            // new values when the callback runs.
            final ArubaIoTZSDSocket profileToSubmit = this.existingInstance != null ? this.existingInstance : new ArubaIoTZSDSocket();
            // valueOf needs the text to be an exact SocketDirection constant name; the default and
            // any loaded value come from name().
            profileToSubmit.setDirection(ArubaIoTZSDSocket.SocketDirection.valueOf(ProfileDirectionSpinner.getText().toString()));
            // Save can be pressed only after NorthboundUtils.validateZigBeeEndpoint has accepted
            // both endpoint texts.
            profileToSubmit.setSourceEndpoint(Integer.parseInt(ProfileSourceEndpointField.getEditText().getText().toString()));
            profileToSubmit.setDestinationEndpoint(Integer.parseInt(ProfileDestinationEndpointField.getEditText().getText().toString()));
            // The IDs are stored upper-cased, so "ab12" becomes "AB12".
            profileToSubmit.setProfileID(ProfileProfileIDField.getEditText().getText().toString().toUpperCase());
            profileToSubmit.setClusterID(ProfileClusterIDField.getEditText().getText().toString().toUpperCase());
            profileToSubmit.setApsAcknowledge(ProfileAPSAcknowledgeField.isChecked());
            // Without a callback, the socket is still built and any existing instance is still
            // changed, but nothing is notified.
            if (this.callback != null) this.callback.onProfileSubmitted(profileToSubmit);
            this.dismiss();
        });

        // Loading happens after every field and watcher is bound, so the setText calls update
        // checkbox visibility and validation.
        if (this.existingInstance != null) {
            this.loadExistingInstance(this.existingInstance);
        }

        // Runs in both modes, so the field errors and the save button reflect the initial contents
        // before any edit.
        validateForm();
    }

    /**
     * Checks the two endpoints with NorthboundUtils and the two IDs as hex strings, each with its
     * own error; the direction and the checkbox are not checked.
     */
    private void validateForm() {
        final boolean sourceEndpointValid = NorthboundUtils.validateZigBeeEndpoint(this.ProfileSourceEndpointField.getEditText().getText().toString());
        this.ProfileSourceEndpointField.setError(sourceEndpointValid ? null : getString(R.string.dialogs_zigbee_modify_type_socket_sourceendpointfield_error));

        final boolean destinationEndpointValid = NorthboundUtils.validateZigBeeEndpoint(this.ProfileDestinationEndpointField.getEditText().getText().toString());
        this.ProfileDestinationEndpointField.setError(destinationEndpointValid ? null : getString(R.string.dialogs_zigbee_modify_type_socket_destinationendpointfield_error));

        final boolean profileIDValid = DataUtils.validateHexadecimalString(this.ProfileProfileIDField.getEditText().getText().toString());
        this.ProfileProfileIDField.setError(profileIDValid ? null : getString(R.string.dialogs_zigbee_modify_type_socket_profileidfield_error));

        final boolean clusterIDValid = DataUtils.validateHexadecimalString(this.ProfileClusterIDField.getEditText().getText().toString());
        this.ProfileClusterIDField.setError(clusterIDValid ? null : getString(R.string.dialogs_zigbee_modify_type_socket_clusteridfield_error));

        final boolean valid = sourceEndpointValid && destinationEndpointValid && profileIDValid && clusterIDValid;
        this.SaveButton.setEnabled(valid);
        this.SaveButton.setBackgroundColor(ContextCompat.getColor(getContext(), valid ? R.color.colorPositive : R.color.colorDisabled));
    }

    /**
     * Endpoints are written back as decimal text, so an endpoint of 1 shows as "1".
     */
    private void loadExistingInstance(ArubaIoTZSDSocket ZSDSocket) {
        this.ProfileDirectionSpinner.setText(ZSDSocket.getDirection().name(), false);
        this.ProfileSourceEndpointField.getEditText().setText(String.valueOf(ZSDSocket.getSourceEndpoint()));
        this.ProfileDestinationEndpointField.getEditText().setText(String.valueOf(ZSDSocket.getDestinationEndpoint()));
        this.ProfileProfileIDField.getEditText().setText(ZSDSocket.getProfileID());
        this.ProfileClusterIDField.getEditText().setText(ZSDSocket.getClusterID());
        this.ProfileAPSAcknowledgeField.setChecked(ZSDSocket.shouldAcknowledgeAps());
    }

    /**
     * Leaves existingInstance null, so the dialog starts from the Outbound default and save
     * creates a new socket.
     */
    public static void newInstanceFromNew(Context context, FragmentManager fragmentManager, ProfileSubmittedCallback callback) {
        final ModifyZigBeeSocketDialog dialogFragment = new ModifyZigBeeSocketDialog();
        dialogFragment.setDialogTitle(context.getString(R.string.dialogs_zigbee_modify_type_socket_title_add));
        dialogFragment.setFullScreen(true);
        dialogFragment.callback = callback;
        dialogFragment.show(fragmentManager, TAG_NEW);
    }

    /**
     * Stores the socket that onViewCreated loads into the fields and that save later changes in
     * place.
     */
    public static void newInstanceFromExisting(Context context, FragmentManager fragmentManager, ArubaIoTZSDSocket existingInstance, ProfileSubmittedCallback callback) {
        final ModifyZigBeeSocketDialog dialogFragment = new ModifyZigBeeSocketDialog();
        dialogFragment.setDialogTitle(context.getString(R.string.dialogs_zigbee_modify_type_socket_title_modify));
        dialogFragment.setFullScreen(true);
        dialogFragment.callback = callback;
        dialogFragment.existingInstance = existingInstance;
        dialogFragment.show(fragmentManager, TAG_EXISTING);
    }
}
