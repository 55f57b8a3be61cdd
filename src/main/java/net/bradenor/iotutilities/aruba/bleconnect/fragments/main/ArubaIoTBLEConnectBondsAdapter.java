/*
 * Shows BLE-Connect bonds in a RecyclerView, where each item is a device address and a sensor
 * address joined by an ampersand. Lists arrive through submitUpdate and are diffed by plain string
 * equality, and each row shows names resolved from the two halves. Swiping a row left or right
 * asks for confirmation. A confirmed delete removes that pair from the bonding database and then
 * signals the preset database, whose observer in the owning fragment refetches the list. The guide
 * can insert a placeholder row, highlights parts of the first row, and ends by refetching so real
 * data replaces the placeholder.
 */
package net.bradenor.iotutilities.aruba.bleconnect.fragments.main;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.GuideViewHolder;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

public class ArubaIoTBLEConnectBondsAdapter extends RecyclerView.Adapter<ArubaIoTBLEConnectBondsAdapter.BLEConnectBondViewHolder> implements GuideProvider.GuideProviderInterface {

    /**
     * A string serves as both identity and content, so any change to an item shows up as a removal
     * plus an insertion, not an in-place update.
     */
    private final AsyncListDiffer<String> bondsListDiffer = new AsyncListDiffer<>(this,
            new DiffUtil.ItemCallback<String>() {
                @Override
                public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                    return oldItem.equals(newItem);
                }
            });

    /**
     * Drag directions are 0, so only horizontal swipes are handled, and onMove does not reorder
     * the list.
     */
    public final ItemTouchHelper deleteItemCallback = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
            0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return true;
        }

        // Each item must contain an ampersand, because the device is taken from part 0 of the
        // split and the sensor from part 1. Confirming deletes only from the database; the swiped
        // row goes away when the fragment's observer refetches and resubmits the list. Cancelling
        // calls notifyDataSetChanged, and any dismissal redraws all rows, which puts the swiped
        // row back in place. The owning fragment must still be alive, because its activity hosts
        // the dialog.
        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // Get item
            final String bond = bondsListDiffer.getCurrentList().get(viewHolder.getAdapterPosition());

            // Create warning dialog
            androidx.appcompat.app.AlertDialog warningDialog = new MaterialAlertDialogBuilder(fragmentReference.get().getActivity())
                    .setIcon(R.drawable.ic_baseline_warning_24)
                    .setTitle(viewHolder.itemView.getContext().getString(R.string.fragments_bleconnect_remove_bondwarning_title))
                    .setMessage(viewHolder.itemView.getContext().getString(R.string.fragments_bleconnect_remove_bondwarning_message))
                    .setPositiveButton(viewHolder.itemView.getContext().getString(R.string.dialoginterface_action_delete),
                            (dialogInterface, i) -> {
                                // Remove item from database
                                IoTUtilitiesApplication.getInstance().getBLEConnectBondingDatabase().getInterface()
                                        .deleteSpecificInstance(bond.split("&")[0], bond.split("&")[1]);

                                // Display proof
                                Toast.makeText(viewHolder.itemView.getContext(), viewHolder.itemView.getContext().getString(R.string.fragments_bleconnect_remove_instance_success), Toast.LENGTH_SHORT).show();

                                // Notify database change
                                IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().itemChanged();
                            })
                    .setNegativeButton(viewHolder.itemView.getContext().getString(R.string.dialoginterface_action_cancel),
                            (dialogInterface, i) -> notifyDataSetChanged())
                    .create();

            // Add dismiss listener
            warningDialog.setOnDismissListener(dialogInterface -> notifyItemRangeChanged(0, getItemCount()));

            // Show dialog
            warningDialog.show();
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Draws the delete swipe decoration from LayoutUtils first, then lets the default
            // implementation move the row by dX and dY.
            LayoutUtils.getDeleteSwipeDecorator(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                    .decorate();

            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    });

    /**
     * AsyncListDiffer runs the diff off the main thread, so getCurrentList may still return the
     * old list right after this call.
     */
    public void submitUpdate(ArrayList<String> updatedList) {
        bondsListDiffer.submitList(updatedList);
    }

    /**
     * Held weakly so the adapter does not keep the fragment alive; every get() here assumes the
     * fragment has not been collected yet.
     */
    private final WeakReference<ArubaIoTBLEConnectBondsFragment> fragmentReference;

    public ArubaIoTBLEConnectBondsAdapter(ArubaIoTBLEConnectBondsFragment bondsFragment) {
        this.fragmentReference = new WeakReference<>(bondsFragment);
    }

    @NonNull
    @Override
    public BLEConnectBondViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragments_bleconnect_bonditem, parent, false);
        return new BLEConnectBondViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BLEConnectBondViewHolder holder, int position) {
        // Row text comes from resolving each half of the bond string through NorthboundUtils,
        // device first and sensor second.
        String bond = bondsListDiffer.getCurrentList().get(position);

        holder.ItemDeviceView.setText(NorthboundUtils.tryResolveDeviceName(bond.split("&")[0]));
        holder.ItemSensorView.setText(NorthboundUtils.tryResolveSensorName(bond.split("&")[1]));
    }

    @Override
    public int getItemCount() {
        return bondsListDiffer.getCurrentList().size();
    }

    @Override
    public void showGuide(@Nullable GuideViewChain.ChainListener optionalListener) {
        // Built without a Looper argument, this Handler posts to the calling thread's looper,
        // which must exist.
        Handler handler = new Handler();

        // With no bonds there would be no row to point at, so a placeholder pair is submitted;
        // removeGuideView later refetches from the database, which replaces it.
        if (bondsListDiffer.getCurrentList().size() == 0) {
            ArrayList<String> items = new ArrayList<>(bondsListDiffer.getCurrentList());
            items.add("AA:BB:CC:DD:EE:FF&AA:BB:CC:DD:EE:FF");
            submitUpdate(items);
        }

        // The 100 ms delay gives the list time to lay out row 0, including a placeholder submitted
        // just above.
        handler.postDelayed(() -> {
            View itemViewMain = fragmentReference.get().BondRecyclerManager.findViewByPosition(0);
            // If row 0 is still not laid out, the guide ends early through the same cleanup and
            // the listener's onDismiss.
            if (itemViewMain == null) {
                removeGuideView();
                if (optionalListener != null) {
                    optionalListener.onDismiss();
                }
                return;
            }
            final Context context = fragmentReference.get().getContext();

            // The chain highlights the whole row, then its device view, then its sensor view, in
            // that order.
            GuideViewChain.newInstance(context, DataUtils.asArrayList(new GuideViewHolder[]{
                    GuideProvider.createGuideViewChainHolder(itemViewMain,
                            context.getString(R.string.guide_activity_main_bleconnect_bonds_itemview_title),
                            context.getString(R.string.guide_activity_main_bleconnect_bonds_itemview_description)),
                    GuideProvider.createGuideViewChainHolder(itemViewMain.findViewById(R.id.fragments_bleconnect_bonditem_deviceview),
                            context.getString(R.string.guide_activity_main_bleconnect_bonds_deviceview_title),
                            context.getString(R.string.guide_activity_main_bleconnect_bonds_deviceview_description)),
                    GuideProvider.createGuideViewChainHolder(itemViewMain.findViewById(R.id.fragments_bleconnect_bonditem_sensorview),
                            context.getString(R.string.guide_activity_main_bleconnect_bonds_sensorview_title),
                            context.getString(R.string.guide_activity_main_bleconnect_bonds_sensorview_description)),})
                    , true)
                    .withChainListener(new GuideViewChain.ChainListener() {
                        // Both finish and dismiss refetch the real bonds before passing the event
                        // on to the optional listener.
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
     * Refetches bonds from the database through the fragment, which also replaces any placeholder
     * inserted by showGuide.
     */
    private void removeGuideView() {
        fragmentReference.get().fetchBondingInformation();
    }

    /**
     * Holds the two text views of a bond row, looked up once when the row is inflated.
     */
    static class BLEConnectBondViewHolder extends RecyclerView.ViewHolder {
        TextView ItemDeviceView;
        TextView ItemSensorView;

        public BLEConnectBondViewHolder(@NonNull View itemView) {
            super(itemView);

            this.ItemDeviceView = itemView.findViewById(R.id.fragments_bleconnect_bonditem_deviceview);
            this.ItemSensorView = itemView.findViewById(R.id.fragments_bleconnect_bonditem_sensorview);
        }
    }
}
