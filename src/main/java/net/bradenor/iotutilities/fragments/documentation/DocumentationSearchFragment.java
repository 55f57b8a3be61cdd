/*
 * Searches documentation file names from the toolbar SearchView and lists matches or recent picks.
 * onViewCreated fetches the same GitHub tree as the home screen and keeps the buildHomeStructure
 * result in documentationStructure; until that arrives, a search finds nothing. Each text change
 * runs queryItems on a new thread, which walks the folder tree recursively and posts results to
 * the base class's adapter, while an empty query shows recent picks instead. Picking a result
 * records it in a recent list kept as JSON in default SharedPreferences, then opens the document
 * through DocumentationActivity.
 */
package net.bradenor.iotutilities.fragments.documentation;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.DocumentationActivity;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.models.DocumentationTree;
import net.bradenor.iotutilities.resources.models.DocumentationTreeFile;
import net.bradenor.iotutilities.resources.models.DocumentationTreeFolder;
import net.bradenor.iotutilities.resources.models.DocumentationTreeNode;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.GitHubUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;
import net.bradenor.iotutilities.views.fragments.GenericSearchAdapter;
import net.bradenor.iotutilities.views.fragments.GenericSearchFragment;
import net.bradenor.iotutilities.views.fragments.GenericSearchViewHolder;

public class DocumentationSearchFragment extends GenericSearchFragment<DocumentationTreeFile, DocumentationSearchFragment.DocumentationSearchAdapter.DocumentationSearchViewHolder> {

    /**
     * Null until the fetch's onResult assigns it; it is written from that callback and read from
     * the query threads.
     */
    private ArrayList<DocumentationTreeNode> documentationStructure;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only onResult acts. On start, failure, rate limit or timeout the structure stays null,
        // so every search returns no matches and shows the empty-result text.
        GitHubUtils.fetchDocumentationTree(getContext(), InternalResources.insertBranch(getContext(), "https://api.github.com/repos/example-org/example-docs/git/trees/%branch%?recursive=1"), new GitHubUtils.GitHubAPICallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(String data) {
                DocumentationTree documentationTree = new Gson().fromJson(data, DocumentationTree.class);
                documentationTree.filterExtensions(".md");

                documentationStructure = DocumentationHomeFragment.buildHomeStructure(documentationTree);
            }

            @Override
            public void onFailure(Exception e) {

            }

            @Override
            public void onLimitExceeded() {

            }

            @Override
            public void onTimeout() {

            }
        });

        // The search input is wired only when the host is a DocumentationActivity whose menu
        // already exists; recent picks still load through the call at the end either way.
        if(getActivity() instanceof DocumentationActivity && ((DocumentationActivity) getActivity()).getDocumentationMenu() != null) {
            SearchView searchView = (SearchView) ((DocumentationActivity) getActivity()).getDocumentationMenu().findItem(R.id.activity_documentation_toolbar_search).getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to the SearchView's default handling, since
                    // the list already follows each text change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // currentQuery is set before querying; queryRecursive matches against
                    // getQuery() from the base class rather than the argument passed here.
                    currentQuery = newText;
                    queryItems(newText);
                    return true;
                }
            });

            searchView.setQueryHint(getString(R.string.documentation_item_search_hint));

            // On selection, the pick is recorded, the keyboard hidden, the document opened by its
            // absolute path, and the search action collapsed.
            attachListener(data -> {
                storeRecentSearch(data);

                LayoutUtils.hideKeyboard(getActivity());
                ((DocumentationActivity) getActivity()).redirectDocument(data.getAbsolutePath());
                ((DocumentationActivity) getActivity()).getDocumentationMenu().findItem(R.id.activity_documentation_toolbar_search).collapseActionView();
            });
        }

        // An empty query shows the recent picks as the initial list.
        queryItems("");
    }

    @Override
    public void queryItems(String query) {
        // Every call takes a new id, so a post from an older, slower thread is discarded once a
        // newer query has started.
        final int queryId = latestQueryId.incrementAndGet();
        new Thread(() -> {
            // A query that fails validateString, such as an empty one, shows recent picks instead
            // of searching.
            if(!DataUtils.validateString(query)) {
                queryRecentItems();
                return;
            }

            ArrayList<DocumentationTreeFile> results = queryRecursive(documentationStructure);

            if(getView() != null) {
                getView().post(() -> {
                    // Only the most recently started query may update the list.
                    if (queryId != latestQueryId.get()) return;
                    // The "no results" text appears only when nothing matched.
                    nullOutput.setVisibility(results.size() > 0 ? View.GONE : View.VISIBLE);
                    nullOutput.setText(getString(R.string.documentation_item_search_null));

                    resultRecyclerAdapter.submitResults(results);
                });
            }
        }).start();
    }

    /**
     * Walks depth-first and collects files whose names contain the query, ignoring case. A
     * folder's matches are inserted where the folder sits in the list, and a null source gives an
     * empty list.
     */
    private ArrayList<DocumentationTreeFile> queryRecursive(ArrayList<DocumentationTreeNode> source) {
        ArrayList<DocumentationTreeFile> results = new ArrayList<>();

        if(source == null)
            return results;

        source.forEach(node -> {
            if(node instanceof DocumentationTreeFile) {
                if(DataUtils.containsIgnoreCase(node.getName(), getQuery()))
                    results.add((DocumentationTreeFile) node);
            } else if(node instanceof DocumentationTreeFolder)
                results.addAll(queryRecursive(((DocumentationTreeFolder) node).getChildNodes()));
        });

        return results;
    }

    @Override
    public void queryRecentItems() {
        if(getView() != null) {
            getView().post(() -> {
                // In recents mode the same text view always shows a recents heading above the
                // list.
                nullOutput.setVisibility(View.VISIBLE);
                nullOutput.setText(getString(R.string.documentation_item_search_recents));

                resultRecyclerAdapter.submitResults(getRecentSearches());
            });
        }
    }

    @Override
    public GenericSearchAdapter<DocumentationTreeFile, DocumentationSearchAdapter.DocumentationSearchViewHolder> buildRecyclerAdapter() {
        return new DocumentationSearchAdapter(this);
    }

    @Override
    public ArrayList<DocumentationTreeFile> getRecentSearches() {
        // A missing preference gives an empty list; otherwise the stored JSON is read back as a
        // list of DocumentationTreeFile.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String jsonData = preferences.getString(getString(R.string.documentation_item_search_recents_key), null);

        if(jsonData == null)
            return new ArrayList<>();
        else
            return new Gson().fromJson(jsonData, new TypeToken<ArrayList<DocumentationTreeFile>>(){}.getType());
    }

    @Override
    public void storeRecentSearch(DocumentationTreeFile search) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        ArrayList<DocumentationTreeFile> searches = getRecentSearches();

        // An existing entry moves to the front. Otherwise a list of more than 5 entries loses its
        // last entry first. For example, 6 entries lose one and gain one, so the list holds at
        // most 6 entries.
        if(searches.contains(search)) {
            searches.remove(search);
        } else if (searches.size() > 5) {
            searches.remove(searches.size() - 1);
        }

        searches.add(0, search);

        preferences.edit().putString(getString(R.string.documentation_item_search_recents_key), new Gson().toJson(searches)).apply();
    }

    /**
     * Inflates one row per result and tells the base adapter how to compare results when the list
     * changes.
     */
    public static class DocumentationSearchAdapter extends GenericSearchAdapter<DocumentationTreeFile, DocumentationSearchAdapter.DocumentationSearchViewHolder> {

        public DocumentationSearchAdapter(GenericSearchFragment<DocumentationTreeFile, DocumentationSearchViewHolder> parentFragment) {
            super(parentFragment);
        }

        @NonNull
        @Override
        public DocumentationSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.documentation_searchitem, parent, false);
            return new DocumentationSearchViewHolder(view);
        }

        @Override
        public boolean Diff_areItemsTheSame(DocumentationTreeFile oldItem, DocumentationTreeFile newItem) {
            // Two results count as the same item when their absolute paths are equal.
            return oldItem.getAbsolutePath().equals(newItem.getAbsolutePath());
        }

        @Override
        public boolean Diff_areContentsTheSame(DocumentationTreeFile oldItem, DocumentationTreeFile newItem) {
            // Returning false reports every same-path pair as changed.
            return false;
        }

        static class DocumentationSearchViewHolder extends GenericSearchViewHolder<DocumentationTreeFile> {

            TextView ItemTitleView;
            TextView ItemSubTitleView;

            public DocumentationSearchViewHolder(@NonNull View itemView) {
                super(itemView);

                this.ItemTitleView = itemView.findViewById(R.id.documentation_searchview_title);
                this.ItemSubTitleView = itemView.findViewById(R.id.documentation_searchview_subtitle);
            }

            @Override
            public void updateInstance(DocumentationTreeFile instance) {
                this.ItemTitleView.setText(instance.getName());
                // The subtitle is the path with "/" plus the name removed, for example
                // "docs/a/b.md" named "b.md" shows "docs/a".
                this.ItemSubTitleView.setText(instance.getAbsolutePath().replace("/" + instance.getName(), ""));
            }

            @Override
            public void highlightFiltering(String query) {
                // Reads the title that updateInstance set, so it must run after binding.
                String titleContent = this.ItemTitleView.getText().toString();

                // A valid query wraps matches in a font tag coloured with colorPrimary's hex value
                // and renders it as legacy HTML; otherwise the title is reset to its plain text,
                // which drops any earlier highlight spans.
                if(DataUtils.validateString(query))
                    this.ItemTitleView.setText(Html.fromHtml(
                            DataUtils.highlightString(titleContent, query, "<font color='#colorRes'>%s</font>".replace("#colorRes", ResourceUtils.getColorHexadecimalString(this.itemView.getContext(), R.color.colorPrimary))),
                            Html.FROM_HTML_MODE_LEGACY));
                else
                    this.ItemTitleView.setText(titleContent);
            }
        }

    }
}
