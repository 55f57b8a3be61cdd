/*
 * Shows the stored EnOceanSerialDevice entries as cards in a RecyclerView, with an AsyncListDiffer
 * working out the changes between the current list and each list passed to submitUpdate. Each view
 * holder binds one device: a tap opens the interaction activity for that device's id, and a long
 * press opens an edit or delete menu. The holder also keeps the device's sender identifier and can
 * flash its card. The owning fragment is held weakly and read each time for binding, the guide and
 * removing the guide entry. showGuide submits a placeholder device, points a guide chain at its
 * card once laid out, and afterwards calls the fragment's updateDataView with null.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.devices;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.EnOceanSerialDeviceInteractionActivity;
import net.bradenor.iotutilities.aruba.serial.views.ArubaIoTSerialDataDevicesFragment;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.bottomsheet.ModifyEnOceanSerialDeviceDialog;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.AndroidUtils;
import net.bradenor.iotutilities.utils.AnimationUtils;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;

/**
 * Implements the guide provider interface so that the devices screen can run a step-by-step guide
 * over a device card.
 */
public class EnOceanSerialDeviceListAdapter extends
        RecyclerView.Adapter<EnOceanSerialDeviceListAdapter.EnOceanSerialDeviceViewHolder>
        implements GuideProvider.GuideProviderInterface {

    /**
     * Weak, so the adapter does not keep the fragment alive. Each use reads it through get() at
     * that moment and dereferences it directly, so the fragment has to exist while binding or the
     * guide is running.
     */
    private final WeakReference<ArubaIoTSerialDataDevicesFragment> fragmentReference;

    /**
     * Built with this adapter as the target, so the differ dispatches its computed changes
     * straight to it. getCurrentList is the only source for positions and counts.
     */
    private final AsyncListDiffer<EnOceanSerialDevice> deviceListDiffer = new AsyncListDiffer<>(this,
            new DiffUtil.ItemCallback<EnOceanSerialDevice>() {
        // Matching ids let the differ treat an edited device as a change in place rather than a
        // removal plus an insertion.
        @Override
        public boolean areItemsTheSame(EnOceanSerialDevice oldItem,
                                       EnOceanSerialDevice newItem) {

            //Return whether two entries are having the same entry id or not

            return Objects.equals(oldItem.id, newItem.id);
        }

        // Only asked for pairs whose ids already match. A false result makes the differ rebind
        // that card.
        @Override
        public boolean areContentsTheSame(EnOceanSerialDevice oldItem,
                                          EnOceanSerialDevice newItem) {

            // Compare the entries using the entity's own equals implementation

            return oldItem.equals(newItem);
        }
    });

    public EnOceanSerialDeviceListAdapter(ArubaIoTSerialDataDevicesFragment fragmentReference) {
        this.fragmentReference = new WeakReference<>(fragmentReference);
    }

    /* Submits a deep copy of the given device list to the list differ,
     * which then updates the RecyclerView entries. */

    public void submitUpdate(List<EnOceanSerialDevice> deviceList) {
        // submitList returns at once. The differ compares against the previous list off the main
        // thread and then updates the RecyclerView.
        deviceListDiffer.submitList(DataUtils.deepClone(deviceList));
    }

    /* Segment for implementing the RecyclerView adapter class
     * default methods onCreateViewHolder, onBindViewHolder and
     * getItemCount, which are necessary to generate the list. */

    // Step 1 : Returns an instance of the View Holder Class
    @Override
    public EnOceanSerialDeviceViewHolder onCreateViewHolder(ViewGroup inflateTargetParent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the card itself once the holder is
        // returned.
        View holderView = LayoutInflater.from(inflateTargetParent.getContext())
                .inflate(R.layout.enocean_device_card, inflateTargetParent, false);

        // Step 2 : Instantiate View Holder
        return new EnOceanSerialDeviceViewHolder(holderView);

    }

    // Step 2 : Called by RecyclerView to view object at position
    @Override
    public void onBindViewHolder(EnOceanSerialDeviceViewHolder holder, int position) {

        /* Get the entry at the position of the current view and submit it to a
         * separate updateInstance(...) method for further instructions. */

        holder.updateInstance(fragmentReference.get(), deviceListDiffer.getCurrentList().get(position));
    }

    // Step 3 : Get the count of the current list
    @Override
    public int getItemCount() {
        // Reads the same current list that onBindViewHolder indexes, so the count and positions
        // always agree.
        return deviceListDiffer.getCurrentList().size();
    }

    /**
     * Replaces whatever devices are shown with one placeholder card. The guide then waits 100 ms
     * on the fragment's view before looking for that card, so the item can be laid out first.
     */
    @Override
    public void showGuide(GuideViewChain.ChainListener optionalListener) {

        // Show a single dummy device, which the guide steps point at.

        submitUpdate(DataUtils.asArrayList(new EnOceanSerialDevice("Dummy Device", "AAAAAAAA", "AAAAAAAA",
                "ic_enocean_rocker_2")));

        /* Delay the retrieval of the first view, otherwise initializing the guide might
         * not work because of a null pointer exception. */

        AndroidUtils.postDelayedOnNullableUIThread(fragmentReference.get().getView(),
                () -> {

                    // Retrieve the view of the first list item from the layout manager.

                    View firstItemView = fragmentReference.get().deviceRecyclerView.getLayoutManager()
                            .findViewByPosition(0);

                    // Skip the guide invokation, if the first list element cannot be retrieved.

                    if(firstItemView == null) {
                        // With no card to point at, the placeholder is removed and the guide ends
                        // without calling optionalListener.
                        removeGuideView();
                        return;
                    }

                    // Three steps in order, all taken from the first card: the whole card, then
                    // its name view, then its preview image.
                    GuideViewChain.newInstance(firstItemView.getContext(),
                            DataUtils.asArrayList(
                                    GuideProvider.createGuideViewChainHolder(firstItemView,
                                            R.string.guide_activity_main_serial_data_fragments_devices_deviceitem_title,
                                            R.string.guide_activity_main_serial_data_fragments_devices_deviceitem_description),

                                    GuideProvider.createGuideViewChainHolder(firstItemView.findViewById(R.id.enocean_device_item_nameview),
                                            R.string.guide_activity_main_serial_data_fragments_devices_deviceitem_nameview_title,
                                            R.string.guide_activity_main_serial_data_fragments_devices_deviceitem_nameview_description),

                                    GuideProvider.createGuideViewChainHolder(firstItemView.findViewById(R.id.enocean_device_item_previewimage),
                                            R.string.guide_activity_main_serial_data_fragments_devices_deviceitem_previewimageview_title,
                                            R.string.guide_activity_main_serial_data_fragments_devices_deviceitem_previewimageview_description)),
                            true)
                            .withChainListener(new GuideViewChain.ChainListener() {
                                // Both finish and dismiss notify the caller first and then remove
                                // the placeholder, so every ending of the chain cleans up the same
                                // way.
                                @Override
                                public void onFinish() {

                                    /* Finish the guide view chain object by removing
                                     * the cloned guide item entry. */

                                    if(optionalListener != null)
                                        optionalListener.onFinish();

                                    removeGuideView();
                                }

                                @Override
                                public void onDismiss() {

                                    /* Finish the guide view chain object by removing
                                     * the cloned guide item entry. */

                                    if(optionalListener != null)
                                        optionalListener.onDismiss();

                                    removeGuideView();
                                }

                            })
                            .invoke();
                },

            100L);
    }

    /**
     * Called on every way the guide ends: when no first card is found, on finish and on dismiss.
     * It forwards null to the fragment's updateDataView.
     */
    private void removeGuideView() {
        fragmentReference.get().updateDataView(null);
    }

    /**
     * Holds the views of one card. Holders are recycled, so each updateInstance call overwrites
     * every field and both listeners for the new device.
     */
    public static class EnOceanSerialDeviceViewHolder extends RecyclerView.ViewHolder {

        /**
         * Duration handed to LayoutUtils.flashView for a single flash.
         */
        private static final int FLASH_DURATION = 300;

        MaterialCardView ItemParentView;
        TextView ItemNameView;
        ImageView ItemPreviewImageView;

        /**
         * Sender identifier of the device bound last, read through getAssignedDeviceIdentifier to
         * match a sender to this card.
         */
        private String assignedDeviceIdentifier;

        /**
         * Both colors are captured on each bind and reused by flashOnce. The default comes from
         * the card itself, and the target comes from the primary color resource.
         */
        private int defaultCardColor;
        private int targetCardColor;

        public EnOceanSerialDeviceViewHolder(View itemView) {
            super(itemView);

            /* This constructor init block contains a reference to every single
             * (named/presentable) view from the enocean_device_card
             * XML layout file, from where the current view of this adapter was
             * inflated. */

            ItemParentView = itemView.findViewById(R.id.enocean_device_item_parentview);
            ItemNameView = itemView.findViewById(R.id.enocean_device_item_nameview);
            ItemPreviewImageView = itemView.findViewById(R.id.enocean_device_item_previewimage);

        }

        public void updateInstance(ArubaIoTSerialDataDevicesFragment fragmentReference,
                                   EnOceanSerialDevice deviceInstance) {

            assignedDeviceIdentifier = deviceInstance.senderIdentifier;

            // Sampled from the card at bind time. flashOnce then passes it, together with the
            // primary color, to flashView.
            defaultCardColor = ItemParentView.getCardBackgroundColor().getDefaultColor();
            targetCardColor = ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary);

            ItemNameView.setText(deviceInstance.name);

            ItemPreviewImageView.setImageDrawable(deviceInstance.getPreviewImage(itemView.getContext()));

            // The listener captures this device, and rebinding installs a new one, so a recycled
            // card never opens the device it showed before.
            itemView.setOnClickListener(v -> {

                Intent enOceanDeviceInfoActivityStartIntent = new Intent(itemView.getContext(),
                        EnOceanSerialDeviceInteractionActivity.class);

                // Passes the database id, not the sender identifier, under this exact key string.
                enOceanDeviceInfoActivityStartIntent
                        .putExtra("IOTUTIL2022_ENOCEANSERIALDEVICEINTERACTIONACTIVITY_STARTARGS_DEVICEIDENTIFIER",
                                deviceInstance.id);

                AnimationUtils.startActivityWithViewTransition(fragmentReference.getActivity(),
                        enOceanDeviceInfoActivityStartIntent, itemView);

            });

            // Returning true consumes the long press, so the click listener does not fire as well.
            itemView.setOnLongClickListener(v -> {

                PopupMenu currentPopupMenu = new PopupMenu(itemView.getContext(), itemView);
                currentPopupMenu.inflate(R.menu.
                        activity_main_fragments_enocean_devices_item_toolbar);

                currentPopupMenu.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {

                        case R.id.activity_main_fragments_enocean_devices_item_menu_edit:

                            ModifyEnOceanSerialDeviceDialog enOceanSerialDeviceDialog =
                                    new ModifyEnOceanSerialDeviceDialog(deviceInstance.id);

                            enOceanSerialDeviceDialog.show(fragmentReference.getParentFragmentManager(),
                                    "dialogs_modify_enocean_serial_device");

                            return true;

                        case R.id.activity_main_fragments_enocean_devices_item_menu_delete:
                            (new MaterialAlertDialogBuilder(fragmentReference.getActivity()))

                                    .setIcon(R.drawable.ic_baseline_warning_24)

                                    .setTitle(itemView.getContext().getString(
                                            R.string.fragments_server_serialdata_devices_item_menu_delete_confirmation_title))

                                    .setMessage(itemView.getContext().getString(
                                            R.string.fragments_server_serialdata_devices_item_menu_delete_confirmation_message,
                                            deviceInstance.name))

                                    .setPositiveButton(itemView.getContext().getString(
                                            R.string.dialoginterface_action_yes), (di, i) -> {

                                        // Confirming removes the device in two places: its
                                        // interpreter, keyed by sender identifier, from the serial
                                        // data processor, and its row from the database.
                                        IoTEndpointServerService.getSerialDataProcessor()
                                                .unregisterInterpreter(deviceInstance.senderIdentifier);

                                        IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase()
                                                .getInterface()
                                                .deleteDevice(deviceInstance);
                                    })

                                    .setNegativeButton(itemView.getContext().getString(
                                            R.string.dialoginterface_action_no), null)
                                    .create()
                                    .show();

                            return true;

                        default:
                            // Any other menu item is left unhandled.
                            return false;
                    }
                });

                // The menu is shown through LayoutUtils, anchored on this card, instead of calling
                // currentPopupMenu.show().
                LayoutUtils.showMenuWithForcedIcons(itemView.getContext(), currentPopupMenu.getMenu(), itemView);

                return true;
            });
        }

        /**
         * Uses the colors captured by the last updateInstance call, so it only makes sense on a
         * holder that has been bound.
         */
        public void flashOnce() {
            LayoutUtils.flashView(ItemParentView, defaultCardColor,
                    targetCardColor, FLASH_DURATION);
        }

        public String getAssignedDeviceIdentifier() {
            return assignedDeviceIdentifier;
        }

    }
}
