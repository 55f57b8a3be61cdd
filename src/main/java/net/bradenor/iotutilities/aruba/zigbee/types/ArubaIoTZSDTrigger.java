/*
 * A trigger kind of flow that adds a required payload string to what ArubaIoTZSDFlow holds. Its
 * row holder shows the name and either the required payload or an any-payload label. The copy
 * constructor and equals both cover the payload, so a copy made for editing compares equal until
 * its payload changes.
 */
package net.bradenor.iotutilities.aruba.zigbee.types;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.DataUtils;

public class ArubaIoTZSDTrigger extends ArubaIoTZSDFlow {

    private String requiredPayload;

    /**
     * Leaves requiredPayload null, whereas the name-only constructor sets an empty string; equals
     * tells the two apart.
     */
    public ArubaIoTZSDTrigger() {
    }

    public ArubaIoTZSDTrigger(String name) {
        super(name);
        this.requiredPayload = "";
    }

    public ArubaIoTZSDTrigger(String name, String requiredPayload) {
        super(name);
        this.requiredPayload = requiredPayload;
    }

    public ArubaIoTZSDTrigger(ArubaIoTZSDTrigger trigger) {
        super(trigger);
        this.requiredPayload = trigger.requiredPayload;
    }

    public void setRequiredPayload(String payload) {
        this.requiredPayload = payload;
    }

    public String getRequiredPayload() {
        return this.requiredPayload;
    }

    /**
     * Turns editing off on this same instance and returns it, so the call can be chained straight
     * onto a constructor.
     */
    public ArubaIoTZSDTrigger disabledEditing() {
        this.setEditable(false);
        return this;
    }

    public static class ViewHolder extends ArubaIoTZSDFlow.ViewHolder<ArubaIoTZSDTrigger> {

        TextView ItemNameView;
        TextView ItemActionView;

        public ViewHolder(View itemView) {
            super(itemView);

            ItemNameView = itemView.findViewById(R.id.zigbee_flow_trigger_nameview);
            ItemActionView = itemView.findViewById(R.id.zigbee_flow_trigger_actionview);
        }

        @Override
        public void loadInstance(Fragment fragmentReference, ArubaIoTZSDTrigger instance) {
            super.loadInstance(fragmentReference, instance);

            this.ItemNameView.setText(instance.getName());
            // Uses the payload prefix text when validateString accepts the payload, and the
            // any-payload label otherwise.
            this.ItemActionView.setText(DataUtils.validateString(instance.getRequiredPayload()) ? itemView.getContext().getString(R.string.fragments_zigbee_flows_prefix_requiredpayload, instance.getRequiredPayload()) : itemView.getContext().getString(R.string.fragments_zigbee_flows_prefix_requiredpayload_any));
        }
    }

    @Override
    public boolean equals(Object compare) {
        // super.equals decides the shared flow fields, and the cast below relies on it having
        // already refused objects of other types.
        if (!super.equals(compare))
            return false;

        ArubaIoTZSDTrigger trigger = (ArubaIoTZSDTrigger) compare;
        return Objects.equals(this.requiredPayload, trigger.requiredPayload);
    }
}
