/*
 * A base dialog showing a RecyclerView with an empty-content placeholder, a loading bar and a
 * content container. onViewCreated looks up these shared views, then calls onInitialize and
 * loadContent in that order. Subclasses create the layout manager and adapter in loadContent and
 * call super.loadContent afterwards, because the base version reads the adapter's item count.
 * onDestroyView clears the view references through onDestroyInstance.
 */
package net.bradenor.iotutilities.dialogs.list;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public abstract class ListDialog<AdapterClass extends RecyclerView.Adapter> extends GenericDialogFragment {
    /**
     * The fragment tag ChangelogDialog uses when showing itself.
     */
    public static final String TAG = "full_screen_list_dialog";
    public static final String State_DialogContent = "IOTUTIL2020_INSTANCESTATE_DIALOG_LIST_CONTENT";

    /**
     * These fields are package-private so subclasses in this package use them directly; the view
     * fields are filled in onViewCreated.
     */
    LinearLayout ContentLayout;
    ImageView NoContentImage;
    TextView NoContentCaption;
    RelativeLayout NoContentLayout;
    ProgressBar ContentProgressBar;
    RecyclerView DialogRecyclerView;
    /**
     * Not looked up from the layout; each subclass assigns the manager and the adapter in its
     * loadContent.
     */
    WrappedLinearLayoutManager DialogRecyclerViewManager;
    AdapterClass DialogRecyclerViewAdapter;

    /**
     * The returned list is stored under State_DialogContent by saveInstanceState.
     */
    public abstract ArrayList<? extends Parcelable> getInstanceParcelables();

    @Override
    public void saveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putParcelableArrayList(State_DialogContent, getInstanceParcelables());
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        DialogRecyclerView = rootView.findViewById(R.id.dialogs_listdialog_recyclerview);
        NoContentLayout = rootView.findViewById(R.id.dialogs_listdialog_nocontentlayout);
        NoContentImage = rootView.findViewById(R.id.dialogs_listdialog_nocontentlayout_image);
        NoContentCaption = rootView.findViewById(R.id.dialogs_listdialog_nocontentlayout_caption);
        ContentLayout = rootView.findViewById(R.id.dialogs_listdialog_contentlayout_parent);
        ContentProgressBar = rootView.findViewById(R.id.dialogs_listdialog_loadingbar);

        // onInitialize runs first so subclasses can set up the placeholder before content is
        // loaded.
        onInitialize();

        loadContent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onDestroyInstance();
    }

    public void onInitialize() {

    }

    public void loadContent() {
        // Requires DialogRecyclerViewAdapter to be set; a null adapter throws here. An empty list
        // shows the placeholder.
        NoContentLayout.setVisibility(DialogRecyclerViewAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Drops the view references after the view is destroyed; until onViewCreated runs again, these
     * fields are null.
     */
    public void onDestroyInstance() {
        DialogRecyclerView = null;
        DialogRecyclerViewAdapter = null;
        DialogRecyclerViewManager = null;
        NoContentCaption = null;
        NoContentImage = null;
        NoContentLayout = null;
        ContentLayout = null;
    }

    @Override
    protected int getAppbarLayoutResource() {
        // The appbar layout id and the layout resource are handed to GenericDialogFragment.
        return R.id.dialogs_listdialog_appbarlayout;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_listdialog;
    }
}
