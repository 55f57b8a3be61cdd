/*
 * Shows GATT services as expandable list rows, each listing its characteristics with read and
 * write buttons that call into the owning fragment's session. New data goes through submitUpdate
 * into an AsyncListDiffer, which works out the changes and calls back into the bind methods,
 * partly bound via payload keys. Expanded rows are tracked as lowercased service UUIDs in
 * expandedKeys, which saveState and restoreState carry across a Bundle. Filter highlighting
 * rewrites the text that updateMainData has already set, so main data must be bound before
 * highlighting. The fragment is held weakly and cast to the interaction fragment wherever filters
 * or the layout manager are needed.
 */
package net.bradenor.iotutilities.aruba.bleconnect.gatt;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.bleconnect.core.ArubaIoTBLEConnectSession;
import net.bradenor.iotutilities.aruba.bleconnect.fragments.session.BLEConnectSessionBaseFragment;
import net.bradenor.iotutilities.aruba.bleconnect.interaction.BLEConnectInteractionDefaultFragment;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

/**
 * Also serves as a guide provider: showGuide loads showcase data and walks the user through the
 * first row.
 */
public class BLEConnectGattServiceAdapter extends RecyclerView.Adapter<BLEConnectGattServiceAdapter.BLEConnectGattServiceViewHolder> implements GuideProvider.GuideProviderInterface {

    /**
     * Payload keys travel together as one ArrayList payload, so onBindViewHolder can refresh only
     * the parts named in it.
     */
    public static final String PAYLOAD_MAINDATA = "PAYLOAD_MAIN_DATA_CHANGED";
    public static final String PAYLOAD_EXPANSIONSTATE = "PAYLOAD_EXPANSION_STATE_CHANGED";
    public static final String PAYLOAD_FILTERING = "PAYLOAD_FILTERING_CHANGED";
    /**
     * Bundle key under which the expanded service UUIDs are stored.
     */
    public static final String State_ExpandedItems = "IOTUTIL2021_BLECONNECTGATTSERVICEADAPTER_INSTANCESTATE_EXPANDEDITEMS";
    /**
     * The fragment supplies the session, activity, context, filters and layout manager used by the
     * holders and the guide.
     */
    private final WeakReference<BLEConnectSessionBaseFragment> fragmentReference;
    /**
     * Each entry is a lowercased service UUID; the toggle checks membership before adding, so a
     * key appears at most once.
     */
    private final ArrayList<String> expandedKeys = new ArrayList<>();

    /**
     * Holds one service row: the header texts, the expand arrow, and the layout that receives one
     * inflated entry per characteristic.
     */
    static class BLEConnectGattServiceViewHolder extends RecyclerView.ViewHolder {

        TextView ItemBodyUpper;
        TextView ItemBodyCenter;
        TextView ItemBodyLower;
        ImageView ItemExpansionItem;
        RelativeLayout ItemHeaderView;
        LinearLayout ItemCharacteristicLayout;

        public BLEConnectGattServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            this.ItemBodyUpper = itemView.findViewById(R.id.bleconnect_gattservice_headerview_bodyupperview);
            this.ItemBodyCenter = itemView.findViewById(R.id.bleconnect_gattservice_headerview_bodycenterview);
            this.ItemBodyLower = itemView.findViewById(R.id.bleconnect_gattservice_headerview_bodylowerview);
            this.ItemExpansionItem = itemView.findViewById(R.id.bleconnect_gattservice_headerview_expandview);
            this.ItemHeaderView = itemView.findViewById(R.id.bleconnect_gattservice_headerview);
            this.ItemCharacteristicLayout = itemView.findViewById(R.id.bleconnect_gattservice_sublayoutview);
        }

        /**
         * Full bind order: main data first, then expansion, listeners, and finally highlighting,
         * which reads back the text that updateMainData just set.
         */
        public void updateInstance(BLEConnectGattService serviceInstance, BLEConnectGattServiceAdapter adapterInstance) {
            this.updateMainData(serviceInstance, adapterInstance);
            this.updateExpansionStatus(serviceInstance, adapterInstance);
            this.updateClickListeners(serviceInstance, adapterInstance);
            this.updateFilterHighlighting(serviceInstance, adapterInstance);
        }

        @SuppressLint("SetTextI18n")
        public void updateMainData(BLEConnectGattService serviceInstance, BLEConnectGattServiceAdapter adapterInstance) {
            // Falls back to the generic title string when the service has no display name.
            this.ItemBodyUpper.setText(serviceInstance.hasDisplayName() ? serviceInstance.getDisplayName() : this.itemView.getContext().getString(R.string.gattserviceitem_title));
            this.ItemBodyCenter.setText(this.itemView.getContext().getString(R.string.gattserviceitem_uuid, formatUUID(serviceInstance.getServiceUUID())));
            this.ItemBodyLower.setText(this.itemView.getContext().getString(R.string.gattserviceitem_characteristicscount, serviceInstance.getCharacteristics().size()));

            // A recycled holder still has the previous service's entries, so they are dropped
            // before rebuilding; without this, entries would pile up on every rebind.
            this.ItemCharacteristicLayout.removeAllViews();
            serviceInstance.getCharacteristics().values().forEach(characteristic -> {
                @SuppressLint("InflateParams")
                View entryView = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.bleconnect_gattcharacteristicentry, this.ItemCharacteristicLayout, false);
                LinearLayout entryActionLayout = entryView.findViewById(R.id.bleconnect_gattcharacteristic_actionlayout);
                // The action row starts empty whatever the entry layout declares, so only the
                // buttons added below appear.
                entryActionLayout.removeAllViews();

                // Tapping an entry opens a details dialog with parent UUID, UUID, properties and
                // value, showing "Unknown" when the characteristic has no value.
                entryView.setOnClickListener(view -> {
                    new MaterialAlertDialogBuilder(adapterInstance.fragmentReference.get().getActivity())
                            .setTitle(this.itemView.getContext().getString(R.string.gattcharacteristicitem_details_title))
                            .setMessage(this.itemView.getContext().getString(R.string.gattcharacteristicitem_details_message,
                                    characteristic.getParentServiceUUID(),
                                    characteristic.getCharacteristicUUID(),
                                    characteristic.getPropertiesString(),
                                    characteristic.hasValue() ? characteristic.getCurrentValue() : "Unknown"))
                            .create().show();
                });

                ((TextView) entryView.findViewById(R.id.bleconnect_gattcharacteristic_bodyupperview)).setText(characteristic.hasDisplayName() ? characteristic.getDisplayName() : this.itemView.getContext().getString(R.string.gattcharacteristicitem_title));
                ((TextView) entryView.findViewById(R.id.bleconnect_gattcharacteristic_bodycenterview)).setText(this.itemView.getContext().getString(R.string.gattcharacteristicitem_uuid, formatUUID(characteristic.getCharacteristicUUID())));
                ((TextView) entryView.findViewById(R.id.bleconnect_gattcharacteristic_bodylowerview)).setText(this.itemView.getContext().getString(R.string.gattcharacteristicitem_properties, characteristic.getPropertiesString()));
                TextView characteristicValueView = entryView.findViewById(R.id.bleconnect_gattcharacteristic_bodyvalueview);
                // The value line is hidden with GONE rather than left blank when there is no
                // value, so the entry takes no space for it.
                characteristicValueView.setVisibility(characteristic.hasValue() ? View.VISIBLE : View.GONE);
                characteristicValueView.setText(this.itemView.getContext().getString(R.string.gattcharacteristicitem_value, characteristic.getCurrentValue()));

                // A characteristic that is both readable and writeable gets two buttons, read
                // before write.
                if(characteristic.isReadable()) {
                    ImageButton buttonInstance = (ImageButton)LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.bleconnect_gattcharacteristicaction, entryActionLayout, false);
                    buttonInstance.setImageResource(R.drawable.ic_baseline_file_download_24);
                    // Enabled only if the session status is Connected when the row is bound; the
                    // button keeps that state until the row is bound again.
                    buttonInstance.setEnabled(adapterInstance.fragmentReference.get().getSessionInstance().getSessionStatusLiveData().getValue().equals(ArubaIoTBLEConnectSession.SessionStatus.Connected));
                    // The read goes through the session; its result reaches this row only when new
                    // data is submitted and rebound.
                    buttonInstance.setOnClickListener(view -> { adapterInstance.fragmentReference.get().getSessionInstance().gattRead(this.itemView.getContext(), characteristic); });
                    entryActionLayout.addView(buttonInstance);
                }

                if(characteristic.isWriteable()) {
                    ImageButton buttonInstance = (ImageButton)LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.bleconnect_gattcharacteristicaction, entryActionLayout, false);
                    buttonInstance.setImageResource(R.drawable.ic_baseline_upload_24);
                    buttonInstance.setEnabled(adapterInstance.fragmentReference.get().getSessionInstance().getSessionStatusLiveData().getValue().equals(ArubaIoTBLEConnectSession.SessionStatus.Connected));
                    buttonInstance.setOnClickListener(view -> {
                        // Inflated with a null parent because the dialog, not the list, owns this
                        // view.
                        View dialogView = LayoutInflater.from(adapterInstance.fragmentReference.get().getContext()).inflate(R.layout.dialogs_custominput, null, false);
                        TextInputLayout ValueInputView = dialogView.findViewById(R.id.dialogs_custominput_textinputparent);
                        ValueInputView.setHint(adapterInstance.fragmentReference.get().getString(R.string.dialogs_gatt_write_hint));
                        ValueInputView.setPlaceholderText(adapterInstance.fragmentReference.get().getString(R.string.dialogs_gatt_write_placeholder));
                        ValueInputView.getEditText().setSingleLine();
                        // Adds the clear end icon handling to the input field.
                        LayoutUtils.attachClearEndIconListener(ValueInputView);

                        AlertDialog WriteValueDialog = new MaterialAlertDialogBuilder(adapterInstance.fragmentReference.get().getActivity())
                                .setIcon(R.drawable.ic_baseline_upload_24)
                                .setView(dialogView)
                                .setTitle(adapterInstance.fragmentReference.get().getString(R.string.dialogs_gatt_write_title))
                                .setMessage(adapterInstance.fragmentReference.get().getString(R.string.dialogs_gatt_write_message))
                                .setPositiveButton(adapterInstance.fragmentReference.get().getString(R.string.dialoginterface_action_write), (dialogInterface, i) -> {
                                    // The hex text is turned into bytes and sent as a write with
                                    // response; the positive button is only enabled for text that
                                    // passed hex validation.
                                    adapterInstance.fragmentReference.get().getSessionInstance().gattWriteWithResponse(adapterInstance.fragmentReference.get().getContext(),
                                            characteristic,
                                            NorthboundUtils.convertHexToByte(ValueInputView.getEditText().getText().toString()));
                                    // The toast is shown as soon as the write call returns, not
                                    // when the device answers.
                                    Toast.makeText(adapterInstance.fragmentReference.get().getContext(), adapterInstance.fragmentReference.get().getString(R.string.dialogs_gatt_write_success), Toast.LENGTH_SHORT).show();
                                })
                                .setNegativeButton(adapterInstance.fragmentReference.get().getString(R.string.dialoginterface_action_cancel), null).create();

                        // The watcher and the initial check run on show because the positive
                        // button is fetched from the shown dialog.
                        WriteValueDialog.setOnShowListener(dialog -> {
                            ValueInputView.getEditText().addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // Every edit re-validates the whole text; valid input enables
                                    // Write and clears the error, invalid input disables Write and
                                    // shows the error.
                                    boolean validInput = DataUtils.validateHexadecimalString(ValueInputView.getEditText().getText().toString());
                                    WriteValueDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(validInput);
                                    ValueInputView.setError(validInput ? null : adapterInstance.fragmentReference.get().getString(R.string.dialogs_gatt_write_invalid));
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });

                            // Setting the text fires onTextChanged once, so the Write button and
                            // error start in the state that validating the empty field gives.
                            ValueInputView.getEditText().setText("");
                        });

                        WriteValueDialog.show();
                    });
                    entryActionLayout.addView(buttonInstance);
                }

                // The entry is attached only after its action buttons are added.
                ItemCharacteristicLayout.addView(entryView);
            });
        }

        /**
         * Expanded state comes only from expandedKeys, so it survives recycling and differ updates
         * that rebuild the entries.
         */
        public void updateExpansionStatus(BLEConnectGattService serviceInstance, BLEConnectGattServiceAdapter adapterInstance) {
            boolean isExpanded = adapterInstance.expandedKeys.contains(serviceInstance.getServiceUUID().toLowerCase());
            // The arrow flips to 180 degrees when expanded and back to 0 when collapsed over 190
            // ms; the animation runs on every bind, even when the state has not changed.
            ObjectAnimator.ofFloat(this.ItemExpansionItem, "rotationX", isExpanded ? 180f : 0f).setDuration(190).start();
            this.ItemCharacteristicLayout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        }

        /**
         * Listeners are set again on each bind so the lambda captures the service now shown in
         * this holder.
         */
        public void updateClickListeners(BLEConnectGattService serviceInstance, BLEConnectGattServiceAdapter adapterInstance) {
            this.ItemHeaderView.setOnClickListener(view -> {
                // Toggles membership using the lowercased UUID, matching the form checked in
                // updateExpansionStatus and saved in the Bundle.
                if(adapterInstance.expandedKeys.contains(serviceInstance.getServiceUUID().toLowerCase())) adapterInstance.expandedKeys.remove(serviceInstance.getServiceUUID().toLowerCase());
                else adapterInstance.expandedKeys.add(serviceInstance.getServiceUUID().toLowerCase());
                // Rebinds this holder in place instead of notifying the adapter; the list holds a
                // bare String, which onBindViewHolder handles as described there.
                adapterInstance.onBindViewHolder(this, this.getAdapterPosition(), Collections.singletonList(PAYLOAD_EXPANSIONSTATE));
            });
        }

        @SuppressWarnings("SpellCheckingInspection")
        public void updateFilterHighlighting(BLEConnectGattService serviceInstance, BLEConnectGattServiceAdapter adapterInstance) {
            // Reads the shown text back as a plain String; toString drops earlier highlight spans,
            // so repeated highlighting does not stack.
            String currentUpperString = this.ItemBodyUpper.getText().toString();
            String currentCenterString = this.ItemBodyCenter.getText().toString();

            // The cast assumes the fragment is the interaction fragment, which has the service and
            // characteristic filters.
            BLEConnectInteractionDefaultFragment fragmentInstance = (BLEConnectInteractionDefaultFragment) adapterInstance.fragmentReference.get();
            // A flags value of 0 is Html's legacy parsing mode.
            int flags = 0;

            // With a valid filter, matches are wrapped in a font tag whose color placeholder is
            // replaced by the primary color's hex string; otherwise the plain text is set back,
            // removing old highlights.
            this.ItemBodyUpper.setText(DataUtils.validateString(fragmentInstance.getCurrentServiceFilter()) ? Html.fromHtml(DataUtils.highlightString(currentUpperString, fragmentInstance.getCurrentServiceFilter(), "<font color='#colorRes'>%s</font>".replace("#colorRes", ResourceUtils.getColorHexadecimalString(fragmentInstance.getContext(), R.color.colorPrimary))), flags) : currentUpperString);
            this.ItemBodyCenter.setText(DataUtils.validateString(fragmentInstance.getCurrentServiceFilter()) ? Html.fromHtml(DataUtils.highlightString(currentCenterString, fragmentInstance.getCurrentServiceFilter(), "<font color='#colorRes'>%s</font>".replace("#colorRes", ResourceUtils.getColorHexadecimalString(fragmentInstance.getContext(), R.color.colorPrimary))), flags) : currentCenterString);

            // Characteristic entries use the characteristic filter, not the service filter, on
            // their title and UUID lines.
            for(int i = 0; i < this.ItemCharacteristicLayout.getChildCount(); i++) {
                // An exception is logged and only that entry is skipped, so the other entries
                // still get highlighted.
                try {
                    View child = this.ItemCharacteristicLayout.getChildAt(i);
                    TextView itemUpper = child.findViewById(R.id.bleconnect_gattcharacteristic_bodyupperview);
                    TextView itemCenter = child.findViewById(R.id.bleconnect_gattcharacteristic_bodycenterview);
                    CharSequence highlightUpper = itemUpper.getText().toString();
                    CharSequence highlightCenter = itemCenter.getText().toString();

                    // Without a valid characteristic filter the plain text is kept, which clears
                    // any earlier highlight.
                    if(DataUtils.validateString(fragmentInstance.getCurrentCharacteristicFilter())) highlightUpper = Html.fromHtml(DataUtils.highlightString(itemUpper.getText().toString(), fragmentInstance.getCurrentCharacteristicFilter(), "<font color='#colorRes'>%s</font>".replace("#colorRes", ResourceUtils.getColorHexadecimalString(fragmentInstance.getContext(), R.color.colorPrimary))), flags);
                    itemUpper.setText(highlightUpper);

                    if(DataUtils.validateString(fragmentInstance.getCurrentCharacteristicFilter())) highlightCenter = Html.fromHtml(DataUtils.highlightString(itemCenter.getText().toString(), fragmentInstance.getCurrentCharacteristicFilter(), "<font color='#colorRes'>%s</font>".replace("#colorRes", ResourceUtils.getColorHexadecimalString(fragmentInstance.getContext(), R.color.colorPrimary))), flags);
                    itemCenter.setText(highlightCenter);
                } catch (Exception e) { IoTUtilitiesApplication.getInstance().getLogger().error("Highlighting filter failed: " + e.getMessage()); }
            }
        }
    }

    /**
     * Compares old and new lists off the main thread and dispatches the resulting change calls to
     * this adapter.
     */
    private final AsyncListDiffer<BLEConnectGattService> serviceListDiffer = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<BLEConnectGattService>() {
        // Rows are matched by service UUID ignoring case, so "ABCD" and "abcd" count as the same
        // row and keep their holder.
        public boolean areItemsTheSame(@NonNull BLEConnectGattService oldData, @NonNull BLEConnectGattService newData) { return oldData.getServiceUUID().equalsIgnoreCase(newData.getServiceUUID()); }
        // Content change uses the service's own equals; any difference makes the row rebind with
        // the payload below.
        public boolean areContentsTheSame(@NonNull BLEConnectGattService oldData, @NonNull BLEConnectGattService newData) { return oldData.equals(newData); }
        @Nullable
        @Override public Object getChangePayload(@NonNull BLEConnectGattService oldItem, @NonNull BLEConnectGattService newItem) {
            ArrayList<String> outputData = new ArrayList<>();
            outputData.add(PAYLOAD_MAINDATA);
            outputData.add(PAYLOAD_FILTERING);
            return outputData;
        }
    });

    public BLEConnectGattServiceAdapter(BLEConnectSessionBaseFragment sessionFragment) {
        this.fragmentReference = new WeakReference<>(sessionFragment);
    }

    /**
     * AsyncListDiffer ignores a list that is the same instance as the current one, so a changed
     * list must be passed as a new ArrayList.
     */
    public void submitUpdate(ArrayList<BLEConnectGattService> updatedData) {
        this.serviceListDiffer.submitList(updatedData);
    }

    /**
     * Passing no payload makes every row take the full bind, which reapplies highlighting for the
     * new filters.
     */
    public void notifyFilteringChanged() {
        this.notifyItemRangeChanged(0, this.getItemCount());
    }

    @NonNull
    @Override
    public BLEConnectGattServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams")
        View newItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bleconnect_gattserviceitem, parent, false);
        return new BLEConnectGattServiceViewHolder(newItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BLEConnectGattServiceViewHolder holder, int position) {
        // Full bind through updateInstance, using the differ's current list as the only data
        // source.
        holder.updateInstance(this.serviceListDiffer.getCurrentList().get(position), this);
    }

    @Override
    public void onBindViewHolder(@NonNull BLEConnectGattServiceViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is inspected and must be an ArrayList of keys, as the differ
        // produces; anything else, such as a bare String, falls through to the full bind.
        if(payloads.size() > 0 && payloads.get(0) instanceof ArrayList && ((ArrayList<?>)payloads.get(0)).size() > 0) {
            BLEConnectGattService serviceInstance = this.serviceListDiffer.getCurrentList().get(position);
            ArrayList<String> payloadInput = (ArrayList<String>) payloads.get(0);

            // Checks run in the same order as the full bind, so highlighting sees freshly set main
            // data when both keys are present.
            if(payloadInput.contains(PAYLOAD_MAINDATA)) holder.updateMainData(serviceInstance, this);
            if(payloadInput.contains(PAYLOAD_EXPANSIONSTATE)) holder.updateExpansionStatus(serviceInstance, this);
            if(payloadInput.contains(PAYLOAD_FILTERING)) holder.updateFilterHighlighting(serviceInstance, this);

            // Listeners are always re-set so they reference this position's current service
            // object.
            holder.updateClickListeners(serviceInstance, this);
        } else this.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // The count comes from the differ, so it changes only once a submitted list has been
        // applied.
        return this.serviceListDiffer.getCurrentList().size();
    }

    public void saveState(Bundle savedInstanceState) {
        // Stores the current lowercased keys so expanded rows reopen after the fragment is
        // recreated.
        savedInstanceState.putStringArrayList(State_ExpandedItems, this.expandedKeys);
    }

    public void restoreState(Bundle savedInstanceState) {
        // A null Bundle or one without the key leaves the current expansions untouched.
        if(savedInstanceState != null && savedInstanceState.containsKey(State_ExpandedItems)) {
            this.expandedKeys.clear();
            this.expandedKeys.addAll(savedInstanceState.getStringArrayList(State_ExpandedItems));
            // Every row is rebound so the restored expansion state is shown.
            this.notifyDataSetChanged();
        }
    }

    /**
     * A 32-character UUID without dashes gets the standard 8-4-4-4-12 grouping, for example
     * "0123456789abcdef0123456789abcdef" becomes "01234567-89ab-cdef-0123-456789abcdef"; any other
     * length is returned unchanged.
     */
    private static String formatUUID(String uuidInput) {
        /* default UUID Format */
        if(uuidInput.length() != 32) return uuidInput;
        else return uuidInput.substring(0, 8) + "-" + uuidInput.substring(8, 12) + "-" + uuidInput.substring(12, 16) + "-" + uuidInput.substring(16, 20) + "-" + uuidInput.substring(20, 32);
    }

    @Override
    public void showGuide(GuideViewChain.ChainListener optionalListener) {
        // A Handler created this way posts to the calling thread's looper.
        Handler GuideRunner = new Handler();
        // Replaces the shown list with showcase data so the guide has a row to point at.
        submitUpdate(DataUtils.asArrayList(BLEConnectGattService.showcase()));
        // The 100 ms delay gives the differ and layout time to place row 0 before it is looked up.
        GuideRunner.postDelayed(() -> {
            View itemView = ((BLEConnectInteractionDefaultFragment) this.fragmentReference.get()).ServiceRecyclerManager.findViewByPosition(0);
            // A row that is not laid out yet skips the guide as a dismissal would.
            if (itemView == null) {
                if (optionalListener != null) optionalListener.onDismiss();
                return;
            }
            // Context from the found row is used for all guide strings and the nested chain.
            Context context = itemView.getContext();

            // The first chain highlights the whole row, then its expand arrow.
            GuideViewChain.newInstance(itemView.getContext(),
                    DataUtils.asArrayList(
                            GuideProvider.createGuideViewChainHolder(itemView, context.getString(R.string.guide_activity_main_bleconnect_session_connected_serviceitem_title),
                                    context.getString(R.string.guide_activity_main_bleconnect_session_connected_serviceitem_description)),
                            GuideProvider.createGuideViewChainHolder(itemView.findViewById(R.id.bleconnect_gattservice_headerview_expandview), context.getString(R.string.guide_activity_main_bleconnect_session_connected_serviceitem_expansionitem_title),
                                    context.getString(R.string.guide_activity_main_bleconnect_session_connected_serviceitem_expansionitem_description))
                    ), true).withChainListener(new GuideViewChain.ChainListener() {
                // On finish the row is opened by hand, turning the arrow and showing the entries
                // without adding to expandedKeys, so a later rebind closes it again.
                @Override public void onFinish() {
                    ObjectAnimator.ofFloat(itemView.findViewById(R.id.bleconnect_gattservice_headerview_expandview), "rotationX", 180f).setDuration(190).start();
                    itemView.findViewById(R.id.bleconnect_gattservice_sublayoutview).setVisibility(View.VISIBLE);
                    // The first characteristic entry of the showcase service is the target of the
                    // second chain.
                    View childInstance = ((LinearLayout) itemView.findViewById(R.id.bleconnect_gattservice_sublayoutview)).getChildAt(0);

                    GuideViewChain.newInstance(context, DataUtils.asArrayList(
                            GuideProvider.createGuideViewChainHolder(childInstance, context.getString(R.string.guide_activity_main_bleconnect_session_connected_characteristicitem_title),
                                    context.getString(R.string.guide_activity_main_bleconnect_session_connected_characteristicitem_description))
                    ), true).withChainListener(optionalListener).invoke();
                }

                // Dismissing the first chain passes the dismissal straight to the caller's
                // listener.
                @Override public void onDismiss() {
                    optionalListener.onDismiss();
                }
            }).invoke();
        }, 100);
    }
}
