/*
 * Markwon plugin for the documentation viewer that makes images tappable and sets
 * DocumentationLinkResolver for ordinary links. Both depend on the DocumentationViewerFragment
 * held by a weak reference.
 */
package net.bradenor.iotutilities.extensions;

import androidx.annotation.NonNull;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.core.spans.LinkSpan;
import io.noties.markwon.image.ImageProps;

import java.lang.ref.WeakReference;

import net.bradenor.iotutilities.activities.DocumentationActivity;
import net.bradenor.iotutilities.fragments.documentation.DocumentationViewerFragment;

import org.commonmark.node.Image;

public class ClickableImagesPlugin extends AbstractMarkwonPlugin {
    WeakReference<DocumentationViewerFragment> reference;

    public static ClickableImagesPlugin create(DocumentationViewerFragment reference) {
        ClickableImagesPlugin plugin = new ClickableImagesPlugin();
        plugin.reference = new WeakReference<>(reference);
        return plugin;
    }

    @Override
    public void configureConfiguration(@NonNull MarkwonConfiguration.Builder builder) {
        builder.linkResolver(new DocumentationLinkResolver(reference.get()));
    }

    @Override
    public void configureSpansFactory(@NonNull MarkwonSpansFactory.Builder builder) {
        // Appending keeps the existing image span and adds a LinkSpan over it. The fragment turns
        // destinations that start with "." (such as "./img/a.png" or "../a.png") into full links
        // as relative links, and other destinations are used unchanged. Taps go to
        // ClickableImagesLinkResolver.
        builder.appendFactory(Image.class, (configuration, props) -> {
            String destination = ImageProps.DESTINATION.require(props);
            return new LinkSpan(configuration.theme(), destination.startsWith(".") ? reference.get().resolveLink(reference.get().getContext(), destination, DocumentationActivity.LinkType.Relative) : destination, new ClickableImagesLinkResolver(reference.get().getActivity(), configuration.linkResolver()));
        });
    }
}
