/*
 * Markwon plugin that installs ChangelogLinkResolver as the link resolver for rendered changelog
 * text and hands it the activity it holds weakly.
 */
package net.bradenor.iotutilities.extensions;

import android.app.Activity;

import androidx.annotation.NonNull;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;

import java.lang.ref.WeakReference;

public class ChangelogLinkPlugin extends AbstractMarkwonPlugin {
    private WeakReference<Activity> reference;

    public static ChangelogLinkPlugin create(Activity reference) {
        ChangelogLinkPlugin plugin = new ChangelogLinkPlugin();
        plugin.reference = new WeakReference<>(reference);
        return plugin;
    }

    @Override
    public void configureConfiguration(@NonNull MarkwonConfiguration.Builder builder) {
        // The activity is taken from the weak reference when Markwon builds its configuration, not
        // when a link is tapped.
        builder.linkResolver(new ChangelogLinkResolver(reference.get()));
    }
}
