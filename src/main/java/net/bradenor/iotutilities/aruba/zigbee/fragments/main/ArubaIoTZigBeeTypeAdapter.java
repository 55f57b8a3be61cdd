/*
 * Shows the stored ZigBee device types as a swipeable list and runs the step-by-step guide over
 * the first row. The fragment that owns it calls submitUpdate with fresh lists, and an
 * AsyncListDiffer applies the changes to the rows. Each bound row opens the type editor on click,
 * a clone dialog on long click, and a template dialog from its share button. A swipe on an
 * editable row moves that type's devices to the default type and then deletes the type from the
 * database. The row then disappears when the fragment's observer reloads the list.
 */
package net.bradenor.iotutilities.aruba.zigbee.fragments.main;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.ZigBeeDeviceTypeActivity;
import net.bradenor.iotutilities.aruba.zigbee.devices.ArubaIoTZigBeeDevice;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDType;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.bottomsheet.CloneZigBeeTypeDialog;
import net.bradenor.iotutilities.dialogs.main.ZigBeeTypeTemplateDialog;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.utils.AnimationUtils;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

public class ArubaIoTZigBeeTypeAdapter extends RecyclerView.Adapter<ArubaIoTZigBeeTypeAdapter.ArubaIoTZigBeeTypeViewHolder> implements GuideProvider.GuideProviderInterface {

    /**
     * Swipes left or right remove a type; no drag directions are given, so rows cannot be dragged
     * to reorder.
     */
    public ItemTouchHelper.SimpleCallback swipeDeleteCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
        @Override
        public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Non-editable types report no swipe directions, so only editable types can be swiped
            // away.
            return typeListDiffer.getCurrentList().get(viewHolder.getAdapterPosition()).editable ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // With drag flags of 0 no drag starts, so this result does not affect anything.
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // The type is read by adapter position before the list changes, because the deletion
            // below is what changes it.
            ArubaIoTZSDType type = typeListDiffer.getCurrentList().get(viewHolder.getAdapterPosition());
            ArrayList<ArubaIoTZigBeeDevice> devices = new ArrayList<>();
            IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getAllDevicesRaw().forEach(
                    device -> {
                        // Each device whose type id matches is pointed at the default type and
                        // collected, so no device keeps the id of the type being deleted.
                        if (device.getDeviceType().id == type.id) {
                            device.deviceTypeId = ArubaIoTZSDType.DEFAULT().id;
                            devices.add(device);
                        }
                    });
            // Devices are saved before the type is deleted, so stored devices never point at a
            // removed type.
            devices.forEach(IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface()::updateDevice);
            // The row is not removed here; it goes away once the fragment's types observer calls
            // updateData and a list without this type is submitted.
            IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().deleteType(typeListDiffer.getCurrentList().get(viewHolder.getAdapterPosition()));
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // The delete decoration is drawn first and super then moves the row, so the decoration
            // shows in the space the row leaves.
            LayoutUtils.getDeleteSwipeDecorator(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive).decorate();
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    };

    /**
     * The fragment is held weakly and read through get() wherever the adapter needs its manager,
     * context or data reload.
     */
    private final WeakReference<ArubaIoTZigBeeTypesFragment> parentFragmentReference;
    /**
     * Items match by id and contents by equals, so an edited type with the same id is rebound in
     * place rather than removed and inserted.
     */
    private final AsyncListDiffer<ArubaIoTZSDType> typeListDiffer = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<ArubaIoTZSDType>() {
        @Override
        public boolean areItemsTheSame(@NonNull ArubaIoTZSDType oldItem, @NonNull ArubaIoTZSDType newItem) {
            return Objects.equals(oldItem.id, newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull ArubaIoTZSDType oldItem, @NonNull ArubaIoTZSDType newItem) {
            return oldItem.equals(newItem);
        }
    });

    public ArubaIoTZigBeeTypeAdapter(ArubaIoTZigBeeTypesFragment parentFragment) {
        this.parentFragmentReference = new WeakReference<>(parentFragment);
    }

    /**
     * The diff runs asynchronously, so getCurrentList may still return the old list right after
     * this call.
     */
    public void submitUpdate(ArrayList<ArubaIoTZSDType> updatedList) {
        typeListDiffer.submitList(updatedList);
    }

    @NonNull
    @Override
    public ArubaIoTZigBeeTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View instanceView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zigbee_socket_device_type_item, parent, false);
        return new ArubaIoTZigBeeTypeViewHolder(instanceView);
    }

    @Override
    public void onBindViewHolder(@NonNull ArubaIoTZigBeeTypeViewHolder holder, int position) {
        // The fragment is passed so the row's listeners can reach its activity and fragment
        // manager.
        holder.updateInstance(parentFragmentReference.get(), typeListDiffer.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return typeListDiffer.getCurrentList().size();
    }

    /**
     * Holds the views of one type row and rewires them on every bind, because recycled holders
     * show different types.
     */
    static class ArubaIoTZigBeeTypeViewHolder extends RecyclerView.ViewHolder {

        TextView ItemNameView;
        ImageView ItemIconView;
        ImageView ItemShareButton;

        public ArubaIoTZigBeeTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            ItemNameView = itemView.findViewById(R.id.zigbee_socket_device_type_item_titleview);
            ItemIconView = itemView.findViewById(R.id.zigbee_socket_device_type_item_iconview);
            ItemShareButton = itemView.findViewById(R.id.zigbee_socket_device_type_item_sharebutton);
        }

        /**
         * Listeners are reset on each bind because their lambdas capture typeInstance, and a
         * reused holder would otherwise act on a type it no longer shows.
         */
        public void updateInstance(Fragment fragmentReference, ArubaIoTZSDType typeInstance) {
            updateData(typeInstance);
            updateClickListeners(fragmentReference, typeInstance);
        }

        public void updateData(ArubaIoTZSDType typeInstance) {
            ItemNameView.setText(typeInstance.name);
            // The icon is stored as a resource name and resolved to a drawable id when the row is
            // bound.
            ItemIconView.setImageResource(ResourceUtils.getDrawableIDByName(itemView.getContext(), typeInstance.iconResource));
        }

        public void updateClickListeners(Fragment fragmentReference, ArubaIoTZSDType typeInstance) {

            // Opens the editor for this existing type by passing its id as the start extra, with a
            // transition from the tapped row.
            itemView.setOnClickListener(
                    view -> AnimationUtils.startActivityWithViewTransition(fragmentReference.getActivity(),
                            new Intent(itemView.getContext(), ZigBeeDeviceTypeActivity.class).putExtra(
                                    "IOTUTIL2021_ZIGBEEDEVICETYPEACTIVITY_STARTARGS_EXISTINGINSTANCE", typeInstance.id
                            ), itemView));

            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            itemView.setOnLongClickListener(view -> {
                new CloneZigBeeTypeDialog(typeInstance).show(fragmentReference.getParentFragmentManager(), "dialogs_clone_zigbee_type");
                return true;
            });

            // The share button opens the template dialog for this type, titled from a string
            // resource.
            ItemShareButton.setOnClickListener(view -> ZigBeeTypeTemplateDialog
                    .newInstance(fragmentReference.getParentFragmentManager(), itemView.getContext().getString(R.string.dialogs_zigbee_type_template_title),
                            typeInstance));

        }
    }

    /**
     * Guides the user over the first row, adding a placeholder row when the list is empty so there
     * is something to point at.
     */
    @Override
    public void showGuide(GuideViewChain.ChainListener optionalListener) {

        Handler handler = new Handler();

        // With no types, a placeholder named "ZigBee Socket Device Type" is shown only for the
        // guide; removeGuideView later reloads the real, empty list.
        if (getItemCount() == 0) {
            submitUpdate(DataUtils.asArrayList(new ArubaIoTZSDType("ZigBee Socket Device Type")));
        }

        // The 100 ms delay gives the differ and layout time to produce a view for position 0
        // before it is looked up.
        handler.postDelayed(() -> {

            // The layout manager returns null if position 0 has no laid-out view yet.
            View firstItem = parentFragmentReference.get().typeRecyclerManager.findViewByPosition(0);

            // With no row to point at, the guide ends as a dismissal: real data is restored and
            // the listener gets onDismiss, never onFinish.
            if (firstItem == null) {
                removeGuideView();
                if (optionalListener != null)
                    optionalListener.onDismiss();
                return;
            }

            // Four steps in order: the whole row, then its icon, name and share button.
            GuideViewChain.newInstance(parentFragmentReference.get().getContext(), DataUtils.asArrayList(
                    GuideProvider.createGuideViewChainHolder(firstItem,
                            parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_types_typeitem_title),
                            parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_types_typeitem_description)),
                    GuideProvider.createGuideViewChainHolder(firstItem.findViewById(R.id.zigbee_socket_device_type_item_iconview),
                            parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_types_typeitem_icon_title),
                            parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_types_typeitem_icon_description)),
                    GuideProvider.createGuideViewChainHolder(firstItem.findViewById(R.id.zigbee_socket_device_type_item_titleview),
                            parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_types_typeitem_nameview_title),
                            parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_types_typeitem_nameview_description)),
                    GuideProvider.createGuideViewChainHolder(firstItem.findViewById(R.id.zigbee_socket_device_type_item_sharebutton),
                            parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_types_typeitem_shareview_title),
                            parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_types_typeitem_shareview_description))
            ), true).withChainListener(new GuideViewChain.ChainListener() {
                // Finishing and dismissing both restore the real list before the caller's listener
                // is told.
                @Override
                public void onFinish() {
                    removeGuideView();
                    if (optionalListener != null) {
                        optionalListener.onFinish();
                    }
                }

                @Override
                public void onDismiss() {
                    removeGuideView();
                    if (optionalListener != null) {
                        optionalListener.onDismiss();
                    }
                }
            }).invoke();
        }, 100);
    }

    /**
     * Reloads the list from the database through the fragment, which replaces any placeholder row
     * added for the guide.
     */
    private void removeGuideView() {
        parentFragmentReference.get().updateData();
    }

}
