/*
 * Drives the onboarding ViewPager from fragment classes registered by position, and creates a
 * fresh fragment from the class whenever the pager asks for a page. Registering and removing edit
 * a concurrent map from position to class, and getCount reports the map size, so positions are
 * expected to run from 0 without gaps. setPrimaryItem tracks the page being shown for
 * getCurrentFragment. A nested transformer shrinks and fades pages as they slide.
 */
package net.bradenor.iotutilities.views.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.bradenor.iotutilities.fragments.onboarding.IoTUtilitiesOnBoardingFragment;
import net.bradenor.iotutilities.fragments.onboarding.OnBoardingActivityWelcomeFragment;

public class SetupActivityViewPagerAdapter extends FragmentPagerAdapter {
    private final Map<Integer, Class<? extends IoTUtilitiesOnBoardingFragment>> fragmentDatabase = new ConcurrentHashMap<>();
    private Fragment currentFragment;

    public SetupActivityViewPagerAdapter(FragmentManager fragmentManager) {
        // With this behavior only the current page's fragment is resumed; the other pages stay at
        // most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        updateCurrentFragment((Fragment) object);
        super.setPrimaryItem(container, position, object);
    }

    /**
     * The reference changes only when the new primary fragment is of a different class, so a new
     * instance of the same class leaves the old reference in place.
     */
    private void updateCurrentFragment(Fragment instance) {
        if (currentFragment == null) {
            currentFragment = instance;
        } else if (instance.getClass() != currentFragment.getClass()) {
            currentFragment = instance;
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return getItemInstance(position);
    }

    public Class<? extends IoTUtilitiesOnBoardingFragment> getItemClass(int position) {
        return fragmentDatabase.get(position);
    }

    /**
     * Creates the fragment through the class's no-argument constructor. A missing position gives a
     * null class, and that or any other construction failure falls back to a new welcome fragment.
     */
    public IoTUtilitiesOnBoardingFragment getItemInstance(int position) {
        try {
            return fragmentDatabase.get(position).newInstance();
        } catch (Exception e) {
            return new OnBoardingActivityWelcomeFragment();
        }
    }

    /**
     * Returns the first position whose class equals the given one, in map iteration order. It
     * returns 0 when nothing matches, which cannot be told apart from a match at position 0.
     */
    public int getItemClassPosition(Class<? extends IoTUtilitiesOnBoardingFragment> instance) {
        for (Map.Entry<Integer, Class<? extends IoTUtilitiesOnBoardingFragment>> fragmentEntry : fragmentDatabase.entrySet()) {
            if (fragmentEntry.getValue().equals(instance)) {
                return fragmentEntry.getKey();
            }
        }
        return 0;
    }

    public void registerSetupFragment(Class<? extends IoTUtilitiesOnBoardingFragment> instance, int position) {
        fragmentDatabase.put(position, instance);
    }

    /**
     * The new key is the current entry count, so this call appends only when keys run 0..n-1. With
     * keys 0 and 2 registered, the size is 2 and the class at 2 is replaced.
     */
    public void registerSetupFragment(Class<? extends IoTUtilitiesOnBoardingFragment> instance) {
        fragmentDatabase.put(fragmentDatabase.size(), instance);
    }

    public void unregisterSetupFragment(int position) {
        fragmentDatabase.remove(position);
    }

    @Override
    public int getCount() {
        return fragmentDatabase.size();
    }

    public static class ShrinkPageTransformer implements ViewPager.PageTransformer {
        private static final float MinimalSize = 0.95f;

        @Override
        public void transformPage(@NonNull View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0f);
            } else if (position <= 1) { // [-1,1]
                // Scale shrinks linearly with distance from the center but never goes below 0.95:
                // at position 0.02 the factor is 0.98, and from 0.05 outward it is 0.95. For a
                // 1080 by 1920 page at 0.98, the horizontal margin is 10.8 and the vertical margin
                // 19.2, so a page right of center moves by -10.8 + 9.6 = -1.2 pixels.
                float scaleFactor = Math.max(MinimalSize, 1 - Math.abs(position));
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                // Scale the page down (between MinimalSize and 1)
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

                view.setAlpha(1);
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0f);
            }
        }
    }
}
