/*
 * Shows the ZigBee flows tab: one list that merges stored actions and triggers, filtered by the
 * parent fragment's search query. onViewCreated sets up the list, its swipe helper and the
 * disclaimer dialog. It then observes the action table, the trigger table and the query, and any
 * change from them calls updateItems. updateItems rebuilds the list on a new thread and posts the
 * result back to the view, where a generation counter drops results that are out of date. The
 * floating button opens the flow dialog, and showGuide runs a guide step on the shared button
 * before the adapter's own guide.
 */
package net.bradenor.iotutilities.aruba.zigbee.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDAction;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDFlow;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDTrigger;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.bottomsheet.ModifyZigBeeFlowDialog;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.GuideViewHolder;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class ArubaIoTZigBeeFlowsFragment extends ArubaIoTZigBeeBaseFragment {
    LinearLayout nullObject;
    ImageView nullObjectIcon;
    TextView nullObjectTitle, nullObjectSubtitle;

    RecyclerView flowRecyclerView;
    ArubaIoTZigBeeFlowAdapter flowRecyclerAdapter;
    WrappedLinearLayoutManager flowRecyclerManager;

    MaterialCardView disclaimerCardView;
    MaterialButton disclaimerCardActionButton;

    /**
     * Counts updateItems calls, and each background rebuild applies its result only if no later
     * call has started since. For example, if call 1 is still sorting when call 2 starts, the
     * counter is 2, so call 1's posted block sees 1 != 2 and returns without touching the views.
     */
    private final AtomicInteger updateGeneration = new AtomicInteger();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_zigbee_fragments_flows, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //DataContainer
        flowRecyclerView = view.findViewById(R.id.activity_main_fragments_zigbee_flows_flowlist);
        flowRecyclerAdapter = new ArubaIoTZigBeeFlowAdapter(this);
        flowRecyclerView.setAdapter(flowRecyclerAdapter);
        flowRecyclerManager = new WrappedLinearLayoutManager(getContext());
        flowRecyclerView.setLayoutManager(flowRecyclerManager);
        flowRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), flowRecyclerManager.getOrientation()));
        // The swipe behaviour is defined by the adapter's callback, and attaching it here is what
        // lets rows react to swipes.
        new ItemTouchHelper(flowRecyclerAdapter.swipeDeleteCallback).attachToRecyclerView(flowRecyclerView);

        //Misc
        nullObject = view.findViewById(R.id.activity_main_fragments_zigbee_flows_nullobject);
        nullObjectIcon = view.findViewById(R.id.activity_main_fragments_zigbee_flows_nullobject_icon);
        nullObjectTitle = view.findViewById(R.id.activity_main_fragments_zigbee_flows_nullobject_title);
        nullObjectSubtitle = view.findViewById(R.id.activity_main_fragments_zigbee_flows_nullobject_subtitle);

        disclaimerCardView = view.findViewById(R.id.activity_main_fragments_zigbee_flows_disclaimercard);
        disclaimerCardActionButton = view.findViewById(R.id.activity_main_fragments_zigbee_flows_disclaimercard_actionbutton);
        disclaimerCardActionButton.setOnClickListener(actionButtonView -> {
            new MaterialAlertDialogBuilder(getActivity())
                    .setIcon(R.drawable.ic_info_outline_black_24dp)
                    .setTitle(getString(R.string.fragments_zigbee_flows_disclaimer_title))
                    .setMessage(getString(R.string.fragments_zigbee_flows_disclaimer_message))
                    .setPositiveButton(getString(R.string.dialoginterface_action_ok), null)
                    .create()
                    .show();
        });

        // Each of the three sources triggers a full rebuild, and the observers only deliver while
        // the view lifecycle is active.
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getAllActions().observe(getViewLifecycleOwner(), actionList -> updateItems());
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getAllTriggers().observe(getViewLifecycleOwner(), triggerList -> updateItems());
        if (requireZigBeeFragment() != null) {
            requireZigBeeFragment().getQueryLiveData().observe(getViewLifecycleOwner(), query -> updateItems());
        }
    }

    public void updateItems() {
        // The number is taken before the thread starts, so numbers follow the order of the calls
        // even when the threads finish out of order.
        int generation = updateGeneration.incrementAndGet();
        new Thread(() -> {
            // The value is read on the worker thread as the LiveData's latest value, and a missing
            // parent gives an empty query; this one value decides both the filter and the
            // empty-state text.
            String query = requireZigBeeFragment() != null ? requireZigBeeFragment().getQueryLiveData().getValue() : "";
            boolean queryIsValid = DataUtils.validateString(query);

            // Both raw lists are copied through DataUtils.deepClone and then sorted by name,
            // ignoring case.
            ArrayList<ArubaIoTZSDAction> actions = DataUtils.deepClone(new ArrayList<>(IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getAllActionsRaw()));
            actions.sort((action, otherAction) -> String.CASE_INSENSITIVE_ORDER.compare(action.getName(), otherAction.getName()));

            ArrayList<ArubaIoTZSDTrigger> triggers = DataUtils.deepClone(new ArrayList<>(IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getAllTriggersRaw()));
            triggers.sort((trigger, otherTrigger) -> String.CASE_INSENSITIVE_ORDER.compare(trigger.getName(), otherTrigger.getName()));

            // Actions go first and triggers after them, so each group stays alphabetical on its
            // own: actions "Beta" and "alpha" plus trigger "Aa" give alpha, Beta, Aa.
            ArrayList<ArubaIoTZSDFlow> updatedList = new ArrayList<>();
            updatedList.addAll(actions);
            updatedList.addAll(triggers);

            // With a valid query, only flows whose name contains it (ignoring case) remain, so
            // "lamp" keeps "Desk Lamp On". Without a valid query, every flow passes.
            updatedList = updatedList.stream()
                    .filter(flow -> !DataUtils.validateString(query) || DataUtils.containsIgnoreCase(flow.getName(), query))
                    .collect(Collectors.toCollection(() -> new ArrayList<>()));

            // If the list was never set up, the computed result is dropped.
            if (flowRecyclerView == null || flowRecyclerAdapter == null) {
                return;
            }

            ArrayList<ArubaIoTZSDFlow> finalUpdatedList = updatedList;
            // getView is null once the view is gone, which leaves nothing to post to.
            View view = getView();
            if (view == null) {
                return;
            }
            // View changes must run on the main thread, and posting to the view provides that.
            view.post(() -> {
                if (generation != updateGeneration.get()) {
                    return;
                }
                flowRecyclerAdapter.submitFlows(finalUpdatedList);

                // The empty state appears only for zero results, and the disclaimer only when at
                // least one trigger survived the filter.
                nullObject.setVisibility(finalUpdatedList.size() == 0 ? View.VISIBLE : View.GONE);
                disclaimerCardView.setVisibility(finalUpdatedList.stream().anyMatch(flow -> flow instanceof ArubaIoTZSDTrigger) ? View.VISIBLE : View.GONE);

                // The empty-state text depends on whether a search is active. The query "lamp"
                // with no matches gives the search-off icon and a subtitle formatted with "lamp".
                // An empty query gives the general no-flows icon and text.
                nullObjectIcon.setImageResource(queryIsValid ? R.drawable.ic_baseline_search_off_24 : R.drawable.ic_do_not_disturb_alt_black_24dp);
                nullObjectTitle.setText(getString(queryIsValid ? R.string.fragments_zigbee_flows_search_null_title : R.string.fragments_zigbee_flows_null_title));
                nullObjectSubtitle.setText(queryIsValid ? getString(R.string.fragments_zigbee_flows_search_null_subtitle, query) : getString(R.string.fragments_zigbee_flows_null_subtitle));
            });
        }).start();
    }

    @Override
    public void onDestroyView() {
        // The observers are removed before super so that getViewLifecycleOwner is still available.
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getAllActions().removeObservers(getViewLifecycleOwner());
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getAllTriggers().removeObservers(getViewLifecycleOwner());
        if (requireZigBeeFragment() != null) {
            requireZigBeeFragment().getQueryLiveData().removeObservers(getViewLifecycleOwner());
        }
        super.onDestroyView();
    }

    @Override
    void onFloatingActionButtonPressed() {
        ModifyZigBeeFlowDialog modifyZigBeeFlowDialog = new ModifyZigBeeFlowDialog();
        modifyZigBeeFlowDialog.show(getParentFragmentManager(), "dialogs_add_zigbee_flow");
    }

    @Override
    public void showGuide(@Nullable GuideViewChain.ChainListener optionalListener) {
        // Without the parent fragment there is no shared button to point at, so no guide is shown.
        if (requireZigBeeFragment() != null) {
            ArrayList<GuideViewHolder> guideViewHolders = DataUtils.asArrayList(GuideProvider.createGuideViewChainHolder(requireZigBeeFragment().getSharedFloatingActionButton(),
                    getString(R.string.guide_activity_main_zigbee_flows_sharedbutton_title),
                    getString(R.string.guide_activity_main_zigbee_flows_sharedbutton_description))
            );
            GuideViewChain.newInstance(getContext(), guideViewHolders, true).withChainListener(new GuideViewChain.ChainListener() {
                @Override
                public void onFinish() {
                    // Finishing this step passes the caller's listener on to the adapter's guide,
                    // which continues the chain through the list.
                    flowRecyclerAdapter.showGuide(optionalListener);
                }

                @Override
                public void onDismiss() {
                    // A dismissal goes straight to the caller and skips the list's guide.
                    if (optionalListener != null) optionalListener.onDismiss();
                }
            }).invoke();
        }
    }
}
