/*
 * Supplies the three pages of the serial data screen to a ViewPager2: identifiers at 0, messages
 * at 1 and devices at 2. createFragment, getTabTitle and getItemCount share this position mapping,
 * so a page added or moved must be changed in all three.
 */
package net.bradenor.iotutilities.aruba.serial.views;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import net.bradenor.iotutilities.R;

public class ArubaIoTSerialDataPagerAdapter extends FragmentStateAdapter {

    public ArubaIoTSerialDataPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public ArubaIoTSerialDataPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public ArubaIoTSerialDataPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each call builds a new fragment instance. Any position outside 0 to 2 falls back to the
        // identifiers page.
        switch (position) {
            case 0: {
                return new ArubaIoTSerialDataIdentifiersFragment();
            }

            case 1: {
                return new ArubaIoTSerialDataMessagesFragment();
            }

            case 2: {
                return new ArubaIoTSerialDataDevicesFragment();
            }

            default: {
                return new ArubaIoTSerialDataIdentifiersFragment();
            }
        }
    }

    /**
     * Resolves titles through the given context's resources. Out-of-range positions get the
     * identifiers title, matching createFragment's fallback.
     */
    public String getTabTitle(Context context, int position) {
        switch (position) {
            case 0: {
                return context.getString(R.string.fragments_server_serialdata_identifier_title);
            }

            case 1: {
                return context.getString(R.string.fragments_server_serialdata_view_title);
            }

            case 2: {
                return context.getString(R.string.fragments_server_serialdata_devices_title);
            }

            default: {
                return context.getString(R.string.fragments_server_serialdata_identifier_title);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Must equal the number of positions that createFragment maps explicitly.
        return 3;
    }
}
