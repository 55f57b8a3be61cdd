/*
 * Routes taps on changelog links. Relative paths and links under the documentation origin open the
 * in-app documentation screen, and every other link falls back to Markwon's default link handling.
 */
package net.bradenor.iotutilities.extensions;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import io.noties.markwon.LinkResolverDef;

import java.lang.ref.WeakReference;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.DocumentationActivity;

public class ChangelogLinkResolver extends LinkResolverDef {
    private final WeakReference<Activity> activityReference;

    public ChangelogLinkResolver(Activity reference) {
        this.activityReference = new WeakReference<>(reference);
    }

    @Override
    public void resolve(@NonNull View view, @NonNull String link) {
        // Relative links are tested first, so "./setup.md" goes to openDirectRelativeAnimation. An
        // absolute link opens in-app only if it starts with the documentation_origin string.
        if (link.startsWith("./") || link.startsWith("../")) {
            resolveRelativeLink(view, link);
        } else if (link.startsWith(view.getContext().getString(R.string.documentation_origin))) {
            resolveAbsoluteLink(view, link);
        } else {
            super.resolve(view, link);
        }
    }

    private void resolveRelativeLink(View view, String link) {
        DocumentationActivity.openDirectRelativeAnimation(activityReference.get(), link, view);
    }

    private void resolveAbsoluteLink(View view, String link) {
        DocumentationActivity.openDirectAnimation(activityReference.get(), link, view);
    }
}
