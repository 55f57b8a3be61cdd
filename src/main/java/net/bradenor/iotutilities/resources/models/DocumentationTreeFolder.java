/*
 * Inner node of the documentation tree, holding an ordered list of child folders and files with
 * name lookups used to grow the tree. Its view holder draws the folder name, then inflates and
 * binds a view for every child directly, so one bind renders the whole subtree beneath it. Which
 * folders are open is kept in the adapter's expandedFolders set, keyed by absolute path and shared
 * by every holder, so expansion survives rebinding and recycling.
 */
package net.bradenor.iotutilities.resources.models;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.fragments.documentation.DocumentationHomeFragment;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.JavaUtils;
import net.bradenor.iotutilities.views.adapters.DocumentationTreeAdapter;

public class DocumentationTreeFolder extends DocumentationTreeNode {
    /**
     * Holds folders and files in insertion order; nothing here stops two children from sharing a
     * name.
     */
    private final ArrayList<DocumentationTreeNode> childNodes;

    public DocumentationTreeFolder(String name, String absolutePath) {
        super(name, absolutePath);

        this.childNodes = new ArrayList<>();
    }

    public DocumentationTreeFolder(DocumentationTreeFolder source) {
        super(source);

        this.childNodes = DataUtils.deepClone(source.childNodes);
    }

    public void addSubDirectory(DocumentationTreeFolder directory) {
        this.childNodes.add(directory);
    }

    /**
     * Matches files as well as folders, so this can return true while getSubDirectory returns null
     * for the same name when only a file carries it.
     */
    public boolean hasSubDirectory(String name) {
        return this.childNodes.stream().anyMatch(n -> n.getName().equals(name));
    }

    /**
     * Returns the first folder child with exactly this name, skipping files, or null when none
     * matches.
     */
    public DocumentationTreeFolder getSubDirectory(String name) {
        for (DocumentationTreeNode node : this.childNodes)
            if (node.getName().equals(name) && node instanceof DocumentationTreeFolder)
                return (DocumentationTreeFolder) node;

        return null;
    }

    public void addFile(DocumentationTreeFile file) {
        this.childNodes.add(file);
    }

    public ArrayList<DocumentationTreeNode> getChildNodes() {
        return this.childNodes;
    }

    public static class ViewHolder extends DocumentationTreeNode.ViewHolder<DocumentationTreeFolder> {
        ImageView ItemExpansionIcon;
        TextView ItemFolderNameView;
        LinearLayout ItemSubContentView;

        public ViewHolder(View itemView) {
            super(itemView);

            ItemExpansionIcon = itemView.findViewById(R.id.documentation_tree_folder_trailing);
            ItemFolderNameView = itemView.findViewById(R.id.documentation_tree_folder_name);
            ItemSubContentView = itemView.findViewById(R.id.documentation_tree_folder_sublayout);
        }

        @Override
        public void buildInstance(DocumentationTreeFolder node, DocumentationTreeAdapter adapter, DocumentationHomeFragment homeFragment) {
            ItemFolderNameView.setText(node.getName());

            // Toggles this folder's path in the shared set, then updates only this holder's icon
            // and sub-layout without a full rebind.
            itemView.setOnClickListener(v -> {
                if (adapter.expandedFolders.contains(node.getAbsolutePath()))
                    adapter.expandedFolders.remove(node.getAbsolutePath());
                else
                    adapter.expandedFolders.add(node.getAbsolutePath());

                updateExpansionStatus(node, adapter);
            });

            // Applies the stored state on each bind, so a recycled holder shows the correct
            // expansion for its new folder.
            updateExpansionStatus(node, adapter);

            // Child views are rebuilt on every bind; each child builds its own children
            // recursively.
            ItemSubContentView.removeAllViews();
            node.getChildNodes().forEach(childNode -> {
                if (childNode instanceof DocumentationTreeFolder) {
                    // Inflated with attachToRoot false so that the layout params come from
                    // ItemSubContentView, then added by hand; these nested holders are not managed
                    // by the RecyclerView adapter.
                    View folderView = LayoutInflater.from(ItemSubContentView.getContext()).inflate(R.layout.documentation_tree_folder, ItemSubContentView, false);
                    DocumentationTreeFolder.ViewHolder subFolderViewHolder = new DocumentationTreeFolder.ViewHolder(folderView);
                    ItemSubContentView.addView(folderView);
                    // Binding a sub-folder recurses into its own children, so the recursion goes
                    // as deep as the tree.
                    subFolderViewHolder.buildInstance((DocumentationTreeFolder) childNode, adapter, homeFragment);
                }
                else if (childNode instanceof DocumentationTreeFile) {
                    View fileView = LayoutInflater.from(ItemSubContentView.getContext()).inflate(R.layout.documentation_tree_file, ItemSubContentView, false);
                    DocumentationTreeFile.ViewHolder subFileViewHolder = new DocumentationTreeFile.ViewHolder(fileView);
                    ItemSubContentView.addView(fileView);
                    subFileViewHolder.buildInstance((DocumentationTreeFile) childNode, adapter, homeFragment);
                }
            });
        }

        /**
         * Rotates the trailing icon to 180 degrees when open and back to 0 when closed. It then
         * shows or hides the child layout via postDelayed after ANIMATOR_OFFSET_EXPANSIONROTATE,
         * so the visibility change lags the start of the rotation. The state is read once per
         * call, so each toggle posts its own delayed update.
         */
        public void updateExpansionStatus(DocumentationTreeFolder node, DocumentationTreeAdapter adapter) {
            boolean expansionStatus = adapter.expandedFolders.contains(node.getAbsolutePath());
            ObjectAnimator.ofFloat(ItemExpansionIcon, "rotationX", expansionStatus ? 180f : 0).setDuration(InternalResources.ANIMATOR_DURATION_EXPANSIONROTATE).start();
            itemView.postDelayed(() -> JavaUtils.tryNoCatch(() -> ItemSubContentView.setVisibility(expansionStatus ? View.VISIBLE : View.GONE)), InternalResources.ANIMATOR_OFFSET_EXPANSIONROTATE);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // The base check already rejects a different class, which makes the cast below hold. Two
        // folders are equal only when name, path and every child, compared in order and
        // recursively, match.
        if (!super.equals(obj))
            return false;

        DocumentationTreeFolder that = (DocumentationTreeFolder) obj;
        return Objects.equals(this.childNodes, that.childNodes);
    }
}
