/*
 * Searches the preference XML screens for titles that contain the query and lists the matches.
 * onViewCreated registers each screen under a title, with its XML resource and a destination name.
 * It then hooks the activity's search view so that every change in the text starts a new query.
 * Each query parses all registered XML files on a new thread and posts the hits to the adapter,
 * but only if no newer query has started since. An empty query shows the recent searches instead.
 * These are kept as Gson JSON in the default shared preferences, and picking a hit stores it there
 * and asks the activity to open that screen.
 */
package net.bradenor.iotutilities.views.fragments;

import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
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

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainPreferencesActivity;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

public class PreferenceSearchFragment
        extends GenericSearchFragment<PreferenceSearchFragment.PreferenceSearchResult, PreferenceSearchFragment.PreferenceSearchAdapter.PreferenceSearchViewHolder> {

    private static final String PARSER_ATTRIBUTE_TITLE = "title";
    private static final String PARSER_ATTRIBUTE_KEY = "key";
    /**
     * The title and key attributes are read only in this namespace.
     */
    private static final String PARSER_NAMESPACE_ANDROID = "http://schemas.android.com/apk/res/android";
    private static final String PARSER_NAMESPACE_APP = "http://schemas.android.com/apk/res-auto";
    /**
     * Tag names are compared with parser.getName(), which returns the unqualified tag name.
     */
    private static final String PARSER_PREFERENCE_CATEGORY = "PreferenceCategory";
    private static final String PARSER_PREFERENCE_ROOT = "PreferenceScreen";
    public static final String State_SearchQuery = "IOTUTIL2021_PREFERENCESSEARCHVIEW_QUERY";

    /**
     * Identifies items by their preference key, and always reports changed contents so that every
     * kept row is bound again.
     */
    public static class PreferenceSearchAdapter
            extends GenericSearchAdapter<PreferenceSearchResult, PreferenceSearchAdapter.PreferenceSearchViewHolder> {
        static class PreferenceSearchViewHolder
                extends GenericSearchViewHolder<PreferenceSearchResult> {

            TextView ItemTitleView;
            TextView ItemCategoryDestinationView;
            TextView ItemGroupDestinationView;

            public PreferenceSearchViewHolder(@NonNull final View itemView) {
                super(itemView);
                this.ItemTitleView = itemView.findViewById(R.id.preferences_globalsearch_item_titleview);
                this.ItemCategoryDestinationView = itemView.findViewById(R.id.preferences_globalsearch_item_categorydestinationview);
                this.ItemGroupDestinationView = itemView.findViewById(R.id.preferences_globalsearch_item_groupdestinationview);
            }

            /**
             * The category view shows getPreferenceCategory, which queryItems fills with the
             * source title, and the group view shows the enclosing PreferenceCategory title.
             */
            @Override
            public void updateInstance(PreferenceSearchResult resultInstance) {
                this.ItemTitleView.setText(resultInstance.getPreferenceTitle());
                this.ItemCategoryDestinationView.setText(resultInstance.getPreferenceCategory());
                this.ItemGroupDestinationView.setText(resultInstance.getPreferenceGroup());
            }

            @Override
            public void highlightFiltering(String query) {

                // Reads back the plain title that updateInstance has just set, because
                // onBindViewHolder calls the two in that order.
                final String currentTitle = ItemTitleView.getText().toString();
                // Puts colorPrimary as a hex string into a font-tag template that
                // DataUtils.highlightString uses for the matches, then parses the HTML in legacy
                // mode. When DataUtils.validateString rejects the query, the plain title is set
                // again.
                ItemTitleView.setText(DataUtils.validateString(query) ? Html.fromHtml(DataUtils.highlightString(currentTitle, query,
                    "<font color='#colorRes'>%s</font>".replace("#colorRes",
                        ResourceUtils.getColorHexadecimalString(itemView.getContext(), R.color.colorPrimary))), Html.FROM_HTML_MODE_LEGACY)
                    : currentTitle);
            }
        }

        public PreferenceSearchAdapter(@NonNull GenericSearchFragment<PreferenceSearchResult, PreferenceSearchViewHolder> parentFragment) {
            super(parentFragment);
        }

        @NonNull
        @Override
        public PreferenceSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PreferenceSearchViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.preferences_globalsearch_item, parent, false));
        }

        @Override
        public boolean Diff_areItemsTheSame(PreferenceSearchResult oldItem, PreferenceSearchResult newItem) {
            // Two preferences with the same key in different files count as the same item.
            return oldItem.getPreferenceKey().equals(newItem.getPreferenceKey());
        }

        @Override
        public boolean Diff_areContentsTheSame(PreferenceSearchResult oldItem, PreferenceSearchResult newItem) {
            // Because this always returns false, DiffUtil treats every kept row as changed, so it
            // is bound again and highlighted with the new query even when its data is the same.
            return false;
        }
    }

    /**
     * Gson writes and reads these fields by name for the stored recents, so renaming a field would
     * stop older stored entries from filling it.
     */
    public static class PreferenceSearchResult {
        private final String title;
        private final String group;
        private final String category;
        private final String key;

        public PreferenceSearchResult(String preferenceTitle, String preferenceGroup, String preferenceCategory, String preferenceKey) {
            this.title = preferenceTitle;
            this.group = preferenceGroup;
            this.category = preferenceCategory;
            this.key = preferenceKey;
        }

        public PreferenceSearchResult(@NonNull final PreferenceSearchResult preferenceSearchResult) {
            this.title = preferenceSearchResult.title;
            this.group = preferenceSearchResult.group;
            this.category = preferenceSearchResult.category;
            this.key = preferenceSearchResult.key;
        }

        public String getPreferenceTitle() {
            return this.title;
        }

        public String getPreferenceGroup() {
            return this.group;
        }

        public String getPreferenceCategory() {
            return this.category;
        }

        public String getPreferenceKey() {
            return this.key;
        }

        /**
         * All four fields are compared, so contains and remove in storeRecentSearch only match an
         * entry whose title, group, category and key are all equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            final PreferenceSearchResult result = (PreferenceSearchResult) o;
            return Objects.equals(title, result.title)
                && Objects.equals(group, result.group)
                && Objects.equals(category, result.category)
                && Objects.equals(key, result.key);
        }
    }

    /**
     * Maps a source title to its XML resource id. Queries walk it in HashMap order, so results are
     * grouped by file in no set order.
     */
    private final Map<String, Integer> searchSources = new HashMap<>();
    /**
     * Maps the same source titles to the destination name passed to redirectDestination when a hit
     * is picked.
     */
    private final Map<String, String> searchDestinations = new HashMap<>();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Initialize search sources
        registerSource(getString(R.string.settings_maincategories_general), R.xml.preferences_general, "general");
        registerSource(getString(R.string.settings_maincategories_permissions), R.xml.preferences_permissions, "permissions");
        registerSource(getString(R.string.settings_maincategories_advanced), R.xml.preferences_advanced, "advanced");
        registerSource(getString(R.string.settings_maincategories_themes), R.xml.preferences_style, "style");
        registerSource(getString(R.string.settings_maincategories_iotendpoint), R.xml.preferences_iotendpoint, "iotendpoint");
        registerSource(getString(R.string.settings_maincategories_bluetooth), R.xml.preferences_bluetooth, "bluetooth");

        // The search view and click handling are wired only when the host is
        // MainPreferencesActivity and its menu already exists. The initial query below runs in
        // either case.
        if (getActivity() instanceof MainPreferencesActivity && ((MainPreferencesActivity) getActivity()).getPreferenceMenu() != null) {
            ((MainPreferencesActivity) getActivity()).updateTitle(getString(R.string.settings_search_title));
            final SearchView currentPrefSearchView = (SearchView) ((MainPreferencesActivity) getActivity()).getPreferenceMenu().findItem(R.id.activity_preferences_menu_searchview).getActionView();
            currentPrefSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to SearchView's default handling, since
                    // results already update on every text change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Setting currentQuery before the query starts means rows bound from the
                    // results are highlighted with this same text.
                    currentQuery = newText;
                    queryItems(newText);
                    return true;
                }
            });
            currentPrefSearchView.setQueryHint(getString(R.string.settings_search_placeholder));
            // A picked hit is saved to recents, then the keyboard is hidden and the search
            // collapses. The activity is sent the destination looked up by getPreferenceCategory,
            // which holds the source title used as the map key, together with the preference key.
            attachListener(searchResult -> {

                //Save and trigger shift to a fragment here
                storeRecentSearch(searchResult);
                LayoutUtils.hideKeyboard(getActivity());
                ((MainPreferencesActivity) getActivity()).getPreferenceMenu().findItem(R.id.activity_preferences_menu_searchview).collapseActionView();
                ((MainPreferencesActivity) getActivity()).redirectDestination(this.searchDestinations.get(searchResult.getPreferenceCategory()),
                    searchResult.getPreferenceKey());
            });
        }
        // An empty query leads to the recents list, so the page opens on recent searches.
        queryItems("");
    }

    @Override
    public void onDestroyView() {
        // The maps are refilled by onViewCreated when the view is created again, and clearing them
        // here stops a later query from finding stale sources.
        clearSources();
        super.onDestroyView();
    }

    @Override
    public void queryItems(final String currentQuery) {
        // The id is taken on the calling thread before the worker starts, so the ids follow the
        // order of the calls even if the workers finish in a different order.
        final int queryId = latestQueryId.incrementAndGet();
        new Thread(() -> {
            try {
                final ArrayList<PreferenceSearchResult> currentResults = new ArrayList<>();
                for (final String key : searchSources.keySet()) {
                    try {
                        // The empty-query check runs inside the loop. The return ends the whole
                        // worker, so no search list is posted and recents are shown instead.
                        if(!DataUtils.validateString(currentQuery))
                        {
                            queryRecentItems();
                            return;
                        }
                        final XmlResourceParser parser =
                            getContext().getResources().getXml(searchSources.get(key));
                        int eventType = parser.getEventType();
                        // Preferences that come before any PreferenceCategory in a file get the
                        // group "root". The value starts again for each file because it is
                        // declared inside the loop.
                        String lastCategory = "root";
                        while (eventType != XmlPullParser.END_DOCUMENT) {
                            switch (eventType) {
                                case XmlPullParser.START_TAG:

                                    String currentTitle;
                                    String currentKey;

                                    switch (parser.getName()) {
                                        case PARSER_PREFERENCE_ROOT:
                                            break;
                                        case PARSER_PREFERENCE_CATEGORY:
                                            // A category without an android title leaves the
                                            // previous category name in place for the preferences
                                            // that follow it.
                                            if (parser.getAttributeValue(PARSER_NAMESPACE_ANDROID, PARSER_ATTRIBUTE_TITLE) != null)
                                                lastCategory = parser.getAttributeValue(PARSER_NAMESPACE_ANDROID, PARSER_ATTRIBUTE_TITLE);
                                            break;
                                        default:
                                            currentTitle = parser.getAttributeValue(PARSER_NAMESPACE_ANDROID, PARSER_ATTRIBUTE_TITLE);
                                            currentKey = parser.getAttributeValue(PARSER_NAMESPACE_ANDROID, PARSER_ATTRIBUTE_KEY);
                                            // Any other tag becomes a result only if it has both a
                                            // title and a key. The constructor order puts the
                                            // category title into group and the source title into
                                            // category, so a "Dark mode" switch under "Appearance"
                                            // in the themes file gives group "Appearance" and
                                            // category equal to the themes source title.
                                            if (currentTitle != null && currentKey != null) {

                                                //Check if its a string resource
                                                currentTitle = ResourceUtils.getStringIfIdentifier(getContext(), currentTitle);
                                                currentKey = ResourceUtils.getStringIfIdentifier(getContext(), currentKey);
                                                lastCategory = ResourceUtils.getStringIfIdentifier(getContext(), lastCategory);

                                                //Check if filtering is applicable
                                                if (DataUtils.containsIgnoreCase(currentTitle, currentQuery))
                                                    currentResults.add(new PreferenceSearchResult(currentTitle, lastCategory, key, currentKey));
                                            }
                                            break;
                                    }
                                    break;
                                case XmlPullParser.END_TAG:
                                    break;
                            }
                            // Moves on to the next parse event until END_DOCUMENT, which ends the
                            // walk through this file.
                            eventType = parser.next();
                        }
                    } catch (Exception e) {
                        // A failure in one file is logged and the loop goes on, so the other files
                        // still add their hits.
                        IoTUtilitiesApplication.getInstance().getLogger().
                            error("XMl Resource parsing for file " + key + " failed: " + e.getMessage());
                    }
                }
                // Both fields are null until onViewCreated has run, and in that case the results
                // are dropped.
                if (resultRecyclerView != null && resultRecyclerAdapter != null)
                {
                    // The post runs the update on the main thread, where views and the adapter
                    // must be touched.
                    resultRecyclerView.post(() ->
                    {
                        // Only the most recently started query may update the list.
                        if (queryId != latestQueryId.get()) return;
                        // The null message shows only when the query matched nothing, for example
                        // zero hits across all files.
                        nullOutput.setVisibility(currentResults.size() > 0 ? View.GONE : View.VISIBLE);
                        nullOutput.setText(getString(R.string.settings_search_nullmessage));
                        resultRecyclerAdapter.submitResults(currentResults);
                    });
                }
            } catch (Exception e) {
                IoTUtilitiesApplication.getInstance().getLogger().error("Preferences global query failed: " + e.getMessage());
            }
        }).start();
    }

    @Override
    public void queryRecentItems() {
        try {
            // getView is null before the view exists or after it is destroyed, and then nothing is
            // posted.
            if(getView() != null){
                getView().post(() -> {
                    // The page may have been left (a picked hit collapses the search) before this runs.
                    if (!isAdded()) return;
                    // The recents heading shows even when no recent searches are stored.
                    nullOutput.setVisibility(View.VISIBLE);
                    nullOutput.setText(getString(R.string.settings_search_recents));
                    resultRecyclerAdapter.submitResults((getRecentSearches()));
                });
            }
        } catch (Exception e) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Preferences recent query failed: " + e.getMessage());
        }
    }

    @Override
    public GenericSearchAdapter<PreferenceSearchResult, PreferenceSearchAdapter.PreferenceSearchViewHolder> buildRecyclerAdapter() {
        return new PreferenceSearchAdapter(PreferenceSearchFragment.this);
    }

    /**
     * Registering the same title again overwrites both its resource and its destination.
     */
    public void registerSource(String sourceTitle, int source, String searchDestination) {
        this.searchSources.put(sourceTitle, source);
        this.searchDestinations.put(sourceTitle, searchDestination);
    }

    public void unregisterSource(String sourceTitle) {
        this.searchSources.remove(sourceTitle);
    }

    public void clearSources() {
        this.searchSources.clear();
    }

    @Override
    public ArrayList<PreferenceSearchResult> getRecentSearches() {
        // Returns null when nothing has been stored yet, which gives an empty list.
        final String recentSearches = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getString(R.string.settings_search_recents_key), null);
        // The anonymous TypeToken keeps the generic element type, so Gson builds
        // PreferenceSearchResult objects and not plain maps.
        return recentSearches == null ? new ArrayList<>() :
            new Gson().fromJson(recentSearches, new TypeToken<ArrayList<PreferenceSearchResult>>() {
            }.getType());
    }

    @Override
    public void storeRecentSearch(final PreferenceSearchResult currentSearch) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The list stays at six entries or fewer. With six stored, a new hit drops the last one to
        // leave five and is then inserted to make six. With five stored, the size check fails and
        // the insert makes six.
        final ArrayList<PreferenceSearchResult> currentResults = getRecentSearches();
        //Check if result is unique or duplicate, if duplicate the duplicate is moved to position 0
        if (currentResults.contains(currentSearch))
            currentResults.remove(currentSearch);
            //Remove last element if the list is full
        else if (currentResults.size() > 5)
            currentResults.remove(currentResults.size() - 1);
        //Insert new element at position 0
        currentResults.add(0, currentSearch);
        // apply writes the JSON in the background without waiting for the write to finish.
        preferences.edit().putString(getString(R.string.settings_search_recents_key), new Gson().toJson(currentResults)).apply();
    }
}
