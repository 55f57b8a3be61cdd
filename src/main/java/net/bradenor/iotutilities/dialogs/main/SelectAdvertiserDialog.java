/*
 * Lets the user pick one of the stored BLE advertisers from a list and hands that pick to a
 * callback supplied by the caller. onViewCreated builds the RecyclerView and observes the
 * service's beacon store. Each store update refills dataReference, sorted by name, and moves
 * currentSelection so it still points at the same advertiser. The adapter shares dataReference and
 * reads and writes the dialog's currentSelection through a weak reference, so a tap on a row moves
 * the radio check. A swipe removes an advertiser through BLEAdvertisingService and offers undo in
 * a snackbar. The save button passes the selected row to the callback and closes the dialog.
 */
package net.bradenor.iotutilities.dialogs.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.AdvertiserActivity;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.advertising.IBeaconAdvertiserInstance;
import net.bradenor.iotutilities.dialogs.bottomsheet.AdvertiserProtocolDialog;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;
import net.bradenor.iotutilities.services.BLEAdvertisingService;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class SelectAdvertiserDialog extends GenericDialogFragment {

    public static final String TAG = "dialog_select_advertiser";
    public static final String State_CurrentSelection = "IOTUTIL2020_INSTANCESTATE_SELECTADVERTISERDIALOG_CURRENTSELECTION";

    /**
     * Index into dataReference of the checked row. It is kept in instance state and realigned on
     * each store update.
     */
    private int currentSelection = 0;
    /**
     * System ID of the advertiser to preselect, or -1 for none. Only newInstanceSelected sets it.
     */
    private long defaultSelection = -1;

    RecyclerView advertiserRecyclerView;
    WrappedLinearLayoutManager advertiserRecyclerViewManager;
    SelectAdvertiserAdapter advertiserRecyclerViewAdapter;
    /**
     * The dialog and the adapter share this one list. The observer clears and refills it in place,
     * so the adapter keeps seeing the current contents.
     */
    ArrayList<BLEAdvertiserInstance> dataReference = new ArrayList<>();

    ExtendedFloatingActionButton saveButton;

    /**
     * Only the two factories set this field.
     */
    private AdvertiserSelectedCallback selectedCallback;

    public SelectAdvertiserDialog() {
        // Required empty public constructor
    }

    public static void newInstance(FragmentManager fragmentManager,
                                   String dialogTitle,
                                   AdvertiserSelectedCallback AdvertiserSelectedCallback) {
        final SelectAdvertiserDialog dialog = new SelectAdvertiserDialog();
        dialog.setDialogTitle(dialogTitle);
        dialog.setFullScreen(true);
        dialog.selectedCallback = AdvertiserSelectedCallback;
        dialog.show(fragmentManager, TAG);
    }

    /**
     * Works like newInstance but preselects instanceId. getDefaultIndex falls back to the first
     * row when that ID is not in the store.
     */
    public static void newInstanceSelected(FragmentManager fragmentManager,
                                           String dialogTitle,
                                           AdvertiserSelectedCallback AdvertiserSelectedCallback,
                                           final long instanceId) {
        final SelectAdvertiserDialog dialog = new SelectAdvertiserDialog();
        dialog.setDialogTitle(dialogTitle);
        dialog.setFullScreen(true);
        dialog.defaultSelection = instanceId;
        dialog.selectedCallback = AdvertiserSelectedCallback;
        dialog.show(fragmentManager, TAG);
    }

    @Override
    public void saveInstanceState(@NonNull final Bundle outState) {
        // Save current selection
        outState.putInt(State_CurrentSelection, currentSelection);
    }

    @Override
    public void restoreInstanceState(@NonNull final Bundle savedInstanceState) {
        // Get current selection
        if (savedInstanceState.containsKey(State_CurrentSelection)) {
            currentSelection = savedInstanceState.getInt(State_CurrentSelection);
        }
    }

    // Override onOptionsItemSelected method
    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem menuItem) {
        // The add item opens the protocol picker through the parent fragment manager. Every other
        // item dismisses the dialog, and true is returned for all items.
        switch (menuItem.getItemId()) {
            case R.id.menu_selectadvertiser_addbutton:
                AdvertiserProtocolDialog advertiserProtocolDialog = new AdvertiserProtocolDialog();
                advertiserProtocolDialog.show(getParentFragmentManager(), "dialog_create_advertiser_protocol");
                break;
            default:
                dismiss();
                break;
        }
        return true;
    }

    // Override onViewCreated method
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onViewCreated(@NonNull final View view,
                              @Nullable final Bundle savedInstanceState) {
        // Call super implementation
        super.onViewCreated(view, savedInstanceState);

        // Configure RecyclerView
        advertiserRecyclerView = view.findViewById(R.id.dialogs_selectadvertiser_advertiserlist);
        advertiserRecyclerViewManager = new WrappedLinearLayoutManager(getContext());
        advertiserRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), advertiserRecyclerViewManager.getOrientation()));
        advertiserRecyclerViewAdapter = new SelectAdvertiserAdapter(this, dataReference);
        advertiserRecyclerView.setLayoutManager(advertiserRecyclerViewManager);
        advertiserRecyclerView.setAdapter(advertiserRecyclerViewAdapter);
        // Row taps call notifyItemChanged, so turning off change animations lets the radio buttons
        // rebind without a crossfade.
        if (advertiserRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            // Disable change animations
            ((SimpleItemAnimator) advertiserRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // The callback allows left and right swipes only, so a swipe in either direction deletes
        // the row.
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(advertiserRecyclerViewAdapter.SwipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(advertiserRecyclerView);

        // Observe beacon store
        BLEAdvertisingService.getBeaconStoreLiveData().observe(getViewLifecycleOwner(), beaconStore -> {
            // Remember which advertiser the selected row holds, so the selection follows it
            // rather than its old index when the list is rebuilt
            final boolean hadSelection = currentSelection >= 0 && currentSelection < dataReference.size();
            // -1 stands for no remembered advertiser.
            final long selectedId = hadSelection ? dataReference.get(currentSelection).getAdvertiserSystemID() : -1;
            // Clear stored data
            dataReference.clear();
            // Sort data
            dataReference.addAll(beaconStore
                    .values()
                    .stream()
                    .sorted((x, y) -> String.CASE_INSENSITIVE_ORDER
                            .compare(x.getAdvertiserName(), y.getAdvertiserName()))
                    .collect(Collectors.toCollection(ArrayList::new)));
            // Move the selection to the remembered advertiser's new row, or the first row if it is gone
            if (hadSelection) {
                // Example: the rows are beta, then gamma, and gamma (ID 42) is selected at index
                // 1. A new Alpha arrives and sorting gives Alpha, beta, gamma, so the loop finds
                // ID 42 at index 2. If ID 42 was deleted, the selection stays at 0.
                currentSelection = 0;
                for (int i = 0; i < dataReference.size(); i++) {
                    if (dataReference.get(i).getAdvertiserSystemID() == selectedId) {
                        currentSelection = i;
                        break;
                    }
                }
            }
            // If default selection is not empty
            if (defaultSelection != -1) {
                // This runs on every update, so a preselected ID overrides the remembered row each
                // time the store changes. If the ID is absent, getDefaultIndex picks row 0.
                currentSelection = getDefaultIndex();
            }
            // Notify set changed
            advertiserRecyclerViewAdapter.notifyDataSetChanged();
            // Show save button only for a valid selection
            saveButton.setVisibility(currentSelection != -1 && advertiserRecyclerViewAdapter.getItemCount() > 0
                    ? View.VISIBLE : View.GONE);
        });

        // saveButton is assigned after the observer is registered but before the observer can run.
        // LiveData delivers to the view lifecycle owner only once that lifecycle is started, which
        // happens after onViewCreated returns.
        saveButton = view.findViewById(R.id.dialogs_selectadvertiser_savebutton);
        saveButton.setOnClickListener(saveClickListener -> {
            // Dispatch selected advertiser
            if (selectedCallback != null) {
                // currentSelection must index a real row here. The observer hides this button
                // whenever the adapter is empty.
                selectedCallback.onAdvertiserSelected(advertiserRecyclerViewAdapter.getItem(currentSelection));
            }
            // Dismisses the dialog whether or not a callback was given.
            this.dismiss();
        });
    }

    private int getDefaultIndex() {
        // Searches dataReference linearly by system ID and returns 0 when no advertiser matches.
        for (BLEAdvertiserInstance advertiserInstance : dataReference) {
            if (advertiserInstance.getAdvertiserSystemID() == defaultSelection) {
                return dataReference.indexOf(advertiserInstance);
            }
        }
        return 0;
    }

    @Override
    protected boolean instanceRestorable() {
        return false;
    }

    // Implement RecyclerViewAdapter
    private static class SelectAdvertiserAdapter extends RecyclerView.Adapter<SelectAdvertiserAdapter.SelectAdvertiserViewHolder> {

        /**
         * This is the same list object as dataReference, not a copy, so the observer's clear and
         * addAll calls show up here.
         */
        ArrayList<BLEAdvertiserInstance> data;
        /**
         * Held weakly so the adapter does not keep the dialog alive. Each get() below expects the
         * dialog to still be reachable.
         */
        WeakReference<SelectAdvertiserDialog> dialogContext;

        public SelectAdvertiserAdapter(SelectAdvertiserDialog dialogReference, ArrayList<BLEAdvertiserInstance> initialData) {
            data = initialData;
            dialogContext = new WeakReference<>(dialogReference);
        }

        @NonNull
        @Override
        public SelectAdvertiserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.selectadvertiser_item, parent, false);
            return new SelectAdvertiserViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull SelectAdvertiserViewHolder holder, final int position) {
            final BLEAdvertiserInstance advertiserInstance = data.get(position);
            holder.ItemIconView.setImageResource(R.drawable.ic_apple_ibeacon_black_24dp);
            holder.ItemBodyUpperView.setText(advertiserInstance.getAdvertiserName());
            // Every row is cast to IBeaconAdvertiserInstance, so the store is expected to hold
            // only that type. Any other subclass would throw ClassCastException here.
            holder.ItemBodyCenterView.setText(((IBeaconAdvertiserInstance) advertiserInstance).getUUID());
            holder.ItemBodyLowerView.setText("Major: " + ((IBeaconAdvertiserInstance) advertiserInstance).getMajor()
                    + " Minor: " + ((IBeaconAdvertiserInstance) advertiserInstance).getMinor());
            // The checked state comes from the dialog's currentSelection, not from the holder, so
            // recycled views get the right state when they are bound again.
            holder.ItemSelectionView.setChecked(position == dialogContext.get().currentSelection);
            holder.itemView.setOnClickListener((inputView) -> {
                // Notifies only the old and the new row so that just those two rebind. For
                // example, moving from row 2 to row 5 unchecks row 2 and checks row 5. The
                // position used is the one captured when the row was bound.
                notifyItemChanged(dialogContext.get().currentSelection);
                dialogContext.get().currentSelection = position;
                notifyItemChanged(position);
            });

            holder.itemView.setOnLongClickListener((inputView) -> {
                // A long press opens AdvertiserActivity with the protocol's enum name and the
                // advertiser's system ID as extras, keyed by string resources.
                Intent intent = new Intent(dialogContext.get().getContext(),
                        AdvertiserActivity.class);
                intent.putExtra(dialogContext.get().getContext().getString(R.string.keys_addadvertiser_protocol),
                        advertiserInstance.getAdvertiserProtocol().name());
                intent.putExtra(dialogContext.get().getContext().getString(R.string.keys_addadvertiser_preloadedinstance),
                        advertiserInstance.getAdvertiserSystemID());
                dialogContext.get().getContext().startActivity(intent);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            // Counts the rows in the shared list.
            return data.size();
        }

        public BLEAdvertiserInstance getItem(int position) {
            return data.get(position);
        }

        static class SelectAdvertiserViewHolder extends RecyclerView.ViewHolder {
            ImageView ItemIconView;
            TextView ItemBodyUpperView;
            TextView ItemBodyCenterView;
            TextView ItemBodyLowerView;
            RadioButton ItemSelectionView;

            public SelectAdvertiserViewHolder(@NonNull View itemView) {
                super(itemView);
                ItemIconView = itemView.findViewById(R.id.selectadvertiser_item_icon);
                ItemBodyUpperView = itemView.findViewById(R.id.selectadvertiser_item_name);
                ItemBodyCenterView = itemView.findViewById(R.id.selectadvertiser_item_info);
                ItemBodyLowerView = itemView.findViewById(R.id.selectadvertiser_item_additionalinfo);
                ItemSelectionView = itemView.findViewById(R.id.selectadvertiser_item_selectbutton);
            }
        }

        // Implement SwipeToDeleteCallback
        public ItemTouchHelper.SimpleCallback SwipeToDeleteCallback =
                new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {

                    // Draws the delete decoration on the canvas before super shifts the row by dX,
                    // so the decoration sits under the sliding row.
                    @Override
                    public void onChildDraw(@NonNull Canvas canvas,
                                            @NonNull RecyclerView recyclerView,
                                            @NonNull RecyclerView.ViewHolder viewHolder,
                                            float dX, float dY,
                                            int actionState,
                                            boolean isCurrentlyActive) {
                        LayoutUtils.getDeleteSwipeDecorator(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                                .decorate();
                        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    }

                    @Override
                    public boolean onMove(@NonNull RecyclerView recyclerView,
                                          @NonNull RecyclerView.ViewHolder viewHolder,
                                          @NonNull RecyclerView.ViewHolder target) {
                        // Drag flags are 0 when the callback is built, so moves are always
                        // refused.
                        return false;
                    }

                    @Override
                    public void onSwiped(@NonNull final RecyclerView.ViewHolder viewHolder,
                                         final int direction) {
                        // If direction corresponds to right swipe (or left swipe)
                        if (direction == ItemTouchHelper.RIGHT || direction == ItemTouchHelper.LEFT) {
                            // Get adapter position from viewHolder
                            final int position = viewHolder.getAdapterPosition();
                            // The instance is read before removal so the undo action below can put
                            // the same object back.
                            final BLEAdvertiserInstance removalInstance = data.get(position);
                            // Remove advertiser
                            BLEAdvertisingService.stopAndRemoveAdvertiser(removalInstance.getAdvertiserSystemID(),
                                    dialogContext.get().getContext());
                            // Removal goes through the service rather than the adapter list. The
                            // row leaves dataReference only when the store observer in
                            // onViewCreated rebuilds the list.
                            BLEAdvertisingService.saveBeaconStore();
                            BLEAdvertisingService.updateBeaconStore();
                            final Snackbar removalSnackbar = Snackbar.make(viewHolder.itemView, dialogContext.get().getContext().getString(R.string.dialog_advertiser_remove), Snackbar.LENGTH_LONG);
                            removalSnackbar.setAction(dialogContext.get().getContext().getString(R.string.dialoginterface_action_undo), revertClickListener -> {
                                if (removalInstance != null) {
                                    // Undo puts back the same instance, saves and updates the
                                    // store, and restarts broadcasting if the instance still
                                    // reports isAdvertising.
                                    BLEAdvertisingService.putAdvertiser(removalInstance);
                                    BLEAdvertisingService.saveBeaconStore();
                                    BLEAdvertisingService.updateBeaconStore();
                                    if (removalInstance.isAdvertising())
                                        BLEAdvertisingService.startAdvertising(dialogContext.get().getContext(), removalInstance.getAdvertiserSystemID());
                                } else {
                                    removalSnackbar.dismiss();
                                }
                            });
                            // The undo action is available only while the snackbar is showing.
                            removalSnackbar.show();
                        }
                    }
                };
    }

    // Implement callback interface
    public interface AdvertiserSelectedCallback {
        /**
         * Receives the advertiser at the selected row when the save button is pressed.
         */
        void onAdvertiserSelected(BLEAdvertiserInstance selectedAdvertiser);
    }

    @Override
    protected int getAppbarLayoutResource() {
        return R.id.dialogs_selectadvertiser_appbarlayout;
    }

    @Override
    protected int getMenuResourceID() {
        // Supplies the toolbar menu whose add item onOptionsItemSelected handles.
        return R.menu.dialogs_selectadvertiser_toolbar;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_selectadvertiser;
    }
}
