/*
 * Supplies the three pages of the ZigBee screen: devices at position 0, types at 1 and flows at 2,
 * with any other position falling back to devices. getTabTitle uses the same mapping, so it,
 * createFragment and getItemCount must be changed together.
 */
package net.bradenor.iotutilities.aruba.zigbee.fragments.main;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import net.bradenor.iotutilities.R;

public class ArubaIoTZigBeePagerAdapter extends FragmentStateAdapter {
    public ArubaIoTZigBeePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public ArubaIoTZigBeePagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public ArubaIoTZigBeePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The cases are listed out of numeric order; the position value, not the order of the
        // cases, decides the page.
        switch (position) {
            case 0:
                return new ArubaIoTZigBeeDevicesFragment();
            case 2:
                return new ArubaIoTZigBeeFlowsFragment();
            case 1:
                return new ArubaIoTZigBeeTypesFragment();
            default:
                return new ArubaIoTZigBeeDevicesFragment();
        }
    }

    public String getTabTitle(Context context, int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.fragments_zigbee_devices_title);
            case 2:
                return context.getString(R.string.fragments_zigbee_flows_title);
            case 1:
                return context.getString(R.string.fragments_zigbee_types_title);
            default:
                return context.getString(R.string.fragments_zigbee_devices_title);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at three; the parent fragment's tag lookups such as "f0" depend on these
        // positions.
        return 3;
    }
}
