/*
 * Builds the details screen's tabs based on the exact runtime class of the data instance.
 * Telemetry and BLE data get three tabs (telemetry, BLE data and sensor history), while Wi-Fi data
 * gets two (Wi-Fi data and sensor history). getItem, getCount and getPageTitle each repeat this
 * split and must stay in step. setPrimaryItem records the visible fragment and has it refresh the
 * activity's sensor spinner whenever the page changes.
 */
package net.bradenor.iotutilities.aruba.northbound.details;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundData;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTBLEData;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTTelemetryData;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTWifiData;
import net.bradenor.iotutilities.services.IoTEndpointServerService;

@SuppressWarnings("deprecation")
public class NorthboundDetailsViewPager extends FragmentStatePagerAdapter
{
    private Fragment currentFragment;
    private final Context context;
    private ArubaIoTNorthboundData dataInstance;

    public NorthboundDetailsViewPager(FragmentManager fragmentManager, Context parentContext, ArubaIoTNorthboundData dataInstance)
    {
        // With this behaviour only the visible page reaches the resumed state, and the other pages
        // stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        context = parentContext;
        this.dataInstance = dataInstance;
    }

    @NonNull
    @Override
    public Fragment getItem(int position)
    {
        // Comparing class names matches only those exact classes. Unlike instanceof, a subclass of
        // these types would not match.
        if (dataInstance.getClass().getName().equals(ArubaIoTTelemetryData.class.getName()) || dataInstance.getClass().getName().equals(ArubaIoTBLEData.class.getName()))
        {
            // Positions 0 and 1 use the instance directly when it already has that type. Otherwise
            // they ask the processor for the counterpart with the same identifier.
            if (position == 0) return new NorthboundDetailsFragment<>(dataInstance.getClass().getName().equals(ArubaIoTTelemetryData.class.getName()) ? dataInstance : IoTEndpointServerService.getNorthboundDataProcessor().requestTelemetry(ArubaIoTNorthboundData.getDefaultPredicate(dataInstance.getIdentifier())));
            else if (position == 1) return new NorthboundDetailsFragment<>(dataInstance.getClass().getName().equals(ArubaIoTBLEData.class.getName()) ? dataInstance : IoTEndpointServerService.getNorthboundDataProcessor().requestBLEData(ArubaIoTNorthboundData.getDefaultPredicate(dataInstance.getIdentifier())));
            else if (position == 2) return new NorthboundDetailsSensorsFragment<>(dataInstance);
        }
        else if (dataInstance.getClass().getName().equals(ArubaIoTWifiData.class.getName()))
        {
            if (position == 0) return new NorthboundDetailsFragment<>(dataInstance);
            else if (position == 1) return new NorthboundDetailsSensorsFragment<>(dataInstance);
        }

        // Unmatched positions, and instances of any other class, get an empty Fragment.
        return new Fragment();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        // The pager calls setPrimaryItem repeatedly. The identity check makes updateParentSpinner
        // run once per page change, and it covers sensor tabs too because they extend
        // NorthboundDetailsFragment.
        if (currentFragment != object)
        {
            currentFragment = (Fragment)object;

            if (currentFragment instanceof NorthboundDetailsFragment)
                ((NorthboundDetailsFragment)currentFragment).updateParentSpinner(false);
        }

        super.setPrimaryItem(container, position, object);
    }

    /**
     * Returns null until the pager has first set a primary item.
     */
    public Fragment getCurrentFragment()
    {
        return currentFragment;
    }

    @Override
    public int getCount() {
        // For example, telemetry or BLE data gives 3, while Wi-Fi and any other class gives 2. For
        // other classes, both of those pages are empty fragments.
        return dataInstance.getClass().getName().equals(ArubaIoTTelemetryData.class.getName()) || dataInstance.getClass().getName().equals(ArubaIoTBLEData.class.getName()) ? 3 : 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (dataInstance.getClass().getName().equals(ArubaIoTTelemetryData.class.getName()) || dataInstance.getClass().getName().equals(ArubaIoTBLEData.class.getName()))
        {
            if (position == 0) return context.getString(R.string.activity_northbound_details_tabs_telemetry);
            else if (position == 1) return context.getString(R.string.activity_northbound_details_tabs_bledata);
            else if (position == 2) return context.getString(R.string.activity_northbound_details_tabs_sensorhistory);
        }
        else
        {
            // Classes other than telemetry and BLE also receive the Wi-Fi titles here.
            if (position == 0) return context.getString(R.string.activity_northbound_details_tabs_wifidata);
            else if (position == 1) return context.getString(R.string.activity_northbound_details_tabs_sensorhistory);
        }

        // Positions outside the mapped range are titled "Unknown".
        return "Unknown";
    }
}
