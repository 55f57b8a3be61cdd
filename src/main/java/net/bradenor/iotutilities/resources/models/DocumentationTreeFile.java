/*
 * Leaf of the documentation tree: a named entry with an absolute path. Its view holder shows the
 * name and, when tapped, asks the hosting documentation activity to open the document at that
 * path.
 */
package net.bradenor.iotutilities.resources.models;

import android.view.View;
import android.widget.TextView;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.fragments.documentation.DocumentationHomeFragment;
import net.bradenor.iotutilities.views.adapters.DocumentationTreeAdapter;

public class DocumentationTreeFile extends DocumentationTreeNode {
    public DocumentationTreeFile(String name, String absolutePath) {
        super(name, absolutePath);
    }

    public DocumentationTreeFile(DocumentationTreeFile source) {
        super(source);
    }

    public static class ViewHolder extends DocumentationTreeNode.ViewHolder<DocumentationTreeFile> {
        TextView ItemFileNameView;

        public ViewHolder(View itemView) {
            super(itemView);

            ItemFileNameView = itemView.findViewById(R.id.documentation_tree_file_name);
        }

        @Override
        public void buildInstance(DocumentationTreeFile node, DocumentationTreeAdapter adapter, DocumentationHomeFragment homeFragment) {
            ItemFileNameView.setText(node.getName());

            // The lambda captures this node, so a recycled holder must be rebound through
            // buildInstance before it points at its new file.
            itemView.setOnClickListener(v -> homeFragment.requireDocumentationActivity().redirectDocument(node.getAbsolutePath()));
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Gives the base result: equal only for the same class, name and path.
        return super.equals(obj);
    }
}
