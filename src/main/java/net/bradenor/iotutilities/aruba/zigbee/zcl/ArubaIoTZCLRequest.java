package net.bradenor.iotutilities.aruba.zigbee.zcl;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.protobuf.ByteString;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.dialogs.generic.GenericBottomSheetDialogFragment;
import net.bradenor.iotutilities.resources.interfaces.SimpleTextWatcher;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.views.cardviewadapter.AdvancedCardViewAdapterView;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapterDataView;

/**
 * Basis for all outbound ZCL requests.
 * Extensible class to integrate new cluster commands.
 */
public abstract class ArubaIoTZCLRequest extends ArubaIoTZCLMessage {
    /**
     * Profile and cluster IDs are kept as hex strings; the int overload converts them through
     * NorthboundUtils before delegating here.
     */
    protected ArubaIoTZCLRequest(byte frameControlField, byte sequenceNumber, byte command, int sourceEndpoint, int destinationEndpoint, String profileID, String clusterID) {
        super(frameControlField, sequenceNumber, command, sourceEndpoint, destinationEndpoint, profileID, clusterID);
    }

    protected ArubaIoTZCLRequest(byte frameControlField, byte sequenceNumber, byte command, int sourceEndpoint, int destinationEndpoint, int profileID, int clusterID) {
        this(frameControlField, sequenceNumber, command, sourceEndpoint, destinationEndpoint, NorthboundUtils.convertZigBeeIdentifierToHex(profileID), NorthboundUtils.convertZigBeeIdentifierToHex(clusterID));
    }

    /*************************
     * PROTOCOL ABSTRACTION
     *************************/

    /**
     * Builds the ZCL header from the frame control field, the sequence number and the command
     *
     * @return the request header, ready to submit
     */
    public byte[] constructHeader() {
        // Exactly three bytes in this fixed order, which is the same order ArubaIoTZCLResponse
        // reads back from data[0..2]; the payload is not included.
        return new byte[]{getFrameControlField(), getSequenceNumber(), getCommand()};
    }

    /**
     * Method generating the protobuf payload from the payload provided by the request.
     *
     * @return the protobuf payload to support Aruba API calls
     */
    public ByteString getProtobufPayload() {
        // Wraps only getPayload(), so the header from constructHeader() is not part of the
        // protobuf payload.
        return ByteString.copyFrom(getPayload());
    }

    /**
     * @return the payload of the message, without any headers in the way
     */
    public abstract byte[] getPayload();

    /**
     * @return the payload length of the cluster payload
     */
    public abstract int getLength();

    /**
     * @return a protocol-specific view to be rendered in the detail views
     */
    public abstract CardViewAdapter getDetailsView(Context buildContext);

    /**
     * Shows the frame control byte as hex text, e.g. 0x11 becomes its two-digit hex form; the
     * build key must stay unique within the details view.
     */
    public CardViewAdapterDataView getFrameControlField(Context buildContext) {
        return new AdvancedCardViewAdapterView.Builder(buildContext)
                .withHint(buildContext.getString(R.string.activity_zigbee_message_details_outbound_zcl_framecontrol))
                .withData(NorthboundUtils.convertByteToHex(new byte[]{getFrameControlField()}))
                .withCopyEndIcon()
                .build("zcl_frame_control_field");
    }

    public CardViewAdapterDataView getSequenceNumberField(Context buildContext) {
        // The sequence number is a signed Java byte, so it is widened unsigned for display: a
        // stored -1 shows as 255, not -1.
        return new AdvancedCardViewAdapterView.Builder(buildContext)
                .withHint(buildContext.getString(R.string.activity_zigbee_message_details_outbound_zcl_sequencenumber))
                .withData(String.valueOf(Byte.toUnsignedInt(getSequenceNumber())))
                .withCopyEndIcon()
                .build("zcl_sequence_number");
    }


    /**
     * Base bottom sheet for building one request type; subclasses add their fields in createForm()
     * and build the request in submitForm().
     */
    public abstract static class CreatorDialog<RequestType extends ArubaIoTZCLRequest> extends GenericBottomSheetDialogFragment {
        // Validators to make sure the form is only submitted if all fields are filled out correctly
        protected final ArrayList<ValidatorWatcher> formValidators = new ArrayList<>();
        // Views
        protected LinearLayout CreatorFormLayout;
        protected TextView CreatorSubtitleView;
        protected MaterialButton CreatorCreateButton;
        protected TextInputLayout CreatorSequenceNumberField;
        // Event watchers
        protected SimpleTextWatcher globalWatcher;
        // Callback
        protected CreatorDialogCallback<RequestType> creatorCallback;
        /**
         * Set before the view is created; onViewCreated copies it into the subtitle view once, so
         * later changes are not shown.
         */
        protected String subtitle;
        // -1 means no preset sequence number
        protected int sequenceNumber = -1;

        @Override
        protected int getLayoutResource() {
            return R.layout.dialogs_zcl_request_creator;
        }

        @Override
        protected boolean instanceRestorable() {
            // The dialog does not restore its state, so callbacks and presets set on the instance
            // are not expected to survive recreation.
            return false;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // Must exist before createForm(), because createInputField() attaches this same
            // watcher to every text field it adds.
            globalWatcher = new SimpleTextWatcher(this::validateForm);


            /*
             * View setup
             */

            // Setup views
            CreatorFormLayout = view.findViewById(R.id.dialogs_zcl_request_creator_form);
            // Required general views
            CreatorSubtitleView = view.findViewById(R.id.dialogs_zcl_request_creator_subtitleview);
            // The field values are set in the order given here, and a null subtitle simply leaves
            // the view empty.
            CreatorSubtitleView.setText(subtitle);
            CreatorCreateButton = view.findViewById(R.id.dialogs_zcl_request_creator_createbutton);
            // submitForm() runs before dismiss(), so subclasses can still read the form views
            // while building the request.
            CreatorCreateButton.setOnClickListener(v -> {
                submitForm();
                dismiss();
            });
            // The sequence number field is built in every dialog, so validateForm() and
            // getSequenceNumber() can always read it.
            CreatorSequenceNumberField = view.findViewById(R.id.dialogs_zcl_request_creator_forms_sequencenumber);
            CreatorSequenceNumberField.setHint(getString(R.string.dialogs_zcl_request_creator_sequencenumber_hint));
            CreatorSequenceNumberField.setPlaceholderText(getString(R.string.dialogs_zcl_request_creator_sequencenumber_placeholder));
            CreatorSequenceNumberField.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            // Add listener
            CreatorSequenceNumberField.getEditText().addTextChangedListener(globalWatcher);
            // The preset is applied after the watcher is attached, so setting the text already
            // runs validateForm(); this happens before createForm(), while formValidators may
            // still be empty.
            if (sequenceNumber != -1) {
                CreatorSequenceNumberField.getEditText().setText(String.valueOf(sequenceNumber));
            }

            // Dynamic fields are added after the sequence number field, so they appear below it in
            // CreatorFormLayout.
            createForm();
            // Validate form to grey out or enable the submit button
            validateForm();
        }

        public void validateForm() {
            // Empty or non-numeric text fails here and disables the submit button, which keeps
            // getSequenceNumber() from parsing invalid input on submit.
            boolean sequenceNumberValidation = DataUtils.validate8BitInteger(CreatorSequenceNumberField.getEditText().getText().toString());
            CreatorSequenceNumberField.setError(sequenceNumberValidation ? null : getString(R.string.dialogs_zcl_request_creator_sequencenumber_error));

            // Check if all other fields declared have been validated successfully
            ArrayList<Boolean> dynamicFieldValidationResults = new ArrayList<>();
            // Every validator runs, even after one fails, so each field shows its own error and
            // not only the first one.
            formValidators.forEach(validator -> dynamicFieldValidationResults.add(validator.validateManually()));
            // Valid if the sequence number is a number between [0-255], all fields are valid and the additional validation passes
            boolean validation = sequenceNumberValidation && !dynamicFieldValidationResults.contains(false) && additionalValidation();
            CreatorCreateButton.setEnabled(validation);
            // The colour is set by hand next to setEnabled, so the two must be changed together to
            // keep the look and the state in step.
            CreatorCreateButton.setBackgroundColor(ContextCompat.getColor(getContext(), validation ? R.color.colorPositive : R.color.colorDisabled));
        }

        /**
         * Additional validation can be turned on to ensure that the RequestDialog
         * is only submitted after more elaborate checks took place. This defaults to true
         *
         * @return true per default, set to the required state to continue
         */
        public boolean additionalValidation() {
            return true;
        }

        public int getSequenceNumber() {
            // Throws NumberFormatException on empty or non-numeric text; it is only safe to call
            // after validateForm() has passed.
            return Integer.parseInt(CreatorSequenceNumberField.getEditText().getText().toString());
        }

        /**
         * Method to construct the form for the various requests supported
         */
        abstract void createForm();

        /**
         * Method to submit the form, after the user decided to create a new message
         */
        abstract void submitForm();

        public TextInputLayout createInputField() {
            // Inflated with attachToRoot false and then added, so layout params from the form
            // layout apply; the returned field is already attached to globalWatcher.
            TextInputLayout textInputLayout = (TextInputLayout) getLayoutInflater().inflate(R.layout.dialogs_zcl_request_creator_formfield, CreatorFormLayout, false);
            textInputLayout.getEditText().addTextChangedListener(globalWatcher);
            CreatorFormLayout.addView(textInputLayout);
            return textInputLayout;
        }

        public TextInputLayout createSpinnerField() {
            // Spinner fields get no globalWatcher, so a subclass must call validateForm() itself
            // when a selection changes.
            TextInputLayout textInputLayout = (TextInputLayout) getLayoutInflater().inflate(R.layout.dialogs_zcl_request_creator_spinnerfield, CreatorFormLayout, false);
            CreatorFormLayout.addView(textInputLayout);
            return textInputLayout;
        }

        public HorizontalScrollView createGroupField() {
            // Group fields are added without any watcher; their validation has to come from
            // additionalValidation().
            HorizontalScrollView groupField = (HorizontalScrollView) getLayoutInflater().inflate(R.layout.dialogs_zcl_request_creator_groupfield, CreatorFormLayout, false);
            CreatorFormLayout.addView(groupField);
            return groupField;
        }

        /**
         * Checks one field and sets its error text. It is called per keystroke and again by
         * validateForm() through validateManually().
         */
        public abstract static class ValidatorWatcher implements TextWatcher {
            private final TextInputLayout inputReference;
            private final String errorText;
            private boolean lastResult = false;

            public ValidatorWatcher(TextInputLayout inputReference, String errorText) {
                this.inputReference = inputReference;
                this.errorText = errorText;
            }

            @Override
            public void afterTextChanged(Editable s) {
                String stringToValidate = inputReference.getEditText().getText().toString();
                boolean validation = validate(stringToValidate);
                inputReference.setError(validation ? null : errorText);
                lastResult = validation;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            /**
             * Method to trigger a manual validation, without triggering the input field
             *
             * @return true if the field content could be validated, otherwise false
             */
            boolean validateManually() {
                // Reads the current text instead of an Editable, so it can be called when no text
                // has changed, for example for presets.
                String stringToValidate = inputReference.getEditText().getText().toString();
                boolean validation = validate(stringToValidate);
                inputReference.setError(validation ? null : errorText);
                lastResult = validation;
                return validation;
            }

            /**
             * @return the last result of the validate method
             */
            public boolean fetchLastResult() {
                // This is false until the first validation runs, even if the field starts with
                // valid text.
                return lastResult;
            }

            abstract boolean validate(String input);
        }

        /**
         * Callback interface to handle the creation process in the activity
         * @param <RequestType> the type of request to transmit
         */
        public interface CreatorDialogCallback<RequestType extends ArubaIoTZCLRequest> {
            /**
             * Called after the form was used to created a new message
             * @param request the request to address
             */
            void onRequestSubmitted(RequestType request);
        }
    }
}
