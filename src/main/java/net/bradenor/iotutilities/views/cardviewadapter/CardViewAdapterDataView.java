/*
 * Base for every element a card holds: each element keeps a string id, read through getViewID, and
 * builds its own view in render.
 */
package net.bradenor.iotutilities.views.cardviewadapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

public abstract class CardViewAdapterDataView {
    protected String viewId;

    protected CardViewAdapterDataView(@NonNull String viewId) {
        this.viewId = viewId;
    }

    public String getViewID() {
        return viewId;
    }

    public abstract View render(Context buildContext);
}
