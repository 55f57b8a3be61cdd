/*
 * Keeps a RecyclerView scrolled to its newest item until the user drags it. Dragging turns
 * following off and shows a floating button that turns following back on and jumps to the end.
 * Callers must call attach before use and onRecyclerViewUpdated after each data change.
 */
package net.bradenor.iotutilities.resources;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AutoScrollBehaviour {

    private RecyclerView attachedRecyclerView;
    private FloatingActionButton attachedScrollButton;
    /**
     * Starts enabled; the button's initial visibility is left as the layout sets it.
     */
    private boolean autoScrollEnabled = true;

    public AutoScrollBehaviour(RecyclerView host, FloatingActionButton hostButton) {
        this.attachedRecyclerView = host;
        this.attachedScrollButton = hostButton;
    }

    public void attach() {
        attachedScrollButton.setOnClickListener(v -> {
            setAutoScrollEnabled(true);
            onRecyclerViewUpdated();
        });
        attachedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A scroll dragged by the user disables following; programmatic scrolls do not.
                if (autoScrollEnabled && newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    setAutoScrollEnabled(false);
            }
        });
    }

    public void detach() {
        attachedRecyclerView = null;
        attachedScrollButton = null;
    }

    public void onRecyclerViewUpdated() {
        if (autoScrollEnabled)
            attachedRecyclerView.scrollToPosition(
                    attachedRecyclerView.getAdapter() != null ? attachedRecyclerView.getAdapter().getItemCount()-1 : 0);
    }

    public void setAutoScrollEnabled(boolean autoScrollEnabled) {
        this.autoScrollEnabled = autoScrollEnabled;
        // The button is visible only while following is off.
        if (autoScrollEnabled) attachedScrollButton.hide();
        else attachedScrollButton.show();
    }

}
