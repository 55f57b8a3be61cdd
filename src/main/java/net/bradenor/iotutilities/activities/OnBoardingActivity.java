/*
 * Runs the first-run setup as a paged wizard. onCreate registers five onboarding fragment classes
 * with the pager adapter, and the order of registration becomes their page index. Each page
 * selection is passed to the registered listeners and redraws a row of CardView dots, one per
 * page, with the current dot widened and coloured. Each fragment reports canGoBack and
 * canGoForward, and updateLockState turns those into button enablement, button colours and allowed
 * swipe directions. Moving forward from the last page calls finishSetup, which clears the
 * first-start preference and returns RESULT_OK.
 */
package net.bradenor.iotutilities.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.fragments.onboarding.IoTUtilitiesOnBoardingFragment;
import net.bradenor.iotutilities.fragments.onboarding.OnBoardingActivityIoTServerFragment;
import net.bradenor.iotutilities.fragments.onboarding.OnBoardingActivityLicenseFragment;
import net.bradenor.iotutilities.fragments.onboarding.OnBoardingActivityPermissionsFragment;
import net.bradenor.iotutilities.fragments.onboarding.OnBoardingActivityWelcomeFragment;
import net.bradenor.iotutilities.fragments.onboarding.OnBoardingActivityWizardFragment;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;
import net.bradenor.iotutilities.views.adapters.SetupActivityViewPagerAdapter;
import net.bradenor.iotutilities.views.custom.LockableViewPager;

public class OnBoardingActivity extends AppCompatActivity {

    /**
     * Called with the page index after each page selection, and once with 0 at the end of
     * onCreate.
     */
    public interface SetupActivityFragmentChangedListener { void onFragmentChanged(int index); }

    public static final int INTENTS_REQUEST_CALLBACK_FINISHED = 2000;

    /**
     * Bundle key under which persistentLicensesAccepted is saved and restored across recreation.
     */
    private static final String State_Persistent_Licenses_Accepted = "IOTUTIL2020_INSTANCESTATE_SETUPACTIVITY_PERSISTENT_LICENSESACCEPTED";

    /**
     * Indicator sizes go through LayoutUtils.convertToPixels before use: an unselected dot is 10
     * wide, the current dot animates to 30, and each animation uses this duration.
     */
    private static final int indicatorScaleDuration = 100;
    private static final int indicatorDefaultScale = 10;
    private static final int indicatorExpandedScale = 30;

    /**
     * Public flag kept across recreation through the bundle; inside this class it is only saved
     * and restored.
     */
    public boolean persistentLicensesAccepted = false;

    /**
     * Listeners are called in registration order. A listener added twice is called twice, and
     * removeFragmentChangedListener drops only the first match.
     */
    private final ArrayList<SetupActivityFragmentChangedListener> fragmentChangedListeners = new ArrayList<>();

    public void addFragmentChangedListener(SetupActivityFragmentChangedListener listener) { fragmentChangedListeners.add(listener); }
    public void removeFragmentChangedListener(SetupActivityFragmentChangedListener listener) { fragmentChangedListeners.remove(listener); }
    private void invokeAllListeners(int updatedIndex) { fragmentChangedListeners.forEach(listener -> listener.onFragmentChanged(updatedIndex)); }

    private LockableViewPager SetupActivityViewPager;
    private SetupActivityViewPagerAdapter SetupActivityAdapter;
    private Button BackButton, NextButton;
    private LinearLayout PageIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setup);
        ResourceUtils.setSystemThemeStyle(getWindow().getDecorView(), getApplicationContext());

        // Restores the licence flag before any views are built; onRestoreInstanceState later
        // restores the same value again.
        if (savedInstanceState != null) restoreInstanceState(savedInstanceState);

        /*---------- Initialize View Pager and Adapter ----------*/
        SetupActivityAdapter = new SetupActivityViewPagerAdapter(getSupportFragmentManager());

        // Registration order fixes the page order: welcome 0, license 1, permissions 2, IoT server
        // 3, wizard 4. getFragmentIndex and the indicator dots rely on this order.
        SetupActivityAdapter.registerSetupFragment(OnBoardingActivityWelcomeFragment.class);
        SetupActivityAdapter.registerSetupFragment(OnBoardingActivityLicenseFragment.class);
        SetupActivityAdapter.registerSetupFragment(OnBoardingActivityPermissionsFragment.class);
        SetupActivityAdapter.registerSetupFragment(OnBoardingActivityIoTServerFragment.class);
        SetupActivityAdapter.registerSetupFragment(OnBoardingActivityWizardFragment.class);

        SetupActivityViewPager = findViewById(R.id.setup_viewpager);
        SetupActivityViewPager.setAdapter(SetupActivityAdapter);
        SetupActivityViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            // The Next text is reset on every page change, which undoes any overrideButtonText
            // change made for the previous page.
            @Override public void onPageSelected(int position) {
                // Apply current page's properties
                NextButton.setText(getString(R.string.setup_nextbutton));

                // Render page indicators (CardView shapes)
                invokeAllListeners(position);
                refreshPageIndicator();
            }
            @Override public void onPageScrollStateChanged(int state) { }
        });
        SetupActivityViewPager.setPageTransformer(false, new SetupActivityViewPagerAdapter.ShrinkPageTransformer());
        // The limit equals the page count (5), so every page stays alive while off screen instead
        // of being destroyed and rebuilt.
        SetupActivityViewPager.setOffscreenPageLimit(SetupActivityAdapter.getCount());

        /*----------- Initialize navigation buttons -----------*/
        BackButton = findViewById(R.id.setup_backbutton); BackButton.setOnClickListener(view -> requestGoBack());
        NextButton = findViewById(R.id.setup_nextbutton); NextButton.setOnClickListener(view -> requestGoForward());

        /*------------ Initialize Page Indicator ------------*/
        PageIndicator = findViewById(R.id.setup_pageindicator);
        // Must run after the pager has its adapter, because it reads the adapter's page count and
        // the current item.
        buildPageIndicator();

        // ViewPager does not fire onPageSelected for the initial page, so listeners are told about
        // page 0 here.
        invokeAllListeners(0);

        // Passing null makes updateLockState read the adapter's current fragment, or a new welcome
        // fragment if there is none yet.
        updateLockState(null);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putBoolean(State_Persistent_Licenses_Accepted, persistentLicensesAccepted);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The containsKey check leaves the flag unchanged when the bundle holds no saved value.
        if (savedInstanceState != null && savedInstanceState.containsKey(State_Persistent_Licenses_Accepted)) restoreInstanceState(savedInstanceState);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        persistentLicensesAccepted = savedInstanceState.getBoolean(State_Persistent_Licenses_Accepted);
    }

    @Override
    public void onBackPressed() {
        // Steps back one page with animation; on the first page it closes the whole task and ends
        // the process.
        if (SetupActivityViewPager.getCurrentItem() != 0) SetupActivityViewPager.setCurrentItem(SetupActivityViewPager.getCurrentItem() - 1, true);
        else { finishAffinity(); System.exit(0); }
    }

    /**
     * Retrieves the viewpager's index of a class.
     * @param fragmentInstance Fragment's class to find associated index for.
     * @return Resolved index
     */
    public int getFragmentIndex(Class<? extends IoTUtilitiesOnBoardingFragment> fragmentInstance) {
        return this.SetupActivityAdapter.getItemClassPosition(fragmentInstance);
    }

    public SetupActivityViewPagerAdapter getPagerAdapter() { return this.SetupActivityAdapter; }

    private void buildPageIndicator() {
        // Build indicator
        PageIndicator.removeAllViews();

        // Adds one dot per registered page, inflated without attaching and added in order, so
        // child i matches page i. Each dot starts in the disabled colour.
        for (int i = 0; i < SetupActivityAdapter.getCount(); i++) {
            CardView currentCardView = (CardView) LayoutInflater.from(this).inflate(R.layout.activity_setup_pageindicator, PageIndicator, false);
            currentCardView.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorDisabled));
            PageIndicator.addView(currentCardView);
        }

        refreshPageIndicator();
    }

    private void refreshPageIndicator() {
        for (int i = 0; i < PageIndicator.getChildCount(); i++) {
            CardView currentCardView = (CardView) PageIndicator.getChildAt(i);
            // Any dot not already at the default width animates back to it. Only the current
            // page's dot gets the primary colour. Example: moving from page 1 to page 2 shrinks
            // dot 1 from 30 to 10, and dot 2 turns primary.
            if (currentCardView.getMeasuredWidth() != LayoutUtils.convertToPixels(getApplicationContext(), indicatorDefaultScale)) { LayoutUtils.animateViewWidth(currentCardView, indicatorScaleDuration, LayoutUtils.convertToPixels(getApplicationContext(), indicatorDefaultScale)); }
            currentCardView.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), (SetupActivityViewPager.getCurrentItem() != i
                    ? R.color.colorDisabled : R.color.colorPrimary)));
        }
        // Issued after the loop, so this is the last width animation requested for the current
        // dot, which the loop may have just sent back to 10.
        LayoutUtils.animateViewWidth(PageIndicator.getChildAt(SetupActivityViewPager.getCurrentItem()), indicatorScaleDuration, LayoutUtils.convertToPixels(getApplicationContext(), indicatorExpandedScale));
    }

    public void updateLockState(IoTUtilitiesOnBoardingFragment fragment) {
        // Uses the given fragment, else the adapter's current one, else a new welcome fragment
        // used only to read its canGoBack and canGoForward answers. The assignment inside the
        // ternary reuses the parameter as a temporary.
        IoTUtilitiesOnBoardingFragment onboardFragment = (fragment != null ? fragment : ((fragment = (IoTUtilitiesOnBoardingFragment) this.SetupActivityAdapter.getCurrentFragment()) != null ? fragment : new OnBoardingActivityWelcomeFragment()));

        BackButton.setEnabled(onboardFragment.canGoBack());
        BackButton.setTextColor(ContextCompat.getColor(getApplicationContext(), (onboardFragment.canGoBack() ? R.color.colorPrimary : R.color.colorDisabled)));

        NextButton.setEnabled(onboardFragment.canGoForward());
        NextButton.setTextColor(ContextCompat.getColor(getApplicationContext(), (!onboardFragment.canGoForward() ? R.color.colorDisabled : R.color.colorPrimary)));

        // Maps the two flags to swipe directions: both give All, back only gives Right, forward
        // only gives Left, and neither gives None.
        SetupActivityViewPager.setAllowedSwipeDirection(onboardFragment.canGoBack() && onboardFragment.canGoForward() ? LockableViewPager.SwipeDirection.All
                                                        : onboardFragment.canGoBack()    ? LockableViewPager.SwipeDirection.Right
                                                        : onboardFragment.canGoForward() ? LockableViewPager.SwipeDirection.Left
                                                        : LockableViewPager.SwipeDirection.None);
    }

    /**
     * Index 0 is Back and 1 is Next; any other index is ignored. The Next text reverts at the next
     * page change.
     */
    public void overrideButtonText(int buttonIndex, String newButtonText) {
        if (buttonIndex == 0) this.BackButton.setText(newButtonText);
        else if (buttonIndex == 1) this.NextButton.setText(newButtonText);
    }

    /**
     * Both handlers ask the current fragment again rather than trusting the button state;
     * requestGoBack moves only when canGoBack is true.
     */
    public void requestGoBack() { if (((IoTUtilitiesOnBoardingFragment) SetupActivityAdapter.getCurrentFragment()).canGoBack()) SetupActivityViewPager.setCurrentItem(SetupActivityViewPager.getCurrentItem() - 1, true); }
    /**
     * On the last page (index count − 1, so 4) Next finishes setup without asking canGoForward. On
     * any other page it advances only when the fragment allows it.
     */
    public void requestGoForward() { if (SetupActivityViewPager.getCurrentItem() == SetupActivityAdapter.getCount() - 1) finishSetup(); else if (((IoTUtilitiesOnBoardingFragment) SetupActivityAdapter.getCurrentFragment()).canGoForward()) SetupActivityViewPager.setCurrentItem(SetupActivityViewPager.getCurrentItem() + 1, true); }

    public void finishSetup() {
        // Stores false under the app_isfirststart key using apply, which writes in the background,
        // then hands RESULT_OK to the caller.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean(getString(R.string.app_isfirststart), false).apply();
        setResult(RESULT_OK);
        finish();
    }
}
