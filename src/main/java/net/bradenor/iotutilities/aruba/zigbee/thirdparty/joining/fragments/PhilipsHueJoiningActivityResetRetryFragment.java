/*
 * Shows a swipeable reset tutorial from PhilipsHueJoiningTutorialAdapter, a row of indicator cards
 * with one card per page, and, when interactive, retry and abort buttons. onViewCreated sets up
 * the pager, builds the indicator cards and then styles them. A page-change callback re-runs
 * updatePageIndicator, which narrows and greys every card and then widens and colours the card for
 * the current page. Retry restarts the lamp reset through the joining activity, and abort finishes
 * that activity.
 */
package net.bradenor.iotutilities.aruba.zigbee.thirdparty.joining.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.zigbee.thirdparty.joining.PhilipsHueJoiningTutorialAdapter;
import net.bradenor.iotutilities.utils.LayoutUtils;

public class PhilipsHueJoiningActivityResetRetryFragment extends PhilipsHueJoiningActivityFragment {
    /**
     * When false, both buttons are set to GONE, so only the tutorial is shown. The no-argument
     * constructor makes the fragment interactive.
     */
    private boolean interactable;

    /**
     * Passed to LayoutUtils.animateViewWidth as the duration for every width change of an
     * indicator card.
     */
    private static final int INDICATOR_EXPANSION_DURATION = 100;
    /**
     * The card widths are given in dp and converted to pixels with LayoutUtils.convertToPixels
     * before they are compared or animated.
     */
    private static final int INDICATOR_COLLAPSED_WIDTH = 10;
    private static final int INDICATOR_EXPANDED_WIDTH = 60;

    PhilipsHueJoiningTutorialAdapter tutorialPagerAdapter;
    ViewPager2 tutorialViewPager;
    LinearLayout pageIndicator;

    MaterialButton retryButton;
    MaterialButton abortButton;

    public PhilipsHueJoiningActivityResetRetryFragment(boolean interactable) {
        this.interactable = interactable;
    }

    public PhilipsHueJoiningActivityResetRetryFragment() {
        this.interactable = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tutorialViewPager = view.findViewById(R.id.activity_philipshue_joining_fragments_reset_retry_viewpager);
        tutorialPagerAdapter = new PhilipsHueJoiningTutorialAdapter(this);
        tutorialViewPager.setAdapter(tutorialPagerAdapter);
        tutorialViewPager.setPageTransformer(new PhilipsHueJoiningTutorialAdapter.ShrinkPageTransformer());
        // Fires on each page change, so the highlighted card follows swipes as well as
        // programmatic page changes.
        tutorialViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                updatePageIndicator();
            }
        });

        pageIndicator = view.findViewById(R.id.activity_philipshue_joining_fragments_reset_retry_pageindicator);
        // Clears any children the layout already holds, so the container has exactly one card per
        // adapter page; with three pages there are three cards, and updatePageIndicator can index
        // them by page position.
        pageIndicator.removeAllViews();
        for (int i = 0; i < tutorialPagerAdapter.getItemCount(); i++) {
            // Inflated with attachToRoot false and then added by hand, so the container's layout
            // params apply and each card starts in the disabled colour.
            CardView pageIndicatorItem = (CardView) LayoutInflater.from(getContext()).inflate(R.layout.activity_setup_pageindicator, pageIndicator, false);
            pageIndicatorItem.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorDisabled));
            pageIndicator.addView(pageIndicatorItem);
        }
        // Styles the cards for the pager's current item straight away rather than waiting for the
        // first page-change event.
        updatePageIndicator();

        retryButton = view.findViewById(R.id.activity_philipshue_joining_fragments_reset_retry_retrybutton);
        retryButton.setOnClickListener(clickListener -> {
            // Java evaluates the arguments first, so the target address is read and navigation to
            // the reset fragment happens before resetLamp is called. The value navigate returns is
            // handed to resetLamp as its second argument.
            requireJoiningActivity().resetLamp(requireJoiningActivity().getTargetDeviceAddress(), requireJoiningActivity().navigate(PhilipsHueJoiningActivityResetFragment.class));
        });
        retryButton.setVisibility(this.interactable ? View.VISIBLE : View.GONE);

        abortButton = view.findViewById(R.id.activity_philipshue_joining_fragments_reset_retry_abortbutton);
        abortButton.setOnClickListener(clickListener -> {
            requireJoiningActivity().finish();
        });
        abortButton.setVisibility(this.interactable ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs in two passes. The first pass sends every card whose measured width differs from the
     * collapsed width back to collapsed, and gives each card the primary colour only if it is the
     * current page. The second pass animates the current card to the expanded width. For example,
     * on page 1 of 3, cards 0 and 2 end at 10dp and grey, and card 1 at 60dp in the primary
     * colour.
     */
    private void updatePageIndicator() {
        for (int i = 0; i < pageIndicator.getChildCount(); i++) {
            CardView pageIndicatorItem = (CardView) pageIndicator.getChildAt(i);
            // Before the first layout the measured width is 0, so on the first call every card is
            // animated to the collapsed width; later calls skip cards that already sit at that
            // width.
            if (pageIndicatorItem.getMeasuredWidth() != LayoutUtils.convertToPixels(getContext(), INDICATOR_COLLAPSED_WIDTH))
                LayoutUtils.animateViewWidth(pageIndicatorItem, INDICATOR_EXPANSION_DURATION, LayoutUtils.convertToPixels(getContext(), INDICATOR_COLLAPSED_WIDTH));
            pageIndicatorItem.setCardBackgroundColor(ContextCompat.getColor(getContext(),
                    tutorialViewPager.getCurrentItem() != i ? R.color.colorDisabled : R.color.colorPrimary));
        }

        // This relies on the card count matching the adapter's item count, so that the current
        // item index is a valid child position.
        View pageIndicatorActiveItem = pageIndicator.getChildAt(tutorialViewPager.getCurrentItem());
        LayoutUtils.animateViewWidth(pageIndicatorActiveItem, INDICATOR_EXPANSION_DURATION, LayoutUtils.convertToPixels(getContext(), INDICATOR_EXPANDED_WIDTH));
    }

    @Override
    int getLayoutResource() {
        return R.layout.activity_philipshue_joining_fragments_reset_retry;
    }
}
