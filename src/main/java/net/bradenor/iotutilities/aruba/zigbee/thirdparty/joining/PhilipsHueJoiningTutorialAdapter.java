package net.bradenor.iotutilities.aruba.zigbee.thirdparty.joining;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.zigbee.thirdparty.joining.fragments.PhilipsHueJoiningActivityResetTutorialFragment;

/**
 * Pages of the lamp reset tutorial: how to get a Philips Hue lamp ready for the reset over
 * Bluetooth when the automatic attempts failed.
 */
public class PhilipsHueJoiningTutorialAdapter extends FragmentStateAdapter {

    /**
     * Title, message and banner of each page, in order.
     */
    private static final int[][] PAGES = {
            {R.string.activity_philipshue_joining_tutorial_distance_title, R.string.activity_philipshue_joining_tutorial_distance_message, R.drawable.banner_philipshue_joining_tutorial_distance},
            {R.string.activity_philipshue_joining_tutorial_power_title, R.string.activity_philipshue_joining_tutorial_power_message, R.drawable.banner_philipshue_joining_tutorial_power},
            {R.string.activity_philipshue_joining_tutorial_bluetooth_title, R.string.activity_philipshue_joining_tutorial_bluetooth_message, R.drawable.banner_philipshue_joining_tutorial_bluetooth},
            {R.string.activity_philipshue_joining_tutorial_app_title, R.string.activity_philipshue_joining_tutorial_app_message, R.drawable.banner_philipshue_joining_tutorial_app}
    };

    public PhilipsHueJoiningTutorialAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return new PhilipsHueJoiningActivityResetTutorialFragment(PAGES[position][0], PAGES[position][1], PAGES[position][2]);
    }

    @Override
    public int getItemCount() {
        return PAGES.length;
    }

    /**
     * Shrinks and fades the pages beside the centred one while swiping.
     */
    public static class ShrinkPageTransformer implements ViewPager2.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.5f;

        @Override
        public void transformPage(@NonNull View page, float position) {
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
                return;
            }
            float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}
