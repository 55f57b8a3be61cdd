package net.bradenor.iotutilities.resources;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.models.MailHolder;
import net.bradenor.iotutilities.resources.models.SystemEvent;

/**
 * Intents the app hands to other apps: browser, share sheet, mail client and the document picker.
 */
public class IntentActions {

    /**
     * Opens the URL in an external app (browser). A missing handler is reported with a toast.
     */
    public static void openExternalURL(Context context, String url) {
        try {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // A Context that is not an Activity can only start activities in a new task.
            if (!(context instanceof Activity))
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(viewIntent);
        } catch (ActivityNotFoundException e) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to open URL " + url + ": " + e.getMessage(), SystemEvent.MessageType.Default);
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Offers a file through the system share chooser. The file is served by the app's FileProvider
     * ("package name" + ".provider"), so it must lie below a path of xml/provider_paths; otherwise
     * getUriForFile throws IllegalArgumentException to the caller.
     */
    public static void shareFile(Context context, String chooserTitle, File file) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file));
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent chooserIntent = Intent.createChooser(shareIntent, chooserTitle);
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(chooserIntent);
    }

    /**
     * Opens a mail client with the fields of the holder filled in. With an attachment (a file path)
     * it is an ACTION_SEND with the file as stream, otherwise a mailto: ACTION_SENDTO.
     */
    public static void sendMail(Context context, String chooserTitle, MailHolder mail) {
        Intent mailIntent;
        if (mail.hasAttachment()) {
            mailIntent = new Intent(Intent.ACTION_SEND);
            mailIntent.setType("message/rfc822");
            try {
                mailIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", new File(mail.getAttachment())));
                mailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (IllegalArgumentException e) {
                // The mail is still sent, only without the file.
                IoTUtilitiesApplication.getInstance().getLogger().error("Failed to attach " + mail.getAttachment() + " to mail: " + e.getMessage(), SystemEvent.MessageType.Default);
            }
        } else {
            mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        }

        if (mail.hasRecipient())
            mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail.getRecipient()});
        if (mail.hasSubject())
            mailIntent.putExtra(Intent.EXTRA_SUBJECT, mail.getSubject());
        if (mail.hasBody())
            mailIntent.putExtra(Intent.EXTRA_TEXT, mail.getBody());

        Intent chooserIntent = Intent.createChooser(mailIntent, chooserTitle);
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (mail.hasAttachment())
            chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            context.startActivity(chooserIntent);
        } catch (ActivityNotFoundException e) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to send mail: " + e.getMessage(), SystemEvent.MessageType.Default);
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Lets the user choose where a new document is created (ACTION_CREATE_DOCUMENT). The chosen Uri
     * arrives in the fragment's onActivityResult under the given request code.
     */
    public static void saveFile(Fragment fragment, String mimeType, String fileName, int requestCode) {
        Intent createFileIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        createFileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        createFileIntent.setType(mimeType);
        createFileIntent.putExtra(Intent.EXTRA_TITLE, fileName);

        fragment.startActivityForResult(createFileIntent, requestCode);
    }

}
