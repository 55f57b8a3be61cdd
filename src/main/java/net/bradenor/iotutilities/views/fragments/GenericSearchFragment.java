/*
 * Base screen for a search page that shows its results in a RecyclerView. In onViewCreated it
 * inflates the shared layout, asks the subclass for its adapter and wires up a linear layout
 * manager. It also hides the text view used for empty or recent-search messages. The subclass runs
 * queries, fills the adapter and keeps currentQuery up to date, and the adapter reads that query
 * back through getQuery on every bind. Clicks on view holders come back through itemClicked and go
 * to whatever listener is attached at that moment.
 */
package net.bradenor.iotutilities.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public abstract class GenericSearchFragment<FilterObject, ItemViewHolder extends GenericSearchViewHolder<FilterObject>>
        extends Fragment {

    /**
     * Holds null when no listener is attached, and clicks are then ignored.
     */
    private GenericSearchInterface<FilterObject> currentInterface;
    protected GenericSearchAdapter<FilterObject, ItemViewHolder> resultRecyclerAdapter;
    protected WrappedLinearLayoutManager resultRecyclerManager;
    protected RecyclerView resultRecyclerView;
    /**
     * Holds null until a subclass sets it, and is passed to each view holder's highlightFiltering
     * on every bind.
     */
    protected String currentQuery;
    /**
     * Shows either the no-results message or the recent-searches heading, depending on which mode
     * the subclass is in.
     */
    protected TextView nullOutput;
    /**
     * Counts the started queries, so a subclass posts only the results of the latest one.
     */
    protected final AtomicInteger latestQueryId = new AtomicInteger();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragments_generic_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.resultRecyclerView = view.findViewById(R.id.fragments_global_search_resultlist);
        // Subclasses that override onViewCreated must call this first, because the adapter and
        // views are only assigned here.
        this.resultRecyclerAdapter = buildRecyclerAdapter();
        this.resultRecyclerView.setAdapter(resultRecyclerAdapter);
        this.resultRecyclerManager = new WrappedLinearLayoutManager(getContext());
        this.resultRecyclerView.setLayoutManager(resultRecyclerManager);
        this.nullOutput = view.findViewById(R.id.fragments_global_search_titleoutput);
        // Stays hidden until the first results or recents are posted, which then decide whether it
        // shows.
        this.nullOutput.setVisibility(View.GONE);
    }

    /**
     * Gets its calls from GenericSearchViewHolder click listeners, with the item bound to that
     * row.
     */
    public void itemClicked(final FilterObject currentFilterObject){
        if(currentInterface!=null){
            currentInterface.onItemClicked(currentFilterObject);
        }
    }

    public abstract GenericSearchAdapter<FilterObject,ItemViewHolder> buildRecyclerAdapter();

    public String getQuery(){
        return currentQuery;
    }

    public abstract ArrayList<FilterObject> getRecentSearches();

    /**
     * Gets its calls from the listener when a result is picked, so that getRecentSearches can
     * later return the result.
     */
    public abstract void storeRecentSearch(FilterObject currentFilterObject);

    /**
     * Starts a search for the given text, and is expected to post its results to
     * resultRecyclerAdapter.
     */
    public abstract void queryItems(final String currentQuery);

    public abstract void queryRecentItems();

    /**
     * Replaces any listener already attached, since only one is kept at a time.
     */
    public void attachListener(final GenericSearchInterface<FilterObject> searchInterface){
        currentInterface = searchInterface;
    }

    public void detachListener(){
        currentInterface = null;
    }

    public interface GenericSearchInterface<FilterObject> {
        void onItemClicked(FilterObject currentFilterObject);
    }
}
