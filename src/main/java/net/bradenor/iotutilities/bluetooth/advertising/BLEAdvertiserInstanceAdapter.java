/*
 * Shows the list of BLE advertiser instances in a RecyclerView, drives each row's start/stop
 * switch, and lets a swipe remove an advertiser with an undo option. New lists arrive through
 * submitUpdate, and an AsyncListDiffer compares them with the shown list. The differ passes lists
 * of change flags as payloads, so a partial bind refreshes only the status switch, only the text
 * body, or both. Two cached flags, advertisingReady and inSystemRange, are read by every row's
 * switch, and changing either one rebinds the rows. A demo iBeacon can be added for a short
 * on-screen guide and is removed when the guide ends.
 */
package net.bradenor.iotutilities.bluetooth.advertising;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.AdvertiserActivity;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTBLETestingManager;
import net.bradenor.iotutilities.aruba.northbound.views.NorthboundBLEDataFragment;
import net.bradenor.iotutilities.aruba.northbound.views.NorthboundTelemetryFragment;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.dialogs.bottomsheet.ActionBottomSheet;
import net.bradenor.iotutilities.fragments.main.BLEAdvertisingFragment;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.services.BLEAdvertisingService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;

public class BLEAdvertiserInstanceAdapter extends RecyclerView.Adapter<BLEAdvertiserInstanceAdapter.BLEAdvertiserInstanceViewHolder> implements GuideProvider.GuideProviderInterface
{
    /**
     * Starts as true, so switches are enabled until updateAdvertisingReady has checked the system.
     */
    private boolean advertisingReady = true;
    private boolean inSystemRange = true;
    /**
     * Flag strings put in the differ's change payload and checked in the partial bind to choose
     * which parts of a row to refresh.
     */
    public static final String PAYLOAD_FLAGS_CONTENT = "bleadvertiser_payload_maindata_changed";
    public static final String PAYLOAD_FLAGS_STATUS = "bleadvertiser_payload_status_changed";

    /**
     * Supplies the context, strings and activity for every row, and starts the editor activity.
     * showGuide casts it to BLEAdvertisingFragment, so it must be one for the guide to work.
     */
    final Fragment fragmentContext;

    public BLEAdvertiserInstanceAdapter(Fragment fragmentContext) {
        this.fragmentContext = fragmentContext;
    }

    public boolean isAdvertisingReady() {
        return advertisingReady;
    }

    /**
     * Rebinds rows only when the compatibility result actually changes. notifyItemRangeChanged
     * without a payload reaches the payload bind with an empty list, which falls back to a full
     * bind of every row.
     */
    public void updateAdvertisingReady() {
        boolean newStatus = BLEAdvertisingService.checkSystemCompatibility(fragmentContext.getContext(), false, fragmentContext.getActivity());
        if(this.advertisingReady != newStatus) {
            this.advertisingReady = newStatus;
            notifyItemRangeChanged(0, advertiserListDiffer.getCurrentList().size());
        }
    }

    public boolean isInSystemRange() {
        return inSystemRange;
    }

    /**
     * The new range state is stored before notifying, because a rebind reads it through
     * isInSystemRange. Nothing is redrawn when the state is unchanged.
     */
    public void updateInSystemRange() {
        boolean previousState = this.inSystemRange;
        this.inSystemRange = BLEAdvertisingService.checkInSystemRange();
        if(previousState != this.inSystemRange)
            notifyDataSetChanged();
    }

    /**
     * Rows are matched by advertiser system ID, so an edited instance keeps its row and gets a
     * change animation instead of a remove and insert.
     */
    final AsyncListDiffer<BLEAdvertiserInstance> advertiserListDiffer = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<BLEAdvertiserInstance>() {

        @Override
        public boolean areItemsTheSame(@NonNull BLEAdvertiserInstance oldItem, @NonNull BLEAdvertiserInstance newItem) {
            return Objects.equals(oldItem.getAdvertiserSystemID(), newItem.getAdvertiserSystemID());
        }

        @Override
        public boolean areContentsTheSame(@NonNull BLEAdvertiserInstance oldItem, @NonNull BLEAdvertiserInstance newItem) {
            return oldItem.equals(newItem);
        }

        @Nullable
        @Override
        public Object getChangePayload(@NonNull BLEAdvertiserInstance oldItem, @NonNull BLEAdvertiserInstance newItem) {
            // Runs only when areContentsTheSame is false. If equals differs but neither check
            // below does, the list stays empty, and that still counts as a valid payload, so only
            // the click listeners are rebound.
            ArrayList<String> itemChanges = new ArrayList<>();
            if(!Objects.equals(oldItem.isAdvertising(), newItem.isAdvertising()))
                itemChanges.add(PAYLOAD_FLAGS_STATUS);

            if(!oldItem.equalsContent(newItem))
                itemChanges.add(PAYLOAD_FLAGS_CONTENT);

            return itemChanges;
        }
    });

    /**
     * The diff runs off the main thread, so getCurrentList shows the new items only once the
     * result has been dispatched. AsyncListDiffer ignores a list object identical to the current
     * one, so changes must come in a new list.
     */
    public void submitUpdate(ArrayList<BLEAdvertiserInstance> updatedList) {
        advertiserListDiffer.submitList(updatedList);
    }


    @Override
    public BLEAdvertiserInstanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragments_advertise_advertiseritem, parent, false);
        return new BLEAdvertiserInstanceViewHolder(currentView);
    }

    @Override
    public void onBindViewHolder(@NonNull final BLEAdvertiserInstanceAdapter.BLEAdvertiserInstanceViewHolder holder, int position) {
        // Full bind used for new rows and as the fallback for payloads in an unknown form.
        holder.updateInstance(fragmentContext, this, advertiserListDiffer.getCurrentList().get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull final BLEAdvertiserInstanceAdapter.BLEAdvertiserInstanceViewHolder holder, int position, @NonNull List<Object> payload) {
        // A partial bind works only when the payload holds flag lists from getChangePayload. Any
        // other form falls through to a full bind.
        if(isValidPayload(payload)) {
            BLEAdvertiserInstance currentInstance = advertiserListDiffer.getCurrentList().get(position);
            // The flag lists of all updates merged before binding are combined.
            ArrayList<String> notifyChanges = DataUtils.mergePayloadFlags(payload);

            // The check comes after the merge, so a null row at this position is skipped without
            // touching the holder.
            if(currentInstance == null) return;

            if(notifyChanges.contains(PAYLOAD_FLAGS_STATUS)) {
                holder.updateAdvertisingStatus(currentInstance, this);
            }

            if(notifyChanges.contains(PAYLOAD_FLAGS_CONTENT)) {
                holder.updateMainBody(currentInstance);
            }

            // Listeners are always rebound because their lambdas capture the instance object, and
            // the new list holds a different object for the same advertiser.
            holder.updateClickListeners(fragmentContext, this, currentInstance);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    /**
     * Only the first element is checked. An empty payload, which is what plain notify calls send,
     * gives false. A payload whose first item is an ArrayList, even an empty one, gives true.
     */
    public static boolean isValidPayload(List<Object> payload) {
        return payload != null && payload.size() > 0 && payload.get(0) != null && payload.get(0) instanceof ArrayList;
    }

    @Override
    public int getItemCount() {
        return advertiserListDiffer.getCurrentList().size();
    }

    /**
     * The drag flags are ACTION_STATE_IDLE, so rows cannot be dragged. They can only be swiped
     * left or right.
     */
    public ItemTouchHelper.SimpleCallback SwipeToDeleteCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT)
    {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) { return true;}

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            if(direction == ItemTouchHelper.LEFT || direction == ItemTouchHelper.RIGHT) {
                int position = viewHolder.getAdapterPosition();
                // The instance is captured before removal so the undo action can put the same
                // object back.
                final BLEAdvertiserInstance selectedInstance = advertiserListDiffer.getCurrentList().get(position);

                // Remove from physical advertiser list
                BLEAdvertisingService.stopAndRemoveAdvertiser(selectedInstance.getAdvertiserSystemID(), fragmentContext.getContext());
                // The adapter does not remove the row itself. The row disappears only when a new
                // list without it comes in through submitUpdate.
                BLEAdvertisingService.saveBeaconStore();
                BLEAdvertisingService.updateBeaconStore();

                // The testing beacon is fetched again because the set of advertisers has just
                // changed.
                ArubaIoTBLETestingManager.fetchTestingBeacon(fragmentContext.getContext(), false);

                final Snackbar snackbar = Snackbar.make(viewHolder.itemView, fragmentContext.getString(R.string.dialog_advertiser_remove), Snackbar.LENGTH_LONG);
                // Undo mirrors the removal: it puts the instance back, saves and updates the
                // store, and fetches the testing beacon again. Advertising restarts only when the
                // captured instance still reports that it is advertising.
                snackbar.setAction(fragmentContext.getString(R.string.dialoginterface_action_undo), v -> {
                    if(selectedInstance != null) {
                        BLEAdvertisingService.putAdvertiser(selectedInstance);
                        BLEAdvertisingService.saveBeaconStore();
                        BLEAdvertisingService.updateBeaconStore();

                        ArubaIoTBLETestingManager.fetchTestingBeacon(fragmentContext.getContext(), false);

                        if(selectedInstance.isAdvertising())
                            BLEAdvertisingService.startAdvertising(fragmentContext.getContext(), selectedInstance.getAdvertiserSystemID());
                    } else {
                        snackbar.dismiss();
                    }
                });
                snackbar.show();
            }
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                int actionState, boolean isCurrentlyActive)
        {
            // The delete decoration is drawn on the canvas before the default drawing, so it shows
            // behind the row as the row slides away.
            LayoutUtils.getDeleteSwipeDecorator(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                    .decorate();
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    };

    /**
     * The demo instance is added only to an empty list. If rows already exist, the guide
     * highlights the first existing row, and removing the demo then targets an ID that was never
     * added.
     */
    @Override
    public void showGuide(GuideViewChain.ChainListener finishedListener) {
        final IBeaconAdvertiserInstance demoInstance = IBeaconAdvertiserInstance.getAnalysisInstance();
        demoInstance.setAdvertiserName("Demo iBeacon");

        if(getItemCount() == 0) {
            BLEAdvertisingService.putAdvertiser(demoInstance);
        }

        // The delay gives the differ and layout time to show the newly added item. If the row is
        // still missing, the guide is skipped and the demo instance removed.
        new Handler().postDelayed(() -> {
            // The 100 ms delay is meant to let the differ and layout show the new item. Row 0 is
            // looked up through the fragment's RecyclerView layout manager.
            View demoAdvertiserView = ((BLEAdvertisingFragment) fragmentContext).getAdvertiserView().getLayoutManager().findViewByPosition(0);
            if (demoAdvertiserView == null) {
                removeDemoInstance(demoInstance);
                return;
            }
            // The chain has two steps: first the row's content area, then its state switch. Its
            // finish listener removes the demo instance.
            GuideViewChain.newInstance(fragmentContext.getContext(), DataUtils.asArrayList(
                GuideProvider.createGuideViewChainHolder(
                    demoAdvertiserView.findViewById(R.id.advertiseritem_content_parent),
                    fragmentContext.getString(R.string.guide_activity_main_bleadvertising_item_contentview_title),
                    fragmentContext.getString(R.string.guide_activity_main_bleadvertising_item_contentview_description)
                ),
                GuideProvider.createGuideViewChainHolder(
                    demoAdvertiserView.findViewById(R.id.advertiseritem_statetoggleswitch),
                    fragmentContext.getString(R.string.guide_activity_main_bleadvertising_item_stateswitch_title),
                    fragmentContext.getString(R.string.guide_activity_main_bleadvertising_item_stateswitch_description)
                )
            ), true)
            .withChainListener(new GuideViewChain.ChainCombinedListener(() -> {
                removeDemoInstance(demoInstance);
            }))
            .invoke();
        }, 100);
    }

    /**
     * Removes by system ID only, without saving the beacon store. The swipe path saves the store
     * after removing.
     */
    private void removeDemoInstance(BLEAdvertiserInstance demoInstance) {
        BLEAdvertisingService.removeAdvertiser(demoInstance.getAdvertiserSystemID());
    }

    /**
     * Looks up the row's views once at creation, so rebinding only sets their values.
     */
    static class BLEAdvertiserInstanceViewHolder extends RecyclerView.ViewHolder
    {
        ImageView ItemAdvertiserIconView;
        TextView ItemAdvertiserNameView;
        TextView ItemAdvertiserInfoView;
        TextView ItemAdvertiserAdditionalInfoView;
        SwitchCompat ItemAdvertiserStateSwitch;

        public BLEAdvertiserInstanceViewHolder(@NonNull View itemView) {
            super(itemView);

            ItemAdvertiserIconView = itemView.findViewById(R.id.advertiseritem_icon);
            ItemAdvertiserNameView = itemView.findViewById(R.id.advertiseritem_name);
            ItemAdvertiserInfoView = itemView.findViewById(R.id.advertiseritem_info);
            ItemAdvertiserAdditionalInfoView = itemView.findViewById(R.id.advertiseritem_additionalinfo);
            ItemAdvertiserStateSwitch = itemView.findViewById(R.id.advertiseritem_statetoggleswitch);
        }

        /**
         * The switch is updated before its listener is replaced, so setChecked may fire the
         * listener left from an earlier bind. The isPressed guard in that listener keeps this from
         * starting or stopping anything.
         */
        public void updateInstance(Fragment fragmentContext, BLEAdvertiserInstanceAdapter adapter, BLEAdvertiserInstance advertiserInstance) {
            updateMainBody(advertiserInstance);
            updateAdvertisingStatus(advertiserInstance, adapter);
            updateClickListeners(fragmentContext, adapter, advertiserInstance);
        }

        /**
         * Only iBeacon and Eddystone TLM instances are rendered. For any other type the views keep
         * whatever a recycled row last showed.
         */
        public void updateMainBody(BLEAdvertiserInstance advertiserInstance) {
            if(advertiserInstance instanceof IBeaconAdvertiserInstance)
            {
                this.ItemAdvertiserIconView.setImageResource(R.drawable.ic_apple_ibeacon_black_24dp);
                this.ItemAdvertiserNameView.setText(advertiserInstance.getAdvertiserName());
                this.ItemAdvertiserInfoView.setText(((IBeaconAdvertiserInstance) advertiserInstance).getUUID());
                this.ItemAdvertiserAdditionalInfoView.setText("Major: "+ ((IBeaconAdvertiserInstance) advertiserInstance).getMajor() + " Minor: " + ((IBeaconAdvertiserInstance) advertiserInstance).getMinor());
            }
            else if(advertiserInstance instanceof EddyStoneTLMAdvertiserInstance)
            {
                this.ItemAdvertiserIconView.setImageResource(R.drawable.ic_google_eddystone_black_24dp);
                this.ItemAdvertiserNameView.setText(advertiserInstance.getAdvertiserName());
                this.ItemAdvertiserInfoView.setText("Temperature: " + ((EddyStoneTLMAdvertiserInstance) advertiserInstance).getTemperature() + "\u00b0C");
                this.ItemAdvertiserAdditionalInfoView.setText("Voltage: " + ((EddyStoneTLMAdvertiserInstance) advertiserInstance).getVoltage() + "mA");
            }
        }

        public void updateAdvertisingStatus(BLEAdvertiserInstance advertiserInstance, BLEAdvertiserInstanceAdapter adapter) {
            // The switch is enabled when advertising is ready and in range, or when the instance
            // is already advertising, so a running advertiser can always be switched off. Example:
            // ready false and advertising true gives enabled. The range is checked live here, not
            // read from the cached flag.
            this.ItemAdvertiserStateSwitch.setEnabled((adapter.isAdvertisingReady() && BLEAdvertisingService.checkInSystemRange()) || advertiserInstance.isAdvertising());
            this.ItemAdvertiserStateSwitch.setChecked(advertiserInstance.isAdvertising());
        }

        public void updateClickListeners(Fragment fragmentContext, BLEAdvertiserInstanceAdapter adapter, BLEAdvertiserInstance advertiserInstance) {
            // The listener only acts on user presses. Programmatic setChecked calls during binding
            // leave isPressed false.
            this.ItemAdvertiserStateSwitch.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                if (ItemAdvertiserStateSwitch.isPressed()) {
                    // The switch starts advertising only for an idle instance when ready and in
                    // range. In every other case, including idle but out of range, it calls
                    // stopAdvertising.
                    if (!advertiserInstance.isAdvertising() && adapter.isAdvertisingReady() && adapter.isInSystemRange())
                        BLEAdvertisingService.startAdvertising(fragmentContext.getContext(), advertiserInstance.getAdvertiserSystemID());
                    else
                        BLEAdvertisingService.stopAdvertising(fragmentContext.getContext(), advertiserInstance.getAdvertiserSystemID());

                    // A start or stop can change the system range state, so the state is checked
                    // again and all rows rebind if it moved.
                    adapter.updateInSystemRange();
                }
            });

            // Opens the editor with the protocol name and system ID so it can preload this
            // instance. The card and icon are shared elements in the transition, matched by these
            // names.
            final View.OnClickListener customClickListener = v -> {
                Intent addAdvertiserIntent = new Intent(fragmentContext.getContext(), AdvertiserActivity.class);
                addAdvertiserIntent.putExtra(fragmentContext.getString(R.string.keys_addadvertiser_protocol), advertiserInstance.getAdvertiserProtocol().name());
                addAdvertiserIntent.putExtra(fragmentContext.getString(R.string.keys_addadvertiser_preloadedinstance), advertiserInstance.getAdvertiserSystemID());

                fragmentContext.startActivity(
                    addAdvertiserIntent,
                    ActivityOptionsCompat
                        .makeSceneTransitionAnimation(
                            fragmentContext.getActivity(),
                            Pair.create(itemView, "AddAdvertiser_Transition_Card"),
                            Pair.create(ItemAdvertiserIconView, "AddAdvertiser_Transition_Icon"))
                    .toBundle()
                );
            };

            this.itemView.setOnClickListener(customClickListener);
            // The long press works only when hosted in MainActivity. It offers to copy the
            // instance's device filter into the telemetry or BLE data view.
            this.itemView.setOnLongClickListener(v -> {
                if (fragmentContext.getActivity() instanceof MainActivity) {
                    MainActivity mainActivity = ((MainActivity) fragmentContext.getActivity());
                    ArrayList<ActionBottomSheet.DialogAction> dialogActions = new ArrayList<>();

                    dialogActions.add(new ActionBottomSheet.DialogAction(
                        R.drawable.ic_bluetooth_black_24dp,
                        mainActivity.getString(R.string.dialog_copyfilter_dest_telemetry),
                        view1 -> mainActivity.redirectToNorthboundDataFragment(NorthboundTelemetryFragment.class, advertiserInstance.getAssociatedDeviceFilter())
                    ));

                    dialogActions.add(new ActionBottomSheet.DialogAction(
                        R.drawable.ic_bluetooth_searching_black_24dp,
                        mainActivity.getString(R.string.dialog_copyfilter_dest_bledata),
                        view1 -> mainActivity.redirectToNorthboundDataFragment(NorthboundBLEDataFragment.class, advertiserInstance.getAssociatedDeviceFilter())
                    ));

                    new ActionBottomSheet(mainActivity.getString(R.string.dialog_copyfilter_title), null, dialogActions)
                        .show(mainActivity.getSupportFragmentManager(), "transfer_filter_dialog");
                }

                // Returns true even outside MainActivity, so the long press is always consumed and
                // no click follows it.
                return true;
            });
        }
    }
}
