package net.bradenor.iotutilities.views.custom;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager that survives the "Inconsistency detected" error RecyclerView
 * raises when its adapter's data changes between a notification and the next layout pass (lists
 * here are updated from LiveData and background threads). The failed pass is logged and skipped;
 * the next layout shows the current data.
 */
public class WrappedLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = "WrappedLinearLayoutManager";

    public WrappedLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w(TAG, "Skipped an inconsistent layout pass: " + e.getMessage());
        }
    }

    /**
     * Predictive animations need consistent pre-layout data, which these lists cannot promise.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
