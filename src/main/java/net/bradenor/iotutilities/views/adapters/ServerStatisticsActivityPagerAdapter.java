/*
 * Supplies the two pages of a server statistics ViewPager2, traffic at position 0 and data at
 * position 1, along with the tab labels for the same positions. getItemCount fixes the page count
 * at 2, and createFragment builds a new fragment whenever the pager needs one for a position.
 * getTabTitle maps positions the same way, so tabs and pages line up.
 */
package net.bradenor.iotutilities.views.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.fragments.statistics.ServerStatisticsDataFragment;
import net.bradenor.iotutilities.fragments.statistics.ServerStatisticsTrafficFragment;

public class ServerStatisticsActivityPagerAdapter extends FragmentStateAdapter {
    public ServerStatisticsActivityPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public ServerStatisticsActivityPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public ServerStatisticsActivityPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions outside 0 and 1 fall back to the traffic page, which matches the title
        // fallback in getTabTitle.
        switch (position) {
            case 0:
                return new ServerStatisticsTrafficFragment();
            case 1:
                return new ServerStatisticsDataFragment();
            default:
                return new ServerStatisticsTrafficFragment();
        }
    }

    public String getTabTitle(@NonNull Context context, int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.activity_server_statistics_fragments_traffic_title);
            case 1:
                return context.getString(R.string.activity_server_statistics_fragments_data_title);
            default:
                return context.getString(R.string.activity_server_statistics_fragments_traffic_title);
        }
    }

    @Override
    public int getItemCount() {
        // Must stay in step with the cases in createFragment and getTabTitle; adding a page means
        // changing all three.
        return 2;
    }
}
