/*
 * Shows a Markdown documentation page fetched over the network inside a screen of the
 * documentation activity. It supports pull-to-refresh, a retry button on errors, a not-found view
 * and a history of loaded pages. On view creation it picks a start page from the launching intent:
 * a typed link, a relative data Uri, a class-name lookup through an index file, or the main page.
 * fetchDocument then drives the loading bar, error views and rendering through GitHubUtils
 * callbacks. currentURL is shared state: it is set when a fetch starts, used by refresh, retry,
 * relative link resolution and saved state, and checked on result so a response for a page no
 * longer requested is dropped.
 */
package net.bradenor.iotutilities.fragments.documentation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Objects;

import io.noties.markwon.Markwon;
import io.noties.markwon.ext.tables.TableAwareMovementMethod;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.html.HtmlPlugin;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.DocumentationActivity;
import net.bradenor.iotutilities.components.GenericBackStack;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.extensions.ClickableImagesPlugin;
import net.bradenor.iotutilities.extensions.RelativeGlideImagesPlugin;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.models.DocumentationIndex;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.FileUtils;
import net.bradenor.iotutilities.utils.GitHubUtils;
import net.bradenor.iotutilities.utils.ServerUtils;
import net.bradenor.iotutilities.views.custom.MarkdownTextView;

public class DocumentationViewerFragment extends DocumentationFragment {
    /**
     * Its scroll position decides whether pull-to-refresh is enabled, so a refresh only starts
     * from the top of the page.
     */
    public ScrollView parentOutputScrollView;

    /**
     * Bundle key under which onSaveInstanceState stores currentURL and onViewCreated reads it
     * back.
     */
    public static final String State_CurrentURL = "IOTUTIL2020_INSTANCESTATE_DOCUACTIVITY_CURRENTURL";

    /**
     * Intent given at construction; null with the default constructor, in which case onViewCreated
     * starts no fetch from it.
     */
    private final Intent transferredData;

    public MarkdownTextView outputView;
    LinearLayout notFoundLayout;
    TextView errorOutputView;
    SwipeRefreshLayout refreshLayout;
    /**
     * URL of the page most recently requested, not necessarily loaded; relative links are resolved
     * against it.
     */
    String currentURL;

    ProgressBar loadingBar;

    /**
     * Only documents that loaded with content are added here; loadPreviousPage and getStackSize
     * read it.
     */
    private GenericBackStack<String> linkHistory;
    Button retryButton;


    public DocumentationViewerFragment() {
        // This is the default constructor.
        // It can't be used when specific data shall be loaded initially
        this.transferredData = null;
    }

    /**
     * The intent's extras and data Uri decide the first page loaded in onViewCreated.
     */
    public DocumentationViewerFragment(Intent transferredData) {
        this.transferredData = transferredData;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_documentation_fragments_viewer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Default URL. fetchDocument(...) updates currentURL in its onStart()
        currentURL = InternalResources.insertBranch(getContext(), getString(R.string.documentation_main));

        // getView() is non-null here because onViewCreated runs after onCreateView returned the
        // inflated layout; the bar stays hidden until a fetch starts.
        loadingBar = getView().findViewById(R.id.activity_documentation_fragments_viewer_progressbar);
        loadingBar.setVisibility(View.GONE);

        refreshLayout = getView().findViewById(R.id.activity_documentation_fragments_viewer_swiperefreshlayout);
        // The lambda reads the field at refresh time, so it reloads whatever page is current then,
        // not the one current at registration.
        refreshLayout.setOnRefreshListener(() -> {
            fetchDocument(currentURL, null);
        });

        outputView = getView().findViewById(R.id.activity_documentation_fragments_viewer_outputview);
        // Lets links inside tables rendered by TablePlugin respond to taps as well as links in
        // plain text.
        outputView.setMovementMethod(TableAwareMovementMethod.create());

        parentOutputScrollView = getView().findViewById(R.id.activity_documentation_fragments_viewer_outputview_parentscrollview);
        parentOutputScrollView.setOnScrollChangeListener(
                (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // Only enable the refresh layout when the page is at 0 scroll
                    // Otherwise scrolling up could refresh the current document
                    // And, if the page is already refreshing, allow continuing it
                    refreshLayout.setEnabled(refreshLayout.isRefreshing() || parentOutputScrollView.getScrollY() == 0);
                }
        );

        errorOutputView = getView().findViewById(R.id.activity_documentation_fragments_viewer_erroroutput);
        errorOutputView.setVisibility(View.GONE);

        notFoundLayout = getView().findViewById(R.id.activity_documentation_fragments_viewer_notfoundview);
        notFoundLayout.setVisibility(View.GONE);

        retryButton = getView().findViewById(R.id.activity_documentation_fragments_viewer_retrybutton);
        retryButton.setVisibility(View.GONE);
        // onStart of the failed fetch already set currentURL to that URL, so retry requests the
        // same page again.
        retryButton.setOnClickListener(clickedView -> {
            errorOutputView.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);

            fetchDocument(currentURL, null);
        });

        // The history starts with the main page URL for the selected branch.
        linkHistory = new GenericBackStack<>(InternalResources.insertBranch(getContext(), getString(R.string.documentation_main)), 100);
        linkHistory.setInstanceStateHandler(GenericBackStack.getDefaultStateHandler());

        if (transferredData != null) {
            DocumentationActivity.LinkType type;
            // A type extra of -1, the default when absent, means no type was given; otherwise it
            // must be a valid LinkType ordinal, e.g. 0 selects LinkType.values()[0].
            if (transferredData.getIntExtra(getString(R.string.documentation_type), -1) != -1) {
                type = DocumentationActivity.LinkType.values()[transferredData.getIntExtra(getString(R.string.documentation_type), 0)];
            } else if (transferredData.getData() != null) {
                type = DocumentationActivity.LinkType.Relative;
            } else {
                type = DocumentationActivity.LinkType.Absolute;
            }

            // ClassName links are resolved asynchronously through the index file; other types are
            // resolved at once and assigned to currentURL before the fetch. A Relative start link
            // resolves against the default main URL set above.
            if (transferredData.getStringExtra(getString(R.string.documentation_startlink)) != null) {
                if (!type.equals(DocumentationActivity.LinkType.ClassName))
                    fetchDocument(currentURL = resolveLink(getContext(), transferredData.getStringExtra(getString(R.string.documentation_startlink)), type), null);
                else
                    resolveLinkFromClassName(getContext(), transferredData.getStringExtra(getString(R.string.documentation_startlink)), transferredData.getStringExtra(getString(R.string.documentation_args)));
            } else if (transferredData.getData() != null)
                fetchDocument(currentURL = resolveLinkFromUri(getContext(), transferredData.getData(), DocumentationActivity.LinkType.Relative), null);
            else {
                // Intent carries neither a start link nor a Uri, so the main page is loaded.
                fetchDocument(currentURL = InternalResources.insertBranch(getContext(), getString(R.string.documentation_main)), null);
            }
        }

        // The title is the file name of currentURL until a fetched document supplies its own
        // header in onResult.
        requireDocumentationActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        requireDocumentationActivity().getSupportActionBar().setTitle(DataUtils.getFileName(currentURL));

        // After recreation the saved history is restored and the saved page fetched; only the
        // fetch whose URL currentURL holds when its result arrives is rendered.
        if (savedInstanceState != null) {
            linkHistory.restoreState(savedInstanceState);
            fetchDocument(savedInstanceState.getString(State_CurrentURL), null);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // History is written before super so both entries are in the same bundle.
        linkHistory.saveState(outState);
        outState.putString(State_CurrentURL, currentURL);

        super.onSaveInstanceState(outState);
    }

    /**
     * Loads url asynchronously and renders it; optionalCallback, if given, is told of start,
     * finish or failure so a caller can track the load.
     */
    public void fetchDocument(String url, ServerUtils.ProgressCallback optionalCallback) {
        GitHubUtils.fetchDocumentationMarkdown(getContext(), url, new GitHubUtils.GitHubAPICallback() {
            @Override
            public void onStart() {
                // Set immediately, outside the post, so a result for an earlier request arriving
                // after this point is discarded in onResult.
                DocumentationViewerFragment.this.currentURL = url;
                // View changes are posted to the view's thread; exceptions there are swallowed so
                // a failed UI update does not end the fetch.
                outputView.post(() -> {
                    try {
                        loadingBar.setVisibility(View.VISIBLE);
                        // Only hide if there is no text, i.e. never fetched a site before
                        // If text exists, the viewer will remove it once the next document
                        // is fully in memory.
                        if (outputView.getText().length() == 0)
                            outputView.setVisibility(View.GONE);

                        hideError();

                        if (optionalCallback != null)
                            optionalCallback.onProgressStarted();
                    } catch (Exception ignored) {
                    }
                });
            }

            @Override
            public void onResult(String data) {
                try {
                    outputView.post(() -> {
                        try {
                            // A result for a page that is no longer the requested one is dropped.
                            if (!Objects.equals(url, DocumentationViewerFragment.this.currentURL))
                                return;
                            // Null or empty content shows the not-found view only; loading bar,
                            // refresh spinner and history are left unchanged.
                            if (data == null || data.length() == 0) {
                                notFoundLayout.setVisibility(View.VISIBLE);
                            } else {
                                loadingBar.setVisibility(View.GONE);
                                errorOutputView.setVisibility(View.GONE);

                                // Title comes from the document's first header, falling back to
                                // the file name of url.
                                requireDocumentationActivity().getSupportActionBar().setTitle(retrieveHeader(data, DataUtils.getFileName(url)));

                                refreshLayout.setRefreshing(false);
                                // Refresh is re-enabled whatever the scroll position; the scroll
                                // listener corrects it on the next scroll.
                                refreshLayout.setEnabled(true);

                                // Each successful load calls addToStack, including a refresh of
                                // the same page or a page reached through loadPreviousPage.
                                linkHistory.addToStack(url);

                                outputView.setVisibility(View.VISIBLE);
                                notFoundLayout.setVisibility(View.GONE);
                                hideError();

                                // A new parser is built for every render, bound to the current
                                // context and this fragment.
                                outputView.setMarkdownWithCustomParser(data, getMarkdownParser(getContext()));

                                if (optionalCallback != null)
                                    optionalCallback.onProgressFinished(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // The exception itself goes to the callback, while the limit and timeout cases
                // below pass null.
                displayError("Exception: " + e.getMessage());

                if (optionalCallback != null)
                    optionalCallback.onProgressException(e);
            }

            @Override
            public void onLimitExceeded() {
                displayError("API limit exceeded");

                if (optionalCallback != null)
                    optionalCallback.onProgressException(null);
            }

            @Override
            public void onTimeout() {
                displayError("Connection timeout");

                if (optionalCallback != null)
                    optionalCallback.onProgressException(null);
            }
        });
    }

    /**
     * Posted like the other UI changes, so it can be called from any thread.
     */
    private void hideError() {
        outputView.post(() -> {
            try {
                errorOutputView.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * Leaves the rendered document in place and shows the message with a retry button under it.
     */
    private void displayError(String error) {
        outputView.post(() -> {
            try {
                loadingBar.setVisibility(View.GONE);

                errorOutputView.setVisibility(View.VISIBLE);
                errorOutputView.setText(error);

                retryButton.setVisibility(View.VISIBLE);
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * Absolute links are returned unchanged; a Relative link must start with "./" or "../", and
     * anything else, including a null or empty link or a ClassName type, yields the main page.
     * Example for "./": currentURL ".../docs/a/b.md" splits to last segment "b.md", and "./c.md"
     * gives ".../docs/a/c.md". replace swaps every occurrence of that segment's text in the URL.
     */
    public String resolveLink(Context context, String original, DocumentationActivity.LinkType type) {
        String[] split;

        if (original == null || type == null || original.length() == 0)
            return InternalResources.insertBranch(context, context.getString(R.string.documentation_main));

        switch (type) {
            case Absolute:
                return original;
            case Relative:
                split = currentURL.split("/");
                if (original.startsWith("./")) {
                    // replaceFirst takes a regex, but since original starts with "./" the first
                    // match is its first two characters.
                    return currentURL.replace(split[split.length - 1], original.replaceFirst("./", ""));
                } else if (original.startsWith("../")) {
                    // "../" drops the current file name and the parent directory segment, then
                    // appends the target. For example, ".../docs/a/b.md" with "../c.md" gives ".../docs/c.md".
                    return currentURL.substring(0, currentURL.lastIndexOf('/', currentURL.lastIndexOf('/') - 1) + 1) + original.replaceFirst("../", "");
                }
        }

        return InternalResources.insertBranch(context, context.getString(R.string.documentation_main));
    }

    /**
     * Same rules as resolveLink, but the base URL is passed in, so it can be called without a
     * fragment instance.
     */
    public static String resolveStaticURL(Context context, String current, String original, DocumentationActivity.LinkType type) {
        String[] split;

        if (original == null || type == null || original.length() == 0)
            return InternalResources.insertBranch(context, context.getString(R.string.documentation_main));

        switch (type) {
            case Absolute:
                return original;
            case Relative:
                split = current.split("/");
                if (original.startsWith("./")) {
                    return current.replace(split[split.length - 1], original.replaceFirst("./", ""));
                } else if (original.startsWith("../")) {
                    // Only one parent level is removed, so "../../x.md" appends "../x.md" to the
                    // URL one level up.
                    return current.substring(0, current.lastIndexOf('/', current.lastIndexOf('/') - 1) + 1) + original.replaceFirst("../", "");
                }
        }

        return InternalResources.insertBranch(context, context.getString(R.string.documentation_main));
    }

    public String resolveLinkFromUri(Context context, Uri original, DocumentationActivity.LinkType type) {
        // This only is used when starting from an intent that uses a single Uri
        // All paths from here get redirected to resolveLink(...)

        if (original == null || original.getPath() == null || original.getPath().length() == 0 || type == null)
            return InternalResources.insertBranch(context, context.getString(R.string.documentation_main));

        // A leading "/" is turned into "./", e.g. "/guide/x.md" becomes "./guide/x.md" and
        // resolves against the current directory; paths without a leading "/" give the main page.
        if (original.getPath().startsWith("/"))
            return resolveLink(context, "." + original.getPath(), type);

        return InternalResources.insertBranch(context, getString(R.string.documentation_main));
    }

    /**
     * Touches views directly before fetching, so it must be called on the UI thread. The index
     * file maps a key to a document path, and the key is className with args appended with no
     * separator.
     */
    public void resolveLinkFromClassName(Context context, String className, String args) {
        loadingBar.setVisibility(View.VISIBLE);
        errorOutputView.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        outputView.setVisibility(View.GONE);

        requireDocumentationActivity().getSupportActionBar().setTitle(getString(R.string.documentation_pending));

        // The index arrives asynchronously; until then the title shows the pending text.
        FileUtils.fetchIndexFile(context, new ServerUtils.IgnoreExceptionProgressCallback() {
            @Override
            public void onProgressFinished(Object result) {
                try {
                    String resolvedKey;
                    if (args == null) {
                        resolvedKey = className;
                    } else {
                        resolvedKey = className + args;
                    }

                    // The result is expected to be a DocumentationIndex; a failed cast or lookup
                    // lands in the catch below and is shown as an error.
                    DocumentationIndex index = (DocumentationIndex) result;

                    if (index.getDestinations().containsKey(resolvedKey) && index.getDestinations().get(resolvedKey).length() > 0) {
                        // Builds the URL from the redirect template with the branch placeholder
                        // replaced by the branch preference, default "main". The destination's
                        // first literal dot is then removed, e.g. "./x.md" becomes "/x.md".
                        currentURL = getString(R.string.documentation_index_redirect)
                                .replace(getString(R.string.documentation_index_redirect_branchplaceholder),
                                         PreferenceManager.getDefaultSharedPreferences(context).getString(getString(R.string.activity_debug_preferences_documentation_branch_key), "main"))
                                + index.getDestinations().get(resolvedKey).replaceFirst("\\.", "");

                        fetchDocument(DocumentationViewerFragment.this.currentURL, null);
                    } else {
                        // The callback may not run on the UI thread, so view changes for the
                        // not-found case are posted to it.
                        requireDocumentationActivity().runOnUiThread(() -> {
                            loadingBar.setVisibility(View.GONE);

                            notFoundLayout.setVisibility(View.VISIBLE);
                            requireDocumentationActivity().getSupportActionBar().setTitle(getString(R.string.documentation_notfound_title));
                        });
                    }
                } catch (Exception e) {
                    displayError(e.getMessage());
                }
            }

            @Override
            public void onProgressException(Exception e) {
                displayError(e.getMessage());
            }
        });
    }

    /**
     * Takes the text from the first '#' up to the next newline and removes "# ", e.g. "#
     * Sensors\nText" gives "Sensors". With no '#' the fallback is returned. If no newline follows,
     * substring throws, and the error is logged and the fallback returned.
     */
    public static String retrieveHeader(String markdown, String fallback) {
        try {
            int titleStart = markdown.indexOf("#");
            if (titleStart == -1) {
                return fallback;
            } else {
                return markdown.substring(titleStart, markdown.indexOf("\n", titleStart)).replace("# ", "");
            }
        } catch (Exception e) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to retrieve markdown title: " + e.getMessage(), SystemEvent.MessageType.Default);
            return fallback;
        }
    }

    /**
     * The image plugins receive this fragment as well as the context; TablePlugin matches the
     * table-aware movement method set on outputView.
     */
    public Markwon getMarkdownParser(Context context) {
        final Markwon markwon = Markwon.builder(context)
                // images
                .usePlugin(RelativeGlideImagesPlugin.create(context, this))
                // html
                .usePlugin(HtmlPlugin.create())
                // tables
                .usePlugin(TablePlugin.create(context))
                .usePlugin(ClickableImagesPlugin.create(this))
                .build();

        return markwon;
    }

    /**
     * Delegates to the history.
     */
    public int getStackSize() { return linkHistory.getStackSize(); }

    /**
     * The fetch is asynchronous, so the pop runs before the result arrives, and onResult then adds
     * the loaded URL to the history again.
     */
    public void loadPreviousPage() {
        fetchDocument(linkHistory.getFromStack(), null);
        linkHistory.popStack();
    }
}
