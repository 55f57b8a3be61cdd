/*
 * Link resolver attached to rendered images. It opens ViewImageActivity for the tapped image,
 * passing the image link as the source and the link's file name as the title.
 */
package net.bradenor.iotutilities.extensions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import io.noties.markwon.LinkResolver;

import java.lang.ref.WeakReference;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.ViewImageActivity;
import net.bradenor.iotutilities.utils.DataUtils;

public class ClickableImagesLinkResolver implements LinkResolver {
    LinkResolver original;
    WeakReference<Activity> activityReference;
    public ClickableImagesLinkResolver(Activity activity, LinkResolver original) {
        this.original = original;
        this.activityReference = new WeakReference<>(activity);
    }

    @Override
    public void resolve(@NonNull View view, @NonNull String link) {
        // The extras are keyed by string resources. The activity is read from the weak reference
        // at each step, so it must still be alive when an image is tapped.
        Intent viewImageActivityIntent = new Intent(activityReference.get(), ViewImageActivity.class);
        viewImageActivityIntent.putExtra(activityReference.get().getString(R.string.viewimageactivity_source), link);
        viewImageActivityIntent.putExtra(activityReference.get().getString(R.string.viewimageactivity_title), DataUtils.getFileName(link));
        activityReference.get().startActivity(viewImageActivityIntent);
    }
}
