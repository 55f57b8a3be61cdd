/*
 * Builds, serializes and parses ZCL Read Attributes request frames, and provides a dialog for
 * composing one. A frame is a three-byte header (frame control, sequence number, command ID)
 * followed by one two-byte attribute ID per requested attribute, each sent low byte first.
 * Attribute IDs are kept as four-character hex strings, most significant byte first, so
 * `getPayload` and `parse` each swap the two bytes of every ID. The nested `CreatorDialog`
 * collects IDs in a LiveData list that drives a row of chips, then hands a new request to the
 * caller's callback.
 */
package net.bradenor.iotutilities.aruba.zigbee.zcl;

import android.content.Context;
import android.text.InputType;
import android.widget.HorizontalScrollView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.dialogs.main.SelectZigBeeAttributeIdentifierDialog;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;

public class ArubaIoTZCLReadAttributesRequest extends ArubaIoTZCLRequest {

    /**
     * Byte 0 of the header; `isMessage` compares the first byte of a frame against this value.
     */
    public static final byte FRAME_CONTROL_FIELD = DataUtils.byteHex("40");

    public static final byte COMMAND_ID = DataUtils.byteHex("00");

    /**
     * Each entry is four hex characters such as "1234", most significant byte first; list order is
     * the order the IDs appear in the payload.
     */
    private final ArrayList<String> readAttributes = new ArrayList<>();


    /**
     * The transaction number is cast to a byte, so only its low 8 bits survive (300 becomes 44).
     * The caller's list is copied in, so later changes to it do not reach this request.
     */
    public ArubaIoTZCLReadAttributesRequest(int transactionNumber, int sourceEndpoint, int destinationEndpoint, String profileID, String clusterID, ArrayList<String> readAttributes) {
        super(FRAME_CONTROL_FIELD, (byte) transactionNumber, COMMAND_ID, sourceEndpoint, destinationEndpoint, profileID, clusterID);

        this.readAttributes.addAll(readAttributes);
    }

    /**
     * Converts numeric profile and cluster IDs into the hex form that the string constructor
     * takes.
     */
    public ArubaIoTZCLReadAttributesRequest(int transactionNumber, int sourceEndpoint, int destinationEndpoint, int profileID, int clusterID, ArrayList<String> readAttributes) {
        this(transactionNumber, sourceEndpoint, destinationEndpoint, NorthboundUtils.convertZigBeeIdentifierToHex(profileID), NorthboundUtils.convertZigBeeIdentifierToHex(clusterID), readAttributes);
    }

    /**
     * Returns the live internal list, so adding to it changes both `getLength` and `getPayload`.
     */
    public ArrayList<String> getReadAttributes() {
        return readAttributes;
    }


    /**
     * After the three header bytes the rest must split into whole two-byte IDs: a 7-byte frame
     * leaves 4 bytes, which is two IDs. The sequence number at byte 1 is not checked.
     */
    public static boolean isMessage(byte[] message) {
        return message[0] == FRAME_CONTROL_FIELD &&
                message[2] == COMMAND_ID &&
                (message.length - 3) % 2 == 0;
    }

    public static ArubaIoTZCLReadAttributesRequest parse(byte[] payload) {
        ArrayList<String> readAttributes = new ArrayList<>();

        // Skips six hex characters, which are the three header bytes at two characters per byte.
        String attributesHex = NorthboundUtils.convertByteToHex(payload).substring(6);

        for (int i = 0; i < attributesHex.length() / 4; i++) {
            String attributeID = attributesHex.substring(4 * i, 4 * (i + 1));

            // Swaps the two bytes from wire order back to display order, so the wire text "3412"
            // is stored as "1234".
            readAttributes.add(attributeID.substring(2, 4) + attributeID.substring(0, 2));
        }

        // The sequence number is read unsigned, so 0x80 to 0xFF become 128 to 255. Endpoints,
        // profile and cluster are zero because the payload does not carry them.
        return new ArubaIoTZCLReadAttributesRequest(Byte.toUnsignedInt(payload[1]), 0, 0, 0, 0, readAttributes);
    }


    @Override
    public byte[] getPayload() {
        // The buffer is sized exactly by `getLength`, so the header plus every ID fills it
        // completely.
        ByteBuffer payload = ByteBuffer.allocate(getLength());

        payload.put(constructHeader());

        getReadAttributes()
                .forEach(readAttribute -> payload.put(NorthboundUtils.convertHexToByteRaw(readAttribute.substring(2) + readAttribute.substring(0, 2))));

        return payload.array();
    }

    @Override
    public int getLength() {
        // Three header bytes plus two per attribute; two attributes give 7 bytes.
        return 3 + readAttributes.size() * 2;
    }


    @Override
    public CardViewAdapter getDetailsView(Context buildContext) {
        CardViewAdapter.Builder builder = new CardViewAdapter.Builder();

        builder
                .withHeader(buildContext.getString(R.string.activity_zigbee_message_details_outbound_readattributes), R.drawable.ic_baseline_file_download_24)
                .withDataView(getFrameControlField(buildContext))
                .withDataView(getSequenceNumberField(buildContext));

        for (int i = 0; i < getReadAttributes().size(); i++) {
            // Adds one row per attribute, with its index formatted into the label and appended to
            // the row key so that each key is distinct.
            builder.withAdvancedDataView(buildContext, buildContext.getString(R.string.activity_zigbee_message_details_outbound_readattributes_attribute, i), getReadAttributes().get(i), "zcl_command_read_attributes_attribute_" + i);
        }

        return builder.build("zcl_command_read_attributes");
    }


    public static class CreatorDialog extends ArubaIoTZCLRequest.CreatorDialog<ArubaIoTZCLReadAttributesRequest> {

        public static final String TAG = "dialogs_create_zcl_read_attributes_request";


        private TextInputLayout CreatorAddAttributeField;

        private HorizontalScrollView CreatorAttributeGroup;

        private ChipGroup CreatorAttributeChipGroup;


        /**
         * Holds the IDs added so far, uppercased. Both the add handler and the chip close handler
         * change this list in place and then post it, so the observer redraws the chips.
         */
        private final MutableLiveData<ArrayList<String>> attributeIdentifiersLiveData = new MutableLiveData<>(new ArrayList<>());


        /**
         * The subtitle, sequence number and callback are set before `show`, so `createForm` and
         * `submitForm` can read them.
         */
        public static void newInstance(FragmentManager fragmentManager, String header, int sequenceNumber, CreatorDialog.CreatorDialogCallback<ArubaIoTZCLReadAttributesRequest> creatorCallback) {
            CreatorDialog creatorDialog = new CreatorDialog();

            creatorDialog.subtitle = header;
            creatorDialog.sequenceNumber = sequenceNumber;

            creatorDialog.creatorCallback = creatorCallback;

            creatorDialog.show(fragmentManager, TAG);
        }


        @Override
        void createForm() {
            //Create the field for adding attributes
            CreatorAddAttributeField = createInputField();

            CreatorAddAttributeField.setHint(getString(R.string.dialogs_zcl_request_creator_readattributes_add_hint));
            CreatorAddAttributeField.setPlaceholderText(getString(R.string.dialogs_zcl_request_creator_readattributes_add_placeholder));

            ValidatorWatcher addAttributeValidator = new ValidatorWatcher(CreatorAddAttributeField, getString(R.string.dialogs_zcl_request_creator_readattributes_add_error)) {
                @Override
                boolean validate(String input) {
                    // Input is accepted only if it is exactly four hex characters and not already
                    // in the list. The check compares uppercased text, so "abcd" counts as a
                    // duplicate of "ABCD".
                    return DataUtils.validateHexadecimalString(input) && input.length() == 4 && !attributeIdentifiersLiveData.getValue().contains(CreatorAddAttributeField.getEditText().getText().toString().toUpperCase());
                }
            };
            CreatorAddAttributeField.getEditText().addTextChangedListener(addAttributeValidator);

            CreatorAddAttributeField.getEditText().setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            CreatorAddAttributeField.setEndIconDrawable(R.drawable.ic_add_black_24dp);
            CreatorAddAttributeField.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
            CreatorAddAttributeField.setEndIconOnClickListener(l -> {
                String input = CreatorAddAttributeField.getEditText().getText().toString();
                // The same checks are repeated here, so a click with invalid or duplicate input is
                // ignored.
                if (!DataUtils.validateHexadecimalString(input) || input.length() != 4 || attributeIdentifiersLiveData.getValue().contains(input.toUpperCase())) return;
                attributeIdentifiersLiveData.getValue().add(input.toUpperCase());

                // Posting the same list instance still notifies the observer, which is what
                // redraws the chips after the in-place add.
                attributeIdentifiersLiveData.postValue(attributeIdentifiersLiveData.getValue());

                // Clears the field so the next ID can be typed.
                CreatorAddAttributeField.getEditText().setText("");
            });

            //Extra attribute selection from list
            CreatorAddAttributeField.setStartIconDrawable(R.drawable.ic_baseline_format_list_bulleted_24);
            // The chosen ID is only written into the field; it passes through the validator and
            // still has to be added with the end icon.
            CreatorAddAttributeField.setStartIconOnClickListener(l -> SelectZigBeeAttributeIdentifierDialog.newInstance(getContext(), getParentFragmentManager(), (attributeID, clusterTitle, attributeTitle) -> CreatorAddAttributeField.getEditText().setText(attributeID)));


            //Create the attribute group (for displaying all attributes)
            CreatorAttributeGroup = createGroupField();
            CreatorAttributeChipGroup = CreatorAttributeGroup.findViewById(R.id.dialogs_zcl_request_creator_groupfield_chipgroup);

            // On every post the observer clears the chip group and rebuilds it, so the chip order
            // always matches the list order.
            attributeIdentifiersLiveData.observe(getViewLifecycleOwner(), attributeIdentifiers -> {
                CreatorAttributeChipGroup.removeAllViews();

                attributeIdentifiers.forEach(attributeIdentifier -> {
                    Chip attributeChip = (Chip) getLayoutInflater().inflate(R.layout.filterinterface_filterchip, CreatorAttributeGroup, false);

                    attributeChip.setText(attributeIdentifier.toUpperCase());
                    attributeChip.setOnCloseIconClickListener(l -> {
                        // Removes the entry by its uppercased text, which matches how entries were
                        // stored.
                        attributeIdentifiersLiveData.getValue().remove(attributeIdentifier.toUpperCase());

                        attributeIdentifiersLiveData.postValue(attributeIdentifiersLiveData.getValue());
                    });

                    CreatorAttributeChipGroup.addView(attributeChip);
                });
            });
        }


        @Override
        void submitForm() {
            // Uses zero endpoints, profile and cluster, and passes the live list, which the
            // request constructor copies.
            creatorCallback.onRequestSubmitted(new ArubaIoTZCLReadAttributesRequest(getSequenceNumber(), 0, 0, 0, 0, attributeIdentifiersLiveData.getValue()));
        }

        @Override
        public boolean additionalValidation() {
            // Allows submission only when at least one attribute ID has been added.
            return attributeIdentifiersLiveData.getValue().size() > 0;
        }


        @Override
        public void onDestroyView() {
            // Detaches the list observer before the view goes away.
            attributeIdentifiersLiveData.removeObservers(getViewLifecycleOwner());

            super.onDestroyView();
        }
    }

}
