/*
 * Shows the stored ZigBee devices as cards in a RecyclerView and ties each card to the device's
 * actions. Lists go in through submitUpdate into an AsyncListDiffer, which diffs them off the main
 * thread and tells this adapter what changed; binding and counting read only the differ's current
 * list. Each view holder fills in the name, the type icon and the live indicator, and sets up the
 * tap (open the interaction screen) and the long press (popup menu for edit, availability check,
 * delete, end session and identify). The parent fragment is held weakly and supplies the layout
 * manager used to find item views, and updateData, used after the guide. showGuide and highlight
 * both wait 100 ms before running so that the list has been laid out before they look up item
 * views.
 */
package net.bradenor.iotutilities.aruba.zigbee.fragments.main;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.ZigBeeAvailabilityCheckActivity;
import net.bradenor.iotutilities.activities.ZigBeeInteractionActivity;
import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTZigBeeInteractionController;
import net.bradenor.iotutilities.aruba.zigbee.devices.ArubaIoTZigBeeDevice;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDType;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.bottomsheet.ModifyZigBeeDeviceDialog;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.GuideViewHolder;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.AnimationUtils;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

public class ArubaIoTZigBeeDeviceAdapter extends RecyclerView.Adapter<ArubaIoTZigBeeDeviceAdapter.ArubaIoTZigBeeDeviceViewHolder> implements GuideProvider.GuideProviderInterface {

    /**
     * Diffs submitted lists on a background thread and sends the resulting inserts, moves and
     * removals to this adapter. Because getCurrentList() is the only source for binding and
     * counting, callers must update through submitUpdate and not keep a list of their own.
     */
    private final AsyncListDiffer<ArubaIoTZigBeeDevice> deviceListDiffer = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<ArubaIoTZigBeeDevice>() {

        @Override
        public boolean areItemsTheSame(@NonNull ArubaIoTZigBeeDevice oldItem, @NonNull ArubaIoTZigBeeDevice newItem) {
            // Identity is the device id. Two entries with equal ids, including two null ids
            // (Objects.equals treats them as equal), count as the same item, so the card is
            // updated in place rather than removed and re-inserted.
            return Objects.equals(oldItem.id, newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull ArubaIoTZigBeeDevice oldItem, @NonNull ArubaIoTZigBeeDevice newItem) {
            // Returning false marks every item found in both lists as changed, so each submit
            // rebinds all surviving cards. This is what refreshes the live indicator, since that
            // indicator depends on the interaction controller state and not on the device's own
            // fields.
            return false;
        }

    });

    /**
     * Held weakly so this adapter does not keep the fragment alive. Each use calls get() at that
     * moment instead of caching the fragment.
     */
    private final WeakReference<ArubaIoTZigBeeDevicesFragment> parentFragmentReference;

    public ArubaIoTZigBeeDeviceAdapter(ArubaIoTZigBeeDevicesFragment devicesFragment) {
        this.parentFragmentReference = new WeakReference<>(devicesFragment);
    }

    /**
     * AsyncListDiffer ignores a list that is the same instance as the last one submitted, so each
     * update must pass a new list object to take effect.
     */
    public void submitUpdate(ArrayList<ArubaIoTZigBeeDevice> items) {
        deviceListDiffer.submitList(items);
    }

    @NonNull
    @Override
    public ArubaIoTZigBeeDeviceAdapter.ArubaIoTZigBeeDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zigbee_device_card, parent, false);
        return new ArubaIoTZigBeeDeviceAdapter.ArubaIoTZigBeeDeviceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ArubaIoTZigBeeDeviceAdapter.ArubaIoTZigBeeDeviceViewHolder holder, int position) {
        // The fragment is read from the weak reference on every bind, so the click listeners
        // capture whichever fragment instance is current when the card is bound.
        holder.updateInstance(parentFragmentReference.get(), deviceListDiffer.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return deviceListDiffer.getCurrentList().size();
    }

    /**
     * Walks the user through four targets on the first card: the card itself, its type icon, its
     * name and its live indicator. If the list is empty, a placeholder device is submitted first.
     * Every exit, whether finish, dismiss, or no card found at position 0, calls removeGuideView
     * before passing the matching event to the optional listener.
     */
    @Override
    public void showGuide(@Nullable GuideViewChain.ChainListener optionalListener) {

        // Show a placeholder device so the guide has an item to point at
        if (getItemCount() == 0) {
            // The placeholder exists only in the differ's list and is not stored anywhere by this
            // code. Its fixed name and addresses just give the card something to display.
            submitUpdate(DataUtils.asArrayList(new ArubaIoTZigBeeDevice(
                    "ZigBee Device",
                    ArubaIoTZSDType.DEFAULT().id,
                    "AA:AA:AA:AA:AA:AA:AA:AA",
                    "AA:AA:AA:AA:AA:AA",
                    "AA:AA:AA:AA:AA:AA:AA:AA"
            )));
        }

        // The 100 ms delay gives the asynchronous diff and layout time to run, so that position 0
        // has a view when findViewByPosition is called. If there is still no view, the guide ends
        // at once and reports a dismiss.
        new Handler().postDelayed(() -> {

            View firstDeviceItem = parentFragmentReference.get().deviceRecyclerManager.findViewByPosition(0);

            if (firstDeviceItem == null) {
                removeGuideView();

                if (optionalListener != null) {
                    optionalListener.onDismiss();
                }

                return;
            }

            // The indicator is forced visible so the guide can point at it even when the device
            // has no controller. A later rebind through updateContent sets it back according to
            // the controller state.
            View liveIndicator = firstDeviceItem.findViewById(R.id.zigbee_device_item_liveicon);
            liveIndicator.setVisibility(View.VISIBLE);

            GuideViewChain
                    .newInstance(parentFragmentReference.get().getContext(), DataUtils.asArrayList(
                            GuideProvider.createGuideViewChainHolder(
                                    firstDeviceItem,
                                    parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_devices_deviceitem_title),
                                    parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_devices_deviceitem_description)
                            ),
                            GuideProvider.createGuideViewChainHolder(
                                    firstDeviceItem.findViewById(R.id.zigbee_device_item_typeicon),
                                    parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_devices_deviceitem_icon_title),
                                    parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_devices_deviceitem_icon_description)
                            ),
                            GuideProvider.createGuideViewChainHolder(
                                    firstDeviceItem.findViewById(R.id.zigbee_device_item_namefield),
                                    parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_devices_deviceitem_namefield_title),
                                    parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_devices_deviceitem_namefield_description)
                            ),
                            GuideProvider.createGuideViewChainHolder(
                                    liveIndicator,
                                    parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_devices_deviceitem_liveview_title),
                                    parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_devices_deviceitem_liveview_description)
                            )
                    ), true)
                    .withChainListener(new GuideViewChain.ChainListener() {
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
                    })
                    .invoke();
        }, 100);
    }

    /**
     * Both guide outcomes, and the case where no card is found, go through here. The reload is
     * handed to the fragment's updateData.
     */
    private void removeGuideView() {
        parentFragmentReference.get().updateData();
    }

    /**
     * Finds the first device whose ZigBee address matches, ignoring case, blinks its card, and
     * then sends the same message as the identify menu item if a controller and a connection are
     * available. For example, with addresses A, B and C and a lowercase b passed in, index 1 is
     * chosen. If nothing matches, or the card has no view, nothing happens.
     */
    public void highlight(String deviceAddress) {
        new Handler().postDelayed(() -> {

            int deviceIndex = -1;
            ArubaIoTZigBeeDevice device = null;

            for (int i = 0; i < deviceListDiffer.getCurrentList().size(); i++) {

                // The break keeps only the first match. Addresses that differ only in letter case
                // count as equal.
                if (deviceListDiffer.getCurrentList().get(i).zigbeeAddress.equalsIgnoreCase(deviceAddress)) {
                    deviceIndex = i;
                    device = deviceListDiffer.getCurrentList().get(i);
                    break;
                }

            }

            if (deviceIndex == -1) {
                return;
            }

            // findViewByPosition returns null for positions that are not laid out right now, so a
            // matching device scrolled out of view stops here: no blink and no message.
            View viewElement = parentFragmentReference.get().deviceRecyclerManager.findViewByPosition(deviceIndex);

            if (viewElement == null) {
                return;
            }

            // Blink the item's pressed state three times
            new Thread(() -> {
                try {
                    // The sleeps run on a worker thread so they do not block the UI, and each
                    // setPressed call is posted back to the view's thread. Timing is a 500 ms
                    // wait, then three cycles of 500 ms pressed and 500 ms released, about 3.5 s
                    // in total.
                    Thread.sleep(500);

                    for (int i = 0; i < 3; i++) {
                        viewElement.post(() -> viewElement.setPressed(true));
                        Thread.sleep(500);
                        viewElement.post(() -> viewElement.setPressed(false));
                        Thread.sleep(500);
                    }

                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
            }).start();

            // The message is sent while the blink thread is still running. A null controller, or
            // connectionAvailable returning false, ends the method quietly, so highlight never
            // shows an error.
            ArubaIoTZigBeeInteractionController controller = IoTEndpointServerService.getZigBeeDataProcessor().
                    getInteractionControllerSilently(viewElement.getContext(), device);

            if (controller == null || !ZigBeeInteractionActivity.connectionAvailable(device)) {
                return;
            }

            // Ask the device to identify itself
            controller.postMessage(
                    viewElement.getContext(),
                    232,
                    11,
                    "0104",
                    "0003",
                    NorthboundUtils.convertHexToByte("0100000300")
            );
        }, 100);
    }

    /**
     * Caches the three views of a card so that binding only has to set values. The fields are
     * package-visible and are also read by the popup's animation code below.
     */
    static class ArubaIoTZigBeeDeviceViewHolder extends RecyclerView.ViewHolder {

        ImageView ItemTypeIcon;
        TextView ItemNameView;
        ImageView ItemLiveIcon;

        public ArubaIoTZigBeeDeviceViewHolder(View itemView) {
            super(itemView);

            ItemTypeIcon = itemView.findViewById(R.id.zigbee_device_item_typeicon);
            ItemNameView = itemView.findViewById(R.id.zigbee_device_item_namefield);
            ItemLiveIcon = itemView.findViewById(R.id.zigbee_device_item_liveicon);
        }

        /**
         * Content is set before listeners, and both are reapplied on every bind. A recycled holder
         * may have shown another device, and its old listeners would otherwise still act on that
         * device.
         */
        public void updateInstance(Fragment parentFragment, ArubaIoTZigBeeDevice device) {

            updateContent(device);
            updateClickListeners(parentFragment, device);

        }

        public void updateContent(ArubaIoTZigBeeDevice device) {

            ItemNameView.setText(device.name);
            // The device type gives an icon resource name, which ResourceUtils turns into a
            // drawable id at bind time.
            ItemTypeIcon.setImageResource(
                    ResourceUtils.getDrawableIDByName(
                            itemView.getContext(),
                            device.getDeviceType().iconResource
                    )
            );
            // Visible only while the data processor holds an interaction controller for this
            // device. GONE, unlike INVISIBLE, also frees the indicator's space in the layout.
            ItemLiveIcon.setVisibility(
                    IoTEndpointServerService.getZigBeeDataProcessor()
                            .hasInteractionController(device) ?
                            View.VISIBLE :
                            View.GONE
            );

        }

        public void updateClickListeners(Fragment parentFragment, ArubaIoTZigBeeDevice device) {

            // A tap passes only the device id as an extra, so the interaction screen has to load
            // the device by id. The card view is passed along for the transition.
            itemView.setOnClickListener(view -> AnimationUtils.startActivityWithViewTransition(
                    parentFragment.getActivity(),
                    new Intent(parentFragment.getContext(), ZigBeeInteractionActivity.class)
                            .putExtra("IOTUTIL2021_ZIGBEEINTERACTIONACTIVITY_STARTARGS_DEVICEINSTANCE", device.id),
                    itemView
            ));

            // The menu is built fresh on each long press, so its visibility checks reflect the
            // state at that moment: end session only when a controller exists, and identify only
            // when connectionAvailable is true. Returning true consumes the long press.
            itemView.setOnLongClickListener(view -> {
                PopupMenu popup = new PopupMenu(itemView.getContext(), itemView);
                popup.inflate(R.menu.activity_main_fragments_zigbee_devices_item_toolbar);

                popup.getMenu()
                        .findItem(R.id.activity_main_fragments_zigbee_devices_menu_endsession)
                        .setVisible(
                                IoTEndpointServerService.getZigBeeDataProcessor()
                                        .hasInteractionController(device)
                        );

                popup.getMenu()
                        .findItem(R.id.activity_main_fragments_zigbee_devices_menu_identify)
                        .setVisible(ZigBeeInteractionActivity.connectionAvailable(device));

                // Each handled item returns true; any other item id falls through to false.
                popup.setOnMenuItemClickListener(menuItem -> {

                    switch (menuItem.getItemId()) {
                        case R.id.activity_main_fragments_zigbee_devices_menu_edit: {
                            new ModifyZigBeeDeviceDialog(device.id)
                                    .show(parentFragment.getParentFragmentManager(), "dialog_modify_zigbee_device");
                            return true;
                        }
                        case R.id.activity_main_fragments_zigbee_devices_menu_checkavailability: {
                            // The availability check is keyed by ZigBee address, while the tap and
                            // edit actions use the device id.
                            AnimationUtils.startActivityWithViewTransition(
                                    parentFragment.getActivity(),
                                    new Intent(parentFragment.getActivity(), ZigBeeAvailabilityCheckActivity.class)
                                            .putExtra("IOTUTIL2021_ZIGBEEAVAILABILITYCHECKACTIVITY_STARTARGS_DEVICEADDRESS", device.zigbeeAddress),
                                    itemView
                            );
                            return true;
                        }
                        case R.id.activity_main_fragments_zigbee_devices_menu_delete: {
                            // Only after the user confirms, the controller is dropped first and
                            // then the database row is deleted. Choosing No leaves both unchanged.
                            new MaterialAlertDialogBuilder(parentFragment.getActivity())
                                    .setIcon(R.drawable.ic_baseline_warning_24)
                                    .setTitle(itemView.getContext().getString(R.string.fragments_zigbee_devices_remove_confirmation_title))
                                    .setMessage(itemView.getContext().getString(R.string.fragments_zigbee_devices_remove_confirmation_message, device.name))
                                    .setPositiveButton(itemView.getContext().getString(R.string.dialoginterface_action_yes), (dialogInterface, i) -> {
                                        IoTEndpointServerService.getZigBeeDataProcessor().removeInteractionController(device);
                                        IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().deleteDevice(device);
                                    })
                                    .setNegativeButton(itemView.getContext().getString(R.string.dialoginterface_action_no), null)
                                    .create()
                                    .show();

                            return true;
                        }
                        case R.id.activity_main_fragments_zigbee_devices_menu_endsession: {
                            // Drops the controller only; the stored device record stays.
                            IoTEndpointServerService.getZigBeeDataProcessor().removeInteractionController(device);
                            return true;
                        }
                        case R.id.activity_main_fragments_zigbee_devices_menu_identify: {

                            // connectionAvailable is checked again at click time because the state
                            // may have changed since the menu was built. On failure, a short toast
                            // is shown and the click still counts as handled.
                            ArubaIoTZigBeeInteractionController controller = IoTEndpointServerService.getZigBeeDataProcessor()
                                    .getInteractionControllerSilently(view.getContext(), device);

                            if (!ZigBeeInteractionActivity.connectionAvailable(device)) {
                                Toast.makeText(
                                        itemView.getContext(),
                                        itemView.getContext().getString(R.string.fragments_zigbee_devices_item_menu_identify_failed),
                                        Toast.LENGTH_SHORT
                                ).show();
                                return true;
                            }

                            // Uses the same arguments as highlight. The success toast appears
                            // right after posting, without waiting for any reply from the device.
                            controller.postMessage(
                                    itemView.getContext(),
                                    232,
                                    11,
                                    "0104",
                                    "0003",
                                    NorthboundUtils.convertHexToByte("0100000300")
                            );
                            Toast.makeText(
                                    itemView.getContext(),
                                    itemView.getContext().getString(R.string.fragments_zigbee_devices_item_menu_identify_successful),
                                    Toast.LENGTH_LONG
                            ).show();

                            // Pulse the type icon three times in size and color
                            new Thread(() -> {
                                try {
                                    // Each of the three cycles grows the icon to 110% while
                                    // shifting its tint toward colorBonded over 575 ms, then
                                    // shrinks it back to 100% and returns it to the theme's
                                    // colorControlNormal. Counting the first 100 ms wait, the
                                    // pulse lasts 100 + 3 × 1150 = 3550 ms.
                                    Thread.sleep(100);

                                    for (int i = 0; i < 3; i++) {

                                        if (ItemTypeIcon != null) {
                                            ItemTypeIcon.post(() -> {
                                                ObjectAnimator.ofFloat(ItemTypeIcon, "scaleX", 1.1f).setDuration(575).start();
                                                ObjectAnimator.ofFloat(ItemTypeIcon, "scaleY", 1.1f).setDuration(575).start();
                                                AnimationUtils.animateColorChange(
                                                        ResourceUtils.getColorAttributeId(itemView.getContext(), android.R.attr.colorControlNormal),
                                                        R.color.colorBonded,
                                                        575,
                                                        color -> ItemTypeIcon.setColorFilter(color)
                                                );
                                            });
                                        }

                                        Thread.sleep(575);

                                        if (ItemTypeIcon != null) {
                                            ItemTypeIcon.post(() -> {
                                                ObjectAnimator.ofFloat(ItemTypeIcon, "scaleX", 1.0f).setDuration(575).start();
                                                ObjectAnimator.ofFloat(ItemTypeIcon, "scaleY", 1.0f).setDuration(575).start();
                                                AnimationUtils.animateColorChange(
                                                        R.color.colorBonded,
                                                        ResourceUtils.getColorAttributeId(itemView.getContext(), android.R.attr.colorControlNormal),
                                                        575,
                                                        color -> ItemTypeIcon.setColorFilter(color)
                                                );
                                            });
                                        }

                                        Thread.sleep(575);

                                    }

                                    if (ItemTypeIcon != null) {
                                        // Removes the tint left by the last animation step so the
                                        // icon shows its own drawable colors again.
                                        ItemTypeIcon.post(() -> ItemTypeIcon.setColorFilter(null));
                                    }

                                    Thread.currentThread().interrupt();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Thread.currentThread().interrupt();
                                }
                            }).start();

                            return true;
                        }
                    }

                    return false;
                });

                // The popup is shown through LayoutUtils.showMenuWithForcedIcons with the card as
                // anchor, not through popup.show().
                LayoutUtils.showMenuWithForcedIcons(itemView.getContext(), popup.getMenu(), itemView);

                return true;
            });

        }

    }

}
