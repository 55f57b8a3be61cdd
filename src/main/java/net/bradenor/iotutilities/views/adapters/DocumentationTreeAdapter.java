/*
 * Feeds a RecyclerView with a flat list of documentation tree nodes, using one layout for folders
 * and another for files. Callers pass a whole new list to submitUpdate; the AsyncListDiffer
 * compares it with the current list off the main thread and sends the resulting inserts, moves and
 * changes to this adapter. Every position lookup then reads the differ's current list. The adapter
 * also keeps the expanded-folder list, which saveInstance and restoreInstance carry through a
 * Bundle, and it hands itself and the home fragment to each view holder when binding.
 */
package net.bradenor.iotutilities.views.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.fragments.documentation.DocumentationHomeFragment;
import net.bradenor.iotutilities.resources.models.DocumentationTreeFile;
import net.bradenor.iotutilities.resources.models.DocumentationTreeFolder;
import net.bradenor.iotutilities.resources.models.DocumentationTreeNode;

public class DocumentationTreeAdapter extends RecyclerView.Adapter<DocumentationTreeNode.ViewHolder> {

    public static final int VIEWTYPE_FOLDER = 0;
    public static final int VIEWTYPE_FILE = 1;
    public static final String State_ExpandedFolders = "IOTUTIL2021_DOCUMENTATIONTREEADAPTER_INSTANCESTATE_EXPANDEDFOLDERS";
    /**
     * Identity is the absolute path, so a node that keeps its path is moved or rebound rather than
     * removed and reinserted; equals decides whether its row must be rebound.
     */
    private final AsyncListDiffer<DocumentationTreeNode> nodeListDiffer = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<DocumentationTreeNode>() {
        @Override
        public boolean areItemsTheSame(@NonNull DocumentationTreeNode oldItem, @NonNull DocumentationTreeNode newItem) {
            return oldItem.getAbsolutePath().equals(newItem.getAbsolutePath());
        }

        @Override
        public boolean areContentsTheSame(@NonNull DocumentationTreeNode oldItem, @NonNull DocumentationTreeNode newItem) {
            return oldItem.equals(newItem);
        }
    });
    /**
     * Public and mutable, so any holder of the adapter can read or change it; its contents are
     * what saveInstance writes and what restoreInstance replaces.
     */
    public final ArrayList<String> expandedFolders = new ArrayList<>();
    /**
     * Held weakly so the adapter does not keep the fragment alive; get() can return null once the
     * fragment is collected, and that null is passed straight on to the view holder.
     */
    private final WeakReference<DocumentationHomeFragment> homeFragmentReference;

    public DocumentationTreeAdapter(DocumentationHomeFragment homeFragment) {
        this.homeFragmentReference = new WeakReference<>(homeFragment);
    }

    /**
     * The submitted list becomes the differ's backing list, so it should not be changed after
     * submission. AsyncListDiffer ignores the same list instance if it is submitted again, so each
     * update needs a new list.
     */
    public void submitUpdate(ArrayList<DocumentationTreeNode> updatedStructure) {
        nodeListDiffer.submitList(updatedStructure);
    }

    @NonNull
    @Override
    public DocumentationTreeNode.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflatedLayout;

        // Any view type other than the folder type, including unknown values, gets the file layout
        // and holder.
        switch (viewType) {
            case VIEWTYPE_FOLDER:
                inflatedLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.documentation_tree_folder, parent, false);
                return new DocumentationTreeFolder.ViewHolder(inflatedLayout);
            case VIEWTYPE_FILE:
            default:
                inflatedLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.documentation_tree_file, parent, false);
                return new DocumentationTreeFile.ViewHolder(inflatedLayout);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentationTreeNode.ViewHolder holder, int position) {
        DocumentationTreeNode node = nodeListDiffer.getCurrentList().get(position);
        holder.buildInstance(node, this, homeFragmentReference.get());
    }

    @Override
    public int getItemViewType(int position) {
        DocumentationTreeNode node = nodeListDiffer.getCurrentList().get(position);
        // Every node that is not a folder, including any other subclass, is treated as a file.
        if (node instanceof DocumentationTreeFolder) {
            return VIEWTYPE_FOLDER;
        } else {
            return VIEWTYPE_FILE;
        }
    }

    @Override
    public int getItemCount() {
        return nodeListDiffer.getCurrentList().size();
    }

    public void saveInstance(Bundle outState) {
        outState.putStringArrayList(State_ExpandedFolders, expandedFolders);
    }

    public void restoreInstance(Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            // Restoring replaces the current expanded set rather than merging into it, then
            // rebinds every current row so holders see the restored state; with an empty list the
            // range is 0 and nothing is notified.
            if (savedInstanceState.containsKey(State_ExpandedFolders)) {
                expandedFolders.clear();
                expandedFolders.addAll(savedInstanceState.getStringArrayList(State_ExpandedFolders));
                this.notifyItemRangeChanged(0, getItemCount());
            }
        }
    }
}
