/*
 * Shows the list of ZigBee device types, filtered by the search query of the enclosing ZigBee
 * fragment. It builds the RecyclerView, its adapter and swipe-to-delete when the view is created.
 * The database's types LiveData and the query LiveData each trigger updateData, which re-reads all
 * types, filters them by name, submits them to the adapter and toggles an empty-state view. The
 * floating action button opens the type editor for a new type. The guide first points at that
 * button and, when that step finishes, hands over to the adapter's row guide.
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

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.ZigBeeDeviceTypeActivity;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDType;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.utils.AnimationUtils;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class ArubaIoTZigBeeTypesFragment extends ArubaIoTZigBeeBaseFragment {

    /**
     * Package-visible: the adapter's guide reads typeRecyclerManager to find the first row.
     */
    RecyclerView typeRecyclerView;
    ArubaIoTZigBeeTypeAdapter typeRecyclerAdapter;
    WrappedLinearLayoutManager typeRecyclerManager;

    /**
     * Empty-state views, shown only when the filtered list is empty; their icon and text depend on
     * whether a search is active.
     */
    LinearLayout nullObject;
    ImageView nullObjectIcon;
    TextView nullObjectTitle, nullObjectSubtitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_main_fragments_zigbee_types, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        typeRecyclerView = view.findViewById(R.id.activity_main_fragments_zigbee_types_typelist);
        // The adapter keeps a weak reference to this fragment and calls updateData back through it
        // after the guide.
        typeRecyclerAdapter = new ArubaIoTZigBeeTypeAdapter(this);
        typeRecyclerView.setAdapter(typeRecyclerAdapter);
        typeRecyclerManager = new WrappedLinearLayoutManager(getContext());
        typeRecyclerView.setLayoutManager(typeRecyclerManager);

        typeRecyclerView.addItemDecoration(
                new DividerItemDecoration(
                        getContext(),
                        typeRecyclerManager.getOrientation()
                )
        );

        // Wires the adapter's swipe callback to this list; that callback deletes the swiped type
        // from the database.
        new ItemTouchHelper(typeRecyclerAdapter.swipeDeleteCallback).attachToRecyclerView(typeRecyclerView);

        nullObject = view.findViewById(R.id.activity_main_fragments_zigbee_types_nullobject);
        nullObjectIcon = view.findViewById(R.id.activity_main_fragments_zigbee_types_nullobject_icon);
        nullObjectTitle = view.findViewById(R.id.activity_main_fragments_zigbee_types_nullobject_title);
        nullObjectSubtitle = view.findViewById(R.id.activity_main_fragments_zigbee_types_nullobject_subtitle);

        // The observed values are ignored; each change just reruns updateData, which reads the raw
        // lists itself.
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getAllTypes().observe(getViewLifecycleOwner(), type -> updateData());

        if (requireZigBeeFragment() != null) {
            requireZigBeeFragment().getQueryLiveData().observe(getViewLifecycleOwner(), query -> updateData());
        }

    }


    /**
     * Can run before the views exist, because the adapter's guide or an observer may call it, so
     * it does nothing until the list and adapter are set.
     */
    public void updateData() {

        if (typeRecyclerView == null || typeRecyclerAdapter == null) return;

        // Get search query
        String queryString = requireZigBeeFragment() != null ? requireZigBeeFragment().getQueryLiveData().getValue() : "";

        // Check validation state of query
        boolean queryStringValid = DataUtils.validateString(queryString);

        // Get search results and store in ArrayList
        List<ArubaIoTZSDType> instances = IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getAllTypesRaw().stream().filter(
                typeInstance -> !DataUtils.validateString(queryString) || DataUtils.containsIgnoreCase(typeInstance.name, queryString)
        ).collect(Collectors.toCollection(ArrayList::new));

        // Submit update
        typeRecyclerAdapter.submitUpdate(DataUtils.deepClone(new ArrayList<>(instances)));

        // Update NullObject view visibility
        nullObject.setVisibility(instances.size() == 0 ? View.VISIBLE : View.GONE);

        // Update NullObject icon
        nullObjectIcon.setImageResource(queryStringValid ? R.drawable.ic_baseline_search_off_24 : R.drawable.ic_do_not_disturb_alt_black_24dp);

        // Example: query "lamp" with no matching name shows the search-off icon, the search-null
        // title, and a subtitle formatted with "lamp"; an empty query with no types shows the
        // plain no-types texts.
        nullObjectTitle.setText(getString(queryStringValid ? R.string.fragments_zigbee_types_search_null_title : R.string.fragments_zigbee_types_null_title));
        nullObjectSubtitle.setText(queryStringValid ? getString(R.string.fragments_zigbee_types_search_null_subtitle, queryString) : getString(R.string.fragments_zigbee_types_null_subtitle));
    }

    /**
     * Removes the observers added in onViewCreated before the base class tears the view down.
     */
    @Override
    public void onDestroyView() {
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getAllTypes().removeObservers(getViewLifecycleOwner());
        if (requireZigBeeFragment() != null) {
            requireZigBeeFragment().getQueryLiveData().removeObservers(getViewLifecycleOwner());
        }
        super.onDestroyView();
    }

    @Override
    void onFloatingActionButtonPressed() {
        // No existing-instance extra is passed, unlike a row click, so the editor starts on a new
        // type.
        AnimationUtils.startActivityWithViewTransition(getActivity(), ZigBeeDeviceTypeActivity.class, requireZigBeeFragment().getSharedFloatingActionButton());
    }

    @Override
    public void showGuide(GuideViewChain.ChainListener optionalListener) {

        // Without the enclosing ZigBee fragment there is no shared button to point at, so the
        // guide does not start and the listener is never called.
        if (requireZigBeeFragment() == null) {
            return;
        }

        // A single step on the shared button; the row guide runs only if this step finishes.
        GuideViewChain.newInstance(getContext(), DataUtils.asArrayList(
                GuideProvider
                        .createGuideViewChainHolder(requireZigBeeFragment().getSharedFloatingActionButton(),
                                getString(R.string.guide_activity_main_zigbee_flows_sharedbutton_title),
                                getString(R.string.guide_activity_main_zigbee_flows_sharedbutton_description))
        ), true).withChainListener(new GuideViewChain.ChainListener() {
            @Override
            public void onFinish() {
                // The caller's listener is passed on, so it learns how the row guide ends rather
                // than this step.
                typeRecyclerAdapter.showGuide(optionalListener);
            }

            @Override
            public void onDismiss() {
                // Dismissing here skips the row guide entirely.
                if (optionalListener != null) {
                    optionalListener.onDismiss();
                }
            }
        }).invoke();
    }
}
