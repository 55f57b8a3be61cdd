/*
 * Handles link taps in the documentation viewer by sorting each link into a case and acting on the
 * DocumentationViewerFragment held weakly. Relative links and links under the documentation origin
 * load a new document into the fragment, in-page anchors scroll its output view, app deep links
 * only show a toast, and any other link opens a URL dialog. resolveAnchorDestination serves both
 * anchor cases: it matches a normalized anchor against heading spannables and returns an index
 * that is then used as a layout line for scrolling.
 */
package net.bradenor.iotutilities.extensions;

import android.text.SpannableString;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import io.noties.markwon.LinkResolverDef;
import io.noties.markwon.core.spans.HeadingSpan;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.DocumentationActivity;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.builder.OpenURLDialogBuilder;
import net.bradenor.iotutilities.fragments.documentation.DocumentationViewerFragment;
import net.bradenor.iotutilities.utils.ServerUtils;

public class DocumentationLinkResolver extends LinkResolverDef {
    private final WeakReference<DocumentationViewerFragment> activityReference;

    public DocumentationLinkResolver(DocumentationViewerFragment reference) {
        this.activityReference = new WeakReference<>(reference);
    }

    @Override
    public void resolve(@NonNull View view, @NonNull String link) {
        // Order matters here. A relative link with a fragment, such as "../guide.md#setup", must
        // be caught before the plain relative case, because both start with "./" or "../".
        if ((link.startsWith("./") || link.startsWith("../")) && link.contains("#")) {
            resolveRelativeAnchorLink(view, link);
        } else if (link.startsWith("./") || link.startsWith("../")) {
            resolveRelativeLink(view, link);
        } else if (link.startsWith(activityReference.get().getString(R.string.documentation_origin))) {
            resolveAbsoluteLink(view, link);
        } else if (link.startsWith("iot-utilities://")) {
            resolveDeepLink(view, link);
        } else if (link.startsWith("#")) {
            resolveAnchorLink(view, link);
        } else {
            resolveExternalLink(view, link);
        }
    }

    private void resolveRelativeLink(View view, String link) {
        activityReference.get().fetchDocument(activityReference.get().resolveLink(activityReference.get().getContext(), link, DocumentationActivity.LinkType.Relative), null);
    }

    private void resolveAbsoluteLink(View view, String link) {
        activityReference.get().fetchDocument(activityReference.get().resolveLink(activityReference.get().getContext(), link, DocumentationActivity.LinkType.Absolute), null);
    }

    private void resolveDeepLink(View view, String link) {
        Toast.makeText(activityReference.get().getContext(), activityReference.get().getString(R.string.documentation_failed_inapp), Toast.LENGTH_SHORT).show();
    }

    /**
     * Scrolls within the current document. The matching index is passed directly to getLineTop as
     * a line number, and the scroll is posted so it runs later on the scroll view's message queue
     * instead of immediately.
     */
    private void resolveAnchorLink(View view, String link) {
        ArrayList<SpannableString> allSpannables = activityReference.get().outputView.iterateSpannables();
        int anchorDestination;

        if ((anchorDestination = resolveAnchorDestination(link, allSpannables)) != -1) {
            activityReference.get().parentOutputScrollView.post(() -> activityReference.get().parentOutputScrollView.smoothScrollTo(0, activityReference.get().outputView.getLayout().getLineTop(anchorDestination)));
        } else {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to resolve anchor " + link);
            Toast.makeText(activityReference.get().getContext(), activityReference.get().getString(R.string.documentation_failed_anchor), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The target document is loaded first, and the anchor is looked up only when loading finishes,
     * because the new page's headings are not in the output view before then. The anchor is the
     * text after the last "#", so "./a.md#intro" becomes "#intro".
     */
    private void resolveRelativeAnchorLink(View view, String link) {
        activityReference.get().fetchDocument(activityReference.get().resolveLink(activityReference.get().getContext(), link, DocumentationActivity.LinkType.Relative), new ServerUtils.ProgressCallback() {
            @Override
            public void onProgressStarted() {}
            @Override
            public void onProgressFinished(Object parsed) {
                ArrayList<SpannableString> allSpannables = activityReference.get().outputView.iterateSpannables();
                String[] linkParts = link.split("#");
                String destinationAnchor = "#" + linkParts[linkParts.length > 0 ? linkParts.length - 1 : 0];

                int anchorDestination;
                if ((anchorDestination = resolveAnchorDestination(destinationAnchor, allSpannables)) != -1) {
                    activityReference.get().parentOutputScrollView.post(() -> activityReference.get().parentOutputScrollView.smoothScrollTo(0, activityReference.get().outputView.getLayout().getLineTop(anchorDestination)));
                } else {
                    IoTUtilitiesApplication.getInstance().getLogger().error("Failed to resolve anchor: " + link);
                    Toast.makeText(activityReference.get().getContext(), activityReference.get().getString(R.string.documentation_failed_anchor), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onProgressException(Exception e) {
                // A failed load is only logged, and unlike a missing anchor it shows no toast.
                IoTUtilitiesApplication.getInstance().getLogger().error("Failed to resolve page anchor: " + e.getMessage());
            }
        });
    }

    private void resolveExternalLink(View view, String link) {
        OpenURLDialogBuilder.newInstance(view.getContext(), link).show();
    }

    /* Attempt to resolve the destination of the given anchor string;
     * Compares all provided SpannableStrings to the destination;
     */
    public static int resolveAnchorDestination(String destination, ArrayList<SpannableString> allSpannables) {
        // Apart from lowercasing, only "#" is removed from the destination. All other
        // normalization is applied to the heading text.
        String comparedString = destination.toLowerCase()
                .replace("-", "-")
                .replace("#", "");

        for (int i = 0; i < allSpannables.size(); i++) {
            SpannableString spannable = allSpannables.get(i);
            // Headings are lowercased, newlines are dropped, spaces become hyphens, and "/",
            // parentheses, apostrophes, dots and "+" are removed. For example, "Getting Started
            // (v2)\n" becomes "getting-started-v2", which matches the anchor
            // "#getting-started-v2".
            String spannableString = spannable.toString().toLowerCase()
                    .replace("\n", "")
                    .replace(" ", "-")
                    .replace("/", "")
                    .replace("(", "")
                    .replace(")", "")
                    .replace("'", "")
                    .replace(".", "")
                    .replace("+", "");

            // Only spannables that carry a HeadingSpan can match. The first match wins, and -1
            // means no heading fits.
            if (spannable.getSpans(0, spannable.length(), HeadingSpan.class).length != 0 && spannableString.equals(comparedString))
                return i;
        }

        return -1;
    }
}
