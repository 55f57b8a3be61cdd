/*
 * Builds a confirmation dialog that shows the URL in its message. Proceed opens it through
 * IntentActions.openExternalURL; cancel closes the dialog and does nothing else.
 */
package net.bradenor.iotutilities.dialogs.builder;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.resources.IntentActions;

public class OpenURLDialogBuilder {

    public static AlertDialog newInstance(final Context context, final String url) {
        return new MaterialAlertDialogBuilder(context)
                .setIcon(R.drawable.ic_baseline_warning_24)
                .setTitle(context.getString(R.string.dialogs_urlconfirmation_title))
                .setMessage(context.getString(R.string.dialogs_urlconfirmation_message, url))
                .setPositiveButton(context.getString(R.string.dialoginterface_action_proceed), (dialog, which) -> {
                    // The URL is opened only from this button.
                    IntentActions.openExternalURL(context, url);
                })
                .setNegativeButton(context.getString(R.string.dialoginterface_action_cancel), null)
                .create();
    }

}
