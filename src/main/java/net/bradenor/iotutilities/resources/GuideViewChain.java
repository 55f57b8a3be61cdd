/*
 * Shows a sequence of GuideView showcase overlays, one target view after another, opening each
 * when the previous one is dismissed. While showing, a chain registers itself with the
 * application's guide provider under a random identifier. It removes itself when it ends or is
 * dismissed, and reports to an optional ChainListener when it finishes or is dismissed.
 */
package net.bradenor.iotutilities.resources;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import java.util.ArrayList;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.utils.CryptoUtils;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;

public class GuideViewChain {

    public interface ChainListener {
        void onDismiss();
        void onFinish();
    }

    /**
     * Runs its Runnable only when the chain finishes.
     */
    public static class ChainFinishedListener implements ChainListener {

        private final Runnable finishedRunnable;

        public ChainFinishedListener(Runnable finishedRunnable) {
            this.finishedRunnable = finishedRunnable;
        }

        @Override
        public void onDismiss() {}

        @Override
        public void onFinish() {
            finishedRunnable.run();
        }

    }

    /**
     * Runs its Runnable only when the chain reports a dismissal.
     */
    public static class ChainDismissedListener implements ChainListener {

        private final Runnable dismissedRunnable;

        public ChainDismissedListener(Runnable dismissedRunnable) {
            this.dismissedRunnable = dismissedRunnable;
        }

        @Override
        public void onDismiss() {
            dismissedRunnable.run();
        }

        @Override
        public void onFinish() {}

    }

    /**
     * Runs the same Runnable on both finish and dismissal.
     */
    public static class ChainCombinedListener implements ChainListener {

        private final Runnable combinedRunnable;

        public ChainCombinedListener(Runnable combinedRunnable) {
            this.combinedRunnable = combinedRunnable;
        }

        @Override
        public void onDismiss() {
            combinedRunnable.run();
        }

        @Override
        public void onFinish() {
            combinedRunnable.run();
        }

    }

    private ChainListener chainListener;

    private Context chainContext;
    private boolean hideIfGone;
    private String identifier;
    /**
     * True only during dismiss(), which lets the guide listener tell a dismissal from a normal
     * end.
     */
    private boolean chainDismissed;

    private ArrayList<GuideViewHolder> viewHolders;
    private GuideView currentView;

    public static GuideViewChain newInstance(Context context, ArrayList<GuideViewHolder> views, boolean hideIfGone) {
        GuideViewChain guideViewChain = new GuideViewChain();
        // The random ten-character identifier keys this chain in the guide provider.
        guideViewChain.identifier = CryptoUtils.generateRandomString("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz", 10);
        guideViewChain.chainContext = context;
        // The caller's list is kept rather than copied, so hideIfGone filtering in invoke changes
        // it.
        guideViewChain.viewHolders = views;
        guideViewChain.hideIfGone = hideIfGone;
        return guideViewChain;
    }

    public GuideViewChain withChainListener(ChainListener chainListener) {
        this.chainListener = chainListener;
        return this;
    }

    /**
     * The flag is set around currentView.dismiss(), so if the guide listener runs during that
     * call, it reports onDismiss and shows no further step.
     */
    public void dismiss() {
        this.chainDismissed = true;
        this.currentView.dismiss();
        this.currentView = null;
        IoTUtilitiesApplication.getInstance().getGuideProvider().removeChainView(identifier);
        this.chainDismissed = false;
    }

    public void invoke() {
        // Starts at 1 because the view at index 0 is shown directly below; the listener uses this
        // value as the index of the next step.
        FinalIterator iterator = new FinalIterator(1);

        // Targets that are null, not visible or not shown on screen are dropped first.
        if (hideIfGone) {
            ArrayList<GuideViewHolder> stillavailableViews = new ArrayList<>(viewHolders.stream().filter(
                    item -> (item.getView() != null && item.getView().getVisibility() == View.VISIBLE && item.getView().isShown())).collect(Collectors.toCollection(ArrayList::new)));
            viewHolders.clear();
            viewHolders.addAll(stillavailableViews);
            stillavailableViews.clear();
        }

        // An empty chain reports onFinish at once and is never registered with the guide provider.
        if (viewHolders.size() == 0) {
            if (chainListener != null) chainListener.onFinish();
            return;
        }

        GuideView.Builder builder = new GuideView.Builder(chainContext);
        builder.setTitle(viewHolders.get(0).getTitle());
        builder.setContentText(viewHolders.get(0).getDescription());
        builder.setTargetView(viewHolders.get(0).getView());
        builder.setTitleTextSize(17);
        builder.setTitleTypeFace(Typeface.DEFAULT_BOLD);
        builder.setContentTextSize(15);
        builder.setDismissType(DismissType.anywhere);
        builder.setGravity(Gravity.center);

        // The one builder is reused for every step, so the styling stays the same and only the
        // title, text and target change. With three holders, dismissing step 0 shows index 1, then
        // index 2. Dismissing that one finds 3 not below 3, so the chain ends and is removed from
        // the provider.
        builder.setGuideListener(view -> {
            if (iterator.getValue() < viewHolders.size() && !this.chainDismissed) {
                builder.setTitle(viewHolders.get(iterator.getValue()).getTitle());
                builder.setContentText(viewHolders.get(iterator.getValue()).getDescription());
                builder.setTargetView(viewHolders.get(iterator.getValue()).getView());
                currentView = builder.build();
                currentView.show();
                iterator.increment();
            } else {
                if (this.chainDismissed && this.chainListener != null)
                    this.chainListener.onDismiss();
                else if (!this.chainDismissed && this.chainListener!= null)
                    this.chainListener.onFinish();
                IoTUtilitiesApplication.getInstance().getGuideProvider().removeChainView(identifier);
            }
        });

        GuideView guideView = builder.build();
        IoTUtilitiesApplication.getInstance().getGuideProvider().addChainView(identifier, this);
        currentView = guideView;
        currentView.show();
    }

}
