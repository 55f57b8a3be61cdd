package net.bradenor.iotutilities.aruba.zigbee.types;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import net.bradenor.iotutilities.R;

/**
 * Flow that is sent to a device through an outbound socket; the payload is the ZCL frame as an
 * upper-case hex string.
 */
public class ArubaIoTZSDAction extends ArubaIoTZSDFlow {

    private String payload;

    public ArubaIoTZSDAction() {
    }

    public ArubaIoTZSDAction(String name, String payload) {
        super(name);
        this.payload = payload;
    }

    public ArubaIoTZSDAction(ArubaIoTZSDAction action) {
        super(action);
        this.payload = action.payload;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    /**
     * Fluent variant of setEditable(false) that returns this so it can be chained after
     * construction.
     */
    public ArubaIoTZSDAction disabledEditing() {
        this.setEditable(false);
        return this;
    }

    public static class ViewHolder extends ArubaIoTZSDFlow.ViewHolder<ArubaIoTZSDAction> {

        TextView ItemNameView;
        TextView ItemPayloadView;

        public ViewHolder(View itemView) {
            super(itemView);

            ItemNameView = itemView.findViewById(R.id.zigbee_flow_action_nameview);
            ItemPayloadView = itemView.findViewById(R.id.zigbee_flow_action_payloadview);
        }

        @Override
        public void loadInstance(Fragment fragmentReference, ArubaIoTZSDAction instance) {
            super.loadInstance(fragmentReference, instance);

            this.ItemNameView.setText(instance.getName());
            this.ItemPayloadView.setText(instance.getPayload());
        }
    }

    @Override
    public boolean equals(Object compare) {
        if (!super.equals(compare))
            return false;

        ArubaIoTZSDAction action = (ArubaIoTZSDAction) compare;
        return Objects.equals(this.payload, action.payload);
    }
}
