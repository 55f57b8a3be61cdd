/*
 * Shows the GATT services discovered in a BLE connect session as a filterable list, with a
 * collapsible two-field filter, an action that exports the GATT data to a user-picked document,
 * and a guided tour. Session LiveData observers and the filter text watchers both call
 * updateServicesList, which filters a deep copy of the services on a worker thread and posts the
 * result to the adapter only if no newer filter pass has started since. updateInstance switches
 * between the "pending" placeholder and the filter bar depending on whether any services have been
 * discovered. initializeInstanceState wires listeners onto the views that afterOnViewCreated
 * binds, so it relies on running after it. Filter text and whether the filter is expanded are
 * written to the saved-state Bundle and read back on re-creation.
 */
package net.bradenor.iotutilities.aruba.bleconnect.interaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.bleconnect.fragments.session.BLEConnectSessionBaseFragment;
import net.bradenor.iotutilities.aruba.bleconnect.gatt.BLEConnectGattCharacteristic;
import net.bradenor.iotutilities.aruba.bleconnect.gatt.BLEConnectGattService;
import net.bradenor.iotutilities.aruba.bleconnect.gatt.BLEConnectGattServiceAdapter;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.interfaces.SimpleTextWatcher;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.ServerUtils;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class BLEConnectInteractionDefaultFragment extends BLEConnectSessionBaseFragment
    implements GuideProvider.GuideProviderInterface
{
    /**
     * Built in initializeInstanceState with this fragment as its owner; receives each filtered
     * list through submitUpdate and hands off the last stage of the guide.
     */
    BLEConnectGattServiceAdapter ServiceRecyclerAdapter;
    public WrappedLinearLayoutManager ServiceRecyclerManager;

    RecyclerView ServiceRecyclerView;
    LinearLayout ServicePendingView;
    ProgressBar UpdatePendingView;

    LinearLayout FilterLayout;
    LinearLayout FilterButtonLayout;
    TextInputLayout FilterServiceField;
    TextInputLayout FilterCharacteristicField;
    Button FilterHideButton;
    Button FilterClearButton;
    /**
     * Sequence number of filter passes, only incremented and read on the main thread. Each pass
     * remembers its own number and applies its result only if the counter still matches; for
     * example, typing "ab" quickly starts passes 1 and 2, and when pass 1's result arrives the
     * counter is 2, so it is dropped.
     */
    int FilterPassCounter;

    /**
     * Bundle keys for the two filter texts and for whether the filter bar was expanded.
     */
    public static final String State_FilterServiceValue = "IOTUTIL2021_BLECONNECT_INTERACTIONDEFAULT_INSTANCESTATE_FILTER_SERVICEVALUE";
    public static final String State_FilterCharacteristicValue = "IOTUTIL2021_BLECONNECT_INTERACTIONDEFAULT_INSTANCESTATE_FILTER_CHARACTERISTICVALUE";
    public static final String State_FilterExpansionStateValue = "IOTUTIL2021_BLECONNECT_INTERACTIONDEFAULT_INSTANCESTATE_FILTER_EXPANSIONSTATE";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_bleconnect_fragments_interaction_default, container, false);
    }

    @Override
    public void afterOnViewCreated(View view, Bundle savedInstanceState)
    {
        ServiceRecyclerView = view.findViewById(R.id.fragments_bleconnect_interaction_default_servicerecyclerview);
        ServicePendingView = view.findViewById(R.id.fragments_bleconnect_interaction_default_servicependinglayout);
        UpdatePendingView = view.findViewById(R.id.fragments_bleconnect_interaction_default_pendingview);

        FilterLayout = view.findViewById(R.id.fragments_bleconnect_interaction_default_filterview);
        FilterButtonLayout = view.findViewById(R.id.fragments_bleconnect_interaction_default_filterview_buttonlayout);
        FilterServiceField = view.findViewById(R.id.fragments_bleconnect_interaction_default_filterview_servicefield);
        FilterCharacteristicField = view.findViewById(R.id.fragments_bleconnect_interaction_default_filterview_characteristicfield);
        FilterHideButton = view.findViewById(R.id.fragments_bleconnect_interaction_default_filterview_hidebutton);
        FilterClearButton = view.findViewById(R.id.fragments_bleconnect_interaction_default_filterview_clearbutton);
    }

    @Override
    public void updateInstance()
    {
        // Exactly one of the placeholder and the filter bar is visible: the placeholder while no
        // services are known, the filter bar once at least one is.
        ServicePendingView.setVisibility(getSessionInstance().getDiscoveredServices().size() == 0 ? View.VISIBLE : View.GONE);
        FilterLayout.setVisibility(getSessionInstance().getDiscoveredServices().size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initializeInstanceState(Bundle savedInstanceState)
    {
        ServiceRecyclerAdapter = new BLEConnectGattServiceAdapter(this);
        ServiceRecyclerView.setAdapter(ServiceRecyclerAdapter);
        ServiceRecyclerManager = new WrappedLinearLayoutManager(getContext());
        ServiceRecyclerView.setLayoutManager(ServiceRecyclerManager);
        ServiceRecyclerView.addItemDecoration(
            new DividerItemDecoration(getContext(), ServiceRecyclerManager.getOrientation())
        );

        // Gaining focus expands the filter; the click listener below also expands it, because
        // tapping a field that already has focus does not fire a focus change.
        FilterServiceField.getEditText().setOnFocusChangeListener((View view, boolean b) -> {
            if (b)
                expandFilterLayout();
        });

        FilterServiceField.getEditText().setOnClickListener((View v) -> {
            expandFilterLayout();
        });

        // Every edit of either filter field starts a new filtering pass and then notifies the
        // adapter that the filter changed.
        FilterServiceField.getEditText().addTextChangedListener(new SimpleTextWatcher(() -> {
            updateServicesList();
            ServiceRecyclerAdapter.notifyFilteringChanged();
        }));

        // The end icon of the service field opens the system "create document" picker for a
        // plain-text file, prefilled with a name generated by the session; the chosen location
        // arrives in onActivityResult under the same request code.
        FilterServiceField.setEndIconOnClickListener((View v) -> {
            Intent exportIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            exportIntent.addCategory(Intent.CATEGORY_OPENABLE);
            exportIntent.setType("text/plain");
            exportIntent.putExtra(Intent.EXTRA_TITLE, getSessionInstance().generateExportFileName());
            startActivityForResult(exportIntent, InternalResources.INTENTS_EXPORT_BLECONNECTGATT);
        });

        // A long press on the end icon only shows a toast describing the save action and consumes
        // the event.
        FilterServiceField.setEndIconOnLongClickListener((View v) -> {
            Toast.makeText(getContext(), getString(R.string.bleconnect_interaction_default_filterview_saveaction), Toast.LENGTH_SHORT).show();
            return true;
        });

        FilterCharacteristicField.getEditText().addTextChangedListener(new SimpleTextWatcher(() -> {
            updateServicesList();
            ServiceRecyclerAdapter.notifyFilteringChanged();
        }));

        FilterHideButton.setOnClickListener((View v) -> {
            hideFilterLayout();
        });

        FilterClearButton.setOnClickListener((View v) -> {
            clearFilterLayout();
        });

        // Observers are bound to the view lifecycle owner so they stop delivering once the view is
        // destroyed; a new services value refreshes both the visibility state and the filtered
        // list.
        if (getSessionInstance() != null)
        {
            getSessionInstance().getSessionStatusLiveData().observe(getViewLifecycleOwner(), (sessionStatus) -> {
                updateInstance();
            });

            getSessionInstance().getServicesLiveData().observe(getViewLifecycleOwner(), (services) -> {
                updateInstance();
                updateServicesList();
            });

            getSessionInstance().getGatheringServicesLiveData().observe(getViewLifecycleOwner(), (isGathering) -> {
                // The small progress indicator appears only while services are still being
                // gathered and some are already listed; with an empty list the pending placeholder
                // covers that case instead.
                UpdatePendingView.setVisibility(isGathering && getSessionInstance().getDiscoveredServices().size() > 0 ? View.VISIBLE : View.GONE);
            });
        }

        if (savedInstanceState != null)
        {
            // Setting the restored texts fires the text watchers, so restoring also starts a
            // filtering pass.
            ServiceRecyclerAdapter.restoreState(savedInstanceState);
            FilterServiceField.getEditText().setText(savedInstanceState.getString(State_FilterServiceValue, ""));
            FilterCharacteristicField.getEditText().setText(savedInstanceState.getString(State_FilterCharacteristicValue, ""));

            if (savedInstanceState.getBoolean(State_FilterExpansionStateValue, false))
                expandFilterLayout();

            hideFilterLayout();
        }
    }

    private void updateServicesList() // ServiceFilter, CharacteristicFilter
    {
        // The pass number is taken on the calling thread before the worker starts, so the check in
        // the posted block compares against every pass started later.
        final int filterPass = ++FilterPassCounter;
        new Thread(() -> {
            String filterBySearchstring = FilterServiceField.getEditText().getText().toString();
            String filterByCharacteristic = FilterCharacteristicField.getEditText().getText().toString();

            // The services map values are copied into a list and then deep-cloned, so removing
            // characteristics further down changes only this copy and never the session's own
            // service objects.
            ArrayList<BLEConnectGattService> finalList = new ArrayList<>(getSessionInstance().getServicesLiveData().getValue().values());
            finalList = DataUtils.deepClone(finalList);

            // Service filter keeps a service when its UUID or display name contains the text
            // ignoring case, applied only when validateString accepts the text.
            if (DataUtils.validateString(filterBySearchstring))
            {
                finalList = finalList.stream().filter((BLEConnectGattService t) -> {
                    return DataUtils.containsIgnoreCase(t.getServiceUUID(), filterBySearchstring) ||
                        DataUtils.containsIgnoreCase(t.getDisplayName(), filterBySearchstring);
                }).collect(Collectors.toCollection(() -> new ArrayList<BLEConnectGattService>()));
            }

            // Characteristic filter works in two steps: first drop services that have no matching
            // characteristic, then strip the non-matching characteristics from the survivors. For
            // example, the text "level" keeps a service holding "Battery Level" and "Device Name"
            // but leaves only "Battery Level" in it.
            if (DataUtils.validateString(filterByCharacteristic))
            {
                finalList = finalList.stream().filter((BLEConnectGattService s) -> {
                    return s.getCharacteristics().values().stream().anyMatch((BLEConnectGattCharacteristic c) -> {
                        return DataUtils.containsIgnoreCase(c.getCharacteristicUUID(), filterByCharacteristic) ||
                            DataUtils.containsIgnoreCase(c.getDisplayName(), filterByCharacteristic);
                    });
                }).collect(Collectors.toCollection(() -> new ArrayList<BLEConnectGattService>()));
                finalList.forEach((BLEConnectGattService s) -> {
                    // UUIDs to remove are gathered first and removed afterwards, so the
                    // characteristics map is not changed while its values are being iterated.
                    ArrayList<String> toRemove = new ArrayList<>();
                    s.getCharacteristics().values().forEach((BLEConnectGattCharacteristic c) -> {
                        if (!DataUtils.containsIgnoreCase(c.getCharacteristicUUID(), filterByCharacteristic) &&
                            !DataUtils.containsIgnoreCase(c.getDisplayName(), filterByCharacteristic))
                        {
                            toRemove.add(c.getCharacteristicUUID());
                        }
                    });
                    toRemove.forEach(s::removeCharacteristic);
                });
            }

            // If the view was torn down while the worker ran, the result is discarded instead of
            // being posted.
            if (getView() == null || ServiceRecyclerView == null || ServiceRecyclerAdapter == null)
                return;

            // Copied into a local that is never reassigned so the posted lambda can capture it.
            ArrayList<BLEConnectGattService> completedList = finalList;

            // Posted to the view's UI thread because submitUpdate and updateInstance touch views;
            // the pass check runs there too, on the same thread that increments the counter.
            getView().post(() -> {
                if (filterPass != FilterPassCounter)
                    return;
                ServiceRecyclerAdapter.submitUpdate(completedList);
                updateInstance();
            });
        }).start();
    }

    private void expandFilterLayout()
    {
        // Expanding shows the characteristic field and the button row; the service field stays
        // visible whenever the filter bar is.
        FilterCharacteristicField.setVisibility(View.VISIBLE);
        FilterButtonLayout.setVisibility(View.VISIBLE);
    }

    private void hideFilterLayout()
    {
        FilterCharacteristicField.setVisibility(View.GONE);
        FilterButtonLayout.setVisibility(View.GONE);
        // Collapsing also dismisses the soft keyboard, since a filter field usually holds focus at
        // that point.
        LayoutUtils.hideKeyboard(getActivity());
    }

    private void clearFilterLayout()
    {
        // Each setText fires its text watcher, so clearing starts two filtering passes; only the
        // later one is applied.
        FilterServiceField.getEditText().setText("");
        FilterCharacteristicField.getEditText().setText("");
        hideFilterLayout();
    }

    /**
     * Both accessors read the live field text on each call rather than a cached value.
     */
    public String getCurrentServiceFilter()
    {
        return FilterServiceField.getEditText().getText().toString();
    }

    public String getCurrentCharacteristicFilter()
    {
        return FilterCharacteristicField.getEditText().getText().toString();
    }

    @Override
    public void saveInstanceState(Bundle savedInstanceState)
    {
        // Each part is guarded because saving can happen when the adapter or fields have not been
        // created.
        if (ServiceRecyclerAdapter != null)
            ServiceRecyclerAdapter.saveState(savedInstanceState);

        if (FilterServiceField != null)
            savedInstanceState.putString(State_FilterServiceValue, FilterServiceField.getEditText().getText().toString());

        if (FilterCharacteristicField != null)
        {
            savedInstanceState.putString(State_FilterCharacteristicValue, FilterCharacteristicField.getEditText().getText().toString());
            // Expansion is recorded from the characteristic field's visibility, which
            // expandFilterLayout and hideFilterLayout always switch together with the button row.
            savedInstanceState.putBoolean(State_FilterExpansionStateValue, FilterCharacteristicField.getVisibility() == View.VISIBLE);
        }

        super.saveInstanceState(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only handles the export request when the user confirmed a location; data.getData() is
        // the Uri of the document the picker created.
        if (requestCode == InternalResources.INTENTS_EXPORT_BLECONNECTGATT && resultCode == Activity.RESULT_OK)
        {
            if (getView() == null)
            {
                IoTUtilitiesApplication.getInstance().getLogger().error("Exporting failed: View not available");
                return;
            }

            // The indefinite snackbar is created here but shown only when the export reports it
            // has started, and dismissed on either failure or completion.
            final Snackbar progressSnackbar = Snackbar.make(getView(), getString(R.string.bleconnect_interaction_default_gattexport_exporting), Snackbar.LENGTH_INDEFINITE);

            getSessionInstance().generateGattExport(getContext(), data.getData(), new ServerUtils.ProgressCallback() {
                @Override
                public void onProgressStarted() {
                    progressSnackbar.show();
                }

                @Override
                public void onProgressException(Exception exception) {
                    progressSnackbar.dismiss();
                    // getView() is read again when the callback runs rather than captured earlier.
                    Snackbar.make(getView(), getString(R.string.bleconnect_interaction_default_gattexport_exporting_failed), Snackbar.LENGTH_SHORT).show();
                }

                @Override
                public void onProgressFinished(Object result) {
                    progressSnackbar.dismiss();
                    Snackbar.make(getView(), getString(R.string.bleconnect_interaction_default_gattexport_exporting_complete), Snackbar.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onDestroyView()
    {
        if (getSessionInstance() != null)
        {
            // Observers of all three session LiveData sources are detached before the base class
            // tears down the view.
            getSessionInstance().getServicesLiveData().removeObservers(getViewLifecycleOwner());
            getSessionInstance().getSessionStatusLiveData().removeObservers(getViewLifecycleOwner());
            getSessionInstance().getGatheringServicesLiveData().removeObservers(getViewLifecycleOwner());
        }

        super.onDestroyView();
    }

    @Override
    public void showGuide(GuideViewChain.ChainListener optionalListener)
    {
        // Without the connect fragment the first guide step has no tab to point at, so the guide
        // is abandoned with a log entry and a toast.
        if (requireConnectFragment() == null)
        {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to display guide in class " + this.getClass().getName() + ": Connect fragment not available");
            Toast.makeText(getContext(), getString(R.string.guide_generic_error_title), Toast.LENGTH_SHORT).show();
            return;
        }

        // First chain highlights the tab at index 2 of the connect fragment's tab layout and the
        // pending placeholder. When it finishes, the filter bar is forced visible and expanded so
        // the second chain can point at its fields and buttons; after that, the bar is collapsed
        // and hidden and the adapter continues the tour with the same listener.
        GuideViewChain.newInstance(getContext(), DataUtils.asArrayList(
            GuideProvider.createGuideViewChainHolder(
                requireConnectFragment().ConnectTabLayout.getTabAt(2).view,
                getString(R.string.guide_activity_main_bleconnect_session_connected_title),
                getString(R.string.guide_activity_main_bleconnect_session_connected_description)
            ),
            GuideProvider.createGuideViewChainHolder(
                ServicePendingView,
                getString(R.string.guide_activity_main_bleconnect_session_connected_pending_title),
                getString(R.string.guide_activity_main_bleconnect_session_connected_pending_description)
            )
        ), true).withChainListener(new GuideViewChain.ChainListener() {
            @Override public void onFinish() {
                // Visibility is set by hand here, overriding what updateInstance last chose,
                // because the filter views must be on screen for the next chain to highlight them.
                ServicePendingView.setVisibility(View.GONE);
                FilterLayout.setVisibility(View.VISIBLE);
                expandFilterLayout();

                GuideViewChain.newInstance(getContext(), DataUtils.asArrayList(
                    GuideProvider.createGuideViewChainHolder(
                        FilterServiceField,
                        getString(R.string.guide_activity_main_bleconnect_session_connected_searchservice_title),
                        getString(R.string.guide_activity_main_bleconnect_session_connected_searchservice_description)
                    ),
                    GuideProvider.createGuideViewChainHolder(
                        FilterCharacteristicField,
                        getString(R.string.guide_activity_main_bleconnect_session_connected_searchcharacteristic_title),
                        getString(R.string.guide_activity_main_bleconnect_session_connected_searchcharacteristic_description)
                    ),
                    GuideProvider.createGuideViewChainHolder(
                        FilterClearButton,
                        getString(R.string.guide_activity_main_bleconnect_session_connected_searchclear_title),
                        getString(R.string.guide_activity_main_bleconnect_session_connected_searchclear_description)
                    ),
                    GuideProvider.createGuideViewChainHolder(
                        FilterHideButton,
                        getString(R.string.guide_activity_main_bleconnect_session_connected_searchhide_title),
                        getString(R.string.guide_activity_main_bleconnect_session_connected_searchhide_description)
                    )
                ), true).withChainListener(new GuideViewChain.ChainListener() {
                    @Override public void onFinish() {
                        hideFilterLayout();
                        // The bar stays hidden until updateInstance next runs, for example on the
                        // next session status or services update.
                        FilterLayout.setVisibility(View.GONE);
                        ServiceRecyclerAdapter.showGuide(optionalListener);
                    }

                    @Override public void onDismiss() {
                        // Dismissing at any stage of the tour is forwarded to the caller's
                        // listener, ending the chain there.
                        optionalListener.onDismiss();
                    }
                }).invoke();
            }

            @Override
            public void onDismiss() {
                optionalListener.onDismiss();
            }
        }).invoke();
    }
}
