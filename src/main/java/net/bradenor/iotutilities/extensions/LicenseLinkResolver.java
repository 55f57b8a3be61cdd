package net.bradenor.iotutilities.extensions;

import android.text.SpannableString;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import io.noties.markwon.LinkResolverDef;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.builder.OpenURLDialogBuilder;
import net.bradenor.iotutilities.dialogs.license.LicenseDialog;
import net.bradenor.iotutilities.views.custom.MarkdownTextView;

/**
 * Resolves links inside a licence document: "#anchor" links scroll the dialog to the heading,
 * every other link is confirmed by the user before it is opened outside the app.
 */
public class LicenseLinkResolver extends LinkResolverDef {
    private final WeakReference<LicenseDialog> dialogReference;

    public LicenseLinkResolver(LicenseDialog reference) {
        this.dialogReference = new WeakReference<>(reference);
    }

    @Override
    public void resolve(@NonNull View view, @NonNull String link) {
        if (link.startsWith("#")) {
            resolveAnchorLink(view, link);
        } else {
            OpenURLDialogBuilder.newInstance(view.getContext(), link).show();
        }
    }

    private void resolveAnchorLink(View view, String link) {
        LicenseDialog dialog = dialogReference.get();
        MarkdownTextView outputView = dialog != null ? dialog.getOutputView() : null;

        // Dialogs that render into several views have no single output view to scroll in.
        if (outputView == null || dialog.outputScrollParent == null || outputView.getLayout() == null) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to resolve licence anchor " + link);
            return;
        }

        ArrayList<SpannableString> allSpannables = outputView.iterateSpannables();
        int anchorDestination = DocumentationLinkResolver.resolveAnchorDestination(link, allSpannables);

        if (anchorDestination != -1) {
            // The output view sits inside the scroll view, so its own offset is added to the line.
            dialog.outputScrollParent.post(() -> dialog.outputScrollParent.smoothScrollTo(0, outputView.getTop() + outputView.getLayout().getLineTop(anchorDestination)));
        } else {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to resolve licence anchor " + link);
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.documentation_failed_anchor), Toast.LENGTH_SHORT).show();
        }
    }
}
