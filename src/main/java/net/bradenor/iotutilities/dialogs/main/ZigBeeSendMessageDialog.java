package net.bradenor.iotutilities.dialogs.main;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.ZigBeeInteractionActivity;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDSocket;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDType;
import net.bradenor.iotutilities.dialogs.builder.ZigBeePayloadConstructorDialogBuilder;
import net.bradenor.iotutilities.dialogs.generic.GenericBottomSheetDialogFragment;
import net.bradenor.iotutilities.resources.interfaces.SimpleTextWatcher;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

/**
 * Sends one custom ZigBee message to the device of an interaction activity: endpoints, profile,
 * cluster and a hex payload, which may be built with the ZCL payload constructor. The form is
 * prefilled from the device type's first outbound socket.
 */
public class ZigBeeSendMessageDialog extends GenericBottomSheetDialogFragment {
    public static final String TAG = "dialogs_zigbee_send_message";

    private String title;
    private ZigBeeInteractionActivity interactionActivity;

    TextView titleView;
    TextInputLayout sourceEndpointField;
    TextInputLayout destinationEndpointField;
    TextInputLayout profileIDField;
    TextInputLayout clusterIDField;
    TextInputLayout payloadField;
    MaterialButton sendButton;

    /**
     * The activity reference cannot be saved, so a recreated dialog closes.
     */
    public static void newInstance(FragmentManager fragmentManager, String title, ZigBeeInteractionActivity interactionActivity) {
        ZigBeeSendMessageDialog dialog = new ZigBeeSendMessageDialog();
        dialog.title = title;
        dialog.interactionActivity = interactionActivity;
        dialog.show(fragmentManager, TAG);
    }

    @Override
    protected boolean instanceRestorable() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_zigbee_send_message;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (interactionActivity == null) return;

        SimpleTextWatcher watcher = new SimpleTextWatcher(this::validateForm);

        titleView = view.findViewById(R.id.dialogs_zigbee_send_message_titleview);
        titleView.setText(title);

        sourceEndpointField = view.findViewById(R.id.dialogs_zigbee_send_message_sourceendpointfield);
        sourceEndpointField.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        destinationEndpointField = view.findViewById(R.id.dialogs_zigbee_send_message_destinationendpointfield);
        destinationEndpointField.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);

        profileIDField = view.findViewById(R.id.dialogs_zigbee_send_message_profileidfield);
        profileIDField.setEndIconOnClickListener(v -> SelectZigBeeProfileIdentifierDialog.newInstance(getContext(), getParentFragmentManager(), (identifier, name) -> profileIDField.getEditText().setText(identifier)));
        clusterIDField = view.findViewById(R.id.dialogs_zigbee_send_message_clusteridfield);
        clusterIDField.setEndIconOnClickListener(v -> SelectZigBeeClusterIdentifierDialog.newInstance(getContext(), getParentFragmentManager(), (identifier, name, description) -> clusterIDField.getEditText().setText(identifier)));

        payloadField = view.findViewById(R.id.dialogs_zigbee_send_message_payloadfield);
        // The constructor builds the frame with the controller's next sequence number.
        payloadField.setEndIconOnClickListener(v -> ZigBeePayloadConstructorDialogBuilder.newInstance(getContext(), getParentFragmentManager(),
                payloadField.getEditText()::setText, interactionActivity.getDeviceController().getCurrentSequenceNumber()));

        sendButton = view.findViewById(R.id.dialogs_zigbee_send_message_sendbutton);
        sendButton.setOnClickListener(v -> {
            interactionActivity.getDeviceController().postMessage(
                    getContext(),
                    Integer.parseInt(sourceEndpointField.getEditText().getText().toString()),
                    Integer.parseInt(destinationEndpointField.getEditText().getText().toString()),
                    profileIDField.getEditText().getText().toString().toUpperCase(),
                    clusterIDField.getEditText().getText().toString().toUpperCase(),
                    NorthboundUtils.convertHexToByte(payloadField.getEditText().getText().toString().toUpperCase()));
            dismiss();
        });

        ArubaIoTZSDType type = interactionActivity.getDeviceInstance().getDeviceType();
        ArubaIoTZSDSocket socket = type == null ? null : type.sockets.stream()
                .filter(s -> s.getDirection().equals(ArubaIoTZSDSocket.SocketDirection.Outbound)).findFirst().orElse(null);
        if (socket != null) {
            sourceEndpointField.getEditText().setText(String.valueOf(socket.getSourceEndpoint()));
            destinationEndpointField.getEditText().setText(String.valueOf(socket.getDestinationEndpoint()));
            profileIDField.getEditText().setText(socket.getProfileID());
            clusterIDField.getEditText().setText(socket.getClusterID());
        }

        sourceEndpointField.getEditText().addTextChangedListener(watcher);
        destinationEndpointField.getEditText().addTextChangedListener(watcher);
        profileIDField.getEditText().addTextChangedListener(watcher);
        clusterIDField.getEditText().addTextChangedListener(watcher);
        payloadField.getEditText().addTextChangedListener(watcher);
        validateForm();
    }

    private void validateForm() {
        boolean sourceValid = NorthboundUtils.validateZigBeeEndpoint(sourceEndpointField.getEditText().getText().toString());
        sourceEndpointField.setError(sourceValid ? null : getString(R.string.dialogs_zigbee_send_message_endpoint_error));
        boolean destinationValid = NorthboundUtils.validateZigBeeEndpoint(destinationEndpointField.getEditText().getText().toString());
        destinationEndpointField.setError(destinationValid ? null : getString(R.string.dialogs_zigbee_send_message_endpoint_error));
        boolean profileValid = DataUtils.validateHexadecimalString(profileIDField.getEditText().getText().toString());
        profileIDField.setError(profileValid ? null : getString(R.string.dialogs_zigbee_send_message_identifier_error));
        boolean clusterValid = DataUtils.validateHexadecimalString(clusterIDField.getEditText().getText().toString());
        clusterIDField.setError(clusterValid ? null : getString(R.string.dialogs_zigbee_send_message_identifier_error));
        String payload = payloadField.getEditText().getText().toString();
        boolean payloadValid = DataUtils.validateHexadecimalString(payload);
        payloadField.setError(payloadValid ? null : getString(R.string.dialogs_zigbee_send_message_payload_error));

        boolean valid = sourceValid && destinationValid && profileValid && clusterValid && payloadValid;
        sendButton.setEnabled(valid);
        sendButton.setBackgroundColor(ContextCompat.getColor(getContext(), valid ? R.color.colorPositive : R.color.colorDisabled));
    }
}
