/*
 * Supplies the pages and tab titles for the interaction pager: position 0 is the actions page and
 * position 1 the triggers page.
 */
package net.bradenor.iotutilities.aruba.zigbee.fragments.interaction;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import net.bradenor.iotutilities.R;

public class ArubaIoTZigBeeInteractionDefaultPagerAdapter extends FragmentStateAdapter {
    public ArubaIoTZigBeeInteractionDefaultPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public ArubaIoTZigBeeInteractionDefaultPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public ArubaIoTZigBeeInteractionDefaultPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 1 yields an actions page, so an unexpected index still returns a
        // fragment, as the NonNull contract requires.
        switch (position) {
            case 0:
                return new ArubaIoTZigBeeInteractionDefaultActionsFragment();
            case 1:
                return new ArubaIoTZigBeeInteractionDefaultTriggersFragment();
            default:
                return new ArubaIoTZigBeeInteractionDefaultActionsFragment();
        }

    }

    /**
     * Must follow the same position order as createFragment. Unknown positions fall back to the
     * actions title, just as they fall back to the actions page.
     */
    public String getTabTitle(Context context, int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.activity_zigbee_interaction_actions_title);
            case 1:
                return context.getString(R.string.activity_zigbee_interaction_triggers_title);
            default:
                return context.getString(R.string.activity_zigbee_interaction_actions_title);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two, so the pager only ever asks for positions 0 and 1.
        return 2;
    }
}
