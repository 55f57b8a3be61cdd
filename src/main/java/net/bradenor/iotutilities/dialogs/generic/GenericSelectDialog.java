/*
 * Shows a full-screen, filterable list of strings that hands the tapped string to a callback and
 * then dismisses itself. The dialog's field values are set before it is shown, by the static
 * newInstance methods (which also show it) or by the Builder (whose result the caller must show).
 * On view creation, selectableElements is copied into displayList, which the main adapter reads
 * directly; each filter keystroke rebuilds displayList in place and refreshes the adapter. An
 * optional RecentSelectionProvider fills a second list of recent picks, shown only while the
 * filter is empty, and PreferencesRecentSelectionProvider keeps those picks as JSON in default
 * shared preferences.
 */
package net.bradenor.iotutilities.dialogs.generic;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

@SuppressWarnings("unchecked")
public class GenericSelectDialog<T> extends GenericDialogFragment {

    /**
     * Fragment tag under which both newInstance methods show the dialog.
     */
    public static final String TAG = "dialogs_select_generic";

    /**
     * Receives the chosen string from either adapter's click handler; when null, a tap only
     * dismisses the dialog (plus the recent-list update).
     */
    private ElementSelectedCallback currentCallback;

    /**
     * Full unfiltered source list; every filter pass is taken from this, never from displayList.
     */
    private ArrayList<String> selectableElements = new ArrayList<>();
    /**
     * The same list object is handed to SelectElementAdapter, so it must be changed in place,
     * never reassigned, for the adapter to see filter results.
     */
    private final ArrayList<String> displayList = new ArrayList<>();

    private RecyclerHolderCallback holderCallback;

    SelectElementAdapter elementRecyclerAdapter;
    WrappedLinearLayoutManager elementRecyclerManager;
    RecyclerView elementRecyclerView;

    RecentElementAdapter recentElementRecyclerAdapter;
    WrappedLinearLayoutManager recentElementRecyclerManager;
    RecyclerView recentElementRecyclerView;
    LinearLayout recentElementParentLayout;

    TextInputLayout filterInputLayout;

    /**
     * Empty-state block, shown when the source list or the current filter result has no entries.
     */
    LinearLayout nullObject;
    TextView nullObjectTitle;
    TextView nullObjectSubtitle;

    private String nullTitle;
    private String nullSubtitle;

    /**
     * -1 means no leading icon, and each row's icon view is hidden.
     */
    private int leadingDrawableImageResource = -1;
    /**
     * Only the Builder sets this; with the newInstance methods it stays null and the recent
     * section is hidden.
     */
    private RecentSelectionProvider recentProvider;

    /**
     * Sets the dialog's fields and shows it at once under TAG; no holder callback or recent
     * provider is set.
     */
    public static void newInstance(FragmentManager fragmentManager, String title, ElementSelectedCallback currentCallback, ArrayList<String> selectableElements, int leadingDrawableImageResource, String nullTitle, String nullSubtitle) {
        GenericSelectDialog dialog = new GenericSelectDialog();
        dialog.setDialogTitle(title);
        dialog.setFullScreen(true);
        dialog.currentCallback = currentCallback;
        dialog.selectableElements = selectableElements;
        dialog.leadingDrawableImageResource = leadingDrawableImageResource;
        dialog.nullTitle = nullTitle;
        dialog.nullSubtitle = nullSubtitle;
        dialog.show(fragmentManager, TAG);
    }

    /**
     * Same as newInstance but also sets holderCallback, which runs after each main-list row is
     * bound.
     */
    public static void newInstanceRecyclerCallback(FragmentManager fragmentManager, String title, ElementSelectedCallback currentCallback, ArrayList<String> selectableElements, int leadingDrawableImageResource, String nullTitle, String nullSubtitle, RecyclerHolderCallback holderCallback) {
        GenericSelectDialog dialog = new GenericSelectDialog();
        dialog.setDialogTitle(title);
        dialog.setFullScreen(true);
        dialog.currentCallback = currentCallback;
        dialog.selectableElements = selectableElements;
        dialog.leadingDrawableImageResource = leadingDrawableImageResource;
        dialog.nullTitle = nullTitle;
        dialog.nullSubtitle = nullSubtitle;
        dialog.holderCallback = holderCallback;
        dialog.show(fragmentManager, TAG);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_select_generic;
    }

    @Override
    protected int getAppbarLayoutResource() {
        return R.id.dialogs_select_generic_appbarlayout;
    }

    /**
     * Returns false; callbacks and lists live only in fields and are never written to a Bundle.
     */
    @Override
    protected boolean instanceRestorable() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Seeds the visible list with every element, so with no filter text all entries show.
        displayList.addAll(selectableElements);

        elementRecyclerView = view.findViewById(R.id.dialogs_select_generic_elementlist);
        elementRecyclerAdapter = new SelectElementAdapter(this, displayList, leadingDrawableImageResource);
        elementRecyclerView.setAdapter(elementRecyclerAdapter);
        elementRecyclerManager = new WrappedLinearLayoutManager(getContext());
        elementRecyclerView.setLayoutManager(elementRecyclerManager);
        // Change animations are turned off only when the default animator is a SimpleItemAnimator;
        // otherwise the animator is left as is.
        if (elementRecyclerView.getItemAnimator() instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) elementRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        elementRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), elementRecyclerManager.getOrientation()));

        recentElementRecyclerView = view.findViewById(R.id.dialogs_select_generic_recentelementlist);
        recentElementParentLayout = view.findViewById(R.id.dialogs_select_generic_recentelementparent);

        // Recent items are read once here; later additions through the provider do not refresh
        // this adapter while the dialog is open.
        if (recentProvider != null) {
            recentElementRecyclerAdapter = new RecentElementAdapter(this, recentProvider.getRecentItems());
            recentElementRecyclerView.setAdapter(recentElementRecyclerAdapter);
            recentElementRecyclerManager = new WrappedLinearLayoutManager(getContext());
            recentElementRecyclerView.setLayoutManager(recentElementRecyclerManager);
            if (recentElementRecyclerView.getItemAnimator() instanceof SimpleItemAnimator)
                ((SimpleItemAnimator) recentElementRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            recentElementRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), recentElementRecyclerManager.getOrientation()));
        } else {
            recentElementParentLayout.setVisibility(View.GONE);
        }

        filterInputLayout = view.findViewById(R.id.dialogs_select_generic_filterinput);
        filterInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing then refilling the shared list keeps the adapter's reference valid
                // before submitData notifies it.
                displayList.clear();
                // Keeps each source element for which DataUtils.containsIgnoreCase returns true
                // against the EditText's current text; for example, with elements ["Lamp", "lamp
                // post", "Fan"], the result depends entirely on what that helper returns for each
                // pair.
                displayList.addAll(selectableElements
                        .stream()
                        .filter(s -> DataUtils.containsIgnoreCase(s, filterInputLayout.getEditText().getText().toString()))
                        .collect(Collectors.toCollection(ArrayList::new)));
                submitData(displayList.size());
                // The recent section shows only while the query is empty, so typing one character
                // hides it and deleting back to empty shows it again.
                if (recentProvider != null)
                    recentElementParentLayout.setVisibility(charSequence.length() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        nullObject = view.findViewById(R.id.dialogs_select_generic_nullobject);
        // Initial empty state depends on the source list; after that, submitData decides from the
        // filtered size.
        nullObject.setVisibility(selectableElements.size() == 0 ? View.VISIBLE : View.GONE);

        nullObjectTitle = view.findViewById(R.id.dialogs_select_generic_nullobject_title);
        nullObjectTitle.setText(nullTitle);

        nullObjectSubtitle = view.findViewById(R.id.dialogs_select_generic_nullobject_subtitle);
        nullObjectSubtitle.setText(nullSubtitle);
    }

    /**
     * Must run after displayList is updated; notifyDataSetChanged rebinds every row, and a size of
     * zero brings up the empty-state block.
     */
    private void submitData(int dataSize) {
        elementRecyclerAdapter.notifyDataSetChanged();
        nullObject.setVisibility(dataSize == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Binds recent picks from the provider's list; tapping one reports it, bumps it to the front
     * of the recent store and closes the dialog.
     */
    public static class RecentElementAdapter extends RecyclerView.Adapter<RecentElementAdapter.RecentElementViewHolder> {

        /**
         * Holds the dialog weakly; each click reads its callback and provider through this
         * reference.
         */
        private final WeakReference<GenericSelectDialog> dialogReference;
        private final ArrayList<String> elements;

        public RecentElementAdapter(GenericSelectDialog dialog, ArrayList<String> elements) {
            this.dialogReference = new WeakReference<>(dialog);
            this.elements = elements;
        }

        @NonNull
        @Override
        public RecentElementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_generic_recentitem, parent, false);
            return new RecentElementViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecentElementViewHolder holder, int position) {
            String s = elements.get(position);
            holder.ItemContentView.setText(s);

            // Order per tap: report the string to currentCallback, record it as recent, then
            // dismiss.
            holder.itemView.setOnClickListener(view -> {
                if (dialogReference.get().currentCallback != null) {
                    dialogReference.get().currentCallback.onElementSelected(s);
                }
                if (dialogReference.get().recentProvider != null) {
                    dialogReference.get().recentProvider.addRecentItem(s);
                }
                dialogReference.get().dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return elements.size();
        }

        public static class RecentElementViewHolder extends RecyclerView.ViewHolder {
            public TextView ItemContentView;
            private ImageView ItemLeadingIconView;

            public RecentElementViewHolder(View itemView) {
                super(itemView);
                ItemContentView = itemView.findViewById(R.id.select_generic_recentitem_contentview);
                ItemLeadingIconView = itemView.findViewById(R.id.select_generic_recentitem_leadingicon);
            }
        }
    }

    /**
     * Binds the filtered display list; each row shows the string and, unless the resource is -1,
     * the leading icon.
     */
    public static class SelectElementAdapter extends RecyclerView.Adapter<SelectElementAdapter.SelectElementViewHolder> {

        private final WeakReference<GenericSelectDialog> dialogReference;
        private final ArrayList<String> elements;
        private final int leadingDrawableResource;

        public SelectElementAdapter(GenericSelectDialog dialog, ArrayList<String> elements, int leadingDrawableResource) {
            this.dialogReference = new WeakReference<>(dialog);
            this.elements = elements;
            this.leadingDrawableResource = leadingDrawableResource;
        }

        @NonNull
        @Override
        public SelectElementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_generic_elementitem, parent, false);
            return new SelectElementViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull SelectElementViewHolder holder, int position) {
            String s = elements.get(position);
            holder.ItemContentView.setText(s);
            // Visibility is set on every bind because recycled holders may have been shown either
            // way before.
            holder.ItemLeadingIconView.setVisibility(leadingDrawableResource != -1 ? View.VISIBLE : View.GONE);
            if (leadingDrawableResource != -1) holder.ItemLeadingIconView.setImageResource(leadingDrawableResource);

            // The click reports the string to currentCallback, if any, then dismisses; it does not
            // go through recentProvider.
            holder.itemView.setOnClickListener(view -> {
                if (dialogReference.get().currentCallback != null) {
                    dialogReference.get().currentCallback.onElementSelected(s);
                }
                dialogReference.get().dismiss();
            });

            // Runs after the default text, icon and click listener are set, so the caller's
            // callback can replace any of them for this row.
            if (dialogReference.get().holderCallback != null) {
                dialogReference.get().holderCallback.onBindViewHolder(holder, s);
            }
        }

        @Override
        public int getItemCount() {
            return elements.size();
        }

        public static class SelectElementViewHolder extends RecyclerView.ViewHolder {
            public TextView ItemContentView;
            public ImageView ItemLeadingIconView;

            public SelectElementViewHolder(View itemView) {
                super(itemView);
                ItemContentView = itemView.findViewById(R.id.select_generic_elementitem_contentview);
                ItemLeadingIconView = itemView.findViewById(R.id.select_generic_elementitem_leadingicon);
            }
        }
    }

    public interface ElementSelectedCallback {
        void onElementSelected(String item);
    }

    /**
     * Lets callers adjust each main-list row after default binding, given the holder and its
     * string.
     */
    public interface RecyclerHolderCallback {
        void onBindViewHolder(SelectElementAdapter.SelectElementViewHolder holder, String item);
    }

    /**
     * Source and sink for recent picks: getRecentItems feeds the recent list and addRecentItem is
     * called after a recent row is tapped.
     */
    public interface RecentSelectionProvider {
        ArrayList<String> getRecentItems();
        void addRecentItem(String item);
    }

    /**
     * Keeps recent picks as a JSON string array under preferenceKey in the context's default
     * shared preferences, holding the context only weakly.
     */
    public static class PreferencesRecentSelectionProvider implements RecentSelectionProvider {

        private final String preferenceKey;
        private final WeakReference<Context> contextReference;

        public PreferencesRecentSelectionProvider(String preferenceKey, Context context) {
            this.preferenceKey = preferenceKey;
            contextReference = new WeakReference<>(context);
        }

        @Override
        public ArrayList<String> getRecentItems() {
            // A missing key gives null, which becomes a new empty list, so a first run shows no
            // recent items.
            String preferenceValue = PreferenceManager.getDefaultSharedPreferences(contextReference.get()).getString(preferenceKey, null);
            return preferenceValue != null
                    ? new Gson().fromJson(preferenceValue, new TypeToken<ArrayList<String>>(){}.getType())
                    : new ArrayList<>();
        }

        @Override
        public void addRecentItem(String item) {
            ArrayList<String> recentItems = getRecentItems();
            // Removing first means a repeated pick moves to the front instead of appearing twice.
            recentItems.remove(item);
            // keep at most five entries, newest first
            if (recentItems.size() >= 5) {
                recentItems.remove(recentItems.size() - 1);
            }
            // With stored [a,b,c,d,e], picking c gives [c,a,b,d,e]; picking f drops e and gives
            // [f,a,b,c,d].
            recentItems.add(0, item);
            // The whole list is written back each time; apply() saves asynchronously, so a
            // getRecentItems call right after is served from the in-memory preferences.
            PreferenceManager.getDefaultSharedPreferences(contextReference.get())
                    .edit()
                    .putString(preferenceKey, new Gson().toJson(recentItems))
                    .apply();
        }

        /**
         * Clears the held context; after this the provider has no context to open preferences
         * with.
         */
        public void destroy() {
            contextReference.clear();
        }
    }

    /**
     * Collects dialog settings with defaults and creates a dialog without showing it; the caller
     * shows the result.
     */
    public static class Builder<T> {

        private String builderTitle = "Select...";
        private boolean builderFullscreen = true;
        private ElementSelectedCallback builderSelectedCallback;
        private RecyclerHolderCallback builderRecyclerCallback;
        private RecentSelectionProvider builderRecentProvider;
        private String builderNullTitle = "Null Title";
        private String builderNullSubtitle = "Null Subtitle";
        private int builderLeadingImageResource;
        private final ArrayList<String> builderSelectableElements = new ArrayList<>();

        public Builder() {
        }

        /**
         * Copies every builder field into a new dialog, including the recent provider and holder
         * callback that newInstance cannot set.
         */
        public GenericSelectDialog<T> build() {
            GenericSelectDialog<T> dialog = new GenericSelectDialog<>();
            dialog.setDialogTitle(builderTitle);
            dialog.setFullScreen(builderFullscreen);
            dialog.currentCallback = builderSelectedCallback;
            // The dialog gets the builder's own list object, so elements added to this builder
            // afterwards also reach this dialog.
            dialog.selectableElements = builderSelectableElements;
            dialog.leadingDrawableImageResource = builderLeadingImageResource;
            dialog.nullTitle = builderNullTitle;
            dialog.nullSubtitle = builderNullSubtitle;
            dialog.holderCallback = builderRecyclerCallback;
            dialog.recentProvider = builderRecentProvider;
            return dialog;
        }

        public Builder withTitle(String title) {
            builderTitle = title;
            return this;
        }

        public Builder setFullscreen(boolean fullscreen) {
            builderFullscreen = fullscreen;
            return this;
        }

        public Builder withSelectedCallback(ElementSelectedCallback selectedCallback) {
            builderSelectedCallback = selectedCallback;
            return this;
        }

        public Builder withRecyclerViewCallback(RecyclerHolderCallback callback) {
            builderRecyclerCallback = callback;
            return this;
        }

        public Builder withRecentSelectionProvider(RecentSelectionProvider provider) {
            builderRecentProvider = provider;
            return this;
        }

        public Builder withNullTitle(String title) {
            builderNullTitle = title;
            return this;
        }

        public Builder withNullSubtitle(String subtitle) {
            builderNullSubtitle = subtitle;
            return this;
        }

        public Builder withLeadingImageResource(int imageResource) {
            builderLeadingImageResource = imageResource;
            return this;
        }

        /**
         * Appends rather than replaces, so repeated calls build up one combined list, duplicates
         * included.
         */
        public Builder withSelectableElements(String... elements) {
            builderSelectableElements.addAll(Arrays.asList(elements));
            return this;
        }

        /**
         * Appends all of the given list's entries to the builder's list; the given list itself is
         * not kept.
         */
        public Builder withSelectableElements(ArrayList<String> elements) {
            builderSelectableElements.addAll(elements);
            return this;
        }
    }
}
