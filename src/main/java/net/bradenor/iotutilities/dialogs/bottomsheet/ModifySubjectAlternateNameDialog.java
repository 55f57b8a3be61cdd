/*
 * Collects one subject alternative name, a type chosen from a dropdown plus a value, and hands it
 * to a caller-supplied Callback. The type list comes from a string array with its "unsupported"
 * entries hidden, and the chosen text is mapped back to its position in the full array.
 * validateForm runs on every change to either field: it rejects empty values and names the
 * callback reports as existing, then tries to build a BouncyCastle GeneralName so the library's
 * own parse error can be shown. When the IP address type is chosen, the value field gets an icon
 * that fills in the local address.
 */
package net.bradenor.iotutilities.dialogs.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.iotendpoint.IoTEndpointServer;
import net.bradenor.iotutilities.dialogs.generic.GenericBottomSheetDialogFragment;
import net.bradenor.iotutilities.resources.interfaces.SimpleTextWatcher;
import net.bradenor.iotutilities.utils.CertificateUtils;
import net.bradenor.iotutilities.utils.DataUtils;

import org.bouncycastle.asn1.x509.GeneralName;

public class ModifySubjectAlternateNameDialog extends GenericBottomSheetDialogFragment {

    /**
     * Supplied by the caller; it answers duplicate checks during validation and receives the
     * finished entry on save.
     */
    private final Callback callback;

    private TextView titleView;

    private TextInputLayout typeSpinnerParent;
    private AutoCompleteTextView typeSpinner;

    private TextInputLayout nameField;

    private Button saveButton;

    public ModifySubjectAlternateNameDialog(Callback callback){
        this.callback = callback;
    }

    @Override
    protected boolean instanceRestorable() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_modify_subject_alternate_name;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = view.findViewById(R.id.dialogs_modify_subject_alternate_name_titleview);
        titleView.setText(getString(R.string.dialogs_modify_subject_alternate_name_title_create));

        SimpleTextWatcher defaultTextWatcher = new SimpleTextWatcher(this::validateForm);

        nameField = view.findViewById(R.id.dialogs_modify_subject_alternate_name_namefield);
        nameField.getEditText().addTextChangedListener(defaultTextWatcher);

        saveButton = view.findViewById(R.id.dialogs_modify_subject_alternate_name_savebutton);
        saveButton.setOnClickListener(v -> {
            // Passes the tag number and the raw text; nothing is stored by this dialog itself.
            callback.onSubjectAlternativeNameCreated(new CertificateUtils.CertificateGeneratorSpec.SubjectAlternativeNameEntry(getTypeIndex(), nameField.getEditText().getText().toString()));
            dismiss();
        });

        typeSpinnerParent = view.findViewById(R.id.dialogs_modify_subject_alternate_name_typespinner);
        typeSpinner = (AutoCompleteTextView) typeSpinnerParent.getEditText();
        typeSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, getFormattedOptions()));
        // Passing false skips autocomplete filtering so the full list stays available; the
        // watchers are added afterwards, so this preset fires none of them.
        typeSpinner.setText(getFormattedOptions()[0], false);
        typeSpinner.addTextChangedListener(defaultTextWatcher);
        // A type change can alter both the duplicate result and whether the text parses, so both
        // watchers react to it; this one swaps the end icon.
        typeSpinner.addTextChangedListener(new SimpleTextWatcher(() -> {
            // GeneralName.iPAddress is tag 7, so this branch applies when the chosen option sits
            // at position 7 of the full array.
            if (getTypeIndex() == GeneralName.iPAddress){
                nameField.setEndIconDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_baseline_smartphone_24));
                nameField.setEndIconOnClickListener(v -> {
                    nameField.getEditText().setText(IoTEndpointServer.constructLocalAddress(getContext()));
                });
            } else {
                nameField.setEndIconDrawable(null);
                nameField.setEndIconOnClickListener(null);
            }
        }));

        validateForm();
    }

    private void validateForm(){
        boolean nameFieldNotEmpty = nameField.getEditText().getText() != null && DataUtils.validateString(nameField.getEditText().getText().toString());
        // The callback judges duplicates from both the type and the text.
        boolean nameNotDuplicate = !callback.subjectAlternativeNameExists(getTypeIndex(), nameField.getEditText().getText().toString());

        String errorMessage = null;
        boolean namesValid = false;

        if (nameFieldNotEmpty && nameNotDuplicate){
            try {
                // The constructed name is discarded; only whether the constructor accepts the text
                // for this tag matters.
                new GeneralName(getTypeIndex(), nameField.getEditText().getText().toString());
                namesValid = true;
            } catch (Exception e){
                String message = DataUtils.validateString(e.getMessage()) ? e.getMessage() : "unknown error";
                // Capitalizes the first letter, so a missing message shows as "Unknown error".
                errorMessage = message.substring(0, 1).toUpperCase() + message.substring(1);
            }
        }

        boolean isValid = (nameFieldNotEmpty && nameNotDuplicate && namesValid);

        // Only one message shows: empty first, then duplicate, then the parse error, which is null
        // when parsing succeeded.
        nameField.setError(!nameFieldNotEmpty ? getString(R.string.dialogs_modify_subject_alternate_name_namefield_error_empty) : (!nameNotDuplicate ? getString(R.string.dialogs_modify_subject_alternate_name_namefield_error_duplicate) : errorMessage));

        saveButton.setEnabled(isValid);
        saveButton.setBackgroundColor(ContextCompat.getColor(getContext(), isValid ? R.color.colorPositive : R.color.colorDisabled));
    }

    // The position in the type array is used as the GeneralName tag number
    private int getTypeIndex(){
        // Falls back to 0 when the text matches no option.
        int index = 0;
        String[] allowedOptions = getResources().getStringArray(R.array.dialogs_modify_subject_alternate_name_types);
        for (int i = 0; i < allowedOptions.length; i++){
            if (allowedOptions[i].equalsIgnoreCase(typeSpinner.getText().toString())){
                index = i;
                break;
            }
        }
        return index;
    }

    private String[] getFormattedOptions(){
        ArrayList<String> options = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.dialogs_modify_subject_alternate_name_types)));
        // Removed only from the displayed list; getTypeIndex searches the full array, so hidden
        // placeholders keep their positions and the remaining tag numbers stay correct.
        while(options.contains("unsupported")){
            options.remove("unsupported");
        }
        return options.toArray(new String[0]);
    }

    /**
     * subjectAlternativeNameExists is queried on every validation pass, and
     * onSubjectAlternativeNameCreated once per save.
     */
    public interface Callback {
        void onSubjectAlternativeNameCreated(CertificateUtils.CertificateGeneratorSpec.SubjectAlternativeNameEntry entry);
        boolean subjectAlternativeNameExists(int type, String name);
    }

}
