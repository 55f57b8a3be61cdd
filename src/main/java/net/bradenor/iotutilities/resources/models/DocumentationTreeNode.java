/*
 * Common base for documentation tree entries: each node has a name and an absolute path, set at
 * construction or copied from another node. The generic ViewHolder ties each node type to a holder
 * whose buildInstance binds that node together with the adapter and the home fragment.
 */
package net.bradenor.iotutilities.resources.models;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import net.bradenor.iotutilities.fragments.documentation.DocumentationHomeFragment;
import net.bradenor.iotutilities.views.adapters.DocumentationTreeAdapter;

public abstract class DocumentationTreeNode {
    private final String name;
    private final String absolutePath;

    public DocumentationTreeNode(String name, String absolutePath) {
        this.name = name;
        this.absolutePath = absolutePath;
    }

    public DocumentationTreeNode(DocumentationTreeNode source) {
        this.name = source.name;
        this.absolutePath = source.absolutePath;
    }

    public String getName() {
        return this.name;
    }

    public String getAbsolutePath() {
        return this.absolutePath;
    }

    public static abstract class ViewHolder<DocumentationNodeType extends DocumentationTreeNode> extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Called on every bind; implementations get the adapter so they can reach shared state
         * such as the set of expanded folders.
         */
        public abstract void buildInstance(DocumentationNodeType node, DocumentationTreeAdapter adapter, DocumentationHomeFragment homeFragment);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        // Compares runtime classes rather than using instanceof, so a file and a folder with the
        // same name and path are never equal.
        if (getClass() != obj.getClass())
            return false;

        DocumentationTreeNode that = (DocumentationTreeNode) obj;
        return Objects.equals(this.name, that.name) && Objects.equals(this.absolutePath, that.absolutePath);
    }
}
