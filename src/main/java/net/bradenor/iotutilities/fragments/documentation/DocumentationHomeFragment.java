/*
 * Shows the documentation repository as a folder tree in a swipe-to-refresh list. When the view is
 * created, the list is wired up and fetchTree asks GitHubUtils for the recursive Git tree. Each
 * callback posts its changes to the progress bar, error text and refresh spinner onto the view. A
 * successful response is parsed with Gson, filtered with ".md" and turned into nested folder and
 * file nodes by buildHomeStructure, which the search fragment also reuses, before the adapter
 * receives them. Adapter state is saved to and restored from the instance-state bundle.
 */
package net.bradenor.iotutilities.fragments.documentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.models.DocumentationTree;
import net.bradenor.iotutilities.resources.models.DocumentationTreeFile;
import net.bradenor.iotutilities.resources.models.DocumentationTreeFolder;
import net.bradenor.iotutilities.resources.models.DocumentationTreeNode;
import net.bradenor.iotutilities.utils.GitHubUtils;
import net.bradenor.iotutilities.views.adapters.DocumentationTreeAdapter;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class DocumentationHomeFragment extends DocumentationFragment {

    // Layout
    SwipeRefreshLayout fragmentRefreshLayout;
    ProgressBar pendingView;
    TextView errorOutput;
    RecyclerView fileStructureView;

    // Recycler
    DocumentationTreeAdapter fileStructureAdapter;
    WrappedLinearLayoutManager fileStructureManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_documentation_fragments_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.fragmentRefreshLayout = view.findViewById(R.id.activity_documentation_fragments_home_swiperefreshlayout);
        // A pull-to-refresh reruns the same fetch; every completion callback clears the spinner,
        // but onStart does not set it.
        this.fragmentRefreshLayout.setOnRefreshListener(this::fetchTree);

        this.pendingView = view.findViewById(R.id.activity_documentation_fragments_home_pendingview);
        // The progress bar and error text stay hidden until a fetch starts or reports a problem.
        this.pendingView.setVisibility(View.GONE);

        this.errorOutput = view.findViewById(R.id.activity_documentation_fragments_home_erroroutput);
        this.errorOutput.setVisibility(View.GONE);

        this.fileStructureView = view.findViewById(R.id.activity_documentation_fragments_home_filestructure);
        this.fileStructureAdapter = new DocumentationTreeAdapter(this);
        this.fileStructureView.setAdapter(this.fileStructureAdapter);

        this.fileStructureManager = new WrappedLinearLayoutManager(getContext());
        this.fileStructureView.setLayoutManager(this.fileStructureManager);

        // The divider follows the layout manager's orientation, so it matches the list's scroll
        // direction.
        this.fileStructureView.addItemDecoration(new DividerItemDecoration(getContext(), fileStructureManager.getOrientation()));

        // The fetch is started before saved adapter state is restored, and it finishes
        // asynchronously, so restoreInstance is applied to the adapter before any new list is
        // submitted.
        fetchTree();

        if(savedInstanceState != null) {
            this.fileStructureAdapter.restoreInstance(savedInstanceState);
        }
    }

    /**
     * Each callback checks getView() first, so a result arriving after the fragment's view is gone
     * is dropped instead of touching stale views.
     */
    public void fetchTree() {
        GitHubUtils.fetchDocumentationTree(getContext(), InternalResources.insertBranch(getContext(), "https://api.github.com/repos/example-org/example-docs/git/trees/%branch%?recursive=1"), new GitHubUtils.GitHubAPICallback() {
            @Override
            public void onStart() {
                if(getView() != null) {
                    // View.post runs the visibility changes on the view's UI thread, whichever
                    // thread invoked the callback.
                    getView().post(() -> {
                        pendingView.setVisibility(View.VISIBLE);
                        errorOutput.setVisibility(View.GONE);
                    });
                }
            }

            @Override
            public void onResult(String data) {
                // JSON parsing and tree building run on a separate thread; only the finished list
                // is posted to the view.
                new Thread(() -> {
                    DocumentationTree documentationTree = new Gson().fromJson(data, DocumentationTree.class);
                    documentationTree.filterExtensions(".md");

                    ArrayList<DocumentationTreeNode> list = buildHomeStructure(documentationTree);

                    if(getView() != null) {
                        getView().post(() -> {
                            fragmentRefreshLayout.setRefreshing(false);
                            pendingView.setVisibility(View.GONE);
                            errorOutput.setVisibility(View.GONE);
                            // The spinner, progress bar and error text are all cleared together
                            // with the list update, so a successful refresh hides an earlier
                            // error.
                            fileStructureAdapter.submitUpdate(list);
                        });
                    }
                }).start();
            }

            @Override
            public void onFailure(Exception e) {
                if(getView() != null) {
                    getView().post(() -> {
                        fragmentRefreshLayout.setRefreshing(false);
                        pendingView.setVisibility(View.GONE);
                        errorOutput.setVisibility(View.VISIBLE);
                        // The exception's own message is shown as the error text.
                        errorOutput.setText(e.getMessage());
                    });
                }
            }

            @Override
            public void onLimitExceeded() {
                if(getView() != null) {
                    getView().post(() -> {
                        fragmentRefreshLayout.setRefreshing(false);
                        pendingView.setVisibility(View.GONE);
                        errorOutput.setVisibility(View.VISIBLE);
                        errorOutput.setText("API limit exceeded");
                    });
                }
            }

            @Override
            public void onTimeout() {
                if(getView() != null) {
                    getView().post(() -> {
                        fragmentRefreshLayout.setRefreshing(false);
                        pendingView.setVisibility(View.GONE);
                        errorOutput.setVisibility(View.VISIBLE);
                        errorOutput.setText("Connection timed out");
                    });
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The adapter writes its state into the bundle before the superclass saves the fragment's
        // state.
        this.fileStructureAdapter.saveInstance(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Turns the flat list of repository paths into top-level nodes, creating folders on demand and
     * reusing existing ones by name. For "docs/a/b.md", the "docs/" prefix is removed, leaving
     * "a/b.md", which splits into "a" and "b.md". A top-level folder "a" with path "/a" is found
     * or created, and file "b.md" is added to it with the full original path "docs/a/b.md".
     */
    public static ArrayList<DocumentationTreeNode> buildHomeStructure(DocumentationTree originTree) {
        ArrayList<DocumentationTreeNode> output = new ArrayList<>();
        originTree.getNodes().forEach(originNode -> {
            // Paths with no slash, such as root-level files, are skipped entirely.
            if(originNode.getPath().contains("/")) {
                // The replacement removes every occurrence of "docs/", not only a leading one.
                String normalizedPath = originNode.getPath().replace("docs/", "");

                if(normalizedPath.contains("/")) {
                    String[] pathComponents = normalizedPath.split("/");
                    DocumentationTreeFolder current = null;

                    // Each component except the last selects or creates a folder, and the last
                    // becomes the file. A path ending in "/" splits into a single component, so
                    // only its folder is created.
                    for(int i = 0;i < pathComponents.length;i++) {
                        if(current != null && i == pathComponents.length - 1) {
                            current.addFile(new DocumentationTreeFile(pathComponents[pathComponents.length - 1], originNode.getPath()));
                            break;
                        } else if(current == null) {
                            // Make sure target folder exists
                            final int finalIndex = i;
                            // Only folders count as a match here, so a top-level file with the
                            // same name does not block creating the folder.
                            if(output.stream().noneMatch(node -> node instanceof DocumentationTreeFolder && node.getName().equals(pathComponents[finalIndex])))
                                output.add(new DocumentationTreeFolder(pathComponents[i], "/" + pathComponents[i]));

                            // Set target folder
                            // get(0) cannot fail here because the step above guarantees that a
                            // matching folder exists.
                            current = (DocumentationTreeFolder) output.stream().filter(node -> node instanceof DocumentationTreeFolder && node.getName().equals(pathComponents[finalIndex])).collect(Collectors.toList()).get(0);
                        } else {
                            // Make sure target folder exists
                            if(!current.hasSubDirectory(pathComponents[i]))
                                current.addSubDirectory(new DocumentationTreeFolder(pathComponents[i], current.getAbsolutePath() + pathComponents[i]));

                            // Set target folder
                            current = current.getSubDirectory(pathComponents[i]);
                        }
                    }
                } else {
                    // A file directly under "docs/" stays at the top level, for example
                    // "docs/x.md" becomes "x.md" with path "./docs/x.md".
                    output.add(new DocumentationTreeFile(normalizedPath, "./" + originNode.getPath()));
                }
            }
        });
        return output;
    }


}
