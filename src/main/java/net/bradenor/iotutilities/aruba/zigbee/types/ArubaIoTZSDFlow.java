package net.bradenor.iotutilities.aruba.zigbee.types;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;
import java.util.Random;

import net.bradenor.iotutilities.dialogs.bottomsheet.CloneZigBeeFlowDialog;
import net.bradenor.iotutilities.dialogs.bottomsheet.ModifyZigBeeFlowDialog;

/**
 * A named ZigBee payload flow attached to the sockets of a device type: actions are sent through
 * outbound sockets, triggers are matched on inbound sockets. Flows are identified by a random ID.
 */
public class ArubaIoTZSDFlow {

    public static final String TAG_MODIFY = "dialogs_modify_zigbee_flow";
    public static final String TAG_CLONE = "dialogs_clone_zigbee_flow";

    /**
     * The ID of this flow; the sockets of a type reference flows by it.
     */
    public long id;

    private String name;

    private boolean editable;

    public ArubaIoTZSDFlow() {
        this.id = new Random().nextLong();
        this.editable = true;
    }

    public ArubaIoTZSDFlow(String name) {
        this();
        this.name = name;
    }

    /**
     * Copy constructor; the copy keeps the ID of its source.
     */
    public ArubaIoTZSDFlow(ArubaIoTZSDFlow that) {
        this.id = that.id;
        this.name = that.name;
        this.editable = that.editable;
    }

    public long getID() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ArubaIoTZSDFlow that = (ArubaIoTZSDFlow) o;
        return id == that.id &&
                editable == that.editable &&
                Objects.equals(name, that.name);
    }

    /**
     * Row of the flow list. A click edits an editable flow, a long click offers to clone it.
     */
    public static class ViewHolder<T extends ArubaIoTZSDFlow> extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void loadInstance(Fragment fragmentReference, T instance) {
            if (instance.isEditable()) {
                itemView.setOnClickListener(view -> new ModifyZigBeeFlowDialog(instance.getClass(), instance.getID())
                        .show(fragmentReference.getParentFragmentManager(), TAG_MODIFY));
            } else {
                itemView.setOnClickListener(null);
            }

            itemView.setOnLongClickListener(view -> {
                new CloneZigBeeFlowDialog(instance).show(fragmentReference.getParentFragmentManager(), TAG_CLONE);
                return true;
            });
        }
    }
}
