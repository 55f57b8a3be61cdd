package net.bradenor.iotutilities.extensions;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.target.Target;

import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.glide.GlideImagesPlugin;

import java.lang.ref.WeakReference;

import net.bradenor.iotutilities.activities.DocumentationActivity;
import net.bradenor.iotutilities.fragments.documentation.DocumentationViewerFragment;

/**
 * Glide image loading for Markwon in which relative image links ("./img.png", "../img.png",
 * "img.png") are resolved against the document they appear in before they are loaded. Absolute
 * links (with a scheme) are loaded as they are.
 */
public class RelativeGlideImagesPlugin implements GlideImagesPlugin.GlideStore {

    /**
     * Resolves a relative destination to an absolute URL.
     */
    private interface DestinationResolver {
        String resolve(String relativeDestination);
    }

    private final RequestManager requestManager;
    private final DestinationResolver destinationResolver;
    /**
     * Widest size images are decoded at, in pixels; 0 decodes them at their own size.
     */
    private final int maximumWidth;

    private RelativeGlideImagesPlugin(Context context, DestinationResolver destinationResolver, int maximumWidth) {
        this.requestManager = Glide.with(context);
        this.destinationResolver = destinationResolver;
        this.maximumWidth = maximumWidth;
    }

    /**
     * Image loading for the documentation viewer: relative links are resolved against the page the
     * viewer currently shows.
     */
    public static GlideImagesPlugin create(Context context, DocumentationViewerFragment viewerFragment) {
        final WeakReference<DocumentationViewerFragment> reference = new WeakReference<>(viewerFragment);
        final Context applicationContext = context.getApplicationContext();

        return GlideImagesPlugin.create(new RelativeGlideImagesPlugin(context, relativeDestination -> {
            DocumentationViewerFragment fragment = reference.get();
            // Without the viewer there is no current page; the link is then loaded unresolved.
            return fragment != null
                    ? fragment.resolveLink(applicationContext, relativeDestination, DocumentationActivity.LinkType.Relative)
                    : relativeDestination;
        }, 0));
    }

    /**
     * Image loading for changelog entries: relative links are resolved against the changelog's
     * online location, and images are decoded no wider than the display.
     */
    public static GlideImagesPlugin createChangelogLoader(Context context, String baseUrl, int displayWidth) {
        final Context applicationContext = context.getApplicationContext();

        return GlideImagesPlugin.create(new RelativeGlideImagesPlugin(context,
                relativeDestination -> DocumentationViewerFragment.resolveStaticURL(applicationContext, baseUrl, relativeDestination, DocumentationActivity.LinkType.Relative),
                displayWidth));
    }

    /**
     * True for links that name no scheme ("https://...", "data:...", "file:..."), i.e. links that
     * are relative to the document.
     */
    public static boolean isRelative(String destination) {
        return destination.startsWith("./") || destination.startsWith("../")
                || !destination.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*");
    }

    /**
     * Returns the absolute URL of an image destination.
     */
    public String resolveDestination(String destination) {
        if (!isRelative(destination))
            return destination;

        // A bare "img.png" or "/img.png" is taken as a sibling of the document.
        if (!destination.startsWith("./") && !destination.startsWith("../"))
            destination = "./" + (destination.startsWith("/") ? destination.substring(1) : destination);

        return destinationResolver.resolve(destination);
    }

    @NonNull
    @Override
    public RequestBuilder<Drawable> load(@NonNull AsyncDrawable drawable) {
        RequestBuilder<Drawable> request = requestManager.load(resolveDestination(drawable.getDestination()));

        if (maximumWidth > 0)
            request = request.downsample(DownsampleStrategy.AT_MOST).override(maximumWidth, Target.SIZE_ORIGINAL);

        return request;
    }

    @Override
    public void cancel(@NonNull Target<?> target) {
        requestManager.clear(target);
    }
}
