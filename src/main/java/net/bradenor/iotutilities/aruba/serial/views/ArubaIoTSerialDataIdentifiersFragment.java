/*
 * Lists the message identifiers collected by the serial data processor as one page of the serial
 * data tabs. It fills the hooks of ArubaIoTSerialDataSubFragment: creating the adapter,
 * subscribing to and unsubscribing from the processor's LiveData, a direct query, sorting by last
 * received time, and a filter callback. redirectMessagesWithFilter switches to the messages tab
 * and applies an identifier filter there.
 */
package net.bradenor.iotutilities.aruba.serial.views;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

import net.bradenor.iotutilities.aruba.serial.core.ArubaIoTSerialDataIdentifier;
import net.bradenor.iotutilities.aruba.serial.data.ArubaIoTSerialDataIdentifierListAdapter;
import net.bradenor.iotutilities.components.FilterInterface;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.interfaces.NoInitialPingObserver;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;

public class ArubaIoTSerialDataIdentifiersFragment extends ArubaIoTSerialDataSubFragment<ArubaIoTSerialDataIdentifier, ArubaIoTSerialDataIdentifierListAdapter>
{
    @Override
    public void initializeRecyclerAdapter()
    {
        FragmentRecyclerAdapter = new ArubaIoTSerialDataIdentifierListAdapter(this);
        FragmentRecyclerView.setAdapter(FragmentRecyclerAdapter);
    }

    @Override
    public void subscribeViewModel()
    {
        // Every change to the identifier map re-renders the list from the map's values. The second
        // observer flashes the row of the identifier that arrived last.
        IoTEndpointServerService.getSerialDataProcessor().getMessageIdentifiersLiveData().observe(getViewLifecycleOwner(), (identifiers) -> updateDataView(identifiers.values()));
        IoTEndpointServerService.getSerialDataProcessor().getLastMessageIdentifierLiveData().observe(getViewLifecycleOwner(), new NoInitialPingObserver<>((identifier) -> FragmentRecyclerAdapter.flashItem(FragmentRecyclerView, identifier)));
    }

    @Override
    public void unsubscribeViewModel()
    {
        // Removes exactly the two observers added in subscribeViewModel, both owned by the view
        // lifecycle.
        IoTEndpointServerService.getSerialDataProcessor().getMessageIdentifiersLiveData().removeObservers(getViewLifecycleOwner());
        IoTEndpointServerService.getSerialDataProcessor().getLastMessageIdentifierLiveData().removeObservers(getViewLifecycleOwner());
    }

    @Override
    public void submitUpdate(ArrayList<ArubaIoTSerialDataIdentifier> data)
    {
        FragmentRecyclerAdapter.submitUpdate(data);
    }

    public void redirectMessagesWithFilter(String identifier)
    {
        // When no parent serial data fragment is returned, the call does nothing.
        ArubaIoTSerialDataFragment referenceSerialDataFragment = referenceSerialDataFragment();

        if(referenceSerialDataFragment != null)
        {
            // Position 1 is expected to hold the messages page, and the filter is applied in a
            // runnable posted after the switch. If that page is missing or of another type, the
            // resulting exception is swallowed: the tab still changes, but no filter is set.
            referenceSerialDataFragment.switchTabAndExecute(1, () -> {
                try
                {
                    ArubaIoTSerialDataMessagesFragment updateDestinationFragment = (ArubaIoTSerialDataMessagesFragment) referenceSerialDataFragment.getFragmentAtPosition(1);
                    updateDestinationFragment.applyIdentifierFilter(identifier);
                }

                catch(Exception ex)
                {
                    // do nothing
                }
            });
        }
    }

    @Override
    Collection<ArubaIoTSerialDataIdentifier> queryDataManually()
    {
        // Reads the processor's current map directly instead of waiting for an emission; the
        // LiveData value must be non-null.
        return IoTEndpointServerService.getSerialDataProcessor().getMessageIdentifiersLiveData().getValue().values();
    }

    @Override
    public Comparator<ArubaIoTSerialDataIdentifier> getSortingComparator()
    {
        // Orders by getLastReceivedAt in ascending order, so smaller timestamps come first.
        return Comparator.comparingLong(ArubaIoTSerialDataIdentifier::getLastReceivedAt);
    }

    @Override
    FilterInterface.FilterCallback<ArubaIoTSerialDataIdentifier> buildFilterCallback()
    {
        return (identifier, object) -> {
            // The parameter goes through DataUtils.caseInsensitiveString and is compared with
            // lowercase keys. Unknown parameters return true, so they never exclude an item. The
            // IP, MAC and name keys search lists; deviceidentifier checks the single identifier
            // string. For example, parameter "sensormac" with value "aa:bb" keeps only identifiers
            // whose sensor MAC list has a match for "aa:bb", ignoring case.
            switch(DataUtils.caseInsensitiveString(object.getParameter()))
            {
                case "sensorip": return DataUtils.containsIgnoreCaseRecursive(identifier.getSensorIPs(), object.getValue());
                case "sensormac": return DataUtils.containsIgnoreCaseRecursive(identifier.getSensorMacs(), object.getValue());
                case "sensorname": return DataUtils.containsIgnoreCaseRecursive(identifier.getSensorNames(), object.getValue());
                case "clientip": return DataUtils.containsIgnoreCaseRecursive(identifier.getClientIPs(), object.getValue());
                case "deviceidentifier": return DataUtils.containsIgnoreCase(identifier.getIdentifier(), object.getValue());
                default: return true;
            }
        };
    }

    @Override
    public void showGuide(@Nullable GuideViewChain.ChainListener optionalListener)
    {
        // The list adapter's guide runs first, and on finish the filter sheet's guide gets the
        // caller's listener. A dismissal is passed on only when the caller supplied a listener.
        FragmentRecyclerAdapter.showGuide(new GuideViewChain.ChainListener() {
            @Override
            public void onFinish()
            {
                FilterSheet.showGuide(optionalListener); // propagate chain further to filter
            }

            @Override
            public void onDismiss()
            {
                if(optionalListener != null)
                {
                    optionalListener.onDismiss();
                }
            }
        });
    }
}
